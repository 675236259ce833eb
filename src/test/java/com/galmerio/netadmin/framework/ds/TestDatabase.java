package com.galmerio.netadmin.framework.ds;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Test support for every area: creates, once a test run, the database named by the system
 * property netadmin.test.db (default netadmin_test) on the local PostgreSQL from the eight scripts
 * of home/Database, and gives the Spring context of context/data.xml plus the context files a test
 * names, pointed at that database.
 */
public final class TestDatabase {

	public static final String[] SCRIPTS = { "FWK-DBSchema", "FWK-Scheduler-DBSchema", "FWK-DML",
			"NET-DBSchema", "NET-DML", "NPDM-DBSchema", "NPDM-Polling-DBSchema", "NPDM-DML" };

	private static final Map<String, ClassPathXmlApplicationContext> CONTEXTS =
			new HashMap<String, ClassPathXmlApplicationContext>();

	private static boolean created;

	private TestDatabase() {
	}

	public static String name() {
		return System.getProperty("netadmin.test.db", "netadmin_test");
	}

	public static String url(String database) {
		return "jdbc:postgresql://127.0.0.1:5432/" + database;
	}

	/** The installation folder of the checkout, home/. */
	public static File home() {
		return new File("home").getAbsoluteFile();
	}

	public static Connection connect() throws Exception {
		return DriverManager.getConnection(url(name()), "postgres", "postgres");
	}

	/** Runs an update with its values as parameters; returns the count of rows it changed. */
	public static int sql(String statement, Object... values) throws Exception {
		try (Connection c = connect()) {
			PreparedStatement st = c.prepareStatement(statement);
			for (int i = 0; i < values.length; i++) {
				st.setObject(i + 1, values[i]);
			}
			return st.executeUpdate();
		}
	}

	/** The first column of the query's first row, or null. */
	public static String query(String query) throws Exception {
		try (Connection c = connect()) {
			ResultSet rs = c.createStatement().executeQuery(query);
			return rs.next() ? rs.getString(1) : null;
		}
	}

	public static synchronized void create() throws Exception {
		if (created) {
			return;
		}
		Connection admin = DriverManager.getConnection(url("postgres"), "postgres", "postgres");
		try {
			Statement st = admin.createStatement();
			st.execute("DROP DATABASE IF EXISTS " + name() + " WITH (FORCE)");
			st.execute("CREATE DATABASE " + name());
		} finally {
			admin.close();
		}
		Connection c = connect();
		try {
			for (String script : SCRIPTS) {
				File f = new File(home(), "Database/" + script + ".sql");
				c.createStatement().execute(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
			}
		} finally {
			c.close();
		}
		created = true;
	}

	/**
	 * The context of context/data.xml and the given classpath context files, made once for each
	 * list of files.
	 */
	public static synchronized ClassPathXmlApplicationContext context(String... contextFiles) throws Exception {
		create();
		String key = Arrays.toString(contextFiles);
		ClassPathXmlApplicationContext ctx = CONTEXTS.get(key);
		if (ctx == null) {
			System.setProperty("NETADMIN_HOME", home().getPath());
			System.setProperty("db_url", url(name()));
			List<String> files = new ArrayList<String>();
			files.add("context/data.xml");
			files.addAll(Arrays.asList(contextFiles));
			ctx = new ClassPathXmlApplicationContext(files.toArray(new String[0]));
			CONTEXTS.put(key, ctx);
		}
		return ctx;
	}
}
