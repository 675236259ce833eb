/*
 * Holds a paper size name paired with its counter value, both as plain strings set in the
 * constructor or through setters.
 */
package com.galmerio.netadmin.device.ui.core;

public class PaperSizeCounter {
    private String paperSizeName;
    /**
     * The counter value is kept as text; nothing here parses or checks it.
     */
    private String paperSizeCounterValue;
    /** Creates a new instance of PaperSizeCounter */
    public PaperSizeCounter(String paperSizeName, String paperSizeCounterValue) {
    	 this.paperSizeName = paperSizeName;
    	 this.paperSizeCounterValue = paperSizeCounterValue;
    }
    
    public String getPaperSizeName() {
        return paperSizeName;
    }
    
    public void setPaperSizeName(String paperSizeName) {
        this.paperSizeName = paperSizeName;
    }
    
    public String getPaperSizeCounterValue() {
        return paperSizeCounterValue;
    }
    
    public void setPaperSizeCounterValue(String paperSizeCounterValue) {
        this.paperSizeCounterValue = paperSizeCounterValue;
    }
}
