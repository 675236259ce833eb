package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.properties.vo.ApplyProp;
import com.galmerio.netadmin.device.properties.vo.DeviceSetting;
import com.galmerio.netadmin.device.reporting.interfaces.Property;
import com.galmerio.netadmin.device.ui.core.CusDeviceProp;
import com.galmerio.netadmin.device.ui.core.CustPropsXMLHandler;
import com.galmerio.netadmin.device.ui.core.Device;
import com.galmerio.netadmin.device.ui.core.LVColumnItem;
import com.galmerio.netadmin.device.ui.core.LVXMLHandler;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import javax.faces.model.SelectItem;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.SAXException;

/**
 * Page bean for one device. Each editable field has an "Old" twin that holds the value it had when
 * loaded. Changes are found by comparing the two, so the twins must be refreshed whenever values
 * are loaded or applied.
 */
public class SingleDevicePropBean extends DevicePropBean
{
    private static final Log logger = LogFactory.getLog("SingleDevicePropBean");

    /**
     * All String fields start non-null because the change checks call equals on them; a null
     * current value would throw NullPointerException there.
     */
    private String moId = "";
    private DeviceSetting deviceSettings = null;

    private String hostName = "";
    private String domain = "";
    private String sysLocation = "";
    private String assetNum = "";
    private String description = "";
    private String displayName = "";
    private String equipmentId = "";

    private String hostNameOld = "";
    private String domainOld = "";
    private String sysLocationOld = "";
    private String assetNumOld = "";
    private String descriptionOld = "";
    private String displayNameOld = "";
    private String equipmentIdOld = "";

    private String readCommunity = "";
    private String writeCommunity = "";
    private String readCommunityOld = "";
    private String writeCommunityOld = "";

    private String snmpTimeout = "";
    private String snmpTimeoutOld = "";
    private String snmpRetries = "";
    private String snmpRetriesOld = "";
    private Integer securityLevel = 0;
    private Integer securityLevelOld = 0;
    private String hash = "MD5";
    private String hashOld = "MD5";
    private String encryption = "DES";
    private String encryptionOld = "DES";
    private String username = "";
    private String usernameOld = "";
    private String password = "";
    private String passwordOld = "";
    private Integer snmpVersion = 1;
    private Integer snmpVersionOld = 1;

    private String tcpipPort = "";
    private String tcpipPortOld = "";
    private boolean ssl = false;
    private boolean sslOld = false;
    private String commandCenterAdminLogin = "";
    private String commandCenterAdminLoginOld = "";
    private String loginUserName = "";
    private String loginUserNameOld = "";
    private String loginPassword = "";
    private String loginPasswordOld = "";
    private Integer authModeSwitch = 1;
    private Integer authModeSwitchOld = 1;

    private ArrayList<CusDeviceProp> customProps = new ArrayList<CusDeviceProp>();
    private ArrayList<CusDeviceProp> customPropsOld = new ArrayList<CusDeviceProp>();

    private boolean manageDevice = true;
    private boolean manageDeviceOld = true;

    /**
     * Polling flags are kept as the strings "true" or "false", and each interval is a number
     * string paired with a unit name. The Old copies start equal, so a bean that has not been
     * edited reports no monitoring change.
     */
    private String enableStatusPolling = "true";
    private String enableCounterPolling = "true";
    private String enableTonerPolling = "true";
    private String enableFirmwarePolling = "true";
    private String enableStatusPollingOld = "true";
    private String enableCounterPollingOld = "true";
    private String enableTonerPollingOld = "true";
    private String enableFirmwarePollingOld = "true";
    private String statusPolling = "2";
    private String counterPolling = "30";
    private String tonerPolling = "5";
    private String firmwarePolling = "24";
    private String statusPollingOld = "2";
    private String counterPollingOld = "30";
    private String tonerPollingOld = "5";
    private String firmwarePollingOld = "24";
    private String statusPollingUnit = "SECOND";
    private String counterPollingUnit = "MINUTE";
    private String tonerPollingUnit = "HOUR";
    private String firmwarePollingUnit = "HOUR";
    private String statusPollingUnitOld = "SECOND";
    private String counterPollingUnitOld = "MINUTE";
    private String tonerPollingUnitOld = "HOUR";
    private String firmwarePollingUnitOld = "HOUR";
    private String cacheDisplayName = "";
    private String selectedTabId = "supplies";
    private boolean forcedSelectedTabId = false;

