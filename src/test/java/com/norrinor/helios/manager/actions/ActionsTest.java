/*
 * Runs each manager action against the shared server process and checks both its success flag and
 * the parsed reply events. Helpers pick events out of a reply: first and last by position, with by
 * a field value, and message for the first event's Message field. Tests that need a channel
 * originate one first, and most confirm the effect through a second action such as StatusAction,
 * AgentsAction or QueueStatusAction. Failures go through failure, which expects a
 * ManagerSessionException after a printed logoff.
 */
package com.norrinor.helios.manager.actions;

import static com.norrinor.helios.manager.StandIn.HOST;
import static com.norrinor.helios.manager.StandIn.SECRET;
import static com.norrinor.helios.manager.StandIn.USER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norrinor.helios.manager.ManagerEvent;
import com.norrinor.helios.manager.ManagerSessionException;
import com.norrinor.helios.manager.StandIn;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each action against the stand-in, as a caller uses it: the constructor runs it, and the parsed
 * reply is in events.
 */
public class ActionsTest {

	/**
	 * Port of the shared server, read once before the tests. Every test in the class uses that one
	 * process, which is why each test works on channel names of its own.
	 */
	private static int port;

	/**
	 * Lets failure take a lambda whose constructor call throws checked exceptions, which Runnable
	 * would not allow.
	 */
	interface Call {
		void run() throws Exception;
	}

	@BeforeClass
	public static void start() throws IOException {
		port = StandIn.shared().port;
	}

	/**
	 * The events lists are raw ArrayLists, so these helpers cast to ManagerEvent. On an empty
	 * list, first and last throw IndexOutOfBoundsException.
	 */
	private static ManagerEvent first( ArrayList events ){
		return (ManagerEvent) events.get(0);
	}

	private static ManagerEvent last( ArrayList events ){
		return (ManagerEvent) events.get(events.size() - 1);
	}

	/**
	 * The first event whose field has the value, or null.
	 */
	private static ManagerEvent with( ArrayList events, String field, String value ){
		// equals is called on the wanted value, so events whose field is missing, where getField
		// gives null, are skipped rather than throwing.
		for ( Object event : events ){
			if ( value.equals(((ManagerEvent) event).getField(field)) )
				return (ManagerEvent) event;
		}
		return null;
	}

