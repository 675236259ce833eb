/*
 * Writes the input group member values through the integer-array template. Before delegating, it
 * always puts "snmp-reset" = false into the parameter table, creating the table when none is
 * given.
 */
package com.galmerio.netadmin.device.controller.operator.Input;

import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateIntArrayOp;

import java.util.Hashtable;

/*
 * Sets the group members with the SNMP reset disabled.
 */
public class InputGroupMemberOp extends TemplateIntArrayOp {

  public InputGroupMemberOp() {
    super(DEV_INPUTGROUPMEMBER, "kcprtInputGroupMember", 1);
  }

  public RequestResult setProperty(Object idparam, Object value) {
    if (idparam == null) {
      idparam = new Hashtable();
    }
    ((Hashtable)idparam).put("snmp-reset", Boolean.FALSE);
    return super.setProperty(idparam, value);
  }

}
