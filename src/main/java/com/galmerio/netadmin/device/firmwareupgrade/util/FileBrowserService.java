/*
 * Lists the names, never full paths, of entries in one directory. getFileList and getDirList
 * return raw lists of plain files or of subdirectories. getFmFiles and getCertFiles return names
 * joined with ":" through FmUtil.mkStringWith. Each method treats a null result from listFiles, as
 * for a missing path or one that is not a directory, as an empty directory, and names come in
 * whatever order listFiles gives.
 */
package com.galmerio.netadmin.device.firmwareupgrade.util;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileBrowserService  implements Serializable{

	    private static final long serialVersionUID = 1L;
	    public ArrayList getFileList(String path, String ext){
	    	ArrayList fileList = new ArrayList();
	       try{
	    	   File f = new File(path);
	           // Only entries accepted by FileExtFilter are returned, and a directory that passes
	           // the filter is still dropped by the isFile check below.
	           File[] fileArray = f.listFiles(new FileExtFilter(ext));
	           if (fileArray != null) {
		           for (int i=0; i < fileArray.length; i++) {
		               File file = fileArray[i];
		               if (file.isFile()) {
		            	   fileList.add(file.getName());
		               }
		           }
	           }
	       } catch (Exception e) {
	    	   // Errors are only printed, so the caller gets the names gathered before the
	    	   // failure, or an empty list.
	    	   e.printStackTrace();
	       }
	       return fileList;
	   }
	    
	   public ArrayList getDirList(String path){
		   ArrayList dirList = new ArrayList();
		   try{
			   	File f = new File(path);
				File[] dirArray = f.listFiles();
				if (dirArray != null) { //sometimes this is null 
					for (int i=0; i < dirArray.length; i++) {
						File file = dirArray[i];
						if (file.isDirectory()){
							dirList.add(file.getName());
						}
					}
				}
		   } catch (Exception e) {
	    	   e.printStackTrace();
	       }  
		   return dirList;
	    }
	   
	    public String getParentDir(String path) {
	    	File f = new File(path);
	    	// Returns null when the path has no parent part, as for a bare file name.
	    	return f.getParent();
	    }
	    
		public String getFmFiles(String dir) {
			File f = new File(dir);
			File[] files = f.listFiles();
			List<String> listFileName = new ArrayList<String>();
		    for (File file : files != null ? files : new File[0]) {
		    	if (file.isFile())
		    		listFileName.add(file.getName());
		    }
		    return FmUtil.mkStringWith(listFileName.toArray(new String[0]), ":");
		}
		
		public String getCertFiles(String dir) {
			File f = new File(dir);
			File[] files = f.listFiles();
			List<String> listFileName = new ArrayList<String>();
		    for (File file : files != null ? files : new File[0]) {
		    	// The suffix check is case-sensitive, so "key.PEM" is skipped; with a.pem, b.txt
		    	// and c.bin present the result is "a.pem:c.bin".
		    	if (file.isFile() && ((file.getName().endsWith(".pem"))|| (file.getName().endsWith(".bin"))) )
		    		listFileName.add(file.getName());
		    }
		    return FmUtil.mkStringWith(listFileName.toArray(new String[0]), ":");
		}

}
