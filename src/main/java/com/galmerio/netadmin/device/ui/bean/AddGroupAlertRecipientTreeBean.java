/*
 * Builds a tree of roles for picking alert recipients, and caches it until it is marked modified.
 * Under each role are its users, and under each user are that user's first and second e-mail
 * entries and pager entry. getTreeData reads the roles from the role delegate and each role's
 * users from the role itself or from the user delegate. It skips users with no e-mail and users
 * the session's permissions do not allow, then prunes roles left empty. The permission flags are
 * computed once per build by getBasePermissions, and each user is then checked against them by the
 * four-argument checkUserPermission.
 */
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
 * Tree backing bean that lists users grouped by role, together with their
 * e-mail and pager addresses, for choosing alert recipients.
 */

public class AddGroupAlertRecipientTreeBean extends TreeBackingBean {

    RoleDelegate roleDelegate;
    UserDelegate userDelegate;

    static TreeBackingBean instance = null;
    /**
     * Filled by getTreeData with user id to display name. It is static, so it is shared by every
     * bean, and each constructor call replaces it with an empty table.
     */
    static Hashtable idNameMap = null;
    
    //
    // class constructor (default constructor)
    //
    public AddGroupAlertRecipientTreeBean() {
         try {
             // The static instance refers to the most recently constructed bean of any session;
             // getInstance returns the calling session's own bean instead.
             instance = this;

            // The delegates are fetched once per bean and reused for every rebuild.
            roleDelegate = DelegateManager.getRoleDelegate();
            userDelegate = DelegateManager.getUserDelegate();
            idNameMap = new Hashtable();
        } catch (Exception e) {
            // A failure is printed and rethrown, so no bean is built with null delegates.
            e.printStackTrace();
            throw new IllegalStateException("Unable to obtain role or user delegate", e);
        }
        curNodeId = ""; 
    }

    public static TreeBackingBean getInstance() {
        return (TreeBackingBean) getBeanInstance("addGroupAlertRecipientTreeBean");
    }

    /**
     * Marking the tree modified makes the next getTreeData rebuild it. This relies on rootNode
     * having been created by an earlier getTreeData call.
     */
    public void setModified(boolean modified) {
        rootNode.setModified(modified);
    }
    
