/*
 * Copies one archive entry to a file on disk and optionally rewrites text inside it. initialize
 * takes the required source and destination attributes and collects the replace children into
 * replaceMap. run resolves the entry through getSourceEntry and substitutes the NetAdmin path into
 * the destination. It then creates the parent directories and the file and streams the entry in
 * with readZip. When replacements exist, it rereads the file as text, applies them in key order
 * and writes the result back. Every exception in run is logged and rethrown as RestoreException
 * carrying the original message.
 */
package com.galmerio.netadmin.framework.db.restore.tasks;

import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.restore.RestoreException;
import com.galmerio.netadmin.framework.db.restore.RestoreParams;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Writer;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;

import org.jdom.Attribute;
import org.jdom.Element;

public class TransferFileTask extends RestoreTask {
	private static final String REPLACE_ELEMENT = "replace";
	private static final String WITH_ATTRIBUTE = "with";
	private static final String SOURCE_ATTRIBUTE = "source";
	private static final String DESTINATION_ATTRIBUTE = "destination";
	
	/**
	 * Passed unchanged to getSourceEntry, so it may carry "{zip}\", "{key}\" or no prefix, and no
	 * prefix means a name-prefix search.
	 */
	private String source = null;
	private String destination = null;
	
	/**
	 * A TreeMap applies replacements in sorted key order, so a later key can match text inserted
	 * by an earlier one.
	 */
	private Map<String, String> replaceMap = new TreeMap<String, String>();
	
	@Override
	public void initialize(Element node) throws RestoreException {
		Attribute sourceAttrib = node.getAttribute(SOURCE_ATTRIBUTE);
		if(sourceAttrib == null) {
			throw new RestoreException("Can't find source for transfer file task");
		}
		
		Attribute destinationAttrib = node.getAttribute(DESTINATION_ATTRIBUTE);
		if(destinationAttrib == null) {
			throw new RestoreException("Can't find destination for transfer file task");
		}
		
		source = sourceAttrib.getValue();
		destination = destinationAttrib.getValue();

		// Replace elements lacking source or with are ignored, and a repeated source keeps the
		// last value.
		List<?> children = node.getChildren(REPLACE_ELEMENT);
		
		// getChildren returns a raw list, so each item is checked before the cast.
		for(Object child : children) {
			if(!(child instanceof Element)) {
				continue;
			}

			Element replaceNode = (Element)child;
			Attribute replaceSourceAttrib = replaceNode.getAttribute(SOURCE_ATTRIBUTE);
			if(replaceSourceAttrib == null) {
				continue;
			}
			
			Attribute withAttrib = replaceNode.getAttribute(WITH_ATTRIBUTE);
			if(withAttrib == null) {
				continue;
			}
			
			// Example: a replace element with source "@HOST@" and with "srv1" maps "@HOST@" to
			// "srv1".
			replaceMap.put(replaceSourceAttrib.getValue(), withAttrib.getValue());
		}
	}
	
	@Override
	public void run(RestoreParams params) throws RestoreException {
		try {
			ZipEntry entry = getSourceEntry(params.getZipFile(), source);
			// A missing entry is not an error; nothing is written.
			if(entry != null) {
				BufferedInputStream input = new BufferedInputStream(params.getZipFile().getInputStream(entry));
				
			  	// Overwrites the field, as in the directory task, so the error messages below show
			  	// the substituted path.
			  	destination = destination.replace("{NetAdmin}", params.getNetAdminPath());
				
				new File(new File(destination).getParent()).mkdirs();
				File destinationFile = new File(destination);
				
				// Creating the file first lets the canWrite check below test a file that really
				// exists.
				if (!destinationFile.exists()) {
					destinationFile.createNewFile();
				}
				
				// The access checks only log; the copy is attempted anyway.
				if (!destinationFile.canWrite()) {
					KdbManager.logError("Access denied to write file: " + destination);
				}
					
				try {
					readZip(input, destinationFile);
				} finally {
					input.close();
				}
				
				if (!destinationFile.canRead()) {
					KdbManager.logError("Access denied to read file: " + destination);
				}
				
				if(replaceMap.size() > 0) {
					StringBuilder contents = new StringBuilder("");
					// Reading and writing both use the platform default charset.
					BufferedReader in = new BufferedReader(new FileReader(destination));
					
					String text = null;
					// Lines are rejoined with the platform separator, so line endings are
					// normalized and a trailing separator is always added.
					try {
						while((text = in.readLine()) != null) {
						    contents.append(text).append(System.getProperty("line.separator"));
						}
					} finally {
						in.close();
					}
					
					text = contents.toString();
					// Keys are visited in ascending order. Example: with "A"→"B" and "B"→"C", the
					// text "A" becomes "B" and then "C".
					for(String key : replaceMap.keySet()) {
						text = text.replace(key, replaceMap.get(key));
					}
					
					// FileWriter truncates the file, so the rewritten text replaces the copied
					// content entirely.
					Writer output = new BufferedWriter(new FileWriter(destination));
					try {
						output.write(text);
					} finally {
						output.close();
					}
				}
			}
		} catch(Exception e) {
			// Catching Exception also wraps runtime failures, so callers see only
			// RestoreException.
			KdbManager.logError("Failed to transfer file '" + source + "' to '" + destination + "' Error: " + e.getMessage());
			throw new RestoreException("Failed to transfer file '" + source + "' to '" + destination + "' Error: " + e.getMessage(), e);
		}
	}
}
