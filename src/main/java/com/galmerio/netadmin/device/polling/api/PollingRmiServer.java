package com.galmerio.netadmin.device.polling.api;

import com.galmerio.netadmin.device.polling.PollingManager;

import java.sql.Timestamp;

import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds the four polling definitions (SP, CP, TLP, FWP) and persists them through PollingManager.
 * The getters return whatever the last updatePollingDef or getPollingDef call left in the fields,
 * or false, 0 and null before either has run.
 */
public class PollingRmiServer implements PollingRmiInterface {
	private static final Log LOG = LogFactory.getLog(PollingRmiServer.class);
	private static final long serialVersionUID = 1L;
	private PollingManager pollingManager;
	
	private boolean enableDefaultSP;
	private boolean enableDefaultCP;
	private boolean enableDefaultTLP;
	private boolean enableDefaultFWP;
	private int cycleDurationSP;
	private int cycleDurationCP;
	private int cycleDurationTLP;
	private int cycleDurationFWP;
	private String cycleUnitSP;
	private String cycleUnitCP;
	private String cycleUnitTLP;
	private String cycleUnitFWP;
	
	InitialContext defaultContext ;
	
	/**
	 * Without this call pollingManager stays null. Updates then only change the fields, and
	 * getPollingDef leaves them untouched.
	 */
	public void setPollingManager(PollingManager pollingManager) {
        this.pollingManager = pollingManager;        
    }
	
	   /**
     * setDiscoveryState
     * @param isDiscoveryRunning boolean
     */
    @Override
    public void setDiscoveryState(boolean isDiscoveryRunning){
     pollingManager.setDiscoveryState(isDiscoveryRunning);
    }

    /**
     * @return boolean
     */
    @Override
    public boolean isPollingInPause(){
        return pollingManager.isPollingInPause();
    }	
	
