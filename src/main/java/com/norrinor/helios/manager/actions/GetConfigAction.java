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
 * The constructor connects, logs in, requests one config file, and logs off.
 */
public class GetConfigAction extends ManagerSession {

	public int id = (int) (Math.random() * 100.0 + 1.0 );
	public boolean success = false;
	public ArrayList events = new ArrayList();
	
	private PrintWriter pw = null;
	private BufferedReader br = null;
	
	private static String headerValue( String value ){
		return value == null ? null : value.replaceAll("[\r\n]", "");
	}
	
	public GetConfigAction( String hostname, int port, String username, String secret, String filename ) 
		throws UnknownHostException, IOException, ManagerSessionException
	{
		super( hostname, port);
		pw = out;
		br = in;
		super.login(username, secret);
		pw.println("Action: GetConfig");
		pw.println("Filename: "+headerValue(filename));
		pw.println("ActionID: "+id);
		pw.println("");
		
		String line = new String();
		StringBuffer buf = new StringBuffer();
		in.readLine();
		
		// After one skipped line come response and ActionID. What follows depends on the outcome.
		String response = in.readLine();
		String actionid = in.readLine();
		
		// On success the config lines follow, up to the next blank line. On failure the next line
		// is the message, and the session logs off before the throw.
		if ( response.endsWith("Success") ){
			while ( ( line = readLine() ).length() > 0 ){
				buf.append( line+"\n" );
			}
			events.add(new ManagerEvent( response +"\n"+actionid+"\n"+
					buf.toString() ));
			buf.delete(0, buf.length() );
			success = true;
			super.logoff();
		}else{
			String message = in.readLine();
			new ManagerEvent( response+"\n"+message+"\n"+actionid );
			super.logoff();
			throw new ManagerSessionException( message );
		}
	}

	
}
