package com.galmerio.netadmin.framework.core;

import java.io.File;

import org.apache.catalina.startup.Tomcat;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.access.BeanFactoryReference;
import org.springframework.context.ApplicationContext;
import org.springframework.context.access.ContextSingletonBeanFactoryLocator;

/**
 * The program's start: sizes the thread pools (Initializer), then runs the three web applications
 * of <home>/tomcat/webapps in an embedded Tomcat on fe_port. /netadmin starts first: its
 * StartupListener creates the tables of an empty database before its Spring context creates the
 * parent context that all three web applications share.
 */
public class Launcher {
	private static final Log LOG = LogFactory.getLog(Launcher.class);

	/** The file and the bean that hold the parent context, as the web.xml files name them. */
	public static final String PARENT_CONTEXT_SELECTOR = "classpath:beanRefContext.xml";
	public static final String PARENT_CONTEXT_KEY = "netadmin";

	private static final String[] WEB_APPS = { "netadmin", "fwk-web", "npdm-web" };

	private Tomcat tomcat;
	private BeanFactoryReference parentContext;

	public static void main(String[] args) throws Exception {
		new Launcher().start().tomcat.getServer().await();
	}

	public Launcher start() throws Exception {
		new Initializer().init();

		File tomcatHome = new File(NetAdmin.getNetAdminHome(), "tomcat");
		tomcat = new Tomcat();
		tomcat.setBaseDir(tomcatHome.getAbsolutePath());
		tomcat.setPort(NetAdmin.getPortHTTP());
		tomcat.getConnector();

		for (int i = 0; i < WEB_APPS.length; i++) {
			// its META-INF/context.xml turns crossContext on
			tomcat.addWebapp("/" + WEB_APPS[i], new File(tomcatHome, "webapps" + File.separator + WEB_APPS[i]).getAbsolutePath());
			if (i == 0) {
				tomcat.start();
				// Held for the program's life, so the parent outlives a restart of the web
				// applications.
				parentContext = ContextSingletonBeanFactoryLocator.getInstance(PARENT_CONTEXT_SELECTOR)
						.useBeanFactory(PARENT_CONTEXT_KEY);
			}
		}
		LOG.info("NetAdmin started on port " + NetAdmin.getPortHTTP());
		return this;
	}

	public ApplicationContext getParentContext() {
		return (ApplicationContext) parentContext.getFactory();
	}

	public void stop() throws Exception {
		tomcat.stop();
		tomcat.destroy();
		parentContext.release();
	}
}
