package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.properties.interfaces.PropRmiInterface;
import com.galmerio.netadmin.device.properties.vo.EventLog;
import com.galmerio.netadmin.device.properties.vo.SupplyProps;
import com.galmerio.netadmin.device.ui.core.CusDeviceProp;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.admin.delegates.AdminDelegateException;
import com.galmerio.netadmin.framework.admin.delegates.AdminManagerDelegate;
import com.galmerio.netadmin.framework.admin.interfaces.DeviceCommValue;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds the properties of a single device, identified by moId, keeping an Old copy next to each
 * editable value.
 */
public class SingleDevicePropBean extends DevicePropBean
{
  private static final Log logger = LogFactory.getLog("SingleDevicePropBean");
  private SupplyProps supProps = null;
  private String moId = "";

  // General Properties
  private String hostName =  "";
  private String domain = "";
  private String ipAddress = "";
  private String sysLocation = "";
  private String assetNum = "";
  private String description = "";
  private String displayName = "";
  private String equipmentId = "";

  /**
   * Each Old field mirrors the editable value above it, and the reset methods keep the two in
   * step.
   */
  private String hostNameOld =  "";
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

  private String tcpipPort = "";
  private String tcpipPortOld = "";

  // Communication Properties
  private boolean  ssl = false;
  private boolean  sslOld = false;

  private String commandCenterAdminLogin = "";
  private String commandCenterAdminLoginOld = "";

  private String loginUserName = "";
  private String loginUserNameOld = "";

  private String loginPassword = "";
  private String loginPasswordOld = "";

  private Integer authModeSwitch = 1;
  private Integer authModeSwitchOld = 1;

  // Device Custom Properties
  private  ArrayList<CusDeviceProp> customProps = new ArrayList<CusDeviceProp>();
  private  ArrayList<CusDeviceProp> customPropsOld = new ArrayList<CusDeviceProp>();

  private boolean monoPrinter = true;
  private boolean tonerLevelSupported = true;

  // Data Polling Information
  private String enableStatusPolling = "true";
  private String enableCounterPolling = "true";
  private String enableTonerPolling = "true";

  private String enableStatusPollingOld = "true";
  private String enableCounterPollingOld = "true";
  private String enableTonerPollingOld = "true";

  /**
   * Each interval is read with its unit below: status every 2 SECOND, counter every 30 MINUTE,
   * toner every 5 HOUR. resetMonitoringValues restores these same defaults.
   */
  private String statusPolling = "2";
  private String counterPolling = "30";
  private String tonerPolling = "5";

  private String statusPollingOld = "2";
  private String counterPollingOld = "30";
  private String tonerPollingOld = "5";

  private String statusPollingUnit = "SECOND";
  private String counterPollingUnit = "MINUTE";
  private String tonerPollingUnit = "HOUR";

  private String statusPollingUnitOld = "SECOND";
  private String counterPollingUnitOld = "MINUTE";
  private String tonerPollingUnitOld = "HOUR";

  // Device settings section flags
  private String settable = "1";
  private String nonsettable = "0";
  private String custom = "1";
  private String firmware = "0";
  private String counters = "0";
  private String features = "0";

