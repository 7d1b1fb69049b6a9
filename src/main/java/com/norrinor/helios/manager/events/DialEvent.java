/*
 * Holds the caller id, caller name, destination and source channels of a dial, with a unique id
 * for each side. It writes them to standard output either as "Name: value" lines or as one XML
 * element per line. The eventname given to the constructor only becomes the EventObject source.
 * Both print methods write the fixed header Dial.
 */
package com.norrinor.helios.manager.events;

public class DialEvent extends Event {

    /**
     * eventname must be non-null, because EventObject throws IllegalArgumentException for a null
     * source. The six data strings are stored as given, without checks.
     */
    public DialEvent(String callerid, String calleridname, String destination, String destuniqueid, String src, String srcuniqueid, String eventname){
	super(eventname);
	this.callerid = callerid;
	this.calleridname = calleridname;
	this.destination = destination;
	this.destuniqueid = destuniqueid;
	this.src = src;
	this.srcuniqueid = srcuniqueid;
    }
	
	/**
	 * A null field prints as the text null, because string concatenation converts it.
	 */
	@Override
	public void printText() {
		System.out.println("Event: Dial");
		System.out.println("Callerid: " + callerid);
		System.out.println("Calleridname: " + calleridname);
		System.out.println("Destination: " + destination);
		System.out.println("Destuniqueid: " + destuniqueid);
		System.out.println("Src: " + src);
		System.out.println("Srcuniqueid: " + srcuniqueid);
	}
	
	@Override
	public void printXML() {
		System.out.println("<Event>Dial</Event>");
		System.out.println("<Callerid>" + callerid + "</Callerid>");
		System.out.println("<Calleridname>" + calleridname + "</Calleridname>");
		System.out.println("<Destination>" + destination + "</Destination>");
		System.out.println("<Destuniqueid>" + destuniqueid + "</Destuniqueid>");
		System.out.println("<Src>" + src + "</Src>");
		System.out.println("<Srcuniqueid>" + srcuniqueid + "</Srcuniqueid>");	
	}
	
	private String callerid;
	private String calleridname;
	private String destination;
	private String destuniqueid;
	private String src;
	private String srcuniqueid;

}
