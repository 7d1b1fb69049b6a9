/*
 * Carries one call detail record as eighteen string fields, from account code through user field,
 * and prints them to standard output in the same fixed order as Name: value lines or as one XML
 * element per line. Nothing is parsed, so times, durations and billable seconds stay in whatever
 * form the caller supplied.
 */
package com.norrinor.helios.manager.events;

/**
 * @class CdrEvent
 * 
 * A channels Call Details Record.
 */
public class CdrEvent extends Event {

	private String accountcode;
	private String amaflags;
	private String answertime;
	/**
	 * Billable seconds and duration are held as text; any arithmetic on them needs parsing by the
	 * caller.
	 */
	private String billableseconds;
	private String callerid;
	private String channel;
	private String destination;
	private String destinationchannel;
	private String destinationcontext;
	private String disposition;
	private String duration;
	private String endtime;
	private String lastapplication;
	private String lastdata;
	/**
	 * Kept as src, the only abbreviated name here; its printed label is Src.
	 */
	private String src;
	private String starttime;
	private String uniqueid;
	private String userfield;

	/**
	 * Nineteen string parameters in a row, all of the same type: the compiler cannot catch swapped
	 * arguments, so callers must match this exact order, which is alphabetical apart from
	 * eventname at the end.
	 */
	public CdrEvent(String accountcode, String amaflags, String answertime, 
		String billableseconds, String callerid, String channel, 
		String destination, String destinationchannel, 
		String destinationcontext, String disposition, String duration, 
		String endtime, String lastapplication, String lastdata, String src, 
		String starttime, String uniqueid, String userfield, String eventname)
	{
		// eventname goes only to the superclass; both printers start with the literal Cdr.
		super(eventname);
		this.accountcode = accountcode;
		this.amaflags = amaflags;
		this.answertime = answertime;
		this.billableseconds = billableseconds;
		this.callerid = callerid;
		this.channel = channel;
		this.destination = destination;
		this.destinationchannel = destinationchannel;
		this.destinationcontext = destinationcontext;
		this.disposition = disposition;
		this.duration = duration;
		this.endtime = endtime;
		this.lastapplication = lastapplication;
		this.lastdata = lastdata;
		this.src = src;
		this.starttime = starttime;
		this.uniqueid = uniqueid;
		this.userfield = userfield;
	}

	/**
	 * Output order matches field declaration order, so adding a field means updating the
	 * constructor, both printers and the parameter list together to keep them aligned.
	 */
	public void printText() {
		System.out.println("Event: Cdr");
		System.out.println("Accountcode: "+accountcode);
		System.out.println("Amaflags: "+amaflags);
		System.out.println("Answertime: "+answertime);
		System.out.println("Billableseconds: "+billableseconds);
		System.out.println("Callerid: "+callerid);
		System.out.println("Channel: "+channel);
		System.out.println("Destination: "+destination);
		System.out.println("Destinationchannel: "+destinationchannel);
		System.out.println("Destinationcontext: "+destinationcontext);
		System.out.println("Disposition: "+disposition);
		System.out.println("Duration: "+duration);
		System.out.println("Endtime: "+endtime);
		System.out.println("Lastapplication: "+lastapplication);
		System.out.println("Lastdata: "+lastdata);
		System.out.println("Src: "+src);
		System.out.println("Starttime: "+starttime);
		System.out.println("Uniqueid: "+uniqueid);
		System.out.println("Userfield: "+userfield);
	}

	/**
	 * Each of the nineteen lines is a sibling element with no enclosing root, and a null field
	 * appears as the text null because string concatenation converts it.
	 */
	public void printXML() {
		System.out.println("<Event>Cdr</Event>");
		System.out.println("<Accountcode>"+accountcode+"</Accountcode>");
		System.out.println("<Amaflags>"+amaflags+"</Amaflags>");
		System.out.println("<Answertime>"+answertime+"</Answertime>");
		System.out.println("<Billableseconds>"+billableseconds+"</Billableseconds>");
		System.out.println("<Callerid>"+callerid+"</Callerid>");
		System.out.println("<Channel>"+channel+"</Channel>");
		System.out.println("<Destination>"+destination+"</Destination>");
		System.out.println("<Destinationchannel>"+destinationchannel+"</Destinationchannel>");
		System.out.println("<Destinationcontext>"+destinationcontext+"</Destinationcontext>");
		System.out.println("<Disposition>"+disposition+"</Disposition>");
		System.out.println("<Duration>"+duration+"</Duration>");
		System.out.println("<Endtime>"+endtime+"</Endtime>");
		System.out.println("<Lastapplication>"+lastapplication+"</Lastapplication>");
		System.out.println("<Lastdata>"+lastdata+"</Lastdata>");
		System.out.println("<Src>"+src+"</Src>");
		System.out.println("<Starttime>"+starttime+"</Starttime>");
		System.out.println("<Uniqueid>"+uniqueid+"</Uniqueid>");
		System.out.println("<Userfield>"+userfield+"</Userfield>");
	}

}
