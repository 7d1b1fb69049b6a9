package com.norrinor.helios.manager.events;

/**
 * @class AgentsEvent
 * 
 * This event does not supposedly correspond to any action but rather
 * it is a more detailed info on the info returned by an action (i.e. "Agents").
 */
public class AgentsEvent extends Event {

	/**
	 * All values, including loggedintime and status, stay raw strings, and nothing here parses or
	 * checks them.
	 */
	private String agent;
	private String loggedinchan;
	private String loggedintime;
	private String name;
	private String status;
	private String talkingto;

	/**
	 * eventname goes only to Event. Both print methods always label this event Agents.
	 */
	public AgentsEvent(String agent, String loggedinchan, String loggedintime,
			String name, String status, String talkingto, String eventname) {
		super(eventname);
		this.agent = agent;
		this.loggedinchan = loggedinchan;
		this.loggedintime = loggedintime;
		this.name = name;
		this.status = status;
		this.talkingto = talkingto;
	}

	/**
	 * Prints the six fields in constructor order. Null values print as the text null.
	 */
	public void printText() {
		System.out.println("Event: Agents");
		System.out.println("Agent: "+agent);
		System.out.println("Loggedinchan: "+loggedinchan);
		System.out.println("Loggedintime: "+loggedintime);
		System.out.println("Name: "+name);
		System.out.println("Status: "+status);
		System.out.println("Talkingto: "+talkingto);
	}

	public void printXML() {
		System.out.println("<Event>Agents</Event>");
		System.out.println("<Agent>"+agent+"</Agent>");
		System.out.println("<Loggedinchan>"+loggedinchan+"</Loggedinchan>");
		System.out.println("<Loggedintime>"+loggedintime+"</Loggedintime>");
		System.out.println("<Name>"+name+"</Name>");
		System.out.println("<Status>"+status+"</Status>");
		System.out.println("<Talkingto>"+talkingto+"</Talkingto>");
	}
}
