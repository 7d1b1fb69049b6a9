/*
 * Holds the channel and unique id of a held call. It prints them under the fixed header Hold, as
 * labelled text lines or XML elements.
 */
package com.norrinor.helios.manager.events;

public class HoldEvent extends Event {

    /**
     * eventname only sets the EventObject source and must not be null.
     */
    public HoldEvent(String channel, String uniqueid, String eventname){
	super(eventname);
	this.channel = channel;
	this.uniqueid = uniqueid;
    }
	
	@Override
	public void printText() {
		System.out.println("Event: Hold");
		System.out.println("Channel: " + channel);
		System.out.println("Uniqueid: " + uniqueid);
	}
	
	@Override
	public void printXML() {
		System.out.println("<Event>Hold</Event>");
		System.out.println("<Channel>" + channel + "</Channel>");
		System.out.println("<Uniqueid>" + uniqueid + "</Uniqueid>");
	}
	
	private String channel;
	private String uniqueid;

}
