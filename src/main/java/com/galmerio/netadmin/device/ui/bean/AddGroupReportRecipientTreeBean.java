package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.device.ui.util.GroupNameUtils;
import com.galmerio.netadmin.framework.model.Role;
import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.security.delegate.RoleDelegate;
import com.galmerio.netadmin.framework.security.delegate.UserDelegate;
import com.galmerio.netadmin.util.ui.local.LocalizeString;
import com.galmerio.netadmin.util.ui.tree.KTreeNode;
import com.galmerio.netadmin.util.ui.tree.KTreeNodeBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tree of report recipients (roles, users and their e-mail and pager addresses),
 * implemented with the TreeBackingBean class.
 */

public class AddGroupReportRecipientTreeBean extends TreeBackingBean {

	RoleDelegate roleDelegate;
	
	UserDelegate userDelegate;

	/**
	 * Holds the most recently constructed bean of any session. getInstance does not read it; it
	 * returns the calling session's own bean.
	 */
	static TreeBackingBean instance = null;

	/**
	 * Maps user id to display name. It is static and shared, and each constructor replaces it with
	 * an empty table. getTreeData only adds to it, so entries survive tree rebuilds.
	 */
	static Hashtable idNameMapR = null;
	
	/**
	 * Default constructor.
	 */
	public AddGroupReportRecipientTreeBean() {
		// instance is assigned before the delegate lookups, so it is published even if a lookup
		// throws; the failure is then rethrown, so no bean is built with null delegates.
		try {
			// save the backing bean instance to a static object so that it could be
			// accessed by the outside world
			instance = this;

			roleDelegate = DelegateManager.getRoleDelegate();
			userDelegate = DelegateManager.getUserDelegate();

			idNameMapR = new Hashtable();
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new IllegalStateException("Unable to obtain role or user delegate", e);
		}
		
		curNodeId = "";
	}
	
	
	public static TreeBackingBean getInstance() {
		return (TreeBackingBean) getBeanInstance("addGroupReportRecipientTreeBean");
	}
	
	
	public void setModified(boolean modified) {
		rootNode.setModified(modified);
	}
	

