package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.accessor.Accessor;
import com.galmerio.netadmin.device.cache.DeviceManagementCache;
import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupDelegate;
import com.galmerio.netadmin.device.map.delegate.MapDelegate;
import com.galmerio.netadmin.device.map.delegate.MapSymbolDelegate;
import com.galmerio.netadmin.device.model.DeviceGroup;
import com.galmerio.netadmin.device.model.DeviceMap;
import com.galmerio.netadmin.device.model.MapSymbol;
import com.galmerio.netadmin.device.model.MapSymbolKey;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.polling.PollingManager;
import com.galmerio.netadmin.device.properties.interfaces.PropRmiInterface;
import com.galmerio.netadmin.device.ui.core.Device;
import com.galmerio.netadmin.device.ui.core.DeviceListReport;
import com.galmerio.netadmin.device.ui.core.MapDevice;
import com.galmerio.netadmin.device.ui.core.MapLink;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.device.ui.util.DeviceComparator;
import com.galmerio.netadmin.device.ui.util.ImageInfo;
import com.galmerio.netadmin.framework.admin.delegates.AdminDelegateException;
import com.galmerio.netadmin.framework.admin.delegates.AdminManagerDelegate;
import com.galmerio.netadmin.framework.admin.interfaces.DeviceCommValue;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.model.Permission;
import com.galmerio.netadmin.framework.security.DESCrypto;
import com.galmerio.netadmin.util.ui.local.LocalizeString;
import com.galmerio.netadmin.util.ui.tree.KTreeNodeBase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.fileupload.FileItem;
import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

/**
 * Most state is plain fields shared by the getters and setters. Only selectList and subLinks are
 * locked in some places, and refreshSelectList is synchronized on the bean itself.
 */
public class MapBean
{
    private static final Logger LOG = Logger.getLogger(MapBean.class.getSimpleName());

    /**
     * Resolved once when the class loads, so every instance shares the same home directory and
     * background folder.
     */
    public static final String NETADMIN_HOME = NetAdmin.getNetAdminHome();
    /**
     * loadMapSymbolValue returns before applying any stored position when the current device list
     * is larger than this.
     */
    public static final int MAX_DEVICES_ALLOWED = 250;
    /**
     * Ends with a separator so a bare file name can be appended to it. setTarget and getTarget
     * strip this prefix, so target may hold either the full path or just the file name, depending
     * on which path set it last.
     */
    public static final String MAP_BG_PATH = NETADMIN_HOME + File.separator + "maps" + File.separator;
    private static final String TRUE = "true";
    private static final String FALSE = "false";
    /**
     * Value of target when the map has no background. Every comparison against it ignores case.
     */
    private static final String NONE = "none";

    public final String UPDATENONE = "0";
    public final String UPDATEBG = "1";
    public final String UPDATEICONPOS = "2";
    public final String UPDATEALL = "3";
    public final String ADDLINK = "4";
    public final String DELETELINK = "5";
    public final String RELOADMAP = "6";

    /**
     * Choices accepted by setUpdateBGExist when an upload collides with an existing file: "0"
     * overwrites the file, "1" writes it under bgNewName, and any other value cancels the upload.
     */
    public final String BG_EXIST_OVERWRITE = "0";
    public final String BG_EXIST_RENAME = "1";
    public final String BG_EXIST_CANCEL = "2";

    /**
     * Resource names that initTooltips and initLabels read from the conf folder of the web
     * application through the external context.
     */
    private final String TOOLTIPS_XML = "MapTooltipsList.xml";
    private final String LABELS_XML = "MapLabelsList.xml";
    public final int defIconAreaW = 110;
    public final int defIconAreaH = 100;

    /**
     * Id of the current tree node. It is also used as the map id when DeviceMap and MapSymbol
     * records are read and written.
     */
    private String groupId = "";
    /**
     * Background image name, or NONE. targetOld keeps the previous value so transfuseBetweenMaps
     * can move cached positions from the old background to the new one.
     */
    private String target = NONE;
    private String targetOld = "";
    /**
     * Background size in pixels, kept as strings for the page. "0" means the size is unknown;
     * updateBgDimension sets both values.
     */
    private String width = "0";
    private String height = "0";
    private String zoomMin = "33";
    private String zoomMax = "250";
    private String zoomLevel = "33,50,66,75,87,100,112,125,137,150,175,200,225,250";
    /**
     * Pair "previous,current" of zoom percentages. Index 1 is the current zoom used by getZoom,
     * getZoomedWidth and getZoomedHeight, so every writer must keep the comma and two numeric
     * parts.
     */
    private String zoomData = "100,100";
    /**
     * Default icon width in pixels and the zoom percentage it refers to. Both are persisted by
     * saveDeviceMapValue when setup is saved.
     */
    private String iconWidth = "30";
    private String iconZoomBase = "100";
    /**
     * String booleans bound to the page. saveMap also accepts the command values handled in
     * setSaveMap.
     */
    private String defaultMap = TRUE;
    private String saveMap = FALSE;
    private String autoFit = FALSE;
    /**
     * Size of the visible map area, used by getAutoFitZoom to choose a zoom that fits the
     * background into it.
     */
    private int wndWidth = 0;
    private int wndHeight = 0;

    DeviceManagementCache dmCache;
    /**
     * Devices currently drawn on the map, rebuilt by loadDevicesFromCache. totalCount holds the
     * number of cache entries while loading and the number of devices kept once loading is done.
     */
    private ArrayList<MapDevice> devices = new ArrayList<MapDevice>();
    int totalCount = 0;
    /**
     * Mo ids of the devices selected on the page. The comma-joined read and the replace-all write
     * lock the list so that neither sees it half replaced.
     */
    private List<String> selectList = new ArrayList<String>();
    private String refresh = FALSE;
    /**
     * Set while refreshSelectList runs, so a second call during a refresh returns at once.
     */
    private boolean refreshing = false;
    
    /**
     * One of the status keys handled in applyStatusFilter. "no_status" means no status filter.
     */
    private String statusFilter = "no_status";

    /**
     * Pending upload. It is kept after setFile finds a name collision, so that setUpdateBGExist
     * can still write it.
     */
    private FileItem file;
    private ArrayList<SelectItem> bgFiles = new ArrayList<SelectItem>();
    /**
     * Result code of the last upload: 0 for none, 1 for success, 20 to 23 and 26 for the failures
     * that getUploadErrMsg turns into messages.
     */
    private int uploaded = 0;
    private String server = "frontend";
    private String updateBGExist = BG_EXIST_OVERWRITE;
    private String bgUploadName = "";
    private String bgNewName = "";

    /**
     * subGroups lists the child nodes of the current tree node (value is the full id, label is the
     * description). subLinks lists the child groups placed on the map as link icons, kept sorted
     * by name ignoring case.
     */
    private ArrayList<SelectItem> subGroups = new ArrayList<SelectItem>();
    private ArrayList<MapLink> subLinks = new ArrayList<MapLink>();
    private String linkGroup = "";
    private String linkName = "";
    private boolean hideLinkedDevices = true;
    private boolean refreshTree = false;
    /**
     * addLinkErr is -1 before an add or delete, 1 after a link was added and 2 after a rejected
     * add, with the localized reason in addLinkErrMsg.
     */
    private String addLinkErrMsg = "";
    private int addLinkErr = -1;

    /**
     * Label and tooltip choices. The avai lists come from XML; the sel lists hold the chosen item
     * values in display order.
     */
    private ArrayList<SelectItem> avaiLabels = new ArrayList<SelectItem>();
    private ArrayList<String> selLabels = new ArrayList<String>();
    private ArrayList<SelectItem> avaiTooltips = new ArrayList<SelectItem>();
    private ArrayList<String> selTooltips = new ArrayList<String>();
    private boolean showDeviceIcons = true;

    /**
     * In-memory position caches: the outer key is the background target and the inner key is the
     * device mo id or the link id. The BackingBean name holds the position as "x,y".
     */
    private Map<String, Map<String, BackingBean> > mapDevices = new Hashtable<String, Map<String, BackingBean> >();
    private Map<String, Map<String, BackingBean> > mapLinks = new Hashtable<String, Map<String, BackingBean> >();

    /**
     * When true, positions survive a change of background and are restored from the cache. When
     * false, the next background change resets them and the flag returns to true. keepOldPosTmp is
     * only stored and returned.
     */
    private boolean keepOldPos = true;
    private boolean keepOldPosTmp = true;
    private boolean init = false;

    MapDelegate mapDelegate = null;
    MapSymbolDelegate mapSymbolDelegate = null;

    /**
     * Set from setSaveMap: for a value such as "GRP_2", updateAfterSaveMap becomes "GRP" and
     * saveMapType becomes 2.
     */
    private int saveMapType = 0;
    private String updateAfterSaveMap = "";
    /**
     * String flags read by the page. reloadNeeded is set to "true" when the group changes and
     * cleared by the "all" refresh. resetDevicesList is set by getList and cleared by the reload
     * paths.
     */
    private String reloadNeeded = FALSE;
    private String zoomChanged = FALSE;
    private String posChanged = FALSE;
    private boolean resetDevicesList = true;

    /**
     * Order matters here. initLabels and initTooltips fill the available lists before
     * setDefaultDeviceMap copies their first two entries into the selections; fewer than two
     * entries makes those get calls throw IndexOutOfBoundsException.
     */
    public MapBean(DeviceManagementCache dmCache)
    {
        this.dmCache = dmCache;

        mapDelegate = DelegateManager.getMapDelegate();
        mapSymbolDelegate = DelegateManager.getMapSymbolDelegate();

        initLabels();
        initTooltips(true);
        createMapsUploadFolder();
        setDefaultDeviceMap();
    }
    
    /**
     * Creates only the last directory level, and the result of mkdir is ignored. A missing home
     * directory shows up later as empty file lists or failed writes.
     */
    private void createMapsUploadFolder()
    {
      File f = new File(MAP_BG_PATH);
      if (!f.exists()){
        f.mkdir();
      }
    }

    public boolean isInit()
    {
    	return init;
    }
    
    public void setInit(boolean newValue)
    {
    	init = newValue;
    }
    
    /**
     * Returns the live device list, not a copy. When no group is set yet, it first takes the group
     * from the tree bean through resetGroupData.
     */
    public ArrayList getList()
    {
    	LOG.info("getList: groupId: "+DESCrypto.encrypt(groupId)
    			+", resetDevicesList: "+resetDevicesList+" -> True");

        if(groupId == null || groupId.length() <= 0)
        {
            resetGroupData();
        }

        resetDevicesList = true;

        return devices;
    }
    
    public int getTotalCount()
    {
        return totalCount;
    }

    /**
     * Returns an empty string when there is no selection, when the first entry is null, or when
     * the first selected mo id is not on the map.
     */
    public String getFirstSelectDeviceAddress()
    {
        if(selectList == null)
            return "";
        if(selectList.size() <= 0)
            return "";
        if(selectList.get(0) == null)
            return "";
        MapDevice d = getMapDevice(selectList.get(0));
        if(d == null)
            return "";
        
        return d.getAddress();
    }

    /**
     * Builds new MapDevice objects sized with the current normalized icon width and reuses the
     * icon of the device on the map. Selected ids that are not on the map are skipped.
     */
    public ArrayList getSelectDeviceDataList()
    {
        ArrayList<MapDevice> selectDeviceList = new ArrayList<MapDevice>();

        for(int i = 0; i < selectList.size(); i++)
        {
            MapDevice d = getMapDevice(selectList.get(i));
            if(d == null)
                continue;
            MapDevice newDevice = new MapDevice(d.getDmData(), getIconWidth());
            newDevice.setIcon(d.getIcon());
            selectDeviceList.add(newDevice);
        }
        return selectDeviceList;
    }

    /**
     * Same walk as getSelectDeviceDataList, but it returns the Printer data, matched on the exact
     * mo id through getDeviceDmData.
     */
    public ArrayList getSelectDeviceDmDataList()
    {
        ArrayList<Printer> selectDeviceList = new ArrayList<Printer>();

        for(int i = 0; i < selectList.size(); i++)
        {
            Printer dmData = getDeviceDmData(selectList.get(i));
            if(dmData != null)
                selectDeviceList.add(dmData);
        }

        return selectDeviceList;
    }

    /**
     * Joins the selection with commas, so ["a","b"] gives "a,b" and an empty selection gives "".
     */
    public String getSelectList()
    {
        StringBuffer sb = new StringBuffer();
        synchronized (selectList)
        {
            for(int i = 0; i < selectList.size(); i++)
            {
                if(i > 0)
                    sb.append(",");
                sb.append(selectList.get(i));
            }
        }

        LOG.info("getSelectList: "+sb.toString());

        return sb.toString();
    }

    public void clearSelectList()
    {
        selectList.clear();
    }

    /**
     * A null or empty value clears the selection. Otherwise the list is replaced by the
     * comma-split parts; String.split keeps inner empty parts, so "a,,b" gives three entries, one
     * of them empty.
     */
    public void setSelectList(String newValue)
    {
    	LOG.info("setSelectList: "+newValue);

        synchronized (selectList)
        {
            if(newValue == null || newValue.length() <= 0)
            {
                selectList.clear();
            }
            else
            {
                String[] deviceArr = newValue.split(",");
                selectList.clear();
                for(int i = 0; i < deviceArr.length; i++)
                    selectList.add(deviceArr[i]);
            }
        }
    }

    /**
     * When the size is unknown, the image is read again; a 23 result (file cannot be opened)
     * resets the size and marks the map as default. The stripped form, without a leading ".." or
     * the background folder, is stored back into target, so later reads see the bare file name.
     */
    public String getTarget()
    {
        if((width.equalsIgnoreCase("0") || height.equalsIgnoreCase("0")) &&
            updateBgDimension(target) == 23)
        {
            width = "0";
            height = "0";
            defaultMap = TRUE;
        }
        
        if(target.startsWith(".."))
            target = target.substring(2);
        
        target = target.replace(MAP_BG_PATH, "");

        LOG.info("getTarget: "+target);

        return target;
    }

    /**
     * "nochange", after a leading ".." is removed, is ignored. targetOld is recorded and the size
     * is re-read only when the name differs ignoring case, but updateByTarget runs in both cases,
     * and so does the save inside it.
     */
    public void setTarget(String newValue)
    {
        LOG.info("setTarget: "+newValue);

        if(newValue != null && newValue.length() > 0)
        {
            if(newValue.startsWith(".."))
                newValue = newValue.substring(2);
            if(newValue.equalsIgnoreCase("nochange"))
                return;

            newValue = newValue.replace(MAP_BG_PATH, "");
            if(!newValue.equalsIgnoreCase(target))
            {
                targetOld = target;
                target = newValue;
                if(updateBgDimension(target) == 23)
                {
                    width = "0";
                    height = "0";
                    defaultMap = TRUE;
                }
            }

            updateByTarget();
            // keepOldPos true restores the positions cached for the new target. false means
            // updateByTarget has already reset them, and the flag is set back to true so the reset
            // applies to this one change only.
            if(keepOldPos)
            {
				LOG.info("setTarget: keepOldPos is True: restorePositionFromCache...");
            	restorePositionFromCache();
            }
            else
            {
				LOG.info("setTarget: set keepOldPos to True");
            	keepOldPos = true;
            }
        }
    }

