package com.galmerio.netadmin.framework.reporting.interfaces;

/**
 * <p>
 * Generate report message.
 * </p>
 */
public interface IMessageGenerator {

	/**
	 * <p>
	 * Generate a localized report name.
	 * </p>
	 * 
	 * @param reportDict
	 *            The report dictionary entry
	 * @return A localized report name as the message subject
	 */
	public String getReportName(KMReportDictValue reportDict);
}
