/*
 * Wraps PollingEntryDao in transactional methods. Lookup and removal pick their query the same
 * way: a null moId or pollingId drops that condition, so both null selects every entry. Removal
 * then deletes the matched entries one at a time, and saving calls the DAO's save for each given
 * entry.
 */
package com.galmerio.netadmin.device.polling.delegate;

import com.galmerio.netadmin.device.model.PollingEntry;
import com.galmerio.netadmin.device.polling.dao.PollingEntryDao;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class PollingEntryDelegateImpl implements PollingEntryDelegate {

	@Autowired
	private PollingEntryDao pollingEntryDao;
	
	public void setPollingEntryDao(PollingEntryDao dao) {
		pollingEntryDao = dao;
	}
	
	public boolean start() throws PollingDelegateException {
		return true;
	}
	
	public void deletePollingEntry(String moid, String pollingid) throws PollingDelegateException {
		Collection<PollingEntry> pollingEntryArray = null;
		// The four branches cover every null combination, so the collection is set before the
		// loop. For example, moid "m1" with a null pollingid takes the findByMoId branch.
		if( moid == null && pollingid == null) {
			pollingEntryArray = pollingEntryDao.getAllPollingEntrys();
		} else if(moid == null && pollingid != null) {
			pollingEntryArray = pollingEntryDao.findByPollingId(pollingid);
		} else if(moid != null && pollingid == null) {
			pollingEntryArray = pollingEntryDao.findByMoId(moid);
		} else if (moid != null && pollingid != null) {
			// The arguments are passed in the order the DAO expects, moId first.
			pollingEntryArray = pollingEntryDao.findByPollingIdAndMoId(moid,pollingid);
		}
		
		// All deletes run in the same class-level transaction, so when called through the Spring
		// proxy a runtime failure partway through rolls back the earlier deletes.
		for (PollingEntry pollingEntry : pollingEntryArray) {
			pollingEntryDao.deletePollingEntry(pollingEntry);
		}
	}
	
	public Collection<PollingEntry> getPollingEntry(String moid, String pollingid) throws PollingDelegateException {
		Collection<PollingEntry> pollingEntryArray = null;
		if( moid == null && pollingid == null) {
			pollingEntryArray = pollingEntryDao.getAllPollingEntrys();
		} else if(moid == null && pollingid != null) {
			pollingEntryArray = pollingEntryDao.findByPollingId(pollingid);
		} else if(moid != null && pollingid == null) {
			pollingEntryArray = pollingEntryDao.findByMoId(moid);
		} else if (moid != null && pollingid != null) {
			pollingEntryArray = pollingEntryDao.findByPollingIdAndMoId(moid,pollingid);
		}
		
		return pollingEntryArray;
	}
	
	/**
	 * All entries are saved within one transaction. The given collection must not be null, because
	 * the loop dereferences it.
	 */
	public void savePollingEntry(Collection<PollingEntry> pollingEntries) throws PollingDelegateException {
		for (PollingEntry pollingEntry : pollingEntries) {
			pollingEntryDao.savePollingEntry(pollingEntry);
		}
	}
	
}
