package com.galmerio.netadmin.framework.reporting.interfaces;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * <p>
 * The Interface of report remote service for Birt engine
 * </p>
 *
 */
public interface IReportRemote extends Remote {
	/**
	 * Remote callers must handle RemoteException as well as report failures.
	 */
	public void requestReport(ReportRequestValue request) throws RemoteException, KMReportException;
}
