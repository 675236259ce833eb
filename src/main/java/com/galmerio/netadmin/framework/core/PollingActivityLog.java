/*
 * Writes polling activity to its own rolling log file through a single shared instance, separate
 * from the class's own commons-logging output. The first getInstance call builds that instance: it
 * creates the log directory, sets up a log4j rolling appender, reads the backup count, file size
 * and a performance flag from NetAdmin settings, and writes a banner. Every public logging method
 * funnels into append, which wraps the text in a log4j event under the Polling category and hands
 * it to the appender while holding a lock. The five-argument wrappers join action fields into one
 * message and drop PERFORMANCE entries unless the flag was enabled.
 */
package com.galmerio.netadmin.framework.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.Category;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.Priority;
import org.apache.log4j.RollingFileAppender;
import org.apache.log4j.spi.LoggingEvent;

public class PollingActivityLog 
{

    /**
     * Diagnostics about setting up this log go here, not into the polling file itself.
     */
    private static final Log LOG = LogFactory.getLog(PollingActivityLog.class);

    /**
     * Polling category.
     */
    public static final Category CATEGORY_POLLING = Category.getInstance("Polling");
    /**
     * Action state that the wrapper methods suppress unless polling_is_log_performance was set to
     * true; matched case-sensitively with equals.
     */
    public static final String PERFORMANCE = "PERFORMANCE";

    /**
     * Resolved once at class initialization, so NetAdmin must already report its home directory
     * when this class is first loaded.
     */
    private static final String LOG_DIR = NetAdmin.getNetAdminHome() + File.separator + "log";
    private static final String LOG_FILENAME = "polling-activity.log";
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * Each line holds an ISO8601 timestamp, the priority right-aligned in five characters (INFO
     * becomes ' INFO'), the message and a line break.
     */
    private static final String LOG_PATTERN = "%d{ISO8601} %5p %m%n";
    private static final int LOG_IO_BUFFER_SIZE_BYTES = 1024;

    /**
     * Stays null if construction fails before the appender is built; append checks this and drops
     * events.
     */
    private RollingFileAppender rollingAppender = null;
    private Lock lock = new ReentrantLock();
    /**
     * Defaults kept when the matching setting is blank or, for the backup count, not an integer.
     */
    private int max_backup_files = 10;
    private String max_file_size = "1MB";
    /**
     * Set only in the constructor, so a later change to the setting has no effect on the already
     * built instance.
     */
    private boolean isLogPerformance = false;

    /**
     * Holder idiom: the JVM initializes INSTANCE on the first getInstance call, once and
     * thread-safely, without explicit locking.
     */
    private static class SingletonHolder
    {
        static PollingActivityLog INSTANCE = new PollingActivityLog();
    }

    public static PollingActivityLog getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    private PollingActivityLog()
    {
        try
        {
            final File LOG_DIR_FILE = new File(LOG_DIR);
            // The result of mkdirs is ignored; if the directory cannot be made, creating the
            // appender below throws and the outer catch ends setup.
            LOG_DIR_FILE.mkdirs();
            final File LOG_FILE = new File(LOG_DIR_FILE + File.separator + LOG_FILENAME);

            final PatternLayout pl = new PatternLayout(LOG_PATTERN);
            // Opened in append mode, so entries from earlier runs are kept and the appender rolls
            // the file once it passes the size limit.
            rollingAppender = new RollingFileAppender(pl, LOG_FILE.getCanonicalPath(), true);
            // Immediate flush with unbuffered I/O makes each event reach the file as soon as
            // append returns.
            rollingAppender.setImmediateFlush(true);
            rollingAppender.setBufferedIO(false);
            rollingAppender.setBufferSize(LOG_IO_BUFFER_SIZE_BYTES);

            //max_backup_files
            String polling_log_max_backup_files = NetAdmin.getString("polling_log_max_backup_files");
            // A missing or blank value only logs an error and leaves the default of 10.
            if(polling_log_max_backup_files == null || polling_log_max_backup_files.trim().length() <= 0)
            {
                LOG.error("Max log backup files is not valid.");
            }
            else
            {
                try
                {
                    // The value is parsed untrimmed: ' 5' throws and falls back to the default,
                    // while '5' gives five backups.
                    max_backup_files = Integer.parseInt(polling_log_max_backup_files);
                }
                catch(Exception ex)
                {
                    LOG.error("Max log backup files parsing error " + ex.getMessage());
                }
            }

            LOG.info("Max log backup files is " + max_backup_files);

            rollingAppender.setMaxBackupIndex(max_backup_files);

            //max_file_size
            String polling_log_max_file_size = NetAdmin.getString("polling_log_max_file_size");
            if(polling_log_max_file_size == null || polling_log_max_file_size.trim().length() <= 0)
            {
                LOG.error("Max log file size is not valid.");
            }
            else
            {
                // The string is passed to log4j unchanged, so it must use log4j's size syntax such
                // as '1MB' or '500KB'.
                max_file_size = polling_log_max_file_size;
            }

            LOG.info("Max log file size is " + max_file_size);

            rollingAppender.setMaxFileSize(max_file_size);

            //isLogPerformance
            String polling_is_log_performance = NetAdmin.getString("polling_is_log_performance");
            // Only the word true, ignoring case and surrounding spaces, enables performance
            // entries; any other value leaves them off.
            if(polling_is_log_performance != null && polling_is_log_performance.trim().length() > 0 && "true".equalsIgnoreCase(polling_is_log_performance.trim()))
            {
                isLogPerformance = true;
            }

            // The banner goes through the normal append path, so it is written only when the
            // appender was created above; its text includes the version read by getVersion.
            info("PollingActivityLog",
                    LINE_SEPARATOR + "###########################################################"+ LINE_SEPARATOR + 
                    "Net Admin " + getVersion() + LINE_SEPARATOR +
                    "Loaded Polling Activity Log" + LINE_SEPARATOR +
                    "i31/Alphard2" + LINE_SEPARATOR +
                    "###########################################################" );
        }
        catch (Exception e)
        {
            // Any failure ends setup early, and the settings not yet read keep their defaults.
            LOG.error( "Log initialization error: " + e.getMessage(), e );
        }
        
    }

