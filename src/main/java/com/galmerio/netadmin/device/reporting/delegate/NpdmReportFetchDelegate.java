/*
 * Declares report queries that take a session id and a collection of moIds, plus a start method
 * that returns a boolean.
 */
package com.galmerio.netadmin.device.reporting.delegate;

import java.util.Collection;
import java.util.Date;

public interface NpdmReportFetchDelegate {
	public Collection getMoIds(String sessionId, Collection moIds) throws NpdmReportDelegateException;
	
	/**
	 * All five total queries share one parameter shape: a report operation id, a report unit id
	 * and a java.util.Date. Each returns a raw Collection whose element type this interface leaves
	 * open.
	 */
	public Collection getTotalUsage(String sessionId, Collection moIds, int reportOpID, int reportUnitID, Date date) throws NpdmReportDelegateException;
	public Collection getTotalCounterUsage(String sessionId, Collection moIds, int reportOpID, int reportUnitID, Date date) throws NpdmReportDelegateException;
	public Collection getTotalError(String sessionId, Collection moIds, int reportOpID, int reportUnitID, Date date) throws NpdmReportDelegateException;
	public Collection getTotalUsageTrend(String sessionId, Collection moIds, int reportOpID, int reportUnitID, Date date) throws NpdmReportDelegateException;
	public Collection getTotalErrorRate(String sessionId, Collection moIds, int reportOpID, int reportUnitID, Date date) throws NpdmReportDelegateException;
	
	public boolean start() throws NpdmReportDelegateException;
}
