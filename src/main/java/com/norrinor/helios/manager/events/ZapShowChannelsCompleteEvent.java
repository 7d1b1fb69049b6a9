/*
 * A ResponseEvent with the fixed name ZapShowChannelsComplete and no fields of its own.
 */
package com.norrinor.helios.manager.events;

public class ZapShowChannelsCompleteEvent extends ResponseEvent {

   public ZapShowChannelsCompleteEvent(String actionid, String internalactionid) {
      super(actionid, internalactionid,"ZapShowChannelsComplete");
   }

}
