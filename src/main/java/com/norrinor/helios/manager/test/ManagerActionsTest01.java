/*
 * Logs in to a manager session on the given host at a fixed port, sends a single text command,
 * prints the reply and logs off. main takes host, user name and secret from its first three
 * arguments.
 */
package com.norrinor.helios.manager.test;

import com.norrinor.helios.manager.ManagerSessionAction;
import com.norrinor.helios.manager.ManagerSessionException;

import java.io.IOException;
import java.net.UnknownHostException;

public class ManagerActionsTest01 {

    public ManagerActionsTest01(String hostname, String username, String secret) throws UnknownHostException, IOException, ManagerSessionException {
        ManagerSessionAction session = new ManagerSessionAction(hostname, 5038);
        session.login(username, secret);
        String response = session.sendCommand("show channels");
        System.out.println(response);
        session.logoff();
    }

    public static void main(String[] args) {
        try {
            System.out.println("Sending 'show channels' command.");
            // With fewer than three arguments this array access throws, and the catch prints only
            // that exception's text.
            new ManagerActionsTest01(args[0], args[1], args[2]);

        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
}
