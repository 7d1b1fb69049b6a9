/*
 * Sets a variable with one SetVar request, built and sent in the constructor over a session it
 * opens and closes. Variable and Value are always sent. params[0], if present, adds Channel;
 * further params are not used. The reply is read as five fixed lines. Success keeps one
 * ManagerEvent and sets success; otherwise ManagerSessionException is thrown with the message
 * line.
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

public class SetVarAction extends ManagerSession {
  /**
   * Truncation gives an id from 1 to 100.
   */
  public int id = ((int) ((Math.random() * 100) + 1));
  public boolean success = false;
  public ArrayList events = new ArrayList();
  private PrintWriter pw = null;
  private BufferedReader br = null;

  /**
   * Line breaks are removed so a value cannot start extra header lines; null passes through.
   */
  private static String headerValue(String value) {
    return value == null ? null : value.replaceAll("[\r\n]", "");
  }

  public SetVarAction(String hostname, int port, String username,
                      String secret,
                      String variable,
                      String value,
                      String... params)
      throws UnknownHostException, IOException, ManagerSessionException {
    super(hostname, port);
    this.pw = this.out;
    this.br = this.in;
    super.login(username, secret);

    pw.println("Action: SetVar");
    pw.println("Variable: " + headerValue(variable));
    pw.println("Value: " + headerValue(value));

    if (params.length >= 1) {
      pw.println("Channel: " + headerValue(params[0]));
    }

    pw.println("ActionID: " + id);
    pw.println("");

    // Lines by position: blank, response, action id, message, blank.
    String blank = in.readLine();
    String response = in.readLine();
    String actionid = in.readLine();
    String message = in.readLine();
    blank = in.readLine();

    if (response.endsWith("Success")) {
      ManagerEvent event = new ManagerEvent(response + "\n" + message + "\n" 
          + actionid);
      events.add(event);
      success = true;
      super.logoff();
    } else {
      // Only the success path adds its event to events.
      ManagerEvent event = new ManagerEvent(response + "\n" + message + "\n" 
          + actionid);
      super.logoff();
      throw new ManagerSessionException(message);
    }
  }
}
