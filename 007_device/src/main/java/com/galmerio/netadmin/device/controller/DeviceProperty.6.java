package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.mw.mo.MOProperty;

/**
 * Constant-only interface that extends MOProperty. Every field in an interface is implicitly
 * public static final, so the written modifiers change nothing. These are compile-time constants
 * that get inlined at each place they are used, so changing a value means rebuilding every class
 * that uses it.
 */
public interface DeviceProperty extends MOProperty {
    // UI Parameter CSR
    static final int KMWS_CSR_COUNTRY_CODE = 0x0000EAC9;
	/**
	 * The CSR ids increase by one from 0x0000EAC9 (60105) to 0x0000EAD1 (60113), with one id per
	 * CSR field.
	 */
	static final int KMWS_CSR_STATE_PROVINCE = 0x0000EACA;
	static final int KMWS_CSR_LOCALITY_NAME	 = 0x0000EACB;
	static final int KMWS_CSR_ORGANIZATION_NAME	= 0x0000EACC;
	static final int KMWS_ORGANIZATION_UNIT_NAME = 0x0000EACD;
	static final int KMWS_CSR_COMMON_NAME = 0x0000EACE;
	static final int KMWS_CSR_EMAIL_ADDRESS	= 0x0000EACF;
	static final int KMWS_CSR_KEY_LENGTH = 0x0000EAD0;
    static final int KMWS_CSR_SUBJECT_ALTERNATIVE_NAME	 = 0x0000EAD1;
    // UI Parameter ProxySettings
    static final int KMWS_SCEP_PROXY_ACCOUNT = 0x0000EADF;
    /**
     * The proxy account ids 0xEADF to 0xEAE1 (60119 to 60121) follow a gap after the CSR block.
     * Values 0xEAD2 to 0xEADE are not used in this interface.
     */
    static final int KMWS_OSCP_PROXY_ACCOUNT = 0x0000EAE0;
    static final int KMWS_CRL_PROXY_ACCOUNT = 0x0000EAE1;
    // UI Parameter CoverageData
    static final int DEV_COVERAGE_PERIOD_ENTRY_START_DATE = 0x0000EAE3;//Date
    static final int DEV_COVERAGE_PERIOD_ENTRY_END_DATE = 0x0000EAE4;//Date
    static final int DEV_COVERAGE_DATA_ENTRY_AVERAGE_COPY = 0x0000EAE5;
    static final int DEV_COVERAGE_DATA_ENTRY_AVERAGE_PRINTER = 0x0000EAE6;
    static final int DEV_COVERAGE_DATA_ENTRY_AVERAGE_FAX = 0x0000EAE7;
    static final int DEV_COVERAGE_DATA_ENTRY_USAGE_PAGE_COPY = 0x0000EAE8;
    static final int DEV_COVERAGE_DATA_ENTRY_USAGE_PAGE_PRINTER = 0x0000EAE9;
    static final int DEV_COVERAGE_DATA_ENTRY_USAGE_PAGE_FAX = 0x0000EAEA;
    // UI Parameter OptionInfomation
    static final int DEV_OPTION_KIT_NAME = 0x0000EB02;
    // Memory devices
    static final int DEV_MEMORY_DEVICES = 0x0000EAF6;
    /**
     * The memory ids run from 0xEAF6 (60150) to 0xEB09 (60169). They are grouped by device, and
     * within a device the order is total, used, write-protect. Not every device has all three, so
     * the id of one device's field cannot be computed from another's.
     */
    static final int DEV_MEMORY_DEVICE_UNIT = 0x0000EAF7;
    static final int DEV_MEMORY_CF_USED_SIZE = 0x0000EAF8;
    static final int DEV_MEMORY_CF_WRITE_PROTECT = 0x0000EAF9;
    static final int DEV_MEMORY_HDD_TOTAL_SIZE = 0x0000EAFA;
    static final int DEV_MEMORY_HDD_USED_SIZE = 0x0000EAFB;
    static final int DEV_MEMORY_HDD_WRITE_PROTECT = 0x0000EAFC;
    static final int DEV_MEMORY_RAMDISK_TOTAL_SIZE = 0x0000EAFD;
    static final int DEV_MEMORY_RAMDISK_USED_SIZE = 0x0000EAFE;
    static final int DEV_MEMORY_RAM_TOTAL_SIZE = 0x0000EAFF;
    static final int DEV_MEMORY_RAM_USED_SIZE = 0x0000EB00;
    static final int DEV_MEMORY_RAM_WRITE_PROTECT = 0x0000EB01;
    static final int DEV_MEMORY_SDCARD_USED_SIZE = 0x0000EB02;
    static final int DEV_MEMORY_SDCARD_WRITE_PROTECT = 0x0000EB03;
    static final int DEV_MEMORY_SSD_TOTAL_SIZE = 0x0000EB04;
    static final int DEV_MEMORY_SSD_USED_SIZE = 0x0000EB05;
    static final int DEV_MEMORY_SSD_WRITE_PROTECT = 0x0000EB06;
    static final int DEV_MEMORY_USB_TOTAL_SIZE = 0x0000EB07;
    static final int DEV_MEMORY_USB_USED_SIZE = 0x0000EB08;
    static final int DEV_MEMORY_USB_WRITE_PROTECT = 0x0000EB09;

