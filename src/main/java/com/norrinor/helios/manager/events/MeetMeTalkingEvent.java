/*
 * Conference event whose name string becomes only the EventObject source; the output still says
 * MeetMe.
 */
package com.norrinor.helios.manager.events;

public class MeetMeTalkingEvent extends MeetMeEvent {
	
    public MeetMeTalkingEvent(String channel, String meetme, String uniqueid, String usernum){
	super(channel, meetme, uniqueid, usernum, "MeetMETalkingEvent");
    }
	
}
