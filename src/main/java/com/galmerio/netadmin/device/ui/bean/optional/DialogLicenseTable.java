/*
 * Builds the license table of an option-function dialog for one device. loadRowItems fetches the
 * device's optional functions on a background thread and turns each into a RowItem, and the dialog
 * bean's loading flag and loading result tell the page when it is done. Sorting is lazy:
 * setSortColumn and clearValues only mark that a resort is needed, and the next getRowItems call
 * runs sortRows. sortRows pulls one column's values into KeyVal pairs, sorts them and rebuilds the
 * row list in that order. Column widths travel to and from the page as one comma-separated string.
 */
package com.galmerio.netadmin.device.ui.bean.optional;

import com.galmerio.netadmin.device.service.stubs.optional.ActivationMode;
import com.galmerio.netadmin.device.service.stubs.optional.OperationResult;
import com.galmerio.netadmin.device.service.stubs.optional.OptionFunction;
import com.galmerio.netadmin.device.service.stubs.optional.OptionalFunctionType;
import com.galmerio.netadmin.device.ui.core.LVColumnItem;
import com.galmerio.netadmin.device.ui.util.StringCompare;
import com.galmerio.netadmin.util.ui.local.LocaleDateUtils;
import com.galmerio.netadmin.util.ui.local.LocalizeString;
import com.galmerio.netadmin.util.ui.local.LocalizeUtil;

