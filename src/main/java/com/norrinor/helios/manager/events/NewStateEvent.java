/*
 * Channel event fixed to the name NewState. It forwards caller id, name, channel, state and unique
 * id to AbstractChannelEvent.
 */
package com.norrinor.helios.manager.events;

public class NewStateEvent extends AbstractChannelEvent {
	
    public NewStateEvent(String callerid, String calleridname, String channel, String state, String uniqueid){
	super(callerid, calleridname, channel, state, uniqueid, "NewState");
    }
	
}
