/*
 * Checks that ManagerEvent splits a newline-separated block into fields with lower-cased keys,
 * reports the Event and Response values, and renders the fields as text and as XML with angle
 * brackets escaped.
 */
package com.norrinor.helios.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ManagerEventTest {

	@Test
	public void parsesABlockAndRendersTextAndXml(){
		ManagerEvent event = new ManagerEvent("Event: Newchannel\nChannel: SIP/100\nCallerIDName: Alice <100>");
		assertEquals("Newchannel", event.getEventType());
		assertNull(event.getResponseType());
		assertEquals("SIP/100", event.getField("channel"));
		assertEquals("event: Newchannel\nchannel: SIP/100\ncalleridname: Alice <100>", event.getText());
		assertEquals("<event>Newchannel</event>\n<channel>SIP/100</channel>\n<calleridname>Alice &lt;100&gt;</calleridname>",
				event.getXML());
	}

	@Test
	public void splitsAtTheFirstColonAndKeepsTheLastOfARepeatedKey(){
		// The key " RESPONSE " is trimmed and lower-cased to response, so Error replaces Success.
		// The value "12:30" stays whole because only the first colon splits a line.
		ManagerEvent event = new ManagerEvent("Response: Success\nUptime: 12:30\n RESPONSE : Error");
		assertEquals("12:30", event.getField("uptime"));
		assertEquals("Error", event.getResponseType());
		assertEquals("response: Error\nuptime: 12:30", event.getText());
	}
}
