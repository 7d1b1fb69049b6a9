/*
 * Holds a mailbox with its new, old and waiting values as strings, and prints them under the
 * MessageWaiting header as text or XML.
 */
package com.norrinor.helios.manager.events;

public class MessageWaitingEvent extends Event {

    /**
     * newmessage is printed with the label New and the tag New. eventname only sets the
     * EventObject source and must not be null.
     */
    public MessageWaitingEvent(String mailbox, String newmessage, String old, String waiting, String eventname){
	super(eventname);
	this.mailbox = mailbox;
	this.newmessage = newmessage;
	this.old = old;
	this.waiting = waiting;
    }
	
    @Override
    public void printText() {
	System.out.println("Event: MessageWaiting");
	System.out.println("Mailbox: " + mailbox);
	System.out.println("New: " + newmessage);
	System.out.println("Old: " + old);
	System.out.println("Waiting: " + waiting);	
    }
	
    @Override
    public void printXML() {
	System.out.println("<Event>MessageWaiting</Event>");
	System.out.println("<Mailbox>" + mailbox + "</Mailbox>");
	System.out.println("<New>" + newmessage + "</New>");
	System.out.println("<Old>" + old + "</Old>");
	System.out.println("<Waiting>" + waiting + "</Waiting>");
    }
	
    private String mailbox;
    private String newmessage;
    private String old;
    private String waiting;
	
}
