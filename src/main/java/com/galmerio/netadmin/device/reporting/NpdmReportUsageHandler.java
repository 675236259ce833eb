/*
 * Runs the NPDM reporting cycle: it gets every printer from the report delegate, collects
 * per-printer data, runs weekly, monthly and yearly consolidation, and then deletes old rows. The
 * four collect and consolidate methods work through the printers one at a time on the calling
 * thread. processCounterStatisticsData runs each phase as tasks on a new fixed pool and chooses
 * the consolidation phases from today's date. Every path uses the one injected delegate, so the
 * setters must run before any work method. Per-printer failures are logged and skipped. Other
 * failures reach the caller, except in initCollectDevice, which logs and swallows them.
 */
package com.galmerio.netadmin.device.reporting;

import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.polling.PollingManager;
import com.galmerio.netadmin.device.reporting.delegate.NpdmReportDelegate;
import com.galmerio.netadmin.device.reporting.delegate.NpdmReportDelegateException;
import com.galmerio.netadmin.device.reporting.interfaces.INpdmReportUsage;
import com.galmerio.netadmin.device.reporting.interfaces.NpdmReportingException;

import java.util.Calendar;
import java.util.Collection;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NpdmReportUsageHandler implements INpdmReportUsage
{

	private static final Log LOG = LogFactory.getLog("NpdmReportUsageHandler");

	private int state;
	private Properties props;

	/**
	 * Shared by every work method and, inside processCounterStatisticsData, by up to 25 pool
	 * threads at once, so its methods receive concurrent calls for different moIds.
	 */
	private NpdmReportDelegate npdmReportDelegate;
	/**
	 * Used only by CollectUsageTask, which calls it without a null check, so it must be set before
	 * processCounterStatisticsData runs.
	 */
	private NpdmReportErrorObserver npdmReportError;
	/**
	 * Used only by collectUsage, to refresh each printer's NPDM counter polling before its usage
	 * and counter are collected.
	 */
	private PollingManager pollingManager;

	public void setNpdmReportError(NpdmReportErrorObserver npdmReportError)
	{
		this.npdmReportError = npdmReportError;
	}

	public void setNpdmReportDelegate(NpdmReportDelegate npdmReportDelegate)
	{
		this.npdmReportDelegate = npdmReportDelegate;
	}

	public void setPollingManager(PollingManager pollingManager) 
	{
		this.pollingManager = pollingManager;
	}


	/**
	 * Initializes usage and counter collection for the given NPDM device.
	 * 
	 * @param moId
	 * @throws NpdmReportingException
	 */
	@Override
	public void initCollectDevice(String moId) throws NpdmReportingException
	{
		// Every exception is logged and swallowed, so this method never actually throws
		// NpdmReportingException; if initDeviceUsage fails, initDeviceCounter is not attempted for
		// that moId.
		try
		{
			npdmReportDelegate.initDeviceUsage(moId);
			npdmReportDelegate.initDeviceCounter(moId);
		}
		catch (Exception ex)
		{
			LOG.error("initCollectDevice(): failed to init usage collect data for " + moId, ex);
		}
	}

	/**
	 * This method retrieves all NPDM devices and for each device 
	 * starts collecting daily usage. 
	 * 
	 * @throws NpdmReportingException
	 */
	@Override
	public void collectUsage() throws NpdmReportingException
	{
		try
		{
			Collection<Printer> moIds = npdmReportDelegate.getAllGalmerioPrinterMoIds();
			for (Printer printer : moIds)
			{
				// The inner catch keeps one printer's failure from ending the loop; a failed
				// refresh or usage collect skips that printer's remaining steps.
				try
				{
					pollingManager.refresh(printer.getMoId(), PollingManager.PID_NPDMCOUNTER);
					npdmReportDelegate.collectUsage(printer.getMoId());
					npdmReportDelegate.collectCounter(printer.getMoId());
				}
				catch (Exception ex)
				{
					LOG.error("collectUsage(): failed to collect usage data for " + printer.getMoId(), ex);
				}
			}
			// Cleaning runs once after the loop, even when some printers failed; an exception here
			// or from getAllGalmerioPrinterMoIds, including a null collection reaching the
			// for-each, goes to the outer catch and is rethrown wrapped.
			npdmReportDelegate.cleanDailyUsage();
			npdmReportDelegate.cleanDailyCounter();
		}
		catch (Exception ex)
		{
			throw new NpdmReportingException("collectUsage(): failed to collect daily usage data...", ex);
		}
	}

	/**
	 * Consolidates usage data on weekly basis for each NPDM device. 
	 * 
	 * @throws NpdmReportingException
	 */
	@Override
	public void consolidateWeeklyUsage() throws NpdmReportingException
	{
		try
		{
			Collection<Printer> moIds = npdmReportDelegate.getAllGalmerioPrinterMoIds();
			for (Printer printer : moIds)
			{
				// A failure in the usage step skips this printer's counter step, and the loop
				// moves on to the next printer.
				try
				{
					npdmReportDelegate.consolidateWeeklyUsage(printer.getMoId());
					npdmReportDelegate.consolidateWeeklyCounter(printer.getMoId());
				}
				catch (Exception ex)
				{
					LOG.error("consolidateWeeklyUsage(): failed to consolidate weekly usage data for " + printer.getMoId(), ex);
				}
			}
			npdmReportDelegate.cleanWeeklyUsage();
			npdmReportDelegate.cleanWeeklyCounter();
		}
		catch (Exception ex)
		{
			throw new NpdmReportingException("consolidateWeeklyUsage(): failed to consolidate weekly usage data...", ex);
		}
	}


	/**
	 * Consolidates usage data on monthly basis, similar with weekly report above. 
	 * 
	 * @throws NpdmReportingException
	 */
	@Override
	public void consolidateMonthlyUsage() throws NpdmReportingException
	{
		try
		{
			Collection<Printer> moIds = npdmReportDelegate.getAllGalmerioPrinterMoIds();

			for (Printer printer : moIds)
			{
				try
				{
					// Same per-printer pattern as the weekly pass: usage first, then counter, with
					// any failure logged and the loop continuing.
					npdmReportDelegate.consolidateMonthlyUsage(printer.getMoId());
					npdmReportDelegate.consolidateMonthlyCounter(printer.getMoId());
				}
				catch (Exception ex)
				{
					LOG.error("consolidateMonthlyUsage(): failed to consolidate monthly usage data for " + printer.getMoId(), ex);
				}
			}
			npdmReportDelegate.cleanMonthlyUsage();
			npdmReportDelegate.cleanMonthlyCounter();
		}
		catch (Exception ex)
		{
			throw new NpdmReportingException("consolidateMonthlyUsage(): failed to consolidate monthly usage data...", ex);
		}
	}

	/**
	 * Consolidates usage data on yearly basis for each NPDM device. 
	 * 
	 * @throws NpdmReportingException
	 */
	@Override
	public void consolidateYearlyUsage() throws NpdmReportingException
	{
		try
		{
			Collection<Printer> moIds = npdmReportDelegate.getAllGalmerioPrinterMoIds();
			for (Printer printer : moIds)
			{
				// Each printer is tried on its own; a failure is logged by moId and the loop
				// continues with the next printer.
				try
				{
					npdmReportDelegate.consolidateYearlyUsage(printer.getMoId());
					npdmReportDelegate.consolidateYearlyCounter(printer.getMoId());
				}
				catch (Exception ex)
				{
					LOG.error("consolidateYearlyUsage(): failed to consolidate yearly usage data for " + printer.getMoId());
				}
			}
		}
		catch (Exception ex)
		{
			throw new NpdmReportingException("consolidateYearlyUsage(): failed to consolidate yearly usage data...", ex);
		}
	}

	public void setState(int newState) 
	{
		state = newState;
	}
	
	public int getState() 
	{
		return state;
	}

	public Object getProperty(String key) 
	{
		return props.get(key);
	}

	public Properties getProperties() 
	{
		return props;
	}

	/**
	 * Base of the per-phase Callables: it holds one printer and the shared delegate, and each
	 * call() returns that same printer; the Futures that carry these results are discarded by
	 * their callers here.
	 */
	private static abstract class BasicTask implements Callable<Printer>
	{
		private final Printer printer;
		private final NpdmReportDelegate npdmReportDelegate;

		private BasicTask(Printer printer, NpdmReportDelegate npdmReportDelegate)
		{
			this.printer = printer;
			this.npdmReportDelegate = npdmReportDelegate;
		}

		public Printer getPrinter()
		{
			return printer;
		}
		public NpdmReportDelegate getNpdmReportDelegate()
		{
			return npdmReportDelegate;
		}
	}

	// collects usage, counter and error data for one printer
	private static class CollectUsageTask extends BasicTask
	{
		private NpdmReportErrorObserver npdmReportError;

		public CollectUsageTask(Printer printer, NpdmReportDelegate npdmReportDelegate, NpdmReportErrorObserver npdmReportError)
		{
			super(printer, npdmReportDelegate);
			this.npdmReportError = npdmReportError;
		}

		/**
		 * Runs the three collects in order; an exception from any of them stops the remaining
		 * steps for this printer and propagates to the logged wrapper. No polling refresh is done
		 * here, unlike collectUsage.
		 */
		@Override
		public Printer call() throws Exception 
		{
			getNpdmReportDelegate().collectUsage(getPrinter().getMoId());
			getNpdmReportDelegate().collectCounter(getPrinter().getMoId());

			npdmReportError.collectError(getPrinter().getMoId());
			return getPrinter();
		}
	}

	private static class ConsolidateWeeklyStatistics extends BasicTask
	{
		public ConsolidateWeeklyStatistics(Printer printer, NpdmReportDelegate npdmReportDelegate)
		{
			super(printer, npdmReportDelegate);
		}

		/**
		 * Adds error consolidation to the usage and counter steps; the first step that throws
		 * stops the rest for this printer.
		 */
		@Override
		public Printer call() throws Exception 
		{
			getNpdmReportDelegate().consolidateWeeklyUsage(getPrinter().getMoId());
			getNpdmReportDelegate().consolidateWeeklyCounter(getPrinter().getMoId());
			getNpdmReportDelegate().consolidateWeeklyError(getPrinter().getMoId());
			return getPrinter();
		}
	}

	private static class ConsolidateMonthlyStatistics extends BasicTask
	{
		public ConsolidateMonthlyStatistics(Printer printer, NpdmReportDelegate npdmReportDelegate)
		{
			super(printer, npdmReportDelegate);
		}
		/**
		 * Same three-step order as the weekly task, for the monthly tables.
		 */
		@Override
		public Printer call() throws Exception 
		{
			getNpdmReportDelegate().consolidateMonthlyUsage(getPrinter().getMoId());
			getNpdmReportDelegate().consolidateMonthlyCounter(getPrinter().getMoId());
			getNpdmReportDelegate().consolidateMonthlyError(getPrinter().getMoId());
			return getPrinter();
		}
	}

	private static class ConsolidateYearlyStatistics extends BasicTask
	{
		public ConsolidateYearlyStatistics(Printer printer, NpdmReportDelegate npdmReportDelegate)
		{
			super(printer, npdmReportDelegate);
		}
		/**
		 * Same three-step order as the weekly task, for the yearly tables.
		 */
		@Override
		public Printer call() throws Exception 
		{
			getNpdmReportDelegate().consolidateYearlyUsage(getPrinter().getMoId());
			getNpdmReportDelegate().consolidateYearlyCounter(getPrinter().getMoId());
			getNpdmReportDelegate().consolidateYearlyError(getPrinter().getMoId());
			return getPrinter();
		}
	}

	/**
	 * Each phase gets 25 threads and is awaited until its tasks finish, with a warning logged every
	 * 2 hours while they still run. On a 1 January that is also the first day of the week, four
	 * phases run one after the other.
	 */
	private static int MAX_THREADS_COUNT = 25;
	private static long TASK_EXECUTION_TIMEOUT_HOURS = 2;

	/**
	 * Wraps a task so that its failure is logged with the printer's moId and then rethrown;
	 * rethrowing leaves the Future in a failed state instead of completing it with a value.
	 */
	private static Callable<Printer> logged(final BasicTask task)
	{
		return new Callable<Printer>()
		{
			@Override
			public Printer call() throws Exception
			{
				try
				{
					return task.call();
				}
				catch (Exception ex)
				{
					LOG.error("processCounterStatisticsData: task failed for " + task.getPrinter().getMoId(), ex);
					throw ex;
				}
			}
		};
	}

	/**
	 * Shuts the pool down and waits until its tasks finish, so the next phase and the cleaning
	 * never run while they still write.
	 */
	private static void awaitTasks(ExecutorService executor, String phase) throws InterruptedException
	{
		// A shut-down pool cannot take new tasks, which is why each phase builds its own pool.
		executor.shutdown();
		// If the wait is interrupted, the InterruptedException leaves this method while tasks may
		// still be running, and processCounterStatisticsData exits before any later phase or
		// cleaning.
		while (!executor.awaitTermination(TASK_EXECUTION_TIMEOUT_HOURS, TimeUnit.HOURS))
		{
			LOG.warn("processCounterStatisticsData: " + phase + " tasks still running after " + TASK_EXECUTION_TIMEOUT_HOURS + " hours");
		}
	}

	/**
	 * Main procedure to collect and process counter statistics data for all NPDM device. 
	 * @throws NpdmReportDelegateException
	 * @throws InterruptedException 
	 */
	@Override
	public void processCounterStatisticsData() throws NpdmReportDelegateException, InterruptedException
	{
		final Collection<Printer> allPrinters = npdmReportDelegate.getAllGalmerioPrinterMoIds();
		// A null list stops everything, including the daily cleaning at the end; an empty list
		// still runs each chosen phase with no tasks, and each such pool terminates at once before
		// the cleaning.
		if (allPrinters == null)
		{
			LOG.error("processCounterStatisticsData: printers collection is NULL");
			return;
		}
		LOG.info("processCounterStatisticsData: devices: " + allPrinters.size());

		// Read once, so all three date tests use the same instant in the default time zone; a run
		// that starts before midnight and ends after it still uses the start date.
		final Calendar calendar = Calendar.getInstance();
		final int currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		final int currentDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is zero-based, so January is 0, which is what the Calendar.JANUARY test
		// below compares against.
		final int currentMonthOfYear = calendar.get(Calendar.MONTH);

		// collect data (daily) for all NPDM devices
		final long timeCollectUsageStart = System.currentTimeMillis();
		// At most 25 printers are processed at once; the remaining tasks wait in the pool's queue.
		ExecutorService executor = Executors.newFixedThreadPool(MAX_THREADS_COUNT);
		for (final Printer printer : allPrinters)
		{
			// submit captures any exception from call() in the returned Future, which is discarded
			// here; the wrapper logs it first. One printer failing neither stops the other tasks nor
			// reaches this method.
			executor.submit(logged(new CollectUsageTask(printer, npdmReportDelegate, npdmReportError)));
		}
		// shutdown accepts no new tasks but lets queued ones run; this blocks until they finish.
		awaitTasks(executor, "Collect Usage");
		final long timeCollectUsageResult = System.currentTimeMillis() - timeCollectUsageStart;
		// Integer division truncates, so 1999 ms is logged as 1 sec.
		LOG.info("processCounterStatisticsData: Collect Usage tasks completed in " + (timeCollectUsageResult/1000) + " sec");

        // consolidate weekly counter statistics
        if (currentDayOfWeek == calendar.getFirstDayOfWeek()) 
        {
			// getFirstDayOfWeek depends on the default locale, for example Sunday for US English
			// and Monday for many European locales, so the day the weekly phase runs follows the
			// JVM locale.
			final long timeConsolidateWeeklyStart = System.currentTimeMillis();
			executor = Executors.newFixedThreadPool(MAX_THREADS_COUNT);
			for (final Printer printer : allPrinters) 
			{
				executor.submit(logged(new ConsolidateWeeklyStatistics(printer, npdmReportDelegate)));
			}
			awaitTasks(executor, "Consolidate Weekly");
			final long timeConsolidateWeeklyResult = System.currentTimeMillis() - timeConsolidateWeeklyStart;
			LOG.info("processCounterStatisticsData: Consolidate Weekly tasks completed in " + (timeConsolidateWeeklyResult/1000) + " sec");

			// Weekly rows are cleaned only after every weekly task has finished, in the order
			// usage, counter, error; an exception here ends the method before the later phases and
			// the daily cleaning.
			npdmReportDelegate.cleanWeeklyUsage();
            npdmReportDelegate.cleanWeeklyCounter();
            npdmReportDelegate.cleanWeeklyError();
        }

        // consolidate monthly counter statistics
		if (currentDayOfMonth == 1)
		{
			// Runs on the 1st of every month; for example, on 1 March the monthly tasks run after
			// the daily collect, and after the weekly tasks as well if 1 March is the first day of
			// the week.
			final long timeConsolidateMonthlyStart = System.currentTimeMillis();
			executor = Executors.newFixedThreadPool(MAX_THREADS_COUNT);
			for (final Printer printer : allPrinters) 
			{
				executor.submit(logged(new ConsolidateMonthlyStatistics(printer, npdmReportDelegate)));
			}
			awaitTasks(executor, "Consolidate Monthly");
			final long timeConsolidateMonthlyResult = System.currentTimeMillis() - timeConsolidateMonthlyStart;
			LOG.info("processCounterStatisticsData: Consolidate Monthly tasks completed in " + (timeConsolidateMonthlyResult/1000) + " sec");

			npdmReportDelegate.cleanMonthlyUsage();
            npdmReportDelegate.cleanMonthlyCounter();
            npdmReportDelegate.cleanMonthlyError();
        }

        // consolidate yearly counter statistics
        if (currentDayOfMonth == 1 && currentMonthOfYear == Calendar.JANUARY)
        {
        	// Runs only on 1 January, after the monthly phase that the same date also triggers; no
        	// yearly cleaning follows, only the daily cleaning below.
        	final long timeConsolidateYearlyStart = System.currentTimeMillis();
			executor = Executors.newFixedThreadPool(MAX_THREADS_COUNT);
			for (final Printer printer : allPrinters) 
			{
				executor.submit(logged(new ConsolidateYearlyStatistics(printer, npdmReportDelegate)));
			}
			awaitTasks(executor, "Consolidate Yearly");
			final long timeConsolidateYearlyResult = System.currentTimeMillis() - timeConsolidateYearlyStart;
			LOG.info("processCounterStatisticsData: Consolidate Yearly tasks completed in " + (timeConsolidateYearlyResult/1000) + " sec");
		}
		// Daily rows are cleaned once, after the consolidations: those older than 30 days include the
		// first day of a finished 31-day month, which the monthly consolidation still sums.
		npdmReportDelegate.cleanDailyUsage();
		npdmReportDelegate.cleanDailyCounter();
		npdmReportDelegate.cleanDailyError();

        // Reached only when every phase and every cleaning call completed without throwing.
        allPrinters.clear();
	}
}
