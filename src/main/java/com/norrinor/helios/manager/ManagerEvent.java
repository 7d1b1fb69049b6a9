package com.norrinor.helios.manager;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.EventObject;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 *  An <i>ManagerEvent</i> object indicates that an event is found on the Asterisk Manager
 *   through the Session level objects.
 */
public class ManagerEvent extends EventObject {
	private String databuf;
	private Map map;
	
	public ManagerEvent( String s ){
		super( "ManagerEvent" );
		databuf = s;
		// The fields are parsed once here; later getters read only the map and never re-parse
		// databuf.
		map = BuffertoMap ( databuf );
	}
	
	/**
	 * 
	 * @return Response family
	 */
	public String getResponseType(){
		return (String) map.get("response");		
	}
	
	/**
	 * 
	 * @param field lower-case field name
	 * @return value of the field, or null if absent
	 */
	public String getField( String field ){
		return (String) map.get(field);
	}
	
	
	public String getEventType(){
		return (String) map.get("event");		
	}
	
	/**
	 * Turns "Key: value" lines into an ordered map with trimmed, lower-cased keys and trimmed
	 * values. Splits at the first colon only, so "Uptime: 12:30" gives "12:30". A repeated key
	 * keeps its first position but takes the last value. A line without a colon ends parsing,
	 * keeping the fields read so far.
	 */
	private Map BuffertoMap ( String buffer ){
		
		Map<String,String> m = new LinkedHashMap<String,String>();
		StringReader sr = new StringReader (buffer);
		
		BufferedReader br = new BufferedReader (sr);
		String line = new String();
		try{
			while ( ( line = br.readLine() ) != null ){
			       String[] linesplit = line.split(":", 2);
			       m.put(linesplit[0].trim().toLowerCase(), linesplit[1].trim());
			}
		}catch( Exception e ){
		}
		return m;
	}
	
	/**
	 * Outputs <i>ManagerEvent</i> in simple text.
	 */
	public String getText(){
		StringBuffer buf = new StringBuffer();
		
		Iterator it = map.keySet().iterator();
		while (it.hasNext() ){
			Object key = it.next();
			Object value = map.get(key);
			buf.append( key + ": " + value + "\n" );
		}
		
		// Drops the newline after the last field. Needs at least one field, since an empty map
		// makes this deleteCharAt(-1).
		buf.deleteCharAt(buf.length() -1);
		return buf.toString() ;
	}
	
	/**
	 * Outputs <i>ManagerEvent</i> in XML syntax.
	 */
	public String getXML(){
		StringBuffer buf = new StringBuffer();
		
		Iterator it = map.keySet().iterator();
		while (it.hasNext() ){
			Object key = it.next();
			Object value = map.get(key);

			// Escapes &, < and > in values; keys become tag names as parsed.
			String escaped = value.toString().replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
			
			buf.append( "<" + key + ">" + escaped + "</" + key +">\n" );
			
		}
		
		buf.deleteCharAt(buf.length() -1);
		return buf.toString() ;
	}
	
	
	
}
