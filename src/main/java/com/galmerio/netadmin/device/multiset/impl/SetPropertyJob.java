/*
 * Runs one scheduled multiset operation from parameters stored in the job context. The job keeps
 * the '#'-separated target MOIDs whose cached printer is managed, network-connected and of
 * GALMERIO make, and fetches communication properties for each. It then reads the template file
 * fully into memory and deletes that file. Next it opens a multiset session, calls initMultiset
 * and then startMultiset, and polls every ten seconds until the session reports it is finished. It
 * closes the session in every case and finally removes its own job from the scheduler. Every
 * exception is logged and swallowed.
 */
package com.galmerio.netadmin.device.multiset.impl;

import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.MultiSetFeature;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJob;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobContext;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobExecutionException;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * KMJob implementation for scheduled starting of multiset operations
 *
 */
public class SetPropertyJob implements KMJob {

	private static Logger LOG = Logger.getLogger(SetPropertyJob.class.getSimpleName());

	/** '#' delimited list of target MOIDs */
	public static final String PARAM_MOIDS = "moids";

	/** filename of multiset template */
	public static final String PARAM_FILENAME = "filename";

	/** AutoRestart property */
	public static final String PARAM_AUTORESTART = "autoRestart";

	/** Override property */
	public static final String PARAM_OVERRIDE = "override";

	/** userID property */
	public static final String PARAM_USERID = "user";

	/** serialNumber property */
	public static final String PARAM_SN = "sn";

	/** MOID used as source for multiset */
	public static final String PARAM_SOURCE = "source";

	/** Filename of template */
	public static final String PARAM_FILE = "file";

	/** Feature */
	public static final String PARAM_FEATURE = "feature";

