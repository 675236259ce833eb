/*
 * Static lookup point for Spring beans: when Spring creates this class as a bean it calls
 * setApplicationContext, which stores the context in a static field, and the static getters then
 * fetch beans by fixed names and cast them to their types. The scheduler jobs and ReportUtil reach
 * their services only through these getters, so this bean must be initialized before any of them
 * run.
 */
package com.galmerio.netadmin.device.reporting.util;

import com.galmerio.netadmin.device.delegate.TonerListDelegate;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupDelegate;
import com.galmerio.netadmin.device.reporting.interfaces.INpdmReportError;
import com.galmerio.netadmin.device.reporting.interfaces.INpdmReportUsage;
import com.galmerio.netadmin.device.reporting.interfaces.INpdmReportingFetchData;
import com.galmerio.netadmin.framework.reporting.interfaces.IReportingManager;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class BeanContext implements ApplicationContextAware {
    /**
     * Shared by every caller; until Spring injects it, it is null and get throws
     * NullPointerException.
     */
    public static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationcontext) throws BeansException {
            context = applicationcontext;
    }

    public static Object get(String beanName) {
        // Spring's getBean throws if no bean has this name; the typed getters below add a
        // ClassCastException if the bean has a different type.
        return context.getBean(beanName);
    }
    
    public static DeviceGroupDelegate getDeviceGroupDelegate() {
        return (DeviceGroupDelegate)get("deviceGroupDelegate");
    }

    /**
     * @return the npdmReportError
     */
    public static INpdmReportError getNpdmReportError() {
        return (INpdmReportError)get("npdmReportError");
    }

    /**
     * @return the npdmReportUsage
     */
    public static INpdmReportUsage getNpdmReportUsage() {
        return (INpdmReportUsage)get("npdmReportUsage");
    }

    /**
     * @return the reportingManager
     */
    public static IReportingManager getReportingManager() {
        return (IReportingManager)get("reportingManager");
    }

    /**
     * @return the npdmReportingFetchData
     */
    public static INpdmReportingFetchData getNpdmReportingFetchData() {
        return (INpdmReportingFetchData)get("npdmReportingFetchData");
    }
    
    public static TonerListDelegate getTonerListDelegate() {
        return (TonerListDelegate)get("tonerListDelegate");
    }
}
