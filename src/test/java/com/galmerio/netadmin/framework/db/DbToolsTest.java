/*
 * Runs the database tools as their own programs through a ToolHome and checks their exit codes.
 * All tests share one home and database, which @BeforeClass builds once with KdbManager. The
 * failure tests make extra homes with the same suffix and rewrite their conf files, so that a
 * driver entry, a port or a password gives the case under test. The ExecuteSql tests make
 * different tables (i5_note, i37_note) in the shared database, so their rows never mix.
 */
package com.galmerio.netadmin.framework.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galmerio.netadmin.framework.db.firebird.FBHandler;
import com.galmerio.netadmin.framework.db.mssql.MssqlHandler;
import com.galmerio.netadmin.framework.db.sybase.SybaseHandler;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The database tools as their own programs against a database of this test: first start
 * (KdbManager), CreateDB / IsDBExists / DropDB with IsDBExists' exit codes, ExecuteSql, and a
 * password that SetDBConfig encrypted.
 */
public class DbToolsTest {
	/**
	 * Set once in createTables before any test runs, and read by every test.
	 */
	private static ToolHome home;

	@BeforeClass
	public static void createTables() throws Exception {
		home = new ToolHome("_tools", "postgres");
		// Dropping first lets KdbManager's first start build the tables on a new database,
		// whatever an earlier run left.
		ToolHome.dropDatabase(home.db);
		assertEquals(0, home.run("", KdbManager.class));
	}

	@AfterClass
	public static void drop() throws Exception {
		// This also drops the "_x" database that createCheckAndDropADatabase makes, in case that
		// test stopped between CreateDB and DropDB.
		ToolHome.dropDatabase(home.db + "_x");
		home.close(true);
	}

	@Test
	public void firstStartCreatesTheTablesOfTheScripts() throws Exception {
		Connection c = home.connect();
		try {
			ResultSet rs = c.createStatement().executeQuery("SELECT version FROM fwk_module WHERE module_id = 'netadmin'");
			assertTrue(rs.next());
			assertEquals("3.2", rs.getString(1));
			// The count query succeeding and giving a row is enough to show the printer table
			// exists.
			rs = c.createStatement().executeQuery("SELECT count(*) FROM npdm_printer");
			assertTrue(rs.next());
		} finally {
			c.close();
		}
	}

	@Test
	public void createCheckAndDropADatabase() throws Exception {
		String name = home.db + "_x";
		// IsDBExists gives 0 while the "_x" database is absent, 183 after CreateDB, 0 again after
		// DropDB, and 160 when no name is passed.
		assertEquals(0, home.run("", IsDBExists.class, name));
		assertEquals(0, home.run("", CreateDB.class, name));
		assertEquals(183, home.run("", IsDBExists.class, name));
		assertEquals(0, home.run("", DropDB.class, name));
		assertEquals(0, home.run("", IsDBExists.class, name));
		assertEquals(160, home.run("", IsDBExists.class));
	}

	@Test
	public void createDBOfAnExistingDatabaseEndsWithANonZeroExitCode() throws Exception {
		assertTrue(home.run("", CreateDB.class, home.db) != 0);
	}

	@Test
	public void createDBOnAFirebirdServerThatCannotBeReachedEndsWithANonZeroExitCode() throws Exception {
		// Nothing listens on port 1, so the connection has to fail, and CreateDB must report it
		// through its exit code.
		assertTrue(createDBThrough("org.firebirdsql.jdbc.FBDriver", "firebird", FBHandler.class, "jdbc:firebirdsql://127.0.0.1:1/x") != 0);
	}

	@Test
	public void createDBWhoseSqlServerCreateStatementFailsEndsWithANonZeroExitCode() throws Exception {
		// no SQL Server driver is here, so the create statement fails before it reaches a server
		assertTrue(createDBThrough("org.postgresql.Driver", "mssql", MssqlHandler.class, "jdbc:sqlserver://127.0.0.1:1;DatabaseName=x") != 0);
	}

	@Test
	public void sybaseAndSqlServerChangeTheTypeTimestampButNotANameThatBeginsWithIt() {
		// "timestamp_sent" begins with "timestamp" but must stay as it is, while the column type
		// "timestamp" becomes "datetime". The Sybase handler and the static SQL Server replacement
		// must both do this.
		String sql = "create table t ( timestamp_sent timestamp, n int)";
		assertEquals("create table t ( timestamp_sent datetime, n int)", new SybaseHandler().preProcessSQL(sql));
		assertEquals("create table t ( timestamp_sent datetime, n int)", MssqlHandler.replaceSQL(sql));
	}

