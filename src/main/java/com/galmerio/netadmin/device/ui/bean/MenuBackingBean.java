/*
 * Builds the full set of context and side-panel menus for the device management UI, pruned to what
 * the session user may do. getMenuList reads the permission list from the session's DeviceMgnBean
 * and folds the permission ids into boolean flags. It then loads each menu from an XML file and
 * hands it, with a subset of those flags, to one of the update*ByPermission filters, which delete
 * items in place. The console menu is built in code from the bean's console list and the user's
 * preferred console rather than from XML. processAction only logs the clicked item id.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.ui.core.Console;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.model.Permission;
import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.security.delegate.UserDelegate;
import com.galmerio.netadmin.util.ui.local.LocalizeString;
import com.galmerio.netadmin.util.ui.menu.Menu;
import com.galmerio.netadmin.util.ui.menu.MenuItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;

import org.apache.log4j.Logger;

/**
 * Backing bean for auxiliary functions
 */
public class MenuBackingBean implements ActionListener {
	/**
	 * The logger is looked up under a fixed name rather than the class name, so its output is
	 * configured under that name.
	 */
	private static final Logger LOG;
	static {
		LOG = Logger.getLogger("NPDM-MenuBackingBean");
	}

	/**
	 * NPDM_PROP is also the base name passed to LocalizeString for the console menu labels, and
	 * the argument to most Menu constructors.
	 */
	private static final String NPDM_PROP = "com.galmerio.netadmin.device.ui.common";

	/**
	 * Style argument passed as the fifth MenuItem parameter for the preferred-console and help
	 * entries only; logout gets the four-argument form.
	 */
	private static final String HEADBLACK = "headBlack";
	private static final String LOGOUT = "logout";
	private static final String HELP = "help";

	// npdm menu ids
	private static final String MENUITEM_BATCH_CONFIG = "BATCH_CONFIG";
	/**
	 * These two batch ids are checked only by the list-view filter; the group and map filters
	 * ignore them.
	 */
	private static final String MENUITEM_BATCH_CONFIG_MULTISET = "BATCH_CONFIG_MULTISET";
	private static final String MENUITEM_BATCH_CONFIG_MSTE = "BATCH_CONFIG_MSTE";
	private static final String MENUITEM_MULTI_SET = "MULTI_SET";
	private static final String MENUITEM_MULTISET_POLICY = "MULTISET_POLICY";
	private static final String MENUITEM_MANAGE_OPT_FUNC = "MANAGE_OPT_FUNC";
	private static final String MENUITEM_DEVICE_RESTART = "DEVICE_RESTART";

	public String id;

	public MenuBackingBean() {
	}

