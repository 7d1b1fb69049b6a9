/*
 * Holds a changed caller id with its name, its channel, the calling presentation value with its
 * text, and the unique id. It prints them under the fixed NewCallerId header as text or XML.
 */
package com.norrinor.helios.manager.events;

public class NewCallerIdEvent extends Event {

    /**
     * Of the seven arguments, six are stored. The seventh, eventname, becomes the EventObject
     * source; EventObject rejects it when null, and it does not affect the printed header.
     */
    public NewCallerIdEvent(String callerid, String calleridname, String channel, String cidcallingpres, String cidcallingprestxt, String uniqueid, String eventname){
	super(eventname);
	this.callerid = callerid;
	this.calleridname = calleridname;
	this.channel = channel;
	this.cidcallingpres = cidcallingpres;
	this.cidcallingprestxt = cidcallingprestxt;
	this.uniqueid = uniqueid;
    }
	
    /**
     * Lines follow constructor order, and the XML method writes the same fields in the same order.
     */
    @Override
    public void printText() {
	System.out.println("Event: NewCallerId");
	System.out.println("Callerid: " + callerid);
	System.out.println("Calleridname: " + calleridname);
	System.out.println("Channel: " + channel);
	System.out.println("Cidcallingpres: " + cidcallingpres);
	System.out.println("Cidcallingprestxt: " + cidcallingprestxt);
	System.out.println("Uniqueid: " + uniqueid);
    }
	
    @Override
    public void printXML() {
	System.out.println("<Event>NewCallerId</Event>");
	System.out.println("<Callerid>" + callerid + "</Callerid>");
	System.out.println("<Calleridname>" + calleridname + "</Calleridname>");
	System.out.println("<Channel>" + channel + "</Channel>");
	System.out.println("<Cidcallingpres>" + cidcallingpres + "</Cidcallingpres>");
	System.out.println("<Cidcallingprestxt>" + cidcallingprestxt + "</Cidcallingprestxt>");
	System.out.println("<Uniqueid>" + uniqueid + "</Uniqueid>");
    }
	
    private String callerid;
    private String calleridname;
    private String channel;
    private String cidcallingpres;
    private String cidcallingprestxt;
    private String uniqueid;
	
}
