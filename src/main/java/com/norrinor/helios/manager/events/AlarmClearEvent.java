package com.norrinor.helios.manager.events;

/**
 * @class AlarmClearEvent
 * 
 * Raised when an alarm on a Zap channel has cleared.
 */
public class AlarmClearEvent extends Event {
	
	private String channel;

	/**
	 * eventname goes only to Event, and the print methods always use AlarmClear.
	 */
	public AlarmClearEvent(String channel, String eventname) {
		super(eventname);
		this.channel = channel;
	}

	public void printText() {
		System.out.println("Event: AlarmClear");
		System.out.println("Channel: "+channel);
	}

	public void printXML() {
		System.out.println("<Event>AlarmClear</Event>");
		System.out.println("<Channel>"+channel+"</Channel>");
	}

}
