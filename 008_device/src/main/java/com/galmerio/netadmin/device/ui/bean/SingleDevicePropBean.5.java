package com.galmerio.netadmin.device.ui.bean;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.properties.vo.DeviceSetting;
import com.galmerio.netadmin.device.properties.vo.Monitoring;
import com.galmerio.netadmin.device.properties.vo.Serial;
import com.galmerio.netadmin.device.ui.core.CusDeviceProp;
import com.galmerio.netadmin.device.ui.core.Device;
import com.galmerio.netadmin.device.ui.core.LVColumnItem;
import com.galmerio.netadmin.device.ui.core.PaperSizeCounter;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Page bean for one device's properties. Values load lazily on first read; each "Old" field keeps
 * the value last loaded so edits can be detected by comparison.
 */
public class SingleDevicePropBean extends DevicePropBean
{
	private static final Log logger = LogFactory.getLog("SingleDevicePropBean");

	private String propsXMLFileName = "AllColumnsList.xml";
	
	private String moId = "";

	private DeviceSetting deviceSettings = null;
	private Monitoring monitoring = null;
	private CommunicationProps communicationProps = null;
	
	private Map<String, String> mapPaperSizeCounters = null;
	private String[] wifiProps = {"","",""};
	private String[] localizedWifiProps = {"","", ""};

	private String readCommunity = "";
	private String writeCommunity = "";
	private String snmpTimeout = "";
	private String snmpRetries = "";
	
	private String readCommunityOld = "";
	private String writeCommunityOld = "";
	private String snmpTimeoutOld = "";
	private String snmpRetriesOld = "";

	private ArrayList<CusDeviceProp> customProps= new ArrayList<CusDeviceProp>();
	private ArrayList<CusDeviceProp> customPropsOld = new ArrayList<CusDeviceProp>();
	
	private boolean manageDevice = true;
	
	private String enableStatusPolling = "true";
	private String enableCounterPolling = "true"; 
	private String enableTonerPolling = "true"; 
	private String enableFirmwarePolling = "true"; 

	private boolean manageDeviceOld = true;
	private String enableStatusPollingOld = "true";
	private String enableCounterPollingOld = "true"; 
	private String enableTonerPollingOld = "true"; 
	private String enableFirmwarePollingOld = "true"; 
	
	public List<PaperSizeCounter> getPaperSizeCounters()
	{
		List<PaperSizeCounter> listCounters = new ArrayList<PaperSizeCounter>();
		
		String paperSizeKey = "";
		// mapPaperSizeCounters must be set before this is called. The bundle is searched with the
		// key trimmed and lowercased, but the counter value is still looked up by the original
		// key.
		for(String key: mapPaperSizeCounters.keySet())
		{
			paperSizeKey = key;
			//localize paper sizes
			String localizePaperSize = LocalizeString.getString("com.galmerio.netadmin.device.ui.npdm", paperSizeKey.trim().toLowerCase(), null);
			// With no translation the raw paper size name is shown.
			if (localizePaperSize != null && localizePaperSize.length() > 0)
				paperSizeKey = localizePaperSize; 
			PaperSizeCounter counter = new PaperSizeCounter(paperSizeKey, mapPaperSizeCounters.get(key));
			listCounters.add(counter);
		}
		return listCounters;
	}
	