    /**
     * Builds one ApplyProp for each device setting or custom property whose value differs from its
     * snapshot. The list order follows the checks below, and nothing is added for unchanged
     * fields, so an untouched bean yields an empty list.
     */
    private ArrayList generateDeviceSettingsApplyList()
    {
        logger.info("generateDeviceSettingsApplyList: " + moId + "|" + getAddress() + "|" + cacheDisplayName);
        ArrayList<ApplyProp> props = new ArrayList<ApplyProp>();

        if(!displayName.equals(displayNameOld))
        {
            ApplyProp p = new ApplyProp();
            p.setpropID(4001);
            p.setpropName("Display Name");
            p.setpropValue(displayName);
            props.add(p);
        }
        if(!hostName.equals(hostNameOld))
        {
            ApplyProp p = new ApplyProp();
            p.setpropID(5021);
            p.setpropName("Host Name");
            p.setpropValue(hostName);
            props.add(p);
        }
        if(!domain.equals(domainOld))
        {
            ApplyProp p = new ApplyProp();
            p.setpropID(4008);
            p.setpropName("Domain Name");
            p.setpropValue(domain);
            props.add(p);
        }
        if(!sysLocation.equals(sysLocationOld))
        {
            ApplyProp p = new ApplyProp();
            p.setpropID(5002);
            p.setpropName("sysLocation");
            p.setpropValue(sysLocation);
            props.add(p);
        }
        if(!assetNum.equals(assetNumOld))
        {
            ApplyProp p = new ApplyProp();
            p.setpropID(5013);
            p.setpropName("Asset Number");
            p.setpropValue(assetNum);
            props.add(p);
        }
        if(!description.equals(descriptionOld))
        {
            ApplyProp p = new ApplyProp();
            p.setpropID(4002);
            p.setpropName("Description");
            p.setpropValue(description);
            props.add(p);
        }
        if(!equipmentId.equals(equipmentIdOld))
        {
            ApplyProp p = new ApplyProp();
            p.setpropID(5040);
            p.setpropName("Equipment ID");
            p.setpropValue(equipmentId);
            props.add(p);
        }
        for(int i = 0; i < customProps.size(); ++i)
        {
            CusDeviceProp cProp = customProps.get(i);
            // customPropsOld is read by the same index as customProps, so it must hold at least as
            // many entries, in the same order; a shorter snapshot throws IndexOutOfBoundsException
            // here.
            CusDeviceProp cPropOld = customPropsOld.get(i);
            {
                logger.info("generateDeviceSettingsApplyList: " + cPropOld.getValue() + " --> " + cProp.getValue());
                // A custom property whose current value is null throws NullPointerException here;
                // values are compared as exact, case-sensitive strings.
                if(!cProp.getValue().equals(cPropOld.getValue()))
                {
                    ApplyProp p = new ApplyProp();
                    p.setpropID(cProp.getPropId());
                    p.setpropName(cProp.getName());
                    p.setpropValue(cProp.getValue());
                    logger.info("generateDeviceSettingsApplyList: "+p.getpropID()+", "+p.getpropName()+", "+p.getpropValue());
                    props.add(p);
                }
            }
        }

        return props;
    }

    /**
     * True as soon as any connection, SNMP or login field differs from its snapshot. The remaining
     * fields are not compared once one differs.
     */
    private boolean isCommunicationChanged()
    {
        if(!tcpipPort.equals(tcpipPortOld)) return true;
        if(ssl != sslOld) return true;
        if(!commandCenterAdminLogin.equals(commandCenterAdminLoginOld)) return true;
        // Integer values are compared with equals, not ==, because boxed Integers outside the
        // small cached range are distinct objects even when their values match.
        if(!snmpVersion.equals(snmpVersionOld)) return true;
        if(!snmpTimeout.equals(snmpTimeoutOld)) return true;
        if(!snmpRetries.equals(snmpRetriesOld)) return true;
        if(!readCommunity.equals(readCommunityOld)) return true;
        if(!writeCommunity.equals(writeCommunityOld)) return true;
        if(!username.equals(usernameOld)) return true;
        if(!password.equals(passwordOld)) return true;
        if(!securityLevel.equals(securityLevelOld)) return true;
        if(!hash.equals(hashOld)) return true;
        if(!encryption.equals(encryptionOld)) return true;
        if(!loginUserName.equals(loginUserNameOld)) return true;
        if(!loginPassword.equals(loginPasswordOld)) return true;
        if(!authModeSwitch.equals(authModeSwitchOld)) return true;

        return false;
    }

