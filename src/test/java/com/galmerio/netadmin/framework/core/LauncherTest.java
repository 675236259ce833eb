/*
 * startProgram drops and recreates the test database and starts GreenMail first. It then starts
 * the Launcher, which creates the tables on the empty database, and only after that inserts the
 * test users. Browser is a small HttpURLConnection client that stores cookies by path and name and
 * sends back only those whose path prefixes the request path; its calls return the Browser so they
 * can be chained. The server, its users and the mail server are shared by all tests, so locks and
 * received mails build up across them.
 */
package com.galmerio.netadmin.framework.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.login.ui.bean.LoginBean;
import com.galmerio.netadmin.framework.security.Encoding;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;

import org.apache.commons.io.IOUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs of the program's start, run against the program as the launcher starts it on an empty
 * database, with GreenMail as its mail server.
 */
public class LauncherTest {
	/**
	 * The running program, started once for the class and stopped after the last test.
	 */
	private static Launcher launcher;
	/**
	 * The mail server the program sends to, on the configured SMTP port.
	 */
	private static GreenMail greenMail;

	@BeforeClass
	public static void startProgram() throws Exception {
		TestHome.prepare();
		try (Connection admin = DriverManager.getConnection(TestDatabase.url("postgres"), "postgres", "postgres")) {
			// WITH (FORCE) also ends other sessions on the database, so the drop does not fail on
			// open connections.
			admin.createStatement().execute("DROP DATABASE IF EXISTS " + TestDatabase.name() + " WITH (FORCE)");
			admin.createStatement().execute("CREATE DATABASE " + TestDatabase.name());
		}
		greenMail = new GreenMail(new ServerSetup(TestHome.port("smtp_port"), "127.0.0.1", "smtp"));
		greenMail.start();
		launcher = new Launcher().start();

		// The admin row already exists once the launcher has started, so only its address is set.
		addUser("admin", null, "admin@example.test");
		addUser("locky", "secret1", null);
		addUser("resetty", "secret1", "resetty@example.test");
		// This password contains an underscore, for the tests that log in by parameters.
		addUser("underly", "secret_1", null);
	}

	@AfterClass
	public static void stopProgram() throws Exception {
		launcher.stop();
		greenMail.stop();
	}

	/** Adds an administrator, or with no password gives an existing user the e-mail address. */
	private static void addUser(String id, String password, String email) throws Exception {
		try (Connection c = TestDatabase.connect()) {
			PreparedStatement st;
			// A null password takes the update path and returns before any insert.
			if (password == null) {
				st = c.prepareStatement("UPDATE fwk_user SET email1 = ? WHERE user_id = ?");
				st.setString(1, email);
				st.setString(2, id);
				st.executeUpdate();
				return;
			}
			st = c.prepareStatement("INSERT INTO fwk_user (user_id, login_name, name, passwd, user_type, disabled, email1) "
					+ "VALUES (?, ?, ?, ?, 'user', 'false', ?)");
			st.setString(1, id);
			st.setString(2, id);
			st.setString(3, id);
			// The password is stored in the form Encoding.getEncryptedString gives.
			st.setString(4, Encoding.getEncryptedString(password));
			st.setString(5, email);
			st.executeUpdate();
			st = c.prepareStatement("INSERT INTO fwk_user_role (user_id, role_id) VALUES (?, 'administrator')");
			st.setString(1, id);
			st.executeUpdate();
		}
	}

	/** A browser with its own cookies; it follows no redirect. The console's tests use it too. */
	public static class Browser {
		/**
		 * Keyed by path, a space, then the name, for example "/netadmin JSESSIONID".
		 */
		public final Map<String, String> cookies = new LinkedHashMap<String, String>();
		public int status;
		public String location;
		public String body;
		/**
		 * Raw Set-Cookie headers of the last response; null when it sent none.
		 */
		List<String> setCookies;

		public Browser get(String url) throws IOException {
			return send(url, null);
		}

		/**
		 * The GET first collects any cookie the login page sets, and the POST then sends it back.
		 */
		public Browser login(String loginName, String password, boolean rememberMe) throws IOException {
			get("/netadmin/jsp/login.faces");
			return post("/netadmin/jsp/login.faces", "loginForm:loginName", loginName, "loginForm:password", password,
					"loginForm:console", "defcon", "loginForm:rememberMe", String.valueOf(rememberMe),
					"loginForm:login", "Log in", "loginForm_SUBMIT", "1");
		}

