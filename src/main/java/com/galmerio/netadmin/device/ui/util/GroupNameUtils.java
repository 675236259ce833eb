/*
 * Builds user display strings that append a group name. The group part is either the given name,
 * localized, or a dotted path of localized group names read through the FrameworkDelegate. It also
 * maps the built-in admin and guest accounts to localized names.
 */
package com.galmerio.netadmin.device.ui.util;

import com.galmerio.netadmin.device.ui.bean.SubscriptionLocalizeBean;
import com.galmerio.netadmin.framework.delegate.FrameworkDelegate;
import com.galmerio.netadmin.framework.model.MoGroup;

import org.apache.commons.logging.Log;

public class GroupNameUtils
{
    private final Log LOG;
    private SubscriptionLocalizeBean subLocBean = new SubscriptionLocalizeBean();

    public GroupNameUtils(Log log)
    {
        LOG = log;
    }

    /**
     * Walks up the dotted id, starting from the deepest group. For example, "1.2.3" looks up
     * "1.2.3", then "1.2", then stops at "1", which has no dot, giving name(1.2.3).name(1.2). An
     * id without a dot is looked up once; the substring call then throws. That exception, or a
     * failed lookup, is logged, and the partial path built so far is returned.
     */
    private String getFullGroupPath(String groupId)
    {
        StringBuffer groupPath = new StringBuffer();
        try
        {
            FrameworkDelegate frm = DelegateManager.getFrameworkDelegate();
            MoGroup mgv;
            do
            {
                mgv = frm.getMoGroupById(groupId);
                if (groupPath.length() > 0)
                {
                    groupPath.append('.');
                }
                groupPath.append(this.localizeString(mgv.getGroupName()));
                // step up to the parent group id
                int index = groupId.lastIndexOf(".");
                groupId = groupId.substring(0, index);
            }
            while (groupId.indexOf(".") >= 0);
        }
        catch (Exception e)
        {

            LOG.error("Exception caught in getFullGroupPath.", e);
        }
        return groupPath.toString();
    }

    private String localizeString(String toLocalize)
    {
        if (StringUtils.isEmpty(toLocalize))
        {
            return "";
        }
        String result = SubscriptionLocalizeBean.getLocalizedString(toLocalize);
        if (StringUtils.isEmpty(result))
        {
            result = toLocalize;
        }
        return result;
    }

    /**
     * Returns userName alone when the group text is empty, otherwise userName followed by "
     * (group)".
     */
    public String getGroupName(boolean showFullGroupPath, String groupId, String groupName,
                               String userName)
    {
        String groupString = null;
        if (showFullGroupPath)
        {
            groupString = getFullGroupPath(groupId);
        }
        else
        {
            groupString = this.localizeString(groupName);
        }
        if (!StringUtils.isEmpty(groupString))
        {
            groupString = " (" + groupString + ')';
        }
        return userName + groupString;
    }


    /**
     * A null userId returns userName unchanged. Only the exact admin/Administrator and guest/Guest
     * pairs are localized, falling back to userName when no localized text is found.
     */
    public static String getUserDisplayName(String userId, String userName)
    {
        String displayName = null;
        if (userId == null)
        {
            return userName;
        }
        if (userId.equals("admin")
                && userName.equals("Administrator"))
        {
            displayName = SubscriptionLocalizeBean.getLocalizedString("administrator_user");
        }
        else if (userId.equals("guest")
                && userName.equals("Guest"))
        {
            displayName = SubscriptionLocalizeBean.getLocalizedString("guest");
        }
        return displayName != null && displayName.length() > 0 ? displayName : userName;
    }
}
