/*
 * Scheduler job that runs one stored multi-set policy when its schedule fires. It finds the policy
 * by the job's ID and loads the printers of the policy's device group. It keeps only managed,
 * network-connected GALMERIO devices and passes their moIds and serials to
 * MsetPolicyManager.executeMultiSet. A ONETIME policy deletes itself and its scheduler job before
 * the run starts. Errors are logged rather than thrown to the scheduler.
 */
package com.galmerio.netadmin.device.multiset.policy;

import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.model.DeviceGroup;
import com.galmerio.netadmin.device.model.DeviceGroupPolicy;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.multiset.impl.MultisetManager;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJob;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobContext;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobExecutionException;
import com.galmerio.netadmin.framework.security.DESCrypto;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class MsetPolicyJob implements KMJob {

	private static Logger LOG = Logger.getLogger(MsetPolicyJob.class.getSimpleName());

	/* (non-Javadoc)
	 * @see com.galmerio.netadmin.framework.scheduler.interfaces.KMJob#execute(com.galmerio.netadmin.framework.scheduler.interfaces.KMJobContext)
	 */
	@Override
	public void execute(KMJobContext jobContext) throws KMJobExecutionException {

		// A null context is logged and ignored instead of raising KMJobExecutionException.
		if(jobContext == null) {
			LOG.error("execute: Job Context is NULL");
			return;
		}

		String jobId = jobContext.getJobId();

		try {

			// The scheduler job ID is the lookup key, so each job maps to at most one policy.
			DeviceGroupPolicy policy = MultisetManager.getDeviceGroupPolicyDelegate().getByJobId(jobId);

			if(policy == null) {
				LOG.error("execute: " + jobId + ": policy is NULL");
				return;
			}

			String policyName = policy.getKey().getPolicyName();
			String policyGroupId = policy.getKey().getMoGroupId();
			String templateFileName = policy.getTemplateFileName();	
			// The group ID is written to the log only in DES-encrypted form.
			LOG.info("execute: " + jobId + ": " + policyName + ": " + DESCrypto.encrypt(policyGroupId) + ": " + templateFileName);

			List<String> moIds = new ArrayList<String>();
			List<String> serials = new ArrayList<String>();

			List<Printer> printers = getPrinters(policyGroupId);
			// Null here means getPrinters caught an exception. An empty group instead yields an
			// empty list and reaches the empty-moIds branch below.
			if(printers == null) {
				LOG.error("execute: " + jobId + ": printers is NULL");
				return;
			}

			for (Printer printer : printers) {
				// Same eligibility rule as the add-device observer. moIds and serials are appended
				// together, so their indexes stay paired.
				if("true".equalsIgnoreCase(printer.getManaged()) && (printer.getConnectionType().equals(Printer.CONNECTION_TYPE.NETWORK.name())) && FeatureSupport.isManufacturerGALMERIO(FeatureSupport.getCorrectModelName(printer))) {
					moIds.add(printer.getMoId());
					serials.add(printer.getSerialNumber());
				}else {
					LOG.error("Multi-Set Not Supported: " + printer.getMoId());
				}
			}

			boolean overwrite = policy.getOverwrite();
			String userId = policy.getUserId();

			// The stored trigger type is an ordinal into TRIGGER: 0 means ADDING, 1 means ONETIME
			// and 2 means RECURRING.
			MsetPolicyManager.TRIGGER trigger = MsetPolicyManager.TRIGGER.values()[policy.getTriggerType()];

			// A ONETIME policy and its job are deleted before the run, so they are gone even if no
			// device qualifies or the run fails.
			if(MsetPolicyManager.TRIGGER.ONETIME.equals(trigger)) {
				LOG.info("execute: " + jobId + ": ONETIME: Remove policy...");

				MultisetManager.getDeviceGroupPolicyDelegate().remove(policy);

				LOG.info("execute: " + jobId + ": ONETIME: Remove job...");
				MultisetManager.getScheduler().deleteJob(jobId);
			}

			// Runs on the scheduler's thread and blocks until the session finishes.
			if(!moIds.isEmpty()) {
				MsetPolicyManager.executeMultiSet(moIds, serials, overwrite, userId, templateFileName);
			}else {
				LOG.error("execute: " + jobId + ": moids is empty");
			}

		} catch (Exception ex) {
			// Exceptions are logged, not wrapped in KMJobExecutionException, so the scheduler sees
			// the job as completed normally.
			LOG.error("execute: " + ex, ex);
		}
	}

	/**
	 * Returns the printers of the given device group, or null on error.
	 */
	private List<Printer> getPrinters(String nodeId) {
		try {
			DeviceGroup deviceGroup = (DeviceGroup) MultisetManager.getDeviceGroupDelegate().getObject(nodeId);

			String attr = deviceGroup.getGroupUiAttrib();
			// Stays "" when the attribute is null or contains neither marker. That empty type is
			// passed on to the criteria lookup unchanged.
			String groupType = "";
			if (attr != null) {
				// "type=m" is tested first, so an attribute containing both markers counts as a
				// multiset group.
				if (attr.indexOf("type=m") > -1) {// Multiset group
					groupType = "m";
				} else if (attr.indexOf("type=d") > -1) {// Device group
					groupType = "d";
				}
			}
			// nodeId is used both to fetch the group and as its ID for the criteria lookup.
			return MultisetManager.getDeviceGroupCriteriaDelegate().getPrinters(nodeId, groupType);
		} catch (Exception e) {
			LOG.error("getPrinters: " + e.getMessage(), e);
			return null;
		}
	}

}
