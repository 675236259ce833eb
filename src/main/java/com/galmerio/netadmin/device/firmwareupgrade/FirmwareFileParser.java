/*
 * Inspects an uploaded firmware image and fills a FirmwareUpgradeValue with its supported models,
 * version, category, firmware type and comparison logic. parseFirmwareFile picks one of three
 * parsers from markers in the data: an IB-2 tag at character 120, a master-file marker, or,
 * failing both, fixed offsets in a binary header. Each parser turns a code read from the file into
 * model lists and attributes through static lookups on FirmwareUpgrade, and sets result 0 only
 * when a model list is found. The master-file parser merges results across categories and, for a
 * vo already flagged wc4, appends to the values it carries in.
 */
package com.galmerio.netadmin.device.firmwareupgrade;

import com.galmerio.netadmin.device.firmwareupgrade.util.Category;
import com.galmerio.netadmin.device.firmwareupgrade.util.FirmwareIdentifier;
import com.galmerio.netadmin.device.firmwareupgrade.util.Firmwares;
import com.galmerio.netadmin.device.firmwareupgrade.vo.FirmwareUpgradeValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;

public class FirmwareFileParser
{
	public static final Logger LOG = Logger.getLogger(FirmwareFileParser.class.getSimpleName());
	public static String IB_2 = "IB-2";
	public static String MASTER_FILE_NAME = "DL_NWDL";
	public static String MASTER_FILE_NAME_WC4 = "DL_PKG_CTRL";
	public static String VERDEF = "VERDEF";
	public boolean isWC4 = false;
	// This method is used for parsing the firmware file.
	public static FirmwareUpgradeValue parseFirmwareFile(byte[] data, FirmwareUpgradeValue vo)
	{
		// Decodes the whole array with the platform default charset for the text searches only;
		// the IB2x and binary parsers still read the raw bytes.
		String firmwareFile = new String(data, 0, data.length);

		// An IB-2 tag must start exactly at character 120 to select the IB2x layout; a tag
		// anywhere else falls through to the other checks.
		if (firmwareFile.indexOf(IB_2) == 120)
		{
			vo = parseIB2xFirmwareFile(data, vo);
			return vo;
		}
		else if (isWiseCoreFile(firmwareFile))
		{
			vo = parseWiseCoreFirmwareFiles(firmwareFile, vo);
			return vo;
		}
		else if (isWiseCoreFile4(firmwareFile))
		{
			vo = parseWiseCoreFirmwareFiles(firmwareFile, vo);
			return vo;
		}
		else
		{
			vo = parseBinaryFile(data, vo);
			return vo;
		}
	}

	/**
	 * True when the text holds DL_NWDL or, failing that, VERDEF anywhere.
	 */
	private static boolean isWiseCoreFile(String firmwareFile)
	{
		int index = firmwareFile.indexOf(MASTER_FILE_NAME);
		if (index == -1)
			index = firmwareFile.indexOf(VERDEF);

		return (index != -1);
	}

	/**
	 * Same test as isWiseCoreFile with DL_PKG_CTRL as the first marker; both tests lead to the
	 * same parser.
	 */
	private static boolean isWiseCoreFile4(String firmwareFile)
	{
		int index = firmwareFile.indexOf(MASTER_FILE_NAME_WC4);
		if (index == -1)
			index = firmwareFile.indexOf(VERDEF);

		return (index != -1);
	}

