/*
 * The reply is split into a fixed header and a result block, and both are joined into one
 * ManagerEvent in events. success is set only after the block has been read.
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
 * The constructor connects, logs in, sends DBGet for one family and key, and logs off. A failure
 * reply throws.
 */
public class DbGetAction extends ManagerSession {

	/**
	 * ActionID sent with the request, from 1 to 100 inclusive.
	 */
	public int id = (int) (Math.random() * 100.0 + 1.0 );
	public boolean success = false;
	public ArrayList events = new ArrayList();
	
	private PrintWriter pw = null;
	private BufferedReader br = null;
	
	private static String headerValue( String value ){
		return value == null ? null : value.replaceAll("[\r\n]", "");
	}
	
	public DbGetAction( String hostname, int port, String username, String secret, String family, String key ) 
		throws UnknownHostException, IOException, ManagerSessionException
	{
		super( hostname, port);
		pw = out;
		br = in;
		super.login(username, secret);
		
		pw.println("Action: DBGet");
		pw.println("Family: "+headerValue(family));
		pw.println("Key: "+headerValue(key));
		pw.println("ActionID: "+id);
		pw.println("");
		
		String line = new String();
		StringBuffer buf = new StringBuffer();
		
		// Five header lines are read in order: a leading line, Response, ActionID, Message and a
		// separator. Nothing in them is checked beyond Response ending in Success.
		String blank = in.readLine();
		String response = in.readLine();
		String actionid = in.readLine();
		String message = in.readLine();
		blank = in.readLine();
		// A failure reply has no result to read; it throws with its message.
		if ( !response.endsWith("Success") ){
			super.logoff();
			throw new ManagerSessionException( message );
		}
		
		
		// The result block ends at the first empty line; the inherited readLine() closes the
		// connection and throws EOFException if the stream ends first.
		while ( ( line = readLine() ).length() > 0 ){
			buf.append( line+"\n" );
		}
		events.add(new ManagerEvent( response +"\n"+actionid+"\n"+message+"\n"+buf.toString() ));
		buf.delete(0, buf.length() );
		success = true;
		super.logoff();
	}

	
}
