package com.galmerio.netadmin.device.reporting.interfaces;

/**
 * This is the error-state counterpart of INpdmReportUsage: one collection step plus weekly,
 * monthly and yearly consolidation. The per-device collectError declares no checked exception,
 * unlike the deprecated one.
 */
public interface INpdmReportError
{

   /**
    * Collects the current value of the hrPrinterDetectedErrorState for every device which is stored in
    * the persistence storage.
    * 
    * @throws NpdmReportingException
    * @deprecated use {@link INpdmReportError#collectError(String)}
    */
   @Deprecated
   public void collectError() throws NpdmReportingException;

   /**
    * Collects the current value of the hrPrinterDetectedErrorState for the device with the given device id.
    *
    * @param   deviceId   id of the device for which the error state should be collected
    */
   public void collectError(String deviceId);

   /**
    * Consolidates the error data such that every device has an entry for every
    * week.
    * 
    * @throws NpdmReportingException
    */
   public void consolidateWeeklyError() throws NpdmReportingException;

   /**
    * Consolidates the error data such that every device has an entry for every
    * month.
    * 
    * @throws NpdmReportingException
    */
   public void consolidateMonthlyError() throws NpdmReportingException;

   /**
    * Consolidates the error data such that every device has an entry for every
    * year.
    * 
    * @throws NpdmReportingException
    */
   public void consolidateYearlyError() throws NpdmReportingException;
}
