/*
 * Requests the IAX peer listing and reshapes its fixed-width text rows into numbered name/value
 * lines, gathered into one ManagerEvent. The constructor logs in and sends the action. It skips
 * one reply line, keeps the next as the action id, then reads rows until an empty line or a line
 * containing "iax2 peers". No response check is made before the rows are parsed.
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

public class IAXpeersAction extends ManagerSession {
	public int id = (int) (Math.random() * 100 + 1);
	public boolean success = false;
	public ArrayList events = new ArrayList();
	private PrintWriter pw = null;
	private BufferedReader br = null;

	public IAXpeersAction(String hostname, int port, String username,
			String secret) throws UnknownHostException, IOException,
			ManagerSessionException {
		super(hostname, port);
		pw = this.out;
		br = this.in;
		super.login(username, secret);
		pw.println("Action: IAXpeers");
		pw.println("ActionID: " + id);
		pw.println("");
		String line = new String();
		StringBuffer buf = new StringBuffer();
		// The reply's first line is ignored; the second is kept as the action id, with no Success
		// check.
		in.readLine();
		String actionid = in.readLine();
		int index = 0;

		String iaxname;
		String iaxhost;
		String iaxsd;
		String iaxmask;
		String iaxport;
		String iaxstatus;

		while ((line = readLine()).length() > 0) {
			// This line stops the scan and is not recorded.
			if (line.contains("iax2 peers")) {
				break;
			}
			// The first row read (index 0) is skipped; data rows are numbered from 1, so the first
			// one becomes Username1, Host1 and so on.
			if (index >= 1) {
				// Fields are cut at fixed offsets: name 0-15, host 17-32, SD 33-36, mask 38-53,
				// port 55-60, status 69-80. Each data row must therefore be at least 80
				// characters, or substring throws StringIndexOutOfBoundsException.
				iaxname = "Username" + index + ": " + line.substring(0, 15)
						+ "\n";
				iaxhost = "Host" + index + ": " + line.substring(17, 32) + "\n";
				iaxsd = "SD" + index + ": " + line.substring(33, 36) + "\n";
				iaxmask = "Mask" + index + ": " + line.substring(38, 53) + "\n";
				iaxport = "Port" + index + ": " + line.substring(55, 60) + "\n";
				iaxstatus = "Status" + index + ": " + line.substring(69, 80)
						+ "\n";

				buf.append(iaxname + iaxhost + iaxsd + iaxmask + iaxport
						+ iaxstatus);
			}
			index++;
		}
		// The assembled rows and the event's XML are printed to standard output as well as stored.
		System.out.println(buf.toString());
		ManagerEvent event = new ManagerEvent(actionid + "\n" + buf.toString());
		events.add(event);
		buf.delete(0, buf.length());
		System.out.println(event.getXML());
		success = true;
		super.logoff();
	}
}
