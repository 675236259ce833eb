/*
 * Shared constants for firmware upgrade: numeric result codes, firmware location codes, firmware
 * type identifiers and component names. Three checks group the type identifiers into families.
 * They compare without regard to case and return false for null or unknown types, so callers can
 * pass raw strings straight from configuration or from a device.
 */
package com.galmerio.netadmin.device.firmwareupgrade.util;

public class FirmwareIdentifier {

	/**
	 * Zero is the only success code, and every failure code below is a distinct negative value
	 * from -1 to -15, so result < 0 means failure.
	 */
	public static final int S_OK = 0; 
	
	public static final int E_INVALIDPATH = -1;  /* File not accessible */
	public static final int E_INVALIDCHAR = -2;  /* Characters unrecognizable */
	public static final int E_AUTHFAILED = -3;   /* Authentication failed */
	public static final int E_FILENOTFOUND = -4; /* File Not Found */
	public static final int E_SECURITYEXCEPTION = -5; /* Security Exception */
	public static final int E_INVALIDFILE = -6;  /* Invalid File */
	public static final int E_MODELNOTFOUND = -7;/* Model Not Found */
	public static final int E_IOEXCEPTION = -8;  /* IO Exception */
	public static final int E_NOTSUPPORTED = -9; /* Not Supported */
	public static final int E_NO_FAX = -10; /* Not found Optional Fax */
	public static final int E_NO_OPTIONAL = -11; /* Not found Optional */
	public static final int E_NOT_CONNECTED = -12; /* Cannot connect to the device */ 
	public static final int E_ROOT_NOT_INSTALLED = -13; /* the trusted CA is NOT installed */
	public static final int E_CERTIFICATE_INVALID = -14; /* the certificate is invalid */
	public static final int E_SIGNATURE_INVALID = -15; /* the signature is invalid */
	
	/**
	 * Location codes are strings, not ints, and are not declared in numeric order: server file is
	 * "1", local file "2" and URL "3".
	 */
	public static final String FIRMWARE_LOCATION_SERVER_FILE = "1";
	public static final String FIRMWARE_LOCATION_URL = "3";
	public static final String FIRMWARE_LOCATION_LOCAL_FILE = "2";
	
	/**
	 * The isWiseCore checks below match these identifiers without regard to case; IB2X, ONECPU,
	 * WISECOREPRN and WISECOREFAX fall in none of those groups.
	 */
	public static final String FIRMWARE_TYPE_IB2X = "IB2X";
	public static final String FIRMWARE_TYPE_WISECORE_PRN = "WISECOREPRN";
	public static final String FIRMWARE_TYPE_WISECORE_FAX = "WISECOREFAX";
	public static final String FIRMWARE_TYPE_ONECPU = "ONECPU";
	public static final String FIRMWARE_TYPE_WISECORE2 = "WISECORE2";
	public static final String FIRMWARE_TYPE_WISECORE3 = "WISECORE3";
	public static final String FIRMWARE_TYPE_WISECORE4 = "WISECORE4";
	public static final String FIRMWARE_TYPE_WISECORE3_SIRIUS_LIBRA = "WISECORE3_SIRIUS_LIBRA";
    
	/**
	 * Sentinel version string for a component with no firmware found; compare against this
	 * constant instead of repeating the literal.
	 */
	public static final String FIRMWARE_NOT_FOUND_VALUE = "000_0000.000.000";
	
	//Standard Mode Component Names
	public static final String SYSTEM = "System";
    public static final String ENGINE = "Engine";
    public static final String SCANNER = "Scanner";
    public static final String NETWORK_INTERFACE = "Network Interface";
    public static final String ENGINE_IO = "Engine IO";
    public static final String ENGINE_LSU = "Engine LSU";
    public static final String ENGINE_FUSER = "Engine fuser";
    public static final String FAX = "Fax";
    public static final String PANEL = "Panel";
    public static final String DOCUMENT_PROCESSOR = "Document Processor";
    
	//PresetBin Component Names
	public static final String OPTIONAL_CASSETTE_FIRMWARE = "Optional Cassette";
	/**
	 * The cassette names differ only by a trailing number, and the first cassette has none.
	 */
	public static final String OPTIONAL_CASSETTE2_FIRMWARE = "Optional Cassette 2";
	public static final String OPTIONAL_CASSETTE3_FIRMWARE = "Optional Cassette 3";
	public static final String OPTIONAL_CASSETTE4_FIRMWARE = "Optional Cassette 4";
	
	public static final String PAPER_FEEDER = "Paper Feeder";
	public static final String SIDE_PAPER_FEEDER = "Side paper feeder";
	public static final String MULTI_SIDE_TRAY = "Multi side tray";
	public static final String FEEDER_500 = "Feeder 500";
	public static final String FEEDER_3000 = "Feeder 3000";
	public static final String SHEET_DF_500 = "500-Sheet DF";
	
