/*
 * Drives a multi-step firmware upgrade wizard. It collects target printers and accepts a firmware
 * file from the server folder, a local upload or a URL. The remote upgrade service identifies and
 * verifies that file, and the wizard then schedules the upgrade. State is shared through fuvo,
 * deviceList and commProps, which populateDeviceList rebuilds whenever setGroupUpgrade runs.
 * setFmNameLoc starts validation, and processFirmwareResult chooses the next panel in
 * currentFrame. setAction dispatches the later steps and raises afterSetAction, which
 * setFirmwareFile polls.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.cache.DeviceManagementCache;
import com.galmerio.netadmin.device.firmwareupgrade.FirmwareUpgrade;
import com.galmerio.netadmin.device.firmwareupgrade.api.IFirmwareUpgrade;
import com.galmerio.netadmin.device.firmwareupgrade.util.FirmwareIdentifier;
import com.galmerio.netadmin.device.firmwareupgrade.vo.FirmwareUpgradeValue;
import com.galmerio.netadmin.device.firmwareupgrade.vo.GalmerioPrinterVO;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.admin.delegates.AdminDelegateException;
import com.galmerio.netadmin.framework.admin.delegates.AdminManagerDelegate;
import com.galmerio.netadmin.framework.admin.interfaces.SecuritySettingsValue;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.model.Permission;
import com.galmerio.netadmin.util.ui.local.LocalizeString;
import com.galmerio.netadmin.util.ui.tree.KTreeNodeBase;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.faces.application.Application;
import javax.faces.context.FacesContext;
import javax.faces.el.VariableResolver;
import javax.faces.model.SelectItem;
import javax.servlet.ServletContext;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.fileupload.DefaultFileItem;
import org.apache.log4j.Logger;

/**
 * Most fields pair with a getter and a setter for page binding. Many setters also start work, such
 * as rebuilding device lists, validating a file or running an upgrade, so the order in which
 * values are set decides the wizard's path.
 */
public class FuBean {
	private static final Logger LOG = Logger.getLogger(FuBean.class.getSimpleName());
	
	/**
	 * Resource bundle that supplies the semicolon-separated day, month and year lists read by
	 * populateScheduleUI.
	 */
	private static final String BUNDLE_MULTISET = "com.galmerio.netadmin.device.ui.multiset";
	/**
	 * performUpgrade compares this case-insensitively with selectSchedule. Any other value,
	 * RUN_LATER included, takes the upgrade time from wizTimeFull.
	 */
	private static final String RUN_NOW = "now";
	private static final String RUN_LATER = "later";

	private String selectSchedule = RUN_NOW;	// radio button

	/**
	 * Remote upgrade service set by getRmiService. It stays null if the lookup throws. Every call
	 * made on it in this class sits inside a try block that logs the failure.
	 */
	IFirmwareUpgrade rmiService = null;
	/**
	 * File browser taken from the session in the constructor. Its firmwarePath is the server
	 * firmware folder used for listing, containment checks and signature verification.
	 */
	FileBrowserBean fileBrowser = null;

	boolean echo = true;
	/**
	 * setAction sets this and setFirmwareFile polls it, possibly from another request thread.
	 * Marking it volatile makes the write visible to the polling loop without locking.
	 */
	volatile boolean afterSetAction = false;
	/**
	 * deviceList and commProps stay index-aligned. populateDeviceList adds exactly one
	 * CommunicationProps for each device it adds, using a default instance when the lookup fails.
	 */
	Collection deviceList = null;		// Collection of GalmerioPrinterVO
	Collection commProps = null;		// Collection of CommunicationProps

	/**
	 * Value object sent to and returned from the service. getFirmwareInfo replaces it with the
	 * service's result, and populateDeviceList, setFmNameLoc and initVOs replace it with a fresh
	 * instance.
	 */
	FirmwareUpgradeValue fuvo = null;
	
	/**
	 * groupUpgrade holds these strings, not booleans, and equals() compares them against it.
	 */
	public final static String TRUE = "true";
	public final static String FALSE = "false";
	public final static String EMPTY = "";

	/**
	 * Panel addresses stored in currentFrame. The page shows whichever one the last processing
	 * step chose.
	 */
	public final static String SELECT_FIRMWARE = "upload/fuSelectPanel.faces";
	public final static String UPLOAD_MULTIPLE_FILE = "upload/fuUploadMultFilePanel.faces";
	public final static String SITE_AUTH = "fuSiteAuth.faces";
	public final static String RETAIN_FILE = "fuRetain.faces";
	public final static String CONFIRM_SELECT = "fuSelConfirm.faces";
	public final static String VALIDATING = "fuLoading.faces";

	/**
	 * setFmNameLoc accepts a server file directly when its name contains MASTER_FILE_NAME. A name
	 * containing MASTER_FILE_NAME_WC4 is swapped for a file in the firmware folder whose name
	 * contains MASTER_FILE_NAME.
	 */
	public static String MASTER_FILE_NAME = "DL_NWDL";
	public static String MASTER_FILE_NAME_WC4 = "DL_PKG_CTRL";
	
	/**
	 * SelectItems labelled and valued "1" up to the configured maximum thread count, built by
	 * populateMaxThreadList.
	 */
	ArrayList maxThreadList;

	/**
	 * The order matters. getRmiService must run before the file browser receives the service, and
	 * initVOs must create fuvo and the device collections before any setter uses them. The two
	 * folder checks only create directories that are missing.
	 */
	public FuBean() {
		populateScheduleUI();
		getRmiService();
		initVOs();

		fileBrowser = (FileBrowserBean) FileBrowserBean.findBeanInSession("fileBrowserBean");
		fileBrowser.service = rmiService;

		populateMaxThreadList();

		checkFirmwaresFolder();
		checkTomcatTempFolder();
	}

	/**
	 * mkdir creates only the last directory level. It returns false both when the folder already
	 * exists and when creation fails, so only a fresh creation is logged.
	 */
	private void checkFirmwaresFolder(){
		// if the directory does not exist, create it
		File f = new File(FirmwareUpgrade.FIRMWAREPATH);
		boolean success = f.mkdir();
		if (success)
			LOG.info("Firmwares Directory creation OK");	
	}

	/**
	 * Builds home/tomcat/temp from the configured home value. mkdir creates no parent directories,
	 * so this succeeds only when home/tomcat already exists.
	 */
	private void checkTomcatTempFolder(){
		// if the directory does not exist, create it
		String home = NetAdmin.getString("home");
		File f = new File(home + File.separator + "tomcat" + File.separator + "temp" + File.separator);
		boolean success = f.mkdir();
		if (success)
			LOG.info("Tomcat temp Directory creation OK");	
	}

	/**
	 * Returns 10 unless the configuration file exists and parses. The count is read from the
	 * handler only after parse returns, so a parse exception leaves the default in place.
	 */
	public int getMaxNumberOfThreadFromXML() 
	{
		File cf = new File(FirmwareUpgrade.CONF_DIR + "FirmwareUpgradeThreadNumber.xml");
		int threadNumber = 10;	// default

		if (cf.exists())
		{
			try
			{
				SAXParserFactory factory = SAXParserFactory.newInstance();
				// do not resolve external entities
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				SAXParser        saxParser = factory.newSAXParser();
				DefaultHandlerImpl  handler   = new DefaultHandlerImpl();
				saxParser.parse(cf, handler);
				threadNumber = handler.getThreadCount();
			}
			catch (Exception ex)
			{
				LOG.error("getMaxNumberOfThreadFromXML: " + ex.getMessage(), ex);
			}
		}
		else
		{
			LOG.error("getMaxNumberOfThreadFromXML: Firmware upgrade configuration file does not exist: " + cf.getPath());
		}

		LOG.info("getMaxNumberOfThreadFromXML: " + threadNumber);

		return threadNumber;
	}

	/**
	 * Example: a configured maximum of 3 yields items "1", "2" and "3". A maximum of zero or less
	 * yields an empty list.
	 */
	public void populateMaxThreadList()
	{
		maxThreadList = new ArrayList();

		int maxThread = getMaxNumberOfThreadFromXML();

		for (int i = 1; i <= maxThread; i++) {
			SelectItem item = new SelectItem();	 
			item.setLabel("" + i);
			item.setValue("" + i);

			maxThreadList.add(item);
		}
	}

	public ArrayList getMaxThreadList() {
		return maxThreadList;
	}

	public void setMaxThreadList(ArrayList maxThreadList) {
		this.maxThreadList = maxThreadList;
	}

	public FirmwareUpgradeValue getFuvo() {
		return fuvo;
	}

	public void setFuvo(FirmwareUpgradeValue fuvo) {
		this.fuvo = fuvo;
	}

