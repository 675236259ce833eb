/*
 * Mutable bean that carries the two strings of a GetPermissionsByParnetId request. Its literal
 * serializer fills it through the no-argument constructor and the setters.
 */
package com.galmerio.netadmin.framework.security.ws;

public class IFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct
{

    public IFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct()
    {
    }

    public IFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct(String parentPermissionId, String locale)
    {
        this.parentPermissionId = parentPermissionId;
        this.locale = locale;
    }

    public String getParentPermissionId()
    {
        return parentPermissionId;
    }

    public void setParentPermissionId(String parentPermissionId)
    {
        this.parentPermissionId = parentPermissionId;
    }

    public String getLocale()
    {
        return locale;
    }

    public void setLocale(String locale)
    {
        this.locale = locale;
    }

    /**
     * Both fields start null and must be set before writing, since the serializer refuses either
     * one when it is null.
     */
    protected String parentPermissionId;
    protected String locale;
}