	/**
	 * Rebuilds only when the root is new or flagged modified; otherwise the cached tree is
	 * returned untouched. A rebuild clears the children but keeps the same root object.
	 */
	public KTreeNode getTreeData() {
		
		if(rootNode == null) {
			rootNode = new KTreeNodeBase("KMNETADMIN", "", "", "", -1);
		} else if(rootNode.getModified(false)) {
			rootNode.clearChildren(false);
		} else {
			return rootNode;
		}
		
		KTreeNodeBase rlNode = null;
		KTreeNodeBase usrNode = null;
		String rlNodeId = null;
		String usrNodeId = null;
		
		//Get all roles for tree construction
		List rlList = new ArrayList();
		List roleValues = (List)roleDelegate.getRoles();

		Role role = null;
		
		// Drops roles that are equal to one already listed, keeping first-seen order.
		for (Iterator iter = roleValues.iterator(); iter.hasNext();) {
			role = (Role) iter.next();
			if(!rlList.contains(role)){
				rlList.add(role);
			}
		}

		Role rlv = null;
		User usrv = null;
		// Requires a "deviceMgn" bean in the session; its user id and permissions drive every
		// per-user check below.
		DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
		String loginUserId = devMgn.getUserId();
		ArrayList permissions = devMgn.getPermissions();
		
		// boolean values indicates if user has permission for base cases.
		// set these values before user loop as they keep same across all users
		Map<String, Boolean> permissionMap = getBasePermissions(permissions);
		
		for (Iterator it = rlList.iterator(); it.hasNext();) {
			rlv = (Role) it.next();

			rlNode = rootNode.findNamedChildNode(rlv.getName());
			if(rlNode == null) {
				rlNodeId = createIdFromName(rootNode.getFullID(), rlv.getName());
				// The localized label is used only when the role id equals its name, ignoring
				// case. For example, id "admin" with name "Admin" is localized, but id "admin"
				// with name "Site admins" shows "Site admins".
				String roleName = LocalizeString.getString(BUNDLE_SUBSCRIPTION, rlv.getId(), null);
				if(roleName == null || roleName.length() == 0){
					roleName = rlv.getName();
				}else{
					if(rlv.getId().equalsIgnoreCase(rlv.getName()) != true){
						roleName = rlv.getName();
					}
				}
				rlNode = rootNode.addNode(rlNodeId, roleName, "", "");
				rlNode.setExpanded(true);
			}
			Iterator itUsr = null;
			// Prefers the users attached to the role. The delegate is queried only when that set
			// is null, not when it is empty.
			Set usrSet = rlv.getUsers();
			if(usrSet != null) {
				itUsr = usrSet.iterator();
			} else {
				Collection usrList = userDelegate.getUsersByRoleId(rlv.getId());
				itUsr = usrList.iterator();
			}

			while(itUsr.hasNext()) {
				usrv = (User)itUsr.next();
				// A user with neither e-mail address is left out even if a pager number is set.
				if((usrv.getEmailOne() == null || usrv.getEmailOne().length() == 0) && (usrv.getEmailTwo() == null || usrv.getEmailTwo().length() == 0)){
					//Didn't have any email address
					continue;
				}
				
				//Permission Check
				String uid = usrv.getId();

				//Permission check for each user based on the logged in user id and permission information
				if(!checkUserPermission(uid, loginUserId, rlv.getId(), permissionMap)){
					continue;
				}

				// Falls back to the login name when the display name is null or empty.
				String userName = (usrv.getName()!=null && usrv.getName().length()>0) ? usrv.getName() : usrv.getLoginName();
				userName = GroupNameUtils.getUserDisplayName(usrv.getId(), userName);
				String userLogin = usrv.getLoginName();
				// cache user name so that we can look up it later
				idNameMapR.put(uid, userName);
				
				usrNode = null;
				usrNodeId = createIdFromName(rlNode.getFullID(), userLogin);
				usrNode = rlNode.addNode("user:" + usrNodeId, userName, "", "", 2);
				// save the user id into KTreeNode's UIAttrib so that we can use it later
				usrNode.setUiAttrib(usrv.getId());

				if(usrv.getEmailOne() != null && usrv.getEmailOne().length()>0){
					String em1Name = LocalizeString.getString(BUNDLE_SUBSCRIPTION, "email", null);
					em1Name = em1Name + "1: "+ usrv.getEmailOne();
					KTreeNodeBase em1Node = usrNode.findNamedChildNode(em1Name);
					if(em1Node == null){
						String em1NodeId = createIdFromName(usrNode.getFullID(), em1Name);
						em1Node = usrNode.addNode("email1:" + em1NodeId, em1Name, "", "", 2);
						em1Node.setUiAttrib(usrv.getId() + ":email1:"+usrv.getEmailOne());
					}
				}
				
				if(usrv.getEmailTwo() != null && usrv.getEmailTwo().length()>0){
					String em2Name = LocalizeString.getString(BUNDLE_SUBSCRIPTION, "email", null);
					em2Name = em2Name + "2: "+ usrv.getEmailTwo();
					KTreeNodeBase em2Node = usrNode.findNamedChildNode(em2Name);
					if(em2Node == null){
						String em2NodeId = createIdFromName(usrNode.getFullID(), em2Name);
						em2Node = usrNode.addNode("email2:" + em2NodeId, em2Name, "", "", 2);
						em2Node.setUiAttrib(usrv.getId() + ":email2:"+usrv.getEmailTwo());
					}
				}
				
				if(usrv.getPager() != null && usrv.getPager().length()>0){
					String pgrName = LocalizeString.getString(BUNDLE_SUBSCRIPTION, "pager", null);
					pgrName = pgrName + ": "+ usrv.getPager();
					KTreeNodeBase pgrNode = usrNode.findNamedChildNode(pgrName);
					if(pgrNode == null){
						String pgrNodeId = createIdFromName(usrNode.getFullID(), pgrName);
						pgrNode = usrNode.addNode("pager:" + pgrNodeId, pgrName, "", "", 2);
						pgrNode.setUiAttrib(usrv.getId() + ":pager:"+usrv.getPager());
					}
				}
			}
		}

		//Due to the permission check, some of role nodes may not have the user node under it.
		//Therefore, those role ndoe should be deleted from the tree
		for(int i=rootNode.getChildCount()-1;i >= 0;i--){
			// Walks backwards so deleting child i does not shift the children still to be visited.
			rlNode = rootNode.getChild(i);
			if(rlNode != null && rlNode.getChildCount() == 0){
				rootNode.deleteChild(i);
			}
		}
		
		// Clearing the flag makes later calls return this tree until setModified(true) is called.
		rootNode.setModified(false);
		return rootNode;
	}

	public void setCurNodeId(String newValue) {
		this.curNodeId = newValue;
	}

