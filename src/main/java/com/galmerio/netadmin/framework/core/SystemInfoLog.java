/*
 * Records a snapshot of the host into system-info.log under the configured home directory, through
 * one shared instance. gather drives the run: it writes a dated header, then the output of the
 * systeminfo command, then the tasklist output, each followed by a line break and each sent
 * through writeToLog. Along the way it sets NetAdmin's server OS architecture from the systeminfo
 * text and makes sure the multiset folder exists. All writes go through one FileWriter guarded by
 * a lock, and if that writer could not be opened every write does nothing.
 */
package com.galmerio.netadmin.framework.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SystemInfoLog 
{

    private static final String CRLF = System.getProperty("line.separator");
    /**
     * Matched against the upper-cased systeminfo output, so the case the command prints in does
     * not matter.
     */
    private static final String X86ID = "X86-BASED PC";
    private static final String X64ID = "X64-BASED PC";

    /**
     * Null when the file could not be created or opened; writeToLog then skips silently.
     */
    private FileWriter systemInfoWriter = null;
    private Lock lock = new ReentrantLock();

    private SystemInfoLog()
    {
        // Built from the 'home' setting rather than getNetAdminHome, and the log directory itself
        // is not created here.
        File systemInfoLogFile = new File(NetAdmin.getString("home")  + File.separator + "log" + File.separator + "system-info.log");
        if (!systemInfoLogFile.exists())
        {
            try
            {
                if(!systemInfoLogFile.createNewFile())
                    System.err.println("Unable to create system-info log file.");
            }
            catch (IOException e)
            {
                System.err.println("IO Error while creating the system-info log file.");
            }
        }
        if (systemInfoLogFile.exists())
        {
            try
            {
                // FileWriter without an append flag truncates, so each instance starts the file
                // empty and only the latest gather remains.
                systemInfoWriter = new FileWriter(systemInfoLogFile);
            }
            catch (IOException e)
            {
                System.err.println("Unable to create system-info writer.");
            }
        }
    }

    /**
     * Initialized on the first getInstance call, so the file is opened only when the log is first
     * needed.
     */
    private static class SingletonHolder
    {
        static SystemInfoLog INSTANCE = new SystemInfoLog();
    }

    public static SystemInfoLog getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    /***
     * Writes a string to the system information log file
     *
     * @param text The string to be written
     */
    public void writeToLog(String text)
    {
        // The lock plus a flush per call keeps each piece from concurrent callers whole and on
        // disk at once. A failed write is dropped, and later calls still try.
        lock.lock();
        try
        {
            if (systemInfoWriter != null)
            {
                systemInfoWriter.write(text);
                systemInfoWriter.flush();
            }
        }
        catch (Exception e)
        {
            // write failures are ignored
        }
        finally
        {
            lock.unlock();
        }
    }

    /***
     * Records various system information
     */
    public void gather()
    {
        writeToLog(systemInfoHeader());
        writeToLog(CRLF);

        //get general system information
        String systeminfo = executeCommand("systeminfo");
        // Null means the command could not be started; in that case the architecture setting is
        // left as it was.
        if (systeminfo != null)
        {
            writeToLog(systeminfo);
            writeToLog(CRLF);

            //detect the architecture of the server OS
            detectServerOSArchitecture(systeminfo);
        }

        // Runs whether or not systeminfo succeeded.
        createNecessaryFolders();

        //get running tasks
        String tasklist = executeCommand("tasklist");
        if (tasklist != null)
        {
            writeToLog(tasklist);
            writeToLog(CRLF);
        }
    }

    /***
     * Gathers the output of an OS command
     * @param command The OS command to be executed
     * @return null if an exception occurred, command output on success
     */
    private String executeCommand(String command)
    {
        StringBuilder sb = new StringBuilder();
        try
        {
            // exec splits the command string on spaces. An IOException, such as a missing
            // executable, makes this method return null rather than partial text.
            Process p = Runtime.getRuntime().exec(command);
            BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
            BufferedReader stdError = new BufferedReader(new InputStreamReader(p.getErrorStream()));

            String line;
            // Standard output is read to its end before the error stream, and both go into the
            // same text with stdout first.
            while ((line = stdInput.readLine()) != null)
            {
                sb.append(line);
                sb.append(CRLF);
            }

            while ((line = stdError.readLine()) != null)
            {
                sb.append(line);
                sb.append(CRLF);
            }

            stdInput.close();
            stdError.close();
        }
        catch (IOException e)
        {
            return null;
        }
        return sb.toString();
    }

    /***
     * Builds a text header to be written to the system information log
     * @return The generated text header
     */
    private String systemInfoHeader()
    {
        Date now = new Date();
        // The pattern gives weekday, day, month name, year, 24-hour time and numeric zone offset,
        // in the default locale.
        SimpleDateFormat fmt = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z");

        StringBuilder sb = new StringBuilder();
        sb.append("*******************************************************************************");
        sb.append(CRLF);
        sb.append("Examplesoft Net Admin System Information Log.");
        sb.append(CRLF);
        sb.append("Date: ").append(fmt.format(now));
        sb.append(CRLF);

        return sb.toString();
    }

    /***
     * Detects the architecture of the server OS and sets the respective global variable
     * @param systemInfoOutput The output of the 'systeminfo' command
     */
    private void detectServerOSArchitecture(String systemInfoOutput)
    {
        if (systemInfoOutput != null && systemInfoOutput.length() > 0)
        {
            // X86 is tested first, so text containing both markers is reported as X86, and text
            // with neither leaves the architecture unchanged.
            if (systemInfoOutput.toUpperCase().contains(X86ID))
            {
                NetAdmin.setServerOSArchitecture(NetAdmin.ServerOSArchitecture.X86);
            }
            else if (systemInfoOutput.toUpperCase().contains(X64ID))
            {
                NetAdmin.setServerOSArchitecture(NetAdmin.ServerOSArchitecture.X64);
            }
        }
    }

	/**
	 * Create necessary folders in the system.
	 */
    
    private void createNecessaryFolders() {
		String folderMultiSet = NetAdmin.getNetAdminHome() + File.separator + 
				"multiset" + File.separator;
		
		try {
			File msetFolder = new File(folderMultiSet);
			if (!msetFolder.exists()) {
				// mkdir creates only the last level, so it succeeds only when the home directory
				// already exists. The outcome goes to standard output, not to the log file.
				boolean result = msetFolder.mkdir();
				if (result)
					System.out.println("Multi-set folder is created successfully.");
				else
					System.out.println("Cannot create Multi-set folder.");
			}
		}
		catch (Exception ex) {
			System.out.println("Cannot create Multi-set folder, exception is occurred. " + ex.getMessage());
		}		
	}
}
