/*
 * Implements AppSettingDelegate by passing each call straight to an injected AppSettingDao, adding
 * no checks or caching of its own.
 */
package com.galmerio.netadmin.framework.delegate;

import com.galmerio.netadmin.framework.dao.AppSettingDao;
import com.galmerio.netadmin.framework.model.AppSetting;

import java.util.Collection;

import org.springframework.test.context.transaction.TransactionConfiguration;

@TransactionConfiguration(transactionManager="transactionManager", defaultRollback=false)
public class AppSettingDelegateImpl implements AppSettingDelegate {

	/**
	 * Injected by setAppSettingDao and null until then, so calls made earlier fail with
	 * NullPointerException.
	 */
	private AppSettingDao appSettingDao;
	
	public void setAppSettingDao(AppSettingDao appSettingDao) {
		this.appSettingDao = appSettingDao;
	}

	public void saveAppSetting(AppSetting appSetting) {
		appSettingDao.saveAppSetting(appSetting);
	}

	public void updateAppSetting(AppSetting appSetting) {
		appSettingDao.updateAppSetting(appSetting);
	}

	public void deleteAppSetting(AppSetting appSetting) {
		appSettingDao.deleteAppSetting(appSetting);
	}

	public AppSetting getAppSetting(Integer id) {
		return appSettingDao.getAppSetting(id);
	}

	/**
	 * The first argument is forwarded by position as the section, matching the interface's
	 * getAppSetting(section, name).
	 */
	public AppSetting getAppSetting(String type, String name) {
		return appSettingDao.getAppSetting(type, name);
	}

	public Collection getAllAppSettings() {
		return appSettingDao.getAllAppSettings();
	}

	/**
	 * Returns whatever the DAO yields for the pair; no default value is substituted here.
	 */
	public String getAppSettingValue(String section, String name) {
		return appSettingDao.getAppSettingValue(section, name);
	}

}
