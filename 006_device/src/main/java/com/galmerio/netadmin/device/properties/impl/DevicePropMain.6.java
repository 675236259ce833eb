package com.galmerio.netadmin.device.properties.impl;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.controller.DeviceControllerException;
import com.galmerio.netadmin.device.controller.DeviceControllerSystemErrorException;
import com.galmerio.netadmin.device.controller.DeviceControllerTimeoutException;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.properties.vo.DetailedCounters;

import java.io.Serializable;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads the detailed page counters of one device, identified by its moid, into a DetailedCounters
 * value. Values are grouped by function and by paper size.
 */
public class DevicePropMain implements Serializable {

    private static final Log LOG = LogFactory.getLog("DevicePropMain");

    /**
     * Returns null only for an empty moid or when no controller or accessor can be obtained. Once
     * both exist, a counters object is always returned, even when an exception stops the reading
     * partway and leaves some fields unset.
     */
    public DetailedCounters loadDetailedCounters(String moid) {
        if (moid == null || moid.isEmpty()) {
            LOG.error("loadDetailedCounters: moid: " + moid);
            return null;
        }
        LOG.info("Loading Detailed Counters: " + moid);
        boolean isColorDevice = true;
        DeviceController controller = null;
        DeviceAccessor accessor = null;
        String tmpCounter = null;
        DetailedCounters counters = new DetailedCounters();
        String counterFullColorHigh;

        String[] countersArray = null;

        try {
            controller = this.getGenericController(moid);
            if (controller == null) {
                LOG.error("loadDetailedCounters: GenericController is NULL for moid: " + moid);
                return null;
            }
            accessor = this.grabAccessor(moid);
            if (accessor == null) {
                LOG.error("loadDetailedCounters: Accessor is NULL for moid: " + moid);
                return null;
            }
            tmpCounter = (String) accessor.getProperty(5006, null);

            // A null ColorMono value leaves the device treated as color. Only a non-null value
            // other than "Color" (ignoring case) switches to monochrome.
            if (tmpCounter != null && !"Color".equalsIgnoreCase(tmpCounter)) {
                isColorDevice = false;
            }

            LOG.info("loadDetailedCounters: ColorMono: " + tmpCounter);

            // DEV_FUNCTIONBASEPRINTEDPAGEXXX
            if (isColorDevice) {
                // Any value other than the text "null" means the detailed full color counters exist
                counterFullColorHigh = (String) accessor.getProperty(5144, null);
                // This test is true for every value except the text "null" in any case, so a Java
                // null from the accessor also marks the detailed full color counters as supported.
                if (!"null".equalsIgnoreCase(counterFullColorHigh)) {
                    LOG.info("loadDetailedCounters: The detailed Full Color counters are supported.");
                    counters.setDetailedFullColorSupported(true);
                }
                // This flag chooses between the single full color set and the three coverage
                // levels L1 to L3. The paper size loop below checks the same flag, so both
                // sections always fill the same kind of full color fields.
                if (!counters.isDetailedFullColorSupported()) {
                    // Functional Full Color Only
                    // DEV_FUNCTIONBASEPRINTEDPAGEFULLCOLORCOUNT
                    countersArray = this.getVectorValues(controller, 5179, "DEV_FUNCTIONBASEPRINTEDPAGEFULLCOLORCOUNT");
                    if (countersArray != null) {
                        counters.setFunctionCountersSupported(true);
                        //Retrieving count from result
                        counters.setCopierFullColor(setString(countersArray.length > 0 ? countersArray[0] : null));
                        counters.setPrinterFullColor(setString(countersArray.length > 1 ? countersArray[1] : null));
                    }
                    // The fax full color value is always "-" and does not depend on the device
                    // reply.
                    counters.setFaxFullColor("-");
                }
                else {
                    // Functional Full Color Levels
                    // DEV_FUNCTIONBASEPRINTEDPAGECOLORCOVERAGELOWCOUNT
                    countersArray = this.getVectorValues(controller, 5169, "DEV_FUNCTIONBASEPRINTEDPAGECOLORCOVERAGELOWCOUNT");
                    if (countersArray != null) {
                        counters.setFunctionCountersSupported(true);
                        //Retrieving count from result                        
                        counters.setCopierFullColorL1(setString(countersArray.length > 0 ? countersArray[0] : null));
                        counters.setPrinterFullColorL1(setString(countersArray.length > 1 ? countersArray[1] : null));
                    }
                    counters.setFaxFullColorL1("-");
                    // DEV_FUNCTIONBASEPRINTEDPAGECOLORCOVERAGEMIDIUMCOUNT
                    countersArray = this.getVectorValues(controller, 5170, "DEV_FUNCTIONBASEPRINTEDPAGECOLORCOVERAGEMIDIUMCOUNT");
                    if (countersArray != null) {
                        counters.setFunctionCountersSupported(true);
                        //Retrieving count from result                        
                        counters.setCopierFullColorL2(setString(countersArray.length > 0 ? countersArray[0] : null));
                        counters.setPrinterFullColorL2(setString(countersArray.length > 1 ? countersArray[1] : null));
                    }
                    counters.setFaxFullColorL2("-");
                    // DEV_FUNCTIONBASEPRINTEDPAGECOLORCOVERAGEHIGHCOUNT
                    countersArray = this.getVectorValues(controller, 5171, "DEV_FUNCTIONBASEPRINTEDPAGECOLORCOVERAGEHIGHCOUNT");
                    if (countersArray != null) {
                        counters.setFunctionCountersSupported(true);
                        //Retrieving count from result   
                        counters.setCopierFullColorL3(setString(countersArray.length > 0 ? countersArray[0] : null));
                        counters.setPrinterFullColorL3(setString(countersArray.length > 1 ? countersArray[1] : null));
                    }
                    counters.setFaxFullColorL3("-");
                }
                // DEV_FUNCTIONBASEPRINTEDPAGESINGLECOLORCOUNT            
                countersArray = this.getVectorValues(controller, 5180, "DEV_FUNCTIONBASEPRINTEDPAGESINGLECOLORCOUNT");
                if (countersArray != null) {
                    counters.setFunctionCountersSupported(true);
                    //Retrieving count from result  
                    counters.setCopierSingleColor(setString(countersArray.length > 0 ? countersArray[0] : null));
                }
                // Only a copier single color count is read. The printer and fax values are always
                // "-".
                counters.setPrinterSingleColor("-");
                counters.setFaxSingleColor("-");
            }
            
            // DEV_FUNCTIONBASEPRINTEDPAGEBLACKANDWHITECOUNT
            countersArray = this.getVectorValues(controller, 5178, "DEV_FUNCTIONBASEPRINTEDPAGEBLACKANDWHITECOUNT");
            if (countersArray != null) {
                counters.setFunctionCountersSupported(true);
                //Retrieving count from result  
                counters.setCopierBlackWhite(setString(countersArray.length > 0 ? countersArray[0] : null));
                counters.setPrinterBlackWhite(setString(countersArray.length > 1 ? countersArray[1] : null));
                counters.setFaxBlackWhite(setString(countersArray.length > 2 ? countersArray[2] : null));
            }

            // DEV_PAPERSIZENAME
            String[] paperSizeNameArray = this.getVectorValues(controller, 6500, "DEV_PAPERSIZENAME");
            // When no paper names are returned, the paper size counters are skipped and the paper
            // size supported flag is left as it is.
            if (paperSizeNameArray == null || paperSizeNameArray.length <= 0) {
                LOG.warn("loadDetailedCounters: Cannot get Paper Sizes.");
            }
            else {
                // DEV_PAPERSIZEBASEPRINTEDPAGEXXX
                String[] bwCountersArray = null;
                String[] fcCountersArray = null;
                String[] fc1CountersArray = null;
                String[] fc2CountersArray = null;
                String[] fc3CountersArray = null;
                String[] scCountersArray = null;
                // DEV_PAPERSIZEBASEPRINTEDPAGEBLACKANDWHITECOUNT
                bwCountersArray = this.getVectorValues(controller, 5175, "DEV_PAPERSIZEBASEPRINTEDPAGEBLACKANDWHITECOUNT");
                // On a monochrome device only the black and white array is fetched. The other
                // arrays stay null, so every color field in the loop becomes "".
                if (isColorDevice) {
                    if (!counters.isDetailedFullColorSupported()) {
                        // DEV_PAPERSIZEBASEPRINTEDPAGEFULLCOLORCOUNT
                        fcCountersArray = this.getVectorValues(controller, 5176, "DEV_PAPERSIZEBASEPRINTEDPAGEFULLCOLORCOUNT");
                    }
                    else {
                        // DEV_PAPERSIZEBASEPRINTEDPAGECOLORCOVERAGELOWCOUNT
                        fc1CountersArray = this.getVectorValues(controller, 5166, "DEV_PAPERSIZEBASEPRINTEDPAGECOLORCOVERAGELOWCOUNT");
                        // DEV_PAPERSIZEBASEPRINTEDPAGECOLORCOVERAGEMIDIUMCOUNT
                        fc2CountersArray = this.getVectorValues(controller, 5167, "DEV_PAPERSIZEBASEPRINTEDPAGECOLORCOVERAGEMIDIUMCOUNT");
                        // DEV_PAPERSIZEBASEPRINTEDPAGECOLORCOVERAGEHIGHCOUNT
                        fc3CountersArray = this.getVectorValues(controller, 5168, "DEV_PAPERSIZEBASEPRINTEDPAGECOLORCOVERAGEHIGHCOUNT");
                    }
                    // DEV_PAPERSIZEBASEPRINTEDPAGESINGLECOLORCOUNT
                    scCountersArray = this.getVectorValues(controller, 5177, "DEV_PAPERSIZEBASEPRINTEDPAGESINGLECOLORCOUNT");
                }                
                // Paper size counters count as supported if any one of the requested arrays came
                // back non-null.
                counters.setPaperSizeCountersSupported((bwCountersArray != null || fcCountersArray != null || scCountersArray != null || 
                        fc1CountersArray != null || fc2CountersArray != null || fc3CountersArray != null));

                // Each counter array is read by the same index as the paper name list, so position
                // i of every array belongs to paper name i. A counter array that is null or
                // shorter yields "". Names that match no branch are skipped, and a repeated name
                // overwrites the earlier values.
                for (int i = 0; i < paperSizeNameArray.length; i++) {
                    String paperName = paperSizeNameArray[i];
                    if (paperName != null && paperName.length() > 0) {
                        //Retrieving count from result  
                        if ("A3".equalsIgnoreCase(paperName)) {
                            counters.setA3BlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setA3FullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setA3FullColorL1(this.setString(fc1CountersArray, i));
                                counters.setA3FullColorL2(this.setString(fc2CountersArray, i));
                                counters.setA3FullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setA3SingleColor(setString(scCountersArray, i));
                        }
                        else if ("B4".equalsIgnoreCase(paperName)) {
                            counters.setB4BlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setB4FullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setB4FullColorL1(this.setString(fc1CountersArray, i));
                                counters.setB4FullColorL2(this.setString(fc2CountersArray, i));
                                counters.setB4FullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setB4SingleColor(setString(scCountersArray, i));
                        }
                        else if ("A4".equalsIgnoreCase(paperName)) {
                            counters.setA4BlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setA4FullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setA4FullColorL1(this.setString(fc1CountersArray, i));
                                counters.setA4FullColorL2(this.setString(fc2CountersArray, i));
                                counters.setA4FullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setA4SingleColor(setString(scCountersArray, i));
                        }
                        else if ("B5".equalsIgnoreCase(paperName)) {
                            counters.setB5BlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setB5FullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setB5FullColorL1(this.setString(fc1CountersArray, i));
                                counters.setB5FullColorL2(this.setString(fc2CountersArray, i));
                                counters.setB5FullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setB5SingleColor(setString(scCountersArray, i));
                        }
                        else if ("A5".equalsIgnoreCase(paperName)) {
                            counters.setA5BlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setA5FullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setA5FullColorL1(this.setString(fc1CountersArray, i));
                                counters.setA5FullColorL2(this.setString(fc2CountersArray, i));
                                counters.setA5FullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setA5SingleColor(setString(scCountersArray, i));
                        }
                        else if ("Ledger".equalsIgnoreCase(paperName)) {
                            counters.setLedgerBlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setLedgerFullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setLedgerFullColorL1(this.setString(fc1CountersArray, i));
                                counters.setLedgerFullColorL2(this.setString(fc2CountersArray, i));
                                counters.setLedgerFullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setLedgerSingleColor(setString(scCountersArray, i));
                        }
                        else if ("Folio".equalsIgnoreCase(paperName)) {
                            counters.setFolioBlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setFolioFullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setFolioFullColorL1(this.setString(fc1CountersArray, i));
                                counters.setFolioFullColorL2(this.setString(fc2CountersArray, i));
                                counters.setFolioFullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setFolioSingleColor(setString(scCountersArray, i));
                        }
                        else if ("Legal".equalsIgnoreCase(paperName)) {
                            counters.setLegalBlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setLegalFullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setLegalFullColorL1(this.setString(fc1CountersArray, i));
                                counters.setLegalFullColorL2(this.setString(fc2CountersArray, i));
                                counters.setLegalFullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setLegalSingleColor(setString(scCountersArray, i));
                        }
                        else if ("Letter".equalsIgnoreCase(paperName)) {
                            counters.setLetterBlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setLetterFullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setLetterFullColorL1(this.setString(fc1CountersArray, i));
                                counters.setLetterFullColorL2(this.setString(fc2CountersArray, i));
                                counters.setLetterFullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setLetterSingleColor(setString(scCountersArray, i));
                        }
                        else if ("Statement".equalsIgnoreCase(paperName)) {
                            counters.setStatementBlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setStatementFullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setStatementFullColorL1(this.setString(fc1CountersArray, i));
                                counters.setStatementFullColorL2(this.setString(fc2CountersArray, i));
                                counters.setStatementFullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setStatementSingleColor(setString(scCountersArray, i));
                        }
                        else if ("Other".equalsIgnoreCase(paperName)) {
                            counters.setOtherBlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setOtherFullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setOtherFullColorL1(this.setString(fc1CountersArray, i));
                                counters.setOtherFullColorL2(this.setString(fc2CountersArray, i));
                                counters.setOtherFullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setOtherSingleColor(setString(scCountersArray, i));
                        }
                        else if ("Other1".equalsIgnoreCase(paperName.replace(" ", "")) || "Other (Double)".equalsIgnoreCase(paperName)) {
                            counters.setOther1BlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setOther1FullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setOther1FullColorL1(this.setString(fc1CountersArray, i));
                                counters.setOther1FullColorL2(this.setString(fc2CountersArray, i));
                                counters.setOther1FullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setOther1SingleColor(setString(scCountersArray, i));
                        }
                        else if ("Other2".equalsIgnoreCase(paperName.replace(" ", "")) || "Other (Single)".equalsIgnoreCase(paperName)) {
                            counters.setOther2BlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setOther2FullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setOther2FullColorL1(this.setString(fc1CountersArray, i));
                                counters.setOther2FullColorL2(this.setString(fc2CountersArray, i));
                                counters.setOther2FullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setOther2SingleColor(setString(scCountersArray, i));
                        }
                        else if ("Banner1".equalsIgnoreCase(paperName.replace(" ", ""))) {
                            counters.setBanner1BlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setBanner1FullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setBanner1FullColorL1(this.setString(fc1CountersArray, i));
                                counters.setBanner1FullColorL2(this.setString(fc2CountersArray, i));
                                counters.setBanner1FullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setBanner1SingleColor(setString(scCountersArray, i));
                        }
                        else if ("Banner2".equalsIgnoreCase(paperName.replace(" ", ""))) {
                            counters.setBanner2BlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setBanner2FullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setBanner2FullColorL1(this.setString(fc1CountersArray, i));
                                counters.setBanner2FullColorL2(this.setString(fc2CountersArray, i));
                                counters.setBanner2FullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setBanner2SingleColor(setString(scCountersArray, i));
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            LOG.error("loadDetailedCounters: " + ex.getMessage(), ex);
        }
        finally {
            // The finally block also runs on the early returns above, so either argument may be
            // null here.
            this.freeController(controller);
            this.freeGrabAccessor(accessor);
        }
        return counters;
    }
    
    /**
     * A null or empty vector gives null, so the callers' null check treats an empty reply the same
     * as an error or an unsupported property. Elements that are not Strings, or are empty, become
     * null entries.
     */
    private String[] parseResult(RequestResult result) {
        String[] counterArray = null;
        Vector counterVector = result.getVectorValue();
        if (counterVector != null && counterVector.size() > 0) {
            counterArray = new String[counterVector.size()];
            for (int i = 0; i < counterVector.size(); i++) {
                counterArray[i] = this.getString(counterVector, i);
            }
        }
        return counterArray;
    }

    /**
     * Returns null for null elements, non-String elements and empty strings. Only a non-empty
     * String is passed through.
     */
    private String getString(Vector vector, int index) {
        String result = null;

        Object o = vector.get(index);
        if (o != null && o instanceof String) {
            String temp = (String) o;
            if (temp != null && !temp.isEmpty()) {
                result = temp;
            }
        }
        return result;
    }
    
    /**
     * This maps a device value for display. For example, null or "" gives "", "-1" gives "-", and
     * "1234" stays "1234".
     */
    private String setString(String string) {
        String temp;
        if (string != null && !string.isEmpty()) {
            // A value of -1 is shown as "-"
            if ("-1".equals(string)) {
                temp = "-";
            }
            else {
                temp = string;
            }
        }
        else {
            temp = "";
        }
        return temp;
    }
    
    /**
     * This uses the same mapping as the single-value version. A null or empty array, or an index
     * at or past its length, gives "". For example, index 3 of a two-element array gives "".
     */
    private String setString(String[] array, int index) {
        String temp;
        if (array != null && array.length > 0 && index < array.length) {
            String e = array[index];
            if (e != null && !e.isEmpty()) {
                // A value of -1 is shown as "-"
                if ("-1".equals(e)) {
                    temp = "-";
                }
                else {
                    temp = e;
                }
            }
            else {
                temp = "";
            }
        }
        else {
            temp = "";
        }
        return temp;
    }

    /**
     * Returns null when the device reports an error, when the host is unknown, when the connection
     * fails, or on any DeviceControllerException. The caller reads null as "counter not
     * available". Other exceptions are not caught here and reach the caller's catch block.
     */
    private String[] getVectorValues(DeviceController controller, int property, String sProperty) {
        RequestResult result;
        String[] counters = null;
        try {
            result = (RequestResult)controller.getProperty(property, null);
            // The error code is logged with its text from getErrorMsg, and no counters are
            // returned for this property.
            if (result.isError()) {
                int errorCode = result.getError();
                LOG.error("getVectorValues: " + sProperty + " ErrorCode: " + errorCode + ", Message: " + this.getErrorMsg(errorCode));
            }
            else {
                counters = this.parseResult(result);
            }
        }
        catch (UnknownHostException e) {
            // UNKNOWN HOST
            LOG.error("getVectorValues: UnknownHostException Error: " + e.getMessage());
            return null;
        }
        catch (ConnectException e) {
            LOG.error("getVectorValues: UnknownHostException Error: " + e.getMessage());
            return null;
        }
        catch (DeviceControllerException e) {
            if (e instanceof DeviceControllerTimeoutException)
            {
                LOG.error("getVectorValues: DeviceControllerTimeoutException Error: " + e.getMessage());
            } else
            if (e instanceof DeviceControllerSystemErrorException)
            {
                LOG.error("getVectorValues: DeviceControllerSystemErrorException Error: " + e.getMessage());
            }
            else
            {
                LOG.error("getVectorValues: DeviceControllerException Error: " + e.getMessage());
            }
        }
        return counters;
    }

    /**
     * Both properties are set before updateObject, so the moid and display name are written in one
     * update. An empty moid only logs and writes nothing. Exceptions are logged and not rethrown.
     */
    private void setDBDeviceDisplayName(String moid, String deviceDisplayName)
    {
        if (moid == null || moid.isEmpty())
        {
            LOG.error((new StringBuilder()).append("setDBDeviceDisplayName() ERROR MOID: ").append(moid).toString());
        } else
        {
            DeviceAccessor accessorSet = null;
            try
            {
                accessorSet = makeAccessorSet(moid);
                accessorSet.setProperty(1, null, moid);
                accessorSet.setProperty(4001, null, deviceDisplayName);
                accessorSet.updateObject();
            }
            catch(Exception exac)
            {
                LOG.error((new StringBuilder()).append("setDBDeviceDisplayName: ").append(exac.getMessage()).toString(), exac);
            }
            finally
            {
                // This also runs when makeAccessorSet throws, and in that case accessorSet is
                // still null.
                freeAccessorSet(accessorSet);
            }
        }
    }

    /**
     * Returns the index of the last case-insensitive match on toString, or -1 when nothing matches
     * or element is null. Every element of v must be non-null, because toString is called on each
     * one.
     */
    public int getIndex(Vector v, String element) {
        int index = -1;
        for (int i = 0; i < v.toArray().length; i++) {
            if (v.toArray()[i].toString().equalsIgnoreCase(element))
                index = i;
        }
        return index;
    }

    /**
     * Only 8002, 8003 and 8004 have their own text. Any other code gives a generic message, for
     * example 9001 gives "General Error: 9001".
     */
    public String getErrorMsg(int errorCode)
    {
        String msg;
        switch(errorCode)
        {

        case 8002:
            msg = "Not Supported Value";
            break;
        case 8003:
            msg = "Not Valid Parameter";
            break;
        case 8004:
            msg = "Authorization error";
            break;
        default:
            msg = (new StringBuilder()).append("General Error: ").append(errorCode).toString();
            break;
        }
        return msg;
    }

}
