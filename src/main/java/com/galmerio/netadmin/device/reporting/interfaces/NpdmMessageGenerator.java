/*
 * Generates report messages using everything inherited from DefaultMessageGenerator except the
 * report name, which is an empty string for every report.
 */
package com.galmerio.netadmin.device.reporting.interfaces;

import com.galmerio.netadmin.framework.reporting.interfaces.DefaultMessageGenerator;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportDictValue;

public class NpdmMessageGenerator extends DefaultMessageGenerator
{
   @Override
   public String getReportName(KMReportDictValue report)
   {
      return "";
   }
}
