package com.galmerio.netadmin.device.properties.vo;

import java.io.Serializable;
import java.util.Vector;

/**
 * Result of reading an event log, with error details. Keep serialVersionUID unchanged so earlier
 * serialized instances still load.
 */
public class EventLog implements Serializable{


 //Unique ID for the bean
 private final static long serialVersionUID = 6631297862024196750L;

 /**
  * Every element of the Vector must be serializable for the bean to serialize. errorCode reads 0
  * until set.
  */
 public Vector eventLog;
 public int errorCode;
 public String errorMessage;

 /**
     * Adds the event log entries to the bean.
     * 
     * @param     eventLog1    A Vector object
     */
    public void seteventLog(Vector eventLog1) {

     eventLog = eventLog1;
    }

    /**
     * Adds the error code which may be set while reading the event log.
     *
     * @param     errorCode1    An int value
     */
    public void seterrorCode(int errorCode1) {

     errorCode = errorCode1;
    }

    /**
     * Adds the error message which may be set while reading the event log.
     *
     * @param     errorMessage1    A String value
     */
    public void seterrorMessage(String errorMessage1) {

     errorMessage = errorMessage1;
    }

    /**
     * Returns the event log entries.
     *
     * @return    A Vector object.
     */
    public Vector geteventLog() {

        return eventLog;
    }
    

    /**
     * Returns the error code which may have been set while reading the event log.
     *
     * @return    An int value.
     */
    public int geterrorCode() {

        return errorCode;
    }

    /**
     * Returns the error message which may have been set while reading the event log.
     *
     * @return    A String value.
     */
    public String geterrorMessage() {

        return errorMessage;
    }
}
