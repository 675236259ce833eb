/*
 * Serializable holder for a device's display name, host name, system location, asset number and
 * database description. The host name, location and asset number each have a companion `Attrib`
 * string stored beside them. The fields are public, so callers can bypass the accessors and read
 * or write them directly.
 */
package com.galmerio.netadmin.device.properties.vo;

import java.io.Serializable;

/**
 * value object to hold Settable props.
 *
 */
public class SettableProps implements Serializable
{
	private static final long serialVersionUID = 1797401546260668479L;

	/* ************* PROPERTIES **************************/
	public String           displayName;
	public String           hostName;
	/**
	 * Each `Attrib` field travels with the value field it is named after and is set independently
	 * of that value.
	 */
	public String           hostNameAttrib;
	public String         sysLocation;
	public String       sysLocationAttrib;
	/**
	 * A boxed Integer, so it can be null when no asset number has been set.
	 */
	public Integer		assetNumber;
	public String assetNumberAttrib;
	public String dbDescription;

	
	/* ****************************************/
	/* getters */
	/* ****************************************/
	
	public String    getdisplayName()		{ return displayName; }
	public String    gethostName()			{ return hostName; }
	public String    gethostNameAttrib()	{ return hostNameAttrib; }

	public String    getsysLocation()		{ return  sysLocation; }
	/**
	 * Reads `sysLocationAttrib`, which is written by `setsysLocatonAttrib`.
	 */
	public String    getsysLocatonAtrtib()	{ return  sysLocationAttrib; }

	public String	 getassetNumberAttrib() { return assetNumberAttrib;	}
	public String	 getdbDescription()	{ return dbDescription;	}
	public Integer	 getassetNumber()		{ return assetNumber;}
	
	
	
	/* ****************************************/
	/* setters */
	/* ****************************************/
	public void    setdisplayName( String p)  	{ displayName = p; }
	
	public void    sethostName( String p)		{ hostName = p; }
	public void    sethostNameAttrib( String p)	{ hostNameAttrib = p; }
	
	public void    setsysLocation( String p)	{ sysLocation = p; }
	public void    setsysLocatonAttrib( String p)	{ sysLocationAttrib = p; }
	
	public void 		setassetNumber( Integer a) { assetNumber = a;}
	public void    setassetNumberAttrib( String p)	{ assetNumberAttrib = p; }
	public void		setdbDescription( String p) { dbDescription = p;}

}
