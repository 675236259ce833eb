/*
 * Wraps PollingGroupEntryDao in transactional methods. Lookup and removal both use the DAO's
 * two-id query, and removal deletes each match in turn.
 */
package com.galmerio.netadmin.device.polling.delegate;

import com.galmerio.netadmin.device.model.PollingGroupEntry;
import com.galmerio.netadmin.device.polling.dao.PollingGroupEntryDao;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class PollingGroupEntryDelegateImpl implements PollingGroupEntryDelegate {

	@Autowired
	private PollingGroupEntryDao pollingGroupEntryDao;
	
	public void setPollingGroupEntryDao(PollingGroupEntryDao dao) {
		pollingGroupEntryDao = dao;
	}
	
	public void savePollingGroupEntry(Collection<PollingGroupEntry> pgevArray) throws PollingDelegateException {
		for (PollingGroupEntry pollingGroupEntry : pgevArray) {
			// Each entry goes through the DAO's save, and the whole batch shares this method's
			// single transaction.
			pollingGroupEntryDao.savePollingGroupEntry(pollingGroupEntry);
		}
	}
	
	public Collection<PollingGroupEntry> getPollingGroupEntry(String mogrpid, String pollingid) throws PollingDelegateException {
		// Unlike the entry delegate, no null check chooses a wider query here, so both ids are
		// always passed as filters.
		return pollingGroupEntryDao.findAll(mogrpid,pollingid);
	}
	
	public void deletePollingGroupEntry(String mogrpid, String pollingid) throws PollingDelegateException {
		Collection<PollingGroupEntry> grp = pollingGroupEntryDao.findAll(mogrpid,pollingid);
		for (PollingGroupEntry pollingGroupEntry : grp) {
			pollingGroupEntryDao.deletePollingGroupEntry(pollingGroupEntry);
		}
	}

	public boolean start() throws PollingDelegateException {
		return true;
	}
	
}