	/**
	 * Loads once; if loading leaves deviceSettings null, every later getter tries again.
	 */
	private void checkLoadDeviceSettings()
	{
		if (deviceSettings == null)
		{
			loadDeviceSettings();
		}
	}
	public String getCounterDuplex1sided()
	{
		checkLoadDeviceSettings();
		
		// The text "null" is treated like a missing value and shown as "".
		return (deviceSettings!=null && deviceSettings.counterDuplex1sided!=null && !deviceSettings.counterDuplex1sided.equals("null")) ? deviceSettings.counterDuplex1sided+"" : "";
	}
	public String getCounterDuplex2sided()
	{
		checkLoadDeviceSettings();
		
		return (deviceSettings!=null && deviceSettings.counterDuplex2sided!=null && !deviceSettings.counterDuplex2sided.equals("null")) ? deviceSettings.counterDuplex2sided+"" : "";
	}
	public String getCounterDuplexTotal()
	{
		checkLoadDeviceSettings();
		
		return (deviceSettings!=null && deviceSettings.counterDuplexTotal!=null && !deviceSettings.counterDuplexTotal.equals("null")) ? deviceSettings.counterDuplexTotal+"" : "";
	}
	public String getCounterCombineNone()
	{
		checkLoadDeviceSettings();
		
		return (deviceSettings!=null && deviceSettings.counterCombineNone!=null && !deviceSettings.counterCombineNone.equals("null")) ? deviceSettings.counterCombineNone+"" : "";
	}
	public String getCounterCombine2in1()
	{
		checkLoadDeviceSettings();
		
		return (deviceSettings!=null && deviceSettings.counterCombine2in1!=null && !deviceSettings.counterCombine2in1.equals("null")) ? deviceSettings.counterCombine2in1+"" : "";
	}
	public String getCounterCombine4in1()
	{
		checkLoadDeviceSettings();
		
		return (deviceSettings!=null && deviceSettings.counterCombine4in1!=null && !deviceSettings.counterCombine4in1.equals("null")) ? deviceSettings.counterCombine4in1+"" : "";
	}
	public String getCounterCombineTotal()
	{
		checkLoadDeviceSettings();
		
		return (deviceSettings!=null && deviceSettings.counterCombineTotal!=null && !deviceSettings.counterCombineTotal.equals("null")) ? deviceSettings.counterCombineTotal+"" :"";
	}
	public String getColorMono()
	{
		if (deviceSettings == null)
		{
			loadDeviceSettings();
		}
		return (deviceSettings!=null && deviceSettings.colorMono!=null) ? Device.getText(deviceSettings.colorMono) : "";
	}
	/**
	 * The submitted value is discarded; the property is display only.
	 */
	public void setColorMono(String newValue)
	{
	}
	public String getPrintSpeed()
	{
		if (deviceSettings == null)
		{
			loadDeviceSettings();
		}
		return (deviceSettings!=null && deviceSettings.printSpeed != null) ? deviceSettings.printSpeed+"" : "";
	}
	public void setPrintSpeed(String newValue)
	{
	}	
	public String getDuplexer()
	{
		if (deviceSettings == null)
		{
			loadDeviceSettings();
		}
		return (deviceSettings!=null && deviceSettings.duplexer!=null) ? Device.getText(deviceSettings.duplexer) : "";
	}
	public void setDuplexer(String newValue)
	{
	}
	public String getMemory()
	{
		if (deviceSettings == null)
		{
			loadDeviceSettings();
		}
		return (deviceSettings!=null && deviceSettings.memory!=null) ? deviceSettings.memory+"" : "";
	}
	public void setMemory(String newValue)
	{
	}
	
