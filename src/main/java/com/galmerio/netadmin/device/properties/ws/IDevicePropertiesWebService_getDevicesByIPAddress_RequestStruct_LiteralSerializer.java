/*
 * Reads and writes, as literal XML, a request struct whose only child is an unqualified ipaddress
 * string element. initialize must run first to fetch the string serializer from the type-mapping
 * registry. After that, doDeserialize fills a new request struct from the reader, and doSerialize
 * writes the struct's address through the same string serializer. A null address is rejected in
 * both directions.
 */
package com.galmerio.netadmin.device.properties.ws;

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

public class IDevicePropertiesWebService_getDevicesByIPAddress_RequestStruct_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    /**
     * The namespace URI is empty, so the child is matched and written unqualified, and an
     * ipaddress element in any namespace fails the equals check in doDeserialize.
     */
    private static final QName ipaddressQName = new QName("", "ipaddress");
    private static final QName stringTypeQName;
    /**
     * This stays null until initialize runs, and both doDeserialize and doSerialize dereference
     * it, so calling either one first throws NullPointerException.
     */
    private CombinedSerializer stringSerializer;

    static  {
        stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
    }

    public IDevicePropertiesWebService_getDevicesByIPAddress_RequestStruct_LiteralSerializer(QName name, String encodingStyle) {
        this(name, encodingStyle, false);
    }

    public IDevicePropertiesWebService_getDevicesByIPAddress_RequestStruct_LiteralSerializer(QName name, String encodingStyle, boolean encodeType) {
        super(name, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // Looks up the serializer for java.lang.String mapped to xsd:string, under an empty
        // encoding style string.
        this.stringSerializer = (CombinedSerializer)registry.getSerializer("", String.class, stringTypeQName);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        IDevicePropertiesWebService_getDevicesByIPAddress_RequestStruct struct = new IDevicePropertiesWebService_getDevicesByIPAddress_RequestStruct();
        Object unused = null;
        // Advances to the first child; any reader state other than 1 raises
        // literal.expectedElementName, and any other name raises literal.unexpectedElementName.
        reader.nextElementContent();
        QName elementName = reader.getName();
        if (reader.getState() != 1) {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        } else if (elementName.equals(ipaddressQName)) {
            Object value = this.stringSerializer.deserialize(ipaddressQName, reader, context);
            if (value == null) {
                // A null result from the string serializer is an error rather than an unset field,
                // so a deserialized struct never holds a null address.
                throw new DeserializationException("literal.unexpectedNull");
            } else {
                struct.setIpaddress((String)value);
                // After the one child the reader must be in state 2, so a second child element
                // fails verifyReaderState instead of being skipped.
                reader.nextElementContent();
                XMLReaderUtil.verifyReaderState(reader, 2);
                return struct;
            }
        } else {
            throw new DeserializationException("literal.unexpectedElementName", new Object[]{ipaddressQName, reader.getName()});
        }
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        IDevicePropertiesWebService_getDevicesByIPAddress_RequestStruct struct = (IDevicePropertiesWebService_getDevicesByIPAddress_RequestStruct)obj;
    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        IDevicePropertiesWebService_getDevicesByIPAddress_RequestStruct struct = (IDevicePropertiesWebService_getDevicesByIPAddress_RequestStruct)obj;
        // Mirrors the deserializer: a struct whose address was never set cannot be written.
        if (struct.getIpaddress() == null) {
            throw new SerializationException("literal.unexpectedNull");
        } else {
            // Writes the address as an ipaddress element with no serializer callback.
            this.stringSerializer.serialize(struct.getIpaddress(), ipaddressQName, null, writer, context);
        }
    }
}
