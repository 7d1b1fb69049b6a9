/*
 * Adds a single paused value, kept as a string, to the shared queue and location fields, and
 * prints the three under the fixed name QueueMemberPaused in text or element form. The value is
 * printed exactly as received, so "1" stays "1".
 */
package com.norrinor.helios.manager.events;

public class QueueMemberPausedEvent extends AbstractQueueMemberEvent {
   
   private String paused;

   public QueueMemberPausedEvent(String queue, String location, String paused) {
      super(queue, location, "QueueMemberPaused");
      this.paused = paused;
   }

   public void printText() {
      System.out.println("Event: "+eventname);
      System.out.println("Queue: "+queue);
      System.out.println("Location: "+location);
      System.out.println("Paused: "+paused);
   }

   public void printXML() {
      System.out.println("<Event>"+eventname+"</Event>");
      System.out.println("<Queue>"+queue+"</Queue>");
      System.out.println("<Location>"+location+"</Location>");
      System.out.println("<Paused>"+paused+"</Paused>");
      
   }

}
