/*
 * Holds the settings and outcome of one firmware upgrade job as a serializable bean, with
 * collections of target devices and their communication properties. Properties are getter and
 * setter pairs over fields whose defaults are set where they are declared. toString writes a
 * chosen subset as ";"-separated "name=value" text in the format VoBuilder parses back field by
 * field. The mkString methods hand each collection to FmUtil.mkStringWith with the "::" record
 * separator that VoBuilder splits on.
 */
package com.galmerio.netadmin.device.firmwareupgrade.vo;

import com.galmerio.netadmin.device.firmwareupgrade.util.FmUtil;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

public class FirmwareUpgradeValue  implements Serializable {

	String firmwareType ="";
	String model ="";
	String version="";
	String category="";
	String compLogic="";
	String resetVersion="";
    /**
     * optional, count, extensionforwc4, isWc4, certificate and schedule are not written by
     * toString, so they do not carry over when that text is parsed back.
     */
    String optional = "";
    int count = 0;
    
    //WC4
    String extensionforwc4 = "";
    
	/**
	 * These flags start false and toString writes them as "true" or "false"; on parsing, any value
	 * other than "true", ignoring case, becomes false.
	 */
	Boolean upgradableDevicePresent = false;
	Boolean lowerPresent =false;
	Boolean samePresent = false;
	Boolean higherPresent = false;
	
	Boolean allowDowngrade = false;
	
	/**
	 * Defaults such as maxthread 1, portNo 9100, retainFile "YES" and fileLocationType "1" stay in
	 * place whenever the parsed text omits that key or gives it as "null".
	 */
	Integer maxthread= 1;
	String devicePassword = "";
	String writeCommunity = "";
	
	String filename = "";
	String url="";
	Integer portNo = 9100;
	/**
	 * retryInterval and retryNo start null, so toString writes "retryInterval=null", which
	 * VoBuilder skips, and they are still null after a round trip.
	 */
	Integer retryInterval;
	Integer retryNo;
	String retainFile = "YES";
	String authUserName = "";
	String authUserPassword = "";
	String  fileLocationType = "1";
	/**
	 * Both collections stay null until their setters run; VoBuilder fills them with
	 * GalmerioPrinterVO and CommunicationProps objects.
	 */
	Collection deviceList;
	Collection commProps;
	/**
	 * These public fields have no setters, so although toString writes them, VoBuilder finds no
	 * setLocalFileName or setUploadedFileName and leaves them at their defaults.
	 */
	public String localFileName = "";
    public String uploadedFileName = "";
	
	Integer result = 0;
	
	public Date schedule;
	
	private String userId;

	private boolean isWc4 = false;
	
    public boolean isWc4() {
        return isWc4;
    }

    public void setWc4(boolean isWc4) {
        this.isWc4 = isWc4;
    }

    
    /**
     * toString writes this under "verification", the field's name, and VoBuilder sets it back
     * through setVerification.
     */
    String verification = "";	
	HashMap certificate = null;
	
	public String getExtensionforwc4(){
	        
	    return this.extensionforwc4;
	}
	   //WC4
    
    public void setExtensionforwc4(String extensionforwc4){
	        
	    this.extensionforwc4 = extensionforwc4;
	}
    
	  public int getCount() {
			return count;
	  }

	  public void setCount(int count) {
			this.count = count;
	  }
        
        public String getOptional() {
                return this.optional;
        }

        public void setOptional(String optional) {
                this.optional = optional;
        }
           
        public String getVerificationInfo() {
            return this.verification;
        }

        /**
         * Writes the same field as setVerification, so either name sets what getVerificationInfo
         * returns.
         */
        public void setVerificationInfo(String verification) {
            this.verification = verification;
        }

        public void setVerification(String verification) {
            this.verification = verification;
        }

        public HashMap getCertificate() {
            return this.certificate;
        }

        public void setCertificate(HashMap certificate) {
            this.certificate = certificate;
        }
	
	public String getFileLocationType() {
		return fileLocationType;
	}

	public void setFileLocationType(String filelocationtype) {
		this.fileLocationType = filelocationtype;
	}

	public  Boolean getUpgradableDevicePresent() {
		return upgradableDevicePresent;
	}

	public void setUpgradableDevicePresent( Boolean upgradableDevicePresent) {
		this.upgradableDevicePresent = upgradableDevicePresent;
	}

	
	
