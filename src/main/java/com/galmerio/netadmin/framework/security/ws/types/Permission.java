package com.galmerio.netadmin.framework.security.ws.types;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

/**
 * Bean for one permission of the security service: id, (localized) description and parent id.
 * Axis maps it to and from the permission schema type through typeDesc.
 */
public class Permission implements Serializable {
    private String permissionId;
    private String description;
    private String parentPermissionId;
    /**
     * Declared above the static block at the end, which fills it in text order.
     */
    private static TypeDesc typeDesc = new TypeDesc(Permission.class, true);

    public String getPermissionId() {
        return this.permissionId;
    }

    public void setPermissionId(String permissionId) {
        this.permissionId = permissionId;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getParentPermissionId() {
        return this.parentPermissionId;
    }

    public void setParentPermissionId(String parentPermissionId) {
        this.parentPermissionId = parentPermissionId;
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    static {
        // Unqualified string elements, in the order the literal serializer writes them.
        typeDesc.setXmlType(new QName("http://ws.security.framework.netadmin.galmerio.com/types", "permission"));
        ElementDesc desc = new ElementDesc();
        desc.setFieldName("permissionId");
        desc.setXmlName(new QName("", "permissionId"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        desc = new ElementDesc();
        desc.setFieldName("description");
        desc.setXmlName(new QName("", "description"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        desc = new ElementDesc();
        desc.setFieldName("parentPermissionId");
        desc.setXmlName(new QName("", "parentPermissionId"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
    }
}
