package com.norrinor.helios.manager;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.swing.event.EventListenerList;

/**
 *  <i>ManagerSessionEvent</i> object wait on asterisk manager pipeline for incoming <i>ManagerEvent</i>
 *   and broadcasts those <i>ManagerEvent</i> to the registered <i>ManagerEventListeners<i> for this object.
 *  This object also allows an <i>ManagerEventFilter</i> to dispatch <i>ManagerEvent</i> filtered by a specified
 *   event type.
 */
public class ManagerSessionEvent extends ManagerSession{
	
	/**
	 * EventListenerList stores (class, listener) pairs, so the dispatch loops step by 2 and cast
	 * the odd slots.
	 */
	protected EventListenerList listenerlist = new EventListenerList();
	private ManagerEventFilter eventfilter = null;
	
	public ManagerSessionEvent(String hostname, int port) throws IOException, UnknownHostException {
		super(hostname, port);
	}

        /**
         * Adds an Asterisk Manager Event Listener {@link ManagerEventListener}. Registered listeners will be notified
         * of every dispatched event from the AMI
         * @param listener The custom Asterisk Manager Event Listener
         */
	public void addListener(ManagerEventListener listener) {
		listenerlist.add(ManagerEventListener.class,listener);
	}

        /**
         * Removes a previously registered Asterisk Manager Event Listener {@link ManagerEventListener}
         * Once removed it won't be notified anymore
         * @param listener The registered Asterisk Manager Event Listener
         */	
        public void remListener(ManagerEventListener listener){
		listenerlist.remove(ManagerEventListener.class,listener);
	}
	
        /**
         * Setup event filter. Once an event filter is activate it will dispatch only the event included in the filter.
         * Any other event from the manager will be ignored and couldn't be sent to any {@link ManagerEventListener}
         * @param filter Event Filter
         */
	public void setEventFilter( ManagerEventFilter filter ){
		eventfilter = filter;
	}
	
	/**
	 * Removes Events Filter. Without a filter this object will listen all events coming from the pipelining.
	 */
        public void delEventFilter(){
		eventfilter = null;
	}
	
	
	/**
	 *  Wait on pipelining for any event and notifies this event to all ManagerEventsListener attach to this instance.
	 */
	public void waitEvents() throws IOException{
		
		String line = new String();
		StringBuffer buf = new StringBuffer();
	
		// Runs until the server closes the stream. Listeners are called on this thread, so a slow
		// onEvent delays reading the next block.
		while ( true ){
			buf.delete(0, buf.length() );	
			// One event block is the lines up to a blank line or end of stream.
			while ( ( line = in.readLine() ) != null && line.length() != 0 ){
				buf.append( line + "\n" );
			}
			
			// connection closed and nothing left to dispatch
			if ( buf.length() == 0 && line == null ){
				return;
			}
			
			// Consecutive blank lines give an empty block, which is skipped. A last block cut off
			// by end of stream is still dispatched, and the next pass returns.
			if ( buf.length() != 0 ){ 
				// Removes the newline after the block's last line.
				buf.deleteCharAt(buf.length() -1);
				ManagerEvent event = new ManagerEvent( buf.toString() );
				ArrayList evtlist = null;
				if ( eventfilter != null ) 
					evtlist = eventfilter.getEventList();
				
				// A filter with an empty list behaves like no filter.
				if ( eventfilter == null ||  evtlist.size() == 0 ){
					Object[] listeners = listenerlist.getListenerList();
					for ( int i = 0; i < listeners.length ; i+=2 ){
						if ( listeners[i] == ManagerEventListener.class ){
							((ManagerEventListener)listeners[i+1]).onEvent( event );
						}
						
					}
				}else{
					boolean matched = false;
					for ( int i = 0; i < evtlist.size() ; i++ ){
						String evtname = (String) evtlist.get(i);
						// Each entry must match the whole type, so "Agent.*" passes "Agentlogin"
						// and "Hangup" passes only "Hangup". Blocks with no Event field match
						// nothing.
						if ( event.getEventType() != null && Pattern.matches( evtname , event.getEventType() ) ){
							matched = true;
						}
					}
					
					// Listeners get the event once, even if several entries match.
					if ( matched ){
						Object[] listeners = listenerlist.getListenerList();
						for ( int i = 0; i < listeners.length ; i+=2 ){
							if ( listeners[i] == ManagerEventListener.class ){
								((ManagerEventListener)listeners[i+1]).onEvent( event );
							}
						}
					}	
				}
			}
		}
	}
}
