package com.galmerio.netadmin.device.ui.core;

/**
 * This interface holds the numeric property IDs, item IDs and status codes as int constants. Java
 * makes every field of an interface implicitly public, static and final, so any class that
 * implements it can use these names unqualified. Each value is a compile-time constant, so the
 * compiler copies it into every class that reads it. Changing a number here has no effect on those
 * classes until they are recompiled too.
 */
public interface DeviceProperty {
	/**
	 * The bases split the number space into bands: database IDs from 4000 (0xFA0), device IDs from
	 * 5000 (0x1388), XML items from 7000 (0x1B58), and the DC_ codes at 8001 and up. The database
	 * and device bands start one past their base (4001, 5001). The XML PARAM numbering starts at
	 * the base itself, since XML_ECOPRINT_PARAM is FLAG_PARAM | 0x1B58. A new ID has to stay
	 * inside its own band so the bands never overlap.
	 */
	public static final int DATABASE_START_ID       = 0x00000FA0 ;  //!< Base address for for database properties.
	/**
	 * Device IDs here run from 5001 up to 6320 (0x18B0), so they stay below XML_START_ID at 7000.
	 */
	public static final int DEVICE_START_ID         = 0x00001388 ;  //!< Base address for for device properties.
	/**
	 * Unflagged XML items and the low parts of the PARAM, RANGE and UNIT IDs are both counted in
	 * this band. The only thing that separates them is the flag bits.
	 */
	public static final int XML_START_ID            = 0x00001B58 ;  //!< Base address for XML properties.

	/**
	 * The error codes are 8001 to 8004. The highest base number of any property in this file is
	 * 0x1C24 (7204), and flagged IDs start above 0x00100000. So no property ID defined here,
	 * flagged or not, equals one of these codes.
	 */
	public static final int DC_GENERALERROR         = 0x00001F41 ;  //!< General error.
	public static final int DC_NOTSUPPORTED         = 0x00001F42 ;  //!< Not supported error.
	public static final int DC_INVALIDPARAMETER     = 0x00001F43 ;  //!< Invalid parameter error.
	public static final int DC_AUTHENTICATIONFAILED = 0x00001F44 ;  //!< Authentication failure error.

	/**
	 * This is bit 20. An attribute ID is this bit ORed onto a device property ID. For example,
	 * XML_SYSLOCATION_ATTRIB = 0x00100000 | DEV_SYSLOCATION (0x138A) = 0x0010138A. Test it with
	 * (id & FLAG_ATTRIB) != 0. Since every base number here is below 0x10000, id & 0xFFFF gives
	 * the base back and the flag never overlaps base bits.
	 */
	public static final int FLAG_ATTRIB             = 0x00100000 ;  //!< For check value is a attribute.
	/**
	 * This is bit 21, which does not overlap FLAG_ATTRIB, so a test for one kind never matches the
	 * other. PARAM, RANGE and UNIT IDs all carry it. Their low part is a running number from
	 * XML_START_ID, not the matching device ID. XML_ECOPRINT_PARAM is 0x00201B58 while
	 * DEV_ECOPRINT is 0x139E, so no arithmetic leads from a DEV_ value to its param.
	 */
	public static final int FLAG_PARAM              = 0x00200000 ;  //!< For check value is a parameter.

	/*
	 * !##########################################################
	 * Database properties. !##########################################################
	 */
	public static final int DB_DEVICEDISPLAYNAME   = 0x00000FA1 ;  //!< Name to be displayed on device icon.
	/**
	 * Database IDs run one after another from 4001 (DB_DEVICEDISPLAYNAME, just above) to 4009
	 * (0xFA9).
	 */
	public static final int DB_DESCRIPTION         = 0x00000FA2 ;  //!< Additional information about the device.
	public static final int DB_IPADDRESS           = 0x00000FA3 ;  //!< IP address.
	public static final int DB_NETMASK             = 0x00000FA4 ;  //!< Subnet mask.
	public static final int DB_SNMPTARGET          = 0x00000FA5 ;
	public static final int DB_FTPTARGET           = 0x00000FA6 ;
	public static final int DB_FQN                 = 0x00000FA7 ;
	public static final int DB_DOMAIN              = 0x00000FA8 ;
	public static final int DB_ISNEWDEVICE         = 0x00000FA9 ;

	/*
	 * !########################################################## Device
	 * properties.
	 * !##########################################################
	 */
	public static final int DEV_STATUS             = 0x00001389 ;  //!< Device status.
	/**
	 * Device IDs from DEV_STATUS (5001, just above) run one after another without a gap through
	 * the common and function-support properties, up to DEV_AVAILABLEMEMORYCARD at 0x13F5 (5109).
	 */
	public static final int DEV_SYSLOCATION        = 0x0000138A ;  //!< Printer location.
	public static final int DEV_MODELNAME          = 0x0000138B ;  //!< Model name of device, e.g. FS-1020D.
	public static final int DEV_BASEDMODELNAME     = 0x0000138C ;  /*
	                                                                 * !<
	                                                                 * Identifies
	                                                                 * which
	                                                                 * engine
	                                                                 * the
	                                                                 * device
	                                                                 * is
	                                                                 * based
	                                                                 * on,
	                                                                 * e.g.
	                                                                 * FS-1000.
	                                                                 */
	public static final int DEV_PRINTSPEED         = 0x0000138D ;  //!< Theoretical printing speed in PPM.
	public static final int DEV_COLORMONO          = 0x0000138E ;  //!< Color of this device (color/mono).
	public static final int DEV_STAPLER            = 0x0000138F ;  //!< Whether or not the stapler is available.
	public static final int DEV_PUNCH              = 0x00001390 ;  //!< Whether or not punch is available.
	public static final int DEV_DUPLEXER           = 0x00001391 ;  //!< Whether or not duplexer is available.
	public static final int DEV_MEMORY             = 0x00001392 ;  //!< Memory size
	public static final int DEV_HARDDISK           = 0x00001393 ;  //!< Hard disk size.
	public static final int DEV_SERIALNUMBER       = 0x00001394 ;  //!< Device's serial number.
	public static final int DEV_ASSETNUMBER        = 0x00001395 ;  //!< Asset Number
	public static final int DEV_SYSTEMFIRMWARE     = 0x00001396 ;  //!< Firmware revision of this device controller.
	public static final int DEV_ENGINEFIRMWARE     = 0x00001397 ;  //!< Firmware revision of the video controller
	public static final int DEV_MACADDRESS         = 0x00001398 ;  //!< NIC's MAC address.
	public static final int DEV_SYSUPTIME          = 0x00001399 ;  //!< System up time

	public static final int DEV_GENERALCONFIG      = 0x0000139A ;  //!< General Configuration.
	public static final int DEV_NICVERSION         = 0x0000139B ;  //!< NIC Version.
	public static final int DEV_FAXSYSTEMFIRMWARE  = 0x0000139C ;  //!< Fax system firmware.
	public static final int DEV_HOSTNAME           = 0x0000139D ;  //!< Host name.
											  
	/*
	 * Common properties
	 */
	public static final int DEV_ECOPRINT =0x0000139E;      //!< ECO prining
	public static final int DEV_TONE=0x0000139F;                       //!< Tone(FAX)
	public static final int DEV_KIR=0x000013A0;                        //!< KIR
	public static final int DEV_COPIES= 0x000013A1;                    //!< Copy Quantity
	public static final int DEV_MAXCOPIES=0x000013A2;            //!< The maximum value of Copy Quantity
	public static final int DEV_PAGEORIENTATION=0x000013A3;  //!< Page Orientation
	public static final int DEV_DUPLEXMODE=0x000013A4;              //!< Duplex mode
	public static final int DEV_BUZZER=0x000013A5;                    //!< The BUZZER
	public static final int DEV_SLEEPTIMER=0x000013A6;              //!< Sleep timer
	public static final int DEV_AUTOSLEEP=0x000013A7;              //!< Auto Sleep
	public static final int DEV_PANELLOCK=0x000013A8;               //!< Panel lock
	public static final int DEV_DEFAULTINPUT=0x000013A9;      //!< Default input
	public static final int DEV_OUTPUTDESTINATION=0x000013AA;  //!< OUTPUTDESTINATION
	public static final int DEV_PANELLANGUAGE=0x000013AB;  //!< PANELLANGUAGE
	public static final int DEV_PAGECOUNT=0x000013AC;  //!< PAGECOUNT
	public static final int DEV_MONOCHROMEPAGECOUNT=0x000013AD;  //!< MONOCHROMEPAGECOUNT
	public static final int DEV_SINGLECOLORPAGECOUNT=0x000013AE;  //!< SINGLECOLORPAGECOUNT
	public static final int DEV_FULLCOLORPAGECOUNT=0x000013AF;  //!< FULLCOLORPAGECOUNT
	public static final int DEV_EQUIPMENTID=0x000013B0;  //!< EQUIPMENTID
	public static final int DEV_BRANDNAME=0x000013B1;  //!< BRANDNAME
	public static final int DEV_SYSDESCR=0x000013B2;  //!< SYSDESCR
	public static final int DEV_DOCPROCESSOR=0x000013B3;  //!< DOCPROCESSOR
	
	public static final int DEV_VMBLIMITEDSIZE = 0x000013B4;
	public static final int DEV_VMBMAXLIMITEDSIZE = 0x000013B5;
	
