/*
 * Holds one parsed XML element: its id in document order, its parent's id, its name, its first
 * text chunk and its attributes, which XmlHandler fills in as it parses.
 */
package com.galmerio.netadmin.util;

import java.util.Hashtable;

public class XmlElement {
    private int id;
    private int parent;
    private String name;
    private String value;
    private Hashtable attributes = new Hashtable();
    private boolean containsAttribute = false;
    
    //Accessors
    public void setId(int id) { this.id = id;}
    public int getId() {return id;};
    public void setParent(int parent) {this.parent = parent;}
    public int getParent() {return parent;}
    public void setName(String name) {this.name = name;}
    public String getName() {return name;}
    public void setValue(String value) {this.value = value;}
    public String getValue() {return value;}
    public void addAttribute(String name, String value) {
        attributes.put(name,value);
        // Set on the first add and never cleared. A repeated attribute name replaces the earlier
        // value, and Hashtable throws NullPointerException on a null name or value.
        containsAttribute = true;
    }
    public Hashtable getAttributes() {return attributes;}
    public boolean hasAttributes() {return containsAttribute;}
    
    
    
    
    
        

}
