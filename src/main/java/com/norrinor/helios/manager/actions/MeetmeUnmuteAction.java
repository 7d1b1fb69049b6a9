/*
 * Unmutes a conference member through one MeetmeUnmute request, built from the meetme and usernum
 * values and up to two optional positional values. The constructor reads exactly five reply lines.
 * A response ending in Success is kept as one ManagerEvent in events; any other logs off and
 * throws ManagerSessionException with the message line.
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

public class MeetmeUnmuteAction extends ManagerSession {
	public int id = (int) (Math.random() * 100 + 1);
	public boolean success = false;
	public ArrayList events = new ArrayList();
	private PrintWriter pw = null;
	private BufferedReader br = null;

	/**
	 * Removes CR and LF so a value cannot add header lines or the blank line that ends the
	 * request.
	 */
	private static String headerValue(String value) {
		return value == null ? null : value.replaceAll("[\r\n]", "");
	}

	public MeetmeUnmuteAction(String hostname, int port, String username,
			String secret, String meetme, String usernum, String... params)
			throws UnknownHostException, IOException, ManagerSessionException {
		super(hostname, port);
		pw = this.out;
		br = this.in;
		super.login(username, secret);
		pw.println("Action: MeetmeUnmute");
		pw.println("Meetme: " + headerValue(meetme));
		pw.println("Usernum: " + headerValue(usernum));
		// params[0] becomes Channel and params[1] Uniqueid, by position only; with no params
		// neither header is sent, and extra values are ignored.
		if (params.length >= 1) {
			pw.println("Channel: " + headerValue(params[0]));
		}
		if (params.length >= 2) {
			pw.println("Uniqueid: " + headerValue(params[1]));
		}
		pw.println("ActionID: " + id);
		pw.println("");
		// The reply is always read as five lines, success or not: a leading line, the response,
		// the action id, the message and a trailing line.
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
			// Stored text is response, message, action id, in that order.
			events.add(new ManagerEvent(response + "\n" + message + "\n" + actionid));
			success = true;
			super.logoff();
		}
	}
}
