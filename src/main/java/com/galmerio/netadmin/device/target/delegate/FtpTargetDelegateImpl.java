/*
 * Passes each FtpTarget operation unchanged to the injected FtpTargetDao inside Spring
 * transactions. The class-level annotation makes unannotated methods (start and the setter) run
 * under SUPPORTS, read-only. Every DAO-calling method overrides this with REQUIRED, so it joins
 * the caller's transaction or opens one. Add, update, delete and the single lookup are marked
 * writable, and the two list queries are marked read-only.
 */
package com.galmerio.netadmin.device.target.delegate;

import com.galmerio.netadmin.device.model.FtpTarget;
import com.galmerio.netadmin.device.target.dao.FtpTargetDao;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementation of {@link FtpTargetDelegate}
 * 
 */
@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
public class FtpTargetDelegateImpl implements FtpTargetDelegate {

	/**
	 * Set by field autowiring, and setFtpTargetDao can also assign it. No method checks it for
	 * null.
	 */
	@Autowired
	private FtpTargetDao ftpTargetDao;

	/**
	 * {@inheritDoc}
	 */
	public boolean start() throws TargetDelegateException {
		// Always returns true. Nothing is initialised here.
		return true;
	}

	/**
	 * @param ftpTargetDao
	 *            the ftpTargetDao to set
	 */
	public void setFtpTargetDao(FtpTargetDao ftpTargetDao) {
		this.ftpTargetDao = ftpTargetDao;
	}

	/**
	 * {@inheritDoc}
	 */
	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	public void addFtpTarget(FtpTarget o) throws TargetDelegateException {
		ftpTargetDao.saveFtpTarget(o);
	}

	/**
	 * {@inheritDoc}
	 */
	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	public void deleteFtpTarget(FtpTarget o) throws TargetDelegateException {
		ftpTargetDao.deleteFtpTarget(o);
	}

	/**
	 * {@inheritDoc}
	 */
	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	public void updateFtpTarget(FtpTarget o) throws TargetDelegateException {
		ftpTargetDao.updateFtpTarget(o);
	}

	/**
	 * {@inheritDoc}
	 */
	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	public FtpTarget getFtpTarget(Object filterCriteria)
			throws TargetDelegateException {
		// filterCriteria must be a String id. Any other type throws ClassCastException before the
		// DAO runs.
		return ftpTargetDao.getFtpTarget((String) filterCriteria);
	}

	/**
	 * {@inheritDoc}
	 */
	@Transactional(propagation = Propagation.REQUIRED, readOnly = true)
	public Collection<FtpTarget> getFtpTargets(String moID)
			throws TargetDelegateException {
		// Uses findByMoId directly, so a null moID goes into the query as is instead of falling
		// back to all targets as the DAO's getObjects does.
		return ftpTargetDao.findByMoId(moID);
	}

	/**
	 * {@inheritDoc}
	 */
	@Transactional(propagation = Propagation.REQUIRED, readOnly = true)
	public Collection<FtpTarget> getFtpTargets() throws TargetDelegateException {
		return ftpTargetDao.getAllFtpTargets();
	}

}
