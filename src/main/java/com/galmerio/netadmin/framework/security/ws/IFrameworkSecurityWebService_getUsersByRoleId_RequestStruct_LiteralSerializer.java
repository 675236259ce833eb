/*
 * Converts the getUsersByRoleId request wrapper between its Java object and literal XML that holds
 * exactly one unqualified roleId element of type xsd:string. The string serializer that initialize
 * fetches from the registry is shared by both directions, so initialize comes first. When reading,
 * the code advances from the wrapper to its child, converts the child's text to a String, sets it,
 * and then requires the wrapper to close. When writing, it emits the roleId child, and it refuses
 * a null value.
 */
package com.galmerio.netadmin.framework.security.ws;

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

public class IFrameworkSecurityWebService_getUsersByRoleId_RequestStruct_LiteralSerializer
        extends LiteralObjectSerializerBase implements Initializable {
    /**
     * The empty namespace means the roleId child is unqualified in both directions.
     */
    private static final QName roleIdQName = new QName("", "roleId");
    private static final QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
    
    /**
     * Holds the registry's string serializer, and stays null until initialize runs.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
    
    public IFrameworkSecurityWebService_getUsersByRoleId_RequestStruct_LiteralSerializer(
            QName type, String encodingStyle) {
        // Uses encodeType false by default.
        this(type, encodingStyle, false);
    }
    
    public IFrameworkSecurityWebService_getUsersByRoleId_RequestStruct_LiteralSerializer(
            QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
    
    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        // The key combines the empty encoding style, java.lang.String and xsd:string.
        stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) 
            registry.getSerializer(
            "",
            java.lang.String.class,
            stringTypeQName);
    }
    
    public Object doDeserialize(XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
        com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUsersByRoleId_RequestStruct instance = new com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUsersByRoleId_RequestStruct();
        Object member = null;
        QName elementName;
        QName ns;
        // Leaves the wrapper's start tag for its first child, or for the wrapper's end tag when
        // there is no child.
        reader.nextElementContent();
        elementName = reader.getName();
        // Reaching END here means the required child is missing, which throws expectedElementName.
        if (reader.getState() == XMLReader.START) {
            ns = elementName;
            // Only a child named roleId with no namespace is accepted; for any other child, the
            // error reports both the expected name and the actual one.
            if (ns.equals(roleIdQName)) {
                member = (java.lang.String) stringSerializer.deserialize(roleIdQName, reader, 
                    (SOAPDeserializationContext)context);
                // Rejects a null string result, so a successfully read struct always carries a
                // roleId.
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setRoleId((java.lang.String)member);
            } else {
                throw new DeserializationException(
                    "literal.unexpectedElementName", 
                    new Object[] {roleIdQName, 
                        reader.getName()});
                
            }
            
            // Requires the wrapper to end right after roleId, which limits the wrapper to a single
            // child.
            reader.nextElementContent();
            XMLReaderUtil.verifyReaderState(reader,
                XMLReader.END);
            return (java.lang.Object)instance;
        } else {
            throw new DeserializationException(
                "literal.expectedElementName", reader.getName().toString());
            
        }
    }
    
    public void doSerializeAttributes(Object obj, XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        // No attributes are written; the cast only enforces the expected type.
        com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUsersByRoleId_RequestStruct instance = (com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUsersByRoleId_RequestStruct)obj;
        
    }
    
    public void doSerialize(Object obj, XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUsersByRoleId_RequestStruct instance = (com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUsersByRoleId_RequestStruct)obj;
        
        // Writing stops if roleId is null, because the child is mandatory.
        if (instance.getRoleId() == null) {
            throw new SerializationException(
                "literal.unexpectedNull");
            
        }
        // Writes the value as the roleId element through the string serializer.
        stringSerializer.serialize(instance.getRoleId(), roleIdQName, null,
            writer, context);
    }
}
