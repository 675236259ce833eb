/*
 * Receives a report request, copies its parameters into a fresh ReportParams, runs report
 * generation and redirects the client to the resulting file path. POST is handled exactly as GET.
 */
package com.galmerio.netadmin.device.ui.bean;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportServlet extends HttpServlet {

	private static final long serialVersionUID = -8555499182028260591L;

	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {

		ReportParams rp = new ReportParams();
		
		rp.setDeviceIdIds(request.getParameter("deviceIdIds"));
		rp.setDevicePropIds(request.getParameter("devicePropIds"));
		rp.setDeviceCounterIds(request.getParameter("deviceCounterIds"));
		rp.setEndDate(request.getParameter("endDate"));
		rp.setErrors(request.getParameter("errors"));
		rp.setErrorsNamesKeys(request.getParameter("errorsNamesKeys"));
		// The __format parameter is required: getParameter returns null when it is absent, and
		// toLowerCase then throws a NullPointerException.
		rp.setFormat(request.getParameter("__format").toLowerCase());

		rp.setMoGroupId(request.getParameter("moGroupId"));
		// range and subTotal must be present and numeric; otherwise Integer.parseInt throws a
		// NumberFormatException that propagates out of doGet.
		int range = Integer.parseInt(request.getParameter("range"));
		rp.setRange(range);
		rp.setRangeType(request.getParameter("rangeType"));
		rp.setRankBy(request.getParameter("rankBy"));
		rp.setRankByNameKey(request.getParameter("rankByNameKey"));
		rp.setReportDesigne(request.getParameter("reportDesigne"));
		rp.setRptLocale(request.getParameter("rptLocale"));
		rp.setSortBy(request.getParameter("sortBy"));
		int subTotal = Integer.parseInt(request.getParameter("subTotal"));
		rp.setSubTotal(subTotal);
		rp.setSubTotalType(request.getParameter("subTotalType"));
		rp.setReportName(request.getParameter("rptName"));
		rp.setReportDictId(request.getParameter("reportDictId"));
		
   		// The returned path ends in the lower-cased format as its file extension, for example
   		// report_ followed by an MMddyy date and .pdf.
   		String resultUrl = rp.GenerateReportSource();

		// The redirect target is "" when generation fails.
		response.sendRedirect(resultUrl);
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {

		doGet(request,response);

	}
}
