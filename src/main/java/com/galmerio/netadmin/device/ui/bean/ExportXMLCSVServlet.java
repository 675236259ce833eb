/*
 * Serves a generated report file as a download. doGet copies request parameters into a
 * ReportParams, lets ExportXMLCSV produce the data, then streams its reader to the response under
 * an encoded attachment file name. The temporary file is deleted afterwards. POST requests go
 * through the same path.
 */
package com.galmerio.netadmin.device.ui.bean;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExportXMLCSVServlet extends HttpServlet {
    protected final Log logger = LogFactory.getLog(getClass());
	
	private static final long serialVersionUID = -948893604266687070L;

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,
			IOException {
				
		// getData must run before the file name, content type, stream and temp file are read from
		// this object.
		ExportXMLCSV export = new ExportXMLCSV();
		
		ReportParams reportParams = new ReportParams();
		reportParams.setReportDictId(request.getParameter("reportDictId"));
		reportParams.setReportDesigne(request.getParameter("reportDesigne"));
		reportParams.setFormat(request.getParameter("__format"));
		reportParams.setMoGroupId(request.getParameter("moGroupId"));
		reportParams.setDeviceIdIds(request.getParameter("deviceIdIds"));
		reportParams.setDeviceCounterIds(request.getParameter("deviceCounterIds"));
		reportParams.setRankBy(request.getParameter("rankBy"));
		reportParams.setRankByNameKey(request.getParameter("rankByNameKey"));
		reportParams.setErrors(request.getParameter("errors"));
		reportParams.setErrorsNamesKeys(request.getParameter("errorsNamesKeys"));
		reportParams.setDevicePropIds(request.getParameter("devicePropIds"));
		reportParams.setSortBy(request.getParameter("sortBy"));
		reportParams.setRptLocale(request.getParameter("rptLocale"));
		// range and subTotal are parsed as integers. A missing or non-numeric value throws
		// NumberFormatException before any export work starts.
		reportParams.setRange(Integer.parseInt(request.getParameter("range")));
		reportParams.setRangeType(request.getParameter("rangeType"));
		reportParams.setSubTotalType(request.getParameter("subTotalType"));
		reportParams.setSubTotal(Integer.parseInt(request.getParameter("subTotal")));
		reportParams.setEndDate(request.getParameter("endDate"));
		reportParams.setReportName(request.getParameter("rptName"));
		
		export.getData(reportParams);
						
		String filename = export.getFileName();
		logger.info("Report file name: " + filename);
		
		// Example: "Monthly Report.csv" encodes to "Monthly+Report.csv", and the replacement below
		// turns it into "Monthly%20Report.csv".
		filename = URLEncoder.encode(filename, "UTF-8");
		// URLEncoder encodes spaces as '+'; turn them into %20 in the encoded file name.
		filename = filename.replaceAll("[+]", "%20");  
		
		logger.info("Encoded report file name: " + filename);
		
		// Encoding, header and content type are set before getWriter is called, because a writer's
		// encoding is fixed once it is obtained.
		response.setCharacterEncoding("UTF-8");
		response.addHeader("Content-Disposition", "attachment; filename=\"" + filename + "\";");
		response.setContentType(export.getContentType());
		
		InputStreamReader fileInputStream = export.getInputStream(); 	
		
		int ch;			
		Writer writer = response.getWriter();				
		try {
		// Copies one character at a time until read returns -1 at end of stream.
		while ((ch = fileInputStream.read()) != -1) {						
		    writer.write(ch);						
		}
		} finally {
		// Runs in finally, so the reader is closed and the temp file removed even if copying
		// fails.
		fileInputStream.close();
		
		File file = export.getTmpFile();
		if (file == null) {
		    logger.info("Temp file == null");		    
		} else {
		    boolean deleted = file.delete();
		    logger.info("Temp file delete result: " + deleted);
		}
		}
		
		// Reached only when copying succeeded, so the success message is never logged after a
		// failure.
		writer.close();
		logger.info("Report file was generated successfully.");
	}
	
	/**
	 * POST behaves exactly like GET.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,
			IOException {
		doGet(request, response);		
	}	

}