    @Override
    public void updatePollingDef(boolean enableDefaultSP, boolean enableDefaultCP, boolean enableDefaultTLP, boolean enableDefaultFWP,
    		                   int cycleDurationSP, int cycleDurationCP, int cycleDurationTLP, int cycleDurationFWP,
    		                   String cycleUnitSP, String cycleUnitCP, String cycleUnitTLP, String cycleUnitFWP) {
    	
		LOG.warn("PollingRmi::updatePollingDef() 2 is called...");
		LOG.warn("enableDefaultFWP:" + enableDefaultFWP);
		LOG.warn("cycleDurationFWP:" + cycleDurationFWP);
		LOG.warn("cycleUnitFWP:" + cycleUnitFWP);
		
		//set the polling record:
		PollingRecord pr = new PollingRecord("Firmware Polling", PollingManager.PID_NPDMFIRMWARE);
		pr.setPollingId(PollingManager.PID_NPDMFIRMWARE);
		if (enableDefaultFWP == true) {
			pr.enable(true);
		} else {
			pr.enable(false);
		}
		pr.setCycleDuration(cycleDurationFWP);
		
		// Only SECOND, MINUTE and HOUR in any case are copied to the record, always in upper case.
		// Other text leaves the record's unit unset, while the field keeps the raw string. A null
		// unit throws here before anything is saved.
		if (cycleUnitFWP.equalsIgnoreCase("SECOND")){
			pr.setCycleUnit("SECOND");
		} else if (cycleUnitFWP.equalsIgnoreCase("MINUTE")){
			pr.setCycleUnit("MINUTE");
		}else if (cycleUnitFWP.equalsIgnoreCase("HOUR")){
			pr.setCycleUnit("HOUR");
		}
		// Every save restarts the schedule from the current time.
		pr.setStartTime(new Timestamp(System.currentTimeMillis()));
		LOG.debug("FWP Record:[ " + enableDefaultFWP + ", " +  cycleDurationFWP + ", " + cycleUnitFWP + " ]");		
		
		IllegalStateException failedFWP = null;
		try{
			if (pollingManager != null) {
				// the new record keeps the stored record's description, if one is stored
				PollingRecord storedFWP = pollingManager.getPollingRecord(PollingManager.PID_NPDMFIRMWARE);
				if (storedFWP != null) {
					pr.setPollingDesc(storedFWP.getPollingDesc());
				}
				pollingManager.savePollingRecord(pr);
				LOG.debug("saved " + "Firmware Polling" + " Record ..." );
			}
			// Fields are set after saving, so the getters report the new values once the save
			// has succeeded or when no PollingManager is set.
			this.enableDefaultFWP = enableDefaultFWP;
			this.cycleDurationFWP = cycleDurationFWP;
			this.cycleUnitFWP = cycleUnitFWP;
		} catch (Exception e){
			LOG.warn("savePollingRecord() failed???", e);
			failedFWP = new IllegalStateException("savePollingRecord() failed", e);
		}

		// The firmware record is saved before the other three. A failed firmware save does not
		// stop the SP, CP and TLP update, and is passed to the caller after it.
		updatePollingDef(enableDefaultSP, enableDefaultCP, enableDefaultTLP, cycleDurationSP, cycleDurationCP, cycleDurationTLP, cycleUnitSP, cycleUnitCP, cycleUnitTLP);	
		if (failedFWP != null) {
			throw failedFWP;
		}
    }
    
    
    public void updatePollingDef(boolean enableDefSP, boolean enableDefCP, boolean enableDefTLP,
			                     int cycleDurSP, int cycleDurCP, int cycleDurTLP,
			                     String cycleUniSP, String cycleUniCP, String cycleUniTLP) {
	
	LOG.warn("PollingRmi::updatePollingDef() is called...");
	LOG.warn("enableDefSP:" + enableDefSP);
	LOG.warn("enableDefaultCP:" + enableDefCP);
	LOG.warn("enableDefaultTLP:" + enableDefTLP);
	LOG.warn("cycleDurationSP:" + cycleDurSP);
	LOG.warn("cycleDurationCP:" + cycleDurCP);
	LOG.warn("cycleDurationTLP:" + cycleDurTLP);
	LOG.warn("cycleUnitSP:" + cycleUniSP);
	LOG.warn("cycleUnitCP:" + cycleUniCP);
	LOG.warn("cycleUnitTLP:" + cycleUniTLP);
	// pollingNames, pollingIds:
	// SP:Status Polling, PID_NPDMSTATUS
	// CP:Counter Polling, PID_NPDMCOUNTER
	// TLP:Toner Polling, PID_NPDMTONER
	
//set SP polling record:
	PollingRecord pr = new PollingRecord("Status Polling", PollingManager.PID_NPDMSTATUS);
	pr.setPollingId(PollingManager.PID_NPDMSTATUS);
	if (enableDefSP == true) {
		pr.enable(true);
	} else {
		pr.enable(false);
	}
	pr.setCycleDuration(cycleDurSP);
	// SP accepts SECOND or MINUTE, while CP and TLP below accept MINUTE or HOUR. Any other unit is
	// not copied to that record.
	if (cycleUniSP.equalsIgnoreCase("SECOND")){
		pr.setCycleUnit("SECOND");
	} else if (cycleUniSP.equalsIgnoreCase("MINUTE")){
		pr.setCycleUnit("MINUTE");
	}
	pr.setStartTime(new Timestamp(System.currentTimeMillis()));
	LOG.debug("SP Record:[ " + enableDefSP + ", " +  cycleDurSP + ", " + cycleUniSP + " ]");		

//set CP polling record:
	PollingRecord prCP = new PollingRecord("Counter Polling", PollingManager.PID_NPDMCOUNTER);
	prCP.setPollingId(PollingManager.PID_NPDMCOUNTER);
	if (enableDefCP == true) {
		prCP.enable(true);
	} else {
		prCP.enable(false);
	}
	prCP.setCycleDuration(cycleDurCP);
	if (cycleUniCP.equalsIgnoreCase("MINUTE")){
		prCP.setCycleUnit("MINUTE");
	} else if (cycleUniCP.equalsIgnoreCase("HOUR")){
		prCP.setCycleUnit("HOUR");
	}
	prCP.setStartTime(new Timestamp(System.currentTimeMillis()));
	LOG.debug("CP Record:[ " + enableDefCP + ", " +  cycleDurCP + ", " + cycleUniCP + " ]");		
	
//set TLP polling record:
	PollingRecord prTLP = new PollingRecord("Toner Polling", PollingManager.PID_NPDMTONER);
	prTLP.setPollingId(PollingManager.PID_NPDMTONER);
	if (enableDefTLP == true) {
		prTLP.enable(true);
	} else {
		prTLP.enable(false);
	}
	prTLP.setCycleDuration(cycleDurTLP);
	if (cycleUniTLP.equalsIgnoreCase("MINUTE")){
		prTLP.setCycleUnit("MINUTE");
	} else if (cycleUniTLP.equalsIgnoreCase("HOUR")){
		prTLP.setCycleUnit("HOUR");
	}
	prTLP.setStartTime(new Timestamp(System.currentTimeMillis()));
	LOG.debug("TLP Record:[ " + enableDefTLP + ", " +  cycleDurTLP + ", " + cycleUniTLP + " ]");		
	
	// The three saves run in order. If one throws, the records after it are not saved and the ones
	// before it stay saved; the failure is passed to the caller and the fields keep their values.
	try{
		if (pollingManager != null) {
			// the new records keep the stored records' descriptions
			pr.setPollingDesc(pollingManager.getPollingRecord(PollingManager.PID_NPDMSTATUS).getPollingDesc());
			prCP.setPollingDesc(pollingManager.getPollingRecord(PollingManager.PID_NPDMCOUNTER).getPollingDesc());
			prTLP.setPollingDesc(pollingManager.getPollingRecord(PollingManager.PID_NPDMTONER).getPollingDesc());
			pollingManager.savePollingRecord(pr);
			LOG.debug("saved " + "Status Polling" + " Record ..." );
			pollingManager.savePollingRecord(prCP);
			LOG.debug("saved " + "Counter Polling" + " Record ..." );
			pollingManager.savePollingRecord(prTLP);
			LOG.debug("saved " + "Toner Level Polling" + " Record ..." );
		}
	} catch (Exception e){
		LOG.warn("savePollingRecord() failed???", e);
		throw new IllegalStateException("savePollingRecord() failed", e);
	}

	this.enableDefaultSP = enableDefSP;
	this.enableDefaultCP = enableDefCP;
	this.enableDefaultTLP = enableDefTLP;

	this.cycleDurationSP = cycleDurSP;
	this.cycleDurationCP = cycleDurCP;
	this.cycleDurationTLP = cycleDurTLP;
	this.cycleUnitSP = cycleUniSP;
	this.cycleUnitCP = cycleUniCP;
	this.cycleUnitTLP = cycleUniTLP;
}


@Override
public boolean getEnableDefaultSP() {
	return enableDefaultSP;
}

@Override
public boolean getEnableDefaultCP() {
	return enableDefaultCP;
}

@Override
public boolean getEnableDefaultTLP() {
	return enableDefaultTLP;
}

@Override
public boolean getEnableDefaultFWP() {
	return enableDefaultFWP;
}

@Override
public int getCycleDurationSP() {
	return cycleDurationSP;
}

@Override
public int getCycleDurationCP() {
	return cycleDurationCP;
}

@Override
public int getCycleDurationTLP() {
	return cycleDurationTLP;
}

@Override
public int getCycleDurationFWP() {
	return cycleDurationFWP;
}

@Override
public String getCycleUnitSP() {
	return cycleUnitSP;
}

@Override
public String getCycleUnitCP() {
	return cycleUnitCP;
}

@Override
public String getCycleUnitTLP() {
	return cycleUnitTLP;
}

@Override
public String getCycleUnitFWP() {
	return cycleUnitFWP;
}

/**
 * Returns nothing. It refreshes the cached fields from the stored records so the getters can
 * report them.
 */
@Override
public void getPollingDef() {

	// One exception ends the whole refresh and is passed to the caller. Records are read in the
	// order SP, CP, TLP, FWP, so definitions already read keep their new values and later ones keep
	// their old ones. A null record throws on first use and ends the method the same way.
	try {
		if (pollingManager != null) {
			PollingRecord spPollRec = pollingManager.getPollingRecord(PollingManager.PID_NPDMSTATUS);
			LOG.warn("got Polling Record for Status Polling...:" + spPollRec);
				LOG.debug("spRecord.isEnable()" + spPollRec.isEnable());
				LOG.debug("spRecord.getCycleDuration()" + spPollRec.getCycleDuration());
				LOG.debug("spRecord.getCycleUnit()" + spPollRec.getCycleUnit());

				this.enableDefaultSP = spPollRec.isEnable();
				this.cycleDurationSP = spPollRec.getCycleDuration();
				this.cycleUnitSP = spPollRec.getCycleUnit();
				
				if ("SECOND".equals(this.cycleUnitSP)) {
					// SP seconds from 30 to 59 stay in seconds. 60 seconds up to 240 minutes are
					// converted to minutes. Anything outside falls back to 120 SECOND.
					if (this.cycleDurationSP >= 30 && this.cycleDurationSP < 60) { 
						this.cycleUnitSP = "SECOND";
					} else if ( this.cycleDurationSP >= 60 && this.cycleDurationSP <= 240*60) { 
						// Math.round rounds to the nearest minute, so 90 seconds gives 1.5
						// and becomes 2 MINUTE. 3600 seconds becomes 60 MINUTE.
						this.cycleDurationSP = Math.round(this.cycleDurationSP / 60.0f);
						this.cycleUnitSP = "MINUTE";
					} else if (this.cycleDurationSP < 30 || this.cycleDurationSP > 240*60) { 
						//invalid: fall back to the default value
						this.cycleDurationSP = 120; 
						this.cycleUnitSP = "SECOND";
					}
				}else if ("MINUTE".equals(this.cycleUnitSP)) { 
					// SP minutes from 1 to 240 are kept. Otherwise the duration becomes 2 and the
					// unit stays MINUTE.
					if (this.cycleDurationSP >= 1 && this.cycleDurationSP <= 240) { 
						this.cycleUnitSP = "MINUTE";
					} else if (this.cycleDurationSP < 1 || this.cycleDurationSP > 240) { 
						//invalid.
						this.cycleDurationSP = 2; //2 minutes default
					}				
				}
				
				LOG.debug("getPollingDef():SP[ " + this.enableDefaultSP + ", " + this.cycleDurationSP + ", " + this.cycleUnitSP + " ]");

				PollingRecord cpPollRec = pollingManager.getPollingRecord(PollingManager.PID_NPDMCOUNTER);
				LOG.debug("got Counter Polling Record...");
					LOG.debug("cpRecord.isEnable()" + cpPollRec.isEnable());
					LOG.debug("cpRecord.getCycleDuration()" + cpPollRec.getCycleDuration());
					LOG.debug("cpRecord.getCycleUnit()" + cpPollRec.getCycleUnit());

					this.enableDefaultCP = cpPollRec.isEnable();
					this.cycleDurationCP = cpPollRec.getCycleDuration(); 
					this.cycleUnitCP = cpPollRec.getCycleUnit();
					
					// CP has no seconds form, so any SECOND record is reported as 3 MINUTE
					// whatever its duration.
					if ("SECOND".equals(this.cycleUnitCP)) {
						this.cycleDurationCP = 3; //just assume 3 minutes for convenience
						this.cycleUnitCP = "MINUTE";
					} else if ("MINUTE".equals(this.cycleUnitCP)) { 
						// CP minutes from 3 to 59 are kept. 60 up to 7*24*60 = 10080 (one week)
						// are converted to hours, for example 150 minutes gives 3 HOUR. Anything
						// else falls back to 30 MINUTE.
						if (this.cycleDurationCP >= 3 && this.cycleDurationCP < 60) { 
							this.cycleUnitCP = "MINUTE";
						} else if ( this.cycleDurationCP >= 60 && this.cycleDurationCP <= 7*24*60) { 
							this.cycleDurationCP = Math.round(this.cycleDurationCP / 60.0f);
							this.cycleUnitCP = "HOUR";
						} else if (this.cycleDurationCP < 3 || this.cycleDurationCP > 7*24*60) { 
							//invalid: fall back to the default value
							this.cycleDurationCP = 30; //30 minutes default
							this.cycleUnitCP = "MINUTE";
						}
					}else if ("HOUR".equals(this.cycleUnitCP)) { 
						// CP hours from 1 to 168 are kept. Otherwise the duration becomes 1 and
						// the unit stays HOUR.
						if (this.cycleDurationCP >= 1 && this.cycleDurationCP <= 7*24) { 
							this.cycleUnitCP = "HOUR";
						} else if (this.cycleDurationCP < 1 || this.cycleDurationCP > 7*24) { 
							//invalid.
							this.cycleDurationCP = 1; //keep the 1 hours default
						}				
					}

					LOG.debug("getPollingDef():CP[ " + this.enableDefaultCP + ", " + this.cycleDurationCP + ", " + this.cycleUnitCP + " ]");

					PollingRecord tlpPollRec = pollingManager.getPollingRecord(PollingManager.PID_NPDMTONER);

					LOG.debug("got Toner Level Polling Record...");
						LOG.debug("tlpRecord.isEnable()" + tlpPollRec.isEnable());
						LOG.debug("tlpRecord.getCycleDuration()" + tlpPollRec.getCycleDuration());
						LOG.debug("tlpRecord.getCycleUnit()" + tlpPollRec.getCycleUnit());

						this.enableDefaultTLP = tlpPollRec.isEnable();
						this.cycleDurationTLP = tlpPollRec.getCycleDuration(); 
						this.cycleUnitTLP = tlpPollRec.getCycleUnit();
						
						// TLP has no seconds form, so any SECOND record is reported as 10 MINUTE.
						if ("SECOND".equals(this.cycleUnitTLP)) {
							this.cycleDurationTLP = 10; //just assume 10 minutes for convenience
							this.cycleUnitTLP = "MINUTE";
						} else if ("MINUTE".equals(this.cycleUnitTLP)) { 
							// TLP minutes from 10 to 59 are kept and 60 to 10080 are converted to
							// hours. Anything else falls back to 120 MINUTE. Hours from 1 to 168
							// are kept, otherwise the duration becomes 2.
							if (this.cycleDurationTLP >= 10 && this.cycleDurationTLP < 60) { 
								this.cycleUnitTLP = "MINUTE";
							} else if ( this.cycleDurationTLP >= 60 && this.cycleDurationTLP <= 7*24*60) { 
								this.cycleDurationTLP = Math.round(this.cycleDurationTLP / 60.0f);
								this.cycleUnitTLP = "HOUR";
							} else if (this.cycleDurationTLP < 10 || this.cycleDurationTLP > 7*24*60) { 
								//invalid: fall back to the default value
								this.cycleDurationTLP = 120; //keep the 2 hours default
								this.cycleUnitTLP = "MINUTE";
							}
						}else if ("HOUR".equals(this.cycleUnitTLP)) { 
							if (this.cycleDurationTLP >= 1 && this.cycleDurationTLP <= 7*24) { 
								this.cycleUnitTLP = "HOUR";
							} else if (this.cycleDurationTLP < 1 || this.cycleDurationTLP > 7*24) { 
								//invalid.
								this.cycleDurationTLP = 2; //keep the 2 hours default
							}				
						}
						LOG.debug("getPollingDef():TLP[ " + this.enableDefaultTLP + ", " + this.cycleDurationTLP + ", " + this.cycleUnitTLP + " ]");
				
				PollingRecord fwpPollRec = pollingManager.getPollingRecord(PollingManager.PID_NPDMFIRMWARE);
				LOG.warn("got Polling Record for Firmware Polling...:" + fwpPollRec);
					LOG.debug("fwpRecord.isEnable()" + fwpPollRec.isEnable());
					LOG.debug("fwpRecord.getCycleDuration()" + fwpPollRec.getCycleDuration());
					LOG.debug("fwpRecord.getCycleUnit()" + fwpPollRec.getCycleUnit());

					this.enableDefaultFWP = fwpPollRec.isEnable();
					this.cycleDurationFWP = fwpPollRec.getCycleDuration();
					this.cycleUnitFWP = fwpPollRec.getCycleUnit();
					
					// FWP has no SECOND branch, so a seconds value is passed to the getters
					// unchanged. Minutes from 10 to 59 are kept and 60 to 10080 become hours.
					// Anything else falls back to 24 HOUR.
					if ("MINUTE".equals(this.cycleUnitFWP)) { 
						if (this.cycleDurationFWP >= 10 && this.cycleDurationFWP < 60) { 
							this.cycleUnitFWP = "MINUTE";
						} else if ( this.cycleDurationFWP >= 60 && this.cycleDurationFWP <= 7*24*60) { 
							this.cycleDurationFWP = Math.round(this.cycleDurationFWP / 60.0f);
							this.cycleUnitFWP = "HOUR";
						} else if (this.cycleDurationFWP < 10 || this.cycleDurationFWP > 7*24*60) { 
							//invalid: fall back to the default value
							this.cycleDurationFWP = 24; //keep the 24 hours default
							this.cycleUnitFWP = "HOUR";
						}
					}else if ("HOUR".equals(this.cycleUnitFWP)) { 
						if (this.cycleDurationFWP >= 1 && this.cycleDurationFWP <= 7*24) { 
							this.cycleUnitFWP = "HOUR";  //valid 
						} else if (this.cycleDurationFWP < 1 || this.cycleDurationFWP > 7*24) { 
							//invalid.
							this.cycleDurationFWP = 2; //2 hours default
						}				
					}
					LOG.debug("getPollingDef():FWP[ " + this.enableDefaultFWP + ", " + this.cycleDurationFWP + ", " + this.cycleUnitFWP + " ]");

		}
	} catch (Exception e){
		LOG.error("getPollingDef() failed???");
		e.printStackTrace();
		throw new IllegalStateException("getPollingDef() failed", e);
	}
	
}


}//class
