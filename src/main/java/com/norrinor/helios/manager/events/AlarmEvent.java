/*
 * Holds an alarm value and the channel it was raised on, and prints them after the fixed name
 * Alarm as text or XML lines.
 */
package com.norrinor.helios.manager.events;

/**
 * @class AlarmEvent
 * 
 * Raised when an alarm on a Zap channel is set.
 */
public class AlarmEvent extends Event {
	
	private String alarm;
	private String channel;

	/**
	 * The eventname argument is passed only to the superclass.
	 */
	public AlarmEvent(String alarm, String channel, String eventname) {
		super(eventname);
		this.alarm = alarm;
		this.channel = channel;
	}

	public void printText() {
		System.out.println("Event: Alarm");
		System.out.println("Alarm: "+alarm);
		System.out.println("Channel: "+channel);
	}

	public void printXML() {
		System.out.println("<Event>Alarm</Event>");
		System.out.println("<Alarm>"+alarm+"</Alarm>");
		System.out.println("<Channel>"+channel+"</Channel>");
	}

}
