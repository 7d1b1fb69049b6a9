/*
 * Adds a hold time to the agent event, fixes the name to AgentConnect, and overrides both printers
 * to list queue, unique id, channel and member before the hold time.
 */
package com.norrinor.helios.manager.events;

/**
 * @class AgentConnectEvent
 * 
 * A rich AbstractAgentEvent.
 */
public class AgentConnectEvent extends AbstractAgentEvent {

	private String holdtime;

	/**
	 * Same argument order as AgentCompleteEvent: queue comes first here, but channel comes first
	 * in the superclass call, which maps them by name.
	 */
	public AgentConnectEvent(String queue, String uniqueid, String channel, 
			String member, String holdtime) {
		super(channel, member, queue, uniqueid, "AgentConnect");
		this.holdtime = holdtime;
	}
                                                                                
	public void printText() {
		System.out.println("Event: "+eventname);
		System.out.println("Queue: "+queue);
		System.out.println("Uniqueid: "+uniqueid);
		System.out.println("Channel: "+channel);
		System.out.println("Member: "+member);
		System.out.println("Holdtime: "+holdtime);
	}
                                                                                
	/**
	 * Writes six sibling elements with no enclosing root.
	 */
	public void printXML() {
		System.out.println("<Event>"+eventname+"</Event>");
		System.out.println("<Queue>"+queue+"</Queue>");
		System.out.println("<Uniqueid>"+uniqueid+"</Uniqueid>");
		System.out.println("<Channel>"+channel+"</Channel>");
		System.out.println("<Member>"+member+"</Member>");
		System.out.println("<Holdtime>"+holdtime+"</Holdtime>");
	}
}
