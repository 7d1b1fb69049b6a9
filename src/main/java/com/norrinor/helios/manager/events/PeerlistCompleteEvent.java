/*
 * Reports that a peer listing has finished, storing the listitems value as text and printing it
 * after a fixed PeerlistComplete header in either text or element form.
 */
package com.norrinor.helios.manager.events;

public class PeerlistCompleteEvent extends Event {
   
   private String listitems;
   
   public PeerlistCompleteEvent(String listitems, String eventname) {
      super(eventname);
      this.listitems = listitems;
   }

   @Override
   public void printText() {
      System.out.println("Event: PeerlistComplete");
      System.out.println("Listitems: "+listitems);
   }

   @Override
   public void printXML() {
      System.out.println("<Event>PeerlistComplete</Event>");
      System.out.println("<Listitems>"+listitems+"</Listitems>");
   }
}
