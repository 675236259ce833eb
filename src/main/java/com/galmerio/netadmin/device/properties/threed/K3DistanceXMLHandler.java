package com.galmerio.netadmin.device.properties.threed;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Adds one K3Distance to the list (the provider's, or the one given) per DISTANCE element and
 * ignores all other elements.
 */
public class K3DistanceXMLHandler extends DefaultHandler {
	private final String DISTANCE = "DISTANCE";
	private final String VENDORID = "VENDORID";
	private final String GROUPID = "GROUPID";
	private final String VALUE = "VALUE";

	private List distList = null;

	public K3DistanceXMLHandler(KM3DProvider threeDProvider) {
		this(threeDProvider.getDistList());
	}

	/** Fills the given list; the device property page keeps its own list of distances. */
	public K3DistanceXMLHandler(List distList) {
		this.distList = distList;
	}

	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		
		// Absent attributes stay "", and the K3Distance constructor then throws
		// NumberFormatException out of the parse.
		String vendorId = "";
		String groupId = "";
		String value = "";
		int index;
		
		// The element name matches without regard to case. Attribute lookup by getIndex uses the
		// exact name.
		if (false == DISTANCE.equalsIgnoreCase(qName)) {
			return;
		}
		
		// parse the attributes
		if ((index = atts.getIndex(VENDORID)) >= 0) {
			vendorId = atts.getValue(index);
		}
		if ((index = atts.getIndex(GROUPID)) >= 0) {
			groupId = atts.getValue(index);
		}
		if ((index = atts.getIndex(VALUE)) >= 0) {
			value = atts.getValue(index);
		}
		
		// populate the distance holder
		distList.add(new K3Distance(vendorId, groupId, value));
	}

	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
			
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
			
	}
}
