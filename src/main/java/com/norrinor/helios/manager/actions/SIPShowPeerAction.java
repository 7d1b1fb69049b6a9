/*
 * Shows one SIP peer's details by sending SIPShowPeer and gathering the reply into a single
 * ManagerEvent. The constructor reads a blank line, the response and the action id. On success, it
 * reads lines until the first empty one and wraps them with the response and action id. On
 * failure, it reads one more line as the message and throws ManagerSessionException with it. The
 * session is logged off on both paths.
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

public class SIPShowPeerAction extends ManagerSession {
  /**
   * The id is an int in 1..100.
   */
  public int id = ((int) ((Math.random() * 100) + 1));
  public boolean success = false;
  public ArrayList events = new ArrayList();
  private PrintWriter pw = null;
  private BufferedReader br = null;

  /**
   * Removes line breaks so the peer name fills only its own header line; null is returned
   * unchanged.
   */
  private static String headerValue(String value) {
    return value == null ? null : value.replaceAll("[\r\n]", "");
  }

  public SIPShowPeerAction(String hostname, int port, String username,
      String secret, String peer) throws UnknownHostException, IOException,
      ManagerSessionException {
    super(hostname, port);
    this.pw = this.out;
    this.br = this.in;
    super.login(username, secret);

    pw.println("Action: SIPShowPeer");
    pw.println("Peer: " + headerValue(peer));
    pw.println("ActionID: " + id);
    pw.println("");

    String line = new String();
    StringBuffer buf = new StringBuffer();
    // No message line is read before the branch; on failure it is read later.
    String blank = in.readLine();
    String response = in.readLine();
    String actionid = in.readLine();

    if (response.endsWith("Success")) {
      while (true) {
        line = readLine();
        // The first empty line ends the peer details, so any detail block containing a blank line
        // would be cut there.
        if (line.length() > 0) {
          buf.append(line + "\n");
        } else {
          @SuppressWarnings("unused")
          ManagerEvent event = new ManagerEvent(response + "\n" + actionid
              + "\n" + buf.toString());
          events.add(event);
          buf.delete(0, buf.length());
          success = true;
          super.logoff();
          break;
        }
      }
    } else {
      String message = in.readLine();
      @SuppressWarnings("unused")
      ManagerEvent event = new ManagerEvent(response + "\n" + message + "\n"
          + actionid);
      super.logoff();
      throw new ManagerSessionException(message);
    }
  }
}
