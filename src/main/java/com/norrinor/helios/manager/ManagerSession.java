package com.norrinor.helios.manager;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.regex.Pattern;

/**
 * Holds one TCP connection to the manager; subclasses write through out and read through in.
 */
public class ManagerSession {

	private Socket managersocket = null;
	protected PrintWriter out = null;
	protected BufferedReader in = null;
	
	public ManagerSession( String hostname, int port ) throws UnknownHostException, IOException{
		managersocket = new Socket( hostname , port );
		// Autoflush makes each println go out at once, so every header line is sent before the
		// reply is read.
		out = new PrintWriter(managersocket.getOutputStream(), true);
		in = new BufferedReader( new InputStreamReader( managersocket.getInputStream() ));		
	}
	
	public void login (String username, String secret) throws IOException, ManagerSessionException{
		
		// Discards the greeting line sent on connect, so the next reads get the login reply.
		in.readLine();
		out.println("Action: login");
		out.println("Username: "+headerValue(username));
		out.println("Secret: "+headerValue(secret));
		out.println("Events: on");
		out.println();
		
		String response = in.readLine();
		String message = in.readLine();
		// Compares without case, so "Response: Success" passes. A closed stream leaves response
		// null here.
		if ( !response.toLowerCase().endsWith("success")){
			  //throw exception with the message returned by the manager
			disconnect();
			throw new ManagerSessionException(message); 
		}
		
	}
	
	public void logoff() throws IOException, ManagerSessionException{
		// ActionID falls in 1..100.
		int id = (int) (Math.random() * 100.0 + 1.0 );

		out.println("Action: logoff");
		out.println("ActionID: "+id);
		out.println();
		
		String line = new String();
		// Returns only when the server closes the stream, then closes this end. A matching
		// ActionID line only prints.
		while ( ( line = in.readLine() ) != null ){
			if ( Pattern.matches("(?i)actionid: "+id, line )){
				System.out.println("Logged off");
			}
		}
		disconnect();
		
	}
	
	/**
	 * Reads a line of a reply that goes on; a stream that ends first is closed and throws.
	 */
	protected String readLine() throws IOException{
		String line = in.readLine();
		if ( line == null ){
			disconnect();
			throw new EOFException("Connection closed before the reply ended");
		}
		return line;
	}
	
	/**
	 * Removing CR and LF keeps a value from starting a new header line.
	 */
	private static String headerValue( String value ){
		return value == null ? null : value.replaceAll("[\r\n]", "");
	}
	
	public void disconnect() throws IOException{
		out.close();
		in.close();
		managersocket.close();
	}
	
	
}