  /**
   * Besides returning a level, this sets monoPrinter and tonerLevelSupported, so those flags are
   * only meaningful after a call. Returns 0 when no data is available, and -1 for a colour device
   * that fails isGalmerioPrinter().
   */
  private int loadToner(int toner)
  {
    if(supProps == null)
    {
      loadSupplyProp();
    }
    if(supProps != null)
    {
      logger.debug("supProps.gettonerLevel() = " + supProps.gettonerLevel());
      // On a failed polling attempt, the toner level is null; and instead the
      // error is reported. In that case, just return zero for the toner level.
      if(supProps.gettonerLevel() == null)
      {
        logger.debug("supProps error = " + supProps.geterrorCode() + " : " 
                + supProps.geterrorMessage());
        return 0;
      }
      // Four or more levels means a colour device, and the level is read at the caller's toner
      // index; one to three levels means mono, where only toner 3 (black) is answered, from index
      // 0, and other indexes fall through to 0.
      if(supProps.gettonerLevel().size() >= 4)
      {
        monoPrinter = false;
        tonerLevelSupported = true;
        //processing for SNMP TonerSet polling.
        if(!isGalmerioPrinter())
        {
          return -1;
        }
        Object obj = supProps.gettonerLevel().get(toner);
        if(obj != null)
        {
          // A non-numeric entry makes parseInt throw NumberFormatException out of this method.
          return Integer.parseInt(obj.toString());
        }
        logger.debug("supProps.gettonerLevel().get(" + toner + ") = null");
        return 0;
      }
      else if(supProps.gettonerLevel().size() > 0)
      {
        monoPrinter = true;
        tonerLevelSupported = true;
        if(toner == 3)
        {
          Object obj = supProps.gettonerLevel().get(0);
          if(obj != null)
          {
            return Integer.parseInt(obj.toString());
          }
          logger.debug("supProps.gettonerLevel().get(0) = null");
          return 0;
        }
      }
      else
      {
        // An empty level list means the device reports no toner levels at all.
        monoPrinter = true;
        tonerLevelSupported = false;
      }
    }
    else
    {
      logger.debug("supProps is null");
    }
    return 0;
  }

  /**
   * A single space means "no name" and matches what the getters return when nothing is found.
   */
  private String tonerContainerNameBlack = " ";
  private String tonerContainerNameCyan = " ";
  private String tonerContainerNameMagenta = " ";
  private String tonerContainerNameYellow = " ";
  private Vector tonerContainerNames = null;

  private static String TONER_CONTAINER = "Toner Container";
  private static String TONER_CARTRIDGE = "Cartridge";
  private static String TONER_KIT = "Kit";
  private static String TONER = "Toner";

  /** Loads the toner container names from the property server */
  private Vector loadTonerContainerNames()
  {
    tonerContainerNames = new Vector();

    if (propServer != null)
    {
      try
      {
        tonerContainerNames =
                (Vector)propServer.getTonerContainerName(moId);
      }
      catch (RemoteException e)
      {
        e.printStackTrace();
        return tonerContainerNames;
      }
    }
    
    return tonerContainerNames;
  }

  /**
   * Validates the toner container name and returns it if valid.
   * Returns null if the toner container name contains "Toner Container",
   * "Cartridge", "Toner", "Kit" or "/" else it returns the
   * toner container name itself.
   */
  private String getValidContainerNames(String inputName)
  {
    // Matching is case-sensitive, and "Toner" already covers "Toner Container". For example
    // "Black" passes, while "Toner Black" or "K/Black" give null. inputName must not be null.
    if (!inputName.contains(TONER_CONTAINER) &&
        !inputName.contains(TONER_CARTRIDGE) &&
        !inputName.contains(TONER) &&
        !inputName.contains(TONER_KIT) &&
        !inputName.contains("/"))
    {
      return inputName;
    }
    return null;
  }

  /** Get the tonerContainerName for the BLACK toner */
  public String getTonerContainerNameBlack()
  {
    // Every getter refetches the names over RMI, so rendering all four colours makes four remote
    // calls.
    tonerContainerNameBlack = " ";

    //load the container names
    tonerContainerNames = loadTonerContainerNames();

    //check for the container name from vector
    if (tonerContainerNames.size() == 2)
    {
      tonerContainerNameBlack =
              getValidContainerNames((String)tonerContainerNames.get(0));
    }
    else if (tonerContainerNames.size() > 4)
    {
      tonerContainerNameBlack =
              getValidContainerNames((String)tonerContainerNames.get(3));
    }

    // A rejected or missing name is shown as a single space, never null.
    return tonerContainerNameBlack != null ? tonerContainerNameBlack : " ";
  }

  /** Set the tonerContainerName for the BLACK toner */
  public void setTonerContainerNameBlack(String tonerContainerNameBlack)
  {
    this.tonerContainerNameBlack = tonerContainerNameBlack;
  }