    private boolean isDeviceSettingsChanged()
    {
        if(!hostName.equals(hostNameOld)) return true;
        if(!domain.equals(domainOld)) return true;
        if(!sysLocation.equals(sysLocationOld)) return true;
        if(!assetNum.equals(assetNumOld)) return true;
        if(!description.equals(descriptionOld)) return true;
        if(!equipmentId.equals(equipmentIdOld)) return true;
        if(!displayName.equals(displayNameOld)) return true;

        // This loop and the field checks above must cover the same fields as
        // generateDeviceSettingsApplyList, or a change could be detected with nothing to apply, or
        // applied without being detected.
        for(int i = 0; i < customProps.size(); ++i)
        {
            CusDeviceProp cProp = customProps.get(i);
            // Same index pairing as in generateDeviceSettingsApplyList: customPropsOld must be at
            // least as long as customProps.
            CusDeviceProp cPropOld = customPropsOld.get(i);
            if(!cProp.getValue().equals(cPropOld.getValue())) return true;
        }

        return false;
    }

    /**
     * Covers the manage flag, the four polling switches, their intervals and their units; any
     * single difference counts as a change.
     */
    private boolean isMonitoringChanged()
    {
        if(manageDevice != manageDeviceOld) return true;
        if(!enableStatusPolling.equals(enableStatusPollingOld)) return true;
        if(!enableCounterPolling.equals(enableCounterPollingOld)) return true;
        if(!enableTonerPolling.equals(enableTonerPollingOld)) return true;
        if(!enableFirmwarePolling.equals(enableFirmwarePollingOld)) return true;
        if(!statusPolling.equals(statusPollingOld)) return true;
        if(!counterPolling.equals(counterPollingOld)) return true;
        if(!tonerPolling.equals(tonerPollingOld)) return true;
        if(!firmwarePolling.equals(firmwarePollingOld)) return true;
        if(!statusPollingUnit.equals(statusPollingUnitOld)) return true;
        if(!counterPollingUnit.equals(counterPollingUnitOld)) return true;
        if(!tonerPollingUnit.equals(tonerPollingUnitOld)) return true;
        if(!firmwarePollingUnit.equals(firmwarePollingUnitOld)) return true;

        return false;
    }

