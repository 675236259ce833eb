/*
 * Gates remote services transfer on device generation, then reads the connection mode property
 * only for generations that pass; source accepts WC1 while target does not. Override is not
 * redefined here, so the base answer of false applies.
 */
package com.galmerio.netadmin.device.multiset.checker;

import com.galmerio.netadmin.device.controller.DeviceProperty;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Requires the base generation check and any non-empty connection mode value. The value's content
 * is not checked.
 */
public class RemoteServicesChecker extends BaseChecker implements IChecker {

  private static final Log LOG = LogFactory.getLog(RemoteServicesChecker.class.getSimpleName());

  /**
   * Leaves no controller and an Unknown generation, so both checks return false without a property
   * lookup.
   */
  public RemoteServicesChecker() {
    super();
  }

  /**
   * If building the controller fails, generation stays Unknown and both checks return false.
   */
  public RemoteServicesChecker(String modelName) {
    super(modelName);
  }

  @Override
  public boolean isSupportedAsSource() {
    if (!super.isSupportedAsSource()) {
      return false;
    }
    // A failed request or an empty value list yields null, which the return below rejects.
    String supportRes = getStringXMLProperty(DeviceProperty.XML_KMWS_CONNECTION_MODE_PARAM);
    LOG.info("RemoteServicesChecker > isSupportedAsSource > getStringXMLProperty: XML_KMWS_CONNECTION_MODE_PARAM: " + supportRes);
    // Every non-empty string counts as supported.
    return (supportRes != null && !supportRes.isEmpty());
  }

  @Override
  public boolean isSupportedAsTarget() {
    // WC1 passes as a source but fails here.
    if (!super.isSupportedAsTarget()) {
      return false;
    }
    String supportRes = getStringXMLProperty(DeviceProperty.XML_KMWS_CONNECTION_MODE_PARAM);
    LOG.info("RemoteServicesChecker > isSupportedAsTarget > getStringXMLProperty: XML_KMWS_CONNECTION_MODE_PARAM: " + supportRes);
    return (supportRes != null && !supportRes.isEmpty());
  }
}