	public static final String FINISHER_1000 = "Finisher 1000";
	public static final String FINISHER_3000_MAIN = "Finisher 3000 Main";
	public static final String FINISHER_3000_MIDDLE = "Finisher 3000 Middle";
	public static final String FINISHER_3000_4000_MAIN = "Finisher 3000/4000 Main";
	public static final String FINISHER_4000_MAIN = "Finisher 4000 Main";
	public static final String FinisherSub = "Finisher sub";
	public static final String BRIDGE_UNIT = "Bridge Unit";
	public static final String MAILBOX = "Mailbox";
    public static final String BOOKLET = "Booklet";
    public static final String PUNCH_UNIT = "Punch unit";
    public static final String COLOR_TABLE = "Color Table";
    public static final String COLOR_TABLE2 = "Color Table 2";
    public static final String COLOR_TABLE_1_PRINTER = "Color Table 1 (Printer)";
    public static final String COLOR_TABLE_2_PRINTER = "Color Table 2 (Printer)";
    public static final String COLOR_TABLE_1_COPY = "Color Table 1 (Copy)";
    public static final String COLOR_TABLE_2_COPY = "Color Table 2 (Copy)";
	
	public static final String OPTIONAL_LANGUAGE = "Optional Language";
	public static final String DICTIONARY = "Dictionary";
	public static final String HIGHVOLT = "HighVolt";
	public static final String BROWSER = "Browser";
	public static final String MOTOR = "Motor";
	public static final String SLEEP_CPU = "Sleep CPU";
	
	//ControllerPackage Component Names
	public static final String SOLUTION_FRAMEWORK = "Solution Framework";
	public static final String Product_Line_Platform = "Product Line Platform";
	public static final String Extension_Service_Platform = "Extension Service Platform";
	public static final String CommonBasicApp	= "Common Basic App";
	public static final String SystemSettingApp	= "System Setting App";
	public static final String MaintenaceApp = "Maintenance App";
	public static final String CopyApp = "Copy App";
	public static final String PrintApp = "Print App";	
	public static final String SendApp = "Send App";
	public static final String BoxApp = "Box App";
	public static final String FaxApp = "Fax App";
	public static final String WebPageApp = "Web Page App";
	public static final String AUTHApp = "Auth App";
	public static final String ExternalPrintApp = "External Print App";
	public static final String ServiceCooperationApp = "Service Cooperation App";
	public static final String PanelControlSystemApp = "Panel Control App";	
	public static final String HomeApp = "Home App";
	/**
	 * ControllerPackage has the same value "System" as SYSTEM, so a comparison by string value
	 * cannot tell the controller-package component from the standard-mode System component.
	 */
	public static final String ControllerPackage = "System";
	public static final String PackageInfo = "Package version information";	
	
	public static final String OTHER = "Other";
    
	/**
	 * True for WISECORE2, WISECORE3, WISECORE3_SIRIUS_LIBRA and WISECORE4 in any letter case;
	 * WISECOREPRN and WISECOREFAX are outside this family despite the shared prefix, so
	 * "wisecore4" gives true and "WISECOREPRN" false.
	 */
	public static boolean isWiseCore(String type) {
		  boolean result = false;
		  // equalsIgnoreCase(null) returns false, so a null type falls through to false instead of
		  // throwing.
		  if (FIRMWARE_TYPE_WISECORE2.equalsIgnoreCase(type) || FIRMWARE_TYPE_WISECORE3_SIRIUS_LIBRA.equalsIgnoreCase(type) || FIRMWARE_TYPE_WISECORE3.equalsIgnoreCase(type) || FIRMWARE_TYPE_WISECORE4.equalsIgnoreCase(type)) {
			  result = true;
		  }
		  return result;
	    }
		
		/**
		 * Groups the SIRIUS_LIBRA variant with plain WISECORE3, so "WISECORE3_SIRIUS_LIBRA" is
		 * true here and in isWiseCore but false in isWiseCore4.
		 */
		public static boolean isWiseCore3(String type) {
		  boolean result = false;
		  if (FIRMWARE_TYPE_WISECORE3.equalsIgnoreCase(type) || FIRMWARE_TYPE_WISECORE3_SIRIUS_LIBRA.equalsIgnoreCase(type)) {
			  result = true;
		  }
		  return result;
	    }

		/**
		 * Matches only WISECORE4, without regard to case.
		 */
		public static boolean isWiseCore4(String type) {
		  boolean result = false;
		  if (FIRMWARE_TYPE_WISECORE4.equalsIgnoreCase(type)) {
			  result = true;
		  }
		  return result;
	    }
}
