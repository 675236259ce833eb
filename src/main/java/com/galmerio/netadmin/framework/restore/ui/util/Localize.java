package com.galmerio.netadmin.framework.restore.ui.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;

/**
 * Translates the restore progress keys from the bundle com.galmerio.netadmin.framework.restore.ui.progress
 * in the language of the request. The bundle is read directly, since the restore stops the web
 * applications that serve translations.
 */
public class Localize {
	public static final String BUNDLE = "com.galmerio.netadmin.framework.restore.ui.progress";

	/**
	 * Returns null for an unknown key.
	 */
	public static String getProgressValue(String key) {
		Locale locale = Locale.getDefault();
		FacesContext facesContext = FacesContext.getCurrentInstance();
		if (facesContext != null && facesContext.getExternalContext().getRequestLocale() != null) {
			locale = facesContext.getExternalContext().getRequestLocale();
		}
		try {
			return ResourceBundle.getBundle(BUNDLE, locale).getString(key);
		} catch (MissingResourceException e) {
			return null;
		}
	}
}
