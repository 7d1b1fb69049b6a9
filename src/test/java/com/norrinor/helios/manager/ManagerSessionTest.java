/*
 * Checks the login, logoff and failed-login paths of ManagerSession and the raw command output of
 * ManagerSessionAction, using the shared server process.
 */
package com.norrinor.helios.manager;

import static com.norrinor.helios.manager.StandIn.HOST;
import static com.norrinor.helios.manager.StandIn.SECRET;
import static com.norrinor.helios.manager.StandIn.USER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norrinor.helios.manager.actions.OriginateAction;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ManagerSessionTest {

	@Test
	public void loginThenLogoffEndsTheSession() throws Exception {
		int port = StandIn.shared().port;
		ManagerSession session = new ManagerSession(HOST, port);
		session.login(USER, SECRET);
		// logoff prints to System.out, so stdout is swapped for a buffer and restored in finally
		// even if logoff throws; the buffer must then hold only "Logged off".
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			session.logoff();
		} finally {
			System.setOut(stdout);
		}
		session.disconnect();
		assertEquals("Logged off", printed.toString().trim());
	}

	@Test
	public void wrongSecretThrowsTheManagersMessage() throws Exception {
		ManagerSession session = new ManagerSession(HOST, StandIn.shared().port);
		try {
			// A rejected login throws ManagerSessionException carrying the reply's Message line,
			// and disconnect runs in finally on both paths.
			session.login(USER, "wrong");
			fail("login with a wrong secret");
		} catch ( ManagerSessionException e ){
			assertEquals("Message: Authentication failed", e.getMessage());
		} finally {
			session.disconnect();
		}
	}

	@Test
	public void sendCommandReturnsTheRawOutput() throws Exception {
		int port = StandIn.shared().port;
		// Originates a Playback channel first so that show channels has a row to list.
		new OriginateAction(HOST, port, USER, SECRET, "SIP/cli1", "app", "Playback", "hello");
		ManagerSessionAction session = new ManagerSessionAction(HOST, port);
		session.login(USER, SECRET);
		String output = session.sendCommand("show channels");
		session.disconnect();
		// The result is the whole reply block as text, from the Response line through the --END
		// COMMAND-- marker, with lines ended by newlines.
		assertTrue(output, output.startsWith("Response: Follows\nPrivilege: Command\nChannel "));
		assertTrue(output, output.contains("\nSIP/cli1 "));
		assertTrue(output, output.contains("Playback(hello)\n"));
		assertTrue(output, output.endsWith(" active channel(s)\n--END COMMAND--\n"));
	}
}
