/*
 * Forwards two caller ids, channels and unique ids to AbstractLinkEvent under the fixed name Link,
 * and adds nothing of its own.
 */
package com.norrinor.helios.manager.events;

public class LinkEvent extends AbstractLinkEvent {
	
    public LinkEvent(String callerid1, String callerid2, String channel1, String channel2, String uniqueid1, String uniqueid2){
	super(callerid1, callerid2, channel1, channel2, uniqueid1, uniqueid2, "Link");
    }
	
}
