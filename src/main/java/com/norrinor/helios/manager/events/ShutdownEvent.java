/*
 * Describes a shutdown notice with two strings, restart and shutdown, stored as given and printed
 * under the fixed Shutdown header as text lines or elements. A value such as "True" is reproduced
 * verbatim, not turned into a boolean.
 */
package com.norrinor.helios.manager.events;

public class ShutdownEvent extends Event {

   private String restart;
   private String shutdown;
   
   public ShutdownEvent(String restart, String shutdown, String eventname) {
      super(eventname);
      this.restart = restart;
      this.shutdown = shutdown;
   }

   @Override
   public void printText() {
      System.out.println("Event: Shutdown");
      System.out.println("Restart: "+restart);
      System.out.println("Shutdown: "+shutdown);
   }

   @Override
   public void printXML() {
      System.out.println("<Event>Shutdown</Event>");
      System.out.println("<Restart>"+restart+"</Restart>");
      System.out.println("<Shutdown>"+shutdown+"</Shutdown>");
      
   }
}
