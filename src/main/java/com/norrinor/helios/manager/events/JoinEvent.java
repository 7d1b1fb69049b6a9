/*
 * A queue event for a caller joining, built with the fixed name Join. Channel, count and queue go
 * to QueueEvent, while the caller id, name and position stay here.
 */
package com.norrinor.helios.manager.events;

public class JoinEvent extends QueueEvent {

    public JoinEvent(String callerid, String calleridname, String position, String channel, String count, String queue){
	super(channel, count, queue, "Join");
	this.callerid = callerid;
	this.calleridname = calleridname;
	this.position = position;
    }
	
    /**
     * Only the three fields held here are printed. Channel, count and queue are not written by
     * this override.
     */
    @Override
    public void printText() {
	System.out.println("Event: Join");
	System.out.println("Callerid: " + callerid);
	System.out.println("Calleridname: " + calleridname);
	System.out.println("Position: " + position);
    }

    @Override
    public void printXML() {
	System.out.println("<Event>Join</Event>");
	System.out.println("<Callerid>" + callerid + "</Callerid>");
	System.out.println("<Calleridname>" + calleridname + "</Calleridname>");
	System.out.println("<Position>" + position + "</Position>");
    }
	
    private String callerid;
    private String calleridname;
    private String position;
	
}
