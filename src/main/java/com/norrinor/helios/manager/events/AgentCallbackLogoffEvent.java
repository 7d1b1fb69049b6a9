/*
 * Records an agent's callback logoff, with login channel, login time, reason and unique id, and
 * prints it to standard output as Name: value lines or one XML element per line.
 */
package com.norrinor.helios.manager.events;

/**
 * @class AgentCallbackLogoffEvent
 * 
 * Corresponds to a successful callback logoff of an agent.
 */
public class AgentCallbackLogoffEvent extends Event {

	private String agent;
	private String loginchan;
	private String logintime;
	/**
	 * All values, login time included, are kept as the raw strings given, with no parsing or
	 * validation.
	 */
	private String reason;
	private String uniqueid;

	public AgentCallbackLogoffEvent(String agent, String loginchan,
			String logintime, String reason, String uniqueid, String eventname) {
		// eventname goes only to the superclass; the printers always use the literal
		// Agentcallbacklogoff.
		super(eventname);
		this.agent = agent;
		this.loginchan = loginchan;
		this.logintime = logintime;
		this.reason = reason;
		this.uniqueid = uniqueid;
	}

	public void printText() {
		System.out.println("Event: Agentcallbacklogoff");
		System.out.println("Agent: "+agent);
		System.out.println("Loginchan: "+loginchan);
		System.out.println("Logintime: "+logintime);
		System.out.println("Reason: "+reason);
		System.out.println("Uniqueid: "+uniqueid);
	}

	public void printXML() {
		System.out.println("<Event>Agentcallbacklogoff</Event>");
		System.out.println("<Agent>"+agent+"</Agent>");
		System.out.println("<Loginchan>"+loginchan+"</Loginchan>");
		System.out.println("<Logintime>"+logintime+"</Logintime>");
		System.out.println("<Reason>"+reason+"</Reason>");
		System.out.println("<Uniqueid>"+uniqueid+"</Uniqueid>");
	}
}
