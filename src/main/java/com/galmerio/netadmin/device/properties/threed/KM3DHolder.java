/*
 * Gives the rest of the program static access to one shared KcMV3D instance. Every static method
 * goes through getInstance, so the first call of any of them creates the instance, and later calls
 * forward their arguments to that same object.
 */
package com.galmerio.netadmin.device.properties.threed;

import com.galmerio.netadmin.device.properties.oemcolor.OemColorHandler;
import com.galmerio.netadmin.device.ui.kcmv3d.KcMV3D;

public class KM3DHolder {

	private KcMV3D km3D;
		
	/**
	 * This nested class is initialized only when getInstance first reads it, so the JVM creates
	 * the single instance lazily, under its class-initialization lock.
	 */
	private static class SingletonHolder {	
		static KM3DHolder instance = new KM3DHolder();
	}
	
	public static KM3DHolder getInstance(){
		return SingletonHolder.instance;
	}
	
	private KM3DHolder(){
		if  (km3D == null){
			km3D = new KcMV3D();
		}
	}

	public static int setup3D(String modelName, String dataPath, int vendorId, int groupId, int deviceInstalled,
			int highlight, float distance, int bgColorR, int bgColorG, int bgColorB, int hlColorR, int hlColorG,
			int hlColorB){
		// The model name is used only for this lookup and is not forwarded; the looked-up value
		// goes to KcMV3D as the last argument.
		int wColorSet = OemColorHandler.getOemColor(modelName);
		return getInstance().km3D.setup3D(dataPath, vendorId, groupId, deviceInstalled, highlight, distance, bgColorR,
				bgColorG, bgColorB, hlColorR, hlColorG, hlColorB, wColorSet);
	}
	
	public static void set3DAlert(int[] nAlert, int nSize){
		getInstance().km3D.set3DAlert(nAlert, nSize);
	}
	
	public static void generate3D(String imagePathName, int imgW, int imgH){
		getInstance().km3D.generate3D(imagePathName, imgW, imgH);
	}
	
	public static void setDeviceInformation(Integer motionId, Integer cameraId) {
		getInstance().km3D.setDeviceInformation(motionId, cameraId);
	}
	
	public static void MV3DSetAlertTable(int[] lpAlert, int tablesize){
		getInstance().km3D.MV3DSetAlertTable(lpAlert, tablesize);
	}
	
	public static int MV3DGetTroubleTipID() {
		return getInstance().km3D.MV3DGetTroubleTipID();
	}
	
	public static int  MV3DGoNextError(){
		return getInstance().km3D.MV3DGoNextError();
	}
}
