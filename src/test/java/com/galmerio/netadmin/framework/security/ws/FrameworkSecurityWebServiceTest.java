/*
 * Starts the program once on a freshly created database, then adds a user bob with the roles
 * operators and subscribers_only and a permission ops_view under fwk_login. It then calls each
 * read operation of the security web service through its Axis client at the fe_port of the test
 * home. The admin user, the administrator and subscribers_only roles and the fwk_login permissions
 * are not inserted here, so the assertions show what the program's start stores. The three tests
 * share the one running program and its rows, and they only read them.
 */
package com.galmerio.netadmin.framework.security.ws;

import static org.junit.Assert.assertEquals;

import com.galmerio.netadmin.framework.core.Launcher;
import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.security.ws.types.Permission;
import com.galmerio.netadmin.framework.security.ws.types.Role;
import com.galmerio.netadmin.framework.security.ws.types.User;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Set;
import java.util.TreeSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The security web service as fwk-web serves it from the program's start, called with its Axis
 * client, on users, roles and permissions stored for the test.
 */
public class FrameworkSecurityWebServiceTest {
	/**
	 * The running program, kept so stopProgram can stop it after all tests.
	 */
	private static Launcher launcher;
	/**
	 * Client built once in startProgram and shared by every test.
	 */
	private static IFrameworkSecurityWebService service;

	@BeforeClass
	public static void startProgram() throws Exception {
		TestHome.prepare();
		// Connects to the server's postgres database, because a database cannot be dropped while
		// connected to it. WITH (FORCE) ends other sessions still attached, so a rerun after an
		// aborted one still starts from an empty database.
		try (Connection admin = DriverManager.getConnection(TestDatabase.url("postgres"), "postgres", "postgres")) {
			admin.createStatement().execute("DROP DATABASE IF EXISTS " + TestDatabase.name() + " WITH (FORCE)");
			admin.createStatement().execute("CREATE DATABASE " + TestDatabase.name());
		}
		// The database is empty when the program starts, so the tables the inserts below fill, and
		// the admin and fwk_login rows the tests expect, come from this start.
		launcher = new Launcher().start();
		try (Connection c = TestDatabase.connect()) {
			insert(c, "INSERT INTO fwk_user (user_id, login_name, name, user_type, email1, lang_preference) VALUES (?, ?, ?, ?, ?, ?)",
					"bob", "bob", "Bob", "user", "bob@example.test", "fr");
			insert(c, "INSERT INTO fwk_role (role_id, role_name, sorting) VALUES (?, ?, ?)", "operators", "operators", 3);
			insert(c, "INSERT INTO fwk_user_role (user_id, role_id) VALUES (?, ?)", "bob", "operators");
			// subscribers_only is not inserted as a role here; bob is linked to the one the
			// program already has.
			insert(c, "INSERT INTO fwk_user_role (user_id, role_id) VALUES (?, ?)", "bob", "subscribers_only");
			// ops_view hangs under fwk_login, so it joins the permissions listed by parent in the
			// first test.
			insert(c, "INSERT INTO fwk_permission (permission_id, description, parent_permission_id) VALUES (?, ?, ?)",
					"ops_view", "Operators view", "fwk_login");
			insert(c, "INSERT INTO fwk_role_permission (role_id, permission_id) VALUES (?, ?)", "operators", "ops_view");
		}
		// The locator is pointed at the loopback port the started program listens on, instead of
		// the address it was generated with.
		FrameworkSecurityWebServiceLocator locator = new FrameworkSecurityWebServiceLocator();
		locator.setFrameworkSecurityWebServiceEndpointAddress("http://127.0.0.1:" + TestHome.port("fe_port")
				+ "/fwk-web/services/FrameworkSecurityWebService");
		service = locator.getFrameworkSecurityWebService();
	}

	@AfterClass
	public static void stopProgram() throws Exception {
		launcher.stop();
	}

