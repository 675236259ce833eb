package com.galmerio.netadmin.device.ui.core;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that adds a CusDeviceProp with an empty value for each COLUMN element whose ID
 * appears in fullCusProps.
 */
public class CustPropsXMLHandler extends DefaultHandler {

	private final String COLUMN = "COLUMN";
	private final String ID = "ID";
	private final String NAME = "NAME";

	private ArrayList<CusDeviceProp> cusProps;
	private ArrayList<LVColumnItem> fullCusProps;

	public CustPropsXMLHandler( ArrayList<CusDeviceProp> cusProps, ArrayList<LVColumnItem> fullCusProps ){
		this.cusProps = cusProps;
		this.fullCusProps = fullCusProps;
	}

	public ArrayList<CusDeviceProp> getCusProps() {
		return cusProps;
	}

	/**
	 *
	 * @param namespaceURI
	 * @param localName
	 * @param qName         - This is the variable we used. Not the localName.
	 * @param atts
	 * @throws SAXException
	 */
	@Override
    public void startElement(String namespaceURI, String localName,
            String qName, Attributes atts) throws SAXException {

		// If the current element is not a "COLUMN", do nothing.
		if (!COLUMN.equalsIgnoreCase(qName))
            return;

		// The element name matches ignoring case, but the attribute names ID and NAME must match
		// exactly.
		int index;
		String id = "";
		String name = "";

		if ((index = atts.getIndex(ID)) >= 0) {
			id = atts.getValue(index);
		}

		if ((index = atts.getIndex(NAME)) >= 0) {
			name = atts.getValue(index);
		}

		// A COLUMN without a numeric ID is skipped.
		int n;
		try {
			n = Integer.parseInt(id);
		} catch (NumberFormatException e) {
			return;
		}
		if (cusProps != null && isCustomProp(n)) {
			cusProps.add(new CusDeviceProp(id, name, ""));
		}
	}

	/**
	 *
	 * @param ch
	 * @param start
	 * @param length
	 * @throws SAXException
	 */
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
	}

	/**
	 * Linear scan; fullCusProps must not be null.
	 */
	private boolean isCustomProp(int id) {
		for (int i=0; i<fullCusProps.size(); i++) {
			LVColumnItem custom = fullCusProps.get(i);
			if (id == custom.getIdInt()) {
				return true;
			}
		}

		return false;
	}
}
