/*
 * Stores and reads per-network parameters keyed by NetworkParamKey, encrypting one parameter, the
 * SNMP discovery password, with DESCrypto on the way in. Writes for that key persist a new copy
 * that carries the encrypted value, leaving the caller's object in plaintext. getNetworkParams
 * builds a new NetworkParam for every row and decrypts only that key. getNetworkParam returns the
 * stored entity unchanged, so its password value stays encrypted. A main method runs an
 * encrypt-then-decrypt round trip and prints each stage.
 */
package com.galmerio.netadmin.framework.dao;

import com.galmerio.netadmin.framework.ds.model.DaoBase;
import com.galmerio.netadmin.framework.model.NetworkParam;
import com.galmerio.netadmin.framework.model.NetworkParamKey;
import com.galmerio.netadmin.framework.security.DESCrypto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

/**
 * Dao for NetworkParam
 *
 */
public class NetworkParamDaoImpl extends DaoBase<NetworkParam, NetworkParamKey>
        implements NetworkParamDao{
    
    
    /**
     * These are the paramKey strings for fields which will be
     * stored in encrypted form in the database.
     */
    private static final String snmpv3_password_key = "snmp-discovery:password";
    
    /**
     * Test
     * @param arg args
     */
    public static void main(String[] arg) {
        // test
        String secretString = "Secret string. Should be encrypt"
                            + "Secret string. Should be encrypt";
        // Prints the plaintext, the ciphertext and the decrypted text in turn, so a run shows
        // whether DESCrypto returns the input unchanged after a round trip.
        System.out.println("Secret string: " + secretString);
        
        // Encrypt
        String encryptedString =
            com.galmerio.netadmin.framework.security.DESCrypto.encrypt(secretString);
        System.out.println("Encrypted string: " + encryptedString);
        
        // Decrypt
        String decryptedString = 
            com.galmerio.netadmin.framework.security.DESCrypto.decrypt(encryptedString);
        System.out.println("Decrypted string: " + decryptedString);
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.NetworkParamDao#saveNetworkParam(com.galmerio.netadmin.framework.model.NetworkParam)
     */
    @Override
    public void saveNetworkParam(NetworkParam n) {
        // Only the paramKey part of the composite key decides whether encryption applies; a null
        // key makes getParamKey throw.
        NetworkParamKey key = n.getKey();
        
        // Encrypt before save if this key is in the list
        // of keys to be stored in encrypted form.
        if (snmpv3_password_key.equals(key.getParamKey())) {
            // A separate object is built so the encrypted value does not replace the plaintext on
            // the caller's object, which may still be in use after the save.
            NetworkParam n2 = new NetworkParam();
            
            n2.setKey(n.getKey());
            n2.setValueClass(n.getValueClass());
            n2.setNetwork(n.getNetwork());
            
            String decryptedValue = n.getValue();
            // Null or empty values are not encrypted; the copy's value is then never set and keeps
            // whatever a new NetworkParam holds by default.
            if (decryptedValue != null && !"".equals(decryptedValue)) {
                String encryptedValue = DESCrypto.encrypt(decryptedValue);
                n2.setValue(encryptedValue);
            }
            
            saveOrUpdate(n2);
        } else {
            saveOrUpdate(n);
        }
    }
    
    /**
     * @see com.galmerio.netadmin.framework.dao.NetworkParamDao#updateNetworkParam(com.galmerio.netadmin.framework.model.NetworkParam)
     */
    @Override
    public void updateNetworkParam(NetworkParam n) {
        NetworkParamKey key = n.getKey();
        
        // Encrypt before save if this key is in the list
        // of keys to be stored in encrypted form.
        if (snmpv3_password_key.equals(key.getParamKey())) {
            // Repeats saveNetworkParam's copy-and-encrypt steps; only the final call differs,
            // using update instead of saveOrUpdate.
            NetworkParam n2 = new NetworkParam();
            
            n2.setKey(n.getKey());
            n2.setValueClass(n.getValueClass());
            n2.setNetwork(n.getNetwork());
            
            String decryptedValue = n.getValue();
            if (decryptedValue != null && !"".equals(decryptedValue)) {
                String encryptedValue = DESCrypto.encrypt(decryptedValue);
                n2.setValue(encryptedValue);
            }
            update(n2);
        } else {
            update(n);
        }        
        
        
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.NetworkParamDao#deleteNetworkParam(com.galmerio.netadmin.framework.model.NetworkParam)
     */
    @Override
    public void deleteNetworkParam(NetworkParam n) {
        delete(n);
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.NetworkParamDao#getNetworkParam(com.galmerio.netadmin.framework.model.NetworkParamKey)
     */
    @Override
    public NetworkParam getNetworkParam(NetworkParamKey key) {
        // Returns the entity as loaded, without the decryption that getNetworkParams applies.
        return findById(key);
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.NetworkParamDao#getNetworkParams(java.lang.String)
     */
    @Override
    public Collection getNetworkParams(String moId) {        
        // Restricts on the moId property inside the composite key, which returns every parameter
        // stored for that network.
        List<NetworkParam> params = 
            findByCriteria(new Criterion[]{
                Restrictions.eq("key.moId", moId)});
        
        // Decrypt if any of the params are in the list of fields
        // which should be stored in encrypted form.
        List<NetworkParam> result = new ArrayList<NetworkParam>();
        
        for (NetworkParam param : params) {
            // Each row is copied into a new object, so setting the decrypted value leaves the
            // loaded entity holding ciphertext.
            NetworkParam resParam = new NetworkParam();
            resParam.setNetwork(param.getNetwork());
            resParam.setKey(param.getKey());
            resParam.setValueClass(param.getValueClass());
            
            if (snmpv3_password_key.equals(param.getKey().getParamKey())) {
                // decrypt
                String encryptedValue = param.getValue();
                // A null or empty stored value skips decryption and leaves the copy's value unset.
                if (encryptedValue != null && !"".equals(encryptedValue)) {
                    String decryptedValue = DESCrypto.decrypt(encryptedValue);
                    resParam.setValue(decryptedValue);
                }                
            } else {
                // Every other parameter keeps its stored value unchanged.
                resParam.setValue(param.getValue());
            }
            
            result.add(resParam);
        }
        
        return result;
    }    
}
