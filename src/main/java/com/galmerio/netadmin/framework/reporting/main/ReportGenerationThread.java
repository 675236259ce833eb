/*
 * Runs as a pool task that turns one parsed request document into reports. Each child of the root
 * named ReportRequestValue.REPORT_REQUEST_TAG is parsed into a ReportRequestValue and passed to
 * ReportMain.generateReport, one after another in document order.
 */
package com.galmerio.netadmin.framework.reporting.main;

import com.galmerio.netadmin.framework.reporting.interfaces.ReportRequestValue;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;

public class ReportGenerationThread extends Thread {
	private static Logger log = Logger.getLogger(Class.class);
	private ReportMain reportMain;
	private Document request;
	
	public ReportGenerationThread(ReportMain reportMain, Document request) {
		this.reportMain = reportMain;
		this.request = request;
	}

	public void run() {
		Element root;
		List requestList;
		Element requestEle;
		Iterator ite;
		
		try {
			root = request.getRootElement();
			requestList = root.getChildren(ReportRequestValue.REPORT_REQUEST_TAG);

			ite = requestList.iterator();
			while (ite.hasNext()) {
				log.info("ReportGenerationThread start to process new request... ");
				
				requestEle = (Element)ite.next();

				// A failed request is caught here, so the remaining requests in the same document
				// are still processed.
				try {
					reportMain.generateReport(ReportRequestValue.parseXML(requestEle));
				}
				catch (Exception ex) {
					log.error("Error happened while ReportGenerationThread processing report request...", ex);
				}
			}
		}
		catch (Exception ex) {
			log.error("Error happened while ReportGenerationThread processing report request...", ex);
		}
	}
}
