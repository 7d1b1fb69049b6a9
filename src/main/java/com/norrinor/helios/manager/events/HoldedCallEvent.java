/*
 * Pairs two channels with their unique ids, numbered 1 and 2, and prints them as text lines or XML
 * elements under the fixed HoldedCall header.
 */
package com.norrinor.helios.manager.events;

public class HoldedCallEvent extends Event {

    /**
     * The arguments come as channel1, channel2, uniqueid1, uniqueid2, so the first and third
     * belong together. Passing them in another order would mispair the printed output.
     */
    public HoldedCallEvent(String channel1, String channel2, String uniqueid1, String uniqueid2, String eventname){
	super(eventname);
	this.channel1 = channel1;
	this.channel2 = channel2;
	this.uniqueid1 = uniqueid1;
	this.uniqueid2 = uniqueid2;
    }
	
	@Override
	public void printText() {
		System.out.println("Event: HoldedCall");
		System.out.println("Channel1: " + channel1);
		System.out.println("Channel2: " + channel2);
		System.out.println("Uniqueid1: " + uniqueid1);
		System.out.println("Uniqueid2: " + uniqueid2);
	}
	
	@Override
	public void printXML() {
		System.out.println("<Event>HoldedCall</Event>");
		System.out.println("<Channel1>" + channel1 + "</Channel1>");
		System.out.println("<Channel2>" + channel2 + "</Channel2>");
		System.out.println("<Uniqueid1>" + uniqueid1 + "</Uniqueid1>");
		System.out.println("<Uniqueid2>" + uniqueid2 + "</Uniqueid2>");
	}
	
	private String channel1;
	private String channel2;
	private String uniqueid1;
	private String uniqueid2;	
	
}
