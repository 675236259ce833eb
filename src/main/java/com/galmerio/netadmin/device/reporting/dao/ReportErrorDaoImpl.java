/*
 * Implements ReportErrorDao on DaoBase in the same way as the counter store. CRUD calls go to
 * inherited helpers, and the search and the purge run HQL on the current session.
 */
package com.galmerio.netadmin.device.reporting.dao;

import com.galmerio.netadmin.device.model.ReportError;
import com.galmerio.netadmin.device.model.ReportKey;
import com.galmerio.netadmin.framework.ds.model.DaoBase;

import java.sql.Date;
import java.util.Collection;

import org.hibernate.Query;

public class ReportErrorDaoImpl extends DaoBase<ReportError, ReportKey> implements ReportErrorDao {
	public void saveReportError(ReportError error) {
		save(error);
	}
	
	public void updateReportError(ReportError error) { 
		update(error);
	}
	
	public void deleteReportError(ReportError error) {
		delete(error);
	}
	
	public ReportError getReportError(ReportKey id) {
		return findById(id);
	}

	public Collection<ReportError> getAllReportErrors() {
		return findAll();
	}

	public Collection<ReportError> findByMoIdAndDataType(String moId, int dataType) {
		Query q = getCurrentSession().createQuery("select a from ReportError a where a.key.moId = :moId AND a.key.dataType = :dataType");
		q.setString("moId", moId);
		q.setInteger("dataType", dataType);

		// This is an unchecked cast of Hibernate's raw list, and callers get an empty list rather
		// than null when nothing matches.
		return (Collection<ReportError>) q.list();
	}
	
	/**
	 * Clean any old data based on the datatype and date.
	 * @param dataType
	 * @param beforeDate
	 */
	public void cleanOldData(int dataType, Date beforeDate) {
		Query q = getCurrentSession().createQuery("delete from ReportError where DATA_TYPE = :dataType and START_DATE < :beforeDate");
		q.setInteger("dataType", dataType);
		// Rows dated exactly beforeDate are kept.
		q.setDate("beforeDate", beforeDate);
		
		// The delete runs as one bulk statement against the database, so entities the session
		// already holds do not reflect it.
		q.executeUpdate();
		
		// flush pending changes and detach cached entities
		getCurrentSession().flush();
		getCurrentSession().clear();
	}
}