	public static final int DEV_DEFAULTINPUTNAME=0x000013B6;      //!< Default input(MediaName)
	public static final int DEV_PANELLANGUAGENAME=0x000013B7;      //!< PanelLanguage(LanguageList)
	public static final int DEV_SCANNERFIRMWARE = 0x000013B8;    // Scanner firmware
	public static final int DEV_PANELFIRMWARE = 0x000013B9;    // Operation panel firmware
	public static final int DEV_SYSNAME = 0x000013BA;    // System name (MIB-II)

/*
 *  properties, function support
 *  */
	public static final int DEV_REDUCTIONPRINT = 0x000013BB; // Reduction print
	/**
	 * The function-support IDs go on from DEV_SYSNAME (0x13BA, 5050). DEV_REDUCTIONPRINT, just
	 * above, is 5051.
	 */
	public static final int DEV_BUZZERVOLUME = 0x000013BC; // Buzzer volume
	public static final int DEV_BUZZERKEYCONFIRMATION = 0x000013BD; // Buzzer key confirmation
	public static final int DEV_BUZZERJOBFINISH = 0x000013BE; // Buzzer job finish
	public static final int DEV_BUZZERREADY = 0x000013BF; // Buzzer ready
	public static final int DEV_BUZZERWARNING = 0x000013C0; // Buzzer warning
	public static final int DEV_FAXSPEAKERVOLUME = 0x000013C1; // Fax speaker volume
	public static final int DEV_FAXMONITORVOLUME = 0x000013C2; // Fax monitor volume
	public static final int DEV_OVERRIDEA4LETTER = 0x000013C3; // Override A4/Letter
	public static final int DEV_INTERRUPTTIMER = 0x000013C4; // Interrupt timer
	public static final int DEV_JOBRECEPTIONTIMER = 0x000013C5; // Job reception timer
	public static final int DEV_JOBRECEPTIONSTARTTIME = 0x000013C6; // Job reception start time
	public static final int DEV_JOBRECEPTIONENDTIME = 0x000013C7; // Job reception end time
	public static final int DEV_TIMEZONE = 0x000013C8; // Time zone
	public static final int DEV_SUMMERTIME = 0x000013C9; // Summer time
	public static final int DEV_IFBLOCKUSBHOST = 0x000013CA; // I/F block USB host
	public static final int DEV_IFBLOCKUSBDEVICE = 0x000013CB; // I/F block USB device
	public static final int DEV_IFBLOCKOPTIONINTERFACESLOT1 = 0x000013CC; // I/F block Option interface slot1
	public static final int DEV_IFBLOCKOPTIONINTERFACESLOT2 = 0x000013CD; // I/F block Option interface slot2
	/**
	 * DEV_IPADDRESS is 0x13CE (5070), a different ID from DB_IPADDRESS (4003) in the database
	 * band. The two values are never equal.
	 */
	public static final int DEV_IPADDRESS = 0x000013CE; // IP address
	public static final int DEV_SUBNETMASK = 0x000013CF; // Subnetmask
	public static final int DEV_DEFAULTGATEWAY = 0x000013D0; // Default gateway
	public static final int DEV_NETWORKFTP = 0x000013D1; // Network FTP
	public static final int DEV_NETWORKSMB = 0x000013D2; // Network SMB
	public static final int DEV_NETWORKNETWARE = 0x000013D3; // Network NetWare
	public static final int DEV_NETWORKIPP = 0x000013D4; // Network IPP
	public static final int DEV_NETWORKAPPLETALK = 0x000013D5; // Network AppleTalk
	public static final int DEV_NETWORKSMTP = 0x000013D6; // Network SMTP
	public static final int DEV_NETWORKNETBEUI = 0x000013D7; // Network NetBEUI
	public static final int DEV_PRINTERRESOLUTION = 0x000013D8; // Printer resolution
	public static final int DEV_GLOSSMODE = 0x000013D9; // Gloss mode
	public static final int DEV_HARDDISKCAPACITY = 0x000013DA; // Hard Disk Capacity
	public static final int DEV_AVAILABLEHARDDISK = 0x000013DB; // Available hard disk
	public static final int DEV_OPTIONROM = 0x000013DC; //OptionRom version
	public static final int DEV_RAMDISKMODE = 0x000013DD; //RAMDisk mode
	public static final int DEV_RAMDISKSIZE = 0x000013DE; //RAMDisk size
	public static final int DEV_DEFAULTOPERATION = 0x000013DF; //Default operation
	public static final int DEV_AUTOPANELRESETMODE = 0x000013E0; //Auto panel reset mode
	public static final int DEV_AUTOPANELRESETTIMER = 0x000013E1; //Auto panel reset timer
	public static final int DEV_FORMFEEDTIMEOUT = 0x000013E2; //Form feed timeout
	public static final int DEV_LOWPOWERMODE = 0x000013E3; //Low power mode
	public static final int DEV_LOWPOWERTIMER = 0x000013E4; //Low power timer
	public static final int DEV_AUTOERRORCLEARMODE = 0x000013E5; //Auto error clear mode
	public static final int DEV_ERRORCLEARTIMER = 0x000013E6; //Error clear timer	
	public static final int DEV_FAXBOARD = 0x000013E7; //FAX board
	public static final int DEV_SCANNER = 0x000013E8; //Scanner
	public static final int DEV_ADDRESSBOOK = 0x000013E9; //Address book
	public static final int DEV_DOCUMENTBOX = 0x000013EA; //Document box
	public static final int DEV_USERLIST = 0x000013EB; //User list
	public static final int DEV_JOBLOG = 0x000013EC; //Job log
	public static final int DEV_PRINTEDPAGECOPIERCOUNT = 0x000013ED; //Printed page count (copier)
	public static final int DEV_PRINTEDPAGEPRINTERCOUNT = 0x000013EE; //Printed page count (printer)
	public static final int DEV_PRINTEDPAGEFAXCOUNT = 0x000013EF; //Printed page count (FAX)
	public static final int DEV_PRINTEDPAGEDUPLEXCOUNT = 0x000013F0; //Printed page count (duplex)
	public static final int DEV_TOTALSCANNEDPAGECOUNT = 0x000013F1; //Total scanned page count
	public static final int DEV_SCANNEDPAGECOPIERCOUNT = 0x000013F2; //Scanned page count (copier)
	public static final int DEV_SCANNEDPAGEOTHERCOUNT = 0x000013F3; //Scanned page count (other)
	public static final int DEV_MEMORYCARDCAPACITY = 0x000013F4; //Memory card capacity
	/**
	 * This is the last ID of the running sequence, at 5109. The next block begins at 5400, so this
	 * sequence can grow up to 0x1517 before it reaches DEV_INPUTMODELNAME.
	 */
	public static final int DEV_AVAILABLEMEMORYCARD = 0x000013F5; //Available memory card

	/**
	 * From here on, the device band is cut into blocks that each begin on a multiple of 50. They
	 * are: input 5400, output 5450, media 5500, toner 5550, 5600, 5650, 5700, 5750, 5800, 5850,
	 * 5900, 5950, subunit 6000, 6050, copy settings 6100, fax 6150 and document box 6300. Every ID
	 * in a block has to stay below the start of the next block.
	 */
	public static final int DEV_INPUTMODELNAME   =     0x00001518 ;  //!< Input number
	public static final int DEV_INPUTPAPERSIZE =       0x00001519 ;  //!< Paper size
	public static final int DEV_INPUTMEDIATYPE   =     0x0000151A ;  //!< media type	
	public static final int DEV_INPUTCURRENTLEVEL =    0x0000151B ;  //!< Current level
	public static final int DEV_INPUTMAXCAPACITY =     0x0000151C ;  //!< Max capacity
	public static final int DEV_INPUTCUSTOMPAPERWIDTH =0x0000151D ;  //!< Paper width of custom size
	public static final int DEV_INPUTCUSTOMPAPERLENGTH =   	     0x0000151E ;  //!< Paper length of custom size
	public static final int DEV_ORIGINALCUSTOMPAPERWIDTH =   	 0x0000151F ;  //!< OriginalPaper width of custom size
	public static final int DEV_ORIGINALCUSTOMPAPERLENGTH =   	 0x00001520 ;  //!< OriginalPaper length of custom size
	public static final int DEV_ENABLETRAYGROUPMODE =   	     0x00001521 ;  //!< Tray Group
	public static final int DEV_ENABLEPAPERSIZEMODE =   	     0x00001522 ;  //!< Paper Size		
	/**
	 * The output block starts again at 0x154A (5450) and does not go on from
	 * DEV_ENABLEPAPERSIZEMODE at 0x1522 (5410).
	 */
	public static final int DEV_OUTPUTMODELNAME  =     0x0000154A ;  //!< Output number
	public static final int DEV_OUTPUTORIENTATION   =  0x0000154B ;  //!< orientation
	public static final int DEV_STAPLESTATUS  =        0x0000154C ;  //!< Stapler status
	public static final int DEV_STAPLEPIN  =           0x0000154D ;  //!< Staple pin
	public static final int DEV_COLLATE = 0x0000154E ;                // Collate
	

	/**
	 * The media block starts at 0x157C (5500).
	 */
	public static final int DEV_MEDIANAME = 0x0000157C;     //!< Media name.
	public static final int DEV_MEDIAWEIGHT = 0x0000157D;   //!< Media weight.
	public static final int DEV_MEDIAFUSERMODE = 0x0000157E;    //!< Media fuser mode.
	public static final int DEV_MEDIAPATHTYPE = 0x0000157F; //!< Media path type.
	public static final int DEV_MEDIADENSITY = 0x00001580;  //!< Media density.
												  
	public static final int DEV_TONERCURRENTLEVEL = 0x000015AE; //!< Current toner level.
	public static final int DEV_TONERTYPE = 0x000015AF;     //!< Toner type.
												  
	public static final int DEV_INTERPRITERDESCRIPTION = 0x000015E0;    //!< Interpreter
																		// description.
												  
	public static final int DEV_CHANNELTYPE = 0x00001612;   //!< channel type
	public static final int DEV_DEFAULTEMULATION = 0x00001613;  //!< default emulation

	public static final int DEV_LANGUAGE = 0x00001644;  //!< Language. 
												  
	public static final int DEV_PANELMESSAGE = 0x00001676;  //!< Message display on control panel.
												  
	public static final int DEV_ALERTTABLE = 0x000016A8;    //!< Alert Table.
												  
	public static final int DEV_EVENTLOG = 0x000016DA;  //!< Event Log
												  
