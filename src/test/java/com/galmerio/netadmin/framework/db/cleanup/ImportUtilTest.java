/*
 * Exercises the cleanup tool's CSV reading and its command-line checks without a database.
 * checkColumn reports which device field the header names. importCSV joins that column's non-empty
 * values with a bar. The address and mask helpers accept or refuse plain text.
 */
package com.galmerio.netadmin.framework.db.cleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.framework.db.KdbManager.NpdmField;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

/**
 * The CSV file and the arguments DeleteDevice checks before it deletes anything.
 */
public class ImportUtilTest {

	/**
	 * Each call writes a new temporary file that is deleted when the JVM exits, so no two checks
	 * share a file.
	 */
	private static File csv(String text) throws Exception {
		File file = File.createTempFile("devices", ".csv");
		file.deleteOnExit();
		FileUtils.writeStringToFile(file, text, StandardCharsets.UTF_8);
		return file;
	}

	@Test
	public void theHeaderNamesTheFieldAndItsColumnIsRead() throws Exception {
		File file = csv("Model,IP Address,Location\n\"M100\",10.0.0.1,a\nM200,,b\nM300,10.0.0.3,c\n");
		assertEquals(NpdmField.IP_ADDRESS, ImportUtil.checkColumn(file));
		assertEquals("10.0.0.1|10.0.0.3", ImportUtil.importCSV(file));
	}

	@Test
	public void filesWithoutFieldOrValuesAreRefused() throws Exception {
		assertEquals(NpdmField.NO_FIELD, ImportUtil.checkColumn(csv("Model,Location\nM100,a\n")));
		assertEquals("", ImportUtil.importCSV(csv("Model,Location\nM100,a\n")));
		// These cases give a text starting with ERR instead of an exception: an empty file, a
		// header followed only by a blank row, and a path that cannot be read. A file with no
		// known column gives an empty string.
		assertTrue(ImportUtil.importCSV(csv("")).startsWith("ERR"));
		assertTrue(ImportUtil.importCSV(csv("SERIAL_NUMBER\n\n")).startsWith("ERR"));
		assertTrue(ImportUtil.importCSV(new File("/nonexistent/devices.csv")).startsWith("ERR"));
	}

	@Test
	public void addressesAndMasksOfTheCommandLine() {
		assertTrue(ImportUtil.validateIPv6("2001:db8::1"));
		assertFalse(ImportUtil.validateIPv6("2001:db8::g1"));
		assertFalse(ImportUtil.validateIPv6("10.0.0.1"));
		assertTrue(DeleteDevice.validateIPv4("10.0.0.255"));
		assertFalse(DeleteDevice.validateIPv4("10.0.0.256"));
		assertFalse(DeleteDevice.validateIPv4(""));
		// "/120" comes back as the number 120. "/111" and text without a slash both give -1.
		assertEquals(120, DeleteDevice.checkIPv6mask("/120"));
		assertEquals(-1, DeleteDevice.checkIPv6mask("/111"));
		assertEquals(-1, DeleteDevice.checkIPv6mask("x"));
	}
}
