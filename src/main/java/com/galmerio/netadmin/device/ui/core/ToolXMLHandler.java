/*
 * Acts as a SAX handler that turns a toolbar XML document into ExtToolItem entries appended to the
 * caller's list, reacting only to start tags. A TOOLBAR element sets defaults that later TOOL
 * elements fall back on for link, target and window size. Each TOOL becomes one item with a
 * localized name. OPTIONS elements add choices to the most recent COMBO tool, so they must come
 * after such a tool.
 */
package com.galmerio.netadmin.device.ui.core;

import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.util.ArrayList;

import javax.faces.model.SelectItem;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ToolXMLHandler extends DefaultHandler {
	
	/**
	 * Element names are matched ignoring case, but attributes are looked up by their exact
	 * qualified name, so attributes must be written in upper case as spelled here.
	 */
	private final String TOOLBAR 	= "TOOLBAR";
	private final String TOOL 		= "TOOL";
	private final String GROUP 		= "GROUP";
	private final String TYPE 		= "TYPE";
	private final String ID   		= "ID";
	private final String NAME 		= "NAME";
	private final String ICON 		= "ICON";
	private final String LINK        = "LINK";
	private final String TARGET      = "TARGET";
	private final String ONCLICK     = "ONCLICK";
	private final String SHOW        = "SHOW";
	private final String ENABLED     = "ENABLED";
	private final String SELECTED    = "SELECTED";
	private final String WNDWIDTH    = "WNDWIDTH";
	private final String WNDHEIGHT   = "WNDHEIGHT";
	
	private final String OPTIONS     = "OPTIONS";
	private final String VALUE       = "VALUE";
	private final String LABEL       = "LABEL";
	private final String MAXLENGTH   = "MAXLENGTH";
	
	private final String STYLECLASS  = "STYLECLASS";
	private final String WIDTH       = "WIDTH";
	private final String DROPINDEX   = "DROPINDEX";
	
	
	/**
	 * These defaults apply to TOOL elements that lack their own attributes. Each TOOLBAR start
	 * resets them, going back to 600 and 400 when it gives no window size.
	 */
	private String defWndW = "600";
	private String defWndH = "400";
	
	private String defLink = "";
	private String defTarget = "";
	private String defStyleClass = "";
	private String defWidth = "";
	
	/**
	 * This is the latest COMBO tool, which receives OPTIONS entries. Any other TOOL type sets it
	 * back to null.
	 */
	private ExtToolItem toolCombo = null;
	
	/**
	 * This is the caller's own list, filled in document order; getToolArrayList returns that same
	 * object.
	 */
	private ArrayList<ExtToolItem> toolList ;
	
	public ToolXMLHandler(ArrayList<ExtToolItem> toolList) {
		this.toolList = toolList; 
	}
	
	public ArrayList<ExtToolItem> getToolArrayList() {
		return toolList;
	}
	
	/**
	 * Text content is ignored, as are end tags; all data comes from attributes.
	 */
	public void characters(char[] ch, int start, int length) throws SAXException {
		
	}
	
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		
	}
	public void startElement(String namespaceURI, String
			localName, String qName, Attributes atts) throws SAXException {
				
		if ( TOOLBAR.equalsIgnoreCase(qName) ) {
			int i;
			
			// Every field is overwritten on each TOOLBAR start, so with several toolbars each set
			// of defaults applies to the tools that follow it.
			defLink = ( (i=atts.getIndex(LINK) ) >= 0) ? atts.getValue(i) : "";
			defTarget = ( (i=atts.getIndex(TARGET) ) >= 0) ? atts.getValue(i) : "";
			
			defWndW = ( (i=atts.getIndex(WNDWIDTH) ) >= 0) ? atts.getValue(i) : "600";
			defWndH = ( (i=atts.getIndex(WNDHEIGHT) ) >= 0) ? atts.getValue(i) : "400";
		
			defStyleClass = ( (i=atts.getIndex(STYLECLASS) ) >= 0) ? atts.getValue(i) : "tool";
			defWidth      = ( (i=atts.getIndex(WIDTH) ) >= 0)      ? atts.getValue(i) : "24px";
		}
		else if ( OPTIONS.equalsIgnoreCase(qName) ) {
			int i;
			
			String value = ( (i=atts.getIndex(VALUE) ) >= 0) ? atts.getValue(i) : "";
			String label = ( (i=atts.getIndex(LABEL) ) >= 0) ? atts.getValue(i) : "";
			
			// The label is used as a resource key, and the raw label is shown when the lookup
			// returns null.
			String labelText = LocalizeString.getString("com.galmerio.netadmin.device.ui.common",label, null);
			if(labelText == null) {
				labelText = label;
			}
			// If no COMBO tool precedes this element, toolCombo is null and parsing stops with a
			// NullPointerException.
			toolCombo.getOptionsArr().add(new SelectItem(value,labelText));
		}
		else if ( TOOL.equalsIgnoreCase(qName) ) {
			int i;
			
			String id    	= ( (i=atts.getIndex(ID) ) >= 0)    	? atts.getValue(i) : "";
			String name  	= ( (i=atts.getIndex(NAME) ) >= 0)  ? atts.getValue(i) : "";
			String group 	= ( (i=atts.getIndex(GROUP) ) >= 0) 	? atts.getValue(i) : "";
			
			String type     = ( (i=atts.getIndex(TYPE) ) >= 0)      ? atts.getValue(i) : "";
			String icon     = ( (i=atts.getIndex(ICON) ) >= 0)      ? atts.getValue(i) : "";
			
			// Link, target and window size inherit the current toolbar defaults; the other
			// attributes default to an empty string.
			String link     = ( (i=atts.getIndex(LINK) ) >= 0)      ? atts.getValue(i) : defLink;
			String target   = ( (i=atts.getIndex(TARGET) ) >= 0)    ? atts.getValue(i) : defTarget;
			
			String onclick  = ( (i=atts.getIndex(ONCLICK) ) >= 0)   ? atts.getValue(i) : "";
			
			String show     = ( (i=atts.getIndex(SHOW) ) >= 0)      ? atts.getValue(i) : "";
			String enabled  = ( (i=atts.getIndex(ENABLED) ) >= 0)   ? atts.getValue(i) : "";
			String selected = ( (i=atts.getIndex(SELECTED) ) >= 0)  ? atts.getValue(i) : "";
			String wndW     = ( (i=atts.getIndex(WNDWIDTH) ) >= 0)  ? atts.getValue(i) : defWndW;
			String wndH     = ( (i=atts.getIndex(WNDHEIGHT) ) >= 0) ? atts.getValue(i) : defWndH;
			
            String max       = ( (i=atts.getIndex(MAXLENGTH) ) >= 0) ? atts.getValue(i) : "";
            
            // The style class and width fall back to an empty string here, not to the
            // toolbar-level values.
            String styleClass   = ( (i=atts.getIndex(STYLECLASS) ) >= 0) ? atts.getValue(i) : "";
            
            String w   			= ( (i=atts.getIndex(WIDTH) ) >= 0) ? atts.getValue(i) : "";
            
            String drop         = ( (i=atts.getIndex(DROPINDEX) ) >= 0) ? atts.getValue(i) : "";
            
            String value        = ( (i=atts.getIndex(VALUE) ) >= 0) ? atts.getValue(i) : "";// for type = COMBO
            
            String nameText = "";
            
            // The name is also treated as a resource key, with the raw name used when no text is
            // found.
            nameText = LocalizeString.getString("com.galmerio.netadmin.device.ui.common",name, null);
			if(nameText == null) {
				nameText = name;
			}
            
            
			toolList.add(
					new ExtToolItem(id,
									nameText,
									group,
									type,
									icon,
									value,
									link,
									target,
									onclick,
									show,
									enabled,
									selected,
									wndW,
									wndH,
									max,
					        		styleClass,
					        		w,
					        		drop));
			
			
			// following OPTIONS elements belong to the most recent COMBO tool
			if( type.equalsIgnoreCase("COMBO") ) {
				toolCombo = toolList.get(toolList.size()-1);
			}
			else{
				toolCombo = null;
			}
	
		}
		else {
			// Other elements are skipped and leave toolCombo unchanged, so OPTIONS placed after
			// them still attach to the last COMBO tool.
			return;
		}
	} 
		
}
