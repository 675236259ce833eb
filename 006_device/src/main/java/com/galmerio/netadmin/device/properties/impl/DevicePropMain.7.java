package com.galmerio.netadmin.device.properties.impl;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.controller.DeviceControllerException;
import com.galmerio.netadmin.device.controller.DeviceControllerSystemErrorException;
import com.galmerio.netadmin.device.controller.DeviceControllerTimeoutException;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.properties.vo.ApplyProp;
import com.galmerio.netadmin.device.properties.vo.EventLog;
import com.galmerio.netadmin.device.properties.vo.ThreeDTrouble;

import java.io.Serializable;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads device option flags and event logs and applies settings, writing to the device controller
 * first and the DB second. setDevSetting serializes its callers on this instance's monitor.
 */
public class DevicePropMain implements Serializable
{
	//Logging
	private static final Log LOG = LogFactory.getLog("DevicePropMain");

	/**
	 * Turns unordered list of device option values
	 *     into an ordered list stored under
	 *     the key "option_name"
	 *         
	 * @param moid
	 * @param threeD receives the sub unit names and the document processor value
	 * @param accessor used when reading from the DB
	 * @param deviceController
	 * @param status if getting from Device, status = true else status = false meaning from DB
	 * @return a table holding the device option values under "option_name"
	 */
	private Hashtable getOpFlagValue(String moid, ThreeDTrouble threeD, DeviceAccessor accessor, DeviceController deviceController, boolean status)
	{
		// Passed as null to every getProperty call; it only becomes the returned table at the end.
		Hashtable idparam = null;
		Vector value = new Vector();
        Vector subUnit = null;
		if(status)
		{
			// from the device
			LOG.info("getOpFlagValue: load from the device");
		    try
		    {		        
		        // A "ReadOnly" flag marks a sub-unit device. The result list then holds sub-unit
		        // names rather than the duplexer, input and output entries.
		        RequestResult r = (RequestResult)deviceController.getProperty(1054576, idparam);
                String subUnitFlag = r.getStringValue();
                if(subUnitFlag.equalsIgnoreCase("ReadOnly"))
		        {
		            //if SubUnit device, use SubUnitAbsoluteName to get absolute name 
		            r = (RequestResult)deviceController.getProperty(6000, idparam);
		            
		            if(r != null)
                    {
                        subUnit = r.getVectorValue();
                        // Null and empty names are dropped. A null vector from the controller
                        // becomes an empty list, so later adds have a target.
                        Vector filtered = new Vector();
                        if(subUnit == null)
                        {
                            LOG.error("Controller Get: DEV_SUBUNITABSOLUTENAME is NULL");
                        }
                        else
                        {
                            for(Object o : subUnit)
                            {
                                String s = (String)o;
                                if(s == null || s.length() == 0)
                                    continue;
                                filtered.add(o);
                            }
                        }
                        subUnit = filtered;

		                threeD.setSubUnitName(subUnit);
                    }
		            
		            r = (RequestResult)deviceController.getProperty(5043, idparam);
                    if(r != null)
                    {
                        String docp = r.getStringValue();
                        threeD.setDocProcessor(docp);
                        if(docp == null || docp.isEmpty())
                        {
                            LOG.error("getOpFlagValue: DEV_DOCPROCESSOR: " + docp);                            
                        }
                        else if(docp.equalsIgnoreCase("Yes"))
                        {
                            // Falls back to "DP" when the base name read fails, reports an error
                            // or is empty.
                            String dp = "DP";
                            RequestResult dpnameResult = (RequestResult)deviceController.getProperty(5051, idparam);
                            if(dpnameResult != null && !dpnameResult.isError())
                            {
                                String dpname = dpnameResult.getStringValue();
                                if(dpname == null || dpname.isEmpty())
                                    LOG.error("getOpFlagValue: DEV_DOCUMENTPROCESSORBASENAME value: " + dpname);
                                else
                                    dp = dpname;
                            }
                            subUnit.add(dp);
                        }
                    }

				    // In this branch the result holds only the filtered sub-unit names, with the
				    // processor name last when present.
				    value = subUnit;
                    // Joined with "_" for the log only, e.g. [A, B, DP] logs as A_B_DP. A failure
                    // here is logged and leaves value intact.
                    try{
                        StringBuilder sb = new StringBuilder();                        
                        for(Object oo : subUnit)
                        {
                            if(sb.length() > 0)
                            {
                                sb.append("_");
                            }
                            sb.append((String)oo);
                        }
                        LOG.info("SUBUNITS: " + sb.toString());
		            }catch(Exception ex)
		            {LOG.error("getOpFlagValue logging: " + ex.getMessage());}
		        }
		        else
		        {
                    String duplexer = null;
                    r = (RequestResult)deviceController.getProperty(5009, idparam);
	                if(r != null)
	                    duplexer = r.getStringValue();
                    if(duplexer == null)
                    {
                        LOG.error("Controller Get: DEV_DUPLEXER is NULL");
                    }
                    else if(duplexer.equalsIgnoreCase("Yes"))
                    {
                        // Order is fixed: "DU", then the processor name, then the input vector,
                        // then the output vector. The input and output vectors are added as single
                        // nested elements, not flattened.
                        value.add("DU");
                    }
		            
                    r = (RequestResult)deviceController.getProperty(5043, idparam);
                    if(r != null)
                    {
                        String docp = r.getStringValue();
                        threeD.setDocProcessor(docp);
                        if(docp == null || docp.isEmpty())
                        {
                            LOG.error("getOpFlagValue: DEV_DOCPROCESSOR: " + docp);
                        }
                        else if(docp.equalsIgnoreCase("Yes"))
                        {
                            String dp = "DP";
                            RequestResult dpnameResult = (RequestResult)deviceController.getProperty(5051, idparam);
                            if(dpnameResult != null && !dpnameResult.isError())
                            {
                                String dpname = dpnameResult.getStringValue();
                                if(dpname == null || dpname.isEmpty())
                                    LOG.error("getOpFlagValue: DEV_DOCUMENTPROCESSORBASENAME value: " + dpname);
                                else
                                    dp = dpname;
                            }
                            value.add(dp);
                        }
                    }
		            
		            Vector input = null;
                    r = (RequestResult)deviceController.getProperty(5400, idparam);
                    if(r != null)
                        input = r.getVectorValue();
	                if(input == null)
	                {
	                    LOG.error("Controller Get: DEV_INPUTMODELNAME is NULL");
	                }
	                else 
	                {
	                    value.add(input);
	                }
                    
                    r = (RequestResult)deviceController.getProperty(5450, idparam);
                    if(r != null)
                    {
                        Vector output = r.getVectorValue();
                        if(output == null)
                        {
                            LOG.error("Controller Get: DEV_OUTPUTMODELNAME is NULL");
                        }
                        else
                        {
                            value.add(output);
                        }
                    }
		        }
		    }
		    catch(Exception ex)
		    {
	            // Any failure keeps the entries gathered so far, so a partial list is still
	            // returned under "option_name".
	            LOG.error("Getting option flag value failed: " + ex.getMessage(), ex);
		    }
		    
		}
		else
		{
			// Taking values from deviceAccessor
			LOG.info("getOpFlagValue: load from DB");
            if(accessor == null)
            {
                LOG.error("getOpFlagValue: moid: " + moid + ": Accessor is NULL");
                // The returned table has no "option_name" key in this case.
                return new Hashtable();
            }
			
            RequestResult r = null;

	        try
	        {
	            // Even when loading from the DB, the controller is asked whether the device is a
	            // sub-unit. If that call fails, r stays null and the non-sub-unit layout is used.
	            r = (RequestResult)deviceController.getProperty(1054576, idparam);
	        }
	        catch(UnknownHostException e)
	        {
	            LOG.error("UnknownHostException in getOpFlagValue().", e);
	        }
	        catch(ConnectException e)
	        {
	            LOG.error("ConnectException in getOpFlagValue().", e);		            
	        }
	        catch(DeviceControllerException e)
	        {
	            LOG.error("DeviceControllerException in getOpFlagValue().", e);
	        }

            // r stays null when the device could not be reached
            String subUnitFlag = (r != null) ? r.getStringValue() : null;
            if(subUnitFlag != null && subUnitFlag.equalsIgnoreCase("ReadOnly"))
            {
                // Read from the DB but filtered the same way as the device result.
                subUnit = (Vector)accessor.getProperty(6000, idparam);
                
                Vector filtered = new Vector();
                if(subUnit != null)
                {
                    for(Object o : subUnit)
                    {
                        String s = (String)o;
                        if(s == null || s.length() == 0)
                            continue;
                        filtered.add(o);
                    }
                }
                subUnit = filtered;
                threeD.setSubUnitName(subUnit);
                
                String docp = (String)accessor.getProperty(5043, idparam);
                threeD.setDocProcessor(docp);
                if(docp == null)
                {
                    LOG.error("Accessor Get: DEV_DOCPROCESSOR is NULL");
                }
                else if(docp.equalsIgnoreCase("Yes"))
                {
                    // Unlike the device branch, the DB branch always uses the fixed name "DP" and
                    // never reads the base name.
                    subUnit.add("DP");
                }

                value = subUnit;
            }
            else
            {
                String duplexer = (String)accessor.getProperty(5009, idparam);
                if(duplexer == null)
                {
                    LOG.error("Accessor Get: DEV_DUPLEXER is NULL");
                }
                else if(duplexer.equalsIgnoreCase("Yes"))
                {
                    value.add("DU");
                }
                
                String docp = (String)accessor.getProperty(5043, idparam);
                threeD.setDocProcessor(docp);
                if(docp == null)
                {
                    LOG.error("Accessor Get: DEV_DOCPROCESSOR is NULL");
                }
                else if(docp.equalsIgnoreCase("Yes"))
                {
                    value.add("DP");
                }
              
                Vector input = (Vector) accessor.getProperty(5400, idparam);
                if(input == null)
                {
                    LOG.error("Accessor Get: DEV_INPUTMODELNAME is NULL");
                }
                else
                {
                    value.add(input);
                }
                
                Vector output = (Vector) accessor.getProperty(5450, idparam);
                if(output == null)
                {
                    LOG.error("Accessor Get: DEV_OUTPUTMODELNAME is NULL");
                }
                else
                {
                    value.add(output);
                }
            }
		}
                
		idparam = new Hashtable();
		// The single key holds Strings, and for non-sub-unit devices also the input and output
		// Vectors.
		idparam.put("option_name", value);
		
        return idparam;
	}