  public  Boolean getAllowDowngrade() {
		return allowDowngrade;
	}
	public void setAllowDowngrade( Boolean allowDowngrade) {
		this.allowDowngrade = allowDowngrade;
	}
	public String getAuthUserName() {
		return authUserName;
	}
	public void setAuthUserName(String authUserName) {
		this.authUserName = authUserName;
	}
	public String getAuthUserPassword() {
		return authUserPassword;
	}
	public void setAuthUserPassword(String authUserPassword) {
		this.authUserPassword = authUserPassword;
	}
	public String getDevicePassword() {
		return devicePassword;
	}
	public void setDevicePassword(String devicePassword) {
		this.devicePassword = devicePassword;
	}
	public String getWriteCommunity() {
		return writeCommunity;
	}
	public void setWriteCommunity(String writeCommunity) {
		this.writeCommunity = writeCommunity;
	}
	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public  String getFirmwareType() {
		return firmwareType;
	}
	public void setFirmwareType( String firmwareType) {
		this.firmwareType = firmwareType;
	}
	public  Integer getMaxthread() {
		return maxthread;
	}
	public void setMaxthread( Integer maxthread) {
		this.maxthread = maxthread;
	}
	public  String getModel() {
		return model;
	}
	public void setModel( String model) {
		this.model = model;
	}
	public  Integer getPortNo() {
		return portNo;
	}
	public void setPortNo( Integer portNo) {
		this.portNo = portNo;
	}
	public  Integer getRetryInterval() {
		return retryInterval;
	}
	public void setRetryInterval( Integer retryInterval) {
		this.retryInterval = retryInterval;
	}
	public  Integer getRetryNo() {
		return retryNo;
	}
	public void setRetryNo( Integer retryNo) {
		this.retryNo = retryNo;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getCompLogic() {
		return compLogic;
	}
	public void setCompLogic(String compLogic) {
		this.compLogic = compLogic;
	}
	public String getResetVersion() {
		return resetVersion;
	}
	public void setResetVersion(String resetVersion) {
		this.resetVersion = resetVersion;
	}
	public String getRetainFile() {
		return retainFile;
	}
	public void setRetainFile(String retainFile) {
		this.retainFile = retainFile;
	}
	public  Boolean getHigherPresent() {
		return higherPresent;
	}
	public void setHigherPresent( Boolean higherPresent) {
		this.higherPresent = higherPresent;
	}
	public  Boolean getLowerPresent() {
		return lowerPresent;
	}
	public void setLowerPresent( Boolean lowerPresent) {
		this.lowerPresent = lowerPresent;
	}
	  public  Boolean getSamePresent() {
		  return samePresent;
	  }
	  public void setSamePresent( Boolean samePresent) {
		  this.samePresent = samePresent;
	  }

	
	public Collection getDeviceList() {
		return deviceList;
	}

	public void setDeviceList(Collection deviceList) {
		this.deviceList = deviceList;
	}

	public Collection getCommProps() {
		return commProps;
	}

	public void setCommProps(Collection commProps) {
		this.commProps = commProps;
	}
	
	public  Integer getResult() {
			return result;
	}
	public void setResult( Integer result) {
			this.result = result;
	}
	
	public String getUserId() { return userId; }
	public void setUserId(String s) { userId = s; }

	@Override
	public String toString()
	{
	 // Only the first pair lacks a leading ";", so the text has no empty segment. An empty value
	 // such as "firmwareType=" splits into a single part, because String.split drops trailing
	 // empty strings, so VoBuilder skips it. A value that itself contains ";" or "=" will not
	 // parse back to the same value.
	 StringBuffer str = new StringBuffer(); 
	 str.append("firmwareType="+getFirmwareType());
	 str.append(";model="+getModel());
	 str.append(";version="+getVersion());
	 str.append(";category="+getCategory());
	 str.append(";compLogic="+getCompLogic());
	 str.append(";resetVersion="+getResetVersion());
	 str.append(";upgradableDevicePresent="+getUpgradableDevicePresent());	 
	 str.append(";lowerPresent="+getLowerPresent());	 
	 str.append(";samePresent="+getSamePresent());	 
	 str.append(";higherPresent="+getHigherPresent());
	 str.append(";allowDowngrade="+getAllowDowngrade());	 	 
	 str.append(";maxthread="+getMaxthread());	 
	 str.append(";devicePassword="+getDevicePassword());
	 str.append(";filename="+getFilename());	 
	 str.append(";url="+getUrl());	 
	 str.append(";portNo="+getPortNo());	 
	 str.append(";retryInterval="+getRetryInterval());	 
	 str.append(";retryNo="+getRetryNo());	 
	 str.append(";retainFile="+getRetainFile());	 
	 str.append(";authUserName="+getAuthUserName());	 
	 str.append(";authUserPassword="+getAuthUserPassword());
     str.append(";fileLocationType="+getFileLocationType());
     str.append(";localFileName="+localFileName);
     str.append(";uploadedFileName="+uploadedFileName);
	 str.append(";result="+getResult());
	 // userId starts null, so until setUserId is called this writes "userId=null", which a parse
	 // skips.
	 str.append(";userId="+getUserId());
     str.append(";verification="+getVerificationInfo());
	 return str.toString();
	}
	
	public String mkStringWithDeviceList()
	{
		    // Needs setDeviceList to have been called first: deviceList starts null, and toArray
		    // on it would throw NullPointerException.
		    return FmUtil.mkStringWith(this.deviceList.toArray(), "::");
	}

	public String mkStringWithCommProps()
	{
			 // Same precondition as the device list: commProps must be set first, or toArray
			 // throws NullPointerException.
			 return FmUtil.mkStringWith(this.commProps.toArray(), "::");
	}
	
	
}
