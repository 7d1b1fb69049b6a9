/*
 * Works like the unfiltered event printer but, after login, installs a filter built from the extra
 * command-line arguments before waiting for events.
 */
package com.norrinor.helios.manager.test;

import com.norrinor.helios.manager.ManagerEvent;
import com.norrinor.helios.manager.ManagerEventFilter;
import com.norrinor.helios.manager.ManagerEventListener;
import com.norrinor.helios.manager.ManagerSessionEvent;
import com.norrinor.helios.manager.ManagerSessionException;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Arrays;

/**
 * Prints like ManagerEventsTest01, but only the events whose type matches one of the event types
 * given after the third argument; with none given, every event.
 */
public class ManagerEventsTest02 implements ManagerEventListener {

    public ManagerEventsTest02(String hostname, String username, String password, String... eventtypes) throws UnknownHostException, IOException, ManagerSessionException {
        ManagerSessionEvent session = new ManagerSessionEvent(hostname, 5038);
        // The listener is added before login and the filter only after login returns, so both are
        // set before waitEvents is called.
        session.addListener(this);
        session.login(username, password);
        ManagerEventFilter filter = new ManagerEventFilter();
        // Type names are added in argument order; an empty array adds none.
        for (int i = 0; i < eventtypes.length; i++) {
            filter.addEventType(eventtypes[i]);
        }
        session.setEventFilter(filter);
        session.waitEvents();
    }

    public void onEvent(ManagerEvent event) {
        System.out.println("*** EVENT BEGIN: " + event.getEventType());
        System.out.println(event.getText());
        System.out.println(event.getXML());
        System.out.println("*** EVENT END");
    }

    public static void main(String[] args) {
        try {
            System.out.println("Test02 Waiting manager events (filtered) ...");
            // Example: arguments "h u p A B" give copyOfRange(args, 3, 5), a two-element array {A,
            // B}. With exactly three arguments, from equals length and the copy is an empty array,
            // not an error. With fewer than three, args[0..2] throws first.
            new ManagerEventsTest02(args[0], args[1], args[2], Arrays.copyOfRange(args, 3, args.length));
        } catch (Exception ex) {
            System.out.println(ex);
            ex.printStackTrace();
        }
    }
}