	public String getStapler()
	{
		if (deviceSettings == null)
		{
			loadDeviceSettings();
		}
		return (deviceSettings!=null && deviceSettings.stapler!=null) ? Device.getText(deviceSettings.stapler) : "";
	}
	public void setStapler(String newValue)
	{
		
	}
	public String getPunch()
	{
		if (deviceSettings == null)
		{
			loadDeviceSettings();
		}
		return (deviceSettings!=null && deviceSettings.punch!=null) ? Device.getText(deviceSettings.punch) : "";
	}
	public void setPunch(String newValue)
	{
		
	}
	public String getHardDisk()
	{
		if (deviceSettings == null)
		{
			loadDeviceSettings();
		}
		return (deviceSettings!=null && deviceSettings.hardDisk!=null) ? Device.getText(deviceSettings.hardDisk) : "";
	}
	public void setHardDisk(String newValue)
	{
		
	}
	public Boolean isWifiCardAttached()
	{
		return propServer.isWifiCardAttached(moId);
	}
	public Boolean isWifiStatusNotConnected()
	{
		boolean result = false;
		
		wifiProps = propServer.getWifiProperties(moId);
		// The raw status must be read here, before localizeAllWifiProperties runs, because that
		// call writes localized text into the same array and index 1 would no longer hold "Not
		// Connected".
		result = wifiProps[1].equalsIgnoreCase("Not Connected");

		localizeAllWifiProperties();
		return result;
	}
	public void localizeAllWifiProperties()
	{
		// Index 0 (the SSID) is kept as returned; indexes 1 and 2 are replaced by localized text,
		// or "" when no key matches. The three getters below return "" until
		// isWifiStatusNotConnected has filled the array.
		localizedWifiProps = wifiProps;
		for (int i = 1; i < localizedWifiProps.length; i++) //exclude SSID
		{
			localizedWifiProps[i] = LocalizeString.getString("com.galmerio.netadmin.device.ui.deviceprop", keyConverter(wifiProps[i]), null);
			if (localizedWifiProps[i] == null)
				localizedWifiProps[i] = "";
		}
		
	}
	public String getWifiNetworkName()
	{
		return localizedWifiProps[0];
	}
	public String getLocalizedWifiConnectionStatus()
	{
		return localizedWifiProps[1];
	}
	public String getLocalizedSignalStrength()
	{
		return localizedWifiProps[2];
	}
	public List<Serial> getSubUnitSerials()
	{
		return getLocalizedSubUnitSerials();
	}
	public void setSubUnitSerials(String newValue)
	{
	}
	public ArrayList getCustomProps()
	{
		logger.debug("SingleDevicePropBean::getCustomProps()");
		
		// Loads only while the list is empty; if no custom props are found, the XML files are read
		// again on every call.
		if (customProps.isEmpty())
		{
			logger.debug("customProps is empty");
			FacesContext context = FacesContext.getCurrentInstance();
			ArrayList<LVColumnItem> allCusList = new ArrayList<LVColumnItem>();
			
			loadFullCustomPropsFromXML(context.getExternalContext().getResourceAsStream(File.separator + "conf" + File.separator + "CustColumnsList.xml"), allCusList);
			
			try 
			{
				context = FacesContext.getCurrentInstance();
				ServletContext servletContext = (ServletContext)context.getExternalContext().getContext();
				String realPath = servletContext.getRealPath(File.separator + "conf" + File.separator + propsXMLFileName);
				
				// The deployed file on disk is read first; when it is not found, the same name is
				// read as a web resource instead.
				FileInputStream fis = new FileInputStream(realPath);
				loadCustomPropsFromXML(fis, allCusList);
			} 
			catch (FileNotFoundException e) 
			{
				logger.error("getCustomProps() FileNotFoundException");
				loadCustomPropsFromXML(context.getExternalContext().getResourceAsStream(File.separator + "conf" + File.separator + propsXMLFileName), allCusList);		
			}

			loadCustomPropsData();
			
			// customPropsOld is rebuilt as separate copies so later edits to customProps can be
			// compared against the loaded values.
			for (int i = 0; i < customPropsOld.size(); i++)
			{
				customPropsOld.get(i).clear();
			}
			customPropsOld.clear();

			for (int i = 0; i < customProps.size(); i++)
			{	
				CusDeviceProp cProp = (CusDeviceProp)customProps.get(i);
				CusDeviceProp cPropOld = new CusDeviceProp(cProp.getId(), cProp.getName(), cProp.getValue());
				customPropsOld.add(cPropOld);
			
			}
			allCusList.clear();
			allCusList = null;
		}
		logger.debug("customProps.size() = "+customProps.size());
		return customProps;
	}
	public String getCustomPropsS()
	{
		return "nochange";
	}
	public void setCustomPropsS(String newValue)
	{
		logger.debug("SingleDevicePropBean::setCustomPropsS()");
		logger.debug("newValue = "+newValue);
		
		// Expects "id:value,id:value". An entry without exactly one colon is skipped, an unknown
		// id is ignored, and only the first prop with a matching id is updated, so values cannot
		// contain ',' or ':'.
		String[] props = newValue.split(",");
		for (int i = 0; i < props.length; i++)
		{
			String[] params = (props[i]).split(":");
			if (params.length == 2)
			{
				for (int j = 0; j < customProps.size(); j++)
				{
					CusDeviceProp prop = (CusDeviceProp)customProps.get(j);
					if (prop.getId().equals(params[0]))
					{
						prop.setValue(params[1]);
						break;
					}			
				}
			}
		}
	}
	public boolean isHasNetwork()
	{
		// getNetworkName returns "" when settings cannot be loaded, so this is false only when the
		// loaded settings have no network name.
		return (getNetworkName() != null);
	}
	public String getNetworkName()
	{
		if (deviceSettings == null)
			loadDeviceSettings();
		
		if (deviceSettings == null)
			return "";
		
		return deviceSettings.getNetworkName();
	}
	public String getLocalizedNetworkName()
	{
		String netName = getNetworkName();
		if (netName == null)
			return "";
		else if (netName.equalsIgnoreCase("Local Network"))
			return LocalizeString.getString("com.galmerio.netadmin.device.ui.common", "local_network", null);
		else
			return netName;
	}
	public Boolean isTPMSupported()
	{
		return propServer.isTPMSupported(moId);
	}
	public String getTpmStatus()
	{
		return propServer.getTpmStatus(moId);
	}
	public String getTpmManufacturer()
	{
		return propServer.getTpmManufacturer(moId);
	}
	public String getTpmManufacturerVersion()
	{
		return propServer.getTpmManufacturerVersion(moId);
	}
	public String getTpmVersion()
	{
		return propServer.getTpmVersion(moId);
	}
	
