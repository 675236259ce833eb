/*
 * Converts a Permission to and from document/literal XML for a JAX-RPC endpoint. doSerialize
 * writes its three string fields as child elements, and doDeserialize reads them back from the
 * same elements in the same order: permissionId, description, parentPermissionId. Both directions
 * pass each field to one shared string serializer that initialize fetches from the type-mapping
 * registry, so initialize has to run before either method or that field is still null. Neither
 * direction accepts a missing or null field.
 */
package com.galmerio.netadmin.framework.security.ws;

import com.galmerio.netadmin.framework.security.ws.types.Permission;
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

public class Permission_LiteralSerializer
extends LiteralObjectSerializerBase
implements Initializable
{
    /**
     * Element names use the empty namespace, so the name checks in doDeserialize reject a child
     * element that carries any namespace.
     */
    private static final QName permissionIdQName = new QName("", "permissionId");
    private static final QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Set only by initialize, and shared by all three fields in both directions.
     */
    private CombinedSerializer stringSerializer;
    private static final QName descriptionQName = new QName("", "description");
    private static final QName parentPermissionIdQName = new QName("", "parentPermissionId");
    
    /**
     * Same as the three-argument form with encodeType false.
     */
    public Permission_LiteralSerializer(
        QName type, 
        String encodingStyle) 
    {
        this(type, encodingStyle, false);
    }
    
    public Permission_LiteralSerializer(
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
     * Starts at the wrapper element and handles each field the same way: advance to the next
     * element, require a start tag with the expected name, then hand that element to the string
     * serializer. For example, input whose first child is description instead of permissionId
     * fails at the first name check, with permissionId reported as the expected name.
     */
    public Object doDeserialize(XMLReader reader, 
                                SOAPDeserializationContext context) throws Exception {
        Permission instance = new Permission();
        Object member = null;
        
        reader.nextElementContent();
        QName elementName = reader.getName();
        // A state other than START here, such as the wrapper's own end tag, means this field is
        // absent.
        if (reader.getState() != XMLReader.START) {
            throw new DeserializationException(
                "literal.expectedElementName", reader.getName().toString());
        }
        if (!elementName.equals(permissionIdQName)) {
            throw new DeserializationException(
                "literal.unexpectedElementName",
                new Object[] {permissionIdQName, reader.getName()});
        }
        // The following step calls nextElementContent and expects a fresh start tag, so this call
        // must consume the whole permissionId element.
        member = stringSerializer.deserialize(permissionIdQName, reader, context);
        // A null result is rejected, so every returned Permission has all three fields set.
        if (member != null) {
            instance.setPermissionId((java.lang.String)member);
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
        if (!elementName.equals(descriptionQName)) {
            throw new DeserializationException(
                "literal.unexpectedElementName",
                new Object[] {descriptionQName, reader.getName()});
        }
        member = stringSerializer.deserialize(descriptionQName, reader, context);
        if (member != null) {
            instance.setDescription((java.lang.String)member);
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
        if (!elementName.equals(parentPermissionIdQName)) {
            throw new DeserializationException(
                "literal.unexpectedElementName",
                new Object[] {parentPermissionIdQName, reader.getName()});
        }
        member = stringSerializer.deserialize(parentPermissionIdQName, reader, context);
        if (member != null) {
            instance.setParentPermissionId((java.lang.String)member);
        }
        else {
            throw new DeserializationException("literal.unexpectedNull");
        }
        
        // After the third field only the wrapper's end tag may follow, so an extra fourth child
        // fails verifyReaderState.
        reader.nextElementContent();
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        
        return (Object)instance;
    }
    
    /**
     * Writes no attributes, but the cast still throws ClassCastException if obj is not a
     * Permission.
     */
    public void doSerializeAttributes(Object obj, 
                                      XMLWriter writer, 
                                      SOAPSerializationContext context) throws Exception {
        Permission instance = (Permission)obj;
        
    }
    
    /**
     * Writes the fields in exactly the order doDeserialize demands, each under its own
     * empty-namespace element name.
     */
    public void doSerialize(Object obj, 
                            XMLWriter writer, 
                            SOAPSerializationContext context) throws Exception {
        Permission instance = (Permission)obj;
        
        // A null field aborts with SerializationException. For example, a null description fails
        // only after permissionId has already gone to the writer.
        if (instance.getPermissionId() != null) {
            stringSerializer.serialize(
                instance.getPermissionId(),
                permissionIdQName, null, writer, context);
        }
        else {
            throw new SerializationException("literal.unexpectedNull");
        }
        
        if (instance.getDescription() != null) {
            stringSerializer.serialize(
                instance.getDescription(),
                descriptionQName, null, writer, context);
        }
        else {
            throw new SerializationException("literal.unexpectedNull");
        }
        
        if (instance.getParentPermissionId() != null) {
            stringSerializer.serialize(
                instance.getParentPermissionId(),
                parentPermissionIdQName, null, writer, context);
        }
        else {
            throw new SerializationException("literal.unexpectedNull");
        }
        
    }
}
