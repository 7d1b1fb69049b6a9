/*
 * A queue event named Leave that only forwards channel, count and queue to QueueEvent.
 */
package com.norrinor.helios.manager.events;

public class LeaveEvent extends QueueEvent {

    public LeaveEvent(String channel, String count, String queue){
	super(channel, count, queue, "Leave");
    }
	
}