	public String getAgentName()
	{
		if (deviceSettings == null)
			loadDeviceSettings();
		if (deviceSettings == null)
			return "";
		
		return deviceSettings.getAgentName();
	}
	public String getLocalizedAgentName()
	{
		if (deviceSettings == null)
			loadDeviceSettings();
		// Same value as getAgentName, except that a missing name gives "" instead of null.
		if (deviceSettings == null || deviceSettings.getAgentName() == null)
			return "";
		else
			return getAgentName();
	}
	public String getAgentAddress()
	{
		if (deviceSettings == null)
			loadDeviceSettings();
		
		if (deviceSettings == null)
			return "";
		
		return deviceSettings.getAgentAddress();
	}
	public String getMainReadCommunity()
	{
		return "nochange";
	}
	/**
	 * The page posts "nochange" back unless the user edits the field, so that value (any case) and
	 * null leave the current value as it is.
	 */
	public void setMainReadCommunity(String newValue)
	{
		if (newValue!=null && !newValue.equalsIgnoreCase("nochange"))
			readCommunity = newValue;
	}
	public String getReadCommunity()
	{
		if (communicationProps == null)
		{
			loadCommunication();
		}
		if (communicationProps == null)
		{
			readCommunity = "";
			readCommunityOld = "";
			return readCommunity;
		}
		if (communicationProps.getReadCommunity()==null)
			logger.debug("snmp error = "+communicationProps.getErrorMsg());
			
		// This overwrites any value given through setMainReadCommunity, so this getter must not
		// run between that setter and the use of readCommunity. The same holds for the other
		// community, timeout, retry and polling getters.
		readCommunity = (communicationProps.getReadCommunity()==null)?"":communicationProps.getReadCommunity(); 
		readCommunityOld = readCommunity;
		return readCommunity;
	}
	public void setReadCommunity(String newValue)
	{
	}
	public String getMainWriteCommunity()
	{
		return "nochange";
	}
	public void setMainWriteCommunity(String newValue)
	{
		if (newValue!=null && !newValue.equalsIgnoreCase("nochange"))
			writeCommunity = newValue;
	}
	public String getWriteCommunity()
	{
		if (communicationProps == null)
		{
			loadCommunication();
		}
		if (communicationProps == null)
		{
			writeCommunity = "";
			writeCommunityOld = "";
			return writeCommunity;
		}
		if (communicationProps.getWriteCommunity()==null)
			logger.debug("snmp error = "+communicationProps.getErrorMsg());
		
		writeCommunity = (communicationProps.getWriteCommunity()==null)?"":communicationProps.getWriteCommunity();
		writeCommunityOld = writeCommunity;

		// the write community is masked for display
		return (writeCommunity.isEmpty())?"":"********";
	}
	public void setWriteCommunity(String newValue)
	{
	}
	public String getMainSnmpTimeout()
	{
		return "nochange";
	}
	public void setMainSnmpTimeout(String newValue)
	{
		logger.debug("SingleDevicePropBean::setMainSnmpTimeout()");
		logger.debug("newValue = "+newValue);
		if (newValue!=null && !newValue.equalsIgnoreCase("nochange"))
			snmpTimeout = newValue;
	}
	public String getSnmpTimeout()
	{
		if (communicationProps == null)
		{
			loadCommunication();
		}
		if (communicationProps == null)
		{
			snmpTimeout = "";
			snmpTimeoutOld = "";
			return snmpTimeout;
		}
		//check load snmp error...
		if (communicationProps.getTimeout()==null)
			logger.debug("snmp error = "+communicationProps.getErrorMsg());
		
		// The stored timeout is divided by 1000 with integer division, so 5000 shows as "5" and
		// 1500 as "1".
		snmpTimeout = (communicationProps.getTimeout()==null)?"":String.valueOf(communicationProps.getTimeout()/1000L);
		snmpTimeoutOld = snmpTimeout;

		return snmpTimeout;
	}
	public void setSnmpTimeout(String newValue)
	{
	}
	public String getMainSnmpRetries()
	{
		return "nochange";
	}
	public void setMainSnmpRetries(String newValue)
	{
		logger.debug("SingleDevicePropBean::setMainSnmpRetries()");
		logger.debug("newValue = "+newValue);
		
		if (newValue!=null && !newValue.equalsIgnoreCase("nochange"))
			snmpRetries = newValue;
	}
	public String getSnmpRetries()
	{
		if (communicationProps == null)
		{
			loadCommunication();
		}
		if (communicationProps == null)
		{
			snmpRetries = "";
			snmpRetriesOld = "";
			return snmpRetries;
		}
		if (communicationProps.getRetry()==null)
			logger.debug("snmp error = "+communicationProps.getErrorMsg());
		
		snmpRetries = (communicationProps.getRetry()==null)?"":String.valueOf(communicationProps.getRetry());
		snmpRetriesOld = snmpRetries;
		return snmpRetries;
	}
	public void setSnmpRetries(String newValue)
	{
	}
	public String getMainManagedS()
	{
    	return "nochange";
	}
    