	/**
	 * Gets the event log information for the Device
	 *         
	 * @param moid
	 * @return the EventLog, an error string, or null for an invalid moid
	 */
	public Object getEventLog(String moid)
	{
        // Returns one of three shapes: null for a missing moid, a String for connection or
        // controller errors, otherwise an EventLog.
        if(moid == null || moid.isEmpty())
        {
            LOG.error("getEventLog() ERROR MOID: " + moid);
            return null;
        }

        DeviceController controller = null;
        // Holds the event log details or the error message
        EventLog eventLog = new EventLog();
        RequestResult result = new RequestResult();
        try
        {
        	controller = getGenericController(moid);
            Hashtable idparam = new Hashtable();

            result = (RequestResult)controller.getProperty(5850, idparam);

            // A device-reported error fills only the message; the log vector stays unset.
            if(result.isError())
            {
            	int errorCode = result.getError();
        		eventLog.seterrorMessage(getErrorMsg(errorCode));
        	    LOG.error("eventlogerror = " + getErrorMsg(errorCode));
            }
            else
            {
            	LOG.info("The event log vector is: " + result.getVectorValue());
        		eventLog.seteventLog(result.getVectorValue());
            }
        }
        catch(UnknownHostException e)
        {
            LOG.error("getEventLog() UnknownHostException MOID: " + moid);
            return "Name Resolution Error";
        }
        catch(ConnectException e)
        {
            LOG.error("getEventLog() ConnectException MOID: " + moid);
            // A refused connection is reported with the same text as a failed name lookup.
            return "Name Resolution Error";
        }
        catch(DeviceControllerException e)
        {
            LOG.error("getEventLog() DeviceControllerException MOID: " + moid);
            // Other DeviceControllerException types fall through and return the EventLog with
            // neither log nor message set.
            if(e instanceof DeviceControllerTimeoutException)
            {
                return "Device Controller Timeout Error";
            }
            else if(e instanceof DeviceControllerSystemErrorException)
            {
                return "Device Controller System Error";
            }            
        }
        finally
        {
        	// Runs on the early returns too. controller is still null if getGenericController
        	// threw.
        	freeController(controller);
        }
        return eventLog;
	}
	