	/**
	 * This returns the list of menu on the side panel of the main page Each
	 * menu item is identified by ID.
	 * 
	 * @return the list of menus, filtered by the user's permissions
	 */
	public ArrayList getMenuList() {

		// Returns 25 menus. The order of the adds below fixes each menu's position in the returned
		// list, and every menu is added even when filtering empties it.
		LOG.info("getMenuList");

		ArrayList<Menu> menuList = new ArrayList<Menu>();

		// Relative directory prefix, e.g. "/conf/" on Unix, so the first load receives
		// "/conf/GroupMenu.xml".
		String path = File.separator + "conf" + File.separator;

		// Permission setting to enable/disable menu
		boolean modifyselfsubscription = false;
		// Every flag starts false and the permission loop only ever sets flags to true. The result
		// is the union of everything the user's permissions grant, whatever order they come in.
		boolean modifyloginsubscription = false;
		boolean modifysubscribersubscription = false;

		boolean multiset = false;
		boolean fw = false;
		boolean senddata = false;
		boolean addeditgroup = false;
		boolean delgroup = false;
		boolean dmreport = false;
		boolean lvreport = false;
		boolean snapshot = false;

		// map related
		boolean mapbg = false;
		boolean mapicon = false;
		boolean mapsave = false;
		boolean maplink = false;
		boolean adddev = false;
		boolean deldev = false;

		// inheritance is never changed, so the INHERITED item survives in every subscription menu.
		boolean inheritance = true;

		// Preference Menu Permissions
		boolean npdm = false;
		// These preference flags are consumed only by the box preference filter and the left tools
		// drop-down filter.
		boolean npdm_admin = false;
		boolean npdm_admin_full_ctrl_alert = false;
		boolean npdm_admin_full_ctrl_cus_prop = false;
		boolean npdm_admin_full_ctrl_def_lv = false;
		boolean npdm_admin_full_ctrl_polling = false;

		// The bean may be absent from the session. In that case permissions stays null, every flag
		// stays false and isReadOnlyListView stays true, so the filters strip the most items.
		DeviceMgnBean deviceMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");

		ArrayList permissions = null;
		// Defaults to true so that, without a bean, the list view tab and manage entries are
		// hidden.
		boolean isReadOnlyListView = true;

		if (deviceMgn != null) {
			isReadOnlyListView = deviceMgn.isReadOnlyListView();
			permissions = deviceMgn.getPermissions();
		}

		if (permissions != null) {
			// Each id is compared case-insensitively against an if/else chain, so one permission
			// matches at most one branch, and null ids are skipped. Example: ids "npdm_device_add"
			// and "NPDM_FW_UPGRADE" set adddev and fw and leave everything else false.
			for (int i = 0; i < permissions.size(); i++) {
				Permission p = (Permission) permissions.get(i);
				String permission = p.getId();
				if (permission != null) {
					// "fwk" and "fwk_user_admin" grant exactly the same flags.
					if (permission.equalsIgnoreCase("fwk")) {
						modifyselfsubscription = true;
						modifyloginsubscription = true;
						modifysubscribersubscription = true;
						dmreport = true;

					} else if (permission.equalsIgnoreCase("fwk_user_admin")) {
						modifyselfsubscription = true;
						modifyloginsubscription = true;
						modifysubscribersubscription = true;
						dmreport = true;

					} else if (permission.equalsIgnoreCase("fwk_login") || permission.equalsIgnoreCase("fwk_login_full_ctrl")) {
						modifyselfsubscription = true;
						modifyloginsubscription = true;
						dmreport = true;

					} else if (permission.equalsIgnoreCase("fwk_login_modify")) {
						modifyselfsubscription = true;
						modifyloginsubscription = true;
						dmreport = true;

					} else if (permission.equalsIgnoreCase("fwk_login_modify_self")) {
						modifyselfsubscription = true;
						dmreport = true;

					} else if (permission.equalsIgnoreCase("fwk_subscribers") || permission.equalsIgnoreCase("fwk_subscribers_full_ctrl")) {
						modifysubscribersubscription = true;

					} else if (permission.equalsIgnoreCase("fwk_subscribers_modify")) {
						modifysubscribersubscription = true;

					} else if (permission.equalsIgnoreCase("npdm")) {
						// for npdm, give permission to all
						npdm = true;
						// The npdm flag itself only drives the background menu and the left tools
						// menu. The other filters test the "npdm" permission directly and return
						// early, which is how it grants everything.
						dmreport = true;
						lvreport = true;
						snapshot = true;

					} else if (permission.equalsIgnoreCase("npdm_admin")) {
						npdm_admin = true;

					} else if (permission.equalsIgnoreCase("npdm_admin_full_ctrl_alert")) {
						npdm_admin_full_ctrl_alert = true;

					} else if (permission.equalsIgnoreCase("npdm_admin_full_ctrl_cus_prop")) {
						npdm_admin_full_ctrl_cus_prop = true;

					} else if (permission.equalsIgnoreCase("npdm_admin_full_ctrl_def_lv")) {
						npdm_admin_full_ctrl_def_lv = true;

					} else if (permission.equalsIgnoreCase("npdm_admin_full_ctrl_polling")) {
						npdm_admin_full_ctrl_polling = true;

					} else if (permission.equalsIgnoreCase("npdm_devices")) {
						// npdm_devices sets the union of what npdm_device_add, npdm_device_del and
						// npdm_device_props grant individually.
						multiset = true;
						fw = true;
						senddata = true;
						adddev = true;
						deldev = true;

					} else if (permission.equalsIgnoreCase("npdm_device_add")) {
						adddev = true;

					} else if (permission.equalsIgnoreCase("npdm_device_del")) {
						deldev = true;

					} else if (permission.equalsIgnoreCase("npdm_device_props")) {
						multiset = true;
						fw = true;
						senddata = true;

					} else if (permission.equalsIgnoreCase("npdm_props_full_ctrl_settings") || permission.equalsIgnoreCase("npdm_props_full_ctrl_snmp")) {
						// These two ids enable only SEND_DATA. Whether PANEL_VIEW is shown is
						// decided separately in updateLVMenuByPermission.
						senddata = true;

					} else if (permission.equalsIgnoreCase("npdm_full_ctrl_multiset")) {
						multiset = true;

					} else if (permission.equalsIgnoreCase("npdm_fw_upgrade")) {
						fw = true;

					} else if (permission.equalsIgnoreCase("npdm_groups")) {
						// npdm_groups also sets all four map flags, the same as npdm_group_maps.
						addeditgroup = true;
						delgroup = true;

						// map related
						mapbg = true;
						mapicon = true;
						mapsave = true;
						maplink = true;

					} else if (permission.equalsIgnoreCase("npdm_group_create_edit_convert")) {
						addeditgroup = true;

					} else if (permission.equalsIgnoreCase("npdm_group_del")) {
						delgroup = true;

					} else if (permission.equalsIgnoreCase("npdm_reports")) {
						dmreport = true;
						lvreport = true;
						snapshot = true;

					} else if (permission.equalsIgnoreCase("npdm_reports_template")) {
						dmreport = true;

					} else if (permission.equalsIgnoreCase("npdm_reports_generate_view")) {
						dmreport = true;
						lvreport = true;
						snapshot = true;

						// map related
					} else if (permission.equalsIgnoreCase("npdm_group_maps")) {
						mapbg = true;
						mapicon = true;
						mapsave = true;
						maplink = true;

					} else if (permission.equalsIgnoreCase("npdm_maps_modify")) {
						mapbg = true;

					} else if (permission.equalsIgnoreCase("npdm_maps_full_ctrl_icon_props")) {
						mapicon = true;

					} else if (permission.equalsIgnoreCase("npdm_maps_save_settings")) {
						mapsave = true;

					} else if (permission.equalsIgnoreCase("npdm_maps_full_ctrl_links")) {
						maplink = true;
					}
				}
			}
		}

		// Each menu is created, loaded, pruned and only then appended, so every filter sees the
		// items freshly read from its XML file.
		Menu menu = new Menu(NPDM_PROP);
		menu.loadFromXML(path + "GroupMenu.xml");
		updateGroupMenuByPermission(deviceMgn, menu, addeditgroup, delgroup, multiset, fw, senddata);
		menuList.add(menu);

		menu = new Menu("com.galmerio.netadmin.device.ui.npdm");
		menu.loadFromXML(path + "MapMenu.xml");
		// The same map filter is reused below for the map link and map background menus. The names
		// of the flags change at the call: mapicon arrives as setup, maplink as link.
		updateMapMenuByPermission(deviceMgn, menu, mapbg, mapicon, mapsave, maplink, adddev, deldev, addeditgroup, dmreport, multiset, fw, senddata);
		menuList.add(menu);

		menu = new Menu(NPDM_PROP);
		menu.loadFromXML(path + "SubAlertMenu.xml");
		// The three subscription flags collapse into one, so any fwk login, subscriber or admin
		// grant enables add, edit and delete in every subscription menu.
		updateSubscriptionMenuByPermission(deviceMgn, menu, (modifyselfsubscription || modifyloginsubscription || modifysubscribersubscription), inheritance,
				dmreport);
		menuList.add(menu);

		menu = new Menu("com.galmerio.netadmin.device.ui.npdm");
		menu.loadFromXML(path + "DMListviewMenu.xml");
		// The same list-view filter also prunes the map device, multiset and map multiset menus,
		// each with the same twelve arguments.
		updateLVMenuByPermission(deviceMgn, menu, isReadOnlyListView, adddev, deldev, addeditgroup, multiset, fw, senddata, dmreport, lvreport, snapshot);
		menuList.add(menu);

		// The console menu has no XML source; loadConsoleMenu fills it and sets its id.
		menu = new Menu();
		this.loadConsoleMenu(menu, deviceMgn);
		menuList.add(menu);

		menu = new Menu(NPDM_PROP);
		menu.loadFromXML(path + "ManageLVMenu.xml");
		// Only the read-only flag affects this menu; permissions play no part.
		updateLVMgnMenuByPermission(deviceMgn, menu, isReadOnlyListView);
		menuList.add(menu);

		menu = new Menu("com.galmerio.netadmin.device.ui.npdm");
		// Status filter, current report and views menus are added unfiltered, so every user sees
		// the same items.
		menu.loadFromXML(path + "StatusFilterMenu.xml");
		menuList.add(menu);

		// background menu
		menu = new Menu(NPDM_PROP);
		// Without npdm or map background rights the menu is still added but left unloaded, which
		// keeps the positions of the later menus unchanged.
		if (npdm || mapbg) {
			menu.loadFromXML(path + "BackgroundMenu.xml");
		}
		menuList.add(menu);

		// selected device within one map
		menu = new Menu(NPDM_PROP);
		menu.loadFromXML(path + "MapDeviceMenu.xml");
		updateLVMenuByPermission(deviceMgn, menu, isReadOnlyListView, adddev, deldev, addeditgroup, multiset, fw, senddata, dmreport, lvreport, snapshot);
		menuList.add(menu);

		// selected link within one map
		menu = new Menu(NPDM_PROP);
		menu.loadFromXML(path + "MapLinkMenu.xml");
		updateMapMenuByPermission(deviceMgn, menu, mapbg, mapicon, mapsave, maplink, adddev, deldev, addeditgroup, dmreport, multiset, fw, senddata);
		menuList.add(menu);

		// selected background within one map
		menu = new Menu("com.galmerio.netadmin.device.ui.npdm");
		menu.loadFromXML(path + "MapBGMenu.xml");
		updateMapMenuByPermission(deviceMgn, menu, mapbg, mapicon, mapsave, maplink, adddev, deldev, addeditgroup, dmreport, multiset, fw, senddata);
		menuList.add(menu);

		menu = new Menu("com.galmerio.netadmin.device.ui.npdm");
		menu.loadFromXML(path + "StatusFilterMenuMV.xml");
		menuList.add(menu);

		menu = new Menu(NPDM_PROP);
		menu.loadFromXML(path + "SubReportMenu.xml");
		updateSubscriptionMenuByPermission(deviceMgn, menu, (modifyselfsubscription || modifyloginsubscription || modifysubscribersubscription), inheritance,
				dmreport);
		menuList.add(menu);

		menu = new Menu(NPDM_PROP);
		menu.loadFromXML(path + "SubAlertMenuNoMod.xml");
		updateSubscriptionMenuByPermission(deviceMgn, menu, (modifyselfsubscription || modifyloginsubscription || modifysubscribersubscription), inheritance,
				dmreport);

		menuList.add(menu);

		menu = new Menu(NPDM_PROP);
		menu.loadFromXML(path + "SubAlertMenuNoDel.xml");
		updateSubscriptionMenuByPermission(deviceMgn, menu, (modifyselfsubscription || modifyloginsubscription || modifysubscribersubscription), inheritance,
				dmreport);
		menuList.add(menu);

		menu = new Menu(NPDM_PROP);
		menu.loadFromXML(path + "SubReportMenuNoMod.xml");
		updateSubscriptionMenuByPermission(deviceMgn, menu, (modifyselfsubscription || modifyloginsubscription || modifysubscribersubscription), inheritance,
				dmreport);
		menuList.add(menu);

		menu = new Menu(NPDM_PROP);
		menu.loadFromXML(path + "SubReportMenuNoDel.xml");
		updateSubscriptionMenuByPermission(deviceMgn, menu, (modifyselfsubscription || modifyloginsubscription || modifysubscribersubscription), inheritance,
				dmreport);

		menuList.add(menu);
		menu = new Menu(NPDM_PROP);
		menu.loadFromXML(path + "CurLVReportMenu.xml");
		menuList.add(menu);
		menu = new Menu(NPDM_PROP);
		menu.loadFromXML(path + "SubscriptionMenu.xml");
		updateSubscriptionMenuByPermission(deviceMgn, menu, (modifyselfsubscription || modifyloginsubscription || modifysubscribersubscription), inheritance,
				dmreport);
		menuList.add(menu);

		menu = new Menu(NPDM_PROP);
		menu.loadFromXML(path + "MenuBoxPreference.xml");
		// The preference box is kept whole for npdm or npdm_admin; otherwise each entry needs its
		// own full-control flag.
		updateBoxPreferenceMenuByPermission(deviceMgn, menu, npdm_admin, npdm_admin_full_ctrl_alert, npdm_admin_full_ctrl_cus_prop, npdm_admin_full_ctrl_def_lv,
				npdm_admin_full_ctrl_polling);
		menuList.add(menu);

		menu = new Menu(NPDM_PROP);
		menu.loadFromXML(path + "MenuBoxGroup.xml");
		updateBoxGroupMenuByPermission(deviceMgn, menu, addeditgroup, delgroup, multiset, fw, senddata);
		menuList.add(menu);

		menu = new Menu(NPDM_PROP);
		menu.loadFromXML(path + "MenuViews.xml");
		menuList.add(menu);

		menu = new Menu(NPDM_PROP);
		menu.loadFromXML(path + "LeftToolsDDMenu.xml");

		// The left tools filter receives both the group flags and the preference flags because it
		// prunes one submenu of each kind.
		updateLeftToolsDDMenuPermission(deviceMgn, menu, npdm, addeditgroup, delgroup, multiset, fw, senddata, npdm_admin, npdm_admin_full_ctrl_alert,
				npdm_admin_full_ctrl_cus_prop, npdm_admin_full_ctrl_def_lv, npdm_admin_full_ctrl_polling);
		menuList.add(menu);

		menu = new Menu(NPDM_PROP);
		menu.loadFromXML(path + "MultisetMenu.xml");
		updateLVMenuByPermission(deviceMgn, menu, isReadOnlyListView, adddev, deldev, addeditgroup, multiset, fw, senddata, dmreport, lvreport, snapshot);
		menuList.add(menu);

		menu = new Menu(NPDM_PROP);
		menu.loadFromXML(path + "MapMultisetMenu.xml");
		updateLVMenuByPermission(deviceMgn, menu, isReadOnlyListView, adddev, deldev, addeditgroup, multiset, fw, senddata, dmreport, lvreport, snapshot);
		menuList.add(menu);

		// The list always holds 25 menus, though some may contain no items.
		return menuList;

	}

