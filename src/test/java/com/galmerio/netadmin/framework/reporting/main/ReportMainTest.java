/*
 * Starts the report engine, drops XML request files into its request folder and waits for the
 * files it writes into each destination folder. The first test starts a ReportMain on its own
 * engine home, with one request holding a shipped design and a missing one. The other two insert
 * one report row dated by lastMonth and go through render, which starts ReportMain.main on a fresh
 * engine home. Each wait polls every 500 ms for at most 240 rounds, about two minutes. The HTML is
 * then searched for the numbers the inserted rows must give.
 */
package com.galmerio.netadmin.framework.reporting.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.framework.core.TestProgram;
import com.galmerio.netadmin.framework.ds.TestDatabase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Properties;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A request file dropped into the request folder of the BIRT engine home becomes a rendered report
 * and status.txt in its destination folder; a request for a design that does not exist leaves
 * fail.txt.
 */
public class ReportMainTest {

	@BeforeClass
	public static void printers() throws Exception {
		// Runs once before the tests of the class, so the printers made through TestProgram on
		// network NET_REPORTMAIN are in place before any request is rendered.
		TestProgram.printers(TestProgram.network("NET_REPORTMAIN", "127.0.0.0"), "PD_GONE");
	}

	@Test
	public void requestFileBecomesReportOrFailMark() throws Exception {
		// The engine home is a new empty folder under target, so files of earlier runs cannot
		// satisfy the waits below.
		File engineHome = Files.createTempDirectory(new File("target").getAbsoluteFile().toPath(), "birt").toFile();
		File good = new File(engineHome, "good");
		File bad = new File(engineHome, "bad");
		good.mkdir();
		bad.mkdir();
		Properties props = new Properties();
		props.setProperty(ReportMain.PROP_RQ_CK_ITV, "300");
		// Started before the request is written: the new temp folder has no request subfolder, so
		// the Files.write below fails unless ReportMain has made it by then.
		new ReportMain(props, engineHome.getPath()).start();

		String design = new File("home/birt/ReportEngine/report/NPDM_DeviceProperties.rptdesign").getAbsolutePath();
		// Request r1 names a design shipped under home/birt and writes to good; r2 names a design
		// file that is never made and writes to bad, so one request file gives both outcomes.
		String request = "<report-requests>"
				+ "<report-request id=\"r1\" name=\"Printer Inventory\" design=\"" + design + "\" format=\"html\" dest-dir=\"" + good + "\" locale=\"en_US\">"
				+ "<param name=\"rptName\" class=\"java.lang.String\" value=\"Printer Inventory\"/>"
				+ "<param name=\"devicePropIds\" class=\"java.lang.String\" value=\"212;211\"/><param name=\"sortBy\" class=\"java.lang.String\" value=\"212\"/>"
				+ "</report-request>"
				+ "<report-request id=\"r2\" name=\"Missing\" design=\"" + new File(engineHome, "none.rptdesign") + "\" format=\"pdf\" dest-dir=\"" + bad + "\"/>"
				+ "</report-requests>";
		Files.write(new File(engineHome, "request/request1.xml").toPath(), request.getBytes(StandardCharsets.UTF_8));

		File status = new File(good, "status.txt");
		File fail = new File(bad, "fail.txt");
		// Stops as soon as both marks exist; after the 240 rounds the assertions below show which
		// mark is missing.
		for (int i = 0; i < 240 && !(status.exists() && fail.exists()); i++) {
			Thread.sleep(500);
		}
		assertTrue(status.exists());
		assertTrue(fail.exists());
		assertFalse(new File(good, "fail.txt").exists());
		// The request file is expected to be gone once it has been handled.
		assertFalse(new File(engineHome, "request/request1.xml").exists());
		// The expected name starts with the request's name with its space replaced by an
		// underscore, and ends with the format as extension.
		File[] html = good.listFiles((dir, name) -> name.startsWith("Printer_Inventory_") && name.endsWith(".html"));
		String report = new String(Files.readAllBytes(html[0].toPath()), StandardCharsets.UTF_8);
		// the design's parameters README names, so the report and not BIRT's error page
		assertTrue(report, html.length == 1 && report.contains("Printer Inventory") && !report.contains("have errors"));
	}

