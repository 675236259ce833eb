/*
 * Passes each NetworkInterface operation unchanged to the injected NetworkInterfaceDao inside
 * Spring transactions. Unannotated methods inherit the class-level SUPPORTS, read-only setting.
 * Each DAO-calling method declares REQUIRED, so it joins an existing transaction or starts one.
 * Add, update and delete are writable, and all three read methods are read-only. The delegate adds
 * no validation or exception translation, so DAO runtime failures reach the caller unwrapped.
 */
package com.galmerio.netadmin.device.target.delegate;

import com.galmerio.netadmin.device.model.NetworkInterface;
import com.galmerio.netadmin.device.target.dao.NetworkInterfaceDao;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementation of {@link NetworkInterfaceDelegate}
 * 
 */
@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
public class NetworkInterfaceDelegateImpl implements NetworkInterfaceDelegate {

	/**
	 * Set by field autowiring, and setNetworkInterfaceDao can replace it. Every operation below
	 * uses it without a null check.
	 */
	@Autowired
	private NetworkInterfaceDao networkInterfaceDao;

	/**
	 * {@inheritDoc}
	 */
	public boolean start() throws TargetDelegateException {
		// Always returns true. No startup work is done.
		return true;
	}

	/**
	 * @param networkInterfaceDao
	 *            the networkInterfaceDao to set
	 */
	public void setNetworkInterfaceDao(NetworkInterfaceDao networkInterfaceDao) {
		this.networkInterfaceDao = networkInterfaceDao;
	}

	/**
	 * {@inheritDoc}
	 */
	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	public void addNetworkInterface(NetworkInterface o)
			throws TargetDelegateException {
		networkInterfaceDao.saveNetworkInterface(o);
	}

	/**
	 * {@inheritDoc}
	 */
	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	public void deleteNetworkInterface(NetworkInterface o)
			throws TargetDelegateException {
		networkInterfaceDao.deleteNetworkInterface(o);
	}

	/**
	 * {@inheritDoc}
	 */
	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	public void updateNetworkInterface(NetworkInterface o)
			throws TargetDelegateException {
		networkInterfaceDao.updateNetworkInterface(o);
	}

	/**
	 * {@inheritDoc}
	 */
	@Transactional(propagation = Propagation.REQUIRED, readOnly = true)
	public NetworkInterface getNetworkInterface(Object filterCriteria)
			throws TargetDelegateException {
		// The criteria object must be a String id. Any other type fails with ClassCastException
		// here, before any query runs.
		return networkInterfaceDao.getNetworkInterface((String) filterCriteria);
	}

	/**
	 * {@inheritDoc}
	 */
	@Transactional(propagation = Propagation.REQUIRED, readOnly = true)
	public Collection<NetworkInterface> getNetworkInterfaces(String moID)
			throws TargetDelegateException {
		// A null moID is bound straight into the moId query rather than switching to all
		// interfaces as the DAO's getObjects does.
		return networkInterfaceDao.findByMoId(moID);
	}

	/**
	 * {@inheritDoc}
	 */
	@Transactional(propagation = Propagation.REQUIRED, readOnly = true)
	public Collection<NetworkInterface> getNetworkInterfaces()
			throws TargetDelegateException {
		return networkInterfaceDao.getAllNetworkInterfaces();
	}

}
