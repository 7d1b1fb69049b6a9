/*
 * Checks that ManagerSessionEvent hands each incoming event to its listeners on a thread running
 * waitEvents until the connection ends. It also checks that a ManagerEventFilter passes only event
 * types that match one of its patterns in full. Events come from actions sent on separate
 * connections, and Collector waits for them.
 */
package com.norrinor.helios.manager;

import static com.norrinor.helios.manager.StandIn.HOST;
import static com.norrinor.helios.manager.StandIn.SECRET;
import static com.norrinor.helios.manager.StandIn.USER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norrinor.helios.manager.actions.HangupAction;
import com.norrinor.helios.manager.actions.OriginateAction;
import com.norrinor.helios.manager.actions.UserEventAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ManagerSessionEventTest {

	private static StandIn standin;

	/**
	 * Collects events in a synchronized list because onEvent runs on the waitEvents thread while
	 * the test thread reads the list.
	 */
	static class Collector implements ManagerEventListener {
		List<ManagerEvent> events = Collections.synchronizedList(new ArrayList<ManagerEvent>());

		public void onEvent( ManagerEvent event ){
			events.add(event);
		}

		/**
		 * Polls every 50 ms for at most 100 rounds, about five seconds, then asserts the exact
		 * count, so too few or too many events both fail.
		 */
		void await( int count ) throws InterruptedException {
			for ( int i = 0; i < 100 && events.size() < count; i++ )
				Thread.sleep(50);
			assertEquals(count, events.size());
		}
	}

	@BeforeClass
	public static void start() throws IOException {
		standin = new StandIn();
	}

	@AfterClass
	public static void stop(){
		standin.stop();
	}

	/**
	 * Logs the session in and runs its waitEvents on a thread of its own.
	 */
	private static Thread listen( final ManagerSessionEvent session ) throws Exception {
		session.login(USER, SECRET);
		Thread thread = new Thread(() -> {
			try {
				session.waitEvents();
			} catch ( IOException e ){
				// The Runnable cannot throw a checked IOException, so it is rethrown unchecked,
				// which ends only this thread.
				throw new RuntimeException(e);
			}
		});
		// Made a daemon so that a thread still blocked in waitEvents does not keep the JVM running
		// after the tests.
		thread.setDaemon(true);
		thread.start();
		return thread;
	}

	@Test
	public void listenersGetEventsUntilTheConnectionEnds() throws Exception {
		// Uses its own server process so that stopping it closes this session's connection without
		// touching the shared one.
		StandIn own = new StandIn();
		ManagerSessionEvent session = new ManagerSessionEvent(HOST, own.port);
		Collector kept = new Collector(), removed = new Collector();
		session.addListener(kept);
		session.addListener(removed);
		// removed is registered and then unregistered before listening starts, so it must never
		// receive an event.
		session.remListener(removed);
		Thread thread = listen(session);
		new UserEventAction(HOST, own.port, USER, SECRET, "Tested", "hello");
		kept.await(1);
		own.stop();
		// Stopping the server must make waitEvents return: the join waits up to ten seconds, and
		// the thread must then be dead.
		thread.join(10000);
		assertFalse(thread.isAlive());
		ManagerEvent event = kept.events.get(0);
		assertEquals("UserEvent", event.getEventType());
		assertEquals("Tested", event.getField("userevent"));
		assertEquals("hello", event.getField("header0"));
		assertTrue(removed.events.isEmpty());
	}

	@Test
	public void filterPassesOnlyWholeTypeMatches() throws Exception {
		ManagerSessionEvent session = new ManagerSessionEvent(HOST, standin.port);
		Collector collector = new Collector();
		session.addListener(collector);
		ManagerEventFilter filter = new ManagerEventFilter();
		// Hang does not match Hangup as a whole and New.* matches Newchannel, so only the two
		// Newchannel events should arrive.
		filter.addEventType("Hang");
		filter.addEventType("New.*");
		session.setEventFilter(filter);
		listen(session);
		session.out.println("Action: Ping");
		session.out.println();
		new OriginateAction(HOST, standin.port, USER, SECRET, "SIP/filter1", "app", "Wait", "10");
		new UserEventAction(HOST, standin.port, USER, SECRET, "Filtered");
		new HangupAction(HOST, standin.port, USER, SECRET, "SIP/filter1");
		new OriginateAction(HOST, standin.port, USER, SECRET, "SIP/filter2", "app", "Wait", "10");
		collector.await(2);
		assertEquals("Newchannel", collector.events.get(0).getEventType());
		assertEquals("SIP/filter1", collector.events.get(0).getField("channel"));
		assertEquals("SIP/filter2", collector.events.get(1).getField("channel"));
	}

	@Test
	public void emptyOrDeletedFilterPassesAll() throws Exception {
		ManagerSessionEvent empty = new ManagerSessionEvent(HOST, standin.port);
		ManagerSessionEvent deleted = new ManagerSessionEvent(HOST, standin.port);
		Collector fromempty = new Collector(), fromdeleted = new Collector();
		empty.addListener(fromempty);
		empty.setEventFilter(new ManagerEventFilter());
		deleted.addListener(fromdeleted);
		ManagerEventFilter filter = new ManagerEventFilter();
		filter.addEventType("Hangup");
		deleted.setEventFilter(filter);
		// Both an empty filter and a deleted one must let the UserEvent through.
		deleted.delEventFilter();
		listen(empty);
		listen(deleted);
		new UserEventAction(HOST, standin.port, USER, SECRET, "Unfiltered");
		fromempty.await(1);
		fromdeleted.await(1);
		assertEquals("Unfiltered", fromempty.events.get(0).getField("userevent"));
		assertEquals("Unfiltered", fromdeleted.events.get(0).getField("userevent"));
	}
}
