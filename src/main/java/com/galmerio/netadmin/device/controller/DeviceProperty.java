/*
 * Declares integer identifiers for device properties and nothing else: there are no methods and no
 * state, and every value is a compile-time constant. Base identifiers sit in numeric bands.
 * Database ones start at 4001 and device ones at 5001, with further bands in the 6000s to 8000s
 * and from 10000 up to about 60190. Many _ATTRIB values are a base identifier plus FLAG_ATTRIB,
 * and many _PARAM or _RANGE values are a base identifier plus FLAG_PARAM. XML_SYSLOCATION_ATTRIB
 * 1053578, for instance, is 0x100000 plus DEV_SYSLOCATION 5002. Every base value is below
 * 0x100000, so adding a flag never carries into another bit.
 */
package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.mw.mo.MOProperty;

/**
 * Inherits whatever MOProperty declares, so callers can reach those constants and these through
 * one type. A field declared here with the same simple name as one in MOProperty would hide it
 * rather than fail to compile, so a new name should be checked against that interface before it is
 * added.
 */
public interface DeviceProperty extends MOProperty
{

    /**
     * Lower edge of the database band. DB_DEVICEDISPLAYNAME, the first DB_ identifier, is 4001 and
     * every DB_ value stays below 4300. Nothing else in this interface falls between 4000 and the
     * device band that starts at 5000.
     */
    int DATABASE_START_ID = 4000;
    /**
     * Lower edge of the device band, and DEV_STATUS is 5001. It is not an upper bound for
     * anything: later DEV_ names take values in the 6000s (DEV_SUBUNITABSOLUTENAME 6000) and in
     * the 60000s (DEV_ECM_FIRMWARE 60001). So the DEV_ prefix alone does not tell which range a
     * value lies in.
     */
    int DEVICE_START_ID = 5000;
    /**
     * The hexadecimal parameter block starts exactly here once FLAG_PARAM is added.
     * XML_ECOPRINT_PARAM is 0x201B58, and 0x201B58 − 0x200000 = 0x1B58 = 7000. That block counts
     * up to 0x201BE2 (offset 7138), and the decimal XML_INTERRUPTTIMER_UNIT 2104291 continues it
     * at offset 7139.
     */
    int XML_START_ID = 7000;
    /**
     * Bit 20 (1048576) tags attribute identifiers. Worked example: XML_ECOPRINT_ATTRIB is 1053598,
     * and 1053598 − 1048576 = 5022, which is DEV_ECOPRINT. No base value in this interface reaches
     * 0x100000. Adding the flag is therefore the same as OR-ing it in, and subtracting it gives
     * the base back exactly.
     */
    int FLAG_ATTRIB = 0x100000;
    /**
     * Bit 21 (2097152) tags parameter identifiers, so one base gets two distinct tagged ids.
     * KMWS_IPV4_ADDRESS 10007 yields XML_KMWS_IPV4_ADDRESS_ATTRIB 1058583 (1048576 + 10007) and
     * XML_KMWS_IPV4_ADDRESS_PARAM 2107159 (2097152 + 10007). Many parameter ids in the 7000-offset
     * block are not tied to a base this way.
     */
    int FLAG_PARAM = 0x200000;
    /** Database */
    int DB_DEVICEDISPLAYNAME = 4001;
    /**
     * DB_ values 4001 to 4016 are consecutive in declaration order. The compiler accepts two
     * constants with the same value, so distinctness is kept only by hand. A new database id
     * belongs after 4016, or anywhere outside the counter sub-bands that start at 4100 and 4200.
     */
    int DB_DESCRIPTION = 4002;
    /**
     * Three address properties have different values: this one at 4003, DEV_IPADDRESS at 5070 and
     * KMWS_IPV4_ADDRESS at 10007. Choosing the name chooses the band; the three are not
     * interchangeable.
     */
    int DB_IPADDRESS = 4003;
    int DB_NETMASK = 4004;
    int DB_SNMPTARGET = 4005;
    int DB_FTPTARGET = 4006;
    int DB_FQN = 4007;
    int DB_DOMAIN = 4008;
    int DB_ISNEWDEVICE = 4009;
    int DB_NETWORK = 4010;
    int DB_TCPIPPORT = 4011;
    int DB_SSL = 4012;
    int DB_COMMANDCENTERADMINLOGIN = 4013;
    int DB_LOGINUSERNAME = 4014;
    int DB_LOGINPASSWORD = 4015;
    /**
     * Ends the consecutive run at 4016. Values 4017 to 4099 carry no name, and the next DB_ id
     * jumps to the paper-size sub-band at 4100.
     */
    int DB_AUTHMODESWITCH = 4016;
    /**
     * The paper-size counters run 4100 to 4114 in this order: A3, A4, A5, B4, B5, LETTER, LEGAL,
     * LEDGER, FOLIO, STATEMENT, OTHER1, OTHER2, BANNER1, BANNER2, OTHER. Each entry is one above
     * the last, so inserting a size in the middle would shift every later value.
     */
    int DB_COUNTER_SIZE_A3 = 4100;
    int DB_COUNTER_SIZE_A4 = 4101;
    int DB_COUNTER_SIZE_A5 = 4102;
    int DB_COUNTER_SIZE_B4 = 4103;
    int DB_COUNTER_SIZE_B5 = 4104;
    int DB_COUNTER_SIZE_LETTER = 4105;
    int DB_COUNTER_SIZE_LEGAL = 4106;
    int DB_COUNTER_SIZE_LEDGER = 4107;
    int DB_COUNTER_SIZE_FOLIO = 4108;
    int DB_COUNTER_SIZE_STATEMENT = 4109;
    int DB_COUNTER_SIZE_OTHER1 = 4110;
    int DB_COUNTER_SIZE_OTHER2 = 4111;
    int DB_COUNTER_SIZE_BANNER1 = 4112;
    int DB_COUNTER_SIZE_BANNER2 = 4113;
    /**
     * The catch-all OTHER entry is declared after BANNER1 and BANNER2, so it takes 4114 rather
     * than sitting beside OTHER1 and OTHER2 at 4110 and 4111.
     */
    int DB_COUNTER_SIZE_OTHER = 4114;
    /**
     * The two initial values continue the 4100 sub-band at 4115 and 4116 rather than starting
     * their own. A paper size added after DB_COUNTER_SIZE_OTHER would therefore have to skip past
     * them. Values 4117 to 4199 are free.
     */
    int DB_INITIAL_LIFETIME_COUNTER = 4115;
    int DB_INITIAL_DTS = 4116;
    /**
     * Function counters begin at 4200. The copier group spans 4200 to 4205 as six entries:
     * BLACK_WHITE, FULL_COLOR, FULL_COLOR1, FULL_COLOR2, FULL_COLOR3 and SINGLE_COLOR. The printer
     * and fax entries follow at 4206.
     */
    int DB_COUNTER_COPIER_BLACK_WHITE = 4200;
    int DB_COUNTER_COPIER_FULL_COLOR = 4201;
    int DB_COUNTER_COPIER_FULL_COLOR1 = 4202;
    int DB_COUNTER_COPIER_FULL_COLOR2 = 4203;
    int DB_COUNTER_COPIER_FULL_COLOR3 = 4204;
    int DB_COUNTER_COPIER_SINGLE_COLOR = 4205;
    /**
     * The printer group has five entries, 4206 to 4210, and no SINGLE_COLOR member. The stride of
     * six used by the copier group and by the per-size groups below does not hold between 4206 and
     * 4212.
     */
    int DB_COUNTER_PRINTER_BLACK_WHITE = 4206;
    int DB_COUNTER_PRINTER_FULL_COLOR = 4207;
    int DB_COUNTER_PRINTER_FULL_COLOR1 = 4208;
    int DB_COUNTER_PRINTER_FULL_COLOR2 = 4209;
    int DB_COUNTER_PRINTER_FULL_COLOR3 = 4210;
    /**
     * Only a black-and-white fax counter is declared. Its value skips 4211, which has no name, and
     * the per-size groups start right after it at 4213.
     */
    int DB_COUNTER_FAX_BLACK_WHITE = 4212;
    /**
     * Each per-size group is six wide, in the same colour order as the copier group. An id is 4213
     * + 6 × sizeIndex + colourIndex, with sizes ordered A3, B4, A4, B5, A5, FOLIO, LEDGER, LEGAL,
     * LETTER, STATEMENT, BANNER1, BANNER2, OTHER1, OTHER2. Worked example: LETTER is index 8, so
     * its BLACK_WHITE counter is 4213 + 48 = 4261.
     */
    int DB_COUNTER_A3_BLACK_WHITE = 4213;
    int DB_COUNTER_A3_FULL_COLOR = 4214;
    int DB_COUNTER_A3_FULL_COLOR1 = 4215;
    int DB_COUNTER_A3_FULL_COLOR2 = 4216;
    int DB_COUNTER_A3_FULL_COLOR3 = 4217;
    /**
     * Last slot of the A3 group, colour offset 5, so 4213 + 5 = 4218. The next size starts at
     * 4219. Leaving a colour variant out of any group would break the six-wide stride for every
     * later size.
     */
    int DB_COUNTER_A3_SINGLE_COLOR = 4218;
    /**
     * Size index 1: 4213 + 6 × 1 = 4219. The per-size order here puts B4 second, while the 4100
     * list puts it fourth (DB_COUNTER_SIZE_B4 4103). The two lists are not in the same order.
     */
    int DB_COUNTER_B4_BLACK_WHITE = 4219;
    int DB_COUNTER_B4_FULL_COLOR = 4220;
    int DB_COUNTER_B4_FULL_COLOR1 = 4221;
    int DB_COUNTER_B4_FULL_COLOR2 = 4222;
    int DB_COUNTER_B4_FULL_COLOR3 = 4223;
    int DB_COUNTER_B4_SINGLE_COLOR = 4224;
    /**
     * Size index 2: 4213 + 12 = 4225, with SINGLE_COLOR at 4230. No single offset maps the 4100
     * list onto these groups. A3 goes from 4100 to 4213 (+113), but A4 goes from 4101 to 4225
     * (+124).
     */
    int DB_COUNTER_A4_BLACK_WHITE = 4225;
    int DB_COUNTER_A4_FULL_COLOR = 4226;
    int DB_COUNTER_A4_FULL_COLOR1 = 4227;
    int DB_COUNTER_A4_FULL_COLOR2 = 4228;
    int DB_COUNTER_A4_FULL_COLOR3 = 4229;
    int DB_COUNTER_A4_SINGLE_COLOR = 4230;
    /**
     * Size index 3: 4213 + 18 = 4231, ending with SINGLE_COLOR at 4236. In the 4100 list B5 is
     * 4104, the fifth entry.
     */
    int DB_COUNTER_B5_BLACK_WHITE = 4231;
    int DB_COUNTER_B5_FULL_COLOR = 4232;
    int DB_COUNTER_B5_FULL_COLOR1 = 4233;
    int DB_COUNTER_B5_FULL_COLOR2 = 4234;
    int DB_COUNTER_B5_FULL_COLOR3 = 4235;
    int DB_COUNTER_B5_SINGLE_COLOR = 4236;
    /**
     * Size index 4: 4213 + 24 = 4237. The six colour variants through A5_SINGLE_COLOR at 4242 keep
     * the same order as every other size group.
     */
    int DB_COUNTER_A5_BLACK_WHITE = 4237;
    int DB_COUNTER_A5_FULL_COLOR = 4238;
    int DB_COUNTER_A5_FULL_COLOR1 = 4239;
    int DB_COUNTER_A5_FULL_COLOR2 = 4240;
    int DB_COUNTER_A5_FULL_COLOR3 = 4241;
    int DB_COUNTER_A5_SINGLE_COLOR = 4242;
    /**
     * Size index 5: 4213 + 30 = 4243, ending at 4248. FOLIO is ninth in the 4100 list
     * (DB_COUNTER_SIZE_FOLIO 4108) but sixth here.
     */
    int DB_COUNTER_FOLIO_BLACK_WHITE = 4243;
    int DB_COUNTER_FOLIO_FULL_COLOR = 4244;
    int DB_COUNTER_FOLIO_FULL_COLOR1 = 4245;
    int DB_COUNTER_FOLIO_FULL_COLOR2 = 4246;
    int DB_COUNTER_FOLIO_FULL_COLOR3 = 4247;
    int DB_COUNTER_FOLIO_SINGLE_COLOR = 4248;
    /**
     * Size index 6: 4213 + 36 = 4249, with SINGLE_COLOR at 4254. In the 4100 list LEDGER is 4107.
     */
    int DB_COUNTER_LEDGER_BLACK_WHITE = 4249;
    int DB_COUNTER_LEDGER_FULL_COLOR = 4250;
    int DB_COUNTER_LEDGER_FULL_COLOR1 = 4251;
    int DB_COUNTER_LEDGER_FULL_COLOR2 = 4252;
    int DB_COUNTER_LEDGER_FULL_COLOR3 = 4253;
    int DB_COUNTER_LEDGER_SINGLE_COLOR = 4254;
    /**
     * Size index 7: 4213 + 42 = 4255. LEGAL is 4106 in the 4100 list, so there it comes before
     * LEDGER, while here it comes after.
     */
    int DB_COUNTER_LEGAL_BLACK_WHITE = 4255;
    int DB_COUNTER_LEGAL_FULL_COLOR = 4256;
    int DB_COUNTER_LEGAL_FULL_COLOR1 = 4257;
    int DB_COUNTER_LEGAL_FULL_COLOR2 = 4258;
    int DB_COUNTER_LEGAL_FULL_COLOR3 = 4259;
    int DB_COUNTER_LEGAL_SINGLE_COLOR = 4260;
    /**
     * Size index 8: 4213 + 48 = 4261, the worked example from the A3 group. DB_COUNTER_SIZE_LETTER
     * is 4105. A lookup between the two lists therefore needs an explicit pairing rather than
     * arithmetic.
     */
    int DB_COUNTER_LETTER_BLACK_WHITE = 4261;
    int DB_COUNTER_LETTER_FULL_COLOR = 4262;
    int DB_COUNTER_LETTER_FULL_COLOR1 = 4263;
    int DB_COUNTER_LETTER_FULL_COLOR2 = 4264;
    int DB_COUNTER_LETTER_FULL_COLOR3 = 4265;
    int DB_COUNTER_LETTER_SINGLE_COLOR = 4266;
    /**
     * Size index 9: 4213 + 54 = 4267, ending at 4272. STATEMENT holds the same tenth position in
     * both lists (DB_COUNTER_SIZE_STATEMENT 4109).
     */
    int DB_COUNTER_STATEMENT_BLACK_WHITE = 4267;
    int DB_COUNTER_STATEMENT_FULL_COLOR = 4268;
    int DB_COUNTER_STATEMENT_FULL_COLOR1 = 4269;
    int DB_COUNTER_STATEMENT_FULL_COLOR2 = 4270;
    int DB_COUNTER_STATEMENT_FULL_COLOR3 = 4271;
    int DB_COUNTER_STATEMENT_SINGLE_COLOR = 4272;
    /**
     * Size index 10: 4213 + 60 = 4273. Here the BANNER groups come before OTHER1 and OTHER2. In
     * the 4100 list the order is reversed: OTHER1 4110 and OTHER2 4111, then BANNER1 4112.
     */
    int DB_COUNTER_BANNER1_BLACK_WHITE = 4273;
    int DB_COUNTER_BANNER1_FULL_COLOR = 4274;
    int DB_COUNTER_BANNER1_FULL_COLOR1 = 4275;
    int DB_COUNTER_BANNER1_FULL_COLOR2 = 4276;
    int DB_COUNTER_BANNER1_FULL_COLOR3 = 4277;
    int DB_COUNTER_BANNER1_SINGLE_COLOR = 4278;
    /**
     * Size index 11: 4213 + 66 = 4279, ending with SINGLE_COLOR at 4284.
     */
    int DB_COUNTER_BANNER2_BLACK_WHITE = 4279;
    int DB_COUNTER_BANNER2_FULL_COLOR = 4280;
    int DB_COUNTER_BANNER2_FULL_COLOR1 = 4281;
    int DB_COUNTER_BANNER2_FULL_COLOR2 = 4282;
    int DB_COUNTER_BANNER2_FULL_COLOR3 = 4283;
    int DB_COUNTER_BANNER2_SINGLE_COLOR = 4284;
    /**
     * Size index 12: 4213 + 72 = 4285. OTHER1 is 4110 in the 4100 list.
     */
    int DB_COUNTER_OTHER1_BLACK_WHITE = 4285;
    int DB_COUNTER_OTHER1_FULL_COLOR = 4286;
    int DB_COUNTER_OTHER1_FULL_COLOR1 = 4287;
    int DB_COUNTER_OTHER1_FULL_COLOR2 = 4288;
    int DB_COUNTER_OTHER1_FULL_COLOR3 = 4289;
    int DB_COUNTER_OTHER1_SINGLE_COLOR = 4290;
    /**
     * Size index 13, the last group: 4213 + 78 = 4291, running to 4296.
     */
    int DB_COUNTER_OTHER2_BLACK_WHITE = 4291;
    int DB_COUNTER_OTHER2_FULL_COLOR = 4292;
    int DB_COUNTER_OTHER2_FULL_COLOR1 = 4293;
    int DB_COUNTER_OTHER2_FULL_COLOR2 = 4294;
    int DB_COUNTER_OTHER2_FULL_COLOR3 = 4295;
    /**
     * Last database id at 4296. There is no per-size group for the catch-all OTHER entry of the
     * 4100 list (DB_COUNTER_SIZE_OTHER 4114), so that list has fifteen entries and this one has
     * fourteen.
     */
    int DB_COUNTER_OTHER2_SINGLE_COLOR = 4296;
    /** Device */
    int DEV_STATUS = 5001;
    /**
     * Paired with XML_SYSLOCATION_ATTRIB: 1048576 + 5002 = 1053578. KMWS_SNMP_SYS_LOCATION 10145
     * is a separate identifier in the network band and is not the same property id.
     */
    int DEV_SYSLOCATION = 5002;
    int DEV_MODELNAME = 5003;
    int DEV_BASEDMODELNAME = 5004;
    int DEV_PRINTSPEED = 5005;
    /**
     * Separate from DEV_COLORMODE, which is 5116. XML_COLORMODE_ATTRIB is 1048576 + 5116 =
     * 1053692, so it belongs to that one and not to this 5006 entry.
     */
    int DEV_COLORMONO = 5006;
    int DEV_STAPLER = 5007;
    int DEV_PUNCH = 5008;
    int DEV_DUPLEXER = 5009;
    int DEV_MEMORY = 5010;
    int DEV_HARDDISK = 5011;
    /**
     * Other serial-number identifiers take different values:
     * DEV_DEFAULT_UNIT_INFORMATION_SERIAL_NUMBER is 60163 and KMWS_SERIAL_NUMBER_SUBUNITS is
     * 60005.
     */
    int DEV_SERIALNUMBER = 5012;
    /**
     * Its attribute id is XML_ASSETNUMBER_ATTRIB 1053589 (1048576 + 5013). That constant is
     * declared out of value order in the attribute list, after 1053597.
     */
    int DEV_ASSETNUMBER = 5013;
    int DEV_SYSTEMFIRMWARE = 5014;
    int DEV_ENGINEFIRMWARE = 5015;
    int DEV_MACADDRESS = 5016;
    int DEV_SYSUPTIME = 5017;
    int DEV_GENERALCONFIG = 5018;
    int DEV_NICVERSION = 5019;
    /**
     * XML_FAXSYSTEMFIRMWARE_ATTRIB is 1048576 + 5020 = 1053596.
     */
    int DEV_FAXSYSTEMFIRMWARE = 5020;
    /**
     * XML_HOSTNAME_ATTRIB is 1048576 + 5021 = 1053597. KMWS_TCPIP_HOSTNAME (10003) and
     * KMWS_IPV4_HOST_NAME (10052) are distinct ids in the network band.
     */
    int DEV_HOSTNAME = 5021;
    /**
     * Its attribute follows the flag rule: XML_ECOPRINT_ATTRIB = 1048576 + 5022 = 1053598. Its
     * parameter does not: XML_ECOPRINT_PARAM is 0x201B58, which is FLAG_PARAM + 7000 and not
     * FLAG_PARAM + 5022. So a parameter id cannot be computed from a DEV_ value in this block.
     */
    int DEV_ECOPRINT = 5022;
    int DEV_TONE = 5023;
    /**
     * XML_KIR_ATTRIB is 1048576 + 5024 = 1053600, while XML_KIR_PARAM is 0x201B5A, offset 7002 in
     * the parameter block.
     */
    int DEV_KIR = 5024;
    /**
     * XML_COPIES_ATTRIB is 1048576 + 5025 = 1053601. The copy-count range is XML_COPIES_RANGE
     * 2104456, which is 2097152 + 7304.
     */
    int DEV_COPIES = 5025;
    int DEV_MAXCOPIES = 5026;
    /**
     * XML_PAGEORIENTATION_ATTRIB is 1048576 + 5027 = 1053603, and XML_PAGEORIENTATION_PARAM is
     * 0x201B5B.
     */
    int DEV_PAGEORIENTATION = 5027;
    int DEV_DUPLEXMODE = 5028;
    int DEV_BUZZER = 5029;
    /**
     * XML_SLEEPTIMER_ATTRIB is 1048576 + 5030 = 1053606. The timer has both XML_SLEEPTIMER_RANGE
     * 0x201B65 and XML_SLEEPTIMER_UNIT 0x201B5E, neither of which is 0x200000 + 5030.
     */
    int DEV_SLEEPTIMER = 5030;
    int DEV_AUTOSLEEP = 5031;
    int DEV_PANELLOCK = 5032;
    int DEV_DEFAULTINPUT = 5033;
    int DEV_OUTPUTDESTINATION = 5034;
    int DEV_PANELLANGUAGE = 5035;
    /**
     * Page counters 5036 to 5039 map to attributes 1053612 to 1053615 one for one, each being
     * 1048576 plus the DEV_ value.
     */
    int DEV_PAGECOUNT = 5036;
    int DEV_MONOCHROMEPAGECOUNT = 5037;
    int DEV_SINGLECOLORPAGECOUNT = 5038;
    int DEV_FULLCOLORPAGECOUNT = 5039;
    /**
     * A different id from KMWS_MAINTENANCE_REPORT_EQUIPMENT_ID, which is 31550 and has its own
     * attribute 1080126.
     */
    int DEV_EQUIPMENTID = 5040;
    int DEV_BRANDNAME = 5041;
    int DEV_SYSDESCR = 5042;
    int DEV_DOCPROCESSOR = 5043;
    int DEV_VMBLIMITEDSIZE = 5044;
    int DEV_VMBMAXLIMITEDSIZE = 5045;
    int DEV_DEFAULTINPUTNAME = 5046;
    int DEV_PANELLANGUAGENAME = 5047;
    int DEV_SCANNERFIRMWARE = 5048;
    int DEV_PANELFIRMWARE = 5049;
    /**
     * Distinct from KMWS_SNMP_SYS_NAME 10144 and from the attribute XML_KMWS_SNMP_SYS_NAME_ATTRIB
     * 1058720 (1048576 + 10144).
     */
    int DEV_SYSNAME = 5050;
    /**
     * XML_DOCUMENTPROCESSORBASENAME_ATTRIB is 1048576 + 5051 = 1053627.
     */
    int DEV_DOCUMENTPROCESSORBASENAME = 5051;
    /**
     * XML_BUZZERVOLUME_ATTRIB is 1048576 + 5052 = 1053628, and its allowed range is
     * XML_BUZZERVOLUME_RANGE 0x201BA7.
     */
    int DEV_BUZZERVOLUME = 5052;
    int DEV_BUZZERKEYCONFIRMATION = 5053;
    int DEV_BUZZERJOBFINISH = 5054;
    int DEV_BUZZERREADY = 5055;
    int DEV_BUZZERWARNING = 5056;
    /**
     * XML_FAXSPEAKERVOLUME_ATTRIB is 1048576 + 5057 = 1053633, with range
     * XML_FAXSPEAKERVOLUME_RANGE 0x201BAC.
     */
    int DEV_FAXSPEAKERVOLUME = 5057;
    int DEV_FAXMONITORVOLUME = 5058;
    int DEV_OVERRIDEA4LETTER = 5059;
    /**
     * Three tagged ids belong to this timer. XML_INTERRUPTTIMER_ATTRIB is 1053636 (1048576 +
     * 5060), XML_INTERRUPTTIMER_RANGE is 0x201BAF, and XML_INTERRUPTTIMER_UNIT is 2104291.
     */
    int DEV_INTERRUPTTIMER = 5060;
    int DEV_JOBRECEPTIONTIMER = 5061;
    int DEV_JOBRECEPTIONSTARTTIME = 5062;
    /**
     * Ends the job-reception trio at 5061 to 5063, whose attributes are 1053637 to 1053639.
     */
    int DEV_JOBRECEPTIONENDTIME = 5063;
    /**
     * Values 5064 and 5065 have no DEV_ name. Even so, XML_TIMEZONE_ATTRIB 1053640 and
     * XML_SUMMERTIME_ATTRIB 1053641 are exactly 1048576 plus those two numbers. A new device id
     * placed in that gap would share their base.
     */
    int DEV_IFBLOCKUSBHOST = 5066;
    int DEV_IFBLOCKUSBDEVICE = 5067;
    int DEV_IFBLOCKOPTIONINTERFACESLOT1 = 5068;
    int DEV_IFBLOCKOPTIONINTERFACESLOT2 = 5069;
    /**
     * XML_IPADDRESS_ATTRIB is 1048576 + 5070 = 1053646. The database copy of an address uses
     * DB_IPADDRESS 4003 instead.
     */
    int DEV_IPADDRESS = 5070;
    int DEV_SUBNETMASK = 5071;
    int DEV_DEFAULTGATEWAY = 5072;
    int DEV_NETWORKFTP = 5073;
    int DEV_NETWORKSMB = 5074;
    /**
     * Breaks the 5000s sequence with a value from the 60000 band, and its tagged ids follow that
     * value. XML_DIRECTWRITINGMODE_ATTRIB is 1048576 + 60006 = 1108582.
     * XML_DIRECTWRITINGMODE_PARAM is 0x20EA66, which is 0x200000 + 0xEA66 (60006).
     */
    int DEV_DIRECTWRITINGMODE = 60006;
    /**
     * Numbering resumes from DEV_NETWORKSMB 5074, so this is 5075, and XML_NETWORKNETWARE_ATTRIB
     * is 1053651.
     */
    int DEV_NETWORKNETWARE = 5075;
    int DEV_NETWORKIPP = 5076;
    int DEV_NETWORKAPPLETALK = 5077;
    int DEV_NETWORKSMTP = 5078;
    int DEV_NETWORKNETBEUI = 5079;
    /**
     * XML_PRINTERRESOLUTION_ATTRIB is 1048576 + 5080 = 1053656, and XML_PRINTERRESOLUTION_PARAM is
     * 0x201BC2.
     */
    int DEV_PRINTERRESOLUTION = 5080;
    /**
     * Declared beside 5080 but valued 5200, outside the consecutive run. Its tagged ids follow
     * 5200: XML_PRINTERRESOLUTION_COLOR_ATTRIB is 1048576 + 5200 = 1053776, and the parameter is
     * 0x201CB6.
     */
    int DEV_PRINTERRESOLUTION_COLOR = 5200;
    /**
     * Resumes the run at 5081 after the 5200 entry above.
     */
    int DEV_GLOSSMODE = 5081;
    /**
     * XML_HARDDISKCAPACITY_ATTRIB is 1048576 + 5082 = 1053658.
     */
    int DEV_HARDDISKCAPACITY = 5082;
    int DEV_AVAILABLEHARDDISK = 5083;
    int DEV_OPTIONROM = 5084;
    int DEV_RAMDISKMODE = 5085;
    int DEV_RAMDISKSIZE = 5086;
    int DEV_DEFAULTOPERATION = 5087;
    int DEV_AUTOPANELRESETMODE = 5088;
    int DEV_AUTOPANELRESETTIMER = 5089;
    int DEV_FORMFEEDTIMEOUT = 5090;
    int DEV_LOWPOWERMODE = 5091;
    int DEV_LOWPOWERTIMER = 5092;
    int DEV_AUTOERRORCLEARMODE = 5093;
    int DEV_ERRORCLEARTIMER = 5094;
    /**
     * XML_FAXBOARD_ATTRIB is 1048576 + 5095 = 1053671, and XML_FAXBOARD_PARAM is 0x201BD8.
     */
    int DEV_FAXBOARD = 5095;
    int DEV_SCANNER = 5096;
    int DEV_ADDRESSBOOK = 5097;
    int DEV_DOCUMENTBOX = 5098;
    int DEV_USERLIST = 5099;
    /**
     * XML_JOBLOG_ATTRIB is 1048576 + 5100 = 1053676, while XML_JOBLOG_PARAM is 2104326 (2097152 +
     * 7174).
     */
    int DEV_JOBLOG = 5100;
    int DEV_PRINTEDPAGECOPIERCOUNT = 5101;
    int DEV_PRINTEDPAGEPRINTERCOUNT = 5102;
    int DEV_PRINTEDPAGEFAXCOUNT = 5103;
    int DEV_PRINTEDPAGEDUPLEXCOUNT = 5104;
    int DEV_TOTALSCANNEDPAGECOUNT = 5105;
    int DEV_SCANNEDPAGECOPIERCOUNT = 5106;
    int DEV_SCANNEDPAGEOTHERCOUNT = 5107;
    int DEV_MEMORYCARDCAPACITY = 5108;
    int DEV_AVAILABLEMEMORYCARD = 5109;
    int DEV_PRINTEDPAGECOUNTMONOCHROME = 5110;
    int DEV_PRINTEDPAGECOUNTMONOCOLOR = 5111;
    int DEV_PRINTEDPAGECOUNTFULLCOLOR = 5112;
    /**
     * XML_PAPERSIZEBASEPRINTEDPAGECOUNT_ATTRIB is 1048576 + 5113 = 1053689.
     */
    int DEV_PAPERSIZEBASEPRINTEDPAGECOUNT = 5113;
    int DEV_DEVICEFUNCTIONTYPE = 5114;
    int DEV_FORMFEEDTIMEOUTMODE = 5115;
    /**
     * XML_COLORMODE_ATTRIB is 1048576 + 5116 = 1053692, and XML_COLORMODE_PARAM is 2104329.
     */
    int DEV_COLORMODE = 5116;
    int DEV_OEMBRANDNAME = 5117;
    int DEV_SCANNEDPAGEFAXCOUNT = 5118;
    /**
     * XML_UNLOCKCODE_ATTRIB is 1048576 + 5119 = 1053695.
     */
    int DEV_UNLOCKCODE = 5119;
    int DEV_INTERNETBROWSER = 5120;
    int DEV_DEFAULT_APPLICATION = 5121;
    int DEV_DEFAULT_APPLICATIONNAME = 5122;
    int DEV_DEVICEDESTINATION = 5123;
    /**
     * XML_VMB_ATTRIB is 1048576 + 5124 = 1053700, and XML_VMB_PARAM is 2104351.
     */
    int DEV_VMB = 5124;
    int DEV_CCBASICPAGE = 5125;
    int DEV_STOREDJOBS = 5126;
    int DEV_NICDESCRIPTION = 5127;
    int DEV_MPTRAYEMPTY = 5128;
    int DEV_CONSTRAINTBETWEENSCANRESANDFAXTXRES = 5129;
    /**
     * The attribute with the matching value is XML_KEYBOARDCONFIRM_ATTRIB (1048576 + 5130 =
     * 1053706). A search for the full DEV_ name in the attribute list finds nothing, but the
     * parameter is XML_BUZZERKEYBOARDCONFIRM_PARAM 2104366.
     */
    int DEV_BUZZERKEYBOARDCONFIRM = 5130;
    /**
     * The sleep-level family 5131 to 5138 maps to attributes 1053707 to 1053714, each 1048576 plus
     * its DEV_ value.
     */
    int DEV_SLEEPLEVEL = 5131;
    int DEV_SLEEPLEVELNETWORK = 5132;
    int DEV_SLEEPLEVELUSBCABLE = 5133;
    int DEV_SLEEPLEVELCARDREADER = 5134;
    int DEV_SLEEPLEVELRAMDISK = 5135;
    int DEV_SLEEPLEVELNIC = 5136;
    int DEV_SLEEPLEVELFAXDEPENDENCY = 5137;
    int DEV_SLEEPLEVELFAX = 5138;
    int DEV_SENDDEFAULTSCREEN = 5139;
    int DEV_COLORTONEREMPTYACTION = 5140;
    int DEV_ECOPRINTLEVEL = 5141;
    int DEV_USBKEYBOARDTYPE = 5142;
    int DEV_ENTRYDESTINATIONBYNUMERICKEYS = 5143;
    /**
     * The three full-colour density counters 5144 to 5146 map to
     * XML_PRINTEDPAGECOUNTFULLCOLORHIGH_ATTRIB 1053720 through 1053722.
     */
    int DEV_PRINTEDPAGECOUNTFULLCOLORHIGH = 5144;
    int DEV_PRINTEDPAGECOUNTFULLCOLORMIDDLE = 5145;
    int DEV_PRINTEDPAGECOUNTFULLCOLORLOW = 5146;
    int DEV_ERRORJOBSKIP = 5147;
    int DEV_SKIPTIMER = 5148;
    /**
     * XML_LOWTONERALERTLEVEL_ATTRIB is 1048576 + 5149 = 1053725, and XML_LOWTONERALERTLEVEL_PARAM
     * is 2104427.
     */
    int DEV_LOWTONERALERTLEVEL = 5149;
    /**
     * XML_TONERLEVEL_ATTRIB is 1048576 + 5150 = 1053726, and XML_TONERLEVEL_RANGE is 2104428.
     */
    int DEV_TONERLEVEL = 5150;
    int DEV_DEFAULTSCREENFORFAVORITESAPPLICATION = 5151;
    /**
     * The power-off rules 5152 to 5158 and the timer at 5159 map to attributes 1053728 to 1053735
     * in the same order.
     */
    int DEV_POWEROFFRULENETWORK = 5152;
    int DEV_POWEROFFRULEUSBCABLE = 5153;
    int DEV_POWEROFFRULEUSBMEMORY = 5154;
    int DEV_POWEROFFRULERAMDISK = 5155;
    int DEV_POWEROFFRULENIC = 5156;
    int DEV_POWEROFFRULEFAX = 5157;
    int DEV_POWEROFFRULEREMOTEDIAG = 5158;
    int DEV_POWEROFFTIMER = 5159;
    /**
     * XML_IFBLOCKUSBSTORAGE_ATTRIB is 1048576 + 5160 = 1053736.
     */
    int DEV_IFBLOCKUSBSTORAGE = 5160;
    int DEV_IFBLOCKPARALLELINTERFACE = 5161;
    int DEV_DEFAULTSCREENFORBOX = 5162;
    int DEV_POWEROFFRULEPARALLELINTERFACE = 5163;
    /**
     * KMWS_JOB_DISPLAY_DISPLAY_JOBS_LOG has the same value, 5164, so both names select one
     * property. Their attributes also coincide: XML_DISPLAYJOBSLOG_ATTRIB and
     * XML_KMWS_JOB_DISPLAY_DISPLAY_JOBS_LOG_ATTRIB are both 1053740.
     */
    int DEV_DISPLAYJOBSLOG = 5164;
    int DEV_SLEEPLEVELPARALLELINTERFACE = 5165;
    /**
     * The coverage counters 5166 to 5171 map to attributes 1053742 to 1053747.
     */
    int DEV_PAPERSIZEBASEPRINTEDPAGECOLORCOVERAGELOWCOUNT = 5166;
    int DEV_PAPERSIZEBASEPRINTEDPAGECOLORCOVERAGEMIDIUMCOUNT = 5167;
    int DEV_PAPERSIZEBASEPRINTEDPAGECOLORCOVERAGEHIGHCOUNT = 5168;
    int DEV_FUNCTIONBASEPRINTEDPAGECOLORCOVERAGELOWCOUNT = 5169;
    int DEV_FUNCTIONBASEPRINTEDPAGECOLORCOVERAGEMIDIUMCOUNT = 5170;
    int DEV_FUNCTIONBASEPRINTEDPAGECOLORCOVERAGEHIGHCOUNT = 5171;
    /**
     * XML_MESSAGEBANNERPRINT_ATTRIB is 1048576 + 5172 = 1053748.
     */
    int DEV_MESSAGEBANNERPRINT = 5172;
    int DEV_POWEROFFRULEAPPLICATION = 5173;
    int DEV_SLEEPLEVELAPPLICATION = 5174;
    /**
     * The black-and-white, full-colour and single-colour counters 5175 to 5180 map to attributes
     * 1053751 to 1053756.
     */
    int DEV_PAPERSIZEBASEPRINTEDPAGEBLACKANDWHITECOUNT = 5175;
    int DEV_PAPERSIZEBASEPRINTEDPAGEFULLCOLORCOUNT = 5176;
    int DEV_PAPERSIZEBASEPRINTEDPAGESINGLECOLORCOUNT = 5177;
    int DEV_FUNCTIONBASEPRINTEDPAGEBLACKANDWHITECOUNT = 5178;
    int DEV_FUNCTIONBASEPRINTEDPAGEFULLCOLORCOUNT = 5179;
    int DEV_FUNCTIONBASEPRINTEDPAGESINGLECOLORCOUNT = 5180;
    /**
     * XML_PAPERSIZEFORSMALLORIGINAL_ATTRIB is 1048576 + 5181 = 1053757.
     */
    int DEV_PAPERSIZEFORSMALLORIGINAL = 5181;
    /**
     * XML_SDCARDCAPACITY_ATTRIB is 1048576 + 5182 = 1053758, and the free-space entry at 5183 maps
     * to 1053759.
     */
    int DEV_SDCARDCAPACITY = 5182;
    int DEV_SDCARDFREESPACE = 5183;
    int DEV_ERPMODE = 5184;
    /**
     * The duplex counters 5185 to 5187 map to attributes 1053761 to 1053763.
     */
    int DEV_DUPLEXCOUNT1SIDED = 5185;
    int DEV_DUPLEXCOUNT2SIDED = 5186;
    int DEV_DUPLEXCOUNTTOTAL = 5187;
    /**
     * The combine counters 5188 to 5191 map to attributes 1053764 to 1053767.
     */
    int DEV_COMBINECOUNTNONE = 5188;
    int DEV_COMBINECOUNT2IN1 = 5189;
    int DEV_COMBINECOUNT4IN1 = 5190;
    int DEV_COMBINECOUNTTOTAL = 5191;
    /**
     * XML_SLEEPLEVELJOBSEPARATOR_ATTRIB is 1048576 + 5192 = 1053768.
     */
    int DEV_SLEEPLEVELJOBSEPARATOR = 5192;
    int DEV_IFBLOCKOPTIONINTERFACEWIREDNIC = 5193;
    /**
     * The interface-block run continues with DEV_IFBLOCKOPTIONINTERFACEFAX 5195 below. Its
     * attributes are consecutive: 1053769, 1053770, then 1053771 for 5195.
     */
    int DEV_IFBLOCKOPTIONINTERFACEWIRELESSNIC = 5194;

/**
 * Identifiers of device properties.
 */

	// インタフェースブロックオプション
	public static final int DEV_IFBLOCKOPTIONINTERFACEFAX = 5195;
	// ウェストトナーアラームレベル
	public static final int DEV_WASTETONERALERTLEVEL = 5196;
	// ウェストトナーレベル
	public static final int DEV_WASTETONERLEVEL = 5197;
	// オリジナルサイズ未検知時に用紙サイズ
	public static final int DEV_PAPERSIZEFORUNDETECTEDORIGINAL = 5198;

	// ウェストトナーアラーム SNMP通知
	public static final int DEV_WASTETONERALERTSNMPNOTIFICATION = 60045;

	/**
	 * Lies in the 60000 band. Its attribute is XML_ESTRICTIONOPERATIONFORJOBERROR_ATTRIB 1108633
	 * (1048576 + 60057), and its parameter is XML_ESTRICTIONOPERATIONFORJOBERROR_PARAM 2157209
	 * (2097152 + 60057). Those exact names must be used to find them.
	 */
	public static final int DEV_RESTRICTIONOPERATIONFORJOB_ERROR = 60057;

	// ハイボルトファームウェア
	public static final int DEV_HIGHVOLTFIRMWARE = 5300;
	// モータファームウェア
	public static final int DEV_MOTORFIRMWARE = 5301;
	// スリープファームウェア
	public static final int DEV_SLEEPFIRMWARE = 5302;
	// フィニッシャ1000ファームウェア
	public static final int DEV_FINISHER1000FIRMWARE = 5303;
	// フィニッシャ3000(メイン)ファームウェア
	public static final int DEV_FINISHER3000MAINFIRMWARE = 5304;
	// フィニッシャ3000(サブ)ファームウェア
	public static final int DEV_FINISHER3000SUBFIRMWARE = 5305;
	// フィニッシャ4000(サブ)ファームウェア
	public static final int DEV_FINISHER4000SUBFIRMWARE = 60190;
	// メールボックスファームウェア
	public static final int DEV_MAILBOXFIRMWARE = 5306;
	// フィーダ500ファームウェア
	public static final int DEV_FEEDER500FIRMWARE = 5307;
	// フィーダ3000ファームウェア
	public static final int DEV_FEEDER3000FIRMWARE = 5308;
	// Duplex DP1ファームウェア
	public static final int DEV_DUPLEXDP1FIRMWARE = 5309;
	// Duplex DP2ファームウェア
	public static final int DEV_DUPLEXDP2FIRMWARE = 5310;
	// FAXポート1ファームウェア
	public static final int DEV_FAXPORT1FIRMWARE = 5311;
	// FAXポート2ファームウェア
	public static final int DEV_FAXPORT2FIRMWARE = 5312;
	// オペレーションパネルオプションメッセージファームウェア
	public static final int DEV_PANELOPTIONMSGFIRMWARE = 5313;
	// パネル辞書ファームウェア
	public static final int DEV_PANELDICTFIRMWARE = 5314;
	// カラーテーブルファームウェア
	public static final int DEV_COLORTABLEFIRMWARE = 5315;
	// フィニッシャ3000ブックレットファームウェア
	public static final int DEV_FINISHER3000BOOKLETFIRMWARE = 5316;
	// パネルウェブブラウザファームウェア
	public static final int DEV_PANELWEBBROWSERFIRMWARE = 5317;
	// KSFファームウェア
	public static final int DEV_KSFFIRMWARE = 5318;
	// カラーテーブル2ファームウェア
	public static final int DEV_COLORTABLE2FIRMWARE = 5319;
	// MFPファームウェア(firmwareName)
	public static final int DEV_MFPFIRMWARES = 5320;
	// オプションカセット2ファームウェア(firmwareName)
	public static final int DEV_OPTIONCASSETTE2FIRMWARES = 5321;
	// オプションカセット3ファームウェア(firmwareName)
	public static final int DEV_OPTIONCASSETTE3FIRMWARES = 5322;
	// オプションカセット4ファームウェア(firmwareName)
	public static final int DEV_OPTIONCASSETTE4FIRMWARES = 5323;
	// エンジンIOファームウェア
	public static final int DEV_ENGINEIOFIRMWARE = 5324;
	// エンジンLSUファームウェア
	public static final int DEV_ENGINELSUFIRMWARE = 5325;
	// エンジンFuserファームウェア
	public static final int DEV_ENGINEFUSERFIRMWARE = 5326;
	// ブリッジユニットファームウェア
	public static final int DEV_BRIDGEUNITFIRMWARE = 5327;
	// 500Sheet DFファームウェア
	public static final int DEV_500SHEETDFFIRMWARE = 5328;
	// カラーテーブル1 for copyファームウェア
	public static final int DEV_COLORTABLE1FORCOPYFIRMWARE = 5329;
	// カラーテーブル2 for copyファームウェア
	public static final int DEV_COLORTABLE2FORCOPYFIRMWARE = 5330;
	// A4SIDEPAPERFEEDERファームウェア
	public static final int DEV_A4SIDEPAPERFEEDERFIRMWARE = 5331;
	// MULTISIDETRAYファームウェア
	public static final int DEV_MULTISIDETRAYFIRMWARE = 5332;
	// フィニッシャ4000ブックレットファームウェア
	public static final int DEV_FINISHER4000BOOKLETFIRMWARE = 5333;
	// フィニッシャ4000パンチユニットファームウェア
	public static final int DEV_FINISHER4000PUNCHUNITFIRMWARE = 5334;
	// VideoCpuファームウェア
	public static final int DEV_VIDEOCPUFIRMWARE = 5335;
	// サブパネルファームウェア
	public static final int DEV_SUBPANELFIRMWARE = 5336;
	// OCRファームウェア
	public static final int DEV_OCRFIRMWARE = 5337;
	// オプションカセット5ファームウェア(firmwareName)
	public static final int DEV_OPTIONCASSETTE5FIRMWARES = 5338;
	/**
	 * Continues the firmware run directly after DEV_OPTIONCASSETTE5FIRMWARES 5338. The next
	 * consecutive value after the five entries here, 5344, is DEV_PRODUCT_LINE_PLATFORM_FIRMWARE
	 * further down.
	 */
	public static final int DEV_OPTIONALLANGUAGE1_FIRMWARE = 5339;
	/**
	 * Second of five consecutive optional-language firmware ids, 5339 to 5343.
	 */
	public static final int DEV_OPTIONALLANGUAGE2_FIRMWARE = 5340;
	/**
	 * Third of the run, at 5341.
	 */
	public static final int DEV_OPTIONALLANGUAGE3_FIRMWARE = 5341;
	/**
	 * Fourth of the run, at 5342.
	 */
	public static final int DEV_OPTIONALLANGUAGE4_FIRMWARE = 5342;
	/**
	 * Ends the run at 5343. With 5344 to 5362 used below and DEV_FIRMWARETABLE at 5399, the values
	 * 5363 to 5398 have no name.
	 */
	public static final int DEV_OPTIONALLANGUAGE5_FIRMWARE = 5343;

	// ファームウェア情報テーブル
	public static final int DEV_FIRMWARETABLE = 5399;
	// ECMファームウェア
	public static final int DEV_ECM_FIRMWARE = 60001;
	// フィニッシャ300(インナー)ファームウェア
	public static final int DEV_FINISHER_300_INNER_FIRMWARE = 60002;
	// フィーダ共通ファームウェア
	public static final int DEV_FEEDER_COMMON_FIRMWARE = 60003;
	// フィニッシャ1000・3000(メイン)ファームウェア
	public static final int DEV_FINISHER_1000_3000_MAIN_FIRMWARE = 60004;
	// Product line platform ファームウェアバージョン
	public static final int DEV_PRODUCT_LINE_PLATFORM_FIRMWARE = 5344;
	// 拡張サービスプラットフォーム ファームウェアバージョン
	public static final int DEV_EXTENSION_SERVICE_PLATFORM_FIRMWARE = 5345;
	// Basic application ファームウェアバージョン
	public static final int DEV_COMMONBASICAPP_FIRMWARE = 5346;
	// システム設定 ファームウェアバージョン
	public static final int DEV_SYSTEMSETTINGAPP_FIRMWARE = 5347;
	// メンテナンス ファームウェアバージョン
	public static final int DEV_MAINTENACEAPP_FIRMWARE = 5348;
	// Copy ファームウェアバージョン
	public static final int DEV_COPYAPP_FIRMWARE = 5349;
	// Print ファームウェアバージョン
	public static final int DEV_PRINTAPP_FIRMWARE = 5350;
	// Send  ファームウェアバージョン
	public static final int DEV_SENDAPP_FIRMWARE = 5351;
	// Document Box ファームウェアバージョン
	public static final int DEV_BOXAPP_FIRMWARE = 5352;
	// FAX ファームウェアバージョン
	public static final int DEV_FAXAPP_FIRMWARE = 5353;
	// WebPage  ファームウェアバージョン
	public static final int DEV_WEBPAGEAPP_FIRMWARE = 5354;
	// 認証連携 ファームウェアバージョン
	public static final int DEV_AUTHAPP_FIRMWARE = 5355;
	// Service Cooperation ファームウェアバージョン
	public static final int DEV_SERVICECOOPERATIONAPP_FIRMWARE = 5356;
	// Controller firmware package ファームウェアバージョン
	public static final int DEV_CONTROLLERFIRMWAREPKGVERSION = 5357;
	// Package version information
	public static final int DEV_PACKAGEVERSIONINFO = 5358;
	// パネルコントロールシステム ファームウェアバージョン
	public static final int DEV_PANELCONTROLSYSTEM_FIRMWARE = 5359;
	// ファームウェア詳細テーブル
	public static final int DEV_FIRMWAREDETAILSTABLE = 5360;
	// 外部プリントアプリ ファームウェアバージョン
	public static final int DEV_EXTERNAL_PRINTAPP_FIRMWARE = 5361;
	// Home  ファームウェアバージョン
	public static final int DEV_HOMEAPP_FIRMWARE = 5362;
	// カラーライフカウント
	public static final int DEV_COLOR_LIFE_COUNT = 60130;
	// Plug and Play情報
	public static final int DEV_PNP_ID = 60139;
	// フルカラーカウンタ
	public static final int DEV_FULL_COLOR_COUNTER = 60145;
	// 単色カウンタ
	public static final int DEV_SINGLE_COLOR_COUNTER = 60146;
	// GWモノクロカウンタ
	public static final int DEV_GW_MONOCHROME_COUNTER = 60147;
	// TDRSエージェント
	public static final int DEV_TDRS_AGENT_SUPPORTED = 60148;
	// 認証システムメニュー制限
	public static final int DEV_ADMINAUTHENTICATIONFORSYSTEMMENU = 60171;

	// ライフカウント
	public static final int DEV_LIFE_COUNT = 60149;


	// 給紙段テーブル
	// 給紙段モデル名
	public static final int DEV_INPUTMODELNAME = 5400;
	// 給紙用紙サイズ
	public static final int DEV_INPUTPAPERSIZE = 5401;
	// 給紙段メディアタイプ
	public static final int DEV_INPUTMEDIATYPE = 5402;
	// 給紙段現在レベル
	public static final int DEV_INPUTCURRENTLEVEL = 5403;
	// 給紙段最大キャパシティ
	public static final int DEV_INPUTMAXCAPACITY = 5404;
	// 給紙段カスタム用紙幅
	public static final int DEV_INPUTCUSTOMPAPERWIDTH = 5405;
	// 給紙段カスタム用紙長
	public static final int DEV_INPUTCUSTOMPAPERLENGTH = 5406;
	// オリジナルカスタムサイズ幅
	public static final int DEV_ORIGINALCUSTOMPAPERWIDTH = 5407;
	// オリジナルカスタムサイズ長
	public static final int DEV_ORIGINALCUSTOMPAPERLENGTH = 5408;
	// トレイグループ設定
	public static final int DEV_ENABLETRAYGROUPMODE = 5409;
	// 用紙サイズモード
	public static final int DEV_ENABLEPAPERSIZEMODE = 5410;
	// カスタム用紙サイズ単位
	public static final int DEV_INPUTCUSTOMPAPERSIZEUNIT = 5411;
	// オリジナルカスタム用紙サイズ単位
	public static final int DEV_ORIGINALCUSTOMPAPERSIZEUNIT = 5412;
	// 給紙段オフセット定数テーブル
	public static final int DEV_PRINTOFFSETFEEDER = 5413;
	// テストプリントサイズテーブル
	public static final int DEV_TESTCHARTPAPERSIZE = 5414;
	// 印字Ｘオフセット
	public static final int DEV_PRINTOFFSETX = 5415;
	// 印字Ｙオフセット
	public static final int DEV_PRINTOFFSETY = 5416;
	// 印字オフセット単位
	public static final int DEV_PRINTOFFSETUNIT = 5417;
	// 使えるカスタム用紙リスト（変換前）
	public static final int DEV_CUSTOMPAPERLIST = 5418;
	// 給紙段グループ設定
	public static final int DEV_INPUTGROUPMODE = 5419;
	// 給紙段グループメンバ
	public static final int DEV_INPUTGROUPMEMBER = 5420;
	// 印字オフセット(複合テーブル)
	public static final int DEV_PRINTOFFSET = 5421;
	// 給紙トレイ名称
	public static final int DEV_INPUTTRAYNAME = 5422;
	// 給紙段メディアマトリクス
	public static final int DEV_INPUTTRAYMEDIAMATRIX = 5423;
	// MPトレイモード
	public static final int DEV_MPTRAYMODE = 5424;
	// 用紙種別確認設定
	public static final int DEV_INPUTPAPERCONFIRMATION = 5425;
	// 実際の給紙用紙サイズ
	public static final int DEV_ACTUALINPUTPAPERSIZE = 5426;

	// 排紙段テーブル
	// 排紙段モデル名
	public static final int DEV_OUTPUTMODELNAME = 5450;
	// 排紙段向き
	public static final int DEV_OUTPUTORIENTATION = 5451;
	// ステープル状態
	public static final int DEV_STAPLESTATUS = 5452;
	// ステーピングピン数
	public static final int DEV_STAPLEPIN = 5453;
	// ソート
	public static final int DEV_COLLATE = 5454;
	// オフセット
	public static final int DEV_OFFSET = 5455;
	// 排紙最大単位
	public static final int DEV_MAXIMUMOUTPUTDESTINATION = 5456;
	// 排紙名称
	public static final int DEV_OUTPUTMODELDESCRIPTION = 5457;
	// 排紙最大単位（FAX受信用）
	public static final int DEV_FAXMAXIMUMOUTPUTDESTINATION = 5458;
	// オフセット(ページ文書用)
	public static final int DEV_OFFSETONPAGEDOCUMENTS = 5459;

	// メディアテーブル
	// メディア名称
	public static final int DEV_MEDIANAME = 5500;
	// メディア重量
	public static final int DEV_MEDIAWEIGHT = 5501;
	// メディア定着モード
	public static final int DEV_MEDIAFUSERMODE = 5502;
	// メディアパスタイプ
	public static final int DEV_MEDIAPATHTYPE = 5503;
	// メディア濃度
	public static final int DEV_MEDIADENSITY = 5504;
	// メディアキャパシティ
	public static final int DEV_MEDIAMANAGELEVEL = 5505;
	// メディア名(Embedding Form用)
	public static final int DEV_MEDIANAME_EF = 5506;
	// メディア名(Cassette用)
	public static final int DEV_MEDIANAME_CAS = 5507;
	// メディア名(Bypass用)
	public static final int DEV_MEDIANAME_BF = 5508;
	// メディアタイプ値
	public static final int DEV_MEDIATYPEVALUE = 5509;

	// トナーテーブル
	// トナーカレントレベル
	public static final int DEV_TONERCURRENTLEVEL = 5550;
	// トナータイプ
	public static final int DEV_TONERTYPE = 5551;
	// トナーコンテナ名
	public static final int DEV_TONERCONTAINERNAME = 5552;

	// 【一覧】インタプリタテーブル（インデックスまたはkeyには言語種類が入る）
	// インタプリタ説明
	public static final int DEV_INTERPRITERDESCRIPTION = 5600;
	// デフォルトユニット情報シリアル番号
	public static final int DEV_DEFAULT_UNIT_INFORMATION_SERIAL_NUMBER = 60163;
	// ｴﾐｭﾚｰｼｮﾝ選択肢番号
	public static final int DEV_EMULATION_NUMBER = 60164;
	// ｴﾐｭﾚｰｼｮﾝ名称
	public static final int DEV_EMULATION_NAME = 60170;

	// IIO
	// チャンネルタイプ
	public static final int DEV_CHANNELTYPE = 5650;
	// デフォルトエミュレーション
	public static final int DEV_DEFAULTEMULATION = 5651;

	// 言語テーブル
	public static final int DEV_LANGUAGE = 5700;

	// パネルメッセージテーブル
	public static final int DEV_PANELMESSAGE = 5750;

	// 【▲】アラートテーブル
	// 【▲】アラートテーブル（互換用）
	public static final int DEV_ALERTTABLE = 5800;
	// マーカプロセスカラーアンツ
	public static final int DEV_MARKERPROCESSCOLORANTS = 5801;
	// 【▲】アラートステートコード
	public static final int DEV_ALERTSTATECODE = 5802;
	// 【▲】アラートテーブル（新規用）
	public static final int DEV_ALERTTABLENEW = 5803;

	// イベントログオブジェクト
	public static final int DEV_EVENTLOG = 5850;

	// FRPO拡張テーブル
	public static final int DEV_FRPOPRAM = 5900;
	/**
	 * Directly follows DEV_FRPOPRAM 5900, and the 5900 band holds only these two identifiers.
	 */
	public static final int DEV_FRPOVALUE = 5901;

	// FTPファイル出力
	public static final int DEV_FTPPUTFILE = 5950;
	// TCPデータ受領
	public static final int DEV_TCPREADDATA = 5951;
	// TCPデータ送信
	public static final int DEV_TCPWRITEDATA = 5952;
	// TCPデータ送受
	public static final int DEV_TCPREADWRITEDATA = 5953;

	// サブユニット
	// サブユニットアブソリュートネーム
	public static final int DEV_SUBUNITABSOLUTENAME = 6000;
	// サブユニットネーム
	public static final int DEV_SUBUNITNAME = 6001;
	// サブユニットテーブルインデックス
	public static final int DEV_SUBUNITTABLEINDEX = 6002;
	// サブユニットオブジェクトインデックス
	public static final int DEV_SUBUNITOBJECTINDEX = 6003;

	// 自動認識用メディアタイプ選択肢
	public static final int DEV_AUTOMEDIATYPE = 6050;
	// 自動認識用ｶﾗｰﾒﾃﾞｨｱﾀｲﾌﾟ
	public static final int DEV_AUTOMEDIATYPECOLOR = 6051;

	// スキャナテーブル
	// オリジナルサイズ
	public static final int DEV_ORIGINALSIZE = 6100; // out
	// ズーム
	public static final int DEV_ZOOM = 6101; // out
	// 手動濃度調整
	public static final int DEV_EXPOSURE = 6102; // out
	// カラーモード
	public static final int DEV_SCANCOLOR = 6103; // out
	// 原稿画質
	public static final int DEV_ORIGINALQUALITY = 6104; // out
	// スキャン解像度
	public static final int DEV_SCANRESOLUTION = 6105; // out
	// ファイル形式
	public static final int DEV_FILEFORMAT = 6106; // out
	// 自動濃度調整(コピー)
	public static final int DEV_COPYEXPOSUREAUTO = 6107; // out
	// 手動濃度調整(コピー)
	public static final int DEV_COPYEXPOSUREMANUAL = 6108; // out
	// 文字／写真濃度調整(コピー)
	public static final int DEV_COPYEXPOSURETEXTPHOTO = 6109; // out
	// 文字濃度調整(コピー)
	public static final int DEV_COPYEXPOSURETEXT = 6110; // out
	// 写真濃度調整(コピー)
	public static final int DEV_COPYEXPOSUREPHOTO = 6111; // out
	// 原稿セット方向
	public static final int DEV_ORIGINALPLACEMENT = 6112; // out
	// カラーセレクション(コピー)
	public static final int DEV_COLORSELECTIONCOPY = 6113; // out
	// カラーセレクション(外部送信/蓄積)
	public static final int DEV_COLORSELECTIONSENDSTORE = 6114; // out
	// ＦＡＸ送信解像度
	public static final int DEV_FAXTXRESOLUTION = 6115; // out
	// PDF/TIFF/JPEG画質設定
	public static final int DEV_PDFTIFFJPEGIMAGEQUALITY = 6116; // out
	// 高圧縮PDF画像(コピー)
	public static final int DEV_HIGHCOMPPDFIMAGE = 6117; // out
	// ﾌｧｲﾙ名設定
	public static final int DEV_FILENAME = 6118; // out
	// 付加情報設定
	public static final int DEV_ADDITIONALINFORMATION = 6119; // out
	// スキャンオフセットソース
	public static final int DEV_SCANOFFSETSOURCE = 6120;
	// スキャンオフセットタイミング
	public static final int DEV_SCANOFFSETTIMING = 6121;
	// スキャンオフセットセンター
	public static final int DEV_SCANOFFSETCENTER = 6122;
	// スキャンオフセット単位 mmかinchか
	public static final int DEV_SCANOFFSETUNIT = 6123;
	// スキャン原稿名リスト
	public static final int DEV_SCANORIGINALLIST = 6124;
	// スキャン原稿名説明リスト
	public static final int DEV_SCANORIGINALDESCRIPTIONLIST = 6125;
	// スキャンオフセット
	public static final int DEV_SCANOFFSET = 6126;
	// 高圧縮PDF対応[boolean]
	public static final int DEV_HIGHCOMPPDFSUPPORT = 6127; // out
	// ファイル分割設定
	public static final int DEV_FILESEPARATION = 6128; // out
	// 裏写り防止設定
	public static final int DEV_PREVENTBLEEDTHROUGH = 6129;
	// 地色除去調整
	public static final int DEV_BACKGROUNDDENSITYADJUSTMENT = 6130;
	// オリジナル画質設定(コピー)
	public static final int DEV_ORIGINALIMAGECOPY = 6131;
	// オリジナル画質設定(送信蓄積)
	public static final int DEV_ORIGINALIMAGESENDSTORE = 6132;
	// 地色除去調整(コピー)
	public static final int DEV_BACKGROUNDDENSITYADJUSTMENTCOPY = 6133;
	// 地色除去調整(送信/蓄積)
	public static final int DEV_BACKGROUNDDENSITYADJUSTMENTSENDSTORE = 6134;
	// 裏写り防止(コピー)
	public static final int DEV_PREVENTBLEEDTHROUGHCOPY = 6135;
	// 裏写り防止(送信/蓄積)
	public static final int DEV_PREVENTBLEEDTHROUGHSENDSTORE = 6136;
	// 原稿画質設定(コピー)カスタム名
	public static final int DEV_ORIGINALIMAGESCUSTOMNAMECOPY = 6137;
	// PDF/A設定
	public static final int DEV_PDFASETTING = 6138;
	// 高圧縮PDFで使用可能なスキャン解像度
	public static final int DEV_AVAILABLESCANRESOLUTIONWITHHIGHCOMPPDF = 6139;

	// KMWSの機能情報で添付ファイル形式を受け付けるメール本文に送信するか
	public static final int KMWS_METHOD_OF_ATTACHMENT_TO_EMAIL = 60063;

	// ドキュメントモデル
	// ドキュメントモデル名
	public static final int DEV_DOCUMENT_MODEL_NAME = 60140;

	// FAXテーブル
	// FAXファームウェア
	public static final int DEV_FAXFIRMWARE = 6150;
	// FAX回線数
	public static final int DEV_FAXLINE = 6151;
	// ローカルFAX ID
	public static final int DEV_LOCALFAXID = 6152;
	// ローカルFAX番号
	public static final int DEV_LOCALFAXNUMBER = 6153;
	// ローカルFAX名称
	public static final int DEV_LOCALFAXNAME = 6154;
	// TTI FAX
	public static final int DEV_TTIFAX = 6155;
	// TTI I-FAX
	public static final int DEV_TTIIFAX = 6156;
	// TTI位置 FAX
	public static final int DEV_TTIPOSITIONFAX = 6157;
	// TTI位置 I-FAX
	public static final int DEV_TTIPOSITIONIFAX = 6158;
	// リダイヤル
	public static final int DEV_REDIALTIMES = 6159;
	// 受信モード
	public static final int DEV_FAXRECEIVE = 6160;
	// ＤＤＲパターン
	public static final int DEV_DDRPATTERN = 6161;
	// 日付時間
	public static final int DEV_RECEIVEDATETIME = 6162;
	// ２ｉｎ１受信
	public static final int DEV_2IN1PRINT = 6163;
	// 着信転送電話番号
	public static final int DEV_REMOTESWITCHINGDIALNUMBER = 6164;
	// 着信鳴動回数（ファクス／電話）
	public static final int DEV_NUMBEROFRINGSAUTONORMAL = 6165;
	// 着信鳴動回数（留守番電話）
	public static final int DEV_NUMBEROFRINGSAUTOTAD = 6166;
	// 着信鳴動回数（ファクス専用／電話）
	public static final int DEV_NUMBEROFRINGSAUTOFAXTEL = 6167;
	// 暗号化伝送
	public static final int DEV_ENCRYPTION = 6168;
	// 暗号鍵番号
	public static final int DEV_ENCRYPTIONKEYID = 6169;
	// ﾒﾃﾞｨｱﾀｲﾌﾟ
	public static final int DEV_FAXMEDIATYPE = 6170;
	// 手差し給紙ﾄﾚｲの使用
	public static final int DEV_USEMPTRAY = 6171;
	// 排紙段
	public static final int DEV_FAXOUTPUTSTACK = 6172;
	// 両面印刷
	public static final int DEV_DUPLEXPRINTING = 6173;
	// 受信原稿縮小
	public static final int DEV_REDUCEDRECEPTIONSIZE = 6174;

	// 受信ポート
	public static final int DEV_RECEPTIONPORT = 6175;
	// FNET受信
	public static final int DEV_FNETSILENTRECEPTION = 6176;
	// 入力モード
	public static final int DEV_DIALINNUMBERMODE = 6177;
	// ダイヤルイン番号
	public static final int DEV_DIALINNUMBER = 6178;
	// 暗号鍵設定
	public static final int DEV_ENCRYPTIONKEYSETTING = 6179;
	// ファクス転送
	public static final int DEV_FORWARD = 6180;
	// 転送ファイル形式
	public static final int DEV_FORWARDFILEFORMAT = 6181;
	// 転送時間
	public static final int DEV_FORWARDTIME = 6182;
	// 転送開始時刻
	public static final int DEV_FORWARDSTARTTIME = 6183;
	// 転送終了時刻
	public static final int DEV_FORWARDENDTIME = 6184;
	// 転送と同時受信印刷
	public static final int DEV_FORWARDANDPRINT = 6185;
	// 転送先保存／転送
	public static final int DEV_FAXFORWARDDESTINATION = 6186;
	// 転送ファクス番号
	public static final int DEV_FAXFORWARDFAXNUMBER = 6187;
	// 転送サブアドレス
	public static final int DEV_FAXFORWARDSUBADDRESS = 6188;
	// 転送パスワード
	public static final int DEV_FAXFORWARDPASSWORD = 6189;
	// 転送暗号鍵選択
	public static final int DEV_FAXFORWARDENCRYPTIONKEYMODE = 6190;
	// 転送暗号鍵
	public static final int DEV_FAXFORWARDENCRYPTIONKEYNUMBER = 6191;
	// 転送暗号鍵ボックス
	public static final int DEV_FAXFORWARDENCRYPTIONBOX = 6192;
	// 転送暗号鍵ボックス番号
	public static final int DEV_FAXFORWARDENCRYPTIONBOXNUMBER = 6193;
	// 転送伝送スピード
	public static final int DEV_FAXFORWARDTRANSMITSTARTSPEED = 6194;
	// 転送誤伝送防止
	public static final int DEV_FAXFORWARDECM = 6195;
	// 転送SMBユーザ名
	public static final int DEV_FAXFORWARDLOGINUSERNAMESMB = 6196;
	// 転送SMBホスト名
	public static final int DEV_FAXFORWARDHOSTNAMESMB = 6197;
	// 転送SMBパスワード
	public static final int DEV_FAXFORWARDLOGINPASSWORDSMB = 6198;
	// 転送SMBパス
	public static final int DEV_FAXFORWARDPATHSMB = 6199;
	// 転送FTPユーザ名
	public static final int DEV_FAXFORWARDLOGINUSERNAMEFTP = 6200;
	// 転送FTPホスト名
	public static final int DEV_FAXFORWARDHOSTNAMEFTP = 6201;
	// 転送FTPパスワード
	public static final int DEV_FAXFORWARDLOGINPASSWORDFTP = 6202;
	// 転送FTPパス
	public static final int DEV_FAXFORWARDPATHFTP = 6203;
	// 転送Eメールアドレス
	public static final int DEV_FAXFORWARDEMAILADDRESS = 6204;
	// 利用制限(送信)
	public static final int DEV_FAXTRANSMITRESTRICTION = 6205;
	// 利用制限(受信)
	public static final int DEV_FAXRECEIVERESTRICTION = 6206;
	// 許可登録（ダイヤルインファクス番号）
	public static final int DEV_FAXPERMITNUMBER = 6207;
	// 登録（セキュリティーＩＤ）
	public static final int DEV_FAXPERMITID = 6208;
	// 拒否登録（ダイヤルインファクス番号）
	public static final int DEV_FAXREJECTNUMBER = 6209;
	// 送信レポート
	public static final int DEV_FAXOUTGOINGREPORT = 6210;
	// 受信レポート
	public static final int DEV_FAXINCOMINGREPORT = 6211;
	// 通信結果レポート（送信）
	public static final int DEV_FAXSENDRESULTREPORT = 6212;
	// 原稿画像送信
	public static final int DEV_FAXATTACHSENDIMAGE = 6213;
	// 通信結果レポート（受信）
	public static final int DEV_FAXRECEPTIONRESULTREPORT = 6214;
	// 受信
	public static final int DEV_FAXRECEPTIONRESULTREPORTTYPE = 6215;
	// 送信先
	public static final int DEV_FAXREPORTDESTINATION = 6216;
	// 送信宛先確認画面
	public static final int DEV_TRANSMISSIONADDRESSCONFIRMATIONSCREEN = 6217;
	// ２段階入力
	public static final int DEV_TRANSMISSIONADDRESSTWODEGREEINPUT = 6218;
	// ローカルFAXサブ名称
	public static final int DEV_LOCALFAXSUBNAME = 6219;
	// ローカルFAX名称タイプ
	public static final int DEV_LOCALFAXNAMETYPE = 6220;
	// ＦＡＸ回線設定（複合テーブルなので、回線リスト目現在はデフォルトの０(root)からは取得不可）
	public static final int DEV_FAXLINELIST = 6221;
	// 受信設定（複合/インデックスなし構造体リスト目現在はデフォルトの０(root)からは取得不可）
	public static final int DEV_FAXRECEIVELIST = 6222;
	// ＦＡＸ転送連携レポート出力　出力先の定数を取得
	public static final int DEV_FAXREPORTDESTINATIONID = 6223;
	// ＦＡＸ転送連携レポート出力　出力先毎の最大長の定数を取得
	public static final int DEV_FAXREPORTDESTINATIONMAXIMUMLENGTH = 6224;
	// ＦＡＸ機能Capability
	public static final int DEV_FAXCAPABILITY = 6225;
	// ＩＦＡＸ機能Capability
	public static final int DEV_IFAXCAPABILITY = 6226;
	// 予約（int） 常に0
	public static final int DEV_RESERVED1 = 6227;
	// 最大許可登録可能数（ダイヤルインファクス番号）
	public static final int DEV_FAXMAXPERMIT = 6228;
	// 最大拒否登録可能数（ダイヤルインファクス番号）
	public static final int DEV_FAXMAXREJECT = 6229;
	// 受信バルク印刷機能サポート判定
	public static final int DEV_RECEIVEBULKPRINT = 6230;
	// 不明発信番号受信
	public static final int DEV_UNKNOWNNUMBERRECEPTION = 6231;
	// FAXアカウント名称
	public static final int DEV_FAXUSERACCOUNTNAME = 6232;
	// ダイヤルインファクス番号
	public static final int DEV_DIALINFAXNUMBER = 6233;
	// 発信番号表示
	public static final int DEV_NUMBERDISPLAY = 6234;
	// TX伝送開始スピード
	public static final int DEV_TXSTARTSPEED = 6235;
	// RX伝送開始スピード
	public static final int DEV_RXSTARTSPEED = 6236;
	// TX(誤伝送防止時)
	public static final int DEV_ECMTX = 6237;
	// RX(誤伝送防止時)
	public static final int DEV_ECMRX = 6238;
	// 受信済みFAX出力
	public static final int DEV_RECEIVEDFAXOUTPUT = 6239;

	// ドキュメントボックス
	// ボックス番号
	public static final int DEV_DOCUMENTBOXNUMBER = 6300;
	// ボックス名称
	public static final int DEV_DOCUMENTBOXNAME = 6301;
	// ボックスタイプ
	public static final int DEV_DOCUMENTBOXTYPE = 6302;
	// ボックスオーナ（ユーザVID）
	public static final int DEV_DOCUMENTBOXOWNER = 6303;
	// ボックスパーミッション
	public static final int DEV_DOCUMENTBOXPERMISSION = 6304;
	// ボックスパスワード
	public static final int DEV_DOCUMENTBOXPASSWORD = 6305;
	// ボックス使用制限モード
	public static final int DEV_DOCUMENTBOXUSAGERESTRICTIONMODE = 6306;
	// ボックス使用制限サイズ
	public static final int DEV_DOCUMENTBOXUSAGERESTRICTIONSIZE = 6307;
	// ボックス文書自動削除モード
	public static final int DEV_DOCUMENTBOXAUTOFILEDELETIONMODE = 6308;
	// ボックス文書自動削除時間
	public static final int DEV_DOCUMENTBOXAUTOFILEDELETIONDURATION = 6309;
	// ボックス文書上書き許可
	public static final int DEV_DOCUMENTBOXOVERWRITEPERMISSION = 6310;
	// ボックス使用FLAG
	public static final int DEV_DOCUMENTBOXUSAGE = 6311;
	// ボックス転送済エントリ削除判定処理
	public static final int DEV_DOCUMENTBOXDELETETRANSMITTEDFILE = 6312;
	// ボックス文書自動削除タイマー
	public static final int DEV_DOCUMENTBOXAUTODELETEDOCUMENTTIMER = 6313;
	// 保管文書
	// ボックス文書名称
	public static final int DEV_DOCUMENTNAME = 6314;
	// ボックス文書日付時刻
	public static final int DEV_DOCUMENTDATEANDTIME = 6315;
	// ボックス文書ファイルサイズ
	public static final int DEV_DOCUMENTSIZE = 6316;
	// ボックス文書ページ数
	public static final int DEV_DOCUMENTNUMBEROFPAGES = 6317;
	// ボックス文書解像度
	public static final int DEV_DOCUMENTRESOLUTION = 6318;
	// ボックス文書カラー, モノクロのflag {0=monochro,1=color}
	public static final int DEV_DOCUMENTCOLOR = 6319;
	// ボックス文書保管サイズ
	public static final int DEV_DOCUMENTSTORINGSIZE = 6320;
	// FAXボックスサブアドレス
	public static final int DEV_FAXBOXSUBADDRESS = 6321;
	// カスタムボックスの最大数
	public static final int DEV_MAXIMUMNUMBEROFCUSTOMBOX = 6322;
	// FAXボックスの最大数
	public static final int DEV_MAXIMUMNUMBEROFFAXBOX = 6323;
	// FAX親展ボックスの最大数
	public static final int DEV_MAXIMUMNUMBEROFFAXPOLLINGBOX = 6324;
	// ﾄﾞｷｭﾒﾝﾄｻﾑﾈｲﾙ
	public static final int DEV_DOCUMENTTHUMBNAIL = 6325;
	// ﾄﾞｷｭﾒﾝﾄﾌﾟﾚﾋﾞｭｰ
	public static final int DEV_DOCUMENTPREVIEW = 6326;
	// FAXﾎﾞｯｸｽ文書ｻｲｽﾞﾁｪｯｸ有効設定
	public static final int DEV_FAXBOXDOCUMENTSIZEENABLE = 6327;
	// FAXﾎﾞｯｸｽｶﾗｰ文書のｶﾗｰ文書ﾀﾞｳﾝﾛｰﾄﾞ
	public static final int DEV_COLORMODEFORDOWNLOADINGDOCUMENTFROMFAXBOX = 6328;
	// ボックスオーナードメイン名
	public static final int DEV_DOCUMENTBOXOWNERDOMAIN = 6329;
	// ドキュメント形式
	public static final int DEV_DOCUMENTTYPE = 6330;
	// 利用可能ボックス種別タイプ
	public static final int KMWS_AVAILABLE_BOX_TYPE = 6331;

	// リムーバルフラッシュメモリ
	// ERASE DISK
	public static final int DEV_ERASEDISK = 6400;
	// ERASE CARD
	public static final int DEV_ERASECARD = 6401;
	// CHECK DISK
	public static final int DEV_CHECKDISK = 6402;

	// カスタム用紙名
	public static final int DEV_PAPERSIZENAME = 6500;

	// Namecard
	// アドレス個人連番
	public static final int DEV_ADDRESSPERSONALNUMBER = 6550;
	// アドレス名称
	public static final int DEV_ADDRESSNAME = 6551;
	// アドレスサブ名称（ふりがな）
	public static final int DEV_ADDRESSSUBNAME = 6552;
	// 宛名
	public static final int DEV_ADDRESSRECIPIENT = 6553;
	// 会社名
	public static final int DEV_ADDRESSCOMPANY = 6554;
	// 部門名
	public static final int DEV_ADDRESSDEPARTMENT = 6555;
	// 敬称
	public static final int DEV_ADDRESSKEISYOU = 6556;
	// E-Mailアドレス
	public static final int DEV_ADDRESSEMAILADDRESS = 6557;

/**
 * DeviceProperty will contain list of available IDs for each module to be managed
 *
 */

	// アドレス帳項目
	public static final int DEV_ADDRESSFTPHOSTNAME = 6558;
	/**
	 * Address-book items are consecutive from 6550 to 6595. The FTP group is five fields: host
	 * 6558, port 6559, path 6560, user 6561 and password 6562.
	 */
	public static final int DEV_ADDRESSFTPPORTNUMBER = 6559;
	/**
	 * Third field of the FTP group, so 6558 + 2 = 6560.
	 */
	public static final int DEV_ADDRESSFTPPATH = 6560;
	public static final int DEV_ADDRESSFTPLOGINUSERNAME = 6561;
	public static final int DEV_ADDRESSFTPLOGINPASSWORD = 6562;
	/**
	 * The SMB group repeats the FTP layout shifted by five: host 6563, port 6564, path 6565, user
	 * 6566 and password 6567, against 6558 to 6562.
	 */
	public static final int DEV_ADDRESSSMBHOSTNAME = 6563;
	public static final int DEV_ADDRESSSMBPORTNUMBER = 6564;
	public static final int DEV_ADDRESSSMBPATH = 6565;
	public static final int DEV_ADDRESSSMBLOGINUSERNAME = 6566;
	public static final int DEV_ADDRESSSMBLOGINPASSWORD = 6567;
	/**
	 * Fax fields follow from 6568 to 6575. Only three of them have parameter ids (2104298,
	 * 2104299, 2104300), and those are not FLAG_PARAM plus the base: 2104298 − 2097152 = 7146, not
	 * 6569.
	 */
	public static final int DEV_ADDRESSFAXNUMBER = 6568;
	public static final int DEV_ADDRESSFAXTXSTARTSPEED = 6569;
	public static final int DEV_ADDRESSFAXEMC = 6570;
	public static final int DEV_ADDRESSFAXSUBADDRESS = 6571;
	public static final int DEV_ADDRESSFAXPASSWORD = 6572;
	public static final int DEV_ADDRESSFAXENCRYPTIONKEYNUMBER = 6573;
	public static final int DEV_ADDRESSFAXENCRYPTIONBOX = 6574;
	public static final int DEV_ADDRESSFAXENCRYPTIONBOXNUMBER = 6575;
	/**
	 * The I-FAX fields from 6576 to 6580 are next. Mode, file format, resolution and paper size,
	 * at 6577 to 6580, take parameters 2104301 to 2104304 in the same order.
	 */
	public static final int DEV_ADDRESSIFAXADDRESS = 6576;
	public static final int DEV_ADDRESSIFAXMODE = 6577;
	public static final int DEV_ADDRESSIFAXFILEFORMAT = 6578;
	public static final int DEV_ADDRESSIFAXSENDRESOLUTION = 6579;
	public static final int DEV_ADDRESSIFAXPAPERSIZE = 6580;
	/**
	 * Group entries occupy 6581 to 6584, right after the I-FAX fields, and the member list is
	 * 6584.
	 */
	public static final int DEV_ADDRESSGROUPNUMBER = 6581;
	public static final int DEV_ADDRESSGROUPNAME = 6582;
	public static final int DEV_ADDRESSGROUPSUBNAME = 6583;
	public static final int DEV_ADDRESSGROUPMEMBERLIST = 6584;
	/**
	 * The two totals are 6585 and 6586, followed by the lock and delete entries at 6587 to 6589.
	 */
	public static final int DEV_TOTALPERSONALADDRESSCOUNT = 6585;
	public static final int DEV_TOTALGROUPADDRESSCOUNT = 6586;
	public static final int DEV_LOCKADDRESSBOOK = 6587;
	public static final int DEV_DELETEPERSONALADDRESS = 6588;
	public static final int DEV_DELETEGROUPADDRESS = 6589;
	/**
	 * One-touch key entries run 6590 to 6594. The number has range XML_ONETOUCHKEY_NUMBER_RANGE
	 * 2104386, the address number has range 2104387, and the address type has parameter 2104388.
	 */
	public static final int DEV_ONETOUCHKEY_NUMBER = 6590;
	public static final int DEV_ONETOUCHKEY_NAME = 6591;
	public static final int DEV_ONETOUCHKEY_ADDRESSNUMBER = 6592;
	public static final int DEV_ONETOUCHKEY_ADDRESSTYPE = 6593;
	public static final int DEV_ONETOUCHKEY_DETAIL = 6594;
	/**
	 * Last address-book id at 6595. Its parameter XML_ADDRESSIFAXSENDTYPE_PARAM is 2104463, which
	 * is 2097152 + 7311 and not FLAG_PARAM + 6595.
	 */
	public static final int DEV_ADDRESSIFAXSENDTYPE = 6595;

    /*************************************************************************
    * Functional Chip Configuration Settings ID [AG [ApplicationGroup]]
    *
    *************************************************************************/
    public static final int DEV_AUTHENTICATIONMODE = 6700;
    /**
     * The authentication group runs 6700 to 6712. XML_AUTHENTICATIONMODE_PARAM 2104361 and
     * XML_KMAAPORTNUMBER_PARAM 2104362 pair with 6700 and 6701 by name, not by arithmetic.
     */
    public static final int DEV_KMAAPORTNUMBER = 6701;
    public static final int DEV_KEYBOARDLOGIN = 6702;
    public static final int DEV_PASSWORDLOGIN = 6703;
    public static final int DEV_LOCALAUTHENTICATION = 6704;
    public static final int DEV_SIMPLELOGIN = 6705;
    /**
     * XML_SIMPLELOGIN_NUMBER_RANGE is 2104382. Simple-login entries continue through 6712.
     */
    public static final int DEV_SIMPLELOGIN_NUMBER = 6706;
    public static final int DEV_SIMPLELOGIN_ICON = 6707;
    public static final int DEV_SIMPLELOGIN_NAME = 6708;
    /**
     * Its parameter is XML_SIMPLELOGIN_AUTHENTICATIONMODE_PARAM 2104384.
     */
    public static final int DEV_SIMPLELOGIN_AUTHENTICATIONMODE = 6709;
    public static final int DEV_SIMPLELOGIN_LOGINUSERNAME = 6710;
    public static final int DEV_SIMPLELOGIN_LOGINPASSWORD = 6711;
    /**
     * Ends the authentication group at 6712, and its parameter is
     * XML_SIMPLELOGIN_PASSWORDLOGIN_PARAM 2104385.
     */
    public static final int DEV_SIMPLELOGIN_PASSWORDLOGIN = 6712;


    /*************************************************************************
    * Functional Chip SCN Settings ID [AH]
    *
    *************************************************************************/
    public static final int DEV_STORINGESNTDOCUMENTENABLE = 6750;
    /**
     * The storing and file-settings group runs 6750 to 6781. XML_TARGETJOBTYPE_PARAM is 2104394.
     */
    public static final int DEV_TARGETJOBTYPE = 6751;
    public static final int DEV_STORINGDESTINATION = 6752;
    public static final int DEV_STORINGEMAILADDRESS = 6753;
    public static final int DEV_STORINGSMBHOSTNAME = 6754;
    /**
     * Its range constant is XML_STORINGSMBPORTNUMBER_RAMGE 2104396, and the exact name must be
     * used.
     */
    public static final int DEV_STORINGSMBPORTNUMBER = 6755;
    public static final int DEV_STORINGSMBPATH = 6756;
    public static final int DEV_STORINGSMBLOGINUSERNAME = 6757;
    public static final int DEV_STORINGSMBLOGINPASSWORD = 6758;
    public static final int DEV_STORINGFTPHOSTNAME = 6759;
    /**
     * Its range constant is XML_STORINGFTPPORTNUMBER_RAMGE 2104397.
     */
    public static final int DEV_STORINGFTPPORTNUMBER = 6760;
    public static final int DEV_STORINGFTPPATH = 6761;
    public static final int DEV_STORINGFTPLOGINUSERNAME = 6762;
    public static final int DEV_STORINGFTPLOGINPASSWORD = 6763;
    public static final int DEV_STORINGFTPENCRYPTEDTX = 6764;
    public static final int DEV_STORINGEMAILSUBJECT = 6765;
    public static final int DEV_FORWARDEDIMAGESCANRESOLUTION = 6766;
    public static final int DEV_FORWARDEDIMAGECOLORSELECTION = 6767;
    public static final int DEV_FILESETTINGSFILEFORMAT = 6768;
    /**
     * Its range is XML_FILESETTINGSJPEGQUALITY_RANGE 2104411.
     */
    public static final int DEV_FILESETTINGSJPEGQUALITY = 6769;
    public static final int DEV_FILESETTINGSHIGHCOMPPDFIMAGE = 6770;
    public static final int DEV_FILESETTINGSPDFENCRYPTION = 6771;
    public static final int DEV_FILESETTINGSCOMPATIBILITY = 6772;
    public static final int DEV_FILESETTINGSPASSWORDTOOPENDOCUMENTENABLE = 6773;
    public static final int DEV_FILESETTINGSPASSWORDTOOPENDOCUMENT = 6774;
    public static final int DEV_FILESETTINGSPASSWORDTOEDITPRINTDOCUMENTENABLE = 6775;
    public static final int DEV_FILESETTINGSPASSWORDTOEDITPRINTDOCUMENT = 6776;
    public static final int DEV_FILESETTINGSFILESEPARATION = 6777;
    public static final int DEV_FILESETTINGSPRINTINGALLOWED = 6778;
    public static final int DEV_FILESETTINGSCHANGESALLOWED = 6779;
    public static final int DEV_FILESETTINGSCONTENTCOPYINGFORACCESSIBILITY = 6780;
    /**
     * Ends this run at 6781. The next value, 6782, is taken later by KMWS_INPUT_SIZE_ENRY_X, and
     * 6783 by its Y partner.
     */
    public static final int DEV_FILESETTINGSPDFASETTING = 6781;	
	

    /*************************************************************************
    * Network Settings ID [AP]
    *
    *************************************************************************/
    public static final int KMWS_TCPIP_PROTOCOL_MODE = 10001;
    /**
     * Network identifiers start at 10001. TCP/IP mode 10001 has parameter
     * XML_KMWS_TCPIP_PROTOCOL_MODE_PARAM 2107153 (2097152 + 10001).
     */
    public static final int KMWS_TCPIP_ETHERNET_MODE = 10002;
    /**
     * Its parameter is 2097152 + 10003 = 2107155. DEV_HOSTNAME 5021 and KMWS_IPV4_HOST_NAME 10052
     * are separate ids.
     */
    public static final int KMWS_TCPIP_HOSTNAME = 10003;
    /**
     * Declared beside 10001 to 10003 but valued in the 10380s. Values cannot be inferred from
     * their position in the source.
     */
    public static final int KMWS_TCPIP_NETBIOSNAME = 10380;
    /**
     * XML_KMWS_TCPIP_PRIORITY_NETWORK_PARAM is 2097152 + 10381 = 2107533.
     */
    public static final int KMWS_TCPIP_PRIORITY_NETWORK = 10381;

    /**
     * Declared before DHCP_BOOTP but valued one above it. Parameter 2107157 (2097152 + 10005)
     * belongs to this one and 2107156 to DHCP_BOOTP.
     */
    public static final int KMWS_IPV4_BONJOUR = 10005;
    public static final int KMWS_IPV4_BONJOUR_NAME = 10006;
    /**
     * Its parameter is 2097152 + 10004 = 2107156.
     */
    public static final int KMWS_IPV4_DHCP_BOOTP = 10004;
    /**
     * The attribute is 1048576 + 10007 = 1058583, and the parameter is 2097152 + 10007 = 2107159.
     */
    public static final int KMWS_IPV4_ADDRESS = 10007;
    public static final int KMWS_IPV4_SUBNET_MASK = 10008;
    public static final int KMWS_IPV4_DEFAULT_GATEWAY = 10009;

    public static final int KMWS_IPV4_DOMAIN_NAME = 10010;
    public static final int KMWS_IPV4_DNS_SERVER_MODE = 10011;
    public static final int KMWS_IPV4_DNS_SERVER_PRIMARY = 10012;
    public static final int KMWS_IPV4_DNS_SERVER_SECONDARY = 10013;
    /**
     * Declared after the DNS server entries but valued 10018, above the WINS entries 10014 to
     * 10016. The attribute is 1048576 + 10018 = 1058594, and the parameter is 2107170.
     */
    public static final int KMWS_IPV4_DNS_SEARCH_MODE = 10018;
    public static final int KMWS_IPV4_DNS_SEARCH_PRIMARY = 10019;
    public static final int KMWS_IPV4_DNS_SEARCH_SECONDARY = 10020;

    /**
     * The WINS entries are 10014 to 10016, with attributes 1058590 to 1058592 and parameters
     * 2107166 to 2107168.
     */
    public static final int KMWS_IPV4_WINS_SERVER_MODE = 10014;
    public static final int KMWS_IPV4_WINS_SERVER_PRIMARY = 10015;
    public static final int KMWS_IPV4_WINS_SERVER_SECONDARY = 10016;

    /**
     * Fills 10017 between the WINS and DNS-search values, and its attribute is 1058593.
     */
    public static final int KMWS_IPV4_AUTO_IP = 10017;
    /**
     * The attribute is 1048576 + 10052 = 1058628, and the parameter is 2097152 + 10052 = 2107204.
     */
    public static final int KMWS_IPV4_HOST_NAME = 10052;

    /**
     * The IPv6 entries run 10021 to 10038. The attribute for this one is 1048576 + 10021 =
     * 1058597.
     */
    public static final int KMWS_IPV6_ENABLED = 10021;
    public static final int KMWS_IPV6_RA = 10022;
    public static final int KMWS_IPV6_DHCP = 10023;
    public static final int KMWS_IPV6_DOMAIN_NAME = 10024;
    public static final int KMWS_IPV6_DNS_SERVER_MODE = 10025;
    public static final int KMWS_IPV6_DNS_SERVER_PRIMARY = 10026;
    public static final int KMWS_IPV6_DNS_SERVER_SECONDARY = 10027;

    /**
     * The IPv6 DNS search entries are 10036 to 10038, mapping to attributes 1058612 to 1058614.
     */
    public static final int KMWS_IPV6_DNS_SEARCH_MODE = 10036;
    public static final int KMWS_IPV6_DNS_SEARCH_PRIMARY = 10037;
    public static final int KMWS_IPV6_DNS_SEARCH_SECONDARY = 10038;

    /**
     * The attribute is 1048576 + 10028 = 1058604, and the IPv6 address entries continue to 10035.
     */
    public static final int KMWS_IPV6_ADDRESS_LINK_LOCAL = 10028;
    public static final int KMWS_IPV6_ADDRESS = 10029;
    public static final int KMWS_IPV6_PREFIX_LENGTH = 10030;
    public static final int KMWS_IPV6_ADDRESSES_STATELESS = 10031;
    public static final int KMWS_IPV6_ADDRESS_DHCP = 10032;
    public static final int KMWS_IPV6_PREFIX_LENGTH_DHCP = 10033;
    public static final int KMWS_IPV6_DEFAULT_GATEWAY = 10034;
    public static final int KMWS_IPV6_ADDRESSES_STATELESS_PREFIXES = 10035;

    /**
     * The attribute is 1048576 + 10041 = 1058617, and the parameter is 2097152 + 10041 = 2107193.
     */
    public static final int KMWS_IPV4_FILTERS = 10041;
    /**
     * The filter mode lies in the 60000 band. Its attribute is 1048576 + 60050 = 1108626, and its
     * parameter is 2097152 + 60050 = 2157202.
     */
    public static final int KMWS_IPV4_FILTERS_MODE = 60050; //IPv4フィルターのフィルターモード
    /**
     * The attribute is 1048576 + 10051 = 1058627, and the parameter is 2107203.
     */
    public static final int KMWS_IPV6_FILTERS = 10051;
    /**
     * The attribute is 1048576 + 60051 = 1108627, and the parameter is 2157203.
     */
    public static final int KMWS_IPV6_FILTERS_MODE = 60051; //IPv6フィルターのフィルターモード

    public static final int KMWS_LOGICAL_PRINTERS = 10061;
    /**
     * Its range is XML_KMWS_LOGICAL_PRINTERS_TCP_IP_PORT_NUMBER_RANGE 2107214, which is 2097152 +
     * 10062.
     */
    public static final int KMWS_LOGICAL_PRINTERS_TCP_IP_PORT_NUMBER = 10062;

    /**
     * The NetWare block starts at 10072. Its enable attribute, XML_KMWS_NETWARE_ENABLED_ATTRIB
     * 1058647, uses base 10071, which has no KMWS_ name here.
     */
    public static final int KMWS_NETWARE_BINDERY_MODE = 10072;
    public static final int KMWS_NETWARE_FRAME_TYPE = 10073;
    public static final int KMWS_NETWARE_PRIMARY_FILE_SERVER = 10074;
    public static final int KMWS_NETWARE_NDS_TREE = 10075;
    public static final int KMWS_NETWARE_NDS_CONTEXT = 10076;

    /**
     * The print-server entries are 10081 to 10084. The enable attribute for the block uses 10071,
     * not any of these.
     */
    public static final int KMWS_NETWARE_PRINT_SERVER_MODE = 10081;
    public static final int KMWS_NETWARE_PRINT_SERVER_NAME = 10082;
    public static final int KMWS_NETWARE_PRINT_SERVER_INTERVAL = 10083;
    public static final int KMWS_NETWARE_PRINT_SERVER_PASSWORD = 10084;

    public static final int KMWS_NETWARE_REMOTE_PRINTER_ENABLED = 10085;
    public static final int KMWS_NETWARE_REMOTE_PRINTER_NAME = 10086;
    public static final int KMWS_NETWARE_REMOTE_PRINTER_JOB_TIMEOUT = 10087;

    /**
     * The IPP block starts at 10092. The enable attribute XML_KMWS_IPP_ENABLED_ATTRIB 1058667 uses
     * base 10091, which has no KMWS_ name. The port range is 2107244.
     */
    public static final int KMWS_IPP_PORT_NUMBER = 10092;
    public static final int KMWS_IPPS_ENABLED = 10093;
    public static final int KMWS_IPPS_PORT_NUMBER = 10094;
    public static final int KMWS_IPP_AUTHENTICATION = 10095;
    public static final int KMWS_IPP_DEFAULT_USER_NAME = 10096;

    /**
     * AppleTalk names are 10102 and 10103. The enable attribute 1058677 uses base 10101, which has
     * no KMWS_ name.
     */
    public static final int KMWS_APPLETALK_PRINTER_NAME = 10102;
    public static final int KMWS_APPLETALK_ZONE_NAME = 10103;

    /**
     * The NetBEUI entries are 10106 to 10109. The enable attribute 1058681 uses base 10105.
     */
    public static final int KMWS_NETBEUI_BROWSE_MASTER = 10106;
    public static final int KMWS_NETBEUI_PRINTER_NAME = 10107;
    public static final int KMWS_NETBEUI_WORKGROUP = 10108;
    public static final int KMWS_NETBEUI_COMMENT = 10109;

    /**
     * SMTP starts at 10111. The enable attribute XML_KMWS_SMTP_ENABLED_ATTRIB 1058686 uses base
     * 10110, which has no KMWS_ name.
     */
    public static final int KMWS_SMTP_PORT = 10111;
    public static final int KMWS_SMTP_SERVER_NAME = 10112;
    public static final int KMWS_SMTP_SERVER_TIMEOUT = 10113;
    public static final int KMWS_SMTP_AUTH_PROTOCOL = 10114;
    public static final int KMWS_SMTP_AUTHENTICATE_AS = 10115;
    public static final int KMWS_SMTP_LOGIN = 10116;
    public static final int KMWS_SMTP_PASSWORD = 10117;
    public static final int KMWS_SMTP_POP_BEFORE = 10118;
    /**
     * Sits in the 60000 band among 10100s neighbours. Its attribute is 1048576 + 60062 = 1108638,
     * and its parameter is 2097152 + 60062 = 2157214.
     */
    public static final int KMWS_EMAIL_TRANSMISSION_SETTING = 60062; //E-mail通信の設定
    /**
     * Continues the SMTP run at 10119, right after POP_BEFORE 10118, so declaration order and
     * value order agree again from here.
     */
    public static final int KMWS_SMTP_SIZE_LIMIT = 10119;
    public static final int KMWS_SMTP_SENDER_ADDRESS = 10120;
    public static final int KMWS_SMTP_SIGNATURE = 10121;
    public static final int KMWS_SMTP_DOMAIN_RESTRICTION = 10122;
    public static final int KMWS_SMTP_DOMAIN_NAMES = 10123;
    public static final int KMWS_SMTP_OVER_SSL = 10124;
    /**
     * The body-template entries are 10125 to 10127. The template number has range 2107278 (2097152
     * + 10126).
     */
    public static final int KMWS_SMTP_DEFAULT_E_MAIL_BODY_TEMPLATE = 10125;
    public static final int KMWS_SMTP_E_MAIL_BODY_TEMPLATE_NUMBER = 10126;
    public static final int KMWS_SMTP_E_MAIL_BODY = 10127;
    /**
     * The second body is in the 60000 band. Its attribute is XML_KMWS_SMTP_E_MAIL_BODY_ATTRIB2
     * 1108748 (1048576 + 60172).
     */
    public static final int KMWS_SMTP_E_MAIL_BODY2 = 60172; //メール本文2
    /**
     * The third body's attribute is XML_KMWS_SMTP_E_MAIL_BODY_ATTRIB3 1108749 (1048576 + 60173).
     */
    public static final int KMWS_SMTP_E_MAIL_BODY3 = 60173; //メール本文3

    /**
     * The POP3 entries are 10130 to 10134. The attribute here is 1048576 + 10130 = 1058706.
     */
    public static final int KMWS_POP3_ENABLED = 10130;
    public static final int KMWS_POP3_CHECK_INTERVAL = 10131;
    public static final int KMWS_POP3_DOMAIN_RESTRICTION = 10132;
    public static final int KMWS_POP3_DOMAIN_NAMES = 10133;
    public static final int KMWS_POP3_USERS = 10134;

    /**
     * The SNMP entries are 10140 to 10148. The attribute here is 1048576 + 10140 = 1058716.
     */
    public static final int KMWS_SNMP_ENABLED = 10140;
    public static final int KMWS_SNMP_READ_COMMUNITY = 10141;
    public static final int KMWS_SNMP_WRITE_COMMUNITY = 10142;
    public static final int KMWS_SNMP_SYS_CONTACT = 10143;
    public static final int KMWS_SNMP_SYS_NAME = 10144;
    public static final int KMWS_SNMP_SYS_LOCATION = 10145;
    public static final int KMWS_SNMP_HP_COMPATIBILITY = 10146;
    public static final int KMWS_SNMP_AUTH_TRAPS = 10147;
    public static final int KMWS_TRAP_RECIPIENTS = 10148;

    /**
     * The SNMPv3 entries are 10150 to 10159. The attribute here is 1058726, and the last one,
     * AVAILABLENETWORK, is 1058735.
     */
    public static final int KMWS_SNMPV3_ENABLED = 10150;
    public static final int KMWS_SNMPV3_ENCRYPTION = 10151;
    public static final int KMWS_SNMPV3_HASH = 10152;
    public static final int KMWS_SNMPV3_AUTHENTICATION = 10153;
    public static final int KMWS_SNMPV3_PRIVACY = 10154;
    public static final int KMWS_SNMPV3_RO_USERNAME = 10155;
    public static final int KMWS_SNMPV3_RO_PASSWORD = 10156;
    public static final int KMWS_SNMPV3_RW_USERNAME = 10157;
    public static final int KMWS_SNMPV3_RW_PASSWORD = 10158;
    public static final int KMWS_SNMPV3_AVAILABLENETWORK = 10159;

    /**
     * The LDAP entries are 10160 to 10169, with attributes 1058736 to 1058745.
     */
    public static final int KMWS_LDAP_ENABLED = 10160;
    public static final int KMWS_LDAP_SERVER_NAME = 10161;
    public static final int KMWS_LDAP_PORT = 10162;
    public static final int KMWS_LDAP_TIMEOUT = 10163;
    public static final int KMWS_LDAP_LOGIN = 10164;
    public static final int KMWS_LDAP_PASSWORD = 10165;
    public static final int KMWS_LDAP_MAX_SEARCH_RESULT = 10166;
    public static final int KMWS_LDAP_SEARCH_BASE = 10167;
    public static final int KMWS_LDAP_DISPLAY_MODE = 10168;
    public static final int KMWS_LDAP_ENCRYPTION_SETTINGS = 10169;

    /**
     * FTP entries are 10171 and 10172. The enable attribute XML_KMWS_FTP_ENABLED_ATTRIB 1058746
     * uses base 10170.
     */
    public static final int KMWS_FTP_PORT = 10171;
    public static final int KMWS_FTP_ENCRYPTED_TX = 10172;

    /**
     * The SMB port attribute is 1048576 + 10176 = 1058752. The enable attribute 1058751 uses base
     * 10175.
     */
    public static final int KMWS_SMB_PORT = 10176;

    /**
     * The WSD entries are 10180 to 10182, with attributes 1058756 to 1058758.
     */
    public static final int KMWS_WSD_PRINT_ENABLED = 10180;
    public static final int KMWS_WSD_SCAN_ENABLED = 10181;
    public static final int KMWS_WSD_SCAN_TIMER = 10182;

    /**
     * The wired IEEE entries are 10190 to 10197. The attribute here is 1058766, and the
     * authentication type parameter is 2097152 + 10191 = 2107343.
     */
    public static final int KMWS_IEEE_ENABLED = 10190;
    public static final int KMWS_IEEE_AUTH_TYPE = 10191;
    public static final int KMWS_IEEE_USERNAME = 10192;
    public static final int KMWS_IEEE_PASSWORD = 10193;
    public static final int KMWS_IEEE_COMMON_NAME = 10194;
    public static final int KMWS_IEEE_MATCH_RULE = 10195;
    public static final int KMWS_IEEE_CERTIFICATE_VALIDATION = 10196;
    public static final int KMWS_IEEE_INNER_PROTOCOL = 10197;

    /**
     * The SSL entries are 10200 to 10209, with attributes 1058776 to 1058785.
     */
    public static final int KMWS_SSL_ENABLED = 10200;
    public static final int KMWS_SSL_SERVER_ENCRYPTION = 10201;
    public static final int KMWS_SSL_IPPS_SECURITY = 10202;
    public static final int KMWS_SSL_HTTPS_SECURITY = 10203;
    public static final int KMWS_SSL_CLIENT_ENCRYPTION = 10204;
    public static final int KMWS_SSL_CERTIFICATE_VALIDATION = 10205;
    public static final int KMWS_SSL_TLS_VERSION = 10206;
    public static final int KMWS_SSL_HASH = 10207;
    public static final int KMWS_SSL_CLIENT_TLS_VERSION = 10208;
    public static final int KMWS_SSL_CLIENT_HASH = 10209;

    /**
     * The attribute is 1048576 + 10210 = 1058786.
     */
    public static final int KMWS_RAW_ENABLED = 10210;

    /**
     * The attribute is 1048576 + 10215 = 1058791.
     */
    public static final int KMWS_LDP_ENABLED = 10215; //LPD


    /**
     * Lies in the 60000 band. KMWS_CERTIFICATE_SETTING_HASH_MODE_ATTRIB is 0x10EA94, and 0xEA94 is
     * 60052.
     */
    public static final int KMWS_CERTIFICATE_SETTING_HASH_MODE = 60052; //証明書の設定

    /**
     * Declared before the IPsec enable flag, and valued one below it (10219 against 10220). The
     * attribute is 1058795, and the parameter is 2107371.
     */
    public static final int KMWS_IPSEC_EXPIRATION_VERIFICATION = 10219;
    public static final int KMWS_IPSEC_ENABLED = 10220;
    public static final int KMWS_IPSEC_RESRICTION = 10221;
    public static final int KMWS_IPSEC_AUTH_TYPE = 10222;
    public static final int KMWS_IPSEC_PRESHARED_KEY = 10223;

    /**
     * The attribute is 1048576 + 10224 = 1058800. Rule lifetime is 10226, with parameter 2107378.
     */
    public static final int KMWS_IPSEC_RULES = 10224;
    public static final int KMWS_IPSEC_RULES_DIFFIE_HELLMAN = 10225;
    public static final int KMWS_IPSEC_RULES_LIFETIME = 10226;

    /**
     * The attribute is 1048576 + 10227 = 1058803, and the parameter is 2097152 + 10227 = 2107379.
     */
    public static final int KMWS_TRAP_IPV4_ADDRESS_ENABLED = 10227;
    public static final int KMWS_TRAP_IPV6_ADDRESS_ENABLED = 10228;
    public static final int KMWS_TRAP_IPX_ADDRESS_ENABLED = 10229;

    /**
     * The attribute is 1048576 + 10230 = 1058806, and the parameter is 2107382.
     */
    public static final int KMWS_THINPRINT = 10230;
    public static final int KMWS_THINPRINT_PORT_NUMBER = 10231;
    public static final int KMWS_THINPRINT_OVER_SSL = 10232;

    /**
     * The attribute is 1048576 + 10233 = 1058809, and the parameter is 2107385.
     */
    public static final int KMWS_ENHANCED_WSD = 10233;
    public static final int KMWS_ENHANCED_WSD_OVER_SSL = 10234;

    /**
     * The attribute is 1048576 + 10235 = 1058811, and the parameter is 2107387.
     */
    public static final int KMWS_FTP_SERVER_ENABLED = 10235;

    /**
     * HTTP and HTTPS are 10236 and 10237. Their parameters are 2107388 and 2107389.
     */
    public static final int KMWS_HTTP_ENABLED = 10236;
    public static final int KMWS_HTTPS_ENABLED = 10237;

    /**
     * The trap entries run 10240 to 10252. The attribute here is 1048576 + 10240 = 1058816.
     */
    public static final int KMWS_TRAP_COMMUNITY = 10240;
    public static final int KMWS_TRAP_IPADDRESS_IPV4 = 10241;
    public static final int KMWS_TRAP_IPADDRESS_IPV6 = 10242;
    public static final int KMWS_TRAP_IPXADDRESS = 10243;
    public static final int KMWS_TRAP_ADD_PAPER = 10244;
    public static final int KMWS_TRAP_ADD_TONER = 10245;
    public static final int KMWS_TRAP_LOW_TONER = 10246;
    public static final int KMWS_TRAP_COVER_OPEN = 10247;
    public static final int KMWS_TRAP_PAPER_JAM = 10248;
    public static final int KMWS_TRAP_FULL_WASTE_TONER_BOX = 10249;
    public static final int KMWS_TRAP_ALMOST_FULL_WASTE_TONER_BOX = 10250;
    public static final int KMWS_TRAP_ALL_OTHER_ERRORS = 10251;
    /**
     * Ends the trap run. The attribute is 1048576 + 10252 = 1058828, and the parameter is 2097152
     * + 10252 = 2107404.
     */
    public static final int KMWS_TRAP_NOTIFY_WHEN_SANITIZATION_STARTS = 10252;

	// LDAP認証項目
	public static final int KMWS_LDAP_AUTHENTICATION_TYPE = 10300;
	// POP3受信項目
	public static final int KMWS_POP3_USER_USER_PROFILE = 10301;
	/**
	 * The POP3 user entries run 10301 to 10312, with attributes 1058877 to 1058888.
	 */
	public static final int KMWS_POP3_USER_E_MAIL_ADDRESS = 10302;
	public static final int KMWS_POP3_USER_SERVER_NAME = 10303;
	public static final int KMWS_POP3_PORT_NUMBER = 10304;
	/**
	 * Its range is XML_KMWS_POP3_UESR_SERVER_TIMEOUT_RANGE 2107457 (2097152 + 10305).
	 */
	public static final int KMWS_POP3_UESR_SERVER_TIMEOUT = 10305;
	public static final int KMWS_POP3_USER_LOGIN_USER_NAME = 10306;
	public static final int KMWS_POP3_USER_LOGIN_PASSWORD = 10307;
	public static final int KMWS_POP3_USER_USE_APOP = 10308;
	public static final int KMWS_POP3_USER_DELETE_E_MAIL_AFTER_RETRIEVAL = 10309;
	public static final int KMWS_POP3_USER_POP_OVER_SSL = 10310;
	public static final int KMWS_POP3_USER_E_MAIL_SIZE_LIMIT = 10311;
	public static final int KMWS_POP3_USER_COVER_PAGE = 10312;

	// DSM項目	
	public static final int KMWS_DSM = 10313;
	/**
	 * DSM entries continue from 10313. The client certificate type parameter is 2097152 + 10314 =
	 * 2107466.
	 */
	public static final int KMWS_DSM_CLIENT_CERTIFICATE_TYPE = 10314;
	public static final int KMWS_DSM_LDAP_SERVER_NAME = 10315;
	public static final int KMWS_DSM_LDAP_PORT_NUMBER = 10316;
	public static final int KMWS_DSM_SEARCH_TIMEOUT = 10317;
	public static final int KMWS_DSM_AUTHENTICATION_TYPE = 10318;
	public static final int KMWS_DSM_LDAP_SECURITY = 10319;


	// ダイナミックDNS
	public static final int KMWS_DYNAMIC_DNS = 10320;

	// 外部アドレス帳項目
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK = 10321;
	/**
	 * The external address book runs 10321 to 10332. The attribute here is 1048576 + 10322 =
	 * 1058898.
	 */
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK_NAME = 10322;
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK_LDAP_SERVER_NAME = 10323;
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK_LDAP_PORT_NUMBER = 10324;
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK_SEARCH_TIMEOUT = 10325;
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK_AUTHENTICATION_TYPE = 10326;
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK_LOGIN_USER_NAME = 10327;
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK_LOGIN_PASSWORD = 10328;
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK_MAX_SEARCH_RESULTS = 10329;
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK_SEARCH_BASE = 10330;
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK_DISPLAY_MODE = 10331;
	/**
	 * The parameter is 2097152 + 10332 = 2107484.
	 */
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK_LDA_SECURITY = 10332;

	// KMWS_IPSEC_RULESのサブパラメータ
	public static final int KMWS_IPSEC_KEY_MANAGEMENT_TYPE = 10333;
	/**
	 * The IPsec rule sub-entries are 10333 to 10336. This one has parameter 2107486.
	 */
	public static final int KMWS_IPSEC_CAPSULATION_MODE = 10334;
	/**
	 * Sits between the two that have parameters. 2097152 + 10335 = 2107487 is not declared, so
	 * this entry has an attribute (1058911) only.
	 */
	public static final int KMWS_IPSEC_REMOTE_PEER_ADDRESS = 10335;
	/**
	 * The parameter is 2097152 + 10336 = 2107488.
	 */
	public static final int KMWS_IPSEC_REMOTE_ID_TYPE = 10336;

	// AirPrint
	public static final int KMWS_AIRPRINT_ENABLE = 10350;


      /**
       * AirPrint runs 10350 to 10354. The geolocation parameter is 2097152 + 10351 = 2107503.
       */
      public static final int KMWS_AIRPRINT_GEOLOCATION = 10351;
      public static final int KMWS_AIRPRINT_LATITUDE = 10352;
      public static final int KMWS_AIRPRINT_LONGITUDE = 10353;
      /**
       * The attribute is 1048576 + 10354 = 1058930, and the range is 2107506.
       */
      public static final int KMWS_AIRPRINT_ALTITUDE = 10354;

      /**
       * The attribute is XML_KMWS_LLTD_ENABLE_ATTRIB 1058936, which is 1048576 + 10360.
       */
      public static final int KMWS_LLTD_ENABLE = 10360;
      public static final int KMWS_LLTD_AVAILABLENETWORK = 10361;

      /**
       * The Google Cloud entries are 10370 to 10373. Their attributes are chained by +1 from
       * 1058946.
       */
      public static final int KMWS_GOOGLE_CLOUD_PRINTER_NAME = 10370;
      public static final int KMWS_GOOGLE_CLOUD_PRIVET_LOCAL_DISCOVERY = 10371;
      public static final int KMWS_GOOGLE_CLOUD_PRIVET_LOCAL_PRINT = 10372;
      public static final int KMWS_GOOGLE_CLOUD_PROXY_ACCOUNT = 10373;
      /**
       * Declared with the 10370s but valued 10382, after the TCP/IP priority entry at 10381. The
       * attribute is 1058958.
       */
      public static final int KMWS_GOOGLE_CLOUD_PRIVET_LOCAL_DISCOVERY_AVAILABLENETWORK = 10382;
      public static final int KMWS_GOOGLE_CLOUD_PRIVET_LOCAL_PRINT_AVAILABLENETWORK = 10383;

      /**
       * The attribute is 1058951 (1048576 + 10375), and the parameter is 2107527.
       */
      public static final int KMWS_ESCL = 10375;
      public static final int KMWS_ESCL_OVER_SSL = 10376;
      /**
       * The attribute is 1058953 (1048576 + 10377), and the parameter is 2107529.
       */
      public static final int KMWS_SSL_ENHANCE_WSD_SECURITY = 10377;
      public static final int KMWS_SSL_ESCL_SECURITY = 10378;
      public static final int KMWS_ESCL_AVAILABLENETWORK = 10384;
      public static final int KMWS_ESCL_OVER_SSL_AVAILABLENETWORK = 10385;

      /**
       * Wi-Fi entries run 10390 to 10401. The attribute is 1048576 + 10390 = 1058966, and the
       * parameter is 2107542.
       */
      public static final int KMWS_WIFI_ENABALED = 10390;
      public static final int KMWS_WIFI_NETWORK_NAME = 10391;
      public static final int KMWS_WIFI_CHANNEL = 10392;
      public static final int KMWS_WIFI_NETWORK_AUTHENTICATION = 10393;
      public static final int KMWS_WIFI_ENCRYPTION_SETTING = 10394;
      public static final int KMWS_WIFI_WEP_KEY = 10395;
      public static final int KMWS_WIFI_WEP_KEY_INDEX = 10396;
      public static final int KMWS_WIFI_ENCRYPTION_ALGORITHM = 10397;
      public static final int KMWS_WIFI_PRESHARED_KEY = 10398;
      /**
       * Its attribute is KMWS_WIFI_CONNECTION_STATUS_ATTRIB, with no XML_ prefix and the value
       * 1058975 (1048576 + 10399).
       */
      public static final int KMWS_WIFI_CONNECTION_STATUS = 10399;
      public static final int KMWS_WIFI_RSSI = 10400;
      public static final int KMWS_AVAILABLEWIFICARD = 10401;

      /**
       * Wi-Fi Direct runs 10410 to 10419, plus the password at 10468. The attributes 1058986 to
       * 1058995 are built by +1 chaining.
       */
      public static final int KMWS_WIFI_DIRECT_MODE = 10410;
      public static final int KMWS_WIFI_DIRECT_DEVICE_NAME = 10411;
      public static final int KMWS_WIFI_DIRECT_IPADDRESS = 10412;
      public static final int KMWS_WIFI_DIRECT_PERSISTENT = 10413;
      public static final int KMWS_WIFI_DIRECT_AUTO_RECONNECTION_MODE = 10414;
      public static final int KMWS_WIFI_DIRECT_AUTO_RECONNECTION_DAYS = 10415;
      public static final int KMWS_WIFI_DIRECT_AUTO_RECONNECTION_HOURS = 10416;
      public static final int KMWS_WIFI_DIRECT_AUTO_RECONNECTION_MINUTES = 10417;
      public static final int KMWS_WIFI_DIRECT_NETWORK_NAME = 10418;
      public static final int KMWS_WIFI_DIRECT_CHANNEL = 10419;
      /**
       * Valued 10468, outside the 10410 to 10419 run. Its attribute 1059044 is therefore declared
       * on its own rather than chained.
       */
      public static final int KMWS_WIFI_DIRECT_PASSWORD = 10468;

      /**
       * Declared before the fax-server block but valued 10430, above it. The attributes 1059006 to
       * 1059015 follow this numeric order.
       */
      public static final int KMWS_PROXY = 10430;
      public static final int KMWS_AUTOMATICALLY_DETECT = 10431;
      public static final int KMWS_USE_AUTOMATIC_CONFIGURATION_SCRIPT= 10432;
      public static final int KMWS_USE_AUTOMATIC_CONFIGURATION_SCRIPT_ADDRESS= 10433;
      public static final int KMWS_PROXY_SERVER_HTTP= 10434;
      public static final int KMWS_PROXY_SERVER_HTTP_PORT_NUMBER= 10435;
      public static final int KMWS_USE_THE_SAME_PROXY_SERVER_FOR_ALL_PROTOCOLS= 10436;
      public static final int KMWS_PROXY_SERVER_HTTPS= 10437;
      public static final int KMWS_PROXY_SERVER_HTTPS_PORT_NUMBER= 10438;
      public static final int KMWS_DO_NOT_USE_PROXY_FOR_FOLLOWING_DOMAINS= 10439;

      /**
       * Valued 10420, which puts it numerically before the proxy block declared above. The
       * attribute is 1048576 + 10420 = 1058996.
       */
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK = 10420;
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_NAME = 10421;
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LDAP_SERVER_NAME = 10422;
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LDAP_PORT_NUMBER = 10423;
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_SEARCH_TIMEOUT = 10424;
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_AUTHENTICATION_TYPE = 10425;
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LOGIN_USER_NAME = 10426;
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LOGIN_PASSWORD = 10427;
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_MAX_SEARCH_RESULTS = 10428;
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_SEARCH_BASE = 10429;
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_DISPLAY_MODE = 10440;
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LDAP_SECURITY = 10441;
      public static final int KMWS_FAXSERVER_SEARCH_DISPLAYNAME = 10442;
      public static final int KMWS_FAXSERVER_SEARCH_LDAPATTRIBUTE = 10443;
      public static final int KMWS_FAXSERVER_RETURN_LDAPATTRIBUTE = 10444;
      public static final int KMWS_FAXSERVER_OPTIONAL_DISPLAYNAME = 10445;
      public static final int KMWS_FAXSERVER_OPTIONAL_LDAPATTRIBUTE = 10446;
      public static final int KMWS_FAXSERVER_SMTP_ENABLED = 10447;
      public static final int KMWS_FAXSERVER_SMTP_PORT_NUMBER = 10448;
      public static final int KMWS_FAXSERVER_SMTP_SERVER_NAME = 10449;
      public static final int KMWS_FAXSERVER_SMTP_SERVER_TIMEOUT = 10450;
      public static final int KMWS_FAXSERVER_SMTP_AUTH_PROTOCOL = 10451;
      public static final int KMWS_FAXSERVER_SMTP_AUTHENTICATE_AS = 10452;
      public static final int KMWS_FAXSERVER_SMTP_LOGIN = 10453;
      public static final int KMWS_FAXSERVER_SMTP_PASSWORD = 10454;
      public static final int KMWS_FAXSERVER_SMTP_SECURITY = 10455;
      /**
       * Declared before the size limit but valued 10461, last in the SMTP run. The chained
       * attribute list puts POP_BEFORE last: 1059023 + 14 = 1059037.
       */
      public static final int KMWS_FAXSERVER_SMTP_POP_BEFORE = 10461;
      public static final int KMWS_FAXSERVER_SMTP_EMAIL_SIZE_LIMIT = 10456;
      public static final int KMWS_FAXSERVER_SMTP_SENDER_ADDRESS = 10457;
      public static final int KMWS_FAXSERVER_SMTP_SIGNATURE = 10458;
      public static final int KMWS_FAXSERVER_SMTP_DOMAIN_RESTRICTION = 10459;
      public static final int KMWS_FAXSERVER_SMTP_DOMAIN_NAMES = 10460;

      /**
       * The POP3 entries are 10462 to 10467. The attributes start at 1059038 and are chained.
       */
      public static final int KMWS_FAXSERVER_POP3_SERVER_NAME= 10462;
      public static final int KMWS_FAXSERVER_POP3_PORT_NUMBER= 10463;
      public static final int KMWS_FAXSERVER_POP3_SERVER_TIMEOUT = 10464;
      public static final int KMWS_FAXSERVER_POP3_LOGIN= 10465;
      public static final int KMWS_FAXSERVER_POP3_PASSWORD= 10466;
      public static final int KMWS_FAXSERVER_POP3_APOP_MODE = 10467;


      /**
       * The attribute is 1048576 + 10469 = 1059045, and the parameter is 2107621.
       */
      public static final int KMWS_VNC_RFB_OVER_SSL = 10469;
      public static final int KMWS_VNC_RFB_OVER_SSL_PORT_NUMBER = 10470;

      /**
       * Wireless counterparts start at 10500. The attribute is 1059076, and the parameter is
       * 2097152 + 10500 = 2107652.
       */
      public static final int KMWS_TCPIP_PROTOCOL_MODE_WIRELESS = 10500;
      public static final int KMWS_TCPIP_ETHERNET_MODE_WIRELESS = 10501;
      /**
       * The wireless IPv4 entries run 10510 to 10525. The attribute here is 1059086, and the
       * parameter is 2107662.
       */
      public static final int KMWS_IPV4_DHCP_BOOTP_WIRELESS = 10510;
      public static final int KMWS_IPV4_ADDRESS_WIRELESS = 10511;
      public static final int KMWS_IPV4_SUBNET_MASK_WIRELESS = 10512;
      public static final int KMWS_IPV4_DEFAULT_GATEWAY_WIRELESS = 10513;
      public static final int KMWS_IPV4_DOMAIN_NAME_WIRELESS = 10514;
      public static final int KMWS_IPV4_DNS_SERVER_MODE_WIRELESS = 10515;
      public static final int KMWS_IPV4_DNS_SERVER_PRIMARY_WIRELESS = 10516;
      public static final int KMWS_IPV4_DNS_SERVER_SECONDARY_WIRELESS = 10517;
      public static final int KMWS_IPV4_DNS_SEARCH_MODE_WIRELESS = 10518;
      public static final int KMWS_IPV4_DNS_SEARCH_PRIMARY_WIRELESS = 10519;
      public static final int KMWS_IPV4_DNS_SEARCH_SECONDARY_WIRELESS = 10520;
      public static final int KMWS_IPV4_WINS_SERVER_MODE_WIRELESS = 10521;
      public static final int KMWS_IPV4_WINS_SERVER_PRIMARY_WIRELESS = 10522;
      public static final int KMWS_IPV4_WINS_SERVER_SECONDARY_WIRELESS = 10523;
      public static final int KMWS_IPV4_AUTO_IP_WIRELESS = 10524;
      public static final int KMWS_IPV4_HOST_NAME_WIRELESS = 10525;
      /**
       * The wireless IPv6 entries run 10530 to 10547. The attribute is 1048576 + 10530 = 1059106.
       */
      public static final int KMWS_IPV6_ENABLED_WIRELESS = 10530;
      public static final int KMWS_IPV6_RA_WIRELESS = 10531;
      public static final int KMWS_IPV6_DHCP_WIRELESS = 10532;
      public static final int KMWS_IPV6_DOMAIN_NAME_WIRELESS = 10533;
      public static final int KMWS_IPV6_DNS_SERVER_MODE_WIRELESS = 10534;
      public static final int KMWS_IPV6_DNS_SERVER_PRIMARY_WIRELESS = 10535;
      public static final int KMWS_IPV6_DNS_SERVER_SECONDARY_WIRELESS = 10536;
      public static final int KMWS_IPV6_DNS_SEARCH_MODE_WIRELESS = 10537;
      public static final int KMWS_IPV6_DNS_SEARCH_PRIMARY_WIRELESS = 10538;
      public static final int KMWS_IPV6_DNS_SEARCH_SECONDARY_WIRELESS = 10539;
      public static final int KMWS_IPV6_ADDRESS_LINK_LOCAL_WIRELESS = 10540;
      public static final int KMWS_IPV6_ADDRESS_WIRELESS = 10541;
      public static final int KMWS_IPV6_PREFIX_LENGTH_WIRELESS = 10542;
      public static final int KMWS_IPV6_ADDRESSES_STATELESS_WIRELESS = 10543;
      public static final int KMWS_IPV6_ADDRESS_DHCP_WIRELESS = 10544;
      public static final int KMWS_IPV6_PREFIX_LENGTH_DHCP_WIRELESS = 10545;
      public static final int KMWS_IPV6_DEFAULT_GATEWAY_WIRELESS= 10546;
      public static final int KMWS_IPV6_ADDRESSES_STATELESS_PREFIXES_WIRELESS = 10547;

      /**
       * The attribute is 1048576 + 10550 = 1059126, and the parameter is 2107702.
       */
      public static final int KMWS_NETWORKIPP_WIRELESS = 10550;
      public static final int KMWS_IPPS_ENABLED_WIRELESS = 10551;
      /**
       * The AVAILABLENETWORK entries sit two above their wireless partners here (10552 against
       * 10550). The attributes are 1059128 and 1059129.
       */
      public static final int KMWS_NETWORKIPP_AVAILABLENETWORK = 10552;
      public static final int KMWS_IPPS_ENABLED_AVAILABLENETWORK = 10553;
      /**
       * The attribute is 1048576 + 10560 = 1059136, and the parameter is 2107712.
       */
      public static final int KMWS_NETWORKNETBEUI_WIRELESS = 10560;
      public static final int KMWS_NETWORKNETBEUI_AVAILABLENETWORK = 10561;
      /**
       * SNMP wireless and available-network are 10570 and 10571, with attributes 1059146 and
       * 1059147.
       */
      public static final int KMWS_SNMP_ENABLED_WIRELESS = 10570;
      public static final int KMWS_SNMP_AVAILABLENETWORK = 10571;
      /**
       * The FTP pair are 10580 and 10581, with attributes 1059156 and 1059157.
       */
      public static final int KMWS_FTP_PORT_WIRELESS = 10580;
      public static final int KMWS_FTP_SERVER_AVAILABLENETWORK = 10581;
      /**
       * WSD print and scan are 10590 and 10591, with the available-network pair at 10592 and
       * 10593. The attributes are 1059166 to 1059169.
       */
      public static final int KMWS_WSD_PRINT_ENABLED_WIRELESS = 10590;
      public static final int KMWS_WSD_SCAN_ENABLED_WIRELESS = 10591;
      public static final int KMWS_WSD_PRINT_AVAILABLENETWORK = 10592;
      public static final int KMWS_WSD_SCAN_AVAILABLENETWORK = 10593;


      /**
       * The wireless IEEE entries are 10600 to 10607. The attribute here is 1059176, and the
       * authentication type parameter is 2107753.
       */
      public static final int KMWS_IEEE_ENABLED_WIRELESS = 10600;
      public static final int KMWS_IEEE_AUTH_TYPE_WIRELESS = 10601;
      public static final int KMWS_IEEE_USERNAME_WIRELESS = 10602;
      public static final int KMWS_IEEE_PASSWORD_WIRELESS = 10603;
      public static final int KMWS_IEEE_COMMON_NAME_WIRELESS = 10604;
      public static final int KMWS_IEEE_MATCH_RULE_WIRELESS = 10605;
      public static final int KMWS_IEEE_CERTIFICATE_VALIDATION_WIRELESS = 10606;
      public static final int KMWS_IEEE_INNER_PROTOCOL_WIRELESS = 10607;

      /**
       * The enhanced WSD wireless entries are 10610 to 10613, with attributes 1059186 to 1059189.
       */
      public static final int KMWS_ENHANCED_WSD_WIRELESS = 10610;
      public static final int KMWS_ENHANCED_WSD_OVER_SSL_WIRELESS = 10611;
      public static final int KMWS_ENHANCED_WSD_AVAILABLENETWORK = 10612;
      public static final int KMWS_ENHANCED_WSD_OVER_SSL_AVAILABLENETWORK = 10613;

      /**
       * HTTP wireless entries are 10620 to 10623, with attributes 1059196 to 1059199.
       */
      public static final int KMWS_HTTP_ENABLED_WIRELESS = 10620;
      public static final int KMWS_HTTPS_ENABLED_WIRELESS = 10621;
      public static final int KMWS_HTTP_AVAILABLENETWORK = 10622;
      public static final int KMWS_HTTPS_AVAILABLENETWORK = 10623;
      /**
       * The attribute is 1048576 + 10630 = 1059206, and the parameter is 2107782.
       */
      public static final int KMWS_DSM_WIRELESS = 10630;
      /**
       * The RAW and LPD wireless entries are 10640 to 10643, with attributes 1059216 to 1059219.
       */
      public static final int KMWS_RAW_ENABLED_WIRELESS = 10640;
      public static final int KMWS_LDP_ENABLED_WIRELESS = 10641;
      public static final int KMWS_RAW_ENABLED_AVAILABLENETWORK = 10642;
      public static final int KMWS_LDP_ENABLED_AVAILABLENETWORK = 10643;

      /**
       * The attribute is 1048576 + 10644 = 1059220.
       */
      public static final int KMWS_VNC_RFB_OVER_SSL_AVAILABLE_NETWORK = 10644;

      /**
       * The VNC entries sit in the 60000 band. The attribute is XML_KMWS_VNC_RFB_ATTRIB 1108583
       * (1048576 + 60007), and port and network follow at 1108584 and 1108585.
       */
      public static final int KMWS_VNC_RFB = 60007;
      public static final int KMWS_VNC_RFB_PORT_NUMBER = 60008;
      public static final int KMWS_VNC_RFB_AVAILABLE_NETWORK = 60009;
      /**
       * The attribute is XML_KMWS_ENHANCED_VNC_RFB_OVER_SSL_ATTRIB 0x10EA6A, whose low part 0xEA6A
       * is 60010.
       */
      public static final int KMWS_ENHANCED_VNC_RFB_OVER_SSL = 60010;
      public static final int KMWS_ENHANCED_VNC_RFB_OVER_SSL_PORT_NUMBER = 60011;
      public static final int KMWS_ENHANCED_VNC_RFB_OVER_SSL_AVAILABLE_NETWORK = 60012;
      /**
       * The attribute 0x10EA87 and the parameter 2157191 both carry 60039 in their low part.
       */
      public static final int KMWS_VNC_COMPATIBLE_SOFTWARE = 60039;

      /**
       * A second set of wireless DNS names, written without underscores, takes 60064 to 60072.
       * These are distinct values from KMWS_IPV4_DNS_SERVER_MODE_WIRELESS 10515 and its
       * neighbours, so the spelling decides which id is used. The attribute here is 0x10EAA0, and
       * the parameter is 2157216.
       */
      public static final int KMWS_IPV4DNSSERVERMODEWIRELESS = 60064;
      public static final int KMWS_IPV4DNSSERVERPRIMARYWIRELESS = 60065;
      public static final int KMWS_IPV4DNSSERVERSECONDARYWIRELESS = 60066;
      public static final int KMWS_IPV4DNSSEARCHMODEWIRELESS = 60067;
      public static final int KMWS_IPV4DNSSEARCHPRIMARYWIRELESS = 60068;
      public static final int KMWS_IPV4DNSSEARCHSECONDARYWIRELESS = 60069;
      public static final int KMWS_IPV4WINSSERVERMODEWIRELESS = 60070;
      public static final int KMWS_IPV4WINSSERVERPRIMARYWIRELESS = 60071;
      public static final int KMWS_IPV4WINSSERVERSECONDARYWIRELESS = 60072;

      /**
       * The IPv6 set takes 60073 to 60078. The attribute is 0x10EAA9, and the parameter is 2097152
       * + 60073 = 2157225.
       */
      public static final int KMWS_IPV6DNSSERVERMODEWIRELESS = 60073;
      public static final int KMWS_IPV6DNSSERVERPRIMARYWIRELESS = 60074;
      public static final int KMWS_IPV6DNSSERVERSECONDARYWIRELESS = 60075;
      public static final int KMWS_IPV6DNSSEARCHMODEWIRELESS = 60076;
      public static final int KMWS_IPV6DNSSEARCHPRIMARYWIRELESS = 60077;
      public static final int KMWS_IPV6DNSSEARCHSUFFIXSECONDARYWIRELESS = 60078;

      /**
       * The attribute is KMWS_IPV4FILTER_ALWAYSALLOWICMP_ATTRIB 0x10EAD2, which is 0x100000 +
       * 60114.
       */
      public static final int KMWS_IPV4FILTER_ALWAYSALLOWICMP = 60114;
      public static final int KMWS_IPV4FILTERTYPE = 60115;
      public static final int KMWS_IPV4FILTER_AVAILABLE_NETWORK = 60116;

      public static final int KMWS_IPV6FILTER_ALWAYSALLOWICMP = 60117;
      public static final int KMWS_IPV6FILTERTYPE = 60118;
      public static final int KMWS_IPV6FILTER_AVAILABLE_NETWORK = 60119;

      /**
       * The attribute is 0x10EA71, which is 0x100000 + 60017.
       */
      public static final int KMWS_REMOTE_SERVICES = 60017;
      public static final int KMWS_CONNECTION_MODE = 60018;
      public static final int KMWS_CONNECTION_MODE_EXPIRATION_SETTING = 60019;
      public static final int KMWS_CONNECTION_MODE_EXPIRATION_TIME = 60020;
      public static final int KMWS_REMOTE_USERNAME = 60021;
      public static final int KMWS_REMOTE_LOGIN_USERNAME = 60022;
      public static final int KMWS_REMOTE_PASSWORD = 60023;
      /**
       * Declared among the 60017 to 60031 entries but valued 60183. Its attribute 0x10EB17 also
       * follows 60183.
       */
      public static final int KMWS_REMOTE_SERVICES_FOR_DEV_REG = 60183;
      public static final int KMWS_DEVICE_REGISTRATION_MODE = 60024;
      public static final int KMWS_DEVICE_REGISTRATION_URL = 60025;
      public static final int KMWS_DEVICE_REGISTRATION_PROXY_USERNAME = 60026;
      public static final int KMWS_DEVICE_REGISTRATION_PROXY_PASSWORD = 60027;
      public static final int KMWS_DEVICE_REGISTRATION_ACCESS_CODE = 60028;
      public static final int KMWS_DEVICE_REGISTRATION_USERNAME = 60029;
      public static final int KMWS_DEVICE_REGISTRATION_PASSWORD = 60030;
      public static final int KMWS_DEVICE_REGISTRATION_DESCRIPTION = 60031;

      /**
       * The attribute is 0x10EA81 (60033 in the low part), and the parameter is KMWS_REST_PARAM
       * 2157185 (2097152 + 60033).
       */
      public static final int KMWS_REST = 60033;
      public static final int KMWS_REST_PORT_NUMBER = 60034;
      public static final int KMWS_REST_AVAILABLE_NETWORK = 60035;
      public static final int KMWS_REST_OVER_SSL= 60036;
      public static final int KMWS_REST_OVER_SSL_PORT_NUMBER = 60037;
      public static final int KMWS_REST_OVER_SSL_AVAILABLE_NETWORK = 60038;

      /**
       * The attribute is 1048576 + 10650 = 1059226, and the parameter is 2107802.
       */
      public static final int KMWS_IPV4_FILTERS_WIRELESS = 10650;
      public static final int KMWS_IPV6_FILTERS_WIRELESS = 10660;

      /**
       * ThinPrint network entries are 10670 and 10671, with attributes 1059246 and 1059247.
       */
      public static final int KMWS_THINPRINT_AVAILABLENETWORK = 10670;
      public static final int KMWS_THINPRINT_OVER_SSL_AVAILABLENETWORK = 10671;

      /**
       * The attribute is 1048576 + 10680 = 1059256.
       */
      public static final int KMWS_BONJOUR_AVAILABLENETWORK = 10680;

      /**
       * Its attribute is XML_IS_KMWS_MODE 1059575 (1048576 + 10999), which has no _ATTRIB suffix.
       */
      public static final int IS_KMWS_MODE = 10999;

      /**
       * Firmware-version entries run 11000 to 11008. The parameter here is 2097152 + 11000 =
       * 2108152.
       */
      public static final int KMWS_FW_VER_FOR_NETWORK_SETTINGS = 11000;
      public static final int KMWS_FW_VER_FOR_USER_LIST = 11001;
      public static final int KMWS_FW_VER_FOR_ADDRESS_BOOK = 11002;
      public static final int KMWS_FW_VER_FOR_COUNTERS = 11003;
      public static final int KMWS_FW_VER_FOR_JOB_LOGS = 11004;
      public static final int KMWS_FW_VER_FOR_JOB_STATUS = 11005;
      public static final int KMWS_FW_VER_FOR_ACCOUNTING = 11006;
      public static final int KMWS_FW_VER_FOR_RESTART_DEVICE = 11007;
      /**
       * Carries an XML_ prefix yet holds the plain base value 11008. Its tagged partner is
       * XML_KMWS_FW_VER_FOR_HYPAS_DEPLOYMENT_PARAM 2108160.
       */
      public static final int XML_KMWS_FW_VER_FOR_HYPAS_DEPLOYMENT = 11008;
      /**
       * The attribute is 1048576 + 11100 = 1059676, and the parameter is 2108252.
       */
      public static final int KMWS_IS_SUPPORT_GET_USER_INFORMATION = 11100;
      /**
       * The parameter is 2097152 + 11102 = 2108254.
       */
      public static final int KMWS_SHUTDOWN_DEVICE = 11102;


      /**
       * The 20000 band starts here. The attribute is 1068576, and the parameter is 2117152.
       */
      public static final int KMWS_DESTINATION_INFORMATION= 20000;
      public static final int KMWS_FAXACTIVITY_LOG_ACCESS_PRIVILEGE = 20001;
      public static final int KMWS_ATTACHPAGE_NW_FAX = 20002;

      /**
       * The attribute is 1048576 + 20100 = 1068676, and the parameter is 2117252.
       */
      public static final int KMWS_HIGH_COMPRESSION_PDF_MODE = 20100;
      public static final int KMWS_OCR_TEXT_RECOGNITION = 20101;
      public static final int KMWS_OCR_LANGUAGE = 20102;
      public static final int KMWS_OCR_TEXT_RECOGNITION_MODE = 20103;
      public static final int KMWS_AUTO_IMAGE_ROTATION_OCR= 20104;
      public static final int KMWS_AUTO_IMAGE_ROTATION_COPY= 20105;
      public static final int KMWS_CONTINUOUS_SCAN_COPY_SEND_STORE= 20106;
      public static final int KMWS_CONTINUOUS_SCAN_FAX= 20107;
      public static final int KMWS_SKIP_BLANK_ORIGINAL= 20108;
      public static final int KMWS_CAPABILITY_SEARCHABLE_PDF_ON_OFF = 20109;
      public static final int KMWS_CAPABILITY_AUTO_ADJUST_ROTATION_ON_OFF = 20110;
      public static final int KMWS_CAPABILITY_OCR_LANGUAGE_DISPLAY_LANGUAGES = 20111;

      /**
       * The attribute is 1048576 + 20112 = 1068688, and the parameter is 2117264.
       */
      public static final int KMWS_SKIP_BLANK_ORIGINAL_COPY= 20112;
      public static final int KMWS_SKIP_BLANK_ORIGINAL_SEND_STORE= 20113;
      public static final int KMWS_FILE_SEPARATION_EACH_SPECIFIED_PAGE= 20114;
      public static final int KMWS_CONTINUOUS_SCAN_COPY= 20115;
      public static final int KMWS_CONTINUOUS_SCAN_SEND_STORE= 20116;
      public static final int KMWS_ORIGINAL_ORIENTATION_COPY= 20117;
      public static final int KMWS_ORIGINAL_ORIENTATION_SEND_STORE= 20118;
      /**
       * The attribute is XML_KMWS_OCR_OUTPUT_FORMAT 1068695 (1048576 + 20119), which has no
       * _ATTRIB suffix. The parameter is 2117271.
       */
      public static final int KMWS_OCR_OUTPUT_FORMAT= 20119;

      /**
       * Lies in the 60000 band. The attribute is 0x10EB14 (60180), and the parameter is 2157332.
       */
      public static final int KMWS_ERASE_SHADOWED_AREAS_COPY = 60180;
      public static final int KMWS_ERASE_SHADOWED_AREAS_SEND = 60181;
      public static final int KMWS_ERASE_SHADOWED_AREAS_STORE = 60182;



      /**
       * The attribute is 1048576 + 20200 = 1068776, and the parameter is 2117352.
       */
      public static final int  KMWS_AUTO_SWITCH = 20200;
      public static final int  KMWS_PAPER_SELECTION = 20201;
      /**
       * The attribute is 1048576 + 20202 = 1068778.
       */
      public static final int  KMWS_TRAY_GROUP_MODE = 20202;
      public static final int  KMWS_AUTO_CASSETTE_CHANGE = 20203;
  /** ファクスのデフォルト操作画面 */
  public static final int KMWS_DEFAULTINPUTFORFAX              = 60126;

  /**
   * <p>
   * 定義済みのものに加え、ユーザーが任意でサイズ入力できる用紙サイズ設定</p>
   * <p>
   * EntryX 長さ(X軸)</p>
   */
  public static final int KMWS_INPUT_SIZE_ENRY_X              = 6782;
  /**
   * <p>
   * 定義済みのものに加え、ユーザーが任意でサイズ入力できる用紙サイズ設定</p>
   * <p>
   * EntryY 長さ(Y軸)</p>
   */
  public static final int KMWS_INPUT_SIZE_ENRY_Y              = 6783;

  /** スキャン設定以外で、原稿サイズ入力を行う機能で用いられる原稿サイズ測定単位 */
  public static final int KMWS_UNITOFMEASUREMENT              = 60184;
  /** スキャン設定以外で、原稿サイズ入力を行う機能で用いられる原稿サイズX軸最小値 */
  public static final int KMWS_SIZEENTRYXRANGE_MIN            = 60185;
  /** スキャン設定以外で、原稿サイズ入力を行う機能で用いられる原稿サイズY軸最小値 */
  public static final int KMWS_SIZEENTRYYRANGE_MIN            = 60186;
  /** スキャン設定以外で、原稿サイズ入力を行う機能で用いられる原稿サイズX軸最大値 */
  public static final int KMWS_SIZEENTRYXRANGE_MAX            = 60188;
  /** スキャン設定以外で、原稿サイズ入力を行う機能で用いられる原稿サイズY軸最大値 */
  public static final int KMWS_SIZEENTRYYRANGE_MAX            = 60189;

  /** ジョブ毎の部単位オフセット */
  public static final int KMWS_OFFSET_DOCUMENTS_PER_JOB = 20300;
  /** 排紙設定のフィニッシャー接続有無 */
  public static final int KMWS_IS_FINISHER_ATTACHED = 20301;
  /** 設定可情報の「ジョブ終了判定」 */
  public static final int KMWS_JOB_FINISH_DETECTION = 20302;
  /** 影部分の消去(Erase shadowed areas)のON/OFF */
  public static final int KMWS_ERASE_SHADOWED_AREAS = 60053;
  /** IDカードコピーのコピーレイアウト設定値 */
  public static final int KMWS_LAYOUT_FOR_ID_CARD_COPY = 60054;

  /** ベーツスタンプ挿入可否（保存ジョブ） */
  public static final int KMWS_STOREJOBBATESSTAMP = 60174;
  /** ベーツスタンプ挿入可否（送信ジョブ） */
  public static final int KMWS_SENDJOBBATESSTAMP = 60175;
  /** テキストスタンプ挿入可否（保存ジョブ） */
  public static final int KMWS_STOREJOBTEXTSTAMP = 60176;
  /** テキストスタンプ挿入可否（送信ジョブ） */
  public static final int KMWS_SENDJOBTEXTSTAMP = 60177;

  /** 曜日 */
  public static final int KMWS_WEEKLYTIMER_DAY_OF_THE_WEEK = 30000;
  /** 電源起動時刻の使用有無 */
  public static final int KMWS_WEEKLYTIMER_ON_TIMER = 30001;
  /** 電源起動時刻の設定値 */
  public static final int KMWS_WEEKLYTIMER_ON_TIMER_TIME = 30002;
  /** 電源終了時刻の使用有無 */
  public static final int KMWS_WEEKLYTIMER_OFF_TIMER = 30003;
  /** 電源終了時刻の設定値 */
  public static final int KMWS_WEEKLYTIMER_OFF_TIMER_TIME = 30004;

  /** 再試行ON/OFF */
  public static final int KMWS_WEEKLYTIMER_CONTINUE_TO_RETRY = 30005;
  /** 再試行上限回数 */
  public static final int KMWS_WEEKLYTIMER_RETRY_TIMES = 30006;
  /** 再試行間隔時間 */
  public static final int KMWS_WEEKLYTIMER_RETRY_INTERVAL = 30007;
  /** 週間タイマ */
  public static final int KMWS_WEEKLYTIMER = 30008;

  /** 再試行間隔のステップ */
  public static final int KMWS_WEEKLYTIMER_RETRY_INTERVAL_STEP = 30009;

  /** パスワードポリシー */
  public static final int KMWS_PASSWORD_POLICY = 30100;
  /** パスワードポリシー・有効期間 */
  public static final int KMWS_PASSWORD_POLICY_VALIDITY_PERIOD = 30101;
  /** パスワードポリシー・文字数 */
  public static final int KMWS_PASSWORD_POLICY_PASSWORD_LENGTH = 30102;
  /** パスワードポリシー・文字列の組み合わせ 3文字以上連続する同じ文字を拒否 */
  public static final int KMWS_PASSWORD_POLICY_COMPLEXITY_REJECT_CONTINUOUS_STRING_OF_3_CHARACTERS_OR_MORE = 30103;
  /** パスワードポリシー・文字列の組み合わせ 大文字を使用 */
  public static final int KMWS_PASSWORD_POLICY_COMPLEXITY_USE_UPPER_CASE = 30104;
  /** パスワードポリシー・文字列の組み合わせ 小文字を使用   */
  public static final int KMWS_PASSWORD_POLICY_COMPLEXITY_USE_LOWER_CASE = 30105;
  /** パスワードポリシー・文字列の組み合わせ 数字を使用 */
  public static final int KMWS_PASSWORD_POLICY_COMPLEXITY_USE_NUMERIC = 30106;
  /** パスワードポリシー・文字列の組み合わせ 記号を使用 */
  public static final int KMWS_PASSWORD_POLICY_COMPLEXITY_USE_SYMBORIC = 30107;

  /** アクセスロック */
  public static final int KMWS_ACCESS_LOCK = 30200;
  /** アクセスロック・Lockするまでの回数 */
  public static final int KMWS_ACCESS_LOCK_TIMES = 30201;
  /** アクセスロック・Lock時間 */
  public static final int KMWS_ACCESS_LOCK_LOCKTIME = 30202;
  /** アクセスロック・Lock対象 */
  public static final int KMWS_ACCESS_LOCK_LOCK_TARGET = 30203;

  /** 機能名 */
  public static final int KMWS_PANEL_CUSTOMIZE_FUNCTION_NAME = 30300;
  /** 表示設定 */
  public static final int KMWS_PANEL_CUSTOMIZE_DISPLAY_SETTING = 30301;
  /** 順番 */
  public static final int KMWS_PANEL_CUSTOMIZE_ORDER = 30302;
  /** ユーティリティ領域のボタンの表示/非表示設定 */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_STATUS = 30303;
  /** ユーティリティ領域 Helpボタン  */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_HELP = 30304;
  /** ユーティリティ領域 言語ボタン */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_LANGUAGE = 30305;
  /** ユーティリティ領域 ユニバーサルモードボタン */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_UNIVERSAL_MODE = 30306;
  /** ユーティリティ領域 プログラムボタン */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_PROGRAM = 30307;
  /** ユーティリティ領域 電子付箋ボタン */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_DIGITAL_NOTE = 30308;
  /** ユーティリティ領域 システムメニューボタン */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_SYSTEM_MENU = 30309;
  /** ユーティリティ領域 装置情報ボタン */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_DEVICE_INFORMATION = 30310;
  /** 背景 */
  public static final int KMWS_PANEL_CUSTOMIZE_BACKGROUND = 30311;
  /** コピーファンクションボタン */
  public static final int KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_COPY = 30312;
  /** 文書送信ファンクションボタン */
  public static final int KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_SEND = 30313;
  /** ファクスファンクションボタン */
  public static final int KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_FAX = 30314;
  /** ユーティリティ領域 お気に入りボタン */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_FAVORITES = 30316;
  /** ユーティリティ領域 用紙登録／給紙設定 */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_PAPER_SETTING = 30317;
  /** ユーティリティ領域 Wi-Fi Direct接続ボタン */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_WIFI_DIRECT = 30318;
  /** ファンクションキーカスタマイズ Key 1 */
  public static final int KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_1 = 30319;
  /** ファンクションキーカスタマイズ Key 2 */
  public static final int KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_2 = 30320;
  /** ファンクションキーカスタマイズ Key 3 */
  public static final int KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_3 = 30321;
  /** パネル設定：ファンクションキーカスタマイズ・利用可能キー */
  public static final int KMWS_AVAILABLE_FUNCTION_KEYS = 30322;
  /** パネル設定：ユーティリティ領域・Fax Send キー */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_FAX_SEND = 30323;
  /** パネル設定：ユーティリティ領域・Fax Receive キー */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_FAX_RECEIVE = 30324;
  /** 左下ボタン設定 */
  public static final int KMWS_HOME_SCREEN_LOWER_LEFT_BUTTON = 30326;
  /** ユーティリティ領域 タスクバーボタン1 */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_1 = 30327;
  /** ユーティリティ領域 タスクバーボタン2 */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_2 = 30328;
  /** ユーティリティ領域 タスクバーボタン3 */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_3 = 30329;
  /** ユーティリティ領域 タスクバーボタン4 */
  public static final int KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_4 = 30330;
  /** 操作パネルのネットワーク設定 */
  public static final int KMWS_CUSTOMIZE_OPERATION_PANEL_NETWORK_SETTINGS = 60187;

  /** ジョブ情報表示設定・ジョブ名表示設定 */
  public static final int KMWS_JOB_DISPLAY_JOB_NAME = 30400;
  /** ジョブ情報表示設定・ユーザー名表示設定 */
  public static final int KMWS_JOB_DISPLAY_USER_NAME = 30401;
  /** ジョブ状況表示設定・印刷ジョブ表示設定第1項目 */
  public static final int KMWS_JOB_DISPLAY_JOB_STATUS_PRINTING_JOBS_ITEM_1 = 30402;
  /** ジョブ状況表示設定・印刷ジョブ表示設定第2項目 */
  public static final int KMWS_JOB_DISPLAY_JOB_STATUS_PRINTING_JOBS_ITEM_2 = 30403;
  /** ジョブ状況表示設定・送信ジョブ表示設定第1項目  */
  public static final int KMWS_JOB_DISPLAY_JOB_STATUS_SENDING_JOBS_ITEM_1 = 30404;
  /** ジョブ状況表示設定・送信ジョブ表示設定第2項目 */
  public static final int KMWS_JOB_DISPLAY_JOB_STATUS_SENDING_JOBS_ITEM_2 = 30405;
  /** ジョブ状況表示設定・保存ジョブ表示設定第1項目 */
  public static final int KMWS_JOB_DISPLAY_JOB_STATUS_STORING_JOBS_ITEM_1 = 30406;
  /** ジョブ状況表示設定・保存ジョブ表示設定第2項目 */
  public static final int KMWS_JOB_DISPLAY_JOB_STATUS_STORING_JOBS_ITEM_2 = 30407;
  /** ジョブ詳細状態表示設定・権限レベルの使用有無 */
  public static final int KMWS_JOB_DISPLAY_JOB_DETAILED_STATUS_ACCESS_LEVEL = 30408;
  /* ******************************************
   * 5164:システム設定 - ジョブのログ表示
   * ******************************************</br>
   * <p>
    * 概要：ONに設定した場合、全ジョブ状況でのジョブログ表示が可能<br>
    * 　　　全タブ<br>
    *
    * <p>
    * ON,OFF</br>
    * 規定値：OFF</br>
    * 使用形態：R/W</br>
   */
  public static final int KMWS_JOB_DISPLAY_DISPLAY_JOBS_LOG = 5164;

  /** ジョブログ履歴・レポート送信先・E-mailアドレス */
  public static final int KMWS_AUDIT_LOG_JOB_LOG_HISTORY_RECIPIENT_E_MAIL_ADDRESS = 30500;
  /** ジョブログ履歴・レポート送信先・件名 */
  public static final int KMWS_AUDIT_LOG_JOB_LOG_HISTORY_SUBJECT = 30501;
  /** ジョブログ履歴・レポート自動送信 */
  public static final int KMWS_AUDIT_LOG_JOB_LOG_HISTORY_AUTO_SENDING = 30502;
  /** ジョブログ履歴・ログの種類・データの種類ジョブ */
  public static final int KMWS_AUDIT_LOG_JOB_LOG_HISTORY_JOBS = 30503;
  /** ジョブログ履歴・ログの種類・データの種類コンテンツ */
  public static final int KMWS_AUDIT_LOG_JOB_LOG_HISTORY_CONTENTS = 30504;
  /** アクセスログ・ アクセスログ */
  public static final int KMWS_AUDIT_LOG_ACCESS_LOG = 30505;
  /** アクセスログ・ レポート送信先・E-mailアドレス */
  public static final int KMWS_AUDIT_LOG_ACCESS_LOG_RECIPIENT_E_MAIL_ADDRESS = 30506;
  /** アクセスログ・ レポート送信先・件名 */
  public static final int KMWS_AUDIT_LOG_ACCESS_LOG_SUBJECT = 30507;
  /** アクセスログ・ レポート自動送信 */
  public static final int KMWS_AUDIT_LOG_ACCESS_LOG_AUTO_SENDING = 30508;
  /** アクセスログ・ ログの種類 */
  public static final int KMWS_AUDIT_LOG_ACCESS_LOG_LOGS = 30509;
  /** デバイス操作ログ－属性 機器操作ログ */
  public static final int KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG = 30510;
  /** デバイス操作ログ－レポート送信先・E-mailアドレス */
  public static final int KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_RECIPIENT_E_MAIL_ADDRESS = 30511;
  /** デバイス操作ログ－レポート件名 */
  public static final int KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_SUBJECT = 30512;
  /** デバイス操作ログ－自動送信 */
  public static final int KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_AUTO_SENDING = 30513;
  /** デバイス操作ログ－ログ詳細 */
  public static final int KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_LOGS = 30514;
  /** セキュリティ通信ログ－セキュリティ通信ログ */
  public static final int KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG = 30515;
  /** セキュリティ通信ログ－レポート送信先・E-mailアドレス */
  public static final int KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_RECIPIENT_E_MAIL_ADDRESS = 30516;
  /** セキュリティ通信ログ－レポート送信先・件名 */
  public static final int KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_SUBJECT = 30517;
  /** セキュリティ通信ログ－自動送信 */
  public static final int KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_AUTO_SENDING = 30518;
  /** セキュリティ通信ログ－ログの種類 */
  public static final int KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_LOGS = 30519;

  /** 電子付箋 */
  public static final int KMWS_DIGITAL_NOTE = 30600;
  /** 電子付箋タイトル */
  public static final int KMWS_DIGITAL_NOTE_TITLE = 30601;
  /** 電子付箋の表示順 */
  public static final int KMWS_DIGITAL_NOTE_DISPLAY_ORDER = 30602;
  /** 電子付箋の表示設定 */
  public static final int KMWS_DIGITAL_NOTE_DISPLAY_SETTING = 30603;
  /** 電子付箋の対象画面 */
  public static final int KMWS_DIGITAL_NOTE_TARGET_SCREEN = 30604;
  /** 電子付箋の種類 */
  public static final int KMWS_DIGITAL_NOTE_TYPE = 30605;
  /** 電子付箋のお知らせボード表示 */
  public static final int KMWS_DIGITAL_NOTE_DISPLAY_ON_INFORMATION_BORAD = 30606;
  /** 電子付箋の本文 */
  public static final int KMWS_DIGITAL_NOTE_BODY = 30607;
  /** 電子付箋の更新日時 */
  public static final int KMWS_DIGITAL_NOTE_DATE_MODIFIED = 30608;

  /**
   * 宛先の直接入力 カテゴリ範囲：送信共通設定<br>
   * 値：TRUE,FALSE<br>
   * 設定値　0:ＯＦＦ / 1:　ＯＮ
   */
  public static final int KMWS_SEND_DIRECT_DESTINATION_ENTRY = 30700;
  /** 送信宛先の呼び出し */
  public static final int KMWS_SEND_DESTINATION_RECALL = 30701;
  /** 送信宛先の履歴 */
  public static final int KMWS_SEND_DESTINATION_HISTORY = 60124;

  /** 既定のアドレス帳種別 */
  public static final int KMWS_DEFAULT_OPERATION_DEFAULT_ADDRESS_BOOK_TYPE = 30800;
  /** Fieryの使用可否 */
  public static final int KMWS_DEFAULT_OPERATION_IS_FIERY_AVAILABLE = 30801;

  /**
   * 同報送信の禁止 カテゴリ範囲：送信共通設定<br>
   * 値：TRUE,FALSE<br>
   * CT詳細：<br>
   * 　　　同報送信できないようにする。<br>
   * 設定値　0:ＯＦＦ / 1:　ＯＮ
   * */
  public static final int KMWS_SEND_PROHIBITING_BROADCAST = 30802;

  /**
   * Sleepレベルの復帰モード
   * カテゴリ範囲：通機操作設定属性<br>
   * 使用形態：R/W*/
  public static final int KMWS_SLEEP_LEVEL_RECOVERY_MODE = 30900;

  /**
   * Sleepレベルの機能有無
   * カテゴリ範囲：通機操作設定属性
   * 使用形態：R/O*/
  public static final int KMWS_SLEEP_LEVEL_CAPABILITY = 30901;

  /** Sleepレベルのパラメーター */
  public static final int KMWS_SLEEP_LEVEL_PARAMETERS = 30902;
  /** 自動倍率優先設定 */
  public static final int KMWS_COMMON_AUTO_SCALE_PRIORITY = 31000;
  /** 予約優先 */
  public static final int KMWS_COMMON_RESERVE_NEXT_PRIORITY = 31001;
  /** DPエラーモード */
  public static final int KMWS_COMMON_DP_ERROR_MODE = 31002;
  /** リモートプリント */
  public static final int KMWS_COMMON_REMOTE_PRINTING = 31003;
  /** プリセット上限登録数 */
  public static final int KMWS_COMMON_PRESET_LIMIT = 31004;
  /** キーボード設定のレイアウト */
  public static final int KMWS_COMMON_KEYBOARD_LAYOUT = 31005;
  /** ジョブ保存期間設定-ジョブ保存の削除 */
  public static final int KMWS_COMMON_DELETION_OF_JOB_RETENTION = 31006;
  /** 高地高度調整 */
  public static final int KMWS_COMMON_ALTITUDE_ADJUSTMENT = 31007;

  /**
  原稿台ガラスの規定原稿サイズ
  カテゴリ範囲:スキャン設定
  使用形態：R/W
*/
  public static final int KMWS_COMMON_DEFAULT_ORIGINAL_SIZE_PLATEN = 31008;

  /**
  原稿台ガラスの規定原稿サイズの用紙サイズ
  使用形態：R/W
*/
  public static final int KMWS_COMMON_DEFAULT_ORIGINAL_SIZE_PLATEN_PAPER_SIZE = 31009;

  /** RAMディスクモード機能有無 */
  public static final int KMWS_COMMON_RAM_DISK_MODE_CAPABILITY = 31010;
  /** RAMディスク利用最大容量  */
  public static final int KMWS_COMMON_RAM_DISK_SIZE_MAXIMUM_VALUE = 31011;

  /** 読み込み方向有無  */
  public static final int KMWS_ORIGINAL_ORIENTATION_CAPABILITY = 31012;
  /** 反射防止 */
  public static final int KMWS_COMMON_PREVENT_REFLECTION = 31013;
  /** DPの斜行補正 */
  public static final int KMWS_COMMON_DP_SKEW_CORRECTION = 31014;
  /** Bluetooth設定 */
  public static final int KMWS_COMMON_BLUETOOTH = 31015;
  /** コピーの初期表示 */
  public static final int KMWS_COMMON_DEFAULT_DISPLAY_COPY = 31016;
  /** HyPASの初期表示 */
  public static final int KMWS_COMMON_DEFAULT_DISPLAY_HYPAS = 31017;
  /** HyPASのテンキーレイアウト */
  public static final int KMWS_COMMON_TEN_KEY_LAYOUT_HYPAS = 31018;

  /**
  情報: DP自動原稿サイズ検知
  値 : 最大原稿サイズ、サイズ自動検知
  説明: ADFでスキャン時の原稿サイズ設定の基準となる項目。

*/
  public static final int KMWS_COMMON_DP_AUTO_DETECT_ORIGINAL_SIZE = 31019;
  /** 規定原稿サイズの用紙サイズ */
  public static final int KMWS_COMMON_DEFAULT_ORIGINAL_SIZE_PAPER_SIZE = 31021;
  /** 原稿読み取りサイズ自動検知設定 */
  public static final int KMWS_COMMON_MEASUREMENT_AUTO_DETECTION = 31022;
  /** 原稿自動サイズ検知 */
  public static final int KMWS_COMMON_AUTOMATIC_DETECTION_SIZE = 31023;
  /** NFCのON / OFF状態 */
  public static final int KMWS_COMMON_NFC = 31024;
  /** 原稿台ガラスの原稿設定における操作パネルに表示される原稿の種類 */
  public static final int KMWS_AVAILABLE_ORIGINAL_PAPER_SIZES = 31025;

  /**
   * <p>
   * Dev_BLACK_LINE_REDUCTION_SETTING 黒線軽減のON / OFF状態
   * </p>
   */
  public final static int DEV_BLACK_LINE_REDUCTION_SETTING = 31026;

  /** 自動消去機能設定 */
  public static final int DEV_AUTO_CLEAR_JOB_SETTING = 60059;

  /** FAXドライバからLocalPrintとしてFAXを送信するかの設定 */
  public static final int KMWS_DIRECTPRINTFROMCCRX              = 60125;

  /** スリープタイマーの範囲最小値 */
  public static final int KMWS_TIMER_SLEEP_TIMER_RANGE_MINIMUM_VALUE = 31100;
  /** スリープタイマーの範囲最大値 */
  public static final int KMWS_TIMER_SLEEP_TIMER_RANGE_MAXIMUM_VALUE = 31101;
  /** スリープタイマーの単位  */
  public static final int KMWS_TIMER_SLEEP_TIMER_UNIT = 31102;

  /** ローパワータイマーの範囲最小値 */
  public static final int KMWS_TIMER_LOW_POWER_TIMER_RANGE_MINIMUM_VALUE = 31103;
  /** ローパワータイマーの範囲最大値 */
  public static final int KMWS_TIMER_LOW_POWER_TIMER_RANGE_MAXIMUM_VALUE = 31104;
  /** ローパワータイマーの単位   */
  public static final int KMWS_TIMER_LOW_POWER_TIMER_UNIT = 31105;

  /** 日付形式     */
  public static final int KMWS_TIME_DATE_FORMAT = 31200;
  /** 時間帯     */
  public static final int KMWS_TIME_TIME_ZONE = 31201;
  /** Summer時間のON/OFF状態 */
  public static final int KMWS_TIME_SUMMER_TIME_DAYLIGHT_SAVING = 31203;

  /** タイムサーバーの設定 */
  public static final int KMWS_TIME_TIME_SERVER = 31204;

  /** E-mailアドレス */
  public static final int KMWS_REPORT_E_MAIL_ADDRESS = 31300;
  /** 件名 */
  public static final int KMWS_REPORT_E_MAIL_SUBJECT = 31301;
  /** イベントレポート項目 */
  public static final int KMWS_REPORT_E_MAIL_EVENT_REPORT_ITEMS = 31302;
  /** イベントレポート送信間隔 */
  public static final int KMWS_REPORT_E_MAIL_EVENT_REPORT_INTERVAL = 31303;
  /** スケジュールレポート項目 */
  public static final int KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_ITEMS = 31304;

  /** スケジュールレポート送信間隔 */
  public static final int KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL = 31305;
  /** 送信間隔 */
  public static final int KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_MONTH = 31306;
  /** 送信間隔 */
  public static final int KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_DAY_OF_MONTH = 31307;
  /** 送信間隔 */
  public static final int KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_DAY_OF_WEEK = 31308;
  /** 送信間隔 */
  public static final int KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_TIME = 31309;
  /** 送信間隔 */
  public static final int KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_EVERY_HOUR = 31310;

  /** 宛先リスト設定 */
  public static final int KMWS_EDIT_DESTINATION_ADDRESSBOOK = 31311;
  /** ワンタッチキーの編集 */
  public static final int KMWS_EDIT_DESTINATION_ONE_TOUCH_KEY = 31312;

  /** FileSettings.IfBlockFileSystems.Current.FileSettings.Separation.EachSpecifiedPage */
  public static final int KMWS_FILE_SETTINGS_FILE_SEPARATION_EACH_SPECIFIED_PAGE = 31400;

  /** IfBlock.Systems.Current.SystemConfig.IfBlock.NetworkInterfaces.Wired.ConnectionStatus */
  public static final int KMWS_IFBLOCKNETWORKINTERFACEWIRED          = 31410;

  /** IfBlock.Systems.Current.SystemConfig.IfBlock.NetworkInterfaces.Wireless.ConnectionStatus */
  public static final int KMWS_IFBLOCKNETWORKINTERFACEWIRELESS          = 31411;

  /**
   * 従来のHUMAN_SENSORと互換を取るため、HumanSensorの設定値を用意する。<br>
   * 下記の通り。<br>
   * M552iv以降:<br>
   *   ON:1<br>
   *   OFF:2<br>
   *   Lock:3<br>
   * それ以外:<br>
   *   ON:0<br>
   *   OFF:1<br>
   * ＦＷが判断して、M552ivで値を書き込む時、もしくは
   * M552ivからＦＷが値を読み込む時は、上記の値で管理する。
   * ＦＷがそれ以外の機種で用いる場合は、ON=0, OFF=1という前提でＦＷにて読み替えがあることを想定し、
   * kmnsはこれを意識しない。
   */
  public static final int KMWS_HUMAN_SENSOR = 60060;
  /**
   * The attribute is KMWS_HUMAN_SENSOR_LEVEL_ATTRIB 0x10EA9D (60061), and the parameter is 2157213
   * (2097152 + 60061).
   */
  public static final int KMWS_HUMAN_SENSOR_LEVEL = 60061;

  /**
   * FAXサーバーモードです。<br>
   * ON No:1, OFF No:2で出力されます。
   */
  public static final int KMWS_FAXSERVER_MODE = 31420;
  /**
   * FAXサーバーのアドレスフィルタリング設定の詳細設定 接頭辞
   */
  public static final int KMWS_FAXSERVER_ADDRESS_PREFIX = 31421;
  /**
   * FAXサーバーのアドレスフィルタリング設定の詳細設定 接尾辞
   */
  public static final int KMWS_FAXSERVER_ADDRESS_SUFFIX = 31422;
  /**
   * FAXサーバーのアドレスフィルタリング設定の詳細設定 ドメイン名
   */
  public static final int KMWS_FAXSERVER_ADDRESS_DOMAINNAME = 31423;

  /**
   * FAXサーバーのホスト名
   */
  public static final int KMWS_FAXSERVER_SETTINGS_HOSTNAME = 31424;
  /**
   * FAXサーバーのポート番号
   */
  public static final int KMWS_FAXSERVER_SETTINGS_PORT = 31425;

  /**
   * FAXサーバーの送信ファイル形式
   * ・FAXサーバーへの文書送信ファイル形式を選択できます。
   */
  public static final int KMWS_FAXSERVER_FILEFORMAT = 31426;

  /**
   * FAXサーバーのアドレス帳登録不可設定
   * ・FAXサーバーのファクス宛先をアドレス帳に登録できる／できないを選択できます。
   * ON No:1, OFF No:2で出力されます。
   */
  public static final int KMWS_FAXSERVER_ADDRESSBOOK_DEFAULTS = 31427;

  /**
  * 送信ジョブ結果通知の保存フォルダ
  * カテゴリ範囲：ステータス
  * 値 :Fax,StarterMyFolder
  使用形態：R/W
  */
  public static final int KMWS_SEND_RESULT_REPORT_EMAIL_FOLDER = 31500;

  /**
  * 送信前キャンセルログを通知する ／ しない
  * カテゴリ範囲：ステータス
  * 値 :　FALSE,TRUE
  使用形態：R/W
  */
  public static final int KMWS_SEND_RESULT_REPORT_CANCELED_BEFORE_SENDING = 31501;

  /**
  * 読み取りデータをE-mail に添付する ／ しない
  * カテゴリ範囲：ステータス
  * 値 :　FALSE,TRUE
  使用形態：R/W
  */
  public static final int KMWS_JOB_FINISH_REPORT_ATTACH_IMAGE = 31502;

  /**
  * 保守報告設定 機器ID
  * カテゴリ範囲：メンテナンス
  使用形態：R/W
*/
  public static final int KMWS_MAINTENANCE_REPORT_EQUIPMENT_ID = 31550;

  /**
  * 保守報告設定 送信先E-mailアドレス
  * 使用形態：R/W
*/
  public static final int KMWS_MAINTENANCE_REPORT_RECIPIENT_EMAIL_ADDRESS = 31551;

  /**
   * 保守報告設定 件名
   * 使用形態：R/W
 */
  public static final int KMWS_MAINTENANCE_REPORT_SUBJECT = 31552;

  /**
  * 保守報告設定 送信間隔
  * 使用形態：RW
  */
  public static final int KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL = 31553;

  /**
  * 保守報告設定 送信間隔（月）
  使用形態：RW
  */
  public static final int KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_MONTH = 31554;

  /**
  * 保守報告設定 送信間隔（日）
  使用形態：RW
  */
  public static final int KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_DAY_OF_MONTH = 31555;

  /**
  * 保守報告設定 送信間隔（曜日）
  使用形態：RW
  */
  public static final int KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_DAY_OF_WEEK = 31556;

  /**
  * 保守報告設定 送信間隔（時刻）
  使用形態：RW
  */
  public static final int KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_TIME = 31557;

  /**
  * 保守報告設定 送信間隔（毎時）
  使用形態：RW
  */
  public static final int KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_EVERY_HOUR = 31558;

  /** ［ユーザー認証-ユーザー情報取得-認証サーバー種別］ */
  public static final int KMWS_NETWORK_AUTHENTICATION_SERVER_TYPE = 40003;

  /** ［ユーザー認証-PINログイン］ */
  public static final int KMWS_PIN_LOGIN = 40004;

  /** リモートビューアの利用可否 */
  public static final int KMWS_REMOTE_PANEL = 60013;
  /** リモートビューアの許可 */
  public static final int KMWS_REMOTE_PANEL_AUTHORIZATION = 60014;
  /** リモートビューアの認証種別 */
  public static final int KMWS_REMOTE_PANEL_AUTHENTICATION_TYPE = 60015;
  /** リモートビューアの認証時パスワード認証 */
  public static final int KMWS_REMOTE_PANEL_PASSWORD_AUTHENTICATION = 60016;

  /** カテゴリ範囲：アプリケーション 値 mxml\IfBlock\Systems\Current\SystemConfig\IfBlock\Applications\**\FunctionName
   * 使用形態：R/W */
  public static final int KMWS_OPTION_FUNCTION_NAME = 50000;

  /**  HyPAS 組込みAPI */
  public static final int KMWS_HYPAS_EMB_API = 60000;

  /** HyPAS情報 */
  public static final int KMWS_HYPAS_INFORMATION                = 60055;

  /**
   * <p>
   * サブユニットのシリアル番号
   * </p>
   * <p>
   * 取得方法
   * DevMgmtService\KyoceraDevice\SystemConfig\HyPasFeatures\DeviceMgmtGW\SerialNumberSubunits
   * </p>
   */
  public static final int KMWS_SERIAL_NUMBER_SUBUNITS        = 60005;

  /** デバイスの登録状態
   * 使用：R/O */
  public static final int KMWS_DEVICE_REGISTRATION_STATUS      = 60032;

  /** 予約済みのサニタイズ実行時刻
   * 使用：R/O */
  public static final int KMWS_RESERVE_A_SANITIZATION_TIME      = 60040;

  /** サニタイズ実行後の機器使用可否
   * 値：TRUE, FALSE
   * 使用：R/O */
  public static final int KMWS_DEVICE_USE_AFTER_SANITIZATION = 60041;

  /** サニタイズ完了通知
   * 値：0：通知しない, 1：通知する
   * 使用：R/W */
  public static final int KMWS_EVENT_MAIL_NOTIFICATION = 60042;

  /** 機器の現在日付
   * 使用：R/O */
  public static final int KMWS_DEVICE_CURRENT_DATE = 60043;

  /** 原稿台ガラスでの常時連続読み込み
   * カテゴリ範囲：セキュリティ
   * 使用形態：R/W */
  public static final int KMWS_ALWAYS_CONTINUOUS_SCAN_WITH_PLATEN = 60044;

  /**
   * The sanitization time parts are 60046 to 60049. Their attributes are 0x10EA8E to 0x10EA91, and
   * the year parameter is KMWS_SANITIZATIONTIMEYEAR_PARAM 2157198.
   */
  public static final int KMWS_SANITIZATION_TIME_YEAR = 60046;
  /**
   * Second of the four time parts, 60047, with attribute 0x10EA8F.
   */
  public static final int KMWS_SANITIZATION_TIME_MONTH = 60047;
  /**
   * Third part, 60048, with attribute 0x10EA90.
   */
  public static final int KMWS_SANITIZATION_TIME_DAY = 60048;
  /**
   * Last part, 60049, with attribute 0x10EA91.
   */
  public static final int KMWS_SANITIZATION_TIME_HOUR = 60049;

  /** CTシステム->セキュリティ->証明書機能
   * CT詳細： SCEP CA サーバーアドレス
   * 使用形態：R/W */
  public static final int KMWS_SCEP_CA_SERVER_ADDRESS = 60079;

  /** CTシステム->セキュリティ->証明書機能
   * CT詳細： SCEP CAサーバー　チャレンジパスワード
   * 使用形態：R/W */
  public static final int KMWS_SCEP_CA_CHALLENGE_PASSWORD = 60080;

  /** CTシステム->セキュリティ->証明書機能
   * CT詳細： SCEP サーバー 証明書有効性確認
   * 使用形態：R/W */
  public static final int KMWS_SCEP_SERVER_CERTIFICATE_VERIFICATION = 60081;

  /** CT: System->Security->Device Certificate Verification
   * CT詳細：SCEP デバイス証明書の検証
   * 使用形態：R/W */
  public static final int KMWS_SCEP_DEVICE_CERTIFICATION_VERIFICATION = 60082;

  /** CTシステム->セキュリティ->証明書機能
   * CT詳細： SCEP 応答待ちタイムアウト(秒)
   * 使用形態：R/W */
  public static final int KMWS_SCEP_TIMEOUT = 60083;

  /** CTシステム->証明書機能->SCEP
   * CT詳細：SCEP証明書の有効期限切れ前の自動更新機能
   * 使用形態：R/W */
  public static final int KMWS_SCEP_AUTO_RENEWAL_MODE = 60084;

  /** CTシステム->証明書機能->SCEP
   * 値：日数
   * CT詳細：SCEP証明書の有効期限切れ前の自動更新機能 タイミング
   * 使用形態：R/W */
  public static final int KMWS_SCEP_AUTO_RENEWAL_PERIOD = 60085;

  /** CTシステム->証明書機能->SCEP
   * CT詳細：SCEP証明書の失効確認機能
   * 使用形態：R/W */
  public static final int KMWS_SCEP_REVOCATION_CHECK_MODE = 60086;

  /** CTシステム->証明書機能->SCEP
   * CT詳細：SCEP証明書の失効確認機能 タイミング
   * 使用形態：R/W */
  public static final int KMWS_SCEP_REVOCATION_CHECK_PERIOD = 60087;

  /** CTシステム->証明書機能->SCEP
   * CT詳細：SCEP証明書の失効確認機能 結果キャッシュ時間
   * 使用形態：R/W */
  public static final int KMWS_SCEP_REVOCATION_CACHE_TIME = 60088;

  /** CTシステム->証明書機能->SCEP
   * 値：0:nocheck 1:onlyleaf 2:entirechain
   * CT詳細：SCEP証明書検証レベル
   * 使用形態：R/W */
  public static final int KMWS_SCEP_CERTIFICATE_VERIFICATION_LEVEL = 60089;

  /** CTシステム->セキュリティ->OCSP
   * CT詳細：AIAの使用ポリシー
   * 使用形態：R/W */
  public static final int KMWS_POLICY_USE_AIA = 60090;

  /** CTシステム->セキュリティ->OCSP
   * CT詳細：対応しているOCSPURL数（変更不可）
   * 使用形態：R/O*/
  public static final int KMWS_AVAILABLE_OCSP_URL_NUMBER = 60091;

  /** CTシステム->セキュリティ->OCSP
   * 値：string
   * CT詳細：OCSPURL
   * 使用形態：R/W */
  public static final int KMWS_OCSP_SERVER_ADDRESS = 60092;

  /**
   * CTシステム->セキュリティ->OCSP
   * CT詳細：OCSP 応答待ちタイムアウト(秒)
   * 使用形態：R/W
   */
  public static final int KMWS_OCSP_TIMEOUT = 60093;

  /** This Feature indicate the RetryMax value for obtain update OCSP response after Check validity. <br>
   * Retry function will be performed when First acquisition failed due to communication problem.
   * 使用形態：R/W */
  public static final int KMWS_OCSP_RETRY_MAX = 60094;

  /** This item configure time cycle for Retry. Time is count in seconds
   * 使用形態：R/W */
  public static final int KMWS_OCSP_RETRY_PERIOD = 60095;

  /** OCSP Nonce拡張 有効/無効
   * 値：false:OFF, true:ON
   * 使用形態：R/W */
  public static final int KMWS_NONCE_EXTENSION = 60096;

  /** CRL配布ポイント(CDP)の使用ポリシー
   * 使用形態：R/W */
  public static final int KMWS_POLICY_USE_CDP = 60097;

  /** CTシステム->証明書機能->CRL
   * CT詳細：対応しているCRL URL数
   * 使用形態：R/O* */
  public static final int KMWS_AVAILABLE_CRL_URL_NUMBER = 60098;

  /** CTシステム->証明書機能->CRL
   * 値：string
   * CT詳細：CRLサーバーURL
   * 使用形態：R/W */
  public static final int KMWS_CRL_SERVER_ADDRESS = 60099;

  /** CTシステム->証明書機能->CRL
   * CT詳細：CRL 応答待ちタイムアウト
   * 使用形態：R/W */
  public static final int KMWS_CRL_TIMEOUT = 60100;

  /** CTシステム->証明書機能->CRL
   * CT詳細：CRLRetry時のMax試行回数
   * 使用形態：R/W */
  public static final int KMWS_CRL_RETRY_MAX = 60101;

  /** CTシステム->証明書機能->CRL
   * CT詳細：CRL Retry試行Period
   * 使用形態：R/W */
  public static final int KMWS_CRL_RETRY_PERIOD = 60102;

  /** CTシステム->証明書機能->CRL
   * 値：string
   * CT詳細：CRL LDAPサーバーユーザー名
   * 使用形態：R/W */
  public static final int KMWS_CRL_LDAP_USERNAME = 60103;

  /** CTシステム->証明書機能->CRL
   * 値：string
   * CT詳細：CRLLDAPサーバーパスワード
   * 使用形態：R/W */
  public static final int KMWS_CRL_LDAP_PASSWORD = 60104;

/**
 * Constant-only interface that extends MOProperty. Every field in an interface is implicitly
 * public static final, so the written modifiers change nothing. These are compile-time constants
 * that get inlined at each place they are used, so changing a value means rebuilding every class
 * that uses it.
 */
    // UI Parameter CSR
    static final int KMWS_CSR_COUNTRY_CODE = 0x0000EAC9;
	/**
	 * Written in hexadecimal: 0xEACA is 60106. The attribute KMWS_CSR_STATE_PROVINCE_ATTRIB is
	 * 0x10EACA, the same low part with bit 20 set.
	 */
	static final int KMWS_CSR_STATE_PROVINCE = 0x0000EACA;
	/**
	 * 0xEACB is 60107, and its attribute is 0x10EACB.
	 */
	static final int KMWS_CSR_LOCALITY_NAME	 = 0x0000EACB;
	/**
	 * 0xEACC is 60108, and its attribute is 0x10EACC.
	 */
	static final int KMWS_CSR_ORGANIZATION_NAME	= 0x0000EACC;
	/**
	 * Named without the CSR_ part but valued inside the CSR run. Its attribute is
	 * KMWS_CSR_ORGANIZATION_UNITNAME_ATTRIB 0x10EACD.
	 */
	static final int KMWS_ORGANIZATION_UNIT_NAME = 0x0000EACD;
	/**
	 * 0xEACE is 60110, and its attribute is 0x10EACE.
	 */
	static final int KMWS_CSR_COMMON_NAME = 0x0000EACE;
	/**
	 * 0xEACF is 60111, and its attribute is 0x10EACF.
	 */
	static final int KMWS_CSR_EMAIL_ADDRESS	= 0x0000EACF;
	/**
	 * 0xEAD0 is 60112. XML_CSR_KEYLENGTH_PARAM 2157264 is 2097152 + 60112.
	 */
	static final int KMWS_CSR_KEY_LENGTH = 0x0000EAD0;
    /**
     * 0xEAD1 is 60113. XML_CSR_SUBJECT_ALTERNATIVE_NAME_PARAM 2157265 is 2097152 + 60113.
     */
    static final int KMWS_CSR_SUBJECT_ALTERNATIVE_NAME	 = 0x0000EAD1;
    // UI Parameter ProxySettings
    static final int KMWS_SCEP_PROXY_ACCOUNT = 0x0000EADF;
    /**
     * 0xEAE0 is 60128, one above the SCEP proxy entry at 0xEADF (60127). Its attribute is
     * KMWS_OSCP_PROXYACCOUNT_ATTRIB 0x10EAE0.
     */
    static final int KMWS_OSCP_PROXY_ACCOUNT = 0x0000EAE0;
    /**
     * 0xEAE1 is 60129, and its attribute is 0x10EAE1.
     */
    static final int KMWS_CRL_PROXY_ACCOUNT = 0x0000EAE1;
    // UI Parameter CoverageData
    static final int DEV_COVERAGE_PERIOD_ENTRY_START_DATE = 0x0000EAE3;//Date
    /**
     * The coverage run 0xEAE3 to 0xEAEA (60131 to 60138) sits between DEV_COLOR_LIFE_COUNT 60130
     * and DEV_PNP_ID 60139.
     */
    static final int DEV_COVERAGE_PERIOD_ENTRY_END_DATE = 0x0000EAE4;//Date
    /**
     * 0xEAE5 is 60133.
     */
    static final int DEV_COVERAGE_DATA_ENTRY_AVERAGE_COPY = 0x0000EAE5;
    static final int DEV_COVERAGE_DATA_ENTRY_AVERAGE_PRINTER = 0x0000EAE6;
    static final int DEV_COVERAGE_DATA_ENTRY_AVERAGE_FAX = 0x0000EAE7;
    static final int DEV_COVERAGE_DATA_ENTRY_USAGE_PAGE_COPY = 0x0000EAE8;
    static final int DEV_COVERAGE_DATA_ENTRY_USAGE_PAGE_PRINTER = 0x0000EAE9;
    /**
     * 0xEAEA is 60138, the last of the coverage run.
     */
    static final int DEV_COVERAGE_DATA_ENTRY_USAGE_PAGE_FAX = 0x0000EAEA;
    // UI Parameter OptionInfomation
    static final int DEV_OPTION_KIT_NAME = 0x0000EB02;
    // Memory devices
    static final int DEV_MEMORY_DEVICES = 0x0000EAF6;
    /**
     * 0xEAF7 is 60151, right after DEV_MEMORY_DEVICES at 0xEAF6 (60150).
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
     * The 3D entries 7101 to 7103 sit in the XML_START_ID band without any flag, unlike most XML_
     * names.
     */
    static final int XML_3DVENDERID = 7101;				//3Dベンダname
    static final int XML_3DMODELID = 7102;				//3Dモデル名
    static final int XML_3DOPTIONFLAG = 7103;			//3Dオプションフラグ

// attributes with the prefix "XML_"

    static final int XML_SYSLOCATION_ATTRIB  = 1053578;
    static final int XML_FAXSYSTEMFIRMWARE_ATTRIB  = 1053596;
    static final int XML_HOSTNAME_ATTRIB  = 1053597;
    /**
     * Declared after 1053597 but valued 1053589 (1048576 + 5013). The list is not in value order,
     * so the next free value cannot be read off the last line.
     */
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
     * 1108582 is 1048576 + 60006, matching DEV_DIRECTWRITINGMODE rather than a 5000s neighbour.
     */
    static final int XML_DIRECTWRITINGMODE_ATTRIB  = 1108582;
    static final int XML_NETWORKNETWARE_ATTRIB  = 1053651;
    static final int XML_NETWORKIPP_ATTRIB  = 1053652;
    static final int XML_NETWORKAPPLETALK_ATTRIB  = 1053653;
    static final int XML_NETWORKSMTP_ATTRIB  = 1053654;
    static final int XML_NETWORKNETBEUI_ATTRIB  = 1053655;
    static final int XML_PRINTERRESOLUTION_ATTRIB  = 1053656;
    /**
     * 1053776 is 1048576 + 5200, matching DEV_PRINTERRESOLUTION_COLOR.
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
    /**
     * 1053706 is 1048576 + 5130, the base of DEV_BUZZERKEYBOARDCONFIRM.
     */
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
    /**
     * 1053738 is 1048576 + 5162, matching DEV_DEFAULTSCREENFORBOX.
     */
    static final int XML_DEFAULTSCREENFORBOX_ATTRIB = 1053738;//デフォルト表示画面
    static final int XML_POWEROFFRULEPARALLELINTERFACE_ATTRIB = 1053739;
    /**
     * The same value is declared again as XML_KMWS_JOB_DISPLAY_DISPLAY_JOBS_LOG_ATTRIB, so both
     * names denote one attribute.
     */
    static final int XML_DISPLAYJOBSLOG_ATTRIB = 1053740;
    static final int XML_SLEEPLEVELPARALLELINTERFACE_ATTRIB = 1053741;
    static final int XML_PAPERSIZEBASEPRINTEDPAGECOLORCOVERAGELOWCOUNT_ATTRIB = 1053742;
    static final int XML_PAPERSIZEBASEPRINTEDPAGECOLORCOVERAGEMIDIUMCOUNT_ATTRIB = 1053743;
    static final int XML_PAPERSIZEBASEPRINTEDPAGECOLORCOVERAGEHIGHCOUNT_ATTRIB = 1053744;
    static final int XML_FUNCTIONBASEPRINTEDPAGECOLORCOVERAGELOWCOUNT_ATTRIB = 1053745;
    static final int XML_FUNCTIONBASEPRINTEDPAGECOLORCOVERAGEMIDIUMCOUNT_ATTRIB = 1053746;
    static final int XML_FUNCTIONBASEPRINTEDPAGECOLORCOVERAGEHIGHCOUNT_ATTRIB = 1053747;
    static final int XML_MESSAGEBANNERPRINT_ATTRIB = 1053748;
    static final int XML_POWEROFFRULEAPPLICATION_ATTRIB = 1053749;
    static final int XML_SLEEPLEVELAPPLICATION_ATTRIB 	= 1053750;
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
     * 1108621 is 1048576 + 60045. It also fills 0x10EA8D, the gap in the hexadecimal attribute run
     * between 0x10EA8C and 0x10EA8E.
     */
    static final int XML_WASTETONERSNMPNOTIFICATION_ATTRIB = 1108621;    
    /**
     * 1108633 is 1048576 + 60057, matching DEV_RESTRICTIONOPERATIONFORJOB_ERROR.
     */
    static final int XML_ESTRICTIONOPERATIONFORJOBERROR_ATTRIB = 1108633;
    
    /**
     * The input-tray attributes start at 1053976 = 1048576 + 5400, and they run upward with the
     * tray DEV_ ids.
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
     * The output-tray attributes start at 1054026 = 1048576 + 5450.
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
     * 1054077 is 1048576 + 5501. No attribute is declared for DEV_MEDIANAME 5500 itself.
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
    
    /**
     * 1054227 is 1048576 + 5651, matching DEV_DEFAULTEMULATION.
     */
    static final int XML_DEFAULTEMULATION_ATTRIB = 1054227;

    /**
     * 1054576 is 1048576 + 6000, matching DEV_SUBUNITABSOLUTENAME.
     */
    static final int XML_SUBUNITABSOLUTENAME_ATTRIB = 1054576;

    /**
     * 1054626 and 1054627 are 1048576 + 6050 and + 6051.
     */
    static final int XML_AUTOMEDIATYPE_ATTRIB = 1054626;
    static final int XML_AUTOMEDIATYPECOLOR_ATTRIB = 1054627;

    /**
     * The scanner attributes start at 1054676 = 1048576 + 6100, and run to 1054685 for 6109.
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


	/**
	 * The network attributes start here. 1058583 is 1048576 + 10007.
	 */
	public static final int XML_KMWS_IPV4_ADDRESS_ATTRIB = 1058583;
	public static final int XML_KMWS_IPV4_SUBNET_MASK_ATTRIB = 1058584;
	public static final int XML_KMWS_IPV4_DEFAULT_GATEWAY_ATTRIB = 1058585;
	public static final int XML_KMWS_IPV4_DOMAIN_NAME_ATTRIB = 1058586;
	public static final int XML_KMWS_IPV4_DNS_SERVER_MODE_ATTRIB = 1058587;
	public static final int XML_KMWS_IPV4_DNS_SERVER_PRIMARY_ATTRIB = 1058588;
	public static final int XML_KMWS_IPV4_DNS_SERVER_SECONDARY_ATTRIB = 1058589;
	/**
	 * Declared before the WINS attributes but valued above them, which mirrors the order of the
	 * KMWS_ base names.
	 */
	public static final int XML_KMWS_IPV4_DNS_SEARCH_MODE_ATTRIB = 1058594;
	public static final int XML_KMWS_IPV4_DNS_SEARCH_PRIMARY_ATTRIB = 1058595;
	public static final int XML_KMWS_IPV4_DNS_SEARCH_SECONDARY_ATTRIB = 1058596;
	public static final int XML_KMWS_IPV4_WINS_SERVER_MODE_ATTRIB = 1058590;
	public static final int XML_KMWS_IPV4_WINS_SERVER_PRIMARY_ATTRIB = 1058591;
	public static final int XML_KMWS_IPV4_WINS_SERVER_SECONDARY_ATTRIB = 1058592;
	
	/**
	 * 1058593 is 1048576 + 10017.
	 */
	public static final int XML_KMWS_IPV4_AUTO_IP_ATTRIB = 1058593;

	public static final int XML_KMWS_IPV4_HOST_NAME_ATTRIB = 1058628;

	public static final int XML_KMWS_IPV6_ENABLED_ATTRIB = 1058597;
	public static final int XML_KMWS_IPV6_RA_ATTRIB = 1058598;
	public static final int XML_KMWS_IPV6_DHCP_ATTRIB = 1058599;
	public static final int XML_KMWS_IPV6_DOMAIN_NAME_ATTRIB = 1058600;
	public static final int XML_KMWS_IPV6_DNS_SERVER_MODE_ATTRIB = 1058601;
	public static final int XML_KMWS_IPV6_DNS_SERVER_PRIMARY_ATTRIB = 1058602;
	public static final int XML_KMWS_IPV6_DNS_SERVER_SECONDARY_ATTRIB = 1058603;
	
	public static final int XML_KMWS_IPV6_DNS_SEARCH_MODE_ATTRIB = 1058612;
	public static final int XML_KMWS_IPV6_DNS_SEARCH_PRIMARY_ATTRIB = 1058613;
	public static final int XML_KMWS_IPV6_DNS_SEARCH_SECONDARY_ATTRIB = 1058614;
	public static final int XML_KMWS_IPV6_ADDRESS_LINK_LOCAL_ATTRIB = 1058604;
	
	public static final int XML_KMWS_IPV6_ADDRESS_ATTRIB = 1058605;
	public static final int XML_KMWS_IPV6_PREFIX_LENGTH_ATTRIB = 1058606;
	
	public static final int XML_KMWS_IPV6_ADDRESSES_STATELESS_ATTRIB = 1058607;
	public static final int XML_KMWS_IPV6_ADDRESS_DHCP_ATTRIB = 1058608;
	public static final int XML_KMWS_IPV6_PREFIX_LENGTH_DHCP_ATTRIB = 1058609;
	public static final int XML_KMWS_IPV6_DEFAULT_GATEWAY_ATTRIB = 1058610;
	public static final int XML_KMWS_IPV6_ADDRESSES_STATELESS_PREFIXES_ATTRIB = 1058611;
	public static final int XML_KMWS_IPV4_FILTERS_ATTRIB = 1058617;
	public static final int XML_KMWS_IPV4_FILTERS_MODE_ATTRIB = 1108626;
	
	public static final int XML_KMWS_IPV6_FILTERS_ATTRIB = 1058627;
	public static final int XML_KMWS_IPV6_FILTERS_MODE_ATTRIB = 1108627;
	
	public static final int XML_KMWS_LOGICAL_PRINTERS_ATTRIB = 1058637;
	public static final int XML_KMWS_LOGICAL_PRINTERS_TCP_IP_PORT_NUMBER_ATTRIB = 1058638;
	
	/**
	 * 1058647 is 1048576 + 10071, a base with no KMWS_ name in this interface.
	 */
	public static final int XML_KMWS_NETWARE_ENABLED_ATTRIB = 1058647;
	public static final int XML_KMWS_NETWARE_BINDERY_MODE_ATTRIB = 1058648;
	public static final int XML_KMWS_NETWARE_FRAME_TYPE_ATTRIB = 1058649;
	public static final int XML_KMWS_NETWARE_PRIMARY_FILE_SERVER_ATTRIB = 1058650;
	public static final int XML_KMWS_NETWARE_NDS_TREE_ATTRIB = 1058651;
	public static final int XML_KMWS_NETWARE_NDS_CONTEXT_ATTRIB = 1058652;
	public static final int XML_KMWS_NETWARE_PRINT_SERVER_MODE_ATTRIB = 1058657;
	public static final int XML_KMWS_NETWARE_PRINT_SERVER_NAME_ATTRIB = 1058658;
	public static final int XML_KMWS_NETWARE_PRINT_SERVER_INTERVAL_ATTRIB = 1058659;
	public static final int XML_KMWS_NETWARE_PRINT_SERVER_PASSWORD_ATTRIB = 1058660;
	public static final int XML_KMWS_NETWARE_REMOTE_PRINTER_ENABLED_ATTRIB = 1058661;
	public static final int XML_KMWS_NETWARE_REMOTE_PRINTER_NAME_ATTRIB = 1058662;
	public static final int XML_KMWS_NETWARE_REMOTE_PRINTER_JOB_TIMEOUT_ATTRIB = 1058663;
	
	/**
	 * 1058667 is 1048576 + 10091, a base with no KMWS_ name.
	 */
	public static final int XML_KMWS_IPP_ENABLED_ATTRIB = 1058667;
	public static final int XML_KMWS_IPP_PORT_NUMBER_ATTRIB = 1058668;
	public static final int XML_KMWS_IPPS_ENABLED_ATTRIB = 1058669;
	public static final int XML_KMWS_IPPS_PORT_NUMBER_ATTRIB = 1058670;
	public static final int XML_KMWS_IPP_AUTHENTICATION_ATTRIB = 1058671;
	public static final int XML_KMWS_IPP_DEFAULT_USER_NAME_ATTRIB = 1058672;
	
	/**
	 * 1058677 is 1048576 + 10101.
	 */
	public static final int XML_KMWS_APPLETALK_ENABLED_ATTRIB = 1058677;
	public static final int XML_KMWS_APPLETALK_PRINTER_NAME_ATTRIB = 1058678;
	public static final int XML_KMWS_APPLETALK_ZONE_NAME_ATTRIB = 1058679;
	
	/**
	 * 1058681 is 1048576 + 10105.
	 */
	public static final int XML_KMWS_NETBEUI_ENABLED_ATTRIB = 1058681;
	public static final int XML_KMWS_NETBEUI_BROWSE_MASTER_ATTRIB = 1058682;
	public static final int XML_KMWS_NETBEUI_PRINTER_NAME_ATTRIB = 1058683;
	public static final int XML_KMWS_NETBEUI_WORKGROUP_ATTRIB = 1058684;
	public static final int XML_KMWS_NETBEUI_COMMENT_ATTRIB = 1058685;
	
	/**
	 * 1058686 is 1048576 + 10110.
	 */
	public static final int XML_KMWS_SMTP_ENABLED_ATTRIB = 1058686;
	public static final int XML_KMWS_SMTP_PORT_ATTRIB = 1058687;
	public static final int XML_KMWS_SMTP_SERVER_NAME_ATTRIB = 1058688;
	public static final int XML_KMWS_SMTP_SERVER_TIMEOUT_ATTRIB = 1058689;
	public static final int XML_KMWS_SMTP_AUTH_PROTOCOL_ATTRIB = 1058690;
	public static final int XML_KMWS_SMTP_AUTHENTICATE_AS_ATTRIB = 1058691;
	public static final int XML_KMWS_SMTP_LOGIN_ATTRIB = 1058692;
	public static final int XML_KMWS_SMTP_PASSWORD_ATTRIB = 1058693;
	public static final int XML_KMWS_SMTP_POP_BEFORE_ATTRIB = 1058694;
	/**
	 * 1108638 is 1048576 + 60062, so it sits far from its SMTP neighbours in value.
	 */
	public static final int XML_KMWS_EMAIL_TRANSMISSION_SETTING_ATTRIB = 1108638;
	
	public static final int XML_KMWS_SMTP_SIZE_LIMIT_ATTRIB = 1058695;
	public static final int XML_KMWS_SMTP_SENDER_ADDRESS_ATTRIB = 1058696;
	public static final int XML_KMWS_SMTP_SIGNATURE_ATTRIB = 1058697;
	public static final int XML_KMWS_SMTP_DOMAIN_RESTRICTION_ATTRIB = 1058698;
	public static final int XML_KMWS_SMTP_DOMAIN_NAMES_ATTRIB = 1058699;
	public static final int XML_KMWS_SMTP_OVER_SSL_ATTRIB = 1058700;
	
	public static final int XML_KMWS_SMTP_DEFAULT_E_MAIL_BODY_TEMPLATE_ATTRIB = 1058701;
	public static final int XML_KMWS_SMTP_E_MAIL_BODY_TEMPLATE_NUMBER_ATTRIB = 1058702;
	public static final int XML_KMWS_SMTP_E_MAIL_BODY_ATTRIB = 1058703;
	/**
	 * 1108748 is 1048576 + 60172. The suffix digit follows _ATTRIB in this name.
	 */
	public static final int XML_KMWS_SMTP_E_MAIL_BODY_ATTRIB2 = 1108748;
	public static final int XML_KMWS_SMTP_E_MAIL_BODY_ATTRIB3 = 1108749;
	
	public static final int XML_KMWS_POP3_ENABLED_ATTRIB = 1058706;
	public static final int XML_KMWS_POP3_CHECK_INTERVAL_ATTRIB = 1058707;
	public static final int XML_KMWS_POP3_DOMAIN_RESTRICTION_ATTRIB = 1058708;
	public static final int XML_KMWS_POP3_DOMAIN_NAMES_ATTRIB = 1058709;
	public static final int XML_KMWS_POP3_USERS_ATTRIB = 1058710;
	
	public static final int XML_KMWS_SNMP_ENABLED_ATTRIB = 1058716;
	public static final int XML_KMWS_SNMP_READ_COMMUNITY_ATTRIB = 1058717;
	public static final int XML_KMWS_SNMP_WRITE_COMMUNITY_ATTRIB = 1058718;
	public static final int XML_KMWS_SNMP_SYS_CONTACT_ATTRIB = 1058719;
	public static final int XML_KMWS_SNMP_SYS_NAME_ATTRIB = 1058720;
	public static final int XML_KMWS_SNMP_SYS_LOCATION_ATTRIB = 1058721;
	public static final int XML_KMWS_SNMP_HP_COMPATIBILITY_ATTRIB = 1058722;
	public static final int XML_KMWS_SNMP_AUTH_TRAPS_ATTRIB = 1058723;
	/**
	 * 1058724 is 1048576 + 10148.
	 */
	public static final int XML_KMWS_TRAP_RECIPIENTS_ATTRIB = 1058724;
	
	public static final int XML_KMWS_SNMPV3_ENABLED_ATTRIB = 1058726;
	public static final int XML_KMWS_SNMPV3_ENCRYPTION_ATTRIB = 1058727;
	public static final int XML_KMWS_SNMPV3_HASH_ATTRIB = 1058728;
	public static final int XML_KMWS_SNMPV3_AUTHENTICATION_ATTRIB = 1058729;
	public static final int XML_KMWS_SNMPV3_PRIVACY_ATTRIB = 1058730;
	public static final int XML_KMWS_SNMPV3_RO_USERNAME_ATTRIB = 1058731;
	public static final int XML_KMWS_SNMPV3_RO_PASSWORD_ATTRIB = 1058732;
	public static final int XML_KMWS_SNMPV3_RW_USERNAME_ATTRIB = 1058733;
	public static final int XML_KMWS_SNMPV3_RW_PASSWORD_ATTRIB = 1058734;
	/**
	 * 1058735 is 1048576 + 10159.
	 */
	public static final int XML_KMWS_SNMPV3_AVAILABLENETWORK_ATTRIB = 1058735;
			
	public static final int XML_KMWS_LDAP_ENABLED_ATTRIB = 1058736;
	public static final int XML_KMWS_LDAP_SERVER_NAME_ATTRIB = 1058737;
	public static final int XML_KMWS_LDAP_PORT_ATTRIB = 1058738;
	public static final int XML_KMWS_LDAP_TIMEOUT_ATTRIB = 1058739;
	public static final int XML_KMWS_LDAP_LOGIN_ATTRIB = 1058740;
	public static final int XML_KMWS_LDAP_PASSWORD_ATTRIB = 1058741;
	public static final int XML_KMWS_LDAP_MAX_SEARCH_RESULT_ATTRIB = 1058742;
	public static final int XML_KMWS_LDAP_SEARCH_BASE_ATTRIB = 1058743;
	public static final int XML_KMWS_LDAP_DISPLAY_MODE_ATTRIB = 1058744;
	public static final int XML_KMWS_LDAP_ENCRYPTION_SETTINGS_ATTRIB = 1058745;
	
	/**
	 * 1058746 is 1048576 + 10170.
	 */
	public static final int XML_KMWS_FTP_ENABLED_ATTRIB = 1058746;
	public static final int XML_KMWS_FTP_PORT_ATTRIB = 1058747;
	public static final int XML_KMWS_FTP_ENCRYPTED_TX_ATTRIB = 1058748;
	
	/**
	 * 1058751 is 1048576 + 10175.
	 */
	public static final int XML_KMWS_SMB_ENABLED_ATTRIB = 1058751;
	public static final int XML_KMWS_SMB_PORT_ATTRIB = 1058752;
	
	public static final int XML_KMWS_WSD_PRINT_ENABLED_ATTRIB = 1058756;
	public static final int XML_KMWS_WSD_SCAN_ENABLED_ATTRIB = 1058757;
	public static final int XML_KMWS_WSD_SCAN_TIMER_ATTRIB = 1058758;
	
	public static final int XML_KMWS_IEEE_ENABLED_ATTRIB = 1058766;
	public static final int XML_KMWS_IEEE_AUTH_TYPE_ATTRIB = 1058767;
	public static final int XML_KMWS_IEEE_USERNAME_ATTRIB = 1058768;
	public static final int XML_KMWS_IEEE_PASSWORD_ATTRIB = 1058769;
	public static final int XML_KMWS_IEEE_COMMON_NAME_ATTRIB = 1058770;
	public static final int XML_KMWS_IEEE_MATCH_RULE_ATTRIB = 1058771;
	public static final int XML_KMWS_IEEE_CERTIFICATE_VALIDATION_ATTRIB = 1058772;
	public static final int XML_KMWS_IEEE_INNER_PROTOCOL_ATTRIB = 1058773;
	
	public static final int XML_KMWS_SSL_ENABLED_ATTRIB = 1058776;
	public static final int XML_KMWS_SSL_SERVER_ENCRYPTION_ATTRIB = 1058777;
	public static final int XML_KMWS_SSL_IPPS_SECURITY_ATTRIB = 1058778;
	public static final int XML_KMWS_SSL_HTTPS_SECURITY_ATTRIB = 1058779;
	public static final int XML_KMWS_SSL_CLIENT_ENCRYPTION_ATTRIB = 1058780;
	public static final int XML_KMWS_SSL_CERTIFICATE_VALIDATION_ATTRIB = 1058781;
	public static final int XML_KMWS_SSL_TLS_VERSION_ATTRIB = 1058782;
	public static final int XML_KMWS_SSL_HASH_ATTRIB = 1058783;
	public static final int XML_KMWS_SSL_CLIENT_TLS_VERSION_ATTRIB = 1058784;
	public static final int XML_KMWS_SSL_CLIENT_HASH_ATTRIB = 1058785;
	  
	public static final int XML_KMWS_RAW_ENABLED_ATTRIB = 1058786;
		
	
	/**
	 * 1058791 is 1048576 + 10215.
	 */
	public static final int XML_KMWS_LDP_ENABLED_ATTRIB = 1058791;
	
	public static final int XML_KMWS_IPSEC_EXPIRATION_VERIFICATION_ATTRIB = 1058795;
	public static final int XML_KMWS_IPSEC_ENABLED_ATTRIB = 1058796;
	public static final int XML_KMWS_IPSEC_RESRICTION_ATTRIB = 1058797;
	public static final int XML_KMWS_IPSEC_AUTH_TYPE_ATTRIB = 1058798;
	public static final int XML_KMWS_IPSEC_PRESHARED_KEY_ATTRIB = 1058799;
	public static final int XML_KMWS_IPSEC_RULES_ATTRIB = 1058800;
	public static final int XML_KMWS_IPSEC_RULES_DIFFIE_HELLMAN_ATTRIB = 1058801;
	public static final int XML_KMWS_IPSEC_RULES_LIFETIME_ATTRIB = 1058802;
											
	public static final int XML_KMWS_TRAP_IPV4_ADDRESS_ENABLED_ATTRIB = 1058803;
	public static final int XML_KMWS_TRAP_IPV6_ADDRESS_ENABLED_ATTRIB = 1058804;
	public static final int XML_KMWS_TRAP_IPX_ADDRESS_ENABLED_ATTRIB = 1058805;
	
	public static final int XML_KMWS_THINPRINT_ATTRIB = 1058806;
	public static final int XML_KMWS_THINPRINT_PORT_NUMBER_ATTRIB = 1058807;
	public static final int XML_KMWS_THINPRINT_OVER_SSL_ATTRIB = 1058808;
	
	public static final int XML_KMWS_ENHANCED_WSD_ATTRIB = 1058809;
	public static final int XML_KMWS_ENHANCED_WSD_OVER_SSL_ATTRIB = 1058810;
	
	public static final int XML_KMWS_FTP_SERVER_ENABLED_ATTRIB = 1058811;
	public static final int XML_KMWS_HTTP_ENABLED_ATTRIB = 1058812;
	public static final int XML_KMWS_HTTPS_ENABLED_ATTRIB = 1058813;
	
	public static final int XML_KMWS_TRAP_COMMUNITY_ATTRIB = 1058816;
	public static final int XML_KMWS_TRAP_IPADDRESS_IPV4_ATTRIB = 1058817;
	public static final int XML_KMWS_TRAP_IPADDRESS_IPV6_ATTRIB = 1058818;
	public static final int XML_KMWS_TRAP_IPXADDRESS_ATTRIB = 1058819;
	public static final int XML_KMWS_TRAP_ADD_PAPER_ATTRIB = 1058820;
	public static final int XML_KMWS_TRAP_ADD_TONER_ATTRIB = 1058821;
	public static final int XML_KMWS_TRAP_LOW_TONER_ATTRIB = 1058822;
	public static final int XML_KMWS_TRAP_COVER_OPEN_ATTRIB = 1058823;
	public static final int XML_KMWS_TRAP_PAPER_JAM_ATTRIB = 1058824;
	public static final int XML_KMWS_TRAP_FULL_WASTE_TONER_BOX_ATTRIB = 1058825;
	public static final int XML_KMWS_TRAP_ALMOST_FULL_WASTE_TONER_BOX_ATTRIB = 1058826;
	public static final int XML_KMWS_TRAP_ALL_OTHER_ERRORS_ATTRIB = 1058827;
	/**
	 * 1058828 is 1048576 + 10252.
	 */
	public static final int XML_KMWS_TRAP_NOTIFY_WHEN_SANITIZATION_STARTS_ATTRIB = 1058828;
	
	public static final int XML_KMWS_LDAP_AUTHENTICATION_TYPE_ATTRIB = 1058876;
	public static final int XML_KMWS_POP3_USER_USER_PROFILE_ATTRIB = 1058877;
	public static final int XML_KMWS_POP3_USER_E_MAIL_ADDRESS_ATTRIB = 1058878;
	public static final int XML_KMWS_POP3_USER_SERVER_NAME_ATTRIB = 1058879;
	public static final int XML_KMWS_POP3_PORT_NUMBER_ATTRIB = 1058880;
	public static final int XML_KMWS_POP3_UESR_SERVER_TIMEOUT_ATTRIB = 1058881;
	public static final int XML_KMWS_POP3_USER_LOGIN_USER_NAME_ATTRIB = 1058882;
	public static final int XML_KMWS_POP3_USER_LOGIN_PASSWORD_ATTRIB = 1058883;
	public static final int XML_KMWS_POP3_USER_USE_APOP_ATTRIB = 1058884;
	public static final int XML_KMWS_POP3_USER_DELETE_E_MAIL_AFTER_RETRIEVAL_ATTRIB = 1058885;
	public static final int XML_KMWS_POP3_USER_POP_OVER_SSL_ATTRIB = 1058886;
	public static final int XML_KMWS_POP3_USER_E_MAIL_SIZE_LIMIT_ATTRIB = 1058887;
	public static final int XML_KMWS_POP3_USER_COVER_PAGE_ATTRIB = 1058888;
	/**
	 * 1058889 is 1048576 + 10313.
	 */
	public static final int XML_KMWS_DSM_ATTRIB = 1058889;
	public static final int XML_KMWS_DSM_CLIENT_CERTIFICATE_TYPE_ATTRIB = 1058890;
	public static final int XML_KMWS_DSM_LDAP_SERVER_NAME_ATTRIB = 1058891;
	public static final int XML_KMWS_DSM_LDAP_PORT_NUMBER_ATTRIB = 1058892;
	public static final int XML_KMWS_DSM_SEARCH_TIMEOUT_ATTRIB = 1058893;
	public static final int XML_KMWS_DSM_AUTHENTICATION_TYPE_ATTRIB = 1058894;
	public static final int XML_KMWS_DSM_LDAP_SECURITY_ATTRIB = 1058895;
	public static final int XML_KMWS_DYNAMIC_DNS_ATTRIB = 1058896;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_ATTRIB = 1058897;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_NAME_ATTRIB = 1058898;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_LDAP_SERVER_NAME_ATTRIB = 1058899;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_LDAP_PORT_NUMBER_ATTRIB = 1058900;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_SEARCH_TIMEOUT_ATTRIB = 1058901;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_AUTHENTICATION_TYPE_ATTRIB = 1058902;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_LOGIN_USER_NAME_ATTRIB = 1058903;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_LOGIN_PASSWORD_ATTRIB = 1058904;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_MAX_SEARCH_RESULTS_ATTRIB = 1058905;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_SEARCH_BASE_ATTRIB = 1058906;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_DISPLAY_MODE_ATTRIB = 1058907;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_LDA_SECURITY_ATTRIB = 1058908;
	public static final int XML_KMWS_IPSEC_KEY_MANAGEMENT_TYPE_ATTRIB = 1058909;
	public static final int XML_KMWS_IPSEC_CAPSULATION_MODE_ATTRIB = 1058910;
	public static final int XML_KMWS_IPSEC_REMOTE_PEER_ADDRESS_ATTRIB = 1058911;
	public static final int XML_KMWS_IPSEC_REMOTE_ID_TYPE_ATTRIB = 1058912;
	
	/**
	 * 1058926 is 1048576 + 10350.
	 */
	public static final int XML_KMWS_AIRPRINT_ENABLE_ATTRIB = 1058926;
	public static final int XML_KMWS_AIRPRINT_GEOLOCATION_ATTRIB = 1058927;
	public static final int XML_KMWS_AIRPRINT_LATITUDE_ATTRIB = 1058928;
	public static final int XML_KMWS_AIRPRINT_LONGITUDE_ATTRIB = 1058929;

    /**
     * From here on the modifiers are left out. Interface fields are public, static and final
     * either way, so these behave exactly like the ones written with public static final.
     */
    int XML_KMWS_AIRPRINT_ALTITUDE_ATTRIB = 1058930;


    int XML_KMWS_LLTD_ENABLE_ATTRIB = 1058936;
    /**
     * Defined as the previous constant plus one: 1058936 + 1 = 1058937, which is 1048576 + 10361.
     * Java rejects a simple-name reference to a field declared later, so the base must stay above
     * this line.
     */
    int XML_KMWS_LLTD_AVAILABLENETWORK_ATTRIB = XML_KMWS_LLTD_ENABLE_ATTRIB + 1;

    int XML_KMWS_GOOGLE_CLOUD_PRINTER_NAME_ATTRIB = 1058946;
    /**
     * 1058946 + 1 = 1058947, which is 1048576 + 10371.
     */
    int XML_KMWS_GOOGLE_CLOUD_PRIVET_LOCAL_DISCOVERY_ATTRIB = XML_KMWS_GOOGLE_CLOUD_PRINTER_NAME_ATTRIB + 1;
    /**
     * Chains on the line above: 1058948, which is 1048576 + 10372.
     */
    int XML_KMWS_GOOGLE_CLOUD_PRIVET_LOCAL_PRINT_ATTRIB = XML_KMWS_GOOGLE_CLOUD_PRIVET_LOCAL_DISCOVERY_ATTRIB + 1;
    /**
     * 1058949, which is 1048576 + 10373. Inserting a line inside such a chain shifts every later
     * value by one.
     */
    int XML_KMWS_GOOGLE_CLOUD_PROXY_ACCOUNT_ATTRIB = XML_KMWS_GOOGLE_CLOUD_PRIVET_LOCAL_PRINT_ATTRIB + 1;

    int XML_KMWS_ESCL_ATTRIB = 1058951;
    /**
     * 1058951 + 1 = 1058952, which is 1048576 + 10376.
     */
    int XML_KMWS_ESCL_OVER_SSL_ATTRIB = XML_KMWS_ESCL_ATTRIB + 1;

    int XML_KMWS_SSL_ENHANCE_WSD_SECURITY_ATTRIB = 1058953;
    /**
     * 1058953 + 1 = 1058954, which is 1048576 + 10378.
     */
    int XML_KMWS_SSL_ESCL_SECURITY_ATTRIB = XML_KMWS_SSL_ENHANCE_WSD_SECURITY_ATTRIB + 1;

    int XML_KMWS_GOOGLE_CLOUD_PRIVET_LOCAL_DISCOVERY_AVAILABLENETWORK_ATTRIB = 1058958;
    /**
     * 1058958 + 1 = 1058959, which is 1048576 + 10383.
     */
    int XML_KMWS_GOOGLE_CLOUD_PRIVET_LOCAL_PRINT_AVAILABLENETWORK_ATTRIB = XML_KMWS_GOOGLE_CLOUD_PRIVET_LOCAL_DISCOVERY_AVAILABLENETWORK_ATTRIB + 1;

    int XML_KMWS_ESCL_AVAILABLENETWORK_ATTRIB = 1058960;
    /**
     * 1058960 + 1 = 1058961, which is 1048576 + 10385.
     */
    int XML_KMWS_ESCL_OVER_SSL_AVAILABLENETWORK_ATTRIB = XML_KMWS_ESCL_AVAILABLENETWORK_ATTRIB + 1;

    /* Wireless LAN card settings */
    int XML_KMWS_WIFI_ENABALED_ATTRIB = 1058966;

    /**
     * 1058967 is 1048576 + 10391. The Wi-Fi attributes here are written out rather than chained.
     */
    int XML_KMWS_WIFI_NETWORK_NAME_ATTRIB = 1058967;

    int XML_KMWS_WIFI_CHANNEL_ATTRIB = 1058968;

    int XML_KMWS_WIFI_NETWORK_AUTHENTICATION_ATTRIB = 1058969;

    int XML_KMWS_WIFI_ENCRYPTION_SETTING_ATTRIB = 1058970;

    int XML_KMWS_WIFI_WEP_KEY_ATTRIB = 1058971;

    int XML_KMWS_WIFI_WEP_KEY_INDEX_ATTRIB = 1058972;

    int XML_KMWS_WIFI_ENCRYPTION_ALGORITHM_ATTRIB = 1058973;

    int XML_KMWS_WIFI_PRESHARED_KEY_ATTRIB = 1058974;

    /**
     * Has no XML_ prefix, unlike its neighbours. 1058975 is 1048576 + 10399.
     */
    int KMWS_WIFI_CONNECTION_STATUS_ATTRIB = 1058975;

    /**
     * 1058976 is 1048576 + 10400.
     */
    int KMWS_WIFI_RSSI_ATTRIB = 1058976;

    /**
     * 1058977 is 1048576 + 10401.
     */
    int XML_KMWS_AVAILABLEWIFICARD_ATTRIB = 1058977;

    /**
     * Base of a chain. 1058986 is 1048576 + 10410, and the nine lines below add one each.
     */
    int XML_KMWS_WIFI_DIRECT_MODE_ATTRIB = 1058986;
    /**
     * 1058987, which is 1048576 + 10411.
     */
    int XML_KMWS_WIFI_DIRECT_DEVICE_NAME_ATTRIB = XML_KMWS_WIFI_DIRECT_MODE_ATTRIB + 1;
    int XML_KMWS_WIFI_DIRECT_IPADDRESS_ATTRIB = XML_KMWS_WIFI_DIRECT_DEVICE_NAME_ATTRIB + 1;
    int XML_KMWS_WIFI_DIRECT_PERSISTENT_ATTRIB = XML_KMWS_WIFI_DIRECT_IPADDRESS_ATTRIB + 1;
    int XML_KMWS_WIFI_DIRECT_AUTO_RECONNECTION_MODE_ATTRIB = XML_KMWS_WIFI_DIRECT_PERSISTENT_ATTRIB + 1;
    /**
     * The sixth link: 1058986 + 5 = 1058991, which is 1048576 + 10415.
     */
    int XML_KMWS_WIFI_DIRECT_AUTO_RECONNECTION_DAYS_ATTRIB = XML_KMWS_WIFI_DIRECT_AUTO_RECONNECTION_MODE_ATTRIB + 1;
    int XML_KMWS_WIFI_DIRECT_AUTO_RECONNECTION_HOURS_ATTRIB = XML_KMWS_WIFI_DIRECT_AUTO_RECONNECTION_DAYS_ATTRIB + 1;
    int XML_KMWS_WIFI_DIRECT_AUTO_RECONNECTION_MINUTES_ATTRIB = XML_KMWS_WIFI_DIRECT_AUTO_RECONNECTION_HOURS_ATTRIB + 1;
    int XML_KMWS_WIFI_DIRECT_NETWORK_NAME_ATTRIB = XML_KMWS_WIFI_DIRECT_AUTO_RECONNECTION_MINUTES_ATTRIB + 1;
    /**
     * The last link: 1058986 + 9 = 1058995, which is 1048576 + 10419.
     */
    int XML_KMWS_WIFI_DIRECT_CHANNEL_ATTRIB = XML_KMWS_WIFI_DIRECT_NETWORK_NAME_ATTRIB + 1;

    /**
     * Base 1058996 is 1048576 + 10420, and the chain that follows reaches 1059005.
     */
    int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_ATTRIB = 1058996;
    int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_NAME_ATTRIB = XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LDAP_SERVER_NAME_ATTRIB = XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_NAME_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LDAP_PORT_NUMBER_ATTRIB = XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LDAP_SERVER_NAME_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_SEARCH_TIMEOUT_ATTRIB = XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LDAP_PORT_NUMBER_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_AUTHENTICATION_TYPE_ATTRIB = XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_SEARCH_TIMEOUT_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LOGIN_USER_NAME_ATTRIB = XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_AUTHENTICATION_TYPE_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LOGIN_PASSWORD_ATTRIB = XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LOGIN_USER_NAME_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_MAX_SEARCH_RESULTS_ATTRIB = XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LOGIN_PASSWORD_ATTRIB + 1;
    /**
     * 1058996 + 9 = 1059005, which is 1048576 + 10429. The proxy base below starts at the very
     * next value.
     */
    int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_SEARCH_BASE_ATTRIB = XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_MAX_SEARCH_RESULTS_ATTRIB + 1;

    /**
     * 1059006 is 1048576 + 10430, and the chain runs to 1059015.
     */
    int XML_KMWS_PROXY_ATTRIB = 1059006;
    int XML_KMWS_AUTOMATICALLY_DETECT_ATTRIB = XML_KMWS_PROXY_ATTRIB + 1;
    int XML_KMWS_USE_AUTOMATIC_CONFIGURATION_SCRIPT_ATTRIB = XML_KMWS_AUTOMATICALLY_DETECT_ATTRIB + 1;
    int XML_KMWS_USE_AUTOMATIC_CONFIGURATION_SCRIPT_ADDRESS_ATTRIB = XML_KMWS_USE_AUTOMATIC_CONFIGURATION_SCRIPT_ATTRIB + 1;
    int XML_KMWS_PROXY_SERVER_HTTP_ATTRIB = XML_KMWS_USE_AUTOMATIC_CONFIGURATION_SCRIPT_ADDRESS_ATTRIB + 1;
    int XML_KMWS_PROXY_SERVER_HTTP_PORT_NUMBER_ATTRIB = XML_KMWS_PROXY_SERVER_HTTP_ATTRIB + 1;
    int XML_KMWS_USE_THE_SAME_PROXY_SERVER_FOR_ALL_PROTOCOLS_ATTRIB = XML_KMWS_PROXY_SERVER_HTTP_PORT_NUMBER_ATTRIB + 1;
    int XML_KMWS_PROXY_SERVER_HTTPS_ATTRIB = XML_KMWS_USE_THE_SAME_PROXY_SERVER_FOR_ALL_PROTOCOLS_ATTRIB + 1;
    int XML_KMWS_PROXY_SERVER_HTTPS_PORT_NUMBER_ATTRIB = XML_KMWS_PROXY_SERVER_HTTPS_ATTRIB + 1;
    /**
     * 1059006 + 9 = 1059015, which is 1048576 + 10439.
     */
    int XML_KMWS_DO_NOT_USE_PROXY_FOR_FOLLOWING_DOMAINS_ATTRIB = XML_KMWS_PROXY_SERVER_HTTPS_PORT_NUMBER_ATTRIB + 1;

    /**
     * 1059016 is 1048576 + 10440, and the six lines below chain to 1059022.
     */
    int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_DISPLAY_MODE_ATTRIB = 1059016;
    int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LDAP_SECURITY_ATTRIB = XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_DISPLAY_MODE_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_SEARCH_DISPLAYNAME_ATTRIB = XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LDAP_SECURITY_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_SEARCH_LDAPATTRIBUTE_ATTRIB = XML_KMWS_FAXSERVER_SEARCH_DISPLAYNAME_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_RETURN_LDAPATTRIBUTE_ATTRIB = XML_KMWS_FAXSERVER_SEARCH_LDAPATTRIBUTE_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_OPTIONAL_DISPLAYNAME_ATTRIB = XML_KMWS_FAXSERVER_RETURN_LDAPATTRIBUTE_ATTRIB + 1;
    /**
     * 1059016 + 6 = 1059022, which is 1048576 + 10446.
     */
    int XML_KMWS_FAXSERVER_OPTIONAL_LDAPATTRIBUTE_ATTRIB = XML_KMWS_FAXSERVER_OPTIONAL_DISPLAYNAME_ATTRIB + 1;

    /**
     * 1059023 is 1048576 + 10447, the start of a fourteen-step chain.
     */
    int XML_KMWS_FAXSERVER_SMTP_ENABLED_ATTRIB = 1059023;
    int XML_KMWS_FAXSERVER_SMTP_PORT_NUMBER_ATTRIB = XML_KMWS_FAXSERVER_SMTP_ENABLED_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_SMTP_SERVER_NAME_ATTRIB = XML_KMWS_FAXSERVER_SMTP_PORT_NUMBER_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_SMTP_SERVER_TIMEOUT_ATTRIB = XML_KMWS_FAXSERVER_SMTP_SERVER_NAME_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_SMTP_AUTH_PROTOCOL_ATTRIB = XML_KMWS_FAXSERVER_SMTP_SERVER_TIMEOUT_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_SMTP_AUTHENTICATE_AS_ATTRIB = XML_KMWS_FAXSERVER_SMTP_AUTH_PROTOCOL_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_SMTP_LOGIN_ATTRIB = XML_KMWS_FAXSERVER_SMTP_AUTHENTICATE_AS_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_SMTP_PASSWORD_ATTRIB = XML_KMWS_FAXSERVER_SMTP_LOGIN_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_SMTP_SECURITY_ATTRIB = XML_KMWS_FAXSERVER_SMTP_PASSWORD_ATTRIB + 1;
    /**
     * Placed after SECURITY in the chain, so 1059023 + 9 = 1059032, which is 1048576 + 10456. This
     * matches KMWS_FAXSERVER_SMTP_EMAIL_SIZE_LIMIT.
     */
    int XML_KMWS_FAXSERVER_SMTP_EMAIL_SIZE_LIMIT_ATTRIB = XML_KMWS_FAXSERVER_SMTP_SECURITY_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_SMTP_SENDER_ADDRESS_ATTRIB = XML_KMWS_FAXSERVER_SMTP_EMAIL_SIZE_LIMIT_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_SMTP_SIGNATURE_ATTRIB = XML_KMWS_FAXSERVER_SMTP_SENDER_ADDRESS_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_SMTP_DOMAIN_RESTRICTION_ATTRIB = XML_KMWS_FAXSERVER_SMTP_SIGNATURE_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_SMTP_DOMAIN_NAMES_ATTRIB = XML_KMWS_FAXSERVER_SMTP_DOMAIN_RESTRICTION_ATTRIB + 1;
    /**
     * Last in the chain: 1059023 + 14 = 1059037, which is 1048576 + 10461. This matches
     * KMWS_FAXSERVER_SMTP_POP_BEFORE even though that base is declared earlier.
     */
    int XML_KMWS_FAXSERVER_SMTP_POP_BEFORE_ATTRIB = XML_KMWS_FAXSERVER_SMTP_DOMAIN_NAMES_ATTRIB + 1;

    /**
     * 1059038 is 1048576 + 10462, and the chain runs to 1059043.
     */
    int XML_KMWS_FAXSERVER_POP3_SERVER_NAME_ATTRIB = 1059038;
    int XML_KMWS_FAXSERVER_POP3_PORT_NUMBER_ATTRIB = XML_KMWS_FAXSERVER_POP3_SERVER_NAME_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_POP3_SERVER_TIMEOUT_ATTRIB = XML_KMWS_FAXSERVER_POP3_PORT_NUMBER_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_POP3_LOGIN_ATTRIB = XML_KMWS_FAXSERVER_POP3_SERVER_TIMEOUT_ATTRIB + 1;
    int XML_KMWS_FAXSERVER_POP3_PASSWORD_ATTRIB = XML_KMWS_FAXSERVER_POP3_LOGIN_ATTRIB + 1;
    /**
     * 1059038 + 5 = 1059043, which is 1048576 + 10467.
     */
    int XML_KMWS_FAXSERVER_POP3_APOP_MODE_ATTRIB = XML_KMWS_FAXSERVER_POP3_PASSWORD_ATTRIB + 1;

    /**
     * 1059044 is 1048576 + 10468, the value right after the POP3 chain.
     */
    int XML_KMWS_WIFI_DIRECT_PASSWORD_ATTRIB = 1059044;

    /**
     * 1059045 is 1048576 + 10469, and the port follows at 1059046.
     */
    int XML_VNC_RFB_OVER_SSL_ATTRIB = 1059045;
    int XML_VNC_RFB_OVER_SSL_PORT_NUMBER_ATTRIB = XML_VNC_RFB_OVER_SSL_ATTRIB + 1;

    /** Keys for the wireless card attributes. */

    int XML_KMWS_TCPIP_PROTOCOL_MODE_WIRELESS_ATTRIB   = 1059076;
    /**
     * 1059077 is 1048576 + 10501.
     */
    int XML_KMWS_TCPIP_ETHERNET_MODE_WIRELESS_ATTRIB   = 1059077;

    /**
     * 1059086 is 1048576 + 10510. The wireless IPv4 attributes run to 1059101.
     */
    int XML_KMWS_IPV4_DHCP_BOOTP_WIRELESS_ATTRIB        = 1059086;
    int XML_KMWS_IPV4_ADDRESS_WIRELESS_ATTRIB           = 1059087;
    int XML_KMWS_IPV4_SUBNET_MASK_WIRELESS_ATTRIB       = 1059088;
    int XML_KMWS_IPV4_DEFAULT_GATEWAY_WIRELESS_ATTRIB   = 1059089;
    int XML_KMWS_IPV4_DOMAIN_NAME_WIRELESS_ATTRIB       = 1059090;
    int XML_KMWS_IPV4_DNS_SERVER_MODE_WIRELESS_ATTRIB   = 1059091;
    int XML_KMWS_IPV4_DNS_SERVER_PRIMARY_WIRELESS_ATTRIB = 1059092;
    int XML_KMWS_IPV4_DNS_SERVER_SECONDARY_WIRELESS_ATTRIB = 1059093;
    int XML_KMWS_IPV4_DNS_SEARCH_MODE_WIRELESS_ATTRIB   = 1059094;
    int XML_KMWS_IPV4_DNS_SEARCH_PRIMARY_WIRELESS_ATTRIB = 1059095;
    int XML_KMWS_IPV4_DNS_SEARCH_SECONDARY_WIRELESS_ATTRIB = 1059096;
    int XML_KMWS_IPV4_WINS_SERVER_MODE_WIRELESS_ATTRIB  = 1059097;
    int XML_KMWS_IPV4_WINS_SERVER_PRIMARY_WIRELESS_ATTRIB = 1059098;
    int XML_KMWS_IPV4_WINS_SERVER_SECONDARY_WIRELESS_ATTRIB = 1059099;
    int XML_KMWS_IPV4_AUTO_IP_WIRELESS_ATTRIB           = 1059100;
    /**
     * 1059101 is 1048576 + 10525.
     */
    int XML_KMWS_IPV4_HOST_NAME_WIRELESS_ATTRIB         = 1059101;

    /**
     * 1059106 is 1048576 + 10530.
     */
    int XML_KMWS_IPV6_ENABLED_WIRELESS_ATTRIB           = 1059106;
    int XML_KMWS_IPV6_RA_WIRELESS_ATTRIB                = 1059107;
    int XML_KMWS_IPV6_DHCP_WIRELESS_ATTRIB              = 1059108;
    int XML_KMWS_IPV6_DOMAIN_NAME_WIRELESS_ATTRIB       = 1059109;
    int XML_KMWS_IPV6_DNS_SERVER_MODE_WIRELESS_ATTRIB   = 1059110;
    int XML_KMWS_IPV6_DNS_SERVER_PRIMARY_WIRELESS_ATTRIB = 1059111;
    int XML_KMWS_IPV6_DNS_SERVER_SECONDARY_WIRELESS_ATTRIB = 1059112;
    int XML_KMWS_IPV6_DNS_SEARCH_MODE_WIRELESS_ATTRIB   = 1059113;
    int XML_KMWS_IPV6_DNS_SEARCH_PRIMARY_WIRELESS_ATTRIB = 1059114;
    int XML_KMWS_IPV6_DNS_SEARCH_SECONDARY_WIRELESS_ATTRIB = 1059115;
    int XML_KMWS_IPV6_ADDRESS_LINK_LOCAL_WIRELESS_ATTRIB = 1059116;
    int XML_KMWS_IPV6_ADDRESS_WIRELESS_ATTRIB           = 1059117;
    int XML_KMWS_IPV6_PREFIX_LENGTH_WIRELESS_ATTRIB     = 1059118;
    int XML_KMWS_IPV6_ADDRESSES_STATELESS_WIRELESS_ATTRIB = 1059119;
    int XML_KMWS_IPV6_ADDRESS_DHCP_WIRELESS_ATTRIB      = 1059120;
    int XML_KMWS_IPV6_PREFIX_LENGTH_DHCP_WIRELESS_ATTRIB = 1059121;
    int XML_KMWS_IPV6_DEFAULT_GATEWAY_WIRELESS_ATTRIB   = 1059122;
    /**
     * 1059123 is 1048576 + 10547.
     */
    int XML_KMWS_IPV6_ADDRESSES_STATELESS_PREFIXES_WIRELESS_ATTRIB   = 1059123;

    /**
     * 1059126 is 1048576 + 10550.
     */
    int XML_KMWS_NETWORKIPP_WIRELESS_ATTRIB             = 1059126;
    int XML_KMWS_IPPS_ENABLED_WIRELESS_ATTRIB           = 1059127;

    /**
     * 1059128 is 1048576 + 10552.
     */
    int XML_KMWS_NETWORKIPP_AVAILABLENETWORK_ATTRIB     = 1059128;
    int XML_KMWS_IPPS_ENABLED_AVAILABLENETWORK_ATTRIB   = 1059129;

    /**
     * 1059136 is 1048576 + 10560.
     */
    int XML_KMWS_NETWORKNETBEUI_WIRELESS_ATTRIB         = 1059136;
    int XML_KMWS_NETWORKNETBEUI_AVAILABLENETWORK_ATTRIB = 1059137;

    /**
     * 1059146 is 1048576 + 10570.
     */
    int XML_KMWS_SNMP_ENABLED_WIRELESS_ATTRIB           = 1059146;
    int XML_KMWS_SNMP_AVAILABLENETWORK_ATTRIB           = 1059147;

    /**
     * 1059156 is 1048576 + 10580.
     */
    int XML_KMWS_FTP_PORT_WIRELESS_ATTRIB               = 1059156;
    int XML_KMWS_FTP_SERVER_AVAILABLENETWORK_ATTRIB     = 1059157;

    /**
     * 1059166 is 1048576 + 10590.
     */
    int XML_KMWS_WSD_PRINT_ENABLED_WIRELESS_ATTRIB      = 1059166;
    int XML_KMWS_WSD_SCAN_ENABLED_WIRELESS_ATTRIB       = 1059167;

    int XML_KMWS_WSD_PRINT_AVAILABLENETWORK_ATTRIB      = 1059168;
    int XML_KMWS_WSD_SCAN_AVAILABLENETWORK_ATTRIB       = 1059169;

    /**
     * 1059176 is 1048576 + 10600.
     */
    int XML_KMWS_IEEE_ENABLED_WIRELESS_ATTRIB = 1059176;
    int XML_KMWS_IEEE_AUTH_TYPE_WIRELESS_ATTRIB           = 1059177;
    int XML_KMWS_IEEE_USERNAME_WIRELESS_ATTRIB            = 1059178;
    int XML_KMWS_IEEE_PASSWORD_WIRELESS_ATTRIB            = 1059179;
    int XML_KMWS_IEEE_COMMON_NAME_WIRELESS_ATTRIB         = 1059180;
    int XML_KMWS_IEEE_MATCH_RULE_WIRELESS_ATTRIB          = 1059181;
    int XML_KMWS_IEEE_CERTIFICATE_VALIDATION_WIRELESS_ATTRIB  = 1059182;
    int XML_KMWS_IEEE_INNER_PROTOCOL_WIRELESS_ATTRIB      = 1059183;

    /**
     * 1059186 is 1048576 + 10610.
     */
    int XML_KMWS_ENHANCED_WSD_WIRELESS_ATTRIB                = 1059186;
    int XML_KMWS_ENHANCED_WSD_OVER_SSL_WIRELESS_ATTRIB       = 1059187;
    int XML_KMWS_ENHANCED_WSD_AVAILABLENETWORK_ATTRIB        = 1059188;
    int XML_KMWS_ENHANCED_WSD_OVER_SSL_AVAILABLENETWORK_ATTRIB = 1059189;

    /**
     * 1059196 is 1048576 + 10620.
     */
    int XML_KMWS_HTTP_ENABLED_WIRELESS_ATTRIB               = 1059196;
    int XML_KMWS_HTTPS_ENABLED_WIRELESS_ATTRIB              = 1059197;

    int XML_KMWS_HTTP_AVAILABLENETWORK_ATTRIB               = 1059198;
    int XML_KMWS_HTTPS_AVAILABLENETWORK_ATTRIB              = 1059199;

    /**
     * 1059206 is 1048576 + 10630.
     */
    int XML_KMWS_DSM_WIRELESS_ATTRIB                  = 1059206;

    /**
     * 1059216 is 1048576 + 10640.
     */
    int XML_KMWS_RAW_ENABLED_WIRELESS_ATTRIB                = 1059216;
    int XML_KMWS_LDP_ENABLED_WIRELESS_ATTRIB                = 1059217;

    int XML_KMWS_RAW_ENABLED_AVAILABLENETWORK_ATTRIB        = 1059218;
    int XML_KMWS_LDP_ENABLED_AVAILABLENETWORK_ATTRIB        = 1059219;

    /**
     * 1059220 is 1048576 + 10644.
     */
    int XML_KMWS_VNC_RFB_OVER_SSL_AVAILABLE_NETWORK_ATTRIB        = 1059220;

    /**
     * 1059226 is 1048576 + 10650.
     */
    int XML_KMWS_IPV4_FILTERS_WIRELESS_ATTRIB                = 1059226;

    /**
     * 1059236 is 1048576 + 10660.
     */
    int XML_KMWS_IPV6_FILTERS_WIRELESS_ATTRIB                = 1059236;

    /**
     * 1059246 is 1048576 + 10670.
     */
    int XML_KMWS_THINPRINT_AVAILABLENETWORK_ATTRIB           = 1059246;
    int XML_KMWS_THINPRINT_OVER_SSL_AVAILABLENETWORK_ATTRIB  = 1059247;

    /**
     * 1059256 is 1048576 + 10680.
     */
    int XML_KMWS_BONJOUR_AVAILABLENETWORK_ATTRIB             = 1059256;


    /**
     * 1059575 is 1048576 + 10999.
     */
    int XML_IS_KMWS_MODE = 1059575;

    /**
     * 1059676 is 1048576 + 11100.
     */
    int XML_KMWS_IS_SUPPORT_GET_USER_INFORMATION_ATTRIB    = 1059676;

    /**
     * 1068576 is 1048576 + 20000.
     */
    int XML_KMWS_DESTINATION_INFORMATION_ATTRIB             = 1068576;

    int XML_KMWS_FAXACTIVITY_LOG_ACCESS_PRIVILEGE_ATTRIB     = 1068577;

    /**
     * 1068578 is 1048576 + 20002.
     */
    int XML_KMWS_ATTACHPAGE_NW_FAX_ATTRIB                        = 1068578;

    /**
     * 1068676 is 1048576 + 20100.
     */
    int XML_KMWS_HIGH_COMPRESSION_PDF_MODE_ATTRIB            = 1068676;

    int XML_KMWS_OCR_TEXT_RECOGNITION_ATTRIB                 = 1068677;
    int XML_KMWS_OCR_LANGUAGE_ATTRIB                         = 1068678;
    int XML_KMWS_OCR_TEXT_RECOGNITION_MODE_ATTRIB            = 1068679;
    int XML_KMWS_AUTO_IMAGE_ROTATION_OCR_ATTRIB              = 1068680;
    int XML_KMWS_AUTO_IMAGE_ROTATION_COPY_ATTRIB             = 1068681;
    int XML_KMWS_CONTINUOUS_SCAN_COPY_SEND_STORE_ATTRIB      = 1068682;
    int XML_KMWS_CONTINUOUS_SCAN_FAX_ATTRIB                  = 1068683;
    int XML_KMWS_SKIP_BLANK_ORIGINAL_ATTRIB                  = 1068684;
    int XML_KMWS_CAPABILITY_SEARCHABLE_PDF_ON_OFF_ATTRIB     = 1068685;
    int XML_KMWS_CAPABILITY_AUTO_ADJUST_ROTATION_ON_OFF_ATTRIB     = 1068686;
    int XML_KMWS_CAPABILITY_OCR_LANGUAGE_DISPLAY_LANGUAGES_ATTRIB = 1068687;
    /**
     * 1068688 is 1048576 + 20112.
     */
    int XML_KMWS_SKIP_BLANK_ORIGINAL_COPY_ATTRIB = 1068688;
    int XML_KMWS_SKIP_BLANK_ORIGINAL_SEND_STORE_ATTRIB= 1068689;
    int XML_KMWS_FILE_SEPARATION_EACH_PAGE_ATTRIB= 1068690;
    int XML_KMWS_CONTINUOUS_SCAN_COPY_ATTRIB = 1068691;
    int XML_KMWS_CONTINUOUS_SCAN_SEND_STORE_ATTRIB= 1068692;
    int XML_KMWS_ORIGINAL_ORIENTATION_COPY_ATTRIB=1068693;
    int XML_KMWS_ORIGINAL_ORIENTATION_SEND_STORE_ATTRIB=1068694;
    /**
     * 1068695 is 1048576 + 20119. The name has no _ATTRIB suffix, while its parameter partner is
     * XML_KMWS_OCR_OUTPUT_FORMAT_PARAM.
     */
    int XML_KMWS_OCR_OUTPUT_FORMAT = 1068695;
    /**
     * 1068776 is 1048576 + 20200.
     */
    int XML_KMWS_AUTO_SWITCH_ATTRIB = 1068776;
    int XML_KMWS_PAPER_SELECTION_ATTRIB = 1068777;
    int XML_KMWS_TRAY_GROUP_MODE_ATTRIB = 1068778;
    int XML_KMWS_AUTO_CASSETTE_CHANGE_ATTRIB = 1068779;
    /**
     * 1068876 is 1048576 + 20300.
     */
    int XML_KMWS_OFFSET_DOCUMENTS_PER_JOB_ATTRIB = 1068876;

// Integer constants that identify XML attribute IDs for KMWS device settings, such as timers,
// password policy, panel customization, logs, reports and network options.

    public final static int XML_KMWS_IS_FINISHER_ATTACHED_ATTRIB =                                      1068877; //(P) Is finisher attached
    /**
     * 1068878 is 1048576 + 20302.
     */
    public final static int XML_KMWS_JOB_FINISH_DETECTION_ATTRIB =                                      1068878; //(S) Job finish report enabled/disabled
    /**
     * 1078576 is 1048576 + 30000.
     */
    public final static int XML_KMWS_WEEKLYTIMER_DAY_OF_THE_WEEK_ATTRIB =                               1078576; //(N/C) Weekly timer day of the week
    public final static int XML_KMWS_WEEKLYTIMER_ON_TIMER_ATTRIB =                                      1078577; //(S) Weekly timer On timer enable/disable
    public final static int XML_KMWS_WEEKLYTIMER_ON_TIMER_TIME_ATTRIB =                                 1078578; //(S) Weekly timer On timer time
    public final static int XML_KMWS_WEEKLYTIMER_OFF_TIMER_ATTRIB =                                     1078579; //(S) Weekly timer Off timer enable/disable
    public final static int XML_KMWS_WEEKLYTIMER_OFF_TIMER_TIME_ATTRIB =                                1078580; //(S) Weekly timer Off timer time
    public final static int XML_KMWS_WEEKLYTIMER_CONTINUE_TO_RETRY_ATTRIB =                             1078581; //(S) Weekly timer Continue to retry if jobs are being processed on device.
    public final static int XML_KMWS_WEEKLYTIMER_RETRY_TIMES_ATTRIB =                                   1078582; //(S) Weekly timer Retry times
    public final static int XML_KMWS_WEEKLYTIMER_RETRY_INTERVAL_ATTRIB =                                1078583; //(N/C) Weekly timer Retry interval
    public final static int XML_KMWS_WEEKLYTIMER_ATTRIB =                                               1078584; //(S) Weekly timer
    public final static int XML_KMWS_WEEKLYTIMER_RETRY_INTERVAL_STEP_ATTRIB =                           1078585; //(N/C) Weekly timer Retry interval step
    /**
     * 1078676 is 1048576 + 30100.
     */
    public final static int XML_KMWS_PASSWORD_POLICY_ATTRIB =                                           1078676; //(C)Password Policy setting enable/disable
    public final static int XML_KMWS_PASSWORD_POLICY_VALIDITY_PERIOD_ATTRIB =                           1078677; //(C)Password Policy Validity period
    public final static int XML_KMWS_PASSWORD_POLICY_PASSWORD_LENGTH_ATTRIB =                           1078678; //(C)Password Policy Password length
    public final static int XML_KMWS_PASSWORD_POLICY_COMPLEXITY_REJECT_CONTINUOUS_STRING_OF_3_CHARACTERS_OR_MORE_ATTRIB = 1078679; //(C)Password Policy Complexity Reject continuous string of 3 characters or more
    public final static int XML_KMWS_PASSWORD_POLICY_COMPLEXITY_USE_UPPER_CASE_ATTRIB =                 1078680; //(C)Password Policy Complexity Use upper case
    public final static int XML_KMWS_PASSWORD_POLICY_COMPLEXITY_USE_LOWER_CASE_ATTRIB =                 1078681; //(C)Password Policy Complexity Use lower case
    public final static int XML_KMWS_PASSWORD_POLICY_COMPLEXITY_USE_NUMERIC_ATTRIB =                    1078682; //(C)Password Policy Complexity Use numberic
    public final static int XML_KMWS_PASSWORD_POLICY_COMPLEXITY_USE_SYMBORIC_ATTRIB =                   1078683; //(C)Password Policy Complexity Use symboric
    /**
     * 1078776 is 1048576 + 30200.
     */
    public final static int XML_KMWS_ACCESS_LOCK_ATTRIB =                                               1078776; //(C)Access lock setting enable/disable
    public final static int XML_KMWS_ACCESS_LOCK_TIMES_ATTRIB =                                         1078777; //(C)Access lock setting Times
    public final static int XML_KMWS_ACCESS_LOCK_LOCKTIME_ATTRIB =                                      1078778; //(C)Access lock setting Locktime
    public final static int XML_KMWS_ACCESS_LOCK_LOCK_TARGET_ATTRIB =                                   1078779; //(C)Access lock setting Lock target
    /**
     * 1078876 is 1048576 + 30300.
     */
    public final static int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_NAME_ATTRIB =                             1078876; //(C)(1)Branding Name of function
    public final static int XML_KMWS_PANEL_CUSTOMIZE_DISPLAY_SETTING_ATTRIB =                           1078877; //(C)(1)Branding Display setting
    public final static int XML_KMWS_PANEL_CUSTOMIZE_ORDER_ATTRIB =                                     1078878; //(C)(1)Branding Order
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_STATUS_ATTRIB =                     1078879; //(C)(1)Branding Status of Utility button
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_HELP_ATTRIB =                       1078880; //(C)(1)Branding Help of Utility button
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_LANGUAGE_ATTRIB =                   1078881; //(C)(1)Branding Language of Utility button
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_UNIVERSAL_MODE_ATTRIB =             1078882; //(C)(1)Branding Universal Mode of Utility button
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_PROGRAM_ATTRIB =                    1078883; //(C)(1)Branding Program of Utility button
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_DIGITAL_NOTE_ATTRIB =               1078884; //(C)(1)Branding Digital Note of Utility button
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_SYSTEM_MENU_ATTRIB =                1078885; //(C)(1)Branding System Menu of Utility button
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_DEVICE_INFORMATION_ATTRIB =         1078886; //(C)(1)Branding Deivce Information of Utility button
    public final static int XML_KMWS_PANEL_CUSTOMIZE_BACKGROUND_ATTRIB =                                1078887; //(C)(1)Branding Background image
    public final static int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_COPY_ATTRIB =                         1078888; //(C)(1)Branding Function Key Copy
    public final static int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_SEND_ATTRIB =                         1078889; //(C)(1)Branding Function Key Send
    public final static int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_FAX_ATTRIB =                          1078890; //(C)(1)Branding Function Key FAX
    /**
     * 1078892 is 1048576 + 30316. Value 30315 has no name, so 1078891 is skipped.
     */
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_FAVORITES_ATTRIB =                  1078892; //(C)(2)Branding Utility Button Favorites
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_PAPER_SETTING_ATTRIB =              1078893; //(C)(2)Branding Utility Button Paper Setting
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_WIFI_DIRECT_ATTRIB =               1078894; //(C)(2)Branding Utility Button Wi-Fi Direct
    public final static int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_1_ATTRIB =                            1078895; //(C)(2)Branding Utility Button Function Key 1
    public final static int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_2_ATTRIB =                            1078896; //(C)(2)Branding Utility Button Function Key 2
    public final static int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_3_ATTRIB =                            1078897; //(C)(2)Branding Utility Button Function Key 3
    /**
     * 1078899 is 1048576 + 30323. KMWS_AVAILABLE_FUNCTION_KEYS 30322 has no attribute.
     */
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_FAX_SEND_ATTRIB =                   1078899; //(C)(2)Branding Utility Button FAX Send
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_FAX_RECEIVE_ATTRIB =                1078900; //(C)(2)Branding Utility Button FAX Receive
    /**
     * 1078902 is 1048576 + 30326. Nothing is named at 30325.
     */
    public final static int XML_KMWS_HOME_SCREEN_LOWER_LEFT_BUTTON_ATTRIB =                             1078902; //(C)(2)Branding Utility Button Lower Left Button
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_1_ATTRIB =            1078903; //(C)(2) Branding Utility Button Taskbar Button 1
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_2_ATTRIB =            1078904; //(C)(2) Branding Utility Button Taskbar Button 2
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_3_ATTRIB =            1078905; //(C)(2) Branding Utility Button Taskbar Button 3
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_4_ATTRIB =            1078906; //(C)(2) Branding Utility Button Taskbar Button 4
    /**
     * 1108763 is 1048576 + 60187, far from the 1078900s values around it.
     */
    public final static int XML_CUSTOMIZE_OPERATION_PANEL_NETWORK_SETTINGS_ATTRIB =    1108763; //(C)(2)Branding Network Settings Button
    /**
     * 1078976 is 1048576 + 30400.
     */
    public final static int XML_KMWS_JOB_DISPLAY_JOB_NAME_ATTRIB =                                      1078976; //(C)(1)Job Display Job name
    public final static int XML_KMWS_JOB_DISPLAY_USER_NAME_ATTRIB =                                     1078977; //(C)(1)Job Display User name
    public final static int XML_KMWS_JOB_DISPLAY_JOB_STATUS_PRINTING_JOBS_ITEM_1_ATTRIB =              1078978; //(C)(1)Job Display Job Status for Printing Jobs 1
    public final static int XML_KMWS_JOB_DISPLAY_JOB_STATUS_PRINTING_JOBS_ITEM_2_ATTRIB =              1078979; //(C)(1)Job Display Job Status for Printing Jobs 2
    public final static int XML_KMWS_JOB_DISPLAY_JOB_STATUS_SENDING_JOBS_ITEM_1_ATTRIB =               1078980; //(C)(1)Job Display Job Status for Sending Jobs 1
    public final static int XML_KMWS_JOB_DISPLAY_JOB_STATUS_SENDING_JOBS_ITEM_2_ATTRIB =               1078981; //(C)(1)Job Display Job Status for Sending Jobs 2
    public final static int XML_KMWS_JOB_DISPLAY_JOB_STATUS_STORING_JOBS_ITEM_1_ATTRIB =               1078982; //(C)(1)Job Display Job Status for Storing Jobs 1
    public final static int XML_KMWS_JOB_DISPLAY_JOB_STATUS_STORING_JOBS_ITEM_2_ATTRIB =               1078983; //(C)(1)Job Display Job Status for Storing Jobs 2
    public final static int XML_KMWS_JOB_DISPLAY_JOB_DETAILED_STATUS_ACCESS_LEVEL_ATTRIB =             1078984; //(C)(1)Job Display Job Detailed Status Access Level
    /**
     * Shares 1053740 with XML_DISPLAYJOBSLOG_ATTRIB, so it is the same attribute under another
     * name.
     */
    public final static int XML_KMWS_JOB_DISPLAY_DISPLAY_JOBS_LOG_ATTRIB =                              1053740; //(S)(1)Job Display ID for  Job logs
    /**
     * 1079076 is 1048576 + 30500.
     */
    public final static int XML_KMWS_AUDIT_LOG_JOB_LOG_HISTORY_RECIPIENT_E_MAIL_ADDRESS_ATTRIB =        1079076; //(C)(1)Job Log email Recipient email address
    public final static int XML_KMWS_AUDIT_LOG_JOB_LOG_HISTORY_SUBJECT_ATTRIB =                         1079077; //(C)(1)Job Log email Subject
    public final static int XML_KMWS_AUDIT_LOG_JOB_LOG_HISTORY_AUTO_SENDING_ATTRIB =                    1079078; //(C)(1)Job Log email Auto sending
    public final static int XML_KMWS_AUDIT_LOG_JOB_LOG_HISTORY_JOBS_ATTRIB =                            1079079; //(C)(1)Job Log email Jobs
    public final static int XML_KMWS_AUDIT_LOG_JOB_LOG_HISTORY_CONTENTS_ATTRIB =                        1079080; //(C)(1)Job Log email Contents
    public final static int XML_KMWS_AUDIT_LOG_ACCESS_LOG_ATTRIB =                                      1079081; //(C)(1)Access Log email Access Log?
    public final static int XML_KMWS_AUDIT_LOG_ACCESS_LOG_RECIPIENT_E_MAIL_ADDRESS_ATTRIB =            1079082; //(C)(1)Access Log email Recipient email address
    public final static int XML_KMWS_AUDIT_LOG_ACCESS_LOG_SUBJECT_ATTRIB =                              1079083; //(C)(1)Access Log email Subject
    public final static int XML_KMWS_AUDIT_LOG_ACCESS_LOG_AUTO_SENDING_ATTRIB =                         1079084; //(C)(1)Access Log email Auto sending
    public final static int XML_KMWS_AUDIT_LOG_ACCESS_LOG_LOGS_ATTRIB =                                 1079085; //(C)(1)Access Log email Logs
    public final static int XML_KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_ATTRIB =                            1079086; //(C)(1)Device Operation Log
    public final static int XML_KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_RECIPIENT_E_MAIL_ADDRESS_ATTRIB =  1079087; //(C)(1)Device Operation Log Recipient email address
    public final static int XML_KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_SUBJECT_ATTRIB =                    1079088; //(C)(1)Device Operation Log subject
    public final static int XML_KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_AUTO_SENDING_ATTRIB =               1079089; //(C)(1)Device Operation Log Auto Sending
    public final static int XML_KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_LOGS_ATTRIB =                       1079090; //(C)(1)Device Operation Log Logs
    public final static int XML_KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_ATTRIB =                      1079091; //(C)(1)Security Communication Log
    public final static int XML_KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_RECIPIENT_E_MAIL_ADDRESS_ATTRIB = 1079092; //(C)(1)Security Communication email address
    public final static int XML_KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_SUBJECT_ATTRIB =             1079093; //(C)(1)Security Communication email subject
    public final static int XML_KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_AUTO_SENDING_ATTRIB =        1079094; //(C)(1)Security Communication Auto sending
    public final static int XML_KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_LOGS_ATTRIB =                1079095; //(C)(1)Security Communication Logs
    /**
     * 1079176 is 1048576 + 30600.
     */
    public final static int XML_KMWS_DIGITAL_NOTE_ATTRIB =                                              1079176; //Digital Note   Home Screen Applications
    public final static int XML_KMWS_DIGITAL_NOTE_TITLE_ATTRIB =                                        1079177; //(S)Digital Note title
    public final static int XML_KMWS_DIGITAL_NOTE_DISPLAY_ORDER_ATTRIB =                                1079178; //(N/C)Digital Note Dispaly Order
    public final static int XML_KMWS_DIGITAL_NOTE_DISPLAY_SETTING_ATTRIB =                              1079179; //(S)Digital Note Display setting
    public final static int XML_KMWS_DIGITAL_NOTE_TARGET_SCREEN_ATTRIB =                                1079180; //(S)Digital Note Sceen
    public final static int XML_KMWS_DIGITAL_NOTE_TYPE_ATTRIB =                                         1079181; //(S)Digital Note Type
    public final static int XML_KMWS_DIGITAL_NOTE_DISPLAY_ON_INFORMATION_BORAD_ATTRIB =                 1079182; //(S)Digital Note Display on Information Board
    public final static int XML_KMWS_DIGITAL_NOTE_BODY_ATTRIB =                                         1079183; //(S)Digital Note Body (File path)
    public final static int XML_KMWS_DIGITAL_NOTE_DATE_MODIFIED_ATTRIB =                                1079184; //(N/C)Digital Note Date modified
    /**
     * 1079276 is 1048576 + 30700.
     */
    public final static int XML_KMWS_SEND_DIRECT_DESTINATION_ENTRY_ATTRIB =                             1079276; //(S)Send Direct Destination Entry
    public final static int XML_KMWS_SEND_DESTINATION_RECALL_ATTRIB =                                   1079277; //(S)Send Destination Recall
    /**
     * 1079376 is 1048576 + 30800.
     */
    public final static int XML_KMWS_DEFAULT_OPERATION_DEFAULT_ADDRESS_BOOK_TYPE_ATTRIB =              1079376; //(S)Default Address Book Type
    public final static int XML_KMWS_DEFAULT_OPERATION_IS_FIERY_AVAILABLE_ATTRIB =                      1079377; //(S)if Fiery is available
    /**
     * The exact name has a doubled underscore before ATTRIB. 1079378 is 1048576 + 30802, and the
     * parameter is XML_KMWS_SEND_PROHIBITING_BROADCAST_PARAM.
     */
    public final static int XML_KMWS_SEND_PROHIBITING_BROADCAST__ATTRIB =                               1079378; //(S)Send Prohibiting Broadcast
    /**
     * 1079476 is 1048576 + 30900.
     */
    public final static int XML_KMWS_SLEEP_LEVEL_RECOVERY_MODE_ATTRIB =                                 1079476; //(S)(1)SleepLeve lRecovery Mode
    public final static int XML_KMWS_SLEEP_LEVEL_CAPABILITY_ATTRIB =                                    1079477; //(N/C)(1)SleepLevel Capability
    public final static int XML_KMWS_SLEEP_LEVEL_PARAMETERS_ATTRIB =                                    1079478; //(N/C)(1)SleepLevel Parameters
    /**
     * 1079576 is 1048576 + 31000.
     */
    public final static int XML_KMWS_COMMON_AUTO_SCALE_PRIORITY_ATTRIB =                                1079576; //(S)Common Auto Scale Priority
    public final static int XML_KMWS_COMMON_RESERVE_NEXT_PRIORITY_ATTRIB =                             1079577; //(S)Common Reserve Next Priority
    public final static int XML_KMWS_COMMON_DP_ERROR_MODE_ATTRIB =                                      1079578; //(S)Common DP Error Mode
    public final static int XML_KMWS_COMMON_REMOTE_PRINTING_ATTRIB =                                    1079579; //(S)Common Remote Printing
    public final static int XML_KMWS_COMMON_PRESET_LIMIT_ATTRIB =                                       1079580; //(S)Common Preset Limit
    public final static int XML_KMWS_COMMON_KEYBOARD_LAYOUT_ATTRIB =                                    1079581; //(S)Common Keyboard Layout
    public final static int XML_KMWS_COMMON_DELETION_OF_JOB_RETENTION_ATTRIB =                          1079582; //(S)Common Deletion of Job Retention
    public final static int XML_KMWS_COMMON_ALTITUDE_ADJUSTMENT_ATTRIB =                               1079583; //(S)Common Altitude Adjustment
    public final static int XML_KMWS_COMMON_DEFAULT_ORIGINAL_SIZE_PLATEN_ATTRIB =                       1079584; //(S)Common Default Original Size Platen
    public final static int XML_KMWS_COMMON_DEFAULT_ORIGINAL_SIZE_PLATEN_PAPER_SIZE_ATTRIB =           1079585; //(S)Common Default Original Size Platen Paper Size
    public final static int XML_KMWS_COMMON_RAM_DISK_MODE_CAPABILITY_ATTRIB =                           1079586; //(N/C)Common RamDisk Mode Capability
    public final static int XML_KMWS_COMMON_RAM_DISK_SIZE_MAXIMUM_VALUE_ATTRIB =                        1079587; //(N/C)Common RamDisk Size Maximum Value
    /**
     * 1079589 is 1048576 + 31013. The name has no KMWS_ part, while the parameter is
     * XML_KMWS_COMMON_PREVENT_REFLECTION_PARAM 2128165. Nothing is declared at 1079588.
     */
    public final static int XML_COMMON_PREVENT_REFLECTION_ATTRIB=											1079589; //(S)(3)Common Prevent Reflection
    public final static int XML_KMWS_COMMON_DP_SKEW_CORRECTION_ATTRIB =                                1079590; //(S)(3)Common DP Skew Correction
    public final static int XML_KMWS_COMMON_BLUETOOTH_ATTRIB =                                          1079591; //(S)Common BlueTooth
    public final static int XML_KMWS_COMMON_DEFAULT_DISPLAY_COPY_ATTRIB=										1079592; //(S)(3)Common Default Display Copy/Copy+/BoxCopy
    public final static int XML_KMWS_COMMON_DEFAULT_DISPLAY_HYPAS_ATTRIB=                                1079593; //(S)(3)Common Default Display Hypas
    public final static int XML_KMWS_COMMON_TEN_KEY_LAYOUT_HYPAS_ATTRIB=                                1079594; //(S)(3)Common Ten Keys Input Layout Hypas
    /**
     * 1079595 is 1048576 + 31019. Value 31020 has no name.
     */
    public final static int XML_KMWS_COMMON_DP_AUTO_DETECT_ORIGINAL_SIZE_ATTRIB=                         1079595; //(S)(4)DP Auto detect original size
    /**
     * 1079597 is 1048576 + 31021.
     */
    public final static int XML_KMWS_COMMON_DEFAULT_ORIGINAL_SIZE_PAPER_SIZE_ATTRIB=                     1079597; //(S)(4)Default original size paper size
    public final static int XML_KMWS_COMMON_MEASUREMENT_AUTO_DETECTION_ATTRIB =                          1079598; //(S)(5)Measurement Auto Detection
    public final static int XML_KMWS_COMMON_AUTOMATIC_DETECTION_SIZE_ATTRIB =                           1079599; //(S)(5)Automatic Detection Size
    public final static int XML_KMWS_COMMON_NFC_ATTRIB =                                                1079600; //(S)Common NFC
    /**
     * 1079602 is 1048576 + 31026, matching DEV_BLACK_LINE_REDUCTION_SETTING.
     */
    public final static int XML_KMWS_BLACK_LINE_REDUCTION_SETTING_ATTRIB=                                 1079602;
    /**
     * 1079676 is 1048576 + 31100.
     */
    public final static int XML_KMWS_TIMER_SLEEP_TIMER_RANGE_MINIMUM_VALUE_ATTRIB =                     1079676; //(N/C)Timer Sleep Timer Range Minimum Value
    public final static int XML_KMWS_TIMER_SLEEP_TIMER_RANGE_MAXIMUM_VALUE_ATTRIB =                     1079677; //(N/C)Timer Sleep Timer Range Maximum Value
    public final static int XML_KMWS_TIMER_SLEEP_TIMER_UNIT_ATTRIB =                                    1079678; //(N/C)Timer Sleep Timer Unit
    public final static int XML_KMWS_TIMER_LOW_POWER_TIMER_RANGE_MINIMUM_VALUE_ATTRIB =                1079679; //(N/C)Timer Lower Power Timer Range Minimum Value
    public final static int XML_KMWS_TIMER_LOW_POWER_TIMER_RANGE_MAXIMUM_VALUE_ATTRIB =                1079680; //(N/C)Timer Lower Power Timer Range Maximum Value
    public final static int XML_KMWS_TIMER_LOW_POWER_TIMER_UNIT_ATTRIB =                               1079681; //(N/C)Timer Lower Power Timer Unit
    /**
     * 1079776 is 1048576 + 31200.
     */
    public final static int XML_KMWS_TIME_DATE_FORMAT_ATTRIB =                                          1079776; //(S)Time Date format
    public final static int XML_KMWS_TIME_TIME_ZONE_ATTRIB =                                            1079777; //(S)Time Time zone
    /**
     * 1079779 is 1048576 + 31203. Value 31202 has no name.
     */
    public final static int XML_KMWS_TIME_SUMMER_TIME_DAYLIGHT_SAVING_ATTRIB =                          1079779; //(S)Time Summertime/Daylight saving
    public final static int XML_KMWS_TIME_TIME_SERVER_ATTRIB =                                          1079780; //(S)Time Time server
    /**
     * 1079876 is 1048576 + 31300.
     */
    public final static int XML_KMWS_REPORT_E_MAIL_ADDRESS_ATTRIB =                                     1079876; //(C)(1)E-mail Report E-mail address
    public final static int XML_KMWS_REPORT_E_MAIL_SUBJECT_ATTRIB =                                     1079877; //(C)(1)E-mail Report Subject
    public final static int XML_KMWS_REPORT_E_MAIL_EVENT_REPORT_ITEMS_ATTRIB =                          1079878; //(C)(1)E-mail Report Event report
    public final static int XML_KMWS_REPORT_E_MAIL_EVENT_REPORT_INTERVAL_ATTRIB =                       1079879; //(C)(1)E-mail Report Event report interval
    public final static int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_ITEMS_ATTRIB =                      1079880; //(C)(1)E-mail Report Scheduled report
    public final static int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_ATTRIB =                   1079881; //(C)(1)E-mail Report Scheduled report interval
    public final static int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_MONTH_ATTRIB =             1079882; //(S)(1)E-mail Report Scheduled report Interval month
    public final static int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_DAY_OF_MONTH_ATTRIB =      1079883; //(S)(1)E-mail Report Scheduled report Day of month
    public final static int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_DAY_OF_WEEK_ATTRIB =       1079884; //(S)(1)E-mail Report Scheduled report Day of week
    public final static int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_TIME_ATTRIB =              1079885; //(S)(1)E-mail Report Scheduled report Time
    public final static int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_EVERY_HOUR_ATTRIB =       1079886; //(S)(2)E-mail Report Scheduled report Every Hours
    /**
     * 1079887 is 1048576 + 31311.
     */
    public final static int XML_KMWS_EDIT_DESTINATION_ADDRESS_BOOK_ATTRIB =                             1079887; //(C)Edit destination(Address book)
    public final static int XML_KMWS_EDIT_DESTINATION_ONE_TOUCH_KEY_ATTRIB =                            1079888; //(C)(1)Edit destination(One Touch Key)
    /**
     * 1079976 is 1048576 + 31400.
     */
    public final static int XML_KMWS_FILE_SETTINGS_FILE_SEPARATION_EACH_SPECIFIED_PAGE_ATTRIB =        1079976; //(C)File settings(File separation Each specified page)
    /**
     * 1079986 is 1048576 + 31410.
     */
    public final static int XML_KMWS_IFBLOCKNETWORKINTERFACEWIRED_ATTRIB =                              1079986;
    public final static int XML_KMWS_IFBLOCKNETWORKINTERFACEWIRELESS_ATTRIB =                           1079987;
    /**
     * 1079996 is 1048576 + 31420.
     */
    public final static int XML_KMWS_FAXSERVER_MODE_ATTRIB =                                            1079996; //(C)FaxServer Mode
    public final static int XML_KMWS_FAXSERVER_ADDRESS_PREFIX_ATTRIB =                                  1079997; //(C)FaxServer Address prefix
    public final static int XML_KMWS_FAXSERVER_ADDRESS_SUFFIX_ATTRIB =                                  1079998; //(C)FaxServer Address suffix
    public final static int XML_KMWS_FAXSERVER_ADDRESS_DOMAINNAME_ATTRIB =                              1079999; //(C)FaxServer Address domain name
    public final static int XML_KMWS_FAXSERVER_SETTINGS_HOSTNAME_ATTRIB =                               1080000; //(C)FaxServer Settings Host name
    public final static int XML_KMWS_FAXSERVER_SETTINGS_PORT_ATTRIB =                                   1080001; //(C)FaxServer Settings Port
    public final static int XML_KMWS_FAXSERVER_FILEFORMAT_ATTRIB =                                      1080002; //(C)FaxServer File format
    public final static int XML_KMWS_FAXSERVER_ADDRESSBOOK_DEFAULTS_ATTRIB =                            1080003; //(C)FaxServer Address book Defaults
    /**
     * 1080076 is 1048576 + 31500.
     */
    public final static int XML_KMWS_SEND_RESULT_REPORT_EMAIL_FOLDER_ATTRIB =                           1080076; //(C)(1)Send Results Report E-mail folder?
    public final static int XML_KMWS_SEND_RESULT_REPORT_CANCELED_BEFORE_SENDING_ATTRIB =               1080077; //(C)(1)Send Results Report Canceled before sending
    public final static int XML_KMWS_JOB_FINISH_REPORT_ATTACH_IMAGE_ATTRIB =                            1080078; //(C)(1)Job Finish report Attach image
    /**
     * 1080126 is 1048576 + 31550.
     */
    public final static int XML_KMWS_MAINTENANCE_REPORT_EQUIPMENT_ID_ATTRIB =                           1080126; //(C)(1)Maintenance report Equipment ID
    public final static int XML_KMWS_MAINTENANCE_REPORT_RECIPIENT_EMAIL_ADDRESS_ATTRIB =               1080127; //(C)(1)Maintenance report Recipient E-mail address
    public final static int XML_KMWS_MAINTENANCE_REPORT_SUBJECT_ATTRIB =                                1080128; //(C)(1)Maintenance report Subject
    public final static int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_ATTRIB =           1080129; //(C)(1)Maintenance report Maintenance report interval
    public final static int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_MONTH_ATTRIB =        1080130; //(S)(1)Maintenance report Maintenance report interval month
    public final static int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_DAY_OF_MONTH_ATTRIB =       1080131; //(S)(1)Maintenance report Maintenance report interval day of month
    public final static int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_DAY_OF_WEEK_ATTRIB =        1080132; //(S)(1)Maintenance report Maintenance report interval day of week
    public final static int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_TIME_ATTRIB =          1080133; //(S)(1)Maintenance report Maintenance report interval time
    public final static int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_EVERY_HOUR_ATTRIB =      1080134; //(S)(2)Maintenance report Maintenance report every hours
    /**
     * 1088579 is 1048576 + 40003.
     */
    public final static int XML_KMWS_NETWORK_AUTHENTICATION_SERVER_TYPE_ATTRIB =					    1088579;
    /**
     * 1088580 is 1048576 + 40004.
     */
    public final static int XML_KMWS_PIN_LOGIN_ATTRIB =														1088580;
    /**
     * 1098576 is 1048576 + 50000.
     */
    public final static int XML_KMWS_OPTION_FUNCTION_NAME_ATTRIB =                                      1098576; //(S)(3)OptionFunction Function name
    /**
     * 1108583 is 1048576 + 60007.
     */
    public final static int XML_KMWS_VNC_RFB_ATTRIB =                                                   1108583; //(C)(1)Vnc RFB
    /**
     * 1108584 is 1048576 + 60008.
     */
    public final static int XML_KMWS_VNC_RFB_PORT_NUMBER_ATTRIB =                                       1108584; //(S)(1)Vnc RFB Port number
    /**
     * 1108585 is 1048576 + 60009.
     */
    public final static int XML_KMWS_VNC_RFB_AVAILABLE_NETWORK_ATTRIB =                                 1108585; //(S)(1)Vnc RFB Availabe Network


	/**
	 * Written in hexadecimal: 0x10EA6A is 0x100000 plus 0xEA6A (60010).
	 */
	public static final int  XML_KMWS_ENHANCED_VNC_RFB_OVER_SSL_ATTRIB = 0x10EA6A;
	public static final int  XML_KMWS_ENHANCED_VNC_RFB_OVER_SSL_PORT_ATTRIB = 0x10EA6B;
	public static final int  XML_KMWS_ENHANCED_VNC_RFB_OVER_SSL_AVAILABLE_NETWORK_ATTRIB = 0x10EA6C;
	/**
	 * 0x10EA6D carries 60013 in its low part.
	 */
	public static final int  XML_KMWS_REMOTE_PANEL_ATTRIB = 0x10EA6D;
	/**
	 * 0x10EA6E carries 60014 in its low part.
	 */
	public static final int  XML_KMWS_REMOTE_PANEL_AUTHORIZATION_ATTRIB = 0x10EA6E;
	public static final int  XML_KMWS_REMOTE_PANEL_PASSWORD_ATTRIB = 0x10EA6F;
	public static final int  XML_KMWS_REMOTE_PANEL_AUTHENTICATION_TYPE_ATTRIB = 0x10EA70;
	/**
	 * 0x10EA71 carries 60017 in its low part.
	 */
	public static final int  XML_KMWS_REMOTE_SERVICES_ATTRIB = 0x10EA71;

	/**
	 * 0x10EA72 carries 60018 in its low part.
	 */
	public static final int  XML_KMWS_CONNECTION_MODE_ATTRIB = 0x10EA72;
	public static final int  XML_KMWS_CONNECTION_MODE_EXPIRATION_SETTING_ATTRIB = 0x10EA73;
	public static final int  XML_KMWS_CONNECTION_MODE_EXPIRATION_TIME_ATTRIB = 0x10EA74;
	/**
	 * 0x10EA75 carries 60021, the value of KMWS_REMOTE_USERNAME. The names differ by the SETTING_
	 * part.
	 */
	public static final int  XML_KMWS_REMOTE_SETTING_USERNAME_ATTRIB = 0x10EA75;

	public static final int  XML_KMWS_REMOTE_SETTING_LOGIN_USERNAME_ATTRIB = 0x10EA76;
	public static final int  XML_KMWS_REMOTE_SETTING_PASSWORD_ATTRIB = 0x10EA77;
	/**
	 * 0x10EB17 carries 60183, so it sits after the other remote entries in value.
	 */
	public static final int  XML_KMWS_REMOTE_SERVICES_FOR_DEV_REG_ATTRIB = 0x10EB17;

	/**
	 * 0x10EA78 carries 60024 in its low part.
	 */
	public static final int  XML_KMWS_DEVICE_REGISTRATION_MODE_ATTRIB = 0x10EA78;
	public static final int  XML_KMWS_DEVICE_REGISTRATION_URL_ATTRIB = 0x10EA79;

	public static final int  XML_KMWS_DEVICE_REGISTRATION_PROXY_USERNAME_ATTRIB = 0x10EA7A;
	public static final int  XML_KMWS_DEVICE_REGISTRATION_PROXY_PASSWORD_ATTRIB = 0x10EA7B;
	public static final int  XML_KMWS_DEVICE_REGISTRATION_ACCESS_CODE_ATTRIB = 0x10EA7C;
	public static final int  XML_KMWS_DEVICE_REGISTRATION_USERNAME_ATTRIB = 0x10EA7D;

	public static final int  XML_KMWS_DEVICE_REGISTRATION_PASSWORD_ATTRIB = 0x10EA7E;
	public static final int  XML_KMWS_DEVICE_REGISTRATION_DESCRIPTION_ATTRIB = 0x10EA7F;
	/**
	 * 0x10EA80 carries 60032, the value of KMWS_DEVICE_REGISTRATION_STATUS.
	 */
	public static final int  XML_KMWS_DEVICE_REGISTRATION_STATUS_ATTRIB = 0x10EA80;


	/**
	 * 0x10EA81 carries 60033.
	 */
	public static final int  KMWS_REST_ATTRIB = 0x10EA81;
	public static final int  KMWS_REST_PORT_NUMBER_ATTRIB = 0x10EA82;
	public static final int  KMWS_REST_AVAILABLE_NETWORK_ATTRIB = 0x10EA83;
	public static final int  KMWS_REST_OVER_SSL_ATTRIB = 0x10EA84;
	public static final int  KMWS_REST_OVER_SSL_PORT_NUMBER_ATTRIB = 0x10EA85;
	public static final int  KMWS_REST_OVER_SSL_AVAILABLE_NETWORK_ATTRIB = 0x10EA86;
	public static final int  KMWS_VNC_COMPATIBLE_SOFTWARE_ATTRIB = 0x10EA87;
	/**
	 * 0x10EA88 carries 60040 in its low part.
	 */
	public static final int  KMWS_RESERVE_A_SANITIZATION_TIME_ATTRIB = 0x10EA88;
	public static final int  KMWS_DEVICE_USE_AFTER_SANITIZATION_ATTRIB = 0x10EA89;
	public static final int  KMWS_EVENT_MAIL_NOTIFICATION_ATTRIB = 0x10EA8A;
	public static final int  KMWS_DEVICE_CURRENT_DATE_ATTRIB = 0x10EA8B;
	/**
	 * 0x10EA8C carries 60044 in its low part.
	 */
	public static final int  KMWS_ALWAYS_CONTINUOUS_SCAN_WITH_PLATEN_ATTRIB = 0x10EA8C;

	/**
	 * 0x10EA8E carries 60046. The preceding slot, 0x10EA8D, is held by the decimal
	 * XML_WASTETONERSNMPNOTIFICATION_ATTRIB 1108621.
	 */
	public static final int  KMWS_SANITIZATION_TIME_YEAR_ATTRIB = 0x10EA8E;
	public static final int  KMWS_SANITIZATION_TIME_MONTH_ATTRIB = 0x10EA8F;
	public static final int  KMWS_SANITIZATION_TIME_DAY_ATTRIB = 0x10EA90;
	public static final int  KMWS_SANITIZATION_TIME_HOUR_ATTRIB = 0x10EA91;
	/**
	 * 0x1014F1 is 0x100000 plus 0x14F1 (5361), matching DEV_EXTERNAL_PRINTAPP_FIRMWARE.
	 */
	public static final int  KMWS_EXTERNAL_PRINTAPP_FIRMWARE_ATTRIB = 0x1014F1;
	/**
	 * 0x1014F2 carries 5362, matching DEV_HOMEAPP_FIRMWARE.
	 */
	public static final int  KMWS_HOMEAPP_FIRMWARE_ATTRIB = 0x1014F2;

	/**
	 * 0x10EA94 carries 60052.
	 */
	public static final int  KMWS_CERTIFICATE_SETTING_HASH_MODE_ATTRIB = 0x10EA94;
	/**
	 * 0x10EA95 carries 60053.
	 */
	public static final int  KMWS_ERASE_SHADOWED_AREAS_ATTRIB = 0x10EA95;
	public static final int  KMWS_LAYOUT_FOR_ID_CARD_COPY_ATTRIB = 0x10EA96;

	/**
	 * 0x10EA9B carries 60059.
	 */
	public static final int  KMWS_AUTO_CLEAR_JOB_SETTING_ATTRIB = 0x10EA9B;
	public static final int  KMWS_HUMAN_SENSOR_ATTRIB = 0x10EA9C;
	public static final int  KMWS_HUMAN_SENSOR_LEVEL_ATTRIB = 0x10EA9D;

	/**
	 * 0x10EA9F carries 60063, matching KMWS_METHOD_OF_ATTACHMENT_TO_EMAIL. Its parameter is
	 * XML_METHODOFATTACHMENTTOEMAIL_PARAM 2157215.
	 */
	public static final int  KMWS_METHODOFATTACHMENTTOEMAIL_ATTRIB = 0x10EA9F;
	/**
	 * 0x10EAA0 carries 60064.
	 */
	public static final int  KMWS_IPV4DNSSERVERMODEWIRELESS_ATTRIB = 0x10EAA0;
	public static final int  KMWS_IPV4DNSSERVERPRIMARYWIRELESS_ATTRIB = 0x10EAA1;
	public static final int  KMWS_IPV4DNSSERVERSECONDARYWIRELESS_ATTRIB = 0x10EAA2;
	public static final int  KMWS_IPV4DNSSEARCHMODEWIRELESS_ATTRIB = 0x10EAA3;
	public static final int  KMWS_IPV4DNSSEARCHPRIMARYWIRELESS_ATTRIB = 0x10EAA4;
	public static final int  KMWS_IPV4DNSSEARCHSECONDARYWIRELESS_ATTRIB = 0x10EAA5;

	public static final int  KMWS_IPV4WINSSERVERMODEWIRELESS_ATTRIB = 0x10EAA6;
	public static final int  KMWS_IPV4WINSSERVERPRIMARYWIRELESS_ATTRIB = 0x10EAA7;
	public static final int  KMWS_IPV4WINSSERVERSECONDARYWIRELESS_ATTRIB = 0x10EAA8;
	public static final int  KMWS_IPV6DNSSERVERMODEWIRELESS_ATTRIB = 0x10EAA9;
	public static final int  KMWS_IPV6DNSSERVERPRIMARYWIRELESS_ATTRIB = 0x10EAAA;
	public static final int  KMWS_IPV6DNSSERVERSECONDARYWIRELESS_ATTRIB = 0x10EAAB;
	public static final int  KMWS_IPV6DNSSEARCHMODEWIRELESS_ATTRIB = 0x10EAAC;
	public static final int  KMWS_IPV6DNSSEARCHPRIMARYWIRELESS_ATTRIB = 0x10EAAD;
	/**
	 * 0x10EAAE carries 60078.
	 */
	public static final int  KMWS_IPV6DNSSEARCHSUFFIXSECONDARYWIRELESS_ATTRIB = 0x10EAAE;
	/**
	 * 0x10EAAF carries 60079.
	 */
	public static final int  KMWS_SCEP_CA_SERVER_ADDRESS_ATTRIB = 0x10EAAF;
	public static final int  KMWS_SCEP_CA_CHALLENGE_PASSWORD_ATTRIB = 0x10EAB0;
	public static final int  KMWS_SCEP_SERVER_CERTIFICATE_VERIFICATION_ATTRIB = 0x10EAB1;
	public static final int  KMWS_SCEP_DEVICE_CERTIFICATION_VERIFICATION_ATTRIB = 0x10EAB2;
	public static final int  KMWS_SCEP_TIMEOUT_ATTRIB = 0x10EAB3;
	public static final int  KMWS_SCEP_AUTO_RENEWAL_MODE_ATTRIB = 0x10EAB4;
	public static final int  KMWS_SCEP_AUTO_RENEWAL_PERIOD_ATTRIB = 0x10EAB5;
	public static final int  KMWS_SCEP_REVOCATION_CHECK_MODE_ATTRIB = 0x10EAB6;
	public static final int  KMWS_SCEP_REVOCATION_CHECK_PERIOD_ATTRIB = 0x10EAB7;
	public static final int  KMWS_SCEP_REVOCATION_CACHE_TIME_ATTRIB = 0x10EAB8;
	public static final int  KMWS_SCEP_CERTIFICATE_VERIFICATION_LEVEL_ATTRIB = 0x10EAB9;
	public static final int  KMWS_POLICY_USE_AIA_ATTRIB = 0x10EABA;
	public static final int  KMWS_AVAILABLE_OCSP_URL_NUMBER_ATTRIB = 0x10EABB;
	public static final int  KMWS_OCSP_SERVER_ADDRESS_ATTRIB = 0x10EABC;
	public static final int  KMWS_OCSP_TIMEOUT_ATTRIB = 0x10EABD;
	public static final int  KMWS_OCSP_RETRY_MAX_ATTRIB = 0x10EABE;
	public static final int  KMWS_OCSP_RETRY_PERIOD_ATTRIB = 0x10EABF;
	public static final int  KMWS_NONCE_EXTENSION_ATTRIB = 0x10EAC0;
	public static final int  KMWS_POLICY_USE_CDP_ATTRIB = 0x10EAC1;
	public static final int  KMWS_AVAILABLE_CRL_URL_NUMBER_ATTRIB = 0x10EAC2;
	public static final int  KMWS_CRL_SERVER_ADDRESS_ATTRIB = 0x10EAC3;
	public static final int  KMWS_CRL_TIMEOUT_ATTRIB = 0x10EAC4;
	public static final int  KMWS_CRL_RETRY_MAX_ATTRIB = 0x10EAC5;
	public static final int  KMWS_CRL_RETRY_PERIOD_ATTRIB = 0x10EAC6;
	public static final int  KMWS_CRL_LDAP_USERNAME_ATTRIB = 0x10EAC7;
	/**
	 * 0x10EAC8 carries 60104.
	 */
	public static final int  KMWS_CRL_LDAP_PASSWORD_ATTRIB = 0x10EAC8;
	/**
	 * 0x10EAC9 has the same low part as KMWS_CSR_COUNTRY_CODE 0x0000EAC9 (60105).
	 */
	public static final int  KMWS_CSR_COUNTRY_CODE_ATTRIB = 0x10EAC9;
	public static final int  KMWS_CSR_STATE_PROVINCE_ATTRIB = 0x10EACA;
	public static final int  KMWS_CSR_LOCALITY_NAME_ATTRIB = 0x10EACB;
	public static final int  KMWS_CSR_ORGANIZATION_NAME_ATTRIB = 0x10EACC;
	public static final int  KMWS_CSR_ORGANIZATION_UNITNAME_ATTRIB = 0x10EACD;
	public static final int  KMWS_CSR_COMMON_NAME_ATTRIB = 0x10EACE;
	public static final int  KMWS_CSR_EMAIL_ADDRESS_ATTRIB = 0x10EACF;
	public static final int  KMWS_CSR_KEYLENGTH_ATTRIB = 0x10EAD0;
	/**
	 * 0x10EAD1 carries 60113.
	 */
	public static final int  KMWS_CSR_SUBJECT_ALTERNATIVENAME_ATTRIB = 0x10EAD1;
	/**
	 * 0x10EAD2 carries 60114.
	 */
	public static final int  KMWS_IPV4FILTER_ALWAYSALLOWICMP_ATTRIB = 0x10EAD2;
	public static final int  KMWS_IPV4FILTERTYPE_ATTRIB = 0x10EAD3;
	public static final int  KMWS_IPV4FILTER_AVAILABLE_NETWORK_ATTRIB = 0x10EAD4;
	public static final int  KMWS_IPV6FILTER_ALWAYSALLOWICMP_ATTRIB = 0x10EAD5;
	public static final int  KMWS_IPV6FILTERTYPE_ATTRIB = 0x10EAD6;
	/**
	 * 0x10EAD7 carries 60119.
	 */
	public static final int  KMWS_IPV6FILTER_AVAILABLE_NETWORK_ATTRIB = 0x10EAD7;
	/**
	 * 0x10EADC carries 60124, the value of KMWS_SEND_DESTINATION_HISTORY.
	 */
	public static final int  KMWS_DESTINATIONHISTORY_ATTRIB = 0x10EADC;
	/**
	 * 0x10EADD carries 60125.
	 */
	public static final int  KMWS_DIRECTPRINTFROMCCRX_ATTRIB = 0x10EADD;
	/**
	 * 0x10EADE carries 60126.
	 */
	public static final int  KMWS_DEFAULTINPUTFORFAX_ATTRIB = 0x10EADE;
	/**
	 * 0x10EADF carries 60127, the value of KMWS_SCEP_PROXY_ACCOUNT.
	 */
	public static final int  KMWS_SCEP_PROXYACCOUNT_ATTRIB = 0x10EADF;
	public static final int  KMWS_OSCP_PROXYACCOUNT_ATTRIB = 0x10EAE0;
	public static final int  KMWS_CRL_PROXYACCOUNT_ATTRIB = 0x10EAE1;
	/**
	 * 0x10EB0B carries 60171, matching DEV_ADMINAUTHENTICATIONFORSYSTEMMENU.
	 */
	public static final int  KMWS_ADMINAUTHENTICATIONFORSYSTEMMENU_ATTRIB = 0x10EB0B;
	/**
	 * 0x10EB0E carries 60174.
	 */
	public static final int  KMWS_STOREJOBBATESSTAMP_ATTRIB = 0x10EB0E;
	public static final int  KMWS_SENDJOBBATESSTAMP_ATTRIB = 0x10EB0F;
	public static final int  KMWS_STOREJOBTEXTSTAMP_ATTRIB = 0x10EB10;
	public static final int  KMWS_SENDJOBTEXTSTAMP_ATTRIB = 0x10EB11;
	/**
	 * 0x10EB14 carries 60180.
	 */
	public static final int  KMWS_ERASE_SHADOWED_AREAS_COPY_ATTRIB = 0x10EB14;
	public static final int  KMWS_ERASE_SHADOWED_AREAS_SEND_ATTRIB = 0x10EB15;
	public static final int  KMWS_ERASE_SHADOWED_AREAS_STORE_ATTRIB = 0x10EB16;


	/**
	 * The hexadecimal parameter block starts at 0x201B58, which is FLAG_PARAM plus XML_START_ID
	 * (7000).
	 */
	public static final int XML_ECOPRINT_PARAM = 0x201B58;
	public static final int XML_TONE_PARAM = 0x201B59;
	public static final int XML_KIR_PARAM = 0x201B5A;
	public static final int XML_PAGEORIENTATION_PARAM = 0x201B5B;
	public static final int XML_DUPLEXMODE_PARAM = 0x201B5C;
	public static final int XML_BUZZER_PARAM = 0x201B5D;
	/**
	 * Declared before the unit but valued above it. 0x201B65 fills the slot between 0x201B64 and
	 * 0x201B66, while the unit takes 0x201B5E.
	 */
	public static final int XML_SLEEPTIMER_RANGE = 0x201B65;
	public static final int XML_SLEEPTIMER_UNIT = 0x201B5E;
	public static final int XML_AUTOSLEEP_PARAM = 0x201B5F;
	public static final int XML_PANELLOCK_PARAM = 0x201B60;
	public static final int XML_MEDIAWEIGHT_PARAM = 0x201B61;
	public static final int XML_MEDIAFUSERMODE_PARAM = 0x201B62;
	public static final int XML_MEDIAPATHTYPE_PARAM = 0x201B63;
	public static final int XML_MEDIADENSITY_PARAM = 0x201B64;
	public static final int XML_DEFAULTINPUT_PARAM = 0x201B66;
	public static final int XML_PANELLANGUAGE_PARAM = 0x201B67;
	public static final int XML_MEDIANAME_PARAM = 0x201B68;
	public static final int XML_AUTOMEDIANAME_PARAM = 0x201B69;
	/**
	 * 0x201B6B. Nothing is declared at 0x201B6A.
	 */
	public static final int XML_ZOOM_PARAM = 0x201B6B;
	public static final int XML_EXPOSURE_PARAM = 0x201B6C;
	public static final int XML_SCANCOLOR_PARAM = 0x201B6D;
	public static final int XML_ORIGINALQUALITY_PARAM = 0x201B6E;
	public static final int XML_SCANRESOLUTION_PARAM = 0x201B6F;
	public static final int XML_FILEFORMAT_PARAM = 0x201B70;
	public static final int XML_COPYEXPOSUREAUTO_RANGE = 0x201B71;
	public static final int XML_COPYEXPOSUREMANUAL_RANGE = 0x201B72;
	public static final int XML_COPYEXPOSURETEXTPHOTO_RANGE = 0x201B73;
	public static final int XML_COPYEXPOSURETEXT_RANGE = 0x201B74;
	public static final int XML_COPYEXPOSUREPHOTO_RANGE = 0x201B75;
	public static final int XML_ORIGINALPLACEMENT_PARAM = 0x201B76;
	public static final int XML_COLORSELECTIONCOPY_PARAM = 0x201B77;
	public static final int XML_COLORSELECTIONSENDSTORE_PARAM = 0x201B78;
	public static final int XML_FAXTXRESOLUTION_PARAM = 0x201B79;
	public static final int XML_PDFTIFFJPEGIMAGEQUALITY_RANGE = 0x201B7A;
	public static final int XML_HIGHCOMPPDFIMAGE_PARAM = 0x201B7B;
	public static final int XML_FAXLINE_PARAM = 0x201B7C;
	public static final int XML_TTIFAX_PARAM = 0x201B7D;
	public static final int XML_TTIIFAX_PARAM = 0x201B7E;
	public static final int XML_TTIPOSITIONFAX_PARAM = 0x201B7F;
	public static final int XML_TTIPOSITIONIFAX_PARAM = 0x201B80;
	public static final int XML_REDIALTIMES_RANGE = 0x201B81;
	public static final int XML_FAXRECEIVE_PARAM = 0x201B82;
	public static final int XML_DDRPATTERN_PARAM = 0x201B83;
	public static final int XML_RECEIVEDATETIME_PARAM = 0x201B84;
	public static final int XML_2IN1PRINT_PARAM = 0x201B85;
	public static final int XML_REMOTESWITCHINGDIALNUMBER_RANGE = 0x201B86;
	public static final int XML_NUMBEROFRINGSAUTONORMAL_RANGE = 0x201B87;
	public static final int XML_NUMBEROFRINGSAUTOTAD_RANGE = 0x201B88;
	public static final int XML_NUMBEROFRINGSAUTOFAXTEL_RANGE = 0x201B89;
	public static final int XML_ENCRYPTION_PARAM = 0x201B8A;
	public static final int XML_FAXMEDIATYPE_PARAM = 0x201B8B;
	public static final int XML_USEMPTRAY_PARAM = 0x201B8C;
	public static final int XML_FAXOUTPUTSTACK_PARAM = 0x201B8D;
	public static final int XML_DUPLEXPRINTING_PARAM = 0x201B8E;
	public static final int XML_REDUCEDRECEPTIONSIZE_PARAM = 0x201B8F;
	public static final int XML_RECEPTIONPORT_PARAM = 0x201B90;
	public static final int XML_FNETSILENTRECEPTION_PARAM = 0x201B91;
	public static final int XML_DIALINNUMBERMODE_PARAM = 0x201B92;
	public static final int XML_FORWARD_PARAM = 0x201B93;
	public static final int XML_FORWARDFILEFORMAT_PARAM = 0x201B94;
	public static final int XML_FORWARDTIME_PARAM = 0x201B95;
	public static final int XML_FORWARDSTARTTIME_RANGE = 0x201B96;
	public static final int XML_FORWARDENDTIME_RANGE = 0x201B97;
	public static final int XML_FORWARDANDPRINT_PARAM = 0x201B98;
	public static final int XML_FAXFORWARDDESTINATION_PARAM = 0x201B99;
	public static final int XML_FAXFORWARDENCRYPTIONKEYMODE_PARAM = 0x201B9A;
	public static final int XML_FAXFORWARDENCRYPTIONBOX_PARAM = 0x201B9B;
	public static final int XML_FAXFORWARDTRANSMITSTARTSPEED_PARAM = 0x201B9C;
	public static final int XML_FAXFORWARDECM_PARAM = 0x201B9D;
	public static final int XML_FAXTRANSMITRESTRICTION_PARAM = 0x201B9E;
	public static final int XML_FAXRECEIVERESTRICTION_PARAM = 0x201B9F;
	public static final int XML_FAXOUTGOINGREPORT_PARAM = 0x201BA0;
	public static final int XML_FAXINCOMINGREPORT_PARAM = 0x201BA1;
	public static final int XML_FAXSENDRESULTREPORT_PARAM = 0x201BA2;
	public static final int XML_FAXATTACHSENDIMAGE_PARAM = 0x201BA3;
	public static final int XML_FAXRECEPTIONRESULTREPORT_PARAM = 0x201BA4;
	public static final int XML_FAXRECEPTIONRESULTREPORTTYPE_PARAM = 0x201BA5;
	/**
	 * 0x201BA7. Nothing is declared at 0x201BA6.
	 */
	public static final int XML_BUZZERVOLUME_RANGE = 0x201BA7;
	public static final int XML_BUZZERKEYCONFIRMATION_PARAM = 0x201BA8;
	public static final int XML_BUZZERJOBFINISH_PARAM = 0x201BA9;
	public static final int XML_BUZZERREADY_PARAM = 0x201BAA;
	public static final int XML_BUZZERWARNING_PARAM = 0x201BAB;
	public static final int XML_FAXSPEAKERVOLUME_RANGE = 0x201BAC;
	public static final int XML_FAXMONITORVOLUME_RANGE = 0x201BAD;
	public static final int XML_OVERRIDEA4LETTER_PARAM = 0x201BAE;
	public static final int XML_INTERRUPTTIMER_RANGE = 0x201BAF;
	public static final int XML_JOBRECEPTIONTIMER_PARAM = 0x201BB0;
	public static final int XML_JOBRECEPTIONSTARTTIME_PARAM = 0x201BB1;
	public static final int XML_JOBRECEPTIONENDTIME_PARAM = 0x201BB2;
	public static final int XML_TIMEZONE_PARAM = 0x201BB3;
	public static final int XML_SUMMERTIME_PARAM = 0x201BB4;
	public static final int XML_IFBLOCKUSBHOST_PARAM = 0x201BB5;
	public static final int XML_IFBLOCKUSBDEVICE_PARAM = 0x201BB6;
	public static final int XML_IFBLOCKOPTIONINTERFACESLOT1_PARAM = 0x201BB7;
	public static final int XML_IFBLOCKOPTIONINTERFACESLOT2_PARAM = 0x201BB8;
	public static final int XML_TRANSMISSIONADDRESSCONFIRMATIONSCREEN_PARAM = 0x201BB9;
	public static final int XML_TRANSMISSIONADDRESSTWODEGREEINPUT_PARAM = 0x201BBA;
	public static final int XML_NETWORKFTP_PARAM = 0x201BBB;
	public static final int XML_NETWORKSMB_PARAM = 0x201BBC;
	/**
	 * 0x20EA66 is 0x200000 + 60006.
	 */
	public static final int XML_DIRECTWRITINGMODE_PARAM = 0x20EA66;
	public static final int XML_NETWORKNETWARE_PARAM = 0x201BBD;
	public static final int XML_NETWORKIPP_PARAM = 0x201BBE;
	public static final int XML_NETWORKAPPLETALK_PARAM = 0x201BBF;
	public static final int XML_NETWORKSMTP_PARAM = 0x201BC0;
	public static final int XML_NETWORKNETBEUI_PARAM = 0x201BC1;
	public static final int XML_PRINTERRESOLUTION_PARAM = 0x201BC2;
	/**
	 * 0x201CB6 is FLAG_PARAM plus 7350, away from its 0x201BC2 neighbour.
	 */
	public static final int XML_PRINTERRESOLUTION_COLOR_PARAM = 0x201CB6;
	public static final int XML_GLOSSMODE_PARAM = 0x201BC3;
	public static final int XML_RAMDISKMODE_PARAM = 0x201BC4;
	public static final int XML_RAMDISKSIZE_RANGE = 0x201BC5;
	public static final int XML_DEFAULTOPERATION_PARAM = 0x201BC6;
	public static final int XML_AUTOPANELRESETMODE_PARAM = 0x201BC7;
	public static final int XML_AUTOPANELRESETTIMER_RANGE = 0x201BC8;
	public static final int XML_FORMFEEDTIMEOUT_RANGE = 0x201BC9;
	public static final int XML_LOWPOWERMODE_PARAM = 0x201BCA;
	public static final int XML_LOWPOWERTIMER_RANGE = 0x201BCB;
	public static final int XML_AUTOERRORCLEARMODE_PARAM = 0x201BCC;
	public static final int XML_ERRORCLEARTIMER_RANGE = 0x201BCD;
	public static final int XML_INPUTCUSTOMPAPERWIDTH_RANGE = 0x201BCE;
	public static final int XML_INPUTCUSTOMPAPERLENGTH_RANGE = 0x201BCF;
	public static final int XML_ORIGINALCUSTOMPAPERWIDTH_RANGE = 0x201BD0;
	public static final int XML_ORIGINALCUSTOMPAPERLENGTH_RANGE = 0x201BD1;

	public static final int XML_ENABLETRAYGROUPMODE_PARAM = 0x201BD2;
	public static final int XML_ENABLEPAPERSIZEMODE_PARAM = 0x201BD3;
	public static final int XML_OUTPUTORIENTATION_PARAM = 0x201BD4;
	public static final int XML_STAPLESTATUS_PARAM = 0x201BD5;
	public static final int XML_STAPLEPIN_PARAM = 0x201BD6;
	public static final int XML_COLLATE_PARAM = 0x201BD7;

	public static final int XML_FAXBOARD_PARAM = 0x201BD8;

	public static final int XML_DOCUMENTBOXNUMBER_RANGE = 0x201BD9;
	public static final int XML_DOCUMENTBOXTYPE_PARAM = 0x201BDA;
	public static final int XML_DOCUMENTBOXPERMISSION_PARAM = 0x201BDB;
	public static final int XML_DOCUMENTBOXUSAGERESTRICTIONMODE_PARAM = 0x201BDC;
	public static final int XML_DOCUMENTBOXUSAGERESTRICTIONSIZE_RANGE = 0x201BDD;
	public static final int XML_DOCUMENTBOXAUTOFILEDELETIONMODE_PARAM = 0x201BDE;
	public static final int XML_DOCUMENTBOXAUTOFILEDELETIONDURATION_RANGE = 0x201BDF;
	public static final int XML_DOCUMENTBOXOVERWRITEPERMISSION_PARAM = 0x201BE0;
	public static final int XML_DOCUMENTBOXDELETETRANSMITTEDFILE_RANGE = 0x201BE1;
	/**
	 * 0x201BE2 is offset 7138, the last hexadecimal value. The decimal block below continues at
	 * 7139.
	 */
	public static final int XML_DOCUMENTBOXAUTODELETEDOCUMENTTIMER_PARAM = 0x201BE2;

/*
 * Numeric identifiers of device XML properties and parameters, which extend MOProperty.
 */

	public static final int XML_INTERRUPTTIMER_UNIT = 2104291;
	/**
	 * 2104292 is 2097152 + 7140.
	 */
	public static final int XML_ERRORCLEARTIMER_UNIT = 2104292;
	public static final int XML_FORMFEEDTIMEOUT_UNIT = 2104293;
	public static final int XML_AUTOPANELRESETTIMER_UNIT = 2104294;

	/** XML - Parameter, Sub Parameter */
	public static final int XML_DEFAULTEMULATION_PARAM = 2104295;
	/**
	 * 2104296 is 2097152 + 7144.
	 */
	public static final int XML_PAPERSIZENAME_PARAM = 2104296;
	public static final int XML_ADDRESSKEISYOU_PARAM = 2104297;
	public static final int XML_ADDRESSFAXTXSTARTSPEED_PARAM = 2104298;
	public static final int XML_ADDRESSFAXEMC_PARAM = 2104299;
	public static final int XML_ADDRESSFAXENCRYPTIONBOX_PARAM = 2104300;
	public static final int XML_ADDRESSIFAXMODE_PARAM = 2104301;
	public static final int XML_ADDRESSIFAXFILEFORMAT_PARAM = 2104302;
	public static final int XML_ADDRESSIFAXSENDRESOLUTION_PARAM = 2104303;
	public static final int XML_ADDRESSIFAXPAPERSIZE_PARAM = 2104304;
	public static final int XML_ADDITIONALINFORMATION_PARAM = 2104305;
	public static final int XML_OFFSET_PARAM = 2104306;
	public static final int XML_INPUTCUSTOMPAPERSIZEUNIT_PARAM = 2104307;
	public static final int XML_ORIGINALCUSTOMPAPERSIZEUNIT_PARAM = 2104308;
	public static final int XML_PRINTOFFSETFEEDER_PARAM = 2104309;
	public static final int XML_TESTCHARTPAPERSIZE_PARAM = 2104310;
	public static final int XML_PRINTOFFSETX_RANGE = 2104311;
	public static final int XML_PRINTOFFSETY_RANGE = 2104312;
	public static final int XML_PRINTOFFSETX_UNIT = 2104313;
	public static final int XML_PRINTOFFSETY_UNIT = 2104314;
	public static final int XML_PRINTOFFSETUNIT_PARAM = 2104315;
	public static final int XML_SCANOFFSETSOURCE_PARAM = 2104316;
	public static final int XML_SCANOFFSETTIMING_RANGE = 2104317;
	public static final int XML_SCANOFFSETCENTER_RANGE = 2104318;
	public static final int XML_SCANOFFSETTIMING_UNIT = 2104319;
	public static final int XML_SCANOFFSETCENTER_UNIT = 2104320;
	public static final int XML_SCANOFFSETUNIT_PARAM = 2104321;
	public static final int XML_SCANNER_PARAM = 2104322;
	public static final int XML_ADDRESSBOOK_PARAM = 2104323;
	public static final int XML_DOCUMENTBOX_PARAM = 2104324;
	public static final int XML_USERLIST_PARAM = 2104325;
	public static final int XML_JOBLOG_PARAM = 2104326;
	public static final int XML_DEVICEFUNCTIONTYPE_PARAM = 2104327;
	public static final int XML_FORMFEEDTIMEOUTMODE_PARAM = 2104328;
	public static final int XML_COLORMODE_PARAM = 2104329; 
	public static final int XML_LOWPOWERTIMER_UNIT = 2104330;
	public static final int XML_INPUTGROUPMODE_PARAM = 2104331;
	public static final int XML_INPUTGROUPMEMBER_PARAM = 2104332;
	public static final int XML_PRINTOFFSET_PARAM = 2104333;
	public static final int XML_SCANOFFSET_PARAM = 2104334;
	/**
	 * The exact name ends in _PARMA, and the value is 2104335.
	 */
	public static final int XML_HIGHCOMPPDFSUPPORT_PARMA = 2104335;
	public static final int XML_MEDIANAME_EF_PARAM = 2104336;
	public static final int XML_MEDIANAME_CAS_PARAM = 2104337;
	public static final int XML_MEDIANAME_BF_PARAM = 2104338;
	public static final int XML_INTERNETBROWSER_PARAM = 2104339;
	public static final int XML_DEFAULT_APPLICATION_PARAM = 2104340;
	public static final int XML_FAXMAXPERMIT_PARAM = 2104341;
	public static final int XML_FAXMAXREJECT_PARAM = 2104342;
	public static final int XML_FAXBOXSUBADDRESS_PARAM = 2104343;
	public static final int XML_MAXIMUMNUMBEROFCUSTOMBOX_PARAM = 2104344;
	public static final int XML_MAXIMUMNUMBEROFFAXBOX_PARAM = 2104345;
	public static final int XML_MAXIMUMNUMBEROFFAXPOLLINGBOX_PARAM = 2104346;
	public static final int XML_DEVICEDESTINATION_PARAM = 2104347;
	public static final int XML_RECEIVEBULKPRINT_PARAM = 2104348;
	public static final int XML_PAC_PARAM = 2104349;
	public static final int XML_AUTHENTICATION_PARAM = 2104350;
	public static final int XML_VMB_PARAM = 2104351;
	public static final int XML_DOCUMENTTHUMBNAIL_PARAM = 2104352;
	public static final int XML_DOCUMENTPREVIEW_PARAM = 2104353;
	public static final int XML_UNKNOWNNUMBERRECEPTION_PARAM = 2104354;
	public static final int XML_CCBASICPAGE_PARAM = 2104355;
	public static final int XML_STOREDJOBS_PARAM = 2104356;
	public static final int XML_MPTRAYEMPTY_PARAM = 2104357;
	public static final int XML_FAXBOXDOCUMENTSIZEENABLE_PARAM = 2104358;
	public static final int XML_CONSTRAINTBETWEENSCANRESANDFAXTXRES_PARAM = 2104359;
	public static final int XML_FILENAME_PARAM = 2104360;
	public static final int XML_AUTHENTICATIONMODE_PARAM = 2104361;
	/**
	 * 2105154 is 2097152 + 8002, outside the 7100s and 7200s run of its neighbours.
	 */
	public static final int XML_ADMIN_LEVEL_PARAM = 2105154;
	public static final int XML_KMAAPORTNUMBER_PARAM = 2104362;
	public static final int XML_KEYBOARDLOGIN_PARAM = 2104363;
	public static final int XML_PASSWORDLOGIN_PARAM = 2104364;
	public static final int XML_FILESEPARATION_PARAM = 2104365;
	public static final int XML_BUZZERKEYBOARDCONFIRM_PARAM = 2104366;
	public static final int XML_DOCUMENTDOWNLOAD_PARAM = 2104367;
	public static final int XML_MOVEDOCUMENT_PARAM = 2104368;
	public static final int XML_DOCBOXDELETEAFTERPRINTED_PARAM = 2104369;
	public static final int XML_SLEEPLEVEL_PARAM = 2104370;
	public static final int XML_SLEEPLEVELNETWORK_PARAM = 2104371;
	public static final int XML_SLEEPLEVELUSBCABLE_PARAM = 2104372;
	public static final int XML_SLEEPLEVELCARDREADER_PARAM = 2104373;
	public static final int XML_SLEEPLEVELRAMDISK_PARAM = 2104374;
	public static final int XML_SLEEPLEVELNIC_PARAM = 2104375;
	public static final int XML_SLEEPLEVELFAXDEPENDENCY_PARAM = 2104376;
	public static final int XML_COLORMODEFORDOWNLOADINGDOCUMENTFROMFAXBOX_PARAM = 2104377;
	public static final int XML_MAXIMUMNUMBEROFHYPASAPPLICATION_PARAM = 2104378;
	public static final int XML_DEVICECOLORTYPE_PARAM = 2104379;
	public static final int XML_LOCALAUTHENTICATION_PARAM = 2104380;
	public static final int XML_SIMPLELOGIN_PARAM = 2104381;
	public static final int XML_SIMPLELOGIN_NUMBER_RANGE = 2104382;
	public static final int XML_SIMPLELOGIN_ICON_PARAM = 2104383;
	public static final int XML_SIMPLELOGIN_AUTHENTICATIONMODE_PARAM = 2104384;
	public static final int XML_SIMPLELOGIN_PASSWORDLOGIN_PARAM = 2104385;
	public static final int XML_ONETOUCHKEY_NUMBER_RANGE = 2104386;
	public static final int XML_ONETOUCHKEY_ADDRESSNUMBER_RANGE = 2104387;
	public static final int XML_ONETOUCHKEY_ADDRESSTYPE_PARAM = 2104388;
	public static final int XML_PREVENTBLEEDTHROUGH_PARAM = 2104389;
	public static final int XML_SENDDEFAULTSCREEN_PARAM = 2104390;
	public static final int XML_COLORTONEREMPTYACTION_PARAM = 2104391;
	public static final int XML_SLEEPLEVELFAX_PARAM = 2104392;
	public static final int XML_STORINGESNTDOCUMENTENABLE_PARAM = 2104393;
	public static final int XML_TARGETJOBTYPE_PARAM = 2104394;
	public static final int XML_STORINGDESTINATION_PARAM = 2104395;
	/**
	 * The exact name ends in _RAMGE, and the value is 2104396.
	 */
	public static final int XML_STORINGSMBPORTNUMBER_RAMGE = 2104396;
	public static final int XML_STORINGFTPPORTNUMBER_RAMGE = 2104397;
	public static final int XML_ECOPRINTLEVEL_RANGE = 2104398;
	public static final int XML_BACKGROUNDDENSITYADJUSTMENT_PARAM = 2104399;
	public static final int XML_USBKEYBOARDTYPE_PARAM = 2104400;
	public static final int XML_ORIGINALIMAGECOPY_PARAM = 2104401;
	public static final int XML_ORIGINALIMAGESENDSTORE_PARAM = 2104402;
	public static final int XML_BACKGROUNDDENSITYADJUSTMENTCOPY_PARAM = 2104403;
	public static final int XML_BACKGROUNDDENSITYADJUSTMENTSENDSTORE_PARAM = 2104404;
	public static final int XML_FAXUSERACCOUNTNAME_PARAM = 2104405;
	public static final int XML_ENTRYDESTINATIONBYNUMERICKEYS_PARAM = 2104406;
	public static final int XML_STORINGFTPENCRYPTEDTX_PARAM = 2104407;
	public static final int XML_FORWARDEDIMAGESCANRESOLUTION_PARAM = 2104408;
	public static final int XML_FORWARDEDIMAGECOLORSELECTION_PARAM = 2104409;
	public static final int XML_FILESETTINGSFILEFORMAT_PARAM = 2104410;
	public static final int XML_FILESETTINGSJPEGQUALITY_RANGE = 2104411;
	public static final int XML_FILESETTINGSHIGHCOMPPDFIMAGE_PARAM = 2104412;
	public static final int XML_FILESETTINGSPDFENCRYPTION_PARAM = 2104413;
	public static final int XML_FILESETTINGSCOMPATIBILITY_PARAM = 2104414;
	public static final int XML_FILESETTINGSPASSWORDTOOPENDOCUMENTENABLE_PARAM = 2104415;
	public static final int XML_FILESETTINGSPASSWORDTOEDITPRINTDOCUMENTENABLE_PARAM = 2104416;
	public static final int XML_FILESETTINGSFILESEPARATION_PARAM = 2104417;
public static final int XML_XPSSUPPORTWITHBLACKANDWHITE_PARAM = 2104418;
/**
 * 2104752 is 2097152 + 7600, out of step with the 7266 of the line above.
 */
public static final int XML_OPENXPSSUPPORT_PARAM = 2104752;
	/**
	 * 2157210 is 2097152 + 60058.
	 */
	public static final int XML_OOXMLSUPPORT_PARAM = 2157210;
	public static final int XML_FILESETTINGSPRINTINGALLOWED_PARAM = 2104419;
	public static final int XML_FILESETTINGSCHANGESALLOWED_PARAM = 2104420;
	public static final int XML_FILESETTINGSCONTENTCOPYINGFORACCESSIBILITY_PARAM = 2104421;
	public static final int XML_PREVENTBLEEDTHROUGHCOPY_PARAM = 2104422;
	public static final int XML_PREVENTBLEEDTHROUGHSENDSTORE_PARAM = 2104423;
public static final int XML_ERRORJOBSKIP_PARAM = 2104424;
	public static final int XML_SKIPTIMER_RANGE = 2104425;
	public static final int XML_SKIPTIMER_UNIT = 2104426;
	public static final int XML_LOWTONERALERTLEVEL_PARAM = 2104427;
	public static final int XML_TONERLEVEL_RANGE = 2104428;
	public static final int XML_FILESETTINGSPDFASETTING_PARAM = 2104429;
	/**
	 * 2103934 is 2097152 + 6782, matching KMWS_INPUT_SIZE_ENRY_X.
	 */
	public static final int XML_INPUT_SIZE_ENRY_X_PARAM= 2103934;
/**
 * 2103935 is 2097152 + 6783.
 */
public static final int XML_INPUT_SIZE_ENRY_Y_PARAM = 2103935;
/**
 * 2157336 is 2097152 + 60184.
 */
public static final int XML_UNIT_OF_MEASUREMENT_PARAM = 2157336;
public static final int XML_SIZE_ENTRY_X_RANGE_MIN_PARAM = 2157337;
public static final int XML_SIZE_ENTRY_Y_RANGE_MIN_PARAM = 2157338;
/**
 * 2157340 is 2097152 + 60188. The value 60187 belongs to the panel network setting, so X_MAX does
 * not follow Y_MIN directly.
 */
public static final int XML_SIZE_ENTRY_X_RANGE_MAX_PARAM = 2157340;
public static final int XML_SIZE_ENTRY_Y_RANGE_MAX_PARAM = 2157341;
	public static final int XML_PDFASETTING_PARAM = 2104430;
	public static final int XML_DEFAULTSCREENFORFAVORITESAPPLICATION_PARAM = 2104431;
	public static final int XML_POWEROFFRULENETWORK_PARAM = 2104432;
	public static final int XML_POWEROFFRULEUSBCABLE_PARAM = 2104433;
	public static final int XML_POWEROFFRULEUSBMEMORY_PARAM = 2104434;
	public static final int XML_POWEROFFRULERAMDISK_PARAM = 2104435;
	public static final int XML_POWEROFFRULENIC_PARAM = 2104436;
	public static final int XML_POWEROFFRULEFAX_PARAM = 2104437;
	public static final int XML_POWEROFFRULEREMOTEDIAG_PARAM = 2104438;
	public static final int XML_POWEROFFTIMER_PARAM = 2104439;
	public static final int XML_IFBLOCKUSBSTORAGE_PARAM = 2104440;
	public static final int XML_IFBLOCKPARALLELINTERFACE_PARAM = 2104441;
	public static final int XML_DEFAULTSCREENFORBOX_PARAM = 2104442;
	public static final int XML_POWEROFFRULEPARALLELINTERFACE_PARAM = 2104443;
	public static final int XML_OFFSETONPAGEDOCUMENTS_PARAM = 2104444;
	public static final int XML_DISPLAYJOBSLOG_PARAM = 2104445;
	public static final int XML_SLEEPLEVELPARALLELINTERFACE_PARAM = 2104446;
	public static final int XML_NUMBERDISPLAY_PARAM = 2104447;
	public static final int XML_TXSTARTSPEED_PARAM = 2104448;
	public static final int XML_RXSTARTSPEED_PARAM = 2104449;
	public static final int XML_ECMTX_PARAM = 2104450;
	public static final int XML_ECMRX_PARAM = 2104451;
/**
 * 2128179 is 2097152 + 31027, outside the 7000 to 7400 offsets around it.
 */
public static final int XML_RECEIVEDFAXOUTPUT_PARAM = 2128179;
	public static final int XML_MESSAGEBANNERPRINT_PARAM = 2104452;
	public static final int XML_POWEROFFRULEAPPLICATION_PARAM = 2104453;
	public static final int XML_SLEEPLEVELAPPLICATION_PARAM = 2104454;
	public static final int XML_MPTRAYMODE_PARAM = 2104455;
	public static final int XML_COPIES_RANGE = 2104456;
	public static final int XML_PAPERSIZEFORSMALLORIGINAL_PARAM = 2104457;
	public static final int XML_LOCALFAXNAMECHARACTERSET_PARAM = 2104458;
	public static final int XML_LOCALFAXSUBNAMECHARACTERSET_PARAM = 2104459;
	public static final int XML_ERPMODE_PARAM = 2104460;
	public static final int XML_SLEEPLEVELJOBSEPARATOR_PARAM = 2104461;
	public static final int XML_DOCUMENTBOXOWNERDOMAIN_PARAM = 2104462;
	public static final int XML_ADDRESSIFAXSENDTYPE_PARAM = 2104463;
	public static final int XML_STORINGSMBHOSTNAMECHARACTERSET_PARAM = 2104464;
	public static final int XML_ADDRESSSMBHOSTNAMECHARACTERSET_PARAM = 2104465;
	public static final int XML_KMWS_LDAP_SEARCH_BASE_CHARACTERSET_PARAM = 2104466;
	public static final int XML_DOCUMENTTYPE_PARAM = 2104467;
	public static final int XML_IFBLOCKOPTIONINTERFACEWIREDNIC_PARAM = 2104468;
	public static final int XML_IFBLOCKOPTIONINTERFACEWIRELESSNIC_PARAM = 2104469;
	public static final int XML_IFBLOCKOPTIONINTERFACEFAX_PARAM = 2104470;
	public static final int XML_AVAILABLESCANRESOLUTIONWITHHIGHCOMPPDF_PARAM = 2104471;
public static final int XML_WASTETONERALERTLEVEL_PARAM = 2104473;
	public static final int XML_WASTETONERLEVEL_PARAM = 2104474;
public static final int XML_WASTETONERSNMPNOTIFICATION_PARAM = 2157197;
public static final int XML_ESTRICTIONOPERATIONFORJOBERROR_PARAM = 2157209;
public static final int XML_INPUTPAPERCONFIRMATION_PARAM = 2104475;
public static final int XML_INPUTPAPERSIZENAME_PARAM = 2104476;
public static final int XML_PAPERSIZEFORUNDETECTEDORIGINAL_PARAM = 2104477;
/**
 * 2157215 is 2097152 + 60063.
 */
public static final int XML_METHODOFATTACHMENTTOEMAIL_PARAM = 2157215;
/**
 * 2157276 is 2097152 + 60124.
 */
public static final int XML_DESTINATION_HISTORY_PARAM = 2157276;
/**
 * 2157277 is 2097152 + 60125.
 */
public static final int XML_DIRECTPRINTFROMCCRX_PARAM =2157277;
public static final int XML_DELETEDESTINATIONHISTORY_PARAM= 2157331;
	public static final int XML_MSMODELTEMPLATE =	2104653;
	/**
	 * Despite the suffix, the value lies in the FLAG_PARAM range: 2104654 − 2097152 = 7502.
	 */
	public static final int XML_MS_ATTRIB =	2104654;
public static final int XML_INTERPRETERDESCRIPTION_PARAM = 2104655;
public static final int XML_MAXIMUMOUTPUTDESTINATION_PARAM =2104656;
public static final int XML_CUSTOMPAPERLIST_PARAM =2104657;
public static final	int XML_SCANORIGINALLIST_PARAM = 2104658;
public static final	int XML_FAXREPORTDESTINATIONMAXIMUMLENGTH_PARAM = 2104659;
public static final	int XML_FAXMAXIMUMOUTPUTDESTINATION_PARAM = 2104660;
public static final	int XML_FAXCAPABILITY_PARAM = 2104661;
public static final	int XML_IFAXCAPABILITY_PARAM = 2104662;

	/**
	 * 2104749 is 2097152 + 7597.
	 */
	public static final int XML_IS_ALL_NETWORK_SETTINGS_READONLY_PARAM = 2104749;
public static final int XML_IS_DESTINATION_DEVICE_PARAM = 2104750;
public static final int XML_IS_SOURCE_DEVICE_PARAM = 2104751;

	/**
	 * The four FU entries take offsets 7601 to 7604.
	 */
	public static final int XML_FUMODELLIST = 2104753;
	public static final int XML_FUFIRMWARETYPE = 2104754;
	public static final int XML_FUFIRMWAREMODEL = 2104755;
	public static final int XML_FUFIRMWAREVERSIONTYPE = 2104756;

	public static final int XML_BROWSERPANELFIRMWAREDETAILSDISPLAY = 2104757;

	/** Device generation */
	public static final int XML_DEVICEGENERATION_PARAM = 2105152;
	/**
	 * 2105153 is 2097152 + 8001.
	 */
	public static final int XML_WAKEUPBEFORESET_PARAM = 2105153;

	/**
	 * 2105252 is 2097152 + 8100. These are not FLAG_PARAM plus DEV_ERASEDISK (6400).
	 */
	public static final int XML_ERASEDISK_PARAM = 2105252;

	public static final int XML_ERASECARD_PARAM = 2105253;
    public static final int XML_CHECKDISK_PARAM = 2105254;

	/** Kmws object */
	public static final int XML_KMWS_TCPIP_PRIORITY_NETWORK_PARAM = 2107533;
	/**
	 * 2107153 is 2097152 + 10001. The network parameters use their base ids.
	 */
	public static final int XML_KMWS_TCPIP_PROTOCOL_MODE_PARAM = 2107153;
	public static final int XML_KMWS_TCPIP_ETHERNET_MODE_PARAM = 2107154;
	public static final int XML_KMWS_TCPIP_HOSTNAME_PARAM = 2107155;
	public static final int XML_KMWS_IPV4_DHCP_BOOTP_PARAM = 2107156;
	public static final int XML_KMWS_IPV4_BONJOUR_PARAM = 2107157;
	public static final int XML_KMWS_IPV4_BONJOUR_NAME_PARAM = 2107158;
	public static final int XML_KMWS_IPV4_ADDRESS_PARAM = 2107159;
	public static final int XML_KMWS_IPV4_SUBNET_MASK_PARAM = 2107160;
	public static final int XML_KMWS_IPV4_DEFAULT_GATEWAY_PARAM = 2107161;
	public static final int XML_KMWS_IPV4_DOMAIN_NAME_PARAM = 2107162;
	public static final int XML_KMWS_IPV4_DNS_SERVER_MODE_PARAM = 2107163;
	public static final int XML_KMWS_IPV4_DNS_SERVER_PRIMARY_PARAM = 2107164;
	public static final int XML_KMWS_IPV4_DNS_SERVER_SECONDARY_PARAM = 2107165;
	/**
	 * 2107170 is 2097152 + 10018.
	 */
	public static final int XML_KMWS_IPV4_DNS_SEARCH_MODE_PARAM = 2107170;
	public static final int XML_KMWS_IPV4_DNS_SEARCH_PRIMARY_PARAM = 2107171;
	public static final int XML_KMWS_IPV4_DNS_SEARCH_SECONDARY_PARAM = 2107172;
	public static final int XML_KMWS_IPV4_WINS_SERVER_MODE_PARAM = 2107166;
	public static final int XML_KMWS_IPV4_WINS_SERVER_PRIMARY_PARAM = 2107167;
	public static final int XML_KMWS_IPV4_WINS_SERVER_SECONDARY_PARAM = 2107168;
	public static final int XML_KMWS_IPV4_AUTO_IP_PARAM = 2107169;
	public static final int XML_KMWS_IPV4_HOST_NAME_PARAM = 2107204;
	/**
	 * 2107193 is 2097152 + 10041.
	 */
	public static final int XML_KMWS_IPV4_FILTERS_PARAM = 2107193;
	public static final int XML_KMWS_IPV4_FILTERS_MODE_PARAM = 2157202;
	public static final int XML_KMWS_IPV6_FILTERS_PARAM = 2107203;
	public static final int XML_KMWS_IPV6_FILTERS_MODE_PARAM = 2157203;

	/**
	 * 2107214 is 2097152 + 10062.
	 */
	public static final int XML_KMWS_LOGICAL_PRINTERS_TCP_IP_PORT_NUMBER_RANGE = 2107214;
	public static final int XML_KMWS_NETWARE_FRAME_TYPE_PARAM = 2107225;
	public static final int XML_KMWS_IPP_PORT_NUMBER_RANGE = 2107244;
	public static final int XML_KMWS_IPPS_PORT_NUMBER_RANGE = 2107246;
	public static final int XML_KMWS_IPP_AUTHENTICATION_PARAM = 2107247;
	/**
	 * 2107266 is 2097152 + 10114.
	 */
	public static final int XML_KMWS_SMTP_AUTH_PROTOCOL_PARAM = 2107266;
	public static final int XML_KMWS_SMTP_AUTHENTICATE_AS_PARAM = 2107267;
	public static final int XML_KMWS_SMTP_SIGNATURE_PARAM = 2107273;
	public static final int XML_KMWS_SMTP_DOMAIN_NAMES_PARAM = 2107275;
	public static final int XML_KMWS_SMTP_OVER_SSL_PARAM = 2107276;
	public static final int XML_KMWS_EMAIL_TRANSMISSION_SETTING_PARAM = 2157214;
	public static final int XML_KMWS_SMTP_DEFAULT_E_MAIL_BODY_TEMPLATE_PARAM = 2107277;
	public static final int XML_KMWS_SMTP_E_MAIL_BODY_TEMPLATE_NUMBER_RANGE = 2107278;
	/**
	 * 2107303 is 2097152 + 10151.
	 */
	public static final int XML_KMWS_SNMPV3_ENCRYPTION_PARAM = 2107303;
	public static final int XML_KMWS_SNMPV3_HASH_PARAM = 2107304;
	public static final int XML_KMWS_LDAP_DISPLAY_MODE_PARAM = 2107320;
	public static final int XML_KMWS_LDAP_ENCRYPTION_SETTINGS_PARAM = 2107321;
	/**
	 * 2107324 is 2097152 + 10172.
	 */
	public static final int XML_KMWS_FTP_ENCRYPTED_TX_PARAM = 2107324;

// Constant identifiers for XML parameters used by the KMWS device settings.
   // IEEE
   public static final int XML_KMWS_IEEE_AUTH_TYPE_PARAM                                = 2107343;
   /**
    * 2107347 is 2097152 + 10195.
    */
   public static final int XML_KMWS_IEEE_MATCH_RULE_PARAM                               = 2107347;
   public static final int XML_KMWS_IEEE_CERTIFICATE_VALIDATION_PARAM                   = 2107348;
   public static final int XML_KMWS_IEEE_INNER_PROTOCOL_PARAM                           = 2107349;
   
   // SSL.TLS
   public static final int XML_KMWS_SSL_SERVER_ENCRYPTION_PARAM                         = 2107353;
   /**
    * 2107354 is 2097152 + 10202.
    */
   public static final int XML_KMWS_SSL_IPPS_SECURITY_PARAM                             = 2107354;
   public static final int XML_KMWS_SSL_HTTPS_SECURITY_PARAM                            = 2107355;
   public static final int XML_KMWS_SSL_CLIENT_ENCRYPTION_PARAM                         = 2107356;
   public static final int XML_KMWS_SSL_TLS_VERSION_PARAM                               = 2107358;
   public static final int XML_KMWS_SSL_HASH_PARAM                                      = 2107359;
   public static final int XML_KMWS_SSL_CLIENT_TLS_VERSION_PARAM                        = 2107360;
   public static final int XML_KMWS_SSL_CLIENT_HASH_PARAM                               = 2107361;
   
   // IPSEC
   public static final int XML_KMWS_IPSEC_EXPIRATION_VERIFICATION_PARAM                 = 2107371;
   /**
    * 2107374 is 2097152 + 10222.
    */
   public static final int XML_KMWS_IPSEC_AUTH_TYPE_PARAM                               = 2107374;
   public static final int XML_KMWS_IPSEC_RULES_DIFFIE_HELLMAN_PARAM                    = 2107377;
   public static final int XML_KMWS_IPSEC_RULES_LIFETIME_PARAM                          = 2107378;
   
   // Trap
   public static final int XML_KMWS_TRAP_IPV4_ADDRESS_ENABLED_PARAM                     = 2107379;
   public static final int XML_KMWS_TRAP_IPV6_ADDRESS_ENABLED_PARAM                     = 2107380;
   public static final int XML_KMWS_TRAP_IPX_ADDRESS_ENABLED_PARAM                      = 2107381;
   
   /**
    * 2107382 is 2097152 + 10230.
    */
   public static final int XML_KMWS_THINPRINT_PARAM                                     = 2107382;
   public static final int XML_KMWS_THINPRINT_PORT_NUMBER_PARAM                         = 2107383;
   public static final int XML_KMWS_THINPRINT_OVER_SSL_PARAM                            = 2107384;
   
   public static final int XML_KMWS_ENHANCED_WSD_PARAM                                  = 2107385;
   public static final int XML_KMWS_ENHANCED_WSD_OVER_SSL_PARAM                         = 2107386;
   
   public static final int XML_KMWS_FTP_SERVER_ENABLED_PARAM                            = 2107387;
   
   public static final int XML_KMWS_HTTP_ENABLED_PARAM                                  = 2107388;
   public static final int XML_KMWS_HTTPS_ENABLED_PARAM                                 = 2107389;
   
   //Trap
   public static final int XML_KMWS_TRAP_ADD_PAPER_PARAM                                = 2107396;
   /**
    * 2107397 is 2097152 + 10245.
    */
   public static final int XML_KMWS_TRAP_ADD_TONER_PARAM                                = 2107397;
   public static final int XML_KMWS_TRAP_LOW_TONER_PARAM                                = 2107398;
   public static final int XML_KMWS_TRAP_COVER_OPEN_PARAM                               = 2107399;
   public static final int XML_KMWS_TRAP_PAPER_JAM_PARAM                                = 2107400;
   public static final int XML_KMWS_TRAP_FULL_WASTE_TONER_BOX_PARAM                     = 2107401;
   public static final int XML_KMWS_TRAP_ALMOST_FULL_WASTE_TONER_BOX_PARAM              = 2107402;
   public static final int XML_KMWS_TRAP_ALL_OTHER_ERRORS_PARAM                         = 2107403;
   public static final int XML_KMWS_TRAP_NOTIFY_WHEN_SANITIZATION_STARTS_PARAM          = 2107404;
   
   // LDAP
   public static final int XML_KMWS_LDAP_AUTHENTICATION_TYPE_PARAM                      = 2107452;
   
   // POP3
   public static final int XML_KMWS_POP3_USER_USER_PROFILE_PARAM                        = 2107453;
   /**
    * 2107456 is 2097152 + 10304.
    */
   public static final int XML_KMWS_POP3_PORT_NUMBER_RANGE                              = 2107456;
   public static final int XML_KMWS_POP3_UESR_SERVER_TIMEOUT_RANGE                      = 2107457;
   public static final int XML_KMWS_POP3_USER_USE_APOP_PARAM                            = 2107460;
   public static final int XML_KMWS_POP3_USER_DELETE_E_MAIL_AFTER_RETRIEVAL_PARAM       = 2107461;
   public static final int XML_KMWS_POP3_USER_POP_OVER_SSL_PARAM                        = 2107462;
   public static final int XML_KMWS_POP3_USER_E_MAIL_SIZE_LIMIT_RANGE                   = 2107463;
   public static final int XML_KMWS_POP3_USER_COVER_PAGE_PARAM                          = 2107464;
   
   // DSM
   public static final int XML_KMWS_DSM_PARAM                                           = 2107465;
   /**
    * 2107466 is 2097152 + 10314.
    */
   public static final int XML_KMWS_DSM_CLIENT_CERTIFICATE_TYPE_PARAM                   = 2107466;
   public static final int XML_KMWS_DSM_LDAP_PORT_NUMBER_RANGE                          = 2107468;
   public static final int XML_KMWS_DSM_SEARCH_TIMEOUT_RANGE                            = 2107469;
   public static final int XML_KMWS_DSM_AUTHENTICATION_TYPE_PARAM                       = 2107470;
   public static final int XML_KMWS_DSM_LDAP_SECURITY_PARAM                             = 2107471;
   
   // Dynamic DNS
   public static final int XML_KMWS_DYNAMIC_DNS_PARAM                                   = 2107472;
   
   // External Address Book
   public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_PARAM                         = 2107473;
   /**
    * 2107476 is 2097152 + 10324.
    */
   public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_LDAP_PORT_NUMBER_RANGE        = 2107476;
   public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_SEARCH_TIMEOUT_RANGE          = 2107477;
   public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_AUTHENTICATION_TYPE_PARAM     = 2107478;
   public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_MAX_SEARCH_RESULTS_RANGE      = 2107481;
   public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_DISPLAY_MODE_PARAM            = 2107483;
   public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_LDA_SECURITY_PARAM            = 2107484;
   
   // IPSec key management
   public static final int XML_KMWS_IPSEC_KEY_MANAGEMENT_TYPE_PARAM                     = 2107485;
   
   public static final int XML_KMWS_IPSEC_CAPSULATION_MODE_PARAM                        = 2107486;
   public static final int XML_KMWS_IPSEC_REMOTE_ID_TYPE_PARAM                          = 2107488;
   
   // AirPrint
   public static final int XML_KMWS_AIRPRINT_ENABLE_PARAM                               = 2107502;
   /**
    * 2107503 is 2097152 + 10351.
    */
   public static final int XML_KMWS_AIRPRINT_GEOLOCATION_PARAM                          = 2107503;
   public static final int XML_KMWS_AIRPRINT_LATITUDE_RANGE                             = 2107504;
   public static final int XML_KMWS_AIRPRINT_LONGITUDE_RANGE                            = 2107505;
   public static final int XML_KMWS_AIRPRINT_ALTITUDE_RANGE                             = 2107506;
   
   // LLTD
   public static final int XML_KMWS_LLTD_ENABLE_PARAM                                   = 2107512;
   
   // Google Cloud Print
   public static final int XML_KMWS_GOOGLE_CLOUD_PRIVET_LOCAL_DISCOVERY_PARAM           = 2107523;
   /**
    * 2107524 is 2097152 + 10372.
    */
   public static final int XML_KMWS_GOOGLE_CLOUD_PRIVET_LOCAL_PRINT_PARAM                = 2107524;
   
   // ESCL
   public static final int XML_KMWS_ESCL_PARAM                                          = 2107527;
   /**
    * 2107528 is 2097152 + 10376.
    */
   public static final int XML_KMWS_ESCL_OVER_SSL_PARAM                                 = 2107528;
   
   public static final int XML_KMWS_SSL_ENHANCE_WSD_SECURITY_PARAM                      = 2107529;
   public static final int XML_KMWS_SSL_ESCL_SECURITY_PARAM                             = 2107530;
   
   // Wifi
   public static final int XML_KMWS_WIFI_ENABALED_PARAM                                 = 2107542;
   /**
    * 2107545 is 2097152 + 10393.
    */
   public static final int XML_KMWS_WIFI_NETWORK_AUTHENTICATION_PARAM                   = 2107545;
   public static final int XML_KMWS_WIFI_ENCRYPTION_SETTING_PARAM                       = 2107546;
   /**
    * 2107548 is 2097152 + 10396.
    */
   public static final int XML_KMWS_WIFI_WEP_KEY_INDEX_RANGE                            = 2107548;
   public static final int XML_KMWS_WIFI_ENCRYPTION_ALGORITHM_PARAM                     = 2107549;
   
   // Wifi Direct
   public static final int XML_KMWS_WIFI_DIRECT_MODE_PARAM                              = 2107562;
   public static final int XML_KMWS_WIFI_DIRECT_PERSISTENT_PARAM                        = 2107565;
   public static final int XML_KMWS_WIFI_DIRECT_AUTO_RECONNECTION_MODE_PARAM            = 2107566;
   /**
    * 2107567 is 2097152 + 10415.
    */
   public static final int XML_KMWS_WIFI_DIRECT_AUTO_RECONNECTION_DAYS_RANGE            = 2107567;
   public static final int XML_KMWS_WIFI_DIRECT_AUTO_RECONNECTION_HOURS_RANGE           = 2107568;
   public static final int XML_KMWS_WIFI_DIRECT_AUTO_RECONNECTION_MINUTES_RANGE         = 2107569;
   
   // External Address Book for Fax Server
   public static final int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_PARAM               = 2107572;
   /**
    * 2107575 is 2097152 + 10423.
    */
   public static final int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LDAP_PORT_NUMBER_RANGE = 2107575;
   public static final int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_SEARCH_TIMEOUT_RANGE = 2107576;
   public static final int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_AUTHENTICATION_TYPE_PARAM = 2107577;
   public static final int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_MAX_SEARCH_RESULTS_RANGE = 2107580;

   // HTTP Proxy
   public static final int XML_KMWS_PROXY_PARAM                                         = 2107582;
   public static final int XML_KMWS_AUTOMATICALLY_DETECT_PARAM                          = 2107583;
   public static final int XML_KMWS_USE_AUTOMATIC_CONFIGURATION_SCRIPT_PARAM            = 2107584;
   /**
    * 2107587 is 2097152 + 10435.
    */
   public static final int XML_KMWS_PROXY_SERVER_HTTP_PORT_NUMBER_RANGE                 = 2107587;
   public static final int XML_KMWS_USE_THE_SAME_PROXY_SERVER_FOR_ALL_PROTOCOLS_PARAM   = 2107588;
   public static final int XML_KMWS_PROXY_SERVER_HTTPS_PORT_NUMBER_RANGE                = 2107590;
   
   // External Address Book for Fax Server
   public static final int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_DISPLAY_MODE_PARAM  = 2107592;
   /**
    * 2107593 is 2097152 + 10441.
    */
   public static final int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LDAP_SECURITY_PARAM = 2107593;
   
   // Fax Server SMTP
   public static final int XML_KMWS_FAXSERVER_SMTP_ENABLED_PARAM                        = 2107599;
   public static final int XML_KMWS_FAXSERVER_SMTP_PORT_NUMBER_PARAM                    = 2107600;
   public static final int XML_KMWS_FAXSERVER_SMTP_SERVER_TIMEOUT_PARAM                 = 2107602;
   /**
    * 2107603 is 2097152 + 10451. The name carries SERVER_ before AUTH.
    */
   public static final int XML_KMWS_FAXSERVER_SMTP_SERVER_AUTH_PROTOCOL_PARAM           = 2107603;
   public static final int XML_KMWS_FAXSERVER_SMTP_SERVER_AUTHENTICATE_AS_PARAM         = 2107604;
   public static final int XML_KMWS_FAXSERVER_SMTP_SECURITY_PARAM                       = 2107607;
   public static final int XML_KMWS_FAXSERVER_SMTP_EMAIL_SIZE_LIMIT_PARAM               = 2107608;
   public static final int XML_KMWS_FAXSERVER_SMTP_DOMAIN_RESTRICTION_PARAM             = 2107611;
   /**
    * 2107613 is 2097152 + 10461.
    */
   public static final int XML_KMWS_FAXSERVER_SMTP_POP_BEFORE_PARAM                     = 2107613;
   
   // Fax Server POP3
   public static final int XML_KMWS_FAXSERVER_POP3_PORT_NUMBER_PARAM                    = 2107615;
   public static final int XML_KMWS_FAXSERVER_POP3_SERVER_TIMEOUT_PARAM                 = 2107616;
   /**
    * 2107619 is 2097152 + 10467.
    */
   public static final int XML_KMWS_FAXSERVER_POP3_APOP_MODE_PARAM                      = 2107619;
   
   // VNC
   public static final int XML_KMWS_VNC_RFB_OVER_SSL_PARAM                              = 2107621;
   /**
    * 2107622 is 2097152 + 10470.
    */
   public static final int XML_KMWS_VNC_RFB_OVER_SSL_PORT_NUMBER_RANGE                  = 2107622;
   /**
    * 2147155 is 2097152 + 50003, in the 50000 offsets and not in the 60000 band of its base.
    */
   public static final int XML_KMWS_VNC_RFB_PARAM                                       = 2147155;
   public static final int XML_KMWS_VNC_RFB_PORT_NUMBER_RANGE                           = 2147156;
   
   // Remote Panel
   public static final int XML_KMWS_ENHANCED_VNC_RFB_OVER_SSL_PARAM                     = 2147157;
   public static final int XML_KMWS_ENHANCED_VNC_RFB_OVER_SSL_PORT_RANGE                = 2147158;
   public static final int XML_KMWS_REMOTE_PANEL_PARAM                                  = 2147159;
   public static final int XML_KMWS_REMOTE_PANEL_AUTHORIZATION_PARAM                    = 2147160;
   public static final int XML_KMWS_REMOTE_PANEL_AUTHENTICATION_TYPE_PARAM              = 2147161;
   
   // VNC Software
   public static final int XML_KMWS_VNC_COMPATIBLE_SOFTWARE_PARAM                       = 2157191;
   
   // TCP/IPv4 for WiFi
   public static final int XML_KMWS_TCPIP_PROTOCOL_MODE_WIRELESS_PARAM                  = 2107652;
   /**
    * 2107653 is 2097152 + 10501.
    */
   public static final int XML_KMWS_TCPIP_ETHERNET_MODE_WIRELESS_PARAM                  = 2107653;
   public static final int XML_KMWS_IPV4_DHCP_BOOTP_WIRELESS_PARAM                      = 2107662;
   /**
    * 2107664 is 2097152 + 10512. No parameter is declared for 10511.
    */
   public static final int XML_KMWS_IPV4_SUBNET_MASK_WIRELESS_PARAM                     = 2107664;
   public static final int XML_KMWS_IPV4_DEFAULT_GATEWAY_WIRELESS_PARAM                 = 2107665;
   public static final int XML_KMWS_IPV4_DOMAIN_NAME_WIRELESS_PARAM                     = 2107666;
   public static final int XML_KMWS_IPV4_DNS_SERVER_MODE_WIRELESS_PARAM                 = 2107667;
   public static final int XML_KMWS_IPV4_DNS_SERVER_PRIMARY_WIRELESS_PARAM              = 2107668;
   public static final int XML_KMWS_IPV4_DNS_SERVER_SECONDARY_WIRELESS_PARAM            = 2107669;
   public static final int XML_KMWS_IPV4_DNS_SEARCH_MODE_WIRELESS_PARAM                 = 2107670;
   public static final int XML_KMWS_IPV4_DNS_SEARCH_PRIMARY_WIRELESS_PARAM              = 2107671;
   public static final int XML_KMWS_IPV4_DNS_SEARCH_SECONDARY_WIRELESS_PARAM            = 2107672;
   public static final int XML_KMWS_IPV4_WINS_SERVER_MODE_WIRELESS_PARAM                = 2107673;
   public static final int XML_KMWS_IPV4_WINS_SERVER_PRIMARY_WIRELESS_PARAM             = 2107674;
   public static final int XML_KMWS_IPV4_WINS_SERVER_SECONDARY_WIRELESS_PARAM           = 2107675;
   public static final int XML_KMWS_IPV4_AUTO_IP_WIRELESS_PARAM                         = 2107676;
   public static final int XML_KMWS_IPV4_HOST_NAME_WIRELESS_PARAM                       = 2107677;
   /**
    * 2107702 is 2097152 + 10550.
    */
   public static final int XML_KMWS_NETWORKIPP_WIRELESS_PARAM                           = 2107702;
   public static final int XML_KMWS_NETWORKNETBEUI_WIRELESS_PARAM                       = 2107712;
   
   // IEEE for WiFi
   public static final int XML_KMWS_IEEE_AUTH_TYPE_WIRELESS_PARAM                       = 2107753;
   /**
    * 2107757 is 2097152 + 10605.
    */
   public static final int XML_KMWS_IEEE_MATCH_RULE_WIRELESS_PARAM                      = 2107757;
   public static final int XML_KMWS_IEEE_CERTIFICATE_VALIDATION_WIRELESS_PARAM          = 2107758;
   public static final int XML_KMWS_IEEE_INNER_PROTOCOL_WIRELESS_PARAM                  = 2107759;
   
   // Enhanced WSD for WiFi
   public static final int XML_KMWS_ENHANCED_WSD_WIRELESS_PARAM                         = 2107762;
   public static final int XML_KMWS_ENHANCED_WSD_OVER_SSL_WIRELESS_PARAM                = 2107763;
   
   // HTTP for WiFi
   public static final int XML_KMWS_HTTP_ENABLED_WIRELESS_PARAM                         = 2107772;
   public static final int XML_KMWS_HTTPS_ENABLED_WIRELESS_PARAM                        = 2107773;
   
   // DSM for WiFi
   public static final int XML_KMWS_DSM_WIRELESS_PARAM                                  = 2107782;
   
   // IPV4 Filters
   public static final int XML_KMWS_IPV4_FILTERS_WIRELESS_PARAM                         = 2107802;
   
   // IPV6 Filters
   public static final int XML_KMWS_IPV6_FILTERS_WIRELESS_PARAM                         = 2107812;
   
   // Device firmware dependency
   public static final int XML_KMWS_FW_VER_FOR_NETWORK_SETTINGS_PARAM                   = 2108152;
   /**
    * 2108153 is 2097152 + 11001.
    */
   public static final int XML_KMWS_FW_VER_FOR_USER_LIST_PARAM                          = 2108153;
   public static final int XML_KMWS_FW_VER_FOR_ADDRESS_BOOK_PARAM                       = 2108154;
   public static final int XML_KMWS_FW_VER_FOR_COUNTERS_PARAM                           = 2108155;
   public static final int XML_KMWS_FW_VER_FOR_JOB_LOGS_PARAM                           = 2108156;
   public static final int XML_KMWS_FW_VER_FOR_JOB_STATUS_PARAM                         = 2108157;
   public static final int XML_KMWS_FW_VER_FOR_ACCOUNTING_PARAM                         = 2108158;
   public static final int XML_KMWS_FW_VER_FOR_RESTART_DEVICE_PARAM                     = 2108159;
   /**
    * 2108160 is 2097152 + 11008.
    */
   public static final int XML_KMWS_FW_VER_FOR_HYPAS_DEPLOYMENT_PARAM                   = 2108160;
   
   // Device service capabilities
   public static final int XML_KMWS_IS_SUPPORT_GET_USER_INFORMATION_PARAM               = 2108252;
   
   // Device shutdown
   public static final int XML_KMWS_SHUTDOWN_DEVICE_PARAM                               = 2108254;
   
   // Wireless DNS / WINS modes
   public static final int XML_IPV4DNSSERVERMODEWIRELESS_PARAM                  = 2157216;
   /**
    * 2157219 is 2097152 + 60067.
    */
   public static final int XML_IPV4DNSSEARCHMODEWIRELESS_PARAM                  = 2157219;
   public static final int XML_IPV4WINSSERVERMODEWIRELESS_PARAM                 = 2157222;
   public static final int XML_IPV6DNSSERVERMODEWIRELESS_PARAM                  = 2157225;
   /**
    * 2157228 is 2097152 + 60076.
    */
   public static final int XML_IPV6DNSSEARCHMODEWIRELESS_PARAM                  = 2157228;
   
   // IPV4 Functions
   public static final int XML_IPV4FILTER_ALWAYSALLOWICMP_PARAM                       = 2157166;
   public static final int XML_IPV4FILTERTYPE_PARAM                                   = 2157167;
   public static final int XML_IPV4FILTER_AVAILABLE_NETWORK_PARAM                     = 2157168;
   
   // IPV6 Function
   public static final int XML_IPV6FILTER_ALWAYSALLOWICMP_PARAM                       = 2157169;
   public static final int XML_IPV6FILTERTYPE_PARAM                                   = 2157170;
   public static final int XML_IPV6FILTER_AVAILABLE_NETWORK_PARAM                     = 2157171;
   
   // PRINT OPTIONS
   public static final int XML_KMWS_DESTINATION_INFORMATION_PARAM                       = 2117152;
   /**
    * 2117153 is 2097152 + 20001.
    */
   public static final int XML_KMWS_FAXACTIVITY_LOG_ACCESS_PRIVILEGE_PARAM              = 2117153;
   public static final int XML_KMWS_ATTACHPAGE_NW_FAX_PARAM                             = 2117154;
   
   public static final int XML_KMWS_HIGH_COMPRESSION_PDF_MODE_PARAM                     = 2117252;
   public static final int XML_KMWS_OCR_TEXT_RECOGNITION_PARAM                          = 2117253;
   public static final int XML_OCR_PROHIBITION_TYPE_PARAM                       = 2157207;
   /**
    * 2117254 is 2097152 + 20102.
    */
   public static final int XML_KMWS_OCR_LANGUAGE_PARAM                                  = 2117254;
   public static final int XML_KMWS_OCR_TEXT_RECOGNITION_MODE_PARAM                     = 2117255;
   
   public static final int XML_KMWS_AUTO_IMAGE_ROTATION_OCR_PARAM                       = 2117256;
   public static final int XML_KMWS_AUTO_IMAGE_ROTATION_COPY_PARAM                      = 2117257;
   public static final int XML_KMWS_CONTINUOUS_SCAN_COPY_SEND_STORE_PARAM               = 2117258;
   
   public static final int XML_KMWS_CONTINUOUS_SCAN_FAX_PARAM                           = 2117259;
   public static final int XML_KMWS_SKIP_BLANK_ORIGINAL_PARAM                           = 2117260;
   public static final int XML_KMWS_CAPABILITY_SEARCHABLE_PDF_ON_OFF_PARAM              = 2117261;
   public static final int XML_KMWS_CAPABILITY_AUTO_ADJUST_ROTATION_ON_OFF_PARAM        = 2117262;
   public static final int XML_KMWS_CAPABILITY_OCR_LANGUAGE_DISPLAY_LANGUAGES_PARAM     = 2117263;
   
   public static final int XML_KMWS_SKIP_BLANK_ORIGINAL_COPY_PARAM                      = 2117264;
   public static final int XML_KMWS_SKIP_BLANK_ORIGINAL_SEND_STORE_PARAM                = 2117265;
   /**
    * 2117266 is 2097152 + 20114.
    */
   public static final int XML_KMWS_FILE_SEPARATION_EACH_PAGE_RANGE                     = 2117266;
   
   public static final int XML_KMWS_CONTINUOUS_SCAN_COPY_PARAM                          = 2117267;
   public static final int XML_KMWS_CONTINUOUS_SCAN_SEND_STORE_PARAM                    = 2117268;
   public static final int XML_KMWS_ORIGINAL_ORIENTATION_COPY_PARAM                     = 2117269;
   
   public static final int XML_KMWS_ORIGINAL_ORIENTATION_SEND_STORE_PARAM               = 2117270;
   public static final int XML_KMWS_OCR_OUTPUT_FORMAT_PARAM                             = 2117271;
   
   // KMWS COLOR AUTO JUDGE
   public static final int XML_KMWS_AUTO_SWITCH_PARAM                                   = 2117352;
   /**
    * 2117353 is 2097152 + 20201.
    */
   public static final int XML_KMWS_PAPER_SELECTION_PARAM                               = 2117353;
   
   public static final int XML_KMWS_AUTO_CASSETTE_CHANGE_PARAM                          = 2117355;
   
   // KMWS SETTINGS
   public static final int XML_KMWS_OFFSET_DOCUMENTS_PER_JOB_PARAM                      = 2117452;

   /**
    * 2117453 is 2097152 + 20301.
    */
   public static final int XML_KMWS_IS_FINISHER_ATTACHED_PARAM                          = 2117453;   
   public static final int XML_KMWS_JOB_FINISH_DETECTION_PARAM                          = 2117454;
   
   /**
    * 2117455 is 2097152 + 20303.
    */
   public static final int XML_KMWS_MAXIMUM_NUMBER_OF_GROUP_SETTINGS_PARAM              = 2117455;
   /**
    * 2157205 is 2097152 + 60053.
    */
   public static final int XML_KMWS_ERASE_SHADOWED_AREAS_PARAM                          = 2157205;
   public static final int XML_KMWS_LAYOUT_FOR_ID_CARD_COPY_PARAM                       = 2157206;
   
   /**
    * 2157278 is 2097152 + 60126.
    */
   public static final int XML_DEFAULTINPUTFORFAX_PARAM                                         = 2157278;
   public static final int XML_STOREJOBBATESSTAMP_PARAM                                 = 2157326;
   public static final int XML_SENDJOBBATESSTAMP_PARAM                                  = 2157327;
   public static final int XML_STOREJOBTEXTSTAMP_PARAM                                  = 2157328;
   public static final int XML_SENDJOBTEXTSTAMP_PARAM                                   = 2157329;

   /**
    * 2157332 is 2097152 + 60180.
    */
   public static final int XML_ERASE_SHADOWED_AREAS_COPY_PARAM                          = 2157332;
   public static final int XML_ERASE_SHADOWED_AREAS_SEND_PARAM                          = 2157333;
   public static final int XML_ERASE_SHADOWED_AREAS_STORE_PARAM                         = 2157334;
   //Weekly timer
   public static final int XML_KMWS_WEEKLYTIMER_DAY_OF_THE_WEEK_PARAM                   = 2127152;
   /**
    * 2127153 is 2097152 + 30001.
    */
   public static final int XML_KMWS_WEEKLYTIMER_ON_TIMER_PARAM                          = 2127153;
	/** XML TAG名: Weektimerオフタイマー */
    public static final int XML_KMWS_WEEKLYTIMER_OFF_TIMER_PARAM =					2127155;
    /** XML TAG名: Weektimerオフタイマー失敗時動作 */
    public static final int XML_KMWS_WEEKLYTIMER_CONTINUE_TO_RETRY_PARAM =			2127157;
    /** XML TAG名: Weektimerオフタイマーリトライ回数有効値 */
    public static final int XML_KMWS_WEEKLYTIMER_RETRY_TIMES_RANGE =				2127158;
    /** XML TAG名: Weektimerオフタイマーリトライ間隔有効値 */
    public static final int XML_KMWS_WEEKLYTIMER_RETRY_INTERVAL_RANGE =				2127159;
    /** XML TAG名: Week Timer, Weekly Timer */
    public static final int XML_KMWS_WEEKLYTIMER_PARAM =							2127160;
    /** XML TAG名: Weektimerオフタイマーリトライ間隔有効値step単位 */
    public static final int XML_KMWS_WEEKLYTIMER_RETRY_INTERVAL_STEP_UNIT =			2127161;
    /** XML TAG名: Password Policy */
    public static final int XML_KMWS_PASSWORD_POLICY_PARAM =						2127252;
    /** XML TAG名: Password Policy - Password Validity Period */
    public static final int XML_KMWS_PASSWORD_POLICY_VALIDITY_PERIOD_RANGE =		2127253;
    /** XML TAG名: Password Policy - Minimum Password Length Available for Setting */
    public static final int XML_KMWS_PASSWORD_POLICY_PASSWORD_LENGTH_RANGE =		2127254;
    /** XML TAG名: Password Policy - Reject String of Continuous 3 Characters or More */
    public static final int XML_KMWS_PASSWORD_POLICY_COMPLEXITY_REJECT_CONTINUOUS_STRING_OF_3_CHARACTERS_OR_MORE_PARAM =	2127255;
    /** XML TAG名: Password Policy - Use Upper Case Character */
    public static final int XML_KMWS_PASSWORD_POLICY_COMPLEXITY_USE_UPPER_CASE_PARAM =				2127256;
    /** XML TAG名: Password Policy - Use Lower Case Character */
    public static final int XML_KMWS_PASSWORD_POLICY_COMPLEXITY_USE_LOWER_CASE_PARAM =				2127257;
    /** XML TAG名: Password Policy - Use Numeric Value */
    public static final int XML_KMWS_PASSWORD_POLICY_COMPLEXITY_USE_NUMERIC_PARAM =					2127258;
    /** XML TAG名: Password Policy - Use Symboric Character */
    public static final int XML_KMWS_PASSWORD_POLICY_COMPLEXITY_USE_SYMBORIC_PARAM =				2127259;
    /** XML TAG名: Access Lock */
    public static final int XML_KMWS_ACCESS_LOCK_PARAM =											2127352;
    /** XML TAG名: Access Lock - Times Available for Setting */
    public static final int XML_KMWS_ACCESS_LOCK_TIMES_RANGE =										2127353;
    /** XML TAG名: Access Lock - Lock Time Available for Setting */
    public static final int XML_KMWS_ACCESS_LOCK_LOCKTIME_RANGE =									2127354;
    /** XML TAG名: Access Lock - Lock target */
    public static final int XML_KMWS_ACCESS_LOCK_LOCK_TARGET_PARAM =								2127355;
    /** XML TAG名: Panel Customize - Function Name */
    public static final int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_NAME_PARAM =							2127452;
	/** XML TAG名: Panel Customize - Display Setting */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_DISPLAY_SETTING_PARAM =						2127453;
	/** XML TAG名: Panel Customize - Order */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_ORDER_RANGE =									2127454;
	/** XML TAG名: Panel Customize - Utility Button Status */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_STATUS_PARAM =					2127455;
	/** XML TAG名: Panel Customize - Help */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_HELP_PARAM =					2127456;
	/** XML TAG名: Panel Customize - Language */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_LANGUAGE_PARAM =				2127457;
	/** XML TAG名: Panel Customize - Universal Mode */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_UNIVERSAL_MODE_PARAM =			2127458;
	/** XML TAG名: Panel Customize - Program */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_PROGRAM_PARAM =				2127459;
	/** XML TAG名: Panel Customize - Digital Note */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_DIGITAL_NOTE_PARAM =			2127460;
	/** XML TAG名: Panel Customize - System Menu */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_SYSTEM_MENU_PARAM =				2127461;
	/** XML TAG名: Panel Customize - Device Information */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_DEVICE_INFORMATION_PARAM =		2127462;
	/** XML TAG名: Panel Customize - Background */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_BACKGROUND_PARAM =								2127463;
	/** XML TAG名: Panel Customize - Function Key - Copy */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_COPY_PARAM =						2127464;
	/** XML TAG名: Panel Customize - Function Key - Send */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_SEND_PARAM =						2127465;
	/** XML TAG名: Panel Customize - Function Key - Fax */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_FAX_PARAM =						2127466;
	/** XML TAG名: Panel Customize - "Is FIERY Support" on Function Name */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_NAME_IS_FIERY_SUPPORT_PARAM =			2127467;
	/** XML TAG名: Panel Customize - Favorites */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_FAVORITES_PARAM =				2127468;
	/** XML TAG名: Panel Customize - Paper Setting */
    public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_PAPER_SETTING_PARAM =			2127469;
    /** XML TAG名: Panel Customize - Wi-Fi Direct */
    public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_WIFI_DIRECT_PARAM =				2127470;
    /** XML TAG名: Panel Customize - Function Key (1) */
    public static final int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_1_PARAM =							2127471;
    /** XML TAG名: Panel Customize - Function Key (2) */
    public static final int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_2_PARAM =							2127472;
    /** XML TAG名: Panel Customize - Function Key (3) */
    public static final int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_3_PARAM =							2127473;
    /** XML TAG名: Panel Customize - Utility Setting - FAX > Send */
    public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_FAX_SEND_PARAM =				2127475;
    /** XML TAG名: Panel Customize - Utility Setting - FAX > Receive */
    public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_FAX_RECEIVE_PARAM =				2127476;
	/** XML TAG名: Panel Customize - Maximum Number of Task Screen */
	public static final int XML_KMWS_MAXIMUM_NUMBER_OF_TASK_SCREEN_PARAM =							2127477;
	/** XML TAG名: Panel Customize - Home Screen - Lower Left Button */
	public static final int XML_KMWS_HOME_SCREEN_LOWER_LEFT_BUTTON_PARAM = 							2127478;
	/** XML TAG名: Panel Customize - Utility Area Taskbar (Upper) Button Setting 1 */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_1_PARAM =			2127479;
	/** XML TAG名: Panel Customize - Utility Area Taskbar (Upper) Button Setting 2 */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_2_PARAM =			2127480;
	/** XML TAG名: Panel Customize - Utility Area Taskbar (Upper) Button Setting 3 */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_3_PARAM =			2127481;
	/** XML TAG名: Panel Customize - Utility Area Taskbar (Upper) Button Setting 4 */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_4_PARAM =			2127482;
    /** XML TAG名: Customize Operation Panel - Network Settings */
    public static final int XML_CUSTOMIZE_OPERATION_PANEL_NETWORK_SETTINGS_PARAM = 					2157339;
	/** XML TAG名: Job Display - Job Name */
	public static final int XML_KMWS_JOB_DISPLAY_JOB_NAME_PARAM =									2127552;
	/** XML TAG名: Job Display - User Name */
	public static final int XML_KMWS_JOB_DISPLAY_USER_NAME_PARAM =									2127553;
    /** XML TAG名: Job Display - Job Status - Printing Jobs - Item 1 */
    public static final int XML_KMWS_JOB_DISPLAY_JOB_STATUS_PRINTING_JOBS_ITEM_1_PARAM =			2127554;
    /** XML TAG名: Job Display - Job Status - Printing Jobs - Item 2 */
    public static final int XML_KMWS_JOB_DISPLAY_JOB_STATUS_PRINTING_JOBS_ITEM_2_PARAM =			2127555;
    /** XML TAG名: Job Display - Job Status - Sending Jobs - Item 1 */
    public static final int XML_KMWS_JOB_DISPLAY_JOB_STATUS_SENDING_JOBS_ITEM_1_PARAM =				2127556;
    /** XML TAG名: Job Display - Job Status - Sending Jobs - Item 2 */
    public static final int XML_KMWS_JOB_DISPLAY_JOB_STATUS_SENDING_JOBS_ITEM_2_PARAM =				2127557;
    /** XML TAG名: Job Display - Job Status - Storing Jobs - Item 1 */
    public static final int XML_KMWS_JOB_DISPLAY_JOB_STATUS_STORING_JOBS_ITEM_1_PARAM =				2127558;
    /** XML TAG名: Job Display - Job Status - Storing Jobs - Item 2 */
    public static final int XML_KMWS_JOB_DISPLAY_JOB_STATUS_STORING_JOBS_ITEM_2_PARAM =				2127559;
	/** XML TAG名: Job Display - Job Detailed Status - Access Level */
	public static final int XML_KMWS_JOB_DISPLAY_JOB_DETAILED_STATUS_ACCESS_LEVEL_PARAM =			2127560;
	/** XML TAG名: Job Display - Display Jobs Log */
	public static final int XML_KMWS_JOB_DISPLAY_DISPLAY_JOBS_LOG_PARAM =							2104445;
	/** XML TAG名: Audit Log - Job Log History Auto Sending */
	public static final int XML_KMWS_AUDIT_LOG_JOB_LOG_HISTORY_AUTO_SENDING_PARAM =					2127654;
	/** XML TAG名: Audit Log - Job Log History Jobs Range */
	public static final int XML_KMWS_AUDIT_LOG_JOB_LOG_HISTORY_JOBS_RANGE =							2127655;
	/** XML TAG名: Audit Log - Job Log History Contents */
	public static final int XML_KMWS_AUDIT_LOG_JOB_LOG_HISTORY_CONTENTS_PARAM =						2127656;
	/** XML TAG名: Audit Log - Access Log */
	public static final int XML_KMWS_AUDIT_LOG_ACCESS_LOG_PARAM =									2127657;
    /** XML TAG名: Audit Log - Access Log Auto Sending */
    public static final int XML_KMWS_AUDIT_LOG_ACCESS_LOG_AUTO_SENDING_PARAM =						2127660;
    /** XML TAG名: Audit Log - Access Log Logs Range */
    public static final int XML_KMWS_AUDIT_LOG_ACCESS_LOG_LOGS_RANGE =								2127661;
	/** XML TAG名: Audit Log - Device Operation Log */
	public static final int XML_KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_PARAM =						2127662;
    /** XML TAG名: Audit Log - Device Operation Log Auto Sending */
    public static final int XML_KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_AUTO_SENDING_PARAM =			2127665;
    /** XML TAG名: Audit Log - Device Operation Log Logs Range */
    public static final int XML_KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_LOGS_RANGE =					2127666;
	/** XML TAG名: Audit Log - Security Communication Log */
	public static final int XML_KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_PARAM =					2127667;
    /** XML TAG名: Audit Log - Security Communication Log Auto Sending */
    public static final int XML_KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_AUTO_SENDING_PARAM =		2127670;
    /** XML TAG名: Audit Log - Security Communication Log Logs Range */
    public static final int XML_KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_LOGS_RANGE =				2127671;
    /** XML TAG名: Digital Note */
    public static final int XML_KMWS_DIGITAL_NOTE_PARAM =											2127752;
    /** XML TAG名: Digital Note - Display Order Range */
    public static final int XML_KMWS_DIGITAL_NOTE_DISPLAY_ORDER_RANGE =								2127754;
    /** XML TAG名: Digital Note - Display Setting */
    public static final int XML_KMWS_DIGITAL_NOTE_DISPLAY_SETTING_PARAM =							2127755;
    /** XML TAG名: Digital Note - Target Screen */
    public static final int XML_KMWS_DIGITAL_NOTE_TARGET_SCREEN_PARAM =								2127756;
    /** XML TAG名: Digital Note - Type */
    public static final int XML_KMWS_DIGITAL_NOTE_TYPE_PARAM =										2127757;
    /** XML TAG名: Digital Note - Display on Information Board */
    public static final int XML_KMWS_DIGITAL_NOTE_DISPLAY_ON_INFORMATION_BORAD_PARAM =				2127758;
	/** XML TAG名: Send Direct Entry Destination Entry */
	public static final int XML_KMWS_SEND_DIRECT_DESTINATION_ENTRY_PARAM =							2127852;
	/** XML TAG名: Send - Destination Recall */
	public static final int XML_KMWS_SEND_DESTINATION_RECALL_PARAM =								2127853;
	/** XML TAG名: Default Operation - Default Address Book Type */
	public static final int XML_KMWS_DEFAULT_OPERATION_DEFAULT_ADDRESS_BOOK_TYPE_PARAM =			2127952;
	/** XML TAG名: Default Operation - "Is FIERY Available" on Mode Setting */
	public static final int XML_KMWS_DEFAULT_OPERATION_IS_FIERY_AVAILABLE_PARAM =					2127953;
	/** XML TAG名: Send prohibiting broadcast */
	public static final int XML_KMWS_SEND_PROHIBITING_BROADCAST_PARAM =								2127954;
	/** XML TAG名: Sleep mode - Sleep Level Recovery Mode */
	public static final int XML_KMWS_SLEEP_LEVEL_RECOVERY_MODE_PARAM =								2128052;
	/** XML TAG名: Sleep mode - Sleep Level Capability */
	public static final int XML_KMWS_SLEEP_LEVEL_CAPABILITY_PARAM =									2128053;
	/** XML TAG名: Sleep mode - Sleep Level parameters */
	public static final int XML_KMWS_SLEEP_LEVEL_PARAMETERS_PARAM =									2128054;
	/** XML TAG名: Common - Auto Scale Priority */
	public static final int XML_KMWS_COMMON_AUTO_SCALE_PRIORITY_PARAM =								2128152;
	/** XML TAG名: Common - Reserve Next Priority */
	public static final int XML_KMWS_COMMON_RESERVE_NEXT_PRIORITY_PARAM =							2128153;
	/** XML TAG名: Common - DP Error Mode */
	public static final int XML_KMWS_COMMON_DP_ERROR_MODE_PARAM =									2128154;
	/** XML TAG名: Common - Remote Printing */
	public static final int XML_KMWS_COMMON_REMOTE_PRINTING_PARAM =									2128155;
	/** XML TAG名: Common - Preset Limit Range */
	public static final int XML_KMWS_COMMON_PRESET_LIMIT_RANGE =									2128156;
	/** XML TAG名: Common - Keyboard Layout */
	public static final int XML_KMWS_COMMON_KEYBOARD_LAYOUT_PARAM =									2128157;
	/** XML TAG名: Common - Deletion of Job Retention */
	public static final int XML_KMWS_COMMON_DELETION_OF_JOB_RETENTION_PARAM =						2128158;
	/** XML TAG名: Common - Altitude Adjustment */
	public static final int XML_KMWS_COMMON_ALTITUDE_ADJUSTMENT_PARAM =								2128159;
	/** XML TAG名: Common - Default Original Size - Platen */
	public static final int XML_KMWS_COMMON_DEFAULT_ORIGINAL_SIZE_PLATEN_PARAM =					2128160;
	/** XML TAG名: Common - Default Original Size - Platen (Paper Size) */
	public static final int XML_KMWS_COMMON_DEFAULT_ORIGINAL_SIZE_PLATEN_PAPER_SIZE_PARAM =		2128161;
	/** XML TAG名: Common - RAM Disk Mode Capability */
	public static final int XML_KMWS_COMMON_RAM_DISK_MODE_CAPABILITY_PARAM =						2128162;
	/** XML TAG名: Common - Prevent Reflection */
	public static final int XML_KMWS_COMMON_PREVENT_REFLECTION_PARAM =								2128165;
	/** XML TAG名: Common - DP Skew Correction */
	public static final int XML_KMWS_COMMON_DP_SKEW_CORRECTION_PARAM =								2128166;
	/** XML TAG名: Common - Bluetooth */
	public static final int XML_KMWS_COMMON_BLUETOOTH_PARAM =										2128167;
    /** XML TAG名: Common - Default Display - Copy */
    public static final int XML_KMWS_COMMON_DEFAULT_DISPLAY_COPY_PARAM =							2128168;
    /** XML TAG名: Common - Default Display - Hypas */
    public static final int XML_KMWS_COMMON_DEFAULT_DISPLAY_HYPAS_PARAM =							2128169;
    /** XML TAG名: Common - 10 Key Layout - Hypas */
    public static final int XML_KMWS_COMMON_TEN_KEY_LAYOUT_HYPAS_PARAM =							2128170;
    /** XML TAG名: Common - DP Auto Detect Original Size */
    public static final int XML_KMWS_COMMON_DP_AUTO_DETECT_ORIGINAL_SIZE_PARAM =					2128171;
    /** XML TAG名: Common - Default Original Size/Paper Size */
    public static final int XML_KMWS_COMMON_DEFAULT_ORIGINAL_SIZE_PAPER_SIZE_PARAM =				2128173;
    /** XML TAG名: A Common - Measurement & Auto Detection */
    public static final int XML_KMWS_COMMON_MEASUREMENT_AUTO_DETECTION_PARAM =						2128174;
    /** XML TAG名: Common - Automatic Detection Size */
    public static final int XML_KMWS_COMMON_AUTOMATIC_DETECTION_SIZE_PARAM =						2128175;
    /** XML TAG名: Common - NFC Setting */
    public static final int XML_KMWS_COMMON_NFC_PARAM =												2128176;
    /** XML TAG名: Black Line Reduction Setting */
    public static final int XML_KMWS_BLACK_LINE_REDUCTION_SETTING_PARAM =							2128178;
	/** XML TAG名: Time - Date format */
	public static final int XML_KMWS_TIME_DATE_FORMAT_PARAM =										2128352;
	/** XML TAG名: Time - Time Zone */
	public static final int XML_KMWS_TIME_TIME_ZONE_PARAM =											2128353;
	/** XML TAG名: Time - Time Zone Supporting Summer Time (Daylight Saving) */
	public static final int XML_KMWS_TIME_TIME_ZONE_SUPPORTING_SUMMER_TIME_DAYLIGHT_SAVING_PARAM =	2128354;
	/** XML TAG名: Time - Summer Time (Daylight Saving) */
	public static final int XML_KMWS_TIME_SUMMER_TIME_DAYLIGHT_SAVING_PARAM =						2128355;
	/** XML TAG名: Report - E-mail - Event Report Items */
	public static final int XML_KMWS_REPORT_E_MAIL_EVENT_REPORT_ITEMS_PARAM =						2128454;
	/** XML TAG名: Report - E-mail - Event Report Interval Range*/
	public static final int XML_KMWS_REPORT_E_MAIL_EVENT_REPORT_INTERVAL_RANGE =					2128455;
	/** XML TAG名: Report - E-mail - Scheduled Report Items */
	public static final int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_ITEMS_PARAM =					2128456;
    /** XML TAG名: Report - E-mail - Scheduled Report Interval */
    public static final int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_PARAM =				2128457;
    /** XML TAG名: Report - E-mail - Scheduled Report Interval - Month */
    public static final int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_MONTH_PARAM =			2128458;
    /** XML TAG名: Report - E-mail - Scheduled Report Interval Range - Day of Month */
    public static final int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_DAY_OF_MONTH_RANGE =	2128459;
    /** XML TAG名: Report - E-mail - Scheduled Report Interval - Day of Week */
    public static final int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_DAY_OF_WEEK_PARAM =	2128460;
    /** XML TAG名: Report - E-mail - Scheduled Report Interval Range - WeektimerRange */
    public static final int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_TIME_RANGE =			2128461;
    /** XML TAG名: Report - E-mail - Scheduled Report Interval Range - Every Hour */
    public static final int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_EVERY_HOUR_RANGE =	2128462;
	/** XML TAG名: Edit Destination - Address Book */
	public static final int XML_KMWS_EDIT_DESTINATION_ADDRESS_BOOK_PARAM =							2128463;
	/** XML TAG名: Edit Destination - One-touch Key */
	public static final int XML_KMWS_EDIT_DESTINATION_ONE_TOUCH_KEY_PARAM =							2128464;
    /** XML TAG名: File Settings - File Separation/Scan to hard disk */
    public static final int XML_KMWS_FILE_SETTINGS_FILE_SEPARATION_EACH_SPECIFIED_PAGE_RANGE =		2128552;
	/** XML TAG名: IF Block - Network Interface Wired */
	public static final int XML_KMWS_IFBLOCKNETWORKINTERFACEWIRED_PARAM =							2128562;
	/** XML TAG名: IF Block - Network Interface Wireless */
	public static final int XML_KMWS_IFBLOCKNETWORKINTERFACEWIRELESS_PARAM =						2128563;
	/** XML TAG名: Fax Server - Mode Setting */
	public static final int XML_KMWS_FAXSERVER_MODE_PARAM =											2128572;
	/** XML TAG名: Fax Server - Setting File - Port */
	public static final int XML_KMWS_FAXSERVER_SETTINGS_PORT_RANGE =								2128577;
    /** XML TAG名: FAX Server - File Format */
    public static final int XML_KMWS_FAXSERVER_FILEFORMAT_PARAM =									2128578;
	/** XML TAG名: FAX Server - Address Book Defaults */
	public static final int XML_KMWS_FAXSERVER_ADDRESSBOOK_DEFAULTS_PARAM =							2128579;
    /** XML TAG名: Send Result Report Email Folder */
    public static final int XML_KMWS_SEND_RESULT_REPORT_EMAIL_FOLDER_PARAM =						2128652;
    /** XML TAG名: Send Result Report Canceled Before Sending) */
    public static final int XML_KMWS_SEND_RESULT_REPORT_CANCELED_BEFORE_SENDING_PARAM =			2128653;
    /** XML TAG名: Job Finish Report Attach Image */
    public static final int XML_KMWS_JOB_FINISH_REPORT_ATTACH_IMAGE_PARAM = 						2128654;
    /** XML TAG名: Maintenance Report */
    public static final int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_PARAM =		2128705;
    /** XML TAG名: Maintenance Report - Maintenance Report Interval - Month */
    public static final int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_MONTH_PARAM =	2128706;
    /** XML TAG名: Maintenance Report - Maintenance Report Interval Range - Day of Month */
    public static final int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_DAY_OF_MONTH_RANGE =2128707;
    /** XML TAG名: Maintenance Report - Maintenance Report Interval - Day of Week */
    public static final int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_DAY_OF_WEEK_PARAM =2128708;
    /** XML TAG名: Maintenance Report - Maintenance Report Interval Range - WeektimerRange */
    public static final int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_TIME_RANGE =	2128709;
    /** XML TAG名: Maintenance Report - Maintenance Report Interval Range - Every Hour  */
    public static final int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_EVERY_HOUR_RANGE =2128710;
    /** XML TAG名: Network Authentication - Server Type */
    public static final int XML_KMWS_NETWORK_AUTHENTICATION_SERVER_TYPE_PARAM =					2137155;
    /** XML TAG名: PIN Login */
    public static final int XML_KMWS_PIN_LOGIN_PARAM =												2137156;
    /** XML TAG名: Optional Function Name */
    public static final int XML_KMWS_OPTION_FUNCTION_NAME_PARAM =									2147152;
    /** XML TAG名: Optional Function Name Which Can Be Activated As Trial Flag  */
    public static final int XML_KMWS_OPTION_FUNCTION_NAME_WHICH_CAN_BE_ACTIVATED_AS_TRIAL_PARAM =	2147153;
    /** XML TAG名: Optional Function Name Which Require Device Restart (After Activating The License)  */
    public static final int XML_KMWS_OPTION_FUNCTION_NAME_WHICH_REQUIRE_DEVICE_RESTART_PARAM =		2147154;
    /** XML TAG名: Hardware DP auto detect and select tray setting */
    public static final int XML_KMWS_DP_AUTO_DETECT_ORIGINAL_SIZE_BY_HARDWARE_PARAM =				2157208;
    /** XML TAG名: Auto Clear Job Setting */
    public static final int XML_KMWS_AUTO_CLEAR_JOB_SETTING_PARAM = 								2157211;
    /** XML TAG名: Human Sensor Setting */
    public static final int XML_KMWS_HUMAN_SENSOR_PARAM = 											2157212;
    /** XML TAG名: Human Sensor Detection Level */
    public static final int XML_KMWS_HUMAN_SENSOR_LEVEL_PARAM =										2157213;
    /** XML TAG名: "Admin Authentication for System Menu"with Access lock setting */
    public static final int XML_KMWS_ADMINAUTHENTICATIONFORSYSTEMMENU_PARAM = 						2157323;
    /** XML TAG名: "\"Some Optional Functions require license registration. Register the license to use the functions.\" message display setting" */
    public static final int XML_NOLICENSEREQFOROPTFUNCTNAME_PARAM = 								2157330;
    /** XML TAG名: Remote Services */
    public static final int XML_KMWS_REMOTE_SERVICES_PARAM = 										2147162;
    /** XML TAG名: Residential Mode Settings */
    public static final int XML_KMWS_CONNECTION_MODE_PARAM = 										2147163;
    /** XML TAG名: Residential Mode Settings on Operation Panel */
    public static final int XML_KMWS_CONNECTION_MODE_EXPIRATION_SETTING_PARAM = 					2147164;
    /** XML TAG名: Device Registration Settings */
    public static final int XML_KMWS_DEVICE_REGISTRATION_MODE_PARAM = 								2147165;
    /** XML TAG名: Device Registration Status */
    public static final int XML_KMWS_DEVICE_REGISTRATION_STATUS_PARAM = 							2157184;
    /** XML TAG名: Rest */
    public static final int KMWS_REST_PARAM = 														2157185;
    /** XML TAG名: Rest Port Number */
    public static final int KMWS_REST_PORT_NUMBER_PARAM = 											2157186;
    /** XML TAG名: Rest Over SSL */
    public static final int KMWS_REST_OVER_SSL_PARAM = 												2157188;
    /** XML TAG名: Rest Over SSL Port Number */              
    public static final int KMWS_REST_OVER_SSL_PORT_NUMBER_PARAM = 								2157189;
    /** XML TAG名: Reserve a Sanitization Time */
    public static final int KMWS_RESERVE_A_SANITIZATION_TIME_PARAM = 								2157192;
    /** XML TAG名: Device Use After Sanitization */
    public static final int KMWS_DEVICE_USE_AFTER_SANITIZATION_PARAM = 							2157193;
    /** XML TAG名: Event Mail Notification */
    public static final int KMWS_EVENT_MAIL_NOTIFICATION_PARAM = 									2157194;
    /** XML TAG名: Always Continuous Scan with Platen */
    public static final int KMWS_ALWAYS_CONTINUOUS_SCAN_WITH_PLATEN_PARAM = 						2157196;
    /** XML TAG名: Sanitization time YEAR */
    public static final int KMWS_SANITIZATIONTIMEYEAR_PARAM = 										2157198;
    /** XML TAG名: SCEP Server Certificate Verification */
    public static final int XML_SCEP_SERVER_CERT_VERIFICATION_PARAM = 								2157233;
    /** XML TAG名: SCEP Device Certificate Verification */
    public static final int XML_SCEP_DEVICE_CERT_VERIFICATION_PARAM = 								2157234;
    /** XML TAG名: SCEP Timeout Value */
    public static final int XML_SCEP_TIMEOUT_PARAM = 												2157235;
    /** XML TAG名: Device Certificate:Auto Renewal Mode */
    public static final int XML_SCEP_AUTO_RENEWAL_MODE_PARAM = 										2157236;
    /** XML TAG名: Device Certificate:Auto Renewal Update Period */
    public static final int XML_SCEP_AUTO_RENEWAL_PERIOD_PARAM = 									2157237;
    /** XML TAG名: Certificate Revocation:Revocation Check Mode */
    public static final int XML_SCEP_REVOCATION_CHECK_MODE_PARAM = 									2157238;
    /** XML TAG名: Certificate Revocation:IRevocation Update Period */
    public static final int XML_SCEP_REVOCATION_CHECK_PERIOD_PARAM =								2157239;
    /** XML TAG名: Certificate Revocation:Revocation Cache Time */
    public static final int XML_SCEP_REVOCATION_CACHE_TIME_PARAM =									2157240;
    /** XML TAG名: Certification Verification Level */
    public static final int XML_SCEP_CERTIFICATION_VERIFICATION_LEVEL_PARAM = 						2157241;
    /** XML TAG名: Certificate Revocation : AIA URL */
    public static final int XML_OCSP_POLICY_AIA_PARAM = 											2157242;
    /** XML TAG名: Certificate Revocation : Available OCSP URL Number */
    public static final int XML_AVAILABLE_OCSP_URL_NUMBER_PARAM = 									2157243;
    /** XML TAG名: Certificate Revocation : OCSP TimeOut */
    public static final int XML_OCSP_TIMEOUT_PARAM = 												2157245;
    /** XML TAG名: Certificate Revocation : Total Retry Times */
    public static final int XML_OCSP_RETRY_MAX_PARAM = 												2157246;
    /** XML TAG名: Certificate Revocation : Retry Interval */
    public static final int XML_OCSP_RETRY_PERIOD_PARAM = 											2157247;
    /** XML TAG名: Certificate Revocation : Nonce Extension */
    public static final int XML_NONCE_EXTENSION_PARAM = 											2157248;
    /** XML TAG名: Certificate Revocation : CDP URL */
    public static final int XML_POLICY_CDP_PARAM = 													2157249;
    /** XML TAG名: Certificate Revocation : Available CDP URL Number */
    public static final int XML_AVAILABLE_CRL_URL_NUMBER_PARAM = 									2157250;
    /** XML TAG名: Certificate Revocation : CDP TimeOut */
    public static final int XML_CRL_TIMEOUT_PARAM = 												2157252;
    /** XML TAG名: Certificate Revocation : Total Retry Times */
    public static final int XML_CRL_RETRY_MAX_PARAM = 												2157253;
    /** XML TAG名: Certificate Revocation : Retry Interval  */
    public static final int XML_CRL_RETRY_PERIOD_PARAM = 											2157254;
    /** XML TAG名: Key length of Key Pair */
    public static final int XML_CSR_KEYLENGTH_PARAM = 												2157264;
    /** XML TAG名: Subject Alternative Name Extension */
    public static final int XML_CSR_SUBJECT_ALTERNATIVE_NAME_PARAM = 								2157265;
    // XML TAG名:エラー状態
    /** 値: General Error */
    public static final int DC_GENERALERROR = 							8001;
    /** 値: Not Supported */
    public static final int DC_NOTSUPPORTED = 							8002;
    /** 値: Invalid Parameter */
    public static final int DC_INVALIDPARAMETER = 						8003;
    /** 値: Authentication Failed */
    public static final int DC_AUTHENTICATIONFAILED = 					8004;
    //XML TAG名:TPM
    /** 値: TPM Status */
    public static final int KMWS_TPM_STATUS = 							60120;
    /** 値: TPM Manufacturer */
    public static final int KMWS_TPM_MANUFACTURER = 					60121;
    /** 値: TPM Manufacturer Version */
    public static final int KMWS_TPM_MANUFACTURER_VERSION = 			60122;
    /** 値: TPM Version */
    public static final int KMWS_TPM_VERSION = 							60123;
    // alertParam
    /** 値: Alert Code */
	public static final int DEV_ALERT_CODE = 							8005;
	
	/**
	 * Declared apart from the other 6900s names. Its attribute is XML_ORIGINALDESCRIPTION_ATTRIB
	 * 1055479.
	 */
	public static final int DEV_ORIGINALDESCRIPTION =					6903;
	/**
	 * Value 6906, three above the original-description entry.
	 */
	public static final int DEV_PRINTTESTCHART =						6906;
	/**
	 * 1055479 is 1048576 + 6903.
	 */
	public static final int XML_ORIGINALDESCRIPTION_ATTRIB = 			1055479;
}
