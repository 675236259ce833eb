/*
 * Holds shared UI constants: labels for property access modes, the three check states as strings,
 * and integer error codes. The error codes are grouped by area in blocks starting at 0, 20, 40,
 * 60, 80, 100, 120 and 200, with -1 as a default and 1000 for unknown.
 */
package com.galmerio.netadmin.util.ui;

public interface UIDefine {

	
	/**
	 *  CONSTANTS FOR STRING
	 */
	public static final String READ_WRITE = "ReadWrite";
	public static final String READ_ONLY = "ReadOnly";
	public static final String NOT_SUPPORTED = "NotSupported";
	
	/**
	 * These strings match UICheckbox's constants, and CheckboxRenderer compares checkstate against
	 * them. "1" selects the checked images and "2" the partial ones. Any other value, including
	 * "0" or null, renders as unchecked.
	 */
	public static final String CHECKED = "1";
	public static final String UNCHECKED = "0";
	public static final String PARTIALLYCHECKED = "2";

	
	/**
	 *  CONSTANTS FOR ERROR CODES
	 */
	public static final int ERR_DEF 						= -1;

	// general
	public static final int ERR_CANCEL					= 0;
	/**
	 * Success is 1, not 0, because 0 means cancel. A success test must compare against ERR_NOERR
	 * rather than against zero.
	 */
	public static final int ERR_NOERR					= 1;
	public static final int ERR_SAVE						= 2;
	public static final int ERR_UPDATE					= 3;
	public static final int ERR_NAMEEXIST				= 4;
	public static final int ERR_CANCEL_UPDATE			= 5;
	public static final int ERR_PARTIAL_UPDATE			= 6;

	// file related
	public static final int ERR_FILE_SIZE_0				= 20;
	public static final int ERR_FILE_FORMAT				= 21;
	public static final int ERR_FILE_EXIST				= 22;
	public static final int ERR_FILE_NOTFOUND			= 23;
	public static final int ERR_FILE_NOTIMAGE			= 24;
	public static final int ERR_FILE_PERMISSION			= 25;
	public static final int ERR_FILE_INVALIDNAME			= 26;
	public static final int ERR_FILE_CANNOTDELETE		= 27;
	
	// data related
	public static final int ERR_DATA_OUTPUTRANGE		= 40;
	public static final int ERR_DATA_FORMAT				= 41;
	public static final int ERR_DATA_NULL				= 42;
	public static final int ERR_DATA_OVERSIZE			= 43;
	
	// property related
	public static final int ERR_PROP_NOT_SUPPORT		= 60;
	public static final int ERR_PROP_READONLY			= 61;
	
	// connection related
	public static final int ERR_COMMUNICATION_TIMEOUT	= 80;
	public static final int ERR_COMMUNICATION_INVALID	= 81;
	public static final int ERR_DEVICE_INVALID			= 82;
	public static final int ERR_NAME_RESOLUTION_FAILED 	= 83; 
	public static final int ERR_DEVICE_UPDATE			= 84;
	
	// db related
	public static final int ERR_DB_NOTFOUND				= 100;
	public static final int ERR_DB_PERMISSION			= 101;
	public static final int ERR_DB_ACCESS				= 102;
	public static final int ERR_DB_UPDATE				= 103;
	
	// server related
	public static final int ERR_SERVER_NOTFOUND			= 120;
	
	// account related
	public static final int ERR_ACCOUNT_INVALID			= 200;
	public static final int ERR_ACCOUNT_DISABLED			= 201;	
	public static final int ERR_ACCOUNT_LOCKED			= 202;	
	public static final int ERR_ACCOUNT_LOGIN_DELAYED	= 203;	
	
	// else
	public static final int ERR_UNKNOWN 					= 1000;


 	
}
