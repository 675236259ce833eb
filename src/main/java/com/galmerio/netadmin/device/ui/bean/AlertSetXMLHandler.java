/*
 * Turns ALERTSET and ALERT elements into beans. Each ALERTSET start creates a fresh AlertSetBean,
 * each ALERT start adds an AlertBean to the current set, and the set is appended to the owning
 * AlertSetList's list when its end tag arrives. Element names match case-insensitively, and a
 * missing ID or NAME attribute becomes an empty string.
 */
package com.galmerio.netadmin.device.ui.bean;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/*
 * XML handler for AlersSets XML file
 */
public class AlertSetXMLHandler extends DefaultHandler {

  private final String ALERTSET = "ALERTSET";
  private final String ALERT = "ALERT";
  private final String ID = "ID";
  private final String NAME = "NAME";

  private AlertSetList alertSets;
  private AlertSetBean alertSet = null;

  public AlertSetXMLHandler(AlertSetList alertSets){
    this.alertSets = alertSets;
  }

  public AlertSetList getAlertSets(){
    return alertSets;
  }

  public void startElement(String namespaceURI, String localName, String qName, Attributes atts)throws SAXException{
    if(ALERTSET.equalsIgnoreCase(qName)){
      int index;
      String id = (index = atts.getIndex(ID)) >= 0 ? atts.getValue(index):"";
      String name = (index = atts.getIndex(NAME)) >= 0 ? atts.getValue(index):"";
      alertSet = new AlertSetBean(id, name);
    }else if(ALERT.equalsIgnoreCase(qName)){
      int index;
      String id = (index = atts.getIndex(ID)) >= 0 ? atts.getValue(index):"";
      String name = (index = atts.getIndex(NAME)) >= 0 ? atts.getValue(index):"";
      // An ALERT element is only valid after an ALERTSET start tag, since alertSet stays null
      // until the first set begins.
      alertSet.getAlerts().add(new AlertBean(id, name));
    }
  }

  public void characters(char[] ch, int start, int length)throws SAXException{
  }

  public void endElement(String namespaceURI, String localName, String qName)throws SAXException{
    if(ALERTSET.equalsIgnoreCase(qName)){
      // Later ALERT elements cannot reach this set, because the next ALERTSET start replaces
      // alertSet.
      alertSets.getList().add(alertSet);
    }
  }
}