	/**
	 * Returns with the menu untouched for holders of "npdm". Otherwise it walks the items from
	 * last to first, because removing index i shifts only entries already visited. Example:
	 * [ADD_GROUP, FW_UPGRADE, SEND_DATA] with fw false: i=2 stays, i=1 is removed, i=0 stays.
	 * Items whose ids are not listed are always kept. Every item needs a non-null id, since
	 * several branches call getId().equals.
	 */
	private void updateGroupMenuByPermission(DeviceMgnBean deviceMgn, Menu menu, boolean addeditgroup, boolean delgroup, boolean multiset, boolean fw,
			boolean senddata) {
		if (deviceMgn != null && deviceMgn.hasPermission("npdm")) {
			// do nothing
			return;
		}
		for (int i = menu.getItemList().size() - 1; i >= 0; i--) {
			MenuItem menuItem = menu.getItemList().get(i);
			if (menuItem.getId().equals("ADD_GROUP") || menuItem.getId().equals("EDIT_GROUP") || menuItem.getId().equals("CONVERT_GROUP")
					|| menuItem.getId().equals("REMOVE_DEVICE")) {
				// Here REMOVE_DEVICE follows group editing rights, not device deletion rights.
				if (!addeditgroup)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("DELETE_GROUP")) {
				if (!delgroup)
					menu.getItemList().remove(i);
			} else if (MENUITEM_BATCH_CONFIG.equals(menuItem.getId()) || MENUITEM_MULTI_SET.equals(menuItem.getId())
					|| MENUITEM_MULTISET_POLICY.equals(menuItem.getId()) || MENUITEM_MANAGE_OPT_FUNC.equals(menuItem.getId())
					|| MENUITEM_DEVICE_RESTART.equals(menuItem.getId())) {
				if (!multiset)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("FW_UPGRADE")) {
				if (!fw)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("SEND_DATA")) {
				if (!senddata)
					menu.getItemList().remove(i);
			}
		}
	}

