/*
 * Sends one PlayDTMF request and reports the result, all inside the constructor. The steps are:
 * connect, log in, write the header block, read a fixed five-line reply, then log off. If the
 * response line ends in "Success", success is set and events holds one ManagerEvent. Any other
 * reply logs off and throws ManagerSessionException with the message line.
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

public class PlayDTMFAction extends ManagerSession {
  /**
   * Math.random() lies in [0,1), so the id is 1..100; 0.537 gives 53.7 + 1 = 54.7, truncated to
   * 54.
   */
  public int id = ((int) ((Math.random() * 100) + 1));
  public boolean success = false;
  public ArrayList events = new ArrayList();
  private PrintWriter pw = null;
  private BufferedReader br = null;

  /**
   * Dropping CR and LF keeps each value on its own header line; null passes through and prints as
   * "null".
   */
  private static String headerValue(String value) {
    return value == null ? null : value.replaceAll("[\r\n]", "");
  }

  public PlayDTMFAction(String hostname, int port, String username,
      String secret, String channel, int digit) throws UnknownHostException,
      IOException, ManagerSessionException {
    super(hostname, port);
    this.pw = this.out;
    this.br = this.in;
    super.login(username, secret);

    pw.println("Action: PlayDTMF");
    pw.println("Channel: " + headerValue(channel));
    // The digit is an int, so it is written in decimal: 7 is sent as "Digit: 7".
    pw.println("Digit: " + digit);
    pw.println("ActionID: " + id);
    pw.println("");

    // Reply lines are taken by position (blank, response, action id, message, blank), so the reply
    // must arrive in that order.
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
