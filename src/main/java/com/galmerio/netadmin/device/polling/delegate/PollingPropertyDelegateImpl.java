/*
 * Wraps PollingPropertyDao in transactional methods. Saving loops over the given properties, and
 * lookup returns every property when the pollingId is null and otherwise only those for that id.
 * Removal deletes each property found for the given id.
 */
package com.galmerio.netadmin.device.polling.delegate;

import com.galmerio.netadmin.device.model.PollingProperty;
import com.galmerio.netadmin.device.polling.dao.PollingPropertyDao;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class PollingPropertyDelegateImpl implements PollingPropertyDelegate {

	@Autowired
	private PollingPropertyDao pollingPropertyDao;
	
	public void setPollingPropertyDao(PollingPropertyDao dao) {
		pollingPropertyDao = dao;
	}
	
	public void savePollingProperty(Collection<PollingProperty> ppvArray) throws PollingDelegateException {
		for (PollingProperty pollingProperty : ppvArray) {
			pollingPropertyDao.savePollingProperty(pollingProperty);
		}
	}
	
	public Collection<PollingProperty> getPollingProperty(String pollingid) throws PollingDelegateException {
		Collection<PollingProperty> result;
		// A null id widens the lookup to the full listing. For example, null returns every stored
		// property, while "p1" returns only those whose pollingId is "p1".
		if(pollingid == null) {
			result = pollingPropertyDao.getAllPollingPropertys();
		} else {
			result = pollingPropertyDao.findByPollingId(pollingid);
		}
		
		return result;
	}
	
	public void deletePollingProperty(String pollingid) throws PollingDelegateException {
		// Unlike the lookup, removal has no null case: the id always goes to findByPollingId and
		// never falls back to the full listing.
		Collection<PollingProperty> pe = pollingPropertyDao.findByPollingId(pollingid);
		for (PollingProperty pollingProperty : pe) {
			pollingPropertyDao.deletePollingProperty(pollingProperty);
		}
	}
	
	public boolean start() throws PollingDelegateException {
		return true;
	}
	
}