	public void setMainManagedS(String newValue)
	{
		logger.debug("SingleDevicePropBean::setMainManagedS()");
		logger.debug("newValue = "+newValue);
		if (newValue!=null && newValue.length() > 0 && !newValue.equalsIgnoreCase("nochange"))
		{
			if (newValue.equalsIgnoreCase("false"))
				manageDevice = false;
			else
				manageDevice = true;
		}
	}
	public String getManagedS()
	{
    	// isManaged runs only while monitoring is not loaded, so a value set through
    	// setMainManagedS is kept on later renders.
    	if (monitoring == null)
        {
        	isManaged();
        }
    	
    	String yes = LocalizeString.getString("com.galmerio.netadmin.device.ui.common", "yes", null);
    	// Falls back to plain English when the bundle has no entry.
    	if (yes == null)
    		yes = "yes";
    	String no = LocalizeString.getString("com.galmerio.netadmin.device.ui.common", "no", null);
    	if (no == null)
    		no = "no";
   
    	return manageDevice ? yes : no;
	}
	public String getConnectionType() {
		if (deviceSettings == null)
            loadDeviceSettings();
		
		return (deviceSettings != null && deviceSettings.getConnectionType() != null)
				? Device.getText("connection_type_" + deviceSettings.getConnectionType().toLowerCase())
				: "";
	}
	
	public boolean isNetworkDevice() {
		if (deviceSettings == null)
            loadDeviceSettings();
		
		if (deviceSettings == null || deviceSettings.getConnectionType() == null)
		{
			logger.error("isNetworkDevice: deviceSettings or connection type is NULL");
			return false;
		}
		
	    // The compare ignores case, so "network" and "NETWORK" both count as a network device.
	    if (Printer.CONNECTION_TYPE.NETWORK.name().equalsIgnoreCase(deviceSettings.getConnectionType())) 
	    	return true;

	    return false;
	}
	
