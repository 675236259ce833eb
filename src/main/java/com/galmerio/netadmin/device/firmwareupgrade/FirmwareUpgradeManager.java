package com.galmerio.netadmin.device.firmwareupgrade;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class FirmwareUpgradeManager implements ApplicationContextAware
{
    public static ApplicationContext context;

    /**
     * Only a context whose contextName bean is "DeviceManager" is kept. Any other context, or one
     * where that bean is missing or cannot be created, is ignored and leaves an earlier context
     * in place.
     */
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException
    {
        try
        {
            String name = (String) applicationContext.getBean("contextName");
            if (! name.equals("DeviceManager"))
            {
                return;
            }

        } catch(BeanCreationException e)
        {
            return;
        } catch(NoSuchBeanDefinitionException e)
        {
            return;
        }                
        context = applicationContext;
    }

    public static Object getBean(String name)
    {        
        return context.getBean(name);
    }

    public static FirmwareUpgrade getFirmwareUpgrade()
    {        
        return (FirmwareUpgrade) getBean("firmwareUpgrade");
    }    
    
}
