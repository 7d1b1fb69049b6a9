/*
 * A DBPut reply is read as five header lines only, with no data block, and its Response, Message
 * and ActionID lines are kept as one ManagerEvent.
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
 * The constructor connects, logs in, sends DBPut for one family, key and value, and logs off.
 */
public class DbPutAction extends ManagerSession {

	public int id = (int) (Math.random() * 100.0 + 1.0 );
	public boolean success = false;
	public ArrayList events = new ArrayList();
	
	private PrintWriter pw = null;
	private BufferedReader br = null;
	
	private static String headerValue( String value ){
		return value == null ? null : value.replaceAll("[\r\n]", "");
	}
	
	public DbPutAction( String hostname, int port, String username, String secret, String family, String key, String value ) 
		throws UnknownHostException, IOException, ManagerSessionException
	{
		super( hostname, port);
		pw = out;
		br = in;
		super.login(username, secret);
		
		pw.println("Action: DBPut");
		pw.println("Family: "+headerValue(family));
		pw.println("Key: "+headerValue(key));
		// Each value has CR and LF removed by headerValue, so a value holding a line break is sent
		// as one line; "a\r\nb" is sent as "ab".
		pw.println("Value: "+headerValue(value));
		pw.println("ActionID: "+id);
		pw.println("");
		
		String blank = in.readLine();
		String response = in.readLine();
		String actionid = in.readLine();
		String message = in.readLine();
		blank = in.readLine();
		// Response must end in Success exactly. With any other ending the session logs off first
		// and then throws with the Message line.
		if ( !response.endsWith("Success") ){
			new ManagerEvent( response +"\n"+message+"\n"+actionid );
			super.logoff();
			throw new ManagerSessionException( message );
		}
		events.add(new ManagerEvent( response +"\n"+message+"\n"+actionid ));
		// success is set before logoff, which returns only once the manager closes the stream.
		success = true;
		super.logoff();
	}

	
}
