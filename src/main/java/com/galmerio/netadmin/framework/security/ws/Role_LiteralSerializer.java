/*
 * Converts a Role to and from document/literal XML for a JAX-RPC endpoint, as two child elements
 * in a fixed order: roleId, then roleName. doSerialize and doDeserialize both pass each field to a
 * string serializer that initialize takes from the type-mapping registry, so initialize must be
 * called first. A null value or a missing, misnamed or extra element makes either direction throw
 * instead of producing a partial Role.
 */
package com.galmerio.netadmin.framework.security.ws;

import com.galmerio.netadmin.framework.security.ws.types.Role;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.SerializationException;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class Role_LiteralSerializer
extends LiteralObjectSerializerBase
implements Initializable
{
    /**
     * Element names have the empty namespace, so a namespaced child fails the name checks.
     */
    private static final QName roleIdQName = new QName("", "roleId");
    private static final QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Null until initialize runs; used for both fields.
     */
    private CombinedSerializer stringSerializer;
    private static final QName roleNameQName = new QName("", "roleName");
    
    public Role_LiteralSerializer(
        QName type, 
        String encodingStyle) 
    {
        this(type, encodingStyle, false);
    }
    
    public Role_LiteralSerializer(
        QName type, 
        String encodingStyle, 
        boolean encodeType) 
    {
        super(type, true, encodingStyle, encodeType);
    }
    
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        stringSerializer = 
            (CombinedSerializer) registry.getSerializer("", String.class,
                                                        stringTypeQName);
    }
    
    /**
     * Reads each field by moving to the next element, checking that it is a start tag with the
     * expected name, and letting the string serializer consume it. For example, roleName arriving
     * before roleId fails at the first check, with roleId named as expected.
     */
    public Object doDeserialize(XMLReader reader, 
                                SOAPDeserializationContext context) throws Exception {
        Role instance = new Role();
        Object member = null;
        
        reader.nextElementContent();
        QName elementName = reader.getName();
        // Any state other than START, such as the wrapper closing early, means roleId is missing.
        if (reader.getState() != XMLReader.START) {
            throw new DeserializationException(
                "literal.expectedElementName", reader.getName().toString());
        }
        if (!elementName.equals(roleIdQName)) {
            throw new DeserializationException(
                "literal.unexpectedElementName",
                new Object[] {roleIdQName, reader.getName()});
        }
        member = stringSerializer.deserialize(roleIdQName, reader, context);
        // A null value is rejected rather than stored, so a returned Role never has a null roleId.
        if (member != null) {
            instance.setRoleId((java.lang.String)member);
        }
        else {
            throw new DeserializationException("literal.unexpectedNull");
        }
        
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() != XMLReader.START) {
            throw new DeserializationException(
                "literal.expectedElementName", reader.getName().toString());
        }
        if (!elementName.equals(roleNameQName)) {
            throw new DeserializationException(
                "literal.unexpectedElementName",
                new Object[] {roleNameQName, reader.getName()});
        }
        member = stringSerializer.deserialize(roleNameQName, reader, context);
        if (member != null) {
            instance.setRoleName((java.lang.String)member);
        }
        else {
            throw new DeserializationException("literal.unexpectedNull");
        }
        
        // Only the wrapper's end tag may follow roleName, so a third child element fails here.
        reader.nextElementContent();
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        
        return (Object)instance;
    }
    
    /**
     * Role has no attributes to write; the cast only checks the type of obj.
     */
    public void doSerializeAttributes(Object obj, 
                                      XMLWriter writer, 
                                      SOAPSerializationContext context) throws Exception {
        Role instance = (Role)obj;
        
    }
    
    /**
     * Writes roleId then roleName, the order doDeserialize requires.
     */
    public void doSerialize(Object obj, 
                            XMLWriter writer, 
                            SOAPSerializationContext context) throws Exception {
        Role instance = (Role)obj;
        
        // A null field throws SerializationException. For example, a null roleName throws after
        // roleId has already been written.
        if (instance.getRoleId() != null) {
            stringSerializer.serialize(
                instance.getRoleId(),
                roleIdQName, null, writer, context);
        }
        else {
            throw new SerializationException("literal.unexpectedNull");
        }
        
        if (instance.getRoleName() != null) {
            stringSerializer.serialize(
                instance.getRoleName(),
                roleNameQName, null, writer, context);
        }
        else {
            throw new SerializationException("literal.unexpectedNull");
        }
        
    }
}
