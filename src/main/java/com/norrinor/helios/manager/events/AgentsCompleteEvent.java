package com.norrinor.helios.manager.events;

/**
 * @class AgentsCompleteEvent
 * 
 * Marks the completion of an Agents listing.
 */
public class AgentsCompleteEvent extends Event {

	/**
	 * Carries no fields. The printed name is always AgentsComplete, whatever eventname is passed.
	 */
	public AgentsCompleteEvent(String eventname) {
		super(eventname);
	}

	public void printText() {
		System.out.println("Event: AgentsComplete");
	}

	public void printXML() {
		System.out.println("<Event>AgentsComplete</Event>");
	}
}
