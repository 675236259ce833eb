/*
 * Handles the map view's asynchronous requests, each handler changing the map state held by a
 * device-management bean in the user's session and answering with a small XML fragment or null.
 * Every handler looks the bean up under the name in the managed-bean-name request parameter,
 * falling back to deviceMgn, and returns null when no bean is found. Most handlers that change the
 * map set its save-map type back to 0 before returning, so a value set there lasts only until the
 * next handled request; the save handler puts it in its reply first. Only the background change
 * checks the user's permissions.
 */
package com.galmerio.netadmin.device.ajax.core;

import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.framework.model.Permission;

import java.io.IOException;
import java.util.ArrayList;

import javax.faces.context.FacesContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class MapEventController implements EventDefs {

	private static final Logger	LOG	= Logger.getLogger("MapEventController");

	/**
	 * Process map background
	 */
	public String getMapSetBGResult(HttpServletRequest request, HttpServletResponse response, FacesContext facesContext) throws ServletException,
			IOException {
		// see if user has permission to change the background
		DeviceMgnBean dmgBean = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
		// The permission check always reads the bean stored as deviceMgn, even when the request
		// names a different bean for the change itself. A denied user gets an ACCESS_DENIED result
		// rather than null.
		if (!checkPermission(dmgBean.getPermissions())) {
			System.err.println("User does not have permission to perform this operation (Change Background)");
			return "<result>ACCESS_DENIED</result>";
		}

		String bean_name = request.getParameter(PARAM_MANAGED_BEAN_NAME);

		// A missing or empty bean name falls back to the default session key, as in each handler
		// below.
		if (bean_name == null || bean_name.length() <= 0) {
			bean_name = "deviceMgn";
		}

		DeviceMgnBean deviceMgn = getDeviceMgnBean(facesContext, bean_name);
		if (deviceMgn != null) {
			String upload = request.getParameter(PARAM_MV_UPLOAD);
			String bg = request.getParameter(PARAM_MV_BG);
			// A non-empty bgEncode parameter replaces the plain background value, so it wins
			// whenever both are sent.
			String bgEncode = request.getParameter("bgEncode");
			if (bgEncode != null && !bgEncode.equals("")) {
				bg = bgEncode;
			}

			// Choosing the background already in use, without an upload flag of true, stores
			// nothing and replies null. An upload of true goes on even with the same name.
			if (bg.equals(deviceMgn.getMap().getTarget()) && (upload == null || !upload.equalsIgnoreCase("true"))) {
				return null;
			}

			String zoom = request.getParameter(PARAM_MV_ZOOM);
			String autofit = request.getParameter(PARAM_MV_AUTOFIT);
			String def_map = request.getParameter(PARAM_MV_DEF_MAP);
			// whether the old device positions are kept on the new background
			String keep_position = request.getParameter(PARAM_MV_KEEP_POS);

			// Selecting none, in any case, forces the default map whatever def_map the request
			// sent.
			if (bg.equalsIgnoreCase("none")) {
				def_map = "true";
			}

			// Zoom data is replaced only when sent, but autofit is stored as given, even when
			// absent.
			if (zoom != null && zoom.length() > 0) {
				deviceMgn.getMap().setZoomData(zoom);
			}
			deviceMgn.getMap().setAutoFit(autofit);

			// For the default map the position and zoom change flags end up as false.
			if (def_map.equalsIgnoreCase("true")) {
				deviceMgn.getMap().setPosChanged("");
				deviceMgn.getMap().setZoomChanged("false");
				deviceMgn.getMap().setPosChanged("false");
			}

			LOG.info("getMapSetBGResult: def_map: " + def_map + ", keep_position: " + keep_position + ", bg: " + bg);

			deviceMgn.getMap().setDefaultMap(def_map);
			deviceMgn.getMap().setKeepOldPos(keep_position);
			deviceMgn.getMap().setTarget(bg);

			// The reply is built only after the new target is stored, so the zoom, width and
			// height it reports are read after the change.
			StringBuffer sb = new StringBuffer();
			sb.append("<result>");
			sb.append("<pos>true</pos>");
			sb.append("<zoom>" + deviceMgn.getMap().getZoomData() + "</zoom>");
			// Background width and height are sent only for a custom background. For example,
			// def_map true yields just the pos and zoom elements.
			if (!def_map.equalsIgnoreCase("true")) {
				sb.append("<bgWidth>" + deviceMgn.getMap().getWidth() + "</bgWidth>");
				sb.append("<bgHeight>" + deviceMgn.getMap().getHeight() + "</bgHeight>");
			}
			sb.append("</result>");

			deviceMgn.getMap().setSaveMapType(0);

			return sb.toString();
		} else {
			System.out.println("deviceMgn == null");
		}

		return null;
	}

	/**
	 * Looks the bean up in the JSF session map. Any exception from the lookup or the cast, such as
	 * another type stored under that name, is swallowed and gives null, which each caller treats
	 * as no bean.
	 */
	private DeviceMgnBean getDeviceMgnBean(FacesContext facesContext, String bean_name) {
		DeviceMgnBean deviceMgn = null;
		try {
			deviceMgn = (DeviceMgnBean) facesContext.getExternalContext().getSessionMap().get(bean_name);
		} catch (Exception e) {
			// no bean available, null is returned
		}

		return deviceMgn;
	}

	/**
	 * When a device icon on a map is moved by the user.
	 */
	public String getMapSetPosResult(HttpServletRequest request, HttpServletResponse response, FacesContext facesContext) throws ServletException,
			IOException {
		String bean_name = request.getParameter(PARAM_MANAGED_BEAN_NAME);

		if (bean_name == null || bean_name.length() <= 0) {
			bean_name = "deviceMgn";
		}

		DeviceMgnBean deviceMgn = getDeviceMgnBean(facesContext, bean_name);
		if (deviceMgn != null) {
			String pos = request.getParameter(PARAM_MV_POS);
			// The position string is stored as sent and the position-changed flag set to true. The
			// background change sets that flag back to false for default maps.
			deviceMgn.getMap().setDevicePos(pos);
			deviceMgn.getMap().setPosChanged("true");

			StringBuffer sb = new StringBuffer();
			sb.append("<result>");
			sb.append("<pos>true</pos>");
			sb.append("</result>");

			deviceMgn.getMap().setSaveMapType(0);

			return sb.toString();
		}

		return null;
	}

	/**
	 * Discards the cached device positions when keep_pos is false.
	 */
	public String getMapSetKeepPosResult(HttpServletRequest request, HttpServletResponse response, FacesContext facesContext) throws ServletException,
			IOException {
		String bean_name = request.getParameter(PARAM_MANAGED_BEAN_NAME);
		if (bean_name == null || bean_name.length() <= 0) {
			bean_name = "deviceMgn";
		}

		DeviceMgnBean deviceMgn = getDeviceMgnBean(facesContext, bean_name);
		if (deviceMgn != null) {
			String keep_position = request.getParameter(PARAM_MV_KEEP_POS);
			LOG.info("getMapSetKeepPosResult: keep_position: " + keep_position);

			// Only a value of false, in any case, drops the cached positions; any other value
			// leaves them. The reply is always null.
			if (keep_position.equalsIgnoreCase("false")) {
				deviceMgn.getMap().removePositionFromCache();
			}
		}

		return null;
	}

	/**
	 * Handles map device commands: device selection, deletion of new devices, auto refresh and status filter.
	 */
	public String getMapDevCMDResult(HttpServletRequest request, HttpServletResponse response, FacesContext facesContext, String cmd)
			throws ServletException, IOException {
		String bean_name = request.getParameter(PARAM_MANAGED_BEAN_NAME);
		if (bean_name == null || bean_name.length() <= 0) {
			bean_name = "deviceMgn";
		}
		DeviceMgnBean deviceMgn = getDeviceMgnBean(facesContext, bean_name);
		if (deviceMgn != null) {
			String objs = request.getParameter(PARAM_OBJ_IDS);
			String value = request.getParameter(PARAM_VALUE);

			// Commands are matched ignoring case. A command that matches none of them only resets
			// the save-map type and returns null.
			if (cmd.equalsIgnoreCase(PARAM_CMD_MV_SEL_DEV)) {
				deviceMgn.getMap().setSelectList(objs);
			} else if (cmd.equalsIgnoreCase(PARAM_CMD_MV_DEL_NEW_DEV)) {
				deviceMgn.getMap().deleteNewDevices(objs);
				// ask the client to reload after the deletion
				StringBuffer sb = new StringBuffer();
				sb.append("<result>");
				sb.append("<reload>true</reload>");
				sb.append("</result>");
				return sb.toString();
			} else if (cmd.equalsIgnoreCase(PARAM_CMD_MV_REF_DEV)) {
				// The requested refresh value is stored, then reset to false whenever it reads
				// back as anything other than false.
				deviceMgn.getMap().setRefresh(value);

				if (!deviceMgn.getMap().getRefresh().equalsIgnoreCase("false")) {
					deviceMgn.getMap().setRefresh("false");
				}
			} else if (cmd.equalsIgnoreCase(PARAM_CMD_MV_STATUS_FILTER)) {
				deviceMgn.setStatusFilter(value);
				// if the filter changed, refresh the page
				if (deviceMgn.isFilterUpdated()) {
					// Clearing the flag here means a later filter request asks for a reload only
					// if setStatusFilter raises the flag again.
					deviceMgn.setFilterUpdated(false);
					StringBuffer sb = new StringBuffer();
					sb.append("<result>");
					sb.append("<reload>true</reload>");
					sb.append("</result>");
					deviceMgn.getMap().setSaveMapType(0);
					return sb.toString();
				}
			}

			deviceMgn.getMap().setSaveMapType(0);
		}

		return null;
	}

	/**
	 * When a device icon has links to other devices on the map and the user wants to delete those links
	 */
	public String getMapLinkResult(HttpServletRequest request, HttpServletResponse response, FacesContext facesContext, String cmd)
			throws ServletException, IOException {
		String bean_name = request.getParameter(PARAM_MANAGED_BEAN_NAME);
		if (bean_name == null || bean_name.length() <= 0) {
			bean_name = "deviceMgn";
		}
		DeviceMgnBean deviceMgn = getDeviceMgnBean(facesContext, bean_name);
		if (deviceMgn != null) {
			String objs = request.getParameter(PARAM_OBJ_IDS);

			String[] links = objs.split(",");// link ids are comma separated

			if (cmd.equalsIgnoreCase(PARAM_CMD_MV_DEL_LINK)) {
				// a single delete yields one element, a group delete several
				if (links != null && links.length > 0) {
					// Example: objs 3,7 gives two elements, so setSubLinkString receives delete:3
					// and then delete:7.
					for (int i = 0; i < links.length; i++) {
						deviceMgn.getMap().setSubLinkString("delete:" + links[i]);
					}
				} else {
					deviceMgn.getMap().setSubLinkString("delete:" + objs);
				}

				String refresh_all = request.getParameter(PARAM_REFRESHALL);
				// Only refresh_all of true, in any case, turns the reply into a refresh_all
				// request; otherwise the handler resets the save type and returns null.
				if (refresh_all != null && refresh_all.equalsIgnoreCase("true")) {
					StringBuffer sb = new StringBuffer();
					sb.append("<result>");
					sb.append("<refresh_all>true</refresh_all>");
					sb.append("</result>");

					deviceMgn.getMap().setSaveMapType(0);

					return sb.toString();
				}
			}

			deviceMgn.getMap().setSaveMapType(0);
		}

		return null;
	}

	/**
	 * Applies the zoom, autofit and showDeviceIcons settings of the map.
	 */
	public String getMapZoomResult(HttpServletRequest request, HttpServletResponse response, FacesContext facesContext) throws ServletException,
			IOException {
		String bean_name = request.getParameter(PARAM_MANAGED_BEAN_NAME);
		if (bean_name == null || bean_name.length() <= 0) {
			bean_name = "deviceMgn";
		}

		DeviceMgnBean deviceMgn = getDeviceMgnBean(facesContext, bean_name);
		if (deviceMgn != null) {
			// new Boolean parses ignoring case and yields false for a missing parameter, so icons
			// are shown only when the request sends true.
			Boolean showDeviceIcons = new Boolean(request.getParameter(PARAM_MV_SHOW_DEVICE_ICONS));
			deviceMgn.getMap().setShowDeviceIcons(showDeviceIcons);

			String zoomData = request.getParameter(PARAM_MV_ZOOM);
			if (zoomData != null && zoomData.length() > 0) {
				deviceMgn.getMap().setZoomData(zoomData);
			}

			String zoomChanged = request.getParameter(PARAM_MV_ZOOM_CHANGED);
			if (zoomChanged != null && zoomChanged.length() > 0) {
				deviceMgn.getMap().setZoomChanged(zoomChanged);
			}

			String autoFit = request.getParameter(PARAM_MV_AUTOFIT);
			if (autoFit != null && autoFit.length() > 0) {
				deviceMgn.getMap().setAutoFit(autoFit);
				// Turning autofit off without new zoom data marks the map for an autofit save and
				// returns null, so the client gets no zoom reply.
				if (autoFit.equalsIgnoreCase("false") && (zoomData == null || zoomData.length() <= 0)) {
					deviceMgn.getMap().setSaveMap("saveAutofit");
					deviceMgn.getMap().setSaveMapType(0);
					return null;
				}
			}

			StringBuffer sb = new StringBuffer();
			sb.append("<result>");
			sb.append("<zoom>" + deviceMgn.getMap().getZoomData() + "</zoom>");
			// Autofit is escaped because it comes straight from the request. When it is absent,
			// escapeXml returns null and string concatenation writes the text null into the
			// element.
			sb.append("<autofit>" + escapeXml(autoFit) + "</autofit>");

			sb.append("</result>");

			deviceMgn.getMap().setSaveMapType(0);

			return sb.toString();
		}

		return null;
	}

	/**
	 * Saves the map and reports the save type and whether an update follows the save.
	 */
	public String getMapSaveResult(HttpServletRequest request, HttpServletResponse response, FacesContext facesContext) throws ServletException,
			IOException {
		String bean_name = request.getParameter(PARAM_MANAGED_BEAN_NAME);
		if (bean_name == null || bean_name.length() <= 0) {
			bean_name = "deviceMgn";
		}
		DeviceMgnBean deviceMgn = getDeviceMgnBean(facesContext, bean_name);
		if (deviceMgn != null) {
			String save = request.getParameter(PARAM_MV_SAVE);

			// A reload runs when one is flagged as needed or when no group id is set yet. The flag
			// is then cleared so the next save skips the reload.
			if ("true".equals(deviceMgn.getMap().getReloadNeeded()) || deviceMgn.getMap().getGroupId().length() == 0) {
				// the map page was not opened yet: the current group's map is read first, as the page does
				deviceMgn.getMap().reloadAllData();
				deviceMgn.getMap().setReloadNeeded("false");
			}
			if (save != null && save.length() > 0) {
				deviceMgn.getMap().setSaveMap(save);
			}

			StringBuffer sb = new StringBuffer();
			sb.append("<result>");
			// The save type is read into the reply before the reset to 0 below, so the client sees
			// the value in effect for this request.
			sb.append("<save>" + deviceMgn.getMap().getSaveMapType() + "</save>");
			sb.append("<update_after_save>" + deviceMgn.getMap().getUpdateAfterSaveMap() + "</update_after_save"
					+ ">");
			sb.append("</result>");

			deviceMgn.getMap().setSaveMapType(0);

			return sb.toString();
		}

		return null;
	}

	/**
	 * Applies the map display settings and reports whether adding links is enabled.
	 */
	public String getMapSetupResult(HttpServletRequest request, HttpServletResponse response, FacesContext facesContext) throws ServletException,
			IOException {
		String bean_name = request.getParameter(PARAM_MANAGED_BEAN_NAME);
		if (bean_name == null || bean_name.length() <= 0) {
			bean_name = "deviceMgn";
		}
		DeviceMgnBean deviceMgn = getDeviceMgnBean(facesContext, bean_name);
		if (deviceMgn != null) {
			String icon_w = request.getParameter(PARAM_MV_ICONW);
			String icon_zoom_based = request.getParameter(PARAM_MV_ICON_ZOOM_BASED);
			String labels = request.getParameter(PARAM_MV_LABELS);
			String tts = request.getParameter(PARAM_MV_TTS);
			String hideLinkedDevices = request.getParameter(PARAM_MV_HIDE_LINKED_DEVS);

			// The display settings are stored as sent, including null for absent parameters. The
			// reply only reports whether adding links is enabled.
			deviceMgn.getMap().setIconZoomBase(icon_zoom_based);
			deviceMgn.getMap().setIconWidth(icon_w);
			deviceMgn.getMap().setLabel(labels);
			deviceMgn.getMap().setTooltips(tts);

			deviceMgn.getMap().setHideLinkedDevicesS(hideLinkedDevices);

			StringBuffer sb = new StringBuffer();
			sb.append("<result>");
			sb.append("<enableAddLink>" + deviceMgn.getMap().getEnableAddLink() + "</enableAddLink>");
			sb.append("</result>");

			deviceMgn.getMap().setSaveMapType(0);

			return sb.toString();
		}

		return null;
	}

	/**
	 * Replaces the five XML special characters with entities, for example a<b&c becomes
	 * a&lt;b&amp;c. Null passes through as null.
	 */
	private static String escapeXml(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder out = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '&': out.append("&amp;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * Allows the change when any permission id matches one of four ids, ignoring case. A null
	 * list, a null id or no match denies it. The list is raw, so each element is cast to
	 * Permission.
	 */
	private boolean checkPermission(ArrayList permissions) {
		if (permissions != null) {
			for (int i = 0; i < permissions.size(); i++) {
				Permission p = (Permission) permissions.get(i);
				String permission = p.getId();
				if (permission != null && (permission.equalsIgnoreCase("npdm")
						|| permission.equalsIgnoreCase("npdm_groups") || permission.equalsIgnoreCase("npdm_group_maps")
						|| permission.equalsIgnoreCase("npdm_maps_modify"))) {
					return true;
				}
			}
		}
		return false;
	}
}
