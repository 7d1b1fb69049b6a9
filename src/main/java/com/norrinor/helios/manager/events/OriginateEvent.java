/*
 * Holds the channel, context, extension, reason and unique id of an originate attempt. It keeps
 * its own eventname, so subclasses such as OriginateSuccessEvent and OriginateFailureEvent print
 * their own headers.
 */
package com.norrinor.helios.manager.events;

public class OriginateEvent extends Event {
	
    public OriginateEvent(String channel, String context, String exten, String reason, String uniqueid, String eventname){
	super(eventname);
	this.channel = channel;
	this.context = context;
	this.exten = exten;
	this.reason = reason;
	this.uniqueid = uniqueid;
	// An empty name falls back to Originate. A null name never reaches this check, since the
	// EventObject constructor throws IllegalArgumentException first. The fallback only affects the
	// printed header; the EventObject source stays the empty string.
	if(eventname.length()==0) {
	    this.eventname = "Originate";
	} else {
	    this.eventname = eventname;
	}
    }
	
    @Override
    public void printText() {
	System.out.println("Event: " + eventname);
	System.out.println("Channel: " + channel);
	System.out.println("Context: " + context);
	System.out.println("Exten: " + exten);
	System.out.println("Reason: " + reason);
	System.out.println("Uniqueid: " + uniqueid);
    }
	
    @Override
    public void printXML() {
	System.out.println("<Event>" + eventname + "</Event>");
	System.out.println("<Channel>" + channel + "</Channel>");
	System.out.println("<Context>" + context + "</Context>");
	System.out.println("<Exten>" + exten + "</Exten>");
	System.out.println("<Reason>" + reason + "</Reason>");
	System.out.println("<Uniqueid>" + uniqueid + "</Uniqueid>");
    }
	
    private String channel;
    private String context;
    private String exten;
    private String reason;
    private String uniqueid;
    private String eventname;
	
}
