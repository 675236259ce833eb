/*
 * Tests the security delegates of the test database context, which is shared through one static
 * field set once before the tests. The first test adds a role and a user built by user, reads them
 * back through several lookups and deletes them. The second drives
 * AuthenticationDelegate.authenticate through a wrong user, the administrator, a delay after a
 * failure, a lock after repeated failures and an unlock.
 */
package com.galmerio.netadmin.framework.security.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.model.Role;
import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.security.Encoding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

public class SecurityDelegatesTest {

	private static ApplicationContext ctx;

	@BeforeClass
	public static void setUp() throws Exception {
		ctx = TestDatabase.context();
	}

	private static User user(String id, String password) {
		User u = new User();
		u.setId(id);
		u.setLoginName(id);
		u.setName("Name " + id);
		u.setEncryptedPassword(Encoding.getEncryptedString(password));
		// The administrator role is read from roleDelegate, and getRoleIdByUserId returns it
		// later.
		u.getRoles().add(((RoleDelegate) ctx.getBean("roleDelegate")).getRole("administrator"));
		return u;
	}

	@Test
	public void userAndRoleSaveReadDelete() {
		UserDelegate users = (UserDelegate) ctx.getBean("userDelegate");
		RoleDelegate roles = (RoleDelegate) ctx.getBean("roleDelegate");
		Role role = new Role();
		role.setId("operators");
		role.setName("operators");
		roles.addRole(role);
		assertEquals(3, roles.getRole("operators").getSorting().intValue());

		users.addUser(user("u1", "pw1"));
		// Stored as u1 and found as U1, so the lookup ignores case.
		assertTrue(users.loginNameExists("U1"));
		assertEquals("Name u1", users.getUserOnly("u1").getName());
		assertEquals("administrator", roles.getRoleIdByUserId("u1"));
		assertTrue(roles.roleHasPermission("administrator", "fwk_login"));
		users.setPreferredConsole("u1", "device_manager");
		assertEquals("device_manager", users.getPreferredConsole("u1"));

		users.deleteUser(users.getUser("u1"));
		roles.deleteRole(roles.getRole("operators"));
		assertFalse(users.userIdExists("u1"));
		assertFalse(roles.roleExists("operators"));
	}

	@Test
	public void authenticationWrongUserWrongPasswordDelayAndLock() throws Exception {
		AuthenticationDelegate auth = (AuthenticationDelegate) ctx.getBean("authenticationDelegate");
		((UserDelegate) ctx.getBean("userDelegate")).addUser(user("u2", "right"));

		assertTrue(auth.authenticate("nobody", "x", null).isWrongUserId());
		assertTrue(auth.authenticate("admin", "admin", null).isLoggedIn());
		User wrong = auth.authenticate("u2", "wrong", null);
		assertTrue(wrong.isWrongPassword());
		assertFalse(wrong.isLocked());
		// one failure delays the next try by a second
		assertTrue(auth.authenticate("u2", "right", null).isLoginDelayed());
		// 1.1 s outlasts the one-second delay, so the next wrong try is judged on its password
		// again.
		Thread.sleep(1100);
		assertTrue(auth.authenticate("u2", "wrong", null).isWrongPassword());
		// Counting the first wrong try and the one after the sleep, this third wrong password
		// locks the user and sets isInformAdminLock.
		User third = auth.authenticate("u2", "wrong", null);
		assertTrue(third.isLocked());
		assertTrue(third.isInformAdminLock());
		assertTrue(auth.isUserLocked("u2"));
		// While the user is locked, even the right password answers locked.
		assertTrue(auth.authenticate("u2", "right", null).isLocked());

		auth.unlockUser("u2");
		assertTrue(auth.authenticate("u2", "right", null).isLoggedIn());
		// the admin is never locked
		for (int i = 0; i < 3; i++) {
			assertFalse(auth.authenticate("admin", "wrong", null).isLocked());
		}
		// An empty password for admin yields null rather than a User.
		assertNull(auth.authenticate("admin", "", null));
	}
}
