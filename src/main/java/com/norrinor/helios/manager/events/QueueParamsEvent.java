/*
 * Holds the summary figures for one queue as nine strings, covering call counts, hold time,
 * service level and weight, and prints them under the fixed header QueueParams in either layout.
 * The constructor stores the values as given and passes only the event name upward. Neither print
 * method reads that name.
 */
package com.norrinor.helios.manager.events;

public class QueueParamsEvent extends Event {
   
   private String abandoned;
   private String calls;
   private String completed;
   private String holdtime;
   private String max;
   private String queue;
   private String servicelevel;
   private String servicelevelperf;
   private String weight;
   
   /**
    * Nine positional strings of the same type: a reordered call still compiles, so keep the
    * argument order in step with the field list. Numeric-looking values such as holdtime or
    * servicelevelperf are not parsed, so "0.0" and "0" print differently.
    */
   public QueueParamsEvent(String abandoned, String calls, String completed, String holdtime, String max, String queue, String servicelevel, String servicelevelperf, String weight, String eventname) {
      super(eventname);
      this.abandoned=abandoned;
      this.calls=calls;
      this.completed=completed;
      this.holdtime = holdtime;
      this.max=max;
      this.queue=queue;
      this.servicelevel=servicelevel;
      this.servicelevelperf=servicelevelperf;
      this.weight=weight;
   }

   @Override
   public void printText() {
      System.out.println("Event: QueueParams");
      System.out.println("Abandoned: "+abandoned);
      System.out.println("Calls: "+calls);
      System.out.println("Completed: "+completed);
      System.out.println("Holdtime: " + holdtime);
      System.out.println("Max: "+max);
      System.out.println("Queue: "+queue);
      System.out.println("Servicelevel: "+servicelevel);
      System.out.println("Servicelevelperf: "+servicelevelperf);
      System.out.println("Weight: "+weight);      
   }

   @Override
   public void printXML() {
      System.out.println("<Event>QueueParams</Event>");
      System.out.println("<Abandoned>"+abandoned+"</Abandoned>");
      System.out.println("<Calls>"+calls+"</Calls>");
      System.out.println("<Completed>"+completed+"</Completed>");
      System.out.println("<Holdtime>"+ holdtime+"</Holdtime>");
      System.out.println("<Max>"+max+"</Max>");
      System.out.println("<Queue>"+queue+"</Queue>");
      System.out.println("<Servicelevel>"+servicelevel+"</Servicelevel>");
      System.out.println("<Servicelevelperf>"+servicelevelperf+"</Servicelevelperf>");
      System.out.println("<Weight>"+weight+"</Weight>");      
   }
}