	/**
	 * Despite its name, this returns nothing. It only stores the looked-up service in rmiService
	 * and logs a lookup failure.
	 */
	public void getRmiService() {
		try {
			rmiService = DelegateManager.getFirmwareUpgradeService();
		}
		catch (Exception ex) {
			LOG.error("getRmiService: " + ex.getMessage());
		}
	}

	/**
	 * Create fresh device lists and value object
	 */
	private void initVOs() {
		// Collections are recreated rather than cleared here, so a fuvo built earlier keeps the
		// old ones.
		deviceList = new Vector();
		commProps = new Vector();

		fuvo = new FirmwareUpgradeValue();
	}

	/**
	 * groupUpgrade can change inside populateDeviceList when several devices are selected.
	 * groupSelected keeps the value exactly as the page last set it.
	 */
	public String groupUpgrade = EMPTY;
	private String groupSelected = EMPTY;
	public String getGroupUpgrade() {
		return groupUpgrade;
	}
	/**
	 * Changing the upgrade mode discards any chosen file and rebuilds the target devices and fuvo.
	 * Any firmware info from an earlier selection is lost.
	 */
	public void setGroupUpgrade(String groupUpgrade) {
		this.groupUpgrade = groupUpgrade;
		this.groupSelected = groupUpgrade;
		clearFirmwareFileNames();
		populateDeviceList();
	}

	public String getGroupSelected() {
		return groupSelected;
	}

	public void setGroupSelected(String selected) {
	}

	/**
	 * A single space is the empty marker for the file-name fields. Only dfi is cleared;
	 * firmwareFile keeps its value.
	 */
	private void clearFirmwareFileNames(){
		firmwareFileServer = " ";
		firmwareFileURL = " ";
		firmwareFileLocal = " ";
		dfi = null;
	}

