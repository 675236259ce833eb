/*
 * Collects an XML document as SAX events arrive. startElement gives each element a sequential id
 * and parent id in the elements array and derives a dotted path key for it. endElement files the
 * closed element under that key in relations, and characters stores text on the most recently
 * started element. Two stacks move in step, one holding open elements and one holding their keys;
 * both are pushed on start and popped on end. Tag events are also written back as markup into a
 * buffer, which endDocument logs when emit is set, and findElement and findElements give complete
 * results only after parsing, because an entry appears only when its element closes.
 */
package com.galmerio.netadmin.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.xml.parsers.SAXParser;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * An example SAX2 "pretty printer".
 */
public class XmlHandler extends DefaultHandler {

    private Hashtable taglist = new Hashtable();
    /**
     * Indexed by element id, which counts start tags from 0. Slots past the last id stay null, and
     * getElements returns the whole array.
     */
    private XmlElement[] elements;
    /**
     * Open elements, innermost on top. The top element's id becomes the parent of the next element
     * started.
     */
    private Stack elementStack;

	/**
	 * Maps each key to a closed XmlElement, or to a List of them when the same key closes more
	 * than once. Insertion order is close order, so children come before their parents.
	 */
	private Map relations = new LinkedHashMap();
	/**
	 * Keys of the open elements, kept in step with elementStack. The top is the parent key used
	 * when a sibling follows a closed element.
	 */
	private Stack elementNameStack;
    public XmlHandler() {
        // One slot is used per start tag in the whole document; the array grows when full.
        elements = new XmlElement[2000];
        elementStack = new Stack();
        elementNameStack = new Stack();
        emit = true;
        debug = false;
        
    }
    
    public XmlHandler(String[] tags, boolean emit, boolean debug) {
        setTagList(tags);
        // Initially sized from the tag list plus 20 spare slots; grows with the document.
        elements = new XmlElement[tags.length + 20];
        elementStack = new Stack();
        elementNameStack = new Stack();
        this.emit = emit;
        this.debug = debug;
    }
    
    /**
     * Maps each tag name to its position in tags. A name that appears twice keeps its last
     * position.
     */
    public void setTagList(String[] tags) {
        for(int i=0; i<tags.length; i++)
            taglist.put(tags[i], new Integer(i));
    }
	
	public Stack getElementStack() {
		return elementStack;
	}
	
	public Map getRelations() {
		return relations;
	}
	
	/**
	 * Returns an XmlElement, a List of XmlElements for a repeated key, or null, so callers must
	 * check the type.
	 */
	public XmlElement findElement(String key) {
		return (XmlElement)relations.get(key); 
	}
    
	/**
	 * Collects every value whose key starts with key, flattening lists, in close order. Three b
	 * children of a get the keys a.b, a.b.1 and a.b.2, so findElements("a.b") returns all three.
	 * The match is on plain text, so a key such as a.bc matches too.
	 */
	public List findElements(String key) {
		List list = new LinkedList();
		list = new ArrayList();
	    Iterator it = relations.keySet().iterator();
	    while(it.hasNext()) {
			String item = (String)it.next();
			if(item.startsWith(key)) { 
								
				Object obj = relations.get(item);
				
				if (obj instanceof List) { 
				 	Iterator i = ((List)obj).iterator();
					while(i.hasNext()) {
						Object o = i.next();
						list.add(o);
				 	}
				}
				else list.add(obj);
			}
		}
		return list;
	}
    
    /**
     * Name of the most recently started element, or "/" before the first one. Each new name is
     * compared with it to choose the key rule.
     */
    String lastElement = "/";
    

    /***************************************************************************
     * SAX2 ContentHandler methods.
     */

    /**
     * Startup.
     */
    boolean emit;
    boolean debug;
    StringBuffer XML = new StringBuffer();
    /**
     * Id of the latest started element. It starts at -1 so the first element gets 0, and
     * characters writes to this slot.
     */
    int sequencer = -1;

    public void startDocument()
        throws SAXException 
    {
        nl();
    }


    /**
     * Shutdown.
     */
    public void endDocument() throws SAXException {
        try
        {
            nl();
            if(emit) 
                logger.debug(XML.toString());
        } 
        catch (Exception e) 
        { 
            throw new SAXException("I/O error", e); 
        }
    }
	
	protected final Log logger = LogFactory.getLog(getClass());
	
