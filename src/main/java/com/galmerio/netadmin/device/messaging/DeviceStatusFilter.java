/*
 * Lets a printer event pass only when the printer's new device status equals the configured status
 * (ignoring case) and the inherited day and time window allows it. For EVENT_ALERT_CHECK a match
 * on the current status is enough, while for UPDATE the old status must differ.
 */
package com.galmerio.netadmin.device.messaging;

import com.galmerio.netadmin.device.messaging.interfaces.KMEvent;
import com.galmerio.netadmin.device.model.Printer;

/**
 * <p>
 * Filters by device status.
 * </p>
 * 
 * @see com.galmerio.netadmin.device.messaging.interfaces.EventFilter
 */
public class DeviceStatusFilter extends BaseFilter {

  private static final long serialVersionUID = 990347475865132012L;

  private String checkedStatus;

  public DeviceStatusFilter(String checkedStatus) {
    this.checkedStatus = checkedStatus;
  }

  @Override
  public boolean passThrough(KMEvent event) {
    // Only Printer alerts are handled here
    // UPDATE: Printer updated
    // EVENT_ALERT_CHECK: check alert event

    if ((!event.getEventType().equals("UPDATE") && !event.getEventType().equals("EVENT_ALERT_CHECK"))
        || (event.getNewValue() == null || event.getOldValue() == null)
        || !(event.getNewValue() instanceof Printer))
      return false;

    // Time filter should be checked first!
    if (!checkDayTime())
      return false;

    Printer newPrinter = (Printer) event.getNewValue();
    Printer oldPrinter = (Printer) event.getOldValue();

    // With a status of "error", an UPDATE from "Ready" to "ERROR" passes, but one from "error" to
    // "Error" does not.
    if (checkedStatus.equalsIgnoreCase(newPrinter.getDeviceStatus())) {
      if (event.getEventType().equals("EVENT_ALERT_CHECK")) {
        return true;
      } else if (!checkedStatus.equalsIgnoreCase(oldPrinter.getDeviceStatus())) {
        return true;
      }
    }

    return false;
  }

  public String getCheckedStatus() {
    return checkedStatus;
  }

}
