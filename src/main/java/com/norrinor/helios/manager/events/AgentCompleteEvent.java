/*
 * Extends the agent event with hold time, talk time and a reason, fixes the event name to
 * AgentComplete, and overrides both printers so the extra fields follow the inherited ones.
 */
package com.norrinor.helios.manager.events;

/**
 * @class AgentCompleteEvent
 * 
 * A rich AbstractAgentEvent.
 */
public class AgentCompleteEvent extends AbstractAgentEvent {

	private String holdtime;
	private String talktime;
	private String reason;

	/**
	 * Arguments arrive as queue, uniqueid, channel, member, but the superclass takes channel,
	 * member, queue, uniqueid, so the call below reorders them; keep both orders in mind when
	 * adding parameters.
	 */
	public AgentCompleteEvent(String queue, String uniqueid, String channel, 
			String member, String holdtime, String talktime, String reason) {
		super(channel, member, queue, uniqueid, "AgentComplete");
		this.holdtime = holdtime;
		this.talktime = talktime;
		this.reason = reason;
	}

	public void printText() {
		System.out.println("Event: "+eventname);
		System.out.println("Queue: "+queue);
		System.out.println("Uniqueid: "+uniqueid);
		System.out.println("Channel: "+channel);
		System.out.println("Member: "+member);
		System.out.println("Holdtime: "+holdtime);
		System.out.println("Talktime: "+talktime);
		System.out.println("Reason: "+reason);
	}

	public void printXML() {
		System.out.println("<Event>"+eventname+"</Event>");
		System.out.println("<Queue>"+queue+"</Queue>");
		System.out.println("<Uniqueid>"+uniqueid+"</Uniqueid>");
		System.out.println("<Channel>"+channel+"</Channel>");
		System.out.println("<Member>"+member+"</Member>");
		System.out.println("<Holdtime>"+holdtime+"</Holdtime>");
		System.out.println("<Talktime>"+talktime+"</Talktime>");
		System.out.println("<Reason>"+reason+"</Reason>");
	}
}
