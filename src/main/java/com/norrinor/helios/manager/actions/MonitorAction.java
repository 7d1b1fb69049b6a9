/*
 * Starts recording a channel with one Monitor request. The request takes up to three optional
 * positional values for file name, format and mix. The constructor reads a fixed five-line reply.
 * It either stores the reply as one ManagerEvent in events or logs off and throws
 * ManagerSessionException with the message line.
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

public class MonitorAction extends ManagerSession {
	public int id = (int) (Math.random() * 100 + 1);
	public boolean success = false;
	public ArrayList events = new ArrayList();
	private PrintWriter pw = null;
	private BufferedReader br = null;

	/**
	 * Removes CR and LF so each value stays on one header line.
	 */
	private static String headerValue(String value) {
		return value == null ? null : value.replaceAll("[\r\n]", "");
	}

	public MonitorAction(String hostname, int port, String username,
			String secret, String channel, String... params)
			throws UnknownHostException, IOException, ManagerSessionException {
		super(hostname, port);
		pw = this.out;
		br = this.in;
		super.login(username, secret);
		pw.println("Action: Monitor");
		pw.println("Channel: " + headerValue(channel));
		// params are positional: File, Format, Mix. Passing ("f", "w") sends File and Format only;
		// sending Mix needs the two values before it, and a fourth value is ignored.
		if (params.length >= 1) {
			pw.println("File: " + headerValue(params[0]));
		}
		if (params.length >= 2) {
			pw.println("Format: " + headerValue(params[1]));
		}
		if (params.length >= 3) {
			pw.println("Mix: " + headerValue(params[2]));
		}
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