	/**
	 * Filters in three stages. Holders of "npdm" return early. Next, either the map editing and
	 * device items or only the device items are checked. Finally the multiset, firmware and
	 * send-data items are checked in both cases. Example: with only npdm_maps_modify, bg is true
	 * and the others are false, so BACKGROUND stays while ICON_SETUP, SAVE_MAP, CREATE_LINK and
	 * DELETE_LINK are removed.
	 */
	private void updateMapMenuByPermission(DeviceMgnBean deviceMgn, Menu menu, boolean bg, boolean setup, boolean save, boolean link, boolean adddev,
			boolean deldev, boolean addeditgroup, boolean dmreport, boolean multiset, boolean fw, boolean senddata) {
		if (deviceMgn != null && deviceMgn.hasPermission("npdm")) {
			// do nothing
			return;
		}
		// A null bean takes this branch, so each map editing item depends purely on its flag.
		if (deviceMgn == null || !(deviceMgn.hasPermission("npdm_groups") || deviceMgn.hasPermission("npdm_group_maps"))) {
			for (int i = menu.getItemList().size() - 1; i >= 0; i--) {
				MenuItem menuItem = menu.getItemList().get(i);
				if (menuItem.getId().equals("BACKGROUND")) {
					if (!bg)
						menu.getItemList().remove(i);
				} else if (menuItem.getId().equals("ICON_SETUP")) {
					if (!setup)
						menu.getItemList().remove(i);
				} else if (menuItem.getId().equals("SAVE_MAP")) {
					if (!save)
						menu.getItemList().remove(i);
				} else if (menuItem.getId().equals("CREATE_LINK") || menuItem.getId().equals("DELETE_LINK")) {
					if (!link)
						menu.getItemList().remove(i);
				} else if (menuItem.getId().equals("ADD_DEVICE")) {
					if (!adddev)
						menu.getItemList().remove(i);
				} else if (menuItem.getId().equals("REMOVE_DEVICE")) {
					if (!addeditgroup)
						menu.getItemList().remove(i);
				} else if (menuItem.getId().equals("DELETE_DEVICE")) {
					if (!deldev)
						menu.getItemList().remove(i);
				} else if (menuItem.getId().equals("DM_REPORT")) {
					if (!dmreport)
						menu.getItemList().remove(i);
				}
			}
		} else {
			// npdm_groups and npdm_group_maps both set all four map flags, so the map editing
			// items need no check here.
			for (int i = menu.getItemList().size() - 1; i >= 0; i--) {
				MenuItem menuItem = menu.getItemList().get(i);
				if (menuItem.getId().equals("ADD_DEVICE")) {
					if (!adddev)
						menu.getItemList().remove(i);
				} else if (menuItem.getId().equals("REMOVE_DEVICE")) {
					if (!addeditgroup)
						menu.getItemList().remove(i);
				} else if (menuItem.getId().equals("DELETE_DEVICE")) {
					if (!deldev)
						menu.getItemList().remove(i);
				} else if (menuItem.getId().equals("DM_REPORT")) {
					if (!dmreport)
						menu.getItemList().remove(i);
				}
			}
		}
		// This pass runs after either branch. Its multiset group covers MULTISET_CC_PASS,
		// MANAGE_APPLICATIONS, REGISTER_DEVICE and CERT_SETUP but not MULTISET_POLICY.
		for (int i = menu.getItemList().size() - 1; i >= 0; i--) {
			MenuItem menuItem = menu.getItemList().get(i);
			if (menuItem.getId().equals(MENUITEM_BATCH_CONFIG) || menuItem.getId().equals("MULTISET_CC_PASS") || menuItem.getId().equals("MANAGE_APPLICATIONS")
					|| menuItem.getId().equals("REGISTER_DEVICE") || menuItem.getId().equals("CERT_SETUP") || menuItem.getId().equals(MENUITEM_MULTI_SET)
					|| MENUITEM_MANAGE_OPT_FUNC.equals(menuItem.getId()) || MENUITEM_DEVICE_RESTART.equals(menuItem.getId())) {
				if (!multiset)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("FW_UPGRADE")) {
				if (!fw)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("SEND_DATA")) {
				if (!senddata)
					menu.getItemList().remove(i);
			}
		}
	}

