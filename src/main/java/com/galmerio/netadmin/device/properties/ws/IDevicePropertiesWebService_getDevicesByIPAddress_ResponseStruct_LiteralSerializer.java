/*
 * Reads and writes, as literal XML, a response struct with a single unqualified devicelist child,
 * which is carried as a raw SOAPElement rather than mapped to beans. initialize fetches the
 * serializer that the type-mapping registry holds for SOAPElement under the devicelist type in the
 * types namespace, and both doDeserialize and doSerialize depend on it. Deserializing stores the
 * element that this serializer returns into a new response struct, and serializing writes the
 * struct's element back out. A null devicelist is refused both ways.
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

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;

public class IDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    /**
     * The element name is unqualified, but the type QName below lives in the types namespace; the
     * two play different roles and must not be swapped.
     */
    private static final QName devicelistQName = new QName("", "devicelist");
    private static final QName devicelistTypeQName;
    /**
     * This stays null until initialize runs, so serializing or deserializing before then throws
     * NullPointerException.
     */
    private CombinedSerializer devicelistSerializer;

    static  {
        devicelistTypeQName = new QName("http://ws.properties.device.netadmin.galmerio.com/types", "devicelist");
    }

    public IDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct_LiteralSerializer(QName name, String encodingStyle) {
        this(name, encodingStyle, false);
    }

    public IDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct_LiteralSerializer(QName name, String encodingStyle, boolean encodeType) {
        super(name, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // Whatever the registry maps to the pair of SOAPElement and the devicelist type decides
        // how the list's content is read and written.
        this.devicelistSerializer = (CombinedSerializer)registry.getSerializer("", SOAPElement.class, devicelistTypeQName);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        IDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct struct = new IDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct();
        Object unused = null;
        // Advances to the first child; a reader state other than 1 raises
        // literal.expectedElementName, and a name other than devicelist raises
        // literal.unexpectedElementName.
        reader.nextElementContent();
        QName elementName = reader.getName();
        if (reader.getState() != 1) {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        } else if (elementName.equals(devicelistQName)) {
            Object value = this.devicelistSerializer.deserialize(devicelistQName, reader, context);
            if (value == null) {
                // A null element from the delegate serializer is refused, so a deserialized struct
                // always holds a devicelist.
                throw new DeserializationException("literal.unexpectedNull");
            } else {
                struct.setDevicelist((SOAPElement)value);
                // Exactly one child is accepted: the reader must be in state 2 after devicelist,
                // or verifyReaderState fails.
                reader.nextElementContent();
                XMLReaderUtil.verifyReaderState(reader, 2);
                return struct;
            }
        } else {
            throw new DeserializationException("literal.unexpectedElementName", new Object[]{devicelistQName, reader.getName()});
        }
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        IDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct struct = (IDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct)obj;
    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        IDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct struct = (IDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct)obj;
        if (struct.getDevicelist() == null) {
            throw new SerializationException("literal.unexpectedNull");
        } else {
            // Writes the stored element under the devicelist name with no serializer callback.
            this.devicelistSerializer.serialize(struct.getDevicelist(), devicelistQName, null, writer, context);
        }
    }
}
