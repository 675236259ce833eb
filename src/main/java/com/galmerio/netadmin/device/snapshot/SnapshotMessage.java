/*
 * Builds fixed status sentences about a snapshot for log output, optionally naming its ID. Each
 * public getter passes a bit code to getMessage. getMessage writes the first keyword, the optional
 * ID clause, every keyword whose bit is set in array order, and a closing exclamation mark. One
 * static buffer is reused across calls, so getMessage is synchronized on the class and returns a
 * String copy of the buffer.
 */
package com.galmerio.netadmin.device.snapshot;

public class SnapshotMessage {
    // bit n of a message code selects KEYWORDS[n + 1]
    private static final String[] KEYWORDS  = {"Snapshot", "is", "has", "not yet", "already", "been", "started", "requested", "completed", "stopped"};
    private static final char SPACE         = ' ';
    private static final char EXCLAMATION   = '!';
    private static final char COLON         = ':';
    private static final char QUOTE         = '\"';
    /**
     * Bits 1, 3 and 7 select has, already and completed, giving: Snapshot has already completed!
     */
    private static final short COMPLETED    = 1 << 7 | 1 << 3 | 1 << 1;
    private static final short NOT_COMPLETED= 1 << 7 | 1 << 2 | 1 << 1;
    private static final short STARTED      = 1 << 5 | 1 << 4 | 1 << 3 | 1 << 1;
    /**
     * Bits 0, 2 and 5 select is, not yet and started; with ID x this gives: Snapshot for ID: "x"
     * is not yet started!
     */
    private static final short NOT_STARTED  = 1 << 5 | 1 << 2 | 1;
    private static final short REQUESTED    = 1 << 6 | 1 << 4 | 1 << 3 | 1 << 1;
    private static final short NOT_REQUESTED= 1 << 6 | 1 << 2 | 1;
    private static final short STOPPED      = 1 << 8 | 1 << 4 | 1 << 3 | 1 << 1;
    private static final short NOT_STOPPED  = 1 << 8 | 1 << 2 | 1;
    
    /**
     * Shared by every call and touched only inside the synchronized getMessage.
     */
    private static StringBuffer buffer  = new StringBuffer();
    
    
    public static String getCompleted(String id) {
        return getMessage(id, COMPLETED);
    }
    
    public static String getCompleted() {
        return getCompleted(null);
    }
    
    public static String getNotCompleted(String id) {
        return getMessage(id, NOT_COMPLETED);
    }
    
    public static String getNotCompleted() {
        return getNotCompleted(null);
    }
    
    public static String getStarted(String id) {
        return getMessage(id, STARTED);
    }
    
    public static String getStarted() {
        return getStarted(null);
    }
    
    public static String getNotStarted(String id) {
        return getMessage(id, NOT_STARTED);
    }
    
    public static String getNotStarted() {
        return getNotStarted(null);
    }
    
    public static String getRequested(String id) {
        return getMessage(id, REQUESTED);
    }
    
    public static String getRequested() {
        return getRequested(null);
    }
    
    public static String getNotRequested(String id) {
        return getMessage(id, NOT_REQUESTED);
    }
    
    public static String getNotRequested() {
        return getNotRequested(null);
    }
    
    public static String getStopped(String id) {
        return getMessage(id, STOPPED);
    }
    
    public static String getStopped() {
        return getStopped(null);
    }
    
    public static String getNotStopped(String id) {
        return getMessage(id, NOT_STOPPED);
    }
    
    public static String getNotStopped() {
        return getNotStopped(null);
    }
    
    private static synchronized String getMessage(String id, short code) {
        // Clears the text left by the previous call before the buffer is reused.
        buffer.delete(0, buffer.length());
        buffer.append(KEYWORDS[0]);        
        
        // A null id, as the no-argument getters pass, leaves out the ID clause.
        if (id != null) {
            buffer.append(SPACE).append("for ID").append(COLON);
            buffer.append(SPACE).append(QUOTE).append(id).append(QUOTE);
        }
        
        // Keyword i is appended when bit i - 1 of code is set, so word order follows KEYWORDS and
        // not the order of the shifts. For example, STARTED yields has already been started.
        for (int i = 1; i < KEYWORDS.length; i++) {
            short s = 1;
            s <<= i - 1;
            
            if ((s & code) != 0) {
                buffer.append(SPACE).append(KEYWORDS[i]);
            }
        }
        
        buffer.append(EXCLAMATION);
        
        return buffer.toString();
    }
}
