/*
 * Keeps a history directory under the NetAdmin home cut down to the ten most recently modified
 * qualifying entries, and offers their names as JSF SelectItems. Each getListFile call scans the
 * directory again, so the list follows what is on disk and the cutting-down happens as a side
 * effect of reading the list. When isTextDataAvailable is false, only files that pass both
 * BMPHandler checks are listed or counted. Other files are skipped, and they are neither listed
 * nor deleted.
 */
package com.galmerio.netadmin.device.ui.senddata;

import com.galmerio.netadmin.framework.core.NetAdmin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FileHistoryStore
{
    private static final Log LOG             =   LogFactory.getLog("FileHistoryStore");
    private static final String NETADMIN_HOME = NetAdmin.getNetAdminHome();
    /**
     * The path ends with a separator, so it names the directory itself.
     */
    private static final String DIR_SENDDATA  = NETADMIN_HOME + File.separator + "senddata" + File.separator + "filehistory" + File.separator;

    private List<SelectItem>    listFile      = new ArrayList<SelectItem>();
    private String              currentFile;
    private boolean             isTextDataAvailable = true; 
    
    private void loadListFile()
    {
        File dir = new File(DIR_SENDDATA);
        // If the directory is missing, listFile is left as it was, and the previous names are
        // returned.
        if (dir != null && dir.exists() && dir.isDirectory())
        {
            listFile.clear();
            File[] indirFiles = dir.listFiles();
            // newest files first
            Arrays.sort(indirFiles, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    // The arguments are swapped so that the larger lastModified sorts first, which
                    // puts the newest first.
                    return Long.compare(o2.lastModified(), o1.lastModified());
                }});
            
            int count = 0;
            boolean isValidBMP = false;
            for (File file : indirFiles)
            {
                // In text mode every directory entry qualifies without being opened.
                if (!isTextDataAvailable)
                {
                    if (!BMPHandler.isValidExtension(file.getName()))
                    {
                        continue;
                    }
                    FileInputStream inputStream = null;
                    try
                    {
                        inputStream = new FileInputStream(file);
                        // The result is set again for each file with a .bmp name before it is
                        // tested, so an earlier file's value never carries over.
                        isValidBMP = BMPHandler.isValidFormat(inputStream);
                    }
                    catch (Exception exception)
                    {
                        isValidBMP = false;
                        LOG.error("loadListFile: BMPHandler: isValidFormat: " + exception.getMessage());
                    }
                    finally
                    {
                        if ( inputStream != null )
                        {
                            try 
                            { 
                                inputStream.close(); 
                            } 
                            catch (IOException e) 
                            {
                            }
                            inputStream = null;
                        }
                    }
                    if (!isValidBMP)
                    {
                        continue;
                    }
                }
                // The pre-increment makes the first qualifying entry count 1, so entries 1 to 10
                // are listed and the 11th onward are deleted. For example, with 12 qualifying
                // files the two oldest are removed. The result of delete is not checked.
                if ( ++count < 11 )
                {
                    listFile.add(new SelectItem(file.getName(), file.getName()));
                }
                else
                {
                    file.delete();
                }
            }
        }
    }
        
    public String getCurrentFile()
    {
        return currentFile;
    }

    public void setCurrentFile(String currentFile)
    {
        this.currentFile = currentFile;
    }

    public List<SelectItem> getListFile()
    {
        // Because the scan happens here, every call to this getter touches the file system and may
        // delete files.
        loadListFile();
        return listFile;
    }

    public void setListFile(List<SelectItem> listFile)
    {
        this.listFile = listFile;
    }

    public boolean isTextDataAvailable()
    {
        return isTextDataAvailable;
    }

    public void setTextDataAvailable(boolean isTextDataAvailable)
    {
        this.isTextDataAvailable = isTextDataAvailable;
        LOG.info("setTextDataAvailable: " + isTextDataAvailable);
    }

    
}
