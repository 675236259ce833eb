/*
 * Classifies the target device under one of three labels by reading hrDeviceID entries through the
 * adaptor. A first GET at entry 1 decides between a known printer and TYPE_COMPETITOR with a
 * substring test on the returned OID text. Only when that test matches does a second GET at entry
 * 2 separate TYPE_KM_MFP from TYPE_KM_PRINTER. The cxData field is reused, so after a call it
 * holds the last response read. When isValid() is false, getProperty returns null instead of a
 * result.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

/**
 * Gets the Device Function Type property of a device 
 * belonging to the specified target.
 */
public class DeviceFunctionTypeOp extends OperatorImpl
{
    /**
     * Both GETs use this same key and differ only in the index appended to it.
     */
    private String key = null;
    /**
     * Index 1 selects the entry checked for the printer OID, and hrCopierIndex selects the entry
     * used by the second probe.
     */
    private int hrPrinterIndex = 1;
    private int hrCopierIndex = 2;
    private int hrDeviceID = 4;
    private ContextData cxData = null;
    
    // These constants define the possible values that
    // can be returned by this operation.
    private static final String TYPE_KM_PRINTER = "KM Printer";
    private static final String TYPE_KM_MFP = "KM MFP";
    private static final String TYPE_COMPETITOR = "Competitor";
    
    /**
     * DeviceFunctionTypeOp constructor.
     */
    public DeviceFunctionTypeOp()
    {
        propID = DEV_DEVICEFUNCTIONTYPE;
        key = "hrDeviceID";
    }
    
    /**
     * Gets the adaptor type that can perform this operation.
     *
     * @return an String array containing the adaptor ID.
     */
    public String[] getAdaptorType()
    {
        return(new String[]{"Snmp"});
    }
    
    /**
     * Gets device function type for DeviceFunctionTypeOp.
     *
     * @param idparam parameter.
     * @return result.
     */
    public RequestResult getProperty(Object idparam)
    {
        if(isValid())
        {
            AdaptorMessage message = AdaptorMessage.create(adaptor);
            message.setKey(key);
            message.setType(AdaptorMessage.GET);
            message.addIndex(hrPrinterIndex);
            message.setParameter((Hashtable)idparam);
            
            cxData = context.sendMessage(adaptor, target, message);
            ErrorObject errObj = context.getError();
            
            RequestResult reqResult;
            if(errObj.isError())
            {
                // A failed first GET is reported with the ErrorObject set as the result value, not
                // passed to the ErrorResult constructor.
                reqResult = new ErrorResult();
                reqResult.setValue(errObj);
            }
            else
            {
                // A response with no string list is an error here, unlike the same case in the
                // second probe, which falls back to TYPE_KM_PRINTER.
                if(cxData.getStringList() == null)
                {
                    reqResult = new ErrorResult();
                    reqResult.setValue("Cannot get values.");
                }
                else
                {                    
                    // Only the first list element is examined, and its string form is tested with
                    // indexOf, so the OID text may appear anywhere in it, for example after a
                    // leading dot.
                    String prnOid = cxData.getStringList().get(0).toString();
                    // Check the Printer OID.
                    if (prnOid.indexOf("1.3.6.1.4.1.1347.43") > -1)
                    {
                        /* Confirm it's MFP or Printer.
                         *  Get Copier OID.
                         */
                        message = AdaptorMessage.create(adaptor);
                        message.setKey(key);
                        message.setType(AdaptorMessage.GET);
                        message.addIndex(hrCopierIndex);                        
                        
                        cxData = context.sendMessage(adaptor, target, message);
                        errObj = context.getError();
                        
                        // A failed second GET is not reported to the caller. The device is still
                        // classed as TYPE_KM_PRINTER because the first check already matched.
                        if(errObj.isError())
                        {
                            reqResult = new RequestResult(TYPE_KM_PRINTER);                            
                        }
                        else
                        {
                            // Verify that values were obtained.                    
                            if(cxData.getStringList() == null)
                            {
                                reqResult = new RequestResult(TYPE_KM_PRINTER);                            
                            }
                            else
                            {
                                String copOid = cxData.getStringList().get(0).toString();
                                // Example: entry 2 text containing 1.3.6.1.4.1.1347.44 gives
                                // TYPE_KM_MFP, while any other text, or a null string list, gives
                                // TYPE_KM_PRINTER.
                                if (copOid.indexOf("1.3.6.1.4.1.1347.44") > -1)
                                {
                                    // Matches Copier OID .1.3.6.1.4.1.1347.44.
                                    reqResult = new RequestResult(TYPE_KM_MFP);                                    
                                }
                                else // else, it is a Printer.
                                {
                                    reqResult = new RequestResult(TYPE_KM_PRINTER);
                                }
                                    
                            }                                
                        }                                        
                    }
                    else // Printer OID does not match.                   
                    {
                        // First-entry text without the printer OID substring gives
                        // TYPE_COMPETITOR, and no second request is sent.
                        reqResult = new RequestResult(TYPE_COMPETITOR);                        
                    }
                }
            }
            return(reqResult);
        }
        return null;
    }          
}