	/**
	 * Walks every category in Firmwares.CATEGORIES and reads the version field after each category
	 * code found in the text; fields whose code prefix maps to a model list are merged, with
	 * models intersected, versions and categories joined by ':' and certificates keyed by the code
	 * part after '_'.
	 */
	private static FirmwareUpgradeValue parseWiseCoreFirmwareFiles(String firmwareFile, FirmwareUpgradeValue vo)
	{
		LOG.info("parseWiseCoreFirmwareFiles:\n" + firmwareFile.trim());
		List<String> resultedModelList = null;
		boolean isWiseCore3Found = false;
		boolean isWiseCore4Found = false;
		StringBuilder resultedVersionList = new StringBuilder();
		StringBuilder resultedCategoryList = new StringBuilder();
		String fwVer = "";
		String fwType = "";
		String fwCat = "";
		String fwModel = "";
		String key = "";
		String two_digit_key = "";
		String three_digit_key = "";
		String four_digit_key = "";
		String five_digit_key = "";
		String code = "";
		HashMap<String, String> resultedCertificateList = new HashMap<String, String>();
		String compLogic = "";
		String certificate = "";
		String optional="";
		// For a vo already flagged wc4 the lists start from its earlier version, category and
		// certificates, so this call appends to them; otherwise version and category are cleared
		// first.
		if(vo.isWc4()){
			resultedVersionList.append(vo.getVersion());
			resultedCategoryList.append(vo.getCategory());
			resultedCertificateList.putAll(vo.getCertificate());
	 	    }
		else{
			vo.setVersion("");
			vo.setCategory("");
		}
		for (Category category : Firmwares.CATEGORIES)
		{
			code = category.getCode();

			if (firmwareFile.indexOf(code) < 0)
			{
				continue;
			}
			// When vo.getCount() is 1 the VER_CPKG field is skipped, so the wc4 flag and extension
			// are not set from it.
			if(code.equalsIgnoreCase("VER_CPKG")&& vo.getCount()==1  )
			{
				continue;
			}
			int count = 1;
			if (code.equalsIgnoreCase("VER_OPT"))
			{
				// VER_OPT may occur several times: the count is the length lost by removing every
				// occurrence divided by the code length, e.g. a 7-character code removed twice
				// shortens the text by 14, giving 2.
				count = ((firmwareFile.length() - firmwareFile.replace(code, "").length())) / code.length();
			}

			String firmwareVersionLine = firmwareFile;
			for (int i = 0; i < count; i++)
			{
				fwCat = category.getName();
				// Each pass cuts the text just after the next occurrence of the code, so repeated
				// VER_OPT entries are read in order.
				firmwareVersionLine = firmwareVersionLine.substring(firmwareVersionLine.indexOf(code) + code.length());
				// After a '_' the underscore and the two characters after it are dropped before
				// trimming. The substrings below need at least 6 characters left, and 16 once a
				// model matches; shorter text throws StringIndexOutOfBoundsException.
				if (firmwareVersionLine.substring(0, 1).equals("_"))
				{
					firmwareVersionLine = firmwareVersionLine.substring(3).trim();
				}
				else
				{
					firmwareVersionLine = firmwareVersionLine.trim();
				}
				
				if(code.equalsIgnoreCase("VER_CPKG")  )
				{
					vo.setWc4(true);
					// For VER_CPKG the first 3 characters of the field become the wc4 extension.
					two_digit_key = firmwareVersionLine.substring(0, 3);
					vo.setExtensionforwc4(two_digit_key);
				}
					

				// Prefixes of 6, 5 and 4 characters are tried as lookup keys from longest to
				// shortest; key keeps the one that found a model list and is reused for every
				// attribute lookup below.
				three_digit_key = firmwareVersionLine.substring(0, 4);
				four_digit_key = firmwareVersionLine.substring(0, 5);
				five_digit_key = firmwareVersionLine.substring(0, 6);
				fwModel = FirmwareUpgrade.getFuModelListByFirmwareCode(five_digit_key);
				key = five_digit_key;

				if ((fwModel == null) || (fwModel.isEmpty()))
				{
					fwModel = FirmwareUpgrade.getFuModelListByFirmwareCode(four_digit_key);
					key = four_digit_key;
				}

				if ((fwModel == null) || (fwModel.isEmpty()))
				{
					fwModel = FirmwareUpgrade.getFuModelListByFirmwareCode(three_digit_key);
					key = three_digit_key;
				}

				if ((fwModel != null) && (!fwModel.isEmpty()))
				{
					// The version is the first 16 characters of the field, trimmed.
					fwVer = firmwareVersionLine.substring(0, 16).trim();
					fwType = FirmwareUpgrade.getFuFirmwareType(key);
					
					if (FirmwareIdentifier.FIRMWARE_TYPE_WISECORE3.equalsIgnoreCase(fwType))
					{
						isWiseCore3Found = true;
					}
					else if (FirmwareIdentifier.FIRMWARE_TYPE_WISECORE4.equalsIgnoreCase(fwType))
					{
						isWiseCore4Found = true;
					}
					
					compLogic = FirmwareUpgrade.getFuFirmwareVersionType(key);
					certificate = FirmwareUpgrade.getFuFirmwareCertificate(key);
					optional=FirmwareUpgrade.getFuFirmwareIsOptional(key);

					// Intersects all found model lists into one.
					resultedModelList = intersection(fwModel, resultedModelList);
					// Versions and categories join with ':' in category order, e.g. two matched
					// fields give "V1:V2".
					if(resultedVersionList.length() > 0){
						resultedVersionList.append(':');
					}
					resultedVersionList.append(fwVer);
					if(resultedCategoryList.length() > 0){
						resultedCategoryList.append(':');
					}
					resultedCategoryList.append(fwCat);
			
					// The certificate key is the code's second '_' segment, e.g. VER_OPT gives
					// OPT, so repeated VER_OPT entries share one key and the last certificate read
					// wins.
					String codesplit[]=code.split("_");
					resultedCertificateList.put(codesplit[1], certificate);
					
					vo.setResult(0);
				}
			}
			
			
		}

		// No field matched a model list, so the result is -6 and version and category keep the
		// values set or inherited at the start.
		if (resultedModelList == null)
		{
			vo.setResult(-6);
			return vo;
		}

		vo.setModel(toStringModelList(resultedModelList));
		LOG.info("parseWiseCoreFirmwareFiles: resultedModelList: " + vo.getModel());
		
		// The type resolves to FIRMWARE_TYPE_WISECORE4 if any matched field had it, else
		// FIRMWARE_TYPE_WISECORE3 if any had that, else the type of the last matched field.
		if (isWiseCore3Found)
		{
			vo.setFirmwareType(FirmwareIdentifier.FIRMWARE_TYPE_WISECORE3);
		}
		else
		{
			vo.setFirmwareType(fwType);
		}
		
		if (isWiseCore4Found)
		{
			vo.setFirmwareType(FirmwareIdentifier.FIRMWARE_TYPE_WISECORE4);
		}
		else if (!isWiseCore3Found)
		{
			vo.setFirmwareType(fwType);
		}
		
		vo.setVersion(resultedVersionList.toString());
		vo.setCategory(resultedCategoryList.toString());
		vo.setCertificate(resultedCertificateList);
		// compLogic and optional come from the last matched field only.
		vo.setCompLogic(compLogic);
		vo.setOptional(optional);
		
		return vo;
	}

