/*
 * Decides source and target support for system settings from the model generation. SF models are
 * let in only when their source or destination XML flag equals "Yes", ignoring case.
 */
package com.galmerio.netadmin.device.multiset.checker;

import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.multiset.interfaces.MultiSetServiceApi.Generation;

public class SystemSettingsChecker extends BaseChecker implements IChecker {

  public SystemSettingsChecker() {
    super();
  }

  public SystemSettingsChecker(String modelName) {
    super(modelName);
  }

  @Override
  public boolean isSupportedAsSource() {
    if (super.isSupportedAsSource()) return true;
    return (generation == Generation.SF && SUPPORTED.equalsIgnoreCase(getStringXMLProperty(DeviceProperty.XML_IS_SOURCE_DEVICE_PARAM)));
  }

  /**
   * Returns whether the selected settings of a single device are supported as target
   */
  @Override
  public boolean isSupportedAsTarget() {
    // Does not call the base target rule but lists WC2, WC3, GDI2 and GDI3 itself. The SF test
    // comes first, so the flag is read only for SF models.
    return ((generation == Generation.SF && SUPPORTED.equalsIgnoreCase(getStringXMLProperty(DeviceProperty.XML_IS_DESTINATION_DEVICE_PARAM))) || generation == Generation.WC2 || generation == Generation.WC3
        || generation == Generation.GDI2 || generation == Generation.GDI3);
  }

}
