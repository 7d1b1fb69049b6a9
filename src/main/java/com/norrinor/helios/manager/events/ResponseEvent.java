/*
 * Base for events that answer a request: it stores the action id, an internal action id and its
 * own copy of the event name, and prints all three. Subclasses fix the name, and the protected
 * fields let them print these values alongside their own.
 */
package com.norrinor.helios.manager.events;

public class ResponseEvent extends Event {
   
   protected String actionid;
   protected String internalactionid;
   protected String eventname;

   public ResponseEvent(String actionid, String internalactionid, String eventname) {
      super(eventname);
      this.actionid = actionid;
      this.internalactionid = internalactionid;
      this.eventname = eventname;
   }

   @Override
   public void printText() {
      System.out.println("Event: "+eventname);
      System.out.println("Actionid: "+actionid);
      System.out.println("Internalactionid: " + internalactionid);
   }

   @Override
   public void printXML() {
      System.out.println("<Event>"+eventname+"</Event>");
      System.out.println("<Actionid>"+actionid+"</Actionid>");
      System.out.println("<Internalactionid>" + internalactionid + "</Internalactionid>");   
   }
}
