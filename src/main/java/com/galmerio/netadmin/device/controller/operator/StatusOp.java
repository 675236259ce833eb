/*
 * Reduces three SNMP values (the detected error state bits, the printer status and the device
 * status) to a single status string. getProperty sends three GETs in a fixed order into
 * cxDataArray and stops at the first error. getStatus then reads the three replies, using -1 for
 * any that is empty or missing. getStatusString checks the error bits in a fixed priority order
 * and falls back to getStatusBy when none are set. In the waste toner case, a separate
 * TonerCurrentLevelOp on the same adaptor and target decides between the waste toner status and
 * the needs attention status.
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
import java.util.Vector;

/**
 * プリンタの状態に関する処理定義（オペレータ）を提供するクラスです。
 *
 */
public class StatusOp extends OperatorImpl {

    /**
     * These strings are the values returned to the caller as the status.
     */
    private static final String STATUS_PAPER_JAM = "Paper Jam";
    private static final String STATUS_COVER_OPEN = "Cover Open";
    private static final String STATUS_ADD_TONER = "Add Toner";
    private static final String STATUS_ADD_PAPER = "Add Paper";
    private static final String STATUS_OFFLINE = "Offline";
    private static final String STATUS_NEEDS_ATTENTION = "Needs Attention";
    private static final String STATUS_LOW_TONER = "Low Toner";
    private static final String STATUS_LOW_PAPER = "Low Paper";
    private static final String STATUS_UNKNOWN = "Unknown";
    private static final String STATUS_READY = "Ready";
    private static final String STATUS_PRINTING = "Printing";
    private static final String STATUS_WASTE_FULL = "Waste Toner";
    private static final String STATUS_WASTE_EMPTY = "Waste Toner Empty";
    
    // key index
    private static final int INDEX_DETECTED_STATE = 0;
    private static final int INDEX_PRINTER_STATUS = 1;
    private static final int INDEX_DEVICE_STATUS = 2;

    // key array
    private String[] keyArray = null;
    /**
     * Indexed by the INDEX_ constants, so each reply sits in the same position as the key that
     * requested it.
     */
    private ContextData[] cxDataArray = null;
    
    /**
     * コンストラクタ。
     *
     */
    public StatusOp() {
        this.propID = DEV_STATUS;
        keyArray = new String[] {"hrPrinterDetectedErrorState",
                "hrPrinterStatus", "hrDeviceStatus"};
    }
    
    /**
     * このクラスが対応するアダプタタイプを返します。
     * StatusOpの対応は以下の通り。<br>
     *   SnmpAdaptor
     * 
     * @return 対応しているアダプタタイプ
     */
    @Override
    public String[] getAdaptorType() {
        return new String[]{"SNMP"};
    }
    
    /**
     * Status(Printer status)を取得します。
     * 
     * @param idparam パラメータ
     * @return 結果
     */
    @Override
    public RequestResult getProperty(Object idparam) {
        if (isValid()) {
            // A fresh array on each call means getStatus reads only the replies from this call.
            cxDataArray = new ContextData[keyArray.length];
            RequestResult reqResult = null;
        
            // Any error is returned at once, so getStatus runs only when all three GETs have
            // succeeded.
            reqResult = sendMessage(INDEX_DETECTED_STATE, (Hashtable)idparam, target);            
            if (reqResult != null) {
                return reqResult;
            }
        
            reqResult = sendMessage(INDEX_PRINTER_STATUS, (Hashtable)idparam, target);
            if (reqResult != null) {
                return reqResult;
            }
                
            reqResult = sendMessage(INDEX_DEVICE_STATUS, (Hashtable)idparam, target);
            if (reqResult != null) {
                return reqResult;
            }            
            return getStatus();
        } else {
            return null;
        }     
    }

    private RequestResult getStatus() {
        byte detectedErrorState = -1;
        byte printerStatus = -1;
        byte hrDeviceStatus = -1;
        
        // Only the first byte of the error state octets is examined. Bits found only in later
        // bytes never affect the status, and an empty reply leaves -1.
        byte[] barray = cxDataArray[INDEX_DETECTED_STATE].getBytesAt(0);
        if (barray.length != 0) {
            detectedErrorState = barray[0];
        }
        
        Integer iValue = cxDataArray[INDEX_PRINTER_STATUS].getIntegerAt(0);
        if (iValue != null) {
            // byteValue keeps only the low 8 bits of the integer.
            printerStatus = iValue.byteValue();
        }
        
        Integer eValue = cxDataArray[INDEX_DEVICE_STATUS].getIntegerAt(0);
        if (eValue != null) {
            hrDeviceStatus = eValue.byteValue();
        }

        return new RequestResult(getStatusString(detectedErrorState, printerStatus, hrDeviceStatus));
    }
    
