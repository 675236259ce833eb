/*
 * Builds the type mapping registry that turns the security web service's request and response
 * wrapper objects, and the User, Role and Permission types, into literal XML and back. getRegistry
 * starts from the library's standard registry and takes one mapping from it. It then registers
 * each Java class against an XML type QName with a serializer built for that same QName.
 * registerSerializer wraps that one serializer object as both the serializer factory and the
 * deserializer factory. Wrapper serializers that need other serializers look them up by XML type
 * name in their initialize method. So the QNames registered here must match the ones those
 * serializers ask for.
 */
package com.galmerio.netadmin.framework.security.ws;

import com.galmerio.netadmin.framework.security.ws.types.Permission;
import com.galmerio.netadmin.framework.security.ws.types.Role;
import com.galmerio.netadmin.framework.security.ws.types.User;
import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;
import com.sun.xml.rpc.encoding.literal.LiteralFragmentSerializer;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

/**
 * Has no fields, so every call to getRegistry repeats the full set of registrations from the
 * start.
 */
public class FrameworkSecurityWebService_SerializerRegistry
    implements SerializerConstants
{

    public FrameworkSecurityWebService_SerializerRegistry()
    {
    }

    public TypeMappingRegistry getRegistry()
    {
        TypeMappingRegistry registry = BasicService.createStandardTypeMappingRegistry();
        TypeMapping mapping = registry.getTypeMapping("http://www.w3.org/2002/06/soap-encoding");
        mapping = registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
        // Every registration below goes into the mapping fetched with the empty encoding-style
        // key. That is the same empty style each serializer here is constructed with and the style
        // the wrapper serializers pass when they look up their helpers.
        mapping = registry.getTypeMapping("");
        QName qName = new QName("http://ws.security.framework.netadmin.galmerio.com/types", "userlist");
        // SOAPElement is mapped three times, to userlist here and to rolelist and permissionlist
        // further down. The Java class alone cannot tell these apart, so a lookup must also give
        // the XML type name.
        Serializer serializer = new LiteralFragmentSerializer(qName, false, "");
        registerSerializer(mapping, javax.xml.soap.SOAPElement.class, qName, serializer);
        qName = new QName("http://www.w3.org/2001/XMLSchema", "getRoleByRoleId");
        // The wrapper serializers take the type QName, the encoding style and the encodeType flag.
        // Each one is built with the same QName it is registered under, so it writes and expects
        // that name.
        Serializer serializer1 = new IFrameworkSecurityWebService_getRoleByRoleId_RequestStruct_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getRoleByRoleId_RequestStruct.class, qName, serializer1);
        qName = new QName("http://www.w3.org/2001/XMLSchema", "getUserByUserId");
        Serializer serializer2 = new IFrameworkSecurityWebService_getUserByUserId_RequestStruct_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUserByUserId_RequestStruct.class, qName, serializer2);
        qName = new QName("http://www.w3.org/2001/XMLSchema", "getRolesResponse");
        Serializer serializer3 = new IFrameworkSecurityWebService_getRoles_ResponseStruct_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getRoles_ResponseStruct.class, qName, serializer3);
        qName = new QName("http://www.w3.org/2001/XMLSchema", "GetPermissionsByRoleIdResponse");
        Serializer serializer4 = new IFrameworkSecurityWebService_GetPermissionsByRoleId_ResponseStruct_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_GetPermissionsByRoleId_ResponseStruct.class, qName, serializer4);
        qName = new QName("http://ws.security.framework.netadmin.galmerio.com/types", "getUserByUserIdResponse");
        Serializer serializer5 = new IFrameworkSecurityWebService_getUserByUserId_ResponseStruct_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUserByUserId_ResponseStruct.class, qName, serializer5);
        qName = new QName("http://ws.security.framework.netadmin.galmerio.com/types", "rolelist");
        Serializer serializer6 = new LiteralFragmentSerializer(qName, false, "");
        registerSerializer(mapping, javax.xml.soap.SOAPElement.class, qName, serializer6);
        qName = new QName("http://ws.security.framework.netadmin.galmerio.com/types", "user");
        Serializer serializer7 = new User_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, User.class, qName, serializer7);
        qName = new QName("http://ws.framework.netadmin.galmerio.com/types", "getPermissionByPermissionIdResponse");
        Serializer serializer8 = new IFrameworkSecurityWebService_getPermissionByPermissionId_ResponseStruct_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getPermissionByPermissionId_ResponseStruct.class, qName, serializer8);
        qName = new QName("http://www.w3.org/2001/XMLSchema", "getPermissionByPermissionId");
        Serializer serializer9 = new IFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct.class, qName, serializer9);
        // Pairs the GetPermissionsByParnetId request wrapper with its serializer, which expects
        // exactly parentPermissionId and then locale as children.
        qName = new QName("http://www.w3.org/2001/XMLSchema", "GetPermissionsByParnetId");
        Serializer serializer10 = new IFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct.class, qName, serializer10);
        qName = new QName("http://www.w3.org/2001/XMLSchema", "GetPermissionsByRoleId");
        Serializer serializer11 = new IFrameworkSecurityWebService_GetPermissionsByRoleId_RequestStruct_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_GetPermissionsByRoleId_RequestStruct.class, qName, serializer11);
        qName = new QName("http://ws.security.framework.netadmin.galmerio.com/types", "permission");
        Serializer serializer12 = new Permission_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, Permission.class, qName, serializer12);
        qName = new QName("http://www.w3.org/2001/XMLSchema", "getRoles");
        Serializer serializer13 = new IFrameworkSecurityWebService_getRoles_RequestStruct_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getRoles_RequestStruct.class, qName, serializer13);
        qName = new QName("http://ws.framework.netadmin.galmerio.com/types", "getRoleByRoleIdResponse");
        Serializer serializer14 = new IFrameworkSecurityWebService_getRoleByRoleId_ResponseStruct_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getRoleByRoleId_ResponseStruct.class, qName, serializer14);
        qName = new QName("http://www.w3.org/2001/XMLSchema", "getUsersByRoleId");
        Serializer serializer15 = new IFrameworkSecurityWebService_getUsersByRoleId_RequestStruct_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUsersByRoleId_RequestStruct.class, qName, serializer15);
        // This QName must stay identical, in both namespace and local part, to
        // PERMISSIONLIST_TYPE_QNAME in the GetPermissionsByParnetId response serializer. That
        // serializer's initialize fetches its element serializer by the SOAPElement class plus
        // this name.
        qName = new QName("http://ws.security.framework.netadmin.galmerio.com/types", "permissionlist");
        Serializer serializer16 = new LiteralFragmentSerializer(qName, false, "");
        registerSerializer(mapping, javax.xml.soap.SOAPElement.class, qName, serializer16);
        // The response wrapper's only child, permissionlist, is handled by the fragment serializer
        // registered above under the permissionlist type name.
        qName = new QName("http://www.w3.org/2001/XMLSchema", "GetPermissionsByParnetIdResponse");
        Serializer serializer17 = new IFrameworkSecurityWebService_GetPermissionsByParnetId_ResponseStruct_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_GetPermissionsByParnetId_ResponseStruct.class, qName, serializer17);
        qName = new QName("http://www.w3.org/2001/XMLSchema", "getUsersByRoleIdResponse");
        Serializer serializer18 = new IFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct.class, qName, serializer18);
        qName = new QName("http://www.w3.org/2001/XMLSchema", "GetRolesByUserId");
        Serializer serializer19 = new IFrameworkSecurityWebService_GetRolesByUserId_RequestStruct_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_GetRolesByUserId_RequestStruct.class, qName, serializer19);
        qName = new QName("http://ws.security.framework.netadmin.galmerio.com/types", "role");
        Serializer serializer20 = new Role_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, Role.class, qName, serializer20);
        qName = new QName("http://www.w3.org/2001/XMLSchema", "GetRolesByUserIdResponse");
        Serializer serializer21 = new IFrameworkSecurityWebService_GetRolesByUserId_ResponseStruct_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_GetRolesByUserId_ResponseStruct.class, qName, serializer21);
        return registry;
    }

    /**
     * Registers one object for both directions: the serializer factory and the deserializer
     * factory hand out this same instance. The cast to Deserializer succeeds only because every
     * serializer passed in also implements Deserializer. A class that did not would fail with
     * ClassCastException while getRegistry runs.
     */
    private static void registerSerializer(TypeMapping mapping, Class javaType, QName xmlType, Serializer serializer)
    {
        mapping.register(javaType, xmlType, new SingletonSerializerFactory(serializer), new SingletonDeserializerFactory((Deserializer)serializer));
    }
}
