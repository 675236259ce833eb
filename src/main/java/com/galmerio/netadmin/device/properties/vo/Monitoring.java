/*
 * Serializable holder of a device's monitoring schedule. For each of status, counters, toner and
 * fw it keeps a current, a last and a next time, a unit string and an enabled string, plus
 * currSchedule and managed. Every data field is public, and each accessor only stores or returns
 * the reference, so callers may bypass the accessors. Nothing here checks or converts values.
 */
package com.galmerio.netadmin.device.properties.vo;

import java.io.Serializable;

public class Monitoring implements Serializable{


	 //Unique ID for the bean
	 private final static long serialVersionUID = -9029958070474498193L;

	/**
	 * Typed Object like the other time fields, so it holds whatever the caller passes; a reader
	 * must cast to the same type the writer used.
	 */
	public Object statusTime;
	public Object countersTime;
	public Object tonerTime;
	public Object fwTime;
	/**
	 * Has a setter but no getter, so it is read only through the public field.
	 */
	public Object currSchedule;
	public Object laststatusTime;
	public Object lastcountersTime;
	public Object lasttonerTime;
	public Object lastfwTime;
	public String statusUnit;
	public String counterUnit;
	public String tonerUnit;
	public String fwUnit;
	public Object nextstatusTime;
	public Object nextcountersTime;
	public Object nexttonerTime;
	public Object nextfwTime;
	/**
	 * Kept as a String, as are the four enabled fields; nothing here parses these to boolean.
	 */
	public String managed;
	public String statusEnabled;
	public String counterEnabled;
	public String tonerEnabled;
	public String fwEnabled;

	   
    public void setstatusTime(Object statusTime) {
     this.statusTime = statusTime;
    }
	    


    public void setcountersTime(Object countersTime) {
     this.countersTime = countersTime;
    }
	    


    public void settonerTime(Object tonerTime) {
     this.tonerTime = tonerTime;
    }
	   

    public void setfwTime(Object fwTime) {
     this.fwTime = fwTime;
    }
	    


    public void setcurrSchedule(Object currSchedule) {
     this.currSchedule = currSchedule;
    }
	   

    public void setlaststatusTime(Object laststatusTime) {
     this.laststatusTime = laststatusTime;
    }
	    


    public void setlastcountersTime(Object lastcountersTime) {
     this.lastcountersTime = lastcountersTime;
    }
	   

    public void setlasttonerTime(Object lasttonerTime) {
     this.lasttonerTime = lasttonerTime;
    }
	    


    public void setlastfwTime(Object lastfwTime) {
     this.lastfwTime = lastfwTime;
    }
	    


    public void setstatusUnit(String statusUnit) {
     this.statusUnit = statusUnit;
    }

    public void setcounterUnit(String counterUnit) {
        this.counterUnit = counterUnit;
       }
    public void settonerUnit(String tonerUnit) {
        this.tonerUnit = tonerUnit;
       }
    public void setfwUnit(String fwUnit) {
        this.fwUnit = fwUnit;
       }
    public void setnextstatusTime(Object nextstatusTime) {
        this.nextstatusTime = nextstatusTime;
       }
    public void setnextcountersTime(Object nextcountersTime) {
        this.nextcountersTime = nextcountersTime;
       }
    public void setnexttonerTime(Object nexttonerTime) {
        this.nexttonerTime = nexttonerTime;
       }
    public void setnextfwTime(Object nextfwTime) {
        this.nextfwTime = nextfwTime;
       }
    /**
     * Stores the string as given; any value, null included, is accepted.
     */
    public void setstatusEnabled(String statusEnabled) {
     this.statusEnabled = statusEnabled;
    }

    
    public void setcounterEnabled(String counterEnabled) {
        this.counterEnabled = counterEnabled;
       }
    
    
    
    public void settonerEnabled(String tonerEnabled) {
        this.tonerEnabled = tonerEnabled;
       }
    
    
    
    public void setfwEnabled(String fwEnabled) {
        this.fwEnabled = fwEnabled;
       }
    
    
    public void setManaged(String managed) {
        this.managed = managed;
       }
    
 

    /**
     * Returns the status time.
     *
     * @return    An object.
     */
    public Object getstatusTime() {

        return statusTime;
    }

    /**
     * Returns countersTime; callers must use the exact spelling getcountersTIme.
     */
    public Object getcountersTIme() {

        return countersTime;
    }

    public Object gettonerTime() {

        return tonerTime;
    }

    public Object getfwTime() {

        return fwTime;
    }

    /**
     * Returns laststatusTime even though its name reads getlasttatusTime; callers must use that
     * exact spelling.
     */
    public Object getlasttatusTime() {

        return laststatusTime;
    }

    public Object getlastcountersTime() {

        return lastcountersTime;
    }

    public Object getlasttonerTime() {

        return lasttonerTime;
    }
    
    public Object getlastfwTime() {

        return lastfwTime;
    }
	 
    public String getstatusUnit() {

        return statusUnit;
    }

    public String getcounterUnit() {

        return counterUnit;
    }

    public String gettonerUnit() {

        return tonerUnit;
    }
    
    public String getfwUnit() {

        return fwUnit;
    }
    
    /**
     * Returns nextstatusTime under the name getnexttatusTime.
     */
    public Object getnexttatusTime() {

        return nextstatusTime;
    }

    public Object getnextcountersTime() {

        return nextcountersTime;
    }

    public Object getnexttonerTime() {

        return nexttonerTime;
    }
    public Object getnextfwTime() {

        return nextfwTime;
    }
    
    
    public String getstatusEnabled() {

        return statusEnabled;
    }

    public String getcounterEnabled() {

        return counterEnabled;
    }

    public String gettonerEnabled() {

        return tonerEnabled;
    }

    public String getfwEnabled() {

        return fwEnabled;
    }
    
    /**
     * Returns managed as stored, or null if setManaged was never called and the field was not
     * assigned directly.
     */
    public String getManaged() {

        return managed;
    }
    
}