	public void setManagedS(String newValue)
	{
	}
	public boolean isManaged()
	{
		if (monitoring == null)
        {
        	loadMonitoring();
        }
    	if (monitoring == null)
        {
        	logger.debug("monitoring is null");
        	manageDevice = true;
        }
        else
        {
            // A missing monitoring record or a missing managed value counts as managed; only
            // "disabled" (any case) makes the device unmanaged. Each call resets manageDevice from
            // the device, replacing any value set through setManaged.
            manageDevice = monitoring.getManaged() == null || monitoring.getManaged().equalsIgnoreCase("disabled") == false;
        }
		manageDeviceOld = manageDevice;
		return manageDevice;
	}
	public void setManaged(boolean newValue)
	{
		logger.debug("SingleDevicePropBean::setManageDevice()");
		logger.debug("newValue = "+newValue);
		manageDevice = newValue;
	}
	public String getMainEnableStatusPolling()
	{
		return "nochange";
	}
	public void setMainEnableStatusPolling(String newValue)
	{
		logger.debug("SingleDevicePropBean::setMainEnableStatusPolling()");
		logger.debug("newValue = "+newValue);
		
		if (newValue!=null && newValue.length() > 0 && !newValue.equalsIgnoreCase("nochange"))
		{
			enableStatusPolling = newValue;
		}
	}
	public String getEnableStatusPolling()
	{
		if (monitoring == null)
        {
        	isManaged();
        }
    	// Without monitoring data the page shows "false" and neither field is touched.
    	if (monitoring == null)
        {
    		return  "false";
        }
    	if (manageDevice == false)
    	{
    		logger.debug("manageDevice = false, turn off enableStatusPolling");
    		enableStatusPolling =  "false";
    		// While the device is unmanaged the shown value is forced to "false", but the Old
    		// field keeps the device's stored setting, so the two can differ.
    		enableStatusPollingOld = (monitoring.getstatusEnabled()!=null && monitoring.getstatusEnabled().equalsIgnoreCase("disabled"))?"false":"true"; 
    	}
    	else
    	{
    		enableStatusPolling = (monitoring.getstatusEnabled()!=null && monitoring.getstatusEnabled().equalsIgnoreCase("disabled"))?"false":"true";
    		enableStatusPollingOld = enableStatusPolling;
    	}
    	
		return enableStatusPolling;
	}
	public void setEnableStatusPolling(String newValue)
	{
	}
	public String getMainEnableCounterPolling()
	{
		return "nochange";
	}
	public void setMainEnableCounterPolling(String newValue)
	{
		logger.debug("SingleDevicePropBean::setMainEnableCounterPolling()");
		logger.debug("newValue = "+newValue);
		
		if (newValue!=null && newValue.length() > 0 && !newValue.equalsIgnoreCase("nochange"))
		{
			enableCounterPolling = newValue;
		}
	}
	public String getEnableCounterPolling()
	{
		if (monitoring == null)
        {
        	isManaged();
        }
    	if (monitoring == null)
        {
    		return  "false";
        }
    	if (manageDevice == false)
    	{
    		logger.info("manageDevice = false, turn off enableTonerPolling");
    		enableCounterPolling =  "false";
    		enableCounterPollingOld = (monitoring.getcounterEnabled()!=null && monitoring.getcounterEnabled().equalsIgnoreCase("disabled"))?"false":"true"; 
    	}
    	else
    	{
    		enableCounterPolling = (monitoring.getcounterEnabled()!=null && monitoring.getcounterEnabled().equalsIgnoreCase("disabled"))?"false":"true";
    		enableCounterPollingOld = enableCounterPolling;
    	}
    	
		return enableCounterPolling;
	}
	public void setEnableCounterPolling(String newValue)
	{
	}
	public String getMainEnableTonerPolling()
	{
		return "nochange";
	}
	public void setMainEnableTonerPolling(String newValue)
	{
		logger.debug("SingleDevicePropBean::setMainEnableTonerPolling()");
		logger.debug("newValue = "+newValue);
		
		if (newValue!=null && newValue.length() > 0 && !newValue.equalsIgnoreCase("nochange"))
		{
			enableTonerPolling = newValue;
		}
	}
	public String getEnableTonerPolling()
	{
		if (monitoring == null)
        {
        	isManaged();
        }
    	if (monitoring == null)
        {
    		return  "false";
        }
    	if (manageDevice == false)
    	{
    		logger.debug("manageDevice = false, turn off enableTonerPolling");
    		enableTonerPolling =  "false";
    		enableTonerPollingOld = (monitoring.gettonerEnabled()!=null && monitoring.gettonerEnabled().equalsIgnoreCase("disabled"))?"false":"true"; 
    	}
    	else
    	{
    		enableTonerPolling = (monitoring.gettonerEnabled()!=null && monitoring.gettonerEnabled().equalsIgnoreCase("disabled"))?"false":"true";
    		enableTonerPollingOld = enableTonerPolling;
    	}
    	
		return enableTonerPolling;
	}
	public void setEnableTonerPolling(String newValue)
	{
	}
	public String getMainEnableFirmwarePolling()
	{
		return "nochange";
	}
	
	public void setMainEnableFirmwarePolling(String newValue)
	{
		logger.debug("SingleDevicePropBean::setMainEnableFirmwarePolling()");
		logger.debug("newValue = "+newValue);
		
		if (newValue!=null && newValue.length() > 0 && !newValue.equalsIgnoreCase("nochange"))
		{
			enableFirmwarePolling = newValue;
		}
	}
	public String getEnableFirmwarePolling()
	{
		if (monitoring == null)
        {
        	isManaged();
        }
    	if (monitoring == null)
        {
    		return  "false";
        }
    	if (manageDevice == false)
    	{
    		logger.debug("manageDevice = false, turn off enableFirmwarePolling");
    		enableFirmwarePolling =  "false";
    		enableFirmwarePollingOld = (monitoring.getfwEnabled()!=null && monitoring.getfwEnabled().equalsIgnoreCase("disabled"))?"false":"true"; 
    	}
    	else
    	{
    		enableFirmwarePolling = (monitoring.getfwEnabled()!=null && monitoring.getfwEnabled().equalsIgnoreCase("disabled"))?"false":"true";
    		enableFirmwarePollingOld = enableFirmwarePolling;
    	}
    	
		return enableFirmwarePolling;
	}
}
