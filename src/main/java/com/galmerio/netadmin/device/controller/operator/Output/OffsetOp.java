package com.galmerio.netadmin.device.controller.operator.Output;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

/**
 * Provide access to the offset output.
 * Should the contents of each paper delivered be offset
 * to differentiate paper types at the output?<br>
 * @see Operator#getProperty(Object input)
 * @see Operator#setProperty(Object input, Object value)
 *     <table><thead><tr align="center">
 *     <td>order</td><td>input</td><td>value</td><td>data</td>
 *     </tr></thead><tbody><tr align="center">
 *     <td>get</td><td><code>null</code></td>
 *     <td>-</td><td>{@link String}</td>
 *     </tr><tr align="center">
 *     <td>set</td><td><code>null</code></td>
 *     <td>{@link String}</td><td>-</td>
 *     </tr></tbody>
 *     </table>
 *    - allowed values: those of <code>OnOffValues</code>
 */
class OffsetOp extends TemplateIntOp
{
   public OffsetOp()
   {
   	super(DEV_OFFSET,"kmcpyOffsetMode",
                2);
   	// Get and set accept only the strings in the inherited OnOffValues table. Device values
   	// outside it have no name.
   	setValuesTable(OnOffValues);
   }
  
}
