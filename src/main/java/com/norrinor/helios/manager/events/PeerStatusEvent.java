/*
 * Captures a peer status change as four strings and prints them as labelled text or as one element
 * per line. Both layouts use the fixed label PeerStatus, whatever event name the constructor was
 * given.
 */
package com.norrinor.helios.manager.events;

public class PeerStatusEvent extends Event {

   private String cause;
   private String peer;
   private String peerstatus;
   private String time;
   
   /**
    * time is kept exactly as supplied; no clock is read and no format is imposed.
    */
   public PeerStatusEvent(String cause, String peer, String peerstatus, String time, String eventname) {
      super(eventname);
      this.cause = cause;
      this.peer = peer;
      this.peerstatus = peerstatus;
      this.time = time;
   }

   @Override
   public void printText() {
      System.out.println("Event: PeerStatus");
      System.out.println("Cause: "+cause);
      System.out.println("Peer: "+peer);
      System.out.println("Peerstatus: "+peerstatus);
      System.out.println("Time: "+time);
   }

   @Override
   public void printXML() {
      System.out.println("<Event>PeerStatus</Event>");
      System.out.println("<Cause>"+cause+"</Cause>");
      System.out.println("<Peer>"+peer+"</Peer>");
      System.out.println("<Peerstatus>"+peerstatus+"</Peerstatus>");
      System.out.println("<Time>"+time+"</Time>");
   }
}
