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
 * The official Asterisk StatusAction. 
 *
 */
public class StatusAction extends ManagerSession
{
    /* Common members for all Action Classes */
	/**
	 * A handy way to send Actions without messing with ActionID's.
	 */
	public int id = (int)((Math.random() * 100) + 1);
	
	/**
	 * Lets you parse Responses without messing with Success and Error messages.
	 */
	public boolean success = false;
	public ArrayList events = new ArrayList();
	
	private PrintWriter pw = null;
	private BufferedReader br = null;

    /**
     * The constructor; login, build, and run the action.
     * @param hostname
     * @param port
     * @param username
     * @param secret
     * @throws UnknownHostException
     * @throws IOException
     * @throws ManagerSessionException
     */	
    public StatusAction(String hostname, int port, String username, String secret)
    throws UnknownHostException, IOException, ManagerSessionException
    {
        // The superclass connects first; out and in exist only after this call, so pw and br are
        // aliased here rather than at their declarations.
        super(hostname, port);
    		pw = this.out;
            br = this.in;
            // Login runs on this same connection before any action line is written.
            super.login(username, secret);            

            pw.println( "Action: Status" );
            // id falls in 1..100.
            pw.println( "ActionID: " + id );
            pw.println( "" );
            
    		/* 
    		 * Raw lines come back from the BufferedReader one by one.
    		 * Each line is appended to a StringBuffer; a blank line ends one block,
    		 * which is then fired off as a ManagerEvent.
    		 */

    		String line = new String();
    		StringBuffer buf = new StringBuffer();
    		
    		// The reply head is read in a fixed order: a leading line, Response, ActionID,
    		// Message, then the blank line that closes the head.
    		String blank = br.readLine();
       		String response = br.readLine();
       		String actionid = br.readLine();
       		String message = br.readLine();
       		blank = br.readLine();
       		// A failure reply has no list to read; it throws with its message.
       		if( !response.endsWith("Success") )
       		{
       			super.logoff();
       			throw new ManagerSessionException(message);
       		}
       		       		
    		while( true )
    		{
    			line = readLine();  // Grab a line.
    			// The StatusComplete block is emitted without the saved reply head, unlike the
    			// per-channel blocks below.
    			if( line.contains("StatusComplete") )
    			{    
    				buf.append(line+"\n"); // We have the last log message.  Seal up StringBuffer.
    				ManagerEvent o = new ManagerEvent(buf.toString()); //fire off last event.
    				events.add(o);
    				buf.delete(0, buf.length()); //clean up buffer.
    				break; // Bail.
    			}
    			else if( line.length() > 0) // handle partial sendage
    				buf.append(line+"\n");  // Accumulate another variable.
    			else
    			{ // End of each variable; line has no length.
      				// An empty line closes one channel block; it is emitted with the Response,
      				// ActionID and Message lines in front.
      				ManagerEvent o = new ManagerEvent(response+"\n"+actionid+"\n"+message+"\n"+buf.toString());
      				events.add(o);
    				buf.delete(0, buf.length()); // Reset the buffer for the next block.
    			}
    		}
            success = true;
            super.logoff();
    }
}