    /**
     * The 3D ids 7101 to 7103 sit far below the hex ids, which are near 60000, and below the XML_
     * attribute ids, which are above 1048576. The three groups therefore never overlap by value.
     */
    static final int XML_3DVENDERID = 7101;				//3Dベンダname
    static final int XML_3DMODELID = 7102;				//3Dモデル名
    static final int XML_3DOPTIONFLAG = 7103;			//3Dオプションフラグ

// attributes with the prefix "XML_"

    static final int XML_SYSLOCATION_ATTRIB  = 1053578;
    /**
     * XML_ ids are written in decimal. 1053578 is 0x10138A, which is 0x100000 plus 5002. Most ids
     * in this run increase by one, but the list is not sorted: XML_ASSETNUMBER_ATTRIB (1053589)
     * comes after larger values. Code must refer to these by name, not by position or neighbour.
     */
    static final int XML_FAXSYSTEMFIRMWARE_ATTRIB  = 1053596;
    static final int XML_HOSTNAME_ATTRIB  = 1053597;
    static final int XML_ASSETNUMBER_ATTRIB  = 1053589;    
    static final int XML_ECOPRINT_ATTRIB  = 1053598;
    static final int XML_TONE_ATTRIB  = 1053599;
    static final int XML_KIR_ATTRIB  = 1053600;
    static final int XML_COPIES_ATTRIB  = 1053601;
    static final int XML_PAGEORIENTATION_ATTRIB  = 1053603;
    static final int XML_DUPLEXMODE_ATTRIB  = 1053604;
    static final int XML_BUZZER_ATTRIB  = 1053605;
    static final int XML_SLEEPTIMER_ATTRIB  = 1053606;
    static final int XML_AUTOSLEEP_ATTRIB  = 1053607;
    static final int XML_PANELLOCK_ATTRIB  = 1053608;
    static final int XML_DEFAULTINPUT_ATTRIB  = 1053609;
    static final int XML_OUTPUTDESTINATION_ATTRIB  = 1053610;
    static final int XML_PANELLANGUAGE_ATTRIB  = 1053611;
    static final int XML_PAGECOUNT_ATTRIB  = 1053612;
    static final int XML_MONOCHROMEPAGECOUNT_ATTRIB  = 1053613;
    static final int XML_SINGLECOLORPAGECOUNT_ATTRIB  = 1053614;
    static final int XML_FULLCOLORPAGECOUNT_ATTRIB  = 1053615;
    static final int XML_DOCUMENTPROCESSORBASENAME_ATTRIB  = 1053627;
    static final int XML_BUZZERVOLUME_ATTRIB  = 1053628;
    static final int XML_BUZZERKEYCONFIRMATION_ATTRIB  = 1053629;
    static final int XML_BUZZERJOBFINISH_ATTRIB  = 1053630;
    static final int XML_BUZZERREADY_ATTRIB  = 1053631;
    static final int XML_BUZZERWARNING_ATTRIB  = 1053632;
    static final int XML_FAXSPEAKERVOLUME_ATTRIB  = 1053633;
    static final int XML_FAXMONITORVOLUME_ATTRIB  = 1053634;
    static final int XML_OVERRIDEA4LETTER_ATTRIB  = 1053635;
    static final int XML_INTERRUPTTIMER_ATTRIB  = 1053636;
    static final int XML_JOBRECEPTIONTIMER_ATTRIB  = 1053637;
    static final int XML_JOBRECEPTIONSTARTTIME_ATTRIB  = 1053638;
    static final int XML_JOBRECEPTIONENDTIME_ATTRIB  = 1053639;
    static final int XML_TIMEZONE_ATTRIB  = 1053640;
    static final int XML_SUMMERTIME_ATTRIB  = 1053641;
    static final int XML_IFBLOCKUSBHOST_ATTRIB  = 1053642;
    static final int XML_IFBLOCKUSBDEVICE_ATTRIB  = 1053643;
    static final int XML_IFBLOCKOPTIONINTERFACESLOT1_ATTRIB  = 1053644;
    static final int XML_IFBLOCKOPTIONINTERFACESLOT2_ATTRIB  = 1053645;
    static final int XML_IPADDRESS_ATTRIB  = 1053646;
    static final int XML_SUBNETMASK_ATTRIB  = 1053647;
    static final int XML_DEFAULTGATEWAY_ATTRIB  = 1053648;
    static final int XML_NETWORKFTP_ATTRIB  = 1053649;
    static final int XML_NETWORKSMB_ATTRIB  = 1053650;
    /**
     * XML_DIRECTWRITINGMODE_ATTRIB is 1108582, which lies outside the 1053xxx run around it.
     * 1108582 is 0x10EA66. Code that treats the XML_ ids as one continuous range would miss this
     * id, and it would also miss XML_WASTETONERSNMPNOTIFICATION_ATTRIB and
     * XML_ESTRICTIONOPERATIONFORJOBERROR_ATTRIB.
     */
    static final int XML_DIRECTWRITINGMODE_ATTRIB  = 1108582;
    static final int XML_NETWORKNETWARE_ATTRIB  = 1053651;
    static final int XML_NETWORKIPP_ATTRIB  = 1053652;
    static final int XML_NETWORKAPPLETALK_ATTRIB  = 1053653;
    static final int XML_NETWORKSMTP_ATTRIB  = 1053654;
    static final int XML_NETWORKNETBEUI_ATTRIB  = 1053655;
    static final int XML_PRINTERRESOLUTION_ATTRIB  = 1053656;
    /**
     * The colour resolution id 1053776 is listed beside its monochrome counterpart, not in numeric
     * order. It is larger than every other id in this group except the 1108xxx ones.
     */
    static final int XML_PRINTERRESOLUTION_COLOR_ATTRIB  = 1053776;
    static final int XML_GLOSSMODE_ATTRIB  = 1053657;
    static final int XML_HARDDISKCAPACITY_ATTRIB  = 1053658;
    static final int XML_AVAILABLEHARDDISK_ATTRIB  = 1053659;
    static final int XML_OPTIONROM_ATTRIB  = 1053660;
    static final int XML_RAMDISKMODE_ATTRIB  = 1053661;
    static final int XML_RAMDISKSIZE_ATTRIB  = 1053662;
    static final int XML_DEFAULTOPERATION_ATTRIB  = 1053663;
    static final int XML_AUTOPANELRESETMODE_ATTRIB  = 1053664;
    static final int XML_AUTOPANELRESETTIMER_ATTRIB  = 1053665;
    static final int XML_FORMFEEDTIMEOUT_ATTRIB  = 1053666;
    static final int XML_LOWPOWERMODE_ATTRIB  = 1053667;
    static final int XML_LOWPOWERTIMER_ATTRIB  = 1053668;
    static final int XML_AUTOERRORCLEARMODE_ATTRIB  = 1053669;
    static final int XML_ERRORCLEARTIMER_ATTRIB  = 1053670;
    static final int XML_FAXBOARD_ATTRIB  = 1053671;
    static final int XML_SCANNER_ATTRIB  = 1053672;
    static final int XML_ADDRESSBOOK_ATTRIB  = 1053673;
    static final int XML_DOCUMENTBOX_ATTRIB  = 1053674;
    static final int XML_USERLIST_ATTRIB  = 1053675;
    static final int XML_JOBLOG_ATTRIB  = 1053676;
    static final int XML_PRINTEDPAGECOPIERCOUNT_ATTRIB  = 1053677;
    static final int XML_PRINTEDPAGEPRINTERCOUNT_ATTRIB  = 1053678;
    static final int XML_PRINTEDPAGEFAXCOUNT_ATTRIB  = 1053679;
    static final int XML_PRINTEDPAGEDUPLEXCOUNT_ATTRIB  = 1053680;
    static final int XML_TOTALSCANNEDPAGECOUNT_ATTRIB  = 1053681;
    static final int XML_SCANNEDPAGECOPIERCOUNT_ATTRIB  = 1053682;
    static final int XML_SCANNEDPAGEOTHERCOUNT_ATTRIB  = 1053683;
    static final int XML_PAPERSIZEBASEPRINTEDPAGECOUNT_ATTRIB  = 1053689;
    static final int XML_DEVICEFUNCTIONTYPE_ATTRIB  = 1053690;
    static final int XML_FORMFEEDTIMEOUTMODE_ATTRIB  = 1053691;
    static final int XML_COLORMODE_ATTRIB  = 1053692;
    static final int XML_SCANNEDPAGEFAXCOUNT_ATTRIB  = 1053694;
    static final int XML_UNLOCKCODE_ATTRIB  = 1053695;
    static final int XML_INTERNETBROWSER_ATTRIB  = 1053696;
    static final int XML_DEFAULTAPPLICATION_ATTRIB  = 1053697;
    static final int XML_DEFAULTAPPLICATIONNAME_ATTRIB  = 1053698;
    static final int XML_DEVICEDESTINATION_ATTRIB  = 1053699;
    static final int XML_VMB_ATTRIB  = 1053700;
    static final int XML_CCBASICPAGE_ATTRIB  = 1053701;
    static final int XML_STOREDJOBS_ATTRIB  = 1053702;
    static final int XML_NICDESCRIPTION_ATTRIB  = 1053703;
    static final int XML_MPTRAYEMPTY_ATTRIB  = 1053704;
    static final int XML_CONSTRAINTBETWEENSCANRESANDFAXTXRES_ATTRIB  = 1053705;
    static final int XML_KEYBOARDCONFIRM_ATTRIB  = 1053706;
    static final int XML_SLEEPLEVEL_ATTRIB  = 1053707;
    static final int XML_SLEEPLEVELNETWORK_ATTRIB  = 1053708;
    static final int XML_SLEEPLEVELUSBCABLE_ATTRIB  = 1053709;
    static final int XML_SLEEPLEVELCARDREADER_ATTRIB  = 1053710;
    static final int XML_SLEEPLEVELRAMDISK_ATTRIB  = 1053711;
    static final int XML_SLEEPLEVELNIC_ATTRIB  = 1053712;
    static final int XML_SLEEPLEVELFAXDEPENDENCY_ATTRIB  = 1053713;
    static final int XML_SLEEPLEVELFAX_ATTRIB  = 1053714;
    static final int XML_SENDDEFAULTSCREEN_ATTRIB  = 1053715;
    static final int XML_COLORTONEREMPTYACTION_ATTRIB  = 1053716;
    static final int XML_ECOPRINTLEVEL_ATTRIB  = 1053717;
    static final int XML_USBKEYBOARDTYPE_ATTRIB  = 1053718;
    static final int XML_ENTRYDESTINATIONBYNUMERICKEYS_ATTRIB  = 1053719;
    /**
     * The three full-colour page count ids (1053720 to 1053722) go high, middle, low, in that
     * order.
     */
    static final int XML_PRINTEDPAGECOUNTFULLCOLORHIGH_ATTRIB  = 1053720;
    static final int XML_PRINTEDPAGECOUNTFULLCOLORMIDDLE_ATTRIB  = 1053721;
    static final int XML_PRINTEDPAGECOUNTFULLCOLORLOW_ATTRIB  = 1053722;
    static final int XML_ERRORJOBSKIP_ATTRIB    = 1053723;
    static final int XML_SKIPTIMER_ATTRIB       = 1053724;
    static final int XML_LOWTONERALERTLEVEL_ATTRIB       = 1053725;
    static final int XML_TONERLEVEL_ATTRIB       = 1053726;
    static final int XML_DEFAULTSCREENFORFAVORITESAPPLICATION_ATTRIB	= 1053727;    
    static final int XML_POWEROFFRULENETWORK_ATTRIB = 1053728;
    static final int XML_POWEROFFRULEUSBCABLE_ATTRIB = 1053729;
    static final int XML_POWEROFFRULEUSBMEMORY_ATTRIB = 1053730;
    static final int XML_POWEROFFRULERAMDISK_ATTRIB = 1053731;
    static final int XML_POWEROFFRULENIC_ATTRIB = 1053732;
    static final int XML_POWEROFFRULEFAX_ATTRIB = 1053733;
    static final int XML_POWEROFFRULEREMOTEDIAG_ATTRIB = 1053734;
    static final int XML_POWEROFFTIMER_ATTRIB = 1053735;
    static final int XML_IFBLOCKUSBSTORAGE_ATTRIB = 1053736;
    static final int XML_IFBLOCKPARALLELINTERFACE_ATTRIB = 1053737;
    static final int XML_DEFAULTSCREENFORBOX_ATTRIB = 1053738;//デフォルト表示画面
    static final int XML_POWEROFFRULEPARALLELINTERFACE_ATTRIB = 1053739;
    static final int XML_DISPLAYJOBSLOG_ATTRIB = 1053740;
    static final int XML_SLEEPLEVELPARALLELINTERFACE_ATTRIB = 1053741;
    /**
     * These six coverage count ids (1053742 to 1053747) go low, medium, high, first per paper size
     * and then per function.
     */
    static final int XML_PAPERSIZEBASEPRINTEDPAGECOLORCOVERAGELOWCOUNT_ATTRIB = 1053742;
    static final int XML_PAPERSIZEBASEPRINTEDPAGECOLORCOVERAGEMIDIUMCOUNT_ATTRIB = 1053743;
    static final int XML_PAPERSIZEBASEPRINTEDPAGECOLORCOVERAGEHIGHCOUNT_ATTRIB = 1053744;
    static final int XML_FUNCTIONBASEPRINTEDPAGECOLORCOVERAGELOWCOUNT_ATTRIB = 1053745;
    static final int XML_FUNCTIONBASEPRINTEDPAGECOLORCOVERAGEMIDIUMCOUNT_ATTRIB = 1053746;
    static final int XML_FUNCTIONBASEPRINTEDPAGECOLORCOVERAGEHIGHCOUNT_ATTRIB = 1053747;
    static final int XML_MESSAGEBANNERPRINT_ATTRIB = 1053748;
    static final int XML_POWEROFFRULEAPPLICATION_ATTRIB = 1053749;
    static final int XML_SLEEPLEVELAPPLICATION_ATTRIB 	= 1053750;
    /**
     * These six counts (1053751 to 1053756) follow the order black-and-white, full colour, single
     * colour, first per paper size and then per function.
     */
    static final int XML_PAPERSIZEBASEPRINTEDPAGEBLACKANDWHITECOUNT_ATTRIB = 1053751;
    static final int XML_PAPERSIZEBASEPRINTEDPAGEFULLCOLORCOUNT_ATTRIB = 1053752;
    static final int XML_PAPERSIZEBASEPRINTEDPAGESINGLECOLORCOUNT_ATTRIB = 1053753;
    static final int XML_FUNCTIONBASEPRINTEDPAGEBLACKANDWHITECOUNT_ATTRIB= 1053754;
    static final int XML_FUNCTIONBASEPRINTEDPAGEFULLCOLORCOUNT_ATTRIB 	= 1053755;
    static final int XML_FUNCTIONBASEPRINTEDPAGESINGLECOLORCOUNT_ATTRIB = 1053756;
    static final int XML_PAPERSIZEFORSMALLORIGINAL_ATTRIB = 1053757;
    static final int XML_SDCARDCAPACITY_ATTRIB = 1053758;//SDカード
    static final int XML_SDCARDFREESPACE_ATTRIB = 1053759;
    static final int XML_ERPMODE_ATTRIB = 1053760;
    /**
     * The duplex counts (1053761 to 1053763) and combine counts (1053764 to 1053767) each end with
     * their total id.
     */
    static final int XML_DUPLEXCOUNT1SIDED_ATTRIB = 1053761;
    static final int XML_DUPLEXCOUNT2SIDED_ATTRIB = 1053762;
    static final int XML_DUPLEXCOUNTTOTAL_ATTRIB = 1053763;
    static final int XML_COMBINECOUNTNONE_ATTRIB = 1053764;
    static final int XML_COMBINECOUNT2IN1_ATTRIB = 1053765;
    static final int XML_COMBINECOUNT4IN1_ATTRIB = 1053766;
    static final int XML_COMBINECOUNTTOTAL_ATTRIB = 1053767;
    static final int XML_SLEEPLEVELJOBSEPARATOR_ATTRIB = 1053768;
    static final int XML_IFBLOCKOPTIONINTERFACEWIREDNIC_ATTRIB = 1053769; 
    static final int XML_IFBLOCKOPTIONINTERFACEWIRELESSNIC_ATTRIB = 1053770;
    static final int XML_IFBLOCKOPTIONINTERFACEFAX_ATTRIB = 1053771;
    static final int XML_WASTETONERALERTLEVEL_ATTRIB = 1053772;
    static final int XML_WASTETONERLEVEL_ATTRIB = 1053773;    
    /**
     * XML_WASTETONERSNMPNOTIFICATION_ATTRIB (1108621) does not follow XML_WASTETONERLEVEL_ATTRIB
     * (1053773) in sequence, even though the two are listed together.
     */
    static final int XML_WASTETONERSNMPNOTIFICATION_ATTRIB = 1108621;    
    static final int XML_ESTRICTIONOPERATIONFORJOBERROR_ATTRIB = 1108633;
    
