/*
 * Records a registration result as five strings (cause, channel, domain, status and username) and
 * prints them under the fixed header Registry, as text lines or as elements.
 */
package com.norrinor.helios.manager.events;

public class RegistryEvent extends Event {

   private String cause;
   private String channel;
   private String domain;
   private String status;
   private String username;    

   /**
    * No argument is checked; a null value reaches the output as the text null in both print
    * methods.
    */
   public RegistryEvent(String cause, String channel, String domain, String status, String username, String eventname) {
      super(eventname);
      this.cause = cause;
      this.channel = channel;
      this.domain = domain;
      this.status = status;
      this.username = username;
   }

   @Override
   public void printText() {
      System.out.println("Event: Registry");
      System.out.println("Cause: "+cause);
      System.out.println("Channel: "+channel);
      System.out.println("Domain: "+domain);
      System.out.println("Status: "+status);
      System.out.println("Username: "+username);
   }

   /**
    * Element names follow the text labels exactly, so the text label Cause becomes the Cause
    * element in XML.
    */
   @Override
   public void printXML() {
      System.out.println("<Event>Registry</Event>");
      System.out.println("<Cause>"+cause+"</Cause>");
      System.out.println("<Channel>"+channel+"</Channel>");
      System.out.println("<Domain>"+domain+"</Domain>");
      System.out.println("<Status>"+status+"</Status>");
      System.out.println("<Username>"+username+"</Username>"); 
      
   }
}
