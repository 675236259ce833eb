package com.galmerio.netadmin.framework.security.ws.types;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

/**
 * Bean for one role of the security service: its id and its (localized) name.
 * Axis maps it to and from the role schema type through typeDesc.
 */
public class Role implements Serializable {
    private String roleId;
    private String roleName;
    /**
     * Declared above the static block at the end, which fills it in text order.
     */
    private static TypeDesc typeDesc = new TypeDesc(Role.class, true);

    public String getRoleId() {
        return this.roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return this.roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    static {
        // Unqualified string elements, in the order the literal serializer writes them.
        typeDesc.setXmlType(new QName("http://ws.security.framework.netadmin.galmerio.com/types", "role"));
        ElementDesc desc = new ElementDesc();
        desc.setFieldName("roleId");
        desc.setXmlName(new QName("", "roleId"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        desc = new ElementDesc();
        desc.setFieldName("roleName");
        desc.setXmlName(new QName("", "roleName"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
    }
}
