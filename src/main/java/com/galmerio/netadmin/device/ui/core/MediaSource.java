/*
 * Holds one media source's id, name, size and type, plus a level and a max that are stored as text
 * but handled as integers. The level is turned into a left and right pixel width and a marker text
 * for display. For any level other than -1, -2 and -3, the two widths add up to 65 pixels.
 */
package com.galmerio.netadmin.device.ui.core;

import org.apache.log4j.Logger;

public class MediaSource {
	
	private String id;
	private String name;
    private String size;
    private String type;
    /**
     * Level and max must parse as integers, because getLeftLevel, getRightLevel, getLevelS and
     * getMaxS call Integer.parseInt on them and throw NumberFormatException on other text.
     */
    private String level = "0";
    private String max = "0"; 
    private static Logger log= Logger.getLogger(MediaSource.class);

    /**
     * Creates a new instance of Media Source
     */
    public MediaSource(String id,
    			   	   String name,
    			   	   String size,
    			   	   String type,
    			   	   String level,
    			   	   String max) {
        this.id = id;
        this.name = name;
        this.size = size;
        this.type = type;
        this.level = level;
        this.max = max;
    }
    
    public String getId() {
        return id;
    }
    
    public void setId(String newValue) {
        id = newValue;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String newValue) {
        name = newValue;
    }
    
    public String getSize() {
        return size;
    }
    
    public void setSize(String newValue) {
        size = newValue;
    }
    
    public String getType() {
        return type;
    }
    
    public void setType(String newValue) {
        type = newValue;
    }
    
   
    /**
     * Codes -1 and -2 give "0px" and -3 gives "63px". Any other level is scaled from a percentage
     * onto 65 pixels.
     */
    public String getLeftLevel() {
        int n = Integer.parseInt(level);

        if (n == -1) {      	
        	return "0px";
        } else if(n == -2) {
        	return "0px";
        } else if(n == -3) {
        	return "63px";
        } else {
        	// The integer division truncates before Math.round sees the value. For example, level
        	// 50 gives 3250 / 100 = 32, so "32px", and level 100 gives "65px".
        	int l = Math.round(65 * Integer.parseInt(level) / 100);
        	return l + "px";	
        }
    }
    
    public String getRightLevel() {
        int n = Integer.parseInt(level);

        if (n == -1) {      	
        	return "0px";
        } else if(n == -2) {
        	return "0px";
        } else if(n == -3) {
        	return "0px";
        } else {
        	// This is the remainder of the 65 pixels after the left width, so level 50 gives 65 -
        	// 32 = "33px". All three negative codes give "0px".
        	int r = 65 - Math.round(65 * Integer.parseInt(level) / 100);
        	return r + "px";	
        }
    }
    
    
    public String getLevel() {
        return level;
    }
    
    public void setLevel(String newValue) {
        level = newValue;
    }
    
    /**
     * Returns "?" for codes -1 and -2 and an empty string for every other level, logging the raw
     * level first.
     */
    public String getLevelS() {
    	String s = "";
    	log.info("level = " + level);
    	int n = Integer.parseInt(level);
        if (n == -1) {
        	s = "?";
        } else if (n == -2) {
        	s = "?";
        } else if(n == -3) {
        	s = "";
        } else {
        	s = "";
        }
      return s;
    }

    public String getMax() {
        return max;
    }
    
    public void setMax(String newValue) {
        max = newValue;
    }
    
    /**
     * A max of zero or more is returned unchanged; a negative max shows as "?".
     */
    public String getMaxS() {
    	log.info("max = " + max);
    	return Integer.parseInt(max) >= 0 ? max : "?";
    }
    
}
