/*
 * Holds the settings of one report template as a Serializable bean: its id and name, report type,
 * selected device fields, counters, properties and errors, ranking and sorting choices, and a time
 * window given by increment, range and end date. The public constants supply the codes and bit
 * masks these int and long fields hold. The initializers give a fresh instance a monthly
 * usage-totals report over twelve increments that covers all errors. Selections are stored twice,
 * as long masks and as id strings, and no member keeps the two forms in step.
 */
package com.galmerio.netadmin.device.reporting.interfaces;

import java.io.Serializable;
import java.util.Date;

public class NpdmReportDictValue implements Serializable
{
   /**
    * Pinned so that serialization uses this declared id instead of one the runtime would compute
    * from the class members.
    */
   private static final long serialVersionUID = 1L;

   /**
    * Report types for the report UI.
    */
   public static final int TYPE_USAGE_TOTALS = 1;
   public static final int TYPE_DEVICE_COUNTER = 2;
   public static final int TYPE_ERROR_TOTALS = 3;
   public static final int TYPE_ERROR_RATES = 4;
   public static final int TYPE_DEVICE_PROPERTIES = 5;

   /**
    * Flags for the selected device information  
    */
   public static final long DEVICE_ID_HOST_NAME = 0x01;
   /**
    * Each device field is a single bit, so several can share one long, and adding distinct bits
    * gives the same result as OR-ing them.
    */
   public static final long DEVICE_ID_DISPLAY_NAME = 0x02;
   public static final long DEVICE_ID_SERIAL_NUMBER = 0x04;
   public static final long DEVICE_ID_ASSET_NUMBER = 0x08;
   public static final long DEVICE_ID_BRAND_NAME = 0x10;
   public static final long DEVICE_ID_EQUIPMENT_ID = 0x20;
   public static final long DEVICE_ID_IP_ADDRESS = 0x40;
   public static final long DEVICE_ID_MAC_ADDRESS = 0x80;
   public static final long DEVICE_ID_MODEL_NAME = 0x100;
   public static final long DEVICE_ID_SYSLOCATION = 0x200;

   /**
    * Flags for the various counters that can be selected  
    */
   public static final int RANK_MONO_USAGE = 1;
   /**
    * Rank codes are sequential values, not bits, so the rank field holds exactly one; adding two
    * would collide, as 1 + 2 = 3 is already RANK_TOTAL_USAGE.
    */
   public static final int RANK_COLOR_USAGE = 2;
   public static final int RANK_TOTAL_USAGE = 3;
   public static final int RANK_MONO_ACTUAL = 4;
   public static final int RANK_MONO_PERCENT = 5;
   public static final int RANK_COLOR_ACTUAL = 6;
   public static final int RANK_COLOR_PERCENT = 7;
   public static final int RANK_TOTAL_ACTUAL = 8;
   public static final int RANK_TOTAL_PERCENT = 9;

   /**
    * Report increments
    */
   public static final int INCREMENT_DAILY = 1;
   public static final int INCREMENT_WEEKLY = 2;
   public static final int INCREMENT_MONTHLY = 3;
   public static final int INCREMENT_YEARLY = 4;
   /**
    * Increment codes are plain values, not bits; quarterly is 6, and no increment constant here
    * uses 5.
    */
   public static final int INCREMENT_QUARTERLY = 6;

   /**
    * Error Flags
    */
   public static final long ERROR_ADD_PAPER = 0x01;
   public static final long ERROR_ADD_TONER = 0x02;
   public static final long ERROR_ADD_STAPLES = 0x04;
   public static final long ERROR_PAPER_JAM = 0x08;
   public static final long ERROR_COVER_OPEN = 0x10;
   public static final long ERROR_OFF_LINE = 0x20;
   public static final long ERROR_NEEDS_ATTENTION = 0x40;
   public static final long ERROR_NOT_CONNECTED = 0x80;
   public static final long ERROR_LOW_PAPER = 0x100;
   public static final long ERROR_LOW_TONER = 0x200;
   /**
    * Equals the OR of all ten error bits above: 0x01 through 0x200 added together give 1023, which
    * is 0x3FF.
    */
   public static final long ERROR_ALL = 0x3FF;

