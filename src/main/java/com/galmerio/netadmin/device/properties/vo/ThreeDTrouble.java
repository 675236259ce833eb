/*
 * Describes one device model: names, vendor and model ids, sub-unit names, document processor,
 * option flag and per-id messages, plus the alerts reported for it and error information.
 * `addAlert` turns incoming raw vectors into AlertData entries appended to `alerts`.
 * `purgeUnwantedAlerts` removes certain non-state alerts in place and logs each removal.
 * `getAlertData` then finds an entry by alert equality, so it sees only what survived a purge that
 * ran earlier.
 */
package com.galmerio.netadmin.device.properties.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ThreeDTrouble implements Serializable {
	
	/**
	 * The logger is named by the simple class name, not the fully qualified one.
	 */
	private static final Log LOG = LogFactory.getLog(ThreeDTrouble.class.getSimpleName());
	
	private static final long serialVersionUID = 2266076277760869658L;

	private String modelName;
	private String basedModelName;
	private Integer vendorId;
	private Integer modelId;
	private Vector subUnitName;
	private String docProcessor;
	private Integer optionFlag;
	private ArrayList<AlertData> alerts = new ArrayList<AlertData>();  //received as vector of vectors. we need to covert to ArrayList<AlertData>.
	/**
	 * Starts at 5 and changes only through its setter.
	 */
	private Integer alertVectorSize = 5;
	/**
	 * 0 until an error is recorded through `setErrorCode`.
	 */
	private int errorCode = 0;
	private String errorMessage;
	
	private String modelIdMessage;
	private String vendorIdMessage;
	private String optionFlagMessage;
	
	private boolean newModule;

	public String getModelName() {
		return modelName;
	}
	public void setModelName(String modelName) {
		this.modelName = modelName;
	}
	public String getBasedModelName() {
		return basedModelName;
	}
	public void setBasedModelName(String basedModelName) {
		this.basedModelName = basedModelName;
	}
	public Integer getVendorId() {
		return vendorId;
	}
	public void setVendorId(Integer vendorId) {
		this.vendorId = vendorId;
	}
	public Integer getModelId() {
		return modelId;
	}
	public void setModelId(Integer modelId) {
		this.modelId = modelId;
	}
	
	public Vector getSubUnitName() {
		return subUnitName;
	}
	public void setSubUnitName(Vector subUnitName) {
		this.subUnitName = subUnitName;
	}
	
	public String getDocProcessor() {
		return docProcessor;
	}
	public void setDocProcessor(String docProcessor) {
		this.docProcessor = docProcessor;
	}
	public Integer getOptionFlag() {
		return optionFlag;
	}
	public void setOptionFlag(Integer optionFlag) {
		this.optionFlag = optionFlag;
	}
	
	public ArrayList<AlertData> getAlerts() {
		return alerts;
	}
	/**
	 * Replaces the list reference itself; `purgeUnwantedAlerts` treats a null list the same as an
	 * empty one.
	 */
	public void setAlerts(ArrayList<AlertData> alerts) {
		this.alerts = alerts;
	}
	
	/*
	 * Conversion is needed here because received vector of vectors.  We need to convert to arraylist of individual Traps 
	 */
	@SuppressWarnings("unchecked")
	public void addAlert(Vector input, boolean isStateCode){
		
		// Null or empty input adds nothing.
		if((input == null) || input.isEmpty()){
			return;
		}
		
		// The state-code path needs at least two elements, yet it reads only element 0, which it
		// casts to Integer. For example, `[12, x]` with `isStateCode` true adds one alert built
		// from 12. A one-element state-code vector falls through to the branches below.
		if (isStateCode && input.size() > 1) {
			Integer value = (Integer) input.get(0);
			AlertData ad = new AlertData(new AlertData.AlertDataCodes(value), isStateCode); 
			alerts.add(ad);
			
		} else if (input.get(0) instanceof Vector) {
			// The nested form: each element is cast to Vector and becomes its own alert, so
			// `[[...],[...]]` adds two. An element that is not a Vector throws ClassCastException
			// partway through, leaving the earlier alerts already added.
			for (Object o : input ) {
				AlertData ad = new AlertData(new AlertData.AlertDataCodes( (Vector) o), isStateCode);
				alerts.add(ad);
			}
		} else {
			// A flat vector whose first element is not a Vector becomes one alert built from the
			// whole vector.
			AlertData ad = new AlertData(new AlertData.AlertDataCodes(input), isStateCode); 
			alerts.add(ad);
		}
		
	}
	
	public Integer getAlertVectorSize() {
		return alertVectorSize;
	}
	public void setAlertVectorSize(Integer alertVectorSize) {
		this.alertVectorSize = alertVectorSize;
	}
	public int getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
	public String getErrorMessage() {
		return errorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	public String getModelIdMessage() {
		return modelIdMessage;
	}
	public void setModelIdMessage(String modelIdMessage) {
		this.modelIdMessage = modelIdMessage;
	}
	public String getVendorIdMessage() {
		return vendorIdMessage;
	}
	public void setVendorIdMessage(String vendorIdMessage) {
		this.vendorIdMessage = vendorIdMessage;
	}
	public String getOptionFlagMessage() {
		return optionFlagMessage;
	}
	public void setOptionFlagMessage(String optionFlagMessage) {
		this.optionFlagMessage = optionFlagMessage;
	}
	public boolean isNewModule() {
		return newModule;
	}
	public void setNewModule(boolean newModule) {
		this.newModule = newModule;
	}

	public void purgeUnwantedAlerts(){
		//filters out unwanted alerts and logs their data, so it shows what is happening
		if ((this.getAlerts() == null) || this.getAlerts().isEmpty()){
			return;
		}
		
		// Walks with an explicit iterator so `it.remove()` can drop entries during the walk
		// without a ConcurrentModificationException.
		Iterator<AlertData> it = this.getAlerts().iterator();
		while (it.hasNext()){
			AlertData ad = it.next();
			AlertData.AlertDataCodes alert = ad.getAlert();
			
			// State-code alerts are kept regardless of their fields.
			if (alert.isStateCode()){
				continue; //skip state codes.
			}
			
			// Removed on code alone, whatever the other fields hold.
			if (alert.getCode() == 503 ||  alert.getCode() == 1001) {
			    LOG.info("Skip Ready/Waiting alert: " + alert.getSeverity() + "|" + alert.getTraining()	+ "|" + alert.getGroup() + "|" + alert.getGroupIndex() +  "|" + alert.getLocation() + "|" + alert.getCode());
			    it.remove();
			} 			
			
			// Matches only when all five compared fields are equal; training is logged but not
			// compared. Because the three tests require code 503 or 1001, code 7, or code 1, at
			// most one of them fires per alert, so `it.remove()` runs at most once per element.
			// With `groupIndex` 0 instead of -1, the alert is kept.
			if (alert.getSeverity() == 5 && alert.getCode() == 7 && alert.getGroup() == 2 && alert.getGroupIndex() == -1 && alert.getLocation() == 0) {
			    LOG.info("Skip Low Security alert (SYS_SSM_WAR_SECURITY_LV_LOW): " + alert.getSeverity() + "|" + alert.getTraining()	+ "|" + alert.getGroup() + "|" + alert.getGroupIndex() +  "|" + alert.getLocation() + "|" + alert.getCode());
			    it.remove();
			}
			
			// A second exact five-field combination, matched the same way as the one above.
			if (alert.getSeverity() == 4 && alert.getCode() == 1 && alert.getGroup() == 10 && alert.getGroupIndex() == 1 && alert.getLocation() == 0) {
			    LOG.info("Skip Envelope Mode alert (SYS_SSM_WAR_ENVELOPE_MODE): " + alert.getSeverity() + "|" + alert.getTraining()	+ "|" + alert.getGroup() + "|" + alert.getGroupIndex() +  "|" + alert.getLocation() + "|" + alert.getCode());
			    it.remove();
			}
		}
	}
	
	public AlertData getAlertData(AlertData.AlertDataCodes alert){	
		AlertData result = null;
		// Scans the whole list without stopping early, so the last equal entry wins; it returns
		// null when nothing matches.
		for (AlertData ad : getAlerts()){
			if (ad.getAlert().equals(alert)){
				result = ad;
			}
		}
		return result;
	}
}
