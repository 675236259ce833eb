package com.galmerio.netadmin.device.controller.operator.System;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

/**
 *  The AutoClearPanelTimeOp class to implement a operator for MIB kcprtAutoClearPanelTime
 */
public class AutoClearPanelTimeOp extends OperatorImpl {
    /**
     * Bounds are in device units of 5 minutes, so callers may set 5 to 495 minutes.
     */
    private final Integer MAX_TIMER = Integer.valueOf( 99 );
    private final Integer MIN_TIMER = Integer.valueOf( 1 );
    
    private String key = null;
    private ContextData cxData = null;
    private int hrDeviceIndex = 1;

    public AutoClearPanelTimeOp() {
        propID = DEV_AUTOPANELRESETTIMER;
        key = "kcprtAutoClearPanelTime";
    }

    @Override
    public String[] getAdaptorType() {
        return new String[] { "SNMP" };
    }

    @Override
    public RequestResult getProperty(Object idparam) {
        if (isValid()) {
            RequestResult reqResult;
            AdaptorMessage message = AdaptorMessage.create(adaptor);
            message.setKey(key);
            message.setType(AdaptorMessage.GET);
            message.addIndex(hrDeviceIndex);
            message.setParameter((Hashtable)idparam);
            cxData = context.sendMessage(adaptor, target, message);

            ErrorObject errObj = context.getError();

            if (errObj.isError()) {
                reqResult = new ErrorResult();
                reqResult.setValue(errObj);
            } else {
                reqResult = new RequestResult();
                // The value comes back in minutes, not device units.
                reqResult.setValue(getAutoClearTimer());
            }
            return reqResult;
        } else {
            return null;
        }
    }

    /**
     * Get the auto clear timer
     * 
     * @return int - The auto clear timer
     */
    private int getAutoClearTimer() {
        int result = 0;
        int intValue = cxData.getIntegerAt(0);
        // mib value is in 5 minute increments, so we need to convert to minutes.
        result = intValue * 5;
        return result;
    }

    @Override
    public RequestResult setProperty(Object idparam, Object value) {
        RequestResult reqResult;

        if (isValid()) {
            if (isWritable) {
                // Only Integer values pass here; setAutoClearTimer then reads the value through
                // toString.
                if (value instanceof Integer) {
                    int valueToSet;
                    valueToSet = setAutoClearTimer(value);
                    // -1 marks a rejected value; a valid device value is at least 1, so it cannot
                    // collide with it.
                    if ( valueToSet == -1 ){
                        reqResult = new ErrorResult( OP_INVALID_PARAMETER );
                    } else {
                        AdaptorMessage message = AdaptorMessage.create(adaptor);
                        message.setKey(key);
                        message.setType(AdaptorMessage.SET);
                        message.addIndex(hrDeviceIndex);
                        message.setParameter((Hashtable)idparam);
                        message.setValue(valueToSet);

                        cxData = context.sendMessage(adaptor, target, message);

                        ErrorObject errObj = context.getError();
                        if (errObj.isError()) {
                            reqResult = new ErrorResult(errObj);
                        } else {
                            // The minutes are decoded from the set response, so the caller sees
                            // what the device now reports.
                            reqResult = new RequestResult( Integer.valueOf(getAutoClearTimer()) );
                        }
                    }
                } else {
                    reqResult = new ErrorResult( OP_INVALID_PARAMETER );
                }
            } else {
                reqResult = new ErrorResult( OP_READ_ONLY );
            }
            return reqResult;
        } else {
            return null;
        }
    }

    /**
     * Set the auto clear timer
     * 
     * @param value - The auto clear timer value
     * @return int - The device timer value
     */
    private int setAutoClearTimer(Object value) {
        //mib value is listed in 5 minute increments, so we need to convert from Minutes to MIB 5
        int intValue;
        int remainder;
        int devTimer;
        //check to make sure the set value is valid (5 minute increments)
        intValue = Integer.parseInt( value.toString() );
        // Example: 15 gives remainder 0 and a device value of 3; 7 gives remainder 2 and is
        // rejected.
        remainder = intValue % 5;
        if( remainder != 0 ) {
            return -1;
        }
        //the set value is valid, now we set the value
        
        devTimer = intValue / 5;
        // Make sure it is within range
        if( devTimer < MIN_TIMER.intValue() || devTimer > MAX_TIMER.intValue() ) {
            return -1;
        }
        return devTimer;
    }
}
