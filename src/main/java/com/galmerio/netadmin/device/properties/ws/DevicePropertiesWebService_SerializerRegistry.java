/*
 * Builds the JAX-RPC type mapping registry the device-properties client uses to convert between
 * XML elements and Java objects. getRegistry starts from the standard registry that BasicService
 * creates, takes its literal mapping, and binds five XML qualified names to a Java class and a
 * serializer instance each. registerSerializer wraps every instance in singleton factories, so one
 * object handles both writing and reading its type. Of the mappings it looks up, only the literal
 * one gains entries.
 */
package com.galmerio.netadmin.device.properties.ws;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;
import com.sun.xml.rpc.encoding.literal.LiteralFragmentSerializer;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;
import javax.xml.soap.SOAPElement;

public class DevicePropertiesWebService_SerializerRegistry implements SerializerConstants {

    /**
     * Returns the standard registry with the literal registrations below added; each entry pairs a
     * generated literal serializer with the request or response struct, or the data class, it
     * handles.
     */
    public TypeMappingRegistry getRegistry() {

        // create a basic type mapping registry
        TypeMappingRegistry registry =
            BasicService.createStandardTypeMappingRegistry();
        TypeMapping mapping;
        TypeMapping mapping_1_2;
        TypeMapping mapping_1_1;

        mapping_1_2 = registry.getTypeMapping("http://www.w3.org/2002/06/soap-encoding");
        mapping_1_1 = registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");

        // LITERAL TYPE MAPPINGS
        mapping = registry.getTypeMapping("");

        // The devicelist element gets no generated class: it maps to a raw SOAPElement through
        // LiteralFragmentSerializer, so callers handle the XML fragment itself.
        QName name_0 =
            new QName("http://ws.properties.device.netadmin.galmerio.com/types", "devicelist");
        CombinedSerializer ser_0 = null;
        ser_0 = new LiteralFragmentSerializer(name_0,
                                              false,
                                              ""
                                              );
        registerSerializer(mapping, SOAPElement.class, name_0, ser_0);

        // Response wrapper for getDeviceByMoId; every request and response struct gets its own
        // generated literal serializer, keyed by its element name.
        QName name_1 =
            new QName("http://ws.properties.device.netadmin.galmerio.com/types", "getDeviceByMoIdResponse");
        CombinedSerializer ser_1 = null;
        ser_1 = new
            IDevicePropertiesWebService_getDeviceByMoId_ResponseStruct_LiteralSerializer(name_1,
                                                                                         "",
                                                                                         false
                                                                                         );
        registerSerializer(mapping,
                           com.galmerio.netadmin.device.properties.ws.IDevicePropertiesWebService_getDeviceByMoId_ResponseStruct.class,
                           name_1,
                           ser_1);

        // The two getDevicesByIPAddress structs and the getDeviceByMoId request are keyed in the
        // XML Schema namespace, while devicelist, the getDeviceByMoId response and device use the
        // types namespace; a lookup must match namespace and local part together.
        QName name_2 = new QName("http://www.w3.org/2001/XMLSchema", "getDevicesByIPAddress");
        CombinedSerializer ser_2 = null;
        ser_2 = new
            IDevicePropertiesWebService_getDevicesByIPAddress_RequestStruct_LiteralSerializer(name_2,
                                                                                               "",
                                                                                               false
                                                                                               );
        registerSerializer(mapping,
                           com.galmerio.netadmin.device.properties.ws.IDevicePropertiesWebService_getDevicesByIPAddress_RequestStruct.class,
                           name_2,
                           ser_2);

        QName name_3 =
            new QName("http://www.w3.org/2001/XMLSchema", "getDevicesByIPAddressResponse");
        CombinedSerializer ser_3 = null;
        ser_3 = new
            IDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct_LiteralSerializer(name_3,
                                                                                                "",
                                                                                                false
                                                                                                );
        registerSerializer(mapping,
                           com.galmerio.netadmin.device.properties.ws.IDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct.class,
                           name_3,
                           ser_3);

        QName name_4 = new QName("http://www.w3.org/2001/XMLSchema", "getDeviceByMoId");
        CombinedSerializer ser_4 = null;
        ser_4 = new
            IDevicePropertiesWebService_getDeviceByMoId_RequestStruct_LiteralSerializer(name_4,
                                                                                         "",
                                                                                         false
                                                                                         );
        registerSerializer(mapping,
                           com.galmerio.netadmin.device.properties.ws.IDevicePropertiesWebService_getDeviceByMoId_RequestStruct.class,
                           name_4,
                           ser_4);

        // Binds the device element to types.Device, the class the service interface returns; its
        // serializer class sits in the ws package, not in types.
        QName name_5 = new QName("http://ws.properties.device.netadmin.galmerio.com/types", "device");
        CombinedSerializer ser_5 = null;
        ser_5 =
                new com.galmerio.netadmin.device.properties.ws.Device_LiteralSerializer(name_5, "", false);
        registerSerializer(mapping, com.galmerio.netadmin.device.properties.ws.types.Device.class,
                           name_5, ser_5);

        // return the populated type mapping registry
        return registry;
    }

    /**
     * Registers one serializer for a Java class and XML type pair. The cast to Deserializer
     * requires ser to fill both roles, as CombinedSerializer does; a plain Serializer would fail
     * here with ClassCastException. Singleton factories return this same instance on every lookup,
     * so all calls using the mapping share it.
     */
    private static void registerSerializer(TypeMapping tm, Class javaType,
                                           QName xmlType, Serializer ser) {
        tm.register(
            // Java type
            javaType,
            // XML data type
            xmlType,
            // serializer factory
            new SingletonSerializerFactory(ser),
            // deserializer factory
            new SingletonDeserializerFactory((Deserializer) ser));
    }

}
