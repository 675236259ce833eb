/*
 * Runs one restore on its own thread from start to finish. run stops the web applications and
 * closes the DB Manager connections, the Hibernate session factory and the pooled data source. It
 * then stops the parent Spring context so the database is free while RestoreBox restores it. It
 * polls the shared RestoreProcess once a second until the status is ERROR, RESTORE_END or OFF.
 * Then it refreshes the context, restarts the applications and polls the login page until it
 * answers 200. Throughout, it writes percent, step and log entries to RestoreProcess, which web
 * views read.
 */
package com.galmerio.netadmin.framework.restore.ui.progress;

import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.ProgressSetter;
import com.galmerio.netadmin.framework.db.ProgressSetter.RestoreStatus;
import com.galmerio.netadmin.framework.db.RestoreBox;
import com.galmerio.netadmin.framework.restore.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.restore.ui.util.WebAppManager;
import com.galmerio.netadmin.framework.security.DESCrypto;

import java.io.File;

import ml.jdbc.AccessorException;

import org.apache.commons.dbcp.BasicDataSource;
import org.hibernate.impl.SessionFactoryImpl;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class RestoreThread extends Thread {
    private RestoreProcess restoreProcess;


    /**
     * Start RestoreThread (call inside RestoreProcess.loadRestoreProcess())
     *
     * @return RestoreThread instance
     */
    public static RestoreThread startRestoreThread(RestoreProcess restoreProcess) {
        // Called from RestoreProcess.loadRestoreProcess after it links the backup file and resets
        // the log; the thread starts at once.
        RestoreThread restoreThread = new RestoreThread();
        restoreThread.restoreProcess = restoreProcess;
        // not the requesting web application's loader: the restore stops that application
        restoreThread.setContextClassLoader(RestoreThread.class.getClassLoader());
        restoreThread.start();

        return restoreThread;
    }

    /**
     * Start Restore process
     */
    @Override
    public void run() {
        // The port is read once and used to stop, start and probe the applications.
        int portHTTP = NetAdmin.getPortHTTP();

        // Marking the restore as running first means later loadRestoreProcess calls return the
        // existing state rather than starting a new thread.
        restoreProcess.setInprocess(true);
        File fileBackup = restoreProcess.getFileBackup();
        // The user ID goes into the log in encrypted form, not as plain text.
        restoreProcess.logInfo("Started restore process ... \r\nBackup file: " + fileBackup.getPath()
          + "\r\nUser ID: " + DESCrypto.encrypt(restoreProcess.getUserId()));

        // Stopping Web Applications
        restoreProcess.logInfo("Stopping Web applications ...");
        System.out.println("#################### STOP WEB APPLICATIONS ... ##################");
        // Three applications are stopped, adding 1, 1 and 2 percent, 4 in all.
        restoreProcess.setRestoreStep(RestoreStatus.WEB_STOP, "");
        WebAppManager.webappStop(WebAppManager.WEBAPP_DEVICE_MANAGER, portHTTP);
        restoreProcess.increaseProgressPercent(1);
        WebAppManager.webappStop(WebAppManager.WEBAPP_ADMINISTRATION, portHTTP);
        restoreProcess.increaseProgressPercent(1);
        WebAppManager.webappStop(WebAppManager.WEBAPP_LOGIN, portHTTP);
        restoreProcess.increaseProgressPercent(2);

        try {
            // Fixed pauses give stopped applications and closed connections time to settle; an
            // interrupt only cuts the wait short.
            Thread.sleep(4000L);
        } catch (InterruptedException ie) {}

        // Closing database connections
        restoreProcess.logInfo("Closing database connections ...");

        try {
            // Each close has its own try, so a failure is logged and the next resource is still
            // closed.
            KdbManager.getInstance().getDbu().closeConnection();
        } catch (Exception ex) {
            restoreProcess.logError("Error occured during closing DB Manager connection 1: " + ex.getMessage());
        }

        try {
            KdbManager.getInstance().getBrDbu().closeConnection();
        } catch (Exception ex) {
            restoreProcess.logError("Error occured during closing DB Manager connection 2: " + ex.getMessage());
        }

        ApplicationContext context = DelegateManager.context;
        ApplicationContext parent = context.getParent();
        SessionFactoryImpl sfb = null;

        try {
            sfb = (SessionFactoryImpl) parent.getBean("sessionFactory");
            sfb.close();
        } catch (Exception ex) {
            restoreProcess.logError("Error occured during closing Data Session: " + ex.getMessage());
        }

        // The lookup and cast are outside the try, so an exception from them leaves run before the
        // restore starts.
        BasicDataSource ds = (BasicDataSource) parent.getBean("adminDataSource");
        try {
            ds.close();
        } catch (Exception ex) {
            restoreProcess.logError("Error occured during closing Data Source: " + ex.getMessage());
        }

        try {
            Thread.sleep(1000L);
        } catch (InterruptedException ie) {}

        // Check DB connections
        restoreProcess.logInfo("Check the opened DB connections ...");
        try {
            // The counts are only logged; nonzero values do not stop the restore.
            restoreProcess.logInfo("Data Source connections - Active: " + ds.getNumActive() + " Idle: " + ds.getNumIdle());
        } catch (Exception ex) {
            restoreProcess.logError("Error occured during check active connections: " + ex.getMessage());
        }

        // Check previous connection of the opened DB Manager
        if (KdbManager.getInstance().getDbu().isConnectionOpen()) {
            restoreProcess.logInfo("Once again, closing DB Manager connection 1 ...");

            try {
                KdbManager.getInstance().getDbu().closeConnection();
            } catch (AccessorException ax) {
                restoreProcess.logError("AccessorException occured during closing DB Manager connection 1: " + ax.getMessage());
            } catch (Exception ex) {
                restoreProcess.logError("Error occured during closing DB Manager connection 1: " + ex.getMessage());
            }

            if (KdbManager.getInstance().getDbu().isConnectionOpen()) {
                restoreProcess.logError("DB Manager connection 1 was not closed!");
            }
        }

        // Check previous connection of the second DB Manager
        if (KdbManager.getInstance().getBrDbu().isConnectionOpen()) {
            restoreProcess.logInfo("Once again, closing DB Manager connection 2 ...");

            try {
                KdbManager.getInstance().getBrDbu().closeConnection();
            } catch (AccessorException ax) {
                restoreProcess.logError("AccessorException occured during closing DB Manager connection 2: " + ax.getMessage());
            } catch (Exception ex) {
                restoreProcess.logError("Error occured during closing DB Manager connection 2: " + ex.getMessage());
            }

            if (KdbManager.getInstance().getBrDbu().isConnectionOpen()) {
                restoreProcess.logError("DB Manager connection 2 was not closed!");
            }
        }

        // Stop Spring-context
        System.out.println("#################### STOP PARENT APPLICATION CONTEXT ... ##################");
        ((ClassPathXmlApplicationContext) parent).stop();

        try {
            Thread.sleep(2000L);
        } catch (InterruptedException ie) {}

        // Begin Restore process
        RestoreBox.startRestore(fileBackup.getPath(), restoreProcess);
        RestoreStatus status;
        boolean isStatusError = false;
        String errorDescriptionId = "";
        // Checks once a second with no time limit; only RESTORE_END, ERROR or OFF ends the wait.
        do {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException ie) {}
            status = restoreProcess.getStatus();
        } while (status != ProgressSetter.RestoreStatus.ERROR
          && status != ProgressSetter.RestoreStatus.RESTORE_END
          && status != ProgressSetter.RestoreStatus.OFF);

        // The error ID is saved now because setRestoreStep(WEB_START) below replaces the
        // description; it is set again once the applications answer.
        if (status == ProgressSetter.RestoreStatus.ERROR) {
            isStatusError = true;
            errorDescriptionId = restoreProcess.getProgressStepDescriptionId();
        }

        // Starting Spring-context: refreshed, as its session factory and data source were closed
        System.out.println("#################### START PARENT APPLICATION CONTEXT ... ##################");
        ((ClassPathXmlApplicationContext) parent).refresh();

        try {
            Thread.sleep(1000L);
        } catch (InterruptedException ie) {}

        // Starting Web Applications
        restoreProcess.logInfo("Started Web applications ...");
        System.out.println("#################### START WEB APPLICATIONS ... ##################");
        restoreProcess.setRestoreStep(RestoreStatus.WEB_START, "");
        // Applications are started in a different order from stopping, adding 4, 2 and 6 percent
        // to the progress so far, still capped at 99.
        WebAppManager.webappStart(WebAppManager.WEBAPP_ADMINISTRATION, portHTTP);
        restoreProcess.increaseProgressPercent(4);
        WebAppManager.webappStart(WebAppManager.WEBAPP_LOGIN, portHTTP);
        restoreProcess.increaseProgressPercent(2);
        WebAppManager.webappStart(WebAppManager.WEBAPP_DEVICE_MANAGER, portHTTP);
        restoreProcess.increaseProgressPercent(6);

        while (true) {
            // Probes the login page on the local host once a second with no retry limit; any code
            // other than 200 just waits and tries again.
            String pathParameters = "/npdm-web/jsp/login.faces";

            String[] httpResult = WebAppManager.httpGET("http", "127.0.0.1", portHTTP, null, null, pathParameters);
            int code = Integer.valueOf(httpResult[0]);

            System.out.println("RESPONSE CODE: " + code);

            // Success or the saved error is reported only once the applications serve pages again.
            if (code == 200) {
                if (!isStatusError) {
                    restoreProcess.setRestoreStep(RestoreStatus.FINISH, "");
                } else {
                    restoreProcess.setRestoreStep(RestoreStatus.ERROR, errorDescriptionId);
                }

                // This is the only place progress reaches 100, because increaseProgressPercent
                // stops at 99.
                restoreProcess.setProgressPercent(100);
                restoreProcess.logInfo("Restore process finished.");
                restoreProcess.logFinalize();

                try {
                    // For 10 s the final step and 100 percent stay readable, then
                    // finalizeRestoreProcess resets them to 0 and OFF and clears the file.
                    Thread.sleep(10000L);
                } catch (InterruptedException ie) {}
                restoreProcess.finalizeRestoreProcess();
                return;
            }

            try {
                Thread.sleep(1000L);
            } catch (InterruptedException ie) {}
        }
    }
}
