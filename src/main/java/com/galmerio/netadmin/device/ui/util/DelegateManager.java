/*
 * Gives static access to Spring beans. The container passes its ApplicationContext to
 * setApplicationContext, which stores it in a static field. Every getter then looks up a bean by a
 * fixed name through getBean and casts it to the expected type. Nothing is cached here, so each
 * call goes back to the context. Until the container has created an instance of this class and
 * injected the context, every getter fails with a NullPointerException. destroy only writes a log
 * line.
 */
package com.galmerio.netadmin.device.ui.util;

import com.galmerio.netadmin.device.adddevice.AddDeviceManager;
import com.galmerio.netadmin.device.application.impl.ManageApplicationServiceImpl;
import com.galmerio.netadmin.device.certificate.impl.CertificateSetupServiceImpl;
import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.firmwareupgrade.FirmwareUpgrade;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupCriteriaDelegate;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupDelegate;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupPolicyDelegate;
import com.galmerio.netadmin.device.map.delegate.MapDelegate;
import com.galmerio.netadmin.device.map.delegate.MapSymbolDelegate;
import com.galmerio.netadmin.device.messaging.AlertDictServiceServer;
import com.galmerio.netadmin.device.messaging.MessagingManager;
import com.galmerio.netadmin.device.multiset.impl.MultiSetServiceImpl;
import com.galmerio.netadmin.device.polling.PollingManager;
import com.galmerio.netadmin.device.polling.api.PollingRmiServer;
import com.galmerio.netadmin.device.properties.impl.PropRmiServer;
import com.galmerio.netadmin.device.registerdevice.impl.DeviceRegistrationServiceImpl;
import com.galmerio.netadmin.device.reporting.NpdmReportErrorObserver;
import com.galmerio.netadmin.device.reporting.NpdmReportingManager;
import com.galmerio.netadmin.device.reporting.delegate.NpdmReportDelegate;
import com.galmerio.netadmin.device.restartdeviceswizard.impl.RestartDevicesWizardServiceImpl;
import com.galmerio.netadmin.device.snapshot.rmi.CounterSnapshotRmiServer;
import com.galmerio.netadmin.device.target.delegate.NetworkInterfaceDelegate;
import com.galmerio.netadmin.device.ui.commandcenter.CommandCenterFactory;
import com.galmerio.netadmin.framework.admin.delegates.AdminManagerDelegate;
import com.galmerio.netadmin.framework.alert.delegate.AlertDelegate;
import com.galmerio.netadmin.framework.delegate.FrameworkDelegate;
import com.galmerio.netadmin.framework.delegate.NetworkDelegate;
import com.galmerio.netadmin.framework.reporting.ReportSubscriptionManager;
import com.galmerio.netadmin.framework.reporting.ReportingManager;
import com.galmerio.netadmin.framework.reporting.delegate.ReportDelegate;
import com.galmerio.netadmin.framework.scheduler.ScheduleManager;
import com.galmerio.netadmin.framework.scheduler.delegate.ScheduleJobDelegate;
import com.galmerio.netadmin.framework.security.delegate.AuthenticationDelegate;
import com.galmerio.netadmin.framework.security.delegate.PermissionDelegate;
import com.galmerio.netadmin.framework.security.delegate.RoleDelegate;
import com.galmerio.netadmin.framework.security.delegate.UserDelegate;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class DelegateManager implements ApplicationContextAware
{
    /**
     * Used only by destroy.
     */
    private static final Log LOG = LogFactory.getLog(DelegateManager.class);


    /**
     * Shared by all instances and by every static getter. It is null until setApplicationContext
     * runs, and a later call replaces it, so the most recently injected context wins.
     */
    public static ApplicationContext context;


    /**
     * Spring calls this on an ApplicationContextAware object it creates, after setting that
     * object's properties. The context goes into the static field so the static getters can reach
     * it without an instance.
     */
    public void setApplicationContext(final ApplicationContext applicationContext)
            throws BeansException
    {
        context = applicationContext;
    }


    /**
     * Every getter goes through this one lookup. Spring throws a BeansException
     * (NoSuchBeanDefinitionException) when no bean has the name. Whether a new object or the same
     * one comes back depends on the bean's scope in the context.
     */
    public static Object getBean(final String name)
    {
        return context.getBean(name);
    }


    public static AdminManagerDelegate getAdminManagerDelegate()
    {
        // Each typed getter casts the bean it looks up. If the context holds a bean of another
        // type under that name, the cast throws ClassCastException at the call site, not at
        // startup.
        return (AdminManagerDelegate) getBean("adminManagerDelegate");
    }


    public static UserDelegate getUserDelegate()
    {
        return (UserDelegate) getBean("userDelegate");
    }


    public static RoleDelegate getRoleDelegate()
    {
        return (RoleDelegate) getBean("roleDelegate");
    }


    public static PermissionDelegate getPermissionDelegate()
    {
        return (PermissionDelegate) getBean("permissionDelegate");
    }


    public static FrameworkDelegate getFrameworkDelegate()
    {
        return (FrameworkDelegate) getBean("frameworkDelegate");
    }


    public static AlertDelegate getAlertDelegate()
    {
        return (AlertDelegate) getBean("alertDelegate");
    }

    /**
     * Retrieving {@link AuthenticationDelegate}.
     *
     * @return {@link AuthenticationDelegate}
     */


    public static AuthenticationDelegate getAuthLoginDelegate()
    {
        // The method name and the bean name differ here, so a change to the configuration or to
        // this literal must keep the two matched.
        return (AuthenticationDelegate) getBean("authenticationDelegate");
    }


    /**
     * Retrieving {@link PDeviceDelegate}.
     *
     * @return {@link PDeviceDelegate}
     */


    public static PDeviceDelegate getPDeviceDelegate()
    {
        // The bean name has a lowercase p followed by an uppercase D, and the lookup is case
        // sensitive.
        return (PDeviceDelegate) getBean("pDeviceDelegate");
    }


    public static DeviceGroupDelegate getDeviceGroupDelegate()
    {
        return (DeviceGroupDelegate) getBean("deviceGroupDelegate");
    }


    /**
     * Retrieving {@link DeviceGroupCriteriaDelegate}.
     *
     * @return {@link DeviceGroupCriteriaDelegate}
     */


    public static DeviceGroupCriteriaDelegate getDeviceGroupCriteriaDelegate()
    {
        return (DeviceGroupCriteriaDelegate) getBean("deviceGroupCriteriaDelegate");
    }


    public static DeviceGroupPolicyDelegate getDeviceGroupPolicyDelegate()
    {
        return (DeviceGroupPolicyDelegate) getBean("deviceGroupPolicyDelegate");
    }


    public static AddDeviceManager getAddDeviceManager()
    {
        return (AddDeviceManager) getBean("addDeviceManager");
    }


    public static MapDelegate getMapDelegate()
    {
        return (MapDelegate) getBean("mapDelegate");
    }


    public static MapSymbolDelegate getMapSymbolDelegate()
    {
        return (MapSymbolDelegate) getBean("mapSymbolDelegate");
    }


    public static NpdmReportDelegate getReportDelegate()
    {
        // Returns the NpdmReportDelegate stored as npdmReportDelegate. The framework
        // ReportDelegate stored as reportDelegate is reached through getFWKReportDelegate instead.
        return (NpdmReportDelegate) getBean("npdmReportDelegate");
    }


    public static ReportSubscriptionManager getReportSubscriptionManager()
    {
        return (ReportSubscriptionManager) getBean("reportSubscriptionManager");
    }

    /**
     * @return the firmwareUpgrade
     */


    public static FirmwareUpgrade getFirmwareUpgradeService()
    {
        // Calls the same static getBean as the other getters, using the bean name firmwareUpgrade.
        return (FirmwareUpgrade) DelegateManager.getBean("firmwareUpgrade");
    }

    public static PollingManager getPollingManager()
    {
        return (PollingManager) getBean("pollingManager");
    }


    public static PollingRmiServer getPollingRmiServer()
    {
        return (PollingRmiServer) getBean("pollingRmiServer");
    }


    public static PropRmiServer getPropRmiServer()
    {
        return (PropRmiServer) getBean("propRmiServer");
    }

    public static MultiSetServiceImpl getMultiSetService()
    {
        // The bean name spells multiset in lowercase. The cast targets the implementation class,
        // so the bean must be a MultiSetServiceImpl instance, not just an object with a matching
        // interface.
        return (MultiSetServiceImpl) getBean("multisetServer");
    }


    public static ManageApplicationServiceImpl getManageApplicationService()
    {
        return (ManageApplicationServiceImpl) getBean("manageApplicationServer");
    }


    public static DeviceRegistrationServiceImpl getDeviceRegistrationService()
    {
        return (DeviceRegistrationServiceImpl) getBean("deviceRegistrationServer");
    }


    public static RestartDevicesWizardServiceImpl getRestartDeviceWizardService()
    {
        // The bean is looked up as manageRestartDevicesWizardServer, a name that differs from both
        // the method name and the class name.
        return (RestartDevicesWizardServiceImpl) getBean("manageRestartDevicesWizardServer");
    }


    public static CertificateSetupServiceImpl getCertificateSetupService()
    {
        return (CertificateSetupServiceImpl) getBean("certificateSetupServer");
    }

    public static NpdmReportingManager getNpdmReportingManager()
    {
        return (NpdmReportingManager) getBean("npdmReportingManager");
    }


    public static AlertDictServiceServer getAlertDictServiceServer()
    {
        return (AlertDictServiceServer) getBean("alertDictServiceServer");
    }


    public static MessagingManager getMessagingManager()
    {
        return (MessagingManager) getBean("messagingManager");
    }


    public static CounterSnapshotRmiServer getCounterSnapshotServer()
    {
        return (CounterSnapshotRmiServer) getBean("counterSnapshotRmiServer");
    }


    public static ReportingManager getReportingManager()
    {
        return (ReportingManager) getBean("reportingManager");
    }

    public static ReportDelegate getFWKReportDelegate()
    {
        return (ReportDelegate) getBean("reportDelegate");
    }

    /*
     * Returns the reference of {@link ScheduleJobDelegate} implementation.
     *
     * @return
     */


    public static ScheduleJobDelegate getScheduleJobDelegate()
    {
        return (ScheduleJobDelegate) getBean("scheduleJobDelegate");
    }

    /*
     * Returns the reference of {@link ScheduleManager} implementation.
     *
     * @return
     */


    public static ScheduleManager getScheduleManager()
    {
        // The ScheduleManager is registered under the short name scheduler.
        return (ScheduleManager) getBean("scheduler");
    }


    public static NetworkDelegate getNetworkDelegate()
    {
        return (NetworkDelegate) getBean("networkDelegate");
    }


    public static CommandCenterFactory getCommandCenterFactory()
    {
        return (CommandCenterFactory) getBean("commandCenterFactory");
    }


    public static NpdmReportErrorObserver getNpdmReportErrorObserver()
    {
        // The observer is registered as npdmReportError, without an Observer suffix.
        return (NpdmReportErrorObserver) getBean("npdmReportError");
    }


    public static NetworkInterfaceDelegate getNetworkInterfaceDelegate()
    {
        return (NetworkInterfaceDelegate) getBean("networkInterfaceDelegate");
    }


    public static void destroy()
    {
        // Only logs. It neither closes the context nor clears the static field, so the stored
        // reference stays in place after this call.
        LOG.info("##### Destroyed NPDM-Web context #####");
    }
}
