package com.galmerio.netadmin.device.ajax.core;

public interface EventDefs {

    //common parameters for all events
    public static final String PARAM_MANAGED_BEAN_NAME = "bname";
    public static final String PARAM_VALUE = "value";
    public static final String PARAM_INDEX = "idx";

    public static final String PARAM_ERROR_CODE = "error_code";
    public static final String PARAM_ERROR_MSG = "error_msg";
    public static final String PARAM_MODULE_ID = "module_id";

    //common parameters for controling event-handler
    //any string that reqires to return to ajax request
    public static final String PARAM_CMD = "cmd";
    public static final String PARAM_CMD_CLICK = "click";
    public static final String PARAM_CMD_LOGOUT = "logout";
    public static final String PARAM_CMD_LOGOUT_TIMEOUT = "logout_timeout";
    public static final String PARAM_CMD_PREFERRED_CONSOLE = "set_preferred_console";

    // the console display after a ajax submit event
    public static final String PARAM_CUR_DISPLAY = "cur_display";
    // the flag to decide if the right top banner shall be reloaded
    public static final String PARAM_RTB_UPDATED = "rtb_updated";

    // the result of the ajax request
    public static final String PARAM_RESULT = "result";

    //tree view conmands
    //expand tree view
    public static final String PARAM_CMD_TV_EXPAND = "tv_expand";
    public static final String PARAM_CMD_TV_SET_CUR_NODE = "tv_set_cur_node";
    public static final String PARAM_CMD_TV_ACTION = "tv_action";
    public static final String PARAM_TV_EXPAND = "expand";
    public static final String PARAM_TV_NODE_ID = "node_id";
    public static final String PARAM_CREATE_SEARCH_GROUP_ALLOWED = "createSearchGroupAllowed";
    public static final String PARAM_CMD_TV_REFRESH = "tv_refresh";

    //list view commands
    public static final String PARAM_CMD_LV_SET_START = "lv_set_start";
    public static final String PARAM_CMD_LV_SEL_DEV = "lv_sel_dev";
    public static final String PARAM_CMD_LV_REF_DEV = "lv_ref_dev";
    public static final String PARAM_CMD_LV_DEL_NEW_DEV = "lv_del_new_dev";
    public static final String PARAM_CMD_LV_STATUS_FILTER = "lv_status_filter";
    //show/hide unmanaged devices
    public static final String PARAM_CMD_LV_SHOW_UNMANAGED = "lv_show_unmanaged";

    public static final String PARAM_CMD_LV_SNAPSHOT_START = "lv_snapshot_start";
    public static final String PARAM_CMD_LV_SNAPSHOT_STOP = "lv_snapshot_stop";
    public static final String PARAM_CMD_LV_SNAPSHOT_DELETE = "lv_snapshot_del";
    public static final String PARAM_CMD_LV_SNAPSHOT_PROGRESS = "lv_snapshot_progress";

    // refresh listview when a device added/deleted in tree view as a search group is selected
    public static final String PARAM_CMD_LV_REFRESH = "lv_refresh";

    // the result of the lv_ajax request
    public static final String PARAM_LV_MODE_CHANGE = "lvmode_changed";
    public static final String PARAM_LV_TAB_IDX = "active_tab_idx";
    public static final String PARAM_LV_SHOW_UNMANAGED = "show_unmanaged";
    public static final String PARAM_LV_SHOW_UNMANAGED_TEXT = "show_unmanaged_text";

    public static final String PARAM_LV_SCROLLH = "scroll_h";
    public static final String PARAM_LV_FILE = "lv_file";
    public static final String PARAM_LV_SNAPSHOT_JOBID = "job_id";
    public static final String PARAM_LV_SNAPSHOT_PROGRESS = "progress";
    public static final String PARAM_LV_SNAPSHOT_PROGRESS_MSG = "progress_msg";
    public static final String PARAM_LV_SNAPSHOT_SAVEFILE = "savefile";
    public static final String PARAM_LV_SNAPSHOT = "snapshot";

    public static final String PARAM_LV_GROUP_ID = "group_id";

    //other parameters for different purposes
    public static final String PARAM_RELOAD = "reload";
    public static final String PARAM_REFRESHALL = "refresh_all";
    public static final String PARAM_OBJ_IDS = "obj_ids";

    //map conmands
    public static final String PARAM_CMD_MV_SET_BG = "mv_set_bg";
    public static final String PARAM_CMD_MV_SET_POS = "mv_set_pos";
    //to add/del devices from tree view
    public static final String PARAM_CMD_MV_SEL_DEV = "mv_sel_dev";
    public static final String PARAM_CMD_MV_REF_DEV = "mv_ref_dev";
    public static final String PARAM_CMD_MV_DEL_NEW_DEV = "mv_del_new_dev";
    //status filter changed
    public static final String PARAM_CMD_MV_STATUS_FILTER = "mv_status_filter";
    //Keep devices postions
    public static final String PARAM_CMD_KEEP_POS = "mv_keep_pos";
    //zoom In/Out
    public static final String PARAM_CMD_MV_ZOOM = "mv_zoom";
    public static final String PARAM_CMD_MV_DEL_LINK = "mv_del_link";
    // for setup Map option
    public static final String PARAM_CMD_MV_SETUP = "mv_setup";
    public static final String PARAM_CMD_MV_SAVE = "mv_save";

    //parameters for setup Map
    public static final String PARAM_MV_DEF_MAP = "def_map";
    public static final String PARAM_MV_BG = "bg";
    public static final String PARAM_MV_KEEP_POS = "keep_pos";
    public static final String PARAM_MV_POS = "pos";
    public static final String PARAM_MV_BGWIDTH = "bgWidth";
    public static final String PARAM_MV_BGHEIGHT = "bgHeight";
    public static final String PARAM_MV_ZOOM = "zoom";
    public static final String PARAM_MV_ZOOM_CHANGED = "zoom_changed";
    public static final String PARAM_MV_AUTOFIT = "autofit";
    public static final String PARAM_MV_ICONW = "icon_w";
    public static final String PARAM_MV_ICON_ZOOM_BASED = "icon_zoom_based";
    public static final String PARAM_MV_LABELS = "labels";
    public static final String PARAM_MV_TTS = "tts";

    // for Advanced Options
    public static final String PARAM_MV_HIDE_LINKED_DEVS = "hideLinkedDevices";
    public static final String PARAM_MV_ENABLE_ADD_LINK = "enableAddLink";

    // for Ajax map
    public static final String PARAM_MV_SAVE = "save";
    public static final String PARAM_MV_UPDATE_AFTER_SAVE = "update_after_save";
    public static final String PARAM_MV_UPLOAD = "upload";
    public static final String PARAM_MV_SHOW_DEVICE_ICONS = "showDeviceIcons";

}
