package com.galmerio.netadmin.framework.restore.ui.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * A bean of the fwk-web context: Spring hands it that context, whose parent is the shared one that
 * the restore closes and starts again.
 */
public class DelegateManager implements ApplicationContextAware {

	public static ApplicationContext context = null;

	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		context = applicationContext;
	}
}