	public static final int DEV_FRPOPRAM = 0x0000170C;  //!< Frpo program menu.
	public static final int DEV_FRPOVALUE = 0x0000170D; //!< Frpo value.
												  
	public static final int DEV_FTPPUTFILE = 0x0000173E ;
	public static final int DEV_TCPREADDATA = 0x0000173F ;
	public static final int DEV_TCPWRITEDATA = 0x00001740 ;
	public static final int DEV_TCPREADWRITEDATA = 0x00001741;
												  
	public static final int DEV_SUBUNITABSOLUTENAME = 0x00001770 ;
	public static final int DEV_SUBUNITNAME = 0x00001771 ;
	public static final int DEV_SUBUNITTABLEINDEX =0x00001772 ;
	public static final int DEV_SUBUNITOBJECTINDEX =0x00001773 ;
	
	// Automatic Paper Size Selection(Begin)
	public static final int DEV_AUTOMEDIATYPE =0x000017A2 ;//!<AutomeTypeName
	// Automatic Paper Size Selection(End)	

	// Quick Copy Setting / Feature Settings(Begin)
	public static final int DEV_ORIGINALSIZE =0x000017D4 ;	//!<OriginalType
	/**
	 * The copy settings run from DEV_ORIGINALSIZE (0x17D4, 6100, just above) to
	 * DEV_HIGHCOMPPDFIMAGE (0x17E5, 6117).
	 */
	public static final int DEV_ZOOM =0x000017D5 ;			//!<ZOOM
	public static final int DEV_EXPOSURE =0x000017D6 ;		//!<Exposure type
	public static final int DEV_SCANCOLOR =0x000017D7 ;		//!<Scan Color
	public static final int DEV_ORIGINALQUALITY =0x000017D8 ;//!<OriginalQuality(Quality)
	public static final int DEV_SCANRESOLUTION =0x000017D9 ;//!<ScanResolution(Resolution)
	public static final int DEV_FILEFORMAT =0x000017DA ;	//!<FileFormat
	public static final int DEV_COPYEXPOSUREAUTO =0x000017DB ;//!<Easy&AutoExposure
	public static final int DEV_COPYEXPOSUREMANUAL =0x000017DC ;//!<ManualExposure
	public static final int DEV_COPYEXPOSURETEXTPHOTO =0x000017DD ;	//!<Easy&TextPhotoLevel
	public static final int DEV_COPYEXPOSURETEXT =0x000017DE ;		//!<Easy&TextLevel
	public static final int DEV_COPYEXPOSUREPHOTO =0x000017DF ;		//!<Easy&PhotoLevel
	public static final int DEV_ORIGINALPLACEMENT =0x000017E0 ;		//!<OriginalPlacement
	public static final int DEV_COLORSELECTIONCOPY =0x000017E1 ;	//!<ColorSelection(Copy)
	public static final int DEV_COLORSELECTIONSENDSTORE =0x000017E2 ;	//!<ColorSelection(Send/Store)
	public static final int DEV_FAXTXRESOLUTION =0x000017E3 ;		//!<FAX TxResolution
	public static final int DEV_PDFTIFFJPEGIMAGEQUALITY =0x000017E4 ;		//!<FileFormat:PDF,TIFF,JPEG ImageQuality
	public static final int DEV_HIGHCOMPPDFIMAGE =0x000017E5 ;	//!<FileFormat:PDF HighComp PDF Image
	// Quick Copy Setting / Feature Settings(End)

	// The New Fax Feature(Base)(Begin)
	public static final int DEV_FAXFIRMWARE = 0x00001806;
	/**
	 * The fax block starts at DEV_FAXFIRMWARE (0x1806, 6150, just above) and runs to 0x184A
	 * (6218). That goes past the 6200 and 6250 marks, so it fills more than one 50-slot block, and
	 * the document box block begins at 6300.
	 */
	public static final int DEV_FAXLINE = 0x00001807;
	public static final int DEV_LOCALFAXID = 0x00001808;
	public static final int DEV_LOCALFAXNUMBER = 0x00001809;
	public static final int DEV_LOCALFAXNAME = 0x0000180A;
	public static final int DEV_TTIFAX = 0x0000180B;
	public static final int DEV_TTIIFAX = 0x0000180C;
	public static final int DEV_TTIPOSITIONFAX = 0x0000180D;
	public static final int DEV_TTIPOSITIONIFAX = 0x0000180E;
	public static final int DEV_REDIALTIMES = 0x0000180F;
	public static final int DEV_FAXRECEIVE = 0x00001810;
	public static final int DEV_DDRPATTERN = 0x00001811;
	public static final int DEV_RECEIVEDATETIME = 0x00001812;
	public static final int DEV_2IN1PRINT = 0x00001813;
	public static final int DEV_REMOTESWITCHINGDIALNUMBER = 0x00001814;
	public static final int DEV_NUMBEROFRINGSAUTONORMAL = 0x00001815;
	public static final int DEV_NUMBEROFRINGSAUTOTAD = 0x00001816;
	public static final int DEV_NUMBEROFRINGSAUTOFAXTEL = 0x00001817;
	public static final int DEV_ENCRYPTION = 0x00001818;
	public static final int DEV_ENCRYPTIONKEYID = 0x00001819;
	public static final int DEV_FAXMEDIATYPE = 0x0000181A;
	public static final int DEV_USEMPTRAY = 0x0000181B;
	public static final int DEV_FAXOUTPUTSTACK = 0x0000181C;
	public static final int DEV_DUPLEXPRINTING = 0x0000181D;
	public static final int DEV_REDUCEDRECEPTIONSIZE = 0x0000181E;
	public static final int DEV_RECEPTIONPORT = 0x0000181F;			//!<RWData
	public static final int DEV_FNETSILENTRECEPTION = 0x00001820;
	public static final int DEV_DIALINNUMBERMODE = 0x00001821;
	public static final int DEV_DIALINNUMBER = 0x00001822;			//!<RWData	
	public static final int DEV_ENCRYPTIONKEYSETTING = 0x00001823;	//!<RWData
	public static final int DEV_FORWARD = 0x00001824;
	public static final int DEV_FORWARDFILEFORMAT = 0x00001825;
	public static final int DEV_FORWARDTIME = 0x00001826;
	public static final int DEV_FORWARDSTARTTIME = 0x00001827;
	public static final int DEV_FORWARDENDTIME = 0x00001828;
	public static final int DEV_FORWARDANDPRINT = 0x00001829;
	public static final int DEV_FAXFORWARDDESTINATION = 0x0000182A;	//!<RWData
	public static final int DEV_FAXFORWARDFAXNUMBER = 0x0000182B;	//!<RWData
	public static final int DEV_FAXFORWARDSUBADDRESS = 0x0000182C;	//!<RWData
	public static final int DEV_FAXFORWARDPASSWORD = 0x0000182D;	//!<RWData
	public static final int DEV_FAXFORWARDENCRYPTIONKEYMODE = 0x0000182E;
	public static final int DEV_FAXFORWARDENCRYPTIONKEYNUMBER = 0x0000182F;
	public static final int DEV_FAXFORWARDENCRYPTIONBOX = 0x00001830;
	public static final int DEV_FAXFORWARDENCRYPTIONBOXNUMBER = 0x00001831;
	public static final int DEV_FAXFORWARDTRANSMITSTARTSPEED = 0x00001832;
	public static final int DEV_FAXFORWARDECM = 0x00001833;
	public static final int DEV_FAXFORWARDLOGINUSERNAMESMB = 0x00001834;//!<RWData
	public static final int DEV_FAXFORWARDHOSTNAMESMB = 0x00001835;	//!<RWData
	public static final int DEV_FAXFORWARDLOGINPASSWORDSMB = 0x00001836;//!<RWData
	public static final int DEV_FAXFORWARDPATHSMB = 0x00001837;		//!<RWData
	public static final int DEV_FAXFORWARDLOGINUSERNAMEFTP = 0x00001838;//!<RWData
	public static final int DEV_FAXFORWARDHOSTNAMEFTP = 0x00001839;	//!<RWData
	public static final int DEV_FAXFORWARDLOGINPASSWORDFTP = 0x0000183A;//!<RWData
	public static final int DEV_FAXFORWARDPATHFTP = 0x0000183B;		//!<RWData
	public static final int DEV_FAXFORWARDEMAILADDRESS = 0x0000183C;//!<RWData
	public static final int DEV_FAXTRANSMITRESTRICTION = 0x0000183D;//!<R
	public static final int DEV_FAXRECEIVERESTRICTION = 0x0000183E;	//!<R
	public static final int DEV_FAXPERMITNUMBER = 0x0000183F;		//!<RWData
	public static final int DEV_FAXPERMITID = 0x00001840;			//!<R
	public static final int DEV_FAXREJECTNUMBER = 0x00001841;		//!<R
	public static final int DEV_FAXOUTGOINGREPORT = 0x00001842;
	public static final int DEV_FAXINCOMINGREPORT = 0x00001843;
	public static final int DEV_FAXSENDRESULTREPORT = 0x00001844;
	public static final int DEV_FAXATTACHSENDIMAGE = 0x00001845;
	public static final int DEV_FAXRECEPTIONRESULTREPORT = 0x00001846;
	public static final int DEV_FAXRECEPTIONRESULTREPORTTYPE = 0x00001847;
	public static final int DEV_FAXREPORTDESTINATION = 0x00001848;	//!<RWData
	public static final int DEV_TRANSMISSIONADDRESSCONFIRMATIONSCREEN =
				0x00001849;                                         //!<RW
	public static final int DEV_TRANSMISSIONADDRESSTWODEGREEINPUT =
				0x0000184A;                                         //!<RW