   private String id;
   private String name;
   private int type = TYPE_USAGE_TOTALS;
   /**
    * Three distinct bits are added: 0x02 + 0x04 + 0x40 = 0x46 (70), the same as OR-ing display
    * name, serial number and IP address.
    */
   private long selectedDeviceId = DEVICE_ID_DISPLAY_NAME + DEVICE_ID_SERIAL_NUMBER + DEVICE_ID_IP_ADDRESS;
   /**
    * Builds the default masks by adding the report ids of the listed Property entries; the sum
    * matches a bitwise OR only if those ids share no bits.
    */
   private long selectedDeviceCounterId = Property.PAGE_COUNT.getReportId() +
   Property.COUNTER_PRINTED_PRINTER_TOTAL.getReportId() + Property.COUNTER_PRINTED_COPIER_TOTAL.getReportId() + Property.COUNTER_PRINTED_FAX_TOTAL.getReportId();
   private long selectedProperties = Property.IP_ADDRESS.getReportId() + Property.DEVICE_DISPLAY_NAME.getReportId() + Property.SERIAL_NUMBER.getReportId() + Property.ASSET_NUMBER.getReportId() + Property.MODEL_NAME.getReportId() + Property.BRAND_NAME.getReportId();
   /**
    * Each string selection holds semicolon-separated numeric ids, the form DeviceCounterUsage
    * splits on ';'. These strings are set independently of the long masks above, so changing one
    * form leaves the other as it was.
    */
   private String selectedDeviceIdStr = "200;212;211";
   private String selectedDeviceCounterIdStr = "219;321;322;323";
   private String selectedPropertiesStr = "200;212;211;215;303";
   private int rank = RANK_MONO_USAGE;
   private long sort = Property.IP_ADDRESS.getReportId();
   private int increment = INCREMENT_MONTHLY;
   /**
    * Counts the increments the report covers, so the defaults cover twelve months. setRange stores
    * any int without checking it.
    */
   private int range = 12;
   /**
    * Stays null until set, as do format, locale, id and name.
    */
   private Date endDate;
   private String format;
   private long selectedErrors = ERROR_ALL;
   private int subtotalRange = 0;
   private String locale;
   private String selectedDeviceCounterGroupsIdStr = "";

   public Date getEndDate()
   {
      return endDate;
   }

   /**
    * Stores the caller's Date reference, not a copy, so later changes to that Date object also
    * move this template's end date; getEndDate returns the same object.
    */
   public void setEndDate(Date date)
   {
      endDate = date;
   }

   public String getFormat()
   {
      return format;
   }

   public void setFormat(String format)
   {
      this.format = format;
   }

   public String getId()
   {
      return id;
   }

   public void setId(String id)
   {
      this.id = id;
   }

   public int getIncrement()
   {
      return increment;
   }

   public void setIncrement(int increment)
   {
      this.increment = increment;
   }

   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public int getRange()
   {
      return range;
   }

   public void setRange(int range)
   {
      this.range = range;
   }

   public int getRank()
   {
      return rank;
   }

   public void setRank(int rank)
   {
      this.rank = rank;
   }

   public long getSelectedDeviceId()
   {
      return selectedDeviceId;
   }

   public void setSelectedDeviceId(long deviceId)
   {
      selectedDeviceId = deviceId;
   }

   public long getSelectedDeviceCounterId()
   {
      return selectedDeviceCounterId;
   }

   public void setSelectedDeviceCounterId(long counterId)
   {
      selectedDeviceCounterId = counterId;
   }

   public long getSelectedErrors()
   {
      return selectedErrors;
   }

   /**
    * Stores the mask as given, so bits outside ERROR_ALL are kept.
    */
   public void setSelectedErrors(long errors)
   {
      selectedErrors = errors;
   }

   public long getSelectedProperties()
   {
      return selectedProperties;
   }

   public void setSelectedProperties(long properties)
   {
      selectedProperties = properties;
   }

   public int getSubtotalRange()
   {
      return subtotalRange;
   }

   public void setSubtotalRange(int subtotalRange)
   {
      this.subtotalRange = subtotalRange;
   }

   public int getType()
   {
      return type;
   }

   public void setType(int type)
   {
      this.type = type;
   }

   public long getSort()
   {
      return sort;
   }

   public void setSort(long sort)
   {
      this.sort = sort;
   }

   public String getLocale()
   {
      return locale;
   }

   public void setLocale(String locale)
   {
      this.locale = locale;
   }

   public String getSelectedDeviceIdStr()
   {
      return selectedDeviceIdStr;
   }

   public void setSelectedDeviceIdStr(String selectedDeviceId)
   {
      this.selectedDeviceIdStr = selectedDeviceId;
   }

   public String getSelectedDeviceCounterIdStr()
   {
      return selectedDeviceCounterIdStr;
   }

   public void setSelectedDeviceCounterIdStr(String selectedDeviceCounterId)
   {
      this.selectedDeviceCounterIdStr = selectedDeviceCounterId;
   }

   public String getSelectedPropertiesStr()
   {
      return selectedPropertiesStr;
   }

   public void setSelectedPropertiesStr(String selectedProperties)
   {
      this.selectedPropertiesStr = selectedProperties;
   }

   public String getSelectedDeviceCounterGroupsIdStr()
   {
      return selectedDeviceCounterGroupsIdStr;
   }

   /**
    * The field starts as an empty string rather than null, so a fresh template returns a non-null
    * value from the getter above.
    */
   public void setSelectedDeviceCounterGroupsIdStr(String selectedDeviceCounterGroupId)
   {
      this.selectedDeviceCounterGroupsIdStr = selectedDeviceCounterGroupId;
   }
}
