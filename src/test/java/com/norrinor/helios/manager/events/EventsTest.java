/*
 * Checks that manager events print as "Key: value" text and as one XML element per line, in a
 * fixed header order, by capturing what each print method writes to standard output.
 */
package com.norrinor.helios.manager.events;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class EventsTest {

	/**
	 * Swaps System.out for an autoflushing buffer while print runs and restores it in finally,
	 * even if print throws; platform line separators become "\n" so the expected strings hold on
	 * any system.
	 */
	private static String printed( Runnable print ){
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			print.run();
		} finally {
			System.setOut(stdout);
		}
		return out.toString().replace(System.lineSeparator(), "\n");
	}

	@Test
	public void eventPrintsItselfAsTextAndXml(){
		Event event = new NewChannelEvent("100", "Alice", "SIP/100", "Up", "1.7");
		assertEquals("Event: NewChannel\nCallerid: 100\nCalleridname: Alice\nChannel: SIP/100\nState: Up\nUniqueid: 1.7\n",
				printed(event::printText));
		assertEquals("<Event>NewChannel</Event>\n<Callerid>100</Callerid>\n<Calleridname>Alice</Calleridname>\n"
				+ "<Channel>SIP/100</Channel>\n<State>Up</State>\n<Uniqueid>1.7</Uniqueid>\n", printed(event::printXML));
		Event hangup = new HangupEvent("100", "Alice", "SIP/100", "Up", "1.1", "16", "Normal");
		assertEquals("<Event>Hangup</Event>\n<Callerid>100</Callerid>\n<Calleridname>Alice</Calleridname>\n"
				+ "<Channel>SIP/100</Channel>\n<State>Up</State>\n<Uniqueid>1.1</Uniqueid>\n"
				+ "<Cause>16</Cause>\n<Causetxt>Normal</Causetxt>\n", printed(hangup::printXML));
	}

	@Test
	public void queueMemberRemovedPrintsEachValueUnderItsOwnName(){
		Event event = new QueueMemberRemovedEvent("Agent/1001", "support");
		// The constructor takes the location first and the queue second, yet Queue prints before
		// Location, so this checks that each value lands under its own header and not merely in
		// argument order.
		assertEquals("Event: QueueMemberRemoved\nQueue: support\nLocation: Agent/1001\n", printed(event::printText));
		assertEquals("<Event>QueueMemberRemoved</Event>\n<Queue>support</Queue>\n<Location>Agent/1001</Location>\n",
				printed(event::printXML));
	}
}
