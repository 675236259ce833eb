/*
 * Reads kcprtStapler through TemplateIntOp and reduces the returned entries to a single Yes or No
 * answer. The constructor passes false to setAllowSet and installs a table naming codes 3, 4 and
 * 5. getProperty then walks the entries of the parent's result itself, parsing each one as a
 * number.
 */
package com.galmerio.netadmin.device.controller.operator.Output;

import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class StaplerBoardOp extends TemplateIntOp
{
    
    public StaplerBoardOp()
    {
        super(DEV_STAPLER, "kcprtStapler",
                1);
        super.setAllowSet(false);
        Hashtable<Integer,String> values = new Hashtable<Integer,String>();
        values.put(Integer.valueOf(3), "Stapler On");
        values.put(Integer.valueOf(4), "Stapler Off");
        values.put(Integer.valueOf(5), "Not Present");
        setValuesTable(values);
    }
    
    public RequestResult getProperty(Object idparam)
    {
        RequestResult result = super.getProperty(idparam);
        
        // Starts at 5, the Not Present code, so the answer is No unless some entry parses to a
        // lower number. Example: [4, 5] gives 4 and Yes, [5, 7] stays at 5 and gives No, and an
        // empty list gives No.
        int staplerValue = 5;
        if (!result.isError())
            if (result.getVectorValue() != null)
                for (int i = 0; i < result.getVectorValue().size(); i++)
                {
                    Object objCurrValue = result.getVectorValue().elementAt(i);
                    
                    if (objCurrValue != null)
                    {
                        try
                        {
                            int curValue = Integer.parseInt(objCurrValue.toString());                  
                            /**
                             * A printer may report several staplers, so the
                             * lowest reported value is taken as the state of
                             * the machine.
                             */                            
                            if (staplerValue > curValue)
                                staplerValue = curValue;
                        }
                        catch (NumberFormatException e)
                        {
                            // An unparsable entry is skipped and keeps any lower value found so
                            // far. Example: [3, "x", 4] gives 3 and "Yes"; [3, "x"] gives "Yes".
                            continue;
                        }
                    }
                }
                
                // Any value below 5 counts as present, so a stapler reported as 4, named Stapler
                // Off above, still yields Yes.
                return new RequestResult((staplerValue == 5) ? "No" : "Yes");
    }
}
