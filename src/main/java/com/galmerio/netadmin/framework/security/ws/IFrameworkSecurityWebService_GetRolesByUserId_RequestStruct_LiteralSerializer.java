/*
 * Converts a GetRolesByUserId request struct to and from literal XML for the JAX-RPC runtime.
 * initialize has to run before anything else, because it supplies the string serializer that
 * userId and locale share. Reading requires exactly two children, userId followed by locale,
 * directly inside the wrapper. Writing emits them in the same order. Neither field may be null on
 * either side; a null, a wrong name, a wrong order or an extra child ends in an exception.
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

/**
 * Literal Object Serializer
 */
public class IFrameworkSecurityWebService_GetRolesByUserId_RequestStruct_LiteralSerializer
    extends LiteralObjectSerializerBase
    implements Initializable {

    /**
     * An empty namespace makes this an unqualified element name. Incoming userId elements in any
     * namespace do not match and are rejected as unexpected.
     */
    private final static QName userIdQName =
        new QName(
            "",
            "userId");
    private final static javax.xml.namespace.QName stringTypeQName =
        SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Assigned only in initialize and reused for both fields. It stays null until then, so calling
     * doDeserialize first would fail on a null reference.
     */
    private CombinedSerializer stringSerializer;
    private final static QName localeQName =
        new QName(
            "",
            "locale");

    public IFrameworkSecurityWebService_GetRolesByUserId_RequestStruct_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public IFrameworkSecurityWebService_GetRolesByUserId_RequestStruct_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // Fetches the serializer the registry maps to java.lang.String and xsd:string under an
        // empty encoding style. The result must be a CombinedSerializer or the cast fails.
        stringSerializer =
            (CombinedSerializer) registry.getSerializer(
                "",
                java.lang.String.class,
                stringTypeQName);

    }

    public Object doDeserialize(
        XMLReader reader,
        SOAPDeserializationContext context)
        throws Exception {
        IFrameworkSecurityWebService_GetRolesByUserId_RequestStruct instance =
            new IFrameworkSecurityWebService_GetRolesByUserId_RequestStruct();
        Object member = null;
        QName elementName;

        // Advances from the wrapper's start tag to its first child. With no children, the reader
        // reaches the wrapper's end tag and the START test below throws
        // literal.expectedElementName.
        reader.nextElementContent();

        //deserialize userId
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(
                userIdQName)) {
                member =
                    ((java.lang.String) stringSerializer.deserialize(
                        userIdQName,
                        reader,
                        context));
                // userId is required, so a null value from the string serializer stops
                // deserialization.
                if (member == null) {
                    throw new DeserializationException(
                        "literal.unexpectedNull");
                }

                instance.setUserId((java.lang.String) member);

                // Moves to the element after userId, which has to be locale. Anything else
                // produces literal.unexpectedElementName, listing the expected and actual names.
                reader.nextElementContent();

                //deserialize locale
                elementName = reader.getName();
                if (reader.getState() == XMLReader.START) {
                    if (elementName.equals(
                        localeQName)) {
                        member =
                            ((java.lang.String) stringSerializer.deserialize(
                                localeQName,
                                reader,
                                context));
                        if (member == null) {
                            throw new DeserializationException(
                                "literal.unexpectedNull");
                        }

                        instance.setLocale((java.lang.String) member);

                        // Once locale is read, the only acceptable position is the wrapper's end
                        // tag; verifyReaderState throws if another child follows.
                        reader.nextElementContent();

                        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                        return (Object) instance;
                    } else {
                        throw new DeserializationException(
                            "literal.unexpectedElementName",
                            new Object[] { localeQName, reader.getName()});
                    }
                } else {
                    throw new DeserializationException(
                        "literal.expectedElementName",
                        reader.getName().toString());
                }
            } else {
                throw new DeserializationException(
                    "literal.unexpectedElementName",
                    new Object[] { userIdQName, reader.getName()});
            }
        } else {
            throw new DeserializationException(
                "literal.expectedElementName",
                reader.getName().toString());
        }
    }

    /**
     * No attributes belong to this struct, so the method writes nothing. Passing an object of
     * another type still triggers a ClassCastException.
     */
    public void doSerializeAttributes(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        IFrameworkSecurityWebService_GetRolesByUserId_RequestStruct instance =
            (IFrameworkSecurityWebService_GetRolesByUserId_RequestStruct) obj;
    }

    public void doSerialize(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        IFrameworkSecurityWebService_GetRolesByUserId_RequestStruct instance =
            (IFrameworkSecurityWebService_GetRolesByUserId_RequestStruct) obj;

        // The checks run per field. With userId set and locale null, userId is already written out
        // by the time the locale check throws.
        if (instance.getUserId() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        stringSerializer.serialize(
            instance.getUserId(),
            userIdQName,
            null,
            writer,
            context);

        if (instance.getLocale() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        // locale goes after userId, matching the sequence doDeserialize expects.
        stringSerializer.serialize(
            instance.getLocale(),
            localeQName,
            null,
            writer,
            context);
    }

}
