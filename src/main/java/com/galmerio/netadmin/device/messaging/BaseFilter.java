package com.galmerio.netadmin.device.messaging;

import com.galmerio.netadmin.device.messaging.interfaces.EventFilter;

import java.util.Calendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * Filters the KMEvents by day of week and hour of day.
 * </p>
 * 
 * Data and source of time can be set
 * <ul>
 * <li> day1 day of week (beginning day)
 * <li> day2 day of week (end day)
 * <li> time1 hour of day (starting time)
 * <li> time2 hour of day (ending time)
 * <li> rbVal send always radio value (2 means always)
 * </ul>
 * 
 * @see com.galmerio.netadmin.device.messaging.interfaces.EventFilter
 */
public abstract class BaseFilter implements EventFilter {

  private static final long serialVersionUID = 9143436446082045216L;

  protected final Log logger = LogFactory.getLog(getClass());

  private int day1;

  private int day2;

  private int time1;

  private int time2;

  private int rbVal;

  /**
   * Sets the values.
   * 
   * @param day1
   * @param day2
   * @param time1
   * @param time2
   * @param rbVal
   */
  public void setValues(int day1, int day2, int time1, int time2, int rbVal) {
    // Logs the new values before they are applied.
    logValues(day1, day2, time1, time2, rbVal);
    this.day1 = day1;
    this.day2 = day2;
    this.time1 = time1;
    this.time2 = time2;
    this.rbVal = rbVal;
  }

  private void logValues(Object day1, Object day2, Object time1, Object time2, Object rbVal) {
    StringBuilder sb = new StringBuilder("NPDM-Messaging#TimeFilter#setValues(");
    boolean first = true;
    for (Object val : new Object[] { day1, day2, time1, time2, rbVal }) {
      if (first)
        first = false;
      else
        sb.append(",");
      sb.append(val.toString());
    }
    sb.append(")");
    logger.info(sb.toString());
  }

  /**
   * Checks that the current day of week is between day1 and day2 and the current hour of day
   * is between time1 and time2.
   * 
   * @return true if current day and hour of day is in the time range.
   */
  protected boolean checkDayTime() {

    // *****************************************
    // rbVal ALWAYS rbVal == 2
    // *****************************************
    if (rbVal == 2)
      return true;

    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). HOUR_OF_DAY runs from 0 to 23 in the
    // default time zone.
    Calendar cal = Calendar.getInstance();
    int currentHour = cal.get(Calendar.HOUR_OF_DAY);
    int currentDay = cal.get(Calendar.DAY_OF_WEEK);

    // The day range includes both ends, but the hour range excludes time2. For example, time1=9
    // and time2=17 pass from 9:00 to 16:59.
    return isBetween(currentDay, this.day1, this.day2, IntervalLimit.BOTH_INCLUDES)
        && isBetween(currentHour, this.time1, this.time2, IntervalLimit.LEFT_INCLUDES);
  }

  private enum IntervalLimit {
    BOTH_EXCLUDES(false, false), LEFT_INCLUDES(true, false), RIGHT_INCLUDE(false, true), BOTH_INCLUDES(
        true, true);

    private final boolean isLeft;

    private final boolean isRight;

    private IntervalLimit(boolean isLeft, boolean isRight) {
      this.isLeft = isLeft;
      this.isRight = isRight;
    }

    /**
     * The ends are tested first, and left before right. When left equals right, only that exact
     * value matches, and only if the left end is included.
     */
    private boolean isBetween(int value, int left, int right) {

      if (value == left)
        return this.isLeft;
      if (value == right)
        return this.isRight;

      boolean isNormalOrder = true;
      // When left is greater than right, the range wraps around. For example, left=22 and right=6
      // pass 23 and 3 but not 12.
      if (left > right)
        isNormalOrder = false;
      int min = Math.min(left, right);
      int max = Math.max(left, right);
      boolean check = min < value && value < max;
      if (!isNormalOrder)
        check = !check;
      return check;
    }
  }

  /** Checks whether {@code value} is between {@code left} and {@code right}. */
  private boolean isBetween(int value, int left, int right, IntervalLimit limit) {
    return limit.isBetween(value, left, right);
  }

}
