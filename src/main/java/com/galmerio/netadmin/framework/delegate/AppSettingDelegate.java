/*
 * Contract for persisting AppSetting records and reading them by id or by a section and name pair,
 * including a value-only shortcut.
 */
package com.galmerio.netadmin.framework.delegate;

import com.galmerio.netadmin.framework.model.AppSetting;

import java.util.Collection;

public interface AppSettingDelegate {

	void saveAppSetting(AppSetting appSetting);
	void updateAppSetting(AppSetting appSetting);
	void deleteAppSetting(AppSetting appSetting);
	AppSetting getAppSetting(Integer id);
	AppSetting getAppSetting(String section, String name);
	Collection getAllAppSettings();
	String getAppSettingValue(String section, String name);

}
