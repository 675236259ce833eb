package com.galmerio.netadmin.framework.reporting.interfaces;

/**
 * <p>
 * Default report message generator implementation. Just return the
 * report name of the report dictionary as the message subject.
 * </p>
 */
public class DefaultMessageGenerator implements IMessageGenerator {

	/**
	 * Returns the stored report name unchanged, with no localization applied. A null dictionary
	 * throws NullPointerException.
	 */
	public String getReportName(KMReportDictValue reportDict) {
		return reportDict.getReportName();
	}
}