	/**
	 * The message of the ManagerSessionException that the call throws once it has logged off.
	 */
	private static String failure( Call call ) throws Exception {
		// System.out is swapped for a buffer so that the Logged off line can be checked, and it is
		// restored in finally on every path.
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			call.run();
		} catch ( ManagerSessionException e ){
			assertTrue("not logged off", printed.toString().contains("Logged off"));
			return e.getMessage();
		} finally {
			System.setOut(stdout);
		}
		// Reached only when the call returns normally. fail throws, so the return null is never
		// reached.
		fail("no ManagerSessionException");
		return null;
	}

	/**
	 * The reply that the first event holds answers this action's ActionID.
	 */
	private static void answers( int id, ArrayList events ){
		// Compares the first event's ActionID with the action's id written in decimal; for
		// example, id 7 must be answered by ActionID 7.
		assertEquals(Integer.toString(id), first(events).getField("actionid"));
	}

	private static void originate( String channel ) throws Exception {
		// Originates to extension 100, context default, priority 1, so the channel then appears in
		// status for later actions to act on.
		new OriginateAction(HOST, port, USER, SECRET, channel, "ext", "100", "default", "1");
	}

	private static void monitored( String channel ) throws Exception {
		originate(channel);
		// Starts monitoring with only the channel given, so the pause, change and stop tests have
		// a recording to act on.
		new MonitorAction(HOST, port, USER, SECRET, channel);
	}

	/**
	 * Runs a fresh StatusAction and returns that channel's event, or null once the channel is
	 * gone; the hangup tests rely on the null.
	 */
	private static ManagerEvent status( String channel ) throws Exception {
		StatusAction action = new StatusAction(HOST, port, USER, SECRET);
		assertTrue(action.success);
		return with(action.events, "channel", channel);
	}

	private static String message( ArrayList events ){
		return first(events).getField("message");
	}

	@Test
	public void originateMakesAChannelToAnExtensionOrAnApplication() throws Exception {
		// The long form adds a timeout and caller ID. Status later reports the caller ID name as
		// Alice, without the <100> part.
		OriginateAction ext = new OriginateAction(HOST, port, USER, SECRET, "SIP/orig1", "ext", "100", "default", "1",
				"30000", "Alice <100>");
		OriginateAction app = new OriginateAction(HOST, port, USER, SECRET, "SIP/orig2", "app", "Playback", "hello");
		assertTrue(ext.success && app.success);
		assertEquals("Originate successfully queued", message(ext.events));
		assertEquals("100", status("SIP/orig1").getField("extension"));
		assertEquals("Alice", status("SIP/orig1").getField("calleridname"));
		assertNotNull(status("SIP/orig2"));
	}

	@Test
	public void hangupEndsTheChannel() throws Exception {
		originate("SIP/hang1");
		HangupAction action = new HangupAction(HOST, port, USER, SECRET, "SIP/hang1");
		assertTrue(action.success);
		assertEquals("Channel Hungup", message(action.events));
		assertNull(status("SIP/hang1"));
		originate("SIP/hang2");
		// A channel value ending in a newline must still draw the reply that carries this action's
		// ActionID, and it must still hang the channel up.
		HangupAction ended = new HangupAction(HOST, port, USER, SECRET, "SIP/hang2\n");
		answers(ended.id, ended.events);
		assertNull(status("SIP/hang2"));
	}

	@Test
	public void statusListsEachChannelThenStatusComplete() throws Exception {
		// The arguments after the caller ID are a variable and an account code; status reports the
		// account code as account.
		new OriginateAction(HOST, port, USER, SECRET, "SIP/stat1", "ext", "100", "default", "1", "30000", "555", "a=b",
				"acct7");
		StatusAction action = new StatusAction(HOST, port, USER, SECRET);
		assertTrue(action.success);
		assertEquals("acct7", with(action.events, "channel", "SIP/stat1").getField("account"));
		// Status ends with a StatusComplete event after the per-channel events.
		assertEquals("StatusComplete", last(action.events).getEventType());
	}

	@Test
	public void absoluteTimeoutHangsTheChannelUp() throws Exception {
		originate("SIP/abs1");
		AbsoluteTimeoutAction action = new AbsoluteTimeoutAction(HOST, port, USER, SECRET, "SIP/abs1", 1);
		assertTrue(action.success);
		assertEquals("Timeout Set", message(action.events));
		// The timeout is one second, and waiting 2.5 seconds leaves a margin before status must
		// stop listing the channel.
		Thread.sleep(2500);
		assertNull(status("SIP/abs1"));
	}

	@Test
	public void agentCallbackLoginLogsTheAgentIn() throws Exception {
		AgentCallbackLoginAction action = new AgentCallbackLoginAction(HOST, port, USER, SECRET, "1001", "200", "default");
		assertTrue(action.success);
		assertEquals("Agent logged in", message(action.events));
		// AgentsAction reports the callback agent as idle, with the extension@context it logged in
		// at.
		ManagerEvent agent = with(new AgentsAction(HOST, port, USER, SECRET).events, "agent", "1001");
		assertEquals("AGENT_IDLE", agent.getField("status"));
		assertEquals("200@default", agent.getField("loggedinchan"));
	}

	@Test
	public void agentLogoffLogsTheAgentOut() throws Exception {
		// Logs agent 1002 in through the shorter overload, without a context, so there is an agent
		// to log off.
		new AgentCallbackLoginAction(HOST, port, USER, SECRET, "1002", "201");
		AgentLogoffAction action = new AgentLogoffAction(HOST, port, USER, SECRET, "1002");
		assertTrue(action.success);
		assertEquals("Agent logged out", message(action.events));
		ManagerEvent agent = with(new AgentsAction(HOST, port, USER, SECRET).events, "agent", "1002");
		assertEquals("AGENT_LOGGEDOFF", agent.getField("status"));
		// Agent 9999 does not exist, so the action throws with the reply's Message line after
		// logging off.
		assertEquals("Message: No such agent", failure(() -> new AgentLogoffAction(HOST, port, USER, SECRET, "9999")));
	}

	@Test
	public void agentsListsEachAgentThenAgentsComplete() throws Exception {
		AgentsAction action = new AgentsAction(HOST, port, USER, SECRET);
		assertTrue(action.success);
		// Agents 1001 and 1002 are configured on the server as Alice and Bob; agents.conf lists
		// agent=1001,1234,Alice.
		assertEquals("Alice", with(action.events, "agent", "1001").getField("name"));
		assertEquals("Bob", with(action.events, "agent", "1002").getField("name"));
		assertEquals("AgentsComplete", last(action.events).getEventType());
	}

	@Test
	public void monitorStartsRecordingTheChannel() throws Exception {
		originate("SIP/mon1");
		// Starts recording with file name rec1 and format wav, which the server answers with
		// Started monitoring channel.
		MonitorAction action = new MonitorAction(HOST, port, USER, SECRET, "SIP/mon1", "rec1", "wav", "1");
		assertTrue(action.success);
		assertEquals("Started monitoring channel", message(action.events));
	}

	@Test
	public void changeMonitorRenamesTheRecording() throws Exception {
		monitored("SIP/mon2");
		ChangeMonitorAction action = new ChangeMonitorAction(HOST, port, USER, SECRET, "SIP/mon2", "rec2");
		assertTrue(action.success);
		assertEquals("Changed monitor filename", message(action.events));
		assertEquals("Message: No such channel",
				failure(() -> new ChangeMonitorAction(HOST, port, USER, SECRET, "SIP/nobody", "rec2")));
	}

	@Test
	public void pauseMonitorPausesTheRecording() throws Exception {
		monitored("SIP/mon3");
		PauseMonitorAction action = new PauseMonitorAction(HOST, port, USER, SECRET, "SIP/mon3");
		assertTrue(action.success);
		assertEquals("Paused monitoring of the channel", message(action.events));
	}

	@Test
	public void unpauseMonitorResumesTheRecording() throws Exception {
		monitored("SIP/mon4");
		UnpauseMonitorAction action = new UnpauseMonitorAction(HOST, port, USER, SECRET, "SIP/mon4");
		assertTrue(action.success);
		assertEquals("Unpaused monitoring of the channel", message(action.events));
		assertEquals("Message: No such channel", failure(() -> new UnpauseMonitorAction(HOST, port, USER, SECRET, "SIP/nobody")));
	}

	@Test
	public void stopMonitorEndsTheRecording() throws Exception {
		monitored("SIP/mon5");
		StopMonitorAction action = new StopMonitorAction(HOST, port, USER, SECRET, "SIP/mon5", "");
		assertTrue(action.success);
		assertEquals("Stopped monitoring channel", message(action.events));
		// A second stop on the same channel finds no recording left, so the server reports that it
		// could not stop monitoring.
		assertEquals("Message: Could not stop monitoring channel",
				failure(() -> new StopMonitorAction(HOST, port, USER, SECRET, "SIP/mon5", "")));
	}

	@Test
	public void commandRunsACliCommand() throws Exception {
		CommandAction action = new CommandAction(HOST, port, USER, SECRET, "show channels");
		assertTrue(action.success);
		// Command replies have the response type Follows rather than Success.
		assertEquals("Follows", first(action.events).getResponseType());
	}

	/**
	 * JUnit fails this test if the three actions together take longer than 20 seconds.
	 */
	@Test(timeout = 20000)
	public void dbPutThenDbGetGivesTheStoredValue() throws Exception {
		DbPutAction put = new DbPutAction(HOST, port, USER, SECRET, "family", "key1", "value1");
		assertTrue(put.success);
		assertEquals("Updated database successfully", message(put.events));
		DbGetAction get = new DbGetAction(HOST, port, USER, SECRET, "family", "key1");
		assertTrue(get.success);
		// DbGet returns the stored value in the val field of its first event.
		assertEquals("value1", first(get.events).getField("val"));
		assertEquals("Message: Database entry not found",
				failure(() -> new DbGetAction(HOST, port, USER, SECRET, "family", "nokey")));
	}

	@Test
	public void eventsTurnsEventsOff() throws Exception {
		EventsAction action = new EventsAction(HOST, port, USER, SECRET, "off");
		assertTrue(action.success);
		assertEquals("Events Off", message(action.events));
	}

	@Test
	public void extensionStateTellsAnExtensionInUse() throws Exception {
		originate("SIP/301");
		ExtensionStateAction action = new ExtensionStateAction(HOST, port, USER, SECRET, "301", "default");
		assertTrue(action.success);
		// Originating SIP/301 puts extension 301 in use, so its status is 1 and its hint names
		// that channel.
		assertEquals("1", first(action.events).getField("status"));
		assertEquals("SIP/301", first(action.events).getField("hint"));
	}

	@Test
	public void getConfigListsAFile() throws Exception {
		GetConfigAction action = new GetConfigAction(HOST, port, USER, SECRET, "agents.conf");
		assertTrue(action.success);
		// GetConfig numbers categories and lines with six-digit indices; for example,
		// line-000000-000000 is the first line of the first category.
		assertEquals("agents", first(action.events).getField("category-000000"));
		assertEquals("agent=1001,1234,Alice", first(action.events).getField("line-000000-000000"));
	}

	@Test
	public void updateConfigChangesACopyOfTheSource() throws Exception {
		// Reads sip.conf, writes sip-copy.conf without a reload, and appends nat=yes to category
		// 100. The new line lands as line-000001-000003, the fourth line of the second category,
		// in the copy only, while the source keeps no such line.
		UpdateConfigAction action = new UpdateConfigAction(HOST, port, USER, SECRET, "sip.conf", "sip-copy.conf", "no",
				"Append", "100", "nat", "yes");
		assertTrue(action.success);
		assertEquals("Success", first(action.events).getResponseType());
		assertEquals("nat=yes", first(new GetConfigAction(HOST, port, USER, SECRET, "sip-copy.conf").events)
				.getField("line-000001-000003"));
		assertNull(first(new GetConfigAction(HOST, port, USER, SECRET, "sip.conf").events).getField("line-000001-000003"));
		// The server rejects this Update request, so the exception carries the reply's Message
		// line.
		assertEquals("Message: Update did not complete successfully", failure(() -> new UpdateConfigAction(HOST, port, USER,
				SECRET, "sip.conf", "sip-copy.conf", "no", "Update", "100", "context", "office", "elsewhere")));
	}

	@Test
	public void setVarThenGetVarGivesTheValue() throws Exception {
		originate("SIP/var1");
		// The same variable is set globally and on SIP/var1. GetVar with that channel returns the
		// channel's value, and with an empty channel it returns the global one.
		SetVarAction global = new SetVarAction(HOST, port, USER, SECRET, "shared", "global1");
		SetVarAction own = new SetVarAction(HOST, port, USER, SECRET, "shared", "channel1", "SIP/var1");
		assertTrue(global.success && own.success);
		assertEquals("Variable Set", message(own.events));
		GetVarAction get = new GetVarAction(HOST, port, USER, SECRET, "SIP/var1", "shared");
		assertTrue(get.success);
		assertEquals("channel1", first(get.events).getField("value"));
		assertEquals("global1", first(new GetVarAction(HOST, port, USER, SECRET, "", "shared").events).getField("value"));
		// Channel and variable names ending in a newline must still return the channel's value
		// under this action's ActionID.
		GetVarAction line = new GetVarAction(HOST, port, USER, SECRET, "SIP/var1\n", "shared\n");
		answers(line.id, line.events);
		assertEquals("channel1", first(line.events).getField("value"));
	}

	@Test
	public void iaxPeersTurnsRowsIntoFields() throws Exception {
		IAXpeersAction action = new IAXpeersAction(HOST, port, USER, SECRET);
		assertTrue(action.success);
		ManagerEvent peers = first(action.events);
		// IAXpeers turns each row of peer output into numbered fields: username1 and sd1 come from
		// the first row, and host2, port2 and status2 from the second.
		assertEquals("300", peers.getField("username1"));
		assertEquals("(D)", peers.getField("sd1"));
		assertEquals("127.0.0.1", peers.getField("host2"));
		assertEquals("4569", peers.getField("port2"));
		assertEquals("Unmonitored", peers.getField("status2"));
	}

	@Test
	public void listCommandsListsTheActions() throws Exception {
		ListCommandsAction action = new ListCommandsAction(HOST, port, USER, SECRET);
		assertTrue(action.success);
		// Each action name appears as its own lower-cased field key, so listcommands and
		// zaptransfer must both be present.
		assertNotNull(first(action.events).getField("listcommands"));
		assertNotNull(first(action.events).getField("zaptransfer"));
	}

	@Test
	public void mailboxCountCountsNewAndOldMessages() throws Exception {
		MailboxCountAction action = new MailboxCountAction(HOST, port, USER, SECRET, "100@default");
		assertTrue(action.success);
		// Mailbox 100@default holds one new message and no old ones on the server.
		assertEquals("1", first(action.events).getField("newmessages"));
		assertEquals("0", first(action.events).getField("oldmessages"));
		// A mailbox value ending in a newline must still draw the reply that carries this action's
		// ActionID.
		MailboxCountAction line = new MailboxCountAction(HOST, port, USER, SECRET, "100@default\n");
		answers(line.id, line.events);
	}

	@Test
	public void mailboxStatusTellsTheWaitingMessages() throws Exception {
		MailboxStatusAction action = new MailboxStatusAction(HOST, port, USER, SECRET, "100@default");
		assertTrue(action.success);
		assertEquals("1", first(action.events).getField("waiting"));
		MailboxStatusAction line = new MailboxStatusAction(HOST, port, USER, SECRET, "100@default\n");
		answers(line.id, line.events);
	}

	@Test
	public void meetmeMuteMutesAUser() throws Exception {
		// Originating into MeetMe room 901 creates user 1 there, who can then be muted.
		new OriginateAction(HOST, port, USER, SECRET, "SIP/meet1", "app", "MeetMe", "901");
		MeetmeMuteAction action = new MeetmeMuteAction(HOST, port, USER, SECRET, "901", "1");
		assertTrue(action.success);
		assertEquals("User muted", message(action.events));
		MeetmeMuteAction line = new MeetmeMuteAction(HOST, port, USER, SECRET, "901\n", "1\n");
		answers(line.id, line.events);
	}

	@Test
	public void meetmeUnmuteUnmutesAUser() throws Exception {
		new OriginateAction(HOST, port, USER, SECRET, "SIP/meet2", "app", "MeetMe", "902");
		MeetmeUnmuteAction action = new MeetmeUnmuteAction(HOST, port, USER, SECRET, "902", "1");
		assertTrue(action.success);
		assertEquals("User unmuted", message(action.events));
	}

	@Test
	public void parkThenParkedCallsListsTheCall() throws Exception {
		originate("SIP/park1");
		originate("SIP/park2");
		// ParkAction takes the channel to park, a second channel and a timeout. ParkedCalls then
		// lists park1 with park2 as from and a parking extension starting with 70.
		ParkAction park = new ParkAction(HOST, port, USER, SECRET, "SIP/park1", "SIP/park2", "60");
		assertTrue(park.success);
		assertEquals("Park successful", message(park.events));
		ParkedCallsAction action = new ParkedCallsAction(HOST, port, USER, SECRET);
		assertTrue(action.success);
		ManagerEvent call = with(action.events, "channel", "SIP/park1");
		assertEquals("SIP/park2", call.getField("from"));
		assertTrue(call.getField("exten").startsWith("70"));
		assertEquals("ParkedCallsComplete", last(action.events).getEventType());
	}

	@Test
	public void pingGetsAnAnswer() throws Exception {
		PingAction action = new PingAction(HOST, port, USER, SECRET);
		assertTrue(action.success);
		assertEquals("Success", first(action.events).getResponseType());
	}

	@Test
	public void playDtmfPlaysOnTheChannel() throws Exception {
		originate("SIP/dtmf1");
		PlayDTMFAction action = new PlayDTMFAction(HOST, port, USER, SECRET, "SIP/dtmf1", 5);
		assertTrue(action.success);
		assertEquals("DTMF successfully queued", message(action.events));
	}

	@Test
	public void queueAddAddsADynamicMember() throws Exception {
		// A member added through QueueAdd shows as dynamic, with the given penalty of 2.
		QueueAddAction action = new QueueAddAction(HOST, port, USER, SECRET, "support", "SIP/qa1", "2");
		assertTrue(action.success);
		assertEquals("Success", first(action.events).getResponseType());
		ManagerEvent member = with(new QueueStatusAction(HOST, port, USER, SECRET).events, "location", "SIP/qa1");
		assertEquals("dynamic", member.getField("membership"));
		assertEquals("2", member.getField("penalty"));
	}

	@Test
	public void queuePausePausesAMember() throws Exception {
		new QueueAddAction(HOST, port, USER, SECRET, "support", "SIP/qp1");
		// The pause flag is sent as the string true, while QueueStatus reports paused as 1.
		QueuePauseAction action = new QueuePauseAction(HOST, port, USER, SECRET, "SIP/qp1", "true", "support");
		assertTrue(action.success);
		assertEquals("Success", first(action.events).getResponseType());
		ManagerEvent member = with(new QueueStatusAction(HOST, port, USER, SECRET).events, "location", "SIP/qp1");
		assertEquals("1", member.getField("paused"));
	}

	@Test
	public void queueRemoveRemovesAMember() throws Exception {
		new QueueAddAction(HOST, port, USER, SECRET, "support", "SIP/qr1");
		QueueRemoveAction action = new QueueRemoveAction(HOST, port, USER, SECRET, "support", "SIP/qr1");
		assertTrue(action.success);
		assertEquals("Success", first(action.events).getResponseType());
		// Once removed, the member is gone from QueueStatus, so with finds no event at location
		// SIP/qr1.
		assertNull(with(new QueueStatusAction(HOST, port, USER, SECRET).events, "location", "SIP/qr1"));
	}

	@Test
	public void queueStatusListsQueuesMembersAndCallers() throws Exception {
		new OriginateAction(HOST, port, USER, SECRET, "SIP/qs1", "app", "Queue", "support");
		QueueStatusAction action = new QueueStatusAction(HOST, port, USER, SECRET);
		assertTrue(action.success);
		// QueueStatus mixes event kinds: a QueueParams event for each queue, members found by
		// location, callers found by channel, and a closing QueueStatusComplete.
		assertEquals("sales", with(action.events, "event", "QueueParams").getField("queue"));
		assertEquals("support", with(action.events, "location", "Agent/1001").getField("queue"));
		assertEquals("support", with(action.events, "channel", "SIP/qs1").getField("queue"));
		assertEquals("QueueStatusComplete", last(action.events).getEventType());
	}

	@Test
	public void queuesParsesAFirstQueueWithoutMembers() throws Exception {
		QueuesAction action = new QueuesAction(HOST, port, USER, SECRET);
		assertTrue(action.success);
		ManagerEvent queues = first(action.events);
		assertEquals("sales", queues.getField("queuename1"));
		assertEquals("unlimited", queues.getField("maxcalls1"));
		assertEquals("None", queues.getField("callers1"));
		assertEquals("support", queues.getField("queuename2"));
		assertEquals("roundrobin", queues.getField("strategy2"));
		assertEquals("Agent/1001", queues.getField("channel2-1"));
	}

	@Test
	public void redirectMovesTheChannel() throws Exception {
		originate("SIP/red1");
		RedirectAction action = new RedirectAction(HOST, port, USER, SECRET, "SIP/red1", "200", "default", "1");
		assertTrue(action.success);
		assertEquals("Redirect successful", message(action.events));
		// After the redirect, status shows the channel at the new extension 200.
		assertEquals("200", status("SIP/red1").getField("extension"));
	}

	@Test
	public void sipPeersListsEachPeerThenPeerlistComplete() throws Exception {
		SIPPeersAction action = new SIPPeersAction(HOST, port, USER, SECRET);
		assertTrue(action.success);
		// SIPPeers gives one event per peer, keyed by objectname.
		assertEquals("yes", with(action.events, "objectname", "100").getField("dynamic"));
		assertEquals("127.0.0.1", with(action.events, "objectname", "200").getField("ipaddress"));
		// The closing event's listitems counts the peers, here 100 and 200.
		assertEquals("2", last(action.events).getField("listitems"));
	}

	@Test
	public void sipShowPeerShowsOnePeer() throws Exception {
		SIPShowPeerAction action = new SIPShowPeerAction(HOST, port, USER, SECRET, "200");
		assertTrue(action.success);
		assertEquals("127.0.0.1", first(action.events).getField("address-ip"));
		assertEquals("N", first(action.events).getField("dynamic"));
	}

	@Test
	public void setCdrUserFieldSetsTheField() throws Exception {
		originate("SIP/cdr1");
		SetCDRUserFieldAction action = new SetCDRUserFieldAction(HOST, port, USER, SECRET, "billed", "SIP/cdr1");
		assertTrue(action.success);
		assertEquals("CDR Userfield Set", message(action.events));
	}

	@Test
	public void userEventIsAccepted() throws Exception {
		UserEventAction action = new UserEventAction(HOST, port, USER, SECRET, "Tested", "hello");
		assertTrue(action.success);
		assertEquals("Success", first(action.events).getResponseType());
	}

	@Test
	public void zapDndOnEnablesDoNotDisturb() throws Exception {
		// Zap actions name the channel by its number alone, so Zap/1 is channel 1, and 99 names no
		// channel.
		originate("Zap/1");
		ZapDNDOnAction action = new ZapDNDOnAction(HOST, port, USER, SECRET, "1");
		assertTrue(action.success);
		assertEquals("DND Enabled", message(action.events));
		// ZapShowChannels then reports dnd as Enabled for channel 1.
		assertEquals("Enabled", with(new ZapShowChannelsAction(HOST, port, USER, SECRET).events, "channel", "1").getField("dnd"));
		assertEquals("Message: No such channel", failure(() -> new ZapDNDOnAction(HOST, port, USER, SECRET, "99")));
	}

	@Test
	public void zapDndOffDisablesDoNotDisturb() throws Exception {
		originate("Zap/2");
		new ZapDNDOnAction(HOST, port, USER, SECRET, "2");
		ZapDNDOffAction action = new ZapDNDOffAction(HOST, port, USER, SECRET, "2");
		assertTrue(action.success);
		assertEquals("DND Disabled", message(action.events));
		assertEquals("Disabled", with(new ZapShowChannelsAction(HOST, port, USER, SECRET).events, "channel", "2").getField("dnd"));
		assertEquals("Message: No such channel", failure(() -> new ZapDNDOffAction(HOST, port, USER, SECRET, "99")));
	}

	@Test
	public void zapDialOffHookDialsTheNumber() throws Exception {
		originate("Zap/3");
		ZapDialOffHookAction action = new ZapDialOffHookAction(HOST, port, USER, SECRET, "3", "555");
		assertTrue(action.success);
		assertEquals("ZapDialOffhook", message(action.events));
		// ZapDialOffHook dials 555 on channel 3, and status then shows 555 as that channel's
		// extension.
		assertEquals("555", status("Zap/3").getField("extension"));
		assertEquals("Message: No such channel", failure(() -> new ZapDialOffHookAction(HOST, port, USER, SECRET, "99", "555")));
	}

	@Test
	public void zapHangupEndsTheChannel() throws Exception {
		originate("Zap/4");
		ZapHangupAction action = new ZapHangupAction(HOST, port, USER, SECRET, "4");
		assertTrue(action.success);
		assertEquals("Zap Channel Hungup", message(action.events));
		assertNull(status("Zap/4"));
		assertEquals("Message: No such channel", failure(() -> new ZapHangupAction(HOST, port, USER, SECRET, "99")));
	}

	@Test
	public void zapRestartEndsEveryZapChannel() throws Exception {
		originate("Zap/5");
		// ZapRestart hangs up every Zap channel, so Zap/5 disappears from status.
		ZapRestartAction action = new ZapRestartAction(HOST, port, USER, SECRET);
		assertTrue(action.success);
		assertEquals("ZapRestart: Success", message(action.events));
		assertNull(status("Zap/5"));
	}

	@Test
	public void zapShowChannelsListsEachZapChannel() throws Exception {
		originate("Zap/6");
		ZapShowChannelsAction action = new ZapShowChannelsAction(HOST, port, USER, SECRET);
		assertTrue(action.success);
		assertEquals("default", with(action.events, "channel", "6").getField("context"));
		// ZapShowChannels lists each Zap channel by number with its context and ends with
		// ZapShowChannelsComplete.
		assertEquals("ZapShowChannelsComplete", last(action.events).getEventType());
	}

	@Test
	public void zapTransferTransfersTheChannel() throws Exception {
		originate("Zap/7");
		ZapTransferAction action = new ZapTransferAction(HOST, port, USER, SECRET, "7");
		assertTrue(action.success);
		assertEquals("ZapTransfer", message(action.events));
		assertEquals("Message: No such channel", failure(() -> new ZapTransferAction(HOST, port, USER, SECRET, "99")));
	}

	@Test
	public void unknownNamesThrowTheManagersMessage() throws Exception {
		// An unknown channel or config file name comes back as a ManagerSessionException carrying
		// the reply's Message line.
		assertEquals("Message: No such channel", failure(() -> new HangupAction(HOST, port, USER, SECRET, "SIP/nobody")));
		assertEquals("Message: Config file not found",
				failure(() -> new GetConfigAction(HOST, port, USER, SECRET, "nothing.conf")));
	}
}
