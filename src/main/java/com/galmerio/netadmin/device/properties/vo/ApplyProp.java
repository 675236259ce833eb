package com.galmerio.netadmin.device.properties.vo;

import java.io.Serializable;

/**
 * One property to apply to a device: its name, value, numeric ID and any error message set while
 * applying it. Fields are public, so the setters are optional. Keep serialVersionUID unchanged or
 * earlier serialized instances no longer deserialize.
 */
public class ApplyProp implements Serializable {

    
    //Unique ID for the bean
	private final static long serialVersionUID = 4435546903218729284L;

	/**
	 * propName and propValue are Object; serializing fails with NotSerializableException if either
	 * holds a non-serializable value.
	 */
	public Object propName;

	public Object propValue;

	public int propID;
    
	public String errorMsg;


	/**
     * Adds the property's name to the bean.
     * 
     * @param     name    A string object
     */
    public void setpropName(Object name) {

    	propName = name;
    }

    /**
     * Adds the property value to the bean.
     *
     * @param     value   An object whose type depends upon the property.
     */
    public void setpropValue(Object value) {

    	propValue = value;
    }


	/**
	 * Adds the property's ID to the bean.
	 * 
	 * @param     id		An int value
	 */
	public void setpropID(int id) {
		
		propID = id;
	}

    /**
     * Adds the error message which may be set while applying properties to the bean.
     *
     * @param     msg    A String value
     */
    public void setErrorMsg(String msg) {

    	errorMsg = msg;
    }
    

    /**
     * Returns the name of the property.
     *
     * @return    An object.
     */
    public Object getpropName() {

        return propName;
    }

    /**
     * Returns the value of the property.
     *
     * @return    An object.
     */
    public Object getpropValue() {

        return propValue;
    }


	/**
	 * Returns the ID of the property.
	 * 
	 * @return    An int value.
	 */
	public int getpropID() {
		
		return propID;
	}

    /**
     * Returns the error message which may have been set while applying properties to the bean.
     *
     * @return    A String value.
     */
    public String getErrorMsg() {

        return errorMsg;
    }

}
