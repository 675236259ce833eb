/*
 * Network settings use the base generation rules unchanged: WC1, WC2, WC3, GDI2 and GDI3 as
 * source, and the same without WC1 as target.
 */
package com.galmerio.netadmin.device.multiset.checker;

public class NetworkSettingsChecker extends BaseChecker implements IChecker {

  public NetworkSettingsChecker() {
    super();
  }

  public NetworkSettingsChecker(String modelName) {
    super(modelName);
  }

  @Override
  public boolean isSupportedAsSource() {
    return super.isSupportedAsSource();
  }

  @Override
  public boolean isSupportedAsTarget() {
    return super.isSupportedAsTarget();
  }
}
