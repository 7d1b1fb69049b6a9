/*
 * Records an agent logoff with the agent, login time and unique id and prints it as Name: value
 * lines or XML elements on standard output.
 */
package com.norrinor.helios.manager.events;

/**
 * @class AgentLogoffEvent
 * 
 * Corresponds to a successful agent logoff.
 */
public class AgentLogoffEvent extends Event {

	private String agent;
	private String logintime;
	private String uniqueid;

	/**
	 * Takes uniqueid before logintime; eventname reaches only the superclass, and the printers use
	 * the literal Agentlogoff.
	 */
	public AgentLogoffEvent(String agent, String uniqueid, String logintime,
			String eventname) {
		super(eventname);
		this.agent = agent;
		this.logintime = logintime;
		this.uniqueid = uniqueid;
	}

	public void printText() {
		System.out.println("Event: Agentlogoff");
		System.out.println("Agent: "+agent);
		System.out.println("Logintime: "+logintime);
		System.out.println("Uniqueid: "+uniqueid);
	}

	public void printXML() {
		System.out.println("<Event>Agentlogoff</Event>");
		System.out.println("<Agent>"+agent+"</Agent>");
		System.out.println("<Logintime>"+logintime+"</Logintime>");
		System.out.println("<Uniqueid>"+uniqueid+"</Uniqueid>");
	}
}
