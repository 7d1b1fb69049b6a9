/*
 * Wraps the message text of a reload, printed after a fixed Reload header either as a "Message:"
 * line or as a Message element.
 */
package com.norrinor.helios.manager.events;

public class ReloadEvent extends Event {
   private String message;

   public ReloadEvent(String message, String eventname) {
      super(eventname);
      this.message = message;
   }

   @Override
   public void printText() {
      System.out.println("Event: Reload");
      System.out.println("Message: "+message);
   }

   @Override
   public void printXML() {
      System.out.println("<Event>Reload</Event>");
      System.out.println("<Message>"+message+"</Message>");      
   }

}