		public Browser post(String url, String... fields) throws IOException {
			StringBuilder form = new StringBuilder();
			// Fields alternate name and value. An odd count makes fields[i + 1] throw
			// ArrayIndexOutOfBoundsException.
			for (int i = 0; i < fields.length; i += 2) {
				form.append(i == 0 ? "" : "&").append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
						.append(URLEncoder.encode(fields[i + 1], "UTF-8"));
			}
			return send(url, form.toString());
		}

		private Browser send(String url, String form) throws IOException {
			// A path starting with / is sent to the program's local HTTP port.
			URL target = new URL(url.startsWith("/") ? "http://127.0.0.1:" + NetAdmin.getPortHTTP() + url : url);
			HttpURLConnection connection = (HttpURLConnection) target.openConnection();
			// Redirects are not followed, so a 302 and its Location stay visible to the tests.
			connection.setInstanceFollowRedirects(false);
			StringBuilder cookie = new StringBuilder();
			for (Map.Entry<String, String> entry : cookies.entrySet()) {
				String[] pathAndName = entry.getKey().split(" ");
				// A prefix match: a cookie stored for /netadmin goes to /netadmin/jsp/... but not
				// to /npdm-web/..., while one stored for / goes everywhere.
				if (target.getPath().startsWith(pathAndName[0])) {
					cookie.append(pathAndName[1]).append('=').append(entry.getValue()).append("; ");
				}
			}
			connection.setRequestProperty("Cookie", cookie.toString());
			if (form != null) {
				// setDoOutput together with writing the body turns the request into a POST.
				connection.setDoOutput(true);
				try (OutputStream out = connection.getOutputStream()) {
					out.write(form.getBytes(StandardCharsets.UTF_8));
				}
			}
			status = connection.getResponseCode();
			location = connection.getHeaderField("Location");
			setCookies = connection.getHeaderFields().get("Set-Cookie");
			if (setCookies != null) {
				for (String setCookie : setCookies) {
					// Captures name, value and Path. For example, JSESSIONID=a1; Path=/netadmin is
					// stored as "/netadmin JSESSIONID", and a cookie without a Path attribute is
					// not stored.
					Matcher m = Pattern.compile("([^=]+)=([^;]*).*?Path=([^;]+)").matcher(setCookie);
					if (m.find()) {
						cookies.put(m.group(3) + " " + m.group(1), m.group(2));
					}
				}
			}
			// Statuses of 400 and up have their body in the error stream, which can be null; that
			// case gives an empty body.
			InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			body = in == null ? "" : IOUtils.toString(in, StandardCharsets.UTF_8);
			return this;
		}

		/** The login name the about page, behind the login check, shows; null when sent to login. */
		String loggedInUser() throws IOException {
			get("/netadmin/jsp/about.faces");
			// The about page shows the name as "<p>name -", and \w+ stops at the first non-word
			// char.
			Matcher m = Pattern.compile("<p>(\\w+) -").matcher(body);
			// A redirect to the login page gives 302, so anything other than 200 yields null.
			return status == 200 && m.find() ? m.group(1) : null;
		}
	}

	private static MimeMessage mailTo(String recipient) throws Exception {
		for (MimeMessage received : greenMail.getReceivedMessages()) {
			// Compares only the first recipient and returns the earliest matching mail.
			if (received.getAllRecipients()[0].toString().equals(recipient)) {
				return received;
			}
		}
		return null;
	}

	private static String get(String path) throws IOException {
		Browser browser = new Browser().get(path);
		// Combines status and trimmed body in one string, so a single assertEquals checks both.
		return browser.status + " " + browser.body.trim();
	}

	@Test
	public void startCreatesTheTablesOfAnEmptyDatabaseAndTheThreeAppsAnswer() throws Exception {
		try (Connection c = TestDatabase.connect()) {
			// The admin row on a fresh database shows that the start created the tables and the
			// default user.
			ResultSet rs = c.createStatement().executeQuery("SELECT login_name FROM fwk_user WHERE user_id = 'admin'");
			assertTrue(rs.next());
		}
		Browser browser = new Browser().get("/netadmin/");
		assertEquals(302, browser.status);
		assertTrue(browser.location.endsWith("/netadmin/jsp/login.faces"));
		assertTrue(browser.get("/netadmin/jsp/login.faces").body.contains("id=\"loginForm\""));
		assertTrue(get("/fwk-web/servlet/LocaleServlet?cmd=translate&module_id=netadmin&key=login").startsWith("200 "));
		// the Faces servlet of npdm-web answers: its login check sends a stranger to its login page
		assertTrue(new Browser().get("/npdm-web/jsp/none.faces").location.endsWith("/npdm-web/jsp/login.faces"));
	}