	/*
	 * Boolean availableGetDevSet and notifyAll keep track of unfinished setDevSettings calls 
	 */	
	private boolean availableGetDevSet = true;
	private boolean availableSetDevSet = true;
	
	/*
	 * Status bits per moid; a false bit means the Device Controller is not contacted
	 * for that moid.
	 */
    private Map<String, Boolean> statusTable = new ConcurrentHashMap<String, Boolean>();	
	
	/**
	 * Set device settings and DB values
	 *    and store in DC and DA
	 * if (set command successful in DC)
	 * 	then write same value to DA
	 *         
	 * @param moid
	 * @param value list of ApplyProp
	 * @return the last error message, or null
	 */
	synchronized public Object setDevSetting(String moid, Object value)
	{
        if(moid == null || moid.isEmpty())
        {
            LOG.error("setDevSetting() ERROR MOID: " + moid);
            return null;
        }

		// wait() releases this object's monitor, which the synchronized method holds, so other
		// synchronized callers can run meanwhile. An interrupt is swallowed and the flag
		// re-checked.
		while(!availableSetDevSet)
		{
			try
			{
				wait(); //wait for other setDevSettings
			}
			catch (InterruptedException e)
			{
				// ignore
			}
		}	
		// Cleared for the whole apply and restored at the end. notifyAll wakes threads waiting on
		// this object so they re-check the flags.
		availableGetDevSet = false; //false means don't getDevSet
		notifyAll();

		String msg = null;

	    DeviceController dc = null;
	    DeviceAccessor da = null;
        DeviceAccessor daSet = null;
        
		try
		{
			da = grabAccessor(moid);
            daSet = makeAccessorSet(moid);

            // A missing entry counts as true, so a moid never put in the table still contacts the
            // controller.
            Boolean b = statusTable.get(moid);
            if(b == null || b == true)
            {
                // getController may return the String "Communication Error" instead of a
                // controller. In that case, or when statusTable holds false for the moid, dc stays
                // null and is passed as is to setPropWithDC.
                Object dcObject = getController(moid);
                if(dcObject != null && !dcObject.equals("Communication Error"))
                {
                    dc = (DeviceController) dcObject;
                }            
            }
            Hashtable idparam = new Hashtable();
	        // Timeout taken from the DB
	        Long lv = getDBtimeout(da);
	        // The SNMP timeout read from the DB travels in idparam to every DC write in this call.
	        idparam.put("snmp-timeout", lv);
			Object returnValue = null;
			// value must be an ArrayList of ApplyProp. Anything else, or null, throws into the
			// catch below and the call returns null.
			ArrayList setProps = (ArrayList) value;
			ApplyProp aProp = null;
			int propID;
			Object setValue;
			
			// Variables used in some cases. 
			String input = null;
			int index = 0;
			String lang = null;
			int lindex = 0;
			String oldValue = null;

			LOG.info("*******  SetDevSet log start  ********");
			LOG.info("Number of properties to set is " + setProps.size() );
            for(int i=0; i < setProps.size(); i++)
            {
            	aProp = (ApplyProp)setProps.get(i);
                propID = aProp.getpropID();
                setValue = aProp.getpropValue();

                // Null values are skipped without an error. Property IDs without a case fall to
                // default and are ignored.
                if(setValue == null)
                	continue;

                switch(propID) 
                {
                	case 4001:
                		// Set display name in DA
                    	returnValue = setPropWithDA(daSet, propID, setValue);
                    	if(returnValue == null)
                    	{
                    		LOG.info("Set display name in DB");
                    	}
                    	else
                    	{
                    		aProp.setErrorMsg((String)returnValue);
                    		// msg is overwritten by each failing property, so the return value
                    		// holds only the last failure. Each ApplyProp keeps its own error
                    		// text.
                    		msg = getErrorMessage(aProp);
                    		LOG.info(msg);
                    	}
                    	oldValue = null;
                    	break;
                    	
                	case 4002:
                		// Set description in DA
                    	returnValue = setPropWithDA(daSet, propID, setValue);
                    	if(returnValue == null)
                    	{
                    		LOG.info("Set description in DB");
                    	}
                    	else
                    	{
                    		aProp.setErrorMsg((String)returnValue);
                    		msg = getErrorMessage(aProp);
                    		LOG.info(msg);
                    	}
                    	oldValue = null;
                		break;

                	case 4008:
                		// Set in DA
                    	returnValue = setPropWithDA(daSet, propID, setValue);
                    	if(returnValue == null)
                    	{
                    		LOG.info("Set display name in DB");
                    	}
                    	else
                    	{
                    		aProp.setErrorMsg((String)returnValue);
                    		msg = getErrorMessage(aProp);
                    		LOG.info(msg);
                    	}
                    	oldValue = null;
                		break;
                		
                	case 5002:
                		// Set system location in DC, then DA
                    	returnValue = setPropWithDC(dc, propID, setValue, idparam);
                    	// DA is written only after the DC write returns null, which means success.
                    	// On a DC error the DB keeps its old value.
                    	if(returnValue == null)
                    	{
                        	returnValue = setPropWithDA(daSet, propID, setValue);
                    		if(returnValue == null)
                    		{
                        		LOG.info("Set syslocation in DB");
                    		}
                    	}
                    	else
                    	{
                    		aProp.setErrorMsg((String)returnValue);
                    		msg = getErrorMessage(aProp);
                    		LOG.info(msg);
                    	}
                    	oldValue = null;
                		break;	 

		        case 5013:
	        	    //Set asset number in DC, then DA
                   returnValue = setPropWithDC(dc, propID, setValue, idparam);
            		LOG.info("Set assetnumber returnValue = " + returnValue); 
                   if(returnValue == null)
                   {
                   	// A non-null result from the DA write is not copied into msg or the ApplyProp.
                   	returnValue = setPropWithDA(daSet, propID, setValue);
                   }
                   else
                   {
                   	aProp.setErrorMsg((String)returnValue);
                   	msg = getErrorMessage(aProp);
                   	LOG.info(msg);
                   }
                   oldValue = null;
            		break;

		        case 5021:
                    returnValue = setPropWithDC(dc, 5021, setValue, idparam);
                    if(returnValue == null)
                    {
		        		// The DA result is discarded here, unlike the neighbouring cases.
		        		setPropWithDA(daSet, propID, setValue);
                    }
                    else
                    {
                    	aProp.setErrorMsg((String)returnValue);
                    	msg = getErrorMessage(aProp);
                    	LOG.info(msg);
                    }
                    oldValue = null;
                    break;
            	
            	case 5022:
            		// Set in DC, then DA
                    returnValue = setPropWithDC(dc, propID, setValue, idparam);
                    if(returnValue == null)
                    {
                        returnValue = setPropWithDA(daSet, propID, setValue);
                    }
                    else
                    {
                    	aProp.setErrorMsg((String)returnValue);
                    	msg = getErrorMessage(aProp);
                    	LOG.info(msg);
                    }
                    oldValue = null;
                	break;            	
                	
            	case 5024:
             		// Set in DC then DA
                    returnValue = setPropWithDC(dc, propID, setValue, idparam);
                    if(returnValue == null)
                    {
                        returnValue = setPropWithDA(daSet, propID, setValue);
                    }
                    else
                    {
                    	aProp.setErrorMsg((String)returnValue);
                    	msg = getErrorMessage(aProp);
                    	LOG.info(msg);
                    }
                    oldValue = null;
                	break;

            	case 5028:
            		// Set in DC then DA
                    returnValue = setPropWithDC(dc, propID, setValue, idparam);
                    if(returnValue == null)
                    {
                        returnValue = setPropWithDA(daSet, propID, setValue);
                    }
                    else
                    {
                    	aProp.setErrorMsg((String)returnValue);
                    	msg = getErrorMessage(aProp);
                    	LOG.info(msg);
                    }
                    oldValue = null;
                	break;
                	
            	case 5029:
            		// Set in DC then DA
                    returnValue = setPropWithDC(dc, propID, setValue, idparam);
                    if(returnValue == null)
                    {
                        returnValue = setPropWithDA(daSet, propID, setValue);
                    }
                    else
                    {
                    	aProp.setErrorMsg((String)returnValue);
                    	msg = getErrorMessage(aProp);
                    	LOG.info(msg);
                    }
                    oldValue = null;
                	break;

              case 5030:
           		   returnValue = setPropWithDC(dc, propID, setValue, idparam);
                   if(returnValue == null)
                   {
                   	    returnValue = setPropWithDA(daSet, propID, setValue);
                   }
                   else
                   {
                       aProp.setErrorMsg((String)returnValue);
                       msg = getErrorMessage(aProp);
                       LOG.info(msg);
                   }
                   break;
                	
        		case 5031:
  					// Set in DC then DA
  			            returnValue = setPropWithDC(dc, propID, setValue, idparam);
  			            if(returnValue == null)
  			            {
 			                    returnValue = setPropWithDA(daSet, propID, setValue);
  			            }
  			            else
  			            {
   			                	aProp.setErrorMsg((String)returnValue);
   			                	msg = getErrorMessage(aProp);
 			                	LOG.info(msg);
  			            }
                 	   oldValue = null;
  					break;
                
            	case 5032:
            		// Set in DC then DA, skipped when unchanged
                if(oldValue == null || !setValue.toString().equals(oldValue))
                  {
                	returnValue = setPropWithDC(dc, propID, setValue, idparam);
                    if(returnValue == null)
                    {
                        returnValue = setPropWithDA(daSet, propID, setValue);
                    }
                    else
                    {
                    	aProp.setErrorMsg((String)returnValue);
                    	msg = getErrorMessage(aProp);
                    	LOG.info(msg);
                    }
                  }
                oldValue = null;
                	break;
				
				// index value is incremented, then set in DC, then DA
            case 5033:
	            // The value must be a numeric String and is sent one higher, e.g. "2" goes out as
	            // 3. A ClassCastException or NumberFormatException here ends the whole loop.
	            input = (String)setValue;
	            index = Integer.parseInt(input);
	        	index++;
	            returnValue = setPropWithDC(dc, propID, index, idparam);
	            if(returnValue == null)
	            {
	            	returnValue = setPropWithDA(daSet, propID, index);
	            }
	            else
	            {
	            	aProp.setErrorMsg((String)returnValue);
	            	msg = getErrorMessage(aProp);
	            	LOG.info(msg);
	            }
				break;

				// set language in DC, then DA
	            case 5035:
		            lang = (String)setValue;
		            // Sent one higher like 5033. Only "-1" becomes 0, which is treated as no
		            // language and skips both writes.
		            lindex = Integer.parseInt(lang);	            
		        	lindex++;
		            if(lindex == 0)
		            {
		            	LOG.info("Language not found");
		            	break;
		            }
		            returnValue = setPropWithDC(dc, propID, lindex, idparam);
		            if(returnValue == null)
		            {
		            	returnValue = setPropWithDA(daSet, propID, lindex);
		            	if(returnValue == null)
          	     	    {
	                   	    LOG.info("I set language in DB"); 
          	     	    }
		            }
		            else
		            {
			            LOG.info("Set language Failed");
		            	aProp.setErrorMsg((String)returnValue);
		            	msg = getErrorMessage(aProp);
	                    LOG.info(msg);
		            }
	            	break;	
		        	
                case 5040:
                	returnValue = setPropWithDC(dc, propID, setValue, idparam);
                    if(returnValue == null)
                    {
                    	returnValue = setPropWithDA(daSet, propID, setValue);
                    }
                    else
                    {
                    	aProp.setErrorMsg((String)returnValue);
                    	msg = getErrorMessage(aProp);
                    	LOG.info(msg);
                    }
                    oldValue = null;
              	    break;

                default:
                	break;

                }
            }

            // Write all changes to DB
            daSet.updateObject();

		} 
		catch(Exception exac)
		{
    		// The exception is only logged. The caller still gets msg as it stood, which may be
    		// null and then reads the same as full success.
    		LOG.error("setDevSetting: "+ moid + ": " + exac.getMessage(), exac);
		} 
		finally
		{
            // Each of these may still be null if acquisition threw before it was set.
            freeAccessorSet(daSet);
            freeGrabAccessor(da);
	        freeController(dc);
		}

		// An invalid moid returns before the flag is cleared, so only calls that got past the wait
		// loop restore it here.
		availableGetDevSet = true; //getDevSet can now be used
        notifyAll();		
		return msg;
	}

	private String getErrorMessage(ApplyProp applyProp)
	{
		// Case-sensitive substring match. Any other error text maps to the partial-error message.
		if(applyProp.getErrorMsg().contains("Timeout"))
		{
			return "Device Controller Timeout";
		}
		else
		{
			return "Device Set Partial Error";
		}
	}

}
