/*
 * The constructor logs in, runs one manager Command action and collects its output into a single
 * ManagerEvent, logging off before it returns or throws.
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

public class CommandAction extends ManagerSession {

	public int id = (int) (Math.random() * 100.0 + 1.0 );
	public boolean success = false;
	public ArrayList events = new ArrayList();
	
	private PrintWriter pw = null;
	private BufferedReader br = null;
	
	private static String headerValue( String value ){
		return value == null ? null : value.replaceAll("[\r\n]", "");
	}
	
	public CommandAction( String hostname, int port, String username, String secret,
			String command ) 
			throws UnknownHostException, IOException, ManagerSessionException
	{
		super( hostname, port);
		pw = out;
		br = in;
		super.login(username, secret);
		pw.println("Action: Command");
		pw.println("Command: "+headerValue(command));
		pw.println("ActionID: "+id);
		pw.println("");
		
		// After one discarded line, three fixed lines are read as Response, Privilege and ActionID
		// before any output.
		in.readLine();
		String response = in.readLine();
		String privilege = in.readLine();
		String actionid = in.readLine();
		Boolean commandover = false;
		String line = new String();
		StringBuffer buf = new StringBuffer();
		
		// A reply other than Follows has no output to read. Blank lines are output too; reading
		// goes on until a line contains "--END COMMAND--", which is not kept.
		while ( !commandover && response.endsWith("Follows") ){
			// The inherited readLine() never returns null: an ended stream closes the connection
			// and throws EOFException, so the null test never stops this loop.
			while ( ( line = readLine() ) != null ){
				if ( line.contains("--END COMMAND--") ){
					commandover = true;
					break;
				}else{
					buf.append( line + "\n" );
				}
			}
			
			// Only the newline after the last output line is dropped; with no output the buffer
			// stays empty.
			if ( buf.length() != 0 )
				buf.deleteCharAt(buf.length()-1);
		}
		

		// Success needs a response ending "Follows" and an ActionID line ending in this id.
		if ( !response.endsWith("Follows") ){
			new ManagerEvent( buf.toString() );
			super.logoff();
			throw new ManagerSessionException( 
					response +"\n"+ privilege +"\n"+ actionid +"\n"+ buf.toString() ); 
		}else if ( !actionid.endsWith( Integer.toString(id) ) ){
			new ManagerEvent( buf.toString() );
			super.logoff();
			throw new ManagerSessionException( 
					response +"\n"+ privilege +"\n"+ actionid +"\n"+ buf.toString() ); 
		}else{
			// Output lines are parsed as fields too. The first one with no colon ends the parse,
			// because ManagerEvent's failed split stops its reading loop and drops the rest.
			events.add(new ManagerEvent( 
					response +"\n"+ privilege +"\n"+ actionid +"\n"+ buf.toString() ));
		}
		success = true;
		super.logoff();
	}

	
}
