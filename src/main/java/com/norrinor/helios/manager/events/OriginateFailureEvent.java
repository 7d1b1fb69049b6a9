/*
 * Originate event whose name is fixed to OriginateFailure, so both print methods write that header
 * instead of Originate.
 */
package com.norrinor.helios.manager.events;

public class OriginateFailureEvent extends OriginateEvent {
	
    public OriginateFailureEvent(String channel, String context, String exten, String reason, String uniqueid){
	super(channel, context, exten, reason, uniqueid, "OriginateFailure");
    }
	
}
