/*
 * Decides source and target support for default settings. The base generation rules apply first,
 * and SF models are also admitted when their own source or destination XML flag reads "Yes" in any
 * letter case.
 */
package com.galmerio.netadmin.device.multiset.checker;

import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.multiset.interfaces.MultiSetServiceApi.Generation;

public class DefaultSettingsChecker extends BaseChecker implements IChecker {

  public DefaultSettingsChecker() {
    super();
  }

  public DefaultSettingsChecker(String modelName) {
    super(modelName);
  }

  @Override
  public boolean isSupportedAsSource() {
    if (super.isSupportedAsSource()) return true;
    if (generation != Generation.SF) return false;
    String supportRes = getStringXMLProperty(DeviceProperty.XML_IS_SOURCE_DEVICE_PARAM);
    return (generation == Generation.SF && SUPPORTED.equalsIgnoreCase(supportRes));
  }

  @Override
  public boolean isSupportedAsTarget() {
    if (super.isSupportedAsTarget()) return true;
    // WC2 and WC3 already pass the base target rule, so in practice only SF models reach a
    // property read here.
    return ( (generation == Generation.SF && SUPPORTED.equalsIgnoreCase(getStringXMLProperty(DeviceProperty.XML_IS_DESTINATION_DEVICE_PARAM)))
           || (generation == Generation.WC2) 
           || (generation == Generation.WC3) );
  }
}
