/*
 * Converts the getDeviceByMoId response struct to and from literal XML, where the struct element
 * holds exactly one child, device. The device is handed to the Device serializer that initialize
 * fetches from the registry, so initialize must run first. Reading accepts only that single
 * unqualified child and fails when it is missing, misnamed, null or followed by another element.
 * Writing refuses a null device.
 */
package com.galmerio.netadmin.device.properties.ws;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.SerializationException;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;

import javax.xml.namespace.QName;

public class IDevicePropertiesWebService_getDeviceByMoId_ResponseStruct_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
  
  private static final javax.xml.namespace.QName ns1_device_QNAME = new QName("", "device");
  /**
   * The child element name has no namespace, while the type used to look up the Device serializer
   * is in the types namespace.
   */
  private static final javax.xml.namespace.QName ns3_device_TYPE_QNAME = new QName("http://ws.properties.device.netadmin.galmerio.com/types", "device");
  private com.sun.xml.rpc.encoding.CombinedSerializer ns3_myDevice_LiteralSerializer;
  
  
  public IDevicePropertiesWebService_getDeviceByMoId_ResponseStruct_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle) {
    this(type, encodingStyle, false);
    
  }
  
  public IDevicePropertiesWebService_getDeviceByMoId_ResponseStruct_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle, boolean encodeType) {
    super(type, true, encodingStyle, encodeType);
  }
  
  public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    ns3_myDevice_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
        "", 
        com.galmerio.netadmin.device.properties.ws.types.Device.class, 
        ns3_device_TYPE_QNAME);
  }
  
  public Object doDeserialize(com.sun.xml.rpc.streaming.XMLReader reader,
    SOAPDeserializationContext context) throws Exception {
    com.galmerio.netadmin.device.properties.ws.IDevicePropertiesWebService_getDeviceByMoId_ResponseStruct instance = new com.galmerio.netadmin.device.properties.ws.IDevicePropertiesWebService_getDeviceByMoId_ResponseStruct();
    Object member=null;
    QName elementName;
    
    
    // Steps to the first child. With no children the reader is at the end tag, and the method ends
    // in the expectedElementName exception.
    reader.nextElementContent();
        elementName = reader.getName();
    if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
      // The name must be exactly device in the empty namespace.
      if (elementName.equals(ns1_device_QNAME)) {  
        member = ns3_myDevice_LiteralSerializer.deserialize(ns1_device_QNAME, reader, context);
        // A null Device from the nested serializer is rejected, so a returned struct always
        // carries a device.
        if(member == null)
          throw new DeserializationException("literal.unexpectedNull");
        instance.setDevice((com.galmerio.netadmin.device.properties.ws.types.Device)member);
        // Once device is read, the next event must be the struct's end tag; any further child
        // element makes verification fail.
        reader.nextElementContent();
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
      }
      // The exception reports the expected device name together with the name actually read.
      throw new DeserializationException("literal.unexpectedElementName", new Object[] { ns1_device_QNAME, reader.getName()});
    }
      
    throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
    
  }
  
  
  /**
   * Nothing is written as attributes; the cast only checks the object's type.
   */
  public void doSerializeAttributes(Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, SOAPSerializationContext context) throws Exception {
    com.galmerio.netadmin.device.properties.ws.IDevicePropertiesWebService_getDeviceByMoId_ResponseStruct instance = (com.galmerio.netadmin.device.properties.ws.IDevicePropertiesWebService_getDeviceByMoId_ResponseStruct)obj;
    
  }
  
  public void doSerialize(Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, SOAPSerializationContext context) throws Exception {
    com.galmerio.netadmin.device.properties.ws.IDevicePropertiesWebService_getDeviceByMoId_ResponseStruct instance = (com.galmerio.netadmin.device.properties.ws.IDevicePropertiesWebService_getDeviceByMoId_ResponseStruct)obj;
    
    // A null device is refused rather than written, which matches the reading side's rejection of
    // null.
    if(instance.getDevice() == null)
      throw new SerializationException("literal.unexpectedNull");
    
    // The Device is written as an unqualified device element by the serializer fetched in
    // initialize.
    ns3_myDevice_LiteralSerializer.serialize(instance.getDevice(), ns1_device_QNAME, null, writer, context);
  }
  
}
