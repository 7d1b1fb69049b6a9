package com.norrinor.helios.manager.events;

/**
 * @class AgentDumpEvent
 * 
 * A plain AbstractAgentEvent named "AgentDump".
 */
public class AgentDumpEvent extends AbstractAgentEvent {

	/**
	 * Argument order differs from the parent, and the super call reorders it.
	 */
	public AgentDumpEvent(String queue, String uniqueid, String channel, 
			String member) {
		super(channel, member, queue, uniqueid, "AgentDump");
	}
}
