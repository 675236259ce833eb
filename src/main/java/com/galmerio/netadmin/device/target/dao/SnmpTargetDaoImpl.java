/*
 * Stores SnmpTarget rows through the DaoBase Hibernate session and keeps the persisted password
 * field in DESCrypto-encrypted form. Both write paths encrypt a non-empty plain password before
 * saveOrUpdate. All four read paths decrypt the stored password into decryptedPassword, because
 * the lookup by NetworkKey goes through the lookup by id. The update path depends on that
 * read-side state to tell a newly typed password from one that is already encrypted.
 */
package com.galmerio.netadmin.device.target.dao;

import com.galmerio.netadmin.device.model.NetworkKey;
import com.galmerio.netadmin.device.model.SnmpTarget;
import com.galmerio.netadmin.framework.ds.model.DaoBase;
import com.galmerio.netadmin.framework.security.DESCrypto;

import java.util.Collection;
import java.util.List;

import org.hibernate.Query;

/**
 * Implementation of {@link SnmpTargetDao} backed by the Hibernate session
 * of {@link DaoBase}.
 * 
 */
public class SnmpTargetDaoImpl extends DaoBase<SnmpTarget,String> implements SnmpTargetDao {

  /**
   * {@inheritDoc} 
   */
  public void saveSnmpTarget(SnmpTarget o) {
    // Null or empty passwords are saved as given. Otherwise the field is overwritten in place, so
    // after the call the caller's object holds ciphertext, and decryptedPassword is left as it
    // was.
    if (o.getPassword() != null && o.getPassword().length() > 0) {
    	String encryptedPwd = DESCrypto.encrypt(o.getPassword());
    	o.setPassword(encryptedPwd);
    }
    saveOrUpdate(o);
  }
  
  /**
   * {@inheritDoc} 
   */
  public void updateSnmpTarget(SnmpTarget o) {
    // A loaded target's password already is the encrypted form of its decryptedPassword
    if (o.getPassword() != null && o.getPassword().length() > 0
    		&& !o.getPassword().equals(DESCrypto.encrypt(o.getDecryptedPassword()))) {
    	// Reached only when password differs from the encryption of decryptedPassword, meaning it
    	// holds a new plain value. That value is copied into decryptedPassword before being
    	// replaced by ciphertext, so the pair matches again for the next update.
    	String encryptedPwd = DESCrypto.encrypt(o.getPassword());
    	o.setDecryptedPassword(o.getPassword());
    	o.setPassword(encryptedPwd);
    }
    saveOrUpdate(o);
  }

  /**
   * {@inheritDoc} 
   */
  public void deleteSnmpTarget(SnmpTarget o) {
    delete(o);
  }

  /**
   * {@inheritDoc} 
   */
  public SnmpTarget getSnmpTarget(NetworkKey k) {
    // Calls the id lookup rather than findById so that a target fetched by key also gets its
    // decrypted password filled in.
    return getSnmpTarget(k.getMoId());
  }

  /**
   * {@inheritDoc} 
   */
  public SnmpTarget getSnmpTarget(String id) {
    SnmpTarget snmpTarget = findById(id);
    // A missing row comes back as null. A row without a password keeps whatever decryptedPassword
    // it was loaded with.
    if (snmpTarget != null && snmpTarget.getPassword() != null && snmpTarget.getPassword().length() > 0) {
    	String password = DESCrypto.decrypt(snmpTarget.getPassword());
    	snmpTarget.setDecryptedPassword(password);
    }
    return snmpTarget;
  }

  /**
   * {@inheritDoc} 
   */
  public Collection<SnmpTarget> getAllSnmpTargets() {
    List<SnmpTarget> targets = findAll();
    for (SnmpTarget target : targets) {
	    // Decrypts into each loaded entity in place, so the returned list carries both forms.
	    if (target.getPassword() != null && target.getPassword().length() > 0) {
	    	String password = DESCrypto.decrypt(target.getPassword());
	    	target.setDecryptedPassword(password);
	    }
    }
    return targets;
  }

  /**
   * {@inheritDoc} 
   */
  public Collection<SnmpTarget> findByMoId(String moId) {
    Query q = getCurrentSession().createQuery("select a from SnmpTarget a where a.moId = :moId ");
    q.setString("moId", moId);

    List<SnmpTarget> targets = q.list();
    for (SnmpTarget target : targets) {
	    // Same per-row decryption as getAllSnmpTargets, applied to the moId query results.
	    if (target.getPassword() != null && target.getPassword().length() > 0) {
	    	String password = DESCrypto.decrypt(target.getPassword());
	    	target.setDecryptedPassword(password);
	    }
    }
    return targets;    
  }
}
