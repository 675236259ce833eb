/*
 * Turns report resource ids into localized text by asking a servlet on the local front end over
 * HTTP, and caches each answer in a static map. getString first normalizes known report titles to
 * ids with transformResourceId, falls back to the default locale, then checks the cache before
 * making the request. getStringFromFwk does the same against a second servlet but sends the id
 * untouched. A failed request returns an empty string and stores nothing, so the next call for
 * that key retries.
 */
package com.galmerio.netadmin.device.reporting;

import com.galmerio.netadmin.framework.core.NetAdmin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Localize { 
	private static final Log logger = LogFactory.getLog(Localize.class);
	
	// properties for params
	public static String PARAM_CMD = "cmd";
	public static String PARAM_MODULE_ID = "module_id";
	public static String PARAM_URL = "url";
	public static String PARAM_LANGUAGE = "language";
	public static String PARAM_LEVEL = "level";
	public static String PARAM_KEY = "key";
	public static String CMD_REGISTER = "register";
	public static String CMD_TRANSLATE = "translate";
	public static String CMD_TRANSLATE_OTHER = "translate_other";

	/**
	 * Shared by both lookup methods. Entries are never removed, so a translation fetched once is
	 * reused for the life of the process, and an empty response is cached like any other.
	 */
	private static Map cache = new HashMap();
	
	// for id map
	public final static String ERROR_RATES = "Error Rates Last 12 Months";
	public final static String ERROR_TOTALS = "Error Totals Last 1 Month";
	public final static String USAGE_TOTALS = "Usage Totals Last 1 Month";
	public final static String DEVICE_PROP = "Device Properties";
	public final static String DEVICE_COUNTERS = "Device Counters Last 1 Month";
	public final static String INVENTORY = "Inventory";
	public final static String BLACK_N_WHITE = "Black & White";
	public final static String BLACK_N_WHITE_2 = "Black_&_White";
	

	/**
	 * For NPDM http requests.
	 * @return frontend url (http://localhost:<port>)
	 */
	public static String getFEUrl() {
		String feHost = "localhost";
		String fePort = String.valueOf(NetAdmin.getPortHTTP());
		return "http://" + feHost + ":" + fePort;
	}

	/**
	 * Get localized String from reporting server
	 * @param locale - locale ID like locale.getLanguage()
	 * @param resourceId - resourceID to access/translate
	 */
	public static String getString(String locale, String resourceId) {
		Locale localeObj = null;
		try {
			// A null language makes the Locale constructor throw; the exception is printed, and
			// the null localeObj then makes the other overload use the default locale.
			localeObj = new Locale(locale);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return getString(localeObj, resourceId);
	}
	
	/**
	 * Get localized String from the reporting server
	 */
	public static String getString(Locale locale, String resourceId) {
		// Normalizing before the cache key is built means " Inventory " and "INVENTORY" both look
		// up and store under "inventory".
		resourceId = transformResourceId(resourceId);
		if(locale == null) {
			locale = Locale.getDefault();
		}
		// The key joins the transformed id and the locale, so "Inventory" in French is cached as
		// "inventory&&&fr". getStringFromFwk uses the same cache with its own key suffix, so the
		// two methods keep separate entries for the same id and locale.
		String cacheKey = resourceId + "&&&" + locale;
		if (cache.containsKey(cacheKey)) {
			return (String) cache.get(cacheKey);
		} else {
			BufferedReader reader = null;
			try {
				// the key as a query value: a template's name may hold spaces or "&"
				String fullUrl = getFEUrl() + "/npdm-web/servlet/ActionServlet?" 
				+ PARAM_CMD + "=" + CMD_TRANSLATE + "&" 
				+ PARAM_LANGUAGE + "=" + locale.toString() + "&" 
				+ PARAM_MODULE_ID + "=npdm-web&" 
				+ PARAM_KEY + "=" + URLEncoder.encode(resourceId, "UTF-8") 
				+ "&level=100";
				URL url = new URL(fullUrl);  
				reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8")); 
				StringBuffer sb = new StringBuffer();
				String line = reader.readLine();
				// Each line gets a newline back and the whole body is trimmed, so a multi-line
				// answer keeps its inner line breaks but loses surrounding whitespace.
				while (line != null) {
					sb.append(line + "\n");
					line = reader.readLine();
				}
				// Reached only when the whole body was read; any exception above skips the put, so
				// failures are not cached.
				cache.put(cacheKey, sb.toString().trim());
				return sb.toString().trim();
			} catch (Exception ex) {
				logger.error("LocalizeString::getString(): " + ex.getMessage(), ex);
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (Exception e) {
						logger.warn("LocalizeString::getString(): " + e.getMessage(), e);
					}
				}
			}
		}
		// Reached only after an exception, giving callers an empty string rather than null.
		return "";
	}
	
	/**
	 * Unlike getString, the id is used as given with no transformResourceId step. The request goes
	 * to the fwk-web locale servlet with command translate_other and module Accounting.
	 */
	public static String getStringFromFwk(Locale locale, String resourceId) {
		if(locale == null) {
			locale = Locale.getDefault();
		}
		String cacheKey = resourceId + "&&&" + locale + "&&&fwk";
		if (cache.containsKey(cacheKey)) {
			return (String) cache.get(cacheKey);
		} else {
			BufferedReader reader = null;
			try {
			String fullUrl = getFEUrl() + "/fwk-web/servlet/LocaleServlet?" 
				+ Localize.PARAM_CMD + "=" + Localize.CMD_TRANSLATE_OTHER + "&" 
				+ Localize.PARAM_LANGUAGE + "=" + locale.toString() + "&" 
				+ Localize.PARAM_MODULE_ID + "=Accounting&" 
				+ Localize.PARAM_KEY + "=" + URLEncoder.encode(resourceId, "UTF-8") 
				+ "&level=100";
				URL url = new URL(fullUrl);  
				reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8")); 
				StringBuffer sb = new StringBuffer();
				String line = reader.readLine();
				while (line != null) {
					sb.append(line + "\n");
					line = reader.readLine();
				}
				cache.put(cacheKey, sb.toString().trim());
				return sb.toString().trim();
			} catch (Exception ex) {
				logger.error("LocalizeString::getString(): " + ex.getMessage(), ex);
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (Exception e) {
						logger.warn("LocalizeString::getStringFromFwk(): " + e.getMessage(), e);
					}
				}
			}
		}
		return "";
	}
	
	
	/**
	 * Get error string from error_code
	 * @param loc
	 * @param errorCode
	 */
	public static String getLocalizedErrorByCode(Locale loc, int errorCode){
		// Error code 5 becomes the key "error_update_5". transformResourceId leaves it unchanged
		// because it matches no report title, so it is requested as is.
		return Localize.getString(
				loc, "error_update_" + errorCode);
	}

	
	/**
	 * Maps report titles to server keys: the input is trimmed and compared without regard to case,
	 * so " usage totals last 1 month" gives "usage_totals_last_1_month". Null is returned as null,
	 * a blank string as "", and any unmatched text comes back trimmed with its case kept.
	 */
	public static String transformResourceId(String resourceId) {
		if(resourceId == null) {
			return resourceId;
		}
		String result = resourceId.trim();
		if("".equals(result)) {
			return result;
		}
		
		if(ERROR_RATES.equalsIgnoreCase(result)) {
			return "error_rates_last_12_months";
		} else if(ERROR_TOTALS.equalsIgnoreCase(result)) {
			return "error_totals_last_1_month";
		} else if(USAGE_TOTALS.equalsIgnoreCase(result)) {
			return "usage_totals_last_1_month";
		} else if(DEVICE_PROP.equalsIgnoreCase(result)) {
			return "device_properties";
		} else if(DEVICE_COUNTERS.equalsIgnoreCase(result)) {
			return "device_counters_last_1_month";
		} else if(INVENTORY.equalsIgnoreCase(result)) {
			return "inventory";
		}
		
		// both black & white spellings map to the same id
		else if(BLACK_N_WHITE.equalsIgnoreCase(result)
				|| BLACK_N_WHITE_2.equalsIgnoreCase(result)) {
			return "monochrome";
		}
		
		return result;
	}
	
}