	/**
	 * Binds the values in order to the 1-based statement parameters with setObject, so a String
	 * goes in as text and the Integer 3 as an integer.
	 */
	private static void insert(Connection c, String sql, Object... values) throws Exception {
		PreparedStatement st = c.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) {
			st.setObject(i + 1, values[i]);
		}
		st.executeUpdate();
	}

	@Test
	public void eachOperationAnswersTheStoredRowsWithLocalizedNames() throws Exception {
		User bob = service.getUserByUserId("bob");
		// Joining the fields with | shows in one assertion that an unset phone comes back as an
		// empty string rather than null, which would print as null.
		assertEquals("bob|Bob|bob@example.test|fr|", bob.getLoginName() + "|" + bob.getName() + "|" + bob.getEmail1()
				+ "|" + bob.getLangPreference() + "|" + bob.getPhone());
		assertEquals("bob", service.getUsersByRoleId("operators")[0].getUserId());
		Set<String> users = new TreeSet<String>();
		// getUsers answers in no set order, so each id=name goes into a TreeSet to be compared
		// sorted.
		for (User user : service.getUsers()) {
			users.add(user.getUserId() + "=" + user.getName());
		}
		assertEquals("[admin=Administrator, bob=Bob]", users.toString());

		// operators has no translated name and keeps its stored role_name, while subscribers_only
		// gets the English name.
		assertEquals("[administrator=Administrator, operators=operators, subscribers_only=Subscribers only]",
				roles(service.getRoles("en")));
		// A request in German also gets Subscribers only.
		assertEquals("Subscribers only", service.getRoleByRoleId("subscribers_only", "de").getRoleName());
		// without a language the name is the stored key
		assertEquals("subscribers_only", service.getRoleByRoleId("subscribers_only", "").getRoleName());
		assertEquals("[operators=operators, subscribers_only=Subscribers only]", roles(service.getRolesByUserId("bob", "en")));

		// fwk_login_modify comes with the program, under the parent fwk_login.
		Permission modify = service.getPermissionByPermissionId("fwk_login_modify", "en");
		assertEquals("User accounts: modify/fwk_login", modify.getDescription() + "/" + modify.getParentPermissionId());
		assertEquals("[ops_view=Operators view]", permissions(service.getPermissionsByRoleId("operators", "en")));
		// The children of fwk_login: the three the program brings and ops_view.
		assertEquals("[fwk_login_full_ctrl=User accounts: full control, fwk_login_modify=User accounts: modify, "
				+ "fwk_login_read_only=User accounts: read only, ops_view=Operators view]",
				permissions(service.getPermissionsByParnetId("fwk_login", "en")));
	}

	@Test
	public void unknownIdsAnswerEmpty() throws Exception {
		// An unknown user comes back as an object with empty id and login name, not as null, so
		// its getters can be called directly.
		assertEquals("|", service.getUserByUserId("nobody").getUserId() + "|" + service.getUserByUserId("nobody").getLoginName());
		assertEquals("", service.getRoleByRoleId("nobody", "en").getRoleId());
		assertEquals("", service.getPermissionByPermissionId("nobody", "en").getPermissionId());
		// Unknown ids in the list operations give empty arrays, not null.
		assertEquals(0, service.getUsersByRoleId("nobody").length);
		assertEquals(0, service.getRolesByUserId("nobody", "en").length);
		assertEquals(0, service.getPermissionsByRoleId("nobody", "en").length);
	}

	@Test
	public void aUserIsAnsweredWithoutItsStoredPassword() throws Exception {
		User admin = service.getUserByUserId("admin");
		// The passwd field comes back empty.
		assertEquals("admin|", admin.getUserId() + "|" + admin.getPasswd());
	}

	/** id=name of each role, sorted: the lists come in no set order. */
	private static String roles(Role[] roles) {
		Set<String> sorted = new TreeSet<String>();
		for (Role role : roles) {
			sorted.add(role.getRoleId() + "=" + role.getRoleName());
		}
		return sorted.toString();
	}

	/**
	 * As roles, with each permission's description in place of the name.
	 */
	private static String permissions(Permission[] permissions) {
		Set<String> sorted = new TreeSet<String>();
		for (Permission permission : permissions) {
			sorted.add(permission.getPermissionId() + "=" + permission.getDescription());
		}
		return sorted.toString();
	}
}
