package com.galmerio.netadmin.framework.core;

import com.galmerio.netadmin.framework.ds.TestDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.util.Properties;

import org.apache.commons.io.FileUtils;

/**
 * The program's home in the tests: home/ copied to target/test-home (which the netadmin bundle of
 * the tests names), with free ports for the web server, SMTP and traps, and the test database
 * (TestDatabase.name()) in conf/db.properties. Call prepare() before anything reads NetAdmin.
 */
public final class TestHome {
	private static boolean prepared = false;

	public static synchronized void prepare() throws IOException {
		if (prepared) {
			return;
		}
		File home = new File("target/test-home");
		FileUtils.deleteDirectory(home);
		FileUtils.copyDirectory(new File("home"), home);

		File file = new File(home, "conf/netadmin.properties");
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			properties.load(in);
		}
		properties.setProperty("home", "target/test-home");
		properties.setProperty("backup_dir", "target/test-home/backup");
		properties.setProperty("war_deployment_dir", "target/test-home/tomcat/webapps");
		for (String key : new String[] { "fe_port", "fe_https_port", "smtp_port", "trap_snmp_port" }) {
			try (ServerSocket socket = new ServerSocket(0)) {
				properties.setProperty(key, String.valueOf(socket.getLocalPort()));
			}
		}
		try (OutputStream out = new FileOutputStream(file)) {
			properties.store(out, "test home");
		}
		NetAdmin.reloadProperties();

		File dbFile = new File(home, "conf/db.properties");
		Properties db = new Properties();
		try (InputStream in = new FileInputStream(dbFile)) {
			db.load(in);
		}
		db.setProperty("db_name", TestDatabase.name());
		db.setProperty("db_url", TestDatabase.url(TestDatabase.name()));
		try (OutputStream out = new FileOutputStream(dbFile)) {
			db.store(out, "test database");
		}
		// read by the parent context's data source settings (context/data.xml)
		System.setProperty("NETADMIN_HOME", home.getAbsolutePath());
		System.setProperty("db_url", TestDatabase.url(TestDatabase.name()));
		prepared = true;
	}

	public static int port(String key) {
		return Integer.parseInt(NetAdmin.getString(key));
	}
}
