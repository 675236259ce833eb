package com.galmerio.netadmin.framework.security.vo;

/**
 * Read view of a user as the security web service hands it on. The user entity implements it, so
 * what the user delegate returns is a UserValue.
 */
public interface UserValue {

    public String getUserId();

    public String getLoginName();

    public String getPasswd();

    public String getName();

    public String getUserType();

    public String getDepartment();

    public String getCompany();

    public String getCellPhone();

    public String getPager();

    public String getPhone();

    public String getEmail1();

    public String getEmail2();

    public String getDisabled();

    public String getLangPreference();
}
