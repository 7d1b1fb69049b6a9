/*
 * Holds a parked call's caller id and name, channel, extension, origin, timeout and unique id, all
 * as strings. It prints them under the fixed ParkedCall header as text or XML.
 */
package com.norrinor.helios.manager.events;

public class ParkedCallEvent extends Event {

    /**
     * eventname becomes only the EventObject source and must be non-null. The seven data values
     * are stored unchecked, so timeout is never parsed as a number.
     */
    public ParkedCallEvent(String callerid, String calleridname, String channel, String exten, String from, String timeout, String uniqueid, String eventname){
	super(eventname);
	this.callerid = callerid;
	this.calleridname = calleridname;
	this.channel = channel;
	this.exten = exten;
	this.from = from;
	this.timeout = timeout;
	this.uniqueid = uniqueid;
    }

    /**
     * A null value prints as null. Both methods write eight lines in the same field order.
     */
    @Override
    public void printText() {
	System.out.println("Event: ParkedCall");
	System.out.println("Callerid: " + callerid);
	System.out.println("Calleridname: " + calleridname);
	System.out.println("Channel: " + channel);
	System.out.println("Exten: " + exten);
	System.out.println("From: " + from);
	System.out.println("Timeout: " + timeout);
	System.out.println("Uniqueid: " + uniqueid);
    }

    @Override
    public void printXML() {
	System.out.println("<Event>ParkedCall</Event>");
	System.out.println("<Callerid>" + callerid + "</Callerid>");
	System.out.println("<Calleridname>" + calleridname + "</Calleridname>");
	System.out.println("<Channel>" + channel + "</Channel>");
	System.out.println("<Exten>" + exten + "</Exten>");
	System.out.println("<From>" + from + "</From>");
	System.out.println("<Timeout>" + timeout + "</Timeout>");
	System.out.println("<Uniqueid>" + uniqueid + "</Uniqueid>");
    }

    private String callerid;
    private String calleridname;
    private String channel;
    private String exten;
    private String from;
    private String timeout;
    private String uniqueid;
	
}