	/**
	 * Unlike the other filters, it reads the permission list itself. A null bean yields an empty
	 * list, so the static hasPermission checks find nothing. Holders of npdm or npdm_devices get
	 * the menu unfiltered.
	 */
	private void updateLVMenuByPermission(DeviceMgnBean deviceMgn, Menu menu, boolean isReadOnlyListView, boolean adddev, boolean deldev, boolean addeditgroup,
			boolean multiset, boolean fw, boolean senddata, boolean dmreport, boolean lvreport, boolean snapshot) {

		boolean isAllowCommSet = false;

		ArrayList permissions = deviceMgn != null ? deviceMgn.getPermissions() : new ArrayList();
		if (DeviceMgnBean.hasPermission("npdm", permissions) || DeviceMgnBean.hasPermission("npdm_devices", permissions)) {
			// do nothing
			return;
		}
		
		// PANEL_VIEW needs npdm_device_props or npdm_props_full_ctrl_snmp.
		// npdm_props_full_ctrl_settings enables SEND_DATA but not this.
		if (DeviceMgnBean.hasPermission("npdm_device_props", permissions) || DeviceMgnBean.hasPermission("npdm_props_full_ctrl_snmp", permissions)) {
			isAllowCommSet = true;
		} else {
			// Logged on each call without those permissions, which getMenuList makes four times
			// per build.
			LOG.info("updateLVMenuByPermission: Communication Settings settings are not available");
		}

		for (int i = menu.getItemList().size() - 1; i >= 0; i--) {
			MenuItem menuItem = menu.getItemList().get(i);
			// MANAGE_LV itself is never removed. When the view is read-only, its submenu is cut
			// down to SET_PAGE_LEN only, and the submenu must be non-null.
			if (menuItem.getId().equals("MANAGE_LV")) {
				Menu subMenu = menuItem.getSubMenu();
				for (int j = subMenu.getItemList().size() - 1; j >= 0; j--) {
					MenuItem subMenuItem = subMenu.getItemList().get(j);
					if (!subMenuItem.getId().equals("SET_PAGE_LEN")) {
						if (isReadOnlyListView)
							subMenu.getItemList().remove(j);
					}
				}
			} else if (menuItem.getId().equals("ADD_DEVICE")) {
				if (!adddev)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("REMOVE_DEVICE")) {
				if (!addeditgroup)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("DELETE_DEVICE")) {
				if (!deldev)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals(MENUITEM_BATCH_CONFIG) || menuItem.getId().equals("MULTISET_CC_PASS")
					|| menuItem.getId().equals("MANAGE_APPLICATIONS") || menuItem.getId().equals("REGISTER_DEVICE") || menuItem.getId().equals("CERT_SETUP")
					|| MENUITEM_MANAGE_OPT_FUNC.equals(menuItem.getId()) || "DEVICE_OPT_FUNC".equals(menuItem.getId()) || MENUITEM_DEVICE_RESTART.equals(menuItem.getId())
					|| menuItem.getId().equals(MENUITEM_BATCH_CONFIG_MULTISET) || menuItem.getId().equals(MENUITEM_BATCH_CONFIG_MSTE)
					|| menuItem.getId().equals(MENUITEM_MULTI_SET)) {
				if (!multiset)
					menu.getItemList().remove(i);

			} else if (menuItem.getId().equals("FW_UPGRADE")) {
				if (!fw)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("SEND_DATA")) {
				if (!senddata)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("DM_REPORT")) {
				if (!dmreport)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("LV_REPORT")) {
				if (!lvreport)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("SNAPSHOT")) {
				if (!snapshot)
					menu.getItemList().remove(i);
			} else if ("PANEL_VIEW".equals(menuItem.getId())) {
				if (!isAllowCommSet) {
					menu.getItemList().remove(i);
				}
			}
		}
	}

