/*
 * Originate event whose name is fixed to OriginateSuccess, so both print methods write that header
 * instead of Originate.
 */
package com.norrinor.helios.manager.events;

public class OriginateSuccessEvent extends OriginateEvent {
	
    public OriginateSuccessEvent(String channel, String context, String exten, String reason, String uniqueid){
	super(channel, context, exten, reason, uniqueid, "OriginateSuccess");
    }
	
}
