/*
 * Parked call event fixed to the name ParkedCallTimeOut. It forwards caller id, name, channel and
 * extension to AbstractParkedCallEvent.
 */
package com.norrinor.helios.manager.events;

public class ParkedCallTimeOutEvent extends AbstractParkedCallEvent {
	
    public ParkedCallTimeOutEvent(String callerid, String calleridname, String channel, String exten){
	super(callerid, calleridname, channel, exten, "ParkedCallTimeOut");
    }
	
}