  /** Get the tonerContainerName for the CYAN toner */
  public String getTonerContainerNameCyan()
  {
    tonerContainerNameCyan = " ";

    //load the container names
    tonerContainerNames = loadTonerContainerNames();

    // A two-entry list is mono, so cyan is blank; otherwise cyan needs at least three entries.
    if (tonerContainerNames.size() == 2)
    {
      //monochrome case: no cyan container
      tonerContainerNameCyan = null;
    }
    else if (tonerContainerNames.size() > 1)
    {
      tonerContainerNameCyan =
              getValidContainerNames((String)tonerContainerNames.get(0));
    }

    return tonerContainerNameCyan != null ? tonerContainerNameCyan : " ";
  }

  /** Set the tonerContainerName for the CYAN toner */
  public void setTonerContainerNameCyan(String tonerContainerNameCyan)
  {
    this.tonerContainerNameCyan = tonerContainerNameCyan;
  }

  /** Get the tonerContainerName for the MAGENTA toner */
  public String getTonerContainerNameMagenta()
  {
    tonerContainerNameMagenta = " ";

    //load the container names
    tonerContainerNames = loadTonerContainerNames();

    // Mono lists leave magenta blank; otherwise magenta needs at least three entries.
    if (tonerContainerNames.size() == 2)
    {
      tonerContainerNameMagenta = null;
    }
    else if (tonerContainerNames.size() > 2)
    {
      tonerContainerNameMagenta =
              getValidContainerNames((String)tonerContainerNames.get(1));
    }

    return tonerContainerNameMagenta != null ? tonerContainerNameMagenta : " ";
  }

  /** Set the tonerContainerName for the MAGENTA toner */
  public void setTonerContainerNameMagenta(String tonerContainerNameMagenta)
  {
    this.tonerContainerNameMagenta = tonerContainerNameMagenta;
  }

  /** Get the tonerContainerName for the YELLOW toner */
  public String getTonerContainerNameYellow()
  {
    tonerContainerNameYellow = " ";

    //load the container names
    tonerContainerNames = loadTonerContainerNames();

    // Mono lists leave yellow blank; otherwise yellow needs at least four entries.
    if (tonerContainerNames.size() == 2)
    {
      //monochrome case: no yellow container
      tonerContainerNameYellow = null;
    }
    else if (tonerContainerNames.size() > 3)
    {
      tonerContainerNameYellow =
              getValidContainerNames((String)tonerContainerNames.get(2));
    }

    return tonerContainerNameYellow != null ? tonerContainerNameYellow : " ";
  }

  /** Set the tonerContainerName for the YELLOW toner */
  public void setTonerContainerNameYellow(String tonerContainerNameYellow)
  {
    this.tonerContainerNameYellow = tonerContainerNameYellow;
  }

