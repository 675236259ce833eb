/*
 * Reports the network interface version of a device over SNMP. getProperty first reads sysDescr;
 * when that starts with either interface keyword, it returns the description from its first "IB"
 * onward. Otherwise it reads three numeric keys and joins them into a dotted version with a text
 * prefix. sendMessage stores each reply in cxDataArray at the key's slot for getProperty to read.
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

public class NICVersionOp extends OperatorImpl {

    private static final String KEYWORD_IB2X = "GALMERIO Printer I/F IB";
    private static final String KEYWORD_IB1X = "GALMERIO Print System IB";
    private static final String IB_HEAD     = "IB";
    private static final String SEH_HEAD     = "SEH ";
    private static final char DOT = '.';

    private static final int INDEX_DESCR         = 0;
    private static final int INDEX_SEH         = 1;

    private String[] keyArray = null;
    private ContextData[] cxDataArray = null;

    public NICVersionOp(){
        propID = DEV_NICVERSION;
        keyArray = new String[] {   "sysDescr"
                    ,    "sehNicVersionMajor"
                    ,     "sehNicVersionRelease"
                    ,      "sehNicVersionSub"
                    };
    }

    public String[] getAdaptorType() {
        return new String[] {"SNMP"};
    }

    public RequestResult getProperty(Object idparam){

        RequestResult reqResult = null;

        if(!isValid()){
            return null;
        }
        // Four slots, one per key in keyArray: the description, then the major, release and sub
        // numbers.
        cxDataArray = new ContextData[keyArray.length];
        reqResult = sendMessage(INDEX_DESCR ,(Hashtable)idparam , target);
        if(reqResult == null){
            String descr =  cxDataArray[INDEX_DESCR].getStringAt(0);
            // Matching is by prefix; a description that matches neither keyword falls through to
            // the numeric keys.
            if ( descr.startsWith(KEYWORD_IB2X) || descr.startsWith(KEYWORD_IB1X)) {
                // The first "IB" lies at the end of the matched keyword, so the text before it is
                // dropped and the rest of the description is kept.
                descr = descr.substring(descr.indexOf(IB_HEAD));
                reqResult = new RequestResult(descr);
                return reqResult;
                }
                }else{
                    // A timeout on the description ends the request; any other error still tries
                    // the numeric keys.
                    if (reqResult.getError() == OP_TIMEOUT){
                    return reqResult;
                }
                }
                // Otherwise build the version from the major, release and sub numbers
                reqResult = null;
                StringBuffer version = new StringBuffer();
                // Indexes 1 to 3 are the major, release and sub keys; the first error among them
                // is returned.
                for (int index=1; index<4; index++){
                    reqResult = sendMessage (index ,(Hashtable)idparam , target);
                    if (reqResult != null) {
                    return reqResult;
                     }
                  version.append(cxDataArray[index].getIntegerAt(0)).append(DOT);
                  reqResult = null;
                }
                
                if (version.length() > 0) {
                    // Example: values 2, 1 and 5 build "2.1.5.", the trailing dot is removed and
                    // the prefix constant is put in front.
                    version.deleteCharAt(version.length()-1);
                    version.insert(0, SEH_HEAD);
                }
                reqResult = new RequestResult((String)(version).toString());
                return reqResult;
                
    }

  private ErrorResult sendMessage(int index , Hashtable idparam , Target dt) {

        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);

        message.setType(AdaptorMessage.GET);

        message.setParameter(idparam);

        cxDataArray[index] = context.sendMessage(adaptor, dt , message);

        ErrorObject errObj = context.getError();
        if(errObj.isError()){
            return new ErrorResult(errObj);
        }
        return null;
    }



}
