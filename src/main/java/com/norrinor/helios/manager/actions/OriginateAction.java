/*
 * Starts an outgoing call with one Originate request, in one of two modes chosen by extorapp. In
 * "ext" mode params begin with extension, context and priority; in "app" mode they begin with
 * application and data. In both modes the following values map in order to Timeout, Callerid,
 * Variable, Account and Async. The constructor then reads a fixed five-line reply and prints the
 * resulting event's XML. It either stores the event in events or throws ManagerSessionException
 * with the message line, logging off either way.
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

public class OriginateAction extends ManagerSession {
	public int id = (int) (Math.random() * 100 + 1);
	public boolean success = false;
	public ArrayList events = new ArrayList();
	private PrintWriter pw = null;
	private BufferedReader br = null;

	/**
	 * Removes CR and LF so a value cannot add header lines or end the request early.
	 */
	private static String headerValue(String value) {
		return value == null ? null : value.replaceAll("[\r\n]", "");
	}

	public OriginateAction(String hostname, int port, String username,
			String secret, String channel, String extorapp, String... params)
			throws UnknownHostException, IOException, ManagerSessionException {
		super(hostname, port);
		pw = this.out;
		br = this.in;
		super.login(username, secret);
		// The mode match is exact and case-sensitive, so "EXT" falls to the final branch; login
		// has already happened by then, which is why that branch logs off.
		if (extorapp.equals("ext")) {
			pw.println("Action: Originate");
			pw.println("Channel: " + headerValue(channel));
			// Extension mode needs at least three params; with fewer, these index reads throw
			// ArrayIndexOutOfBoundsException before the request is finished.
			pw.println("Exten: " + headerValue(params[0]));
			pw.println("Context: " + headerValue(params[1]));
			pw.println("Priority: " + headerValue(params[2]));
			System.out.println("" + params.length);
			// Optional headers start at index 3 here; five params, for example, add Timeout from
			// params[3] and Callerid from params[4].
			if (params.length >= 4) {
				pw.println("Timeout: " + headerValue(params[3]));
			}
			if (params.length >= 5) {
				pw.println("Callerid: " + headerValue(params[4]));
			}
			if (params.length >= 6) {
				pw.println("Variable: " + headerValue(params[5]));
			}
			if (params.length >= 7) {
				pw.println("Account: " + headerValue(params[6]));
			}
			if (params.length >= 8) {
				pw.println("Async: " + headerValue(params[7]));
			}
			pw.println("ActionID: " + id);
			pw.println("");
		} else if (extorapp.equals("app")) {
			pw.println("Action: Originate");
			pw.println("Channel: " + headerValue(channel));
			// Application mode needs at least two params, and its optional headers start one index
			// earlier than in extension mode, so params[2] is the timeout.
			pw.println("Application: " + headerValue(params[0]));
			pw.println("Data: " + headerValue(params[1]));
			if (params.length >= 3) {
				pw.println("Timeout: " + headerValue(params[2]));
			}
			if (params.length >= 4) {
				pw.println("Callerid: " + headerValue(params[3]));
			}
			if (params.length >= 5) {
				pw.println("Variable: " + headerValue(params[4]));
			}
			if (params.length >= 6) {
				pw.println("Account: " + headerValue(params[5]));
			}
			if (params.length >= 7) {
				pw.println("Async: " + headerValue(params[6]));
			}
			pw.println("ActionID: " + id);
			pw.println("");
		} else {
			// Any other mode sends nothing, so there is no reply to wait for.
			super.logoff();
			throw new ManagerSessionException("Unknown originate mode: " + extorapp);
		}
		// Both modes share this reply handling: five lines are read regardless of the outcome.
		String blank = in.readLine();
		String response = in.readLine();
		String actionid = in.readLine();
		String message = in.readLine();
		blank = in.readLine();

		// Both branches build the same event text and print its XML; only the Success branch keeps
		// the event in events.
		if (!response.endsWith("Success")) {
			ManagerEvent event = new ManagerEvent(response + "\n" + message
					+ "\n" + actionid);
			System.out.println(event.getXML());
			super.logoff();
			throw new ManagerSessionException(message);
		} else {
			ManagerEvent event = new ManagerEvent(response + "\n" + message
					+ "\n" + actionid);
			events.add(event);
			System.out.println(event.getXML());
			success = true;
			super.logoff();
		}
	}
}