    /**
     * The input and tray block starts at a new base, 1053976, which leaves a gap after 1053773.
     * The later blocks also start at their own bases, 1054026, 1054077, 1054227, 1054576, 1054626
     * and 1054676, so the attribute id space is sparse.
     */
    static final int XML_INPUTMODELNAME_ATTRIB = 1053976;
    static final int XML_INPUTPAPERSIZE_ATTRIB = 1053977;
    static final int XML_INPUTMEDIATYPE_ATTRIB = 1053978;
    static final int XML_INPUTCURRENTLEVEL_ATTRIB = 1053979;
    static final int XML_INPUTMAXCAPACITY_ATTRIB = 1053980;
    static final int XML_INPUTCUSTOMPAPERWIDTH_ATTRIB = 1053981;
    static final int XML_INPUTCUSTOMPAPERLENGTH_ATTRIB = 1053982;
    static final int XML_ORIGINALCUSTOMPAPERWIDTH_ATTRIB = 1053983;
    static final int XML_ORIGINALCUSTOMPAPERLENGTH_ATTRIB = 1053984;
    static final int XML_ENABLETRAYGROUPMODE_ATTRIB = 1053985;
    static final int XML_ENABLEPAPERSIZEMODE_ATTRIB = 1053986;
    static final int XML_INPUTCUSTOMPAPERSIZEUNIT_ATTRIB = 1053987;
    static final int XML_ORIGINALCUSTOMPAPERSIZEUNIT_ATTRIB = 1053988;
    static final int XML_PRINTOFFSETFEEDER_ATTRIB = 1053989;
    static final int XML_TESTCHARTPAPERSIZE_ATTRIB = 1053990;
    static final int XML_PRINTOFFSETX_ATTRIB = 1053991;
    static final int XML_PRINTOFFSETY_ATTRIB = 1053992;
    static final int XML_PRINTOFFSETUNIT_ATTRIB = 1053993;
    static final int XML_CUSTOMPAPERLIST_ATTRIB = 1053994;
    static final int XML_INPUTGROUPMODE_ATTRIB = 1053995;
    static final int XML_INPUTGROUPMEMBER_ATTRIB = 1053996;
    static final int XML_PRINTOFFSET_ATTRIB = 1053997;
    static final int XML_INPUTTRAYNAME_ATTRIB = 1053998;
    static final int XML_INPUTTRAYMEDIAMATRIX_ATTRIB = 1053999;
    static final int XML_MPTRAYMODE_ATTRIB = 1054000;
    static final int XML_INPUTPAPERCONFIRMATION_ATTRIB = 1054001;
    static final int XML_INPUTPAPERSIZENAME_ATTRIB = 1054002;
    static final int XML_PAPERSIZEFORUNDETECTEDORIGINAL_ATTRIB = 1054003;

