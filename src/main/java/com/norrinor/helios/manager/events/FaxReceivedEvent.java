/*
 * Records a received fax's calling id, channel, extension, file name, both station ids, page
 * count, resolution and transfer rate, all kept as strings exactly as passed in. printText and
 * printXML write the fixed FaxReceived header and then the same nine values in the same order, so
 * the two formats stay line for line parallel.
 */
package com.norrinor.helios.manager.events;

public class FaxReceivedEvent extends Event {

    /**
     * The nine data strings are stored without conversion or checks. Only eventname is checked, by
     * EventObject, which throws IllegalArgumentException when it is null.
     */
    public FaxReceivedEvent(String callerid, String channel, String exten, String filename, String localstationid, String pagestransfered, String remotestationid, String resolution, String transferrate, String eventname){
	super(eventname);
	this.callerid = callerid;
	this.channel = channel;
	this.exten = exten;
	this.filename = filename;
	this.localstationid = localstationid;
	this.pagestransfered = pagestransfered;
	this.remotestationid = remotestationid;
	this.resolution = resolution;
	this.transferrate = transferrate;
    }
	
	/**
	 * Any null value prints as the text null, because string concatenation converts it.
	 */
	@Override
	public void printText() {
		System.out.println("Event: FaxReceived");
		System.out.println("Callerid: " + callerid);
		System.out.println("Channel: " + channel);
		System.out.println("Exten: " + exten);
		System.out.println("Filename: " + filename);
		System.out.println("Localstationid: " + localstationid);
		System.out.println("Pagestransfered: " + pagestransfered);
		System.out.println("Remotestationid: " + remotestationid);
		System.out.println("Resolution: " + resolution);
		System.out.println("Transferrate: " + transferrate);
	}
	
	/**
	 * Tag names mirror the text labels, so a new field needs a matching line in both methods to
	 * keep the outputs parallel.
	 */
	@Override
	public void printXML() {
		System.out.println("<Event>FaxReceived</Event>");
		System.out.println("<Callerid>" + callerid + "</Callerid>");
		System.out.println("<Channel>" + channel + "</Channel>");
		System.out.println("<Exten>" + exten + "</Exten>");
		System.out.println("<Filename>" + filename + "</Filename>");
		System.out.println("<Localstationid>" + localstationid + "</Localstationid>");
		System.out.println("<Pagestransfered>" + pagestransfered + "</Pagestransfered>");
		System.out.println("<Remotestationid>" + remotestationid + "</Remotestationid>");
		System.out.println("<Resolution>" + resolution + "</Resolution>");
		System.out.println("<Transferrate>" + transferrate + "</Transferrate>");
	}
	
	private String callerid;
	private String channel;
	private String exten;
	private String filename;
	private String localstationid;
	/**
	 * The page count is kept as a string, so no numeric check is made on it.
	 */
	private String pagestransfered;
	private String remotestationid;
	private String resolution;
	private String transferrate;
}
