/*
 * Holds a queue name and a member location with the event name and prints them as Name: value
 * lines or XML elements; unlike the other bases it is not declared abstract, so it can be created
 * directly.
 */
package com.norrinor.helios.manager.events;

/**
 * @class AbstractQueueMemberEvent
 * 
 * Generic abstraction for QueueMember...Xyz.. events.
 */
public class AbstractQueueMemberEvent extends Event {
	
	protected String queue;
	protected String location;
	protected String eventname;

	public AbstractQueueMemberEvent(String queue, String location, 
			String eventname) {
		super(eventname);
		this.queue = queue;
		this.location = location;
		this.eventname = eventname;
	}

	public void printText() {
		System.out.println("Event: "+eventname);
		System.out.println("Queue: "+queue);
		System.out.println("Location: "+location);
	}

	public void printXML() {
		System.out.println("<Event>"+eventname+"</Event>");
		System.out.println("<Queue>"+queue+"</Queue>");
		System.out.println("<Location>"+location+"</Location>");
	}
}
