/*
 * Extends the parked-call fields (caller id, caller id name, channel and exten) with a from value,
 * under the fixed name UnparkedCall.
 */
package com.norrinor.helios.manager.events;

public class UnparkedCallEvent extends AbstractParkedCallEvent {
private String from;
   
   public UnparkedCallEvent(String callerid, String calleridname, String channel, String exten, String from) {
      super(callerid, calleridname, channel, exten, "UnparkedCall");
      this.from = from;
   }

   /**
    * Prints the inherited fields first, then From; the header line uses the name given to the
    * superclass.
    */
   public void printText() {
      System.out.println("Event: "+eventname);
      System.out.println("Callerid: "+callerid);
      System.out.println("Calleridname: "+calleridname);
      System.out.println("Channel: "+channel);
      System.out.println("Exten: "+exten);
      System.out.println("From: "+from);
      
   }

   /**
    * Emits six sibling elements in the same order as printText, with no enclosing element.
    */
   public void printXML() {
      System.out.println("<Event>"+eventname+"</Event>");
      System.out.println("<Callerid>"+callerid+"</Callerid>");
      System.out.println("<Calleridname>"+calleridname+"</Calleridname>");
      System.out.println("<Channel>"+channel+"</Channel>");
      System.out.println("<Exten>"+exten+"</Exten>");
      System.out.println("<From>"+from+"</From>");
      
   }

}
