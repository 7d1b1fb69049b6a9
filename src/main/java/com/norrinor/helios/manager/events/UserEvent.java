/*
 * Holds a channel and a unique id and prints them under a fixed User header. Unlike its neighbours
 * it extends nothing, so it cannot be handled as an Event, and its print methods override nothing.
 */
package com.norrinor.helios.manager.events;

public class UserEvent {

   private String channel;
   private String uniqueid;
   
   public UserEvent(String channel, String uniqueid) {
      this.channel = channel;
      this.uniqueid = uniqueid;
   }

   public void printText() {
      System.out.println("Event: User");
      System.out.println("Channel: "+channel);
      System.out.println("Uniqueid: "+uniqueid);
   }

   public void printXML() {
      System.out.println("<Event>User</Event>");
      System.out.println("<Channel>"+channel+"</Channel>");
      System.out.println("<Uniqueid>"+uniqueid+"</Uniqueid>" );
      
   }
}