	//for Document Box
	public static final int DEV_DOCUMENTBOXNUMBER = 0x0000189C;
	/**
	 * Document box IDs run one after another from DEV_DOCUMENTBOXNUMBER (0x189C, 6300, just above)
	 * to DEV_DOCUMENTSTORINGSIZE (0x18B0, 6320).
	 */
	public static final int DEV_DOCUMENTBOXNAME = 0x0000189D;
	public static final int DEV_DOCUMENTBOXTYPE = 0x0000189E;
	public static final int DEV_DOCUMENTBOXOWNER = 0x0000189F;
	public static final int DEV_DOCUMENTBOXPERMISSION = 0x000018A0;
	public static final int DEV_DOCUMENTBOXPASSWORD = 0x000018A1;
	public static final int DEV_DOCUMENTBOXUSAGERESTRICTIONMODE = 0x000018A2;
	public static final int DEV_DOCUMENTBOXUSAGERESTRICTIONSIZE = 0x000018A3;
	public static final int DEV_DOCUMENTBOXAUTOFILEDELETIONMODE = 0x000018A4;
	public static final int DEV_DOCUMENTBOXAUTOFILEDELETIONDURATION = 0x000018A5;
	public static final int DEV_DOCUMENTBOXOVERWRITEPERMISSION = 0x000018A6;
	public static final int DEV_DOCUMENTBOXUSAGE = 0x000018A7;
	public static final int DEV_DOCUMENTBOXDELETETRANSMITTEDFILE = 0x000018A8;
	public static final int DEV_DOCUMENTBOXAUTODELETEDOCUMENTTIMER = 0x000018A9;
	public static final int DEV_DOCUMENTNAME = 0x000018AA;
	public static final int DEV_DOCUMENTDATEANDTIME = 0x000018AB;
	public static final int DEV_DOCUMENTSIZE = 0x000018AC;
	public static final int DEV_DOCUMENTNUMBEROFPAGES = 0x000018AD;
	public static final int DEV_DOCUMENTRESOLUTION = 0x000018AE;
	public static final int DEV_DOCUMENTCOLOR = 0x000018AF;
	public static final int DEV_DOCUMENTSTORINGSIZE = 0x000018B0	;

	/**
	 * These three unflagged items are 7101 to 7103 (0x1BBD to 0x1BBF). Their low 16 bits equal
	 * those of XML_NETWORKNETWARE_PARAM, XML_NETWORKIPP_PARAM and XML_NETWORKAPPLETALK_PARAM
	 * (0x00201BBD to 0x00201BBF). Only the FLAG_PARAM bit tells the pairs apart, so an ID has to
	 * be compared whole and not as id & 0xFFFF.
	 */
	public static final int XML_3DVENDERID               = 0x00001BBD ;
	public static final int XML_3DMODELID                = 0x00001BBE ;
	public static final int XML_3DOPTIONFLAG             = 0x00001BBF ;

	/*
	 * !##########################################################
	 */
	/*
	 * ! XML base Item ID (ATTRIBUTES)
	 */
	/*
	 * !##########################################################
	 */
	public static final int XML_SYSLOCATION_ATTRIB                              = 0x0010138A  ;  //!< Sys_Location.
	/**
	 * Each value in this attribute section is FLAG_ATTRIB ORed onto a device ID. Here 0x0010139D &
	 * 0xFFFF = 0x139D, which is DEV_HOSTNAME.
	 */
	public static final int XML_HOSTNAME_ATTRIB                                 = 0x0010139D  ;  //!< Host name.
	public static final int XML_ASSETNUMBER_ATTRIB                              = 0x00101395  ;  //!< Asset Number.

	/**
	 * The attribute list is in device ID order but not in the order of the device block above.
	 * XML_ASSETNUMBER_ATTRIB (0x1395) comes after XML_HOSTNAME_ATTRIB (0x139D), and the sequence
	 * goes on from 0x139E here.
	 */
	public static final int XML_ECOPRINT_ATTRIB                                 = 0x0010139E  ;  //!<  eco print
	public static final int XML_TONE_ATTRIB                                     = 0x0010139F  ;  //!<TONE (FAX)
	public static final int XML_KIR_ATTRIB                                      = 0x001013A0  ;  //!<KIR
	public static final int XML_COPIES_ATTRIB                                   = 0x001013A1  ;  //!<Copy Quantity
	public static final int XML_PAGEORIENTATION_ATTRIB                          = 0x001013A3  ;  //!<Page Orientation
	public static final int XML_DUPLEXMODE_ATTRIB                               = 0x001013A4  ;  //!<Duplex Mode
	public static final int XML_BUZZER_ATTRIB                                   = 0x001013A5  ;  //!<BUZZER
	public static final int XML_SLEEPTIMER_ATTRIB                               = 0x001013A6  ;  //!<Sleep Timer
	public static final int XML_AUTOSLEEP_ATTRIB                                = 0x001013A7  ;  //!<Auot Sleep
	public static final int XML_PANELLOCK_ATTRIB                                = 0x001013A8  ;  //!<Panel Lock

	public static final int XML_DEFAULTINPUT_ATTRIB                             = 0x001013A9 ;  //!< Default input.
   public static final int XML_OUTPUTDESTINATION_ATTRIB                       = 0x001013AA ;  //!< Default output Tray Set
   public static final int XML_PANELLANGUAGE_ATTRIB                           = 0x001013AB ;  //!< Panel language.

   /**
    * Device IDs with no attribute here are left out, so neighbouring lines need not hold
    * neighbouring numbers. XML_PANELLANGUAGE_ATTRIB is 0x001013AB, and this one jumps to
    * 0x001013BB.
    */
   public static final int XML_REDUCTIONPRINT_ATTRIB                          = 0x001013BB ;  //   < Reduction print.
   public static final int XML_BUZZERVOLUME_ATTRIB                            = 0x001013BC ;  //   < Buzzer Volume.
   public static final int XML_BUZZERKEYCONFIRMATION_ATTRIB                   = 0x001013BD ;  //   < Buzzer Key Confirmation.
   public static final int XML_BUZZERJOBFINISH_ATTRIB                         = 0x001013BE ;  //   < Buzzer Job Finish.
   public static final int XML_BUZZERREADY_ATTRIB                             = 0x001013BF ;  //   < Buzzer Ready.
   public static final int XML_BUZZERWARNING_ATTRIB                           = 0x001013C0 ;  //   < Buzzer Warning.
   public static final int XML_FAXSPEAKERVOLUME_ATTRIB                        = 0x001013C1 ;  //   < Fax Speaker Volume.
   public static final int XML_FAXMONITORVOLUME_ATTRIB                        = 0x001013C2 ;  //   < Fax Monitor Volume.

   public static final int XML_OVERRIDEA4LETTER_ATTRIB                        = 0x001013C3 ;  //   < OverRide A4/Letter.
   public static final int XML_INTERRUPTTIMER_ATTRIB                          = 0x001013C4 ;  //   < Interrupt Timer.
   public static final int XML_JOBRECEPTIONTIMER_ATTRIB                       = 0x001013C5 ;  //   < Job Reception Timer.
   public static final int XML_JOBRECEPTIONSTARTTIME_ATTRIB                   = 0x001013C6 ;  //   < Job Reception Start Time.
   public static final int XML_JOBRECEPTIONENDTIME_ATTRIB                     = 0x001013C7 ;  //   < Job Reception End Time.
   public static final int XML_TIMEZONE_ATTRIB                                = 0x001013C8 ;  //   < Time zone
   public static final int XML_SUMMERTIME_ATTRIB                              = 0x001013C9 ;  //   < Summer time.
   public static final int XML_IFBLOCKUSBHOST_ATTRIB                          = 0x001013CA ;  //   < I/F block USB host.
   public static final int XML_IFBLOCKUSBDEVICE_ATTRIB                        = 0x001013CB ;  //   < I/F block USB device.
   public static final int XML_IFBLOCKOPTIONINTERFACESLOT1_ATTRIB             = 0x001013CC ;  //   < I/F block Option interface slot1.
   public static final int XML_IFBLOCKOPTIONINTERFACESLOT2_ATTRIB             = 0x001013CD ;  //   < I/F block Option interface slot2.
   public static final int XML_NETWORKFTP_ATTRIB                              = 0x001013D1 ;  //   < Network FTP.
   public static final int XML_NETWORKSMB_ATTRIB                              = 0x001013D2 ;  //   < Network SMB.
   public static final int XML_NETWORKNETWARE_ATTRIB                          = 0x001013D3 ;  //   < Network NetWare.
   public static final int XML_NETWORKIPP_ATTRIB                              = 0x001013D4 ;  //   < Network IPP.
   public static final int XML_NETWORKAPPLETALK_ATTRIB                        = 0x001013D5 ;  //   < Network AppleTalk.
   public static final int XML_NETWORKSMTP_ATTRIB                             = 0x001013D6 ;  //   < Network SMTP.
   public static final int XML_NETWORKNETBEUI_ATTRIB                          = 0x001013D7 ;  //   < Network NetBEUI.
   public static final int XML_PRINTERRESOLUTION_ATTRIB                       = 0x001013D8 ;  //   < Printer Resolution.
   public static final int XML_GLOSSMODE_ATTRIB                               = 0x001013D9 ;  //   < Gloss Mode.
   public static final int XML_HARDDISKCAPACITY_ATTRIB                        = 0x001013DA ;  //   < Hard Disk Capacity.
   public static final int XML_AVAILABLEHARDDISK_ATTRIB                       = 0x001013DB ;  //   < Available Hard Disk.
   public static final int XML_OPTIONROM_ATTRIB                       		  = 0x001013DC ;  //   < OptionRom version.
   public static final int XML_RAMDISKMODE_ATTRIB							  = 0x001013DD ;  //   < RAMDisk mode.
   public static final int XML_RAMDISKSIZE_ATTRIB							  = 0x001013DE ;  //   < RAMDisk size.
   public static final int XML_DEFAULTOPERATION_ATTRIB						  = 0x001013DF ;  //   < Default Operation.
   public static final int XML_AUTOPANELRESETMODE_ATTRIB					  = 0x001013E0 ;  //   < Auto Panel Reset Mode.
   public static final int XML_AUTOPANELRESETTIMER_ATTRIB					  = 0x001013E1 ;  //   < Auto Panel Reset Timer.
   public static final int XML_FORMFEEDTIMEOUT_ATTRIB						  = 0x001013E2 ;  //   < Form Feed Timeout.
   public static final int XML_LOWPOWERMODE_ATTRIB							  = 0x001013E3 ;  //   < Low Power Mode.
   public static final int XML_LOWPOWERTIMER_ATTRIB							  = 0x001013E4 ;  //   < Low Power Timer.
   public static final int XML_AUTOERRORCLEARMODE_ATTRIB					  = 0x001013E5 ;  //   < Auto Error Clear Mode .
   public static final int XML_ERRORCLEARTIMER_ATTRIB						  = 0x001013E6 ;  //   < Error Clear Timer.
   public static final int XML_FAXBOARD_ATTRIB								  = 0x001013E7 ;  //   < FAX Board.

