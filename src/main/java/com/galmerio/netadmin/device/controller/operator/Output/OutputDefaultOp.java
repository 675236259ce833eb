package com.galmerio.netadmin.device.controller.operator.Output;

import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;
import java.util.Vector;

/**
 * An operator for reading/modifying the number of default output.<br>
 * In certain situations, a printer may provide more than one output; for
 * example, a standard scan catcher and a finisher. These devices have the
 * capability to send output to any of these outputs, as specified by the job
 * being processed. Most of the time, these outputs are referred to by job ID,
 * queue name, or some other -type identifier; as the task is reading
 * modifying the default value for an ouput,
 * they are referenced by an index value. This index value represents a row
 * in an internal table of these devices, and may be referred to by other
 * variables for the purpose of finding a specific value for an output.<br>
 * @see Operator#getProperty(Object input)
 * @see Operator#setProperty(Object input, Object value)
 *     <table><thead><tr align="center">
 *     <td>order</td><td>input</td><td>value</td><td>data</td>
 *     </tr></thead><tbody><tr align="center">
 *     <td>get</td><td>{@link java.util.Hashtable}</td>
 *     <td>-</td><td>{@link String}</td>
 *     </tr><tr align="center">
 *     <td>set</td><td>{@link java.util.Hashtable}</td>
 *     <td>{@link String}</td><td>-</td>
 *     </tr></tbody>
 *     </table>
 *     The Hashtable input supplies the index; <code>"index"</code> is the
 *     key for the value.<br>
 *     The data is represented as a string that has some mapping from
 *      an index value to a name; showing an output to be set
 *     - allowed values determined at runtime, for example <code>"main catch"</code>.
 */
public class OutputDefaultOp extends
TemplateIntOp
{
    /**
     * This key supplies the output names that become the allowed strings.
     */
    private static final String outputModelKey = "prtOutputModel";
    
    public OutputDefaultOp()
    {
        super(DEV_OUTPUTDESTINATION,
           "prtOutputDefaultIndex", 1);
    }
    
    /**
     * Rebuilds the values table from the names the device reports, keyed by each output's row
     * index. If the read reports an error, the previous table is kept.
     */
    private void initOutputNamesTypes(Object idparam)
    {
        // attempt to populate the output names and types via asking the
        // device
        RequestResult result;
        // The reply is read from the inherited cxData, not from this local.
        ContextData contextData = null;
        // populate the message fields
        result = sendMessage(contextData, outputModelKey,
                Integer.valueOf(2),
                null, (Hashtable) idparam, target, null);
        
        // A null result counts as success here.
        if (result == null || !result.isError())
        {
            // for each index, populate the corresponding type in the table
            Vector list = cxData.getStringList();
            Vector indexList = cxData.getSubList();
            
            Hashtable<Integer,String> values = new Hashtable<Integer,String>();
            
            // The i-th name is paired with the i-th index, so the index list must be at least as
            // long as the name list. Example: indexes [1, 2] and names ["main catch", "finisher"]
            // give {1="main catch", 2="finisher"}. A repeated index keeps the later name.
            for (int i = 0; i < list.size(); i++)
            {
                values.put((Integer) indexList.get(i), (String) list.get(i));
            }
            
            setValuesTable(values);
        }
    }
    
    public RequestResult getProperty(Object idparam)
    {
        // The table is refreshed before every get and set. This costs one extra device request per
        // call but maps values with current names.
        initOutputNamesTypes(idparam);
        
        return super.getProperty(idparam);
    }
    
    public RequestResult setProperty(Object idparam, Object value)
    {
        initOutputNamesTypes(idparam);
        
        return super.setProperty(idparam, value);
    }
}
