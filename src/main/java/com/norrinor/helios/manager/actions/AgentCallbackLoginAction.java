/*
 * The constructor logs in, sends one AgentCallbackLogin action for an agent and extension, and
 * logs off. A reply whose Response line does not end in Success logs off and throws
 * ManagerSessionException with the Message line.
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

public class AgentCallbackLoginAction extends ManagerSession {

	public int id = (int) (Math.random() * 100.0 + 1.0 );
	public boolean success = false;
	public ArrayList events = new ArrayList();
	
	private PrintWriter pw = null;
	private BufferedReader br = null;
	
	private static String headerValue( String value ){
		return value == null ? null : value.replaceAll("[\r\n]", "");
	}
	
	public AgentCallbackLoginAction( String hostname, int port, String username, String secret,
		String agent, String exten, String ... params) 
		throws UnknownHostException, IOException, ManagerSessionException
	{
		super( hostname, port);
		pw = out;
		br = in;
		super.login(username, secret);
		
		pw.println("Action: AgentCallbackLogin");
		pw.println("Agent: "+headerValue(agent));
		pw.println("Exten: "+headerValue(exten));
		pw.println("ActionID: "+id);

		// Optional headers are taken by position: params[0] is Context, params[1] AckCall and
		// params[2] WrapupTime, and any further values are ignored. Passing ("default", "true")
		// sends Context and AckCall but no WrapupTime.
		if ( params.length >= 1 )
			pw.println("Context: "+headerValue(params[0]));
		
		if ( params.length >= 2 )
			pw.println("AckCall: "+headerValue(params[1]));
		
		if ( params.length >= 3 )
			pw.println("WrapupTime: "+headerValue(params[2]));
		
		// The blank line ends the action block, and the inherited writer flushes on println, so
		// the block is sent at once.
		pw.println("");
		
		in.readLine();
		String response = in.readLine();
		String actionid = in.readLine();
		String message = in.readLine();
		if ( !response.endsWith("Success") ){
			new ManagerEvent( response +"\n"+message+"\n"+actionid );
			super.logoff();
			throw new ManagerSessionException( message );
		}
		events.add(new ManagerEvent( response +"\n"+message+"\n"+actionid ));
		// Reached only on success. A failure logs off before it throws.
		success = true;
		super.logoff();
	}

	
}