    private void loadCustomPropsFromXML(InputStream xmlFile, ArrayList<LVColumnItem> fullCusProps)
    {
        logger.debug("SingleDevicePropBean::loadCustomPropsFromXML()");

        //first clean
        for(int i = 0; i < customProps.size(); ++i)
        {
            customProps.get(i).clear();
        }
        customProps.clear();

        //and then read from xml
        try
        {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // Validation uses the document's DTD. Validation problems go to the default error
            // handler, so whether they stop the parse depends on that handler.
            factory.setValidating(true);
            factory.setNamespaceAware(false);
            // external general entities are not resolved
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);

            SAXParser parser = factory.newSAXParser();
            // The handler fills customProps and receives fullCusProps as a second argument. Call
            // loadFullCustomPropsFromXML first if fullCusProps should already be filled from that
            // file.
            parser.parse(xmlFile, new CustPropsXMLHandler(customProps, fullCusProps));
            logger.debug("customProps.size() = "+customProps.size());
            // The stream is closed only after a successful parse; on any exception control jumps
            // past this line.
            xmlFile.close();
        }
        catch(SAXException e)
        {
            logger.error("loadCustomPropsFromXML SAXException", e);
        }
        catch(IllegalArgumentException e)
        {
            logger.error("loadCustomPropsFromXML IllegalArgumentException", e);
        }
        catch(IOException e)
        {
            logger.error("loadCustomPropsFromXML IOException", e);
        }
        catch(Exception e)
        {
            logger.error("loadCustomPropsFromXML Exception", e);
        }
    }

    /**
     * Fills arrList from the given XML. Errors are logged and not rethrown, and the stream is not
     * closed here, so closing it stays with the caller.
     */
    public void loadFullCustomPropsFromXML(InputStream custPropsxmlFile, ArrayList<LVColumnItem> arrList)
    {
        try
        {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setValidating(true);
            factory.setNamespaceAware(false);
            // external general entities are not resolved
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);

            SAXParser parser = factory.newSAXParser();
            parser.parse(custPropsxmlFile, new LVXMLHandler(arrList));
        }
        catch(SAXException e)
        {
            logger.error("loadFullCustomPropsFromXML SAXException", e);
        }
        catch(IllegalArgumentException e)
        {
            logger.error("loadFullCustomPropsFromXML IllegalArgumentException", e);
        }
        catch(IOException e)
        {
            logger.error("loadFullCustomPropsFromXML IOException", e);
        }
        catch(Exception e)
        {
            logger.error("loadFullCustomPropsFromXML Exception", e);
        }

    }

    private void loadCustomPropsData()
    {
        logger.debug("SingleDevicePropBean::loadCustomPropsData()");
        // Device settings are loaded on demand. If they are still missing afterwards, customProps
        // is left exactly as it was, with no value, read-only flag or data list set.
        if(deviceSettings == null)loadDeviceSettings();

        if(deviceSettings == null)
        {
            logger.debug("deviceSettings is null");
            return;
        }

        // Computed once before the loop because only the panel-lock branch needs it.
        boolean isNetworkDevice = isNetworkDevice();

        // iterate backwards so unsupported properties can be removed in place
        for(int i = customProps.size()-1; i >= 0; --i)
        {
            CusDeviceProp p = customProps.get(i);
            ArrayList<SelectItem> data = new ArrayList<SelectItem>();

            {
                // A custom property id that is not a decimal integer throws NumberFormatException,
                // which this method does not catch. An id that matches none of the branches keeps
                // its value and read-only state and only gets the empty data list below.
                if (Integer.parseInt(p.getId()) == Property.DEFAULT_INPUT_NAME.getId())
                {
                    String attr = deviceSettings.getdefaultInAttrib();

                    logger.debug("deviceSettings.getdefaultInAttrib() = "+attr);
                    // The same attribute rule applies in every branch: null keeps the property but
                    // makes it read-only, "NotSupported" removes it, "ReadOnly" makes it
                    // read-only, and any other text makes it editable. All matches ignore case.
                    if(attr == null)
                    {
                        p.setReadOnly(true);
                    }
                    else
                    {
                        if(attr.equalsIgnoreCase("NotSupported"))
                        {
                            customProps.remove(i);
                            continue;
                        }
                        else if (attr.equalsIgnoreCase("ReadOnly"))
                        {
                            p.setReadOnly(true);
                        }
                        else
                        {
                            p.setReadOnly(false);
                        }
                    }

                    String value = deviceSettings.getdefaultInput() == null ? "" : deviceSettings.getdefaultInput().toString();
                    logger.info("deviceSettings.getDefaultInput() = " + value);
                    p.setValue(Device.getText(value));
                }
                else if (Integer.parseInt(p.getId()) == Property.DUPLEX_MODE.getId())
                {
                    if(deviceSettings == null)loadDeviceSettings();
                    String attr = deviceSettings.getduplexModeAttrib();

                    logger.debug("deviceSettings.getduplexModeAttrib() = "+attr);
                    if(attr == null)
                    {
                        p.setReadOnly(true);
                    }
                    else
                    {
                        if(attr.equalsIgnoreCase("NotSupported"))
                        {
                            customProps.remove(i);
                            continue;
                        }
                        else if (attr.equalsIgnoreCase("ReadOnly") ||
                                 deviceSettings.duplexer == null ||
                                 deviceSettings.duplexer.equalsIgnoreCase("yes") == false)
                        {
                            p.setReadOnly(true);
                        }
                        else
                        {
                            p.setReadOnly(false);
                        }
                    }

                    String value = deviceSettings.getduplexMode() == null ? "" : deviceSettings.getduplexMode();
                    p.setValue(Device.getText(value));
                    logger.debug("deviceSettings.getDuplexMode() = "+value);
                }
                else if (Integer.parseInt(p.getId()) == Property.OPERATION_PANEL_LANG_NAME.getId())
                {
                    String attr = deviceSettings.getpanelLanguageAttrib();
                    logger.debug("deviceSettings.getpanelLanguageAttrib() = "+attr);

                    if(attr == null)
                    {
                        p.setReadOnly(true);
                    }
                    else
                    {
                        if(attr.equalsIgnoreCase("NotSupported"))
                        {
                            customProps.remove(i);
                            continue;
                        }
                        else if (attr.equalsIgnoreCase("ReadOnly"))
                        {
                            p.setReadOnly(true);
                        }
                        else
                        {
                            p.setReadOnly(false);
                        }
                    }

                    String value = deviceSettings.getpanelLanguage() == null ? "" : deviceSettings.getpanelLanguage().toString();
                    logger.info("deviceSettings.getPanelLanguage() = "+value);
                    p.setValue(Device.getText(value));
                }
                else if (Integer.parseInt(p.getId()) == Property.PANEL_LOCK.getId())
                {
                    String attr = deviceSettings.getpanelLockAttrib();
                    logger.debug("deviceSettings.getpanelLockAttrib() = "+attr);

                    // Panel lock is removed for a device that is not a network device only when an
                    // attribute is present. A null attribute keeps the property visible and
                    // read-only, whatever the device type.
                    if(attr == null)
                    {
                        p.setReadOnly(true);
                    }
                    else if(attr.equalsIgnoreCase("NotSupported"))
                    {
                        customProps.remove(i);
                        continue;
                    }
                    else
                    {
                        if (isNetworkDevice == false)//hide
                        {
                            customProps.remove(i);
                            continue;
                        }
                        else if (attr.equalsIgnoreCase("ReadOnly"))
                        {
                            p.setReadOnly(true);
                        }
                        else
                        {
                            p.setReadOnly(false);
                        }
                    }
                    String value = deviceSettings.getpanelLock() == null ? "" : deviceSettings.getpanelLock();
                    logger.info("getpanelLock: value: "+value);
                    value = Device.getText(value);
                    logger.info("getpanelLock: value translated: "+value);
                    p.setValue(value);
                }
                else if (Integer.parseInt(p.getId()) == Property.AUTO_SLEEP.getId())
                {
                    String attr = deviceSettings.getdevAutoSleepAttrib();

                    if(attr == null)
                    {
                        p.setReadOnly(true);
                    }
                    else
                    {
                        if(attr.equalsIgnoreCase("NotSupported"))
                        {
                            customProps.remove(i);
                            continue;
                        }
                        else if (attr.equalsIgnoreCase("ReadOnly"))
                        {
                            p.setReadOnly(true);
                        }
                        else
                        {
                            p.setReadOnly(false);
                        }
                    }

                    String value = deviceSettings.getdevAutoSleep();
                    logger.info("loadCustomPropsData: Auto Sleep: "+value);
                    // Auto sleep is removed when its value is null, empty or "hidden", ignoring
                    // case, even if the attribute marks it editable.
                    if (value == null || value.isEmpty() || value.equalsIgnoreCase("hidden"))
                    {
                        customProps.remove(i);
                        continue;
                    }
                    else
                    {
                        value = Device.getText(value);
                    }
                    p.setValue(value);
                }
                else if (Integer.parseInt(p.getId()) == Property.SLEEP_TIMER.getId())
                {
                    String attr = deviceSettings.getsleepTimerAttrib();

                    if(attr == null)
                    {
                        p.setReadOnly(true);
                    }
                    else
                    {
                        if(attr.equalsIgnoreCase("NotSupported"))
                        {
                            customProps.remove(i);
                            continue;
                        }
                        else if (attr.equalsIgnoreCase("ReadOnly"))
                        {
                            p.setReadOnly(true);
                        }
                        else
                        {
                            p.setReadOnly(false);
                        }
                    }

                    String value = deviceSettings.getsleepTimer() == null ? "" : deviceSettings.getsleepTimer().toString();
                    // A value whose string form is the literal text "null" is shown as empty.
                    // Unlike the other properties, the sleep timer is not passed through
                    // Device.getText.
                    if (value.equals("null"))
                    {
                        value = "";
                    }
                    p.setValue(value);
                    logger.debug("deviceSettings.getsleepTimer() = "+value);
                }
                else if (Integer.parseInt(p.getId()) == Property.BUZZER.getId())
                {
                    String attr = deviceSettings.getdevBuzzerAttrib();
                    logger.debug("deviceSettings.getdevBuzzerAttrib() = "+attr);

                    if(attr == null)
                    {
                        p.setReadOnly(true);
                    }
                    else
                    {
                        if(attr.equalsIgnoreCase("NotSupported"))
                        {
                            customProps.remove(i);
                            continue;
                        }
                        else if (attr.equalsIgnoreCase("ReadOnly"))
                        {
                            p.setReadOnly(true);
                        }
                        else
                        {
                            p.setReadOnly(false);
                        }
                    }

                    String value = deviceSettings.getdevBuzzer() == null ? "" : deviceSettings.getdevBuzzer();
                    p.setValue(Device.getText(value));
                    logger.debug("deviceSettings.getDevBuzzer() = "+value);
                }
                else if (Integer.parseInt(p.getId()) == Property.KIR.getId())
                {
                    String attr = deviceSettings.getkirAttrib();
                    logger.debug("deviceSettings.getkirAttrib() = "+attr);

                    if(attr == null)
                    {
                        p.setReadOnly(true);
                    }
                    else
                    {
                        if(attr.equalsIgnoreCase("NotSupported"))
                        {
                            customProps.remove(i);
                            continue;
                        }
                        else if (attr.equalsIgnoreCase("ReadOnly"))
                        {
                            p.setReadOnly(true);
                        }
                        else
                        {
                            p.setReadOnly(false);
                        }
                    }

                    String value = deviceSettings.getdevKir() == null ? "" : deviceSettings.getdevKir();
                    p.setValue(Device.getText(value));
                    logger.debug("deviceSettings.getDevKir() = "+value);
                }
                else if (Integer.parseInt(p.getId()) == Property.ECO_PRINT.getId())
                {
                    String attr = deviceSettings.getdevEcoPrintAttrib();
                    logger.debug("deviceSettings.getdevEcoPrintAttrib() = "+attr);

                    if(attr == null)
                    {
                        p.setReadOnly(true);
                    }
                    else
                    {
                        if(attr.equalsIgnoreCase("NotSupported"))
                        {
                            customProps.remove(i);
                            continue;
                        }
                        else if (attr.equalsIgnoreCase("ReadOnly"))
                        {
                            p.setReadOnly(true);
                        }
                        else
                        {
                            p.setReadOnly(false);
                        }
                    }

                    String value = deviceSettings.getdevEcoPrint() == null ? "" : deviceSettings.getdevEcoPrint();
                    p.setValue(Device.getText(value));
                    logger.debug("deviceSettings.getdevEcoPrint() = "+value);
                }
                // Every property that stays in the list gets a new, empty data list. Removed
                // properties skip this step because of the continue statements.
                p.setDataList(data);
            }
        }
    }

    /**
     * Only "true", ignoring case, gives "enabled"; any other text gives "disabled". A null
     * argument throws NullPointerException.
     */
    private String getEnableDisableString(String s)
    {
      if(s.equalsIgnoreCase("true"))return "enabled";
      return "disabled";
    }

    /**
     * Resets to the same default tab as the field initialiser and drops the forced flag.
     */
    public void cleanForcedSelectedTabId()
    {
      forcedSelectedTabId = false;
      selectedTabId = "supplies";
    }

    /**
     * Numeric level string: -1 and -2 give "0", -3 gives "5", and 0 to 100 pass through. For
     * example, 42 gives "42", while 150 or -7 gives "0".
     */
    private String getTonerValue(int toner)
    {
        if(toner == -1)return "0";
        if(toner == -2)return "0";
        if(toner == -3)return "5";
        if(toner >= 0 && toner <= 100)return toner+"";
        return "0";
    }

    /**
     * Display text matching getTonerValue: -1 and -2 give "?", -3 gives "5%", and 0 to 100 gain a
     * percent sign. For example, 42 gives "42%". Out-of-range values give "0%". A level of 0 shows
     * "?" when isOrionGDI is true.
     */
    private String getTonerString(int toner)
    {
        if(toner == -1)return "?";
        if(toner == -2)return "?";
        if(toner == -3)return "5%";
        if(toner >= 0 && toner <= 100){
        	if (toner == 0 && isOrionGDI()) return "?";
        	return toner+"%";
        }
        return "0%";
    }
    
    /**
     * The model name is checked first. The display name is used only when the model name is null.
     * Both are compared to the two listed names, ignoring case. With no settings loaded, the
     * result is false.
     */
    private boolean isOrionGDI() {
    	boolean result = false;
    	if (deviceSettings != null) {
    		if (deviceSettings.getmodelName() != null) {
    			if (deviceSettings.getmodelName().equalsIgnoreCase("taskalfa 180") ||
    			deviceSettings.getmodelName().equalsIgnoreCase("taskalfa 220")) {
    				result = true;
    			}
    		} else if (deviceSettings.getdisplayName() != null) {
    			if (deviceSettings.getdisplayName().equalsIgnoreCase("taskalfa 180") ||
    			deviceSettings.getdisplayName().equalsIgnoreCase("taskalfa 220")) {
    				result = true;
    			}
    		}
    	}
    	return result;
    }

}