    @Override
    public KTreeNode getTreeData() {
        // The first call builds the root. Later calls return the cached tree unless it was marked
        // modified, in which case the old children are cleared and everything is rebuilt.
        if (rootNode == null) {
            rootNode = new KTreeNodeBase("KMNETADMIN", "", "", "", -1);
        } else {
            if (!rootNode.getModified(false)) {
                return rootNode;
            } 
            rootNode.clearChildren(false);
        }
        
        // create a list to hold the data 
        List rlList = new ArrayList();

        // create a collection of roles
        List roleValues = (List)roleDelegate.getRoles();

        // Roles that are equal under Role's equals are kept only once, in first-seen order.
        for (Iterator roleIt = roleValues.iterator(); roleIt.hasNext();) {
            Role role = (Role) roleIt.next();
            if (!rlList.contains(role)) {
                rlList.add(role);
            }
        }
        // The login id and permission list come from the session's deviceMgn bean. The flags
        // derived from them are computed once here rather than once per user.
        DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");  
        String loginUserId = devMgn.getUserId();
        ArrayList permissions = devMgn.getPermissions();
        
        // get permissions flag map
        Map permissionMap = getBasePermissions(permissions);
        
        // now iterate over roles adding nodes in the treeNode
        for (int ix=0; ix < rlList.size(); ix++) {
            Role rlv = (Role)rlList.get(ix);

            // An existing role node with the same name is reused; otherwise a new one is created
            // and expanded.
            KTreeNodeBase rlNode = rootNode.findNamedChildNode(rlv.getName());
            if (rlNode == null) {
                String rlNodeId = createIdFromName(rootNode.getFullID(), rlv.getName());
                
                // localize roleName
                String roleName = LocalizeString.getString(BUNDLE_SUBSCRIPTION, rlv.getId(), null);
             
                // The localized name is kept only when it is non-empty and the role id equals the
                // role name ignoring case. For example, id "admin" with name "Admin" keeps the
                // bundle text, while id "admin" with name "Network Admins" shows "Network Admins".
                // A null or empty lookup also falls back to the name.
                if (roleName != null && roleName.length() != 0) {
                    if (!rlv.getId().equalsIgnoreCase(rlv.getName())) {
                        roleName = rlv.getName();
                    }
                }
                else {
                    roleName = rlv.getName();
                }
                rlNode = rootNode.addNode(rlNodeId, roleName, "", "");
                rlNode.setExpanded(true);
            }
            
            // now iterate over current users adding nodes under role for each user and email
            Iterator itUsr = null;
            // The role's own user set is preferred; users are fetched by role id only when that
            // set is null.
            Set userSet = rlv.getUsers();
            if ( userSet != null) {
                itUsr = userSet.iterator();
            }
            else {
                Collection usrList = userDelegate.getUsersByRoleId(rlv.getId());
                itUsr = usrList.iterator();
            }
            
            while (itUsr.hasNext()) {
                User usrv = (User)itUsr.next();
                
                // A user needs at least one non-empty e-mail to be listed; a pager alone is not
                // enough.
                if (((usrv.getEmailOne() == null) || (usrv.getEmailOne().length() == 0)) && ((usrv.getEmailTwo() == null) || (usrv.getEmailTwo().length() == 0))) {
                    continue;
                }
                
                String uid = usrv.getId();
                // The role id passed here is that of the role being walked, so a user in several
                // roles is judged separately under each one.
                if (!checkUserPermission(uid, loginUserId, rlv.getId(), permissionMap)) {
                        continue;
                }
                
                // assume that login_name is not null, or ""
                String userName = ((usrv.getName() != null) && (usrv.getName().length() > 0)) ? usrv.getName() : usrv.getLoginName();
                userName = GroupNameUtils.getUserDisplayName(usrv.getId(), userName);
                String userLogin = usrv.getLoginName();
                
                idNameMap.put(uid, userName);
                
                KTreeNodeBase usrNode = null;
                
                // The node id is built from the login name, not the display name, and is prefixed
                // "user:". The UI attribute holds the user id, so a selected node maps back to its
                // user.
                String usrNodeId = createIdFromName(rlNode.getFullID(), userLogin);
                usrNode = rlNode.addNode("user:"+usrNodeId, userName, "", "", 2);

                usrNode.setUiAttrib(usrv.getId());
                
                // now add the email addresses, if present to user node ///////////
                
                if ((usrv.getEmailOne() != null) && (usrv.getEmailOne().length() > 0)) {
                    
                    // Localize email string
                    String em1Name = LocalizeString.getString(BUNDLE_SUBSCRIPTION, "email", null);
            
                    // The label is the localized "email" text plus "1: " and the address. The UI
                    // attribute encodes the user id, the slot and the address as
                    // "id:email1:address".
                    em1Name = em1Name + "1: " + usrv.getEmailOne();
                    KTreeNodeBase em1Node = usrNode.findNamedChildNode(em1Name);

                    if (em1Node == null) {
                        String em1NodeId = createIdFromName(usrNode.getFullID(), em1Name);
                        em1Node = usrNode.addNode("email1:"+em1NodeId, em1Name, "", "", 2);
                        em1Node.setUiAttrib(usrv.getId()+":email1:"+usrv.getEmailOne());
                    }
                }

                if ((usrv.getEmailTwo() != null) && (usrv.getEmailTwo().length() > 0)) {
                    
                    // Localize email string
                    String em2Name = LocalizeString.getString(BUNDLE_SUBSCRIPTION, "email", null);
            
                    // The second address follows the same pattern with "2: " in the label and
                    // "email2" in the id and UI attribute.
                    em2Name = em2Name + "2: " + usrv.getEmailTwo();
                    KTreeNodeBase em2Node = usrNode.findNamedChildNode(em2Name);
                    if (em2Node == null) {
                        String em2NodeId = createIdFromName(usrNode.getFullID(), em2Name);
                        em2Node = usrNode.addNode("email2:"+em2NodeId, em2Name, "", "", 2);

                        em2Node.setUiAttrib(usrv.getId()+":email2:"+usrv.getEmailTwo());
                    }
                }

                // The pager node only appears under users who were already admitted for having an
                // e-mail.
                if ((usrv.getPager() != null) && (usrv.getPager().length() > 0)) {
                    
                    // Localize pager string
                    String pgrName = LocalizeString.getString(BUNDLE_SUBSCRIPTION, "pager", null);
            
                    pgrName = pgrName + ": " + usrv.getPager();
                    KTreeNodeBase pgrNode = usrNode.findNamedChildNode(pgrName);
                    if (pgrNode == null) {
                        String pgrNodeId = createIdFromName(usrNode.getFullID(), pgrName);
                        pgrNode = usrNode.addNode("pager:"+pgrNodeId, pgrName, "", "", 2);

                        pgrNode.setUiAttrib(usrv.getId()+":pager:"+usrv.getPager());
                    }
                }
            }
        }
        
      //remove empty role nodes 
        for (int ix=rootNode.getChildCount()-1; ix >=0; ix--) {
            KTreeNodeBase rlNode = rootNode.getChild(ix);
            if (rlNode != null) {
                if (rlNode.getChildCount() == 0) {
                    rootNode.deleteChild(ix);
                }
            }
        }
        
        // Clearing the flag makes later calls return this tree until setModified(true) is called.
        rootNode.setModified(false);
        return rootNode;    
    }

    
    @Override
    public void setCurNodeId(String newValue) {
        curNodeId = newValue;
    }
    
