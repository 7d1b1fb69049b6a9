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
 * The official Asterisk UserEventAction. 
 *
 */
public class UserEventAction extends ManagerSession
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

	private static String headerValue( String value ){
		return value == null ? null : value.replaceAll("[\r\n]", "");
	}

    /**
     * The constructor; login, build, and run the action.
     * @param hostname
     * @param port
     * @param username
     * @param secret
     * @param userevent
     * @param params
     * @throws UnknownHostException
     * @throws IOException
     * @throws ManagerSessionException
     */	
    public UserEventAction(String hostname, int port, String username, String secret, final String userevent, final String... params)
    throws UnknownHostException, IOException, ManagerSessionException
    {
        super(hostname, port);
    		pw = this.out;
            br = this.in;
            // Login runs on this same connection before the UserEvent request is written.
            super.login(username, secret);            

            pw.println( "Action: UserEvent" );
            pw.println( "UserEvent: " + headerValue(userevent) );
            // Extra headers are numbered by position. For example, two params send Header0 and
            // Header1, and an empty params sends none.
            for( int i = 0; i < params.length; i++)
            	pw.println( "Header"+i+": " + headerValue(params[i]) );
            pw.println( "ActionID: " + id );
            pw.println( "" );
            
    		String line = new String();
    		StringBuffer buf = new StringBuffer();
    		
    		// One leading line is discarded before the reply block.
    		String blank = br.readLine();
       		       		
    		// Exactly one block is read. Non-empty lines accumulate, including Response and
    		// ActionID, and the first empty line emits the block and ends the loop.
    		while( true )
    		{
    			line = readLine();
    			if( line.length() > 0 )
    				buf.append(line+"\n");
    			else
    			{
    				ManagerEvent o = new ManagerEvent(buf.toString());
    				events.add(o);
    				buf.delete(0, buf.length());
    				line = null;
    				break;
    			}
    		}
            success = true;
            super.logoff();
    }
}
