package com.norrinor.helios.manager;

import java.util.EventListener;

/**
 *  Specifies a listener for any <i>ManagerEvent<i> received while associated <i>ManagerSessionEvent</i>
 *   is waiting or trying to listen on the asterisk pipelining.
 */
public interface ManagerEventListener extends EventListener {

	/**
	 * Called when <i>ManagerEvent</i> is received.
	 * 
	 * Once the listener is registered with its <i>ManagerSessionEvent</i>, the ManagerSessionEvent.waitEvents() method
	 * will consume the pipelining and forward it to all listeners attached.
	 */
	void onEvent(ManagerEvent event);
	
}