  /**
   * Writes an event log file as HTML, so that it looks like formatted data
   * in a web browser.
   */
  public void generateEventLogFile(String filePath, String errorString, EventLog eventLog) {
      String title = LocalizeString.getString("com.galmerio.netadmin.device.ui.common", "title", null);
      String eventLogLabel = LocalizeString.getString("com.galmerio.netadmin.device.ui.deviceprop", "event_log", null);
      String ipLabel = LocalizeString.getString("com.galmerio.netadmin.device.ui.npdm", "ip_address", null);
      String displayNameLabel = LocalizeString.getString("com.galmerio.netadmin.device.ui.npdm", "display_name", null);
      String pageCount = LocalizeString.getString("com.galmerio.netadmin.device.ui.npdm", "page_count",null);
      String filePathLabel = LocalizeString.getString("com.galmerio.netadmin.device.ui.deviceprop", "file_path", null);
      try {
          File file = new File(filePath);
          // The meta tag declares UTF-8, so DeviceMgnBean.ENCODING must agree with it or the
          // browser will misread the bytes.
          OutputStreamWriter fileWriter = new OutputStreamWriter(new FileOutputStream(file), DeviceMgnBean.ENCODING);

          // HTML header
          fileWriter.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n");
          fileWriter.write("<html>\r\n");
          fileWriter.write("<head>\r\n");
          fileWriter.write("   <meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\">\r\n");
          fileWriter.write("   <title>" + title + " " + eventLogLabel + "</title>\r\n");
          fileWriter.write("</head>\r\n");

          // HTML body
          fileWriter.write("<body bgcolor=\"#ffffff\" text=\"#000000\">\r\n");
          fileWriter.write("   <p>\r\n");
          fileWriter.write("      <font face=\"Verdana, sans-serif, Arial, Helvetica\" size=\"4\">\r\n");
          fileWriter.write("      <b>" + title + " " + eventLogLabel + "</b>\r\n");
          fileWriter.write("   </p>\r\n");
          fileWriter.write("   <p>\r\n");
          fileWriter.write("      <font face=\"Verdana, sans-serif, Arial, Helvetica\" size=\"2\">\r\n");

          // Values that come from the device or the user are escaped; the localized labels are
          // written as they are.
          fileWriter.write("      <b>" + ipLabel + ": " + escapeHtml(ipAddress) + "</b><br>\r\n");
          if (displayName != null && displayName.length() > 0) {
              fileWriter.write("      <b>" + displayNameLabel + ": " + escapeHtml(displayName) + "</b><br>\r\n");
          } else {
              // Falls back to cacheDisplayName when displayName is null or empty.
              fileWriter.write("      <b>" + displayNameLabel + ": " + escapeHtml(cacheDisplayName) + "</b><br>\r\n");
          }
          fileWriter.write("      <b>" + filePathLabel + ": " + escapeHtml(filePath) + "</b>\r\n");
          fileWriter.write("   </p><br>\r\n");

          // When errorString is set, it only goes to the log; the page shows the localized
          // err_eventlog text instead and skips the table, even if eventLog was given.
          if (errorString != null) {
              String err = LocalizeString.getString("com.galmerio.netadmin.device.ui.deviceprop",
                      "err_eventlog",
                      null);
              if (err != null) {
                  fileWriter.write("   <span style=\"font-family: Verdana, sans-serif, Arial, Helvetica;" +
                          "color:black;font-size:12px;\">\r\n");
                  fileWriter.write("      " + err + "\r\n");
                  fileWriter.write("   </span><br>\r\n");

              }
              logger.warn("event log error = " + errorString);
          } else if (eventLog != null) {

              fileWriter.write("   <table width=\"80%\" cellpadding=\"2px\" cellspacing=\"0\" border=\"1\">\r\n");
              // Column headers
              fileWriter.write("      <tr>\r\n");
              fileWriter.write("         <td width=\"20%\">\r\n");
              fileWriter.write("            <span style=\"font-family: Verdana, sans-serif, Arial, Helvetica;color:black;font-size:12px;font-weight:bold;\">\r\n");
              // Page Count
              fileWriter.write("                  " + pageCount + "\r\n");
              fileWriter.write("            </span>\r\n");
              fileWriter.write("         </td>\r\n");
              fileWriter.write("         <td width=\"80%\">\r\n");
              fileWriter.write("            <span style=\"font-family: Verdana, sans-serif, Arial, Helvetica;color:black;font-size:12px;font-weight:bold;\">\r\n");
              // Log Message
              fileWriter.write("               " + eventLogLabel + "\r\n");
              fileWriter.write("            </span>\r\n");
              fileWriter.write("         </td>\r\n");
              fileWriter.write("      </tr>\r\n");
              // Data cells
              for (int i = 0; i < eventLog.geteventLog().size(); i++) {
                  // Each row must hold at least two entries: index 0 is the page count and index 1
                  // is the message.
                  Vector v = (Vector)eventLog.geteventLog().get(i);
                  fileWriter.write("      <tr>\r\n");
                  fileWriter.write("         <td width=\"20%\">\r\n");
                  fileWriter.write("            <span style=\"font-family: Verdana, sans-serif, Arial, Helvetica;color:black;font-size:12px;\">\r\n");
                  fileWriter.write("               " + escapeHtml(v.get(0).toString()) + "\r\n");
                  fileWriter.write("            </span>\r\n");
                  fileWriter.write("         </td>\r\n");
                  fileWriter.write("         <td width=\"80%\">\r\n");
                  fileWriter.write("            <span style=\"font-family: Verdana, sans-serif, Arial, Helvetica;color:black;font-size:12px;\">\r\n");
                  fileWriter.write("               " + escapeHtml(v.get(1).toString()) + "\r\n");
                  fileWriter.write("            </span>\r\n");
                  fileWriter.write("         </td>\r\n");
                  fileWriter.write("      </tr>\r\n");
              }
              fileWriter.write("   </table>\r\n");
          }
          fileWriter.write("</body>\r\n");
          fileWriter.write("</html>\r\n");

          fileWriter.close();
      } catch (IOException e) {
          logger.error("write event log IOException", e);
      } catch (Exception e) {
          logger.error("write event log Exception", e);
      }
  }

