/*
 * Holds a channel and a state string and prints both after the fixed name DNDState as Name: value
 * lines or XML elements.
 */
package com.norrinor.helios.manager.events;

/**
 * @class DNDStateEvent
 * 
 * Sent when the Do Not Disturb state is changed.
 */
public class DNDStateEvent extends Event {

	private String channel;
	private String state;

	/**
	 * State is stored as given, with no check of its allowed values.
	 */
	public DNDStateEvent(String channel, String state, String eventname) {
		super(eventname);
		this.channel = channel;
		this.state = state;
	}

	public void printText() {
		System.out.println("Event: DNDState");
		System.out.println("Channel: "+channel);
		System.out.println("State: "+state);
	}

	public void printXML() {
		System.out.println("<Event>DNDState</Event>");
		System.out.println("<Channel>"+channel+"</Channel>");
		System.out.println("<State>"+state+"</State>");
	}
}
