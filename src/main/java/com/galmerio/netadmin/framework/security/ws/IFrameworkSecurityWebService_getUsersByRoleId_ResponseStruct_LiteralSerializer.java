/*
 * Converts the getUsersByRoleId response wrapper between its Java object and literal XML that
 * holds a single unqualified userlist child, kept as a SOAPElement rather than mapped to beans.
 * initialize looks up the SOAPElement serializer for the userlist schema type, and neither
 * direction works until it has run. doDeserialize moves to the child, delegates it, stores the
 * resulting element through the SOAPElement overload of setUserlist, and checks that the wrapper
 * then closes. doSerialize writes that element back under the same name, and it rejects a null
 * userlist.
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

import javax.xml.namespace.QName;

public class IFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct_LiteralSerializer
        extends LiteralObjectSerializerBase implements Initializable {
    /**
     * The element name is unqualified; the schema type that follows carries the types namespace
     * instead.
     */
    private static final QName userlistQName = new QName("", "userlist");
    private static final QName userlistTypeQName =
        new QName("http://ws.security.framework.netadmin.galmerio.com/types", "userlist");
    
    /**
     * Until initialize assigns it, this is null, and both doDeserialize and doSerialize would fail
     * on it.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer userlistSerializer;
    
    public IFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct_LiteralSerializer(
            QName type, String encodingStyle) {
        // The default for encodeType is false.
        this(type, encodingStyle, false);
    }
    
    public IFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct_LiteralSerializer(
            QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
    
    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        // Requesting the SOAPElement class for the userlist type means the list arrives as a raw
        // element, not as User objects.
        userlistSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) 
            registry.getSerializer(
            "",
            javax.xml.soap.SOAPElement.class,
            userlistTypeQName);
    }
    
    public Object doDeserialize(XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
        com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct instance = new com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct();
        Object member = null;
        QName elementName;
        QName ns;
        // Steps from the wrapper's start tag onto the userlist child, or onto the end tag if the
        // wrapper is empty.
        reader.nextElementContent();
        elementName = reader.getName();
        // Anything other than a start tag here, such as an empty wrapper, ends in the
        // expectedElementName exception.
        if (reader.getState() == XMLReader.START) {
            ns = elementName;
            if (ns.equals(userlistQName)) {
                member = (javax.xml.soap.SOAPElement) userlistSerializer.deserialize(userlistQName, reader, 
                    (SOAPDeserializationContext)context);
                // A null element from the member serializer is an error, so a struct produced here
                // never has a null userlist.
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                // The cast selects the SOAPElement overload of setUserlist, so the element is
                // stored exactly as read and not rebuilt from User beans.
                instance.setUserlist((javax.xml.soap.SOAPElement)member);
            } else {
                throw new DeserializationException(
                    "literal.unexpectedElementName", 
                    new Object[] {userlistQName, 
                        reader.getName()});
                
            }
            
            // Only one child is permitted, so the reader must land on the wrapper's end tag right
            // after userlist.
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
        // No attributes are written; the cast is the only effect.
        com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct instance = (com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct)obj;
        
    }
    
    public void doSerialize(Object obj, XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct instance = (com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct)obj;
        
        // This check covers both setters, so a struct whose userlist was never set cannot be
        // serialized.
        if (instance.getUserlist() == null) {
            throw new SerializationException(
                "literal.unexpectedNull");
            
        }
        // The held element is written through the looked-up serializer as userlist, with no
        // explicit type name given.
        userlistSerializer.serialize(instance.getUserlist(), userlistQName, null,
            writer, context);
    }
}
