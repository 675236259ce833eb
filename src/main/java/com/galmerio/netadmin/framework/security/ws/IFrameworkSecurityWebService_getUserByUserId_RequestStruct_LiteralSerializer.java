/*
 * Converts the getUserByUserId request wrapper between its Java object and literal XML that holds
 * a single unqualified userId element of type xsd:string. initialize fetches the string serializer
 * from the registry and must be called before any reading or writing. doDeserialize steps from the
 * wrapper's start tag into the child, reads its text as a String, sets it on a new struct, and
 * then insists that the wrapper ends. doSerialize writes that child, and it fails if the userId is
 * null.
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

public class IFrameworkSecurityWebService_getUserByUserId_RequestStruct_LiteralSerializer
        extends LiteralObjectSerializerBase implements Initializable {
    /**
     * With the empty namespace, <userId> must appear unqualified under the wrapper, both when
     * matched on input and when written on output.
     */
    private static final QName userIdQName = new QName("", "userId");
    /**
     * This is the XML Schema string type, which the registry maps to a String serializer.
     */
    private static final QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
    
    /**
     * Set only by initialize, so until then any serialize or deserialize call fails on a null
     * field.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
    
    public IFrameworkSecurityWebService_getUserByUserId_RequestStruct_LiteralSerializer(
            QName type, String encodingStyle) {
        // Delegates with encodeType set to false.
        this(type, encodingStyle, false);
    }
    
    public IFrameworkSecurityWebService_getUserByUserId_RequestStruct_LiteralSerializer(
            QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
    
    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        // The lookup uses the empty encoding style, java.lang.String and xsd:string, so the
        // child's text is turned into a String.
        stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) 
            registry.getSerializer(
            "",
            java.lang.String.class,
            stringTypeQName);
    }
    
    public Object doDeserialize(XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
        com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUserByUserId_RequestStruct instance = new com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUserByUserId_RequestStruct();
        Object member = null;
        QName elementName;
        QName ns;
        // Moves off the wrapper's start tag onto its first child; for an empty wrapper, it moves
        // onto the wrapper's end tag instead.
        reader.nextElementContent();
        elementName = reader.getName();
        // If there is no child element, the state is END rather than START, and the else branch
        // throws expectedElementName.
        if (reader.getState() == XMLReader.START) {
            ns = elementName;
            // For example, a child named userId yields a struct whose getUserId returns the
            // element's text, while a child named roleId fails here with unexpectedElementName.
            if (ns.equals(userIdQName)) {
                member = (java.lang.String) stringSerializer.deserialize(userIdQName, reader, 
                    (SOAPDeserializationContext)context);
                // This rejects a null result from the string serializer, so the struct's userId is
                // set on every successful read.
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setUserId((java.lang.String)member);
            } else {
                throw new DeserializationException(
                    "literal.unexpectedElementName", 
                    new Object[] {userIdQName, 
                        reader.getName()});
                
            }
            
            // Exactly one child is allowed, so the element after userId must be the wrapper's end
            // tag.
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
        // Writes no attributes; the cast only checks the runtime type.
        com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUserByUserId_RequestStruct instance = (com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUserByUserId_RequestStruct)obj;
        
    }
    
    public void doSerialize(Object obj, XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUserByUserId_RequestStruct instance = (com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUserByUserId_RequestStruct)obj;
        
        // A null userId cannot be written as the required child, so writing stops with a
        // SerializationException.
        if (instance.getUserId() == null) {
            throw new SerializationException(
                "literal.unexpectedNull");
            
        }
        // The string is written as the userId element, with the null type argument leaving the
        // type choice to the string serializer.
        stringSerializer.serialize(instance.getUserId(), userIdQName, null,
            writer, context);
    }
}
