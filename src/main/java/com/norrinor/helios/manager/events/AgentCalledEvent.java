/*
 * Captures a call offered to an agent: the agent called, the calling channel, the caller id, and
 * the context, extension and priority fields, and prints them to standard output as Name: value
 * lines or one XML element per line.
 */
package com.norrinor.helios.manager.events;

/**
 * @class AgentCalledEvent
 * 
 * This event is triggered when an agent member is called.
 */
public class AgentCalledEvent extends Event {

	private String agentcalled;
	private String channelcalling;
	private String callerid;
	private String context;
	private String extension;
	/**
	 * Priority is held as a string, so no numeric range is checked here.
	 */
	private String priority;

	public AgentCalledEvent(String agentcalled, String channelcalling,
			String callerid, String context, String extension, String priority,
			String eventname) {
		super(eventname);
		this.agentcalled = agentcalled;
		this.channelcalling = channelcalling;
		this.callerid = callerid;
		this.context = context;
		this.extension = extension;
		this.priority = priority;
	}

	/**
	 * Labels use mixed case such as AgentCalled and CallerID, unlike the lowercase field names,
	 * and the first line is the fixed name AgentCalled rather than the constructor's eventname.
	 */
	public void printText() {
		System.out.println("Event: AgentCalled");
		System.out.println("AgentCalled: "+agentcalled);
		System.out.println("ChannelCalling: "+channelcalling);
		System.out.println("CallerID: "+callerid);
		System.out.println("Context: "+context);
		System.out.println("Extension: "+extension);
		System.out.println("Priority: "+priority);
	}

	public void printXML() {
		System.out.println("<Event>AgentCalled</Event>");
		System.out.println("<AgentCalled>"+agentcalled+"</AgentCalled>");
		System.out.println("<ChannelCalling>"+channelcalling+"</ChannelCalling>");
		System.out.println("<CallerID>"+callerid+"</CallerID>");
		System.out.println("<Context>"+context+"</Context>");
		System.out.println("<Extension>"+extension+"</Extension>");
		System.out.println("<Priority>"+priority+"</Priority>");
	}
}