import java.sql.Timestamp;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import javax.faces.context.FacesContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DialogLicenseTable
{
	private static final Log LOG = LogFactory.getLog(DialogLicenseTable.class.getSimpleName());

	private static final String BUNDLE_COMMON = "com.galmerio.netadmin.device.ui.common";
	private static final String BUNDLE_MULTISET = "com.galmerio.netadmin.device.ui.multiset";
	private static final String BUNDLE_MANAGEAPPS = "com.galmerio.netadmin.device.ui.manageapps";

	/**
	 * Column ids double as sort keys; sortColumn holds one of them as a decimal string.
	 */
	public static final int COL_FUNCTION_NAME = 500;
	public static final int COL_LICENSE_STATE = 600;
	public static final int COL_REMAINING_COUNTS = 700;
	public static final int COL_TRIAL_EXP_DATE = 800;

	/**
	 * Filled by the loading thread and replaced by a new list on every sort, so it is read again
	 * through getRowItems each time rather than kept.
	 */
	private ArrayList<RowItem> rowItems = new ArrayList<RowItem>();
	private ArrayList<LVColumnItem> columns = new ArrayList<LVColumnItem>();

	/**
	 * Last entry of the width string exchanged with the page; empty until setColumnWidth succeeds.
	 */
	private String tableWidth = "";
	private String sortColumn = "" + COL_FUNCTION_NAME;
	private boolean ascending = true;
	/**
	 * True when rowItems may be out of order for the current sortColumn; getRowItems sorts and
	 * then clears it.
	 */
	private boolean isNewSortCol = true;
	
	public DialogLicenseTable()
	{
		loadColumns();
	}

	/**
	 * Returns at once. The loading flag is set here, before the thread starts, so the flag is
	 * already true as soon as this call returns. Rows, sort column and direction are reset first,
	 * so the table shows empty and the new rows come back sorted by name ascending.
	 */
	public void loadRowItems(final DialogBean dialogBean)
	{
		dialogBean.setLoadingInProgress(true);
		clearValues();
		
		Thread t = new Thread()
		{
			public void run()
			{
				try
				{
					// Waits for a running setting operation to finish before reading, checking
					// every 777 ms with no upper limit.
					while (dialogBean.isSettingInProgress())
					{
						Thread.sleep(777);
					}
					dialogBean.setOperationResultSetting(null);
					dialogBean.setOperationResultLoading(null);

					rowItems.clear();
					dialogBean.loadDeviceInformation();

					LOG.info("loadRowItems: " + dialogBean.getMoid() + " - Started");

					@SuppressWarnings("unchecked") List<OptionFunction> listOptionFunction = dialogBean
							.getDispatcher().getOptionalFunctions(dialogBean.getMoid(),
									dialogBean.getCommunicationInfo());

					// A null answer is reported as a failed load, and the finally block still
					// drops the loading flag.
					if (listOptionFunction == null)
					{
						OperationResult operationResultLoading = new OperationResult();
						operationResultLoading.setIsSuccessful(false);
						operationResultLoading.setMessage("Result is NULL");
						dialogBean.setOperationResultLoading(operationResultLoading);
						LOG.error("loadRowItems: listOptionFunction is NULL");
						return;
					}

					for (OptionFunction function : listOptionFunction)
					{
						// add row item
						ActivationMode mode = function.getLicense();
						String remainingCounts = "";
						Calendar calendarTrialExpiration = null;
						// Only trial licenses carry a remaining count and an expiry; other modes
						// leave the count empty and the calendar null, which getColumnArray turns
						// into an empty sort value.
						if (ActivationMode.TRIAL == mode)
						{
							remainingCounts = function.getRemainingNumberOfTrial().toString();
							calendarTrialExpiration = Calendar.getInstance();
							// Copies year, month, day, hour, minute and second as the service
							// returns them into a calendar that starts at the current time.
							calendarTrialExpiration.set(function.getExpirationDateOfTrial().getYear(), function.getExpirationDateOfTrial().getMonth(),
									function.getExpirationDateOfTrial().getDay(), function.getExpirationDateOfTrial().getHour(), function.getExpirationDateOfTrial().getMinute(),
									function.getExpirationDateOfTrial().getSecond());
						}

						// The enum constant name becomes the row id that sortRows uses to match
						// rows back to sorted values.
						rowItems.add(new RowItem(
								function.getType().name(), 
								getLocalizedFunctionName(function.getType()),
								getModeName(mode),
								mode.name(),
								remainingCounts,
								calendarTrialExpiration));
					}

					OperationResult operationResultLoading = new OperationResult();
					operationResultLoading.setIsSuccessful(true);
					dialogBean.setOperationResultLoading(operationResultLoading);
					LOG.info("loadRowItems: " + dialogBean.getMoid() + " - Finished");
				}
				catch (Exception ex)
				{
					// Any exception from the wait, the device load or the dispatcher call ends the
					// load as failed with the exception message, and rows added before it stay in
					// the list.
					OperationResult operationResultLoading = new OperationResult();
					operationResultLoading.setIsSuccessful(false);
					operationResultLoading.setMessage("loadRowItems: " + ex.getMessage());
					dialogBean.setOperationResultLoading(operationResultLoading);
					LOG.error("loadRowItems: " + ex.getMessage(), ex);
				}
				finally
				{
					// Runs on success, on a null result and on an exception alike.
					dialogBean.setLoadingInProgress(false);
				}
			} // end run
		};
		t.start();
	}
	
    /**
     * Any mode not listed gets an empty label.
     */
    private String getModeName(ActivationMode mode)
    {
        switch (mode)
        {
            case OFFICIAL:
                return LocalizeString.getString(BUNDLE_MANAGEAPPS, "app_state_official", null);
            case TRIAL:
                return LocalizeString.getString(BUNDLE_MANAGEAPPS, "app_state_trial", null);
            case NOT_ACTIVATED:
                return LocalizeString.getString(BUNDLE_MANAGEAPPS, "state_not_activated", null);
            default:
                return "";
        }
    }

	/**
	 * Some kits have fixed English names, and two take localized names from the multiset bundle; a
	 * type not listed gets an empty name.
	 */
	private String getLocalizedFunctionName(OptionalFunctionType type)
	{
		switch (type)
		{
			case DATA_SECURITY_KIT:
				return "Data Security Kit";
			case PRINTED_DOCUMENT_GUARD_KIT:
				return LocalizeString.getString(BUNDLE_MULTISET, "opt_kit_document_guard", null);
			case INTERNET_FAX_KIT:
				return "Internet FAX Kit";
			case CARD_AUTHENTICATION_KIT:
				return LocalizeString.getString(BUNDLE_MULTISET, "opt_kit_card_authentication", null);
			case UG_33:
				return "UG-33";
			case UG_34:
				return "UG-34";
			case DATA_SECURITY_KIT_F:
				return "Data Security Kit (F)";
			case SCAN_EXTENSION_KIT:
				return "Scan Extension Kit";
			default:
				return "";
		}
	}

	/**
	 * Sorts only when marked; a direction change is handled by setAscending reversing the list
	 * instead.
	 */
	public ArrayList<RowItem> getRowItems()
	{
		if (this.isNewSortCol)
		{
			sortRows();
			this.isNewSortCol = false;
		}
		return rowItems;
	}

	public void clearValues()
	{
		rowItems.clear();
		sortColumn = "" + COL_FUNCTION_NAME;
		ascending = true;
		isNewSortCol = true;
	}

	/**
	 * Adds the four columns in display order; getColumnWidth and setColumnWidth rely on this order
	 * and count.
	 */
	private void loadColumns()
	{
		LinkedHashMap<String, String> map = this.readColumnWidths("LIST_VIEW");
		columns.add(new LVColumnItem("" + COL_FUNCTION_NAME, LocalizeString.getString(BUNDLE_COMMON, "name", null), "", "name", "true", map.get("" + COL_FUNCTION_NAME)));
		columns.add(new LVColumnItem("" + COL_LICENSE_STATE, LocalizeString.getString(BUNDLE_COMMON, "license", null), "", "license", "true", map.get("" + COL_LICENSE_STATE)));
		columns.add(new LVColumnItem("" + COL_REMAINING_COUNTS, LocalizeString.getString(BUNDLE_MULTISET, "opt_col_remain_cnt", null), "", "opt_col_remain_cnt", "true", map.get("" + COL_REMAINING_COUNTS)));
		columns.add(new LVColumnItem("" + COL_TRIAL_EXP_DATE, LocalizeString.getString(BUNDLE_MULTISET, "opt_col_trial_exp_date", null), "", "opt_col_trial_exp_date", "true", map.get("" + COL_TRIAL_EXP_DATE)));

	}

	private LinkedHashMap<String, String> readColumnWidths(String listView)
	{
		LinkedHashMap<String, String> retVal = new LinkedHashMap<String, String>();
		retVal.put("" + COL_FUNCTION_NAME, "140");
		retVal.put("" + COL_LICENSE_STATE, "120");
		retVal.put("" + COL_REMAINING_COUNTS, "100");
		retVal.put("" + COL_TRIAL_EXP_DATE, "140");
		return retVal;
	}

	/**
	 * Each column width is followed by a comma and then tableWidth is appended; with the default
	 * widths and no table width this gives "140,120,100,140,".
	 */
	public String getColumnWidth()
	{
		if (columns.size() <= 0) return "";

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < columns.size(); i++)
		{
			sb.append(columns.get(i).getWidth());
			sb.append(",");
		}
		sb.append(tableWidth);
		return sb.toString();
	}

	/**
	 * Expects one width per column plus a table width, for example "150,120,100,140,510" gives
	 * five parts for four columns; any other count is logged and nothing changes. String.split
	 * drops trailing empty strings, so "140,120,100,140," yields four parts and is rejected.
	 */
	public void setColumnWidth(String newValue)
	{
		String[] columnWs = newValue.split(",");
		if (columnWs.length != columns.size() + 1)
		{
			LOG.error("columnWs.length = " + columnWs.length + ", columns.size() = " + columns.size());
			return;
		}

		for (int i = 0; i < columns.size(); i++)
			columns.get(i).setWidth(columnWs[i]);

		tableWidth = "" + columnWs[columns.size()];
	}

	public ArrayList<LVColumnItem> getColumns()
	{
		return columns;
	}

	public void setColumns(ArrayList<LVColumnItem> columns)
	{
		this.columns = columns;
	}

	public String getSortColumn()
	{
		return sortColumn;
	}

	/**
	 * Null, empty or case-insensitively equal values are ignored, so choosing the current column
	 * again does not resort; the direction is left as it is.
	 */
	public void setSortColumn(String newValue)
	{
		if (newValue != null && newValue.length() > 0)
		{
			if (!newValue.equalsIgnoreCase(this.sortColumn))
			{
				this.sortColumn = newValue;
				isNewSortCol = true;
			}
		}
	}

	public boolean isAscending()
	{
		return ascending;
	}

	/**
	 * Reversing the already sorted list gives the other order without a resort, and the stored
	 * direction is also read by the comparators so a later sortRows sorts directly in it.
	 */
	public void setAscending(boolean newValue)
	{
		if (ascending != newValue) Collections.reverse(rowItems);
		ascending = newValue;
	}

	// *************************************************************************
	//                                  UTILS
	private void sortRows()
	{
		if (this.rowItems == null) return;

		// Uses a collator for the current Faces locale, or the JVM default locale outside a Faces
		// request; descending order swaps the arguments to StringCompare.byDigit rather than
		// negating its result.
		Comparator myStringComparator = new Comparator()
		{
			public int compare(final Object o1, final Object o2)
			{
				final String kv1 = o1.toString();
				final String kv2 = o2.toString();

				// collator should be used for the different countries
				final FacesContext context = FacesContext.getCurrentInstance();
				final Collator collator = Collator.getInstance((context != null) ? LocalizeString.getLocale(context) : Locale.getDefault());
				int result = 0;
				
				if (ascending)
				{
					result = StringCompare.byDigit(kv1, kv2, true, collator);
				}
				else
				{
					result = StringCompare.byDigit(kv2, kv1, true, collator);
				}
				
				return result;
			} // end compare
		};

		// Values are epoch milliseconds as strings; empty values, the rows without a trial, come
		// first when ascending and last when descending. A value that does not parse as a long
		// compares as equal and is logged.
		Comparator myTimeComparator = new Comparator()
		{
			public int compare(final Object o1, final Object o2)
			{
				if ((o1 == null || o1.toString().isEmpty()) && (o2 == null || o2.toString().isEmpty())) return 0;
				else if (o1 == null || o1.toString().isEmpty()) return ascending ? -1 : 1;
				else if (o2 == null || o2.toString().isEmpty()) return ascending ? 1 : -1;
				else
				{
					try
					{
						final long l1 = Long.parseLong(o1.toString());
						final long l2 = Long.parseLong(o2.toString());
						final Timestamp kv1 = new Timestamp(l1);
						final Timestamp kv2 = new Timestamp(l2);
						
						return ascending ? 
								kv1.compareTo(kv2) :
								0 - kv1.compareTo(kv2);
					}
					catch (Exception ex)
					{
						LOG.error("myTimeComparator: " + ex.getMessage() + ", o1: " + o1.toString() + " vs o2: " + o2.toString());
						return 0;
					}
				}
			} // end compare
		};

		// A sortColumn that is not a number falls back to the name column.
		int nSortCol = COL_FUNCTION_NAME;
		try
		{
			nSortCol = Integer.parseInt(this.sortColumn);
		}
		catch (Exception ex)
		{
		}

		final KeyVal[] col = getColumnArray(nSortCol, this.rowItems);
		if (COL_TRIAL_EXP_DATE == nSortCol) // Timestamp vs string
		{
			Arrays.sort(col, myTimeComparator);
		}
		else
		{
			Arrays.sort(col, myStringComparator);
		}

		// Matches each sorted pair to rows by id with one pass over all rows per pair; ids are
		// expected unique, since a repeated id would add each of its rows once for every pair
		// carrying it.
		final ArrayList<RowItem> tmpList = new ArrayList<RowItem>();
		for (final KeyVal kv : col)
		{
			for (final RowItem item : rowItems)
			{
				if (item.getId().equals(kv.key))
				{
					tmpList.add(item);
				}
			}
		}
		this.rowItems = tmpList;
	}

	/**
	 * Returns an array of {row id, value of the given column} pairs
	 */
	private KeyVal[] getColumnArray(final int column, final List<RowItem> index)
	{
		KeyVal[] kvCol = new KeyVal[index.size()];
		final int count = index.size();

		for (int i = 0; i < count; i++)
		{
			final RowItem rowItem = index.get(i);
			final String id = rowItem.getId();
			
			if (COL_FUNCTION_NAME == column)
			{
				kvCol[i] = new KeyVal(id, rowItem.getFunctionName());
			}
			else if (COL_LICENSE_STATE == column)
			{
				kvCol[i] = new KeyVal(id, rowItem.getLicenseState());
			}
			else if (COL_REMAINING_COUNTS == column)
			{
				kvCol[i] = new KeyVal(id, rowItem.getRemainingCounts());
			}
			else if (COL_TRIAL_EXP_DATE == column)
			{
				// A row without a trial gives 0, which becomes an empty string so the time
				// comparator treats it as missing.
				final long trialExpiration = rowItem.getTrialExpirationLong();
				kvCol[i] = new KeyVal(id, trialExpiration > 0 ? (trialExpiration + "") : "");
			}
		}
		return kvCol;
	}

	/**
	 * toString returns the value, so both comparators, which only call toString, compare values
	 * while the key later finds the row.
	 */
	class KeyVal
	{
		public String key = "";
		public String val = "";

		public KeyVal(String key, String val)
		{
			this.key = key;
			this.val = val;
		}

		public String toString()
		{
			return val;
		}
	}

	// *************************************************************************
	//                              INNER  CLASS
	// *************************************************************************
	public class RowItem
	{
		private String id = "";
		private String functionName = "";
		private String licenseState = "";
		/**
		 * Holds the activation mode's constant name, while licenseState holds its localized label.
		 */
		private String stateId = "";
		private String remainingCounts = "";
		private Calendar calendarTrialExpiration = null;

		public RowItem(String id, String functionName, String licenseState, String stateId, String remainingCounts, Calendar calendarTrialExpiration)
		{
			this.id = id;
			this.functionName = functionName;
			this.licenseState = licenseState;
			this.stateId = stateId;
			this.remainingCounts = remainingCounts;
			this.calendarTrialExpiration = calendarTrialExpiration;
		}

		public String getId()
		{
			return id;
		}

		public void setId(String id)
		{
			this.id = id;
		}

		public String getFunctionName()
		{
			return functionName;
		}

		public void setFunctionName(String functionName)
		{
			this.functionName = functionName;
		}

		public String getLicenseState()
		{
			return licenseState;
		}

		public void setLicenseState(String licenseState)
		{
			this.licenseState = licenseState;
		}

		public String getStateId()
		{
			return stateId;
		}

		public void setStateId(String stateId)
		{
			this.stateId = stateId;
		}

		public String getRemainingCounts()
		{
			return remainingCounts;
		}

		public void setRemainingCounts(String remainingCounts)
		{
			this.remainingCounts = remainingCounts;
		}

		/**
		 * Epoch milliseconds of the trial expiry, or 0 when the row has no trial; getColumnArray
		 * sorts on this.
		 */
		public long getTrialExpirationLong()
		{
			return calendarTrialExpiration == null ? 0 : calendarTrialExpiration.getTimeInMillis();
		}

		public String getTrialExpirationLocalized()
		{
			return calendarTrialExpiration == null ? "" : LocaleDateUtils.dateToString(calendarTrialExpiration.getTime(), LocalizeUtil.getLocale());
		}
	}
} // end DialogLicenseTable
