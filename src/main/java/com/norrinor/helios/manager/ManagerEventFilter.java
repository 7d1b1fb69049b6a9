package com.norrinor.helios.manager;

import java.util.ArrayList;

/**
 * Filter <i>ManagerEvent</i> by EventType.
 */
public class ManagerEventFilter {

	/**
	 * Entries are regular expressions matched against the whole event type. An empty list lets
	 * every event through.
	 */
	private ArrayList events = new ArrayList();
	
	/**
	 * Add an event to filter mask list
	 */
	public void addEventType( String Eventname ){ 
		events.add(Eventname);
	}
	
	/**
	 * 
	 * @return Current event mask list
	 */
	public ArrayList getEventList( ){
		return events;		
	}
	
}
