/*
 * Converts the GetPermissionsByParnetId response wrapper to and from literal XML whose only child
 * is an unqualified permissionlist element. initialize must run first. It fetches, by the
 * SOAPElement class and the permissionlist type name, the fragment serializer that handles that
 * child as one whole SOAPElement. doDeserialize accepts exactly one such child followed by the
 * wrapper's end tag. doSerialize writes the child back and refuses a wrapper with no list.
 */
package com.galmerio.netadmin.framework.security.ws;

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

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;

public class IFrameworkSecurityWebService_GetPermissionsByParnetId_ResponseStruct_LiteralSerializer extends LiteralObjectSerializerBase
    implements Initializable
{

    public IFrameworkSecurityWebService_GetPermissionsByParnetId_ResponseStruct_LiteralSerializer(QName type, String encodingStyle)
    {
        this(type, encodingStyle, false);
    }

    public IFrameworkSecurityWebService_GetPermissionsByParnetId_ResponseStruct_LiteralSerializer(QName type, String encodingStyle, boolean encodeType)
    {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception
    {
        // The type name must match the permissionlist registration in the serializer registry, or
        // this lookup will not find the fragment serializer.
        permissionlistSerializer = (CombinedSerializer)registry.getSerializer("", javax.xml.soap.SOAPElement.class, PERMISSIONLIST_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
        throws Exception
    {
        IFrameworkSecurityWebService_GetPermissionsByParnetId_ResponseStruct instance = new IFrameworkSecurityWebService_GetPermissionsByParnetId_ResponseStruct();
        Object value = null;
        reader.nextElementContent();
        QName elementName = reader.getName();
        // With no braces, this if governs only the inner if/else. When the reader is not on a
        // start tag, control falls through to the expectedElementName throw at the end.
        if(reader.getState() == 1)
            if(elementName.equals(PERMISSIONLIST_QNAME))
            {
                value = permissionlistSerializer.deserialize(PERMISSIONLIST_QNAME, reader, context);
                if(value == null)
                {
                    throw new DeserializationException("literal.unexpectedNull");
                } else
                {
                    // The cast selects the SOAPElement overload of setPermissionlist, not the one
                    // that builds the element from a Permission array.
                    instance.setPermissionlist((SOAPElement)value);
                    reader.nextElementContent();
                    // A second child, or any other element before the wrapper's end tag, fails
                    // this check.
                    XMLReaderUtil.verifyReaderState(reader, 2);
                    return instance;
                }
            } else
            {
                throw new DeserializationException("literal.unexpectedElementName", new Object[] {
                    PERMISSIONLIST_QNAME, reader.getName()
                });
            }
        throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        IFrameworkSecurityWebService_GetPermissionsByParnetId_ResponseStruct instance = (IFrameworkSecurityWebService_GetPermissionsByParnetId_ResponseStruct)obj;
    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        IFrameworkSecurityWebService_GetPermissionsByParnetId_ResponseStruct instance = (IFrameworkSecurityWebService_GetPermissionsByParnetId_ResponseStruct)obj;
        // A missing list is refused before the child element is written.
        if(instance.getPermissionlist() == null)
        {
            throw new SerializationException("literal.unexpectedNull");
        } else
        {
            permissionlistSerializer.serialize(instance.getPermissionlist(), PERMISSIONLIST_QNAME, null, writer, context);
            return;
        }
    }

    private static final QName PERMISSIONLIST_QNAME;
    private static final QName PERMISSIONLIST_TYPE_QNAME;
    private CombinedSerializer permissionlistSerializer;

    static 
    {
        PERMISSIONLIST_QNAME = new QName("", "permissionlist");
        // This pair names the XML type of the list, while PERMISSIONLIST_QNAME names the
        // unqualified child element. The two serve different lookups and must not be swapped.
        PERMISSIONLIST_TYPE_QNAME = new QName("http://ws.security.framework.netadmin.galmerio.com/types", "permissionlist");
    }
}
