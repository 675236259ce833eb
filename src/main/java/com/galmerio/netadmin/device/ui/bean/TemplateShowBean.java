package com.galmerio.netadmin.device.ui.bean;

import java.util.ArrayList;

/**
 * Holds one template entry for display. The fields are public and also reachable through the
 * accessors, so direct writes and setter calls change the same state. Every list starts as null,
 * not empty.
 */
public class TemplateShowBean {
    public String name;
    public ArrayList value;
    public ArrayList valueJSF;
    /**
     * childName and childNames are separate lists, and setting one leaves the other unchanged.
     */
    public ArrayList childName;
    public ArrayList childNames;
    public String propNameChild;
    
    

    /**
     * @return Returns the name.
     */
    public String getName() {
        return name;
    }
    /**
     * @param name The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }
    /**
     * @return Returns the value.
     */
    public ArrayList getValue() {
        return value;
    }
    /**
     * @param value The value to set.
     */
    public void setValue(ArrayList value) {
        this.value = value;
    }
    /**
     * @return Returns the childName.
     */
    public ArrayList getChildName() {
        return childName;
    }
    /**
     * @param childName The childName to set.
     */
    public void setChildName(ArrayList childName) {
        this.childName = childName;
    }
    /**
     * @return Returns the childNames.
     */
    public ArrayList getChildNames() {
        return childNames;
    }
    /**
     * @param childNames The childNames to set.
     */
    public void setChildNames(ArrayList childNames) {
        this.childNames = childNames;
    }
    /**
     * @return Returns the valueJSF.
     */
    public ArrayList getValueJSF() {
        return valueJSF;
    }
    /**
     * @param valueJSF The valueJSF to set.
     */
    public void setValueJSF(ArrayList valueJSF) {
        this.valueJSF = valueJSF;
    }
    /**
     * @return Returns the propNameChild.
     */
    public String getPropNameChild() {
        return propNameChild;
    }
    /**
     * @param propNameChild The propNameChild to set.
     */
    public void setPropNameChild(String propNameChild) {
        this.propNameChild = propNameChild;
    }
}
