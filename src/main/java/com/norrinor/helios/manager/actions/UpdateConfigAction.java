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
 * The official Asterisk UpdateConfigAction. 
 *
 */
public class UpdateConfigAction extends ManagerSession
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
     * @param srcfile
     * @param dstfile
     * @param reload
     * @param action
     * @param cat
     * @param var
     * @param value
     * @param params
     * @throws UnknownHostException
     * @throws IOException
     * @throws ManagerSessionException
     */
    public UpdateConfigAction(String hostname, int port, String username, String secret,
    		final String srcfile,
    		final String dstfile,
    		final String reload,
    		final String action,
    		final String cat,
    		final String var,
    		final String value,
    		final String... params )
    throws UnknownHostException, IOException, ManagerSessionException
    {
        super(hostname, port);
        pw = this.out;
        br = this.in;
        // Login runs on this same connection before the UpdateConfig request is written.
        super.login(username, secret);            

        pw.println( "Action: UpdateConfig" );
        pw.println( "SrcFilename: " + headerValue(srcfile) );
        pw.println( "DstFilename: " + headerValue(dstfile) );
        pw.println( "Reload: " + headerValue(reload) );
        // The -000000 suffix ties these headers to one change, so Action, Cat, Var, Value and
        // Match must share it.
        pw.println( "Action-000000: " + headerValue(action) );
        pw.println( "Cat-000000: " + headerValue(cat) );
        pw.println( "Var-000000: " + headerValue(var) );
        pw.println( "Value-000000: " + headerValue(value) );
        // Only params[0] is sent. Any further varargs are ignored, and an empty params sends no
        // Match line.
        if( params.length >= 1 )  pw.println( "Match-000000: " + headerValue(params[0]) ); // Optional.
        pw.println( "Value: " + headerValue(value) );
        pw.println( "ActionID: " + id );
        pw.println( "" );
        
       	// Only three lines are read before branching. The Message line is read only on failure,
       	// and the closing blank line only on success.
       	String blank = br.readLine();
       	String response = br.readLine();
       	String actionid = br.readLine();
    	
	   	 if( response.endsWith("Success") )
	   	 {
	   		// The success event holds only Response and ActionID.
	   		events.add(new ManagerEvent(response+"\n"+actionid));
	   		blank = br.readLine();
	   	 }
	   	 else
	   	 {
	   		String message = br.readLine();
	   		 new ManagerEvent(response+"\n"+message+"\n"+actionid);
	   		 super.logoff();
	   		 // The exception carries the Message line.
	   		 throw new ManagerSessionException(message); 
	   	 }        
        success = true;
        super.logoff();
    }
}
