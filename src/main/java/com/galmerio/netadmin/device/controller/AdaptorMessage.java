/*
 * Abstract base for adaptor request messages. `create` uses reflection to build the
 * adaptor-specific subclass. The instance holds a request type (GET, SET or INTERACTIVE), a key,
 * up to MAX_INDEX_LENGTH integer indexes, a value and a validity flag. In this base class,
 * `addIndex` and `setParameter` store nothing and always report MSG_NO_ERROR, and `isValid`
 * returns whatever `isValid` holds, which starts as false.
 */
package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.mw.adaptor.Adaptor;

import java.util.Hashtable;

public abstract class AdaptorMessage {
	public final static byte GET = 1;
	public final static byte SET = 2;
	public final static byte INTERACTIVE = 3;
	public final static byte     MAX_INDEX_LENGTH = (byte)5;
	private static final String CONTROLLER_PACKAGE_NAME = "com.galmerio.netadmin.device.controller";
	private static final String MESSAGE = "Message";
	private static final String DOT = ".";
	
	public static final  int MSG_NO_ERROR      = 0x00000000;
	public static final  int MSG_INVALID_PARAMETER = 0x02044040;
	
	protected byte   type;
	protected String key = null;
	/**
	 * Fixed capacity of MAX_INDEX_LENGTH (5) slots; only the first indexCount entries are
	 * meaningful.
	 */
	protected int[]  indexArray = new int[MAX_INDEX_LENGTH];
	protected int	 indexCount = 0;
	
	protected Object value = null;
	protected boolean isValid = false;
	
	/**
	 * Instantiates the adaptor-specific message class, named after the adaptor.
	 * @param adaptor
	 * @return the message, or null if it cannot be created
	 */
	public static AdaptorMessage create(Adaptor adaptor){
		// The class name is package + "." + adaptor name + "Message", so an adaptor named "Snmp"
		// loads com.galmerio.netadmin.device.controller.SnmpMessage; a missing class, a failed
		// instantiation or a failed cast all end in null.
		StringBuffer messageName = new StringBuffer();
		messageName.append(CONTROLLER_PACKAGE_NAME);
		messageName.append(DOT).append(adaptor.getAdaptorName()).append(MESSAGE);
		Class	c;
		AdaptorMessage messageObj;
		try {	
			c = Class.forName(messageName.toString());
			messageObj = (AdaptorMessage)(c.newInstance());
		}
		catch (Exception e) {
			return null;
		}
		return messageObj;
	}
	
	
	public boolean isValid(){
		return isValid;
	}
	
	/**
	 * Base behaviour accepts the index without storing it, so indexCount stays unchanged.
	 */
	public int addIndex(int idx){
		return MSG_NO_ERROR;
	}
	
	public int setParameter(Hashtable params){
		return MSG_NO_ERROR;
	}
	
	
	public Object getValue() {
		return value;
	}
	
	/**
	 * @param value The value to set.
	 */
	public void setValue(Object value) {
		this.value = value;
	}


	public int[] getIndexArray() {
		// Copies only the used slots, so callers get an array of length indexCount that does not
		// share the internal buffer; with indexCount 0 the result is an empty array.
		int[] iarray = new int[indexCount];
		for(int i = 0; i<indexCount; i++)
			iarray[i] = indexArray[i];
		return iarray;
	}


	public byte getType() {
		return type;
	}


	/**
	 * @param type The type to set.
	 */
	public void setType(byte type) {
		this.type = type;
	}


	public void setKey(String key) {
		this.key = key;
	}
	
}
