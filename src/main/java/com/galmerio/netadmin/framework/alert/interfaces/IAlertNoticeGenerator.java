/*
 * Builds a locale-specific subject and body text for an alert.
 */
package com.galmerio.netadmin.framework.alert.interfaces;

import java.util.Locale;

public interface IAlertNoticeGenerator {
	String getSubject(Locale locale, KMAlert alert);
	String getContent(Locale locale, KMAlert alert);
}