	/**
	 * Ignores the bean and permissions entirely. The three tab items are removed whenever the view
	 * is read-only, even for holders of "npdm".
	 */
	private void updateLVMgnMenuByPermission(DeviceMgnBean deviceMgn, Menu menu, boolean isReadOnlyListView) {
		for (int i = menu.getItemList().size() - 1; i >= 0; i--) {
			MenuItem menuItem = menu.getItemList().get(i);
			if (menuItem.getId().equals("ADD_TAB")) {
				if (isReadOnlyListView)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("EDIT_TAB")) {
				if (isReadOnlyListView)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("DELETE_TAB")) {
				if (isReadOnlyListView)
					menu.getItemList().remove(i);
			}
		}
	}

	/**
	 * Has no early return, so holders of "npdm" are filtered too. They keep everything only
	 * because npdm sets dmreport and the fwk ids drive modifysubscription.
	 */
	private void updateSubscriptionMenuByPermission(DeviceMgnBean deviceMgn, Menu menu, boolean modifysubscription, boolean inher, boolean dmreport) {
		for (int i = menu.getItemList().size() - 1; i >= 0; i--) {
			MenuItem menuItem = menu.getItemList().get(i);
			if (menuItem.getId().equals("ADD_ALERT")) {
				if (!modifysubscription)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("ADD_REPORT")) {
				if (!modifysubscription)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("EDIT")) {
				if (!modifysubscription)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("DELETE")) {
				if (!modifysubscription)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("INHERITED")) {
				if (!inher)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("DM_REPORT")) {
				if (!dmreport)
					menu.getItemList().remove(i);
			}
		}
	}

