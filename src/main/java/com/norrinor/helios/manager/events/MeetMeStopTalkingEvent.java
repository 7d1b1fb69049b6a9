/*
 * Conference event whose fixed name MeetMeStopTalkingEvent becomes only the EventObject source; it
 * still prints as MeetMe.
 */
package com.norrinor.helios.manager.events;

public class MeetMeStopTalkingEvent extends MeetMeEvent {
	
    public MeetMeStopTalkingEvent(String channel, String meetme, String uniqueid, String usernum){
	super(channel, meetme, uniqueid, usernum, "MeetMeStopTalkingEvent");
    }
	
}
