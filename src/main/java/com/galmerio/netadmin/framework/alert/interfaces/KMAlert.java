/*
 * Holds one alert occurrence as a serializable bean: its alert id, dictionary entry id, group and
 * source ids, time, text and an optional feature index. generateDefaultText builds the text from
 * the other fields, so set those first.
 */
package com.galmerio.netadmin.framework.alert.interfaces;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class KMAlert implements Serializable{
	
	private String alertId;
	private String alertDictId;
	private String moGroupId;
	private Date alertTime;
	private String alertText;
	private String sourceMoId;
	private Integer featureIndex;
	
	public void generateDefaultText() {
		String time = null;
		// SimpleDateFormat is not thread-safe and this instance is a shared static, so each format
		// call locks on it.
		synchronized (dateFormat) {
			// With no alert time set, the current time goes into the text, while getAlertTime
			// still returns null.
			if (alertTime == null) {
				time = dateFormat.format(new Date());
			}
			else {
				time = dateFormat.format(alertTime);
			}
		}
		// Null fields print as "null"; for example, alertId A1 with no dict id gives "Alert: A1
		// (Alert Dict ID null ) from ...".
		String defaultalertText= 
			"Alert: " + alertId
		+ " (Alert Dict ID "+ alertDictId+ " ) from " + sourceMoId
		+ " at "+ time
		+ "\n";
		setAlertText(defaultalertText);
	}

	public String getAlertDictId() {
		return alertDictId;
	}

	public void setAlertDictId(String alertDictId) {
		this.alertDictId = alertDictId;
	}

	public String getAlertId() {
		return alertId;
	}

	public void setAlertId(String alertId) {
		this.alertId = alertId;
	}

	public String getAlertText() {
		return alertText;
	}

	public void setAlertText(String alertText) {
		this.alertText = alertText;
	}
    public final static SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z");		
	
	public Date getAlertTime() {
		return alertTime;
	}
	public void setAlertTime(Date alertTime) {
		this.alertTime = alertTime;
	}
	public String getMoGroupId() {
		return moGroupId;
	}
	public void setMoGroupId(String moGroupId) {
		this.moGroupId = moGroupId;
	}
	public String getSourceMoId() {
		return sourceMoId;
	}
	public void setSourceMoId(String sourceMoId) {
		this.sourceMoId = sourceMoId;
	}
	
	public Integer getFeatureIndex() {
		return featureIndex;
	}
	public void setFeatureIndex(Integer featureIndex) {
		this.featureIndex = featureIndex;
	}
}
