/*
 * Limits document box copying to WC2 and WC3 models whose document box XML property contains
 * either "Yes" or "5.1". Override support is reported for every model.
 */
package com.galmerio.netadmin.device.multiset.checker;

import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.multiset.interfaces.MultiSetServiceApi.Generation;

public class DocumentBoxChecker extends BaseChecker implements IChecker {

  /**
   * This is a second marker accepted besides SUPPORTED; with the substring test, a value holding
   * "5.1" qualifies even without "Yes".
   */
  private final String VERSION_51 = "5.1";

  public DocumentBoxChecker() {
    super();
  }

  public DocumentBoxChecker(String modelName) {
    super(modelName);
  }

  @Override
  public boolean isSupportedAsSource() {
    if (!(generation == Generation.WC2 || generation == Generation.WC3)) return false;
    String supportRes = getStringXMLProperty(DeviceProperty.XML_DOCUMENTBOX_PARAM);
    return (supportRes != null && !supportRes.isEmpty() && (supportRes.contains(SUPPORTED) || supportRes.contains(VERSION_51)));
  }

  @Override
  public boolean isSupportedAsTarget() {
    // Checks the generation directly instead of using the base target rule, which would also admit
    // GDI2 and GDI3.
    if (!(generation == Generation.WC2 || generation == Generation.WC3)) {
      return false;
    }
    String supportRes = getStringXMLProperty(DeviceProperty.XML_DOCUMENTBOX_PARAM);
    return (supportRes != null && !supportRes.isEmpty() && (supportRes.contains(SUPPORTED) || supportRes.contains(VERSION_51)));
  }

  @Override
  public boolean isOverrideSupported() {
    /*
     * Document box has override support regardless to a device model.
     */
    return true;
  }

}
