/*
 * Handles the list view's AJAX commands: each public method looks up a session-scoped bean through
 * the Faces external context, applies the request parameters to it, and builds a small XML reply,
 * or a JSON event list for the refresh command. Paging, selection, filter and unmanaged-device
 * state live in the DeviceMgnBean and its DeviceList, and reloadLV reads and clears their
 * "updated" flags, so a pending change is reported as a reload only once. Snapshot commands drive
 * a CounterSnapshotBean through start, repeated progress polls and stop, and a separate command
 * deletes saved snapshot files. A null return means the method had nothing to report, most often
 * because the session bean was not found.
 */
package com.galmerio.netadmin.device.ajax.core;

import com.galmerio.netadmin.device.snapshot.SnapshotResult;
import com.galmerio.netadmin.device.ui.bean.CounterSnapshotBean;
import com.galmerio.netadmin.device.ui.bean.DeviceList;
import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.device.ui.bean.TreeBackingBean;
import com.galmerio.netadmin.device.ui.core.Device;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ListviewEventController implements EventDefs {
    private static final Log LOG = LogFactory.getLog(ListviewEventController.class.getSimpleName());
    /**
     * Platform line separator (for example "\n" on Unix or "\r\n" on Windows), used only between
     * JSON events in getLVRefreshResult.
     */
    private static final String CRLF = System.getProperty("line.separator");
    /**
     * Fixed reply asking the client to refresh the whole list view; getLVRefreshResult returns it
     * whenever per-device events cannot be sent.
     */
    private static final String JSON_REFRESH_LIST_VIEW = "{ \"events\" : [{ \"refreshListview\" : \"true\" }] }";

    public ListviewEventController() {
    }

    /**
     * Moves the pager to the start index in PARAM_VALUE and stores the horizontal scroll position;
     * Integer.parseInt throws NumberFormatException if the value is missing or not numeric. Every
     * path returns a reload reply, even when the bean is missing; reloadLV is still called so that
     * it clears the pending update flags.
     */
    public String getLVSetStartResult(HttpServletRequest request,
                                      HttpServletResponse response,
                                      FacesContext facesContext
                                      ) throws ServletException, IOException {
        DeviceMgnBean deviceMgn = getDeviceMgnBean(request, facesContext);
        if (deviceMgn!=null) {
            String value = request.getParameter(PARAM_VALUE);
            deviceMgn.getDevices().setStart(Integer.parseInt(value));
            String scrollH = request.getParameter(PARAM_LV_SCROLLH);
            deviceMgn.getDevices().setScrollH(scrollH);
            if (reloadLV(deviceMgn))
                return reloadParamTrue();
        }
        return reloadParamTrue();
    }

    /**
     * Produces "<result><reload>true</reload></result>", the same reply several handlers build
     * inline.
     */
    private String reloadParamTrue() {
        StringBuffer sb = new StringBuffer();
        sb.append("<result>");
        sb.append("<" + PARAM_RELOAD + ">true</" + PARAM_RELOAD + ">");
        sb.append("</result>");
        return sb.toString();
    }

    /**
     * Takes the bean name from the "bname" parameter and falls back to "deviceMgn" when it is
     * absent or empty. A missing session entry yields null, and a session entry of another type
     * raises a ClassCastException, which is caught, logged and turned into null.
     */
    private DeviceMgnBean getDeviceMgnBean(HttpServletRequest request,
                                           FacesContext facesContext) {
        String bean_name = request.getParameter(PARAM_MANAGED_BEAN_NAME);
        if (bean_name == null || bean_name.length() <= 0)
            bean_name = "deviceMgn";
        DeviceMgnBean deviceMgn = null;
        try {
            deviceMgn = (DeviceMgnBean) facesContext.getExternalContext().getSessionMap().get(bean_name);
        } catch (Exception ex) {
            LOG.error ("Failed to DeviceMgnBean from facesContext.");
            deviceMgn = null;
        }
        return deviceMgn;
    }

    /**
     * Passes the raw obj_ids string to the device list unchanged; the reply is null on every path.
     */
    public String getLVSelDevicesResult(HttpServletRequest request,
                                        HttpServletResponse response,
                                        FacesContext facesContext
                                        ) throws ServletException, IOException {
        DeviceMgnBean deviceMgn = getDeviceMgnBean(request, facesContext);
        if (deviceMgn!=null) {
            String objs = request.getParameter(PARAM_OBJ_IDS);
            deviceMgn.getDevices().setSelectList(objs);
        }
        return null;
    }

    /**
     * Deletes the listed new devices and always asks for a reload when the bean exists.
     */
    public String getLVDelNewDevicesResult(HttpServletRequest request,
                                           HttpServletResponse response,
                                           FacesContext facesContext
                                           ) throws ServletException, IOException {
        DeviceMgnBean deviceMgn = getDeviceMgnBean(request, facesContext);
        if (deviceMgn!=null) {
            String objs = request.getParameter(PARAM_OBJ_IDS);
            deviceMgn.getDevices().deleteNewDevices(objs);
            StringBuffer sb = new StringBuffer();
            sb.append("<result>");
            sb.append("<" + PARAM_RELOAD + ">true</" + PARAM_RELOAD + ">");
            sb.append("</result>");
            return sb.toString();
        }
        return null;
    }

    /**
     * Stores the refresh mode from PARAM_VALUE, then asks reloadLV whether a reload is pending;
     * reloadLV itself turns an "all" mode into "false".
     */
    public String getLVRefreshDevicesResult(HttpServletRequest request,
                                            HttpServletResponse response,
                                            FacesContext facesContext
                                            ) throws ServletException, IOException {
        DeviceMgnBean deviceMgn = getDeviceMgnBean(request, facesContext);
        if (deviceMgn!=null) {
            String value = request.getParameter(PARAM_VALUE);
            long timeStart=System.currentTimeMillis();
            deviceMgn.getDevices().setRefresh(value);

            // On both paths any remaining refresh mode is reset to "false", so the next request
            // starts without a refresh pending. getRefresh must not return null here, or
            // equalsIgnoreCase throws.
            if (reloadLV(deviceMgn)) {
                if (!deviceMgn.getDevices().getRefresh().equalsIgnoreCase("false"))
                    deviceMgn.getDevices().setRefresh("false");
                StringBuffer sb = new StringBuffer();
                sb.append("<result>");
                sb.append("<" + PARAM_RELOAD + ">true</" + PARAM_RELOAD + ">");
                sb.append("</result>");
                return sb.toString();
            }
            if (!deviceMgn.getDevices().getRefresh().equalsIgnoreCase("false"))
                deviceMgn.getDevices().setRefresh("false");
            // Timing is logged only when no reload was needed.
            LOG.info("Refreshing: " + (System.currentTimeMillis() - timeStart) + " ms");
        }
        // Also returned when the bean is missing.
        return "<result>completed</result>";
    }

    /**
     * A reload is reported only if setStatusFilter marked the filter as changed. The flag is
     * cleared here directly rather than through reloadLV, so the pager, unmanaged and refresh
     * flags stay pending.
     */
    public String getLVSetStatusFilterResult(HttpServletRequest request,
            HttpServletResponse response,
            FacesContext facesContext
            ) throws ServletException, IOException {
        DeviceMgnBean deviceMgn = getDeviceMgnBean(request, facesContext);
        if (deviceMgn!=null) {
            String value = request.getParameter(PARAM_VALUE);
            deviceMgn.setStatusFilter(value);
            if (deviceMgn.isFilterUpdated()) {
                deviceMgn.setFilterUpdated(false);
                StringBuffer sb = new StringBuffer();
                sb.append("<result>");
                sb.append("<" + PARAM_RELOAD + ">true</" + PARAM_RELOAD + ">");
                sb.append("</result>");
                return sb.toString();
            }
        }
        return null;
    }

    /**
     * Always echoes the resulting show-unmanaged state and its display text; the reload element is
     * added only when reloadLV finds a pending flag.
     */
    public String getLVShowHideUnmanagedResult(HttpServletRequest request,
            HttpServletResponse response,
            FacesContext facesContext
            ) throws ServletException, IOException {
        DeviceMgnBean deviceMgn = getDeviceMgnBean(request, facesContext);
        if (deviceMgn!=null) {
            String value = request.getParameter(PARAM_VALUE);
            deviceMgn.getDevices().setShowUnmanaged(value);
            StringBuffer sb = new StringBuffer();
            sb.append("<result>");
            sb.append("<" + PARAM_LV_SHOW_UNMANAGED + ">" + deviceMgn.getDevices().getShowUnmanaged() + "</" + PARAM_LV_SHOW_UNMANAGED + ">");
            sb.append("<" + PARAM_LV_SHOW_UNMANAGED_TEXT + ">" + deviceMgn.getDevices().getShowUnmanagedText() + "</" + PARAM_LV_SHOW_UNMANAGED_TEXT + ">");
            if (reloadLV(deviceMgn))
                sb.append("<" + PARAM_RELOAD + ">true</" + PARAM_RELOAD + ">");
            sb.append("</result>");
            return sb.toString();
        }
        return null;
    }

    /**
     * Same name lookup as getDeviceMgnBean with the default "counterSnapshotBean", but without a
     * catch, so a session entry of the wrong type throws ClassCastException to the caller.
     */
    private CounterSnapshotBean getCounterSnapshotBean(HttpServletRequest request,
            FacesContext facesContext) {
        String bean_name = request.getParameter(PARAM_MANAGED_BEAN_NAME);
        if (bean_name == null || bean_name.length() <= 0)
            bean_name = "counterSnapshotBean";
        return (CounterSnapshotBean) facesContext.getExternalContext().getSessionMap().get(bean_name);
    }

    /**
     * cmd selects start, progress or stop. nErrorCode stays -1 when there is no error, and only
     * values above 1 reach the reply. A stop that returns no SnapshotResult sets code 1000. Start
     * and progress then poll the bean's progress string for group_id.
     */
    public String getLVCounterSnapshotResult(HttpServletRequest request,
            HttpServletResponse response,
            FacesContext facesContext,
            String cmd
            ) throws ServletException, IOException {
        CounterSnapshotBean counterSnapshotBean = getCounterSnapshotBean(request, facesContext);
        if (counterSnapshotBean!=null) {
            String fileName = null;
            String group_id = request.getParameter(PARAM_LV_GROUP_ID);
            // A missing group id becomes "" so that logging, the bean calls and escapeXml all get
            // a non-null string.
            if (group_id == null)
                group_id = "";
            LOG.info("group_id = " + group_id);
            boolean checkProgress = false;
            int nErrorCode = -1;
            if (cmd.equalsIgnoreCase(PARAM_CMD_LV_SNAPSHOT_START)) {
                fileName = counterSnapshotBean.generateFileName(group_id);
                LOG.info ("fileName = " + fileName);
                nErrorCode = counterSnapshotBean.startSnapshot(group_id, fileName);
                checkProgress = true;
            }
            else if (cmd.equalsIgnoreCase(PARAM_CMD_LV_SNAPSHOT_PROGRESS)) {
                checkProgress = true;
            }
            else if (cmd.equalsIgnoreCase(PARAM_CMD_LV_SNAPSHOT_STOP)) {
                String savefile = request.getParameter(PARAM_LV_SNAPSHOT_SAVEFILE);
                SnapshotResult result = null;
                if (savefile != null && savefile.equalsIgnoreCase("true"))
                    result = counterSnapshotBean.stopSnapshot(group_id, true);
                else
                    result = counterSnapshotBean.stopSnapshot(group_id, false);
                if (result == null)
                    nErrorCode = 1000;
            }
            boolean done = false;
            String progress = null;
            LOG.info ("checkProgress = " + checkProgress);
            if (checkProgress) {
                // The progress string either ends in a percentage, where "-1%" means the snapshot
                // ended without a file, or it is a bare number that carries an error code.
                progress = new String(counterSnapshotBean.getProgress(group_id));
                LOG.info ("getLVGenerateReportResult() progress = " + progress);
                if (progress.indexOf("%") < 0) {
                    //failed to create snapshot, the progress becomes error code
                    if (nErrorCode <= 1) 	//common error
                        nErrorCode = Integer.parseInt(progress) - 100;
                    progress = null;
                }
                else if (progress.equals("100%")) {
                    done = true;
                    counterSnapshotBean.updateSnapshots();
                    SnapshotResult result = counterSnapshotBean.getResult(group_id);
                    if (result==null && nErrorCode==-1)
                        nErrorCode = 1000;
                    if (result != null) {
                        fileName = result.getFilePath();
                        int n = fileName.lastIndexOf(File.separator);
                        if (n > 0)
                            fileName = fileName.substring(n+1);
                    }
                }
                else if (progress.equals("-1%")) {
                    done = true;
                    counterSnapshotBean.updateSnapshots();
                }
            }

            StringBuffer sb=new StringBuffer();
            sb.append("<result>");
            // cmd and group_id come straight from the request and are escaped before they are
            // embedded in the XML.
            sb.append("<" + PARAM_CMD + ">" + escapeXml(cmd) + "</" + PARAM_CMD + ">");
            sb.append("<" + PARAM_LV_GROUP_ID + ">" + escapeXml(group_id) + "</" + PARAM_LV_GROUP_ID + ">");
            // The file element is sent only once the job is done; on a start reply fileName is set
            // but not yet sent.
            if (done && fileName != null && fileName.length() > 0)
                sb.append("<" + PARAM_LV_FILE + ">" + fileName + "</" + PARAM_LV_FILE + ">");
            if (checkProgress && progress != null && progress.length() > 0) {
                sb.append("<" + PARAM_LV_SNAPSHOT_PROGRESS + ">" + progress + "</" + PARAM_LV_SNAPSHOT_PROGRESS + ">");

                String text = null;
                // Any progress text containing "-1" gets the fixed note. Otherwise the group name
                // comes from the file name when one is known, or else from the tree node
                // description in the session's treeBackingBean, and it fills the message together
                // with the percentage.
                if (progress.indexOf("-1") >= 0)
                    text = LocalizeString.getString("com.galmerio.netadmin.device.ui.countersnapshot",
                                                    "msg_create_snapshot_note", null);
                else {
                    String group_name = "";
                    if (fileName != null && fileName.length() > 0)
                        group_name = counterSnapshotBean.getGroupNameByFileName(fileName);
                    else {
                        TreeBackingBean tree = (TreeBackingBean) DeviceMgnBean.findBeanInSession("treeBackingBean");
                        group_name = tree.getTreeNodeDescription(group_id);
                    }
                    ArrayList<String> param = new ArrayList<String>();
                    param.add(group_name);
                    param.add(progress);
                    text = LocalizeString.getString("com.galmerio.netadmin.device.ui.countersnapshot",
                                                    "msg_generating_note", param.toArray());
                }
                if (text != null && text.length() > 0)
                    sb.append("<" + PARAM_LV_SNAPSHOT_PROGRESS_MSG + ">" + text + "</" + PARAM_LV_SNAPSHOT_PROGRESS_MSG + ">");
            }
            // Codes 0, 1 and the -1 "no error" value are never reported; for example, a stop with
            // no result gives code 1000 and its message.
            if (nErrorCode > 1) { //general error code
                sb.append("<" + PARAM_ERROR_CODE + ">" + nErrorCode + "</" + PARAM_ERROR_CODE + ">");
                String errMsg = counterSnapshotBean.getErrorMsg(nErrorCode);
                if (errMsg != null)
                    sb.append("<" + PARAM_ERROR_MSG + ">" + errMsg + "</" + PARAM_ERROR_MSG + ">");
            }
            // When the job finishes, with 100% or -1%, the labels of all current snapshots are
            // returned so that the client can rebuild its list.
            if (done) {
                int nCount = counterSnapshotBean.getSnapshotsCount();
                LOG.info("counterSnapshotBean.getSnapshotsCount() = " + nCount );
                for (int i=0; i<nCount; i++) {
                    String name = ((SelectItem) counterSnapshotBean.getSnapshots().get(i)).getLabel();
                    sb.append("<" + PARAM_LV_SNAPSHOT + ">" + name + "</" + PARAM_LV_SNAPSHOT + ">");
                }
            }
            sb.append("</result>");
            LOG.info ("result = " + sb.toString());
            return sb.toString();
        }
        return null;
    }

    /**
     * The "idx" parameter holds comma-separated snapshot file names, not numeric indexes, for
     * example "a.csv,b.csv". Each name must pass isPlainFileName before deleteSnapshot is tried,
     * and rejected or failed names are collected for the error message.
     */
    public String getLVDelCounterSnapshotResult(HttpServletRequest request,
            HttpServletResponse response,
            FacesContext facesContext
            ) throws ServletException, IOException {
        CounterSnapshotBean counterSnapshotBean = getCounterSnapshotBean(request, facesContext);
        if (counterSnapshotBean!=null) {
            String paramIdx = request.getParameter(PARAM_INDEX);
            if (paramIdx == null)
                return null;
            boolean error = false;
            ArrayList<String> fileNameFails = new ArrayList<String>();
            String[] fileList = paramIdx.split(",");
            ArrayList snapshots = counterSnapshotBean.getSnapshots();

            for (int i=0; i<fileList.length; i++) {
                if (!isPlainFileName(fileList[i]) || !counterSnapshotBean.deleteSnapshot(fileList[i])) {
                    fileNameFails.add(fileList[i]);
                    error = true;
                }
                // error is cumulative, so after the first failure every later log line shows true,
                // even for names that were deleted.
                LOG.info("counterSnapshotBean.deleteSnapshot(" + fileList[i] + ") error = " + error);
            }
            // The list is reloaded after the deletions so that the reply lists only the files that
            // remain.
            counterSnapshotBean.updateSnapshots();
            snapshots = counterSnapshotBean.getSnapshots();

            StringBuffer sb=new StringBuffer();
            sb.append("<result>");
            if (error) {
                // One failure uses the singular message. Several failures are passed as separate
                // format arguments, each after the first prefixed with ", ", for example "a", ",
                // b", ", c".
                if (fileNameFails.size() == 1) {
                    String text = LocalizeString.getString("com.galmerio.netadmin.device.ui.common",
                                                           "err_del_file_error", fileNameFails.toArray());
                   if (text != null && text.length() > 0)
                        sb.append("<" + PARAM_ERROR_MSG + ">" + text + "</" + PARAM_ERROR_MSG + ">");
                }
                else { //more than one failed
                    ArrayList<String> param = new ArrayList<String>();
                    for (int i=0; i<fileNameFails.size(); i++)
                        if (param.size()>0)
                            param.add(", " + fileNameFails.get(i));
                        else
                            param.add(fileNameFails.get(i));
                    String text = LocalizeString.getString("com.galmerio.netadmin.device.ui.common",
                                                           "err_del_files_error", param.toArray());
                   if (text != null && text.length() > 0)
                        sb.append("<" + PARAM_ERROR_MSG + ">" + text + "</" + PARAM_ERROR_MSG + ">");
                }
            }
            // The remaining snapshot labels are always listed, whether or not a deletion failed.
            int nCount = snapshots.size();
            for (int i=0; i<nCount; i++) {
                SelectItem item = (SelectItem) snapshots.get(i);
                String fileName = item.getLabel();
                sb.append("<" + PARAM_LV_FILE + ">" + fileName + "</" + PARAM_LV_FILE + ">");
            }
            sb.append("</result>");
            return sb.toString();
        }
        return null;
    }

    /**
     * Null becomes "". The & is replaced first so that the entities added by the later
     * replacements are not escaped a second time, for example "a<b&c" gives "a&lt;b&amp;c".
     */
    private static String escapeXml(String s) {
        if (s == null)
            return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * Accepts a bare name only: it rejects empty, ".", "..", any forward or back slash, and any
     * name that File.getName would shorten. For example "snap.csv" passes and "../snap.csv" fails.
     */
    private static boolean isPlainFileName(String name) {
        return name.length() > 0 && !name.equals(".") && !name.equals("..")
            && name.indexOf('/') < 0 && name.indexOf('\\') < 0
            && new File(name).getName().equals(name);
    }

    /**
     * Replies in JSON. Without the bean, or with a search, a status filter or a dynamic current
     * group, it sets the refresh mode to "all" where the bean exists and asks for a full refresh,
     * because per-device updates could miss changes to which devices belong in the list.
     */
    public String getLVRefreshResult (HttpServletRequest request, HttpServletResponse response, FacesContext facesContext)
        throws ServletException, IOException {

        DeviceMgnBean deviceMgn = getDeviceMgnBean(request, facesContext);
        if (deviceMgn == null) {
            LOG.error ("getLVRefreshResult: DeviceMgnBean is NULL in session.");
            return JSON_REFRESH_LIST_VIEW;
        }

        if (deviceMgn.isSearchCriteriaSet()) {
            deviceMgn.getDevices().setRefresh("all");
            return JSON_REFRESH_LIST_VIEW;
        }

        if (deviceMgn.isStatusFilterSet()) {
            deviceMgn.getDevices().setRefresh("all");
            return JSON_REFRESH_LIST_VIEW;
        }

        DeviceList deviceList = deviceMgn.getDevices();
        boolean isCurrentGroupDynamic = deviceList.isCurrentGroupDynamic();
        if (isCurrentGroupDynamic) {
            deviceMgn.getDevices().setRefresh("all");
            return JSON_REFRESH_LIST_VIEW;
        }

        // When checkLatestAdded is true, a full refresh is requested without setting the refresh
        // mode.
        if (deviceMgn.checkLatestAdded())
            return JSON_REFRESH_LIST_VIEW;

        // Otherwise one event is sent for each displayed device, separated by a comma and the line
        // separator. An empty list gives "" rather than an empty events array.
        ArrayList<Device> displayedDevicesList = deviceList.getList();
        if (!displayedDevicesList.isEmpty()) {
            StringBuilder result = new StringBuilder(300);
            result.append("{ \"events\" : [").append(CRLF);
            boolean addComma = false;
            for (Device device : displayedDevicesList) {
                if (addComma)
                    result.append(",").append(CRLF);

                // Each Event is built from the device's getDmData value and cleared once its JSON
                // has been appended.
                Event event = new Event(device.getDmData());
                result.append(event.toJSON());
                event.clear();

                addComma = true;
            }
            result.append("] }");
            return result.toString();
        }

        return "";
    }

    //check if the list view has to be reloaded and reset the update flags
    private boolean reloadLV(DeviceMgnBean deviceMgn) {
        // All four conditions are checked without stopping early, so a single call clears every
        // pending flag and returns true if any of them was set. A null bean gives false, and
        // getRefresh must not return null.
        boolean reload=false;
        if (deviceMgn == null) {
            LOG.warn ("Can not reloadLV. DeviceMgnBean is null");
            return reload;
        }
        if (deviceMgn.getDevices().isPagerUpdated()) {
            deviceMgn.getDevices().setPagerUpdated(false);
            reload=true;
        }
        if (deviceMgn.isFilterUpdated()) {
            deviceMgn.setFilterUpdated(false);
            reload=true;
        }
        if (deviceMgn.getDevices().isShowUnmanagedUpdated()) {
            deviceMgn.getDevices().setShowUnmanagedUpdated(false);
            reload=true;
        }

        if (deviceMgn.getDevices().getRefresh().equalsIgnoreCase("all")) {
            deviceMgn.getDevices().setRefresh("false");
            reload=true;
        }
        return reload;
    }
}