   /**
    * The input block attributes keep the low parts of the input device IDs. For example,
    * 0x0010151A & 0xFFFF = 0x151A, which is DEV_INPUTMEDIATYPE.
    */
   public static final int XML_INPUTMEDIATYPE_ATTRIB                              = 0x0010151A  ;  //!<  input tray MediaType
   public static final int XML_INPUTCUSTOMPAPERWIDTH_ATTRIB                       = 0x0010151D ;  //!< Paper custom width setting (input tray).
   public static final int XML_INPUTCUSTOMPAPERLENGTH_ATTRIB                      = 0x0010151E ;  //!< Paper custom length setting (input tray).
   public static final int XML_ORIGINALCUSTOMPAPERWIDTH_ATTRIB                    = 0x0010151F ;  //!< Paper custom width setting (original).
   public static final int XML_ORIGINALCUSTOMPAPERLENGTH_ATTRIB                   = 0x00101520 ;  //!< Paper custom length setting (original).
   public static final int XML_ENABLETRAYGROUPMODE_ATTRIB          		           = 0x00101521 ;  //!< Tray Group.
   public static final int XML_ENABLEPAPERSIZEMODE_ATTRIB           			   = 0x00101522 ;  //!< Paper size.
   public static final int XML_OUTPUTORIENTATION_ATTRIB                           = 0x0010154B  ;  //!<Output orientation
   public static final int XML_STAPLESTATUS_ATTRIB                                = 0x0010154C  ;  //!<Staple Status
   public static final int XML_STAPLEPIN_ATTRIB                                   = 0x0010154D ;  //!< Staple Pin Parameter.
   public static final int XML_COLLATE_ATTRIB                           		  = 0x0010154E  ;  //!<Collate

   public static final int XML_MEDIAWEIGHT_ATTRIB                              = 0x0010157D  ;  //!< Media weight.
   public static final int XML_MEDIAFUSERMODE_ATTRIB                           = 0x0010157E  ;  //!< Media fuser mode.
   public static final int XML_MEDIAPATHTYPE_ATTRIB                             = 0x0010157F  ;  //!< Media path type.
   public static final int XML_MEDIADENSITY_ATTRIB                               = 0x00101580  ;  //!< Media density.
   
   public static final int XML_DEFAULTEMULATION_ATTRIB                              = 0x00101613 ;//!< Default Emulation

   public static final int XML_SUBUNITABSOLUTENAME_ATTRIB                      = 0x00101770  ;     //!<Subunit absolute name
   public static final int XML_AUTOMEDIATYPE_ATTRIB                                = 0x001017A2  ;     //!<Automatic media type
   /**
    * The low part 0x17D4 is DEV_ORIGINALSIZE.
    */
   public static final int XML_ORIGINAL_SIZE_ATTRIB	                                = 0x001017D4 ;//!< Original Size.
   public static final int XML_ZOOM_ATTRIB			                                    = 0x001017D5 ;//!< ZOOM.
   public static final int XML_EXPOSURE_ATTRIB		                                    = 0x001017D6 ;//!< Exposure.
   public static final int XML_SCANCOLOR_ATTRIB		                                = 0x001017D7 ;//!< Scan Color.
   public static final int XML_ORIGINALQUALITY_ATTRIB                     				= 0x001017D8 ;//!< Original Quality.
   public static final int XML_SCANRESOLUTION_ATTRIB                     				= 0x001017D9 ;//!< Scan resolution.
   public static final int XML_FILEFORMAT_ATTRIB				         						= 0x001017DA ;//!< FileFormat.
   public static final int XML_COPYEXPOSUREAUTO_ATTRIB                     				= 0x001017DB ;//!< Copy Exposure auto.
   public static final int XML_COPYEXPOSUREMANUAL_ATTRIB                     				= 0x001017DC ;//!< Copy Exposure manual.
   public static final int XML_COPYEXPOSURETEXTPHOTO_ATTRIB                     				= 0x001017DD ;//!< Copy Exposure text/photo.
   public static final int XML_COPYEXPOSURETEXT_ATTRIB                     					= 0x001017DE ;//!< Copy Exposure text.
   public static final int XML_COPYEXPOSUREPHOTO_ATTRIB                     					= 0x001017DF ;//!< Copy Exposure photo.
   public static final int XML_ORIGINALPLACEMENT_ATTRIB				              			= 0x001017E0;//!<Original Placement
   public static final int XML_COLORSELECTIONCOPY_ATTRIB					              		= 0x001017E1;//!<Color Selection (Copy)
   public static final int XML_COLORSELECTIONSENDSTORE_ATTRIB				              		= 0x001017E2;//!<Color Selection (Send/Store)
   public static final int XML_FAXTXRESOLUTION_ATTRIB					              		    = 0x001017E3;//!<Fax TxResolution
   public static final int XML_PDFTIFFJPEGIMAGEQUALITY_ATTRIB					              	= 0x001017E4;//!<FileFormat:PDF,TIFF,JPEG Image Quality
   public static final int XML_HIGHCOMPPDFIMAGE_ATTRIB					              		= 0x001017E5;//!<FileFormat:PDF HigComp PDF Image