    public String getKeepOldPos()
    {
    	LOG.info("getKeepOldPos: "+keepOldPos);

        return keepOldPos?TRUE:FALSE;
    }

    /**
     * Any value other than "true" (ignoring case) turns the flag off. A null value throws
     * NullPointerException.
     */
    public void setKeepOldPos(String newValue)
    {
    	LOG.info("setKeepOldPos: "+newValue);

        keepOldPos = (newValue.equalsIgnoreCase(TRUE));
    }

    public String getKeepOldPosTmp()
    {
        return keepOldPosTmp?TRUE:FALSE;
    }

    public void setKeepOldPosTmp(String newValue)
    {
    	LOG.info("setKeepOldPosTmp: "+newValue);

        keepOldPosTmp = (newValue.equalsIgnoreCase(TRUE));
    }

    /**
     * Returns a CSS fragment that shows the background layer only when a real image is set.
     */
    public String getBgStyle()
    {
        if(target.length() > 0 && !target.equalsIgnoreCase(NONE))
            return "visibility:visible; display:block;";
        else
            return "visibility:hidden; display:none;";
    }

    public String getWidth()
    {
        return width;
    }

    /**
     * Scales the stored width by the current zoom with integer division. For example, width "800"
     * with zoomData "100,75" gives 800*75/100 = "600px". zoomData needs two numeric parts.
     */
    public String getZoomedWidth()
    {
        String[] zoomArr = zoomData.split(",");
        int w = (Integer.parseInt(width)*Integer.parseInt(zoomArr[1]))/100;
        return w + "px";
    }
    
    /**
     * Ignored, because the width comes only from the image through updateBgDimension. setHeight
     * behaves the same way.
     */
    public void setWidth(String newValue)
    {
    }

    public String getHeight()
    {
        return height;
    }

    /**
     * Same calculation as getZoomedWidth, applied to the height.
     */
    public String getZoomedHeight()
    {
        String[] zoomArr = zoomData.split(",");
        int h = (Integer.parseInt(height)*Integer.parseInt(zoomArr[1]))/100;
        return h + "px";
    }

    public void setHeight(String newValue)
    {
    }

    /**
     * "autofit" takes precedence. Otherwise it returns the current part of zoomData, or the whole
     * string when there is no comma.
     */
    public String getZoomCur()
    {
        if(autoFit.equalsIgnoreCase(TRUE))
            return "autofit";
    	
        String[] zoomArr = zoomData.split(",");
        if(zoomArr.length > 1)
            return zoomArr[1];
        else
            return zoomData;
    }

    public String getZoomData()
    {
        return zoomData;
    }

    /**
     * "nochange" leaves the zoom as it is. Any other value replaces the whole pair and clears
     * resetDevicesList, as the reload paths do.
     */
    public void setZoomData(String newValue)
    {
        LOG.info("setZoomData: "+newValue);
        
        if(newValue.equalsIgnoreCase("nochange"))
            return;
        
        zoomData = newValue;
        resetDevicesList = false;
    }
    
    public String getZoom()
    {
        String[] zoomArr = zoomData.split(",");
        return zoomArr[1];
    }

    /**
     * Shifts the pair so the old current value becomes the previous one. For example, "100,75"
     * followed by setZoom("150") gives "75,150".
     */
    public void setZoom(String newValue)
    {
        String[] zoomArr = zoomData.split(",");
        String oldValue = zoomArr[1];
        zoomData = oldValue + "," + newValue;
    }
    
    public String getDefIconWidth()
    {
        return iconWidth;
    }

    /**
     * Passes the zoom base as both zoom and base, so the scale factor is 1 and the result is the
     * default width snapped to the 20 to 40 steps of getZoomIconWidth. For example, "30" gives
     * "30" and "33" gives "35". The first parse throws NumberFormatException when the current zoom
     * is not numeric.
     */
    public String getIconWidth()
    {
        Integer.parseInt(getZoom());
        int defW = Integer.parseInt(getDefIconWidth());
        int zBase = Integer.parseInt(getIconZoomBase());

        return ""+getZoomIconWidth(zBase, zBase, defW);
    }

    /**
     * Stores the raw value, then redraws every device icon with its current status and every link
     * icon at that width.
     */
    public void setIconWidth(String newValue)
    {
    	LOG.info("setIconWidth: "+iconWidth+" -> "+newValue);

        iconWidth = newValue;

        for(int i = 0; i < devices.size(); i++)
        {
            MapDevice md = devices.get(i);
            devices.get(i).updateMapIcon(iconWidth, md.getDmData().getDeviceStatus());
        }

        for(int i = 0; i < subLinks.size(); i++)
        {
            subLinks.get(i).updateIcon(iconWidth);
        }
    }

    public String getIconZoomBase()
    {
        return iconZoomBase;
    }

    public void setIconZoomBase(String newValue)
    {
    	LOG.info("setIconZoomBase: "+iconZoomBase+" -> "+newValue);

        if(!newValue.equalsIgnoreCase(iconZoomBase))
            iconZoomBase = newValue;
    }

    /**
     * Maps the normalized icon width to a font size, using the same table as getZoomIconFont: 20
     * and 25 give 9, 30 gives 10, 35 gives 11 and 40 gives 12.
     */
    public String getFontSize()
    {
        String w = getIconWidth();
        if(Integer.parseInt(w)==20)
            return "9";
        else if(Integer.parseInt(w)==25)
            return "9";
        else if(Integer.parseInt(w)==30)
            return "10";
        else if(Integer.parseInt(w)==35)
            return "11";
        else if(Integer.parseInt(w)==40)
            return "12";

        return "10";
    }

    public String getZoomMin()
    {
        return zoomMin;
    }

    public void setZoomMin(String newValue)
    {
        zoomMin = newValue;
    }

    public String getZoomMax()
    {
        return zoomMax;
    }

    public void setZoomMax(String newValue)
    {
        zoomMax = newValue;
    }

    public String getZoomLevel()
    {
        return zoomLevel;
    }

    public void setZoomLevel(String newValue)
    {
    }

    public int getUploaded()
    {
        return uploaded;
    }

    public void setUploaded(int newValue)
    {
        uploaded = newValue;
    }

    /**
     * Codes 20, 21, 22 and 23 select localized messages; 26 (a failed write) and 1000 give
     * "unknown error". Every other code, including 0 and 1, gives "upload successful".
     */
    public String getUploadErrMsg()
    {
        String s = "upload successful";
        String errCode = "err_map_upload_invalid_file";

        if(uploaded == 20)
            errCode = "err_map_upload_invalid_file";
        else if(uploaded == 22)
            errCode = "err_map_file_exist";
        else if(uploaded == 21)
            errCode = "err_map_upload_not_img";
        else if(uploaded == 23)
            errCode = "err_map_upload_servernotfound";
        else if(uploaded == 1000 || uploaded == 26)
        {
            s = "unknown error";
            return s;
        }
        else
            return s;

        s = LocalizeString.getString("com.galmerio.netadmin.device.ui.map", errCode, null);
        return s;
    }

    public String getDefaultMap()
    {
    	LOG.info("getDefaultMap: "+defaultMap);

        return defaultMap;
    }

    public void setDefaultMap(String newValue)
    {
    	LOG.info("setDefaultMap: "+defaultMap+" -> "+newValue);

        defaultMap = newValue;
    }

    public String getSaveMap()
    {
        return saveMap;
    }

    /**
     * Empty values are ignored. "false" only resets the type. "true" remembers the current group
     * and falls through to a full save. "saveAutofit" writes only the autofit flag to the stored
     * map. A value with an underscore, such as "GRP.A_2", is split into updateAfterSaveMap "GRP.A"
     * and saveMapType 2 before the full save, and a non-numeric suffix throws
     * NumberFormatException.
     */
    public void setSaveMap(String newValue)
    {
        LOG.info("setSaveMap: "+newValue);
        
        if(newValue == null || newValue.length() <= 0)
            return;

        saveMap = newValue;
        
        if(saveMap.equalsIgnoreCase(FALSE))
        {
            saveMapType = 0;
            return;
        }
        else if(saveMap.equalsIgnoreCase(TRUE))
        {
            updateAfterSaveMap = getGroupId();
            saveMapType = 0;
        }
        else if(saveMap.equalsIgnoreCase("saveAutofit"))
        {
            try {
                // A missing map record makes the next call throw inside this try, so the autofit
                // change is then only logged.
                DeviceMap mapValue = mapDelegate.getDeviceMap(groupId);
                if(autoFit.equalsIgnoreCase(TRUE))
                    mapValue.setAutoFit(1);
                else
                    mapValue.setAutoFit(0);
                mapDelegate.updateDeviceMap(mapValue);
            } catch (Exception ex) {
                LOG.error("mapDelegate.updateObject(" + groupId + ") error.", ex);
            }
            return;
        }
        else
        {
            // A value without an underscore is not a recognized command, so it returns without
            // saving.
            if(saveMap.length() > 0)
            {
                int n = saveMap.lastIndexOf("_");
                if(n < 0)
                {
                    saveMapType = 0;
                    return;
                }
                else
                {
                    updateAfterSaveMap = saveMap.substring(0, n);
                    saveMapType = Integer.parseInt(saveMap.substring(n+1));
                    saveMap = TRUE;
                }
            }
        }

        // Saves everything: background, setup, links and device positions.
        saveMap(groupId, true, true, true, true);
    }

    public int getSaveMapType()
    {
        return saveMapType;
    }

    public void setSaveMapType(int newValue)
    {
        saveMapType = newValue;
    }

    public String getUpdateAfterSaveMap()
    {
        return updateAfterSaveMap;
    }

    public void setUpdateAfterSaveMap(String newValue)
    {
        updateAfterSaveMap = newValue;
    }

    public String getAutoFit()
    {
        return autoFit;
    }

    public void setAutoFit(String newValue)
    {
        autoFit = newValue;
        LOG.debug("autoFit = " + autoFit);
    }

    public String getServer()
    {
        return server;
    }

    public void setServer(String newValue)
    {
        server = newValue;
    }

    public Object getFile()
    {
        return file;
    }

    /**
     * Requires one of the map-modify permissions of the device management bean; without one it
     * prints a message and returns with the upload state unchanged.
     */
    public void setFile(Object object)
    {
        DeviceMgnBean dmgBean = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
        if (!checkPermission(dmgBean.getPermissions())) {
        	System.err.println("User does not have permission to perform this operation (Change Background)");
        	return;
        }
        
        file = null;
        // A null upload or one whose text form is empty resets the state to "no upload".
        if ((object == null) || (object.toString().equals("")))
        {
            LOG.debug("object == null");
            uploaded = 0;
            return;
        }
        else
        {
            file = (FileItem)object;
            // An empty upload deletes any existing background with the same base name from the map
            // folder and reports code 20.
            if(file.getSize() <= 0)
            {
                LOG.debug("upload file size = 0");
                
                File temp = new File(file.getName());
                String fileName = temp.getName();
                String realPath = MAP_BG_PATH + fileName;
                LOG.debug("remove file: "+realPath);

                File f = new File(realPath);
                f.delete();
                f = null;
                file = null;
                uploaded = 20;

                return;
            }

            uploaded = 1;
            LOG.debug("file.getName() = " + file.getName());
            LOG.debug("file.getSize() = " + file.getSize());

            // new File(...).getName() keeps only the base name, so a client path such as
            // "C:\maps\floor.png" is stored as "floor.png" inside the map folder.
            File temp = new File(file.getName());
            bgUploadName = temp.getName();
            File f = new File(MAP_BG_PATH, bgUploadName);

            // A name collision leaves file and bgUploadName set, so that setUpdateBGExist can
            // overwrite, rename or cancel.
            if (f.exists())
            {
                LOG.debug("upload file exist");
                uploaded = 22;

                return;
            }

            // The group's current DeviceMap record is deleted before the new file is written. This
            // call is not inside a try, so a delegate failure here propagates to the caller.
            DeviceMap curGroupMap = mapDelegate.getDeviceMap(groupId);
            if(curGroupMap != null)
                mapDelegate.deleteDeviceMap(curGroupMap);

            // A write failure returns code 26 and stops the upload. On success,
            // updateTargetAndBGFiles makes the new file the background and saves the map.
            uploaded = writeBGFile(f);
            f = null;
            if(uploaded != 1)
                return;

            uploaded = updateTargetAndBGFiles(MAP_BG_PATH+bgUploadName);
            file = null;
        }
    }

    public String getUpdateBGExist()
    {
        return updateBGExist;
    }

    /**
     * Completes an upload that setFile stopped with code 22. Overwrite writes the pending file
     * under the same name. Rename keeps the original extension: upload "floor.png" with bgNewName
     * "lobby" becomes "lobby.png", and a second collision reports 22 again. Cancel drops the
     * pending upload.
     */
    public void setUpdateBGExist(String newValue)
    {
    	LOG.info("setUpdateBGExist: "+newValue);

        updateBGExist = newValue;

        if(updateBGExist.equalsIgnoreCase(BG_EXIST_OVERWRITE))
        {
            File f = new File(MAP_BG_PATH, bgUploadName);
            uploaded = writeBGFile(f);
            f = null;
            if(uploaded == 1)
            {
                uploaded = updateTargetAndBGFiles(MAP_BG_PATH+bgUploadName);
                file = null;
            }
        }
        else if(updateBGExist.equalsIgnoreCase(BG_EXIST_RENAME))
        {
            int n = bgUploadName.lastIndexOf(".");
            String ext = bgUploadName.substring(n);
            bgUploadName = new File(bgNewName + ext).getName();

            File f = new File(MAP_BG_PATH, bgUploadName);
            if (f.exists())
            {
                LOG.debug("upload file exist");
                uploaded = 22;

                return;
            }

            uploaded = writeBGFile(f);
            f = null;
            if(uploaded == 1)
            {
                uploaded = updateTargetAndBGFiles(MAP_BG_PATH+bgUploadName);
                file = null;
            }
        }
        else
        {
            file = null;
            bgUploadName = "";
            uploaded = 0;
            return;
        }
    }

    /**
     * Returns an empty string so the rename field starts blank. The value entered is kept by
     * setBgNewName, which ignores empty input.
     */
    public String getBgNewName()
    {
        return "";
    }

    public void setBgNewName(String newValue)
    {
    	LOG.info("setBgNewName: "+newValue);

        if(newValue == null || newValue.length() <= 0)
            return;

        bgNewName = newValue;
    }

    public String getBgUploadName()
    {
        return bgUploadName;
    }
    
    /**
     * Copies the list into an array for the page. setBgFiles replaces the list with the given
     * items.
     */
    public SelectItem[] getBgFiles()
    {
        int nCount = bgFiles.size();
        SelectItem[] files = new SelectItem[nCount];
        for(int i = 0; i < nCount; i++)
            files[i] = bgFiles.get(i);
        return files;
    }
    