    /**
     * The output block runs from 1054026 to 1054035 without gaps.
     */
    static final int XML_OUTPUTMODELNAME_ATTRIB = 1054026;
    static final int XML_OUTPUTORIENTATION_ATTRIB = 1054027;
    static final int XML_STAPLESTATUS_ATTRIB = 1054028;
    static final int XML_STAPLEPIN_ATTRIB = 1054029;
    static final int XML_COLLATE_ATTRIB = 1054030;
    static final int XML_OFFSET_ATTRIB = 1054031;
    static final int XML_MAXIMUMOUTPUTDESTINATION_ATTRIB = 1054032;
    static final int XML_OUTPUTMODELDESCRIPTION_ATTRIB = 1054033;
    static final int XML_FAXMAXIMUMOUTPUTDESTINATION_ATTRIB = 1054034;
    static final int XML_OFFSETONPAGEDOCUMENTS_ATTRIB = 1054035;

    /**
     * The media block runs from 1054077 to 1054085 without gaps.
     */
    static final int XML_MEDIAWEIGHT_ATTRIB = 1054077;
    static final int XML_MEDIAFUSERMODE_ATTRIB = 1054078;
    static final int XML_MEDIAPATHTYPE_ATTRIB = 1054079;
    static final int XML_MEDIADENSITY_ATTRIB = 1054080;
    static final int XML_MEDIAMANAGELEVEL_ATTRIB = 1054081;
    static final int XML_MEDIANAME_EF_ATTRIB = 1054082;
    static final int XML_MEDIANAME_CAS_ATTRIB = 1054083;
    static final int XML_MEDIANAME_BF_ATTRIB = 1054084;
    static final int XML_MEDIATYPEVALUE_ATTRIB = 1054085;
    
