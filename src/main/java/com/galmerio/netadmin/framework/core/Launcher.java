package com.galmerio.netadmin.framework.core;

import com.galmerio.netadmin.framework.login.listener.StartupListener;

import java.io.File;

import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.access.BeanFactoryReference;
import org.springframework.context.ApplicationContext;
import org.springframework.context.access.ContextSingletonBeanFactoryLocator;

/**
 * The program's start: sizes the thread pools (Initializer), creates the tables of an empty
 * database (StartupListener, which /netadmin runs again as its first listener), creates the parent
 * Spring context of the backend, and runs the three web applications of <home>/tomcat/webapps in an
 * embedded Tomcat on fe_port. Their own Spring contexts are children of the parent.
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
		// the backend's beans read the tables when the parent context starts
		new StartupListener().contextInitialized(null);
		// Held for the program's life, so the parent outlives a restart of the web applications.
		parentContext = ContextSingletonBeanFactoryLocator.getInstance(PARENT_CONTEXT_SELECTOR)
				.useBeanFactory(PARENT_CONTEXT_KEY);

		File tomcatHome = new File(NetAdmin.getNetAdminHome(), "tomcat");
		tomcat = new Tomcat();
		tomcat.setBaseDir(tomcatHome.getAbsolutePath());
		tomcat.setPort(NetAdmin.getPortHTTP());
		tomcat.getConnector();
		for (String webApp : WEB_APPS) {
			// its META-INF/context.xml turns crossContext on
			tomcat.addWebapp("/" + webApp, new File(tomcatHome, "webapps" + File.separator + webApp).getAbsolutePath());
		}
		// the reports of the report page, which NpdmReportEngine writes under webapps/birt/report_result
		// and ReportServlet sends the browser to; the reporting engine empties the folder at start
		File reports = new File(tomcatHome, "webapps" + File.separator + "birt");
		new File(reports, "report_result").mkdirs();
		((StandardJarScanner) tomcat.addWebapp("/birt", reports.getAbsolutePath()).getJarScanner()).setScanClassPath(false);
		tomcat.start();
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
