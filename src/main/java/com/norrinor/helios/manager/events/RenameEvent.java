/*
 * Records a rename: the new and old names plus a unique id, stored once and printed under the
 * fixed header Rename.
 */
package com.norrinor.helios.manager.events;

public class RenameEvent extends Event {
   private String newname;
   private String oldname;
   private String uniqueid;

   /**
    * The first two parameters are both names, new before old; swapping them compiles and swaps the
    * labels printed.
    */
   public RenameEvent(String newname, String oldname, String uniqueid, String eventname) {
      super(eventname);
      this.newname = newname;
      this.oldname = oldname;
      this.uniqueid = uniqueid;
   }

   @Override
   public void printText() {
      System.out.println("Event: Rename");
      System.out.println("Newname: "+newname);
      System.out.println("Oldname: "+oldname);
      System.out.println("Uniqueid: "+uniqueid);
   }

   @Override
   public void printXML() {
      System.out.println("<Event>Rename</Event>");
      System.out.println("<Newname>"+newname+"</Newname>");
      System.out.println("<Oldname>"+oldname+"</Oldname>");
      System.out.println("<Uniqueid>"+uniqueid+"</Uniqueid>");      
   }

}