    /**
     * Serializes writes with the lock so concurrent callers cannot interleave events on the shared
     * appender. The message is prefixed with the caller-supplied name: name 'Poller' and message
     * 'started' become 'Poller - started'. The same name is also passed as the event's FQN.
     */
    public void append(final String fqnOfCategoryClass, final Priority priority, final String message, final Throwable throwable)
    {
        lock.lock();
        try
        {
            // Returning inside the try still releases the lock through the finally block.
            if (rollingAppender == null) return;
            LoggingEvent event = new LoggingEvent(fqnOfCategoryClass, CATEGORY_POLLING, priority, fqnOfCategoryClass + " - " + message, throwable);
            rollingAppender.append(event);
        }
        finally
        {
            lock.unlock();
        }
    }

    public void info(final String fqnOfCategoryClass, final String message)
    {
        append(fqnOfCategoryClass, Priority.INFO, message, null);
    }

    public void warn(final String fqnOfCategoryClass, final String message)
    {
        append(fqnOfCategoryClass, Priority.WARN, message, null);

    }

    public void error(final String fqnOfCategoryClass, final String message, final Throwable throwable)
    {
        append(fqnOfCategoryClass, Priority.ERROR, message, throwable);
    }

    /**
     * Some wrappers
     */

    public void info(final String fqnOfCategoryClass, final String actionName, final String actionState, final String uid, final String message)
    {
        // Example: actionName 'poll', state 'PERFORMANCE', uid '42' and message '15ms' yield 'poll
        // PERFORMANCE 42 15ms' only when the flag is on; other states always pass. The char
        // separators join as text because the left operand is already a String.
        if(PERFORMANCE.equals(actionState) && !isLogPerformance)return;
        append(fqnOfCategoryClass, Priority.INFO, actionName+' '+actionState+' '+uid+' '+message, null);
    }

    public void warn(final String fqnOfCategoryClass, final String actionName, final String actionState, final String uid, final String message)
    {
        // Same filter and space-joined message as the INFO wrapper, logged at WARN.
        if(PERFORMANCE.equals(actionState) && !isLogPerformance)return;
        append(fqnOfCategoryClass, Priority.WARN, actionName+' '+actionState+' '+uid+' '+message, null);
    }

    public void error(final String fqnOfCategoryClass, final String actionName, final String actionState, final String uid, final String message, final Throwable throwable)
    {
        // Same filter and format, at ERROR, with the throwable passed through to the event.
        if(PERFORMANCE.equals(actionState) && !isLogPerformance)return;
        append(fqnOfCategoryClass, Priority.ERROR, actionName+' '+actionState+' '+uid+' '+message, throwable);
    }

    /**
     * Reads the version property from a properties file under the web application's conf/version
     * directory. Read or parse failures are logged and yield an empty string. A file without the
     * key yields null, which the banner shows as 'null'.
     */
    private String getVersion() {
        String versionFilePath = NetAdmin.getNetAdminHome() + File.separator + "tomcat" + File.separator + "webapps" + File.separator + "fwk-web" + File.separator + "conf" + File.separator + "version" + File.separator + "netadmin.properties";
        String version = "";
        // try-with-resources closes the stream on every path, including the failure paths.
        try (FileInputStream fis = new FileInputStream(versionFilePath)) {
            Properties properties = new Properties();
            properties.load(fis);
            version = properties.getProperty("version");
        } catch (FileNotFoundException ex) {
            LOG.error("getVersion() FileNotFoundException: " + ex.getMessage());
        } catch (IOException ex) {
            LOG.error("getVersion() IOException: " + ex.getMessage());
        } catch (Exception ex) {
            LOG.error("getVersion() Exception: " + ex.getMessage());
        }
        return version;
    }

}
