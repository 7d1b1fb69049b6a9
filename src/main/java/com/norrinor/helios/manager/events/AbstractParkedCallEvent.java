/*
 * Stores the caller id, caller id name, channel and extension of a parked call with its event
 * name, and prints them to standard output as Name: value lines or as one XML element per line.
 */
package com.norrinor.helios.manager.events;

/**
 * @class AbstractParkedCallEvent
 * 
 * Generic abstraction for ParkedCall...Xyz.. events.
 */
abstract public class AbstractParkedCallEvent extends Event {

	protected String callerid;
	protected String calleridname;
	protected String channel;
	protected String exten;
	/**
	 * Kept alongside the copy passed to the superclass so the printers can emit it as their first
	 * line.
	 */
	protected String eventname;

	public AbstractParkedCallEvent(String callerid, String calleridname,
			String channel, String exten, String eventname) {
		super(eventname);
		this.callerid = callerid;
		this.calleridname = calleridname;
		this.channel = channel;
		this.exten = exten;
		this.eventname = eventname;
	}

	public void printText() {
		System.out.println("Event: "+eventname);
		System.out.println("Callerid: "+callerid);
		System.out.println("Calleridname: "+calleridname);
		System.out.println("Channel: "+channel);
		System.out.println("Exten: "+exten);
	}

	public void printXML() {
		System.out.println("<Event>"+eventname+"</Event>");
		System.out.println("<Callerid>"+callerid+"</Callerid>");
		System.out.println("<Calleridname>"+calleridname+"</Calleridname>");
		System.out.println("<Channel>"+channel+"</Channel>");
		System.out.println("<Exten>"+exten+"</Exten>");
	}
	
}