    /*
     * Checks to see if user data (name, address details etc.) is available to display
     */
    private boolean checkUserPermission(String userId) {
        boolean booleanReturnVal = false;
        boolean isSelf = false,isSubscriberOnly = false,isLoginUser = false;
        // Reads the login user from the session bean and the first role the delegate returns for
        // userId. Only that first role decides subscriber versus login user, and an empty role
        // list makes get(0) throw.
        DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
        
        String loginUser = devMgn.getUserId();

        if( loginUser.equals(userId)) {
            isSelf = true;
        }

        RoleDelegate roleDelegate = DelegateManager.getRoleDelegate();
        ArrayList roles =  (ArrayList) roleDelegate.getRolesByUserId(userId);
        String roleId = ((com.galmerio.netadmin.framework.model.Role)roles.get(0)).getId();

        if(roleId.equals("subscribers_only")) {
            isSubscriberOnly = true;
        } else {
            isLoginUser = true;
        }

        // Applies the same three rules as getBasePermissions, but checks them directly against the
        // session bean. For example, a subscribers_only user who is not the login user passes only
        // with fwk or one of the fwk_subscribers permissions.
        if((devMgn.hasPermission("fwk") || 
            devMgn.hasPermission("fwk_user_admin") ||
            devMgn.hasPermission("fwk_login") ||
            devMgn.hasPermission("fwk_login_full_ctrl") || 
            devMgn.hasPermission("fwk_login_modify") ||
            devMgn.hasPermission("fwk_login_modify_self")) && isSelf) {
            booleanReturnVal = true;
        } else if((devMgn.hasPermission("fwk") || 
                devMgn.hasPermission("fwk_subscribers") ||
                devMgn.hasPermission("fwk_subscribers_full_ctrl") ||
                devMgn.hasPermission("fwk_subscribers_modify")) && isSubscriberOnly) {
            booleanReturnVal = true;
        } 
        else if((devMgn.hasPermission("fwk") || 
                devMgn.hasPermission("fwk_user_admin") ||
                devMgn.hasPermission("fwk_login") ||
                devMgn.hasPermission("fwk_login_modify") ||
                devMgn.hasPermission("fwk_login_full_ctrl") ||
                devMgn.hasPermission("fwk_subscribers_modify")) && isLoginUser) 
         {
            booleanReturnVal = true;
         }
        return booleanReturnVal;
        
    }
    
