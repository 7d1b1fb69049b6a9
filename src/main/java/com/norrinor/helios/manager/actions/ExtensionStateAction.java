/*
 * Sends one ExtensionState action, then reads a fixed five-line header and a state block that ends
 * at a blank line; header and block become one ManagerEvent in events.
 */
package com.norrinor.helios.manager.actions;

import com.norrinor.helios.manager.ManagerEvent;
import com.norrinor.helios.manager.ManagerSession;
import com.norrinor.helios.manager.ManagerSessionException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.UnknownHostException;
import java.util.ArrayList;

/**
 * The constructor connects, logs in, asks the state of one extension in one context and logs off.
 * A failure reply throws.
 */
public class ExtensionStateAction extends ManagerSession {

	public int id = (int) (Math.random() * 100.0 + 1.0 );
	public boolean success = false;
	public ArrayList events = new ArrayList();
	
	private PrintWriter pw = null;
	private BufferedReader br = null;
	
	private static String headerValue( String value ){
		return value == null ? null : value.replaceAll("[\r\n]", "");
	}
	
	public ExtensionStateAction( String hostname, int port, String username, String secret, String exten, String context ) 
		throws UnknownHostException, IOException, ManagerSessionException
	{
		super( hostname, port);
		pw = out;
		br = in;
		super.login(username, secret);
		
		pw.println("Action: ExtensionState");
		pw.println("Exten: "+headerValue(exten));
		pw.println("Context: "+headerValue(context));
		pw.println("ActionID: "+id);
		pw.println("");
		
		String line = new String();
		StringBuffer buf = new StringBuffer();
		
		// The first and fifth lines are read only to move past them. Response decides success, and
		// Message becomes the exception text on failure.
		String blank = in.readLine();
		String response = in.readLine();
		String actionid = in.readLine();
		String message = in.readLine();
		blank = in.readLine();
		// A failure reply has no state to read; it throws with its message.
		if ( !response.endsWith("Success") ){
			super.logoff();
			throw new ManagerSessionException( message );
		}
		
		
		// Each non-empty line is kept with a trailing newline; an ended stream makes readLine()
		// close the connection and throw EOFException instead of returning null.
		while ( ( line = readLine() ).length() > 0 ){
			buf.append( line+"\n" );
		}
		buf.toString();
		// Keys come out lowercased in read order; for example, a line "Status: 0" is read back
		// with getField("status").
		events.add(new ManagerEvent( response +"\n"+actionid+"\n"+message+"\n"+buf.toString() ));
		buf.delete(0, buf.length() );
		success = true;
		super.logoff();
	}

	
}
