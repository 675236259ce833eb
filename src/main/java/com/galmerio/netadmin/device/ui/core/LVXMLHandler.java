/*
 * SAX handler that turns each COLUMN element of a parsed document into an LVColumnItem and appends
 * it to the list given to the constructor. Text and end tags are ignored, so the content and
 * nesting of COLUMN elements make no difference.
 */
package com.galmerio.netadmin.device.ui.core;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LVXMLHandler extends DefaultHandler
{
	private final String COLUMN = "COLUMN";
	private final String ID = "ID";
	private final String NAME = "NAME";
	private final String ACTION = "ACTION";
	private final String VALUE = "VALUE";
	private final String SORTED = "SORTED";
	
	private List<LVColumnItem> columns = null;
	
	public LVXMLHandler(List<LVColumnItem> columns)
	{
		this.columns = columns;
	}
	
	public List<LVColumnItem> getColumns() {return columns;}
	
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException
	{

	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException
	{
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException
	{
		// Element names match ignoring case, so column or Column also count; attribute names must
		// match exactly.
		if (!COLUMN.equalsIgnoreCase(qName)) return;
		
		int index = -1;
		// A missing attribute becomes an empty string; index is reused for every lookup.
		String id = ((index = atts.getIndex(ID)) >= 0) ? atts.getValue(index) : "";
		String name = ((index = atts.getIndex(NAME)) >= 0) ? atts.getValue(index) : "";
		String sorted = ((index = atts.getIndex(SORTED)) >= 0) ? atts.getValue(index) : "";
		String value = ((index = atts.getIndex(VALUE)) >= 0) ? atts.getValue(index) : "";
		String action = ((index = atts.getIndex(ACTION)) >= 0) ? atts.getValue(index) : "";
		
		// The item is built with action before value and an empty last argument; with a null list
		// the parse still runs but collects nothing.
		if (columns != null)
				columns.add(new LVColumnItem(id, name, action, value, sorted, ""));
	}
}
