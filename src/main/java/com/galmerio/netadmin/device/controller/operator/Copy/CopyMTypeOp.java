/*
 * Reads and writes the copy media type object, whose values table is rebuilt from the media names
 * the device reports each time a get or set runs. Both getProperty and setProperty call
 * initMediaTypes first. It queries the kcprtMediaName list and pairs each returned index with its
 * name, and only then does the inherited TemplateIntOp handling run.
 */
package com.galmerio.netadmin.device.controller.operator.Copy;

import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;
import java.util.Vector;

/**
 * COPY - Copy Media type operator
 */
public class CopyMTypeOp  extends TemplateIntOp{
    
    // SNMP objects
    final static private int KMCPY_MEDIATYPE_OID    = 6050;
    
    final static private String mediaTypeKey     = "kcprtMediaName";
    

    public CopyMTypeOp(){
        super(KMCPY_MEDIATYPE_OID, "kmcpyMediaType", 2);
    }
    
    // Loads the media type names reported by the device into the values table
    private void initMediaTypes(Object idparam) {
        ContextData contextData = null;

        // get requested session id
        Hashtable params = (Hashtable)idparam;

        RequestResult result = sendMessage(contextData, mediaTypeKey, 
            new Integer(2), null, params, target, null);
        
        // On an error result the earlier values table is kept and the get or set still goes ahead;
        // a null result is not treated as an error.
        if (result != null && result.isError()) return;
        
        Vector list = cxData.getStringList();
        Vector indexList = cxData.getSubList();
        
        Hashtable valuesTable = new Hashtable();
        // Entry i of the index list becomes the key for entry i of the name list, so the index
        // list must be at least as long as the name list.
        for (int i = 0; i < list.size(); i++) {
            valuesTable.put(indexList.get(i), list.get(i));
        }

        setValuesTable(valuesTable);
    }

    public RequestResult getProperty(Object idparam) {
        initMediaTypes(idparam);
        return super.getProperty(idparam);
    }
    
    public RequestResult setProperty(Object idparam,
                                     Object value) {
        initMediaTypes(idparam);
        return super.setProperty(idparam, value);                                         
    }
    
}
