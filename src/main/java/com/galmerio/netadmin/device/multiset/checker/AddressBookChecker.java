/*
 * Decides whether a device model can act as source or target for address book settings. The
 * generation rule from BaseChecker must pass first. Only then is the model's address book XML
 * property read and checked for the text "Yes". Override is reported as supported for every model.
 */
package com.galmerio.netadmin.device.multiset.checker;

import com.galmerio.netadmin.device.controller.DeviceProperty;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AddressBookChecker extends BaseChecker implements IChecker {

  private static final Log LOG = LogFactory.getLog(AddressBookChecker.class.getSimpleName());

  public AddressBookChecker() {
    super();
  }

  public AddressBookChecker(String modelName) {
    super(modelName);
  }

  @Override
  public boolean isSupportedAsSource() {
    if (!super.isSupportedAsSource()) {
      return false;
    }
    String supportRes = getStringXMLProperty(DeviceProperty.XML_ADDRESSBOOK_PARAM);
    LOG.info("AddressBookChecker > isSupportedAsSource > getStringXMLProperty: XML_ADDRESSBOOK_PARAM: " + supportRes);
    // The match is a case-sensitive substring test, so a value that is or contains "Yes" passes,
    // while "yes", null or an empty string give false.
    return (supportRes != null && !supportRes.isEmpty() && supportRes.contains(SUPPORTED));
  }
  
  @Override
  public boolean isSupportedAsTarget() {
    if (!super.isSupportedAsTarget()) {
      return false;
    }
    String supportRes = getStringXMLProperty(DeviceProperty.XML_ADDRESSBOOK_PARAM);
    LOG.info("AddressBookChecker > isSupportedAsTarget > getStringXMLProperty: XML_ADDRESSBOOK_PARAM: " + supportRes);
    return (supportRes != null && !supportRes.isEmpty() && supportRes.contains(SUPPORTED));
  }

  @Override
  public boolean isOverrideSupported() {
    /*
     * Address book has override support regardless of device model.
     */
    return true;
  }

}