    public void setBgFiles(SelectItem[] newValue)
    {
        bgFiles.clear();
        for(int i = 0; i < newValue.length; i++)
            bgFiles.add(newValue[i]);
    }

    public String getDevicePos()
    {
        return "";
    }

    /**
     * Accepts "id:x,y" entries separated by ";". A "_link" suffix on the id is dropped and
     * coordinates are truncated, so "GRP.A_link:120.5,40" places link GRP.A at (120,40). An empty
     * string moves every link and device to (-1,-1) and removes their cached positions for the
     * current target, and "nochange" is ignored.
     */
    public void setDevicePos(String newValue)
    {
        if(newValue.equalsIgnoreCase("nochange"))
            return;
        
        if(newValue.equals(""))
        {
        	LOG.info("setDevicePos: Clear positions of icons...");
            for(int i = 0; i < subLinks.size(); i++)
            {
                MapLink mapLink = subLinks.get(i);
                mapLink.setPosX(-1);
                mapLink.setPosY(-1);
                removePositionInCache(mapLink, target);
            }

            for(int i = 0; i < devices.size(); i++)
            {
                MapDevice mapDevice = devices.get(i);
                mapDevice.setPosX(-1);
                mapDevice.setPosY(-1);
                removePositionInCache(mapDevice, target);
            }

            return;
        }

        String[] deviceArr = newValue.split(";");
        for(int i = 0; i < deviceArr.length; i++)
        {
            int n = deviceArr[i].indexOf(":");
            // Entries without a ":" after the first character are skipped. Link ids are matched
            // first and device mo ids second, both ignoring case, and each match also updates the
            // position cache for the current target.
            if(n > 0)
            {
                String name = deviceArr[i].substring(0, n);
                int m = name.indexOf("_link");
                if(m > 0)
                    name = name.substring(0, m);

                boolean isLink = false;
                for(int j = 0; j < subLinks.size(); j++)
                {
                    MapLink mapLink = subLinks.get(j);
                    if(name.equalsIgnoreCase(mapLink.getId()))
                    {
                        isLink = true;
                        
                        int n1 = deviceArr[i].lastIndexOf(",");
                        mapLink.setPosX(Float.valueOf(deviceArr[i].substring(n+1, n1)).intValue());
                        mapLink.setPosY(Float.valueOf(deviceArr[i].substring(n1+1)).intValue());
                        putPositionInCache(mapLink, target);
                        deviceArr[i] = "";
                        break;
                    }
                }

                if(!isLink)
                {
                    for(int j = 0; j < devices.size(); j++)
                    {
                        MapDevice mapDevice = devices.get(j);

                        if(name.equalsIgnoreCase(mapDevice.getDmData().getMoId()))
                        {
                            int n1 = deviceArr[i].lastIndexOf(",");
                            mapDevice.setPosX(Float.valueOf(deviceArr[i].substring(n+1, n1)).intValue());
                            mapDevice.setPosY(Float.valueOf(deviceArr[i].substring(n1+1)).intValue());
                            putPositionInCache(mapDevice, target);
                            deviceArr[i] = "";
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Offers only the child groups that do not already have a link on the map, comparing ids
     * ignoring case.
     */
    public SelectItem[] getSubGroups()
    {
        ArrayList<SelectItem> available = new ArrayList<SelectItem>();

        int nCount = subGroups.size();
        for(int i = 0; i < nCount; i++)
        {
            String subGroupId = subGroups.get(i).getValue().toString();

            boolean ok = true;
            for(int j = 0; j < subLinks.size(); j++)
            {
                if(subGroupId.equalsIgnoreCase(subLinks.get(j).getId()))
                {
                    ok = false;
                    break;
                }
            }

            if(ok)
                available.add(subGroups.get(i));
        }

        nCount = available.size();
        SelectItem[] link = new SelectItem[nCount];
        for(int i = 0; i < nCount; i++)
            link[i] = available.get(i);

        return link;
    }

    /**
     * "false" when there are no child groups, or when there are at least as many links as child
     * groups.
     */
    public String getEnableAddLink()
    {
        if(subGroups.size() <= 0)
            return FALSE;
        
        return (subLinks.size() >= subGroups.size())?FALSE:TRUE;
    }

    public ArrayList getSubLinks()
    {
        return subLinks;
    }

    /**
     * Serializes the links as "id,name" pairs joined by ";". For example, two links give
     * "G1,Alpha;G2,Beta".
     */
    public String getSubLinkString()
    {
        StringBuffer sb = new StringBuffer();
        int nCount = subLinks.size();
        for(int i = 0; i < nCount; i++)
        {
            MapLink item = subLinks.get(i);

            if(i < nCount-1)
                sb = sb.append(item.getId()).append(",").append(item.getName()).append(";");
            else
                sb = sb.append(item.getId()).append(",").append(item.getName());
        }

        return sb.toString();
    }

    /**
     * Two forms are handled: "delete:<linkId>" removes a link, and "groupId,displayName,linkName"
     * adds one. Both reset the error state first, and both end by saving only the link symbols.
     */
    public void setSubLinkString(String newValue)
    {
    	LOG.info("setSubLinkString: "+DESCrypto.encrypt(newValue));

        addLinkErr = -1;
        addLinkErrMsg = "";
        
        if(newValue == null || newValue.length() <= 0)
            return;

		if(newValue.equalsIgnoreCase("nochange"))
            return;
        
        int n = newValue.indexOf("delete:");
        if(n == 0)
        {
        	LOG.info("setSubLinkString: DELETE link");

            for(int i = 0; i < subLinks.size(); i++)
            {
                MapLink link = subLinks.get(i);
                if(newValue.substring(7).equalsIgnoreCase(link.getId()))
                {
                    removePositionInCache(link, target);
                    subLinks.remove(i);
                    break;
                }
            }

            // Devices hidden under the removed link must reappear, so positions are cached first,
            // the devices reloaded and the positions restored.
            if(hideLinkedDevices)
            {
                putPositionInCache();
                loadDevicesFromCache(true);
                loadMapSymbolValue(keepOldPos);
            }
            saveMap(groupId, false, false, true, false);

            return;
        }

        // An add needs exactly three comma-separated parts; anything else is ignored, so a comma
        // inside a link name makes the add do nothing.
        String[] linkData = newValue.split(",");
        if(linkData.length != 3)
            return;

		try {
			LOG.info("setSubLinkString: ADD link");

			DeviceGroupDelegate deviceGroupDelegate = DelegateManager.getDeviceGroupDelegate();
			DeviceGroup group = (DeviceGroup) deviceGroupDelegate.getObject(linkData[0]);
			// The group must exist under exactly this id. Otherwise, and also when the lookup
			// throws, the add is rejected with code 2, a localized message that quotes the display
			// name, and the tree root is marked as modified.
			if (group == null || !group.getMoGroupId().equals(linkData[0])) {
				ArrayList<String> s = new ArrayList<String>();
				// The display name is wrapped in backslash-escaped single quotes before it is
				// passed as the message argument.
				s.add("\\'" + linkData[1] + "\\'");
				addLinkErrMsg = LocalizeString.getString(
						"com.galmerio.netadmin.device.ui.map",
						"err_addlink_group_notexist", s.toArray());

				TreeBackingBean tree = (TreeBackingBean) DeviceMgnBean
						.findBeanInSession("treeBackingBean");
				if (tree != null && tree.rootNode != null) {
					tree.rootNode.setModified(true);
				}

				addLinkErr = 2;
				s.clear();

				return;
			}
		} catch (Exception ex)
		{
			ArrayList<String> s = new ArrayList<String>();
			s.add("\\'" + linkData[1] + "\\'");
			addLinkErrMsg = LocalizeString.getString(
					"com.galmerio.netadmin.device.ui.map",
					"err_addlink_group_notexist", s.toArray());

			TreeBackingBean tree = (TreeBackingBean) DeviceMgnBean
					.findBeanInSession("treeBackingBean");
			if (tree != null && tree.rootNode != null) {
				tree.rootNode.setModified(true);
			}

			addLinkErr = 2;
			s.clear();

			return;
		}
		
        // Refreshes subGroups from the tree, and also prunes links to groups that are no longer
        // children, before the id is checked against them.
        resetGroupData();

        boolean findSubGroup = false;
        for(int i = 0; i < subGroups.size(); i++)
        {
            String subGroupId = subGroups.get(i).getValue().toString();
            if(subGroupId.equals(linkData[0]))
            {
                findSubGroup = true;
                break;
            }
        }

        if(!findSubGroup)
        {
            ArrayList<String> s = new ArrayList<String>();
            s.add("\\'"+linkData[1]+"\\'");
            addLinkErrMsg = LocalizeString.getString("com.galmerio.netadmin.device.ui.map", "err_addlink_group_notexist", s.toArray());

            TreeBackingBean tree = (TreeBackingBean)DeviceMgnBean.findBeanInSession("treeBackingBean");
            if(tree != null && tree.rootNode != null)
                tree.rootNode.setModified(true);

            addLinkErr = 2;
            s.clear();
            s = null;
            return;
        }

        addLinkErrMsg = "";
        
        // Link names are checked against the stored type 1 symbols, not the in-memory links. A
        // failed read gives an empty list, so that check then finds no clash.
        ArrayList symbols = null;
        try {
            symbols = (ArrayList)mapSymbolDelegate.getMapSymbolsByMapIdAndSymbolType(groupId, 1);
            LOG.debug("udpate links positions, symbols.size() = "+symbols.size());
        } catch (Exception ex) {
            symbols = new ArrayList();
            LOG.error("mapSymbolDelegate.getObjectsByMapIdandSymbolType("+groupId+", 1) error.", ex);
        }

        String newName = linkData[2].trim();
        boolean find = false;
        for(int i = 0; i < symbols.size(); i++)
        {
            MapSymbol symbolValue = (MapSymbol)symbols.get(i);
            
            if(symbolValue.getLabel().equals(newName))
            {
                find = true;
                break;
            }
        }
        symbols.clear();
        if(find)
        {
            addLinkErrMsg = LocalizeString.getString("com.galmerio.netadmin.device.ui.map", "err_linkname_exist", null);
            addLinkErr = 2;
            return;
        }

        // Finds the first link whose name sorts after the new one, ignoring case, so the list
        // stays sorted. For example, with [Alpha, Delta], "Beta" goes to index 1.
        int pos = 0;
        for(int i = 0; i < subLinks.size(); i++)
        {
            MapLink link = subLinks.get(i);
            if(newName.compareToIgnoreCase(link.getName()) < 0)
                break;
            pos++;
        }
        synchronized (subLinks)
        {
            // 0:groupId, 1:name
            subLinks.add(pos, new MapLink(linkData[0], newName, getIconWidth()));
        }
        // Saves only links: the DeviceMap record is written only when it does not exist yet, and
        // then the symbols are synced.
        saveMap(groupId, false, false, true, false);

        addLinkErr = 1;

        addLinkErr = 1;
        if(hideLinkedDevices)
            resetDevicesList = true;
    }
    
    public String getAddLinkErrMsg()
    {
        return addLinkErrMsg;
    }

    public void setAddLinkErrMsg(String newValue)
    {
        addLinkErrMsg = newValue;
    }

    public int getAddLinkErr()
    {
        return addLinkErr;
    }

    public void setAddLinkErr(int newValue)
    {
        addLinkErr = newValue;
    }

    public String getGroupId()
    {
        return groupId;
    }

    /**
     * A changed id marks the map for reload but does not reload it. The change is logged at error
     * level with the ids passed through DESCrypto.encrypt, and a null value throws
     * NullPointerException.
     */
    public void setGroupId(String newValue)
    {
    	LOG.error("setGroupId: "+DESCrypto.encrypt(""+groupId+" -> "+newValue));
    	
        if(!newValue.equals(groupId))
        {
            groupId = newValue;
            reloadNeeded = TRUE;
        }
    }

    public String getToSubGroup()
    {
        return groupId;
    }

    /**
     * Moves the tree to the given node and sets refreshTree. getToSubGroup returns the current
     * group id.
     */
    public void setToSubGroup(String newValue)
    {
        refreshTree = true;
        TreeBackingBean tree = (TreeBackingBean)DeviceMgnBean.findBeanInSession("treeBackingBean");
        if (tree != null) tree.setCurNodeId(newValue);
    }

    public void setRefreshTree(boolean newValue)
    {
        refreshTree = newValue;
    }

    public boolean getRefreshTree()
    {
        return refreshTree;
    }

    public String getLinkGroup()
    {
        return linkGroup;
    }

    public void setLinkGroup(String newValue)
    {
        linkGroup = newValue;
    }

    public String getLinkName()
    {
        return linkName;
    }

    public void setLinkName(String newValue)
    {
        linkName = newValue.trim();
    }

    public String getHideLinkedDevicesS()
    {
        if(hideLinkedDevices)
            return TRUE;
        else
            return FALSE;
    }

    /**
     * Anything other than "true" (ignoring case), including null, turns hiding off. A real change
     * reloads devices so that devices under links appear or disappear while keeping their
     * positions. The setup save runs whether the value changed or not.
     */
    public void setHideLinkedDevicesS(String newValue)
    {
        boolean isHideOld = hideLinkedDevices;
        hideLinkedDevices = newValue!=null&&newValue.equalsIgnoreCase(TRUE);

        LOG.info("setHideLinkedDevicesS: "+isHideOld+" -> "+newValue);

        if(hideLinkedDevices!=isHideOld)
        {
            putPositionInCache();
            loadDevicesFromCache(true);
            loadMapSymbolValue(keepOldPos);
        }

        saveMap(groupId, false, true, false, false);
    }

    public boolean getHideLinkedDevices()
    {
        return hideLinkedDevices;
    }

    public void setHideLinkedDevices(boolean newValue)
    {
    	LOG.info("setHideLinkedDevices: "+hideLinkedDevices+" -> "+newValue);

        hideLinkedDevices = newValue;
    }

    public String getLabel()
    {
        return "";
    }

    /**
     * Keeps only the ids found among the available labels, in the given order and with the stored
     * item's value. loadDevicesFromCache sorts by the first selected label, parsed as a column
     * number. sameLabels returns false, so every non-empty value rebuilds the selection.
     */
    public void setLabel(String newValue)
    {
    	LOG.info("setLabel: "+newValue);

        if(newValue == null || newValue.length() <= 0)
            return;

        String[] temp = newValue.split(",");
        if(temp.length <= 0)
            return;
        if(sameLabels(newValue))
            return;

        selLabels.clear();
        for(int i = 0; i < temp.length; i++)
        {
            for(int j = 0; j < avaiLabels.size(); j++)
            {
                SelectItem item = avaiLabels.get(j);
                if(temp[i].equalsIgnoreCase(item.getValue().toString()))
                {
                    selLabels.add(item.getValue().toString());
                    break;
                }
            }
        }
    }

    public ArrayList getAvaiLabels()
    {
        return getLabelArr(false);
    }

    public ArrayList getSelLabelIds()
    {
        return selLabels;
    }

    public String getSelLabelIdStrings()
    {
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < selLabels.size(); i++)
        {
            sb.append(selLabels.get(i));
            if(i < selLabels.size()-1)
                sb.append(",");
        }

        return sb.toString();
    }

    public ArrayList getSelLabels()
    {
        return getLabelArr(true);
    }

    public void setSelLabels(ArrayList<String> newValue)
    {
        selLabels = newValue;
    }

    public String getTooltips()
    {
        return "";
    }

    /**
     * Same matching as setLabel, applied to the tooltip lists.
     */
    public void setTooltips(String newValue)
    {
    	LOG.info("setTooltips: "+newValue);

        if(newValue == null || newValue.length() <= 0)
            return;

        String[] temp = newValue.split(",");
        if(temp.length <= 0)
            return;
        if(sameTooltips(newValue))
            return;

        selTooltips.clear();
        for(int i = 0; i < temp.length; i++)
        {
            for(int j = 0; j < avaiTooltips.size(); j++)
            {
                SelectItem item = avaiTooltips.get(j);
                if(temp[i].equalsIgnoreCase(item.getValue().toString()))
                {
                    selTooltips.add(item.getValue().toString());
                    break;
                }
            }
        }
    }

    public ArrayList getAvaiTooltips()
    {
        return getTooltipArr(false);
    }

    public ArrayList getSelTooltipIds()
    {
        return selTooltips;
    }

    public String getSelTooltipIdStrings()
    {
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < selTooltips.size(); i++)
        {
            sb.append(selTooltips.get(i));
            if(i < selTooltips.size()-1)
                sb.append(",");
        }

        return sb.toString();
    }

    /**
     * Gives the display text for each selected tooltip, with its column unit, joined by commas.
     */
    public String getSelTooltipLabels()
    {
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < selTooltips.size(); i++)
        {
            sb.append(getToolTipLabel(selTooltips.get(i)));
            if(i < selTooltips.size()-1)
                sb.append(",");
        }

        return sb.toString();
    }

    public ArrayList getSelTooltips()
    {
        return getTooltipArr(true);
    }

    public void setSelTooltips(ArrayList<String> newValue)
    {
        selTooltips = newValue;
    }

    public String getRefresh()
    {
        return refresh;
    }

    /**
     * "true" polls the selected devices again. "all" reloads links and devices from the cache,
     * restores cached positions and tells the device list bean to reset. Any other value except
     * "false" is a comma list of mo ids whose cached data is copied into both the map devices and
     * the device list, after which refresh becomes "false"; the "true" and "all" values are left
     * in place.
     */
    public void setRefresh(String newValue)
    {
        if(newValue == null || newValue.length() <= 0)
            return;

        refresh = newValue;
        if(refresh.equalsIgnoreCase(TRUE))
        {
            refreshSelectList();
        }
        else if (refresh.equalsIgnoreCase("all"))
        {
			LOG.info("setRefresh: ALL");
			loadSublinks();
			loadDevicesFromCache(true);
			restorePositionFromCache();
			reloadNeeded = FALSE;
			resetDevicesList = false;

			DeviceMgnBean deviceMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
			deviceMgn.getDevices().setResetDevicesList(true);
		}
		else if(!refresh.equalsIgnoreCase(FALSE))
        {
            DeviceMgnBean deviceMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");

            String[] arr = refresh.split(",");
            for(int i = 0; i < arr.length; i++)
            {
                Printer dmData = (Printer)dmCache.getObject(arr[i]);
                if(dmData != null)
                {
                    MapDevice md = getMapDevice(arr[i]);
                    if(md != null)
                        md.setDmData(dmData);

                    Device d = deviceMgn.getDevices().getDevice(arr[i]);
                    if(d != null)
                        d.setDmData(dmData);
                }
            }
            refresh = FALSE;
        }
    }

    /**
     * Any one of four permissions allows saving settings. Any exception, such as a missing session
     * bean, counts as not allowed.
     */
    public boolean isSaveMapSettingsAllowed()
    {
    	try
    	{
	        DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
	        if (devMgn.hasPermission("npdm") || devMgn.hasPermission("npdm_groups") || devMgn.hasPermission("npdm_group_maps") || devMgn.hasPermission("npdm_maps_save_settings"))
	        	return true;
    	}
    	catch(Exception ex)
    	{}

        return false;
    }
    
    public String getSaveMapSettingsAllowedS()
    {
    	return isSaveMapSettingsAllowed()?TRUE:FALSE;
    }

    /**
     * Falls back to a fixed English prompt when no localized text is found.
     */
    public String getCloseWndMsg()
    {
        String s = LocalizeString.getString("com.galmerio.netadmin.device.ui.map", "msg_close_wnd", null);
        if(s == null)
            s = "Do you want to save?";
        return s;
    }

    public String getReloadNeeded()
    {
        return reloadNeeded;
    }

    public void setReloadNeeded(String newValue)
    {
        LOG.info("setReloadNeeded: "+newValue);

        if(newValue == null || newValue.length() <= 0)
            return;
        
        reloadNeeded = newValue;
    }

    public String getZoomChanged()
    {
        return zoomChanged;
    }

    public void setZoomChanged(String newValue)
    {
        LOG.info("setZoomChanged: "+newValue);

        zoomChanged = newValue;
    }

    public String getPosChanged()
    {
        return posChanged;
    }

    public void setPosChanged(String newValue)
    {
        LOG.info("setPosChanged: "+newValue);

        posChanged = newValue;
    }

    /**
     * True when the device management bean has search criteria set. Search results then take the
     * place of the status filter.
     */
    public boolean isShowSearch()
    {
        DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
        return devMgn.isSearchCriteriaSet();
    }

    public String getStatusFilter()
    {
        return statusFilter;
    }

    /**
     * Update current status filter using new value, reload devices from cache and restore their
     * coordinates if keepOldPos is true.
     * @param newValue new filter value
     * @param applyCriteria true if search criteria should be applied before reloading devices from cache
     */
    public void setStatusFilter(String newValue, boolean applyCriteria)
    {
        setStatusFilter(newValue, applyCriteria, true);
    }
    
    /**
     * Update current status filter using new value, reload devices from cache and restore their
     * coordinates if keepOldPos is true.
     * @param newValue new filter value
     * @param applyCriteria true if search criteria should be applied before reloading devices from cache
     * @param reloadSublinks true if sublinks should be reloaded
     */
    public void setStatusFilter(String newValue, boolean applyCriteria, boolean reloadSublinks)
    {
    	LOG.info("setStatusFilter: "+newValue+""
    			+", applyCriteria: "+applyCriteria+""
    			+", keepOldPos: "+keepOldPos);

        if(newValue == null)
            return;

        if(newValue.length() <= 0)
            return;

        refresh = FALSE;

        if(newValue.equalsIgnoreCase(statusFilter) && statusFilter.equals("no_status"))
            return;

        statusFilter = newValue;
        if(reloadSublinks)
        	loadSublinks();
        loadDevicesFromCache(applyCriteria);
        loadMapSymbolValue(keepOldPos);

        resetDevicesList = false;
    }

    /**
     * Stores the filter without reloading devices, for callers that reload later themselves.
     */
    public void setStatusFilterValue(String newValue)
    {
        LOG.info("setStatusFilterValue: "+newValue);

        if(newValue == null)
            return;

        if(newValue.length() <= 0)
            return;

        refresh = FALSE;

        if(newValue.equalsIgnoreCase(statusFilter))
            return;

        statusFilter = newValue;
    }
    
    public String getMaxDevicesAllowed()
    {
        return MAX_DEVICES_ALLOWED + "";
    }

    public void setResetDevicesList(boolean newValue)
    {
        resetDevicesList = newValue;
    }

    public int getWndWidth()
    {
        return wndWidth;
    }

    public void setWndWidth(int newValue)
    {
        wndWidth = newValue;
    }

    public int getWndHeight()
    {
        return wndHeight;
    }

    public void setWndHeight(int newValue)
    {
        wndHeight = newValue;
    }

    /**
     * Chooses the zoom combo width in pixels from the request language, with 100 for any language
     * not listed. It needs a current FacesContext.
     */
    public int getZoomComboWidth()
    {
        FacesContext context = FacesContext.getCurrentInstance();
        String lang = context.getExternalContext().getRequestLocale().getLanguage();
        if(lang.equalsIgnoreCase("es"))
            return 140;
        else if(lang.equalsIgnoreCase("de"))
            return 170;
        else if(lang.equalsIgnoreCase("en"))
            return 100;
        else if(lang.equalsIgnoreCase("ja"))
            return 90;
        else if(lang.equalsIgnoreCase("it"))
            return 180;
        else if(lang.equalsIgnoreCase("pt"))
            return 170;

        return 100;
    }

    /**
     * An active search overrides the filter icon. "upgrading" maps to the "upgrade" icon, and
     * unknown filters map to "no_status_filters".
     */
    public String getStatusFilterIcon()
    {
        if(isShowSearch())
            return "no_status_filters_disabled";

        if(statusFilter.equalsIgnoreCase("no_status"))
            return "no_status_filters";
        else if(statusFilter.equalsIgnoreCase("ready"))
            return "ready";
        else if(statusFilter.equalsIgnoreCase("warning"))
            return "warning";
        else if(statusFilter.equalsIgnoreCase("critical"))
            return "critical";
        else if(statusFilter.equalsIgnoreCase("not_connected"))
            return "not_connected";
        else if(statusFilter.equalsIgnoreCase("any_alert"))
            return "any_alert";
        else if(statusFilter.equalsIgnoreCase("printing"))
            return "printing";
        else if(statusFilter.equalsIgnoreCase("configuring"))
            return "configuring";
        else if(statusFilter.equalsIgnoreCase("upgrading"))
            return "upgrade";
        else
            return "no_status_filters";
    }

    /**
     * Scales the icon at 60 percent of the zoom change and snaps it to 20, 25, 30, 35 or 40. For
     * example, iconW 30 at zoom 150 over base 100 gives 30*1.3 = 39, which becomes 40; at zoom 50
     * it gives 30*0.7 = 21, which becomes 20.
     */
    public int getZoomIconWidth(int zoom, int zoomBase, int iconW)
    {
        double dw = iconW * (1+ 0.6*((double)zoom / (double)zoomBase - 1));
        if(dw < 20)
            return 20;
        else if(dw < 22.5)
            return 20;
        else if(dw < 27.5)
            return 25;
        else if(dw < 32.5)
            return 30;
        else if(dw < 37.5)
            return 35;

        return 40;
    }

    /**
     * Maps a snapped icon width to a font size; any width not in the table gives 10.
     */
    public int getZoomIconFont(int iconRealW)
    {
        if(iconRealW <= 20)
            return 9;
        else if(iconRealW == 25)
            return 9;
        else if(iconRealW == 30)
            return 10;
        else if(iconRealW == 35)
            return 11;
        else if(iconRealW == 40)
            return 12;

        return 10;
    }

    /**
     * Looks up a child group's description by exact id, or returns "" when it is not a child of
     * the current node.
     */
    public String getSubGroupName(String groupId)
    {
        int nCount = subGroups.size();
        for(int i = 0; i < nCount; i++)
        {
            SelectItem g = subGroups.get(i);
            if(g.getValue().toString().equals(groupId))
                return g.getLabel();
        }
        return "";
    }

    public void InitMapBean()
    {
        resetFileList();
    }

    /**
     * Returns null past the end of the list. A negative index throws IndexOutOfBoundsException.
     */
    public MapDevice getMapDevice(int index)
    {
        if(index >= devices.size())
            return null;
        else
            return devices.get(index);
    }

    /**
     * Finds a device by mo id ignoring case, or returns null. getDeviceDmData, by contrast,
     * matches exactly.
     */
    public MapDevice getMapDevice(String moId)
    {
        MapDevice device;
        for (int i = 0; i < devices.size(); i++)
        {
            device = devices.get(i);
            if (device.getDmData().getMoId().equalsIgnoreCase(moId))
                return device;
        }
        return null;
    }

    /**
     * newValue is only logged. The call clears the change flags and reloads links, devices and
     * positions.
     */
    public void setShowSearch(boolean newValue, boolean applyCriteria)
    {
        LOG.info("setShowSearch: "+newValue+""
                +", applyCriteria: "+applyCriteria);

        zoomChanged = FALSE;
        posChanged = FALSE;

        loadSublinks();
        loadDevicesFromCache(applyCriteria);
        loadMapSymbolValue(keepOldPos);

        resetDevicesList = false;
    }

    /**
     * Rebuilds the background choices from the map folder, then re-reads the current background's
     * size.
     */
    public void resetFileList()
    {
        bgFiles.clear();
        loadFileList(MAP_BG_PATH, "");

        if(updateBgDimension(target) == 23)
        {
            width = "0";
            height = "0";
            defaultMap = TRUE;
        }
    }
    
    /**
     * Keeps files whose name contains ".jpg", ".bmp", ".png" or ".gif" in all lower or all upper
     * case after the first character, so "a.PNG" is listed but "a.Png" is not. The item value is
     * the full path and the label is folderLabel plus the name.
     */
    private void loadFileList(String folderName, String folderLabel)
    {
        File filesDir = new File(folderName);
        if(filesDir.isDirectory())
        {
            File[] files = filesDir.listFiles();
            if(files != null)
            {
                for(int i = 0; i < files.length; i++)
                {
                    if(files[i].isFile())
                    {
                        String name = files[i].getName();

                        if ((name.indexOf(".jpg") > 0) || (name.indexOf(".JPG") > 0) || 
                            (name.indexOf(".bmp") > 0) || (name.indexOf(".BMP") > 0) ||
                            (name.indexOf(".png") > 0) || (name.indexOf(".PNG") > 0) ||
                            (name.indexOf(".gif") > 0) || (name.indexOf(".GIF") > 0))
                            bgFiles.add(new SelectItem(folderName+name, folderLabel+name));
                    }
                }
            }
            else
                LOG.error("loadFileList: List Files is NULL");
        }
        else
            LOG.error("loadFileList: Files Dir is NOT a directory");
    }

    /**
     * Normalizes the name by dropping a leading "..", adding the map folder unless it is already
     * there or the name is NONE, and using the platform separator. It returns 23 when the file
     * cannot be opened and 21 when ImageInfo rejects the format (the size is then unchanged).
     * Otherwise it stores width and height and returns 1. NONE resets the size and returns 1.
     */
    private int updateBgDimension(String img)
    {
        if(img.startsWith(".."))
            img = img.substring(2);
        
        if(img.indexOf(MAP_BG_PATH) == -1 && !img.equalsIgnoreCase(NONE))
            img = MAP_BG_PATH + img;
        
        img = img.replace('/', File.separatorChar);
        
        if (img != null && img.length()>0 && !img.equalsIgnoreCase(NONE)){
        
            ImageInfo ii= new ImageInfo();
            RandomAccessFile in = null;
            try {
                in = new RandomAccessFile(img, "r");
            } catch (Exception ex) {
                LOG.error("updateBgDimension: cannot find image : "+img);
                return 23;
            }
            ii.setInput(in);

            int result = 1;
            if (!ii.check(true,true,true,true,false,false,false,false,false)) {
                LOG.error("updateBgDimension: Not a supported image file format.");
                result = 21;
            } else {
                width = ""+ii.getWidth();
                height = ""+ii.getHeight();
            }

            try
            {
                in.close();
            } catch(IOException e) {}

            return result;
        } else {
            width = "0";
            height = "0";
            defaultMap = TRUE;
            return 1;
        }
    }

    /**
     * Unlike setGroupId, it accepts null (stored as "") and marks a reload even when the id is
     * unchanged.
     */
    public void updateGroupIdFromDeviceMgn(String newValue)
    {
    	LOG.info("updateGroupIdFromDeviceMgn: "+DESCrypto.encrypt(newValue));

        if(newValue == null)
            groupId = "";
        else
            groupId = newValue;

        reloadNeeded = TRUE;
    }

    /**
     * Full reload in dependency order: group and links first, then the stored map settings (the
     * label selection sets the sort column), then devices, then stored positions, and finally the
     * current positions are cached for the target.
     */
    public void reloadAllData()
    {
    	LOG.info("RELOAD ALL DATA: keepOldPos: "+keepOldPos);

        resetGroupData();
        loadSublinks();
        loadDeviceMapValue();
        loadDevicesFromCache(true);
        loadMapSymbolValue(keepOldPos);
        putPositionInCache();

        zoomChanged = FALSE;
        posChanged = FALSE;

        resetDevicesList = false;
    }

    /**
     * Same as reloadAllData but without reading the DeviceMap record, so the background, zoom and
     * label choices in memory are kept.
     */
    public void reloadAllDataAfterDelete()
    {
    	LOG.info("RELOAD ALL DATA: keepOldPos: "+keepOldPos);

        resetGroupData();
        loadSublinks();
        loadDevicesFromCache(true);
        loadMapSymbolValue(keepOldPos);

        putPositionInCache();

        zoomChanged = FALSE;
        posChanged = FALSE;

        resetDevicesList = false;
    }

    /**
     * Optionally applies the group and search criteria in the cache (the tree bean decides whether
     * the group is dynamic, and true is assumed without a FacesContext). It then picks the
     * filtered or the full cache list, fetches every entry, re-sorts by all selected labels, and
     * drops devices hidden under a link. An empty cache clears both the devices and the selection.
     */
    public void loadDevicesFromCache(boolean applyCriteria)
    {
    	LOG.info("loadDevicesFromCache: applyCriteria: "+applyCriteria
        		+", groupId: "+DESCrypto.encrypt(groupId));

        boolean isShowSearch = isShowSearch();
        LOG.info("loadDevicesFromCache: isShowSearch: "+isShowSearch);

        if(applyCriteria)
        {
            boolean dynGroup = true;
            FacesContext context = FacesContext.getCurrentInstance();
            if (context != null) {
                TreeBackingBean tree = (TreeBackingBean) context.getExternalContext().getSessionMap().get("treeBackingBean");
                dynGroup = tree.isTreeNodeDynamic(groupId);
            }

            dmCache.applyCriteria(groupId, isShowSearch, dynGroup);
        }

        DeviceMgnBean deviceMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");

        boolean applyStatusFilter = applyStatusFilter();
        LOG.info("loadDevicesFromCache: applyStatusFilter: "+applyStatusFilter);

        // Sorting by the first selected label needs at least one label selected, since get(0)
        // throws on an empty list.
        if(isShowSearch || applyStatusFilter)
        {
            dmCache.setSortOrder(true);
            dmCache.sortFilteredListByLocalizedColumn(Integer.parseInt(selLabels.get(0)), deviceMgn.getLocalizedValues());
            totalCount = dmCache.filteredSize();
            LOG.info("dmCache.filteredSize: "+" "+totalCount);
        }
        else
        {
            dmCache.setSortOrder(true);
            dmCache.sortByLocalizedColumn(Integer.parseInt(selLabels.get(0)), deviceMgn.getLocalizedValues());
            totalCount = dmCache.size();
            LOG.info("dmCache.size: "+totalCount);
        }

        // The fetch range is inclusive from 0 to totalCount-1. For example, 12 cache entries are
        // fetched as 0 to 11.
        int displayCount = totalCount-1;
        if (totalCount == 0)
        {
            devices.clear();
            selectList.clear();
            return;
        }

        ArrayList devicesCache;

        if (isShowSearch || applyStatusFilter)
            devicesCache = (ArrayList<Printer>) dmCache.getManagedFilteredObjects(true, 0, displayCount);
        else
            devicesCache = (ArrayList<Printer>) dmCache.getManagedObjects(true, 0, displayCount);

        devices.clear();

        ArrayList sublinkDevices = loadSubgroupDevicesList();
        
        List<Printer> devicesCacheSort = new ArrayList<Printer>();
        devicesCacheSort.addAll(devicesCache);
        Collections.sort(devicesCacheSort, new DeviceComparator(selLabels, true, deviceMgn.getLocalizedValues()));
        
        for (int i = 0; i < devicesCacheSort.size(); i++)
        {
            Printer dmData = devicesCacheSort.get(i);
            
            if (dmData.getMoId() == null || (dmData.getMoId().length() < 0)) continue;
            if(hideLinkedDevices && isDeviceInSomeGroup(dmData.getMoId(), sublinkDevices)) continue;

            MapDevice device = new MapDevice(dmData, getIconWidth());
            devices.add(device);
        }

        // From here on, totalCount counts the shown devices, which can be fewer than the cache
        // entries when linked devices are hidden.
        totalCount = devices.size();

        for(int i = 0; i < sublinkDevices.size(); i++)
        {
            ArrayList arr = (ArrayList)sublinkDevices.get(i);
            arr.clear();
        }
        sublinkDevices.clear();
    }

    /**
     * Compares each entry's string form with the mo id exactly, case included, across all groups.
     */
    private boolean isDeviceInSomeGroup(String moId, ArrayList groupsOfDevices)
    {
        for(int i = 0; i < groupsOfDevices.size(); i++)
        {
            ArrayList devs = (ArrayList)groupsOfDevices.get(i);
            for(int j = 0; j < devs.size(); j++)
            {
                if(devs.get(j).toString().equals(moId))
                    return true;
            }
        }

        return false;
    }

    /**
     * Returns one collection of mo ids per link, in link order, taken from the cache.
     */
    private ArrayList loadSubgroupDevicesList()
    {
        ArrayList<Collection> subg = new ArrayList<Collection>();
        for(int i = 0; i < subLinks.size(); i++)
        {
            MapLink link = subLinks.get(i);
            subg.add(dmCache.getMOIdsForSubgroup(link.getId()));
        }
        return subg;
    }

    /**
     * Applies cached positions for the current target to links and devices, or seeds the cache
     * with their current positions when no entry exists.
     */
    private void restorePositionFromCache()
    {
    	LOG.info("restorePositionFromCache: target: " + target);

        for(int i = 0; i < subLinks.size(); i++)
        {
            MapLink mapLink = subLinks.get(i);
            restorePositionFromCache(mapLink, target);
        }

        for(int i = 0; i < devices.size(); i++)
        {
            MapDevice mapDevice = devices.get(i);
            restorePositionFromCache(mapDevice, target);
        }
    }

    /**
     * Group ids containing any of four markers leave subGroups untouched. Otherwise the list is
     * rebuilt from the tree children, leaving out two fixed nodes.
     */
    private void resetSubGroupList(TreeBackingBean tree)
    {
        if(groupId.contains("POLLINGDEF") || groupId.contains("ALERTMGN") || groupId.contains("CUSPROP") || groupId.contains("DEFLV"))
        	return;
            
        subGroups.clear();
        KTreeNodeBase groupNode = tree.getTreeNode(groupId);
        if(groupNode != null)
        {
            for(int i = 0; i < groupNode.getChildCount(); i++)
            {
                KTreeNodeBase node = groupNode.getChild(i);
                if(!node.getFullID().equals("KMNETADMIN.ALLDEVICES.NETWORK") &&
                   !node.getFullID().equals("KMNETADMIN.ALLDEVICES.NEWDEVICES"))
                    subGroups.add(new SelectItem(node.getFullID(), node.getDescription()));
            }
        }
    }

    /**
     * Walks backwards so that removing a link does not skip the next one, and drops links whose id
     * is no longer a child group (compared ignoring case).
     */
    private void resetSubLinkList()
    {
        synchronized (subLinks)
        {
            for(int i = subLinks.size()-1; i >= 0; i--)
            {
                MapLink link = subLinks.get(i);

                boolean find = false;
                for(int j = 0; j < subGroups.size(); j++)
                {
                    SelectItem item = subGroups.get(j);
                    if(item.getValue().toString().equalsIgnoreCase(link.getId()))
                    {
                        find = true;
                        break;
                    }
                }

                if(!find)
                    subLinks.remove(i);
            }
        }
    }

    /**
     * Returns null, so the action keeps the current view.
     */
    public String savePosAction()
    {
        return null;
    }

    /**
     * Adds the column unit after a space when it is not empty. An unknown tooltip value gives "".
     */
    public String getToolTipLabel(String ttValue)
    {
        for(int i = 0; i < avaiTooltips.size(); i++)
        {
            SelectItem item = avaiTooltips.get(i);
            if(item.getValue().toString().equalsIgnoreCase(ttValue))
            {
               String result = item.getLabel();
               String unit = DeviceListReport.getColumnUnit((String) item.getValue());
               if (!unit.isEmpty())
                 result += " " + unit;
               return result;
            }
        }

        return "";
    }

    /**
     * selected=true returns the chosen labels in selection order. selected=false returns the
     * available labels that are not chosen, in available order. Either way the items are new
     * SelectItem copies.
     */
    private ArrayList<SelectItem> getLabelArr(boolean selected)
    {
        ArrayList<SelectItem> labels = new ArrayList<SelectItem>();

        if(selected)
        {
            for(int i = 0; i < selLabels.size(); i++)
            {
                for(int j = 0; j < avaiLabels.size(); j++)
                {
                    SelectItem item = avaiLabels.get(j);
                    if(item.getValue().equals(selLabels.get(i)))
                    {
                        labels.add(new SelectItem(item.getValue(), item.getLabel()));
                        break;
                    }
                }
            }
        }
        else
        {
            boolean inSelLabels = false;
            for(int i = 0; i < avaiLabels.size(); i++)
            {
                inSelLabels = false;
                SelectItem item = avaiLabels.get(i);
                for(int j = 0; j < selLabels.size(); j++)
                {
                    if(item.getValue().toString().equalsIgnoreCase(selLabels.get(j)))
                    {
                        inSelLabels = true;
                        if(selected)
                            break;
                    }
                }

                if(selected == inSelLabels)
                    labels.add(new SelectItem(item.getValue(), item.getLabel()));
            }
        }

        return labels;
    }

    /**
     * Same selection logic as getLabelArr, applied to tooltips.
     */
    private ArrayList<SelectItem> getTooltipArr(boolean selected)
    {
        ArrayList<SelectItem> tooltips = new ArrayList<SelectItem>();

        if(selected)
        {
            for(int i = 0; i < selTooltips.size(); i++)
            {
                for(int j = 0; j < avaiTooltips.size(); j++)
                {
                    SelectItem item = avaiTooltips.get(j);
                    if(item.getValue().equals(selTooltips.get(i)))
                    {
                        tooltips.add(new SelectItem(item.getValue(), item.getLabel()));
                        break;
                    }
                }
            }
        }
        else
        {
            boolean inSelTooltips = false;
            for(int i = 0; i < avaiTooltips.size(); i++)
            {
                inSelTooltips = false;
                SelectItem item = avaiTooltips.get(i);
                for(int j = 0; j < selTooltips.size(); j++)
                {
                    if(item.getValue().toString().equalsIgnoreCase(selTooltips.get(j)))
                    {
                        inSelTooltips = true;
                        if(selected)
                            break;
                    }
                }

                if(selected == inSelTooltips)
                    tooltips.add(new SelectItem(item.getValue(), item.getLabel()));
            }
        }

        return tooltips;
    }

    private boolean sameLabels(String newLabels)
    {
        return false;
    }

    private boolean sameTooltips(String newTooltips)
    {
        return false;
    }

    /**
     * Overwrites groupId with the tree's current node. Without a tree bean or a node, it clears
     * both the child-group list and the link list.
     */
    private void resetGroupData()
    {
        LOG.info("resetGroupData...");
        
        TreeBackingBean tree = (TreeBackingBean)DeviceMgnBean.findBeanInSession("treeBackingBean");
        if(tree == null) {
            subGroups.clear();
            subLinks.clear();
            return;
        }

        groupId = tree.getCurNodeId();
        if(groupId == null || groupId.length() <= 0)
        {
            subGroups.clear();
            subLinks.clear();
            return;
        }

        resetSubGroupList(tree);
        resetSubLinkList();
    }

    /**
     * Caches only placed devices (both coordinates at 0 or more), but caches every link, including
     * unplaced ones at (-1,-1).
     */
    private void putPositionInCache()
    {
    	LOG.info("PUT all positions into cache:"+target);
    	
        for(int i = 0; i < devices.size(); i++)
        {
            MapDevice mapDevice = devices.get(i);
            if(mapDevice.getPosX() >= 0 && mapDevice.getPosY() >= 0)
                putPositionInCache(mapDevice, target);
        }

        for(int i = 0; i < subLinks.size(); i++)
        {
            MapLink mapLink = subLinks.get(i);
            putPositionInCache(mapLink, target);
        }
    }

    /**
     * Removes only device entries for the current target; link entries stay in the cache.
     */
    public void removePositionFromCache()
    {
    	LOG.info("REMOVE all positions from cache: "+target);
    	
        for(int i = 0; i < devices.size(); i++)
        {
            MapDevice mapDevice = devices.get(i);
            removePositionInCache(mapDevice, target);
        }
    }

    /**
     * Creates the inner map for a target on first use, so later puts and gets never see a missing
     * map.
     */
    private Map<String, BackingBean> getPositionLinks(String target)
    {
        Map<String, BackingBean> positionLinks = mapLinks.get(target);
        if(positionLinks == null)
        {
            positionLinks = new Hashtable<String, BackingBean>();
            mapLinks.put(target, positionLinks);
        }
        return positionLinks;
    }

    private void putPositionInCache(MapLink mapLink, String target)
    {
        getPositionLinks(target).put(mapLink.getId(), new BackingBean(mapLink.getId(), "" + mapLink.getPosX() + "," + mapLink.getPosY()));
    }

    private void removePositionInCache(MapLink mapLink, String target)
    {
        getPositionLinks(target).remove(mapLink.getId());
    }

    /**
     * A cached "x,y" such as "120,40" sets the link position. With no entry, the current position
     * is cached instead, so a later background change can carry it over.
     */
    private void restorePositionFromCache(MapLink mapLink, String target)
    {
        BackingBean cachedBean = getPositionLinks(target).get(mapLink.getId());
        if(cachedBean != null)
        {
            String pos = cachedBean.getName();
            int n = pos.indexOf(",");
            mapLink.setPosX(Integer.parseInt(pos.substring(0, n)));
            mapLink.setPosY(Integer.parseInt(pos.substring(n+1)));
        }
        else
            getPositionLinks(target).put(mapLink.getId(), new BackingBean(mapLink.getId(), mapLink.getPosX()+","+mapLink.getPosY()));
    }

    /**
     * Device counterpart of getPositionLinks.
     */
    private Map<String, BackingBean> getPositionDevices(String target)
    {
        Map<String, BackingBean> positionDevices = mapDevices.get(target);
        if(positionDevices == null)
        {
            positionDevices = new Hashtable<String, BackingBean>();
            mapDevices.put(target, positionDevices);
        }
        return positionDevices;
    }

    private void putPositionInCache(MapDevice mapDevice, String target)
    {
        getPositionDevices(target).put(mapDevice.getDmData().getMoId(), new BackingBean(mapDevice.getDmData().getMoId(), ""+mapDevice.getPosX()+","+mapDevice.getPosY()));
    }

    private void removePositionInCache(MapDevice mapDevice, String target)
    {
        getPositionDevices(target).remove(mapDevice.getDmData().getMoId());
    }

    /**
     * Device counterpart of the link version: a cached entry wins, and otherwise the current
     * position is seeded into the cache.
     */
    private void restorePositionFromCache(MapDevice mapDevice, String target)
    {
        BackingBean cachedBean = getPositionDevices(target).get(mapDevice.getDmData().getMoId());
        if(cachedBean != null)
        {
            String pos = cachedBean.getName();
            int n = pos.indexOf(",");
            mapDevice.setPosX(Integer.parseInt(pos.substring(0, n)));
            mapDevice.setPosY(Integer.parseInt(pos.substring(n+1)));
        }
        else
        	getPositionDevices(target).put(mapDevice.getDmData().getMoId(), new BackingBean(mapDevice.getDmData().getMoId(), ""+mapDevice.getPosX()+","+mapDevice.getPosY()));
    }

    /**
     * Moves cached positions from the old background to the new one. With keepOldPos and a real
     * new background, the positions stay and are cached under the new target. Otherwise each
     * device and link is reset to (-1,-1). In both cases the entries under the old target are
     * removed. It returns early when either name is empty, or when the target is unchanged and
     * positions are kept.
     */
    private void transfuseBetweenMaps(String targetOld, String targetNew)
    {
		LOG.info("transfuseBetweenMaps: targetOld: "+targetOld+" -> targetNew: "+targetNew+" AND keepOldPos: "+keepOldPos);
    	
    	if(targetOld == null || targetNew == null || targetOld.isEmpty() || targetNew.isEmpty())
        {
			LOG.error("transfuseBetweenMaps: targets are NULL or emty, exit");
        	return;
        }
        
        boolean targetNONE = targetNew.equalsIgnoreCase(NONE);
        if (keepOldPos && !targetNONE && targetOld.equals(targetNew))
		{
			LOG.error("transfuseBetweenMaps: targets are equals and positions should be kept, exit");
            return;
		}
        
        for(int i = 0; i < devices.size(); i++)
        {
            MapDevice mapDevice = devices.get(i);

            if (!keepOldPos || targetNONE) {
            	mapDevice.setPosX(-1);
            	mapDevice.setPosY(-1);
            }
            
            removePositionInCache(mapDevice, targetOld);

            if (keepOldPos && !targetNONE) {
            	putPositionInCache(mapDevice, targetNew);
            }
        }

        for(int i = 0; i < subLinks.size(); i++)
        {
            MapLink mapLink = subLinks.get(i);

            if (!keepOldPos || targetNONE) {
                mapLink.setPosX(-1);
                mapLink.setPosY(-1);
            }

            removePositionInCache(mapLink, targetOld);

            if (keepOldPos && !targetNONE)
                putPositionInCache(mapLink, targetNew);
        }
    }

    /**
     * With no stored map, the defaults are applied. Otherwise each stored field is copied, with
     * these exceptions: zoom, zoom base and icon width keep their current values when the stored
     * number is 0 or less; labels and tooltips are replaced only when the stored list is not
     * empty; and the image size is re-read only when the background differs.
     */
    private void loadDeviceMapValue()
    {
    	LOG.info("loadDeviceMapValue: groupId: "+DESCrypto.encrypt(groupId));
        
    	DeviceMap mapValue = null;
        try {
            mapValue = mapDelegate.getDeviceMap(groupId);
        } catch (Exception ex) {
        	LOG.error("loadDeviceMapValue: getDeviceMap: "+ex.getMessage(), ex);
        }

        if (mapValue == null || mapValue.getMapId() == null)
        {
            LOG.debug("ent.getObject("+groupId+") = null");

            setDefaultDeviceMap();
        }
        else
        {
            int imgErr = -1;
            if(!mapValue.getBackgroundImage().equalsIgnoreCase(target))
            {
                target = mapValue.getBackgroundImage();
                imgErr = updateBgDimension(target);
            }
            
            if(mapValue.getZoomRate().intValue() > 0)
            {
                // A stored zoom of, for example, 75 becomes "75,75", so the previous and current
                // parts start out equal.
                zoomData = mapValue.getZoomRate() + "," + mapValue.getZoomRate();
            } 
            
            if(mapValue.getIconZoomBase().intValue() > 0)
                iconZoomBase = "" + mapValue.getIconZoomBase();
            
            autoFit = (mapValue.getAutoFit().intValue()==1)?TRUE:FALSE;
            
            if(mapValue.getHideLinkedDevices().intValue() == 0)
                hideLinkedDevices = false;
            else
                hideLinkedDevices = true;
            
            if(mapValue.getIconWidth().intValue() > 0)
                iconWidth = ""+mapValue.getIconWidth().intValue();
            
            String[] arr;
            if(mapValue.getLabelArray() != null && mapValue.getLabelArray().length() > 0)
            {
                selLabels.clear();
                arr = mapValue.getLabelArray().split(",");
                for(int j = 0; j < arr.length; j++)
                    selLabels.add(arr[j]);
            }
            
            if(mapValue.getTooltipArray() != null && mapValue.getTooltipArray().length() > 0)
            {
                selTooltips.clear();
                arr = mapValue.getTooltipArray().split(",");
                for(int j = 0; j < arr.length; j++)
                    selTooltips.add(arr[j]);
            }
            
            defaultMap = (mapValue.getDefaultMap().intValue() == 0)?FALSE:TRUE;

            // Checked after the stored default flag is copied, so a background file that cannot be
            // opened still forces size 0 and the default map.
            if(imgErr == 23)
            {
                width = "0";
                height = "0";
                defaultMap = TRUE;
            }
            
            mapValue = null;
        }
    }

    /**
     * Rebuilds the links from the type 1 symbols; each symbol id is the linked group id. Each link
     * is inserted at its sorted position by label. A symbol that fails to load is skipped, and a
     * failed id query leaves the list empty.
     */
    private void loadSublinks()
    {
    	LOG.info("loadSublinks: groupId: "+DESCrypto.encrypt(groupId));

        synchronized (subLinks)
        {
            if(groupId == null || groupId.length() <= 0)
                return;

            subLinks.clear();

            ArrayList symbolIds = null;
            try {
                symbolIds = (ArrayList)mapSymbolDelegate.getMapSymbolIdsByMapIdAndSymbolType(groupId, 1);
            } catch (Exception ex) {
                LOG.error("loadSublinks: getMapSymbolIdsByMapIdAndSymbolType: "+ex.getMessage(), ex);
                return;
            }
            for (int i=0;i < symbolIds.size();i++) {
                String symbolId = (String)symbolIds.get(i);
                try {
                    MapSymbol symbolValue = mapSymbolDelegate.getMapSymbol(groupId, symbolId);

                    int pos = 0;
                    for(int j = 0; j < subLinks.size(); j++)
                    {
                        MapLink link = subLinks.get(j);
                        if(symbolValue.getLabel().compareToIgnoreCase(link.getName()) < 0)
                            break;
                        pos++;
                    }
                    // 0:groupId, 1:name
                    subLinks.add(pos, new MapLink(symbolId, symbolValue.getLabel(), symbolValue.getX().intValue(), symbolValue.getY().intValue(), getIconWidth()));
                } catch (Exception ex) {
                    LOG.error("loadSublinks: getMapSymbol: "+symbolId+", error: "+ex.getMessage(), ex);
                }
            }
            symbolIds.clear();
        }
    }

    /**
     * Applies the stored type 0 positions to the matching devices. It does nothing without a group
     * or with more than MAX_DEVICES_ALLOWED devices.
     */
    private void loadMapSymbolValue(boolean keepPos)
    {
    	LOG.info("loadMapSymbolValue: target: "+target+" AND keepPos: "+keepPos);

        if(groupId == null || groupId.length() <= 0)
            return;

        if(devices.size() > MAX_DEVICES_ALLOWED)
            return;

        ArrayList sublinkDevices = loadSubgroupDevicesList();

        ArrayList symbolIds = null;
        try {
            symbolIds = (ArrayList)mapSymbolDelegate.getMapSymbolIdsByMapIdAndSymbolType(groupId, 0);            
        } catch (Exception ex) {
        	symbolIds = new ArrayList();
        	LOG.error("mapSymbolDelegate.getIdsByMapIdandSymbolType(" + groupId + ",0) error.", ex);
        }
        for (int i = symbolIds.size() - 1; i >= 0; i--)
        {
            String symbolId = (String) symbolIds.get(i);
            boolean find = false;

            for (int j = 0; j < devices.size(); j++) {
                MapDevice device = devices.get(j);
                if (symbolId.equalsIgnoreCase(device.getDmData().getMoId()))
                {
                    try {
                        MapSymbol symbolValue = mapSymbolDelegate.getMapSymbol(groupId, symbolId);
                        if (symbolValue != null) {
                            device.setPosX(symbolValue.getX());
                            device.setPosY(symbolValue.getY());
                        }
                        find = true;
                    } catch (Exception ex) {
                        LOG.error("mapSymbolDelegate.getObject(" + groupId + "," + symbolId + ") error.", ex);
                    }
                    break;
                }
            }
            // A symbol with no shown device is deleted only when the device is not hidden under a
            // link and neither a status filter nor a search is active. This keeps the positions of
            // devices that are only filtered out.
            if(!find &&
            	!(hideLinkedDevices &&
                isDeviceInSomeGroup(symbolId, sublinkDevices)) &&
                (statusFilter == null || statusFilter.length() <= 0 || statusFilter.equals("no_status")) &&
              	!isShowSearch()
              )
            {
            	try
                {
                    mapSymbolDelegate.deleteMapSymbol(groupId, symbolId);
                    LOG.info("loadMapSymbolValue: Deleted symbol: "+DESCrypto.encrypt(""+groupId+", "+symbolId));
                }
            	catch (Exception ex)
            	{
                    LOG.error("loadMapSymbolValue: Deleted symbol: "
                    		+DESCrypto.encrypt(""+groupId+", "+symbolId)
                    		+": "+ex.getMessage(), ex);
                }
            }
        }

        for(int i = 0; i < sublinkDevices.size(); i++)
        {
            ArrayList arr = (ArrayList)sublinkDevices.get(i);
            arr.clear();
        }

        sublinkDevices.clear();
        symbolIds.clear();
        
        // keepPos false drops the cached device positions, so the stored positions just applied
        // stay. keepPos true lets cached positions override them and caches the others.
        if(!keepPos)
        {
			LOG.info("loadMapSymbolValue: removePositionFromCache...");
        	removePositionFromCache();
        }
        else
        {
			LOG.info("loadMapSymbolValue: RESTORE position from cache...");

            for(int i = 0; i < devices.size(); i++)
            {
                MapDevice mapDevice = devices.get(i);
                restorePositionFromCache(mapDevice, target);
            }

            for(int i = 0; i < subLinks.size(); i++)
            {
                MapLink mapLink = subLinks.get(i);
                restorePositionFromCache(mapLink, target);
            }
        }
    }

    /**
     * Loads the group's map record. When none exists, a new DeviceMap with this id is created and
     * saved in add mode, which writes every setting.
     */
    private void saveMap(String mapId, boolean saveBg, boolean saveSetup, boolean saveLink, boolean saveAll)
    {
    	LOG.info("SAVE MAP: "+DESCrypto.encrypt(mapId)+""
    			+"|saveBg: "+saveBg+"|saveSetup: "+saveSetup
    			+"|saveLink: "+saveLink+"|savAll: "+saveAll);
    	
        DeviceMap mapValue = null;
        try {
            mapValue = mapDelegate.getDeviceMap(mapId);
        } catch (Exception ex) {
            LOG.error("mapDelegate.getObject(" + mapId + ") error.", ex);
        }

        if (mapValue == null || mapValue.getMapId() == null)
        {
            mapValue = new DeviceMap();
            mapValue.setMapId(mapId);
            saveDeviceMapValue(mapValue, true, saveBg, saveSetup, saveLink, saveAll);
            mapValue = null;
        }
        else
        {
            saveDeviceMapValue(mapValue, false, saveBg, saveSetup, saveLink, saveAll);
            mapValue = null;
        }
    }

    /**
     * Writes the map record and its symbols while holding the subLinks lock. saveBg writes
     * background, default flag, autofit and current zoom. saveSetup writes icon width, zoom base,
     * hide flag and the label and tooltip lists. add writes both. Symbols are synced only when
     * saveLink or saveAll is set.
     */
    private void saveDeviceMapValue(DeviceMap mapValue, boolean add, boolean saveBg, boolean saveSetup, boolean saveLink, boolean saveAll)
    {
        synchronized (subLinks)
        {
    	LOG.info("saveDeviceMapValue: add: "+add+""
    			+", saveBg: "+saveBg+""
    			+", saveSetup: "+saveSetup+""
    			+", saveLink: "+saveLink+""
    			+", savAll: "+saveAll+""
    			+", statusFilter: "+statusFilter+""
    			+", keepOldPos: "+keepOldPos);

            String statusFilterOLD = null;

            //
            // Temporarily drop the status filter so that all devices are saved; it is restored at the end
            //
            if (!statusFilter.equalsIgnoreCase("no_status") && !keepOldPos)
            {
        		LOG.info("saveDeviceMapValue: Set No Filter");
                statusFilterOLD = statusFilter;
                // When a non-default status filter is active and positions are not kept, the
                // filter is turned off and devices are reloaded (without reloading links), so the
                // symbol sync sees every device. The filter is restored before each later return.
                setStatusFilter("no_status", true, false);
            }

            if (add || saveBg)
            {
                mapValue.setBackgroundImage(target);
                if(defaultMap.equalsIgnoreCase(TRUE))
                    mapValue.setDefaultMap(1);
                else
                    mapValue.setDefaultMap(0);

                if(autoFit.equalsIgnoreCase(TRUE))
                    mapValue.setAutoFit(1);
                else
                    mapValue.setAutoFit(0);

                // Stores the current part of zoomData. For example, "100,75" saves 75.
                int n = zoomData.indexOf(",");
                if(n > 0)
                    mapValue.setZoomRate(Integer.parseInt(zoomData.substring(n+1)));
            }
            
            if (add || saveSetup) {
                mapValue.setIconWidth(Integer.parseInt(iconWidth));
                mapValue.setIconZoomBase(Integer.parseInt(iconZoomBase));
                mapValue.setHideLinkedDevices(hideLinkedDevices?1:0);
                StringBuilder s = new StringBuilder();
                for(int j = 0; j < selLabels.size(); j++)
                {
                    s.append(selLabels.get(j));
                    if(j < selLabels.size()-1)
                        s.append(",");
                }
                mapValue.setLabelArray(s.toString());
                s = new StringBuilder();
                for(int j = 0; j < selTooltips.size(); j++)
                {
                    s.append(selTooltips.get(j));
                    if(j < selTooltips.size()-1)
                        s.append(",");
                }
                mapValue.setTooltipArray(s.toString());
            }
            
            if (add) {
                try {
                    mapDelegate.addDeviceMap(mapValue);
                } catch (Exception ex) {
                    LOG.error("mapDelegate.addObject(" + mapValue + ") error.", ex);
                }
            } else if (saveBg || saveSetup) {
                try {
                    mapDelegate.updateDeviceMap(mapValue);
                } catch (Exception ex) {
                    LOG.error("mapDelegate.updateObject(" + mapValue + ") error.", ex);
                }                
            }

            if(!saveAll && !saveLink)
            {
                if(statusFilterOLD != null)
                {
                    statusFilter = statusFilterOLD;
                    setStatusFilter(statusFilter, true);
        			LOG.info("saveDeviceMapValue: Canceling old positions: Restore Filter");
                }
                return;
            }

            if(saveAll)
            {
                zoomChanged = FALSE;
                posChanged = FALSE;
            }

            // A new record has no symbols yet. Devices are added only on saveAll and when either
            // coordinate is 0 or more; every link is added as a type 1 symbol.
            if(add)
            {
                if(saveAll)
                {
                    for(int i = 0; i < devices.size(); i++)
                    {
                        MapDevice device = devices.get(i);

                        if(device.getPosX() >= 0 || device.getPosY() >= 0)
                        {
                            MapSymbol symbolValue = new MapSymbol();
                            symbolValue.setDeviceMap(mapValue);
                            MapSymbolKey mapKey = new MapSymbolKey(mapValue.getMapId(), device.getDmData().getMoId());
                            symbolValue.setKey(mapKey);

                            saveMapSymbolValue(symbolValue, 0, device.getPosX(), device.getPosY(), "", true);
                        }
                    }
                }

                for(int i = 0; i < subLinks.size(); i++)
                {
                    MapLink link = subLinks.get(i);

                    MapSymbol symbolValue = new MapSymbol();
                    symbolValue.setDeviceMap(mapValue);
                    MapSymbolKey mapKey = new MapSymbolKey(mapValue.getMapId(), link.getId());
                    symbolValue.setKey(mapKey);
                    symbolValue.setSymbolType(1);

                    saveMapSymbolValue(symbolValue, 1, link.getPosX(), link.getPosY(), link.getName(), true);
                }
            }
            else
            {
                ArrayList symbols = null;
                try {
                    symbols = (ArrayList)mapSymbolDelegate.getAllMapSymbolsByMapId(groupId);
                } catch (Exception ex) {
                    symbols = new ArrayList();
                    LOG.error("mapSymbolDelegate.getObjects(" + groupId + ") error.", ex);
                }

                ArrayList sublinkDevices = loadSubgroupDevicesList();

                // First removes stored symbols for devices and links no longer on the map, so the
                // loops below only update or add.
                cleanSymbolTable(symbols, sublinkDevices);

                for (int i = 0; i < devices.size(); i++)
                {
                    MapDevice device = devices.get(i);

                    boolean find = false;
                    for (int j = 0; j < symbols.size(); j++)
                    {
                        MapSymbol symbolValue = (MapSymbol)symbols.get(j);
                        if (symbolValue.getSymbolType().intValue() == 0 && symbolValue.getKey().getSymbolId().equalsIgnoreCase(device.getDmData().getMoId()))
                        {
                            // An existing device symbol is updated only when positions are kept
                            // and the device is placed. Otherwise it is deleted, and with
                            // keepOldPos false no new device symbols are added.
                            if(keepOldPos && (device.getPosX() >= 0 || device.getPosY() >= 0))
                            {
                                saveMapSymbolValue(symbolValue, 0, device.getPosX(), device.getPosY(), "", false);
                            }
                            else
                            {
                                try {
                                    mapSymbolDelegate.deleteMapSymbol(symbolValue);
                                } catch (Exception ex) {
                                    LOG.error("mapSymbolDelegate.deleteObject(" + symbolValue + ") error.", ex);
                                }
                            }
                            find = true;
                            break;
                        }
                    }

                    if(!keepOldPos)
                        continue;

                    if(!find && device.getPosX() >= 0 && device.getPosY() >= 0)
                    {
                        MapSymbol symbolValue = new MapSymbol();
                        MapSymbolKey key = new MapSymbolKey(mapValue.getMapId(), device.getDmData().getMoId());
                        symbolValue.setKey(key);
                        symbolValue.setDeviceMap(mapValue);

                        saveMapSymbolValue(symbolValue, 0, device.getPosX(), device.getPosY(), "", true);
                    }
                }

                for(int i = 0; i < sublinkDevices.size(); i++)
                {
                    ArrayList arr = (ArrayList)sublinkDevices.get(i);
                    arr.clear();
                }
                sublinkDevices.clear();

                //
                // Save links data
                //
                for (int i = 0; i < subLinks.size(); i++)
                {
                    MapLink link = subLinks.get(i);

                    boolean find = false;
                    for (int j = 0; j < symbols.size(); j++)
                    {
                        MapSymbol symbolValue = (MapSymbol)symbols.get(j);
                        if (symbolValue.getSymbolType().intValue() == 1 && symbolValue.getKey().getSymbolId().equalsIgnoreCase(link.getId()))
                        {
                            // With keepOldPos false, stored link symbols are reset to (-1,-1).
                            // Links without a symbol are added at their current position.
                            if(!keepOldPos)
                                saveMapSymbolValue(symbolValue, 1, -1, -1, link.getName(), false);
                            else
                                saveMapSymbolValue(symbolValue, 1, link.getPosX(), link.getPosY(), link.getName(), false);
                            find = true;
                            break;
                        }
                    }

                    if(!find)
                    {
                        MapSymbol symbolValue = new MapSymbol();
                        symbolValue.setDeviceMap(mapValue);
                        MapSymbolKey key = new MapSymbolKey(mapValue.getMapId(), link.getId());
                        symbolValue.setKey(key);

                        saveMapSymbolValue(symbolValue, 1, link.getPosX(), link.getPosY(), link.getName(), true);
                    }
                }
            }

            // Copies the device positions to the other maps that use the same background.
            updateMapsWithSameBG();

            if(statusFilterOLD != null)
            {
                statusFilter = statusFilterOLD;
                setStatusFilter(statusFilter, true);
    			LOG.info("saveDeviceMapValue: Restore Filter");
            }
        }
    }

    /**
     * Copies type 0 positions stored by other maps with the same background onto the devices of
     * this map, and caches them for the target. When several maps hold the same device, the last
     * one read wins.
     */
    private void loadPosFromMapsWithSameBG()
    {
    	LOG.info("loadPosFromMapsWithSameBG: target: "+target);

        if(target == null || target.length() <= 0 || target.equalsIgnoreCase(NONE))
            return;

        ArrayList maps = null;
        try {
            maps = (ArrayList)mapDelegate.getDeviceMapsByBackgroundImage(target);
        } catch (Exception ex) {
            maps = new ArrayList();
            LOG.error("mapDelegate.getObjects(" + target + ") error.", ex);
        }
        if(maps.size() < 1)
        {
			LOG.info("loadPosFromMapsWithSameBG: Maps is empty. Exit");
            return;
        }

        for (int i = 0; i < maps.size(); i++)
        {
            DeviceMap mapValue = (DeviceMap)maps.get(i);
            if(mapValue.getMapId().equals(groupId))
                continue;

            ArrayList symbols = null;
            try {
                symbols = (ArrayList)mapSymbolDelegate.getAllMapSymbolsByMapId(mapValue.getMapId());
            } catch (Exception ex) {
                symbols = new ArrayList();
                LOG.error("mapSymbolDelegate.getObjects(" + mapValue.getMapId() + ") error.", ex);
            }
            for (int j = 0; j < symbols.size(); j++)
            {
                MapSymbol symbolValue = (MapSymbol)symbols.get(j);

                if(symbolValue.getSymbolType().intValue() == 0)
                {
                    for (int k = 0; k < devices.size(); k++)
                    {
                        MapDevice mapDevice = devices.get(k);
                        if (symbolValue.getKey().getSymbolId().equalsIgnoreCase(mapDevice.getDmData().getMoId()))
                        {
                            mapDevice.setPosX(symbolValue.getX());
                            mapDevice.setPosY(symbolValue.getY());
                            putPositionInCache(mapDevice, target);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * For each other map with the same background, writes the positions of this map's placed
     * devices that belong to that map's group in the cache. A device counts as placed unless both
     * coordinates are negative. Existing symbols are updated and missing ones are added.
     */
    private void updateMapsWithSameBG()
    {
    	LOG.info("updateMapsWithSameBG: "+target+", keepOldPos: "+keepOldPos);

        ArrayList maps = null;
        try {
            maps = (ArrayList)mapDelegate.getDeviceMapsByBackgroundImage(target);
        } catch (Exception ex) {
            maps = new ArrayList();
            LOG.error("updateMapsWithSameBG: mapDelegate.getObjects: "+ex.getMessage(), ex);
        }
        if(maps.size() < 1)
        {
			LOG.info("updateMapsWithSameBG: Maps is empty. Exit");
            return;
        }

        //
        // Save Icons data for each map
        //
        for (int i = 0; i < maps.size(); i++)
        {
            DeviceMap mapValue = (DeviceMap)maps.get(i);
            if(mapValue.getMapId().equals(groupId))
                continue;

            ArrayList<Collection> groupsOfDevices = new ArrayList<Collection>();
            groupsOfDevices.add(dmCache.getMOIdsForSubgroup(mapValue.getMapId()));

            ArrayList symbols = null;
            try {
                symbols = (ArrayList)mapSymbolDelegate.getAllMapSymbolsByMapId(mapValue.getMapId());
            } catch (Exception ex) {
                symbols = new ArrayList();
                LOG.error("mapSymbolDelegate.getObjects(" + mapValue.getMapId() + ") error.", ex);
            }

        	LOG.info("updateMapsWithSameBG: update symbols of "+DESCrypto.encrypt(mapValue.getMapId()));

            for (int j = 0; j < devices.size(); j++)
            {
                MapDevice device = devices.get(j);

                if(device.getPosX() < 0 && device.getPosY() < 0)
                    continue;

                if(!isDeviceInSomeGroup(device.getDmData().getMoId(), groupsOfDevices))
                    continue;
                
                boolean find = false;
                for (int k = 0; k < symbols.size(); k++)
                {
                    MapSymbol symbolValue = (MapSymbol)symbols.get(k);
                    if (symbolValue.getSymbolType().intValue() == 0 && symbolValue.getKey().getSymbolId().equalsIgnoreCase(device.getDmData().getMoId()))
                    {
                		LOG.info("updateMapsWithSameBG: save symbol id: "+symbolValue.getKey().getSymbolId());

                        saveMapSymbolValue(symbolValue, 0, device.getPosX(), device.getPosY(), "", false);
                        find = true;
                        break;
                    }
                }

                if(!find)
                {
                    MapSymbol symbolValue = new MapSymbol();
                    symbolValue.setDeviceMap(mapValue);
                    MapSymbolKey key = new MapSymbolKey(mapValue.getMapId(), device.getDmData().getMoId());
                    symbolValue.setKey(key);

                	LOG.info("updateMapsWithSameBG: add symbol id: "+symbolValue.getKey().getSymbolId());

                    saveMapSymbolValue(symbolValue, 0, device.getPosX(), device.getPosY(), "", true);
                }
            }
        }
    }

    /**
     * Fills in type, position and label, then adds or updates the symbol. Delegate failures are
     * only logged.
     */
    private void saveMapSymbolValue(MapSymbol symbolValue, int type, int x, int y, String label, boolean add)
    {
        symbolValue.setSymbolType(type);
        symbolValue.setX(x);
        symbolValue.setY(y);
        symbolValue.setLabel(label);

        if(add)
        	try {
                mapSymbolDelegate.addMapSymbol(symbolValue);
            } catch (Exception ex) {
                LOG.error("mapSymbolDelegate.addObject(" + symbolValue + ") error.", ex);
            }
        else
            try {
                mapSymbolDelegate.updateMapSymbol(symbolValue);
            } catch (Exception ex) {
                LOG.error("mapSymbolDelegate.updateObject(" + symbolValue + ") error.", ex);
            }
    }

    /**
     * Walks backwards so that removals keep the remaining indices valid, and removes an entry from
     * the list only after its delete succeeds. Placed device symbols go when the device is neither
     * shown nor under a link and neither a filter nor a search is active. Unplaced device symbols
     * go unconditionally, and link symbols go when no current link has their id.
     */
    private void cleanSymbolTable(ArrayList symbols, ArrayList sublinkDevices)
    {
        for (int i = symbols.size() - 1; i >= 0; i--)
        {
            MapSymbol symbolValue = (MapSymbol)symbols.get(i);

            if(symbolValue.getSymbolType().intValue() == 0)
            {
                if (symbolValue.getX().intValue() >= 0 || symbolValue.getY().intValue() >= 0)
                {
                    boolean find = false;
                    for (int j = 0; j < devices.size(); j++)
                    {
                        MapDevice device = devices.get(j);
                        if (symbolValue.getKey().getSymbolId().equalsIgnoreCase(device.getDmData().getMoId()))
                        {
                            find = true;
                            break;
                        }
                    }

                    if(!find &&
                    	!isDeviceInSomeGroup(symbolValue.getKey().getSymbolId(), sublinkDevices) &&
                        (statusFilter == null || statusFilter.length() <=0 || statusFilter.equals("no_status")) &&
                        !isShowSearch()
                      )
                    {
                        try {
                            mapSymbolDelegate.deleteMapSymbol(symbolValue);
                            symbols.remove(i);
                        } catch (Exception ex) {
                            LOG.error("mapSymbolDelegate.deleteObject(" + symbolValue + ") error.", ex);
                        }
                    }
                }
                else
                {
                    try {
                        mapSymbolDelegate.deleteMapSymbol(symbolValue);
                        symbols.remove(i);
                    } catch (Exception ex) {
                        LOG.error("mapSymbolDelegate.deleteObject(" + symbolValue + ") error.", ex);
                    }
                }
            }
            else if(symbolValue.getSymbolType().intValue() == 1)
            {
                boolean find = false;
                for(int j = 0; j < subLinks.size(); j++)
                {
                    MapLink link = subLinks.get(j);
                    if(symbolValue.getKey().getSymbolId().equalsIgnoreCase(link.getId()))
                    {
                        find = true;
                        break;
                    }
                }

                if(!find)
                {
                    try {
                        mapSymbolDelegate.deleteMapSymbol(symbolValue);
                        symbols.remove(i);
                    } catch (Exception ex) {
                        LOG.error("mapSymbolDelegate.deleteObject(" + symbolValue + ") error.", ex);
                    }
                }
            }
        }
    }

    /**
     * Loads the available labels and selects the first two by default. The XML file needs at least
     * two entries.
     */
    private void initLabels()
    {
        avaiLabels.clear();
        selLabels.clear();

        FacesContext context = FacesContext.getCurrentInstance();
    
        loadFromXML(context.getExternalContext().getResourceAsStream(File.separator + "conf" + File.separator + LABELS_XML), avaiLabels);

        selLabels.add(avaiLabels.get(0).getValue().toString());
        selLabels.add(avaiLabels.get(1).getValue().toString());
    }

    /**
     * Reloads the available tooltips. With cleanSelList false, the current selection is kept even
     * if the new list no longer offers it.
     */
    public void initTooltips(boolean cleanSelList)
    {
        avaiTooltips.clear();
        if(cleanSelList)
            selTooltips.clear();

        FacesContext context = FacesContext.getCurrentInstance();
        loadFromXML(context.getExternalContext().getResourceAsStream(File.separator + "conf" + File.separator + TOOLTIPS_XML), avaiTooltips);

        if(cleanSelList)
        {
            selTooltips.add(avaiTooltips.get(0).getValue().toString());
            selTooltips.add(avaiTooltips.get(1).getValue().toString());
        }
    }

    /**
     * Resets the view settings to defaults without a background. groupId, statusFilter and devices
     * are left as they are.
     */
    private void setDefaultDeviceMap()
    {
        target = NONE;

        width = "0";
        height = "0";
        zoomData = "100,100";
        iconWidth = "30";
        iconZoomBase = "100";
        defaultMap = TRUE;
        saveMap = FALSE;
        autoFit = FALSE;
        refresh = FALSE;

        subLinks.clear();
        linkGroup = "";
        linkName = "";
        hideLinkedDevices = true;

        selLabels.clear();
        selLabels.add(avaiLabels.get(0).getValue().toString());
        selLabels.add(avaiLabels.get(1).getValue().toString());

        selTooltips.clear();
        selTooltips.add(avaiTooltips.get(0).getValue().toString());
        selTooltips.add(avaiTooltips.get(1).getValue().toString());
    }

    /**
     * First moves or resets cached positions for the new background. With no background, or when
     * positions are not kept, it pulls positions from maps sharing a real background and does a
     * full save, whose symbol sync already updates the sibling maps. Otherwise it saves only the
     * background; that save returns before the sibling update, so updateMapsWithSameBG is called
     * here.
     */
    private void updateByTarget()
    {
    	LOG.info("updateByTarget: target: "+target+", keepOldPos: "+keepOldPos);

        transfuseBetweenMaps(targetOld, target);

        if((target.equalsIgnoreCase(NONE)) || (!keepOldPos))
        {
            if(!target.equalsIgnoreCase(NONE))
                loadPosFromMapsWithSameBG();

			LOG.info("updateByTarget: saveMap: savAll: true");
            saveMap(groupId, true, false, false, true);
        }
        else
        {
            defaultMap = FALSE;

            loadPosFromMapsWithSameBG();

			LOG.info("updateByTarget: saveMap: savAll: false");
            saveMap(groupId, true, false, false, false);

            updateMapsWithSameBG();
        }
    }

    /**
     * Returns 1 when the pending upload is written to f. Any exception gives 26, which
     * getUploadErrMsg reports as an unknown error.
     */
    private int writeBGFile(File f)
    {
        LOG.debug("MapBean::writeBGFile() write file = " + f.getPath());
        if (file == null){
            LOG.debug("MapBean::writeBGFile() file == null");
        }
        try{
            file.write(f);
            return 1;
        } catch (Exception ex){
            LOG.error("MapBean::writeBGFile() write file err.", ex);
            return 26;
        }
    }

    /**
     * An unsupported format (21) returns without changing the background. A file that cannot be
     * opened (23) still becomes the target. On success the full path is stored as target,
     * updateByTarget saves the map, and 1 is returned.
     */
    private int updateTargetAndBGFiles(String targetNew)
    {
        LOG.info("updateTargetAndBGFiles: "+targetNew);

        int imgErr = updateBgDimension(targetNew);
        if(imgErr == 21)
            return imgErr;

        target = targetNew;

        boolean find = false;
        for(int i = 0; i < bgFiles.size(); i++)
        {
            SelectItem item = bgFiles.get(i);
            String itemValue = item.getValue().toString();
            String mapFile = MAP_BG_PATH + bgUploadName;
            if(mapFile.equalsIgnoreCase(itemValue))
            {
                find = true;
                break;
            }
        }
        updateByTarget();

        return 1;
    }

    /**
     * Applies the current status filter to the device cache.
     * @return true if the filtered device list should be used
     */
    public boolean applyStatusFilter()
    {
        if(isShowSearch())
        {
            return true;
        }

        Hashtable<String, String> filter = new Hashtable<String, String>();

        if(statusFilter.equalsIgnoreCase("no_status"))
            return false;
        else if(statusFilter.equalsIgnoreCase("ready"))
            filter.put("Status", "Ready;");
        else if(statusFilter.equalsIgnoreCase("critical"))
            filter.put("Status", "Paper Jam;Cover Open;Offline;Needs Attention;Add Paper;Add Toner;Waste Toner;Call for service");
        else if(statusFilter.equalsIgnoreCase("not_connected"))
            filter.put("Status", "Not Connected");
        else if(statusFilter.equalsIgnoreCase("warning"))
            filter.put("Status", "Low Toner;Low Paper");
        else if(statusFilter.equalsIgnoreCase("printing"))
            filter.put("Status", "Printing");
        else if(statusFilter.equalsIgnoreCase("configuring"))
            filter.put("Status", "Configuring");
        else if(statusFilter.equalsIgnoreCase("upgrading"))
            filter.put("Status", "Upgrading");
        else if(statusFilter.equalsIgnoreCase("any_alert"))
            filter.put("Status",
                    "Paper Jam;" +
                    "Cover Open;" +
                    "Offline;" +
                    "Needs Attention;" +
                    "Add Paper;" +
                    "Add Toner;" +
                    "Not Connected;" +
                    "Low Toner;" +
                    "Low Paper;" +
                    "Waste Toner;" +
                    "Call for service"
                );

        dmCache.applyFilter(filter);

        return true;
    }

    /**
     * Parses with a validating SAX parser and lets MapXMLHandler append items to the list. Errors
     * are only logged, so the list may be left partly filled; the stream is closed only when
     * parsing succeeds.
     */
    private void loadFromXML(InputStream xmlFile, ArrayList<SelectItem> list)
    {
        try
        {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setValidating(true);
            factory.setNamespaceAware(false);
            SAXParser parser = factory.newSAXParser();
            parser.parse(xmlFile, new MapXMLHandler(list));
            xmlFile.close();
        }
        catch (SAXException e)
        {
        	LOG.error("SAXException e", e);
        }
        catch (IllegalArgumentException e)
        {
        	LOG.error("IllegalArgumentException  e", e);
        }
        catch (IOException e)
        {
        	LOG.error("IOException e", e);
        }
        catch (Exception e)
        {
        	LOG.error("Exception e", e);
        }
    }
    
    /**
     * Polls each selected device again through the property server, then copies the cache's fresh
     * data into both the map device and the device list. The device address is the IP address in
     * static-IP mode or when the communication settings cannot be read, and the host name
     * otherwise. A device whose refresh fails is skipped.
     */
    private synchronized void refreshSelectList()
    {
        LOG.info("refreshSelectList: "+refreshing);
    	
        if(refreshing) {
            return;
        }
        refreshing = true;


        DeviceCommValue deviceCommValue = null;
        try {
            AdminManagerDelegate adminDelegate = DelegateManager.getAdminManagerDelegate();
            deviceCommValue = adminDelegate.getDeviceComm();
        } catch(AdminDelegateException ex) {
            LOG.error("refreshSelectList: adminDelegate.getDeviceComm(): "+ex.getMessage(), ex);
        }
        DeviceMgnBean deviceMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");

        for(int i = 0; i < selectList.size(); i++)
        {
            String moId = selectList.get(i);
            MapDevice md = getMapDevice(moId);
            if(md == null)
                continue;

            String deviceAddress = null;
            if(deviceCommValue == null)
                deviceAddress = md.getDmData().getIpAddress();
            else if (deviceCommValue.getDeviceCommMode() == DeviceCommValue.DEVICE_COMM_STATIC_IP)
                deviceAddress = md.getDmData().getIpAddress();
            else
                deviceAddress = md.getDmData().getHostName();

            PropRmiInterface propServer = lookUp(deviceAddress, moId);
            if (propServer == null)
            {
                LOG.error("refreshSelectList: propServer is NULL");
            } else
            {
                try
                {
                    propServer.refreshDB(moId, PollingManager.PID_NPDMREFRESH);
                } catch (Exception ex)
                {
                    LOG.error("refreshSelectList: refreshDB: "+moId+", error: "+ex.getMessage(), ex);
                    continue;
                }

                Printer dmData = (Printer)dmCache.getObject(moId);
                md.setDmData(dmData);

                Device d = deviceMgn.getDevices().getDevice(moId);
                if(d != null)
                    d.setDmData(dmData);
            }
        }

        refreshing = false;
    }

    /**
     * Returns null when checkConnection reports a message. An exception is logged, and the
     * interface obtained so far, which may be null, is returned.
     */
    public PropRmiInterface lookUp(String address, String moId)
    {
        PropRmiInterface propServerInterface = null;
        try
        {
            propServerInterface = DelegateManager.getPropRmiServer();

            String err = (String)propServerInterface.checkConnection(address, moId);
            if (err != null)
            {
                return null;
            }

            LOG.debug("propServerInterface.checkConnection() success!");
        }
        catch (Exception e)
        {
            LOG.error("Device Prop connections can not be established", e);
        }
      
        return propServerInterface;
    }

    /**
     * Fits along the width (type 1) or the height (type 2), then clamps the result to 33 to 250.
     * For example, a 1600x800 image in an 800x600 window overflows more in width (800 against
     * 200), so the zoom is 800*100/1600 = 50. A 400x300 image in the same window has less room in
     * height, so the zoom is 600*100/300 = 200. An unknown size gives 100.
     */
    public int getAutoFitZoom()
    {
        LOG.debug("getAutoFitZoom(), "+width+", "+height+", "+wndWidth+", "+wndHeight);

        int maxFit = 250;
        int minFit = 33;

        int bgW = Integer.parseInt(width);
        int bgH = Integer.parseInt(height);

		if (bgW > 0 && bgH > 0)
		{
	        int wndW = wndWidth;
	        int wndH = wndHeight;
	
	        int autofitType = 0; // 1 - fit by width, 2 - fit by height
	        if(bgW >= wndW)
	        {
	            if(bgH >= wndH)
	            {
	                if(bgW - wndW >= bgH - wndH)
	                    autofitType = 1;
	                else
	                    autofitType = 2;
	            }
	            else
	                autofitType = 1;
	        }
	        else if(bgH >= wndH)
	        {
	            autofitType = 2;
	        }
	        else if(bgW < wndW && bgH < wndH)
	        {
	            if(wndW - bgW >= wndH - bgH)
	                autofitType = 2;
	            else
	                autofitType = 1;
	        }
	
	        int r = 0;
	        if(autofitType == 1)
	            r = Math.round(wndW*100/bgW);
	        else if(autofitType == 2)
	            r = Math.round(wndH*100/bgH);
	
	        if(r > maxFit)
	            return maxFit;
	        else if(r < minFit)
	            return minFit;
	
	        return r;
		}
		LOG.warn("getAutoFitZoom(), bgW = "+bgW+", bgH = "+bgH);
		return 100;
    }

    /**
     * Same as setZoomData, except that resetDevicesList is not touched.
     */
    public void resetZoomData(String newValue)
    {
        LOG.info("resetZoomData: " + newValue);
        
        if(newValue.equalsIgnoreCase("nochange"))
            return;
        
        zoomData = newValue;
    }

    /**
     * Clears the new-device property of each comma-separated mo id through Accessor. A failure for
     * one device is logged and the others are still updated. Afterwards devices are reloaded
     * without re-reading the map record, and the selection is cleared.
     */
    public void deleteNewDevices(String newValue)
    {
        LOG.info("deleteNewDevices: " + newValue);

        String[] deviceArr = newValue.split(",");

        int[] idArray = new int[1];
        idArray[0] = DeviceProperty.DB_ISNEWDEVICE;

        String[] values = new String[1];
        values[0] = "false";

        String[] params = new String[1];
        params[0] = null;

        for (int i=0; i<deviceArr.length; i++)
        {
            try {
            	LOG.info("accessorServer.setProperty("+deviceArr[i]+", "+idArray+", params, "+values+")...");
                Accessor.setProperty(deviceArr[i], idArray, params, values);
            } catch (Exception ex) {
                LOG.error("deleteNewDevices: accessorServer.setProperty: "+ex.getMessage(), ex);
            }
        }
        
        reloadAllDataAfterDelete();
        clearSelectList();
    }

    /**
     * Matches the mo id exactly, case included, whereas getMapDevice ignores case.
     */
    private Printer getDeviceDmData(String moId)
    {
        for (int i = 0; i < devices.size(); i++)
        {
            MapDevice md = devices.get(i);
            if (md.getDmData().getMoId().equals(moId))
            {
                return md.getDmData();
            }
        }

        return null;
    }

	public boolean getShowDeviceIcons() {
		return showDeviceIcons;
	}

	public void setShowDeviceIcons(boolean showDeviceIcons) {
		this.showDeviceIcons = showDeviceIcons;
	}
	
    /**
     * True when any permission id equals one of four map-modify ids, ignoring case.
     * isSaveMapSettingsAllowed checks "npdm_maps_save_settings" instead of "npdm_maps_modify". A
     * null list gives false.
     */
    private boolean checkPermission(ArrayList permissions) {
    	if (permissions != null) {
	    	for(int i = 0; i < permissions.size(); i++ ){
	    		Permission p = (Permission)permissions.get(i);
	    		String permission = p.getId();
	    		if (permission != null && (
	    				permission.equalsIgnoreCase("npdm") || 
	    				permission.equalsIgnoreCase("npdm_groups") ||
	    				permission.equalsIgnoreCase("npdm_group_maps") ||
	    				permission.equalsIgnoreCase("npdm_maps_modify"))) 
	    			{
	    			return true;
	    			}
	    	}
    	}
    	return false;
    }
    
}
