/*
 * Keeps the Spring ApplicationContext handed over by the container in a static field so static
 * code can fetch beans; getAdminManagerDelegate looks up the adminManagerDelegate bean by name,
 * which needs the context set first.
 */
package com.galmerio.netadmin.device.firmwareupgrade;

import com.galmerio.netadmin.framework.admin.delegates.AdminManagerDelegate;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class FirmwareUpgradeContext implements ApplicationContextAware
{
    public static ApplicationContext context;

    public void setApplicationContext(ApplicationContext c) throws BeansException
    {
        context = c;
    }

    private static Object getBean(String name)
    {
        return context.getBean(name);
    }

    public static AdminManagerDelegate getAdminManagerDelegate()
    {
        return (AdminManagerDelegate) getBean("adminManagerDelegate");
    }
}