  /** Encodes plain text for inclusion in HTML content. */
  private static String escapeHtml(String text)
  {
    if (text == null)
    {
      return null;
    }
    StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      switch (c)
      {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /** Updates the device address value */
  private void updateAddress(PropRmiInterface propServerTmp)
  {
    logger.info("updateAddress: ..."  );
    DeviceCommValue deviceCommValue = null;

    // Fetch the deviceCommValue
    try
    {
      AdminManagerDelegate adminDelegate = DelegateManager.getAdminManagerDelegate();
      deviceCommValue =  adminDelegate.getDeviceComm();
    }
    catch (AdminDelegateException ex)
    {
      logger.error("updateAddress: AdminDelegateException: " + ex);
    }

    if (deviceCommValue == null)
    {
      logger.error("updateAddress: deviceCommValue is NULL");
    }
    else
    {
      logger.info("updateAddress: DeviceCommMode: " + deviceCommValue.getDeviceCommMode());
    }
    // exit early with the IP address if static IP addressing is used
    if (deviceCommValue != null &&
        deviceCommValue.getDeviceCommMode() == DeviceCommValue.DEVICE_COMM_STATIC_IP)
    {
      address = getIpAddress();
      logger.info("updateAddress: static IP: " + address);
      return;
    }

    // at this point another mode is used or we weren't able to load the deviceCommValue

    // bail out if the propServer is null
    if (propServerTmp == null)
    {
      logger.error("propServer is NULL");
      address = getIpAddress();
      logger.info("updateAddress: " + address);
      return;
    }

    // now attempt to get the FQN address, falling back to the IP address if it's not available
    Object fqn = null;
    try
    {
      fqn = propServerTmp.getFQN(moId);
    }
    catch (NullPointerException e)
    {
      logger.error("updateAddress: getFQN: NullPointerException", e);
    }
    catch (RemoteException e)
    {
      logger.error("updateAddress: getFQN: RemoteException", e);
    }
    catch (Exception e)
    {
      logger.error("updateAddress: getFQN: ", e);
    }
    logger.info("updateAddress: getFQN: " + fqn);

    if (fqn != null && fqn.toString().length() > 0)
    {
      address = fqn.toString();
    }
    else
    {
      address = getIpAddress();
    }

    logger.info("updateAddress: Result: " + address);
  }

  /**
   * This sets custom to "0", whereas the field starts out as "1".
   */
  public void cleanDeviceSettingsSectionFlags ()
   {
     settable = "1";
     nonsettable = "0";
     custom = "0";
     firmware = "0";
     counters = "0";
     features = "0";
   }

  //Clean ArrayList
  private void cleanCustomProps()
  {
    // Elements are cleared in place before the lists are emptied, so any other reference to the
    // same CusDeviceProp objects sees them emptied too.
    for ( int i=0; i < customProps.size(); i++)
    {
      CusDeviceProp propsElem = customProps.get(i);
      propsElem.clear();
    }

    for ( int i=0; i < customPropsOld.size(); i++)
    {
      CusDeviceProp propsElem = customPropsOld.get(i);
      propsElem.clear();
    }

    customProps.clear();
    customPropsOld.clear();
  }

  /**
   * Each value and its Old twin are reset to the same default, so the pair compares equal
   * afterwards.
   */
  private void resetCommunicationValues()
  {
    readCommunity = "";
    readCommunityOld = "";

    writeCommunity = "";
    writeCommunityOld = "";

    snmpTimeout = "";
    snmpTimeoutOld = "";

    snmpRetries = "";
    snmpRetriesOld = "";

    tcpipPort = "";
    tcpipPortOld = "";

    ssl = false;
    sslOld = false;

    commandCenterAdminLogin = "";
    commandCenterAdminLoginOld = "";

    loginUserName = "";
    loginUserNameOld = "";

    loginPassword = "";
    loginPasswordOld = "";

    authModeSwitch = 1;
    authModeSwitchOld = 1;
  }

  private void resetDeviceSettingsValues()
  {
    hostName =  "";
    domain = "";
    ipAddress = "";
    sysLocation = "";
    assetNum = "";
    description = "";
    displayName = "";
    equipmentId = "";

    hostNameOld =  "";
    domainOld = "";
    sysLocationOld = "";
    assetNumOld = "";
    descriptionOld = "";
    displayNameOld = "";
    equipmentIdOld = "";
  }

  private void resetMonitoringValues()
  {
    // Data Polling Information
    enableStatusPolling = "true";
    enableCounterPolling = "true";
    enableTonerPolling = "true";

    enableStatusPollingOld = "true";
    enableCounterPollingOld = "true";
    enableTonerPollingOld = "true";

    statusPolling = "2";
    counterPolling = "30";
    tonerPolling = "5";

    statusPollingOld = "2";
    counterPollingOld = "30";
    tonerPollingOld = "5";

    statusPollingUnit = "SECOND";
    counterPollingUnit = "MINUTE";
    tonerPollingUnit = "HOUR";

    statusPollingUnitOld = "SECOND";
    counterPollingUnitOld = "MINUTE";
    tonerPollingUnitOld = "HOUR";
  }

  /**
   * Each call forces a refresh of PID_NPDMALERTANDSTATUS before the troubleshooting list is read,
   * so this is not a cheap check.
   */
  public boolean haveError()
  {
    setNeedToCheck(false);
    refresh("PID_NPDMALERTANDSTATUS");
    getDeviceStatus();

    ArrayList alerts = getTroubleshootings();
    if(!alerts.isEmpty())
    {
      return true;
    }

    return false;
  }

  /**
   * This is a write-only property: the getter always returns "" and the setter ignores its value,
   * so any assignment triggers the clear.
   */
  public String getClearAlertSuppressingList() { return ""; }

  public void setClearAlertSuppressingList(String value)
  {
    logger.info("setClearAlertSuppressingList() :: " + moId + " :: Clear Suppressing Alert List ...");

    // Without alert configuration permission, nothing is deleted and the cleared flag stays
    // unchanged.
    if (!isAlertConfAvailable())
    {
      logger.error("There are no permission for performing this operation (Clear Alert Suppressing List)");
      return;
    }

    // ---------------------------
    // Deleting alerts.
    // ---------------------------

    // Delete all alerts related to this MO.
    int numAlerts = DelegateManager.getAlertDelegate().deleteAlertsBySourceMoId(moId);

    if(numAlerts > 0)
    {
      logger.info("setClearAlertSuppressingList() :: " + moId +
          " :: Deleted " + numAlerts + " alerts.");
    }

    // The flag is set even when no alerts were deleted.
    alertSuppressingListCleared = true;
  }

  public void setAlertSuppressingListCleared(boolean value) { alertSuppressingListCleared = value; }
  /**
   * This is a read-once flag: reading it resets it to false, so a second call returns false until
   * the list is cleared again.
   */
  public boolean isAlertSuppressingListCleared()
  {
    boolean tmp = alertSuppressingListCleared;
    alertSuppressingListCleared = false;
    return tmp;
  }

  /** Returns whether or not an element is in the array. */
  private boolean isArrayContainsString(String[] array, String value)
  {
    // Spaces are removed only from the array entries, not from value, and the match ignores case.
    // For example "Ready Toner" matches "readytoner" but not "ready toner".
    for (String arrValue : array)
    {
      //Remove possible spaces from arrValue then compare
      if (arrValue.replace(" ", "").equalsIgnoreCase(value))
        return true;
    }
    return false;
  }

  private String cacheDisplayName = "";
  private String address = "";

  private boolean alertSuppressingListCleared = false;
}
