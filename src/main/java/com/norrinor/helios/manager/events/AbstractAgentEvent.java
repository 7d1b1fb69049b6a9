/*
 * Stores the channel, member, queue and unique id of an agent event, plus its name, and writes
 * them to standard output as Name: value lines or as one XML element per line with no root
 * element.
 */
package com.norrinor.helios.manager.events;

/**
 * @class AbstractAgentEvent
 * 
 * Generic abstraction for Agent...Xyz.. events.
 */
abstract public class AbstractAgentEvent extends Event {
	protected String channel;
	protected String member;
	protected String queue;
	protected String uniqueid;
	/**
	 * Also handed to the superclass constructor; kept here so the printers and subclasses can read
	 * it directly.
	 */
	protected String eventname;

	public AbstractAgentEvent(String channel, String member,
			String queue, String uniqueid, String eventname) {
		super(eventname);
		this.channel = channel;
		this.member = member;
		this.queue = queue;
		this.uniqueid = uniqueid;
		this.eventname = eventname;
	}

	public void printText() {
		System.out.println("Event: "+eventname);
		System.out.println("Channel: "+channel);
		System.out.println("Member: "+member);
		System.out.println("Queue: "+queue);
		System.out.println("Uniqueid: "+uniqueid);
	}

	public void printXML() {
		System.out.println("<Event>"+eventname+"</Event>");
		System.out.println("<Channel>"+channel+"</Channel>");
		System.out.println("<Member>"+member+"</Member>");
		System.out.println("<Queue>"+queue+"</Queue>");
		System.out.println("<Uniqueid>"+uniqueid+"</Uniqueid>");
	}
}
