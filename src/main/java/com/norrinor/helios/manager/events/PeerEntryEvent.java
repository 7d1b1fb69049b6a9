/*
 * Holds the nine attributes of one peer entry as strings and writes them to standard output in one
 * of two layouts: "Name: value" lines from printText, or one element per line from printXML. The
 * constructor only stores its arguments and hands the event name to the superclass. Neither print
 * method reads that name back; both print the fixed label PeerEntry.
 */
package com.norrinor.helios.manager.events;

public class PeerEntryEvent extends Event {
   
   private String acl;
   private String channeltype;
   private String chanobjecttype;
   private String dynamic;
   private String ipaddress;
   private String ipport;
   private String natsupport;
   private String objectname;
   private String status;
   
   /**
    * Arguments are stored without parsing or checks, so values such as ipport and dynamic stay as
    * text, and a null argument prints as the word null.
    */
   public PeerEntryEvent(String acl, String channeltype, String chanobjecttype, String dynamic, String ipaddress, String ipport, String natsupport, String objectname, String status, String eventname) {
      super(eventname);
      this.acl =acl;
      this.channeltype=channeltype;
      this.chanobjecttype = chanobjecttype;
      this.dynamic=dynamic;
      this.ipaddress=ipaddress;
      this.ipport=ipport;
      this.natsupport=natsupport;
      this.objectname=objectname;
      this.status=status;
   }

   @Override
   public void printText() {
      System.out.println("Event: PeerEntry");
      System.out.println("Acl: "+acl);
      System.out.println("Channeltype: "+channeltype);
      System.out.println("Chanobjecttype: "+chanobjecttype);
      System.out.println("Dynamic: "+dynamic);
      System.out.println("Ipaddress: "+ipaddress);
      System.out.println("Ipport: "+ipport);
      System.out.println("Natsupport: "+natsupport );
      System.out.println("Objectname: "+objectname );
      System.out.println("Status: "+status);
   }

   /**
    * Emits ten lines with no enclosing element, so the output is a run of sibling tags rather than
    * a single XML document.
    */
   @Override
   public void printXML() {
      System.out.println("<Event>PeerEntry</Event>");
      System.out.println("<Acl>"+acl+"</Acl>");
      System.out.println("<Channeltype>"+channeltype+"</Channeltype>");
      System.out.println("<Chanobjecttype>"+chanobjecttype+"</Chanobjecttype>");
      System.out.println("<Dynamic>"+dynamic+"</Dynamic>");
      System.out.println("<Ipaddress>"+ipaddress+"</Ipaddress>");
      System.out.println("<Ipport>"+ipport+"</Ipport>");
      System.out.println("<Natsupport>"+natsupport+"</Natsupport>" );
      System.out.println("<Objectname>"+objectname+"</Objectname>" );
      System.out.println("<Status>"+status+"</Status>");
   }

}
