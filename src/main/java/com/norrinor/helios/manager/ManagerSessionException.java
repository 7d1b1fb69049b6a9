/*
 * Checked exception carrying reply text when a login or action fails.
 */
package com.norrinor.helios.manager;

public class ManagerSessionException extends Exception {
	public ManagerSessionException( String message ){
		super( message );
	}
}
