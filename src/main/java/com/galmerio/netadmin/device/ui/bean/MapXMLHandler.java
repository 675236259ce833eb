/*
 * SAX handler that turns each PROPERTY start tag, matched without regard to case, into a
 * SelectItem appended to a list supplied by the caller. The ID attribute becomes the item value.
 * The NAME attribute becomes the label, either as written or localized through the npdm bundle,
 * depending on addNameSId.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.util.ArrayList;

import javax.faces.model.SelectItem;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MapXMLHandler extends DefaultHandler {
    private final String PROPERTY = "PROPERTY";
    private final String ID = "ID";
    private final String NAME = "NAME";

    private ArrayList<SelectItem> propList;
    private boolean addNameSId = false;
    
    /**
     * Items built through this constructor get localized labels.
     */
    public MapXMLHandler( ArrayList<SelectItem> propList ) {
        this.propList = propList;
        addNameSId = false;
    }

    public MapXMLHandler(ArrayList<SelectItem> propList, boolean addNameSId) {
        this.propList = propList;
        this.addNameSId = addNameSId;
    }

    public ArrayList getList() {
        return propList;
    }

    /**
     * Only start-tag attributes matter, so element text and end tags are ignored.
     */
    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
    }

    @Override
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
        if ( !PROPERTY.equalsIgnoreCase(qName) )
            return;

        String id, name;
        int index;
        // getIndex returns -1 for an absent attribute, which then falls back to an empty string.
        id = ((index = atts.getIndex(ID)) >= 0 ? atts.getValue(index) : "");
        name = ((index = atts.getIndex(NAME)) >= 0 ? atts.getValue(index) : "");

        if (propList != null) {
            // When addNameSId is false, NAME is used as a key into the npdm bundle instead of as
            // the label itself.
            if (addNameSId)
                propList.add(new SelectItem(id, name));
            else
                propList.add(new SelectItem(id, LocalizeString.getString("com.galmerio.netadmin.device.ui.npdm",name, null)));
        }
    }
}
