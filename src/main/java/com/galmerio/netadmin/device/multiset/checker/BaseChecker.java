/*
 * Shared base for the setting checkers: it builds a device controller from a model name, reads the
 * model's generation from its XML properties once at construction, and offers generation-based
 * source and target rules. It also has a helper that returns the first value of an XML property as
 * text. Subclasses combine the stored generation with further property lookups. The no-argument
 * constructor leaves the controller null and the generation Unknown, so the base rules then return
 * false.
 */
package com.galmerio.netadmin.device.multiset.checker;

import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.multiset.interfaces.MultiSetServiceApi.Generation;

import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.Logger;

public class BaseChecker {

  /**
   * Subclasses compare XML property values against this; some use a case-sensitive contains,
   * others equalsIgnoreCase.
   */
  protected static final String SUPPORTED = "Yes";
  Logger logger = Logger.getLogger(BaseChecker.class);
  DeviceController dc = null;
  /**
   * Stays Unknown when there is no controller, when the property is missing or empty, or when its
   * text is not exactly an enum constant name, because valueOf is case-sensitive.
   */
  Generation generation = Generation.Unknown;

  protected BaseChecker() {
  }

  protected BaseChecker(DeviceController devCtrl) {
    dc = devCtrl;
    if (dc != null) {
      generation = getModelGeneration();
    }
  }

  /**
   * Constructor, creates a base checker
   */
  protected BaseChecker(String modelName) {
    dc = getGenericController(modelName);
    if (dc != null) {
      generation = getModelGeneration();
    }
  }

  public boolean isOverrideSupported() {
    return false;
  }

  protected boolean isSupportedAsSource() {
    return (generation == Generation.WC1 || generation == Generation.WC2 || generation == Generation.WC3
        || generation == Generation.GDI2 || generation == Generation.GDI3);
  }

  protected boolean isSupportedAsTarget() {
    // Unlike the source rule, WC1 is left out here.
    return (generation == Generation.WC2 || generation == Generation.WC3 || generation == Generation.GDI2 || generation == Generation.GDI3);
  }

  /**
   * Create a generic Device controller
   */
  protected DeviceController getGenericController(String moname) {
    DeviceController dc = null;
    try {
      // Any failure while building the controller is printed and yields null, which leaves the
      // checker at generation Unknown.
      dc = new DeviceController("", moname, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return dc;
  }

  protected String getStringXMLProperty(int xmlProperty) {
    String result = null;
    RequestResult rr = getXMLProperty(xmlProperty);
    if (rr != null) {
      Vector vector = rr.getVectorValue();
      if (vector != null && vector.size() > 0) {
        // Only the first element is used, converted with toString. Null is returned when the
        // request failed or the vector is empty.
        result = vector.get(0).toString();
      }
    }
    return result;
  }

  /**
   * Get the generation of a device model from the XML properties
   */
  private Generation getModelGeneration() {
    Generation result = Generation.Unknown;
    String devGen = getStringXMLProperty(DeviceProperty.XML_DEVICEGENERATION_PARAM);
    if (devGen != null && devGen.length() > 0) {
      try {
        result = Generation.valueOf(devGen);
      } catch (IllegalArgumentException ex) {
        logger.error("getModelGeneration(), IllegalArgumentException exception is occurred.");
        logger
            .error("getModelGeneration(), Possible cause: MultiSetServiceApi.Generation enum does not contain Device Generation value from XML properties.");
        logger.error("getModelGeneration(), Exception:", ex);
      } catch (Exception ex) {
        logger.error("getModelGeneration(), Unexpected exception is occurred, ", ex);
      }
    }
    return result;
  }

  private RequestResult getXMLProperty(int xmlProperty) {
    // Every subclass tests the generation first, and the generation is Unknown whenever dc is
    // null, so subclass property reads never get here without a controller.
    if (dc == null) {
      throw new IllegalArgumentException("BaseChecker - Device Controller cannot be null.");
    }
    RequestResult result = null;
    try {
      Hashtable idparam = new Hashtable();
      result = (RequestResult) dc.getProperty(xmlProperty, idparam);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }
}
