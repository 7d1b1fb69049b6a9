/*
 * Fetches queue status as a list of ManagerEvents. After a fixed five-line header, the constructor
 * reads lines until one contains "QueueStatusComplete". Non-empty lines collect in buf, and each
 * blank line turns the collected block into an event prefixed with the response, action id and
 * message lines. The completion line becomes the last event on its own, then success is set and
 * the session logged off.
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

public class QueueStatusAction extends ManagerSession {
  /**
   * Yields 1..100 after truncation.
   */
  public int id = ((int) ((Math.random() * 100) + 1));
  public boolean success = false;
  public ArrayList events = new ArrayList();
  private PrintWriter pw = null;
  private BufferedReader br = null;

  public QueueStatusAction(String hostname, int port, String username,
      String secret) throws UnknownHostException, IOException,
      ManagerSessionException {
    super(hostname, port);
    this.pw = this.out;
    this.br = this.in;
    super.login(username, secret);

    pw.println("Action: QueueStatus");
    pw.println("ActionID: " + id);
    pw.println("");

    String line = new String();
    StringBuffer buf = new StringBuffer();
    // Header lines are taken by position: blank, response, action id, message, blank.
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
    while (true) {
      line = readLine();
      // Any lines still buffered when the completion line arrives are cleared rather than stored.
      if (line.contains("QueueStatusComplete")) {
        @SuppressWarnings("unused")
        ManagerEvent event = new ManagerEvent(line);
        events.add(event);
        buf.delete(0, buf.length());
        success = true;
        super.logoff();
        break;
      } else if (line.length() > 0) {
        buf.append(line + "\n");
      } else {
        // A blank line closes one entry; buf is emptied so the next entry starts fresh.
        @SuppressWarnings("unused")
        ManagerEvent event = new ManagerEvent(response + "\n" + actionid
            + "\n" + message + "\n" + buf.toString());
        events.add(event);
        buf.delete(0, buf.length());
      }
    }
  }
}
