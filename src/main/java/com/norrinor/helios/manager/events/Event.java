/*
 * Base for events: the constructor argument becomes the EventObject source, and every subclass
 * must print itself as text and as XML.
 */
package com.norrinor.helios.manager.events;

import java.util.EventObject;

public abstract class Event extends EventObject {

    public Event(Object source){
	super(source);
    }
	
	public abstract void printText();
	public abstract void printXML();
	
}
