/*
 * Stores the caller id, caller id name, channel, state and unique id of a channel event with its
 * name, and prints them to standard output in a fixed order, either as Name: value lines or as one
 * XML element per line.
 */
package com.norrinor.helios.manager.events;

/**
 * @class AbstractChannelEvent 
 * 
 * Generic abstraction for Channel...Xyz.. events.
 */
abstract public class AbstractChannelEvent extends Event {
	
	protected String callerid;
	protected String calleridname;
	protected String channel;
	protected String state;
	protected String uniqueid;
	/**
	 * Copied from the same argument that goes to the superclass, so both printers can label their
	 * output with it.
	 */
	protected String eventname;

	public AbstractChannelEvent(String callerid, String calleridname,
			String channel, String state, String uniqueid, String eventname) {
		super(eventname);
		this.callerid = callerid;
		this.calleridname = calleridname;
		this.channel = channel;
		this.state = state;
		this.uniqueid = uniqueid;
		this.eventname = eventname;
	}

	public void printText() {
		System.out.println("Event: "+eventname);
		System.out.println("Callerid: "+callerid);
		System.out.println("Calleridname: "+calleridname);
		System.out.println("Channel: "+channel);
		System.out.println("State: "+state);
		System.out.println("Uniqueid: "+uniqueid);
	}

	/**
	 * Emits sibling elements only, with no enclosing root, so a caller needing one document must
	 * wrap them.
	 */
	public void printXML() {
		System.out.println("<Event>"+eventname+"</Event>");
		System.out.println("<Callerid>"+callerid+"</Callerid>");
		System.out.println("<Calleridname>"+calleridname+"</Calleridname>");
		System.out.println("<Channel>"+channel+"</Channel>");
		System.out.println("<State>"+state+"</State>");
		System.out.println("<Uniqueid>"+uniqueid+"</Uniqueid>");	
	}
}
