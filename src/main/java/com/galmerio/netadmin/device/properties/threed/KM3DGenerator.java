/*
 * Prepares per-alert display data for a 3D device view and forwards rendering calls to KM3DHolder.
 * The first instance parses 3Ddata.xml from the model support directory into static series and
 * model maps shared by all instances. populateExtraAlertInfo then, for each alert, picks the
 * series from the model name and normalizes state codes through four checks in order. It copies
 * matching title, body, motion and camera ids from that series or from FS-Default, and finally
 * drops alerts whose body id repeats.
 */
package com.galmerio.netadmin.device.properties.threed;

import com.galmerio.netadmin.device.properties.vo.AlertData;
import com.galmerio.netadmin.device.properties.vo.ThreeDTrouble;
import com.galmerio.netadmin.framework.core.NetAdmin;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class KM3DGenerator {
	private static String dataFileName;
	private static Map<String, Series> seriesMap;
	private static Map<String, String> modelMap;

	/**
	 * The maps are parsed once per class, and if parsing returned null the next construction tries
	 * again. The file name is reset on every construction.
	 */
	public KM3DGenerator() {
		dataFileName = NetAdmin.getModelSupportDirectory() + File.separator + "3Ddata.xml";
		
		if (seriesMap==null) {
			DataParser parser = new DataParser();
			seriesMap=parser.parseData(dataFileName);
			modelMap=parser.getModelMap();
		}
	}

	public int setup3D(String modelName, String dataPath, int vendorId,
			int groupId, int deviceInstalled, int highlight, float distance,
			int bgColorR, int bgColorG, int bgColorB, int hlColorR,
			int hlColorG, int hlColorB) {
		return KM3DHolder.setup3D(modelName, dataPath, vendorId, groupId,
				deviceInstalled, highlight, distance, bgColorR, bgColorG,
				bgColorB, hlColorR, hlColorG, hlColorB);
	}

	public void set3DAlert(int[] nAlert, int nSize) {
		KM3DHolder.set3DAlert(nAlert, nSize);
	}

	public void generate3D(String imagePathName, int imgW, int imgH) {
		KM3DHolder.generate3D(imagePathName, imgW, imgH);
	}

	public void setDeviceInformation(AlertData alertData) {
		if (alertData==null) {
			return;
		}
		
		KM3DHolder.setDeviceInformation(alertData.getMotionId(), alertData.getCameraId());
	}

	public void MV3DSetAlertTable(int[] alerts, int size) {
		KM3DHolder.MV3DSetAlertTable(alerts, size);
	}

	public int MV3DGetTroubleTipID() {
		return KM3DHolder.MV3DGetTroubleTipID();
	}

	public int MV3DGoNextError() {
		return KM3DHolder.MV3DGoNextError();
	}
	
	/**
	 * Returns the same object it was given, updated in place. The checks run in this order, so a
	 * code substituted in checkPaperJam still goes through the later checks.
	 */
	public ThreeDTrouble populateExtraAlertInfo(ThreeDTrouble data) {
		if (data==null || data.getAlerts().isEmpty()) {
			return data;
		}
		

		for(AlertData ad : data.getAlerts()) {
			Series series = findSeries(data.getBasedModelName());
			Model model = findModel(series, data.getBasedModelName());
			
			if (model!=null) {
				ad.setColorSet(model.getColor());
			}
			
			if (series.getDeviceInfo().getButtonOverride()!=null) {
				ad.setButtonId(series.getDeviceInfo().getButtonOverride());
			} else {
				ad.setButtonId("BLN_ERR_BODY_BUTTON_OK");
			}
			

			String code = ad.getAlertString();
			
			if (ad.isStateCode()) {
				code = checkPaperJam(code, data);
				code = checkFinisherCoverOpen(code, data);
				code = checkPaperAddOrMismatch(code);
				code = checkTonerAlerts(code);
			}
			fillAlertDetails(ad, series, code, data.getOptionFlag());
		}
		
		removeDuplicateAlerts(data);
		return data;
	}
	
	/**
	 * Keeps the first alert for each body id and removes later ones; removal runs after the scan
	 * so the list isn't changed while it is being iterated.
	 */
	private void removeDuplicateAlerts(ThreeDTrouble data) {
		
		ArrayList<String> messages = new ArrayList<String>();
		ArrayList<AlertData> remove = new ArrayList<AlertData>();

		for(AlertData ad : data.getAlerts()) {
			if (messages.contains(ad.getBlnBodyId())) {
				remove.add(ad);
			} else {
				messages.add(ad.getBlnBodyId());
			}
		}
		
		for(AlertData ad : remove) {
			data.getAlerts().remove(ad);
		}
	}

	/**
	 * Model names that are empty or not in modelMap fall back to the FS-Default series.
	 */
	private Series findSeries(String modelName) {
		String seriesName = "FS-Default";
		if (modelName !=null && modelName.length()!=0 && modelMap.containsKey(modelName)) {
			seriesName = modelMap.get(modelName);
		}
		
		return seriesMap.get(seriesName);
	}

	/**
	 * With duplicate names, the last matching model is returned.
	 */
	private Model findModel(Series series, String modelName) {
		Model model = null;
		if (series==null || modelName==null || modelName.length()==0) {
			return model;
		}
		
		for(Model m : series.getModels()) {
			if (m.getName().equals(modelName)) {
				model = m;
			}
		}
		
		return model;
	}

	/**
	 * "42305" becomes "42300"; a "420" code is replaced by the string of the first non-state alert
	 * with code 8, and stays unchanged if there is none.
	 */
	private String checkPaperJam(String code, ThreeDTrouble data) {
		if (code.startsWith("42")) { 
			//Paper jam. Blink relevant jam motion, based on reality of these motions
			if (!code.startsWith("420")) {
				 //Take the group and alert and make them 00
				code = code.substring(0,3) + "00";
			} else {
				// Jam in copier. Scan data to determine what jam code has occurred
				for(AlertData ad : data.getAlerts()) {
					if (!ad.isStateCode() && ad.getAlert().getCode()==8) {
						code = ad.getAlertString();
						break;
					}
				}
			}
		}
		
		return code;
	}

	private String checkFinisherCoverOpen(String code, ThreeDTrouble data) {
		if (code.equals("44007")) {
			// Finisher 9 cover open scan data for alert
			for(AlertData ad : data.getAlerts()) {
				if (!ad.isStateCode()) {
					if (ad.getAlert().getGroup()==9 && ad.getAlert().getCode()==3) {
						code = ad.getAlertString();
						break;
					}
				} 
			}
		} 
		
		return code;
	}

	private String checkPaperAddOrMismatch(String code) {
		// matches needs the whole string, so only five-digit codes qualify: "11203" becomes
		// "11200" and "41512" becomes "41500".
		if (code.matches("11\\d\\d\\d")) {
			// Paper Add
			code = code.substring(0,3) + "00";
			// Paper Mismatch
		} else if (code.matches("41\\d\\d\\d")) {
			code = code.substring(0,3) + "00";			
		}

		return code;
	}

	private String checkTonerAlerts(String code) {
		if (code.startsWith("461") || code.startsWith("462") || code.startsWith("102")) {

			// The last two digits are read as a bit set, and the lowest set bit picks the suffix:
			// "46112" (12 = 8 + 4) becomes "46104" and "46106" becomes "46102", while "46100" has
			// no bit set and stays. The code must be at least five characters long with digits in
			// those places.
			int end = Integer.valueOf(code.substring(3, 5));
			for (int x = 0; x < 7; x++) {
				int value = (int) Math.pow(2.0, x);
				if ((end & value) == value) {
					code = code.substring(0, 3);
					switch (value) {
					case 1:
						code += "01";
						break;
					case 2:
						code += "02";
						break;
					case 4:
						code += "04";
						break;
					case 8:
						code += "08";
						break;
					case 16:
						code += "16";
						break;
					case 32:
						code += "32";
						break;
					case 64:
						code += "64";
						break;
					}
					break;
				}
			}
		} 
		
		return code;
	}

	/**
	 * Searches the given series first, and the FS-Default series only when that finds no alert
	 * code match. Among a match's options, the first whose flag bits all appear in optionFlag
	 * replaces the motion and camera ids: flag 5 matches optionFlag 7 (7 & 5 = 5) but not
	 * optionFlag 4 (4 & 5 = 4).
	 */
	private void fillAlertDetails(AlertData alertData, Series series, String alertCode, Integer optionFlag) {
		boolean match = false;
		for(int i=0; i<2; i++) { //search series, then default
			
			if (i==1 && !match) {
				series = seriesMap.get("FS-Default");
			}
			
			for(AlertInfo info : series.getAlertInfos()) {
				if (info.getAlertCode().equals(alertCode)) {
					alertData.setBlnTitleId(info.getBlnTitle());
					alertData.setBlnBodyId(info.getBlnBody());
					alertData.setMotionId(info.getMotionId());
					alertData.setCameraId(info.getCameraId());
					match = true;
					
					if (!info.getAlertOptions().isEmpty()) {
						for(AlertOption option : info.getAlertOptions()) {
							int xmlValue = option.getFlag();
							if ((optionFlag & xmlValue)==xmlValue) {
								alertData.setMotionId(option.getMotionId2());
								alertData.setCameraId(option.getCameraId2());
								break;
							}
						}
					}
					break;
				}
			}
		}
		
		// use generic ids if no alert info matched
		if (!match) {
			alertData.setBlnTitleId("BLN_ERR_GENERIC_TITLE");
			alertData.setBlnBodyId("BLN_ERR_GENERIC_BODY");
		}

	}

	
	
}