    // The New Fax Feature(Base)(Begin)
   public static final int XML_FAXFIRMWARE_ATTRIB                                  	= 0x00101806  ;   //!< Fax firmware.
   /**
    * The fax attributes pair one to one with the fax device IDs. They run from 0x00101806
    * (XML_FAXFIRMWARE_ATTRIB, just above) to 0x0010184A, with the same low parts as
    * DEV_FAXFIRMWARE through DEV_TRANSMISSIONADDRESSTWODEGREEINPUT.
    */
   public static final int XML_FAXLINE_ATTRIB                                      	= 0x00101807  ;   //!< Fax line.
   public static final int XML_LOCALFAXID_ATTRIB                                   	= 0x00101808  ;   //!< Local Fax ID(TTI Fax).
   public static final int XML_LOCALFAXNUMBER_ATTRIB                               	= 0x00101809  ;   //!< Local Fax Number.
   public static final int XML_LOCALFAXNAME_ATTRIB                                 	= 0x0010180A  ;   //!< Local Fax Name.
   public static final int XML_TTIFAX_ATTRIB                                       	= 0x0010180B  ;   //!< TTI Fax.
   public static final int XML_TTIIFAX_ATTRIB                                      	= 0x0010180C  ;   //!< TTI iFax.
   public static final int XML_TTIPOSITIONFAX_ATTRIB                               	= 0x0010180D  ;   //!< TTI Position Fax.
   public static final int XML_TTIPOSITIONIFAX_ATTRIB                              	= 0x0010180E  ;   //!< TTI position iFax.
   public static final int XML_REDIALTIMES_ATTRIB                                  	= 0x0010180F  ;   //!< Fax rediatimes.
   public static final int XML_FAXRECEIVE_ATTRIB                                   	= 0x00101810  ;   //!< Fax Receive.
   public static final int XML_DDRPATTERN_ATTRIB                                   	= 0x00101811  ;   //!< DDRPattern.
   public static final int XML_RECEIVEDATETIME_ATTRIB                              	= 0x00101812  ;   //!< Receive datetime.
   public static final int XML_2IN1PRINT_ATTRIB                                    	= 0x00101813  ;   //!< 2in1 print.
   public static final int XML_REMOTESWITCHINGDIALNUMBER_ATTRIB                    	= 0x00101814  ;   //!< Remote switching dial number.
   public static final int XML_NUMBEROFRINGSAUTONORMAL_ATTRIB                      	= 0x00101815  ;   //!< Number of ring auto normal.
   public static final int XML_NUMBEROFRINGSAUTOTAD_ATTRIB                         	= 0x00101816  ;   //!< Number of ring auto tad.
   public static final int XML_NUMBEROFRINGSAUTOFAXTEL_ATTRIB                      	= 0x00101817  ;   //!< Number of ring auto Fax Tel
   public static final int XML_ENCRYPTION_ATTRIB                                   	= 0x00101818  ;   //!< Encryption
   public static final int XML_ENCRYPTIONKEYID_ATTRIB                              	= 0x00101819  ;   //!< Encryption Key ID.
   public static final int XML_FAXMEDIATYPE_ATTRIB                                 	= 0x0010181A  ;   //!< Fax Media Type.
   public static final int XML_USEMPTRAY_ATTRIB                                    	= 0x0010181B  ;   //!< Use MP Tray.
   public static final int XML_FAXOUTPUTSTACK_ATTRIB                               	= 0x0010181C  ;   //!< Fax outputstack.
   public static final int XML_DUPLEXPRINTING_ATTRIB                               	= 0x0010181D  ;   //!< Duplex printing.
   public static final int XML_REDUCEDRECEPTIONSIZE_ATTRIB                         	= 0x0010181E  ;   //!< Reduced reception size.
   public static final int XML_RECEPTIONPORT_ATTRIB                                	= 0x0010181F  ;   //!< Reception Port.
   public static final int XML_FNETSILENTRECEPTION_ATTRIB                          	= 0x00101820  ;   //!< F-NET silent reception.
   public static final int XML_DIALINNUMBERMODE_ATTRIB                             	= 0x00101821  ;   //!< Dial-In number mode.
   public static final int XML_DIALINNUMBER_ATTRIB                                 	= 0x00101822  ;   //!< Dial-In number.
   public static final int XML_ENCRYPTIONKEYSETTING_ATTRIB                         	= 0x00101823  ;   //!< Encryption key setting.
   public static final int XML_FORWARD_ATTRIB                                      	= 0x00101824  ;   //!< Forward.
   public static final int XML_FORWARDFILEFORMAT_ATTRIB                            	= 0x00101825  ;   //!< Forward File Format
   public static final int XML_FORWARDTIME_ATTRIB                                  	= 0x00101826  ;   //!< Forward time.
   public static final int XML_FORWARDSTARTTIME_ATTRIB                             	= 0x00101827  ;   //!< Forward start time.
   public static final int XML_FORWARDENDTIME_ATTRIB                               	= 0x00101828  ;   //!< Forward end time.
   public static final int XML_FORWARDANDPRINT_ATTRIB                              	= 0x00101829  ;   //!< Forward and print.
   public static final int XML_FAXFORWARDDESTINATION_ATTRIB                        	= 0x0010182A  ;   //!< Fax Forward destination.
   public static final int XML_FAXFORWARDFAXNUMBER_ATTRIB                          	= 0x0010182B  ;   //!< Fax Forward number.
   public static final int XML_FAXFORWARDSUBADDRESS_ATTRIB                         	= 0x0010182C  ;   //!< Fax Forward subaddress.
   public static final int XML_FAXFORWARDPASSWORD_ATTRIB                           	= 0x0010182D  ;   //!< Fax Forward password.
   public static final int XML_FAXFORWARDENCRYPTIONKEYMODE_ATTRIB                  	= 0x0010182E  ;   //!< Fax Forward Encryption key Mode.
   public static final int XML_FAXFORWARDENCRYPTIONKEYNUMBER_ATTRIB                	= 0x0010182F  ;   //!< Fax Forward Encryption key number.
   public static final int XML_FAXFORWARDENCRYPTIONBOX_ATTRIB                      	= 0x00101830  ;   //!< Fax Forward Encryption box.
   public static final int XML_FAXFORWARDENCRYPTIONBOXNUMBER_ATTRIB                	= 0x00101831  ;   //!< Fax Forward Encryption box number.
   public static final int XML_FAXFORWARDTRANSMITSTARTSPEED_ATTRIB                	= 0x00101832  ;   //!< Fax Forward Transmit start speed.
   public static final int XML_FAXFORWARDECM_ATTRIB                                	= 0x00101833  ;   //!< Fax Forward ECM.
   public static final int XML_FAXFORWARDLOGINUSERNAMESMB_ATTRIB                  	= 0x00101834  ;   //!< Fax Forward login user name(SMB).
   public static final int XML_FAXFORWARDHOSTNAMESMB_ATTRIB                        	= 0x00101835  ;   //!< Fax Forward host name(SMB).
   public static final int XML_FAXFORWARDLOGINPASSWORDSMB_ATTRIB                   	= 0x00101836  ;   //!< Fax Forward login password(SMB).
   public static final int XML_FAXFORWARDPATHSMB_ATTRIB                            	= 0x00101837  ;   //!< Fax Forward path(SMB).
   public static final int XML_FAXFORWARDLOGINUSERNAMEFTP_ATTRIB                   	= 0x00101838  ;   //!< Fax Forward login user name(FTP).
   public static final int XML_FAXFORWARDHOSTNAMEFTP_ATTRIB                        	= 0x00101839  ;   //!< Fax Forward host name(FTP).
   public static final int XML_FAXFORWARDLOGINPASSWORDFTP_ATTRIB                   	= 0x0010183A  ;   //!< Fax Forward login password(FTP).
   public static final int XML_FAXFORWARDPATHFTP_ATTRIB                            	= 0x0010183B  ;   //!< Fax Forward path(FTP).
   public static final int XML_FAXFORWARDEMAILADDRESS_ATTRIB                       	= 0x0010183C  ;   //!< Fax Forward e-mail address.
   public static final int XML_FAXTRANSMITRESTRICTION_ATTRIB                       	= 0x0010183D  ;   //!< Fax transmit restriction.
   public static final int XML_FAXRECEIVERESTRICTION_ATTRIB                        	= 0x0010183E  ;   //!< Fax receive Restriction.
   public static final int XML_FAXPERMITNUMBER_ATTRIB                              	= 0x0010183F  ;   //!< Fax permit number.
   public static final int XML_FAXPERMITID_ATTRIB                                  	= 0x00101840  ;   //!< Fax permit ID.
   public static final int XML_FAXREJECTNUMBER_ATTRIB                              	= 0x00101841  ;   //!< Fax reject number.
   public static final int XML_FAXOUTGOINGREPORT_ATTRIB                            	= 0x00101842  ;   //!< Fax outgoing report.
   public static final int XML_FAXINCOMINGREPORT_ATTRIB                            	= 0x00101843  ;   //!< Fax incoming eport.
   public static final int XML_FAXSENDRESULTREPORT_ATTRIB                          	= 0x00101844  ;   //!< Fax send result report.
   public static final int XML_FAXATTACHSENDIMAGE_ATTRIB                           	= 0x00101845  ;   //!< Fax attach send image
   public static final int XML_FAXRECEPTIONRESULTREPORT_ATTRIB                     	= 0x00101846  ;   //!< Fax reception result report.
   public static final int XML_FAXRECEPTIONRESULTREPORTTYPE_ATTRIB                 	= 0x00101847  ;   //!< Fax reception result report type.
   public static final int XML_FAXREPORTDESTINATION_ATTRIB                         	= 0x00101848  ;   //!< Fax Report destination.
   public static final int XML_TRANSMISSIONADDRESSCONFIRMATIONSCREEN_ATTRIB        	= 0x00101849 ;	//!<Transmission address confirmation screen.
   public static final int XML_TRANSMISSIONADDRESSTWODEGREEINPUT_ATTRIB            	= 0x0010184A ;	//!<Transmission address 2-degree input.
   // The New Fax Feature(Base)(End)

	public static final int XML_DOCUMENTBOXNUMBER_ATTRIB                       			= 0x0010189C;
	/**
	 * The document box attributes pair one to one with the DEV_DOCUMENT* IDs, from 0x0010189C
	 * (just above) to 0x001018B0.
	 */
	public static final int XML_DOCUMENTBOXNAME_ATTRIB                       			= 0x0010189D;
	public static final int XML_DOCUMENTBOXTYPE_ATTRIB               					= 0x0010189E;
	public static final int XML_DOCUMENTBOXOWNER_ATTRIB                       			= 0x0010189F;
	public static final int XML_DOCUMENTBOXPERMISSION_ATTRIB             				= 0x001018A0;
	public static final int XML_DOCUMENTBOXPASSWORD_ATTRIB              				= 0x001018A1;
	public static final int XML_DOCUMENTBOXUSAGERESTRICTIONMODE_ATTRIB 					= 0x001018A2;
	public static final int XML_DOCUMENTBOXUSAGERESTRICTIONSIZE_ATTRIB 					= 0x001018A3;
	public static final int XML_DOCUMENTBOXAUTOFILEDELETIONMODE_ATTRIB 					= 0x001018A4;
	public static final int XML_DOCUMENTBOXAUTOFILEDELETIONDURATION_ATTRIB 				= 0x001018A5;
	public static final int XML_DOCUMENTBOXOVERWRITEPERMISSION_ATTRIB 					= 0x001018A6;
	public static final int XML_DOCUMENTBOXUSAGE_ATTRIB 								= 0x001018A7;   //!<Document Box Usage
	public static final int XML_DOCUMENTBOXDELETETRANSMITTEDFILE_ATTRIB 				= 0x001018A8;   //!<Delete Transmitted File
	public static final int XML_DOCUMENTBOXAUTODELETEDOCUMENTTIMER_ATTRIB 				= 0x001018A9;   //!<Auto Delete Document Timer
	public static final int XML_DOCUMENTNAME_ATTRIB               		= 0x001018AA;
	public static final int XML_DOCUMENTDATEANDTIME_ATTRIB              = 0x001018AB;
	public static final int XML_DOCUMENTSIZE_ATTRIB              				= 0x001018AC;
	public static final int XML_DOCUMENTNUMBEROFPAGES_ATTRIB            = 0x001018AD;
	public static final int XML_DOCUMENTRESOLUTION_ATTRIB				        = 0x001018AE;
	public static final int XML_DOCUMENTCOLOR_ATTRIB									  = 0x001018AF;
	public static final int XML_DOCUMENTSTORINGSIZE_ATTRIB              = 0x001018B0;


	/*
	 * !########################################################## ! XML base
	 * Item ID (PARAM)
	 * !##########################################################
	 */
	public static final int XML_ECOPRINT_PARAM                      = 0x00201B58  ;  //!<EcoPrint

	/**
	 * PARAM low parts count up from XML_START_ID. XML_ECOPRINT_PARAM, just above, is FLAG_PARAM |
	 * 7000, and this one is FLAG_PARAM | 7001. The counting follows no device ID, so a param and
	 * its property are linked only by name.
	 */
	public static final int XML_TONE_PARAM                          = 0x00201B59  ;  //!< Tone (fax only)
	public static final int XML_KIR_PARAM                           = 0x00201B5A  ;  //!< KIR ON/OFF Mode.
	public static final int XML_PAGEORIENTATION_PARAM               = 0x00201B5B  ;  //!< PAGEORIENTATION.
	public static final int XML_DUPLEXMODE_PARAM                    = 0x00201B5C  ;  //!< Duplex mode
	public static final int XML_BUZZER_PARAM                        = 0x00201B5D  ;  //!< BUZZER mode
	/**
	 * XML_SLEEPTIMER_RANGE takes 0x1B65 (7013), out of line order. That is the slot after
	 * XML_MEDIADENSITY_PARAM (0x1B64), and the sequence goes on at 0x1B66 with
	 * XML_DEFAULTINPUT_PARAM. When adding an ID, check its value against the whole list, not only
	 * the line above.
	 */
	public static final int XML_SLEEPTIMER_RANGE                    = 0x00201B65  ; 
	/**
	 * UNIT and RANGE IDs carry FLAG_PARAM just like PARAM IDs, so a FLAG_PARAM test alone does not
	 * separate them. In this file only the name suffix differs.
	 */
	public static final int XML_SLEEPTIMER_UNIT                     = 0x00201B5E  ;
	public static final int XML_AUTOSLEEP_PARAM                     = 0x00201B5F  ; 
	public static final int XML_PANELLOCK_PARAM                     = 0x00201B60  ; 
	
