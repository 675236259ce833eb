/*
 * Resolves the request locale from the current FacesContext, falling back to the JVM default. It
 * then formats a Date in that locale with a SHORT date and a MEDIUM time, returning the empty
 * string for a null date.
 */
package com.galmerio.netadmin.util.ui.local;

import java.util.Date;
import java.util.Locale;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import com.galmerio.netadmin.util.ui.local.LocaleDateUtils.LocaleDateFormat;

public class LocalizeUtil {
	public static Locale getLocale() {
		FacesContext context = FacesContext.getCurrentInstance();
		
		return getLocale(context);
	}
	
	public static Locale getLocale(FacesContext context) {
		// Each step tolerates a missing context, external context or request locale. Any of these
		// ends at the JVM default rather than null.
		Locale locale = null;
		
		if (context != null) {
			ExternalContext externalContext = context.getExternalContext();
			if (externalContext != null) {
				locale = externalContext.getRequestLocale();
			}
		}
		
		if (locale == null) {
			locale = Locale.getDefault();
		}
		
		return locale;
	}
	
	public static String convertTimeToString(Date time) {
		if (time != null) {
		    Locale locale = getLocale();
			
		    
		    // A MEDIUM time adds seconds to the output, while the date stays SHORT.
		    return LocaleDateUtils.dateAndTimeToString(time, locale, LocaleDateFormat.SHORT, LocaleDateFormat.MEDIUM);
		}
		
		return "";
	}
}
