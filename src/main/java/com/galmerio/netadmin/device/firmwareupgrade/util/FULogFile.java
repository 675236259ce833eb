package com.galmerio.netadmin.device.firmwareupgrade.util;

import com.galmerio.netadmin.framework.core.KMLogFile;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.log4j.Priority;

/**
 * Log file manager.
 */
public class FULogFile
{
    /**  Logger */
    private static final Logger LOG = Logger.getLogger( FULogFile.class.getSimpleName() );
    /**
     * The line separator comes from the platform, with "\r\n" used only when the property is
     * missing.
     */
    private static final String EOL = System.getProperty( "line.separator", "\r\n" );

    /**
     * Upgrade result type.
     */
    public static enum UpgradeResult
    {
        NO_RESULT,
        OK,
        FAILED,
        NO_ACTION,
        NOT_CONNECTED,
        CANCELED,
        OPERATION_FAILED,
        AGENT_ERROR;
    }

    /**
     * Constructor.
     * @param log the KMLogFile logger
     */
    public FULogFile( final KMLogFile log )
    {
        // The object starts with the process marked finished and zero threads. A finalize() call
        // before startFUProcess() therefore closes the log at once.
        logFile = log;
        fuProcessFinished = true;
        threadCounter = 0;
    }

    /**
     * Write priority information into KMLogFile
     * @param priority log priority
     * @param text log text
     */
    public void write( final Priority priority, final String text )
    {
        logFile.write( priority, text );
    }

    /**
     * Write bytes into KMLogFile
     * @param priority log priority
     * @param bytes byte array
     */
    public void write( final Priority priority, final byte[] bytes )
    {
        logFile.write( priority, bytes );
    }

    /**
     * INFO message into KMLogFile
     * @param text log text
     */
    public void info( final String text )
    {
        logFile.info( text );
    }

    /**
     * ERROR message into KMLogFile
     * @param text log text
     */
    public void error( final String text )
    {
        logFile.error( text );
    }

    /**
     * Add thread count (+1).
     */
    public synchronized void addThread()
    {
        // Call this once for each thread that will later call finalize(). Otherwise the counter
        // reaches zero too early, or never reaches it.
        threadCounter++;
    }

    /**
     * Set update state for a specified device.
     * @param moid
     * @param result
     */
    public void setUpgradeState( final String moid, final UpgradeResult result )
    {
        // Results are keyed by moid. A later result for the same device replaces the earlier one,
        // so the summary counts each device once.
        upgradeResults.put( moid, result );
    }

    /**
     * To indicate starting of new FW Update process.
     */
    public void startFUProcess()
    {
        fuProcessFinished = false;
    }

    /**
     * To indicate end of the FW Update process.
     */
    public void finishFUProcess()
    {
        fuProcessFinished = true;
        // This does not decrement the counter. The log closes here only if every thread has
        // already called finalize().
        finalize( false );
    }

    /**
     * Finish and clear logger.
     */
    public void finalize()
    {
        // This overrides Object.finalize(). Besides explicit calls, the JVM may invoke it once
        // before the object is collected, and that call also decrements the counter.
        finalize( true );
    }

    public synchronized void finalize( final boolean decrTh )
    {
        // when all threads and the process are done, write the summary and close the log file
        if ( decrTh )
        {
            threadCounter--;
        }
        // The summary is written only when the counter is at or below zero and the process is
        // finished. For example, results OK, FAILED and OK report 3 targets and 2 successes.
        if ( threadCounter <= 0 && fuProcessFinished && logFile != null )
        {
            Set<Map.Entry<String, UpgradeResult>> setResults = upgradeResults.entrySet();
            int numberTargets = upgradeResults.size();
            int successUpdated = 0;
            Map.Entry<String, UpgradeResult> entry;
            Iterator<Map.Entry<String, UpgradeResult>> it = setResults.iterator();
            while ( it.hasNext() )
            {
                entry = it.next();
                if ( UpgradeResult.OK == entry.getValue() )
                {
                    successUpdated++;
                }
            }

            StringBuilder sb = new StringBuilder();
            sb.append( "Firmware Upgrade job completed." );
            sb.append( EOL ).append( "The number of the target devices: " ).append( numberTargets );
            sb.append( EOL ).append( "The number of the successfully updated devices: " ).append( successUpdated );
            logFile.info( sb.toString() );
            LOG.info( sb.toString() );
            logFile.finalize();
            // With logFile null, the summary runs only once. After this point, write, info and
            // error throw NullPointerException.
            logFile = null;
        }
    }

    public KMLogFile getLogFile()
    {
        return logFile;
    }

    private KMLogFile logFile = null;
    private Map<String, UpgradeResult> upgradeResults = new Hashtable<String, UpgradeResult>();
    private boolean fuProcessFinished;
    private int threadCounter;
}