	public static final int XML_MEDIAWEIGHT_PARAM                      = 0x00201B61  ;  //!< Media weight
	public static final int XML_MEDIAFUSERMODE_PARAM                    = 0x00201B62  ;  //!< Fixer mode
	public static final int XML_MEDIAPATHTYPE_PARAM                     = 0x00201B63  ;  //!< Media pass type
	public static final int XML_MEDIADENSITY_PARAM                      = 0x00201B64  ;  //!< Media density

	public static final int XML_DEFAULTINPUT_PARAM                      = 0x00201B66  ;  //!< Default input.
	public static final int XML_PANELLANGUAGE_PARAM                     = 0x00201B67  ;  //!< Control panel language.

	public static final int XML_MEDIANAME_PARAM                     	= 0x00201B68  ; 
	
	public static final int XML_AUTOMEDIANAME_PARAM						= 0x00201B69 ; //!< Control Automatic SystemPaper Select. 
	// Quick Copy Setting / Feature Settings(Begin)
	public static final int XML_ZOOM_PARAM	                    		= 0x00201B6B ; 
	public static final int XML_EXPOSURE_PARAM								= 0x00201B6C ; 
	public static final int XML_SCANCOLOR_PARAM	                            = 0x00201B6D ; 
	public static final int XML_ORIGINALQUALITY_PARAM                     	= 0x00201B6E ; 
	public static final int XML_SCANRESOLUTION_PARAM                   		= 0x00201B6F ; 
	public static final int XML_FILEFORMAT_PARAM		                    = 0x00201B70 ;
	/**
	 * The RANGE IDs share one running number with the PARAM IDs around them, 0x1B71 to 0x1B75
	 * here.
	 */
	public static final int XML_COPYEXPOSUREAUTO_RANGE                     	= 0x00201B71 ; 
	public static final int XML_COPYEXPOSUREMANUAL_RANGE                   	= 0x00201B72 ; 
	public static final int XML_COPYEXPOSURETEXTPHOTO_RANGE                	= 0x00201B73 ;
	public static final int XML_COPYEXPOSURETEXT_RANGE                     	= 0x00201B74 ; 
	public static final int XML_COPYEXPOSUREPHOTO_RANGE                    	= 0x00201B75 ;
	
	public static final int XML_ORIGINALPLACEMENT_PARAM						 = 0x00201B76;
	public static final int XML_COLORSELECTIONCOPY_PARAM					 = 0x00201B77;//!<Color Selection (Copy)
	public static final int XML_COLORSELECTIONSENDSTORE_PARAM				 = 0x00201B78;//!<Color Selectiom (Send/Store)
	public static final int XML_FAXTXRESOLUTION_PARAM						 = 0x00201B79;//!<FAX TxResolution
	public static final int XML_PDFTIFFJPEGIMAGEQUALITY_RANGE				 = 0x00201B7A;//!<FileFormat:PDF,TIFF,JPEG Image Quality
	public static final int XML_HIGHCOMPPDFIMAGE_PARAM						 = 0x00201B7B;//!<FileFormat:PDF HighComp PDF Image
	// Quick Copy Setting / Feature Settings(End)
	// The New Fax Feature(Base)(Begin)
	public static final int XML_FAXLINE_PARAM                               = 0x00201B7C ;  //!<Fax Line
	public static final int XML_TTIFAX_PARAM                                = 0x00201B7D ;  //!<Fax TTI Fax
	public static final int XML_TTIIFAX_PARAM                               = 0x00201B7E ;  //!<Fax TTI Ifax
	public static final int XML_TTIPOSITIONFAX_PARAM                        = 0x00201B7F ;  //!<Fax TTI Position Fax
	public static final int XML_TTIPOSITIONIFAX_PARAM                       = 0x00201B80 ;  //!<Fax TTI Position Ifax
	public static final int XML_REDIALTIMES_RANGE                           = 0x00201B81 ;  //!<Fax Redial Times
	public static final int XML_FAXRECEIVE_PARAM                            = 0x00201B82 ;  //!<Receive Mode
	public static final int XML_DDRPATTERN_PARAM                            = 0x00201B83 ;  //!<DDRPatterm
	public static final int XML_RECEIVEDATETIME_PARAM                       = 0x00201B84 ;  //!<Receive DataTime
	public static final int XML_2IN1PRINT_PARAM                             = 0x00201B85 ;  //!<2in1 Print
	public static final int XML_REMOTESWITCHINGDIALNUMBER_RANGE             = 0x00201B86 ;  //!<RemoteSwitchDialNumber
	public static final int XML_NUMBEROFRINGSAUTONORMAL_RANGE               = 0x00201B87 ;  //!<Number Of Rings Auto Normal
	public static final int XML_NUMBEROFRINGSAUTOTAD_RANGE                  = 0x00201B88 ;  //!<Number Of Rings Auto TAD
	public static final int XML_NUMBEROFRINGSAUTOFAXTEL_RANGE               = 0x00201B89 ;  //!<Number Of Rings Auto FAXTel
	public static final int XML_ENCRYPTION_PARAM                            = 0x00201B8A ;  //!<Encryption
	public static final int XML_FAXMEDIATYPE_PARAM                          = 0x00201B8B ;  //!<Fax Media Type
	public static final int XML_USEMPTRAY_PARAM                             = 0x00201B8C ;  //!<Use MP Tray
	public static final int XML_FAXOUTPUTSTACK_PARAM                        = 0x00201B8D ;  //!<Fax Output Stack
	public static final int XML_DUPLEXPRINTING_PARAM                        = 0x00201B8E ;  //!<Duplex Printing
	public static final int XML_REDUCEDRECEPTIONSIZE_PARAM                  = 0x00201B8F ;  //!<Reduced Reception Size
	public static final int XML_RECEPTIONPORT_PARAM                         = 0x00201B90 ;  //!<Reception Port
	public static final int XML_FNETSILENTRECEPTION_PARAM                   = 0x00201B91 ;  //!<F-Net Silent Reception
	public static final int XML_DIALINNUMBERMODE_PARAM                      = 0x00201B92 ;  //!<Dial-In Number Mode
	public static final int XML_FORWARD_PARAM                               = 0x00201B93 ;  //!<Forward
	public static final int XML_FORWARDFILEFORMAT_PARAM                     = 0x00201B94 ;  //!<Forward FileFormat
	public static final int XML_FORWARDTIME_PARAM                           = 0x00201B95 ;  //!<Forward Time
	public static final int XML_FORWARDSTARTTIME_RANGE                      = 0x00201B96 ;  //!<ForwardStartTime
	public static final int XML_FORWARDENDTIME_RANGE                        = 0x00201B97 ;  //!<ForwardEndTime
	public static final int XML_FORWARDANDPRINT_PARAM                       = 0x00201B98 ;  //!<ForwardAndPrint
	public static final int XML_FAXFORWARDDESTINATION_PARAM                 = 0x00201B99 ;  //!<Fax Forward Destination
	public static final int XML_FAXFORWARDENCRYPTIONKEYMODE_PARAM           = 0x00201B9A ;  //!<FaxForwardEncryptionKeyMode
	public static final int XML_FAXFORWARDENCRYPTIONBOX_PARAM               = 0x00201B9B ;  //!<FaxForwardEncryptionBox
	public static final int XML_FAXFORWARDTRANSMITSTARTSPEED_PARAM          = 0x00201B9C ;  //!<FaxForwardTransmitStartSpeed
	public static final int XML_FAXFORWARDECM_PARAM                         = 0x00201B9D ;  //!<FaxForwardECM
	public static final int XML_FAXTRANSMITRESTRICTION_PARAM                = 0x00201B9E ;  //!<Fax Transmit Restriction
	public static final int XML_FAXRECEIVERESTRICTION_PARAM                 = 0x00201B9F ;  //!<Fax Receive Restriction
	public static final int XML_FAXOUTGOINGREPORT_PARAM                     = 0x00201BA0 ;  //!<Fax Outgoing Report
	public static final int XML_FAXINCOMINGREPORT_PARAM                     = 0x00201BA1 ;  //!<Fax Incoming Report
	public static final int XML_FAXSENDRESULTREPORT_PARAM                   = 0x00201BA2 ;  //!<Fax Send Result Report
	public static final int XML_FAXATTACHSENDIMAGE_PARAM                    = 0x00201BA3 ;  //!<Fax attach send image
	public static final int XML_FAXRECEPTIONRESULTREPORT_PARAM              = 0x00201BA4 ;  //!<Fax Reception Result Report
	public static final int XML_FAXRECEPTIONRESULTREPORTTYPE_PARAM          = 0x00201BA5 ;  //!<Fax Reception Result Report Type
	public static final int XML_REDUCTIONPRINT_PARAM                        = 0x00201BA6 ; //   < Reduction print.

