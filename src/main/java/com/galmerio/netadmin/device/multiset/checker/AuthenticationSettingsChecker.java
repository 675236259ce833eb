/*
 * Reports whether a model can be a source or target for authentication settings by combining a
 * generation filter with the authentication XML property, which must contain "Yes".
 */
package com.galmerio.netadmin.device.multiset.checker;

import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.multiset.interfaces.MultiSetServiceApi.Generation;

public class AuthenticationSettingsChecker extends BaseChecker implements IChecker {

  public AuthenticationSettingsChecker() {
    super();
  }

  public AuthenticationSettingsChecker(String modelName) {
    super(modelName);
  }

  @Override
  public boolean isSupportedAsSource() {
    // The source rule is narrower than the base rule: only WC2 and WC3 pass, so WC1, GDI2 and GDI3
    // return false before the property is read.
    if (!(generation == Generation.WC2 || generation == Generation.WC3)) return false;
    String supportRes = getStringXMLProperty(DeviceProperty.XML_AUTHENTICATION_PARAM);
    return (supportRes != null && !supportRes.isEmpty() && supportRes.contains(SUPPORTED));
  }

  @Override
  public boolean isSupportedAsTarget() {
    if (!super.isSupportedAsTarget()) {
      return false;
    }
    String supportRes = getStringXMLProperty(DeviceProperty.XML_AUTHENTICATION_PARAM);
    return (supportRes != null && !supportRes.isEmpty() && supportRes.contains(SUPPORTED));
  }
}
