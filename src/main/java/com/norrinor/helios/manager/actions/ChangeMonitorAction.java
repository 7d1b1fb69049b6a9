/*
 * The constructor logs in, sends one ChangeMonitor action naming a channel and a file, and logs
 * off. A reply whose Response line does not end in Success throws ManagerSessionException with the
 * Message line.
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

public class ChangeMonitorAction extends ManagerSession {

	public int id = (int) (Math.random() * 100.0 + 1.0 );
	public boolean success = false;
	public ArrayList events = new ArrayList();
	
	private PrintWriter pw = null;
	private BufferedReader br = null;
	
	private static String headerValue( String value ){
		return value == null ? null : value.replaceAll("[\r\n]", "");
	}
	
	public ChangeMonitorAction( String hostname, int port, String username, String secret,
								String channel, String file ) 
		throws UnknownHostException, IOException, ManagerSessionException
	{
		super( hostname, port);
		pw = out;
		br = in;
		super.login(username, secret);
		
		pw.println("Action: ChangeMonitor");
		pw.println("Channel: "+headerValue(channel));
		pw.println("File: "+headerValue(file));
		pw.println("ActionID: "+id);
		pw.println("");
		
		// After one discarded line, the reply is read as Response, ActionID and Message. The check
		// is case-sensitive, so "Response: success" counts as a failure.
		in.readLine();
		String response = in.readLine();
		String actionid = in.readLine();
		String message = in.readLine();
		if ( !response.endsWith("Success") ){
			new ManagerEvent( response +"\n"+message+"\n"+actionid );
			super.logoff();
			throw new ManagerSessionException( message );
		}
		// Lines are joined as Response, Message, ActionID. ManagerEvent splits each line at its
		// first colon, so "Response: Success" becomes the field response with the value Success.
		events.add(new ManagerEvent( response +"\n"+message+"\n"+actionid ));
		// Logs off here on success. A failure logs off before it throws.
		success = true;
		super.logoff();
	}

	
}
