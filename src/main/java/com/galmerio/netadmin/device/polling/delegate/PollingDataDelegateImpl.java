/*
 * Passes each PollingData call straight to the injected PollingDataDao and adds only a transaction
 * boundary around it.
 */
package com.galmerio.netadmin.device.polling.delegate;

import com.galmerio.netadmin.device.model.PollingData;
import com.galmerio.netadmin.device.polling.dao.PollingDataDao;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring applies this class-level annotation to every public method, so each call made through the
 * Spring proxy runs in a transaction.
 */
@Transactional
public class PollingDataDelegateImpl implements PollingDataDelegate {

	/**
	 * Set either by field injection or by the setter below. Every method except start uses it, so
	 * it must be set before those calls.
	 */
	@Autowired
	private PollingDataDao pollingDataDao;
	
	public void setPollingDataDao(PollingDataDao dao) {
		pollingDataDao = dao;
	}
	
	public void savePollingData(PollingData pdv)
			throws PollingDelegateException {
		pollingDataDao.savePollingData(pdv);
	}
	public PollingData getPollingData(String pollingid)
			throws PollingDelegateException {
		return pollingDataDao.getPollingData(pollingid);
	}
	public Collection<PollingData> getPollingDataList()
			throws PollingDelegateException {
		return pollingDataDao.getAllPollingData();
	}
	
	public void deletePollingData(PollingData pollingId) throws PollingDelegateException {
		pollingDataDao.deletePollingData(pollingId);
	}
	
	public boolean start() throws PollingDelegateException {
		// Does no work and always returns true.
		return true;
	}
}
