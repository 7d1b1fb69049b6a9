/*
 * Lists parked calls from the constructor, turning each reply block into its own ManagerEvent.
 * First comes a five-line header, whose response must end in Success. Lines are then gathered
 * until an empty line closes a block and emits an event prefixed with the header's response,
 * action id and message. A line containing ParkedCallsComplete is stored as its own event and ends
 * the read.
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

public class ParkedCallsAction extends ManagerSession {
	public int id = (int) (Math.random() * 100 + 1);
	public boolean success = false;
	public ArrayList events = new ArrayList();
	private PrintWriter pw = null;
	private BufferedReader br = null;

	public ParkedCallsAction(String hostname, int port, String username,
			String secret) throws UnknownHostException, IOException,
			ManagerSessionException {
		super(hostname, port);
		pw = this.out;
		br = this.in;
		super.login(username, secret);
		pw.println("Action: ParkedCalls");
		pw.println("ActionID: " + id);
		pw.println("");
		String line = new String();
		StringBuffer buf = new StringBuffer();
		String blank = in.readLine();
		String response = in.readLine();
		String actionid = in.readLine();
		String message = in.readLine();
		blank = in.readLine();
		// A failure reply has no list to read; it throws with its message.
		if (!response.endsWith("Success")) {
			super.logoff();
			throw new ManagerSessionException(message);
		}

		// Two blocks followed by the completion line yield three events: one per block and one for
		// the completion line. An empty line with nothing gathered still yields an event holding
		// only the header text.
		while (true) {
			line = readLine();
			if (line.contains("ParkedCallsComplete")) {
				events.add(new ManagerEvent(line));
				break;
			} else if (line.length() > 0) {
				buf.append(line + "\n");
			} else {
				events.add(new ManagerEvent(response + "\n" + actionid + "\n" + message
						+ "\n" + buf.toString()));
				buf.delete(0, buf.length());
			}
		}
		// Lines gathered after the last empty line and before the completion line are dropped here
		// rather than stored.
		buf.delete(0, buf.length());
		success = true;
		super.logoff();
	}
}
