/*
 * Limits network groups copying, in either direction, to WC3 models whose XML_PAC_PARAM property
 * contains "Yes". Override is reported as supported for every model.
 */
package com.galmerio.netadmin.device.multiset.checker;

import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.multiset.interfaces.MultiSetServiceApi.Generation;

public class NetworkGroupsChecker extends BaseChecker implements IChecker {

  public NetworkGroupsChecker() {
    super();
  }

  public NetworkGroupsChecker(String modelName) {
    super(modelName);
  }

  @Override
  public boolean isSupportedAsSource() {
    // WC2 and every other generation return false before any property read, unlike under the wider
    // base source rule.
    if (!(generation == Generation.WC3)) return false;
    String supportRes = getStringXMLProperty(DeviceProperty.XML_PAC_PARAM);
    // This is a case-sensitive substring test, so "yes" does not pass.
    return (supportRes != null && !supportRes.isEmpty() && supportRes.contains(SUPPORTED));
  }

  @Override
  public boolean isSupportedAsTarget() {
    if (!(generation == Generation.WC3)) {
      return false;
    }
    String supportRes = getStringXMLProperty(DeviceProperty.XML_PAC_PARAM);
    return (supportRes != null && !supportRes.isEmpty() && supportRes.contains(SUPPORTED));
  }

  @Override
  public boolean isOverrideSupported() {
    /*
     * Network Groups has override support regardless to a device model.
     */
    return true;
  }

}
