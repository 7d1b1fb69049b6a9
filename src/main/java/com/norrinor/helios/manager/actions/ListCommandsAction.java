/*
 * Asks for the command list in the constructor and stores the whole reply as one ManagerEvent.
 * After one dropped line, the response and action id lines come first, followed by every line up
 * to the first empty one. No Success check is made before reading, and logoff runs at the end.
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

public class ListCommandsAction extends ManagerSession {
	public int id = (int) (Math.random() * 100 + 1);
	public boolean success = false;
	public ArrayList events = new ArrayList();
	private PrintWriter pw = null;
	private BufferedReader br = null;

	public ListCommandsAction(String hostname, int port, String username,
			String secret) throws UnknownHostException, IOException,
			ManagerSessionException {
		super(hostname, port);
		pw = this.out;
		br = this.in;
		super.login(username, secret);
		pw.println("Action: ListCommands");
		pw.println("ActionID: " + id);
		pw.println("");
		String line = new String();
		StringBuffer buf = new StringBuffer();
		// The first reply line is discarded; the next two are taken as the response and the action
		// id.
		in.readLine();
		String response = in.readLine();
		String actionid = in.readLine();
		// Reading stops at the first empty line, which ends the reply block.
		while ((line = readLine()).length() > 0) {
			buf.append(line + "\n");
		}
		events.add(new ManagerEvent(response + "\n" + actionid + "\n" + buf.toString()));
		buf.delete(0, buf.length());
		success = true;
		super.logoff();
	}
}
