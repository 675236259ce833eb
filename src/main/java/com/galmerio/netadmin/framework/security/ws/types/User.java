/*
 * A serializable bean of fourteen string properties with no logic: each getter returns its field
 * and each setter overwrites it, so every property starts as null and stays null until it is set.
 * The static block builds the Axis type description once, at class initialization, mapping each
 * field to an unqualified xsd:string element of the same name under the user type in the security
 * types namespace. The binding stub registers this class as the user element and as each item of
 * userlist.
 */
package com.galmerio.netadmin.framework.security.ws.types;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

/**
 * Bean for one user of the security service, every property held as a string.
 * Axis maps it to and from the user schema type through typeDesc.
 */
public class User implements Serializable {
    /**
     * Each field has one ElementDesc in the static block with the same field name. A new property
     * needs a getter and setter pair plus its own ElementDesc, and the order of the ElementDescs,
     * not of these declarations, sets the element order.
     */
    private String userId;
    private String loginName;
    /**
     * Held and mapped like every other property, as a plain xsd:string element named passwd.
     */
    private String passwd;
    private String name;
    private String userType;
    private String department;
    private String company;
    private String cellPhone;
    private String pager;
    private String phone;
    private String email1;
    private String email2;
    /**
     * A string, not a boolean; nothing in the class limits which values it holds.
     */
    private String disabled;
    /**
     * Its ElementDesc is added last, so this is the last of the fourteen elements in the written
     * order.
     */
    private String langPreference;
    /**
     * Declared above the static block at the end, which fills it in text order.
     */
    private static TypeDesc typeDesc = new TypeDesc(User.class, true);

    /**
     * The accessors read and write fields with no checks, so null, empty and repeated values pass
     * through unchanged. The field names given to setFieldName below name these properties.
     */
    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginName() {
        return this.loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPasswd() {
        return this.passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserType() {
        return this.userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getDepartment() {
        return this.department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getCompany() {
        return this.company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCellPhone() {
        return this.cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getPager() {
        return this.pager;
    }

    public void setPager(String pager) {
        this.pager = pager;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail1() {
        return this.email1;
    }

    public void setEmail1(String email1) {
        this.email1 = email1;
    }

    public String getEmail2() {
        return this.email2;
    }

    public void setEmail2(String email2) {
        this.email2 = email2;
    }

    public String getDisabled() {
        return this.disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public String getLangPreference() {
        return this.langPreference;
    }

    public void setLangPreference(String langPreference) {
        this.langPreference = langPreference;
    }

    /**
     * Returns the one shared static description. Axis looks this static method up on the bean
     * class by reflection, so it must stay static and keep this name.
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    static {
        // Unqualified string elements, in the order the literal serializer writes them.
        typeDesc.setXmlType(new QName("http://ws.security.framework.netadmin.galmerio.com/types", "user"));
        // Every property gets a new ElementDesc of its own; desc is only reused as a variable
        // name. The field name links the descriptor to the bean property, the empty namespace
        // makes the element unqualified, and the type is xsd:string.
        ElementDesc desc = new ElementDesc();
        desc.setFieldName("userId");
        desc.setXmlName(new QName("", "userId"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        // All fourteen descriptors are marked not nillable in the same way.
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        // loginName comes second, right after userId. For example, a User with userId u1 and
        // loginName admin is described as userId, then loginName, then the twelve other elements,
        // which are null.
        desc = new ElementDesc();
        desc.setFieldName("loginName");
        desc.setXmlName(new QName("", "loginName"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        desc = new ElementDesc();
        desc.setFieldName("passwd");
        desc.setXmlName(new QName("", "passwd"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        // name is the fourth element, after passwd and before userType.
        desc = new ElementDesc();
        desc.setFieldName("name");
        desc.setXmlName(new QName("", "name"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        desc = new ElementDesc();
        desc.setFieldName("userType");
        desc.setXmlName(new QName("", "userType"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        desc = new ElementDesc();
        desc.setFieldName("department");
        desc.setXmlName(new QName("", "department"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        // company follows department; moving this group would change where both elements appear in
        // the message.
        desc = new ElementDesc();
        desc.setFieldName("company");
        desc.setXmlName(new QName("", "company"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        // cellPhone, pager and phone follow in this order, the eighth to tenth elements.
        desc = new ElementDesc();
        desc.setFieldName("cellPhone");
        desc.setXmlName(new QName("", "cellPhone"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        desc = new ElementDesc();
        desc.setFieldName("pager");
        desc.setXmlName(new QName("", "pager"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        desc = new ElementDesc();
        desc.setFieldName("phone");
        desc.setXmlName(new QName("", "phone"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        // email1 and email2 are the eleventh and twelfth elements, described the same way as the
        // rest.
        desc = new ElementDesc();
        desc.setFieldName("email1");
        desc.setXmlName(new QName("", "email1"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        desc = new ElementDesc();
        desc.setFieldName("email2");
        desc.setXmlName(new QName("", "email2"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        // disabled is the thirteenth element, described as a string like every other field.
        desc = new ElementDesc();
        desc.setFieldName("disabled");
        desc.setXmlName(new QName("", "disabled"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        // The fourteenth and last descriptor, after which the description holds exactly one
        // element per field.
        desc = new ElementDesc();
        desc.setFieldName("langPreference");
        desc.setXmlName(new QName("", "langPreference"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
    }
}
