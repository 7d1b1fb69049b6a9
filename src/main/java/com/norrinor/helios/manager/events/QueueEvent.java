/*
 * Keeps a channel, a count and a queue plus its own copy of the event name, so one class can print
 * whichever queue event kind it was built with.
 */
package com.norrinor.helios.manager.events;

public class QueueEvent extends Event {

   private String channel;
   private String count;
   private String queue;
   /**
    * Set from the same argument passed to super; both print methods read this copy for their
    * header line.
    */
   private String eventname;
   
   public QueueEvent(String channel, String count, String queue, String eventname) {
      super(eventname);
      this.channel = channel;
      this.count = count;
      this.queue = queue;
      this.eventname = eventname;
   }
   
   public void printText() {
      System.out.println("Event: "+eventname);
      System.out.println("Channel: "+channel);
      System.out.println("Count: "+count);
      System.out.println("Queue: "+queue);
   }

   public void printXML() {
      System.out.println("<Event>"+eventname+"</Event>");
      System.out.println("<Channel>"+channel+"</Channel>");
      System.out.println("<Count>"+count+"</Count>");
      System.out.println("<Queue>"+queue+"</Queue>");
      
   }

}
