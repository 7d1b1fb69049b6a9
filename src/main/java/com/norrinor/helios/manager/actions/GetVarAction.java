/*
 * Runs one GetVar request over a new manager session, all inside the constructor: it logs in,
 * writes the header lines, reads the reply and logs off. If the response line ends in Success, the
 * lines after it, up to the first empty one, are collected into one ManagerEvent in events. Any
 * other response throws ManagerSessionException carrying the reply's message line.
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

public class GetVarAction extends ManagerSession {
	/**
	 * Random ActionID from 1 to 100.
	 */
	public int id = (int) (Math.random() * 100 + 1);
	/**
	 * True on every instance the constructor returns, because each failure path throws instead of
	 * returning.
	 */
	public boolean success = false;
	public ArrayList events = new ArrayList();
	private PrintWriter pw = null;
	private BufferedReader br = null;

	/**
	 * Strips CR and LF so a value stays on its own header line and cannot end the request early;
	 * "a\r\nb" becomes "ab", and null passes through and prints as "null".
	 */
	private static String headerValue(String value) {
		return value == null ? null : value.replaceAll("[\r\n]", "");
	}

	public GetVarAction(String hostname, int port, String username,
			String secret, String channel, String variable)
			throws UnknownHostException, IOException, ManagerSessionException {
		super(hostname, port);
		pw = this.out;
		br = this.in;
		super.login(username, secret);
		pw.println("Action: GetVar");
		// An empty channel leaves the Channel header out; channel must not be null, since equals
		// is called on it.
		if (!channel.equals("")) {
			pw.println("Channel: " + headerValue(channel));
		}
		pw.println("Variable: " + headerValue(variable));
		pw.println("ActionID: " + id);
		pw.println("");
		String line = new String();
		StringBuffer buf = new StringBuffer();
		// The first reply line is read and dropped; the response is taken from the second.
		in.readLine();
		String response = in.readLine();

		// Any response ending in Success, such as "Response: Success", takes this branch.
		if (response.endsWith("Success")) {
			while ((line = readLine()).length() > 0) {
				buf.append(line + "\n");
			}
			events.add(new ManagerEvent(response + "\n" + buf.toString()));
			buf.delete(0, buf.length());
			success = true;
			super.logoff();
		} else {
			// On failure, the line after the response is read as the action id and the next as the
			// message, which becomes the exception text.
			String actionid = in.readLine();
			String message = in.readLine();
			new ManagerEvent(response + "\n" + message + "\n" + actionid);
			super.logoff();
			throw new ManagerSessionException(message);
		}
	}
}