	@Test
	public void adminLogsInAndTheChosenConsoleOpens() throws Exception {
		Browser browser = new Browser().login("admin", "admin", false);
		assertFalse(browser.body.contains("loginForm"));
		assertEquals("admin", browser.loggedInUser());
	}

	@Test
	public void eachSessionsLoginBeanKeepsItsOwnLoginState() {
		LoginBean admins = new LoginBean();
		admins.setLoggedIn(Boolean.TRUE);
		// A second bean instance; the assertion fails if login state is shared between instances.
		new LoginBean().setLoggedIn(Boolean.FALSE); // another session's failed login
		assertTrue("the logged-in session's bean still says logged in", admins.getLoggedIn());
	}

	@Test
	public void threeWrongPasswordsLockTheAccountButNeverAdmin() throws Exception {
		Browser browser = new Browser();
		assertTrue(browser.login("locky", "wrong", false).body.contains("The login name or password is not valid."));
		// The second attempt waits out the pause; the third follows at once and already meets the
		// lock.
		Thread.sleep(1100);
		assertTrue(browser.login("locky", "wrong", false).body.contains("The login name or password is not valid."));
		assertTrue(browser.login("locky", "wrong", false).body.contains("This account is locked"));
		// Once locked, even the right password is refused.
		assertTrue(browser.login("locky", "secret1", false).body.contains("This account is locked"));
		// The lock sends a mail to the administrator.
		assertEquals("The account locky was locked after repeated failed logins.", mailTo("admin@example.test").getSubject());

		browser = new Browser();
		browser.login("admin", "wrong", false);
		Thread.sleep(1100);
		browser.login("admin", "wrong", false);
		// Three wrong passwords for admin still give only the invalid-login message, and the
		// correct one afterwards logs in.
		assertTrue(browser.login("admin", "wrong", false).body.contains("The login name or password is not valid."));
		browser.login("admin", "admin", false);
		assertEquals("admin", browser.loggedInUser());
	}

	@Test
	public void theRememberMeCookieLogsInOnANewSession() throws Exception {
		Browser browser = new Browser().login("admin", "admin", true);
		String cookie = null;
		for (String setCookie : browser.setCookies) {
			if (setCookie.startsWith("rememberMeToken=")) {
				cookie = setCookie;
			}
		}
		assertTrue(cookie.contains("Max-Age=31536000"));

		Browser newSession = new Browser();
		// Copies only the remember-me cookie and no JSESSIONID, so the new browser can log in only
		// through that token.
		newSession.cookies.put("/ rememberMeToken", browser.cookies.get("/ rememberMeToken"));
		assertEquals("admin", newSession.loggedInUser());
	}

	@Test
	public void theResetMailsLinkGivesANewPasswordThatLogsIn() throws Exception {
		// The failed login comes before the reset request, as it would for a user who forgot the
		// password.
		Browser browser = new Browser().login("resetty", "forgotten", false);
		browser.get("/netadmin/jsp/resetpassword.faces");
		browser.post("/netadmin/jsp/resetpassword.faces", "resetForm:send", "Send the message", "resetForm_SUBMIT", "1");
		assertTrue(browser.body.contains("The message was sent."));

		MimeMessage mail = mailTo("resetty@example.test");
		assertEquals("Net Admin password reset", mail.getSubject());
		// The link carries its token in the t parameter.
		Matcher link = Pattern.compile("http://\\S+/netadmin/jsp/restorepassword.faces\\?t=\\S+").matcher(GreenMailUtil.getBody(mail));
		assertTrue(link.find());

		// The restore page shows the new password in the element with id newPassword.
		Matcher password = Pattern.compile("id=\"newPassword\"[^>]*>([^<]+)<").matcher(new Browser().get(link.group()).body);
		assertTrue(password.find());
		// a failed login delays the next one by a second
		Thread.sleep(1100);
		assertEquals("resetty", new Browser().login("resetty", password.group(1), false).loggedInUser());
		// the link serves once
		assertTrue(new Browser().get(link.group()).body.contains("This link is not valid"));
	}

