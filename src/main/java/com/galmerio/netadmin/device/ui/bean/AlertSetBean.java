/*
 * Holds an alert set's id and name through the BackingBean setters, plus a mutable list of alerts
 * that starts empty unless one is passed in.
 */
package com.galmerio.netadmin.device.ui.bean;

import java.util.ArrayList;

/**
 * This class represents an Alert Set.
 *
 */
public class AlertSetBean extends BackingBean{

  private ArrayList alerts = new ArrayList();

  public AlertSetBean(String id, String name){
    super.setId(id);
    super.setName(name);
  }
  
  public AlertSetBean(String id, String name, ArrayList alerts){
    super.setId(id);
    super.setName(name);
    // Keeps the caller's list itself rather than a copy, so changes made through either reference
    // are seen by both.
    this.alerts = alerts;
  }

  public ArrayList getAlerts(){
    return alerts;
  }

  public void setAlerts(ArrayList newValue){
    this.alerts = newValue;
  }

  public int getSize(){
    return alerts.size();
  }
}
