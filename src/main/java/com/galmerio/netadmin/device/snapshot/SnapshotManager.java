/*
 * Coordinates counter snapshot jobs. It loads counter-snapshot.xml into a SnapshotConfig, keeps
 * requests and finished results in per-key tables, and feeds a task queue that pooled
 * SnapshotTaker workers share. setSnapshotConfig must come before init, because loading writes
 * parsed values into that object. init must come before execute, which needs the thread pool.
 * deleteRequest cancels a request by placing a STOP task in the shared queue under its monitor,
 * then closing the request's outputters.
 */
package com.galmerio.netadmin.device.snapshot;

import com.galmerio.netadmin.device.snapshot.util.SnapshotOutputter;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.util.CreateParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SnapshotManager {
    
    private static final Log                    log                = LogFactory.getLog(SnapshotManager.class);
    private static final String                 CONFIG_FILE = "counter-snapshot.xml";
    
    /**
     * Hashtable synchronizes each single call, but a sequence of calls, such as a check followed
     * by a put, is not atomic.
     */
    private Hashtable<String, SnapshotRequest>  requestTable    = new Hashtable<String, SnapshotRequest>();
    private Hashtable<String, SnapshotResult>   resultTable     = new Hashtable<String, SnapshotResult>();
    /**
     * Holds pending requests and STOP commands and is shared with every SnapshotTaker; its own
     * monitor is the lock the queue methods here use.
     */
    private LinkedList<Object>                  taskList        = new LinkedList<Object>();
    /**
     * The injected base configuration; loadDefaultConfig fills this very object from the XML.
     */
    private SnapshotConfig                      snapshotConfig;
    /**
     * The active configuration used by execute and path building; after each load it is the same
     * object as snapshotConfig, unless setConfig replaces it.
     */
    private SnapshotConfig                      config;
    private ExecutorService                     threadPool;
    /**
     * Key of the request treated as current; deleteRequest compares it with the key being deleted.
     */
    private String                              currentRequestId;

 
    
    /**
     * Order matters: the pool size comes from the thread attribute parsed during loading, and
     * Executors.newFixedThreadPool rejects zero or less with IllegalArgumentException.
     */
    public void init() {
        this.loadDefaultConfig();
        this.threadPool = Executors.newFixedThreadPool(this.config.getNumberOfThread()); 
    }
    
    public void setSnapshotConfig(SnapshotConfig snapshotConfig) {
        this.snapshotConfig = snapshotConfig;
    }

    public void addRequest(String key, SnapshotRequest request) {
        this.requestTable.put(key, request);
    }
    
    public SnapshotRequest getRequest(String key) {
        return this.requestTable.get(key);
    }
    
    public SnapshotRequest deleteRequest(String key) {
        // Removing the request first makes hasRequest false for this key even when no STOP is
        // queued below.
        SnapshotRequest sq = this.requestTable.remove(key);
        
        // A request already gone (getResult after the take ended) only logs, without the
        // taskList lock: getResult holds the server's lock, which the taker wants while it holds
        // taskList to report another group's progress.
        if (sq == null) {
            SnapshotManager.log.warn(this.resultTable.containsKey(key) ? SnapshotMessage.getCompleted(key)
                    : SnapshotMessage.getNotRequested(key));
            return null;
        }
        
        // sync with taskList
        synchronized (this.taskList) {
            // idx is -1 once the request has left the queue, and p is -1 (NOT_STARTED) until its
            // count reaches 0; the branches below combine these two facts.
            int idx = this.taskList.indexOf(sq);
            int p = sq.getProgress();
            
            // 1) check result first, a completed result of this request
            // might be ready to be fetched
            if (this.resultTable.containsKey(key)) {
                SnapshotManager.log.warn(SnapshotMessage.getCompleted(key));
                // With sq null, closeRequest does nothing and the method returns null, so a
                // finished request's outputters are left open.
                sq = null;
                
            // 2) check progress
            } else if (p == -1 && idx == -1) {
                // No STOP is queued in this case, but the request still goes on to closeRequest.
                SnapshotManager.log.error(SnapshotMessage.getNotStarted(key) + " But also is NOT found in the task list!");
                
            } else if (p != -1 && idx != -1) {
                SnapshotManager.log.error(SnapshotMessage.getStarted(key) + " But it's still found in the task list");  
                // The STOP is placed directly after the request's position, so it leaves the queue
                // right after that request.
                SnapshotRequest st = new SnapshotRequest();
                st.setCommand(SnapshotRequest.STOP);
                this.taskList.add(idx+1, st);
                
            } else  if (p == -1 || (this.currentRequestId.equals(key) && (!this.taskList.isEmpty()))) {
                SnapshotRequest st = new SnapshotRequest();
                st.setCommand(SnapshotRequest.STOP);
                this.taskList.add(idx+1, st);
            }
        }
        
        // The outputters are closed after the taskList monitor is released, so queue access is not
        // held up while they close.
        this.closeRequest(sq);
        return sq;
    }
    
    public boolean hasRequest(String key) {
        return this.requestTable.containsKey(key);
    }    
    
    public boolean hasMoreRequests() {
        return !this.requestTable.isEmpty();
    }
    
    public void addResult(String key, SnapshotResult result) {
        this.resultTable.put(key, result);
    }
    
    public SnapshotResult getResult(String key) {
        return this.resultTable.get(key);
    }
    
    /**
     * Builds a fresh result that is not stored in resultTable. For example, file path /data/g1
     * with default extensions csv and err gives /data/g1.csv and /data/g1.err.
     */
    public SnapshotResult getResult(SnapshotRequest request) {
        SnapshotResult sr = new SnapshotResult();
        sr.setGroupId(request.getGroupId());
        sr.setFilePath(this.getResultFilePath(request.getFilePath()));
        sr.setErrorPath(this.getResultErrorPath(request.getFilePath()));
        
        return sr;
    }
    
    public SnapshotResult deleteResult(String key) {
        // Only the entry for this key is removed; results for other keys stay until fetched.
        return this.resultTable.remove(key);
    }
    
    public boolean hasResult(String key) {
        return this.resultTable.containsKey(key);
    }    
    
    public boolean hasMoreResults() {
        return !this.resultTable.isEmpty();
    }
    
    /**
     * Collections are flattened into the queue and other arguments are added as single tasks, all
     * under one hold of the lock, so dequeueTask sees the whole batch or none of it. For example,
     * enqueueTasks(a, [b, c]) queues a, b, c in that order.
     */
    public void enqueueTasks(Object... tasks) {
        synchronized (this.taskList) {
            for (Object t : tasks) {
                if (t instanceof Collection) {
                    this.taskList.addAll((Collection)t);
                } else {
                    this.taskList.add(t);
                }
            }
        }
    }
    
    public Object dequeueTask() {
        synchronized (this.taskList) {
            // poll takes the head of the queue and returns null when it is empty.
            return this.taskList.poll();
        }
    }
    
    /**
     * Returns the live list without locking; callers should hold its monitor while using it, as
     * the queue methods here do.
     */
    public List getTaskList() {
        return this.taskList;
    }
    
    public boolean hasMoreTasks() {
        synchronized (this.taskList) {
            return !this.taskList.isEmpty();
        }
    }
    
    /**
     * Re-reads the XML into snapshotConfig and makes it active again, replacing any config set
     * through setConfig. The lists are replaced with new ones rather than appended to.
     */
    public void resetConfig() {
        this.loadDefaultConfig();
    }
    
    public void setConfig(SnapshotConfig config) {
        this.config = config;
    }

    public SnapshotConfig getConfig() {
        return config;
    }
    
    public void setCurrentRequestId(String currentRequestId) {
        this.currentRequestId = currentRequestId;
    }
    
    public String getCurrentRequestId() {
        return currentRequestId;
    }
    
    public void execute() {
        // Submits one SnapshotTaker per configured thread, each sharing the same request table,
        // task list and config. Calling execute again submits more takers, which wait in the
        // pool's queue for a free thread.
        for (int i = 0; i < this.config.getNumberOfThread(); i++) {
            this.threadPool.execute(new SnapshotTaker(requestTable, this.taskList, this.config));
        }
    }
    
    /**
     * Takes each outputter's monitor before closing it, so a close waits for any thread already
     * holding that monitor. Any exception, including one from a null outputter, is logged and not
     * rethrown; if the first close fails, the error outputter is not closed.
     */
    protected void closeRequest(SnapshotRequest request) {
        try {
            if (request != null) {
                SnapshotOutputter out = request.getOutputter();
                SnapshotOutputter err = request.getErrorOutputter();
                
                synchronized (out) {
                    out.close();
                }
                
                synchronized (err) {
                    err.close();
                }
                
            }
        } catch (Exception ex) {
            SnapshotManager.log.error(ex.getMessage(), ex);
        }
    }
    
    protected void loadDefaultConfig() {
        // config becomes the injected object itself, not a copy, so the handler below writes
        // parsed values straight into snapshotConfig. A null snapshotConfig makes the handler
        // constructor throw NullPointerException.
        this.config = this.snapshotConfig;
        // The handler must be created after config is assigned, because its constructor attaches
        // its empty lists to config.
        final SnapshotConfigHandler sch = new SnapshotConfigHandler();
        final CreateParser cp = new CreateParser(sch);
        final String url = this.getConfigPath() + SnapshotManager.CONFIG_FILE;
        
        if (url != null) {
            cp.parse(url);
        }
    }
    
    /**
     * Builds the home path plus conf with a trailing separator, so home /opt/netadmin gives
     * /opt/netadmin/conf/. If the home lookup throws, the working directory is used with a literal
     * \bin\. removed, so C:\app\bin\. becomes C:\app.
     */
    private String getConfigPath() {
        final StringBuffer sb = new StringBuffer();
        try{
            sb.append(NetAdmin.getNetAdminHome());
        } catch (final Exception e) {
            SnapshotManager.log.error("getConfigPath() " + e.getMessage(), e);
            sb.append(new File(".").getAbsolutePath().replace("\\bin\\.", ""));
        }
        sb.append(File.separator);
        sb.append("conf").append(File.separator);
        return sb.toString();
    }    

    private String getResultFilePath(String name) {
        // Appends a dot and the default extension name, resolved from its index on each call, so a
        // reloaded config takes effect at once.
        return name + '.' + this.config.getDefaultFileExtension();
    }
    
    private String getResultErrorPath(String name) {
        return name + '.' + this.config.getDefaultErrorExtension();
    }    
    
    
    /**
     * Fills the active config while parsing. Section elements pick a target list and set its
     * default index, nested name elements supply the entries, and text outside a name element is
     * ignored.
     */
    private class SnapshotConfigHandler extends DefaultHandler {

        private final String ELEM_ROOT = "counter-snapshot";
        private final String ELEM_FORMAT = "output-format";
        private final String ELEM_FILE_EXT = "output-file-ext";
        private final String ELEM_ERR_EXT = "output-error-ext";
        private final String ELEM_TEMP_EXT = "output-temp-ext";
        private final String ELEM_CSV_DELIM = "output-csv-delim";
        private final String ELEM_COLUMN = "output-column";
        private final String ELEM_NAME = "name";
        
        private final String ATTR_THREAD = "thread";
        private final String ATTR_RETRY = "retry";
        private final String ATTR_DEFAULT = "default";
        private final String ATTR_OPERATOR = "op";

        /**
         * Markers for currentNode; READ_ROOT has no case in characters, so text at root level is
         * dropped.
         */
        private final short READ_ROOT = 1;
        private final short READ_FORMAT = 2;
        private final short READ_FILE_EXT = 3;
        private final short READ_ERR_EXT = 4;
        private final short READ_CSV_DELIM = 5;
        private final short READ_COLUMN = 6;
        private final short READ_TEMP_EXT = 7;        
        
        /**
         * Not reset at a section's end tag, so it keeps the last section until the next section
         * element starts.
         */
        private short currentNode;
        /**
         * True only between a name element's start and end tags, which keeps the whitespace
         * between elements out of the lists.
         */
        private boolean readName;
        /**
         * Operator id of the column name being read. It is set at every name element inside
         * output-column, and is 0 when the op attribute is absent.
         */
        private int operatorId; 
        
        private List<String> formatList = new ArrayList<String>(3);
        private List<String> fileExtensionList = new ArrayList<String>(2);
        private List<String> errorExtensionList = new ArrayList<String>(1);
        private List<String> tempExtensionList = new ArrayList<String>(1);
        private List<String> delimiterList = new ArrayList<String>(5);
        private List<String> columnList = new ArrayList<String>(44);
        private Map<String, Integer> operatorMap = new HashMap<String, Integer>(44);
        
        /**
         * Hands its empty lists to the active config up front, so entries appended during parsing
         * are visible through the config without a copy step.
         */
        public SnapshotConfigHandler() {
            SnapshotManager.this.config.setFormatList(this.formatList);
            SnapshotManager.this.config.setFileExtensionList(this.fileExtensionList);
            SnapshotManager.this.config.setErrorExtensionList(this.errorExtensionList);
            SnapshotManager.this.config.setTempExtensionList(this.tempExtensionList);
            SnapshotManager.this.config.setDelimiterList(this.delimiterList);
            SnapshotManager.this.config.setColumnList(this.columnList);
            SnapshotManager.this.config.setOperatorMap(this.operatorMap);
        }

        
        @Override
        public void startElement(String uri, String localName, String qName, Attributes attr) throws SAXException {
            if (localName.equals(this.ELEM_ROOT)) {
                this.currentNode = this.READ_ROOT;
                // Integer.parseInt throws NumberFormatException when the attribute is missing or
                // is not a number, which ends the parse.
                SnapshotManager.this.config.setNumberOfThread(Integer.parseInt(attr.getValue(this.ATTR_THREAD)));
                SnapshotManager.this.config.setNumberOfRetry(Integer.parseInt(attr.getValue(this.ATTR_RETRY)));
                
            } else if (localName.equals(this.ELEM_FORMAT)) {
                this.currentNode = this.READ_FORMAT;
                SnapshotManager.this.config.setDefaultFormat(Integer.parseInt(attr.getValue(this.ATTR_DEFAULT)));
                
            } else if (localName.equals(this.ELEM_FILE_EXT)) {
                this.currentNode = this.READ_FILE_EXT;
                SnapshotManager.this.config.setDefaultFileExtension(Integer.parseInt(attr.getValue(this.ATTR_DEFAULT)));
                
            } else if (localName.equals(this.ELEM_ERR_EXT)) {
                this.currentNode = this.READ_ERR_EXT;
                SnapshotManager.this.config.setDefaultErrorExtension(Integer.parseInt(attr.getValue(this.ATTR_DEFAULT)));
                
            }  else if (localName.equals(this.ELEM_TEMP_EXT)) {
                this.currentNode = this.READ_TEMP_EXT;
                SnapshotManager.this.config.setDefaultTempExtension(Integer.parseInt(attr.getValue(this.ATTR_DEFAULT)));
                
            } else if (localName.equals(this.ELEM_CSV_DELIM)) {
                this.currentNode = this.READ_CSV_DELIM;
                SnapshotManager.this.config.setDefaultCsvDelimiter(Integer.parseInt(attr.getValue(this.ATTR_DEFAULT)));
        
            } else if (localName.equals(this.ELEM_COLUMN)) {
                this.currentNode = this.READ_COLUMN;
                
            } else if (localName.equals(this.ELEM_NAME)) {
                this.readName = true;
                // The op attribute is read only for names inside output-column; names in other
                // sections leave operatorId unchanged.
                if (this.currentNode == this.READ_COLUMN) {
                    final String s = attr.getValue(ATTR_OPERATOR);
                    this.operatorId = s == null ? 0 : Integer.parseInt(s);
                }
            }
        }

        
        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            switch (this.currentNode) {
            
                case READ_FORMAT:
                    if (this.readName) {
                        this.formatList.add(new String(ch, start, length));
                    }
                    break;
                    
                case READ_FILE_EXT:
                    if (this.readName) {
                        this.fileExtensionList.add(new String(ch, start, length));
                    }
                    break;
                    
                case READ_ERR_EXT:
                    if (this.readName) {
                        this.errorExtensionList.add(new String(ch, start, length));
                    }
                    break;
                    
                case READ_TEMP_EXT:
                    if (this.readName) {
                        this.tempExtensionList.add(new String(ch, start, length));
                    }
                    break;
                
                case READ_CSV_DELIM:
                    if (this.readName) {
                        // Only the last character is tested. Text ending in s becomes a space and
                        // text ending in t becomes a tab; anything else, such as a comma, is
                        // stored as written.
                        if (ch[start + length - 1] == 's') {
                            this.delimiterList.add(" ");
                            
                        } else if (ch[start + length - 1] == 't') {
                            this.delimiterList.add("\t");
                            
                        } else {
                            this.delimiterList.add(new String(ch, start, length));
                        }
                    }
                    break;
                    
                case READ_COLUMN:
                    if (this.readName) {
                        final String s = new String(ch, start, length);
                        this.columnList.add(s);
                        // Every column name is added to the list in order, but only names with a
                        // nonzero operator id get a map entry.
                        if (this.operatorId != 0) {
                            this.operatorMap.put(s, this.operatorId);
                        }
                    }
                    break;
            }
        }
        
        
        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            // Only name end tags change state; section end tags leave currentNode as it is.
            if (localName.equals(this.ELEM_NAME)) {
                this.readName = false;
            }
        }
    }
    
}
