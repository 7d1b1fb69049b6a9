/*
 * Pauses recording on one channel with a PauseMonitor request sent from the constructor. The reply
 * is read as five fixed lines. A response ending in Success becomes one ManagerEvent in events;
 * any other response logs off and throws ManagerSessionException with the message line.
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

public class PauseMonitorAction extends ManagerSession {
	public int id = (int) (Math.random() * 100 + 1);
	public boolean success = false;
	public ArrayList events = new ArrayList();
	private PrintWriter pw = null;
	private BufferedReader br = null;

	/**
	 * Removes CR and LF so the channel value stays on one header line.
	 */
	private static String headerValue(String value) {
		return value == null ? null : value.replaceAll("[\r\n]", "");
	}

	public PauseMonitorAction(String hostname, int port, String username,
			String secret, String channel) throws UnknownHostException,
			IOException, ManagerSessionException {
		super(hostname, port);
		pw = this.out;
		br = this.in;
		super.login(username, secret);
		pw.println("Action: PauseMonitor");
		pw.println("Channel: " + headerValue(channel));
		pw.println("ActionID: " + id);
		pw.println("");
		// Five lines are read whatever the outcome: a leading line, the response, the action id,
		// the message and a trailing line.
		String blank = in.readLine();
		String response = in.readLine();
		String actionid = in.readLine();
		String message = in.readLine();
		blank = in.readLine();

		if (!response.endsWith("Success")) {
			new ManagerEvent(response + "\n" + message + "\n" + actionid);
			super.logoff();
			throw new ManagerSessionException(message);
		} else {
			// The event text orders the lines as response, message, action id.
			events.add(new ManagerEvent(response + "\n" + message + "\n" + actionid));
			success = true;
			super.logoff();
		}
	}
}
