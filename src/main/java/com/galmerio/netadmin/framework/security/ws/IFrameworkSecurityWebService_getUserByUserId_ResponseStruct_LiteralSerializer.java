/*
 * Converts the getUserByUserId response wrapper between its Java object and literal XML that holds
 * a single unqualified user element, whose content maps to the User bean. initialize looks up the
 * User serializer, and both directions need it, so it must run before the first call to either.
 * doDeserialize advances from the wrapper's start tag to the child, lets the User serializer build
 * the bean, stores it, and then requires the wrapper's end tag. doSerialize checks that a User is
 * present and hands it to the same serializer under the element name user.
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

public class IFrameworkSecurityWebService_getUserByUserId_ResponseStruct_LiteralSerializer
        extends LiteralObjectSerializerBase implements Initializable {
    /**
     * The element name is unqualified, while the matching schema type below lives in the types
     * namespace.
     */
    private static final QName userQName = new QName("", "user");
    /**
     * This is the schema type used only as a registry key, so that the User class is paired with
     * the user complex type.
     */
    private static final QName userTypeQName =
        new QName("http://ws.security.framework.netadmin.galmerio.com/types", "user");
    
    /**
     * Null until initialize runs; there is no lazy lookup, so initialize is a precondition for
     * reading and writing.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer userSerializer;
    
    public IFrameworkSecurityWebService_getUserByUserId_ResponseStruct_LiteralSerializer(
            QName type, String encodingStyle) {
        // The shorter constructor fixes encodeType at false.
        this(type, encodingStyle, false);
    }
    
    public IFrameworkSecurityWebService_getUserByUserId_ResponseStruct_LiteralSerializer(
            QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
    
    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        // The lookup uses the empty encoding style, the User class and the user schema type; the
        // serializer returned governs how the bean's fields appear in XML.
        userSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) 
            registry.getSerializer(
            "",
            com.galmerio.netadmin.framework.security.ws.types.User.class,
            userTypeQName);
    }
    
    public Object doDeserialize(XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
        com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUserByUserId_ResponseStruct instance = new com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUserByUserId_ResponseStruct();
        Object member = null;
        QName elementName;
        QName ns;
        // From the wrapper's start tag, this advances to the single expected child.
        reader.nextElementContent();
        elementName = reader.getName();
        // The reader is in the START state only when a child element exists; an empty wrapper
        // reaches the else branch.
        if (reader.getState() == XMLReader.START) {
            ns = elementName;
            // The name must match exactly, with the same local part and the empty namespace, so a
            // differently named or namespaced child is rejected.
            if (ns.equals(userQName)) {
                // The User serializer consumes the whole user subtree, so the reader ends on that
                // element's closing tag.
                member = (com.galmerio.netadmin.framework.security.ws.types.User) userSerializer.deserialize(userQName, reader, 
                    (SOAPDeserializationContext)context);
                // A null bean from the User serializer is treated as malformed input, not as an
                // absent user.
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setUser((com.galmerio.netadmin.framework.security.ws.types.User)member);
            } else {
                throw new DeserializationException(
                    "literal.unexpectedElementName", 
                    new Object[] {userQName, 
                        reader.getName()});
                
            }
            
            // This checks that nothing follows the user element inside the wrapper; any extra
            // sibling element makes verification fail.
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
        // No attributes are emitted; only the type cast takes effect.
        com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUserByUserId_ResponseStruct instance = (com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUserByUserId_ResponseStruct)obj;
        
    }
    
    public void doSerialize(Object obj, XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUserByUserId_ResponseStruct instance = (com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getUserByUserId_ResponseStruct)obj;
        
        // A response with a null user cannot be written, because the element is mandatory in this
        // encoding.
        if (instance.getUser() == null) {
            throw new SerializationException(
                "literal.unexpectedNull");
            
        }
        // Hands the bean to the User serializer under userQName, with no explicit type name
        // passed.
        userSerializer.serialize(instance.getUser(), userQName, null,
            writer, context);
    }
}
