/*
 * Records an agent's callback login (agent, login channel, unique id) and prints it to standard
 * output as text or XML lines.
 */
package com.norrinor.helios.manager.events;

/**
 * @class AgentCallbackLoginEvent
 * 
 * Corresponds to a successful callback login of an agent.
 */
public class AgentCallbackLoginEvent extends Event {

	private String agent;
	private String loginchan;
	private String uniqueid;

	public AgentCallbackLoginEvent(String agent, String loginchan,
			String uniqueid, String eventname) {
		// The eventname argument reaches only the superclass; both printers write the fixed name
		// Agentcallbacklogin instead.
		super(eventname);
		this.agent = agent;
		this.loginchan = loginchan;
		this.uniqueid = uniqueid;
	}

	public void printText() {
		System.out.println("Event: Agentcallbacklogin");
		System.out.println("Agent: "+agent);
		System.out.println("Loginchan: "+loginchan);
		System.out.println("Uniqueid: "+uniqueid);
	}

	/**
	 * A null field prints as the text null, because string concatenation converts it.
	 */
	public void printXML() {
		System.out.println("<Event>Agentcallbacklogin</Event>");
		System.out.println("<Agent>"+agent+"</Agent>");
		System.out.println("<Loginchan>"+loginchan+"</Loginchan>");
		System.out.println("<Uniqueid>"+uniqueid+"</Uniqueid>");
	}
}
