package com.galmerio.netadmin.device.ui.bean;

/**
 * Helper class used to contain a troubleshooting table's row entry.
 */
public class TroubleshootingBean {
    /**
     * Either field may be null, because the constructor and setters store what they are given
     * without checks.
     */
    private String error;
    private String advice;
    
    /**
     * Constructor. Sets error and advice string.
     * @param error
     * @param advice
     */
    public TroubleshootingBean(String error, String advice) {
        this.error = error;
        this.advice = advice;
    }
    
    /*
     * Getters and Setters 
     */
    public String getError() {
        return error;
    }
    public void setError(String newValue) {
        this.error = newValue;
    }   
    public String getAdvice() {
        return advice;
    }
    public void setAdvice(String newValue) {
        this.advice = newValue;
    }    
}
