package com.norrinor.helios.manager;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 *  <i>ManagerSessionAction</i> object send command to asterisk manager
 *   requesting an raw response.
 */

public class ManagerSessionAction extends ManagerSession{
	
	public ManagerSessionAction( String hostname, int port ) throws UnknownHostException, IOException{
		super(hostname, port);
	}
	
	/**
	 * Gets a raw result from asterisk manager.
	 */
	public String sendCommand( String command ) throws IOException{

		// Discards one line first, the greeting on a fresh connection.
		in.readLine();
		out.println("Action: command");
		out.println("command: "+headerValue(command) );
		out.println();

		String line = new String();
		String buf = new String();
		
		// Keeps every line, each followed by "\n", through "--END COMMAND--". If the stream ends
		// first, returns what was read.
		while ( ( line = in.readLine() ) != null ){
			buf = buf + line + "\n";
			if ( line.matches("--END COMMAND--")){
				break;
			}
		}
		return buf;
	}
	
	private static String headerValue( String value ){
		return value == null ? null : value.replaceAll("[\r\n]", "");
	}
	
}