    private RequestResult sendMessage(int index, Hashtable idparam, Target dt) {
        AdaptorMessage message = AdaptorMessage.create(this.adaptor);
        ErrorResult errResult;
        message.setKey(this.keyArray[index]);
        message.setType(AdaptorMessage.GET);
        message.setParameter(idparam);


        cxDataArray[index] = this.context.sendMessage(this.adaptor, dt, message);
        ErrorObject errObj = this.context.getError();    

        if (errObj.isError()) {
            errResult = new ErrorResult(errObj);
            return errResult;
        }
        
        return null;
    }

    private String getStatusString(byte detectedErrorState, byte printerStatus, byte hrDeviceStatus) {

        String status = null;
        // Both -1 and 0 mean no error bits to report. A first byte of 0xFF also equals -1 as a
        // signed byte and takes this branch.
        if ((detectedErrorState == -1) // or detectedErrorState is null
                || (detectedErrorState == 0)) {
            status = getStatusBy(printerStatus, hrDeviceStatus);
        } else {
            String wasteTonerStatus = null;
            // The checks run in priority order and only the first set bit counts. For example,
            // 0x24 has both 0x04 and 0x20 set, and it gives Paper Jam because 0x04 is tested
            // before 0x20.
            if ((detectedErrorState & 0x04) > 0) {
                status = STATUS_PAPER_JAM;
            } else if ((detectedErrorState & 0x08) > 0) {
                status = STATUS_COVER_OPEN;
            } else if ((detectedErrorState & 0x10) > 0) {
                status = STATUS_ADD_TONER;
            } else if ((detectedErrorState & 0x40) > 0) {
                status = STATUS_ADD_PAPER;
            } else if ((detectedErrorState & 0x01) > 0) {
                // An empty string from the waste toner check, whether from a failed read or a
                // level that is not full, becomes Needs Attention.
                wasteTonerStatus = getWasteTonerStatus();
                status = (wasteTonerStatus.length() == 0) ? STATUS_NEEDS_ATTENTION
                            : wasteTonerStatus;
            } else if ((detectedErrorState & 0x20) > 0) {
                status = STATUS_LOW_TONER;
            } else if ((detectedErrorState & 0x80) > 0) {
                status = STATUS_LOW_PAPER;
            } else if ((detectedErrorState & 0x02) > 0) {
                status = STATUS_OFFLINE;
            } else {
                status = STATUS_UNKNOWN;
            }
        }
        return status;

    }
    
    private String getStatusBy(byte printerStatus, byte hrDeviceStatus) {
        String status;
        
        // Device status 5 is checked before printer status 4, so it wins even while the printer
        // reports printing, and any other combination gives Ready.
        if (hrDeviceStatus == 5) {
            String wasteTonerStatus = getWasteTonerStatus();
            status = (wasteTonerStatus.length() == 0) ? STATUS_NEEDS_ATTENTION : wasteTonerStatus;
        } else if (printerStatus == 4) { // printing
            status = STATUS_PRINTING;
        } else {
            status = STATUS_READY;
        }
        return status;
    }

    private String getWasteTonerStatus() {
        // A new operator is built and queried on every call, which costs an extra SNMP request
        // each time this path is taken.
        TonerCurrentLevelOp tonerCurrentLevelOp = initTonerCurrentLevelOp();
        RequestResult result = tonerCurrentLevelOp.getProperty(null);
        // An error from the toner read gives an empty string, which callers turn into Needs
        // Attention.
        return result.isError() ? "" : extractWasteTonerStatusFrom(result);
    }
    
    private TonerCurrentLevelOp initTonerCurrentLevelOp() {
        TonerCurrentLevelOp tonerCurrentLevelOp = new TonerCurrentLevelOp();
        tonerCurrentLevelOp.init(modelName, DEV_TONERCURRENTLEVEL);
        tonerCurrentLevelOp.setAdaptor(adaptor);
        tonerCurrentLevelOp.setTarget(target);
        return tonerCurrentLevelOp;
    }
    
    private String extractWasteTonerStatusFrom(RequestResult result) {
        Vector index = result.getIndex();
        Vector value = result.getVectorValue();
        int wasteTonerIndex = TonerCurrentLevelOp.TYPE_WASTE_TONER;        
        // If the index list has no entry at the waste toner position, there is no level to read
        // and the result is empty.
        return index.size() <= wasteTonerIndex ? ""
                : mapWasteTonerLeveltoStatus(wasteTonerIndex, value);
    }
    
    private String mapWasteTonerLeveltoStatus(int index, Vector value) {
        // The level at the waste toner position is compared with WASTE_FULL. Any other level gives
        // an empty string.
        Integer wasteTonerLevel = (Integer)value.get(index);
        return wasteTonerLevel.equals(TonerCurrentLevelOp.WASTE_FULL) ? STATUS_WASTE_FULL
                    : "";
    }

}
