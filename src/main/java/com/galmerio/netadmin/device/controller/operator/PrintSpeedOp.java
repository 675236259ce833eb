/*
 * Reads a media path's maximum speed and its unit over SNMP and reports the speed divided down by
 * a unit-dependent factor. getProperty sends two GETs, unit first and then speed, each storing its
 * response in cxDataArray; an error on either ends the call. getPrintSpeed accepts only three unit
 * codes and converts the first speed value with convertPPM.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;

/**
 * PrintSpeed operator.
 */
public class PrintSpeedOp extends OperatorImpl {

    /**
     * Slots in keyArray and cxDataArray, matching the constructor's key order.
     */
    private static final int INDEX_UNIT     = 0;
    private static final int INDEX_SPEED    = 1;

    /**
     * Unit codes compared to the first unit value; any other code yields OP_UNEXPECTED_RESPONSE.
     */
    private static final int IMPRESSIONS    = 7;
    private static final int SHEETS         = 8;
    private static final int TENTHOUSAND_OF_INCHES = 3;

    private static final Integer UNIT_IMPRESSIONS = new Integer(IMPRESSIONS);
    private static final Integer UNIT_SHEETS = new Integer(SHEETS);
    private static final Integer UNIT_TENTHOUSAND_OF_INCHES = new Integer(TENTHOUSAND_OF_INCHES);

    private String[]  keyArray      = null;
    private ContextData[] cxDataArray = null;

    public PrintSpeedOp() {
        propID = DEV_PRINTSPEED;      // PrintSpeed;

        keyArray = new String[] {
            "prtMediaPathMaxSpeedPrintUnit",
            "prtMediaPathMaxSpeed",
        };
    }

    public String[] getAdaptorType() {
        return new String[] {"SNMP"};
    }

    /**
     * Returns null when isValid fails.
     */
    public RequestResult getProperty(Object idparam) {

        if (isValid() == false) {
            return null;
        }

        cxDataArray = new ContextData[keyArray.length];
        RequestResult reqResult = null;

        reqResult = sendMessage(INDEX_UNIT, (Hashtable)idparam, target);
        if (reqResult != null) {
            return reqResult;
        }

        reqResult = sendMessage(INDEX_SPEED, (Hashtable)idparam, target);
        if (reqResult != null) {
            return reqResult;
        }

        return getPrintSpeed();
    }

    /**
     * ppm
     */
    private RequestResult getPrintSpeed() {
        // Only the first value of each response is read.
        Integer unit = cxDataArray[INDEX_UNIT].getIntegerAt(0);
        Integer speed = cxDataArray[INDEX_SPEED].getIntegerAt(0);

        if (UNIT_IMPRESSIONS.equals(unit) ||
            UNIT_SHEETS.equals(unit) ||
            UNIT_TENTHOUSAND_OF_INCHES.equals(unit)) {

            speed =  convertPPM(speed, unit);

        } else {
            return new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }

        return new RequestResult(speed);
    }

    /**
     * Convert device value to PPM
     */
     private Integer convertPPM(Integer speed, Integer unit) {
         // Integer division truncates. A speed of 3600 in sheets or impressions gives 3600 / 60 =
         // 60, and 15000000 in ten-thousandths of inches gives 15000000 / 7500000 = 2. Values
         // below the divisor give 0.
         int value = speed.intValue();

         if (UNIT_TENTHOUSAND_OF_INCHES.equals(unit)) {
             value = value / 7500000;
         } else {
             value = value / 60;
         }

         return new Integer(value);
     }

    /**
     * Stores the response in its slot before checking the context error; returns null on success.
     */
    private ErrorResult sendMessage(int index, Hashtable idparam, Target dest) {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        message.setType(AdaptorMessage.GET);
        message.setParameter(idparam);

        this.cxDataArray[index] = context.sendMessage(adaptor, dest, message);
        ErrorObject errObj = this.context.getError();
        if (errObj.isError()) {
            return new ErrorResult(errObj);
        }

        return null;
    }

}
