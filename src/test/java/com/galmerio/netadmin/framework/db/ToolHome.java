package com.galmerio.netadmin.framework.db;

import com.galmerio.netadmin.framework.ds.TestDatabase;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;

/**
 * A NETADMIN_HOME for the command-line database tools in tests: home/'s drivers and scripts, with
 * db.properties pointed at a database of the test's own, and each tool run as its own program.
 */
public final class ToolHome {
	public final File dir;
	public final String db;
	String output;

	public ToolHome(String suffix, String dbPassword) throws Exception {
		db = TestDatabase.name() + suffix;
		dir = Files.createTempDirectory("netadmin-home").toFile();
		FileUtils.copyFile(new File(TestDatabase.home(), "conf/accessorconf.xml"), new File(dir, "conf/accessorconf.xml"));
		FileUtils.copyDirectory(new File(TestDatabase.home(), "Database"), new File(dir, "Database"));
		write("conf/db.properties", "db_driver=pgsql\ndb_host=127.0.0.1\ndb_port=5432\ndb_name=" + db
				+ "\ndb_user=postgres\ndb_password=" + dbPassword + "\ndb_url=" + TestDatabase.url(db) + "\n");
		write("conf/netadmin.properties", "home=" + dir + "\nbackup_dir=" + dir + "/backup\n");
		// the netadmin bundle names the home, ahead of the tests' own
		write("bundle/netadmin.properties", "home=" + dir + "\n");
	}

	public void write(String path, String text) throws IOException {
		FileUtils.writeStringToFile(new File(dir, path), text, StandardCharsets.UTF_8);
	}

	String read(String path) throws IOException {
		return FileUtils.readFileToString(new File(dir, path), StandardCharsets.UTF_8);
	}

	/** Runs the tool's main with this home, feeding it the input; returns its exit code. */
	public int run(String input, Class<?> tool, String... args) throws Exception {
		File out = new File(dir, "tool.out");
		Process process = start(out, tool, args);
		OutputStream stdin = process.getOutputStream();
		stdin.write(input.getBytes(StandardCharsets.UTF_8));
		stdin.close();
		if (!process.waitFor(3, TimeUnit.MINUTES)) {
			process.destroyForcibly();
		}
		output = FileUtils.readFileToString(out, StandardCharsets.UTF_8);
		return process.exitValue();
	}

	/** Starts the program's main with this home (and its own temp folder), output to the file. */
	public Process start(File out, Class<?> main, String... args) throws Exception {
		new File(dir, "tmp").mkdirs();
		List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
				"--add-opens", "java.base/java.lang=ALL-UNNAMED", "-Djava.io.tmpdir=" + dir + "/tmp",
				"-cp", dir + "/bundle" + File.pathSeparator + System.getProperty("java.class.path"), main.getName()));
		command.addAll(Arrays.asList(args));
		ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
		builder.environment().put("NETADMIN_HOME", dir.getPath());
		return builder.redirectOutput(out).start();
	}

	public Connection connect() throws Exception {
		return DriverManager.getConnection(TestDatabase.url(db), "postgres", "postgres");
	}

	/** Drops the database and the folder when dropDatabase, else the folder alone. */
	public void close(boolean dropDatabase) throws Exception {
		if (dropDatabase) {
			dropDatabase(db);
		}
		FileUtils.deleteQuietly(dir);
	}

	public static void dropDatabase(String name) throws Exception {
		Connection admin = DriverManager.getConnection(TestDatabase.url("postgres"), "postgres", "postgres");
		try {
			admin.createStatement().execute("DROP DATABASE IF EXISTS " + name + " WITH (FORCE)");
		} finally {
			admin.close();
		}
	}
}