	public String groupId = "";
	public String getGroupId() {
		return groupId;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	/**
	 * groupId is the tree's current node only in group mode. Otherwise it is EMPTY, and getGroup
	 * then returns "".
	 */
	public void populateGroupId() {
		groupId = groupUpgrade.equals(TRUE)?TreeBackingBean.getInstance().getCurNodeId():EMPTY;
	}

	/**
	 * Rebuilds the target list. In group mode, devices come from the cache for groupId, and
	 * unmanaged ones are skipped. In single mode, the devices selected in the device manager are
	 * used without a managed check. Each device gets communication properties from the property
	 * service. Any exception stops the loop and is logged, and fuvo still receives whatever was
	 * collected.
	 */
	public void populateDeviceList() {
		Printer dmData = null;

		//get groupId
		populateGroupId();

		//clear previous deviceList
		deviceList.clear();	
		commProps.clear();

		// A new value object drops the file, result and version data of any earlier run before the
		// devices are attached again.
		if(fuvo != null) {
			fuvo = null;
			fuvo = new FirmwareUpgradeValue();
		}

		try {
			// Get DeviceMgnBean from session
			DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
			// The two mode checks are independent. A groupUpgrade value that is neither TRUE nor
			// FALSE adds no devices.
			if(groupUpgrade.equals(TRUE)) {	// group upgrade ; list of devices from device list.
				DeviceManagementCache dmCache = devMgn.getDmCache();

				Collection objects = dmCache.getObjects(groupId);

				Iterator it = objects.iterator();

				while(it.hasNext()) {
					dmData = (Printer) it.next();
					// Devices whose managed flag is not true go into neither collection, so the
					// two stay aligned.
					if (!Boolean.valueOf(dmData.getManaged()).booleanValue())
					{
						LOG.info("populateDeviceList: Skip unmamaged: " + dmData.getMoId() + "|" + dmData.getModelName() + "|" + dmData.getIpAddress());
					continue;
					}
					deviceList.add(populateKPVO(dmData));
					CommunicationProps props = null;
					try
					{
						props = DelegateManager.getPropRmiServer().getCommunicationProps(dmData.getMoId());
					}
					catch (Exception e)
					{
						LOG.error("Cannot get communication props from device: " + dmData.getMoId(), e);
					}
					// A default entry keeps commProps the same length as deviceList when the
					// property service fails or returns null.
					if (props == null)
					{
						// On error, set default value
						props = new CommunicationProps();
					}
					commProps.add(props);
				}
			}
			if(groupUpgrade.equals(FALSE)) { // single upgrade ; use selected device.
				Collection selectDeviceList = devMgn.getSelectDeviceDmDataList();
				// This flip happens after the group branch was already skipped, so this run still
				// uses the selected devices. Later checks, such as the single-device connection
				// test in doGetFirmwareInfo, then treat the run as a group upgrade.
				if (selectDeviceList.size() > 1) {
					groupUpgrade = TRUE;
				}

				Iterator it = selectDeviceList.iterator();

				while(it.hasNext()) {
					dmData = (Printer) it.next();
					deviceList.add(populateKPVO(dmData));
					CommunicationProps props = null;
					try
					{
						props = DelegateManager.getPropRmiServer().getCommunicationProps(dmData.getMoId());
					}
					catch (Exception e)
					{
						LOG.error("Cannot get communication props from device: " + dmData.getMoId(), e);
					}
					if (props == null)
					{
						// On error, set default value
						props = new CommunicationProps();
					}
					commProps.add(props);
				}
			}
		}
		catch(Exception e) {
			LOG.error("populateDeviceList: " + e.getMessage(), e);
		}

		// These run even after an exception, so fuvo always gets the current collections, which
		// may be partly filled.
		fuvo.setDeviceList(deviceList);
		fuvo.setCommProps(commProps);
	}

	/**
	 * The setter never assigns this field, so the getter keeps returning false. Setting true on it
	 * only triggers doValidateSignedFirmware.
	 */
	boolean fmValidate = false;
	String fmNameLoc;
	public String currentFrame;
	/**
	 * After setfmFileLocType receives 1, 2 or 3, exactly one of these three flags is true. Until
	 * then all three are false.
	 */
	private boolean fmFileIsLocal;
	private boolean fmFileIsServer;
	private boolean fmFileIsUrl;

	public boolean getFmValidate(){
		return fmValidate;
	}

	public void setFmValidate(boolean fmValidate){
		LOG.info("setFmValidate: " + fmValidate);
		if(fmValidate)
			doValidateSignedFirmware();
	}

	public String getFmNameLoc(){
		return fmNameLoc;
	}

	/**
	 * Expects "fileName,fileType" with type 1 for server, 2 for local or 3 for URL. Example:
	 * "x/DL_PKG_CTRL.xml,1" selects a server file. If the firmware folder holds "DL_NWDL_a.bin",
	 * the name becomes firmwarePath plus that file, and the file is then checked against the
	 * folder and validated.
	 */
	public void setFmNameLoc(String fmNameLoc){
		// A value with more or fewer than one comma splits into other than two parts, so nothing
		// happens at all, not even the browser reset.
		String[] arr = fmNameLoc.split(",");
		String fileType = null;
		String fileName = null;
		if(arr.length == 2){ //make sure the right amount of args [fileName,fileType]
			fileName = arr[0].toString();
			fileType = arr[1].toString();
			if(checkForNullAndEmpty(fileType) && checkForNullAndEmpty(fileName)){
				boolean proceedToValidate = false;				
				if(fileName.contains(MASTER_FILE_NAME)){
					proceedToValidate = true;
				}else{
						String nwdlFile = "";
						// Lists the firmware folder. When several files contain MASTER_FILE_NAME,
						// the last one in listing order wins.
						fileBrowser.pathName = fileBrowser.firmwarePath;
						fileBrowser.getFileListFromServer();
						ArrayList<String> filesFromDirectory = fileBrowser.getFileList();
						for(String file : filesFromDirectory){
							if(file.contains(MASTER_FILE_NAME)){
								nwdlFile = file.toString();
							}
						}
						
						if(fileName.contains(MASTER_FILE_NAME_WC4) && nwdlFile != null && !nwdlFile.isEmpty()){
							fileName = fileBrowser.firmwarePath + nwdlFile;
							// Rewrites forward slashes to the platform separator, so on Windows
							// "fw/DL_NWDL_a.bin" becomes "fw\DL_NWDL_a.bin".
							fileName = fileName.replace("/", File.separator);					
							proceedToValidate = true;
						}else{
							// Also reached for any name matching neither master pattern.
							// proceedToValidate only blocks the server branch; local and URL
							// selections ignore it.
							LOG.error("FuBean -> doValidateSignedFirmware -> DL_NWDL File not found. fileName: " + fileName);
							proceedToValidate = false;
						}
				}				
				
				// Starts a fresh value object for the new file and keeps the same device
				// collections.
				if(fuvo != null) {
					fuvo = null;
					fuvo = new FirmwareUpgradeValue();
					fuvo.setDeviceList(deviceList);
					fuvo.setCommProps(commProps);
				}
				fuvo.setFileLocationType(fileType);
				// The type is parsed with Integer.parseInt, so a non-numeric type throws
				// NumberFormatException out of this setter.
				setfmFileLocType(fileType);
				if(fmFileIsUrl){
					LOG.info("url = "+fileName);
					fuvo.setUrl(fileName);
					fuvo.setFilename(null);
					firmwareFileURL = fileName;
					firmwareFileServer = " ";
					firmwareFile = null;
				}else if(fmFileIsLocal){
					LOG.info("urliflied = "+fileName);
					localFileName = fileName;
					fuvo.setUrl(urlify(fileName));
					fuvo.setFilename(null);
					firmwareFileURL = " ";
					firmwareFileServer = " ";
					firmwareFile = null;
				}else{
					LOG.info("fileName = "+fileName);
					// A server file is rejected unless a master file was found and the path
					// resolves inside the firmware folder. The rejection sets E_FILENOTFOUND and
					// returns to selection without calling validateFirmwareInfo.
					if(!proceedToValidate || !isInFirmwareFolder(fileName)){
						fileBrowser.initFB();
						fuvo.setResult(FirmwareIdentifier.E_FILENOTFOUND );
						setCurrentFrame(SELECT_FIRMWARE);
						return;
					}else{
						fuvo.setFilename(fileName);
						fuvo.setUrl(null);
						firmwareFileURL = " ";
						firmwareFileServer = fileName;
						firmwareFile = null;
					}
				}
				validateFirmwareInfo();
			}
			fileBrowser.initFB();
		}
	}

	/**
	 * Canonicalises both paths, which resolves ".." and links, and resolves relative names against
	 * the firmware folder. The separator-terminated prefix stops a sibling folder with a longer
	 * name from matching. Example: with base /opt/fw, "a/b.bin" gives /opt/fw/a/b.bin, which is
	 * true, while "../x.bin" gives /opt/x.bin, which is false. An IOException yields false.
	 */
	private boolean isInFirmwareFolder(String fileName){
		try {
			File base = new File(fileBrowser.firmwarePath).getCanonicalFile();
			File target = new File(fileName);
			if(!target.isAbsolute())
				target = new File(base, fileName);
			String basePath = base.getPath();
			String targetPath = target.getCanonicalPath();
			String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
			return targetPath.equals(basePath) || targetPath.startsWith(prefix);
		} catch (IOException ex) {
			LOG.error("isInFirmwareFolder: " + ex.getMessage(), ex);
			return false;
		}
	}

	/**
	 * True only for a non-null value with at least one non-whitespace character.
	 */
	private boolean checkForNullAndEmpty(String value){		
		if((value != null) && value.trim().length() != 0){
			return true;
		}else{
			return false;
		}
	}

	public String getCurrentFrame(){
		return currentFrame;
	}

	public void setCurrentFrame(String currentFrame){
		LOG.info("setCurrentFrame: " + currentFrame);
		this.currentFrame = currentFrame;
	}

	public boolean ok2setFrameLoc(){
		if((currentFrame == SELECT_FIRMWARE) || (currentFrame == CONFIRM_SELECT) ||
				(currentFrame == RETAIN_FILE) || (currentFrame == SITE_AUTH) ||
				(currentFrame == UPLOAD_MULTIPLE_FILE) || (currentFrame == VALIDATING))
			return true;
		else
			return false;
	}

	/**
	 * 1 marks a server file, 2 a local upload and 3 a URL. Any other number leaves the three flags
	 * as they were.
	 */
	private void setfmFileLocType(String locType){
		LOG.info("locType = "+locType);
		int type = Integer.parseInt(locType);
		switch(type){
			case 1: //server side
				fmFileIsServer = true;
				fmFileIsLocal = false;
				fmFileIsUrl = false;				
				break;
			case 2: //local
				fmFileIsLocal = true;
				fmFileIsServer = false;
				fmFileIsUrl = false;	
				break;
			case 3: //url
				fmFileIsUrl = true;
				fmFileIsLocal = false;
				fmFileIsServer = false;	
				break;
		}
		LOG.info("fmFileIsUrl = "+(fmFileIsUrl?"true":"false"));
		LOG.info("fmFileIsServer = "+(fmFileIsServer?"true":"false"));
		LOG.info("fmFileIsLocal = "+(fmFileIsLocal?"true":"false"));
	}

	/**
	 * Reads the admin security settings. A delegate failure is logged and treated as plain HTTP.
	 */
	private boolean isHTTPS()
	{
		try
		{
			AdminManagerDelegate adminDelegate = DelegateManager.getAdminManagerDelegate();
			SecuritySettingsValue securityValue = adminDelegate.getSecuritySettings();
			if (securityValue.getProtocol() != SecuritySettingsValue.PROTOCOL_HTTPS) {
				return false;
			}

			return true;
		}
		catch (AdminDelegateException ex)
		{
			LOG.error("isHTTPS: ", ex);
		}
		return false;
	}

	/**
	 * Returns the HTTPS or HTTP port so it matches getProtocol. Each call performs its own
	 * settings lookup.
	 */
	private String getPort()
	{
		if (isHTTPS())
		{
			return String.valueOf(NetAdmin.getPortHTTPS());
		}
		else
		{
			return String.valueOf(NetAdmin.getPortHTTP());
		}
	}

	private String getProtocol()
	{
		return (isHTTPS() ? "https" : "http");
	}
	
	/**
	 * Keeps only the last path segment after backslashes become slashes. Example: "C:\dl\pkg.bin"
	 * gives "<protocol>://<local IP>:<port>/npdm-web/firmware/pkg.bin". If the local host cannot
	 * be resolved, file is still null and null is returned.
	 */
	private String urlify(String fileName){
		String ip,file = null;
		try {
			ip = InetAddress.getLocalHost().getHostAddress();

			// keep only the file name and build the download URL on this server
			file = fileName.replaceAll("\\\\", "/"); 

			if(file.lastIndexOf("/") >=0) 
				file = file.substring(file.lastIndexOf("/")+1);
			file = getProtocol() + "://" + ip + ":" + getPort() + "/npdm-web/firmware/" + file;
		} catch (UnknownHostException ex) {
			LOG.error("urlify: UnknownHostException: " + fileName);		
		} 
			
		return file;
	}

	/**
	 * firmwareFile and dfi are set together by setFirmwareFile but cleared separately.
	 * clearFirmwareFileNames nulls only dfi, and setFmNameLoc nulls only firmwareFile.
	 */
	DefaultFileItem firmwareFile = null;
	String firmwareFileServer = " ";
	String firmwareFileURL = " ";
	String firmwareFileLocal =" ";


	public String getFirmwareFileLocal() {
		return firmwareFileLocal;
	}


	public void setFirmwareFileLocal(String firmwareFileLocal) {
		this.firmwareFileLocal = firmwareFileLocal;
	}


	public String getFirmwareFileServer() {
		return firmwareFileServer;
	}


	public void setFirmwareFileServer(String firmwareFileServer) {
		this.firmwareFileServer = firmwareFileServer;
	}


	public String getFirmwareFileURL() {
		return firmwareFileURL;
	}


	public void setFirmwareFileURL(String firmwareFileURL) {
		this.firmwareFileURL = firmwareFileURL;
	}


	/**
	 * Returns dfi, not firmwareFile, so a file cleared by clearFirmwareFileNames reads as null
	 * here.
	 */
	public DefaultFileItem getFirmwareFile() {
		LOG.info("dfi = "+dfi);
		return dfi;
	}

	private DefaultFileItem dfi = null;

	/**
	 * Resets afterSetAction first so that a flag left over from an earlier setAction cannot end
	 * the wait. It then polls the flag once a second, up to 7 times. The call returns once
	 * setAction runs, or after about seven seconds. Interruptions are swallowed.
	 */
	public void setFirmwareFile(DefaultFileItem firmwareFile) {
		this.afterSetAction = false;

		this.firmwareFile = firmwareFile;
		LOG.info("firmwareFile = "+firmwareFile.toString());
		dfi = firmwareFile;
		int retries = 7;
		// wait until setAction has been processed
		for(int i = 0; i < retries; i++)
		{
			if(this.afterSetAction)
			{
				break;
			}
			try
			{
				Thread.sleep(1000);
			}
			catch(Exception e){}
		}
	}

	// Multiple File Upload
	ArrayList fmFileNames = new ArrayList();

	/**
	 * Joins the required upload names with ", ". Example: ["a.bin", "b.bin"] gives "a.bin, b.bin",
	 * and an empty list gives "".
	 */
	public String getFmFileNames() {
		String files = "";

		for(int i = 0; i < fmFileNames.size(); i++) {
			files += ((files.length() > 0 ? ", " : "") + fmFileNames.get(i));
		}

		return files;
	}

	public void setFmFileNames(ArrayList fmFileNames) {
		this.fmFileNames = fmFileNames;
	}

	/**
	 * Five upload slots for the extra files listed in fmFileNames. They are stored as given, and
	 * nothing in this class reads them.
	 */
	public DefaultFileItem firmwareFile1;
	public DefaultFileItem firmwareFile2;
	public DefaultFileItem firmwareFile3;
	public DefaultFileItem firmwareFile4;
	public DefaultFileItem firmwareFile5;

	public DefaultFileItem getFirmwareFile1() {
		return firmwareFile1;
	}


	public DefaultFileItem getFirmwareFile2() {
		return firmwareFile2;
	}


	public DefaultFileItem getFirmwareFile3() {
		return firmwareFile3;
	}


	public DefaultFileItem getFirmwareFile4() {
		return firmwareFile4;
	}


	public DefaultFileItem getFirmwareFile5() {
		return firmwareFile5;
	}


	public void setFirmwareFile1(DefaultFileItem firmwareFile1) {
		this.firmwareFile1 = firmwareFile1;
	}


	public void setFirmwareFile2(DefaultFileItem firmwareFile2) {
		this.firmwareFile2 = firmwareFile2;
	}


	public void setFirmwareFile3(DefaultFileItem firmwareFile3) {
		this.firmwareFile3 = firmwareFile3;
	}


	public void setFirmwareFile4(DefaultFileItem firmwareFile4) {
		this.firmwareFile4 = firmwareFile4;
	}


	public void setFirmwareFile5(DefaultFileItem firmwareFile5) {
		this.firmwareFile5 = firmwareFile5;
	}

	/**
	 * Maps the name after its last "/" to /firmware/<name> under the web application's real path.
	 * File.length returns 0 both for a missing file and for an empty one, so both count as not
	 * uploaded.
	 */
	public boolean checkFileUpload(String fileName) {
		boolean result = false;

		String upFile = fileName;
		if(upFile.lastIndexOf("/") >=0) 
			upFile = upFile.substring(upFile.lastIndexOf("/")+1);

		FacesContext context = FacesContext.getCurrentInstance();
		ServletContext servletcontext = (ServletContext)context.getExternalContext().getContext();
		String filePath = "/firmware/"+upFile;
		filePath = servletcontext.getRealPath(filePath);
		File f = new File(filePath);

		if(f.length() != 0)
		{
			result = true;
		}

		return result;
	}

	String localFileName = null;

	/**
	 * A null name fails. So does a name containing any of * ? < > | or a double quote. Example:
	 * "C:\fw\a?.bin" fails, while "C:\fw\a.bin" passes.
	 */
	public boolean validateLocalFileName() {
		boolean result = true;

		if(localFileName != null)
		{
			if(localFileName.indexOf("*") != -1 || localFileName.indexOf("?") != -1 ||
					localFileName.indexOf("<") != -1 || localFileName.indexOf(">") != -1 ||
					localFileName.indexOf("|") != -1 || localFileName.indexOf("\"") != -1)
			{
				result = false;
			}
		}
		else
		{
			result = false;
		}

		return result;
	}

	public boolean checkForInvalidChars(String fn) {
		return true;
	}

	/**
	 * In single-device mode, the first device must be connected before the service is asked.
	 * Otherwise the result is E_NOT_CONNECTED. In group mode the service is always asked. On
	 * success, fuvo becomes the object the service returns.
	 */
	public void doGetFirmwareInfo() {
		LOG.info("doGetFirmwareInfo: ...");

		if(fuvo.getFilename() !=null && fuvo.getFilename().length() > 0){
			// Keeps the part after the last backslash. A name without one is used whole, because
			// lastIndexOf returns -1.
			String fn = fuvo.getFilename().substring(fuvo.getFilename().lastIndexOf("\\")+1);
			if(!checkForInvalidChars(fn)){
				fuvo.setResult(FirmwareIdentifier.E_INVALIDCHAR);
				return;
			}
		}

		try {
			if(!groupUpgrade.equals(TRUE)) {
				// An empty device list makes get(0) throw. The catch below logs it, and fuvo keeps
				// its previous result.
				String moid = (String)getMoidsFromDeviceList(fuvo).get(0);
				if (!rmiService.isDeviceConnected(moid))
				{
					fuvo.setResult(FirmwareIdentifier.E_NOT_CONNECTED);	// device not connected
				}
				else	{
					fuvo = rmiService.getFirmwareInfo(fuvo);
				}
			}
			else{
				fuvo = rmiService.getFirmwareInfo(fuvo);
			}
		}
		catch(Exception ex) {
			LOG.error("doGetFirmwareInfo: "+ex.getMessage(), ex);
		}
	}

	// Checks whether the firmware signature can be trusted
	public void doValidateSignedFirmware() {
		// isVerified is set true before the service call, and getVerification may clear it later.
		// Only the first device's moid is sent, together with the file name and the firmware
		// folder. S_OK leads to the confirm panel; any other code is stored and returns to
		// selection. Any exception is recorded as E_CERTIFICATE_INVALID. validating is cleared
		// only when the call returns normally.
		LOG.info("doValidateSignedFirmware: ...");

		try {
			// Only the first device is used
			String moid = (String)getMoidsFromDeviceList(fuvo).get(0);
			String filename = fuvo.getFilename();

			setIsVerified(true);

			LOG.info("doValidateSignedFirmware() firmwarePath: " + fileBrowser.firmwarePath);
			int result = 0;
			
			result = rmiService.verifyFuSignature(moid, filename, fuvo, fileBrowser.firmwarePath);
			setValidating(false);
			if (result == FirmwareIdentifier.S_OK){	// Good
				setCurrentFrame(CONFIRM_SELECT);
			}
			else{
				fuvo.setResult(result); // Error								
				setCurrentFrame(SELECT_FIRMWARE);
			}		

		}catch(NullPointerException e){
			LOG.error("doValidateSignedFirmware NullPointerException: " + e.getMessage(), e);
			fuvo.setResult(FirmwareIdentifier.E_CERTIFICATE_INVALID); // Verification Failed
			setCurrentFrame(SELECT_FIRMWARE);
		}catch(Exception ex) {
			LOG.error("doValidateSignedFirmware Exception: " + ex.getMessage(), ex);
			fuvo.setResult(FirmwareIdentifier.E_CERTIFICATE_INVALID); // Verification Failed
			setCurrentFrame(SELECT_FIRMWARE);		
		}
	}	
	
	/**
	 * Casts every device entry to the printer value type and collects their moids in list order. A
	 * null value object yields an empty list.
	 */
	private ArrayList getMoidsFromDeviceList(FirmwareUpgradeValue fuv) {
		ArrayList moids = new ArrayList();
		Collection devList = null;
		if(fuv != null) {
			devList = fuv.getDeviceList();
			GalmerioPrinterVO p = null;
			for(Object o : devList) {
				p = (GalmerioPrinterVO)o;
				moids.add(p.getMoId());
			}
		}
		return moids;
	}

	/**
	 * A local file is first checked for a usable name and given its server-side upload path before
	 * the service is asked. Both paths end in processFirmwareResult, except when the local name is
	 * rejected.
	 */
	public void validateFirmwareInfo() {
		LOG.info("validateFirmwareInfo: ...");
		if(fmFileIsLocal) {
			if(!validateLocalFileName()){
				fuvo.setResult(FirmwareIdentifier.E_FILENOTFOUND);
				setCurrentFrame(FuBean.SELECT_FIRMWARE);
				localFileName = "";
				return;
			}

			setUploadFileName();

			doGetFirmwareInfo();
		}
		else{
			doGetFirmwareInfo();
		}
		processFirmwareResult();
	}

	/**
	 * Relies on urlify having put the upload URL in fuvo. It stores the real server path of
	 * /firmware/<last URL segment> together with the user's original local name.
	 */
	private void setUploadFileName(){
		String upFile = fuvo.getUrl();
		if(upFile.lastIndexOf("/") >=0)
			upFile = upFile.substring(upFile.lastIndexOf("/")+1);

		FacesContext context = FacesContext.getCurrentInstance();
		ServletContext servletcontext = (ServletContext)context.getExternalContext().getContext();
		String filePath = "/firmware/"+upFile;
		filePath = servletcontext.getRealPath(filePath);	

		fuvo.uploadedFileName = filePath;
		fuvo.localFileName = localFileName;
	}

	/**
	 * The model string is comma-separated. Validation is needed when any certificate value's text
	 * contains any trimmed model. Example: model "A1, B2" and a certificate value "series B2" give
	 * true. Without certificates it is always false.
	 */
	private boolean isValidationNeeded()
	{
		if(fuvo.getCertificate() != null)
		{
			String str = fuvo.getModel();
			String[] strArr = str.split(",");
			for (Object val : fuvo.getCertificate().values())
			{
				for (String str1 : strArr)
				{
					if (val.toString().contains(str1.trim()))
					{
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Server files and local/URL files are handled in separate sections. For server files, S_OK
	 * with an upgradable device leads either to VALIDATING, when a certificate covers the model,
	 * or to CONFIRM_SELECT. Each listed error returns to selection, and a result not listed leaves
	 * currentFrame unchanged.
	 */
	public void processFirmwareResult(){
		LOG.info("processFirmwareResult: ...");

		if(this.fmFileIsServer){
			LOG.info("processFirmwareResult: Result: " + fuvo.getResult());

			if(fuvo.getResult()==FirmwareIdentifier.S_OK){ // No Error
				if(fuvo.getUpgradableDevicePresent()){
					// Verify the selected firmware certificate, if we have
					if (isValidationNeeded())
					{
						setValidating(true);
						setCurrentFrame(FuBean.VALIDATING);
					}
					else
					{
						setCurrentFrame(FuBean.CONFIRM_SELECT);
					}
				}
				else{
					setCurrentFrame(FuBean.SELECT_FIRMWARE);
				}
			}
			else if(fuvo.getResult() == FirmwareIdentifier.E_FILENOTFOUND){
				setCurrentFrame(FuBean.SELECT_FIRMWARE);			
			}
			else if(fuvo.getResult() == FirmwareIdentifier.E_INVALIDCHAR || fuvo.getResult() == FirmwareIdentifier.E_INVALIDPATH){
				setCurrentFrame(FuBean.SELECT_FIRMWARE);
			}
			else if(fuvo.getResult() == FirmwareIdentifier.E_INVALIDFILE){
				setCurrentFrame(FuBean.SELECT_FIRMWARE);
			}
			else if(fuvo.getResult() == FirmwareIdentifier.E_NO_FAX){
				setCurrentFrame(FuBean.SELECT_FIRMWARE);
			}
			else if(fuvo.getResult() == FirmwareIdentifier.E_NO_OPTIONAL){
				setCurrentFrame(FuBean.SELECT_FIRMWARE);
			}
			else if(fuvo.getResult() == FirmwareIdentifier.E_MODELNOTFOUND){
				setCurrentFrame(FuBean.SELECT_FIRMWARE);
			}
			else if(fuvo.getResult() == FirmwareIdentifier.E_NOT_CONNECTED){	// device not connected
				setCurrentFrame(FuBean.SELECT_FIRMWARE);
			}
		}

		// The single | evaluates both flags; for booleans it gives the same result as ||.
		if(fmFileIsLocal | fmFileIsUrl){
			// A local Wisecore2 file is refused with E_NOTSUPPORTED before its result is examined.
			if(fmFileIsLocal && isWisecore2Firmware())	// if WISECORE 2 firmware, just error
			{
				fuvo.setResult(FirmwareIdentifier.E_NOTSUPPORTED);
				setCurrentFrame(FuBean.SELECT_FIRMWARE);

				return;
			}
			if(fuvo.getResult()==FirmwareIdentifier.S_OK){ // No Error
				if(fuvo.getUpgradableDevicePresent()){
					if(fmFileIsLocal){
						try{								
							// If this call fails, the names are cleared and the wizard returns
							// to file selection.
							fmFileNames = rmiService.getRequiredFileNames(fuvo);
						}catch(Exception ex){
							LOG.error("processFirmwareResult: getRequiredFileNames error: " + ex.getMessage());
							fmFileNames = new ArrayList();
							setCurrentFrame(FuBean.SELECT_FIRMWARE);
							return;
						}
						
						// When no extra files are required, the wizard skips the multi-file upload
						// panel.
						if(fmFileNames.size() == 0)
							setCurrentFrame(FuBean.RETAIN_FILE);
						else
							setCurrentFrame(FuBean.UPLOAD_MULTIPLE_FILE);
					}
					else{
						// URL firmware needs no extra uploads and goes straight to RETAIN_FILE.
						setCurrentFrame(FuBean.RETAIN_FILE);
					}
				}
				else{
					setCurrentFrame(FuBean.SELECT_FIRMWARE);
				}
			}
			else if(fuvo.getResult() == FirmwareIdentifier.E_IOEXCEPTION){
				setCurrentFrame(FuBean.SELECT_FIRMWARE);
			}
			else if(fuvo.getResult() == FirmwareIdentifier.E_AUTHFAILED){	//Check ID/PW.
				// Authentication failure sends the user to the site authentication panel to enter
				// credentials.
				setCurrentFrame(FuBean.SITE_AUTH);
			}
			else{
				// Every other local or URL error code also returns to file selection.
				if(fuvo.getResult() == FirmwareIdentifier.E_MODELNOTFOUND){
					setCurrentFrame(FuBean.SELECT_FIRMWARE);
				}
				else if(fuvo.getResult() == FirmwareIdentifier.E_INVALIDFILE){
					setCurrentFrame(FuBean.SELECT_FIRMWARE);
				}
				else{
					setCurrentFrame(FuBean.SELECT_FIRMWARE);
				}
			}
		}
	}

	/**
	 * Message id that the site-authentication panel displays. It holds a single space until
	 * processSiteAuth sets one.
	 */
	String siteAuthMsgId = " ";

	public String getSiteAuthMsgId() {
		return siteAuthMsgId;
	}

	public void setSiteAuthMsgId(String siteAuthMsgId) {
		this.siteAuthMsgId = siteAuthMsgId;
	}

	/**
	 * Re-attaches the current device collections, because fuvo may be an object the service
	 * returned, and asks the service again. If that call throws, the result already in fuvo
	 * decides the outcome. Success with an upgradable device moves to RETAIN_FILE and prepares the
	 * confirm messages. Every failure stays on SITE_AUTH with a message id.
	 */
	private void processSiteAuth(){
		LOG.info("processSiteAuth: ...");
		try{
			fuvo.setDeviceList(deviceList);
			fuvo.setCommProps(commProps);
			fuvo = rmiService.getFirmwareInfo(fuvo);	//verifying site authentication

		}catch(Exception ex){
			LOG.error("processSiteAuth: getFirmwareInfo: " + ex.getMessage(), ex);
		}

		if(fuvo.getResult()==FirmwareIdentifier.S_OK){
			if(fuvo.getUpgradableDevicePresent()){ 
				setCurrentFrame(FuBean.RETAIN_FILE);
				prepareMessages4Confirm();
				prepareAllowDowngrade();
			} else {
				setCurrentFrame(FuBean.SITE_AUTH);
				setSiteAuthMsgId("FUNoDevToUpgrd");
			}
		}
		else if(fuvo.getResult() == FirmwareIdentifier.E_IOEXCEPTION){ // Stay in the Site Authentication Frame to receive error message
			setCurrentFrame(FuBean.SITE_AUTH);
			setSiteAuthMsgId("FUUrlErr1");
		}
		else if(fuvo.getResult() == FirmwareIdentifier.E_AUTHFAILED){
			setSiteAuthMsgId("FUUrlErr2");
			setCurrentFrame(FuBean.SITE_AUTH);
		}
		else if(fuvo.getResult() == FirmwareIdentifier.E_MODELNOTFOUND){
			setCurrentFrame(FuBean.SITE_AUTH);
			if(groupUpgrade.equals(TRUE))
				setSiteAuthMsgId("FUNoDevToUpgrd");
			else
				setSiteAuthMsgId("FUInvalidFirmware");
		}
		else{
			setSiteAuthMsgId("UnknownError");
			setCurrentFrame(FuBean.SITE_AUTH);
		}
	}

	/**
	 * In local mode every non-empty required name must exist as a non-empty uploaded file. The
	 * first missing one keeps the upload panel with E_FILENOTFOUND. Otherwise the result is forced
	 * to S_OK.
	 */
	private void processUploadMultFile(){
		if(fmFileIsLocal) {
			//check if everything has been loaded
			String upFile = "";
			for(int i = 0; i < fmFileNames.size(); i++){
				upFile = (String)fmFileNames.get(i);
				if(upFile!=null && upFile.length() !=0){
					if(!checkFileUpload(upFile)){ //check if file exists
						//fail upload
						setCurrentFrame(FuBean.UPLOAD_MULTIPLE_FILE);
						fuvo.setResult(FirmwareIdentifier.E_FILENOTFOUND);
						return;
					}
				}
			}
		}

		//successfully loaded after this point
		fuvo.setResult(FirmwareIdentifier.S_OK);
		setCurrentFrame(FuBean.RETAIN_FILE);
	}

	/**
	 * Flags read by the confirm page. showMsg* select which message is shown; ib2x and
	 * allowDowngrade drive the downgrade option.
	 */
	boolean isVerified;
	boolean validating = false;
	boolean ib2x;
	boolean showMsg1_1;
	boolean showMsg1_2;
	boolean showMsg2;
	boolean showMsg3;
	boolean allowDowngrade;

	/**
	 * Clears all four flags, then sets at most one. If lower versions are present, 1_1 is set for
	 * IB2X firmware and 1_2 otherwise. If only higher versions are present, 3 is set only when no
	 * device is upgradable. In every other case 2 is set.
	 */
	private void prepareMessages4Confirm()
	{
		// Hide all first
		setShowMsg1_1(false);
		setShowMsg1_2(false);
		setShowMsg2(false);
		setShowMsg3(false);

		boolean ib2xPresent = fuvo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_IB2X);

		if(fuvo.getLowerPresent())
		{
			if(ib2xPresent){ // Message 1_1
				setShowMsg1_1(true);
				LOG.info("prepareMessages4Confirm: ib2x lowerPresent = true");
			} else {
				// Message 1_2
				LOG.info("prepareMessages4Confirm: non ib2x lowerPresent = true");
				setShowMsg1_2(true);
			}
		} 
		else if(fuvo.getHigherPresent()) // Message 3
		{
			LOG.info("prepareMessages4Confirm: higher is presented");
			// No upgradable devices
			if(!fuvo.getUpgradableDevicePresent()){
				setShowMsg3(true);
			}
		} 
		else	// Message 2
		{
			LOG.info("prepareMessages4Confirm: both lower and higher");
			setShowMsg2(true);
		}
	}

	/**
	 * Only ib2x is derived here. allowDowngrade changes only through its setter.
	 */
	private void prepareAllowDowngrade(){
		ib2x = fuvo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_IB2X);
	}

	/**
	 * Does nothing unless the result is S_OK. hasColorTable is set to TRUE when the raw category
	 * starts with "Color Table" and is never reset here.
	 */
	public void prepare4ConfirmPage(){
		if(fuvo.getResult()==FirmwareIdentifier.S_OK){ // No Error
			if(fuvo.getUpgradableDevicePresent()){ 
				prepareMessages4Confirm();
				prepareAllowDowngrade();
			}
			if(fuvo.getCategory().startsWith("Color Table"))
				setHasColorTable(TRUE);
		}
	}

	String action;

	public String getAction() {
		return action;
	}

	/**
	 * Dispatches on the action, ignoring case: siteAuth, multiUp, upgrade or cancel. The `action =
	 * ""` assignments change only the parameter, so the field keeps the submitted value.
	 * afterSetAction is always set last, which releases a waiting setFirmwareFile.
	 */
	public void setAction(String action) {
		LOG.info("setAction: " + action);
		this.action = action;
		if(checkForNullAndEmpty(action)){
			if(action.equalsIgnoreCase("siteAuth")){
				processSiteAuth();
				action = "";
			}
			else if(action.equalsIgnoreCase("multiUp")){
				processUploadMultFile();
				action = "";
			}
			else if(action.equalsIgnoreCase("upgrade")){
				performUpgrade();
				action = "";
			}
			else if(action.equalsIgnoreCase("cancel")){
				setCancelUpgrade(action);
			}
		}
		afterSetAction = true;
	}

	/**
	 * Without a matching permission it returns at once and leaves fuvo untouched. Otherwise the
	 * upgrade is scheduled for now or for the parsed wizard time, and fresh value objects are
	 * created even if scheduling failed.
	 */
	private void performUpgrade(){
		LOG.info("performUpgrade: ...");
		DeviceMgnBean dmgBean = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
		if(!checkPermission(dmgBean.getPermissions())){
			LOG.error("User does not have permission to perform this operation (Firmware Upgrade)");
			return;
		}
		try{
			LOG.info("Performing Upgrade...");
			String userID = DeviceMgnBean.getUserProfile().getId();
			fuvo.setUserId(userID);
			Date date;
			if(RUN_NOW.equalsIgnoreCase(selectSchedule)){
				date = new Date();
			}
			else{
				// parseWizTimeFull returns null when wizTimeFull does not match the pattern, and
				// that null date is passed to scheduleUpgrade.
				date = parseWizTimeFull(wizTimeFull, "HH:mm dd MM yy");
			}
			rmiService.scheduleUpgrade(fuvo, date);
			loadNewDevListFromCache();
		}catch(Exception ex){
			LOG.error("performUpgrade: " + ex.getMessage(), ex);
		}
		initVOs();
	}

	/**
	 * Any one of the four permission ids, compared ignoring case, is enough. A null or empty list
	 * denies.
	 */
	private boolean checkPermission(ArrayList permissions){
		if(permissions != null){
			for(int i = 0; i < permissions.size(); i++){
				Permission p = (Permission)permissions.get(i);
				String permission = p.getId();
				if(permission != null && (permission.equalsIgnoreCase("npdm")
						|| permission.equalsIgnoreCase("npdm_devices")
						|| permission.equalsIgnoreCase("npdm_device_props")
						|| permission.equalsIgnoreCase("npdm_fw_upgrade"))){
					return true;
				}
			}
		}
		return false;
	}

	// Reload the device list when the new devices group is shown
	private void loadNewDevListFromCache(){
		// The device view is reloaded only when it currently shows the new-devices node.
		DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
		String groupID = devMgn.getCurGroupId();
		if(groupID.equalsIgnoreCase(DeviceMgnBean.NEW_DEVICE_NODE)){
			devMgn.getDevices().loadDevicesFromCache(true);
			devMgn.getMap().setResetDevicesList(true);
		}
	}

	public boolean getIsVerified()
	{
		return isVerified;
	}

	public void setIsVerified(boolean isVerified)
	{
		this.isVerified = isVerified;
	}

	public boolean isValidating()
	{
		return validating;
	}

	public void setValidating(boolean validating)
	{
		this.validating = validating;
	}

	public boolean isIb2x() {
		return ib2x;
	}

	public void setIb2x(boolean ib2x) {
		this.ib2x = ib2x;
	}

	public boolean isShowMsg1_1() {
		return showMsg1_1;
	}

	public void setShowMsg1_1(boolean showMsg1_1) {
		this.showMsg1_1 = showMsg1_1;
	}

	public boolean isShowMsg1_2() {
		return showMsg1_2;
	}

	public void setShowMsg1_2(boolean showMsg1_2) {
		this.showMsg1_2 = showMsg1_2;
	}

	public boolean isShowMsg2() {
		return showMsg2;
	}

	public void setShowMsg2(boolean showMsg2) {
		this.showMsg2 = showMsg2;
	}

	public boolean isShowMsg3() {
		return showMsg3;
	}

	public void setShowMsg3(boolean showMsg3) {
		this.showMsg3 = showMsg3;
	}

	public boolean isAllowDowngrade() {
		return allowDowngrade;
	}

	public void setAllowDowngrade(boolean allowDowngrade) {
		this.allowDowngrade = allowDowngrade;
		// The value is also copied into fuvo so the scheduled upgrade carries it.
		fuvo.setAllowDowngrade(allowDowngrade);
	}

	String deviceIp;
	public String getDeviceIp() {
		String ip = "";
		if(fuvo.getDeviceList() == null) return "";
		boolean isNext = false;
		GalmerioPrinterVO kpvo;
		for(Iterator it = fuvo.getDeviceList().iterator(); it.hasNext();) {
			if(isNext) {
				ip = ip + ", ";
			}
			kpvo = (GalmerioPrinterVO)it.next();
			ip = ip + kpvo.getIpAddress();
			isNext = true;
		}
		return ip;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	boolean displayVerCtrl;

	/**
	 * Computed from fuvo each time, so displayVerCtrl and its setter have no effect on the result.
	 * The same holds for higherPresent, lowerPresent, samePresent and version.
	 */
	public boolean isDisplayVerCtrl() {
		if(fuvo.getHigherPresent())	return true;
		else return false;
	}

	public void setDisplayVerCtrl(boolean displayVerCtrl) {
		this.displayVerCtrl = displayVerCtrl;
	}

	String group;
	/**
	 * Returns the tree node description for groupId. It gives "" when there is no group, no
	 * matching node, or a lookup error.
	 */
	public String getGroup() {
		if(groupId == null || groupId.length() ==0 ) return "";
		String ret = "";
		try{
			KTreeNodeBase node = TreeBackingBean.getInstance().getTreeNode(groupId);
			if(node != null)
				ret = node.getDescription();
		}catch(Exception ex){
			LOG.error("getGroup: " + ex.getMessage(), ex);
		}

		return ret;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	boolean higherPresent;

	public boolean isHigherPresent() {
		return fuvo.getHigherPresent();
	}

	public void setHigherPresent(boolean higherPresent) {
		this.higherPresent = higherPresent;
	}

	boolean lowerPresent;

	public boolean isLowerPresent() {
		return fuvo.getLowerPresent();
	}

	public void setLowerPresent(boolean lowerPresent) {
		this.lowerPresent = lowerPresent;
	}

	String model;
	/**
	 * For an IB2X group upgrade, the localized "any_ib" text has {IB2X} replaced by the model.
	 * Commas in the result are then spaced, so "A1,B2" reads "A1, B2".
	 */
	public String getModel() {
		String retModel = "";
		if(fuvo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_IB2X) && groupUpgrade.equals(TRUE)) {
			String any = LocalizeString.getString("com.galmerio.netadmin.device.ui.fuwizard", "any_ib", null);
			retModel = any.replaceAll("\\{IB2X\\}",fuvo.getModel());
		}
		else
			retModel = fuvo.getModel();
		LOG.info("getModel: " + retModel);
		return retModel.replaceAll(",", ", ");
	}

	public void setModel(String model) {
		this.model = model;
	}

	boolean samePresent;

	public boolean isSamePresent() {
		return fuvo.getSamePresent();
	}

	public void setSamePresent(boolean samePresent) {
		this.samePresent = samePresent;
	}

	String maxthread = "1";
	public String getMaxthread() {
		return maxthread;
	}

	/**
	 * This and the port, retry interval and retry count setters parse with Integer.parseInt, so
	 * non-numeric input throws before fuvo is updated. The field itself is already assigned at
	 * that point.
	 */
	public void setMaxthread(String maxthread) {
		LOG.info("setMaxthread: " + maxthread);
		this.maxthread = maxthread;
		fuvo.setMaxthread(Integer.parseInt(maxthread));
	}

	String portNo = "9100";
	public String getPortNo() {
		return portNo;
	}

	public void setPortNo(String portNo) {
		LOG.info("setPortNo: " + portNo);
		this.portNo = portNo;
		fuvo.setPortNo(Integer.parseInt(portNo));
	}

	String retryInterval = "5";
	public String getRetryInterval() {
		return retryInterval;
	}

	public void setRetryInterval(String retryInterval) {
		LOG.info("setRetryInterval: " + retryInterval);
		this.retryInterval = retryInterval;
		fuvo.setRetryInterval(Integer.parseInt(retryInterval));
	}

	String retryNo = "1";
	public String getRetryNo() {
		return retryNo;
	}

	public void setRetryNo(String retryNo) {
		LOG.info("setRetryNo: " + retryNo);
		this.retryNo = retryNo;
		fuvo.setRetryNo(Integer.parseInt(retryNo));
	}

	String type;
	/**
	 * Localizes the firmware type with the same key derivation as the categories, falling back to
	 * the raw type.
	 */
	public String getType() {
		LOG.info("getType: " + fuvo.getFirmwareType());
		return localizeFirmwareCategory(fuvo.getFirmwareType());
	}

	public void setType(String type) {
		this.type = type;
	}

	String version;
	public String getVersion() {
		return fuvo.getVersion();
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String category;

	public String hasColorTable;

	public String getHasColorTable() {
		return hasColorTable;
	}

	public void setHasColorTable(String hasColorTable) {
		this.hasColorTable = hasColorTable;
	}

	/**
	 * Splits on ":", localizes each part and rejoins. Example: "System Firmware:Engine" looks up
	 * "system_firmware" and "engine". A null category gives "".
	 */
	public String getCategory() {
		LOG.info("getCategory: " + fuvo.getCategory());
		StringBuilder sbuilder = new StringBuilder();
		if(fuvo.getCategory() != null){
			String[] temp = fuvo.getCategory().split(":");
			String localized = null;
			for(int i = 0; i < temp.length; i++){
				localized = localizeFirmwareCategory(temp[i]);
				if(i == 0) 
					sbuilder.append(localized);
				else
					sbuilder.append(":").append(localized);
			}
		}
		return sbuilder.toString();
	}

	/**
	 * Besides localizing each ":" part, this getter clears isVerified when any part equals
	 * "not_verified". The verified state therefore depends on this being read after
	 * doValidateSignedFirmware has set it true.
	 */
	public String getVerification() {
		LOG.info("getVerification: " + fuvo.getVerificationInfo());
		String result = EMPTY;
		if(fuvo.getVerificationInfo() != null){
			StringBuilder sbuilder = new StringBuilder();
			String[] temp = fuvo.getVerificationInfo().split(":");
			String localized = null;
			for(int i = 0; i < temp.length; i++){
				if(temp[i].equals("not_verified") && this.getIsVerified()){
					this.setIsVerified(false); // mark as not verified
				}				 
				localized = localizeFirmwareVerification(temp[i]);
				if(i == 0) 
					sbuilder.append(localized);
				else
					sbuilder.append(":").append(localized);
			}
			result = sbuilder.toString();
		}
		LOG.info("getVerification: setIsVerified " + this.getIsVerified());
		return result;
	}

	/**
	 * Falls back to the raw code when the bundle has no text for it.
	 */
	private String localizeFirmwareVerification(String verification) {
		String localized =LocalizeString.getString("com.galmerio.netadmin.device.ui.fuwizard", verification, null);
		if(localized == null){
			localized = verification;
		}
		return localized;
	}

	private String localizeFirmwareCategory(String category) {
		String paddedCategory = padUnderScore(category);
		String localized =LocalizeString.getString("com.galmerio.netadmin.device.ui.fuwizard", paddedCategory, null);
		if(localized == null){
			localized = category;
		}
		return localized;
	}

	/**
	 * Lowercases and turns each whitespace character into "_". Example: "Panel Control App"
	 * becomes "panel_control_app".
	 */
	private String padUnderScore(String astring){
		astring = astring.toLowerCase();
		return astring.replaceAll("\\s", "_");
	}

	ArrayList fmCatAndVersion = null;

	/**
	 * Returns the list built earlier if there is one, so category and version are only read and
	 * split the first time.
	 */
	public ArrayList getCreatedFmCatAndVersion(){
		return fmCatAndVersion != null ? fmCatAndVersion : getFmCatAndVersion();
	}

	public ArrayList getFmCatAndVersion(){
		return setfmCatAndVersionDataTableBean(getCategory(), getVersion());
	}

	/**
	 * Pairs the category and version strings by position after splitting both on ":". A category
	 * whose text equals the localized name of any listed application is left out. Example: if
	 * localized "Fax App" appears at position 2, that pair is dropped and the others keep their
	 * order.
	 */
	private ArrayList setfmCatAndVersionDataTableBean(String fwCat, String fwVersion){
		DataTableBean dtBean = null;
		fmCatAndVersion = new ArrayList();
		String[] fwCatArr = fwCat.split(":");
		String[] fwVersionArr = fwVersion.split(":");

		String[] temp = new String[]{
				"Maintenance App",
				"Product Line Platform", "Panel Control App",
				"Home App", "Box App",
				"Package version information",
				"Web Page App", "Service Cooperation App",
				"Common Basic App", "System Setting App",
				"Print App", "Extension Service Platform",
				"Auth App", "External Print App", "Copy App",
				"Send App", "Fax App"};
		int length = fwCatArr.length;		
		String localized = null;
		boolean flag = true;
		for(int i = 0; i < length; i++){ 
			dtBean = new DataTableBean();	//Order pairs need to be in order. Using a DataTableBean
			flag = true;
			for(int j = 0; j < temp.length; j++) {
				localized = localizeFirmwareCategory(temp[j]);
				if(localized.equalsIgnoreCase(fwCatArr[i])) {
					flag = false;
					break;
				}
			}

			if(flag) {
				dtBean.setName(fwCatArr[i]);
				dtBean.setSetValue(fwVersionArr[i]);
				fmCatAndVersion.add(dtBean);
			}
			LOG.info("Confirm: "+fwCatArr[i]+": "+fwVersionArr[i]);
		}  		
		return fmCatAndVersion;
	}

	public void setFmCatAndVersion(ArrayList fmCatAndVersion) {
		this.fmCatAndVersion = fmCatAndVersion;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	String writeCommOption = "1";

	public String getWriteCommOption() {
		return writeCommOption;
	}

	public void setWriteCommOption(String writeCommOption) {
		this.writeCommOption = writeCommOption;
	}

	/**
	 * True only when fuvo's firmware type equals the Wisecore2 identifier.
	 */
	public boolean isWisecore2Firmware() {
		return fuvo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_WISECORE2);
	}

	public void setWisecore2Firmware(boolean b) {
	}

	/**
	 * Returns null when there is no FacesContext, when the session map has no entry under the
	 * name, or when no application or resolver is available. Otherwise the variable resolver
	 * supplies the bean, so this never creates a bean that is not already in the session.
	 */
	public static Object findBeanInSession(String name) {
		FacesContext context = FacesContext.getCurrentInstance();

		if (context == null) return null;
		if (context.getExternalContext().getSessionMap().get(name) == null) return null;

		Application app = context.getApplication();
		if (app == null) return null;

		VariableResolver resolver = app.getVariableResolver();

		if (resolver == null) return null;

		return resolver.resolveVariable(context, name);
	}

	/**
	 * Copies the cached printer's fields into a new value object for the service. The display name
	 * fills both display name fields. A null printer gives null.
	 */
	private  GalmerioPrinterVO populateKPVO(Printer dmData) {
		if(dmData != null) {
			GalmerioPrinterVO kpvo = new GalmerioPrinterVO();
			kpvo.setMoId(dmData.getMoId());
			kpvo.setBasedModelName(dmData.getBasedModelName());
			kpvo.setConnectionType(dmData.getConnectionType());
			kpvo.setStapler(dmData.getStapler());
			kpvo.setPunch(dmData.getPunch());
			kpvo.setAssetNumber(dmData.getAssetNumber());
			kpvo.setSystemFirmware(dmData.getSystemFirmware());
			kpvo.setEngineVersion(dmData.getEngineVersion());
			kpvo.setDeviceDisplayName(dmData.getDisplayName());
			kpvo.setBrandName(dmData.getBrandName());
			kpvo.setDeviceStatus(dmData.getDeviceStatus());
			kpvo.setSysLocation(dmData.getSysLocation());
			kpvo.setModelName(dmData.getModelName());
			kpvo.setSerialNumber(dmData.getSerialNumber());
			kpvo.setIpAddress(dmData.getIpAddress());
			kpvo.setIpAddressForSorting(dmData.getIpAddressForSorting());
			kpvo.setMacAddress(dmData.getMacAddress());
			kpvo.setHostName(dmData.getHostName());
			kpvo.setDisplayName(dmData.getDisplayName());
			kpvo.setMoType(dmData.getMoType());
			kpvo.setManaged(dmData.getManaged());
			return kpvo;
		}
		else return null;
	}

	boolean errorFlag;
	boolean errorMsg;

	public boolean isErrorFlag() {
		return errorFlag;
	}

	public void setErrorFlag(boolean errorFlag) {
		this.errorFlag = errorFlag;
	}

	public boolean isErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(boolean errorMsg) {
		this.errorMsg = errorMsg;
	}

	String upgradeStatus;
	/**
	 * Asks the service for the current upgrade status and returns EMPTY if the call fails.
	 */
	public String getUpgradeStatus() {
		try{
			return rmiService.getUpgradeStatus();
		}catch(Exception ex){
			LOG.error("getUpgradeStatus: " + ex.getMessage(),ex);
		}
		return EMPTY;
	}

	public String cancelUpgrade;
	public String getCancelUpgrade() {
		return cancelUpgrade;
	}

	/**
	 * The argument is not stored. The call only asks the service to cancel and logs any failure.
	 */
	public void setCancelUpgrade(String cancelUpgrade) {
		try{
			rmiService.Cancel();
		}catch(Exception ex){
			LOG.error("setCancelUpgrade: "+ex.getMessage(),ex);
		}
	}

	public void setUpgradeStatus(String upgradeStatus) {
		this.upgradeStatus = upgradeStatus;
	}

	/** holds wizard option "at time" field */
	private String wizTime = EMPTY;

	private String wizDay;
	private String wizMonth;
	private String wizYear;

	/**
	 * Filled by populateScheduleUI from the multiset bundle and then offered as the schedule
	 * drop-downs.
	 */
	public List<SelectItem> wizDayList =null;
	public List<SelectItem> wizMonthList =null;
	public List<SelectItem> wizYearList =null;

	/** holds wizard option "at time" field */
	public String wizTimeFull = EMPTY;

	public void setWizTime(String value)
	{
		wizTime = value;
	}

	public String getWizTime()
	{
		return wizTime;
	}

	public void setWizDay(String value)
	{
		wizDay = value;
	}

	public String getWizDay()
	{
		return wizDay;
	}

	public void setWizMonth(String value)
	{
		wizMonth = value;
	}

	public String getWizMonth()
	{
		return wizMonth;
	}

	public void setWizYear(String value)
	{
		wizYear = value;
	}

	public String getWizYear()
	{
		return wizYear;
	}

	public void setWizDayList(List<SelectItem> alist)
	{
		wizDayList = alist;
	}

	public List<SelectItem> getWizDayList()
	{
		return wizDayList;
	}

	public void setWizMonthList(List<SelectItem> alist)
	{
		wizMonthList = alist;
	}

	public List<SelectItem> getWizMonthList()
	{
		return wizMonthList;
	}

	public void setWizYearList(List<SelectItem> alist)
	{
		wizYearList = alist;
	}

	public List<SelectItem> getWizYearList()
	{
		return wizYearList;
	}

	public void setWizTimeFull(String timeFull)
	{
		wizTimeFull = timeFull;
	}

	public String getWizTimeFull()
	{
		return wizTimeFull;
	}

	/**
	 * The log line prints the previous value, because it runs before the assignment.
	 */
	public void setSelectSchedule(String schedule)
	{
		LOG.info("setSelectSchedule: " + selectSchedule);
		selectSchedule = schedule;
	}

	public String getSelectSchedule()
	{
		return selectSchedule;
	}

	/**
	 * Defaults the day and year to today. The month is taken from the bundle's month list at the
	 * zero-based Calendar.MONTH index, so that list must start with the first month and hold at
	 * least twelve entries. Years before the current one are dropped, and a non-numeric year entry
	 * throws NumberFormatException. wizTimeFull is reset to EMPTY.
	 */
	public void populateScheduleUI()
	{
		Date date = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		setWizDay(String.valueOf(calendar.get(Calendar.DATE)));
		setWizYear(String.valueOf(calendar.get(Calendar.YEAR)));

		wizDayList = new ArrayList();
		wizMonthList = new ArrayList();
		wizYearList = new ArrayList();

		wizTimeFull = EMPTY;

		String days = LocalizeString.getString(BUNDLE_MULTISET, "mset_days", null);
		String[] noOfdays = days.split(";");
		for (int i = 0; i < noOfdays.length; i++)
		{
			SelectItem day = new SelectItem();
			String val = noOfdays[i];
			day.setLabel(val);
			day.setValue(val);
			wizDayList.add(day);
		}

		String months = LocalizeString.getString(BUNDLE_MULTISET, "mset_months", null);
		String[] monthArr = months.split(";");
		for (int i = 0; i < monthArr.length; i++)
		{
			SelectItem month = new SelectItem();
			String val = monthArr[i];
			month.setLabel(val);
			month.setValue(val);
			wizMonthList.add(month);
		}
		// Calendar.MONTH counts from 0, so the first month selects monthArr[0].
		setWizMonth(monthArr[calendar.get(Calendar.MONTH)]);

		String years = LocalizeString.getString(BUNDLE_MULTISET, "mset_years", null);
		int curYear = Calendar.getInstance().get(Calendar.YEAR);
		String[] yearArr = years.split(";");
		for (int i = 0; i < yearArr.length; i++)
		{
			SelectItem year = new SelectItem();
			String val = yearArr[i];

			// only the current and later years
			int inYear = Integer.parseInt(val);
			if (inYear < curYear) continue;

			year.setLabel(val);
			year.setValue(val);
			wizYearList.add(year);
		}
	}

	// Localized at time
	private String localizedWizTime = EMPTY;

	public void setLocalizedWizTime(String localizedWizTime)
	{
		this.localizedWizTime = localizedWizTime;
	}

	/**
	 * Formats the scheduled time as a medium date plus a short time in the request locale. If
	 * parsing gave null or anything else throws, it instead returns localizedWizTime with ":00 "
	 * turned into a space, so "4:30:00 PM" becomes "4:30 PM".
	 */
	public String getLocalizedWizTime()
	{
		String locString = EMPTY;

		try
		{
			Locale locale = LocalizeString.getLocale(FacesContext.getCurrentInstance());

			Date date = parseWizTimeFull(wizTimeFull, "HH:mm dd MM yy"); // in generic date format: e.g "16:00 05 12 08

			// Localized date. e.g "Dec 5, 2008"
			int format = DateFormat.MEDIUM;
			DateFormat df = DateFormat.getDateInstance(format, locale);
			locString = df.format(date) + ", ";

			// Localized time. e.g "16:00"
			df = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
			locString += df.format(date);
		}
		catch (Exception e)
		{
			// Remove seconds
			return localizedWizTime.replaceAll(":00 ", " ");
		}

		return locString;
	}

	/**
	 * Parses with SimpleDateFormat in the default locale and lenient mode, so out-of-range fields
	 * roll over rather than fail. On a ParseException it logs and returns null.
	 */
	private Date parseWizTimeFull(String timeString, String dateFormat)
	{
		SimpleDateFormat df = new SimpleDateFormat(dateFormat);
		Date dateSet = null;
		try
		{
			dateSet = df.parse(timeString);
		}
		catch (ParseException e)
		{
			LOG.info("parseWizTimeFull: ParseException: string: " + timeString);
		}

		return dateSet;
	}
}
