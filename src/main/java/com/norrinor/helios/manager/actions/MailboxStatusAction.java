/*
 * Sends a MailboxStatus request for one mailbox from the constructor and parses the reply in two
 * stages. First come four fixed lines: a dropped line, the response, the action id and a message.
 * If the response does not end in Success, the constructor logs off and throws
 * ManagerSessionException with the message. Otherwise it reads on to the first empty line and
 * stores everything as one ManagerEvent in events.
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

public class MailboxStatusAction extends ManagerSession {
	public int id = (int) (Math.random() * 100 + 1);
	public boolean success = false;
	public ArrayList events = new ArrayList();
	private PrintWriter pw = null;
	private BufferedReader br = null;

	/**
	 * Removes CR and LF so the mailbox value cannot add header lines or end the request early.
	 */
	private static String headerValue(String value) {
		return value == null ? null : value.replaceAll("[\r\n]", "");
	}

	public MailboxStatusAction(String hostname, int port, String username,
			String secret, String mailbox) throws UnknownHostException,
			IOException, ManagerSessionException {
		super(hostname, port);
		pw = this.out;
		br = this.in;
		super.login(username, secret);
		pw.println("Action: MailboxStatus");
		pw.println("Mailbox: " + headerValue(mailbox));
		pw.println("ActionID: " + id);
		pw.println("");
		String line = new String();
		StringBuffer buf = new StringBuffer();
		in.readLine();
		String response = in.readLine();
		String actionid = in.readLine();
		String message = in.readLine();

		// A failed reply is not read past its message line; the session is logged off before
		// throwing.
		if (!response.endsWith("Success")) {
			new ManagerEvent(response + "\n" + message + "\n" + actionid);
			super.logoff();
			throw new ManagerSessionException(message);
		}

		// The remaining reply lines are read up to the first empty line.
		while ((line = readLine()).length() > 0) {
			buf.append(line + "\n");
		}
		// The event text keeps the order response, action id, message, then the remaining lines.
		events.add(new ManagerEvent(response + "\n" + actionid + "\n" + message + "\n"
				+ buf.toString()));
		buf.delete(0, buf.length());
		success = true;
		super.logoff();
	}
}