	/**
	 * Joins models with ", ", the same separator intersection splits on.
	 */
	private static String toStringModelList(List<String> resultedModelList)
	{
		StringBuilder sb = new StringBuilder();
		for(String s : resultedModelList)
		{
			if(sb.length() > 0)
			{
				sb.append(", ");
			}
			sb.append(s);
		}
		return sb.toString();
	}


	/**
	 * The first matched list is taken as is and later ones keep only shared models, so a model
	 * must be listed for every matched field; an empty intersection still counts as a match in the
	 * caller, which checks only for null.
	 */
	private static List<String> intersection(String models, List<String> resultedModelList)
	{
		if ((models == null) || (models.isEmpty()) )
		{
			return new ArrayList<String>();
		}
		String[] modelArray = models.split(", ");
		List<String> foundModelList = Arrays.asList(modelArray);
		if (resultedModelList == null)
		{
			return foundModelList;
		}

		return (List<String>) CollectionUtils.intersection(foundModelList, resultedModelList);
	}

	// Parsing a binary file
	private static FirmwareUpgradeValue parseBinaryFile(byte[] data, FirmwareUpgradeValue vo)
	{
		String fwModel = null;
		String fwVer = null;
		String fwType = null;
		String fwCat = null;
		String compLogic = null;
		String key = null;

		// Tries a 6-byte key with a 16-byte version at offset 84, then a 4-byte key at 84, then a
		// 6-byte key with its version at 446, stopping at the first key that maps to models; with
		// no match the vo comes back unchanged.
		key = new String(data, 84, 6);
		fwVer = new String(data, 84, 16);
		fwModel = FirmwareUpgrade.getFuModelListByFirmwareCode(key);
		if (fwModel.equals(""))
		{
			key = new String(data, 84, 4);
			fwModel = FirmwareUpgrade.getFuModelListByFirmwareCode(key);
		}

		if (fwModel.equals(""))
		{
			key = new String(data, 446, 6);
			fwVer = new String(data, 446, 16);
			fwModel = FirmwareUpgrade.getFuModelListByFirmwareCode(key);
		}
		if ((fwModel != null) && (!fwModel.isEmpty()))
		{
			fwType = FirmwareUpgrade.getFuFirmwareType(key);
			fwCat = FirmwareUpgrade.getFuFirmwareCategory(key);
			compLogic = FirmwareUpgrade.getFuFirmwareVersionType(key);

			vo.setModel(fwModel);
			vo.setVersion(fwVer);
			vo.setFirmwareType(fwType);
			vo.setCategory(fwCat);
			vo.setCompLogic(compLogic);
			vo.setResult(0);
		}

		return vo;
	}

