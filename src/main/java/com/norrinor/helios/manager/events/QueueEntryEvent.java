/*
 * Describes one caller waiting in a queue: six string fields set once by the constructor and
 * printed in the same order by printText and printXML. Both methods print the fixed header
 * QueueEntry and ignore the event name handed to the superclass.
 */
package com.norrinor.helios.manager.events;

public class QueueEntryEvent extends Event {
   
   private String callerid;
   private String calleridname;
   private String channel;
   private String position;
   private String queue;
   private String wait;
   
   /**
    * position and wait are kept as strings, so no numeric range is enforced; a value such as "3"
    * is printed back exactly as "3".
    */
   public QueueEntryEvent(String callerid, String calleridname, String channel, String position, String queue, String wait, String eventname) {
      super(eventname);
      this.callerid = callerid;
      this.calleridname = calleridname;
      this.channel = channel;
      this.position = position;
      this.queue = queue;
      this.wait = wait;
   }

   @Override
   public void printText() {
      System.out.println("Event: QueueEntry");
      System.out.println("Callerid: "+callerid);
      System.out.println("Calleridname: "+calleridname);
      System.out.println("Channel: "+channel);
      System.out.println("Position: "+position);
      System.out.println("Queue: "+queue);
      System.out.println("Wait: "+wait);     
   }

   @Override
   public void printXML() {
      System.out.println("<Event>QueueEntry</Event>");
      System.out.println("<Callerid>"+callerid+"</Callerid>");
      System.out.println("<Calleridname>"+calleridname+"</Calleridname>");
      System.out.println("<Channel>"+channel+"</Channel>");
      System.out.println("<Position>"+position+"</Position>");
      System.out.println("<Queue>"+queue+"</Queue>");
      System.out.println("<Wait>"+wait+"</Wait>");   
   }
}
