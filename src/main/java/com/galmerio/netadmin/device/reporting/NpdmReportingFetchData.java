/*
 * Serves the read side of reporting. Five query methods forward the group id and criteria (and,
 * for the total queries, increment, range and end date) to the fetch delegate and return its
 * collection. Each method turns any exception into NpdmReportingException. Because @Transactional
 * sits on the class, Spring wraps every public method in a transaction. getProperties alone reads
 * from the printer DAO and builds a single row of strings from a semicolon-separated list of
 * property ids.
 */
package com.galmerio.netadmin.device.reporting;

import com.galmerio.netadmin.device.dao.PrinterDao;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.reporting.delegate.NpdmReportFetchDelegate;
import com.galmerio.netadmin.device.reporting.interfaces.INpdmReportingFetchData;
import com.galmerio.netadmin.device.reporting.interfaces.NpdmReportingException;
import com.galmerio.netadmin.device.reporting.interfaces.Property;

import java.util.Collection;
import java.util.Date;

import org.springframework.transaction.annotation.Transactional;

/**
 * Thin facade: every query passes its arguments to the fetch delegate unchanged. getProperties
 * reads the printer through its DAO, which needs the transaction.
 */
@Transactional
public class NpdmReportingFetchData implements INpdmReportingFetchData
{
	/**
	 * Answers every query method except getProperties.
	 */
	private NpdmReportFetchDelegate npdmReportFetchDelegate;
	/**
	 * Used only by getProperties, to load the printer whose fields are read.
	 */
	private PrinterDao printerDao;

	public void setNpdmReportFetchDelegate(NpdmReportFetchDelegate npdmReportFetchDelegate)
	{
		this.npdmReportFetchDelegate = npdmReportFetchDelegate;
	}
	
	public void setPrinterDao(PrinterDao printerDao)
	{
		this.printerDao = printerDao;
	}

	/**
	 * This method returns list of moIds based on moGroupId.
	 * 
	 */
	@Override
	public Collection getMoIds(String moGroupId, Collection criterias) throws NpdmReportingException
	{
		// The catch takes runtime exceptions as well as checked ones, so a caller only ever sees
		// NpdmReportingException, with the delegate's failure as its cause.
		try
		{
			return npdmReportFetchDelegate.getMoIds(moGroupId, criterias);
		}
		catch (Exception ex)
		{
			throw new NpdmReportingException("NpdmReportingFetchData failed to get mo ids...", ex);
		}
	}

	/**
	 * This method returns usage collect list.
	 * 
	 */
	@Override
	public Collection getTotalUsage(String moGroupId, 
									Collection criterias, 
									int increment,
									int range, 
									Date endDate) throws NpdmReportingException
	{
		try
		{
			// increment, range and endDate are passed through without checks, so what counts as a
			// valid value is decided by the delegate.
			return npdmReportFetchDelegate.getTotalUsage(moGroupId, criterias, increment, range, endDate);
		}
		catch (Exception ex)
		{
			throw new NpdmReportingException("NpdmReportingFetchData failed to get total usage...", ex);
		}
	}

	/**
	 * This method returns counter usage list. 
	 * 
	 */
	@Override
	public Collection getTotalCounterUsage(String moGroupId,
										   Collection criterias, 
										   int increment,
										   int range, 
										   Date endDate) throws NpdmReportingException
	{
		try
		{
			return npdmReportFetchDelegate.getTotalCounterUsage(moGroupId, criterias, increment, range, endDate);
		}
		catch (Exception ex)
		{
			throw new NpdmReportingException("NpdmReportingFetchData failed to get total usage...", ex);
		}
	}
	
	/**
	 * This method returns error list.
	 * 
	 */
	@Override
	public Collection getTotalError(String moGroupId, 
									Collection criterias, 
									int increment,
									int range,
									Date endDate) throws NpdmReportingException
	{
		try
		{
			// Wrapped in the same way as the usage queries, with its own failure message.
			return npdmReportFetchDelegate.getTotalError(moGroupId, criterias, increment, range, endDate);
		}
		catch (Exception ex)
		{
			throw new NpdmReportingException("NpdmReportingFetchData failed to get total error...", ex);
		}
	}
	
	/**
	 * This method returns usage trend list.
	 * 
	 */
	@Override
	public Collection getTotalUsageTrend(String moGroupId, 
									 	 Collection criterias, 
									 	 int increment,
									 	 int range, 
									 	 Date endDate) throws NpdmReportingException
	{
		try
		{
			return npdmReportFetchDelegate.getTotalUsageTrend(moGroupId, criterias, increment, range, endDate);
		}
		catch (Exception ex)
		{
			throw new NpdmReportingException("NpdmReportingFetchData failed to get usage trend...", ex);
		}
	}
	
	/**
	 * This method returns error rate list. 
	 * 
	 */
	@Override
	public Collection getTotalErrorRate(String moGroupId, 
										Collection criterias, 
										int increment,
										int range, 
										Date endDate) throws NpdmReportingException
	{
		try
		{
			return npdmReportFetchDelegate.getTotalErrorRate(moGroupId, criterias, increment, range, endDate);
		}
		catch (Exception ex)
		{
			throw new NpdmReportingException("NpdmReportingFetchData failed to get error rate...", ex);
		}
	}

	/**
	 * This method returns properties of printer specified by moId
	 */
	@Override
	public String[] getProperties(String moId, String props) throws NpdmReportingException
	{
		try 
		{
			Printer printer = printerDao.getPrinter(moId);
			// props holds numeric property ids; for example, "3; 7;" splits to "3" and " 7"
			// because split drops trailing empty strings, giving a two-column row. A null props
			// throws and is wrapped below.
			String[] devProps = props.split(";");
			int colCount = devProps.length;
			String[] row = new String[colCount];
			for (int i = 0; i < devProps.length; i++) 
			{
				// trim lets ids carry spaces, but a non-numeric entry such as "" or "x" throws
				// NumberFormatException, which fails the whole call.
				int propertyId = Integer.parseInt(devProps[i].trim());
				Property property = Property.getById(propertyId);
				// An id with no Property leaves row[i] null, while a known property whose value is
				// null gives ""; for example, "3;99" with 99 unknown yields the value of property
				// 3 followed by null.
				if (property != null) 
				{
					Object value = property.getValue(printer);
					row[i] = value != null ? String.valueOf(value) : "";
				}
			}
			return row;
		} 
		catch (Exception ex) 
		{
			throw new NpdmReportingException("Failed to retrieve the properties...", ex);
		}
	}
}