	@Test
	public void logoutAndLogoutOnTimeoutGoThroughLogoutServletToTheLoginPage() throws Exception {
		Browser browser = new Browser().login("admin", "admin", false);
		assertEquals("admin", browser.loggedInUser());
		browser.get("/netadmin/jsp/logout.faces");
		assertTrue(browser.location.endsWith("/netadmin/jsp/login.faces"));
		assertEquals(null, browser.loggedInUser());
		// This location comes from loggedInUser's request, which was also redirected to the login
		// page.
		assertTrue(browser.location.endsWith("/netadmin/jsp/login.faces"));

		// a login by parameters (login_password_time) holds for two seconds; a later one logs out
		browser = new Browser();
		// The time is rounded down to a whole second, for example 1234567 becomes 1234000, and it
		// is still accepted.
		browser.get("/netadmin/jsp/about.faces?param=admin_admin_" + System.currentTimeMillis() / 1000 * 1000);
		assertEquals(200, browser.status);
		browser = new Browser().get("/netadmin/jsp/login.faces");
		// The session cookie before the stale login, to compare against afterwards.
		String session = browser.cookies.get("/netadmin JSESSIONID");
		browser.get("/netadmin/jsp/about.faces?param=admin_admin_" + (System.currentTimeMillis() - 5000));
		assertTrue(browser.location.endsWith("/netadmin/jsp/login.faces"));
		// A different JSESSIONID shows that the stale login ended the old session.
		assertFalse(session.equals(browser.cookies.get("/netadmin JSESSIONID")));
	}

	@Test
	public void aLoginByParametersTakesAFreshMillisecondTimeAndNoUnreadableOne() throws Exception {
		// the time of the request's own millisecond, early in its second, in both login checks
		for (String page : new String[] {"/netadmin/jsp/about.faces", "/npdm-web/jsp/token.faces"}) {
			// Waits until the current second is less than 300 ms old.
			while (System.currentTimeMillis() % 1000 > 300) {
				Thread.sleep(10);
			}
			Browser browser = new Browser().get(page + "?param=admin_admin_" + System.currentTimeMillis());
			assertEquals(page, 200, browser.status);
			// a time that is no number sends to the login page
			browser = new Browser().get(page + "?param=admin_admin_now");
			assertEquals(page, 302, browser.status);
			assertTrue(browser.location, browser.location.endsWith("/jsp/login.faces"));
			// a password with an underscore in it logs in; an unknown user is sent to the login page
			assertEquals(page, 200, new Browser().get(page + "?param=underly_secret_1_" + System.currentTimeMillis()).status);
			browser = new Browser().get(page + "?param=nobody_secret_1_" + System.currentTimeMillis());
			// The null check keeps a non-redirect answer from throwing, and the status goes into
			// the message.
			assertTrue(page + " " + browser.status, browser.location != null && browser.location.endsWith("/jsp/login.faces"));
		}
	}

	@Test
	public void theLoginResetAndRestorePagesOpenWithoutLogin() throws Exception {
		assertEquals(200, new Browser().get("/netadmin/jsp/login.faces").status);
		assertEquals(200, new Browser().get("/netadmin/jsp/resetpassword.faces").status);
		// An unknown token gets the invalid-link message without any login.
		assertTrue(new Browser().get("/netadmin/jsp/restorepassword.faces?t=x").body.contains("This link is not valid"));
		Browser browser = new Browser().get("/netadmin/jsp/about.faces");
		assertEquals(302, browser.status);
		assertTrue(browser.location.endsWith("/netadmin/jsp/login.faces"));
	}

	@Test
	public void translatesAKeyOfTheModuleAndAnswersAnUnknownKeyWithItself() throws Exception {
		assertEquals("200 This account is locked after too many failed logins. Try again later.",
				get("/fwk-web/servlet/LocaleServlet?cmd=translate&module_id=netadmin&level=0&language=en&key=err_account_locked"));
		// translate_other with an unknown key answers with the key itself.
		assertEquals("200 no_such_key",
				get("/fwk-web/servlet/LocaleServlet?cmd=translate_other&module_id=netadmin&language=en_US&key=no_such_key"));
	}

	@Test
	public void searchesTheModulesBundlesUpToTheLevel() throws Exception {
		// "login" stands in the third bundle of the administration module
		assertEquals("200 Log in", get("/fwk-web/servlet/LocaleServlet?cmd=translate&module_id=administration&level=2&language=en&key=login"));
		// Level 1 stops before the third bundle, so the key comes back unchanged, as an unknown
		// key would.
		assertEquals("200 login", get("/fwk-web/servlet/LocaleServlet?cmd=translate&module_id=administration&level=1&language=en&key=login"));
		// Without key and language, the servlet answers 400.
		assertTrue(get("/fwk-web/servlet/LocaleServlet?cmd=translate&module_id=netadmin").startsWith("400 "));
	}
}