	/**
	 * Applies exactly the same rules as updateGroupMenuByPermission, to the box group menu.
	 */
	private void updateBoxGroupMenuByPermission(DeviceMgnBean deviceMgn, Menu menu, boolean addeditgroup, boolean delgroup, boolean multiset, boolean fw,
			boolean senddata) {
		if (deviceMgn != null && deviceMgn.hasPermission("npdm")) {
			// do nothing
			return;
		}
		for (int i = menu.getItemList().size() - 1; i >= 0; i--) {
			MenuItem menuItem = menu.getItemList().get(i);
			if (menuItem.getId().equals("ADD_GROUP") || menuItem.getId().equals("EDIT_GROUP") || menuItem.getId().equals("CONVERT_GROUP")
					|| menuItem.getId().equals("REMOVE_DEVICE")) {
				if (!addeditgroup)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("DELETE_GROUP")) {
				if (!delgroup)
					menu.getItemList().remove(i);
			} else if (MENUITEM_BATCH_CONFIG.equals(menuItem.getId()) || MENUITEM_MULTI_SET.equals(menuItem.getId())
					|| MENUITEM_MULTISET_POLICY.equals(menuItem.getId()) || MENUITEM_MANAGE_OPT_FUNC.equals(menuItem.getId())
					|| MENUITEM_DEVICE_RESTART.equals(menuItem.getId())) {
				if (!multiset)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("FW_UPGRADE")) {
				if (!fw)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("SEND_DATA")) {
				if (!senddata)
					menu.getItemList().remove(i);
			}
		}
	}

	/**
	 * Either the npdm permission or the npdm_admin flag keeps all entries. Otherwise each of the
	 * four items needs its matching full-control flag.
	 */
	private void updateBoxPreferenceMenuByPermission(DeviceMgnBean deviceMgn, Menu menu, boolean npdm_admin, boolean npdm_admin_full_ctrl_alert,
			boolean npdm_admin_full_ctrl_cus_prop, boolean npdm_admin_full_ctrl_def_lv, boolean npdm_admin_full_ctrl_polling) {
		if ((deviceMgn != null && deviceMgn.hasPermission("npdm")) || npdm_admin) {
			// do nothing
			return;
		}
		for (int i = menu.getItemList().size() - 1; i >= 0; i--) {
			MenuItem menuItem = menu.getItemList().get(i);
			if (menuItem.getId().equals("POLLING_DEFAULTS")) {
				if (!npdm_admin_full_ctrl_polling)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("ALERT_MANAGEMENT")) {
				if (!npdm_admin_full_ctrl_alert)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("CUSTOM_PROPERTIES")) {
				if (!npdm_admin_full_ctrl_cus_prop)
					menu.getItemList().remove(i);
			} else if (menuItem.getId().equals("EDIT_DEF_LV")) {
				if (!npdm_admin_full_ctrl_def_lv)
					menu.getItemList().remove(i);
			}
		}
	}

	/**
	 * Filters the group and preference sub menus of the left tools drop down
	 * menu by the user's permissions
	 */
	private void updateLeftToolsDDMenuPermission(DeviceMgnBean deviceMgn, Menu menu, boolean npdm, boolean addeditgroup, boolean delgroup, boolean multiset,
			boolean fw, boolean senddata, boolean npdm_admin, boolean alert_conf, boolean cus_prop, boolean def_lv, boolean polling_def) {
		// Uses the npdm flag from the loop rather than asking the bean.
		if (npdm) {
			// do nothing
			return;
		}
		for (int i = menu.getItemList().size() - 1; i >= 0; i--) {
			MenuItem menuItem = menu.getItemList().get(i);
			if (menuItem.getId().equals("GROUP_SUBMENU")) {
				// The whole group submenu goes when none of these four flags is set; multiset
				// alone does not keep it. When it stays, its entries are pruned one by one.
				if (!addeditgroup && !delgroup && !fw && !senddata) {
					menu.getItemList().remove(i);
					// Skips the preference check for an item that has just been removed.
					continue;
				}
				Menu subMenu = menuItem.getSubMenu();
				for (int j = subMenu.getItemList().size() - 1; j >= 0; j--) {
					MenuItem subMenuItem = subMenu.getItemList().get(j);
					if (subMenuItem.getId().equals(MENUITEM_MULTI_SET)) {
						if (!multiset)
							subMenu.getItemList().remove(j);
					} else if (subMenuItem.getId().equals("ADD_GROUP") || subMenuItem.getId().equals("EDIT_GROUP")
							|| subMenuItem.getId().equals("CONVERT_GROUP") || subMenuItem.getId().equals("REMOVE_DEVICE")) {
						if (!addeditgroup)
							subMenu.getItemList().remove(j);
					} else if (subMenuItem.getId().equals("DELETE_GROUP")) {
						if (!delgroup)
							subMenu.getItemList().remove(j);
					} else if (subMenuItem.getId().equals("FW_UPGRADE")) {
						if (!fw)
							subMenu.getItemList().remove(j);
					} else if (subMenuItem.getId().equals("SEND_DATA")) {
						if (!senddata)
							subMenu.getItemList().remove(j);
					}
				}
			}
			// The id is compared literally, so it must match the XML spelling. With npdm_admin the
			// submenu is left whole. Without it, the submenu is removed entirely when none of the
			// four flags is set, and otherwise each entry is pruned.
			if (menuItem.getId().equals("PREFECENCE_SUBMENU") && !npdm_admin) {
				if (!polling_def && !alert_conf && !cus_prop && !def_lv) {
					menu.getItemList().remove(i);
				} else {
					Menu subMenu = menuItem.getSubMenu();
					for (int j = subMenu.getItemList().size() - 1; j >= 0; j--) {
						MenuItem subMenuItem = subMenu.getItemList().get(j);
						if (subMenuItem.getId().equals("POLLING_DEFAULTS")) {
							if (!polling_def)
								subMenu.getItemList().remove(j);
						} else if (subMenuItem.getId().equals("ALERT_MANAGEMENT")) {
							if (!alert_conf)
								subMenu.getItemList().remove(j);
						} else if (subMenuItem.getId().equals("CUSTOM_PROPERTIES")) {
							if (!cus_prop)
								subMenu.getItemList().remove(j);
						} else if (subMenuItem.getId().equals("EDIT_DEF_LV")) {
							if (!def_lv)
								subMenu.getItemList().remove(j);
						}
					}
				}
			}
		}
	}