    /**
     * Collapses the permission list into three flags keyed "self_case", "subscriber_case" and
     * "login_user_case". The four-argument checkUserPermission unboxes all three keys, so the map
     * it receives must come from here.
     */
    private Map getBasePermissions(ArrayList permissions) {
        
        // check what permissions we have and create flags based on these
        boolean fwk = DeviceMgnBean.hasPermission("fwk", permissions);
        boolean fwk_user_admin = DeviceMgnBean.hasPermission("fwk_user_admin", permissions);
        boolean fwk_login = DeviceMgnBean.hasPermission("fwk_login", permissions);
        boolean fwk_login_full_ctrl = DeviceMgnBean.hasPermission("fwk_login_full_ctrl", permissions);
        boolean fwk_login_modify = DeviceMgnBean.hasPermission("fwk_login_modify", permissions);
        boolean fwk_login_modify_self = DeviceMgnBean.hasPermission("fwk_login_modify_self", permissions);
        boolean fwk_subscribers = DeviceMgnBean.hasPermission("fwk_subscribers", permissions);
        boolean fwk_subscribers_full_ctrl = DeviceMgnBean.hasPermission("fwk_subscribers_full_ctrl", permissions);
        boolean fwk_subscribers_modify = DeviceMgnBean.hasPermission("fwk_subscribers_modify", permissions);
        
        boolean selfCase = false,subscriberCase  = false,loginUserCase = false;
        
        // fwk_login_modify_self grants only the self case, while fwk_subscribers_modify grants
        // both the subscriber case and the login-user case.
        if(fwk || fwk_user_admin ||
                fwk_login ||
                fwk_login_full_ctrl ||
                fwk_login_modify ||
                fwk_login_modify_self) 
            selfCase = true;
        
        if(fwk || fwk_subscribers ||
                fwk_subscribers_full_ctrl || 
                fwk_subscribers_modify) 
            subscriberCase = true;
        
        if(fwk || fwk_user_admin ||
                fwk_login ||
                fwk_login_modify ||
                fwk_login_full_ctrl ||
                fwk_subscribers_modify) 
            loginUserCase = true;
        
        Map retVal = new HashMap();
        retVal.put("self_case", new Boolean(selfCase));
        retVal.put("subscriber_case", new Boolean(subscriberCase));
        retVal.put("login_user_case", new Boolean(loginUserCase));
        
        return retVal;
    }
    
    /**
     * A user passes when any one case matches. For example, login user "u1" viewing "u1" in role
     * "subscribers_only" passes with either selfCase or subscriberCase. With only
     * fwk_login_modify_self, another user in role "operators" fails, because isSelf is false and
     * loginUserCase is false.
     */
    private boolean checkUserPermission(String userId,String loginUserId,String roleId,Map permissionMap) {
        boolean  isSelf = false,isSubscriberOnly = false,isLoginUser = false;

        boolean selfCase = ((Boolean)permissionMap.get("self_case")).booleanValue();
        boolean subscriberCase = ((Boolean)permissionMap.get("subscriber_case")).booleanValue();
        boolean loginUserCase = ((Boolean)permissionMap.get("login_user_case")).booleanValue();
        
        if( loginUserId.equals(userId)) {
            isSelf = true;
        }
        
        // The role id is compared case-sensitively here, unlike the ignore-case comparison used
        // when choosing role labels.
        if(roleId.equals("subscribers_only")) {
            isSubscriberOnly = true;
        } else {
            isLoginUser = true;
        }

        if( selfCase && isSelf) return true;
        
        if( subscriberCase && isSubscriberOnly) return true;
        
        if( loginUserCase && isLoginUser) return true;
        
        return false;
    }
}
