/*
 * Holds the serializable outcome of adding one device: its identifier, address, result code and
 * two flags. Fields start as Success, not orphan and any-network, and the plain accessors change
 * them without any checks.
 */
package com.galmerio.netadmin.device.adddevice.vo;

import java.io.Serializable;

public class AddDeviceData implements Serializable{ 
   	String moid = null; 
	private String address;
	AddResult result = AddResult.Success; 
	boolean isOrphan = false;
	boolean anyNetwork = true;

    public static enum AddResult {
    	 Success(0),
    	 WrongWritecommunity(1),
    	 AlreadyExisting(2),
    	 WasUnmanaged(3),
    	 NotConnected(4),
    	 SystemError(5),
    	 Orphan(6),
    	 Unknown(-1);
    	
    	AddResult(int index) {
    		this.index = index;
        }
    	/**
    	 * The -1 initializer runs before the constructor body, so each constant ends up with its
    	 * own constructor argument.
    	 */
    	int index = -1; 
		public int getIndex() {
		  return index;
	    }
    }

    public String getMOID(){ return moid; }
    public void setMOID(String moid){ this.moid=moid; }
    
	public AddResult getResult() {    	
		return result;
	}
	public void setResult(AddResult result) {
	    this.result = result;
	}
    
	public boolean getAnyNetwork() {
		return anyNetwork;
	}
	public void setAnyNetwork(boolean anyNetwork) {
	    this.anyNetwork = anyNetwork;
	}

	/**
	 * Stores only the flag; result is not changed to AddResult.Orphan, so the two are set
	 * separately.
	 */
	public void setOrphan(boolean modality) {	    
		this.isOrphan = modality;
	}

	public boolean getOrphan() {	    
		return isOrphan;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	} 
}
