/*
 * Serves the tree view's asynchronous requests: node selection, expand and collapse, group actions
 * and polling for network updates. Tree state lives in a session bean found under the requested
 * bean name, or treeBackingBean by default. The selection handler also reads the device-management
 * bean under the fixed key deviceMgn to report the display mode and the active view tab. Replies
 * are XML fragments built by hand, or null when there is nothing to send, and the refresh handler
 * returns whatever the update queue holds for the caller's session id.
 */
package com.galmerio.netadmin.device.ajax.core;

import com.galmerio.netadmin.device.network.messaging.UpdateNetworkQueue;
import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.device.ui.bean.SearchBean;
import com.galmerio.netadmin.device.ui.bean.TreeBackingBean;

import java.io.IOException;

import javax.faces.context.FacesContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TreeEventController implements EventDefs {
	private static final Log LOG = LogFactory.getLog("NPDM-TreeEventController");
	
	public String getTreeActionResult(HttpServletRequest request, HttpServletResponse response, FacesContext facesContext)
    throws ServletException, IOException {

		TreeBackingBean treeBackingBean = getTreeBackingBean(facesContext, request);
		if (treeBackingBean != null) {
			// The value is passed on as the group action parameter, and the handler always replies
			// with null.
			String value = request.getParameter(PARAM_VALUE);
			treeBackingBean.setGroupActionParam(value);
		}
		
		return null;
    }

	private TreeBackingBean getTreeBackingBean(FacesContext facesContext, HttpServletRequest request) {
		String bean_name = request.getParameter(PARAM_MANAGED_BEAN_NAME);
		TreeBackingBean treeBackingBean = null;

		if (bean_name == null || bean_name.length() <= 0) {
			bean_name = "treeBackingBean";
		}

		try {
			// A failed lookup or cast is logged and gives null, which callers treat as an absent
			// or expired session bean.
			treeBackingBean = (TreeBackingBean) facesContext.getExternalContext().getSessionMap().get(bean_name);
		} catch (Exception e) {
			LOG.error("Failed to get TreeBackingBean from current session");
		}

		return treeBackingBean;
	}
	
	/**
	 * Replaces the five XML special characters with entities; null stays null. For example, a"b
	 * becomes a&quot;b.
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

	private DeviceMgnBean getDeviceMgnBean(FacesContext facesContext) {
		DeviceMgnBean deviceMgn = null;
		try {
			// Unlike the tree bean lookup, this one ignores the bean-name parameter and always
			// reads deviceMgn.
			deviceMgn = (DeviceMgnBean) facesContext.getExternalContext().getSessionMap().get("deviceMgn");
		} catch (Exception e) {
			LOG.warn("Failed to DeviceMgnBean from facesContext.");
		}

		return deviceMgn;
	}

    /**
     * When user selects on a tree node (can be an inventory)
     * Event name: getTreeCurNodeIdUpdatedResult
     */
    public String
    getTreeCurNodeIdUpdatedResult(HttpServletRequest request, HttpServletResponse response, FacesContext facesContext)
    throws ServletException, IOException {
       String
       node_id = request.getParameter(PARAM_TV_NODE_ID);

       // A missing or empty node id gets a null reply and changes nothing.
       if (node_id != null && node_id.length() > 0) {
	       StringBuffer sb = new StringBuffer();
	       sb.append("<result>");
	       
	       TreeBackingBean treeBackingBean = getTreeBackingBean(facesContext, request);
	       DeviceMgnBean deviceMgn = getDeviceMgnBean(facesContext);
	       if (treeBackingBean != null && deviceMgn != null) {
	    	   // The current node is set while holding the map object's lock, and only when both
	    	   // beans exist. With either bean missing, the selection is not stored but the reply
	    	   // is still built.
	    	   synchronized (deviceMgn.getMap()) {
	    		   treeBackingBean.setCurNodeId(node_id);
	    	   }
	       } else {
	    	   LOG.info("EventControllerServlet::getTreeCurNodeIdUpdatedResult() tree == null");
	       }

	       // The node id is escaped because it is echoed from the request.
	       sb.append("<node_id>").append(escapeXml(node_id)).append("</node_id>");
           
           String expand = request.getParameter(PARAM_TV_EXPAND);           
           if (expand != null && expand.equalsIgnoreCase("true")) {
        	   if (treeBackingBean != null) {
        		   treeBackingBean.setExpandNode(node_id);
        	   } else {
        		   LOG.warn("WebApp Session might have expired");
        	   }
           }
           
           String cur_display = null;
           if (deviceMgn != null) {
        	   cur_display = deviceMgn.getRightTools().getCurDisplay();
        	   sb.append("<cur_display>").append(cur_display).append("</cur_display>");
        	   
        	   if (deviceMgn.isLvModeChanged()) {
        		   // List View mode changed
        		   sb.append("<lvmode_changed>true</lvmode_changed>");
        		   
        		   // Re-initialize count/sort order etc.
        		   String userId = DeviceMgnBean.getUserProfile().getId();
        		   // The mode flag is cleared first. Then the display count and sorting are
        		   // reloaded for the current user, the tabs are rebuilt for the node, and the
        		   // active tab index is applied between the tabs-updated false and true calls.
        		   deviceMgn.setLvModeChanged(false);
                   deviceMgn.getDevices().reloadDisplayCount(userId, deviceMgn.getEditDefLVMode());
                   deviceMgn.getDevices().reloadSorting(userId);
                   
                   deviceMgn.getViewTabs().updateTabs(node_id);
                   
                   int active = deviceMgn.getActiveTabIdxByGroup(node_id);
                   deviceMgn.getViewTabs().setTabsUpdated(false);
                   deviceMgn.getViewTabs().setCurViewIdx(active);
                   deviceMgn.getViewTabs().setTabsUpdated(true);
                   
                   sb.append("<active_tab_idx>").append(active).append("</active_tab_idx>"); 
        	   } else {
        		   sb.append("<lvmode_changed>false</lvmode_changed>");
        		   
        		   int active = deviceMgn.getActiveTabIdxByGroup(node_id);
                   // Example: active 2 with a current index of 2 clears tabs-updated and sends no
                   // active_tab_idx element, while active 3 with a current index of 2 applies 3
                   // and reports it.
                   if (active != deviceMgn.getViewTabs().getCurViewIdx()) {
                	   // The tab index changed, apply this change
                	   deviceMgn.getViewTabs().setTabsUpdated(false);
                	   deviceMgn.getViewTabs().setCurViewIdx(active);
                	   deviceMgn.getViewTabs().setTabsUpdated(true);
                	   
                	   sb.append("<active_tab_idx>").append(active).append("</active_tab_idx>"); 
                   }else {
                	   // tab view index is unchanged
                	   deviceMgn.getViewTabs().setTabsUpdated(false);
                   }
        	   }
           } else {
        	   LOG.warn("EventControllerServlet::getTreeCurNodeIdUpdatedResult() deviceMgn == null");
           }
           
           // Whether a search group may be created is reported only for displays containing
           // listview, and only when a search bean is in the session; otherwise the element is
           // left out.
           if (cur_display != null && cur_display.indexOf("listview") >= 0) {
        	   // check if creating a search group from the current search is allowed
        	   SearchBean searchBean = (SearchBean) facesContext.getExternalContext().getSessionMap().get("searchBean");
        	   if (searchBean != null) {
        		   if (searchBean.isCreateGroupAllowed()) {
        			   sb.append("<createSearchGroupAllowed>true</createSearchGroupAllowed>");
        		   }else {
        			   sb.append("<createSearchGroupAllowed>false</createSearchGroupAllowed>");
        		   }
        	   }
           }
           
           // The right toolbar element is sent only when its flag is set and is left out
           // otherwise.
           if (treeBackingBean != null && treeBackingBean.isRightTBUpdated()) {
        	   sb.append("<rtb_updated>true</rtb_updated>");
           }
           
           sb.append("</result>");
           
           return sb.toString();
       }
       
       return null;
    }

    /**
     * Expands or collapses a tree node
     */
    public String getTreeNodeExpandResult(HttpServletRequest request, HttpServletResponse response, FacesContext facesContext)
        throws ServletException, IOException
    {
    	TreeBackingBean treeBackingBean = getTreeBackingBean(facesContext, request);
        
        if (treeBackingBean != null) {

        	String node_id = request.getParameter(PARAM_TV_NODE_ID);
            String expand = request.getParameter(PARAM_TV_EXPAND);
            // Anything other than expand=true, including a missing parameter, collapses the node.
            if (expand != null && expand.equalsIgnoreCase("true")) {
            	treeBackingBean.setExpandNode(node_id);
            } else {
            	treeBackingBean.setCollapseNode(node_id);
            }

        } else {
            LOG.warn("EventControllerServlet::getTreeNodeExpandResult() tree == null");
        }
        
        return null;
    }

    /**
     * Returns the pending network updates for the current session
     */
    public String getTVRefreshResult(HttpServletRequest request, HttpServletResponse response, FacesContext facesContext)
    	throws ServletException, IOException {
    	
    	// Get all the messages for this session from the queue
    	return UpdateNetworkQueue.getInstance().getUpdates(request.getSession().getId());
    }
}