	private boolean checkUserPermission(String userId){
		boolean booleanReturnVal = false;
		
		boolean isSelf = false;
		boolean isSubscriberOnly = false;
		boolean isLoginUser = false;
		
		//Get logged in user
		DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
		String loginUser = devMgn.getUserId();
		
		if(loginUser.equals(userId)){
			isSelf = true;
		}

		//Get role of user
		RoleDelegate roleDelegate = DelegateManager.getRoleDelegate();
		ArrayList roles = (ArrayList)roleDelegate.getRolesByUserId(userId);
		// Uses only the user's first role; an empty role list makes get(0) throw.
		String roleId = ((Role)roles.get(0)).getId();
		if(roleId.equals("subscribers_only")){
			isSubscriberOnly = true;
		}else{
			isLoginUser = true;
		}
		
		//Permission case
		if((devMgn.hasPermission("fwk") || devMgn.hasPermission("fwk_user_admin") || devMgn.hasPermission("fwk_login") || devMgn.hasPermission("fwk_login_full_ctrl")  || devMgn.hasPermission("fwk_login_modify")  || devMgn.hasPermission("fwk_login_modify_self") ) && isSelf){
			//Case 1: can manipulate self
			booleanReturnVal = true;
		}else if((devMgn.hasPermission("fwk") || devMgn.hasPermission("fwk_subscribers") || devMgn.hasPermission("fwk_subscribers_full_ctrl") ||  devMgn.hasPermission("fwk_subscribers_modify") ) && isSubscriberOnly){
			//Case 2: can manipulate subscribers only user account
			booleanReturnVal = true;
		}else if((devMgn.hasPermission("fwk") || devMgn.hasPermission("fwk_user_admin") || devMgn.hasPermission("fwk_login") || devMgn.hasPermission("fwk_login_modify") || devMgn.hasPermission("fwk_login_full_ctrl") ||  devMgn.hasPermission("fwk_subscribers_modify") ) && isLoginUser){
			//Case 3: can manipulate "login" user account
			booleanReturnVal = true;
		}
		
		return booleanReturnVal;
	}
	
	
	/**
	 * Computes the three grant flags once per tree build. "fwk" grants all three.
	 * "fwk_subscribers_modify" grants the subscriber and login-user cases but not the self case.
	 * "fwk_login_modify_self" grants only the self case.
	 */
	private Map<String, Boolean> getBasePermissions(ArrayList permissions) {
		boolean fwk = DeviceMgnBean.hasPermission("fwk", permissions);
		boolean fwk_user_admin = DeviceMgnBean.hasPermission("fwk_user_admin", permissions);
		boolean fwk_login = DeviceMgnBean.hasPermission("fwk_login", permissions);
		boolean fwk_login_full_ctrl = DeviceMgnBean.hasPermission("fwk_login_full_ctrl", permissions);
		boolean fwk_login_modify = DeviceMgnBean.hasPermission("fwk_login_modify", permissions);
		boolean fwk_login_modify_self = DeviceMgnBean.hasPermission("fwk_login_modify_self", permissions);
		
		boolean fwk_subscribers = DeviceMgnBean.hasPermission("fwk_subscribers", permissions);
		boolean fwk_subscribers_full_ctrl = DeviceMgnBean.hasPermission("fwk_subscribers_full_ctrl", permissions);
		boolean fwk_subscribers_modify = DeviceMgnBean.hasPermission("fwk_subscribers_modify", permissions);
		
		
		boolean selfCase = false;
		boolean subscriberCase = false;
		boolean loginUserCase = false;
		
		if(fwk || fwk_user_admin || fwk_login || fwk_login_full_ctrl  || fwk_login_modify  || fwk_login_modify_self){
			selfCase = true;
		}

		if(fwk || fwk_subscribers || fwk_subscribers_full_ctrl ||  fwk_subscribers_modify){
			subscriberCase = true;
		}

		if(fwk || fwk_user_admin || fwk_login || fwk_login_modify || fwk_login_full_ctrl ||  fwk_subscribers_modify){
			loginUserCase = true;
		}
		
		Map<String, Boolean> map = new HashMap();
		map.put("self_case" , new Boolean(selfCase));
		map.put("subscriber_case" , new Boolean(subscriberCase));
		map.put("login_user_case" , new Boolean(loginUserCase));
		return map;
	}

	/**
	 * permissionMap must hold all three keys, or unboxing throws a NullPointerException. Role
	 * "subscribers_only" counts as the subscriber case and any other role id as the login-user
	 * case. Matching any one case grants access.
	 */
	private boolean checkUserPermission(String userId, String loginUserId, String roleId, Map<String, Boolean> permissionMap){	
        boolean isSelf = false;
		boolean isSubscriberOnly = false;
		boolean isLoginUser = false;
		
		boolean selfCase = permissionMap.get("self_case").booleanValue();
		boolean subscriberCase = permissionMap.get("subscriber_case").booleanValue();
		boolean loginUserCase = permissionMap.get("login_user_case").booleanValue();

		if(loginUserId.equals(userId)){
			isSelf = true;
		}

		if(roleId.equals("subscribers_only")){
			isSubscriberOnly = true;
		}else{
			isLoginUser = true;
		}
		
		//Permission case
		if(selfCase && isSelf){
			//Case 1: can manipulate self
			return true;
		}
		
		if(subscriberCase && isSubscriberOnly){
			//Case 2: can manipulate subscribers only user account
			return true;
		}
		
		if(loginUserCase && isLoginUser){
			//Case 3: can manipulate "login" user account
			return true;
		}
		
		return false;
	}
}
