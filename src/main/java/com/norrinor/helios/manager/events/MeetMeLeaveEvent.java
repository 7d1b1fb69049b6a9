/*
 * Conference leave event whose fixed name MeetMeLeaveEvent becomes only the EventObject source.
 */
package com.norrinor.helios.manager.events;

public class MeetMeLeaveEvent extends MeetMeEvent {
	
    public MeetMeLeaveEvent(String channel, String meetme, String uniqueid, String usernum){
	super(channel, meetme, uniqueid, usernum, "MeetMeLeaveEvent");
    }

}