	String _element;
    /**
     * Start element.
     * @throws SAXException 
     */
    String currentKey = "/";
    int duplicator = 1;
    /**
     * branching is the current depth, and lastBranch is the depth just after the last start tag.
     * branching < lastBranch therefore means an element has closed since then, and duplicator
     * numbers repeats of the same name.
     */
    int branching = 0;
    int lastBranch = 0;
    String savedKey;
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) 
    throws SAXException {
        // The parent is the enclosing element still open, or -1 at the root.
        int parent = elementStack.empty() ? -1 : ((XmlElement) elementStack.peek()).getId();
        sequencer++;
        int id = sequencer;
        // Doubling plus one still grows an empty array, and since sequencer rises by one per call,
        // one growth step always makes room.
        if (sequencer >= elements.length) {
            XmlElement[] grown = new XmlElement[elements.length * 2 + 1];
            System.arraycopy(elements, 0, grown, 0, elements.length);
            elements = grown;
        }
        elements[sequencer] = new XmlElement();
        try {

            String eName = localName;
            _element = localName;
            if ("".equals(eName)) 
                eName = qName;
            emit("<");
            emit(eName);
            elements[sequencer].setName(eName);
            elements[sequencer].setId(id);
            elements[sequencer].setParent(parent);
            String key = null;
			// Something has closed and the name changed, so the key is the parent key on top of
			// elementNameStack plus the name; in <a><b/><c/></a>, c gets a.c. In
			// <a><b><c/></b><b/></a> the second b gets a.b again, and endElement merges the two
			// into a list.
			if((branching < lastBranch) && !(lastElement.equals(eName))) {
				try {
					if(!elementNameStack.empty()) 
						key = (String) elementNameStack.peek() + "." + eName;
				}
				catch(Exception e) {
					logger.error("Error in getting key: ", e);
				}
				currentKey = key;
			}
            else if(!(lastElement.equals(eName))) {
                if((!lastElement.equals("/")) && (branching > 0)) {
	            	key = currentKey + "." + eName;
	            	savedKey = currentKey;
	            	currentKey = key;
            	}
    	    	else {
    	        	key = eName;
    	        	currentKey = key;
				}
				duplicator = 1;
			}	
    		else {
    			key = currentKey + "." + duplicator;
    			duplicator = duplicator + 1;
			}
			elementNameStack.push(key);
            branching = branching + 1;
			lastBranch = branching;
            lastElement = eName;
            // Each attribute is stored on the element by qualified name and written to the buffer
            // under its local name, or under its qualified name when it has no local name.
            if (atts != null) {
                for (int i = 0; i < atts.getLength(); i++) {
                    String aname = atts.getQName(i);
                    String type = atts.getType(i);
                    String value = atts.getValue(aname);
				trace(key + ":  " + " " + aname + "(" + type + ")=" + value);
                    elements[sequencer].addAttribute(atts.getQName(i), atts.getValue(aname));
                    String name = atts.getLocalName(i);
                    if ("".equals(name)) 
                        name = atts.getQName(i);
                    emit(" ");
                    emit(name);
                    emit("=\"");
                    emit(atts.getValue(i));
                    emit("\"");
			               }
            }
            emit(">");
	    elementStack.push(elements[sequencer]);
            
        } 
        catch (Exception e) {
		trace(e.toString());
		e.printStackTrace();
        }
    }
	
    /**
     * End element.
     */
    public void endElement(String namespaceURI, String localName, String qName)
    throws SAXException {
	trace("End of element " + localName);
	// Pops the key and element pushed by the matching startElement; this pairing holds only while
	// both stacks stay in step.
	String header = (String) elementNameStack.pop();
	Object obj = elementStack.pop();
	// The second close of a key turns its entry into an ArrayList holding both elements, and later
	// closes are appended.
	if(relations.containsKey(header)) {
	    Object o = relations.get(header);
	    if(o instanceof XmlElement) {
		List list = new LinkedList();
		list = new ArrayList();
		list.add(o);
		list.add(obj);
		relations.put(header,list);
	    }
	    else if(o instanceof List) {
		List list = (List)relations.get(header);
		list.add(obj);
		relations.put(header,list);
	    }
	    else {
		logger.error("Unrecognized object type!!!");
		throw new SAXException("Failed to set up relations table");
	    }
	}
	else {
	    relations.put(header,obj);
	}
	
	// Lowers the depth without touching lastBranch, which is what marks the next start tag as
	// following a close.
	branching = branching - 1;
        nl();
        emit("</");
        emit(localName);
        emit(">");
        
        
    }

    /**
     * Character data.
     */
    private String cData;
    /**
     * Only the first non-empty chunk becomes a value, and it goes to the latest started element.
     * Whitespace between <a> and its first child becomes a's value, and text after a child closes
     * is offered to that child.
     */
    public void characters(char[] cbuf, int start, int len) {
        try {
            trace("Characters:");
            if(len > 0) {
                cData = new String(cbuf, start, len);
                trace("CDATA is " + cData);
                emit(cData);
                if(elements[sequencer].getValue() == null) {
                    elements[sequencer].setValue(cData);
                }
            }
            else {
                cData = null;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public XmlElement[] getElements() {
        return elements;
    }

    /***************************************************************************
     * Emitter Utility Methods.
     */

    /** Emit a string. 
     * @throws SAXException */
    private void emit(String s) 
    throws SAXException {
        try 
        {
            XML.append(s);
        } 
        catch (Exception e) 
        { 
            throw new SAXException("I/O error", e); 
        }
    }

    /** Emit an indent. */
    private void emit(int indent) 
    {
        trace("At element " + lastElement + " indent is " + indent);
        int indentedSpace = indent - 1;
        trace("Indented space is " + indentedSpace);
        String indentString = (new String( "                           ")).substring(0, indentedSpace);
        XML.append(indentString);
    }

    /** Start a new line. 
     * @throws SAXException */
    private void nl() 
    throws SAXException {
        String lineEnd = System.getProperty("line.separator");
        try
        {
            XML.append("\n");
        } 
        catch (Exception e) 
        { 
            throw new SAXException("I/O error", e); 
        }
    }

    /**
     * Logs at debug level only when the debug flag is set.
     */
    private void trace(String s) {
        if(debug) logger.debug(s);
    }
    
	/**
	 * Events go to the handler argument, which need not be this instance. Parse and I/O errors are
	 * logged rather than thrown, so the handler keeps whatever it gathered before the failure.
	 */
	public void parse(File file, XmlHandler handler) {
		CreateParser parser = new CreateParser();
		SAXParser p = parser.getSaxParser();
		try {
    	    p.parse(file, handler);
    	}
    	catch(SAXException se) {
			logger.error("SAXException: ", se);
    	}
    	catch(IOException ie) {
			logger.error("IOException: ", ie);
    	}
	}

}
