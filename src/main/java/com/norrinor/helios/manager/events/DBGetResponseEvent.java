/*
 * Carries a database lookup result as family, key and value strings and prints them after the
 * fixed name DBGetResponse as text or XML lines.
 */
package com.norrinor.helios.manager.events;

/**
 * @class DBGetResponseEvent
 * 
 * The value returned by a DBGet
 */
public class DBGetResponseEvent extends Event {

	private String family;
	private String key;
	/**
	 * Printed under the label Val; a value stored as null prints as the text null.
	 */
	private String val;

	public DBGetResponseEvent(String family, String key, String val,
			String eventname) {
		super(eventname);
		this.family = family;
		this.key = key;
		this.val = val;
	}

	public void printText() {
		System.out.println("Event: DBGetResponse");
		System.out.println("Family: "+family);
		System.out.println("Key: "+key);
		System.out.println("Val: "+val);
	}

	public void printXML() {
		System.out.println("<Event>DBGetResponse</Event>");
		System.out.println("<Family>"+family+"</Family>");
		System.out.println("<Key>"+key+"</Key>");
		System.out.println("<Val>"+val+"</Val>");
	}
}
