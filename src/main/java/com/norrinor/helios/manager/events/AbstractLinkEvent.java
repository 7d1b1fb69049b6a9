/*
 * Describes a link between two sides as paired caller ids, channel names and unique ids, numbered
 * 1 and 2, plus the event name, and prints them as Name: value lines or as one XML element per
 * line.
 */
package com.norrinor.helios.manager.events;

/**
 * @class AbstractLinkEvent
 * 
 * Generic abstraction for ...Xyz..Link events.
 */
abstract public class AbstractLinkEvent extends Event {

	/**
	 * These fields are private, unlike the other abstract event bases, so subclasses cannot read
	 * them directly and must rely on the inherited printers.
	 */
	private String callerid1;
	private String callerid2;
	private String channel1;
	private String channel2;
	private String uniqueid1;
	private String uniqueid2;
	private String eventname;

	public AbstractLinkEvent(String callerid1, String callerid2,
		String channel1, String channel2, String uniqueid1, String uniqueid2,
		String eventname) {
		super(eventname);
		this.callerid1 = callerid1;
		this.callerid2 = callerid2;
		this.channel1 = channel1;
		this.channel2 = channel2;
		this.uniqueid1 = uniqueid1;
		this.uniqueid2 = uniqueid2;
		this.eventname = eventname;
	}

	/**
	 * Prints each pair next to each other, 1 before 2, for caller id, then channel, then unique
	 * id.
	 */
	public void printText() {
		System.out.println("Event: "+eventname);
		System.out.println("Callerid1: "+callerid1);
		System.out.println("Callerid2: "+callerid2);
		System.out.println("Channel1: "+channel1);
		System.out.println("Channel2: "+channel2);
		System.out.println("Uniqueid1: "+uniqueid1);
		System.out.println("Uniqueid2: "+uniqueid2);
	}

	public void printXML() {
		System.out.println("<Event>"+eventname+"</Event>");
		System.out.println("<Callerid1>"+callerid1+"</Callerid1>");
		System.out.println("<Callerid2>"+callerid2+"</Callerid2>");
		System.out.println("<Channel1>"+channel1+"</Channel1>");
		System.out.println("<Channel2>"+channel2+"</Channel2>");
		System.out.println("<Uniqueid1>"+uniqueid1+"</Uniqueid1>");
		System.out.println("<Uniqueid2>"+uniqueid2+"</Uniqueid2>");
	}
	
}