    static final int XML_DEFAULTEMULATION_ATTRIB = 1054227;

    static final int XML_SUBUNITABSOLUTENAME_ATTRIB = 1054576;

    static final int XML_AUTOMEDIATYPE_ATTRIB = 1054626;
    static final int XML_AUTOMEDIATYPECOLOR_ATTRIB = 1054627;

    /**
     * The copy and scan block runs from 1054676 to 1054685 without gaps. It is the highest base
     * among the 105xxxx ids here.
     */
    static final int XML_ORIGINAL_SIZE_ATTRIB = 1054676;
    static final int XML_ZOOM_ATTRIB = 1054677;
    static final int XML_EXPOSURE_ATTRIB = 1054678;
    static final int XML_SCANCOLOR_ATTRIB = 1054679;
    static final int XML_ORIGINALQUALITY_ATTRIB = 1054680;
    static final int XML_SCANRESOLUTION_ATTRIB = 1054681;
    static final int XML_FILEFORMAT_ATTRIB = 1054682;
    static final int XML_COPYEXPOSUREAUTO_ATTRIB = 1054683;
    static final int XML_COPYEXPOSUREMANUAL_ATTRIB = 1054684;
    static final int XML_COPYEXPOSURETEXTPHOTO_ATTRIB = 1054685;

}
