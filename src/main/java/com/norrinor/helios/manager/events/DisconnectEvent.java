/*
 * Carries no data beyond the name passed to Event as its source. Both print methods write only the
 * fixed Disconnect header, as text or as an XML element.
 */
package com.norrinor.helios.manager.events;

public class DisconnectEvent extends Event {

    public DisconnectEvent(String eventname){
	super(eventname);
    }
	
	@Override
	public void printText() {
		System.out.println("Event: Disconnect");
	}
	
	@Override
	public void printXML() {
		System.out.println("<Event>Disconnect</Event>");
	}
	
}
