/*
 * Checks that the manager session answers by sending a Ping from the constructor. It reads a
 * four-line reply and logs off. A response ending in Success is stored as one ManagerEvent in
 * events; any other response throws ManagerSessionException.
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

public class PingAction extends ManagerSession {
	public int id = (int) (Math.random() * 100 + 1);
	public boolean success = false;
	public ArrayList events = new ArrayList();
	private PrintWriter pw = null;
	private BufferedReader br = null;

	public PingAction(String hostname, int port, String username, String secret)
			throws UnknownHostException, IOException, ManagerSessionException {
		super(hostname, port);
		pw = this.out;
		br = this.in;
		super.login(username, secret);
		pw.println("Action: Ping");
		pw.println("ActionID: " + id);
		pw.println("");
		// Only four lines are read: a leading line, the response, the action id and a trailing
		// line, with no message line.
		String blank = in.readLine();
		String response = in.readLine();
		String actionid = in.readLine();
		blank = in.readLine();

		if (!response.endsWith("Success")) {
			new ManagerEvent(response + "\n" + actionid);
			super.logoff();
			// With no message line, the response line itself becomes the exception text.
			throw new ManagerSessionException(response);
		} else {
			events.add(new ManagerEvent(response + "\n" + actionid));
			success = true;
			super.logoff();
		}
	}
}
