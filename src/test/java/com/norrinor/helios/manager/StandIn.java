package com.norrinor.helios.manager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Starts stubs/AsteriskStandIn.java as the README does, on a free port, and reads the port from
 * the line it prints.
 */
public class StandIn {

	public static final String HOST = "127.0.0.1";
	public static final String USER = "admin";
	public static final String SECRET = "secret";

	private static StandIn shared = null;
	private Process process;
	public int port;

	public StandIn() throws IOException {
		process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/AsteriskStandIn.java", "0")
				.redirectErrorStream(true).start();
		String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
		if ( line == null || !line.startsWith("listening on ") ){
			process.destroy();
			throw new IOException("the stand-in did not start: " + line);
		}
		port = Integer.parseInt(line.substring("listening on ".length()));
	}

	/**
	 * The stand-in the tests share, stopped when the tests end.
	 */
	public static synchronized StandIn shared() throws IOException {
		if ( shared == null ){
			shared = new StandIn();
			Runtime.getRuntime().addShutdownHook(new Thread(shared::stop));
		}
		return shared;
	}

	public void stop(){
		process.destroy();
	}
}
