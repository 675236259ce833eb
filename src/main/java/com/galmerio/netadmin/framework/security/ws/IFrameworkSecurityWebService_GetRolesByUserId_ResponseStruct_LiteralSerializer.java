/*
 * Converts a GetRolesByUserId response struct to and from literal XML for the JAX-RPC runtime.
 * initialize has to be called first; it obtains the SOAPElement serializer mapped to the rolelist
 * schema type. Both directions pass the single rolelist child through that serializer. The element
 * is required: it may not be null, missing, misnamed or followed by another child.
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

/**
 * Literal Object Serializer
 */
public class IFrameworkSecurityWebService_GetRolesByUserId_ResponseStruct_LiteralSerializer
    extends LiteralObjectSerializerBase
    implements Initializable {

    /**
     * Unqualified element name. Only a rolelist element with no namespace passes the check in
     * doDeserialize.
     */
    private final static QName rolelistQName =
        new QName(
            "",
            "rolelist");
    /**
     * Serves purely as the registry key in initialize; the writer never emits it as an element
     * name.
     */
    private final static javax.xml.namespace.QName rolelistTypeQName =
        new QName(
            "http://ws.security.framework.netadmin.galmerio.com/types",
            "rolelist");
    /**
     * Remains null until initialize assigns it, so initialize must precede any serialization or
     * deserialization.
     */
    private CombinedSerializer rolelistSerializer;

    public IFrameworkSecurityWebService_GetRolesByUserId_ResponseStruct_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public IFrameworkSecurityWebService_GetRolesByUserId_ResponseStruct_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        rolelistSerializer =
            (CombinedSerializer) registry.getSerializer(
                "",
                javax.xml.soap.SOAPElement.class,
                rolelistTypeQName);

    }

    public Object doDeserialize(
        XMLReader reader,
        SOAPDeserializationContext context)
        throws Exception {
        IFrameworkSecurityWebService_GetRolesByUserId_ResponseStruct instance =
            new IFrameworkSecurityWebService_GetRolesByUserId_ResponseStruct();
        Object member = null;
        QName elementName;

        // Steps inside the wrapper. When it has no children, the reader stops on the end tag and
        // the START test fails with literal.expectedElementName.
        reader.nextElementContent();

        //deserialize rolelist
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(
                rolelistQName)) {
                member =
                    ((javax.xml.soap.SOAPElement) rolelistSerializer.deserialize(
                        rolelistQName,
                        reader,
                        context));
                // A response must always carry its role list, so a null result is treated as an
                // error.
                if (member == null) {
                    throw new DeserializationException(
                        "literal.unexpectedNull");
                }

                instance.setRolelist((javax.xml.soap.SOAPElement) member);

                // The wrapper may hold nothing after rolelist; verifyReaderState fails unless the
                // reader is now on the wrapper's end tag.
                reader.nextElementContent();

                XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                return (Object) instance;
            } else {
                throw new DeserializationException(
                    "literal.unexpectedElementName",
                    new Object[] { rolelistQName, reader.getName()});
            }
        } else {
            throw new DeserializationException(
                "literal.expectedElementName",
                reader.getName().toString());
        }
    }

    /**
     * Nothing is written, as the struct has no attributes. The cast only rejects a foreign object
     * type.
     */
    public void doSerializeAttributes(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        IFrameworkSecurityWebService_GetRolesByUserId_ResponseStruct instance =
            (IFrameworkSecurityWebService_GetRolesByUserId_ResponseStruct) obj;
    }

    public void doSerialize(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        IFrameworkSecurityWebService_GetRolesByUserId_ResponseStruct instance =
            (IFrameworkSecurityWebService_GetRolesByUserId_ResponseStruct) obj;

        // Fails before writing anything when the list was never set, for example on a struct made
        // with the no-argument constructor.
        if (instance.getRolelist() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        rolelistSerializer.serialize(
            instance.getRolelist(),
            rolelistQName,
            null,
            writer,
            context);
    }

}
