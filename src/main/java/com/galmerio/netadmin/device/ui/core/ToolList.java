/*
 * Builds and maintains the toolbar model for the device management pages. It keeps a master list
 * of tool items parsed from an XML resource, plus a list of plain ToolItem copies that the page
 * renders. Construction runs a fixed pipeline: parse the XML into tools, pick the current view
 * from the user's saved preference or the selected tool, set each tool's show flag from the group
 * id, set each tool's available flag from the permissions, then copy the available tools into
 * avaiTools. A view switch through setCurDisplay reruns the show, icon and copy steps from the
 * session's deviceMgn bean. clearTools marks the copy stale so that the next getAvaiToolList call
 * recomputes availability.
 */
package com.galmerio.netadmin.device.ui.core;

import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.framework.model.Permission;
import com.galmerio.netadmin.util.ui.toolbar.ToolItem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.faces.context.FacesContext;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.SAXException;

public class ToolList
{
    /**
     * The logger uses a fixed category name rather than the class, so its output is filtered and
     * routed under that name.
     */
    private static final Log LOG = LogFactory.getLog("NPDM.ToolList");

    // Pages links
    public static final String FACES_LISTVIEW_PANE = "listviewPane.faces";
    public static final String FACES_DEVICE_MGN_ADMIN = "deviceMgnAdmin.faces";
    public static final String FACES_POLLING_DEF = "pollingDef.faces";
    public static final String FACES_ALERT_MGN = "alertMgn.faces";
    public static final String FACES_CUSTOM_PROP = "customProp.faces";
    public static final String FACES_EDIT_DEF_LV = "editDefLV.faces";

    // Region
    private static final String MAIN = "MAIN";
    /**
     * Region names are used both as tool group names and as tool ids. curDisplayId holds a tool
     * id, and updateToolsStatus shows the tools whose group equals it, so a view tool's id has to
     * match its region's group name for that region's tools to appear.
     */
    private static final String LISTVIEW = "LISTVIEW";
    private static final String MAPVIEW = "MAPVIEW";
    private static final String SUBSCRIPTIONVIEW = "SUBSCRIPTIONVIEW";

    // Common
    private static final String DROP_DOWN = "DROP_DOWN";
    /**
     * These ids appear in several groups (and SPACE is also a tool type), so lookups either pair
     * them with a group or deliberately act on every match.
     */
    private static final String BOX_GROUP = "BOX_GROUP";
    private static final String BOX_PREFERENCE = "BOX_PREFERENCE";
    private static final String HELP = "HELP";
    private static final String SPACE = "SPACE";
    private static final String STATUS_FILTER = "STATUS_FILTER";

    // ListView
    private static final String BATCH_CONFIG = "BATCH_CONFIG";
    /**
     * The same ids exist in both the LISTVIEW and MAPVIEW groups, which is why setToolAvailable is
     * always called with a group for them.
     */
    private static final String MULTISET_CC_PASS = "MULTISET_CC_PASS";
    private static final String MANAGE_APPLICATIONS = "MANAGE_APPLICATIONS";
    private static final String DEVICE_RESTART = "DEVICE_RESTART";
    private static final String MANAGE_OPT_FUNC = "MANAGE_OPT_FUNC";
    private static final String CERT_SETUP = "CERT_SETUP";
    private static final String FW_UPGRADE = "FW_UPGRADE";
    private static final String SEND_DATA = "SEND_DATA";
    private static final String DM_REPORT = "DM_REPORT";
    private static final String LV_SEPARATOR3 = "LV_SEPARATOR3";

    // Selection Types
    public final String SINGLE_SELECT = "SINGLE_SELECT";
    public final String MULTI_SELECT = "MULTI_SELECT";
    public final String ALL = "ALL";
    public final String NO_SELECT = "NO_SELECT";

    /**
     * Master list filled by the XML handler; its items carry the mutable show, available, enabled
     * and icon state. Order matters: the first tool is the default view, and several lookups stop
     * at the first match.
     */
    private ArrayList<ExtToolItem> tools = new ArrayList<ExtToolItem>();
    /**
     * Rendered snapshot, rebuilt from tools by updateAvaiToolList; changes to tools reach the page
     * only after that rebuild.
     */
    private ArrayList<ToolItem> avaiTools = new ArrayList<ToolItem>();
    /**
     * These initial values are replaced by update() during construction, from the first, selected
     * or preferred tool.
     */
    private String curDisplayId = LISTVIEW;
    private String curDisplayLocation = FACES_LISTVIEW_PANE;
    /**
     * Raised by setCurDisplay after a real view switch; callers reset it through
     * setDisplayChanged.
     */
    private boolean displayChanged = false;

    // Clear
    private boolean clear = false;

    /**
     * Each step depends on the ones before it: update needs the parsed tools, updateToolsStatus
     * compares groups against the curDisplayId that update chose, and updateAvaiToolList runs last
     * because it copies the flags set by the earlier steps.
     */
    public ToolList(String xmlFileName, ArrayList permissions, String groupId, String userPreferenceProp, String zoom, int consoleCount)
    {
        FacesContext context = FacesContext.getCurrentInstance();

        // The list was just created for this instance, so the loading pipeline runs exactly once
        // per ToolList.
        if (tools.isEmpty())
        {
            // Load tools from XML file
            loadFromXML(context.getExternalContext().getResourceAsStream("/" + "conf" + "/" + xmlFileName));

            // Update default values
            update(userPreferenceProp);
            
            // Toolbar status
            updateToolsStatus(groupId, zoom);

            // Apply User Profile
            updateToolsAvailable(permissions);

            // Updating the list of available tools
            updateAvaiToolList(null, consoleCount);
        }
    }

    /**
     * Same pipeline as the other constructor, plus the status filter icon step. That step comes
     * before updateAvaiToolList so the chosen icon is carried into the rendered copies.
     */
    public ToolList(String xmlFileName, ArrayList permissions, String groupId, String statusFilter, String userPreferenceProp, String zoom, int consoleCount)
    {
        FacesContext context = FacesContext.getCurrentInstance();

        if (tools.isEmpty())
        {
            // Load tools from XML file
            loadFromXML(context.getExternalContext().getResourceAsStream("/" + "conf" + "/" + xmlFileName));

            // Update default values
            update(userPreferenceProp);
            
            // Toolbar status
            updateToolsStatus(groupId, zoom);

            // Apply User Profile
            updateToolsAvailable(permissions);

            // Update Status Filter icon
            updateStatusFilterIcon(statusFilter);

            // Updating the list of available tools
            updateAvaiToolList(null, consoleCount);
        }
    }

