/*
 * Passes each SnmpTarget operation to the injected SnmpTargetDao inside Spring transactions.
 * Unannotated methods run under the class-level SUPPORTS, read-only setting. Each DAO-calling
 * method uses REQUIRED: writes are writable and reads are read-only. Password handling stays in
 * the DAO. Add and update encrypt the password on the object passed in. Every read returns targets
 * whose decryptedPassword is filled from the stored ciphertext.
 */
package com.galmerio.netadmin.device.target.delegate;

import com.galmerio.netadmin.device.model.SnmpTarget;
import com.galmerio.netadmin.device.target.dao.SnmpTargetDao;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementation of {@link SnmpTargetDelegate}
 * 
 */
@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
public class SnmpTargetDelegateImpl implements SnmpTargetDelegate {

	/**
	 * Set by field autowiring or through setSnmpTargetDao. No method checks it for null.
	 */
	@Autowired
	private SnmpTargetDao snmpTargetDao;

	/**
	 * {@inheritDoc}
	 */
	public boolean start() throws TargetDelegateException {
		// Always returns true, with no initialisation.
		return true;
	}

	/**
	 * @param snmpTargetDao
	 *            the snmpTargetDao to set
	 */
	public void setSnmpTargetDao(SnmpTargetDao snmpTargetDao) {
		this.snmpTargetDao = snmpTargetDao;
	}

	/**
	 * {@inheritDoc}
	 */
	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	public void addSnmpTarget(SnmpTarget o) throws TargetDelegateException {
		snmpTargetDao.saveSnmpTarget(o);
	}

	/**
	 * {@inheritDoc}
	 */
	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	public void deleteSnmpTarget(SnmpTarget o) throws TargetDelegateException {
		snmpTargetDao.deleteSnmpTarget(o);
	}

	/**
	 * {@inheritDoc}
	 */
	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	public void updateSnmpTarget(SnmpTarget o) throws TargetDelegateException {
		// The DAO decides by comparing password with the encryption of decryptedPassword. An
		// object that came from a read here can be changed and passed back directly.
		snmpTargetDao.updateSnmpTarget(o);
	}

	/**
	 * {@inheritDoc}
	 */
	@Transactional(propagation = Propagation.REQUIRED, readOnly = true)
	public SnmpTarget getSnmpTarget(Object filterCriteria)
			throws TargetDelegateException {
		// filterCriteria must be a String id. Any other type throws ClassCastException before the
		// lookup.
		return snmpTargetDao.getSnmpTarget((String) filterCriteria);
	}

	/**
	 * {@inheritDoc}
	 */
	@Transactional(propagation = Propagation.REQUIRED, readOnly = true)
	public Collection<SnmpTarget> getSnmpTargets(String moID)
			throws TargetDelegateException {
		return snmpTargetDao.findByMoId(moID);
	}

	/**
	 * {@inheritDoc}
	 */
	@Transactional(propagation = Propagation.REQUIRED, readOnly = true)
	public Collection<SnmpTarget> getSnmpTargets()
			throws TargetDelegateException {
		return snmpTargetDao.getAllSnmpTargets();
	}

}
