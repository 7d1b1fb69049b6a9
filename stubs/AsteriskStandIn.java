/*
 * A plain stand-in for Asterisk's manager interface (AMI), so that this library, its sample
 * programs and its tests run where Asterisk is not installed. It is not Asterisk: it keeps
 * channels, the database, variables, agent logins, queue members, parked calls and conference
 * users in memory, loads Asterisk-style configuration from confdir, counts voicemail under
 * spooldir, and answers each manager action in the shape that the action classes read.
 *
 *     java stubs/AsteriskStandIn.java [port] [confdir] [spooldir]
 *
 * Defaults: port 5038, confdir stubs/etc, spooldir stubs/voicemail; port 0 takes a free port. It
 * listens on the loopback address only, prints "listening on <port>" once it accepts connections,
 * serves each connection on a thread of its own and stops when killed.
 */

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AsteriskStandIn {

	static final String CRLF = "\r\n";

	static File spooldir;
	/** Configuration files by name, each a list of categories in file order. */
	static Map<String, List<Category>> configs = new LinkedHashMap<String, List<Category>>();
	static Map<String, Channel> channels = new LinkedHashMap<String, Channel>();
	static Map<String, String> database = new HashMap<String, String>();
	static Map<String, String> globals = new HashMap<String, String>();
	/** Agent number to { exten@context, login time in epoch seconds }. */
	static Map<String, String[]> agentlogins = new HashMap<String, String[]>();
	static Map<String, Queue> queues = new LinkedHashMap<String, Queue>();
	static TreeMap<Integer, Channel> parked = new TreeMap<Integer, Channel>();
	static Map<String, TreeMap<Integer, Channel>> conferences = new HashMap<String, TreeMap<Integer, Channel>>();
	static List<Session> sessions = new CopyOnWriteArrayList<Session>();
	/** The table actions are dispatched with, by lower-case name. */
	static Map<String, Handler> actions = new LinkedHashMap<String, Handler>();
	static ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
	static int uniquecount = 0;

	static class Category {
		String name;
		List<String[]> lines = new ArrayList<String[]>();

		Category( String name ){
			this.name = name;
		}

		String get( String var ){
			for ( String[] line : lines ){
				if ( line[0].equalsIgnoreCase(var) )
					return line[1];
			}
			return null;
		}

		Category copy(){
			Category c = new Category(name);
			for ( String[] line : lines )
				c.lines.add(line.clone());
			return c;
		}
	}

	static class Channel {
		String name, uniqueid, callerid = "", calleridname = "", context = "", exten = "", priority = "";
		String app, data = "", account = "", state = "Up", userfield = "", monitor, conference, parkedfrom;
		boolean monitorpaused, muted, dnd;
		int usernum;
		long start = System.currentTimeMillis(), parkeduntil;
		Map<String, String> vars = new HashMap<String, String>();
		Future<?> timeout;
	}

	static class Member {
		String membership;
		int penalty;
		boolean paused;
	}

	static class Queue {
		String name, strategy;
		int maxlen, servicelevel;
		Map<String, Member> members = new LinkedHashMap<String, Member>();
		List<Channel> callers = new ArrayList<Channel>();
	}

	static class Fail extends Exception {
		Fail( String message ){
			super(message);
		}
	}

	interface Action {
		String run( Request r ) throws Fail;
	}

	static class Handler {
		String name, what;
		Action action;
	}

	static class Request {
		Session session;
		Map<String, String> headers = new HashMap<String, String>();
		List<String[]> raw = new ArrayList<String[]>();

		String get( String name ){
			return headers.get(name);
		}
	}

	static class Session extends Thread {
		Socket socket;
		BufferedReader in;
		Writer out;
		boolean loggedin = false, events = true;

		Session( Socket socket ) throws IOException {
			this.socket = socket;
			in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			out = new OutputStreamWriter(socket.getOutputStream());
		}

		/** Writes one whole reply or event, so that blocks never interleave. */
		synchronized void send( String text ){
			try {
				out.write(text);
				out.flush();
			} catch ( IOException e ){
				// the reading side ends the session
			}
		}

		/** Header lines up to a blank line; null when the stream ends. */
		Request read() throws IOException {
			Request r = new Request();
			r.session = this;
			String line;
			while ( ( line = in.readLine() ) != null ){
				if ( line.trim().length() == 0 ){
					if ( r.raw.size() > 0 )
						return r;
					continue;
				}
				int colon = line.indexOf(':');
				if ( colon < 0 )
					continue;
				String[] header = { line.substring(0, colon), line.substring(colon + 1).trim() };
				r.raw.add(header);
				r.headers.put(header[0].toLowerCase(), header[1]);
			}
			return null;
		}

		public void run(){
			try {
				send("Asterisk Call Manager/1.0" + CRLF);
				Request r;
				while ( ( r = read() ) != null ){
					synchronized ( AsteriskStandIn.class ){
						send(answer(r));
					}
					if ( loggedin && "logoff".equalsIgnoreCase(r.get("action")) )
						break;
				}
			} catch ( IOException e ){
				// connection lost
			} finally {
				sessions.remove(this);
				try {
					socket.close();
				} catch ( IOException e ){
				}
			}
		}
	}

	public static void main( String[] args ) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 5038;
		File confdir = new File(args.length > 1 ? args[1] : "stubs/etc");
		spooldir = new File(args.length > 2 ? args[2] : "stubs/voicemail");
		File[] files = confdir.listFiles(( dir, name ) -> name.endsWith(".conf"));
		if ( files == null )
			throw new FileNotFoundException(confdir.getPath());
		Arrays.sort(files);
		for ( File f : files )
			configs.put(f.getName(), load(f));
		for ( Category c : categories("queues.conf") ){
			Queue q = new Queue();
			q.name = c.name;
			q.strategy = c.get("strategy") == null ? "ringall" : c.get("strategy");
			q.maxlen = number(c.get("maxlen"), 0);
			q.servicelevel = number(c.get("servicelevel"), 0);
			for ( String[] line : c.lines ){
				if ( line[0].equalsIgnoreCase("member") ){
					Member m = new Member();
					m.membership = "static";
					q.members.put(line[1].split(",")[0].trim(), m);
				}
			}
			queues.put(q.name, q);
		}

		ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		System.out.println("listening on " + server.getLocalPort());
		System.out.flush();
		while ( true ){
			Session s = new Session(server.accept());
			sessions.add(s);
			s.start();
		}
	}

	/** Reads [category] lines and "name = value" or "name => value" lines; ';' starts a comment. */
	static List<Category> load( File f ) throws IOException {
		List<Category> conf = new ArrayList<Category>();
		Category c = null;
		for ( String line : Files.readAllLines(f.toPath()) ){
			if ( line.indexOf(';') >= 0 )
				line = line.substring(0, line.indexOf(';'));
			line = line.trim();
			if ( line.startsWith("[") && line.indexOf(']') > 0 ){
				c = new Category(line.substring(1, line.indexOf(']')).trim());
				conf.add(c);
			} else if ( line.indexOf('=') > 0 && c != null ){
				String value = line.substring(line.indexOf('=') + 1);
				if ( value.startsWith(">") )
					value = value.substring(1);
				c.lines.add(new String[]{ line.substring(0, line.indexOf('=')).trim(), value.trim() });
			}
		}
		return conf;
	}

	/** The categories of a file but [general]. */
	static List<Category> categories( String file ){
		List<Category> list = new ArrayList<Category>();
		for ( Category c : configs.getOrDefault(file, new ArrayList<Category>()) ){
			if ( !c.name.equals("general") )
				list.add(c);
		}
		return list;
	}

	static Category find( List<Category> list, String name ){
		for ( Category c : list ){
			if ( c.name.equals(name) )
				return c;
		}
		return null;
	}

	/** Each agent of agents.conf as { number, password, name }. */
	static List<String[]> agents(){
		List<String[]> list = new ArrayList<String[]>();
		for ( Category c : categories("agents.conf") ){
			for ( String[] line : c.lines ){
				if ( line[0].equalsIgnoreCase("agent") ){
					String[] agent = Arrays.copyOf(line[1].split(",", 3), 3);
					for ( int i = 0; i < 3; i++ )
						agent[i] = text(agent[i]).trim();
					list.add(agent);
				}
			}
		}
		return list;
	}

	static String[] agent( String number ) throws Fail {
		for ( String[] agent : agents() ){
			if ( agent[0].equals(number) )
				return agent;
		}
		throw new Fail("No such agent");
	}

	static boolean dynamic( Category peer ){
		return peer.get("host") == null || peer.get("host").equalsIgnoreCase("dynamic");
	}

	static String port( Category peer, String standard ){
		return dynamic(peer) ? "0" : peer.get("port") == null ? standard : peer.get("port");
	}

	static String text( String s ){
		return s == null ? "" : s;
	}

	static boolean given( String s ){
		return s != null && s.length() > 0;
	}

	static boolean truth( String s ){
		return s != null && ( s.equalsIgnoreCase("true") || s.equalsIgnoreCase("yes") || s.equals("1") || s.equalsIgnoreCase("on") );
	}

	static int number( String s, int standard ){
		try {
			return Integer.parseInt(s.trim());
		} catch ( RuntimeException e ){
			return standard;
		}
	}

	static long seconds( Channel c ){
		return ( System.currentTimeMillis() - c.start ) / 1000;
	}

	static String id( Request r ){
		return r.get("actionid") == null ? "" : "ActionID: " + r.get("actionid") + CRLF;
	}

	static String lines( String... lines ){
		StringBuilder b = new StringBuilder();
		for ( String line : lines )
			b.append(line).append(CRLF);
		return b.toString();
	}

	/** A success reply: Response, ActionID, the lines, a blank line. */
	static String ok( Request r, String... lines ){
		return "Response: Success" + CRLF + id(r) + lines(lines) + CRLF;
	}

	/** One event block of a list reply: the lines, ActionID, a blank line. */
	static String block( Request r, String... lines ){
		return lines(lines) + id(r) + CRLF;
	}

	static Channel channel( Request r, String header ) throws Fail {
		Channel c = channels.get(r.get(header));
		if ( c == null )
			throw new Fail("No such channel");
		return c;
	}

	static Channel zap( Request r ) throws Fail {
		Channel c = channels.get("Zap/" + r.get("zapchannel"));
		if ( c == null )
			throw new Fail("No such channel");
		return c;
	}

	/** Sends an event to every logged-in session with events on but the one it came from. */
	static void broadcast( Session from, String... lines ){
		String block = lines(lines) + CRLF;
		for ( Session s : sessions ){
			if ( s != from && s.loggedin && s.events )
				s.send(block);
		}
	}

	/** Takes a channel out of the parking lot, its conference and the queues it waits in. */
	static void leave( Channel c ){
		parked.values().remove(c);
		if ( c.conference != null ){
			TreeMap<Integer, Channel> conf = conferences.get(c.conference);
			conf.remove(c.usernum);
			if ( conf.isEmpty() )
				conferences.remove(c.conference);
			c.conference = null;
		}
		for ( Queue q : queues.values() )
			q.callers.remove(c);
	}

	static void hangup( Channel c, Session from ){
		leave(c);
		channels.remove(c.name);
		if ( c.timeout != null )
			c.timeout.cancel(false);
		// The cause is always 16, Normal Clearing, whatever ended the channel, unlike Asterisk,
		// which reports the actual hangup cause.
		broadcast(from, "Event: Hangup", "Privilege: call,all", "Channel: " + c.name, "Uniqueid: " + c.uniqueid,
				"Cause: 16", "Cause-txt: Normal Clearing");
	}

	static String answer( Request r ){
		String name = text(r.get("action")).toLowerCase();
		try {
			if ( !r.session.loggedin && !name.equals("login") )
				throw new Fail("Authentication Required");
			if ( !actions.containsKey(name) )
				throw new Fail("Invalid/unknown command");
			return actions.get(name).action.run(r);
		} catch ( Fail f ){
			return "Response: Error" + CRLF + id(r) + "Message: " + f.getMessage() + CRLF + CRLF;
		}
	}

	static void action( String name, String what, Action action ){
		Handler h = new Handler();
		h.name = name;
		h.what = what;
		h.action = action;
		actions.put(name.toLowerCase(), h);
	}

	static String monitorpause( Request r, boolean on ) throws Fail {
		Channel c = channel(r, "channel");
		if ( c.monitor == null )
			throw new Fail("Channel is not monitored");
		c.monitorpaused = on;
		return ok(r, "Message: " + ( on ? "Paused" : "Unpaused" ) + " monitoring of the channel");
	}

	static String mute( Request r, boolean on ) throws Fail {
		TreeMap<Integer, Channel> conf = conferences.get(r.get("meetme"));
		if ( conf == null )
			throw new Fail("Meetme conference not found");
		Channel c = conf.get(number(r.get("usernum"), -1));
		if ( c == null )
			throw new Fail("Specified User not found");
		c.muted = on;
		return ok(r, "Message: User " + ( on ? "muted" : "unmuted" ));
	}

	static String dnd( Request r, boolean on ) throws Fail {
		zap(r).dnd = on;
		return ok(r, "Message: DND " + ( on ? "Enabled" : "Disabled" ));
	}

	static int messages( String mailbox, String folder ){
		String[] box = text(mailbox).split("@", 2);
		File dir = new File(spooldir, ( box.length > 1 ? box[1] : "default" ) + "/" + box[0] + "/" + folder);
		File[] files = dir.listFiles(( d, name ) -> name.startsWith("msg") && name.endsWith(".txt"));
		return files == null ? 0 : files.length;
	}

	static {
		// Only a plain secret is compared, and there is no Challenge action, so an MD5 login fails
		// here, unlike Asterisk. The read and write classes of manager.conf are ignored too, so
		// any logged-in user may run every action and receives every event.
		action("Login", "Logs this session in with a user of manager.conf", r -> {
			Category user = find(configs.getOrDefault("manager.conf", new ArrayList<Category>()), r.get("username"));
			if ( user == null || r.get("secret") == null || !r.get("secret").equals(user.get("secret")) )
				throw new Fail("Authentication failed");
			r.session.loggedin = true;
			r.session.events = !"off".equalsIgnoreCase(r.get("events"));
			return ok(r, "Message: Authentication accepted");
		});
		action("Logoff", "Ends this session", r -> "Response: Goodbye" + CRLF + id(r) + "Message: Thanks for all the fish." + CRLF + CRLF);
		action("AbsoluteTimeout", "Hangs a channel up after a number of seconds", r -> {
			Channel c = channel(r, "channel");
			int seconds = number(r.get("timeout"), 0);
			if ( c.timeout != null )
				c.timeout.cancel(false);
			c.timeout = seconds <= 0 ? null : timer.schedule(() -> {
				synchronized ( AsteriskStandIn.class ){
					if ( channels.get(c.name) == c )
						hangup(c, null);
				}
			}, seconds, TimeUnit.SECONDS);
			return ok(r, "Message: Timeout Set");
		});
		action("AgentCallbackLogin", "Logs an agent in at an extension", r -> {
			String[] agent = agent(r.get("agent"));
			String context = given(r.get("context")) ? r.get("context") : "default";
			agentlogins.put(agent[0], new String[]{ r.get("exten") + "@" + context, "" + System.currentTimeMillis() / 1000 });
			return ok(r, "Message: Agent logged in");
		});
		action("AgentLogoff", "Logs an agent out", r -> {
			agentlogins.remove(agent(r.get("agent"))[0]);
			return ok(r, "Message: Agent logged out");
		});
		action("Agents", "Lists the agents and their state", r -> {
			StringBuilder b = new StringBuilder(ok(r, "Message: Agents will follow"));
			for ( String[] agent : agents() ){
				String[] login = agentlogins.get(agent[0]);
				// Every logged-in agent shows AGENT_IDLE and TalkingTo n/a, because this stub
				// never sends a call to an agent, unlike Asterisk, which reports busy agents and
				// whom they talk to.
				b.append(block(r, "Event: Agents", "Agent: " + agent[0], "Name: " + agent[2],
						"Status: " + ( login == null ? "AGENT_LOGGEDOFF" : "AGENT_IDLE" ),
						"LoggedInChan: " + ( login == null ? "n/a" : login[0] ),
						"LoggedInTime: " + ( login == null ? "0" : login[1] ), "TalkingTo: n/a"));
			}
			return b + block(r, "Event: AgentsComplete");
		});
		action("ChangeMonitor", "Renames the recording of a monitored channel", r -> {
			Channel c = channel(r, "channel");
			if ( c.monitor == null )
				throw new Fail("Could not change monitored filename of channel");
			c.monitor = r.get("file");
			return ok(r, "Message: Changed monitor filename");
		});
		action("Command", "Runs a console command", r -> {
			String command = text(r.get("command")).trim().replaceAll("\\s+", " ");
			String format = "%-20.20s %-20.20s %-7.7s %s" + CRLF;
			StringBuilder b = new StringBuilder("Response: Follows" + CRLF + "Privilege: Command" + CRLF + id(r));
			// Only "show channels" and "core show channels" are understood; every other console
			// command gets the "No such command" text, unlike Asterisk, which runs any CLI
			// command.
			if ( command.equalsIgnoreCase("show channels") || command.equalsIgnoreCase("core show channels") ){
				b.append(String.format(format, "Channel", "Location", "State", "Application(Data)"));
				for ( Channel c : channels.values() ){
					b.append(String.format(format, c.name, c.exten + "@" + c.context + ":" + c.priority, c.state,
							c.app == null ? "(None)" : c.app + "(" + c.data + ")"));
				}
				b.append(channels.size() + " active channel(s)" + CRLF);
			} else {
				b.append("No such command '" + command + "' (type 'help' for help)" + CRLF);
			}
			return b + "--END COMMAND--" + CRLF + CRLF;
		});
		// Database entries live only in memory and are lost when the process stops, unlike
		// Asterisk's database, which is kept on disk.
		action("DBGet", "Reads a database entry", r -> {
			String value = database.get(r.get("family") + "/" + r.get("key"));
			if ( value == null )
				throw new Fail("Database entry not found");
			return ok(r, "Message: Result will follow") + block(r, "Event: DBGetResponse", "Family: " + r.get("family"),
					"Key: " + r.get("key"), "Val: " + value);
		});
		action("DBPut", "Stores a database entry", r -> {
			database.put(r.get("family") + "/" + r.get("key"), text(r.get("value")));
			return ok(r, "Message: Updated database successfully");
		});
		action("Events", "Turns events to this session on or off", r -> {
			r.session.events = !"off".equalsIgnoreCase(r.get("eventmask"));
			return ok(r, "Message: Events " + ( r.session.events ? "On" : "Off" ));
		});
		// No dialplan hints are read: the first channel whose name after the slash equals the
		// extension counts as its hint, and the status is only 0 or 1, unlike Asterisk's
		// hint-based states.
		action("ExtensionState", "Tells whether an extension is in use", r -> {
			Channel hint = null;
			for ( Channel c : channels.values() ){
				if ( hint == null && c.name.substring(c.name.indexOf('/') + 1).equals(r.get("exten")) )
					hint = c;
			}
			return ok(r, "Message: Extension Status") + lines("Exten: " + text(r.get("exten")), "Context: " + text(r.get("context")),
					"Hint: " + ( hint == null ? "" : hint.name ), "Status: " + ( hint == null ? 0 : 1 )) + CRLF;
		});
		action("GetConfig", "Lists a configuration file", r -> {
			List<Category> conf = configs.get(r.get("filename"));
			if ( conf == null )
				throw new Fail("Config file not found");
			StringBuilder b = new StringBuilder("Response: Success" + CRLF + id(r));
			for ( int i = 0; i < conf.size(); i++ ){
				b.append(String.format("Category-%06d: %s", i, conf.get(i).name) + CRLF);
				List<String[]> lines = conf.get(i).lines;
				for ( int j = 0; j < lines.size(); j++ )
					b.append(String.format("Line-%06d-%06d: %s=%s", i, j, lines.get(j)[0], lines.get(j)[1]) + CRLF);
			}
			return b + CRLF;
		});
		action("GetVar", "Reads a channel or global variable", r -> {
			Map<String, String> vars = given(r.get("channel")) ? channel(r, "channel").vars : globals;
			return ok(r, "Variable: " + text(r.get("variable")), "Value: " + text(vars.get(r.get("variable"))));
		});
		action("Hangup", "Hangs a channel up", r -> {
			hangup(channel(r, "channel"), r.session);
			return ok(r, "Message: Channel Hungup");
		});
		action("IAXpeers", "Lists the IAX peers", r -> {
			StringBuilder b = new StringBuilder(id(r));
			b.append("Name/Username    Host                 Mask             Port          Status" + CRLF);
			List<Category> peers = categories("iax.conf");
			for ( Category p : peers ){
				b.append(String.format("%-15.15s  %-15.15s %-3s  %-15s  %-5s         %-11s", p.name,
						dynamic(p) ? "(Unspecified)" : p.get("host"), dynamic(p) ? "(D)" : "(S)", "255.255.255.255",
						port(p, "4569"), "Unmonitored") + CRLF);
			}
			b.append(peers.size() + " iax2 peers [0 online, 0 offline, " + peers.size() + " unmonitored]" + CRLF);
			return b + CRLF + CRLF;
		});
		action("ListCommands", "Lists these actions", r -> {
			StringBuilder b = new StringBuilder("Response: Success" + CRLF + id(r));
			for ( Handler h : actions.values() )
				b.append(h.name + ": " + h.what + CRLF);
			return b + CRLF;
		});
		action("MailboxCount", "Counts the new and old messages of a mailbox", r -> ok(r, "Message: Mailbox Message Count",
				"Mailbox: " + text(r.get("mailbox")), "NewMessages: " + messages(r.get("mailbox"), "INBOX"),
				"OldMessages: " + messages(r.get("mailbox"), "Old")));
		action("MailboxStatus", "Tells whether a mailbox has new messages", r -> ok(r, "Message: Mailbox Status", "Mailbox: " + text(r.get("mailbox")),
				"Waiting: " + messages(r.get("mailbox"), "INBOX")));
		action("MeetmeMute", "Mutes a conference user", r -> mute(r, true));
		action("MeetmeUnmute", "Unmutes a conference user", r -> mute(r, false));
		// No audio is recorded; only the file name is remembered, unlike Asterisk, which writes
		// sound files for a monitored channel.
		action("Monitor", "Starts recording a channel", r -> {
			Channel c = channel(r, "channel");
			c.monitor = given(r.get("file")) ? r.get("file") : c.name.replace('/', '-');
			c.monitorpaused = false;
			return ok(r, "Message: Started monitoring channel");
		});
		// The channel exists at once in state Up, without dialing anything or running the
		// dialplan, unlike Asterisk, which places a real call first.
		action("Originate", "Makes a channel to an extension or an application", r -> {
			String name = r.get("channel");
			if ( !given(name) || channels.containsKey(name) )
				throw new Fail("Originate failed");
			Channel c = new Channel();
			c.name = name;
			c.uniqueid = System.currentTimeMillis() / 1000 + "." + uniquecount++;
			String callerid = text(r.get("callerid"));
			if ( callerid.indexOf('<') >= 0 && callerid.indexOf('>') > callerid.indexOf('<') ){
				c.calleridname = callerid.substring(0, callerid.indexOf('<')).replace("\"", "").trim();
				c.callerid = callerid.substring(callerid.indexOf('<') + 1, callerid.indexOf('>'));
			} else {
				c.callerid = callerid.trim();
			}
			c.context = text(r.get("context"));
			c.exten = text(r.get("exten"));
			c.priority = text(r.get("priority"));
			c.app = given(r.get("application")) ? r.get("application") : null;
			c.data = text(r.get("data"));
			c.account = text(r.get("account"));
			for ( String var : text(r.get("variable")).split("\\|") ){
				if ( var.indexOf('=') > 0 )
					c.vars.put(var.substring(0, var.indexOf('=')), var.substring(var.indexOf('=') + 1));
			}
			channels.put(name, c);
			if ( "MeetMe".equalsIgnoreCase(c.app) ){
				TreeMap<Integer, Channel> conf = conferences.computeIfAbsent(c.data, k -> new TreeMap<Integer, Channel>());
				c.usernum = conf.isEmpty() ? 1 : conf.lastKey() + 1;
				c.conference = c.data;
				conf.put(c.usernum, c);
			}
			if ( "Queue".equalsIgnoreCase(c.app) && queues.containsKey(c.data) )
				queues.get(c.data).callers.add(c);
			broadcast(r.session, "Event: Newchannel", "Privilege: call,all", "Channel: " + c.name, "State: " + c.state,
					"CallerID: " + c.callerid, "CallerIDName: " + c.calleridname, "Uniqueid: " + c.uniqueid);
			return ok(r, "Message: Originate successfully queued");
		});
		action("Park", "Parks a channel", r -> {
			Channel c = channel(r, "channel");
			Channel from = channel(r, "channel2");
			leave(c);
			// Spaces always start at 701 with no upper bound, and features.conf is not read,
			// unlike Asterisk. A parked call is never returned or hung up when its timeout
			// expires; the stub only reports the remaining seconds.
			int exten = 701;
			while ( parked.containsKey(exten) )
				exten++;
			c.parkedfrom = from.name;
			c.parkeduntil = System.currentTimeMillis() + number(r.get("timeout"), 45) * 1000L;
			parked.put(exten, c);
			return ok(r, "Message: Park successful");
		});
		action("ParkedCalls", "Lists the parked channels", r -> {
			StringBuilder b = new StringBuilder(ok(r, "Message: Parked calls will follow"));
			for ( Map.Entry<Integer, Channel> e : parked.entrySet() ){
				Channel c = e.getValue();
				b.append(block(r, "Event: ParkedCall", "Exten: " + e.getKey(), "Channel: " + c.name, "From: " + c.parkedfrom,
						"Timeout: " + Math.max(0, ( c.parkeduntil - System.currentTimeMillis() ) / 1000),
						"CallerID: " + c.callerid, "CallerIDName: " + c.calleridname));
			}
			return b + block(r, "Event: ParkedCallsComplete");
		});
		action("PauseMonitor", "Pauses the recording of a channel", r -> monitorpause(r, true));
		action("UnpauseMonitor", "Resumes the recording of a channel", r -> monitorpause(r, false));
		action("Ping", "Answers Pong", r -> ok(r, "Ping: Pong"));
		// The Digit header is ignored and nothing is played; only the channel's existence is
		// checked.
		action("PlayDTMF", "Plays a digit on a channel", r -> {
			channel(r, "channel");
			return ok(r, "Message: DTMF successfully queued");
		});
		action("QueueAdd", "Adds a member to a queue", r -> {
			Queue q = queues.get(r.get("queue"));
			if ( q == null )
				throw new Fail("Unable to add interface to queue: No such queue");
			if ( q.members.containsKey(r.get("interface")) )
				throw new Fail("Unable to add interface: Already there");
			Member m = new Member();
			m.membership = "dynamic";
			m.penalty = number(r.get("penalty"), 0);
			m.paused = truth(r.get("paused"));
			q.members.put(r.get("interface"), m);
			return ok(r, "Message: Added interface to queue");
		});
		action("QueuePause", "Pauses or unpauses a queue member", r -> {
			boolean on = truth(r.get("paused"));
			Member found = null;
			for ( Queue q : queues.values() ){
				Member m = q.members.get(r.get("interface"));
				if ( m != null && ( !given(r.get("queue")) || q.name.equals(r.get("queue")) ) ){
					m.paused = on;
					found = m;
				}
			}
			if ( found == null )
				throw new Fail("Interface not found");
			return ok(r, "Message: Interface " + ( on ? "paused" : "unpaused" ) + " successfully");
		});
		action("QueueRemove", "Removes a member from a queue", r -> {
			Queue q = queues.get(r.get("queue"));
			if ( q == null || q.members.remove(r.get("interface")) == null )
				throw new Fail("Unable to remove interface: Not there");
			return ok(r, "Message: Removed interface from queue");
		});
		action("QueueStatus", "Lists queues, members and callers as events", r -> {
			StringBuilder b = new StringBuilder(ok(r, "Message: Queue status will follow"));
			for ( Queue q : queues.values() ){
				// Hold time, completed and abandoned counts, service-level performance and member
				// call counts are fixed values, and every member shows Status 1, unlike Asterisk,
				// which reports live figures.
				b.append(block(r, "Event: QueueParams", "Queue: " + q.name, "Max: " + q.maxlen, "Calls: " + q.callers.size(),
						"Holdtime: 0", "Completed: 0", "Abandoned: 0", "ServiceLevel: " + q.servicelevel,
						"ServicelevelPerf: 0.0", "Weight: 0"));
				for ( Map.Entry<String, Member> e : q.members.entrySet() ){
					b.append(block(r, "Event: QueueMember", "Queue: " + q.name, "Location: " + e.getKey(),
							"Membership: " + e.getValue().membership, "Penalty: " + e.getValue().penalty, "CallsTaken: 0",
							"LastCall: 0", "Status: 1", "Paused: " + ( e.getValue().paused ? 1 : 0 )));
				}
				for ( int i = 0; i < q.callers.size(); i++ ){
					Channel c = q.callers.get(i);
					b.append(block(r, "Event: QueueEntry", "Queue: " + q.name, "Position: " + ( i + 1 ), "Channel: " + c.name,
							"CallerID: " + c.callerid, "CallerIDName: " + c.calleridname, "Wait: " + seconds(c)));
				}
			}
			return b + block(r, "Event: QueueStatusComplete");
		});
		action("Queues", "Lists queues, members and callers as text", r -> {
			StringBuilder b = new StringBuilder();
			for ( Queue q : queues.values() ){
				b.append(String.format("%-12s has %d calls (max %s) in '%s' strategy (0s holdtime), W:0, C:0, A:0, SL:0.0%% within %ds",
						q.name, q.callers.size(), q.maxlen == 0 ? "unlimited" : "" + q.maxlen, q.strategy, q.servicelevel) + CRLF);
				b.append(q.members.isEmpty() ? "   No Members" + CRLF : "   Members: " + CRLF);
				for ( Map.Entry<String, Member> e : q.members.entrySet() ){
					b.append("      " + e.getKey() + " (" + ( e.getValue().paused ? "paused" : "Not in use" )
							+ ") has taken no calls yet" + CRLF);
				}
				b.append(q.callers.isEmpty() ? "   No Callers" + CRLF : "   Callers: " + CRLF);
				for ( int i = 0; i < q.callers.size(); i++ ){
					long wait = seconds(q.callers.get(i));
					b.append(String.format("      %d. %s (wait: %d:%02d, prio: 0)", i + 1, q.callers.get(i).name, wait / 60, wait % 60) + CRLF);
				}
				b.append(CRLF);
			}
			return b + CRLF;
		});
		// Only the stored extension, context and priority change; no dialplan runs at the new
		// location, unlike Asterisk.
		action("Redirect", "Moves a channel to another extension", r -> {
			List<Channel> moved = new ArrayList<Channel>();
			moved.add(channel(r, "channel"));
			if ( given(r.get("extrachannel")) )
				moved.add(channel(r, "extrachannel"));
			for ( Channel c : moved ){
				leave(c);
				c.exten = text(r.get("exten"));
				c.context = text(r.get("context"));
				c.priority = text(r.get("priority"));
				c.app = null;
				c.data = "";
			}
			return ok(r, "Message: Redirect successful");
		});
		action("SIPPeers", "Lists the SIP peers", r -> {
			StringBuilder b = new StringBuilder(ok(r, "Message: Peer status list will follow"));
			List<Category> peers = categories("sip.conf");
			for ( Category p : peers ){
				// No registrations are kept, so a dynamic peer always shows no address and port 0,
				// and every status is Unmonitored.
				b.append(block(r, "Event: PeerEntry", "Channeltype: SIP", "ObjectName: " + p.name, "ChanObjectType: peer",
						"IPaddress: " + ( dynamic(p) ? "-none-" : p.get("host") ), "IPport: " + port(p, "5060"),
						"Dynamic: " + ( dynamic(p) ? "yes" : "no" ), "Natsupport: no", "ACL: no", "Status: Unmonitored"));
			}
			return b + block(r, "Event: PeerlistComplete", "ListItems: " + peers.size());
		});
		action("SIPShowPeer", "Shows one SIP peer", r -> {
			Category p = find(categories("sip.conf"), r.get("peer"));
			if ( p == null )
				throw new Fail("Peer " + r.get("peer") + " not found.");
			return ok(r, "Channeltype: SIP", "ObjectName: " + p.name, "ChanObjectType: peer",
					"SecretExist: " + ( p.get("secret") == null ? "N" : "Y" ), "Context: " + text(p.get("context")),
					"Address-IP: " + ( dynamic(p) ? "(Unspecified)" : p.get("host") ), "Address-Port: " + port(p, "5060"),
					"Dynamic: " + ( dynamic(p) ? "Y" : "N" ), "Status: Unmonitored");
		});
		action("SetCDRUserField", "Sets the call record user field of a channel", r -> {
			Channel c = channel(r, "channel");
			c.userfield = ( truth(r.get("append")) ? c.userfield : "" ) + text(r.get("userfield"));
			return ok(r, "Message: CDR Userfield Set");
		});
		action("SetVar", "Sets a channel or global variable", r -> {
			Map<String, String> vars = given(r.get("channel")) ? channel(r, "channel").vars : globals;
			vars.put(r.get("variable"), text(r.get("value")));
			return ok(r, "Message: Variable Set");
		});
		action("Status", "Lists the channels", r -> {
			StringBuilder b = new StringBuilder(ok(r, "Message: Channel status will follow"));
			for ( Channel c : channels.values() ){
				b.append(block(r, "Event: Status", "Privilege: Call", "Channel: " + c.name, "CallerID: " + c.callerid,
						"CallerIDName: " + c.calleridname, "Account: " + c.account, "State: " + c.state, "Context: " + c.context,
						"Extension: " + c.exten, "Priority: " + c.priority, "Seconds: " + seconds(c), "Link: ",
						"Uniqueid: " + c.uniqueid));
			}
			return b + block(r, "Event: StatusComplete");
		});
		action("StopMonitor", "Stops recording a channel", r -> {
			Channel c = channel(r, "channel");
			if ( c.monitor == null )
				throw new Fail("Could not stop monitoring channel");
			c.monitor = null;
			return ok(r, "Message: Stopped monitoring channel");
		});
		// The edited copy is kept only in memory under dstfilename and no file is written, unlike
		// Asterisk. Queues built from queues.conf at startup are not rebuilt from such an edit.
		action("UpdateConfig", "Changes a configuration file", r -> {
			List<Category> source = configs.get(r.get("srcfilename"));
			if ( source == null )
				throw new Fail("Config file not found");
			List<Category> conf = new ArrayList<Category>();
			for ( Category c : source )
				conf.add(c.copy());
			for ( int i = 0; given(r.get(String.format("action-%06d", i))); i++ ){
				String action = r.get(String.format("action-%06d", i)).toLowerCase();
				String cat = r.get(String.format("cat-%06d", i));
				String var = r.get(String.format("var-%06d", i));
				String value = text(r.get(String.format("value-%06d", i)));
				String match = r.get(String.format("match-%06d", i));
				Category c = find(conf, cat);
				if ( action.equals("newcat") ){
					conf.add(new Category(cat));
					continue;
				}
				if ( c == null )
					throw new Fail("Update did not complete successfully");
				if ( action.equals("renamecat") ){
					c.name = value;
				} else if ( action.equals("delcat") ){
					conf.remove(c);
				} else if ( action.equals("append") ){
					c.lines.add(new String[]{ var, value });
				} else if ( action.equals("update") || action.equals("delete") ){
					boolean found = false;
					for ( Iterator<String[]> it = c.lines.iterator(); it.hasNext(); ){
						String[] line = it.next();
						if ( line[0].equals(var) && ( !given(match) || line[1].equals(match) ) ){
							found = true;
							if ( action.equals("delete") )
								it.remove();
							else
								line[1] = value;
						}
					}
					if ( !found )
						throw new Fail("Update did not complete successfully");
				} else {
					throw new Fail("Update did not complete successfully");
				}
			}
			configs.put(r.get("dstfilename"), conf);
			return ok(r);
		});
		action("UserEvent", "Sends an event of the caller's own to the other sessions", r -> {
			List<String> lines = new ArrayList<String>(Arrays.asList("Event: UserEvent", "Privilege: user,all",
					"UserEvent: " + text(r.get("userevent"))));
			for ( String[] header : r.raw ){
				if ( !Arrays.asList("action", "actionid", "userevent").contains(header[0].toLowerCase()) )
					lines.add(header[0] + ": " + header[1]);
			}
			broadcast(r.session, lines.toArray(new String[0]));
			return ok(r);
		});
		action("ZapDNDOff", "Turns do-not-disturb off on a Zap channel", r -> dnd(r, false));
		action("ZapDNDOn", "Turns do-not-disturb on on a Zap channel", r -> dnd(r, true));
		// Only the channel's extension is overwritten; no digits are dialed.
		action("ZapDialOffHook", "Dials a number on an off-hook Zap channel", r -> {
			zap(r).exten = text(r.get("number"));
			return ok(r, "Message: ZapDialOffhook");
		});
		action("ZapHangup", "Hangs a Zap channel up", r -> {
			hangup(zap(r), r.session);
			return ok(r, "Message: Zap Channel Hungup");
		});
		action("ZapRestart", "Hangs every Zap channel up", r -> {
			for ( Channel c : new ArrayList<Channel>(channels.values()) ){
				if ( c.name.startsWith("Zap/") )
					hangup(c, r.session);
			}
			return ok(r, "Message: ZapRestart: Success");
		});
		action("ZapShowChannels", "Lists the Zap channels", r -> {
			StringBuilder b = new StringBuilder(ok(r, "Message: Zapata channel status will follow"));
			for ( Channel c : channels.values() ){
				if ( c.name.startsWith("Zap/") ){
					b.append(block(r, "Event: ZapShowChannels", "Channel: " + c.name.substring(4), "Signalling: FXS Kewlstart",
							"Context: " + c.context, "DND: " + ( c.dnd ? "Enabled" : "Disabled" ), "Alarm: No Alarm"));
				}
			}
			return b + block(r, "Event: ZapShowChannelsComplete");
		});
		// Nothing is transferred; the action only checks that the Zap channel exists.
		action("ZapTransfer", "Transfers a Zap channel", r -> {
			zap(r);
			return ok(r, "Message: ZapTransfer");
		});
	}
}
