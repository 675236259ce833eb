/*
 * Hibernate-backed access to AppSetting records, addressed either by Integer id through DaoBase or
 * by the pair of type and name through HQL. Creating goes through save and editing through
 * saveOrUpdate. Both name-based reads bind the two strings as named parameters and expect at most
 * one match, since uniqueResult throws when several rows qualify.
 */
package com.galmerio.netadmin.framework.dao;

import com.galmerio.netadmin.framework.ds.model.DaoBase;
import com.galmerio.netadmin.framework.model.AppSetting;

import java.util.Collection;

import org.hibernate.Query;

/**
 * Dao for AppSetting
 *
 */
public class AppSettingDaoImpl extends DaoBase<AppSetting, Integer>
        implements AppSettingDao {

    /**
     * @see com.galmerio.netadmin.framework.dao.AppSettingDao#saveAppSetting(com.galmerio.netadmin.framework.model.AppSetting)
     */
    @Override
    public void saveAppSetting(AppSetting a) {
        save(a);
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.AppSettingDao#updateAppSetting(com.galmerio.netadmin.framework.model.AppSetting)
     */
    @Override
    public void updateAppSetting(AppSetting a) {
        saveOrUpdate(a);
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.AppSettingDao#deleteAppSetting(com.galmerio.netadmin.framework.model.AppSetting)
     */
    @Override
    public void deleteAppSetting(AppSetting a) {
        delete(a);
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.AppSettingDao#getAppSetting(java.lang.Integer)
     */
    @Override
    public AppSetting getAppSetting(Integer id) {
        return findById(id);
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.AppSettingDao#getAppSetting(java.lang.String,java.lang.String)
     */
    @Override
    public AppSetting getAppSetting(String type, String name) {
        // Returns the whole entity, or null when no row has this type and name.
        Query q = getCurrentSession().createQuery(
                "select a from AppSetting a where a.type = :type and a.name = :name");
        q.setString("type", type);
        q.setString("name", name);
        return (AppSetting) q.uniqueResult();
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.AppSettingDao#getAllAppSettings()
     */
    @Override
    public Collection getAllAppSettings() {
        return findAll();
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.AppSettingDao#getAppSettingValue(java.lang.String,java.lang.String)
     */
    @Override
    public String getAppSettingValue(String type, String name) {
        // Projects only the value column, so the caller gets the string without loading the
        // entity; null means either no matching row or a row whose value is null.
        Query q = getCurrentSession().createQuery(
                "select a.value from AppSetting a where a.type = :type and a.name = :name");
        q.setString("type", type);
        q.setString("name", name);
        return (String) q.uniqueResult();
    }
}