	/** CreateDB's exit code in a home whose only driver entry is the given one. */
	private static int createDBThrough(String driverClass, String shortName, Class<?> handler, String url) throws Exception {
		// The accessor configuration is rewritten to one driver entry whose handlerClass is the
		// handler under test. db.properties picks that driver by its shortName, on port 1.
		ToolHome other = new ToolHome("_tools", "postgres");
		try {
			other.write("conf/accessorconf.xml", "<DBAccessor><driver class='" + driverClass + "' shortName='" + shortName
					+ "' description='x' type='NET' URLString1='x' URLString2=':' URLString3='/' defaultPort='1' handlerClass='"
					+ handler.getName() + "'/></DBAccessor>");
			other.write("conf/db.properties", "db_driver=" + shortName + "\ndb_host=127.0.0.1\ndb_port=1\ndb_name=x\ndb_user=sa\ndb_password=pw\ndb_url=" + url + "\n");
			return other.run("", CreateDB.class, "x");
		} finally {
			other.close(false);
		}
	}

	@Test
	public void isDBExistsOfAServerThatCannotBeReachedEndsWithAnErrorNotWithAbsent() throws Exception {
		ToolHome down = new ToolHome("_tools", "postgres");
		try {
			// This home's db.properties points at port 1, where no server answers.
			down.write("conf/db.properties", "db_driver=pgsql\ndb_host=127.0.0.1\ndb_port=1\ndb_name=" + down.db
					+ "\ndb_user=postgres\ndb_password=postgres\ndb_url=jdbc:postgresql://127.0.0.1:1/" + down.db + "\n");
			int code = down.run("", IsDBExists.class, down.db);
			// The exit code must be none of 0 (absent), 183 (exists) or 160 (no name), so an
			// unreachable server is not read as "no database".
			assertTrue(code != 0 && code != 183 && code != 160);
		} finally {
			down.close(false);
		}
	}

	@Test
	public void executeSqlRunsEachStatementOfTheFile() throws Exception {
		// The second statement has a semicolon inside a quoted value in mid-line, and the third
		// spans two lines. Both must reach the database whole.
		home.write("t.sql", "CREATE TABLE i5_note (id int, body varchar(20));\n"
				+ "INSERT INTO i5_note VALUES (1, 'a;b');\nINSERT INTO i5_note VALUES (2,\n 'two lines');\n");
		assertEquals(0, home.run("", ExecuteSql.class, home.dir + "/t.sql"));
		Connection c = home.connect();
		try {
			ResultSet rs = c.createStatement().executeQuery("SELECT body FROM i5_note ORDER BY id");
			assertTrue(rs.next());
			assertEquals("a;b", rs.getString(1));
			assertTrue(rs.next());
			assertEquals("two lines", rs.getString(1));
		} finally {
			c.close();
		}
	}

	@Test
	public void executeSqlKeepsAStatementWhoseTextHasASemicolonAtALineEnd() throws Exception {
		// Here the semicolon inside the quoted value comes right before a newline, and the
		// statement must not be split there.
		home.write("q.sql", "CREATE TABLE i37_note (id int, body varchar(20));\n"
				+ "INSERT INTO i37_note VALUES (1, 'first;\nsecond');\nINSERT INTO i37_note VALUES (2, 'b');\n");
		assertEquals(0, home.run("", ExecuteSql.class, home.dir + "/q.sql"));
		Connection c = home.connect();
		try {
			ResultSet rs = c.createStatement().executeQuery("SELECT body FROM i37_note ORDER BY id");
			assertTrue(rs.next());
			assertEquals("first;\nsecond", rs.getString(1));
			assertTrue(rs.next());
			assertEquals("b", rs.getString(1));
		} finally {
			c.close();
		}
	}

	@Test
	public void aPasswordEncryptedBySetDBConfigIsReadBack() throws Exception {
		// The password is written as ENC(...) of the encrypted "postgres". IsDBExists can only
		// report 183 for the shared database if it decrypts it to connect.
		ToolHome encrypted = new ToolHome("_tools", "ENC(" + SetDBConfig.encryptPassword("postgres") + ")");
		try {
			assertEquals(183, encrypted.run("", IsDBExists.class, home.db));
		} finally {
			encrypted.close(false);
		}
	}

	@Test
	public void setDBConfigTakesNamedPairsAndRefusesNone() {
		// Arguments are read as "-name value" pairs. An empty argument array and an unknown name
		// ("-serverColor") must each throw IllegalArgumentException.
		Map<SetDBConfig.Argument, String> args = SetDBConfig.parseArguments(
				new String[] { "-serverHost", "dbhost", "-serverPassword", "pw" });
		assertEquals("dbhost", args.get(SetDBConfig.Argument.serverHost));
		assertEquals("pw", args.get(SetDBConfig.Argument.serverPassword));
		try {
			SetDBConfig.parseArguments(new String[0]);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		try {
			SetDBConfig.parseArguments(new String[] { "-serverColor", "red" });
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}
}
