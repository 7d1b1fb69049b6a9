/*
 * Parks a channel with one Park request naming two channels and an optional timeout. The
 * constructor reads a fixed five-line reply. A response ending in Success is stored as one
 * ManagerEvent in events; any other response logs off and throws ManagerSessionException with the
 * message line.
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

public class ParkAction extends ManagerSession {
	public int id = (int) (Math.random() * 100 + 1);
	public boolean success = false;
	public ArrayList events = new ArrayList();
	private PrintWriter pw = null;
	private BufferedReader br = null;

	/**
	 * Removes CR and LF so each channel or timeout stays within its own header line.
	 */
	private static String headerValue(String value) {
		return value == null ? null : value.replaceAll("[\r\n]", "");
	}

	public ParkAction(String hostname, int port, String username,
			String secret, String channel, String channel2, String... params)
			throws UnknownHostException, IOException, ManagerSessionException {
		super(hostname, port);
		pw = this.out;
		br = this.in;
		super.login(username, secret);
		pw.println("Action: Park");
		pw.println("Channel: " + headerValue(channel));
		pw.println("Channel2: " + headerValue(channel2));
		// A single optional value sets Timeout; any further params are ignored.
		if (params.length >= 1) {
			pw.println("Timeout: " + headerValue(params[0]));
		}
		pw.println("ActionID: " + id);
		pw.println("");
		// Five lines are read in every case: a leading line, the response, the action id, the
		// message and a trailing line.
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
