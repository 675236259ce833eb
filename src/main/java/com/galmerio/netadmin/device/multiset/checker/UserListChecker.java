/*
 * Reports user list support: the base generation rule must pass, and then the user list XML
 * property must contain "Yes". Override is reported as supported for every model.
 */
package com.galmerio.netadmin.device.multiset.checker;

import com.galmerio.netadmin.device.controller.DeviceProperty;

public class UserListChecker extends BaseChecker implements IChecker {

  public UserListChecker() {
    super();
  }

  public UserListChecker(String modelName) {
    super(modelName);
  }

  @Override
  public boolean isSupportedAsSource() {
    // Because the generation gate runs first, a checker from the no-argument constructor, whose
    // generation is Unknown, returns false before any property read.
    if (!super.isSupportedAsSource()) {
      return false;
    }
    String supportRes = getStringXMLProperty(DeviceProperty.XML_USERLIST_PARAM);
    return (supportRes != null && !supportRes.isEmpty() && supportRes.contains(SUPPORTED));
  }

  @Override
  public boolean isSupportedAsTarget() {
    if (!super.isSupportedAsTarget()) {
      return false;
    }
    String supportRes = getStringXMLProperty(DeviceProperty.XML_USERLIST_PARAM);
    return (supportRes != null && !supportRes.isEmpty() && supportRes.contains(SUPPORTED));
  }

  @Override
  public boolean isOverrideSupported() {
    /*
     * User list has override support regardless of device model.
     */
    return true;
  }
}
