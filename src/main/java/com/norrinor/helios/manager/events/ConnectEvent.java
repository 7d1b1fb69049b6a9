/*
 * Stores the protocol identifier reported on connect and prints it after the fixed name Connect,
 * as a text line or an XML element.
 */
package com.norrinor.helios.manager.events;

/**
 * @class ConnectEvent
 * 
 * Sent upon successful authentication.
 */
public class ConnectEvent extends Event {
    private String protocolidentifier;

	/**
	 * eventname is forwarded only to the superclass.
	 */
	public ConnectEvent(String protocolidentifier, String eventname)
	{
		super(eventname);
		this.protocolidentifier = protocolidentifier;
	}

	public void printText() {
		System.out.println("Event: Connect");
		System.out.println("Protocolidentifier: "+protocolidentifier);
	}

	public void printXML() {
		System.out.println("<Event>Connect</Event>");
		System.out.println("<Protocolidentifier>"+protocolidentifier
			+"</Protocolidentifier>");
	}
}
