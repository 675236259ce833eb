/*
 * Converts the schedule of each RenevalJob entry in fwk_schedule_job into a numeric code and
 * writes it to autoclear_time of the matching acnt_device_account row. It runs one prepared update
 * per row of the query result. The leading digit of the code gives the kind of schedule: 1 for a
 * cycle in hours, 2 once, 3 weekly, 4 monthly. The remaining digits come from the schedule fields.
 * Errors are only logged, never rethrown.
 */
package com.galmerio.netadmin.framework.db.restore.tasks;

import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.restore.RestoreException;
import com.galmerio.netadmin.framework.db.restore.RestoreParams;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;

import org.jdom.Element;

/**
 * This task tries to migrate old time settings of autoclear_time from fwk_schedule_job to
 * acnt_device_account.
 *
 */

public class PutResetSortTask extends RestoreTask
{

	void initialize(Element node) throws RestoreException
	{
	}

	/**
	 * Called during restore procedure.
	 * PUT Account Delete Jobs time is loaded and transformed
	 *
	 * @param params -- restore's params
	 * @throws RestoreException -- in case of some errors during restore
	 */
	public void run(RestoreParams params) throws RestoreException
	{
		PreparedStatement prepState = null;
		ResultSet resultSet = null;
		try
		{
			String sqlUpdate = "UPDATE acnt_device_account SET autoclear_time=? WHERE object_id=?";
			prepState = KdbManager.getInstance().getDbu()
					.definePreparedStatement(sqlUpdate);

			String sqlQuery = "SELECT * FROM fwk_schedule_job WHERE " +
					"job_class='com.galmerio.netadmin.accounting.jobs.RenevalJob'";
			resultSet = KdbManager.getInstance().getDbu()
					.executeQuery(sqlQuery);
			while (resultSet.next())
			{
				String cron_expression = resultSet.getString("cron_expression");
				String sch_job_id = resultSet.getString("sch_job_id");
				String clearTime;
				if (cron_expression == null || cron_expression.length() < 1)
				{
					// Without a cron expression, the cycle is read in seconds and cut to whole
					// hours: 7200 gives 2, padded to 0002, for code 10002.
					int cycle_duration = resultSet.getInt("cycle_duration") / (60*60);
					// per hours
					clearTime = "1"+ getFormattedNumber(String.valueOf(cycle_duration), "0000");
				}
				else{
					clearTime = parseCronExpr(cron_expression);
				}
				// Any exception, including a code that is not a number, goes to the outer catch,
				// which logs it and processes no further rows.
				prepState.setInt(1, Integer.parseInt(clearTime));
				// The account object id is the text between the first '.' and the first '|':
				// x.123|y gives 123.
				prepState.setString(2, sch_job_id.substring(sch_job_id.indexOf('.') + 1,
						sch_job_id.indexOf('|')));
				prepState.executeUpdate();
			}
		}
		catch (Exception ex)
		{
			KdbManager.logError("PUT Reset Sort Values error: " + ex.getMessage());
		}
		finally
		{
			try
			{
				if (resultSet != null)
					resultSet.close();
			}
			catch (Exception ex)
			{
				KdbManager.logError("PUT Reset Sort Values error: " + ex.getMessage());
			}
			try
			{
				if (prepState != null)
					prepState.close();
			}
			catch (Exception ex)
			{
				KdbManager.logError("PUT Reset Sort Values error: " + ex.getMessage());
			}
		}
	} // run

	private String parseCronExpr(String cron_expression) {
		String clearTime = null;
		// the position of the first "*" tells the kind of schedule
		String[] arrExpr = cron_expression.split(" ");
		// type ends as the index of the first field equal to *, or as the last index when there is
		// none.
		int type = -1;
		for (String str : arrExpr) {
			type++;
			if ("*".equalsIgnoreCase(str))
				break;
		}

		switch (type) {
		case 3: // (type 2: once)
			// Example: 0 30 5 * * ? puts the first * at index 3, giving code 2 followed by 0005,
			// that is 20005.
			clearTime = "2" + getFormattedNumber(arrExpr[2], "0000");
			break;
		case 4: // (type 3: weekly ) | ( type 4: monthly ) as different
			if ("?".equalsIgnoreCase(arrExpr[3])) { // (type 3: weekly)
				// Example: 0 0 6 ? * 2 gives 3, then 2, then 006, that is 32006.
				clearTime = "3" + arrExpr[5] + getFormattedNumber(arrExpr[2], "000");
			} else if ("?".equalsIgnoreCase(arrExpr[5])) { // (type 4:
															// monthly )
				if ("L".equalsIgnoreCase(arrExpr[3])) {
					// L is mapped to 32, so 0 0 6 L * ? gives 4, 32 and 06, that is 43206.
					arrExpr[3] = "32";
				}
				String suffix1 = getFormattedNumber(arrExpr[3], "00");
				String suffix2 = getFormattedNumber(arrExpr[2], "00");
				clearTime = "4" + suffix1 + suffix2;
			}
			break;
		// Any other position of the first * leaves clearTime null.
		default:
				break;
			}
		return clearTime;
	}

	/**
	 * Returns the input zero-padded to the width of the mask, or null when the input is not an
	 * integer: 5 with mask 0000 gives 0005.
	 */
	private String getFormattedNumber(String input, String mask) {
		String output = null;
		DecimalFormat df;
		try {
			 df = new DecimalFormat(mask);
			int number = Integer.parseInt(input);
			output = df.format(number);
		} catch (Exception e) {
			// do nothing
		}
		return output;
	}
}
