/*
 * Parked call event fixed to the name ParkedCallGiveUp. It forwards caller id, name, channel and
 * extension to AbstractParkedCallEvent.
 */
package com.norrinor.helios.manager.events;

public class ParkedCallGiveUpEvent extends AbstractParkedCallEvent {
	
    public ParkedCallGiveUpEvent(String callerid, String calleridname, String channel, String exten){
	super(callerid, calleridname, channel, exten, "ParkedCallGiveUp");
    }
	
}
