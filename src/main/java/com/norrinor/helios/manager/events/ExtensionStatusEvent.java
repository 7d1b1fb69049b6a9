/*
 * Holds the context, extension and status of an extension status change, and prints them to
 * standard output as labelled lines or as one XML element per line.
 */
package com.norrinor.helios.manager.events;

public class ExtensionStatusEvent extends Event {

    /**
     * eventname is handed to EventObject as the source and must not be null. The output always
     * uses the fixed header ExtensionStatus, whatever name is given.
     */
    public ExtensionStatusEvent(String context, String exten, String status, String eventname){
	super(eventname);
	this.context = context;
	this.exten = exten;
	this.status = status;
    }
	
	@Override
	public void printText() {
		System.out.println("Event: ExtensionStatus");
		System.out.println("Context: " + context);
		System.out.println("Exten: " + exten);
		System.out.println("Status: " + status);
	}
	
	@Override
	public void printXML() {
		System.out.println("<Event>ExtensionStatus</Event>");
		System.out.println("<Context>" + context + "</Context>");
		System.out.println("<Exten>" + exten + "</Exten>");
		System.out.println("<Status>" + status + "</Status>");
	}
	
	private String context;
	private String exten;
	private String status;	
}
