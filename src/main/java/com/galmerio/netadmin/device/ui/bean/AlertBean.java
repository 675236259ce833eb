package com.galmerio.netadmin.device.ui.bean;

/**
 * This class represents an Alert.  It 
 * is encapsulated by AlertSetBean.
 *
 */
public class AlertBean extends BackingBean{

  /**
   * Created for each ALERT element; a missing attribute arrives as an empty string.
   */
  public AlertBean(String id, String name){
    super.setId(id);
    super.setName(name);
  }
}
