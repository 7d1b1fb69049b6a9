/*
 * Snapshot of one channel's status: eleven strings, from account through uniqueid, stored by the
 * constructor and printed in the same order by both print methods. The header is always Status,
 * whatever name was passed to the superclass.
 */
package com.norrinor.helios.manager.events;

public class StatusEvent extends Event {
   private String account;
   private String callerid;
   private String calleridname;
   private String channel;
   private String context;
   private String extension;
   private String link;
   private String priority;
   private String seconds;
   private String state;
   private String uniqueid;
   
   /**
    * Twelve string parameters in a fixed order, the last being the event name. Because all share
    * one type, the compiler cannot catch a misordered call, which would print values under the
    * wrong labels.
    */
   public StatusEvent(String account, String callerid, String calleridname, String channel, String context, String extension, String link, String priority, String seconds, String state, String uniqueid, String eventname) {
      super(eventname);
      this.account = account;
      this.callerid = callerid;
      this.calleridname = calleridname;
      this.channel = channel;
      this.context = context;
      this.extension = extension;
      this.link = link;
      this.priority = priority;
      this.seconds = seconds;
      this.state = state;
      this.uniqueid = uniqueid;
   }

   /**
    * One line per field, so a full print is twelve lines; seconds and priority are echoed as text,
    * e.g. "45" prints as "Seconds: 45".
    */
   @Override
   public void printText() {
      System.out.println("Event: Status");
      System.out.println("Account: "+account);
      System.out.println("Callerid: "+callerid);
      System.out.println("Calleridname: "+calleridname);
      System.out.println("Channel: "+channel);
      System.out.println("Context: "+context);
      System.out.println("Extension: "+extension);
      System.out.println("Link: "+link);
      System.out.println("Priority: " + priority);
      System.out.println("Seconds: "+seconds);
      System.out.println("State: "+state);
      System.out.println("Uniqueid: "+uniqueid);      
   }

   /**
    * Same order and count as printText, with each value wrapped in a tag named after its label.
    */
   @Override
   public void printXML() {
      System.out.println("<Event>Status</Event>");
      System.out.println("<Account>"+account+"</Account>");
      System.out.println("<Callerid>"+callerid+"</Callerid>");
      System.out.println("<Calleridname>"+calleridname+"</Calleridname>");
      System.out.println("<Channel>"+channel+"</Channel>");
      System.out.println("<Context>"+context+"</Context>");
      System.out.println("<Extension>"+extension+"</Extension>");
      System.out.println("<Link>"+link+"</Link>");
      System.out.println("<Priority>"+priority+"</Priority>");
      System.out.println("<Seconds>"+seconds+"</Seconds>");
      System.out.println("<State>"+state+"</State>");
      System.out.println("<Uniqueid>"+uniqueid+"</Uniqueid>");
   }

}
