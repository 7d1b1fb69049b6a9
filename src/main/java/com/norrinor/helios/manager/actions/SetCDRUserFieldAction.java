/*
 * Sets the CDR user field of a channel with one SetCDRUserField request, sent by the constructor
 * between login and logoff. params[0], if given, is sent as Append; other params are ignored. The
 * reply is read as five fixed lines. A response ending in "Success" stores one ManagerEvent and
 * sets success; otherwise ManagerSessionException carries the message line.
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

public class SetCDRUserFieldAction extends ManagerSession {
  /**
   * Math.random() * 100 + 1 is truncated into 1..100.
   */
  public int id = ((int) ((Math.random() * 100) + 1));
  public boolean success = false;
  public ArrayList events = new ArrayList();
  private PrintWriter pw = null;
  private BufferedReader br = null;

  /**
   * CR and LF are stripped so each value stays one header line; null becomes the text "null" when
   * printed.
   */
  private static String headerValue(String value) {
    return value == null ? null : value.replaceAll("[\r\n]", "");
  }

  public SetCDRUserFieldAction(String hostname, int port, String username,
      String secret, String userfield, String channel, String... params)
      throws UnknownHostException, IOException, ManagerSessionException {
    super(hostname, port);
    this.pw = this.out;
    this.br = this.in;
    super.login(username, secret);

    pw.println("Action: SetCDRUserField");
    pw.println("Userfield: " + headerValue(userfield));
    pw.println("Channel: " + headerValue(channel));

    if (params.length >= 1) {
      pw.println("Append: " + headerValue(params[0]));
    }

    pw.println("ActionID: " + id);
    // The blank line terminates the request block.
    pw.println("");

    // Reply lines by position: blank, response, action id, message, blank.
    String blank = in.readLine();
    String response = in.readLine();
    String actionid = in.readLine();
    String message = in.readLine();
    blank = in.readLine();

    if (response.endsWith("Success")) {
      @SuppressWarnings("unused")
      ManagerEvent event = new ManagerEvent(response + "\n" + message + "\n"
          + actionid);
      events.add(event);
      success = true;
      super.logoff();
    } else {
      @SuppressWarnings("unused")
      ManagerEvent event = new ManagerEvent(response + "\n" + message + "\n"
          + actionid);
      super.logoff();
      throw new ManagerSessionException(message);
    }
  }
}