	public static final int XML_BUZZERVOLUME_RANGE                          = 0x00201BA7  ; 
	public static final int XML_BUZZERKEYCONFIRMATION_PARAM                 = 0x00201BA8 ;  //   < Buzzer Key Confirmation.
	public static final int XML_BUZZERJOBFINISH_PARAM                       = 0x00201BA9 ;  //   < Buzzer Job Finish.
	public static final int XML_BUZZERREADY_PARAM                           = 0x00201BAA ;  //   < Buzzer Ready.
	public static final int XML_BUZZERWARNING_PARAM                         = 0x00201BAB ;  //   < Buzzer Warning.
	public static final int XML_FAXSPEAKERVOLUME_RANGE                      = 0x00201BAC ;  //   < Fax Speaker Volume.
	public static final int XML_FAXMONITORVOLUME_RANGE                      = 0x00201BAD ;  //   < Fax Monitor Volume.
	public static final int XML_OVERRIDEA4LETTER_PARAM                      = 0x00201BAE ;  //   < OverRide A4/Letter.
	public static final int XML_INTERRUPTTIMER_RANGE                        = 0x00201BAF ;  //   < Interrupt Timer.
	public static final int XML_JOBRECEPTIONTIMER_PARAM                     = 0x00201BB0 ;  //   < Job Reception Timer.
	public static final int XML_JOBRECEPTIONSTARTTIME_PARAM                 = 0x00201BB1 ;  //   < Job Reception Start Time.
	public static final int XML_JOBRECEPTIONENDTIME_PARAM                   = 0x00201BB2 ;  //   < Job Reception End Time.
	public static final int XML_TIMEZONE_PARAM                              = 0x00201BB3 ;  //   < Time zone
	public static final int XML_SUMMERTIME_PARAM                            = 0x00201BB4 ;  //   < Summer time.
	public static final int XML_IFBLOCKUSBHOST_PARAM                        = 0x00201BB5 ;  //   < I/F block USB host.
	public static final int XML_IFBLOCKUSBDEVICE_PARAM                      = 0x00201BB6 ;  //   < I/F block USB device.
	public static final int XML_IFBLOCKOPTIONINTERFACESLOT1_PARAM           = 0x00201BB7 ;  //   < I/F block Option interface slot1.
	public static final int XML_IFBLOCKOPTIONINTERFACESLOT2_PARAM           = 0x00201BB8 ;  //   < I/F block Option interface slot2.
	public static final int XML_TRANSMISSIONADDRESSCONFIRMATIONSCREEN_PARAM = 0x00201BB9 ;  //   < Transmission Address Confirmatin Screen.
	public static final int XML_TRANSMISSIONADDRESSTWODEGREEINPUT_PARAM     = 0x00201BBA ;  //   < Transmission Address Two Degree Input.
	public static final int XML_NETWORKFTP_PARAM                            = 0x00201BBB ;  //   < Network FTP.
	public static final int XML_NETWORKSMB_PARAM                            = 0x00201BBC ;  //   < Network SMB.
	public static final int XML_NETWORKNETWARE_PARAM                        = 0x00201BBD ;  //   < Network NetWare.
	public static final int XML_NETWORKIPP_PARAM                            = 0x00201BBE ;  //   < Network IPP.
	public static final int XML_NETWORKAPPLETALK_PARAM                      = 0x00201BBF ;  //   < Network AppleTalk.
	public static final int XML_NETWORKSMTP_PARAM                           = 0x00201BC0 ;  //   < Network SMTP.
	public static final int XML_NETWORKNETBEUI_PARAM                        = 0x00201BC1 ;  //   < Network NetBEUI.
	public static final int XML_PRINTERRESOLUTION_PARAM                     = 0x00201BC2 ;  //   < Printer Resolution.
	public static final int XML_GLOSSMODE_PARAM                             = 0x00201BC3 ;  //   < Gloss Mode.
	public static final int XML_RAMDISKMODE_PARAM					     	= 0x00201BC4 ; //   < RAMDisk mode setting.
	public static final int XML_RAMDISKSIZE_RANGE							= 0x00201BC5 ;  //   < RAMDisk Size.
	public static final int XML_DEFAULTOPERATION_PARAM					 	= 0x00201BC6 ;  //   < Default Operation.
	public static final int XML_AUTOPANELRESETMODE_PARAM					= 0x00201BC7 ;  //   < Auto Panel Reset Mode.
	public static final int XML_AUTOPANELRESETTIMER_RANGE				  	= 0x00201BC8 ;  //   < Auto Panel Reset Timer.
	public static final int XML_FORMFEEDTIMEOUT_RANGE					  	= 0x00201BC9 ;  //   < Form Feed Timeout.
	public static final int XML_LOWPOWERMODE_PARAM						  	= 0x00201BCA ;  //   < Low Power Mode.
	public static final int XML_LOWPOWERTIMER_RANGE						  	= 0x00201BCB ;  //   < Low Power Timer.
	public static final int XML_AUTOERRORCLEARMODE_PARAM				  	= 0x00201BCC ;  //   < Auto Error Clear Mode .
	public static final int XML_ERRORCLEARTIMER_RANGE					  	= 0x00201BCD ;  //   < Error Clear Timer.
	public static final int XMLINPUTCUSTOMPAPERWIDTH_RANGE                  = 0x00201BCE ;  //!< Paper custom width setting (input tray).
	public static final int XMLINPUTCUSTOMPAPERLENGTH_RANGE                 = 0x00201BCF ;  //!< Paper custom length setting (input tray).
	public static final int XMLORIGINALCUSTOMPAPERWIDTH_RANGE               = 0x00201BD0 ;  //!< Paper custom width setting (original).
	public static final int XMLORIGINALCUSTOMPAPERLENGTH_RANGE              = 0x00201BD1 ;  //!< Paper custom length setting (original).	
	public static final int XMLENABLETRAYGROUPMODE_PARAM                     = 0x00201BD2 ;  //!< Tray Group.
	public static final int XMLENABLEPAPERSIZEMODE_PARAM               		 = 0x00201BD3 ;  //!< Paper size.
	public static final int XML_OUTPUTORIENTATION_PARAM                      = 0x00201BD4 ;  //!<Output Orientation
	public static final int XML_STAPLESTATUS_PARAM                           = 0x00201BD5 ;  //!< Staple Status Parameter.
	public static final int XML_STAPLEPIN_PARAM                              = 0x00201BD6 ;  //!< Staple Pin Parameter.
	public static final int XML_COLLATE_PARAM					             = 0x00201BD7 ;  //!<Collate Mode
	public static final int XML_FAXBOARD_PARAM                   		     = 0x00201BD8 ;  //!FAX Board
	
	
	/**
	 * These document box ranges and params carry on the same sequence, from 0x1BD9 (7129) to
	 * 0x1BE2 (7138).
	 */
	public static final int XML_DOCUMENTBOXNUMBER_RANGE													= 0x00201BD9;	//!<DocumentBox Number<MinimumIndex, MaximumIndex>
	public static final int XML_DOCUMENTBOXTYPE_PARAM													= 0x00201BDA;	//!<DocumentBox Type
	public static final int XML_DOCUMENTBOXPERMISSION_PARAM												= 0x00201BDB;	//!<DocumentBox Permission
	public static final int XML_DOCUMENTBOXUSAGERESTRICTIONMODE_PARAM									= 0x00201BDC;	//!<DocumentBox Usage Restriction Mode
	public static final int XML_DOCUMENTBOXUSAGERESTRICTIONSIZE_RANGE									= 0x00201BDD;	//!<Usage Restriction Size<MinimumIndex, MaximumIndex>
	public static final int XML_DOCUMENTBOXAUTOFILEDELETIONMODE_PARAM									= 0x00201BDE;	//!<Auto File Deletion Mode
	public static final int XML_DOCUMENTBOXAUTOFILEDELETIONDURATION_RANGE								= 0x00201BDF;	//!<Auto File Deletion Duration<MinumumIndex, MaximumIndex>
	public static final int XML_DOCUMENTBOXOVERWRITEPERMISSION_PARAM									= 0x00201BE0;	//!<OverWrite Permission
	public static final int XML_DOCUMENTBOXDELETETRANSMITTEDFILE_RANGE									= 0x00201BE1;	//!<Delete Transmitted File<MinimumIndex, MaximumIndex>
	public static final int XML_DOCUMENTBOXAUTODELETEDOCUMENTTIMER_PARAM								= 0x00201BE2;	//!<Auto Delete Document Timer

	/**
	 * The timer units sit at the end of the sequence (0x1BE3 to 0x1BE6), not next to their ranges.
	 * For example, XML_INTERRUPTTIMER_RANGE is 0x00201BAF, while its unit here is 0x00201BE3.
	 */
	public static final int XML_INTERRUPTTIMER_UNIT                         = 0x00201BE3 ;
	public static final int XML_ERRORCLEARTIMER_UNIT						= 0x00201BE4 ;
	public static final int XML_FORMFEEDTIMEOUT_UNIT						= 0x00201BE5 ;
	public static final int XML_AUTOPANELRESETTIMER_UNIT					= 0x00201BE6 ;  //!< Auto Panel Reset Timer.
	/**
	 * At 0x00201BE7 (low part 7143), this is the highest flagged PARAM value in the file. The next
	 * number in the sequence would be 0x00201BE8.
	 */
	public static final int XML_DEFAULTEMULATION_PARAM						= 0x00201BE7 ;  //!< Default Emulation.
	/**
	 * This item and those below carry neither flag bit, so both (id & FLAG_ATTRIB) and (id &
	 * FLAG_PARAM) are zero for them, XML_MS_ATTRIB included. Their low parts are 7151, 7152 and
	 * 7201 to 7204, above the last PARAM low part (7143). A PARAM sequence that grew past 0x1BEE
	 * would reach these low parts.
	 */
	public static final int XML_MSMODELTEMPLATE =0x00001BEF;	//!<MSModel Template
	public static final int XML_MS_ATTRIB =0x00001BF0;			//!<MSTemplateList[]
	/**
	 * These items are 7201 to 7204 (0x1C21 to 0x1C24), the highest base numbers in the file and
	 * still below the DC_ codes at 8001.
	 */
	public static final int XML_FUMODELLIST=0x00001C21;			//!<Model List
	public static final int XML_FUFIRMWARETYPE =0x00001C22;
	public static final int XML_FUFIRMWAREMODEL=0x00001C23;
	public static final int XML_FUFIRMWAREVERSIONTYPE =0x00001C24;
}
