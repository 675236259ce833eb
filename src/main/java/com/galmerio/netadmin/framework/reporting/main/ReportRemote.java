/*
 * Exposes report generation over RMI: requestReport runs ReportMain.generateReport in the calling
 * thread and wraps any failure in KMReportException carrying the request id, so remote callers see
 * one checked exception type.
 */
package com.galmerio.netadmin.framework.reporting.main;

import com.galmerio.netadmin.framework.reporting.interfaces.IReportRemote;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportException;
import com.galmerio.netadmin.framework.reporting.interfaces.ReportRequestValue;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class ReportRemote extends UnicastRemoteObject implements IReportRemote {
	private ReportMain reportMain;
	
	public ReportRemote(ReportMain reportMain) throws RemoteException {
		this.reportMain = reportMain;
	}

	@Override
	public void requestReport(ReportRequestValue request) throws RemoteException, KMReportException {
		try {
			reportMain.generateReport(request);
		}
		catch (Exception ex) {
			throw new KMReportException("ReportRemote failed to generate report request for " + request.getId(), ex);
		}
	}
}
