/*
 * Turns a scheduler XML document, fed through a SAX parser, into a list of SchedulerConfiguration
 * objects and a top-level count. startElement clears the text buffer and either marks which field
 * element is open or starts a new SC for a scheduler element. characters parses the gathered text
 * into that field. endElement clears the marker and, at a scheduler end tag, appends SC to the
 * list. getCount and getPluginList read the results after parsing ends.
 */
package com.galmerio.netadmin.framework.scheduler;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Collects one SchedulerConfiguration per scheduler element plus a top-level count. Matching uses
 * localName, so the parser must be namespace-aware or nothing is recorded.
 */
public class ConfigurationHandler extends DefaultHandler{
	private static final Log LOG = LogFactory.getLog(ConfigurationHandler.class);
	/**
	 * Name of the open field element, or empty when none is open; characters uses it to decide
	 * where text goes, so text outside field elements is ignored.
	 */
	private String pluginElement = "";
	/**
	 * Holds the text gathered since the last start tag.
	 */
	private final StringBuffer text = new StringBuffer();
	private final String COUNT = "count";
	private final String NAME = "name";
	private final String SCHEDULER = "scheduler";
	private final String SCHEDULERS = "scheduler-list";
	private final String SCHED_ID = "id";
	private final String T_COUNT = "thread-count";
	private final String T_PRIORITY = "thread-priority";
	private int count=0;
	/**
	 * Filled by endElement and returned as is by getPluginList, so callers see the same vector the
	 * handler appends to.
	 */
	Vector myVector = new Vector();
	SchedulerConfiguration SC;

	public int getCount() {
	    return (count);
	}
	
	public Vector getPluginList () {
		return (myVector);
	}
	
	 /**
	  * Field elements write into SC, which exists only between scheduler start and end tags, so
	  * they must be nested inside a scheduler element.
	  */
	 public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		 // Clearing here keeps text from an earlier element out of the next field's value.
		 text.setLength(0);

		 if (COUNT.equals(localName)) { 
			 pluginElement = COUNT;
		 }
		 if (NAME.equals(localName)) {
			 pluginElement = NAME;
		 }else if (SCHED_ID.equals(localName)) {
			 pluginElement = SCHED_ID;
		 }else if (T_COUNT.equals(localName)) {
			 pluginElement = T_COUNT;
		 }else if (T_PRIORITY.equals(localName)) {
			 pluginElement = T_PRIORITY;
		 }else if (SCHEDULER.equals(localName)) {
			 SC = new SchedulerConfiguration();
		 }
		 
	 }

	    public void characters(char[] ch, int start, int length) throws SAXException {
	    	// Each call reparses all text gathered since the start tag, so text split across calls
	    	// ends with the full value: chunks "4" then "2" set count to 4, then 42.
	    	text.append(ch, start, length);
	    
	    	if (COUNT.equals(pluginElement))  {
	    		 String strValue = text.toString();
	 	    	// Non-integer text is logged and skipped, so the field keeps its previous value.
	 	    	try {
	 	    		count = Integer.parseInt(strValue);
	 	    	}catch (NumberFormatException nfe) {
	 	    		LOG.error("ConfigurationHandler: Error in Count.",nfe);
	 	        }
	    	}else if(NAME.equals(pluginElement)) {
				SC.setName(text.toString());
			}else if(SCHED_ID.equals(pluginElement)) {
		    	String strValue = text.toString();
		 	    try {
		 	    	SC.setId(Integer.parseInt(strValue));
		 	    } catch (NumberFormatException nfe) {
		             LOG.error("ConfigurationHandler: Error in ID",nfe);
		        }
			}else if(T_COUNT.equals(pluginElement)) {
		    	String strValue = text.toString();
		 	    try {
		 	    	SC.setThreadCount(Integer.parseInt(strValue));
		 	    } catch (NumberFormatException nfe) {
		             LOG.error("ConfigurationHandler: Error in Thread Count",nfe);
		        }
			}else if(T_PRIORITY.equals(pluginElement)) {
		    	String strValue = text.toString();
		 	    try {
		 	    	SC.setThreadPriority(Integer.parseInt(strValue));
		 	    } catch (NumberFormatException nfe) {
		             LOG.error("ConfigurationHandler: Error in Thread Priority",nfe);
		        }
			}
	    }

	 public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		 
		 // Each scheduler element adds exactly one entry to the list, in document order.
		 if (SCHEDULER.equals(localName)) {
			 pluginElement = "";
			 // Adds the SC built since the matching scheduler start tag, then drops the reference
			 // so a later scheduler starts fresh.
			 myVector.addElement(SC);		
			 SC=null;
		 }if (COUNT.equals(localName))
			 pluginElement = "";
		 if (NAME.equals(localName))
			 pluginElement = "";
		 if (SCHED_ID.equals(localName))
			 pluginElement = "";
		 if (T_COUNT.equals(localName))
			 pluginElement = "";
		 if (T_PRIORITY.equals(localName))
			 pluginElement = "";
		 // The end of scheduler-list only logs; the collected results are already complete by
		 // then.
		 if (SCHEDULERS.equals(localName)) {
			 LOG.info("End of XML file");
		}
	}	
}
