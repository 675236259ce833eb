/*
 * Lazily created singleton that maps model names to OEM brand names, read once from a CSV file
 * under the model support directory. The constructor does all the loading. `getOemBrandName` then
 * only reads the filled Hashtable, returning null for any model not listed.
 */
package com.galmerio.netadmin.device.controller;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;

public class BrandNameHandler {

	/**
	 * Relative path, appended to the directory returned by NetAdmin.getModelSupportDirectory().
	 */
	private final String filePath = "/def/common/OemModelList.csv";
	private static volatile BrandNameHandler instance = null;
	
	private static Object instanceSyncObj = new Object();
	
	/**
	 * Keyed by model name; if a model appears on several lines, the brand from the last line wins.
	 */
	private Hashtable<String,String> oemBrandNames = new Hashtable<String, String>();

	// Each CSV line: brand name followed by the model names of that brand
	private BrandNameHandler(){
		BufferedReader br = null;
		String filename;

		try {
			try {
				filename = com.galmerio.netadmin.framework.core.NetAdmin.getModelSupportDirectory() + filePath;
				br = new BufferedReader(new InputStreamReader(new FileInputStream(filename)));
				String sBuff, brandName;
				String[] modelNames;
	
				while( (sBuff = br.readLine()) != null ){
					// Example: the line "B,M1,,M2" maps M1 to B and M2 to B; the empty field
					// between them is skipped.
					modelNames = sBuff.split(",");
					brandName = modelNames[0];
					for(Integer j = 1; j < modelNames.length; j++){
						if(modelNames[j] != null && !modelNames[j].equals("")){
							oemBrandNames.put(modelNames[j], brandName);
						}
					}
				}
			}
			finally {
				// Closed in finally so the file is released even when reading fails; any
				// IOException is printed and the map keeps whatever was read so far, possibly
				// nothing.
				if (br != null)
					br.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static BrandNameHandler getInstance(){
		// Double-checked locking: the volatile field plus the second null check inside the lock
		// mean only one instance is built and other threads see it fully constructed.
		if(instance == null){
			synchronized(instanceSyncObj){
				if(instance == null){
					instance = new BrandNameHandler();
				}
			}
		}
		return instance;
	}

	public String getOemBrandName(String model){
		if(this.oemBrandNames.containsKey(model)){
			return this.oemBrandNames.get(model);
		}
		return null;
	}

}