    /**
     * Returns the master list itself, not a copy; the XML handler fills this very list, and any
     * change a caller makes affects later updates.
     */
    public ArrayList<ExtToolItem> getList()
    {
        return tools;
    }

    /**
     * Rebuilds lazily: after clearTools, the first call recomputes availability from the session
     * bean's current permissions and refreshes the snapshot, then clears the flag so later calls
     * return the cached list. Show flags are not recomputed on this path.
     */
    public ArrayList<ToolItem> getAvaiToolList()
    {
        if (clear)
        {
            LOG.info("getAvaiToolList: reload tools");    
            // Requires a DeviceMgnBean stored in the session under "deviceMgn"; the bean's map and
            // console count feed the rebuild.
            DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
            updateToolsAvailable(devMgn.getPermissions());
            updateAvaiToolList(devMgn, devMgn.getAvaiConsoleCount());                  
            clear = false;            
        }
        return avaiTools;
    }

    /**
     * Encodes the rendered tools as semicolon-separated entries of "GROUP_ID,dropIndex,kind". For
     * example, a LISTVIEW button REFRESH with drop index 0, followed by a MENU tool, gives
     * "LISTVIEW_REFRESH,0,itemClient;GROUP_MENUID,n,link". Returns an empty string when nothing
     * qualifies.
     */
    public String getToolsString()
    {
        StringBuffer sb = new StringBuffer();
        ToolItem tool;
        for (int i = 0; i < avaiTools.size(); i++)
        {
            tool = avaiTools.get(i);
            // Skipped entries are MAIN-group separators whose id lacks "G_SEPARATOR", every
            // SPACE-type tool, and the CONSOLE, view-switch and DROP_DOWN tools. Group separators
            // named G_SEPARATOR... are kept.
            if ((tool.getType().equalsIgnoreCase("SEPARATOR") && tool.getGroup().equalsIgnoreCase(MAIN) && (tool.getId().indexOf("G_SEPARATOR") < 0)) || 
                    tool.getType().equalsIgnoreCase(SPACE) || tool.getId().equalsIgnoreCase("CONSOLE") || tool.getId().equalsIgnoreCase(LISTVIEW) ||
                    tool.getId().equalsIgnoreCase(MAPVIEW) || tool.getId().equalsIgnoreCase(SUBSCRIPTIONVIEW) || tool.getId().equalsIgnoreCase(DROP_DOWN))
            {
                // skip
            }
            else
            {
                // The separator is added before every entry except the first, so the string never
                // starts or ends with ";".
                if (sb.length() > 0)
                {
                    sb = sb.append(";");
                }
                // MENU tools are tagged "link"; every other kept type is tagged "itemClient".
                if (tool.getType().equalsIgnoreCase("MENU"))
                {
                    sb = sb.append(tool.getGroup()).append("_").append(tool.getId()).append(",").append(tool.getDropIndex()).append(",").append("link");
                }
                else
                {
                    sb = sb.append(tool.getGroup()).append("_").append(tool.getId()).append(",").append(tool.getDropIndex()).append(",")
                            .append("itemClient");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Finds the master tool whose id matches curDisplayId, ignoring case. When none matches, it
     * falls back to the first tool, so the list must not be empty.
     */
    public ExtToolItem getCurDisplayTool()
    {
        ExtToolItem tool;
        for (int i = 0; i < tools.size(); i++)
        {
            tool = tools.get(i);
            if (tool.getId().equalsIgnoreCase(curDisplayId))
            {
                return tool;
            }
        }
        return tools.get(0);
    }

    public String getCurDisplayId()
    {
        return curDisplayId;
    }

    /**
     * Name of the tool chosen by getCurDisplayTool, including its first-tool fallback.
     */
    public String getCurDisplayName()
    {
        ExtToolItem t = getCurDisplayTool();
        return t.getName();
    }

    /**
     * Despite its name, this returns the page link of the tool whose id matches curDisplayId, with
     * the same first-tool fallback as getCurDisplayTool.
     */
    public String getCurDisplayById()
    {
        ExtToolItem tool;
        for (int i = 0; i < tools.size(); i++)
        {
            tool = tools.get(i);
            if (tool.getId().equalsIgnoreCase(curDisplayId))
            {
                return tool.getLink();
            }
        }
        return tools.get(0).getLink();
    }

    /**
     * Returns the stored location, which can be a preference value that matches no tool's link.
     */
    public String getCurDisplay()
    {
        return curDisplayLocation;
    }

    /**
     * Switching through this setter always writes the new view to the user preferences.
     */
    public void setCurDisplay(String newValue)
    {
        setCurDisplay(newValue, true);
    }

    public boolean isDisplayChanged()
    {
        return displayChanged;
    }

    /**
     * Lets callers acknowledge a switch once they have reacted to it; this class only ever sets
     * the flag to true.
     */
    public void setDisplayChanged(boolean newValue)
    {
        displayChanged = newValue;
    }

    /**
     * Only marks the snapshot stale; the actual recomputation is deferred to the next
     * getAvaiToolList call, which needs the session bean.
     */
    public void clearTools()
    {
        LOG.info("clearTools...");
        clear = true;
    }

    /**
     * Sets each tool's show flag, which is separate from availability. Both flags travel into the
     * rendered copy, so a tool can be available yet hidden. The branch is chosen by the prefix of
     * groupId.
     */
    public void updateToolsStatus(String groupId, String zoom)
    {
        ExtToolItem tool;

        // A null groupId, or one not starting with "KMNETADMIN.DEVICEMGN", selects the default
        // view: MAIN tools plus the tools of the current region group are shown, and everything
        // else is hidden.
        if (groupId == null || groupId.indexOf("KMNETADMIN.DEVICEMGN") != 0)
        {
            // Default
            for (int i = 0; i < tools.size(); i++)
            {
                tool = tools.get(i);
                if (tool.getGroup().equalsIgnoreCase(MAIN))
                {
                    tool.setShow(true);
                }
                else if (tool.getGroup().equalsIgnoreCase(curDisplayId))
                {
                    tool.setShow(true);
                }
                else
                {
                    tool.setShow(false);
                }
                
                // Only a tool with the exact id "ZOOM" and type "COMBO" receives the zoom value,
                // and only when a zoom is given; with a null zoom the combo keeps its previous
                // value.
                if (tool.getId().equals("ZOOM") && tool.getType().equals("COMBO") && zoom != null)
                {
                    tool.setValue(zoom);
                }
            }
        }
        else if (groupId.indexOf("KMNETADMIN.DEVICEMGN.ALERTMGN") == 0)
        {
            // For group ids under "KMNETADMIN.DEVICEMGN.ALERTMGN", only the ADMIN group is shown.
            // This test must come after the default check, because any such id also starts with
            // the general prefix.
            for (int i = 0; i < tools.size(); i++)
            {
                tool = tools.get(i);
                if (tool.getGroup().equalsIgnoreCase("ADMIN"))
                {
                    tool.setShow(true);

                    // RENMAE_ALERTSET is disabled here, and nothing in this class enables it
                    // again, so it stays disabled for the life of this ToolList.
                    if (tool.getId().equalsIgnoreCase("RENMAE_ALERTSET"))
                    {
                        tool.setEnabled(false);
                    }
                }
                else
                {
                    tool.setShow(false);
                }
            }
        }
        else
        {
            // Any other DEVICEMGN group id, e.g. "KMNETADMIN.DEVICEMGN.X", shows only ADMIN spaces
            // and the ADMIN HELP tool.
            for (int i = 0; i < tools.size(); i++)
            {
                tool = tools.get(i);
                if (tool.getGroup().equalsIgnoreCase("ADMIN") && (tool.getType().equalsIgnoreCase(SPACE) || tool.getId().equalsIgnoreCase(HELP)))
                {
                    tool.setShow(true);
                }
                else
                {
                    tool.setShow(false);
                }
            }
        }

    }

    /**
     * Sets the STATUS_FILTER icon in both the list and map groups. A null filter leaves the icons
     * untouched, while an unrecognised value falls through to the no-filter icon. The change
     * reaches the page only after updateAvaiToolList copies the tools again.
     */
    public void updateStatusFilterIcon(String statusFilter)
    {
        if (statusFilter == null)
            return;

        if (statusFilter.equalsIgnoreCase(Device.STATUS_FILTER_READY))
        {
            updateToolIcon(LISTVIEW, STATUS_FILTER, "../images/iconbar/ready.png");
            updateToolIcon(MAPVIEW, STATUS_FILTER, "../images/iconbar/ready.png");
        }
        else if (statusFilter.equalsIgnoreCase(Device.STATUS_FILTER_WARNING))
        {
            updateToolIcon(LISTVIEW, STATUS_FILTER, "../images/iconbar/warning.png");
            updateToolIcon(MAPVIEW, STATUS_FILTER, "../images/iconbar/warning.png");
        }
        else if (statusFilter.equalsIgnoreCase(Device.STATUS_FILTER_CRITICAL))
        {
            updateToolIcon(LISTVIEW, STATUS_FILTER, "../images/iconbar/critical.png");
            updateToolIcon(MAPVIEW, STATUS_FILTER, "../images/iconbar/critical.png");
        }
        else if (statusFilter.equalsIgnoreCase(Device.STATUS_FILTER_NOT_CONNECTED))
        {
            updateToolIcon(LISTVIEW, STATUS_FILTER, "../images/iconbar/not_connected.png");
            updateToolIcon(MAPVIEW, STATUS_FILTER, "../images/iconbar/not_connected.png");
        }
        else if (statusFilter.equalsIgnoreCase(Device.STATUS_FILTER_ANYALERT))
        {
            updateToolIcon(LISTVIEW, STATUS_FILTER, "../images/iconbar/any_alert.png");
            updateToolIcon(MAPVIEW, STATUS_FILTER, "../images/iconbar/any_alert.png");
        }
        else
        {
            // Any value that matches none of the known filters, compared ignoring case, is shown
            // as "no status filter".
            updateToolIcon(LISTVIEW, STATUS_FILTER, "../images/iconbar/no_status_filters.png");
            updateToolIcon(MAPVIEW, STATUS_FILTER, "../images/iconbar/no_status_filters.png");
        }
    }

    /**
     * Unlike the availability helpers that stop at the first hit, this updates every tool matching
     * the group and id.
     */
    private void updateToolIcon(String group, String id, String icon)
    {
        ExtToolItem tool;
        for (int i = 0; i < tools.size(); i++)
        {
            tool = tools.get(i);
            if (tool.getGroup().equalsIgnoreCase(group) && tool.getId().equalsIgnoreCase(id))
            {
                tool.setIcon(icon);
            }
        }
    }

    /**
     * Parses the stream with SAX into the master list. Every exception is caught and logged, so a
     * missing or malformed file leaves whatever tools the handler had added before the failure,
     * possibly none.
     */
    public void loadFromXML(InputStream xmlFile)
    {
        try
        {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // Validation is switched on, so the document is checked against its declared DTD while
            // parsing.
            factory.setValidating(true);
            factory.setNamespaceAware(false);

            SAXParser parser = factory.newSAXParser();
            // The handler receives the master list directly, so parsed tools land in tools in
            // document order.
            parser.parse(xmlFile, new ToolXMLHandler(this.getList()));
            // The stream is closed only after a successful parse.
            xmlFile.close();
        }
        catch (SAXException e)
        {
            LOG.error("SAXException e= ", e);
        }
        catch (IllegalArgumentException e)
        {
            LOG.error("IllegalArgumentException  e= ", e);
        }
        catch (IOException e)
        {
            LOG.error("IOException e= ", e);
        }
        catch (Exception e)
        {
            LOG.error("Exception e= ", e);
        }
    }

    /**
     * Recomputes every tool's available flag from scratch. It resets everything, enables a fixed
     * baseline, grants extra tools per permission id, and finally lets the report flags decide the
     * report tools. Permission ids are compared ignoring case, and unrecognised ids are ignored.
     */
    private void updateToolsAvailable(ArrayList permissions)
    {        
        boolean hasLGroupTools = false;
        boolean hasDMReportPermission = false;
        boolean hasDMTemplateReportPermission = false;
        boolean hasDMGenerateReportPermission = false;
        Permission permission;

        // The reset comes first, so tools granted by an earlier call but not justified now are
        // withdrawn.
        setAllToolsAvailable(false);
        setToolAvailableByGroup(MAIN, true);
        setToolAvailableByGroup("ADMIN", true);        
        // The subscription view tool and group start disabled; the type-wide SPACE grant below
        // re-enables spaces in every group, including SUBSCRIPTIONVIEW.
        setToolAvailableById(SUBSCRIPTIONVIEW, false);
        setToolAvailableByGroup(SUBSCRIPTIONVIEW, false); 
        
        // Listview always available
        setToolAvailableById("MANAGE_LV", true);
        setToolAvailable(LISTVIEW, "LV_SEPARATOR1", true);
        setToolAvailable(LISTVIEW, "REFRESH", true);  
        setToolAvailable(LISTVIEW, "SELECT_ALL", true);
        setToolAvailable(LISTVIEW, "LV_SEPARATOR2", true);
        setToolAvailable(LISTVIEW, "PROPERTIES", true);
        setToolAvailable(LISTVIEW, "COMMAND_CENTER", true);
        setToolAvailable(LISTVIEW, "DIGITAL_POST_IT", true);
        setToolAvailable(LISTVIEW, LV_SEPARATOR3, true);
        setToolAvailableById("SHOWHIDE_UNMANAGED", true);
        setToolAvailable(LISTVIEW, STATUS_FILTER, true);
        setToolAvailable(LISTVIEW, "LV_SEPARATOR6", true);
        setToolAvailable(LISTVIEW, "SEARCH", true);
        setToolAvailable(LISTVIEW, "LV_SEPARATOR7", true);
        setToolAvailable(LISTVIEW, HELP, true);
        
        // handled by starting string
        setToolAvailableByIdStart("PAGER", true);
        setToolAvailable(LISTVIEW, DROP_DOWN, true);
        // PAGER and ZOOM are matched by id prefix, so every tool whose id begins with these
        // letters, compared case-sensitively, is enabled in any group.
        setToolAvailableByIdStart("ZOOM", true);

        // Mapview always available
        setToolAvailable(MAPVIEW, "MV_SEPARATOR3", true);
        setToolAvailable(MAPVIEW, "REFRESH", true);  
        setToolAvailable(MAPVIEW, "SELECT_ALL", true);
        setToolAvailable(MAPVIEW, "MV_SEPARATOR4", true);
        setToolAvailable(MAPVIEW, "PROPERTIES", true);
        setToolAvailable(MAPVIEW, "COMMAND_CENTER", true);
        setToolAvailable(MAPVIEW, "DIGITAL_POST_IT", true);
        setToolAvailable(MAPVIEW, "MV_SEPARATOR5", true);
        setToolAvailable(MAPVIEW, STATUS_FILTER, true);
                      
        setToolAvailable(MAPVIEW, "MV_SEPARATOR8", true);
        setToolAvailable(MAPVIEW, "SEARCH", true);
        setToolAvailable(MAPVIEW, DROP_DOWN, true);
        
        // Main
        setToolAvailableById(BOX_GROUP, false);
        // Group and preference boxes and their separators start disabled. Permissions may turn
        // them on, and G_SEPARATOR_GROUP is also re-enabled after the loop when any group-related
        // permission was seen.
        setToolAvailableById("G_SEPARATOR_GROUP", false);        
        setToolAvailableById(BOX_PREFERENCE, false);
        setToolAvailableById("G_SEPARATOR_PREFERENCE", false);
        
        // Main > dropdown
        setToolAvailable(MAIN, DROP_DOWN, false);
        
        // Space
        setToolAvailableByType(SPACE, true);
        
        // Each branch here only grants, so the order of the permissions does not change the
        // result. Report tools granted inside the loop are overruled by the final block, which
        // depends only on the three report flags.
        for (int i = 0; i < permissions.size(); i++)
        {
            permission = (Permission) permissions.get(i);
            // The fwk, fwk_user_admin, fwk_login and fwk_login_modify_self branches grant
            // DM_REPORT here. Without an npdm report permission, though, the final else block
            // disables DM_REPORT again.
            if (permission.getId().equalsIgnoreCase("fwk"))
            {
                // Console
                setToolAvailable(LISTVIEW, DM_REPORT, true);
                setToolAvailable(LISTVIEW, "LV_SEPARATOR5", true);
                setToolAvailable(MAPVIEW, DM_REPORT, true);
                setToolAvailable(MAPVIEW, "MV_SEPARATOR7", true);
                
                // Subscriber
                setToolAvailableById(SUBSCRIPTIONVIEW, true);               
                setToolAvailableByGroup(SUBSCRIPTIONVIEW, true);                
            }
            else if (permission.getId().equalsIgnoreCase("fwk_user_admin"))
            {
                // Console
                setToolAvailable(LISTVIEW, DM_REPORT, true);
                setToolAvailable(LISTVIEW, "LV_SEPARATOR5", true);
                setToolAvailable(MAPVIEW, DM_REPORT, true);
                setToolAvailable(MAPVIEW, "MV_SEPARATOR7", true);
                
                // Subscriber
                setToolAvailableById(SUBSCRIPTIONVIEW, true); 
                setToolAvailableByGroup(SUBSCRIPTIONVIEW, true);             
            }
            else if (permission.getId().equalsIgnoreCase("fwk_login"))
            {  
                // Console
                setToolAvailable(LISTVIEW, DM_REPORT, true);
                setToolAvailable(LISTVIEW, "LV_SEPARATOR5", true);
                setToolAvailable(MAPVIEW, DM_REPORT, true);
                setToolAvailable(MAPVIEW, "MV_SEPARATOR7", true);
                
                // Subscriber
                setToolAvailable(SUBSCRIPTIONVIEW, DM_REPORT, true);
                setToolAvailable(SUBSCRIPTIONVIEW, "SV_SEPARATOR3", true);
                setToolAvailableByGroup(SUBSCRIPTIONVIEW, true);                
            }
            else if (permission.getId().equalsIgnoreCase("fwk_subscribers"))
            {                
                // Subscriber
                setToolAvailableById(SUBSCRIPTIONVIEW, true);
                setToolAvailableByGroup(SUBSCRIPTIONVIEW, true);                
            }
            else if (permission.getId().equalsIgnoreCase("fwk_login_read_only") || permission.getId().equalsIgnoreCase("fwk_login_read_only_self")
                    || permission.getId().equalsIgnoreCase("fwk_subscribers_read_only"))
            {
                // Subscriber
                setToolAvailableById(SUBSCRIPTIONVIEW, true);
                // Read-only permissions enable the subscription view tool and only this short list
                // of its tools, not the whole group.
                setToolAvailable(SUBSCRIPTIONVIEW, "INHERITED", true);
                setToolAvailable(SUBSCRIPTIONVIEW, "SV_SEPARATOR1", true);
                setToolAvailable(SUBSCRIPTIONVIEW, "PROP", true);
                setToolAvailable(SUBSCRIPTIONVIEW, "SV_SEPARATOR4", true);
                setToolAvailable(SUBSCRIPTIONVIEW, HELP, true);                
                setToolAvailable(SUBSCRIPTIONVIEW, SPACE, true);               
            }
            else if (permission.getId().equalsIgnoreCase("fwk_login_modify_self"))
            {
                // Console
                setToolAvailable(LISTVIEW, DM_REPORT, true);
                setToolAvailable(LISTVIEW, "LV_SEPARATOR5", true);
                setToolAvailable(MAPVIEW, DM_REPORT, true);
                setToolAvailable(MAPVIEW, "MV_SEPARATOR7", true);
                
                // Subscriber
                setToolAvailableById(SUBSCRIPTIONVIEW, true);                
                setToolAvailableByGroup(SUBSCRIPTIONVIEW, true);                
            }
            else if (permission.getId().equalsIgnoreCase("fwk_login_modify") || permission.getId().equalsIgnoreCase("fwk_subscribers_modify"))
            {                 
                // Subscriber
                setToolAvailableById(SUBSCRIPTIONVIEW, true);
                setToolAvailableByGroup(SUBSCRIPTIONVIEW, true);
            }
            else if (permission.getId().equalsIgnoreCase("npdm"))
            {
                // Main
                setGroupToolsAvailable();
                // npdm is the broadest grant: besides the group and map tools and the preference
                // box, it enables every LISTVIEW and MAPVIEW tool and raises
                // hasDMReportPermission, which turns on every report tool after the loop.
                setToolAvailable(MAIN, BOX_PREFERENCE, true);
                setToolAvailableById("G_SEPARATOR_PREFERENCE", true);
                hasLGroupTools = true;
                hasDMReportPermission = true;

                // Regions
                setToolAvailableByGroup(LISTVIEW, true);
                setToolAvailableByGroup(MAPVIEW, true);
                
                // Subscribers
                setToolAvailable(SUBSCRIPTIONVIEW, DM_REPORT, true);
                setToolAvailable(SUBSCRIPTIONVIEW, "SV_SEPARATOR3", true);
            }
            else if (permission.getId().equalsIgnoreCase("npdm_admin") || permission.getId().equalsIgnoreCase("npdm_admin_full_ctrl_alert")
                    || permission.getId().equalsIgnoreCase("npdm_admin_full_ctrl_cus_prop") || permission.getId().equalsIgnoreCase("npdm_admin_full_ctrl_def_lv")
                    || permission.getId().equalsIgnoreCase("npdm_admin_full_ctrl_polling"))
            {
                // Every admin variant grants the same three tools: the preference box, its
                // separator, and the MAIN drop-down.
                setToolAvailable(MAIN, BOX_PREFERENCE, true);
                setToolAvailableById("G_SEPARATOR_PREFERENCE", true);
                setToolAvailable(MAIN, DROP_DOWN, true);
            }
            else if (permission.getId().equalsIgnoreCase("npdm_groups"))
            {
                // Groups
                setGroupToolsAvailable();
                hasLGroupTools = true;
            }
            else if (permission.getId().equalsIgnoreCase("npdm_group_create_edit_convert"))
            {
                // Grants the group box and drop-down plus REMOVE_DEVICE in both views; this counts
                // as a group permission for the separator after the loop.
                setToolAvailable(MAIN, BOX_GROUP, true);
                setToolAvailable(MAIN, DROP_DOWN, true);
                
                setToolAvailable(LISTVIEW, "REMOVE_DEVICE", true);
                setToolAvailable(MAPVIEW, "REMOVE_DEVICE", true);
                hasLGroupTools = true;
            }
            else if (permission.getId().equalsIgnoreCase("npdm_group_del"))
            {                
                setToolAvailable(MAIN, BOX_GROUP, true);
                setToolAvailable(MAIN, DROP_DOWN, true);
                hasLGroupTools = true;
            }
            else if (permission.getId().equalsIgnoreCase("npdm_group_maps"))
            {
                // Grants only the map editing tools, without the group box.
                setMapToolsAvailable();
            }
            else if (permission.getId().equalsIgnoreCase("npdm_maps_modify"))
            {
                setToolAvailableById("BACKGROUND", true);
                // MV_SEPARATOR1 accompanies BACKGROUND; the save, link and icon grants share
                // MV_SEPARATOR2.
                setToolAvailable(MAPVIEW, "MV_SEPARATOR1", true);
            }
            else if (permission.getId().equalsIgnoreCase("npdm_maps_save_settings"))
            {
                setToolAvailableById("SAVE_MAP", true);
                setToolAvailable(MAPVIEW, "MV_SEPARATOR2", true);
            }
            else if (permission.getId().equalsIgnoreCase("npdm_maps_full_ctrl_links"))
            {
                setToolAvailableById("CREATE_LINK", true);
                setToolAvailableById("DELETE_LINK", true);
                setToolAvailable(MAPVIEW, "MV_SEPARATOR2", true);
            }
            else if (permission.getId().equalsIgnoreCase("npdm_maps_full_ctrl_icon_props"))
            {
                setToolAvailableById("ICON_SETUP", true);
                setToolAvailable(MAPVIEW, "MV_SEPARATOR2", true);
            }
            else if (permission.getId().equalsIgnoreCase("npdm_devices"))
            {
                // Grants add/delete device plus the full device property set, because
                // setDevicesToolsAvailable calls setDevicePropToolsAvailable.
                setDevicesToolsAvailable();
                hasLGroupTools = true;
            }
            else if (permission.getId().equalsIgnoreCase("npdm_device_add"))
            {
                setToolAvailable(LISTVIEW, "ADD_DEVICE", true);
                setToolAvailable(MAPVIEW, "ADD_DEVICE", true);
            }            
            else if (permission.getId().equalsIgnoreCase("npdm_device_del"))
            {
                setToolAvailable(LISTVIEW, "DELETE_DEVICE", true);
                setToolAvailable(MAPVIEW, "DELETE_DEVICE", true);
            }            
            else if (permission.getId().equalsIgnoreCase("npdm_device_props"))
            {
                setDevicePropToolsAvailable();
                hasLGroupTools = true;
            }
            else if (permission.getId().equalsIgnoreCase("npdm_props_full_ctrl_settings") || permission.getId().equalsIgnoreCase("npdm_props_full_ctrl_snmp"))
            {
                // Grants SEND_DATA with its separators in both views, along with the group box.
                setToolAvailable(MAIN, BOX_GROUP, true);                
                hasLGroupTools = true;
                setToolAvailable(LISTVIEW, SEND_DATA, true);   
                setToolAvailable(LISTVIEW, "LV_SEPARATOR4", true);
                setToolAvailable(MAPVIEW, SEND_DATA, true);
                setToolAvailable(MAPVIEW, "MV_SEPARATOR6", true);              
            }
            else if (permission.getId().equalsIgnoreCase("npdm_full_ctrl_multiset"))
            {
                // Grants the device property tools except FW_UPGRADE and SEND_DATA; unlike the
                // device property permission, it does not raise hasLGroupTools.
                setToolAvailable(LISTVIEW, LV_SEPARATOR3, true);
                setToolAvailable(LISTVIEW, BATCH_CONFIG, true);
                setToolAvailable(LISTVIEW, MULTISET_CC_PASS, true);
                setToolAvailable(LISTVIEW, MANAGE_APPLICATIONS, true);
                setToolAvailable(LISTVIEW, DEVICE_RESTART, true);
                setToolAvailable(LISTVIEW, CERT_SETUP, true);
                setToolAvailable(LISTVIEW, MANAGE_OPT_FUNC, true);
                setToolAvailable(LISTVIEW, "LV_SEPARATOR4", true);
                
                setToolAvailable(MAPVIEW, MULTISET_CC_PASS, true);
                setToolAvailable(MAPVIEW, MANAGE_APPLICATIONS, true);
                setToolAvailable(MAPVIEW, DEVICE_RESTART, true);
                setToolAvailable(MAPVIEW, CERT_SETUP, true);
                setToolAvailable(MAPVIEW, MANAGE_OPT_FUNC, true);
                setToolAvailable(MAPVIEW, "MV_SEPARATOR6", true);     
                setToolAvailable(MAPVIEW, BATCH_CONFIG, true);
            }
            else if (permission.getId().equalsIgnoreCase("npdm_fw_upgrade"))
            {
                // Grants FW_UPGRADE in both views together with the group box and drop-down.
                setToolAvailable(MAIN, BOX_GROUP, true);                
                setToolAvailable(MAIN, DROP_DOWN, true);
                hasLGroupTools = true;
                setToolAvailable(LISTVIEW, FW_UPGRADE, true);                
                setToolAvailable(LISTVIEW, "LV_SEPARATOR4", true);
                setToolAvailable(MAPVIEW, FW_UPGRADE, true);
                setToolAvailable(MAPVIEW, "MV_SEPARATOR6", true);                
            }
            else if (permission.getId().equalsIgnoreCase("npdm_reports"))
            {
                // Sets the full report flag; the final block then also enables LV_REPORT, SNAPSHOT
                // and the subscription report tools.
                hasDMReportPermission = true;
                setToolAvailable(LISTVIEW, DM_REPORT, true);
                setToolAvailable(LISTVIEW, "LV_REPORT", true);  
                setToolAvailable(LISTVIEW, "SNAPSHOT", true);
                setToolAvailable(LISTVIEW, "LV_SEPARATOR5", true);
                setToolAvailable(MAPVIEW, DM_REPORT, true);
                setToolAvailable(MAPVIEW, "MV_SEPARATOR7", true);
                setToolAvailable(SUBSCRIPTIONVIEW, DM_REPORT, true);
                setToolAvailable(SUBSCRIPTIONVIEW, "SV_SEPARATOR3", true);
            }
            else if (permission.getId().equalsIgnoreCase("npdm_reports_template"))
            {
                // Template-only: in the final block, DM_REPORT stays on but LV_REPORT and SNAPSHOT
                // are switched off, unless a full or generate report permission was also present.
                hasDMTemplateReportPermission = true;
                setToolAvailable(LISTVIEW, DM_REPORT, true);
                setToolAvailable(LISTVIEW, "LV_SEPARATOR5", true);
                setToolAvailable(MAPVIEW, DM_REPORT, true);
                setToolAvailable(MAPVIEW, "MV_SEPARATOR7", true);
                setToolAvailable(SUBSCRIPTIONVIEW, DM_REPORT, true);
                setToolAvailable(SUBSCRIPTIONVIEW, "SV_SEPARATOR3", true);
            }
            else if (permission.getId().equalsIgnoreCase("npdm_reports_generate_view"))
            {
                hasDMGenerateReportPermission = true;
                setToolAvailable(LISTVIEW, DM_REPORT, true);
                setToolAvailable(LISTVIEW, "LV_REPORT", true);  
                setToolAvailable(LISTVIEW, "SNAPSHOT", true);
                setToolAvailable(LISTVIEW, "LV_SEPARATOR5", true);
                setToolAvailable(MAPVIEW, DM_REPORT, true);
                setToolAvailable(MAPVIEW, "MV_SEPARATOR7", true);
                setToolAvailable(SUBSCRIPTIONVIEW, DM_REPORT, true);
                setToolAvailable(SUBSCRIPTIONVIEW, "SV_SEPARATOR3", true);
            }
        }

        // The group separator shows once any group-related permission was seen, even if the group
        // box itself stays off, as with npdm_devices.
        if (hasLGroupTools)
        {
            setToolAvailableById("G_SEPARATOR_GROUP", true);
        }

        // The report tools are decided here, after the loop, so this block overrides any earlier
        // grant. Example: permissions [fwk] enable DM_REPORT in the loop, but no report flag is
        // set, so the else branch disables it. Permissions [npdm_reports_template, npdm_reports]
        // take this first branch and enable everything.
        if (hasDMReportPermission || hasDMGenerateReportPermission)
        {
            setToolAvailable(LISTVIEW, DM_REPORT, true);
            setToolAvailable(LISTVIEW, "LV_REPORT", true);  
            setToolAvailable(LISTVIEW, "SNAPSHOT", true);
            setToolAvailable(LISTVIEW, "LV_SEPARATOR5", true);
            setToolAvailable(MAPVIEW, DM_REPORT, true);
            setToolAvailable(MAPVIEW, "MV_SEPARATOR7", true);
            setToolAvailable(SUBSCRIPTIONVIEW, DM_REPORT, true);
            setToolAvailable(SUBSCRIPTIONVIEW, "SV_SEPARATOR3", true);
        }
        else if (hasDMTemplateReportPermission)
        {
            // With only the template flag, the report button and separators remain, but LV_REPORT
            // and SNAPSHOT are explicitly switched off.
            setToolAvailable(LISTVIEW, DM_REPORT, true);
            setToolAvailable(LISTVIEW, "LV_REPORT", false);  
            setToolAvailable(LISTVIEW, "SNAPSHOT", false);
            setToolAvailable(LISTVIEW, "LV_SEPARATOR5", true);
            setToolAvailable(MAPVIEW, DM_REPORT, true);
            setToolAvailable(MAPVIEW, "MV_SEPARATOR7", true);
            setToolAvailable(SUBSCRIPTIONVIEW, DM_REPORT, true);
            setToolAvailable(SUBSCRIPTIONVIEW, "SV_SEPARATOR3", true); 
        }
        else
        {
            // With no report permission at all, every report tool is switched off, including the
            // ones the fwk branches enabled.
            setToolAvailable(LISTVIEW, DM_REPORT, false);
            setToolAvailable(LISTVIEW, "LV_REPORT", false);  
            setToolAvailable(LISTVIEW, "SNAPSHOT", false);
            setToolAvailable(LISTVIEW, "LV_SEPARATOR5", false);
            setToolAvailable(MAPVIEW, DM_REPORT, false);
            setToolAvailable(MAPVIEW, "MV_SEPARATOR7", false);
            setToolAvailable(SUBSCRIPTIONVIEW, DM_REPORT, false);
            setToolAvailable(SUBSCRIPTIONVIEW, "SV_SEPARATOR3", false); 
        }
    }

    /**
     * Shared grant for npdm and npdm_groups: the group box, its separator, the drop-down and
     * REMOVE_DEVICE in both views, plus all map tools.
     */
    private void setGroupToolsAvailable()
    {
        setToolAvailable(MAIN, BOX_GROUP, true);
        setToolAvailableById("G_SEPARATOR_GROUP", true);
        setToolAvailable(MAIN, DROP_DOWN, true);

        setToolAvailable(LISTVIEW, "REMOVE_DEVICE", true);
        setToolAvailable(MAPVIEW, "REMOVE_DEVICE", true);

        setMapToolsAvailable();
    }

    /**
     * Matched by id alone with a first-match stop, so only the first tool carrying each id is
     * affected, whatever its group.
     */
    private void setMapToolsAvailable()
    {
        setToolAvailableById("BACKGROUND", true);
        setToolAvailableById("SAVE_MAP", true);
        setToolAvailableById("CREATE_LINK", true);
        setToolAvailableById("DELETE_LINK", true);
        setToolAvailableById("ICON_SETUP", true);
    }

    /**
     * Device management implies the property tools, so the property grant is included rather than
     * repeated.
     */
    private void setDevicesToolsAvailable()
    {
        setToolAvailable(LISTVIEW, "ADD_DEVICE", true);
        setToolAvailable(LISTVIEW, "DELETE_DEVICE", true);
        setToolAvailable(LISTVIEW, "LV_SEPARATOR4", true);
        setToolAvailableById("SHOWHIDE_UNMANAGED", true);
        setToolAvailable(MAPVIEW, "ADD_DEVICE", true);        
        setToolAvailable(MAPVIEW, "DELETE_DEVICE", true);        
        setDevicePropToolsAvailable();
    }

    /**
     * Enables the batch and device action tools in both views, FW_UPGRADE and SEND_DATA included,
     * and the group box with the drop-down.
     */
    private void setDevicePropToolsAvailable()
    {
        setToolAvailable(MAIN, BOX_GROUP, true);
        setToolAvailable(MAIN, DROP_DOWN, true);       
        
        setToolAvailable(LISTVIEW, LV_SEPARATOR3, true);
        setToolAvailable(LISTVIEW, BATCH_CONFIG, true);
        setToolAvailable(LISTVIEW, MULTISET_CC_PASS, true);
        setToolAvailable(LISTVIEW, MANAGE_APPLICATIONS, true);
        setToolAvailable(LISTVIEW, DEVICE_RESTART, true);
        setToolAvailable(LISTVIEW, CERT_SETUP, true);
        setToolAvailable(LISTVIEW, MANAGE_OPT_FUNC, true);
        setToolAvailable(LISTVIEW, FW_UPGRADE, true);                   
        setToolAvailable(LISTVIEW, SEND_DATA, true);        
        setToolAvailable(LISTVIEW, "LV_SEPARATOR4", true);
        
        setToolAvailable(MAPVIEW, BATCH_CONFIG, true);
        setToolAvailable(MAPVIEW, MULTISET_CC_PASS, true);
        setToolAvailable(MAPVIEW, MANAGE_APPLICATIONS, true);
        setToolAvailable(MAPVIEW, DEVICE_RESTART, true);
        setToolAvailable(MAPVIEW, CERT_SETUP, true);
        setToolAvailable(MAPVIEW, MANAGE_OPT_FUNC, true);
        setToolAvailable(MAPVIEW, FW_UPGRADE, true);
        setToolAvailable(MAPVIEW, SEND_DATA, true);
        setToolAvailable(MAPVIEW, "MV_SEPARATOR6", true);    
    }

    private void setAllToolsAvailable(boolean available)
    {
        ExtToolItem tool;
        for (int i = 0; i < tools.size(); i++)
        {
            tool = tools.get(i);
            tool.setAvailable(available);
        }
    }

    /**
     * Matches the id ignoring case in any group and stops at the first hit, so a duplicate id
     * later in the list is left unchanged.
     */
    private void setToolAvailableById(String toolId, boolean available)
    {
        ExtToolItem tool;
        for (int i = 0; i < tools.size(); i++)
        {
            tool = tools.get(i);
            if (tool.getId().equalsIgnoreCase(toolId))
            {
                tool.setAvailable(available);
                break;
            }
        }
    }

    /**
     * Stops at the first tool matching both group and id, ignoring case.
     */
    private void setToolAvailable(String group, String toolId, boolean available)
    {
        ExtToolItem tool;
        for (int i = 0; i < tools.size(); i++)
        {
            tool = tools.get(i);
            if (tool.getGroup().equalsIgnoreCase(group) && tool.getId().equalsIgnoreCase(toolId))
            {
                tool.setAvailable(available);
                break;
            }
        }
    }
    
    /**
     * Uses a case-sensitive prefix test and affects every matching tool, unlike the first-match
     * helpers.
     */
    private void setToolAvailableByIdStart(String start, boolean available)
    {
        ExtToolItem tool;
        for (int i = 0; i < tools.size(); i++)
        {
            tool = tools.get(i);
            if (tool.getId().indexOf(start) == 0)
            {
                tool.setAvailable(available);                
            }
        }
    }

    /**
     * Affects every tool in the group, ignoring case.
     */
    private void setToolAvailableByGroup(String group, boolean available)
    {
        ExtToolItem tool;
        for (int i = 0; i < tools.size(); i++)
        {
            tool = tools.get(i);
            if (tool.getGroup().equalsIgnoreCase(group))
            {
                tool.setAvailable(available);
            }
        }
    }

    /**
     * Affects every tool of the type, ignoring case.
     */
    private void setToolAvailableByType(String type, boolean available)
    {
        ExtToolItem tool;
        for (int i = 0; i < tools.size(); i++)
        {
            tool = tools.get(i);
            if (tool.getType().equalsIgnoreCase(type))
            {
                tool.setAvailable(available);
            }
        }
    }

    /**
     * Rebuilds the rendered snapshot from scratch, copying only available tools and converting
     * their booleans to "true"/"false" strings. Map-view trimming needs the deviceMgn bean, so the
     * constructors, which pass null, skip it.
     */
    private void updateAvaiToolList(DeviceMgnBean devMgn, int consoleCount)
    {        
        // The snapshot is cleared first so tools withdrawn since the last build disappear.
        avaiTools.clear();
        ExtToolItem tool;
        String show, enabled, selected;        
        
        if (devMgn != null && MAPVIEW.equals(curDisplayId))            
        {
            LOG.info("updateAvaiToolList: MAPVIEW count: " + devMgn.getMap().getTotalCount());
        }

        for (int i = 0; i < tools.size(); i++)
        {
            tool = tools.get(i);
            if (tool.isAvailable())
            {
                // Applies only with a bean while the map view is current. Example: with 251
                // devices on the map, MAPVIEW tools other than SPACE types and HELP are skipped;
                // at exactly 250, all remain. Group, type and id are compared case-sensitively
                // here.
                if (devMgn != null && curDisplayId.equals(MAPVIEW))
                {
                    // Large maps only keep the space and help tools of the map view
                    if (devMgn.getMap().getTotalCount() > 250 && tool.getGroup().equals(MAPVIEW) && !tool.getType().equals(SPACE) && !tool.getId().equals(HELP))
                    {
                        continue;
                    }
                    // CREATE_LINK is disabled on the master tool, not just the copy, and this
                    // class never re-enables it.
                    if (tool.getGroup().equals(MAPVIEW) && tool.getId().equals("CREATE_LINK"))
                    {
                        tool.setEnabled(false);
                    }
                    
                }
                show = tool.isShow() ? "true" : "false";
                enabled = tool.isEnabled() ? "true" : "false";
                selected = tool.isSelected() ? "true" : "false";              

                // The DROP_DOWN tool is always sent hidden, whatever its show flag.
                if (tool.getId().equalsIgnoreCase(DROP_DOWN))
                {
                    show = "false";
                }

                // The copy takes the master tool's current fields, so any later change to the
                // master needs another rebuild to reach the page.
                ToolItem newTool = new ToolItem(tool.getId(), tool.getName(), tool.getGroup(), tool.getType(), tool.getIcon(), tool.getLink(), tool.getTarget(),
                        tool.getOnclick(), show, enabled, selected, tool.getWndWidth(), tool.getWndHeight(), tool.getMaxLength(), tool.getStyleClass(), tool.getWidth(), tool.getDropIndex());

                newTool.setOptions(tool.getOptions());
                avaiTools.add(newTool);                
            }
        }
    }

    private void update(String userPreferenceProp)
    {
        // Defaults to the first tool, which requires at least one parsed tool.
        curDisplayId = tools.get(0).getId();
        curDisplayLocation = tools.get(0).getLink();
        String curView = null;
        if (userPreferenceProp != null)
        {
            // Looks up the saved view for the current user profile under the given preference key;
            // with no key, no lookup is made.
            curView = DeviceMgnBean.getUserPreferencesText(DeviceMgnBean.getUserProfile().getId(), userPreferenceProp);
        }
        LOG.info("curView = " + curView);

        // Try reloading last view
        if (curView != null)
        {
            // The saved value becomes the location even if no tool has that link; curDisplayId
            // then stays the first tool's id.
            curDisplayLocation = curView;
            for (int i = 0; i < tools.size(); i++)
            {
                // The link comparison here is case-sensitive, while setCurDisplay compares links
                // ignoring case.
                if (tools.get(i).getLink().equals(curDisplayLocation))
                {
                    curDisplayId = tools.get(i).getId();
                    break;
                }
            }
        }
        else
        {
            // Assume selected item
            for (int i = 0; i < tools.size(); i++)
            {
                // Without a saved view, the first tool marked selected wins; if none is selected,
                // the first tool is kept.
                if (tools.get(i).isSelected())
                {
                    curDisplayId = tools.get(i).getId();
                    curDisplayLocation = tools.get(i).getLink();
                    break;
                }
            }
        }
        LOG.info("curDisplayId = " + curDisplayId);
    }

    /**
     * Switches the current view by page link and refreshes the toolbar from the session bean. Null
     * or empty input is only logged, and re-selecting the current location does nothing.
     */
    public void setCurDisplay(String newValue, boolean saveToPreference)
    {
        if (newValue != null && newValue.length() > 0)
        {
            // The early return avoids a rebuild, a preference write and a map reload when the
            // location is unchanged.
            if (curDisplayLocation.equals(newValue))
            {
                return;
            }

            LOG.info("setCurDisplay: " + curDisplayLocation + " -> " + newValue);
            curDisplayLocation = newValue;
            // Finds the tool whose link matches, ignoring case; with no match, curDisplayId keeps
            // its old value while the location changes.
            for (int i = 0; i < tools.size(); i++)
            {
                ExtToolItem tool = tools.get(i);
                if (tool.getLink().equalsIgnoreCase(newValue))
                {
                    curDisplayId = tool.getId();
                    break;
                }
            }
            LOG.info("setCurDisplay: curDisplayId: " + curDisplayId);

            DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
            // Show flags must be recomputed before the copy, since the default branch depends on
            // the new curDisplayId. Availability is not recomputed here.
            updateToolsStatus(devMgn.getCurGroupId(), devMgn.getMap().getZoomCur());           
            updateStatusFilterIcon(devMgn.getStatusFilter());
            updateAvaiToolList(devMgn, devMgn.getAvaiConsoleCount());
            if (saveToPreference)
            {
                // Persisting happens after the rebuild; the overload without the flag always
                // passes true.
                devMgn.saveToUserPreferences();
            }
            displayChanged = true;            
            // Entering the map view marks the map for reload, using the string "true".
            if (curDisplayId.equals(MAPVIEW))
            {
                devMgn.getMap().setReloadNeeded("true");                
            }
        }
        else
        {
            // Null or empty input is only logged; the display and toolbar are left unchanged.
            LOG.error("setCurDisplay: NULL or empty");
        }

    }
}
