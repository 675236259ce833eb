/*
 * Reads the fax application firmware version from the device over SNMP, addressing the single
 * fixed hrDeviceIndex 4, and returns the first string of the reply; a failed send returns an
 * ErrorResult whose value holds the error object.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

public class FaxSystemFirmwareOp extends OperatorImpl
{
  private String key;
  private int hrDeviceIndex = 4;

  public String[] getAdaptorType(){
    return new String[]{"SNMP"};
  }

  public FaxSystemFirmwareOp()
  {
    this.key = null;
    this.hrDeviceIndex = 4;
    propID = DEV_FAXSYSTEMFIRMWARE;
    this.key = "kmFaxApliFirmwareVersion";
  }

  public RequestResult getProperty(Object parameter)
  {
    // An invalid operator returns null before any message is built or sent.
    if (!isValid()) return null;
    AdaptorMessage message = AdaptorMessage.create(this.adaptor);
    message.setKey(this.key);
    message.setType(AdaptorMessage.GET);
    message.addIndex(this.hrDeviceIndex);
    message.setParameter((Hashtable)parameter);
    ContextData cxData = this.context.sendMessage(this.adaptor, this.target, message);
    ErrorObject errObj = this.context.getError();
    RequestResult reqResult;
    if (errObj.isError())
    {
      // The error object goes in through setValue, not through the ErrorResult constructor.
      reqResult = new ErrorResult();
      reqResult.setValue(errObj);
    }
    else
    {
      reqResult = new RequestResult();
      // Only the first string of the reply is returned; any further entries are ignored.
      reqResult.setValue(cxData.getStringAt(0));
    }
    return 	reqResult;
  }
}
