/*
 * HTTP endpoint that starts or stops the shared UIHandler when a "command" parameter is given, and
 * otherwise reads one serialized object from the request body and passes it to the handler with
 * key events on. init creates the single static handler once, starts it, fills the cache with
 * every printer from PDeviceDelegate without queuing keys, and then schedules all polling tasks.
 * For a body object the reply is "Completed" or "Failed", and there is no body when the input is
 * empty.
 */
package com.galmerio.netadmin.device.uihandler;

import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.ui.util.DelegateManager;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.serialization.ValidatingObjectInputStream;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UIHandlerServlet extends HttpServlet {
    private static final Log LOG = LogFactory.getLog("NPDM-UIHandlerServlet");
    /**
     * Static and shared by all servlet instances; init creates it only when it is still null.
     */
    private static UIHandler uiHandler;
    /**
     * Empty argument arrays for the reflective lookup and call of the no-arg start and stop
     * methods.
     */
    private Object[] noArgs = new Object[0];
    private Class[] argTypes = new Class[0];
    /**
     * Per servlet instance: once a load succeeds, later "start" commands on this instance do not
     * reload the cache.
     */
    private boolean isLoaded = false;

    @Override
    public void destroy() {
        super.destroy();
        LOG.info(" ####### Destroyed");
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        processRequest(request, response);
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        processRequest(request, response);
    }

    public void processRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String command = request.getParameter("command");
        if (command != null) {
            if (command.equals("start")) {
                String app = request.getParameter("app");
                // The app parameter must equal UIHandler's fully qualified class name; any other
                // value does nothing, and command requests get no response body.
                if (UIHandler.class.getName().equals(app)) {
                    try {
                        Object obj = uiHandler;
                        request.getParameter("fehost");
                        request.getParameter("feport");
                        // Looks up the public no-arg method on the handler's runtime class, so
                        // init must already have created uiHandler.
                        Method method = obj.getClass().getMethod("start", argTypes);
                        if (method != null) {
                            method.invoke(obj, noArgs);
                        } else {
                            System.err.println("Failed to invoke start method");
                        }
                        LOG.debug("after calling start of UIhandler...");
                        // Runs after start so that accept is not ignoring objects while the cache
                        // fills.
                        loadCache();
                    } catch (Exception e) {
                        LOG.error("Error in processing InitServlet request to start.", e);
                    }
                }
            } else if (command.equals("stop")) {
                String app = request.getParameter("app");
                if (UIHandler.class.getName().equals(app)) {
                    try {
                        Object obj = uiHandler;
                        Method method = obj.getClass().getMethod("stop", argTypes);
                        if (method != null) {
                            method.invoke(obj, noArgs);
                        }
                    } catch (Exception e) {
                        LOG.error("Error in processing InitServlet request to stop.", e);
                    }
                }
            }
        } else { /* This will get invoked by CacheHandler */
            LOG.error("No command detected!");
            String result = null;
            ObjectInputStream ois = null;
            try {
                // readObject throws for any class that matches none of these patterns, which ends
                // in the generic catch and a "Failed" reply.
                ValidatingObjectInputStream vois = new ValidatingObjectInputStream(request.getInputStream());
                // only the objects UIHandler takes in, and the values and collections their fields hold
                vois.accept("com.galmerio.netadmin.device.model.*", "com.galmerio.netadmin.framework.model.*",
                        "com.galmerio.netadmin.framework.ds.model.*", "com.galmerio.netadmin.framework.ds.ri.*",
                        "java.lang.Number", "java.lang.Integer", "java.lang.Long", "java.lang.Boolean",
                        "java.util.Date", "java.sql.Timestamp", "java.util.HashSet", "java.util.ArrayList", "java.util.Collections$Synchronized*");
                ois = vois;
                Object obj = ois.readObject();
                // sendEvent is true, so an add, update or delete also queues the object's key.
                uiHandler.accept(obj, true);
                result = "Completed";
            } catch (EOFException eof) {
                LOG.error("Warning: No response from cachehandler.");
            } catch (Exception e) {
                LOG.error("Error in processing cached object.", e);
                result = "Failed";
            } finally {
                // The nested finally closes the input stream even if writing the reply throws.
                try {
                    if (result != null) {
                        OutputStream oos = response.getOutputStream();
                        oos.write(result.getBytes());
                        oos.flush();
                        oos.close();
                    }
                } finally {
                    if (ois != null) {
                        ois.close();
                    }
                }
            }
            LOG.error("Result: " + result);
        }
    }

    /**
     * Checking for a null handler ensures only the first init creates and starts it, loads the
     * cache and schedules polling.
     */
    public void init() throws ServletException {
        LOG.info("Initialization...");
        if (uiHandler == null) {
            uiHandler = new UIHandler();
            uiHandler.start();
            //load cache and schedule polling after starting uiHandler
            loadCache();
            DelegateManager.getPollingManager().scheduleAllPollingTasks();
        }
    }

    /**
     * If the delegate returns null or anything throws, isLoaded stays false, so a later start
     * command retries the load. The logged count stays 0 when this instance has already loaded.
     */
    public void loadCache() {
        LOG.info("Loading devices to cache...");
        long timeLoadCache = System.currentTimeMillis();
        try {
            PDeviceDelegate pDeviceDelegate = DelegateManager.getPDeviceDelegate();
            int size = 0;
            if (!isLoaded) {
                // The cast requires an ArrayList; any other list type throws and is logged by the
                // catch below.
                ArrayList printers = (ArrayList)pDeviceDelegate.getAllPrinters();
                if (printers == null) {
                    LOG.error("loadCache: getAllPrinters: Result NULL");
                    return;
                }
                size = printers.size();
                initialLoad(printers);
                isLoaded = true;
            }
            LOG.info("Loading devices to cache - Completed " + size + " in " + (System.currentTimeMillis() - timeLoadCache) +  " ms");
        } catch (Exception ex) {
            LOG.error("loadCache: " + ex.getMessage(), ex);
        }
    }
    
    /**
     * Each element goes to accept with sendEvent false, so the cache fills without queuing keys.
     * Example: at count 2000 it logs "Added from 1000 to 2000" with the time since the 1000th
     * device.
     */
    public void initialLoad(ArrayList list) {
        if (list == null) {
            LOG.error("initialLoad: Devices list is NULL");
            return;
        }
        LOG.info("initialLoad: devices: " + list.size());
        long timeLoadCache = System.currentTimeMillis();
        int count = 0;
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            uiHandler.accept(iter.next(), false);
            count++;
            if (count % 1000 == 0) {
                long timeEnd = System.currentTimeMillis();
                LOG.info("initialLoad: Added from " + (count - 1000) + " to " + count + " devices in " + (timeEnd - timeLoadCache) + "ms");
                // Resetting the start time makes each log line time only its own batch of 1000.
                timeLoadCache = timeEnd;
            }
        }
        
    }
}
