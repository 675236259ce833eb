package com.galmerio.netadmin.framework.db.restore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class RestoreDirectory {
    private static String NAME_DIR_ROOT = "root";

    public static void execute(ZipFile zipFile) throws RestoreException {
    	String filePath = "";
        try {
        	Enumeration entries = zipFile.entries();
        	while (entries.hasMoreElements()) {
        		ZipEntry entry = (ZipEntry) entries.nextElement();
        		// Only entries under the "root" prefix are restored. The prefix and one following
        		// character are cut off, so "root/conf/a.xml" lands at NETADMIN_HOME/conf/a.xml.
        		// A '\' in the names of older backups is read as a folder too.
        		if (entry.getName().startsWith(NAME_DIR_ROOT)){
        			
        			//extract the path of file or directory
        			String basePath = System.getenv("NETADMIN_HOME")+ File.separator;
        			filePath = basePath
        					   +entry.getName().substring(NAME_DIR_ROOT.length()+1).replace('\\', '/');

        			// The canonical path check rejects entries that resolve outside the install
        			// folder, such as "root/../x". The added separator keeps "/na" from accepting
        			// "/na2/...".
        			if (!isInsideDirectory(new File(basePath), new File(filePath)))
        				throw new IOException("Entry " + entry.getName() + " is outside the target directory");

           		   if(entry.isDirectory()){
        				   
        			   //we don't want to recreate the NetAdmin folder
        			   if (entry.getName().length() == NAME_DIR_ROOT.length() + 1)
        				   continue;
        			
        			   //create directory on the file system
    	        	   File restoreDir = new File(filePath);
    	        	   if (!restoreDir.exists()) {
    	        		   //directory doesn't exist create it
    	        		   restoreDir.mkdirs();        			   	
    	        	   }
        		   } else {
        			   
        			   //create file on the file system
        			   File restoreFile = new File(filePath); 
        			   // An existing file is deleted and recreated so its content is replaced, not
        			   // appended to.
        			   if(restoreFile.exists()){
        				   // delete old file
        				   restoreFile.delete();	        				
        			   } else {
        				   // create missing parent directory
        		    	   String parentPath = restoreFile.getParent();
        	        	   File parentDir = new File(parentPath);
        	        	   if (!parentDir.exists())
        	        		   parentDir.mkdirs();        					
        			   }
        			   // create new empty file
        			   restoreFile.createNewFile();
        			   // copyInputStream closes both streams.
        			   copyInputStream(zipFile.getInputStream(entry), new BufferedOutputStream(new FileOutputStream(filePath)));
        		   }

        		}
        	}	
        } catch (Exception ex) {
            // Any failure stops the loop, and files already written stay. filePath is "" if no
            // root entry was reached.
            throw new RestoreException("RESTORE of Directory file: ["
            		                   + filePath
                                           + "] error: " + ex.getMessage(), ex);
        }
    }

    private static boolean isInsideDirectory(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        if (!basePath.endsWith(File.separator))
            basePath += File.separator;
        return (target.getCanonicalPath() + File.separator).startsWith(basePath);
    }

    public final static void copyInputStream(InputStream in, OutputStream out) throws IOException   {
        byte[] buffer = new byte[2156];
        int len;
        // read returns -1 only at end of stream. A 0-byte read writes nothing and the loop
        // continues.
        try {
            while((len = in.read(buffer)) >= 0)
              out.write(buffer, 0, len);
        } finally {
            try {
                in.close();
            } finally {
                out.close();
            }
        }
    }
    
}
