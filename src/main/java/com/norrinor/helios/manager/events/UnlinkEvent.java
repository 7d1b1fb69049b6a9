/*
 * An AbstractLinkEvent for two channels, each with a caller id and a unique id, under the fixed
 * name Unlink.
 */
package com.norrinor.helios.manager.events;

public class UnlinkEvent extends AbstractLinkEvent {

   public UnlinkEvent(String callerid1, String callerid2, String channel1, String channel2, String uniqueid1, String uniqueid2) {
      super(callerid1, callerid2, channel1, channel2, uniqueid1, uniqueid2, "Unlink");
   }

}
