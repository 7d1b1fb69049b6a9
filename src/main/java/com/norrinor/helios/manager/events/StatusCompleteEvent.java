/*
 * A ResponseEvent with the fixed name StatusComplete and no fields of its own.
 */
package com.norrinor.helios.manager.events;

public class StatusCompleteEvent extends ResponseEvent {

   public StatusCompleteEvent(String actionid, String internalactionid) {
      super(actionid, internalactionid, "StatusComplete");
   }
}
