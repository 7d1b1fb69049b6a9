/*
 * A channel event fixed to the name NewChannel. It forwards caller id, name, channel, state and
 * unique id unchanged to AbstractChannelEvent.
 */
package com.norrinor.helios.manager.events;

public class NewChannelEvent extends AbstractChannelEvent {

    public NewChannelEvent(String callerid, String calleridname, String channel, String state, String uniqueid){
	super(callerid, calleridname, channel, state, uniqueid, "NewChannel");
    }
	
}
