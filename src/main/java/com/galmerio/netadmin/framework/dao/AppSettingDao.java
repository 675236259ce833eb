package com.galmerio.netadmin.framework.dao;

import com.galmerio.netadmin.framework.model.AppSetting;

import java.util.Collection;

/**
 * AppSetting Dao interface
 *
 */
public interface AppSettingDao {
    /**
     * save new AppSetting
     * @param a AppSetting
     */
    void saveAppSetting(AppSetting a);

    /**
     * update AppSetting
     * @param a AppSetting
     */
    void updateAppSetting(AppSetting a);

    /**
     * delete AppSetting
     * @param a AppSetting
     */
    void deleteAppSetting(AppSetting a);

    /**
     * @param id must be non-null
     * @return AppSetting
     */
    AppSetting getAppSetting(Integer id);

    /**
     * Find an AppSetting with the given type and name
     *
     * @param type type
     * @param name name
     * @return AppSetting
     */
    AppSetting getAppSetting(String type, String name);

    /**
     * @return Collection of AppSetting
     */
    Collection getAllAppSettings();

    /**
     * Gets value for an AppSetting with given type and name
     *
     * @param type type
     * @param name name
     * @return value
     */
    String getAppSettingValue(String type, String name);
}
