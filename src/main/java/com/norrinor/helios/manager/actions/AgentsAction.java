/*
 * Each agent block read after the reply header becomes one ManagerEvent in events, and the closing
 * AgentsComplete line becomes the last entry.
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
 * The constructor connects, logs in, lists agents and logs off. A failure reply throws.
 */
public class AgentsAction extends ManagerSession {

	public int id = (int) (Math.random() * 100.0 + 1.0 );
	public boolean success = false;
	public ArrayList events = new ArrayList();
	
	private PrintWriter pw = null;
	private BufferedReader br = null;
	
	public AgentsAction( String hostname, int port, String username, String secret ) 
		throws UnknownHostException, IOException, ManagerSessionException
	{
		super( hostname, port);
		pw = out;
		br = in;
		super.login(username, secret);
		
		pw.println("Action: agents");
		pw.println("ActionID: "+id);
		pw.println("");
		
		String line = new String();
		StringBuffer buf = new StringBuffer();
		// Five lines are read as a fixed header: a leading line, Response, ActionID, Message and
		// one more line.
		String blank = in.readLine();
		String response = in.readLine();
		String actionid = in.readLine();
		String message = in.readLine();
		blank = in.readLine();
		// A failure reply has no list to read; it throws with its message.
		if ( !response.endsWith("Success") ){
			super.logoff();
			throw new ManagerSessionException( message );
		}

		// The loop uses the inherited readLine(), which closes the connection and throws
		// EOFException if the stream ends before an AgentsComplete line.
		while ( true ){
			line = readLine();
			if ( line.contains("AgentsComplete") ){
				events.add(new ManagerEvent( line ));
				break;
			}else if ( line.length() > 0 ){
				buf.append( line+"\n" );
			}else if ( line.length() == 0 ){
				// A blank line flushes the buffered block with the Response, ActionID and Message
				// lines in front; two blank lines in a row still add an entry that holds only
				// those three lines.
				events.add(new ManagerEvent( response +"\n"+actionid+"\n"+message+"\n"+buf.toString() ));
				buf.delete(0, buf.length() );
			}
		}		
		buf.delete(0, buf.length() );
		success = true;
		super.logoff();
	}	
}
