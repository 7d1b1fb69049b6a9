/*
 * Signals the end of a queue status listing; it stores no fields and prints only its fixed
 * QueueStatusComplete header.
 */
package com.norrinor.helios.manager.events;

public class QueueStatusCompleteEvent extends Event {

   public QueueStatusCompleteEvent(String eventname) {
      super(eventname);
   }

   @Override
   public void printText() {
      System.out.println("Event: QueueStatusComplete");
   }

   @Override
   public void printXML() {
      System.out.println("<Event>QueueStatusComplete</Event>");
   }

}
