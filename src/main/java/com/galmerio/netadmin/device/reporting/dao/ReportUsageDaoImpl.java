/*
 * Implements ReportUsageDao on DaoBase like the counter and error stores. It passes CRUD calls to
 * inherited helpers and runs HQL on the current session for the search and the purge.
 */
package com.galmerio.netadmin.device.reporting.dao;

import com.galmerio.netadmin.device.model.ReportKey;
import com.galmerio.netadmin.device.model.ReportUsage;
import com.galmerio.netadmin.framework.ds.model.DaoBase;

import java.sql.Date;
import java.util.Collection;

import org.hibernate.Query;

public class ReportUsageDaoImpl extends DaoBase<ReportUsage, ReportKey> implements ReportUsageDao {
	public void saveReportUsage(ReportUsage usage) {
		save(usage);
	}
	
	public void updateReportUsage(ReportUsage usage) { 
		update(usage);
	}
	
	public void deleteReportUsage(ReportUsage usage) {
		delete(usage);
	}
	
	public ReportUsage getReportUsage(ReportKey id) {
		return findById(id);
	}

	public Collection<ReportUsage> getAllReportUsages() {
		return findAll();
	}

	public Collection findByMoIdAndDataType(String moId, int dataType) {
		// The query filters on both fields of the embedded key and returns a raw list of
		// ReportUsage entities, which is empty when nothing matches.
		Query q = getCurrentSession().createQuery("select a from ReportUsage a where a.key.moId = :moId AND a.key.dataType = :dataType");
		q.setString("moId", moId);
		q.setInteger("dataType", dataType);

		return (Collection) q.list();
	}
	
	/**
	 * Clean any old data based on the datatype and date.
	 * @param dataType
	 * @param beforeDate
	 */
	public void cleanOldData(int dataType, Date beforeDate) {
		Query q = getCurrentSession().createQuery("delete from ReportUsage where DATA_TYPE = :dataType and START_DATE < :beforeDate");
		q.setInteger("dataType", dataType);
		q.setDate("beforeDate", beforeDate);
		
		q.executeUpdate();
		
		// flush pending changes and detach cached entities
		getCurrentSession().flush();
		// The flush must come before the clear, since clearing first would discard any unflushed
		// changes pending in the session.
		getCurrentSession().clear();
	}
}
