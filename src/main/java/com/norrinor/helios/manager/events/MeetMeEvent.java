/*
 * Base for conference events, holding the channel, conference, unique id and user number.
 * Subclasses differ only in the name they pass as the EventObject source. Both print methods
 * always write the fixed header MeetMe, so a join and a leave print alike.
 */
package com.norrinor.helios.manager.events;

public class MeetMeEvent extends Event{	
    public MeetMeEvent(String channel, String meetme, String uniqueid, String usernum, String eventname){
	super(eventname);
	this.channel = channel;
	this.meetme = meetme;
	this.uniqueid = uniqueid;
	this.usernum = usernum;
    }
	
    @Override
    public void printText() {
	System.out.println("Event: MeetMe");
	System.out.println("Channel: " + channel);
	System.out.println("Meetme: " + meetme);
	System.out.println("Uniqueid: " + uniqueid);
	System.out.println("Usernum: " + usernum);
    }
	
    @Override
    public void printXML() {
	System.out.println("<Event>MeetMe</Event>");
	System.out.println("<Channel>" + channel + "</Channel>");
	System.out.println("<Meetme>" + meetme + "</Meetme>");
	System.out.println("<Uniqueid>" + uniqueid + "</Uniqueid>");
	System.out.println("<Usernum>" + usernum + "</Usernum>");
    }
	
    private String channel;
    private String meetme;
    private String uniqueid;
    private String usernum;
	
}
