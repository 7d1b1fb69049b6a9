/*
 * Event with no data. Both methods print only the fixed ParkedCallsComplete header, and the given
 * name becomes just the EventObject source.
 */
package com.norrinor.helios.manager.events;

public class ParkedCallsCompleteEvent extends Event {

    public ParkedCallsCompleteEvent(String eventname){
	super(eventname);
    }
	
    @Override
    public void printText() {
	System.out.println("Event: ParkedCallsComplete");
    }
	
    @Override
    public void printXML() {
	System.out.println("<Event>ParkedCallsComplete</Event>");
    }
	
}
