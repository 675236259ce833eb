/*
 * Serializable holder for supply data: toner types and levels, media names, input-tray details and
 * a stapler status string, plus an error code and message. Each setter stores the caller's Vector
 * reference without copying it, so a later change to that Vector shows through here. Every Vector
 * starts null.
 */
package com.galmerio.netadmin.device.properties.vo;

import java.io.Serializable;
import java.util.Vector;

/**
 * Toner information bean
 */
public class SupplyProps implements Serializable
{
	private static final long serialVersionUID = 7419322379681451048L;

	/**
	 * ARRAYS:
	 * 
	 * tonerType, tonerLevel
	 * 
	 * mediaName
	 * 
	 * input trays:
	 * 	inMediaName
	 *  inModelName
	 *  inPaperSize
	 *  inMediaType
	 *  inLevel
	 *  inMax
	 *  
	 *  stapler
	 */
	public Vector tonerLevel;
	/**
	 * Raw Vectors hold untyped elements, so callers must cast what they read back.
	 */
	public Vector mediaName;
	public Vector tonerType;
	/**
	 * The input-tray vectors are set independently, and nothing here checks that their sizes
	 * agree.
	 */
	public Vector inMediaName;
	public Vector inModelName;
	public Vector inPaperSize;
	public Vector inMediaType;
	public Vector inLevel;
	public Vector inMax;
	/**
	 * Starts at 0 until `seterrorCode` is called.
	 */
	public int errorCode;
	public String errorMessage;
	/**
	 * A single string, not a Vector like the other supply fields.
	 */
	public String stapler;

	public void settonerType(Vector _tonerType)  { tonerType = _tonerType; }	 
	public void settonerLevel(Vector _tonerLevel) { tonerLevel = _tonerLevel; }
	public void setmediaName(Vector _mediaName)	 { mediaName = _mediaName; }
	public void setinMediaName(Vector _mediaName) { inMediaName = _mediaName; }
	public void setinModelName(Vector _modelName) { inModelName = _modelName;}
	public void setinPaperSize(Vector _paperSize) { inPaperSize = _paperSize; }
	public void setinMediaType(Vector _mediaType) { inMediaType = _mediaType;}
	public void setinLevel(Vector _level) { inLevel = _level; }
	public void setinMax(Vector _max) { inMax = _max; }
	public void seterrorCode (int _errorCode)
	{
		errorCode = _errorCode;
	}
	public void seterrorMessage (String _error)
	{
		errorMessage = _error;
	}
	public void setstapler (String _stapler)
	{
		stapler = _stapler;
	}
	
	//-------------------------------------------------------------------
	
	public String getstapler() { return stapler;  }
	public Vector gettonerType ()	{ return tonerType;}
	public Vector gettonerLevel() { return tonerLevel; }
	public Vector getmediaName() { return mediaName; }
	public Vector getinMediaName() { return inMediaName; }	
	public Vector getinModelName() { return inModelName;}	
	public Vector getinPaperSize() { return inPaperSize;} 
	public Vector getinMediaType() { return inMediaType; }
	public Vector getinLevel() { return inLevel; }
	public Vector getinMax() { return inMax; }
	public int geterrorCode () 	{ return errorCode;  }
	public String geterrorMessage () {return errorMessage; }

	
	
}
