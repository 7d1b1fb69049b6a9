/*
 * A channel event for a hangup. It adds a cause and its text to the caller id, channel, state and
 * unique id held by AbstractChannelEvent, and prints all of them. The event name is fixed as
 * Hangup and passed up the constructor chain.
 */
package com.norrinor.helios.manager.events;

public class HangupEvent extends AbstractChannelEvent {
	
    /**
     * The caller cannot choose the name here, because the literal Hangup is always passed up.
     */
    public HangupEvent(String callerid, String calleridname, String channel, String state, String uniqueid, String cause, String causetxt){
	super(callerid, calleridname, channel, state, uniqueid, "Hangup");
	this.cause = cause;
	this.causetxt = causetxt;
    }
	
	/**
	 * The header comes from the inherited eventname field rather than a literal. callerid,
	 * calleridname, channel, state and uniqueid are also inherited, since they are not declared in
	 * this class.
	 */
	@Override
	public void printText() {
		System.out.println("Event: " + eventname);
		System.out.println("Callerid: " + callerid);
		System.out.println("Calleridname: " + calleridname);
		System.out.println("Channel: " + channel);
		System.out.println("State: " + state);
		System.out.println("Uniqueid: " + uniqueid);
		System.out.println("Cause: " + cause);
		System.out.println("Causetxt: " + causetxt);
	}
	
	@Override
	public void printXML() {
		System.out.println("<Event>" + eventname + "</Event>");
		System.out.println("<Callerid>" + callerid + "</Callerid>");
		System.out.println("<Calleridname>" + calleridname + "</Calleridname>");
		System.out.println("<Channel>" + channel + "</Channel>");
		System.out.println("<State>" + state + "</State>");
		System.out.println("<Uniqueid>" + uniqueid + "</Uniqueid>");
		System.out.println("<Cause>" + cause + "</Cause>");
		System.out.println("<Causetxt>" + causetxt + "</Causetxt>");
	}
	
	private String cause;
	private String causetxt;

}
