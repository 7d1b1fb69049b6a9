/*
 * One channel row answering a channel listing request: the inherited action ids plus alarm,
 * channel, context and signalling, under the fixed name ZapShowChannels.
 */
package com.norrinor.helios.manager.events;

public class ZapShowChannelsEvent extends ResponseEvent {
   
   private String alarm;
   private String channel;
   private String context;
   private String signalling;
   
   public ZapShowChannelsEvent(String actionid, String internalactionid, String alarm, String channel, String context, String signalling) {
      super(actionid, internalactionid,"ZapShowChannels");
      this.alarm = alarm;
      this.channel = channel;
      this.context = context;
      this.signalling = signalling;
   }


   /**
    * Repeats the three lines that ResponseEvent.printText writes instead of calling it, then adds
    * four more, so changes to the base layout must be mirrored here.
    */
   @Override
   public void printText() {
      System.out.println("Event: "+eventname);
      System.out.println("Actionid: "+actionid);
      System.out.println("Internalactionid: " + internalactionid);
      System.out.println("Alarm: "+alarm);
      System.out.println("Channel: "+channel);
      System.out.println("Context: "+context);
      System.out.println("Signalling: "+signalling);    
   }

   /**
    * Seven elements in the same order as the text form, none enclosing the others.
    */
   @Override
   public void printXML() {
      System.out.println("<Event>"+eventname+"</Event>");
      System.out.println("<Actionid>"+actionid+"</Actionid>");
      System.out.println("<Internalactionid>" + internalactionid + "</Internalactionid>");
      System.out.println("<Alarm>"+alarm+"</Alarm>");
      System.out.println("<Channel>"+channel+"</Channel>");
      System.out.println("<Context>"+context+"</Context>");
      System.out.println("<Signalling>"+signalling+"</Signalling>");
   }

}
