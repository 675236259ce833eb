package com.galmerio.netadmin.framework.restore.ui.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Stops and starts the web applications of the servlet container this program runs in, through
 * the container's management beans (Tomcat's WebModule MBeans), and reads pages over HTTP.
 */
public class WebAppManager {
	private static final Log LOG = LogFactory.getLog(WebAppManager.class);

	public static final String WEBAPP_LOGIN = "netadmin";
	public static final String WEBAPP_ADMINISTRATION = "fwk-web";
	public static final String WEBAPP_DEVICE_MANAGER = "npdm-web";

	/**
	 * Stops the web application; the port is the one the container serves HTTP on.
	 */
	public static boolean webappStop(String webapp, int port) {
		return invoke(webapp, "stop");
	}

	public static boolean webappStart(String webapp, int port) {
		return invoke(webapp, "start");
	}

	private static boolean invoke(String webapp, String operation) {
		try {
			MBeanServer server = ManagementFactory.getPlatformMBeanServer();
			Set<ObjectName> names = server.queryNames(
					new ObjectName("*:j2eeType=WebModule,name=//localhost/" + webapp + ",*"), null);
			for (ObjectName name : names) {
				server.invoke(name, operation, null, null);
			}
			LOG.info(operation + " " + webapp + ": " + names.size() + " module(s)");
			return !names.isEmpty();
		} catch (Exception ex) {
			LOG.error(operation + " " + webapp + ": " + ex.getMessage(), ex);
			return false;
		}
	}

	/**
	 * Returns the response code and the body; the code is -1 when the server can't be reached.
	 */
	public static String[] httpGET(String scheme, String host, int port, String user, String password, String path) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(scheme, host, port, path).openConnection();
			if (user != null) {
				connection.setRequestProperty("Authorization", "Basic "
						+ Base64.getEncoder().encodeToString((user + ":" + password).getBytes("UTF-8")));
			}
			int code = connection.getResponseCode();
			InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (in != null) {
				try {
					byte[] buf = new byte[4096];
					for (int n; (n = in.read(buf)) > 0;) {
						body.write(buf, 0, n);
					}
				} finally {
					in.close();
				}
			}
			return new String[] { String.valueOf(code), body.toString("UTF-8") };
		} catch (Exception ex) {
			return new String[] { "-1", ex.getMessage() };
		}
	}
}
