/*
 * Extends the shared queue-member event (queue, location, name) with six member details and fixes
 * the event name to QueueMemberAdd. printText and printXML read queue, location and eventname from
 * the superclass, then the six local fields, in the same order.
 */
package com.norrinor.helios.manager.events;

public class QueueMemberAddEvent extends AbstractQueueMemberEvent {

   private String membership;
   private String penalty;
   private String callstaken;
   private String lastcall;
   private String status;
   private String paused;
   
   /**
    * Argument order is queue, location, then the six details; all eight are strings, so a swapped
    * call compiles but prints values under the wrong labels.
    */
   public QueueMemberAddEvent(String queue,String location,String membership, String penalty, String callstaken, String lastcall, String status, String paused) {
      super( queue, location, "QueueMemberAdd");
      this.membership= membership;
      this.penalty = penalty;
      this.callstaken = callstaken;
      this.lastcall = lastcall;
      this.status = status;
      this.paused = paused;
   }

   public void printText() {
      System.out.println("Event: "+eventname);
      System.out.println("Queue: "+queue);
      System.out.println("Location: "+location);
      System.out.println("Membership: "+membership);
      System.out.println("Penalty: " + penalty);
      System.out.println("CallsTaken: "+callstaken);
      System.out.println("LastCall: "+lastcall);
      System.out.println("Status: "+status);
      System.out.println("Paused: "+paused);
      
   }

   /**
    * The CallsTaken and LastCall tags use mixed case, matching the text labels rather than the
    * lower-case field names.
    */
   public void printXML() {
      System.out.println("<Event>"+eventname+"</Event>");
      System.out.println("<Queue>"+queue+"</Queue>");
      System.out.println("<Location>"+location+"</Location>");
      System.out.println("<Membership>"+membership+"</Membership>");
      System.out.println("<Penalty>"+ penalty+"</Penalty>");
      System.out.println("<CallsTaken>"+callstaken+"</CallsTaken>");
      System.out.println("<LastCall>"+lastcall+"</LastCall>");
      System.out.println("<Status>"+status+"</Status>");
      System.out.println("<Paused>"+paused+"</Paused>");
   }


}
