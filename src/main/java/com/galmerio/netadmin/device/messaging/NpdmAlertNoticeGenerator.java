/*
 * Builds the subject line and body text of device alert notifications. Each public method looks up
 * the alert's dictionary entry through the manager's alert handler, reads device values through an
 * accessor for the alert's source object, and renders every label through getTranslation. The
 * manager's detail properties, keyed "0", "1", "2" and so on, choose which device values are
 * listed, and getDeviceProperty maps their names to property ids. getTranslation caches
 * translations in transMap, which every call on the instance shares. Any accessor obtained is
 * freed in a finally block, and a failure is logged and turns the result into an empty string.
 */
package com.galmerio.netadmin.device.messaging;

import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.messaging.interfaces.INpdmMessagingConst;
import com.galmerio.netadmin.device.properties.threed.KM3DProvider;
import com.galmerio.netadmin.device.properties.vo.AlertData;
import com.galmerio.netadmin.device.properties.vo.Opanel;
import com.galmerio.netadmin.framework.alert.interfaces.IAlertHandler;
import com.galmerio.netadmin.framework.alert.interfaces.IAlertNoticeGenerator;
import com.galmerio.netadmin.framework.alert.interfaces.KMAlert;
import com.galmerio.netadmin.framework.alert.interfaces.KMAlertDict;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.mw.mo.MOAccessor;
import com.galmerio.netadmin.mw.mo.MOClassFactory;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NpdmAlertNoticeGenerator implements IAlertNoticeGenerator, INpdmMessagingConst {
	private static final Log LOG = LogFactory.getLog("NpdmAlertNoticeGenerator");
	/**
	 * Uses the platform line separator, falling back to CRLF when the system property is absent.
	 */
	private static final String EOL = System.getProperty("line.separator", "\r\n");

	private static final String KEY_HOST_NAME = "host_name";
	private static final String KEY_SYSLOCATION = "syslocation";
	private static final String KEY_IP_ADDRESS = "ip_address";
	private static final String KEY_MODEL_NAME = "model_name";
	private static final String KEY_SERIAL_NUMBER = "serial_number";
	private static final String KEY_DISPLAY_NAME = "display_name";
	private static final String KEY_DESCRIPTION = "description";
	private static final String KEY_BRAND_NAME= "brand_name";
	private static final String KEY_MEMORY = "memory";
	private static final String KEY_ASSET_NUMBER = "asset_number";
	private static final String KEY_EQUIPMENT_ID = "equipment_id";
	private static final String KEY_MAC_ADDRESS = "mac_address";
	private static final String KEY_SYSTEM_FIRMWARE = "system_firmware";
	private static final String KEY_ENGINE_FIRMWARE = "engine_firmware";
	private static final String KEY_FAX_FIRMWARE = "fax_firmware";
	
	/**
	 * Maps each normalized translation key to its fetched text. Only non-empty results are stored,
	 * so a key with no translation is requested again on every use.
	 */
	private HashMap transMap;
	private MessagingManager mgr;
	
	public NpdmAlertNoticeGenerator(MessagingManager mgr) {
		this.mgr = mgr;
		transMap = new HashMap();
	}

	/**
	 * Convert memory value we get from device in KB to MB
	 * @param value we get from device in KB
	 * @return Value in MB
	 */
	public String castMemoryKbToMb(String value) {
		// The division is integer division and truncates. For example, "2048" becomes "2MB" and
		// "1500" becomes "1MB". A value that does not parse, such as "abc", is logged and returned
		// as "abcKB".
		String tempValue = value;

		try {
			Long lMemory = Long.valueOf(tempValue);
			lMemory /= 1024;
			tempValue = lMemory.toString();
		} catch(Exception e) {
			
			LOG.error("castMemoryKbToMb: Cannot parse memory value", e);
			return value + "KB";
		}

		return tempValue + "MB";
	}

	/**
	 * The result has the form "<product label>: <severity> -- <alert name>, v0, v1, ...". At most
	 * the first four detail properties are used, and the locale argument is not consulted.
	 */
	public String getSubject(Locale locale, KMAlert alert) {
		try {
			IAlertHandler alertHandler = mgr.getAlertHandler();
			KMAlertDict alertDict = alertHandler.getAlertDict(alert.getAlertDictId());

			StringBuilder sb = new StringBuilder();
			sb.append(getTranslation("kmnet_admin_alert")).append(": ").append(generateSeverity(alertDict.getSeverity())).append(" -- ");
			if ("Waste Toner".equalsIgnoreCase(alertDict.getAlertName())) {
				sb.append(getTranslation("check_waste_toner"));
			} else if (alertDict.getAlertName().indexOf("toner_level_") == 0) { // Any Toner Level Alert
				String alertTonerLevel = alertDict.getAlertName().substring("toner_level_".length()); // get just {value}
				String translatedKey = getTranslation("alert_tonerlevel_name");
				if (translatedKey != null && translatedKey.length() > 0) {
					sb.append(translatedKey.replace("{0}", alertTonerLevel));
				} else {
					sb.append("Toner level ").append(alertTonerLevel).append(" %");
				}
			} else {
				sb.append(getTranslation(alertDict.getAlertName()));
			}
			sb.append(", ");
			// The accessor is taken before the inner try so that the finally block can always free
			// it once obtained.
			MOAccessor accessor = MOClassFactory.getInstance().getAccessor(alert.getSourceMoId());
			try {
			Properties prop = mgr.getAlertDetailProperties();
			// The loop stops at index 3 or at the first missing or empty numbered entry, so
			// entries after a gap are never shown.
			for (int i = 0; i != 4; i++) {
				String value = prop.getProperty(String.valueOf(i));
				if (value == null || value.equals("")) {
					break;
				}

				// The separator is written before each value is resolved. An unrecognised name or
				// a null value therefore still adds ", " and leaves an empty slot.
				if (i != 0) {
					sb.append(", ");
				}
				int deviceProp = getDeviceProperty(value);
				if (deviceProp >= 0) {
					Object propValue = accessor.getProperty(deviceProp, null);
					if (propValue != null) {
						if (deviceProp == DeviceProperty.DEV_MEMORY) {
							sb.append(castMemoryKbToMb(propValue.toString()));
						} else {
							sb.append(propValue);
						}
					}
				}
			}
			} finally {
				MOClassFactory.getInstance().freeAccessor(accessor);
			}
			return sb.toString();
		} catch (Exception ex) {
			// Only the alert id is logged at error level. The exception goes to trace level, and
			// the caller receives an empty subject.
			LOG.error("getSubject: failed: alertid: " + alert.getAlertId());
			LOG.trace(ex);
		}
		return "";
	}

	/**
	 * The body holds the severity and alert name, then labelled detail values, then page count and
	 * status. Toner alerts add toner levels. A fixed set of panel-related alerts adds operation
	 * panel messages and, for models passing isManufacturerGALMERIO, troubleshooting codes with
	 * advice.
	 */
	public String getContent(Locale locale, KMAlert alert) {

		MOAccessor accessor = null;
		String basedModelName = null;
		String modelName = null;
		boolean isUSB = false;
		try {
			IAlertHandler alertHandler = mgr.getAlertHandler();
			KMAlertDict alertDict = alertHandler.getAlertDict(alert.getAlertDictId());
			StringBuffer sb = new StringBuffer(generateSeverity(alertDict.getSeverity()));
			sb.append(" -- ");
			if ("Waste Toner".equalsIgnoreCase(alertDict.getAlertName())) {
				sb.append(getTranslation("check_waste_toner"));
			} else if (alertDict.getAlertName().indexOf("toner_level_") == 0) { // Any Toner Level Alert
				String alertTonerLevel = alertDict.getAlertName().substring("toner_level_".length()); // get just {value}
				String translatedKey = getTranslation("alert_tonerlevel_name");
				if (translatedKey != null && translatedKey.length() > 0) {
					sb.append(translatedKey.replace("{0}", alertTonerLevel));
				} else {
					sb.append("Toner level ").append(alertTonerLevel).append(" %");
				}
			} else {
				sb.append(getTranslation(alertDict.getAlertName()));
			}
			sb.append(EOL);
			accessor = MOClassFactory.getInstance().getAccessor(alert.getSourceMoId());
			basedModelName = (String)accessor.getProperty(DeviceProperty.DEV_BASEDMODELNAME, null); // we nead modelname for CompanyName 
			modelName = (String)accessor.getProperty(DeviceProperty.DEV_MODELNAME, null);
			// The USB marker in the based model name is used only to hide the MAC address below.
			isUSB = basedModelName.contains("LOCALUSBDEVICE:");
			Properties prop = mgr.getAlertDetailProperties();
			// Page count and status go in just before entry min(size, 4). With two entries they
			// are inserted when i reaches 2, just before the loop breaks, so they come last. With
			// six entries they sit between the fourth and fifth. If the numbered keys stop before
			// that index, the loop ends first and both are left out.
			int propSpecialOrder = prop.size();
			if (prop.size() > 4) {
				propSpecialOrder = 4;
			}
			// Unlike getSubject, this loop has no fixed upper bound. It ends only at the first
			// missing or empty numbered key.
			for (int i = 0; ; i++) {
				// Page count and status follow the first (up to four) detail properties
				if (i == propSpecialOrder) {
					sb.append(EOL);
					sb.append(getTranslation("Page Count") + ": ");
					Object obj = accessor.getProperty(DeviceProperty.DEV_PAGECOUNT, null);
					if (obj != null) {
						sb.append(obj);
					}
					sb.append(EOL);
					sb.append(getTranslation("Status") + ": ");
					obj = accessor.getProperty(DeviceProperty.DEV_STATUS, null);
					if (obj != null) {
						sb.append(getTranslation(obj.toString()));
					}
				}
				String value = prop.getProperty(String.valueOf(i));
				if (value == null || value.equals("")) {
					break;
				}

				if (i != 0) {
					sb.append(EOL);
				}
				int deviceProp = getDeviceProperty(value);
				if (deviceProp >= 0) {
					if (isUSB && deviceProp == DeviceProperty.DEV_MACADDRESS) {
						LOG.info("getContent: MACADDRESS should not be displayed for the USB connected device.");
					} else {
						sb.append(getTranslation(value) + ": ");
						Object propValue = accessor.getProperty(deviceProp, null);
						if (propValue != null) {
							if (deviceProp == DeviceProperty.DEV_MEMORY) {
								sb.append(castMemoryKbToMb(propValue.toString()));
							} else {
								sb.append(propValue);
							}
						}
					}
				}
			}

			/* add additional information: for specific alerts we want to get the toner level */
			if(alertDict.getAlertName().equalsIgnoreCase("Low Toner") || 
					alertDict.getAlertName().equalsIgnoreCase("Add Toner") ||
					alertDict.getAlertName().indexOf("toner_level_") == 0) {
				sb.append(EOL).append(EOL);
				
				// When the vector holds four or more entries, indexes 0 to 3 are read below as
				// cyan, magenta, yellow and black.
				Vector currLevelList =(Vector)accessor.getProperty(DeviceProperty.DEV_TONERCURRENTLEVEL, null);
				if(currLevelList != null)
				{
					// The per-color block runs when isManufacturerGALMERIO holds for the model, and
					// also for any device reporting fewer than four levels.
					if(FeatureSupport.isManufacturerGALMERIO(FeatureSupport.getCorrectModelName(basedModelName, modelName)) || (currLevelList.size() < 4)) // in alertText we get the color information (BLACK|CYAN|MAGENTA|YELLOW)
					{
						int colorKey = -1;
						try {
							// The alert text is expected to hold a colour index. Non-numeric text
							// leaves -1, which skips the notification sentence but still lists the
							// levels.
							colorKey = Integer.parseInt(alert.getAlertText());
						} catch (NumberFormatException ex) {
							// do nothing
						}
						
						if(colorKey > -1)
						{
							// For a monochromatic printer, generate key for "black_toner_level_less_than" into the notification text
							if(currLevelList.size() < 4)
							{
								colorKey = 3;
							}							
							sb.append(getTranslation(generateNotificationTextKey(colorKey)));
							if (alertDict.getAlertName().indexOf("toner_level_") == 0) { // Any Toner Level Alert
								String alertTonerLevel = alertDict.getAlertName().substring("toner_level_".length()); // get just {value}
								// For example, alert name "toner_level_10" appends " 10%" after
								// the translated notification text.
								sb.append(' ').append(alertTonerLevel).append('%');
							}
							sb.append(EOL).append(EOL);
						}
						
						// With fewer than four entries, only element 0 is shown, labelled as
						// black. Otherwise element 3 is shown as black, then 0, 1 and 2, and any
						// entries beyond the fourth are ignored.
						int count = currLevelList.size();					
						if (count < 4)
						{
							// Monochrom:
							sb.append(getTranslation("Black Toner Level") + ": ");
							sb.append(getLevel(currLevelList.elementAt(0)));
							sb.append(EOL);
						} 
						else
						{
							sb.append(getTranslation("Black Toner Level") + ": ");
							sb.append(getLevel(currLevelList.elementAt(3)));
							sb.append(EOL);
							sb.append(getTranslation("Cyan Toner Level") + ": ");
							sb.append(getLevel(currLevelList.elementAt(0)));         
							sb.append(EOL);
							sb.append(getTranslation("Magenta Toner Level") + ": ");
							sb.append(getLevel(currLevelList.elementAt(1)));
							sb.append(EOL);
							sb.append(getTranslation("Yellow Toner Level") + ": ");
							sb.append(getLevel(currLevelList.elementAt(2)));
							sb.append(EOL);
						}
					}
				}
			}			
			
			// Put in operation panel messages if available
			if("Add Paper".equalsIgnoreCase(alertDict.getAlertName()) ||
				"Add Staples".equalsIgnoreCase(alertDict.getAlertName()) ||
				"Add Toner".equalsIgnoreCase(alertDict.getAlertName()) ||
				"Cover Open".equalsIgnoreCase(alertDict.getAlertName()) ||
				"Low Paper".equalsIgnoreCase(alertDict.getAlertName()) ||
				"Low Staples".equalsIgnoreCase(alertDict.getAlertName()) ||
				"Low Toner".equalsIgnoreCase(alertDict.getAlertName()) ||
				"Needs Attention".equalsIgnoreCase(alertDict.getAlertName()) ||
				"Paper Jam".equalsIgnoreCase(alertDict.getAlertName()) ||
				"Waste Toner".equalsIgnoreCase(alertDict.getAlertName()) ||
				"Call for service".equalsIgnoreCase(alertDict.getAlertName()) ||
				"Replace MK".equalsIgnoreCase(alertDict.getAlertName()))
			{
				// A null message list is logged together with the panel's error code and message.
				// The panel section is then skipped, but the rest of the body is still built.
				Opanel opanel = (Opanel)mgr.getDevicePropService().getOpProps(alert.getSourceMoId(), "any string address");
				if (opanel.getpanelMessage() == null)
				{
					LOG.error("getContent: " + alert.getSourceMoId() + " OperationPanel Error: " + opanel.geterrorCode() + " : " + opanel.geterrorMessage());
				}
				else
				{
					List<String> listMessage = new ArrayList<String>();
					for (Object obj: opanel.getpanelMessage()) {
						// Only non-empty entries are kept, and each element is cast to String.
						if (obj != null && ((String)obj).length() > 0) {
							listMessage.add((String)obj);
						}
					}
					if (listMessage.size() > 0) {
						String localizedOPanel = getTranslation("operation_panel");
						if (localizedOPanel == null || localizedOPanel.length() < 1) {
							LOG.error("getContent: Localized value for the Operation Panel value was not found!");
							localizedOPanel = "Operation Panel";
						}
						sb.append(EOL).append(EOL).append(localizedOPanel).append(':');
						// A single message is written unnumbered. Several are numbered from 1, for
						// example "1. first" and then "2. second".
						if (listMessage.size() == 1) {
							sb.append(EOL).append(listMessage.get(0));
						}
						else {
							int numMessage = 1;
							for ( String message:listMessage) {
								sb.append(EOL).append(numMessage).append(". ").append(message);
								numMessage++;
							}
						}
					}
				} 				
				
				sb.append(EOL);
				
				// Get Current Errors of currently active MKs:
				LOG.info("Load Errors for " + basedModelName);
				if(FeatureSupport.isManufacturerGALMERIO(FeatureSupport.getCorrectModelName(basedModelName, modelName)))
				{
					// The provider must load data for this device before its troubleshooting codes
					// and service error code are read.
					KM3DProvider km3DProvider = new KM3DProvider(mgr.getDevicePropService());
					km3DProvider.loadData(alert.getSourceMoId());
					
					ArrayList<AlertData.AlertDataCodes> alertDataCodesList = km3DProvider.getTroubleShootingCodes();
					// The "Current Errors" header appears only when at least one code exists.
					if (!alertDataCodesList.isEmpty()) {
						String localized = getTranslation("current_errors");
						if (localized == null || localized.length() < 1) {
							LOG.error("getContent: Localized value for the Operation Panel value was not found!");
							localized = "Current Errors";
						}
						sb.append(EOL).append(localized).append(':');
					}
					String localizedAdvice = getTranslation("advice");					
					int numMessage = 0;
					for (AlertData.AlertDataCodes alertDataCodes: alertDataCodesList) 
					{
						Integer tipId = alertDataCodes.getTipId(); 
						// An empty translation falls back to the raw key, for example "err42", so
						// each code still produces a line.
						String localized = getTranslation("err" + tipId);
						if (localized == null || localized.length() < 1) {
							LOG.error("The err" + tipId + " is not localized.");
							localized = "err" + tipId;
						}
						String cassetteName = null;
						// Group 8 entries with a group index above 1 get a cassette label one
						// lower. For example, group index 3 becomes "cassette_2", while index 1 or
						// below gets no label.
						if (alertDataCodes.getGroup().intValue() == 8) {
							int groupIndex = alertDataCodes.getGroupIndex();
							if (groupIndex > 1) {
								cassetteName = getTranslation("cassette_" + (groupIndex - 1));
							}
						}
						numMessage++;
						sb.append(EOL).append(numMessage).append(". ").append(localized);
						if (cassetteName != null) {
							sb.append(" (").append(cassetteName).append(")");
						}
						localized = getTranslation("advice" + tipId);
						if (localized == null || localized.length() < 1) {
							LOG.error("The advice" + tipId + " is not localized.");
							localized = "advice" + tipId;
						}
						sb.append(EOL).append(localizedAdvice).append(": ").append(localized);
					}					
					
					if("Call for service".equalsIgnoreCase(alertDict.getAlertName()))
					{
						String errorCode = km3DProvider.getErrorCodeCall4Service();
						// The value -9999 from the provider is treated as having no usable error
						// code, and it is only logged.
						if(!"-9999".equals(errorCode))
						{
							String localized = getTranslation("error_code");
							if (localized == null || localized.length() < 1) {
								LOG.error("getContent: Localized value for the Error Code value was not found!");
								localized = "Error code:";
							}
							sb.append(EOL).append(EOL).append(localized).append(' ').append(errorCode);
						}
						else
						{
							LOG.error("getContent: Call for service: Error Code is wrong!");
						}
					}
				}
			}
			
			return sb.toString();
		} catch (Exception ex) {
			LOG.error("getContent: alertid: " + alert.getAlertId(), ex);
		}
		finally
		{	
			// The accessor is null when the failure happened before it was obtained, and then
			// there is nothing to free.
			if (accessor!= null){
				MOClassFactory.getInstance().freeAccessor(accessor);
			}
		}
		// This line is reached only after an exception, so the caller receives an empty body.
		return "";
	}

	/**
	 * Generate the notification text key for the given toner color.
	 * @param tonerKey toner index [0 = cyan|1 = magenta|2 = yellow|3 = black]
	 * @return the translation key for the toner level notification
	 */
	private String generateNotificationTextKey(int tonerKey) {
		// For example, 2 gives "yellow_toner_level_less_than". An index outside 0 to 3 falls
		// through the switch and yields "_toner_level_less_than".
		StringBuffer sb = new StringBuffer();
		switch (tonerKey) {
			case 3: 	sb.append("black"); 
								break;
			case 0:	sb.append("cyan"); 
								break;
			case 1:	sb.append("magenta"); 
								break;
			case 2:	sb.append("yellow"); 
								break;
		}
		sb.append("_toner_level_less_than");
		return sb.toString();
	}

	private String getLevel(Object level) throws Exception {
		// The codes -1, -2 and -3 become translated words, and any other value is shown as a
		// percentage, for example 35 becomes "35%". A non-Integer element throws
		// ClassCastException, which getContent catches, so it returns an empty body.
		int valueLevel = ((Integer) level).intValue();
		switch (valueLevel) {
		case -1:
			return getTranslation("unknown");
		case -2:
			return getTranslation("not empty");
		case -3:
			return getTranslation("near empty");
		default:
			return String.valueOf(valueLevel) + "%";
		}
	}

	private String generateSeverity(int severity) throws Exception {
		// Severity 1 maps to Critical and 2 to Warning. Any other value, including 0 or negatives,
		// maps to Notification.
		if (severity == 1) {
			return getTranslation("Critical");
		} else if (severity == 2) {
			return getTranslation("Warning");
		} else {
			return getTranslation("Notification");
		}
	}

	private String getTranslation(String value) throws Exception {
		// Keys are normalized before lookup. For example, "Page Count" becomes "page_count" and
		// "Low Toner" becomes "low_toner".
		String key = value.replace(' ', '_').replace("%", "").toLowerCase();
		if (transMap.containsKey(key)) {
			return transMap.get(key).toString();
		} else {
			StringBuffer fullUrl = new StringBuffer();
			fullUrl.append(NetAdmin.getLocalizeUrl());
			// The request uses the JVM default locale, not the locale passed to getSubject or
			// getContent.
			fullUrl.append("?cmd=translate&module_id=device_manager&level=8&language=").append(Locale.getDefault());
			fullUrl.append("&key=").append(key);
			URL url = new URL(fullUrl.toString());
			BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF8"));
			StringBuffer sb = new StringBuffer();
			try {
			String line;
			// Response lines are joined with newlines and the result is trimmed, so a multi-line
			// reply keeps its inner line breaks.
			for (line = reader.readLine(); line != null; line = reader.readLine()) {
				sb.append(line + "\n");
			}
			} finally {
				reader.close();
			}
			String result = sb.toString().trim();
			if (result.length() > 0) {
				transMap.put(key, result);
				return result;
			} else {
				// An empty reply returns the original text uncached, which means callers never
				// receive an empty string from this method. I/O failures propagate to the caller's
				// handler.
				return value;
			}
		}
	}

	/**
	 * Most names match the KEY constants without regard to case, but "Page Count" and "sysUpTime"
	 * must match exactly. An unknown name returns -1, which both callers skip.
	 */
	private int getDeviceProperty(String propName) {
		if (KEY_HOST_NAME.equalsIgnoreCase(propName)) {
			return DeviceProperty.DEV_HOSTNAME;
		} else if (KEY_SYSLOCATION.equalsIgnoreCase(propName)) {
			return DeviceProperty.DEV_SYSLOCATION;
		} else if (KEY_IP_ADDRESS.equalsIgnoreCase(propName)) {
			return DeviceProperty.DB_IPADDRESS;
		} else if (KEY_MODEL_NAME.equalsIgnoreCase(propName)) {
			return DeviceProperty.DEV_MODELNAME;
		} else if (KEY_SERIAL_NUMBER.equalsIgnoreCase(propName)) {
			return DeviceProperty.DEV_SERIALNUMBER;
		} else if (propName.equals("Page Count")) {
			return DeviceProperty.DEV_PAGECOUNT;
		} else if (KEY_DISPLAY_NAME.equalsIgnoreCase(propName)) {
			return DeviceProperty.DB_DEVICEDISPLAYNAME;
		} else if (KEY_DESCRIPTION.equalsIgnoreCase(propName)) {
			return DeviceProperty.DB_DESCRIPTION;
		} else if (KEY_BRAND_NAME.equalsIgnoreCase(propName)) {
			return DeviceProperty.DEV_BRANDNAME;
		} else if (KEY_MEMORY.equalsIgnoreCase(propName)) {
			return DeviceProperty.DEV_MEMORY;
		} else if (KEY_ASSET_NUMBER.equalsIgnoreCase(propName)) {
			return DeviceProperty.DEV_ASSETNUMBER;
		} else if (KEY_EQUIPMENT_ID.equalsIgnoreCase(propName)) {
			return DeviceProperty.DEV_EQUIPMENTID;
		} else if (KEY_MAC_ADDRESS.equalsIgnoreCase(propName)) {
			return DeviceProperty.DEV_MACADDRESS;
		} else if (KEY_SYSTEM_FIRMWARE.equalsIgnoreCase(propName)) {
			return DeviceProperty.DEV_SYSTEMFIRMWARE;
		} else if (propName.equals("sysUpTime")) {
			return DeviceProperty.DEV_SYSUPTIME;
		} else if (KEY_ENGINE_FIRMWARE.equalsIgnoreCase(propName)) {
			return DeviceProperty.DEV_ENGINEFIRMWARE;
		} else if (KEY_FAX_FIRMWARE.equalsIgnoreCase(propName)) {
			return DeviceProperty.DEV_FAXSYSTEMFIRMWARE;
		}

		return -1;
	}
}
