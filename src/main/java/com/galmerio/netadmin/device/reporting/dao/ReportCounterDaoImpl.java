/*
 * Implements ReportCounterDao on DaoBase. The CRUD and find-all calls pass straight to inherited
 * helpers, while the keyed search and the purge build HQL queries on the current Hibernate
 * session.
 */
package com.galmerio.netadmin.device.reporting.dao;

import com.galmerio.netadmin.device.model.ReportCounter;
import com.galmerio.netadmin.device.model.ReportKey;
import com.galmerio.netadmin.framework.ds.model.DaoBase;

import java.sql.Date;
import java.util.Collection;

import org.hibernate.Query;

public class ReportCounterDaoImpl extends DaoBase<ReportCounter, ReportKey> implements ReportCounterDao {
	public void saveReportCounter(ReportCounter counter) {
		save(counter);
	}
	
	public void updateReportCounter(ReportCounter counter) { 
		update(counter);
	}
	
	public void deleteReportCounter(ReportCounter counter) {
		delete(counter);
	}
	
	public ReportCounter getReportCounter(ReportKey id) {
		return findById(id);
	}

	public Collection<ReportCounter> getAllReportCounters() {
		return findAll();
	}

	public Collection<ReportCounter> findByMoIdAndDataType(String moId, int dataType) {
		// Both parts of the composite key must match, and no match gives an empty list.
		Query q = getCurrentSession().createQuery("select a from ReportCounter a where a.key.moId = :moId AND a.key.dataType = :dataType");
		q.setString("moId", moId);
		q.setInteger("dataType", dataType);
		
		return (Collection<ReportCounter>) q.list();
	}
	
	/**
	 * Clean any old data based on the datatype and date.
	 * @param dataType
	 * @param beforeDate
	 */
	public void cleanOldData(int dataType, Date beforeDate) {
		Query q = getCurrentSession().createQuery("delete from ReportCounter where DATA_TYPE = :dataType and START_DATE < :beforeDate");
		q.setInteger("dataType", dataType);
		// setDate binds only the calendar date, and the strict less-than keeps rows that start on
		// beforeDate itself.
		q.setDate("beforeDate", beforeDate);
		
		q.executeUpdate();
		
		// flush pending changes and detach cached entities
		getCurrentSession().flush();
		// The bulk delete bypasses the session cache, so clearing stops entities loaded earlier
		// from still showing rows that were deleted.
		getCurrentSession().clear();
	}
}
