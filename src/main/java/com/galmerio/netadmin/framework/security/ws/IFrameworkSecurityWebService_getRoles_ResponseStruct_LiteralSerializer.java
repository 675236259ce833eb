/*
 * Converts the getRoles response wrapper between its Java object and literal XML that holds
 * exactly one child element, rolelist, whose content is kept as a SOAPElement. initialize must run
 * first, because it fills the one field that both reading and writing rely on. doDeserialize moves
 * the reader from the wrapper's start tag to the child, passes the child to the looked-up
 * serializer, stores the result, and then requires the wrapper to close. doSerialize writes the
 * same child after checking that it is set.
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

public class IFrameworkSecurityWebService_getRoles_ResponseStruct_LiteralSerializer
        extends LiteralObjectSerializerBase implements Initializable {
    /**
     * The namespace is empty, so the child is matched and written unqualified; a rolelist element
     * in any other namespace fails the equals check in doDeserialize.
     */
    private static final QName rolelistQName = new QName("", "rolelist");
    /**
     * This is the schema type used as the registry lookup key, and it differs from the element
     * name by its namespace.
     */
    private static final QName rolelistTypeQName =
        new QName("http://ws.security.framework.netadmin.galmerio.com/types", "rolelist");
    
    /**
     * Stays null until initialize runs, and both doDeserialize and doSerialize dereference it, so
     * calling either one earlier throws a NullPointerException.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer rolelistSerializer;
    
    public IFrameworkSecurityWebService_getRoles_ResponseStruct_LiteralSerializer(
            QName type, String encodingStyle) {
        // The two-argument form is the three-argument form with encodeType set to false.
        this(type, encodingStyle, false);
    }
    
    public IFrameworkSecurityWebService_getRoles_ResponseStruct_LiteralSerializer(
            QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
    
    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        // The lookup uses the empty encoding style, the SOAPElement Java class and the rolelist
        // schema type, so the child content is kept as a raw SOAP element.
        rolelistSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) 
            registry.getSerializer(
            "",
            javax.xml.soap.SOAPElement.class,
            rolelistTypeQName);
    }
    
    public Object doDeserialize(XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
        com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getRoles_ResponseStruct instance = new com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getRoles_ResponseStruct();
        Object member = null;
        QName elementName;
        QName ns;
        // The reader starts on the wrapper's start tag; this step moves it to the first child, or
        // to the wrapper's end tag if the wrapper is empty.
        reader.nextElementContent();
        elementName = reader.getName();
        // An empty wrapper leaves the reader at END, which falls through to the
        // expectedElementName failure, so the child is required.
        if (reader.getState() == XMLReader.START) {
            ns = elementName;
            if (ns.equals(rolelistQName)) {
                member = (javax.xml.soap.SOAPElement) rolelistSerializer.deserialize(rolelistQName, reader, 
                    (SOAPDeserializationContext)context);
                // A null from the member serializer counts as an error, so a returned struct never
                // holds a null rolelist.
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setRolelist((javax.xml.soap.SOAPElement)member);
            } else {
                throw new DeserializationException(
                    "literal.unexpectedElementName", 
                    new Object[] {rolelistQName, 
                        reader.getName()});
                
            }
            
            // After the child, the next item must be the wrapper's end tag; a second child element
            // fails verifyReaderState.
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
        // No attributes are written, but the cast still rejects an object of another type with a
        // ClassCastException.
        com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getRoles_ResponseStruct instance = (com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getRoles_ResponseStruct)obj;
        
    }
    
    public void doSerialize(Object obj, XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getRoles_ResponseStruct instance = (com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService_getRoles_ResponseStruct)obj;
        
        // Refuses to write a wrapper without its required child rather than emitting an empty
        // wrapper.
        if (instance.getRolelist() == null) {
            throw new SerializationException(
                "literal.unexpectedNull");
            
        }
        // The null third argument passes no explicit type name, so the child is written under
        // rolelistQName by the looked-up serializer.
        rolelistSerializer.serialize(instance.getRolelist(), rolelistQName, null,
            writer, context);
    }
}
