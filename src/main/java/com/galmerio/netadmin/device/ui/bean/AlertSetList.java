package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.alert.delegate.AlertDelegate;
import com.galmerio.netadmin.framework.model.AlertDict;
import com.galmerio.netadmin.util.ui.tree.KTreeNodeBase;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.faces.context.FacesContext;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * This class represents a list of Alert Sets and it contains AlertSetBean
 * instances.  The list is populated from an XML document.
 *
 */

public class AlertSetList {
  /**
   * Read from "/conf/" in the web application's resources.
   */
  private String xmlFileName = "AlertSets.xml";
  private ArrayList alertSets = new ArrayList();
  private ArrayList alerts = new ArrayList();
  private AlertSetBean alertSet = null;
  private AlertBean alert = null;
  

  private KTreeNodeBase rootNode;
  AlertDelegate asDelegate = null;
  ArrayList alertDict = new ArrayList();

  public AlertSetList(){
    //Load list of AlertSets and their Alerts from external XML file
    FacesContext context = FacesContext.getCurrentInstance();

    // If the resource is missing, the stream is null and parse throws IllegalArgumentException.
    // That exception is caught and logged, leaving the list empty.
    loadFromXML(context.getExternalContext().getResourceAsStream("/conf/" + xmlFileName));
	try{
         System.out.println(" **** Instantiating  AlertSessionDelegate****** ");
           asDelegate = DelegateManager.getAlertDelegate();
           System.out.println(" ****  AlertSessionDelegate created successfully ****** ");
	}
	catch(Exception e){
		e.printStackTrace();
	}


  }

  public ArrayList getList(){
    return alertSets;
  }

  public int getSize(){
    return alertSets.size();
  }

  public void loadFromXML(InputStream xmlFile){
    try {
      //Initialize parsing stuff
      //Create a SAX parser factory
      SAXParserFactory factory = SAXParserFactory.newInstance();
      // Validation errors go to the handler's error method. The DefaultHandler version ignores
      // them, so only fatal errors stop parsing.
      factory.setValidating(true);
      factory.setNamespaceAware(false);

      //Now use the parser factory to create a SAXParser object
      SAXParser parser  = factory.newSAXParser();

      //Parse the given filename with the given DefaultHandler for the content handler object
      parser.parse(xmlFile, new AlertSetXMLHandler(this));
    }
    catch (SAXException e) {
      System.err.println("SAXException e= "+e);
    }
    catch (IllegalArgumentException e){
      System.err.println("IllegalArgumentException  e= "+e);
    }
    catch (IOException e) {
      System.err.println("IOException e= "+e);
    }
    catch (Exception e) {
      System.err.println("Exception e= "+e);
      e.printStackTrace();
    }
  }
  
  /**
   * Built from the alert dictionary, not from the XML-loaded sets. It follows the same
   * rebuild-only-when-modified rule. Set and alert nodes use their names as ids, and equal names
   * merge into one node.
   */
  public KTreeNodeBase getTreeData() {

           if(rootNode == null) {
                   rootNode = new KTreeNodeBase("KMNETADMIN", "", "", "", -1);
           } else if(rootNode.getModified(false)) {
                   rootNode.clearChildren(false);
           } else {
                   return rootNode;
           }

           KTreeNodeBase asNode = null;
           KTreeNodeBase alNode = null;
 Collection advList = null;
	try{
	System.out.println(" before  getAllAlertDicts ");
        // If this throws, for example when the delegate lookup failed, the tree stays marked
        // modified and is rebuilt on the next call.
        if(asDelegate == null) asDelegate = DelegateManager.getAlertDelegate();
        advList = asDelegate.getAllAlertDicts();
	System.out.println(" after getAllAlertDicts ");
	AlertDict adv = null;
          for(Iterator it = advList.iterator(); it.hasNext();) {
            adv = (AlertDict)it.next();

			  asNode = rootNode.findNamedChildNode(adv.getSet());
                                  if(asNode == null) {
						System.out.println("  adv.getAlertSet() " + adv.getSet());
                                     asNode = rootNode.addNode(adv.getSet(), adv.getSet(), "", "", 2);
                                  }

			  //Check identifier 
				 alNode = asNode.findNamedChildNode(adv.getName());
				if(alNode == null) {
					alNode = asNode.addNode(adv.getName(), adv.getName(), "", "", 0);
				}
			}  

	}	
	catch(Exception e){
		e.printStackTrace();
		rootNode.setModified(true);
		return rootNode;
	}
           rootNode.setModified(false);

           return rootNode;
  }
  

}