	// Parsing IB2x type firmware files

	private static FirmwareUpgradeValue parseIB2xFirmwareFile(byte[] data, FirmwareUpgradeValue vo)
	{
		String fwModel = "";
		String fwVer = "";
		String fwType = "";
		String fwCat = "";
		String compLogic = "";
		String key = "";

		// Scans bytes 123 to 1023 for a 5 or 11 that ends the code starting at byte 120; with
		// neither present iOffset stops at 1024.
		int iOffset = 123;
		int iLen;
		while (iOffset < 1024)
		{
			if ((data[iOffset] == 5) || (data[iOffset] == 11))
				break;
			iOffset++;
		}

		// The key runs from byte 120 to two bytes before the marker, dropping the byte just ahead
		// of it: a marker at 130 gives a 9-byte key, bytes 120 to 128.
		key = new String(data, 120, iOffset - 120 - 1);
		// The version starts just after the marker and runs to the first zero byte or byte 1024,
		// e.g. marker at 130 and zero at 140 give offset 131 and length 9.
		iOffset++;

		iLen = iOffset;
		while (iLen < 1024)
		{
			if (data[iLen] == 0)
				break;
			iLen++;
		}
		iLen = iLen - iOffset;

		fwModel = FirmwareUpgrade.getFuModelListByFirmwareCode(key);

		if ((fwModel != null) && (!fwModel.isEmpty()))
		{
			fwVer = new String(data, iOffset, iLen);
			fwVer = fwVer.trim();
			fwType = FirmwareUpgrade.getFuFirmwareType(key);
			fwCat = FirmwareUpgrade.getFuFirmwareCategory(key);
			compLogic = FirmwareUpgrade.getFuFirmwareVersionType(key);

			vo.setModel(fwModel);
			vo.setVersion(fwVer);
			vo.setFirmwareType(fwType);
			vo.setCategory(fwCat);
			vo.setCompLogic(compLogic);
			vo.setResult(0);
		}
		return vo;
	}
}
