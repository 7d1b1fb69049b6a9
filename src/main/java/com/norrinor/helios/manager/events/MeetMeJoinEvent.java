/*
 * Conference join event whose fixed name MeetMeJoinEvent becomes only the EventObject source.
 */
package com.norrinor.helios.manager.events;

public class MeetMeJoinEvent extends MeetMeEvent {
	
    public MeetMeJoinEvent(String channel, String meetme, String uniqueid, String usernum){
	super(channel, meetme, uniqueid, usernum, "MeetMeJoinEvent");
    }

}
