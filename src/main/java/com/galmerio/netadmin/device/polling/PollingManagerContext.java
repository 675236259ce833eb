/*
 * Gives static code access to Spring beans. Spring calls setApplicationContext when it creates
 * this bean, and the context is kept in a static field. Each accessor looks up its bean by name on
 * first use and caches it in a static field. destroy drops the cached beans and the context, so
 * later lookups need a new context to be set.
 */
package com.galmerio.netadmin.device.polling;

import com.galmerio.netadmin.device.polling.delegate.PollingDataDelegate;
import com.galmerio.netadmin.device.polling.delegate.PollingEntryDelegate;
import com.galmerio.netadmin.device.polling.delegate.PollingPropertyDelegate;
import com.galmerio.netadmin.framework.admin.delegates.AdminManagerDelegate;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Context to access to Spring beans
 */
public class PollingManagerContext implements ApplicationContextAware {

    private static final Log LOG = LogFactory.getLog(PollingManagerContext.class);
    public static ApplicationContext context;

    private static AdminManagerDelegate adminManagerDelegate;
    private static PollingDataDelegate pollingDataDelegate;
    private static PollingPropertyDelegate pollingPropertyDelegate;
    private static PollingEntryDelegate pollingEntryDelegate;
    private static KMScheduler kmScheduler;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // Called by the application context at start
        context = applicationContext;
        LOG.info("################ PollingManagerContext :: Started ApplicationContext: " + applicationContext);


    }

    /**
     * Needs setApplicationContext to have run first; while context is null this throws
     * NullPointerException.
     */
    public static Object get(String name) {

        return context.getBean(name);
    }

    /*************************
     *****   AccessorS   *****
     *************************/

    public static AdminManagerDelegate getAdminManagerDelegate() {

        // The bean is fetched only while the cached field is null, so later calls return the same
        // instance until destroy clears it.
        if (adminManagerDelegate == null) {
            adminManagerDelegate = (AdminManagerDelegate) get("adminManagerDelegate");
        }
        return adminManagerDelegate;
    }

    public static PollingDataDelegate getPollingDataDelegate() {

        if (pollingDataDelegate == null) {
            pollingDataDelegate = (PollingDataDelegate) get("pollingDataDelegate");
        }
        return pollingDataDelegate;
    }

    public static PollingPropertyDelegate getPollingPropertyDelegate() {

        if (pollingPropertyDelegate == null) {
            pollingPropertyDelegate = (PollingPropertyDelegate) get("pollingPropertyDelegate");
        }
        return pollingPropertyDelegate;
    }

    public static PollingEntryDelegate getPollingEntryDelegate() {

        if (pollingEntryDelegate == null) {
            pollingEntryDelegate = (PollingEntryDelegate) get("pollingEntryDelegate");
        }
        return pollingEntryDelegate;
    }

    public static KMScheduler getKMScheduler() {

        if (kmScheduler == null) {
            // Looked up under the bean name "scheduler", while the other accessors use bean names
            // equal to their field names.
            kmScheduler = (KMScheduler) get("scheduler");
        }
        return kmScheduler;
    }

    public static void destroy() {

        adminManagerDelegate = null;
        pollingDataDelegate = null;
        pollingPropertyDelegate = null;
        pollingEntryDelegate = null;
        kmScheduler = null;
        context = null;
        LOG.info("##### Destroyed PollingManagerContext #####");
    }
}
