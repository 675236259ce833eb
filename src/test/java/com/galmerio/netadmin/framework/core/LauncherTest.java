package com.galmerio.netadmin.framework.core;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The jobs of the program's start, run against the program as the launcher starts it. */
public class LauncherTest {
	private static Launcher launcher;

	@BeforeClass
	public static void startProgram() throws Exception {
		TestHome.prepare();
		launcher = new Launcher().start();
	}

	@AfterClass
	public static void stopProgram() throws Exception {
		launcher.stop();
	}

	private static String get(String path) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + NetAdmin.getPortHTTP() + path).openConnection();
		InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
		return connection.getResponseCode() + " " + IOUtils.toString(in, StandardCharsets.UTF_8).trim();
	}

	@Test
	public void translatesAKeyOfTheModuleAndAnswersAnUnknownKeyWithItself() throws Exception {
		assertEquals("200 This account is locked after too many failed logins. Try again later.",
				get("/fwk-web/servlet/LocaleServlet?cmd=translate&module_id=netadmin&level=0&language=en&key=err_account_locked"));
		assertEquals("200 no_such_key",
				get("/fwk-web/servlet/LocaleServlet?cmd=translate_other&module_id=netadmin&language=en_US&key=no_such_key"));
	}

	@Test
	public void searchesTheModulesBundlesUpToTheLevel() throws Exception {
		// "login" stands in the third bundle of the administration module
		assertEquals("200 Log in", get("/fwk-web/servlet/LocaleServlet?cmd=translate&module_id=administration&level=2&language=en&key=login"));
		assertEquals("200 login", get("/fwk-web/servlet/LocaleServlet?cmd=translate&module_id=administration&level=1&language=en&key=login"));
		assertEquals(400, Integer.parseInt(get("/fwk-web/servlet/LocaleServlet?cmd=translate&module_id=netadmin").substring(0, 3)));
	}
}
