/*
 * Fixes the name QueueMemberRemoved; callers pass location first, and the superclass receives
 * queue first.
 */
package com.norrinor.helios.manager.events;

public class QueueMemberRemovedEvent extends AbstractQueueMemberEvent {
   
   public QueueMemberRemovedEvent(String location, String queue) {
      super( queue, location, "QueueMemberRemoved");
   }


}
