package com.galmerio.netadmin.framework.ds.api;

/**
 *  <B>A: </B>com.galmerio.netadmin.framework.ds.api.ValueObject
 *<BR>
 *  <B>D: </B>This is an interface which has all the Value Objects for models
 *<BR>
 */
public interface ValueObject {

	// /////////////////////////////////////////////////////////////////////////
	//  moId Operations
	// /////////////////////////////////////////////////////////////////////////

	/**
	 * This method sets the moId field.
	 * @param parm the moId.
	 */
	public void setMoId(String parm);

	/**
	 * This method returns the moId field.
	 * @return the moId.
	 */
	public String getMoId();

	/**
	 * This method returns type code.
	 * @return the type code.
	 */
	public String getTypeCode();
} //~ End ValueObject
