/*
 * Records an agent login with agent, channel and unique id and prints it to standard output as
 * text or XML lines.
 */
package com.norrinor.helios.manager.events;

/**
 * @class AgentLoginEvent
 * 
 * Corresponds to a successful agent login.
 */
public class AgentLoginEvent extends Event {

	private String agent;
	private String channel;
	private String uniqueid;

	/**
	 * Note the order agent, uniqueid, channel; eventname reaches only the superclass, while both
	 * printers write the literal Agentlogin.
	 */
	public AgentLoginEvent(String agent, String uniqueid, String channel,
			String eventname) {
		super(eventname);
		this.agent = agent;
		this.channel = channel;
		this.uniqueid = uniqueid;
	}

	public void printText() {
		System.out.println("Event: Agentlogin");
		System.out.println("Agent: "+agent);
		System.out.println("Channel: "+channel);
		System.out.println("Uniqueid: "+uniqueid);
	}

	public void printXML() {
		System.out.println("<Event>Agentlogin</Event>");
		System.out.println("<Agent>"+agent+"</Agent>");
		System.out.println("<Channel>"+channel+"</Channel>");
		System.out.println("<Uniqueid>"+uniqueid+"</Uniqueid>");
	}
}