	public void execute(KMJobContext context) throws KMJobExecutionException {
		LOG.info("Scheduler is inited Multiset job.");

		// Without the DeviceManager context no bean can be looked up, so the job exits at once. It
		// never reaches deleteJob, so it stays scheduled.
		if (MultisetManager.context == null) {
			return;
		}

		boolean isFinished;
		try {
			String moids = (String) context.get(PARAM_MOIDS);
			String fileName = (String) context.get(PARAM_FILENAME);
			String autoRestart = (String) context.get(PARAM_AUTORESTART);
			String override = (String) context.get(PARAM_OVERRIDE);
			String userID = (String) context.get(PARAM_USERID);
			String serialNumber = (String) context.get(PARAM_SN);
			String sourceMOID = (String) context.get(PARAM_SOURCE);
			String templateFile = (String) context.get(PARAM_FILE);
			String feature = (String) context.get(PARAM_FEATURE);

			// Only the MOID list and the template file name are required; all other parameters may
			// be missing.
			if ((moids == null) || (moids.isEmpty()) || (fileName == null) || (fileName.isEmpty())) {
				throw new IllegalArgumentException("Cannot execute Multiset job, parameters are invalid.");
			}

			boolean autoRestartValue = false;
			// Boolean.valueOf gives true only for "true" in any case, so a value such as "yes" or
			// "1" leaves the flag false.
			if ((autoRestart != null) && (autoRestart.length() > 0)) {
				autoRestartValue = Boolean.valueOf(autoRestart);
			}
			boolean overrideValue = false;
			if ((override != null) && (override.length() > 0)) {
				overrideValue = Boolean.valueOf(override);
			}
			LOG.info("Context parameters are retrieved.");

			//retrieving of communication information for each target device
			Hashtable<String, CommunicationProps> multisetDevicesTable = new Hashtable<String, CommunicationProps>();
			ArrayList<String> targetMOIDS = new ArrayList<String>();
			// Splitting "A#B##C" gives "A", "B", "" and "C", and the empty entry is skipped below.
			String[] moidArray = moids.split("#");
			Printer printer;
			CommunicationProps commProps;
			for (String moid : moidArray) {
				if ((moid == null) || (moid.length() <= 0)) {
					continue;
				}

				printer = MultisetManager.getPrinterFromCache(moid);
				if (printer == null) {
					LOG.error("Multi-Set target device is not found in cache: " + moid);
					continue;
				}

				// Each rejected printer's serial number is removed from the serial number string
				// with replace, which drops every occurrence. For example, "SN1,SN2" with SN1
				// rejected becomes ",SN2".
				if (!"true".equalsIgnoreCase(printer.getManaged())) {
					LOG.error("Multi-Set Not Supported for Unmanaged: " 
							  + printer.getMoId() + "|" + printer.getModelName() + "|" + printer.getIpAddress());
					serialNumber = serialNumber.replace(printer.getSerialNumber(), "");
				} else if (!printer.getConnectionType().equals(Printer.CONNECTION_TYPE.NETWORK.name())) {
					LOG.error("Multi-Set Not Supported for the Not Network connected: " 
							 + printer.getMoId() + "|" + printer.getModelName() + "|" + printer.getIpAddress());
					serialNumber = serialNumber.replace(printer.getSerialNumber(), "");
				} else if (!FeatureSupport.isManufacturerGALMERIO(FeatureSupport.getCorrectModelName(printer))) {
					LOG.error("Multi-Set Not Supported for the Not GALMERIO manufactured: " 
							 + printer.getMoId() + "|" + printer.getModelName() + "|" + printer.getIpAddress());
					serialNumber = serialNumber.replace(printer.getSerialNumber(), "");
				} else {
					// Only printers that pass all three checks are added, with the same MOID going
					// into both the table and the target list.
					commProps = MultisetManager.getPropRmiServer().getCommunicationProps(moid);
					multisetDevicesTable.put(moid, commProps);
					targetMOIDS.add(moid);
				}
			}

			// This return happens before the template is read, so the template file stays on disk
			// and the job is not deleted.
			if (targetMOIDS.isEmpty()) {
				LOG.error("No targets for setting. Multi-Set job is finished.");
				return;
			}

			LOG.info("Communication parameters are retrieved.");

			//load of template
			byte[] multisetTemplate = null;
			File file = new File(fileName);
			if (file.exists()) {
				FileInputStream in = null;
				try {
					in = new FileInputStream(file);

					// The whole file is read in one call into a buffer sized from file.length().
					// The template is accepted only when the byte count matches, and the file is
					// deleted only after that, so a short or failed read leaves the file in place.
					byte[] template = new byte[(int) file.length()];
					int checker = in.read(template);
					in.close();
					if (checker == file.length()) {
						multisetTemplate = template;
						file.delete();
						LOG.info("Multiset template loaded.");
					} else {
						LOG.error("Cannot execute Multiset job: cannot read template file.");
					}
				} catch (Exception e) {
					LOG.error("Cannot execute Multiset job: error occured while template is reading.");
					e.printStackTrace();
				}
			} else {
				LOG.error("Cannot execute Multiset job: template file is not found: " + fileName);
			}

			// Any failure to load the template ends the job here, and it remains scheduled.
			if (multisetTemplate == null) {
				LOG.info("Multiset job is finished");
				return;
			}

			LOG.info("Multiset process is executing...");
			MultiSetServiceImpl multisetServer = MultisetManager.getMultiSetService();
			// The dollar signs are escaped as character classes because "$" is a regex anchor. For
			// example, "A$$$B" splits into "A" and "B", and each part is converted by
			// MultiSetFeature.fromValue.
			String[] featuresArray = feature.split("[$][$][$]");
			List<MultiSetFeature> features = new ArrayList<MultiSetFeature>(featuresArray.length);
			for (String featureStr: featuresArray) {
				features.add(MultiSetFeature.fromValue(featureStr));	
			}
			String commonSessionID = multisetServer.initializeMultiset(
					multisetDevicesTable, multisetTemplate, overrideValue, 
					userID, serialNumber, sourceMOID, templateFile, features, targetMOIDS, true);

			// initMultiset must come before startMultiset on the same session ID. The finally
			// block closes the session even if starting, sleeping or polling throws.
			try {
			multisetServer.initMultiset(commonSessionID);
			multisetServer.startMultiset(commonSessionID, autoRestartValue, false);

			isFinished = false;
			// The loop has no iteration limit and ends only when isMultisetFinished returns true
			// or an exception is thrown. The scheduler thread is blocked throughout.
			while ( !isFinished ) {
				Thread.sleep(10 * 1000);
				isFinished = multisetServer.isMultisetFinished(commonSessionID);
			}
			} finally {
			multisetServer.closeMultisetSession(commonSessionID);
			}
			LOG.info("Multiset is finished.");

			//self-removing of completed job
			LOG.info("Removing multi-set job...");
			// The job deletes itself only after a completed run; every earlier return or caught
			// exception leaves it in the scheduler.
			MultisetManager.getScheduler().deleteJob(context.getJobId());

		} catch (Exception ex) {
			LOG.error("Cannot execute Multiset Job, general error is occured: " + ex.getMessage());
			ex.printStackTrace();
		}
	}

}
