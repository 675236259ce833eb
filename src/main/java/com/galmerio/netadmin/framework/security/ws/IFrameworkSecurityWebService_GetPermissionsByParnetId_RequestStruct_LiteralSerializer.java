/*
 * Converts the GetPermissionsByParnetId request wrapper to and from literal XML with two
 * unqualified child elements, parentPermissionId then locale, each an xsd:string. initialize must
 * run before any read or write, because it fetches the string serializer that both directions use.
 * doDeserialize walks the children in fixed order with the streaming reader and fills the bean
 * through its setters. doSerialize writes the same two elements in the same order. Neither
 * direction accepts a missing or null field.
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
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class IFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct_LiteralSerializer extends LiteralObjectSerializerBase
    implements Initializable
{

    public IFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct_LiteralSerializer(QName type, String encodingStyle)
    {
        this(type, encodingStyle, false);
    }

    public IFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct_LiteralSerializer(QName type, String encodingStyle, boolean encodeType)
    {
        // The base class gets true as its nullable flag, along with the given encoding style and
        // encodeType.
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception
    {
        // Until this runs, stringSerializer is null and both doSerialize and doDeserialize would
        // fail on it. The single instance is reused for both fields.
        stringSerializer = (CombinedSerializer)registry.getSerializer("", java.lang.String.class, STRING_TYPE_QNAME);
    }

    /**
     * Take a wrapper holding parentPermissionId P7 followed by locale en: the result has
     * parentPermissionId P7 and locale en. The same children in the opposite order fail at the
     * first name check with unexpectedElementName. An empty wrapper fails with
     * expectedElementName, because the reader lands on the end tag instead.
     */
    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
        throws Exception
    {
        IFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct instance = new IFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct();
        Object value = null;
        // Moves from the wrapper's start tag to its first child. State 1 means the reader is on a
        // start tag, and state 2 means it is on an end tag.
        reader.nextElementContent();
        QName elementName = reader.getName();
        if(reader.getState() == 1)
        {
            if(elementName.equals(PARENT_PERMISSION_ID_QNAME))
            {
                value = stringSerializer.deserialize(PARENT_PERMISSION_ID_QNAME, reader, context);
                // A null result is refused rather than stored, so the bean never gets a null field
                // from the wire.
                if(value == null)
                    throw new DeserializationException("literal.unexpectedNull");
                instance.setParentPermissionId((String)value);
                reader.nextElementContent();
                elementName = reader.getName();
                if(reader.getState() == 1)
                {
                    if(elementName.equals(LOCALE_QNAME))
                    {
                        value = stringSerializer.deserialize(LOCALE_QNAME, reader, context);
                        if(value == null)
                            throw new DeserializationException("literal.unexpectedNull");
                        instance.setLocale((String)value);
                        reader.nextElementContent();
                        // After locale, the reader must sit on the wrapper's end tag, so any extra
                        // child makes this check fail.
                        XMLReaderUtil.verifyReaderState(reader, 2);
                        return instance;
                    } else
                    {
                        throw new DeserializationException("literal.unexpectedElementName", new Object[] {
                            LOCALE_QNAME, reader.getName()
                        });
                    }
                } else
                {
                    throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                }
            } else
            {
                throw new DeserializationException("literal.unexpectedElementName", new Object[] {
                    PARENT_PERMISSION_ID_QNAME, reader.getName()
                });
            }
        } else
        {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        IFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct instance = (IFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct)obj;
    }

    /**
     * Writes parentPermissionId and then locale as unqualified elements, the order doDeserialize
     * requires when reading them back.
     */
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        IFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct instance = (IFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct)obj;
        if(instance.getParentPermissionId() == null)
            throw new SerializationException("literal.unexpectedNull");
        stringSerializer.serialize(instance.getParentPermissionId(), PARENT_PERMISSION_ID_QNAME, null, writer, context);
        // If only locale is null, the parentPermissionId element has already gone to the writer by
        // the time the exception is thrown.
        if(instance.getLocale() == null)
        {
            throw new SerializationException("literal.unexpectedNull");
        } else
        {
            stringSerializer.serialize(instance.getLocale(), LOCALE_QNAME, null, writer, context);
            return;
        }
    }

    private static final QName PARENT_PERMISSION_ID_QNAME;
    private static final QName STRING_TYPE_QNAME;
    private CombinedSerializer stringSerializer;
    private static final QName LOCALE_QNAME;

    /**
     * The child element names have an empty namespace, so they are matched and written
     * unqualified.
     */
    static 
    {
        PARENT_PERMISSION_ID_QNAME = new QName("", "parentPermissionId");
        STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
        LOCALE_QNAME = new QName("", "locale");
    }
}
