package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.firmwareupgrade.FirmwareUpgrade;
import com.galmerio.netadmin.device.properties.vo.DeviceSetting;
import com.galmerio.netadmin.device.properties.vo.Serial;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Firmware, counter and sub-unit serial accessors that read from the device settings.
 */
public class SingleDevicePropBean extends DevicePropBean {
	
	/**
	 * The logger is named by a fixed string rather than by the class, so renaming the class does
	 * not change the log category.
	 */
	private static final Log logger = LogFactory.getLog( "SingleDevicePropBean" );
	
	/**
	 * The file name is appended directly to CONF_DIR, so CONF_DIR must end with a path separator.
	 */
	private File firmwaresFile = new File( FirmwareUpgrade.CONF_DIR + "Firmwares.xml" );
	
	/**
	 * moId starts empty and is the key passed to propServer for paper-size counters and sub-unit
	 * serials.
	 */
	private String moId = "";
	private DeviceSetting deviceSettings = null;
	/**
	 * Cached result of the last loadPaperSizeCounters call. It stays null until that method runs.
	 */
	private Map<String, String> mapPaperSizeCounters = null;
	/**
	 * Cached result of the last loadSubUnitSerials call. It is null both before loading and when
	 * the device reports no serials.
	 */
	private Map<String, String> mapSubUnitSerials = null;

	
	public String getPrintAppFirmware() {
		
		// Settings are loaded lazily on the first getter call and then reused. If they are still
		// null after loading, every getter returns an empty string and tries to load again on its
		// next call.
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.printAppFirm != null ) ? deviceSettings.printAppFirm : "";
	}
	/**
	 * Setters ignore the value, so these properties can be read but never changed through the
	 * bean.
	 */
	public void setPrintAppFirmware(String newValue) {
		// Do nothing
	}
	
	public String getSendAppFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.sendAppFirm != null ) ? deviceSettings.sendAppFirm : "";
	}
	public void setSendAppFirmware(String newValue) {
		// Do nothing
	}
	
	public String getBoxAppFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.boxAppFirm != null ) ? deviceSettings.boxAppFirm : "";
	}
	public void setBoxAppFirmware(String newValue) {
		// Do nothing
	}
	
	public String getFaxAppFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.faxAppFirm != null ) ? deviceSettings.faxAppFirm : "";
	}
	public void setFaxAppFirmware(String newValue) {
		// Do nothing
	}
	
	public String getWebpageAppFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.webpageAppFirm != null ) ? deviceSettings.webpageAppFirm : "";
	}
	public void setWebpageAppFirmware(String newValue) {
		// Do nothing
	}

	public String getAuthAppFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.authAppFirm != null ) ? deviceSettings.authAppFirm : "";
	}
	public void setAuthAppFirmware(String newValue) {
		// Do nothing
	}

	public String getExternalPrintAppFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.externalPrintAppFirm != null ) ? deviceSettings.externalPrintAppFirm : "";
	}
	public void setExternalPrintAppFirmware(String newValue) {
		// Do nothing
	}
	
	public String getServiceCooperationAppFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.serviceCooperationAppFirm != null ) ? deviceSettings.serviceCooperationAppFirm : "";
	}
	public void setServiceCooperationAppFirmware(String newValue) {
		// Do nothing
	}
	
	public String getPanelControlAppFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.panelControlAppFirm != null ) ? deviceSettings.panelControlAppFirm : "";
	}
	public void setPanelControlAppFirmware(String newValue) {
		// Do nothing
	}
	
	public String getPackageVersionFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.packageVersionFirm != null ) ? deviceSettings.packageVersionFirm : "";
	}
	public void setHomeAppFirmware(String newValue) {
		// Do nothing
	}
	public String getHomeAppFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.homeAppFirm != null ) ? deviceSettings.homeAppFirm : "";
	}
	public void setPackageVersionFirmware(String newValue) {
		// Do nothing
	}
	
	public String getNicFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.nicVersion != null ) ? deviceSettings.nicVersion : "";
	}
	public void setNicFirmware(String newValue) {
		// Do nothing
	}
	/**
	 * Available means the getter returned a non-empty string, so an empty value counts the same as
	 * a missing one.
	 */
	public boolean isNicFirmwareAvailable() {
		
		return ( getNicFirmware().length() > 0 );
	}
	
	public String getFaxPort1Firmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.faxPort1Firm != null ) ? deviceSettings.faxPort1Firm : "";
	}
	public void setPort1Firmware(String newValue) {
		// Do nothing
	}
	public String getFaxPort2Firmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.faxPort2Firm != null ) ? deviceSettings.faxPort2Firm : "";
	}
	public void setPort2Firmware(String newValue) {
		// Do nothing
	}
	public boolean isFaxFirmwareAvailable() {
		
		// Fax firmware counts as available when either port reports a value.
		return ( getFaxPort1Firmware().length() > 0 || getFaxPort2Firmware().length() > 0 );
	}
	
	public String getScannerFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		
		logger.info("deviceSettings.scannerFirm = " + deviceSettings.scannerFirm);
		return ( deviceSettings != null && deviceSettings.scannerFirm != null ) ? deviceSettings.scannerFirm : "";
	}
	public void setScannerFirmware(String newValue) {
		// Do nothing
	}
	public boolean isScannerFirmwareAvailable() {
		
		return ( getScannerFirmware().length() > 0 );
	}
	
	
	public String getPanelFirmwareWC4() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		
		logger.info("deviceSettings.panelFirm = " + deviceSettings.panelFirm);
		if ( deviceSettings != null && deviceSettings.panelFirm != null ) {
			// Only the first six characters, or the whole value if it is shorter, are classified,
			// so a short value such as "AB" does not throw. For example, "ABCDEFGH" is checked as
			// "ABCDEF". The full value is returned only when that prefix is classified as
			// WISECORE4.
			return !deviceSettings.panelFirm.equals("") && isWiseCore4(deviceSettings.panelFirm.substring(0, Math.min(6, deviceSettings.panelFirm.length())) ) ? deviceSettings.panelFirm : "";
		}
		return "";
	}
	public void setPanelFirmwareWC4(String newValue) {
		// Do nothing
	}

	/**
	 * True whenever the product-line platform value is non-empty. The panel and browser values are
	 * not consulted here.
	 */
	public boolean isWiseCore4Available() {
		 if (getProductLinePlatformFirmware().length() > 0) {
		    return true;
		  } else {
		    return false;
		  }
		
	}
	 
	 public String getPanelFirmware() {
		  
		  if(deviceSettings == null) loadDeviceSettings();
		  
		  logger.info("deviceSettings.panelFirm = " + deviceSettings.panelFirm);
		  if(deviceSettings != null && deviceSettings.panelFirm != null) {
		   // This is the inverse of getPanelFirmwareWC4: for a non-empty value, exactly one of the
		   // two getters returns it, and the other returns an empty string. A null value gives an
		   // empty string from both.
		   return !deviceSettings.panelFirm.equals("") && isWiseCore4(deviceSettings.panelFirm.substring(0, Math.min(6, deviceSettings.panelFirm.length()))) ? "": deviceSettings.panelFirm;
		  }
		  return "";
		 }
		 public void setPanelFirmware(String newValue) {
		  // Do nothing
		 }
		 /**
		  * False for WISECORE4 panel values, because getPanelFirmware hides them.
		  */
		 public boolean isPanelFirmwareAvailable() {
		  
		  return ( getPanelFirmware().length() > 0 );
		 }
		
		 public String getHypasEmbApi() {
			  
		     if(deviceSettings == null) loadDeviceSettings();
		   
		     logger.info("deviceSettings.hypasEmbApi = " + deviceSettings.hypasEmbApi);
		     return (deviceSettings != null && deviceSettings.hypasEmbApi != null) ? deviceSettings.hypasEmbApi : "";
		 }
		
		 public void setHypasEmbApi(String newValue) {
		   // Do nothing
		 }
			 
		 public boolean isHypasEmbApiAvailable() {
				  
		    return (getHypasEmbApi().length() > 0);
	     }
		 
		public String getBrowserFirmwareWC4() {

			if (deviceSettings == null)
				loadDeviceSettings();
			
			logger.info("deviceSettings.browserWc4 = " + deviceSettings.browserFirm);

			if (deviceSettings != null && deviceSettings.browserFirm != null) {
				// The browser value is classified by its first five characters, not the six used
				// for the panel value. Both browser getters must use the same prefix length, or a
				// value could show in both places or in neither.
				return !deviceSettings.browserFirm.equals("") && isWiseCore4(deviceSettings.browserFirm.substring(0, Math.min(5, deviceSettings.browserFirm.length())))? deviceSettings.browserFirm : "";
			}
			return "";
		}

		public void setBrowserFirmwareWC4(String newValue) {
		// Do nothing
		}

		public String getBrowserFirmware() {

			if (deviceSettings == null)
				loadDeviceSettings();
			
			logger.info("deviceSettings.browserFirm = " + deviceSettings.browserFirm);

			if (deviceSettings != null && deviceSettings.browserFirm != null) {
				// This is the inverse of getBrowserFirmwareWC4 with the same five-character
				// prefix. A WISECORE4 value is hidden here and shown by the WC4 getter instead.
				return !deviceSettings.browserFirm.equals("") && isWiseCore4(deviceSettings.browserFirm.substring(0, Math.min(5, deviceSettings.browserFirm.length())))
						? "" : deviceSettings.browserFirm;
			}

			return "";
		}
		 
	 /**
	  * The firmware file is loaded again on every call, before the type lookup. Each panel or
	  * browser getter therefore reads it once per call. The comparison ignores case, and a null
	  * type from getFuFirmwareType gives false.
	  */
	 public boolean isWiseCore4(String fw) {
		 
		 loadFwDigester(firmwaresFile);
		 String fwtype = FirmwareUpgrade.getFuFirmwareType(fw);
		 if("WISECORE4".equalsIgnoreCase(fwtype)) {
			
			 return true;
		 }
			 
	 return false;
	 }
	 
	public void setBrowserFirmware(String newValue) {
	// Do nothing
	}

	/**
	 * False for WISECORE4 browser values, because getBrowserFirmware hides them.
	 */
	public boolean isBrowserFirmwareAvailable() {

		return (getBrowserFirmware().length() > 0);
	}
	
	
	
	public String getPageCount() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		// Counters treat both null and the literal text "null" as absent, so the page never shows
		// the word "null". Appending an empty string leaves the text unchanged.
		return ( deviceSettings != null && deviceSettings.pageCount != null && !deviceSettings.pageCount.equals( "null" ) ) ? deviceSettings.pageCount + "" : "";
	}
	public void setPageCount(String newValue) {
		// Do nothing
	}
	
	public String getMonoPageCount() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		// A device reporting "Black & White" (in any case) gets an empty mono counter. For other
		// devices, the separate mono count is shown.
		if("Black & White".equalsIgnoreCase(deviceSettings.colorMono)){
			return "";
		}else
		return ( deviceSettings != null && deviceSettings.monoPageCount != null && !deviceSettings.monoPageCount.equals( "null" ) ) ? deviceSettings.monoPageCount + "" : "";
	}
	public void setMonoPageCount(String newValue) {
		// Do nothing
	}
	
	public String getSingleColorPageCount() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.singleColorPageCount != null && !deviceSettings.singleColorPageCount.equals( "null" ) ) ? deviceSettings.singleColorPageCount + "" : "";
	}
	public void setSingleColorPageCount(String newValue) {
		// Do nothing
	}
	
	public String getFullColorPageCount() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.fullColorPageCount != null && !deviceSettings.fullColorPageCount.equals( "null" ) ) ? deviceSettings.fullColorPageCount + "" : "";
	}
	public void setFullColorPageCount(String newValue) {
		// Do nothing
	}
	
	public String getCounterPrintedPrinterTotal() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterPrintedPrinterTotal != null && !deviceSettings.counterPrintedPrinterTotal.equals( "null" ) ) ? deviceSettings.counterPrintedPrinterTotal + "" : "";
	}
	public void setCounterPrintedPrinterTotal(String newValue) {
		// Do nothing
	}
	
	public String getCounterPrintedCopierTotal() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterPrintedCopierTotal != null && !deviceSettings.counterPrintedCopierTotal.equals( "null" ) ) ? deviceSettings.counterPrintedCopierTotal + "" : "";
	}
	public void setCounterPrintedCopierTotal(String newValue) {
		// Do nothing
	}
	
	public String getCounterPrintedFaxTotal() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterPrintedFaxTotal != null && !deviceSettings.counterPrintedFaxTotal.equals( "null" ) ) ? deviceSettings.counterPrintedFaxTotal + "" : "";
	}
	public void setCounterPrintedFaxTotal(String newValue) {
		// Do nothing
	}
	
	public String getCounterPrintedDuplexTotal() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterPrintedDuplexTotal != null && !deviceSettings.counterPrintedDuplexTotal.equals( "null" ) ) ? deviceSettings.counterPrintedDuplexTotal + "" : "";
	}
	public void setCounterPrintedDuplexTotal(String newValue) {
		// Do nothing
	}
	
	public String getCounterPrintedTotalFullColorHigh() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterPrintedTotalFullColorHigh != null && !deviceSettings.counterPrintedTotalFullColorHigh.equals( "null" ) ) ? deviceSettings.counterPrintedTotalFullColorHigh + "" : "";
	}
	public void setCounterPrintedTotalFullColorHigh(String newValue) {
		// Do nothing
	}
	
	public String getCounterPrintedTotalFullColorMiddle() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterPrintedTotalFullColorMiddle != null && !deviceSettings.counterPrintedTotalFullColorMiddle.equals( "null" ) ) ? deviceSettings.counterPrintedTotalFullColorMiddle + "" : "";
	}
	public void setCounterPrintedTotalFullColorMiddle(String newValue) {
		// Do nothing
	}
	
	public String getCounterPrintedTotalFullColorLow() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterPrintedTotalFullColorLow != null && !deviceSettings.counterPrintedTotalFullColorLow.equals( "null" ) ) ? deviceSettings.counterPrintedTotalFullColorLow + "" : "";
	}
	public void setCounterPrintedTotalFullColorLow(String newValue) {
		// Do nothing
	}
	
	public String getCounterScannedTotal() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterScannedTotal != null && !deviceSettings.counterScannedTotal.equals( "null" ) ) ? deviceSettings.counterScannedTotal + "" : "";
	}
	public void setCounterScannedTotal(String newValue) {
		// Do nothing
	}
	
	public String getCounterScannedCopier() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterScannedCopier != null && !deviceSettings.counterScannedCopier.equals( "null" ) ) ? deviceSettings.counterScannedCopier + "" : "";
	}
	public void setCounterScannedCopier(String newValue) {
		// Do nothing
	}
	
	public String getCounterScannedFax() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterScannedFax != null && !deviceSettings.counterScannedFax.equals( "null" ) ) ? deviceSettings.counterScannedFax + "" : "";
	}
	public void setCounterScannedFax(String newValue) {
		// Do nothing
	}
	
	public String getCounterScannedOther() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterScannedOther != null && !deviceSettings.counterScannedOther.equals( "null" ) ) ? deviceSettings.counterScannedOther + "" : "";
	}
	public void setCounterScannedOther(String newValue) {
		// Do nothing
	}
	
	public String getCounterSizeA3() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeA3 != null && !deviceSettings.counterSizeA3.equals( "null" ) ) ? deviceSettings.counterSizeA3 + "" : "";
	}
	public void setCounterSizeA3(String newValue) {
		// Do nothing
	}
	
	public String getCounterSizeB4() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeB4 != null && !deviceSettings.counterSizeB4.equals( "null" ) ) ? deviceSettings.counterSizeB4 + "" : "";
	}
	public void setCounterSizeB4(String newValue) {
		// Do nothing
	}
	
	public String getCounterSizeA4() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeA4 != null && !deviceSettings.counterSizeA4.equals( "null" ) ) ? deviceSettings.counterSizeA4 + "" : "";
	}
	public void setCounterSizeA4(String newValue) {
		// Do nothing
	}
	
	public String getCounterSizeB5() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeB5 != null && !deviceSettings.counterSizeB5.equals( "null" ) ) ? deviceSettings.counterSizeB5 + "" : "";
	}
	public void setCounterSizeB5(String newValue) {
		// Do nothing
	}
	
	public String getCounterSizeA5() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeA5 != null && !deviceSettings.counterSizeA5.equals( "null" ) ) ? deviceSettings.counterSizeA5 + "" : "";
	}
	public void setCounterSizeA5(String newValue) {
		// Do nothing
	}
	
	public String getCounterSizeLedger() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeLedger != null && !deviceSettings.counterSizeLedger.equals( "null" ) ) ? deviceSettings.counterSizeLedger + "" : "";
	}
	public void setCounterSizeLedger(String newValue) {
		// Do nothing
	}
	
	public String getCounterSizeFolio() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeFolio != null && !deviceSettings.counterSizeFolio.equals( "null" ) ) ? deviceSettings.counterSizeFolio + "" : "";
	}
	public void setCounterSizeFolio(String newValue) {
		// Do nothing
	}
	
	public String getCounterSizeLegal() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeLegal != null && !deviceSettings.counterSizeLegal.equals( "null" ) ) ? deviceSettings.counterSizeLegal + "" : "";
	}
	public void setCounterSizeLegal(String newValue) {
		// Do nothing
	}
	
	public String getCounterSizeLetter() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeLetter != null && !deviceSettings.counterSizeLetter.equals( "null" ) ) ? deviceSettings.counterSizeLetter + "" : "";
	}
	public void setCounterSizeLetter(String newValue) {
		// Do nothing
	}
	
	public String getCounterSizeStatement() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeStatement != null && !deviceSettings.counterSizeStatement.equals( "null" ) ) ? deviceSettings.counterSizeStatement + "" : "";
	}
	public void setCounterSizeStatement(String newValue) {
		// Do nothing
	}
	
	public String getCounterSizeOther1() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeOther1 != null && !deviceSettings.counterSizeOther1.equals( "null" ) ) ? deviceSettings.counterSizeOther1 + "" : "";
	}
	public void setCounterSizeOther1(String newValue) {
		// Do nothing
	}
	
	public String getCounterSizeOther2() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeOther2 != null && !deviceSettings.counterSizeOther2.equals( "null" ) ) ? deviceSettings.counterSizeOther2 + "" : "";
	}
	public void setCounterSizeOther2(String newValue) {
		// Do nothing
	}
	
	public String getCounterSizeBanner1() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeBanner1 != null && !deviceSettings.counterSizeBanner1.equals( "null" ) ) ? deviceSettings.counterSizeBanner1 + "" : "";
	}
	public void setCounterSizeBanner1(String newValue) {
		// Do nothing
	}
	
	public String getCounterSizeBanner2() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeBanner2 != null && !deviceSettings.counterSizeBanner2.equals( "null" ) ) ? deviceSettings.counterSizeBanner2 + "" : "";
	}
	public void setCounterSizeBanner2(String newValue) {
		// Do nothing
	}
	
	public String getCounterSizeOther() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeOther != null && !deviceSettings.counterSizeOther.equals( "null" ) ) ? deviceSettings.counterSizeOther + "" : "";
	}
	public void setCounterSizeOther(String newValue) {
		// Do nothing
	}
	
	/**
	 * Each call replaces the cached map with a fresh load for moId. isPaperSizeCountersAvailable
	 * only reflects the most recent load and is false before any load.
	 */
	public Map<String, String> loadPaperSizeCounters() {

		mapPaperSizeCounters = propServer.loadPaperSizeCounters( moId );
		return mapPaperSizeCounters;
	}
	
	/**
	 * True only after a load that returned at least one counter.
	 */
	public boolean isPaperSizeCountersAvailable() {
		
		if ( mapPaperSizeCounters != null && mapPaperSizeCounters.size() > 0 ) return true;
		else return false;
	}
	
	public void loadSubUnitSerials() {

		mapSubUnitSerials = propServer.getSubUnitSerials( moId );
		// An empty result is stored as null, so availability is false and
		// getLocalizedSubUnitSerials returns an empty list.
		if ( mapSubUnitSerials.isEmpty() ) mapSubUnitSerials = null;
	}

	public boolean isSubUnitSerialsAvailable() {
		
		// Every availability check reloads the serials from propServer, replacing the cached map.
		// getLocalizedSubUnitSerials does not load anything itself, so it only sees data after
		// this method or loadSubUnitSerials has run.
		loadSubUnitSerials();
		if ( mapSubUnitSerials != null && mapSubUnitSerials.size() > 0 ) return true;
		else return false;
	}
	
	/**
	 * Builds one Serial per sub-unit entry, in the map's iteration order. It returns an empty
	 * list, never null, when nothing has been loaded.
	 */
	public List<Serial> getLocalizedSubUnitSerials() {
		
		List<Serial> result = new ArrayList<Serial>();
		
		String localizedSubUnitSerial = null;
		
		if ( mapSubUnitSerials != null ) {
			
			@SuppressWarnings( "unchecked" )
			Iterator it = mapSubUnitSerials.entrySet().iterator();
			
			while ( it.hasNext() ) {
				
				@SuppressWarnings( "unchecked" )
				Map.Entry pairs = (Map.Entry)it.next();
				// The key is trimmed before conversion. For example, " Sub Unit A " becomes
				// "sub_unit_a" for the resource key and data id, and "sub_unit_a_label" for the
				// label id.
				String keyString = pairs.getKey().toString().trim();
				
				// The converted key must exist in the resource bundle for a label to be found. The
				// raw map key is not used for the lookup.
				localizedSubUnitSerial = LocalizeString.getString( "com.galmerio.netadmin.device.ui.npdm", keyConverter( keyString ), null );
				
				Serial serial = new Serial();
				serial.setLabelId( keyConverter( keyString ) + "_label" );
				serial.setLabelValue(localizedSubUnitSerial);
				serial.setDataId( keyConverter( keyString ) );
				serial.setDataValue( pairs.getValue().toString() );
				
				result.add( serial );
			}
		}
		
		return result;
	}
	
	private String keyConverter(String value) {

		// Each single space becomes one underscore, so "A  B" becomes "a__b". Lower-casing uses
		// the default locale.
		return value.toLowerCase().replace( " ", "_" );
	}
}
