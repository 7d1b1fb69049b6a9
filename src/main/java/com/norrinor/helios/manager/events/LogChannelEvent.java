/*
 * Holds a channel, its enabled flag and a reason code with its text, and prints them as text or
 * XML under the LogChannel header. It extends neither Event nor EventObject. As a result,
 * printText and printXML override nothing, and an instance cannot be passed where an Event is
 * expected.
 */
package com.norrinor.helios.manager.events;

public class LogChannelEvent {
	
    public LogChannelEvent(String channel, String enabled, String reason, String reasontxt){
	this.channel = channel;
	this.enabled = enabled;
	this.reason = reason;
	this.reasontxt = reasontxt;
    }
	
    public void printText() {
	System.out.println("Event: LogChannel");
	System.out.println("Channel: " + channel);
	System.out.println("Enabled: " + enabled);
	System.out.println("Reason: " + reason);
	System.out.println("Reasontxt: " + reasontxt);
    }
	
    public void printXML() {
	System.out.println("<Event>LogChannel</Event>");
	System.out.println("<Channel>" + channel + "</Channel>");
	System.out.println("<Enabled>" + enabled + "</Enabled>");
	System.out.println("<Reason>" + reason + "</Reason>");
	System.out.println("<Reasontxt>" + reasontxt + "</Reasontxt>");
    }
	
    private String channel;
    private String enabled;
    private String reason;
    private String reasontxt;
	
}
