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
 * The official Asterisk ZapHangupAction. 
 *
 */
public class ZapHangupAction extends ManagerSession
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
     * @param zapchannel
     * @throws UnknownHostException
     * @throws IOException
     * @throws ManagerSessionException
     */	
    public ZapHangupAction(String hostname, int port, String username, String secret, final String zapchannel)
    throws UnknownHostException, IOException, ManagerSessionException
    {
        super(hostname, port);
        pw = this.out;
        br = this.in;
        // Login runs on this same connection before the ZapHangup request is written.
        super.login(username, secret);            

        pw.println( "Action: ZapHangup" );
        pw.println( "ZapChannel: " + headerValue(zapchannel) );
        pw.println( "ActionID: " + id );
        pw.println( "" );
        
    	// The reply is read as five fixed lines: a leading line, Response, ActionID, Message and
    	// the closing blank line.
    	String blank = br.readLine();
    	String response = br.readLine();
    	String actionid = br.readLine();
    	String message = br.readLine();
      	blank = br.readLine();
    		
	   	 // Only a Response ending in "Success" takes this branch. The event order is Response,
	   	 // Message, ActionID.
	   	 if( response.endsWith("Success") )
	   	 {
	   		 events.add(new ManagerEvent(response+"\n"+message+"\n"+actionid));
	   	 }
	   	 else
	   	 {
	   		 new ManagerEvent(response+"\n"+message+"\n"+actionid);
	   		 super.logoff();
	   		 // The exception carries the Message line.
	   		 throw new ManagerSessionException(message); 
	   	 }       
        success = true;
        super.logoff();
    }
}
