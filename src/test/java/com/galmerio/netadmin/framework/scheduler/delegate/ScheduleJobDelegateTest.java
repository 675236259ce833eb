/*
 * Saves a schedule job with one parameter through the scheduleJobDelegate bean, reads back the
 * job, its persistent flag and the parameter, then deletes the job. The id backup_job|Maintenance
 * is both the job id and the first half of the parameter's key, which ties the parameter to its
 * job.
 */
package com.galmerio.netadmin.framework.scheduler.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.model.ScheduleJob;
import com.galmerio.netadmin.framework.model.ScheduleJobParam;
import com.galmerio.netadmin.framework.model.ScheduleJobParamKey;

import java.util.Collections;

import org.junit.Test;

public class ScheduleJobDelegateTest {

	@Test
	public void jobWithParamsSaveReadDelete() throws Exception {
		ScheduleJobDelegate jobs = (ScheduleJobDelegate) TestDatabase.context().getBean("scheduleJobDelegate");
		ScheduleJob job = new ScheduleJob();
		job.setId("backup_job|Maintenance");
		job.setName("?1");
		job.setType("Maintenance");
		// The flag is set as the text true, and isJobPersistent below must read it back as a
		// boolean.
		job.setPersistent("true");
		job.setCycleDuration(2);
		job.setCycleUnit("DAY");
		ScheduleJobParam param = new ScheduleJobParam();
		param.setKey(new ScheduleJobParamKey("backup_job|Maintenance", "backupFolder"));
		param.setValue("/tmp/backup");
		param.setValueClass("java.lang.String");
		jobs.saveJob(job, Collections.singletonList(param));

		assertTrue(jobs.isJobPersistent("backup_job|Maintenance"));
		assertEquals(2, jobs.getScheduleJob("backup_job|Maintenance").getCycleDuration());
		assertEquals("/tmp/backup", jobs.getScheduleJobParam("backup_job|Maintenance", "backupFolder").getValue());

		jobs.deleteJob("backup_job|Maintenance");
		assertNull(jobs.getScheduleJob("backup_job|Maintenance"));
		// Deleting the job also removes its parameters, so the list is empty rather than still
		// holding backupFolder.
		assertTrue(jobs.getJobParams("backup_job|Maintenance").isEmpty());
	}
}
