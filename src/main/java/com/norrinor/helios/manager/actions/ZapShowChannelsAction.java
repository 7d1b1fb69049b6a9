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
 * The official Asterisk ZapShowChannels Action. 
 *
 */
public class ZapShowChannelsAction extends ManagerSession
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
    public ZapShowChannelsAction(String hostname, int port, String username, String secret)
    throws UnknownHostException, IOException, ManagerSessionException
    {
        super(hostname, port);
        pw = this.out;
        br = this.in;
        // Login runs on this same connection before the ZapShowChannels request is written.
        super.login(username, secret);            

        pw.println( "Action: ZapShowChannels" );
        pw.println( "ActionID: " + id );
        pw.println( "" );
        
		String line = new String();
		StringBuffer buf = new StringBuffer();

		// The reply head is read first: a leading line, Response, ActionID, Message and the
		// closing blank line. All later lines belong to channel blocks.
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
			line = readLine();
			// The completion line is emitted alone after the reply head. Anything buffered since
			// the last empty line is cleared without being emitted.
			if( line.contains("ZapShowChannelsComplete") )
			{ 
				events.add(new ManagerEvent(response+"\n"+actionid+"\n"+message+"\n"+line));
				buf.delete(0, buf.length());
				break;
			}
			else if( line.length() > 0) // handle partial sendage
				buf.append(line+"\n");
			else
			{
  				// Each empty line closes one channel block, which is emitted with the Response,
  				// ActionID and Message lines in front.
  				ManagerEvent o = new ManagerEvent(response+"\n"+actionid+"\n"+message+"\n"+buf.toString());
  				events.add(o);
				buf.delete(0, buf.length());
			}
		}
        success = true;
        super.logoff();
    }
}
