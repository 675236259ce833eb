/*
 * Converts the getDeviceByMoId request struct to and from literal XML, where the struct element
 * has exactly one child, moId, holding a string. Both directions hand the string to a serializer
 * that initialize fetches from the registry, so initialize must be called before any other use.
 * Reading accepts only that single child and fails on a missing, misnamed, null or extra element.
 * Writing rejects a null moId.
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
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class IDevicePropertiesWebService_getDeviceByMoId_RequestStruct_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
  
  private static final javax.xml.namespace.QName ns1_moId_QNAME = new QName("", "moId");
  private static final javax.xml.namespace.QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
  private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
  
  
  public IDevicePropertiesWebService_getDeviceByMoId_RequestStruct_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle) {
    this(type, encodingStyle, false);
    
  }
  
  public IDevicePropertiesWebService_getDeviceByMoId_RequestStruct_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle, boolean encodeType) {
    super(type, true, encodingStyle, encodeType);
  }
  
  public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    ns2_myns2_string__java_lang_String_String_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
        "", 
        java.lang.String.class, 
        ns2_string_TYPE_QNAME);
  }
  
  public Object doDeserialize(com.sun.xml.rpc.streaming.XMLReader reader,
    SOAPDeserializationContext context) throws Exception {
    com.galmerio.netadmin.device.properties.ws.IDevicePropertiesWebService_getDeviceByMoId_RequestStruct instance = new com.galmerio.netadmin.device.properties.ws.IDevicePropertiesWebService_getDeviceByMoId_RequestStruct();
    Object member=null;
    QName elementName;
    
    
    // Moves to the struct's first child. If the struct has no children, the reader sits on the end
    // tag, and control falls through to the expectedElementName exception.
    reader.nextElementContent();
        elementName = reader.getName();
    if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
      // The child name must be exactly moId with an empty namespace; a qualified moId does not
      // match.
      if (elementName.equals(ns1_moId_QNAME)) {  
        member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_moId_QNAME, reader, context);
        // A null from the string serializer is rejected, so a returned struct never has a null
        // moId.
        if(member == null)
          throw new DeserializationException("literal.unexpectedNull");
        instance.setMoId((java.lang.String)member);
        // After moId, the reader must be at the struct's end tag. A second child element makes
        // verifyReaderState fail.
        reader.nextElementContent();
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
      }
      // The exception reports both the expected moId name and the name that was found.
      throw new DeserializationException("literal.unexpectedElementName", new Object[] { ns1_moId_QNAME, reader.getName()});
    }
      
    throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
    
  }
  
  
  /**
   * No attributes are written. The cast only checks that the object is a getDeviceByMoId request
   * struct.
   */
  public void doSerializeAttributes(Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, SOAPSerializationContext context) throws Exception {
    com.galmerio.netadmin.device.properties.ws.IDevicePropertiesWebService_getDeviceByMoId_RequestStruct instance = (com.galmerio.netadmin.device.properties.ws.IDevicePropertiesWebService_getDeviceByMoId_RequestStruct)obj;
    
  }
  
  public void doSerialize(Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, SOAPSerializationContext context) throws Exception {
    com.galmerio.netadmin.device.properties.ws.IDevicePropertiesWebService_getDeviceByMoId_RequestStruct instance = (com.galmerio.netadmin.device.properties.ws.IDevicePropertiesWebService_getDeviceByMoId_RequestStruct)obj;
    
    // A null moId is refused rather than written, which matches the reading side's rejection of
    // null.
    if(instance.getMoId() == null)
      throw new SerializationException("literal.unexpectedNull");
    
    // Writes moId as an unqualified child element through the string serializer from initialize.
    ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getMoId() , ns1_moId_QNAME, null, writer, context);
  }
  
}
