/*
 * Holds seven strings: application data, application, channel, context, extension, priority and
 * unique id. It prints them under the fixed NewExten header as labelled text lines or XML
 * elements.
 */
package com.norrinor.helios.manager.events;

public class NewExtenEvent extends Event {
	
    /**
     * priority is kept as a string, so no numeric range is checked. eventname only becomes the
     * EventObject source and must not be null.
     */
    public NewExtenEvent(String appdata, String application, String channel, String context, String extension, String priority, String uniqueid, String eventname){
	super(eventname);
	this.appdata = appdata;
	this.application = application;
	this.channel = channel;
	this.context = context;
	this.extension = extension;
	this.priority = priority;
	this.uniqueid = uniqueid;
    }
	
    /**
     * A null field prints as null and no field is skipped, so each call always writes eight lines.
     */
    @Override
    public void printText() {
	System.out.println("Event: NewExten");
	System.out.println("Appdata: " + appdata);
	System.out.println("Application: " + application);
	System.out.println("Channel: " + channel);
	System.out.println("Context: " + context);
	System.out.println("Extension: " + extension);
	System.out.println("Priority: " + priority);
	System.out.println("Uniqueid: " + uniqueid);
    }
	
    @Override
    public void printXML() {
	System.out.println("<Event>NewExten</Event>");
	System.out.println("<Appdata>" + appdata + "</Appdata>");
	System.out.println("<Application>" + application + "</Application>");
	System.out.println("<Channel>" + channel + "</Channel>");
	System.out.println("<Context>" + context + "</Context>");
	System.out.println("<Extension>" + extension + "</Extension>");
	System.out.println("<Priority>" + priority + "</Priority>");
	System.out.println("<Uniqueid>" + uniqueid + "</Uniqueid>");
    }
	
    private String appdata;
    private String application;
    private String channel;
    private String context;
    private String extension;
    private String priority;
    private String uniqueid;
	
}