	/** The first day of last month, where the report rows of the tests stand. */
	private static Timestamp lastMonth() {
		Calendar lastMonth = Calendar.getInstance();
		// In January, MONTH - 1 is -1, which the lenient Calendar turns into December of the year
		// before; day 1 at 00:00:00 gives the start of that month.
		lastMonth.set(lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH) - 1, 1, 0, 0, 0);
		// The six-field set leaves the milliseconds taken by getInstance in place, so they are
		// cleared here for an exact month start.
		lastMonth.set(Calendar.MILLISECOND, 0);
		return new Timestamp(lastMonth.getTimeInMillis());
	}

	/** The HTML that ReportMain, started on an engine home of its own, renders from a request of the design with these params. */
	private static String render(String design, String params) throws Exception {
		File engineHome = Files.createTempDirectory(new File("target").getAbsoluteFile().toPath(), "birt").toFile();
		// The engine home reaches main only through this system property, so it is set before main
		// runs.
		System.setProperty("birt.engine.home", engineHome.getPath());
		ReportMain.main(new String[0]);

		// The destination folder is the engine home itself, so status.txt and the HTML land there.
		// The params are spliced in between moGroupId and the fixed range of 12 months, which
		// takes in a row dated last month.
		String request = "<report-requests><report-request id=\"r\" name=\"Report\" design=\""
				+ new File("home/birt/ReportEngine/report/" + design + ".rptdesign").getAbsolutePath() + "\" format=\"html\" dest-dir=\"" + engineHome + "\">"
				+ "<param name=\"moGroupId\" class=\"java.lang.String\" value=\"KMNETADMIN.ALLDEVICES\"/>" + params
				+ "<param name=\"range\" class=\"java.lang.Integer\" value=\"12\"/><param name=\"rangeType\" class=\"java.lang.String\" value=\"months\"/>"
				+ "<param name=\"subTotal\" class=\"java.lang.Integer\" value=\"1\"/>"
				+ "</report-request></report-requests>";
		Files.write(new File(engineHome, "request/" + design + ".xml").toPath(), request.getBytes(StandardCharsets.UTF_8));
		for (int i = 0; i < 240 && !new File(engineHome, "status.txt").exists(); i++) {
			Thread.sleep(500);
		}
		// The request file ends in .xml and lies in the request subfolder, so the only .html
		// directly in the engine home is the rendered report.
		File[] html = engineHome.listFiles((dir, name) -> name.endsWith(".html"));
		return new String(Files.readAllBytes(html[0].toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void mainRendersARequestWithThePrintersUsage() throws Exception {
		// Mono 4321 plus color 17 gives the total of 4338 that the report must show for this
		// printer.
		TestDatabase.sql("INSERT INTO npdm_report_usage (mo_id, data_type, start_date, mono_counter, color_counter) VALUES ('PD_KYA1B2C3D450', 3, ?, 4321, 17)",
				lastMonth());
		String report = render("NPDM_TotalUsage", "<param name=\"devicePropIds\" class=\"java.lang.String\" value=\"212;211\"/>"
				+ "<param name=\"rankBy\" class=\"java.lang.String\" value=\"2\"/>");
		assertTrue(report, report.contains("127.0.0.5") && report.contains("A1B2C3D450") && report.contains("4338") && report.contains("127.0.0.6"));
		// the rank: the C450's total of 4338 pages is the first
		assertTrue(report, Pattern.compile("4338</div>\\s*</td>\\s*<td[^>]*>\\s*<div[^>]*>1</div>").matcher(report).find());
	}

	@Test
	public void errorTotalsFillTheRank() throws Exception {
		TestDatabase.sql("INSERT INTO npdm_report_error (mo_id, data_type, start_date, paper_jam, cover_open, add_paper, add_toner, add_staples, off_line, "
				+ "needs_attention, not_connected, low_paper, low_toner) VALUES ('PD_KYA1B2C3P360', 3, ?, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0)", lastMonth());
		// With errors set to paper_jam;off_line, the row's 5 paper jams plus 0 off_line give the 5
		// in the expected cell.
		String report = render("NPDM_TotalError", "<param name=\"rptLocale\" class=\"java.lang.String\" value=\"en\"/>"
				+ "<param name=\"errors\" class=\"java.lang.String\" value=\"paper_jam;off_line\"/>"
				+ "<param name=\"devicePropIds\" class=\"java.lang.String\" value=\"212;200;201;202;203;204;205;207;215;211\"/>");
		// the rank: the P360's 5 paper jams are the first, the count and the rank after 10 properties
		assertTrue(report, Pattern.compile("A1B2C3P360</div>\\s*</td>\\s*<td[^>]*>\\s*<div[^>]*>5</div>\\s*</td>\\s*<td[^>]*>\\s*<div[^>]*>1</div>").matcher(report).find());
	}
}
