package com.galmerio.netadmin.framework.reporting.interfaces;

import com.galmerio.netadmin.framework.scheduler.interfaces.KMJob;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobContext;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobExecutionException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base for scheduled report jobs. Subclasses write the report outputs, and this class closes them
 * and forwards them for sending.
 */
public abstract class KMReportJob implements KMJob {
	
	private static final Log LOG = LogFactory.getLog(KMReportJob.class.getSimpleName());
		
	protected IReportingManager reportMgr;
	
	protected String reportDest = null;
	
	private DefaultMessageGenerator msgGenerator;

	/**
	 * Generates the reports for the default locale, flushes and closes their
	 * output streams and hands them to the reporting manager to be sent.
	 */
	@Override
	public void execute(KMJobContext ctx) throws KMJobExecutionException {
		try {
			LOG.info("execute: " + ctx.getJobId() + ", locale: " + Locale.getDefault());
			// Always uses the JVM default locale, never one taken from the job context.
			KMReportDetail reportDetails[] = generateReports(ctx, Locale.getDefault());
			// A null array or a null element throws here, and the catch below reports it as a job
			// failure.
			for (int i = 0; i < reportDetails.length; i++) {
				// Streams are flushed and closed before sendReports so the files are complete when
				// sent. A close failure is only logged, and sending still goes ahead.
				if (reportDetails[i].getOutputStream() != null) {
					try {
						reportDetails[i].getOutputStream().flush();
						reportDetails[i].getOutputStream().close();
					} catch (IOException ioe) {
						LOG.warn("Failed to close OutputStream of " + reportDetails[i].getReportFile());
					}
				}
			}
			reportMgr.sendReports(reportDetails, ctx.getJobId(), getMessageGenerator());
		} catch (Exception e) {
			// Every failure, sendReports included, is rethrown as a job execution failure that
			// carries the cause.
			throw new KMJobExecutionException("Error occurred while executing report job " + ctx.getJobName(), e);
		}
	}
	
	/**
	 * Each Report concrete classes must implement this method which is called
	 * when the job executes. This method returns the details of the
	 * generated reports.
	 */
	public abstract KMReportDetail[] generateReports(KMJobContext ctx, Locale locale) throws Exception;

	
	/**
	 * <p>
	 * Request report output for each report dictionary. This method should be
	 * invoked by <code>generateReports(KMJobContext, Locale)</code>. Notice that the
	 * target report file is named after <tt>reportDictId</tt> and the current
	 * date.
	 * </p>
	 * 
	 * @param reportDictId
	 *            The report dictionary ID
	 * @param reportFormat
	 *            The output format
	 * @return Return a reportDetail with reportId and reportFile.
	 * @throws IOException
	 */
	protected KMReportDetail requestOutput(KMJobContext ctx, String reportDictId, String reportFormat, String fileExtension) throws IOException {

		// Resolved once per job instance and then reused for later calls.
		if (reportDest == null)
			reportDest = getReportDest();
		
		StringBuilder sb = new StringBuilder();
		
		// fileExtension must carry its own dot. For example, dest /r, ID usage and extension .pdf
		// give /r/usage_MMddyy.pdf with the current date. A second run on the same day overwrites
		// that file.
		sb.append(reportDest)
		  .append(File.separator)
		  .append(reportDictId)
		  .append("_")
		  .append(new SimpleDateFormat("MMddyy").format(new Date()))
		  .append(fileExtension);
		
		String reportFile = sb.toString();

		File dir = new File(reportDest);

		// dir is never null here. A failed mkdirs is only logged, and the FileOutputStream below
		// then throws an IOException.
		if (dir != null && !dir.exists()) {
			boolean result = dir.mkdirs();
			LOG.info("The Report folder was missed, create result: " + result);
		}

		KMReportDetail detail = new KMReportDetail();
		detail.setReportDictId(reportDictId);
		detail.setReportFile(reportFile);
		detail.setReportFormat(reportFormat);
		FileOutputStream fos = new FileOutputStream(reportFile);
		detail.setOutputStream(fos);

		return detail;
	}

	/**
	 * <p>
	 * Get report destination directory. If it cannot be obtained from the
	 * reporting manager, the system temp directory is used.
	 * </p>
	 * 
	 * @return The report destination directory.
	 */
	protected String getReportDest() {
		try {
			return reportMgr.getReportDest();
		} catch (Exception e) {
			// Any exception, including one from a null reportMgr, falls back to the system temp
			// directory.
			return System.getProperty("java.io.tmpdir");
		}
	}

	/**
	 * Created lazily on first use. Subclasses may override this to supply a different subject
	 * name.
	 */
	protected IMessageGenerator getMessageGenerator() {
		if (msgGenerator == null)
			msgGenerator = new DefaultMessageGenerator();

		return msgGenerator;
	}

}