	/**
	 * Only logs the clicked id; no menu action is dispatched here.
	 */
	public void processAction(ActionEvent arg0) throws AbortProcessingException {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		Map params = facesContext.getExternalContext().getRequestParameterMap();
		{
			// Map.get gives null for a missing parameter, which the concatenation logs as "null".
			LOG.info("processAction: menuItemID: " + params.get("menuItemID"));

		}
	}

	/**
	 * This sets up the console list info and append the logout at console menu
	 * 
	 * @param menu
	 */
	private void loadConsoleMenu(Menu menu, DeviceMgnBean deviceMgn) {
		// Requires a User under "userProfile" in the session map, since its getId() is called
		// unguarded; the delegate returns that user's preferred console id.
		menu.setID("CONSOLEMENU");

		FacesContext fc = FacesContext.getCurrentInstance();
		User p = (User) fc.getExternalContext().getSessionMap().get("userProfile");
		UserDelegate userDelegate = DelegateManager.getUserDelegate();

		String defConsoleId = userDelegate.getPreferredConsole(p.getId());

		// The bean is tested in the loop condition, so a null bean simply adds no console entries.
		// Consoles whose id equals the module's own id are skipped, as are consoles the user lacks
		// the permission group for.
		for (int i = 0; deviceMgn != null && i < deviceMgn.getConsoleList().size(); i++) {
			Console item = (Console) deviceMgn.getConsoleList().get(i);
			if (!item.getId().equals(DeviceMgnBean.MODULE_ID) && deviceMgn.hasPermissionGroup(item.getPrefix())) {

				String def = null;

				String menuText = item.getName();
				// The preferred console matches ignoring case and gets the localized default label
				// appended. Example: "Printers" becomes "Printers " plus that label, or stays
				// unchanged if the label lookup returns null.
				if (defConsoleId != null && defConsoleId.length() > 0 && item.getId().equalsIgnoreCase(defConsoleId)) {
					def = LocalizeString.getString(NPDM_PROP, "default_console", null);
					if (def != null) {
						menuText = menuText + " " + def;
					}
				}

				MenuItem menuItem = new MenuItem(menuText, item.getId(), "", "");
				menu.getItemList().add(menuItem);
			}
		}

		MenuItem menuItem;
		String text;

		// Placed here, before anything else is added, the size check counts console entries only.
		if (menu.getItemList().size() > 0) { // only adds separator if there is
			// at least one device console
			menuItem = new MenuItem("", "separator", "", "");
			menu.getItemList().add(menuItem);
		}

		text = LocalizeString.getString(NPDM_PROP, "set_preferred_consol", null);
		// This comparison is case-sensitive, unlike the one at 744. Example: with no bean and no
		// consoles, the menu ends up as preferred, separator, help, separator, logout.
		if (defConsoleId == null || deviceMgn == null || !defConsoleId.equals(deviceMgn.getSelConsoleId())) {
			menuItem = new MenuItem(text, "preferred", "", "setasPreferredConsole()", HEADBLACK);
			menu.getItemList().add(menuItem);

			menuItem = new MenuItem("", "separator", "", "");
			menu.getItemList().add(menuItem);
		}
		// Help, a separator and logout are always appended, so logout is always the last entry.
		text = LocalizeString.getString(NPDM_PROP, HELP, null);
		menuItem = new MenuItem(text, HELP, "", "showSwitchConsoleHelp()", HEADBLACK);
		menu.getItemList().add(menuItem);

		menuItem = new MenuItem("", "separator", "", "");
		menu.getItemList().add(menuItem);

		text = LocalizeString.getString(NPDM_PROP, LOGOUT, null);
		menuItem = new MenuItem(text, LOGOUT, "", "logout()");
		menu.getItemList().add(menuItem);

	}
}
