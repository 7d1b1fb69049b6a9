/*
 * Adds nothing to queue and location beyond the fixed name QueueMemberStatus.
 */
package com.norrinor.helios.manager.events;

public class QueueMemberStatusEvent extends AbstractQueueMemberEvent {

   public QueueMemberStatusEvent(String queue, String location) {
      super(queue, location, "QueueMemberStatus");
   }

}
