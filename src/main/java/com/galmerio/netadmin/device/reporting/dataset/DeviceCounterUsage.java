package com.galmerio.netadmin.device.reporting.dataset;

import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.reporting.Localize;
import com.galmerio.netadmin.device.reporting.util.BeanContext;
import com.galmerio.netadmin.device.reporting.util.ReportUtil;
import com.galmerio.netadmin.device.reporting.vo.Counter;
import com.galmerio.netadmin.device.reporting.vo.ReportFetchCounterUsageValue;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds the counter usage report as a Vector of String arrays. The header row comes first, then
 * one row per device, ranked by the first counter id. A device whose properties cannot be read is
 * logged and left out.
 */
public class DeviceCounterUsage {
	private static final Log LOG = LogFactory.getLog("DeviceCounterUsage");

	/**
	 * deviceIds and counterIds are semicolon-separated id lists. If fetching the data throws, the
	 * error is logged and the result holds only the header row.
	 */
	public Vector getCounterUsageTable(String moGroupId, String deviceIds,
			String counterIds, int range, String rangeType, String locale) {
		Vector resultVector = new Vector();
		String[] headerArray = createCounterUsageHeader(deviceIds, counterIds,
				locale);
		resultVector.add(headerArray);

		int increment = ReportUtil.getIncByRangeType(rangeType);
		Collection counterUsageList = null;
		try {
			Collection c = BeanContext.getDeviceGroupDelegate().getObjects();
			counterUsageList = BeanContext.getNpdmReportingFetchData()
					.getTotalCounterUsage(moGroupId, c, increment, range,
							new Date());
		} catch (Exception ex) {
			LOG.error("getCounterUsageTable: getTotalCounterUsage: "
					+ ex.getMessage(), ex);
		}
		// Stays null only when the fetch threw, so callers still get a table with its header.
		if (counterUsageList == null) {
			return resultVector;
		}

		String[] counterIdsArray = counterIds.split(";");
		// Only the first listed counter decides the ranking. Any other counters are just shown.
		String rankByCounter = counterIdsArray[0];
		counterUsageList = sortCounterUsageData(counterUsageList, rankByCounter, false);
		int i = 0;
		for (Iterator it = counterUsageList.iterator(); it.hasNext();) {
			ReportFetchCounterUsageValue usageValue = (ReportFetchCounterUsageValue) it
					.next();
			String[] row = createCounterUsageRow(usageValue, deviceIds,
					counterIds);
			if (row == null) {
				continue;
			}
			i++;
			// Rank is the 1-based position after the descending sort, so tied values still get
			// distinct ranks.
			row[0] = String.valueOf(i);
			resultVector.add(row);
		}
		return resultVector;
	}

	private String[] createCounterUsageHeader(String deviceIds,
			String counterIds, String locale) {
		String[] deviceIdsArray = deviceIds.split(";");
		String[] counterIdsArray = counterIds.split(";");
		String[] keyArray = new String[deviceIdsArray.length
				+ counterIdsArray.length];
		System.arraycopy(deviceIdsArray, 0, keyArray, 0, deviceIdsArray.length);
		System.arraycopy(counterIdsArray, 0, keyArray, deviceIdsArray.length,
				counterIdsArray.length);
		String[] row = new String[1 + deviceIdsArray.length
				+ counterIdsArray.length];
		row[0] = Localize.getString(locale, "Rank");
		for (int i = 0; i < keyArray.length; i++) {
			// [1...] because column 'Rank' is on first position
			row[i + 1] = ReportUtil.localizeProperty(keyArray[i], locale);
		}
		return row;
	}

	private String[] createCounterUsageRow(
			ReportFetchCounterUsageValue usageValue, String deviceIds,
			String counterIds) {
		try {
			String[] counterIdsArray = counterIds.split(";");
			String[] properties = BeanContext.getNpdmReportingFetchData()
					.getProperties(usageValue.getMoId(), deviceIds);
			// Index 0 is left empty for the rank, which the caller fills in. Device properties
			// follow, then one column per counter, in the order of counterIds.
			String[] row = new String[1 + properties.length
					+ counterIdsArray.length];

			// add first columns from deviceData
			System.arraycopy(properties, 0, row, 1, properties.length);

			// add counter data
			for (int i = 0; i < counterIdsArray.length; i++) {
				Long value = getCounterById(usageValue, counterIdsArray[i]);
				String displayedValue = "";
				// A missing counter is shown as "-" and a negative value as "0", so the table
				// never shows a negative count.
				if (value == null) {
					displayedValue = "-";
				} else if (value < 0){
					displayedValue = "0";
				} else {
					displayedValue = String.valueOf( value.intValue() );
				}
				row[1 + properties.length + i] = displayedValue;
			}

			return row;
		} catch (Exception ex) {
			LOG.error("createCounterUsageRow: " + ex.getMessage(), ex);
		}
		// Reached only after an error was logged.
		return null;
	}

	/**
	 * Sort rows in data collection by counter value. 
	 * With highest counter value first if ascending is false, lowest first if ascending is true.
	 * A missing counter is ranked with the value -1.
	 * @param colData
	 * @param rankByCounter  sort by that counter
	 * @param ascending
	 * @return the sorted collection
	 */
	public Collection sortCounterUsageData(Collection colData,
			final String rankByCounter, final boolean ascending) {
		// The sort works on an array copy and then refills colData itself. The caller's collection
		// is therefore changed in place, and it must support clear and add and keep insertion
		// order.
		Object[] rfVals = colData.toArray();

		// Sort instance of Comparator
		class UsageComparator implements Comparator {
			protected boolean ascending = false;
			protected String rankByCounter;

			public UsageComparator(String rankByCounter, boolean ascending) {
				this.ascending = ascending;
				this.rankByCounter = rankByCounter;
			}

			// get counter value by its id
			// counter does not exist == null == -1
			int getVal(Object obj) {
				// Missing counters map to -1, so in a descending sort they rank below devices with
				// a count of 0.
				Long value = getCounterById(
						(ReportFetchCounterUsageValue) obj, rankByCounter);
				if (value == null)
					return -1;
				else
					return value.intValue();
			}

			public int compare(Object o1, Object o2) {
				// With ascending false the operands are swapped, which puts the highest value
				// first.
				return (this.ascending) ? 
						(getVal(o1) - getVal(o2)) :
						(getVal(o2) - getVal(o1));
			}
		}

		// Sort array rfVals using above comparator
		Arrays.sort(rfVals, new UsageComparator(rankByCounter, ascending));

		// Clearing must happen after toArray, because rfVals is the only copy of the rows.
		colData.clear();

		for (int i = 0; i < rfVals.length; i++) {
			colData.add(rfVals[i]);
		}

		return colData;
	}

	/**
	 * Returns null, rather than throwing, when the key is not an integer or names no known
	 * counter.
	 */
	private Long getCounterById(ReportFetchCounterUsageValue instance, String key) {
		int keyNum;
		try {
			// counter ids are passed as strings
			keyNum = Integer.parseInt(key);
		} catch (Exception ex){
			LOG.error("getCounterById: Can't pars to Int: " + key);
			return null;
		}
		Counter counter = Counter.getById(keyNum);
		if (counter != null) {
			Printer printer = instance.getPrinter();
			// A printer whose own value for this counter is null marks the counter as missing.
			// Without a printer, the value is read from the usage record directly.
			if (printer != null
					&& counter.getValue(printer) == null) {
				// counter does not exist
				return null;
			} else {
				return counter.getValue(instance);
			}
		} else 
			return null;
	}

}
