/*
 * Subscribes to a manager session's events and prints each one as a delimited block holding its
 * type, raw text and XML forms. The constructor registers itself as listener, logs in and then
 * calls waitEvents, so it returns only when that call does. main only builds the object and
 * reports any exception with its stack trace.
 */
package com.norrinor.helios.manager.test;

import com.norrinor.helios.manager.ManagerEvent;
import com.norrinor.helios.manager.ManagerEventListener;
import com.norrinor.helios.manager.ManagerSessionEvent;
import com.norrinor.helios.manager.ManagerSessionException;

import java.io.IOException;
import java.net.UnknownHostException;

public class ManagerEventsTest01 implements ManagerEventListener {

    public ManagerEventsTest01(String hostname, String username, String password) throws UnknownHostException, IOException, ManagerSessionException {
        // Host comes from the arguments; the port is fixed.
        ManagerSessionEvent session = new ManagerSessionEvent(hostname, 5038);
        session.addListener(this);
        session.login(username, password);
        session.waitEvents();
    }

    /**
     * Called for each event the session hands to this listener; the BEGIN and END lines bracket
     * one event's output.
     */
    public void onEvent(ManagerEvent event) {
        System.out.println("*** EVENT BEGIN: " + event.getEventType());
        System.out.println(event.getText());
        System.out.println(event.getXML());
        System.out.println("*** EVENT END");
    }

    public static void main(String[] args) {
        try {
            System.out.println("Waiting manager events...");
            new ManagerEventsTest01(args[0], args[1], args[2]);
        } catch (Exception ex) {
            System.out.println(ex);
            ex.printStackTrace();
        }
    }
}
