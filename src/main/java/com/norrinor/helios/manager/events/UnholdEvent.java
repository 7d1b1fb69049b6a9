/*
 * Marks a channel leaving hold, keeping the channel and its unique id as strings and printing both
 * under the fixed Unhold header, as text lines or as elements; a null value prints as null.
 */
package com.norrinor.helios.manager.events;

public class UnholdEvent extends Event {

   private String channel;
   private String uniqueid;
   
   public UnholdEvent(String channel, String uniqueid, String eventname) {
      super(eventname);
      this.channel = channel;
      this.uniqueid = uniqueid;
   }

   @Override
   public void printText() {
      System.out.println("Event: Unhold");
      System.out.println("Channel: "+channel);
      System.out.println("Uniqueid: "+uniqueid);
   }

   @Override
   public void printXML() {
      System.out.println("<Event>Unhold</Event>");
      System.out.println("<Channel>"+channel+"</Channel>");
      System.out.println("<Uniqueid>"+uniqueid+"</Uniqueid>" );      
   }
}
