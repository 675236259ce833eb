/*
 * Converts the getPermissionByPermissionId request struct to and from literal XML with two string
 * child elements, permissionId then locale, both in no namespace. initialize must run first: it
 * fetches the string serializer from the registry, and doSerialize and doDeserialize both hand
 * every member to it. Writing and reading keep the same fixed order and both refuse a null member,
 * so each side produces only the shape the other accepts.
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

public class IFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct_LiteralSerializer
  extends LiteralObjectSerializerBase
  implements Initializable
{
  /**
   * Element names carry an empty namespace URI, so a child element qualified with any namespace
   * fails the equality checks in doDeserialize.
   */
  private static final QName permissionIdQName = new QName("", "permissionId");
  private static final QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
  /**
   * Stays null until initialize runs; both the serialize and deserialize paths use it without a
   * check.
   */
  private CombinedSerializer stringSerializer;
  private static final QName localeQName = new QName("", "locale");
  
  public IFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct_LiteralSerializer(QName type, String encodingStyle)
  {
    this(type, encodingStyle, false);
  }
  
  public IFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct_LiteralSerializer(QName type, String encodingStyle, boolean encodeType)
  {
    super(type, true, encodingStyle, encodeType);
  }
  
  public void initialize(InternalTypeMappingRegistry registry) throws Exception
  {
    this.stringSerializer = ((CombinedSerializer)registry.getSerializer("", String.class, stringTypeQName));
  }
  
  /**
   * Expects the reader on the struct's own start tag and builds the struct from exactly two
   * children in order. For <permissionId>P7</permissionId><locale>en</locale> then the closing
   * tag, it returns permissionId "P7" and locale "en"; with the two reversed it throws
   * unexpectedElementName at the first check.
   */
  public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    IFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct instance = new IFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct();
    
    java.lang.Object memberValue = null;
    
    reader.nextElementContent();
    
    QName elementName = reader.getName();
    // State 1 is XMLReader's start-element state; anything else, such as the struct closing with
    // no children, falls through to the expectedElementName throw at the end.
    if (reader.getState() == 1)
    {
      if (elementName.equals(permissionIdQName))
      {
        memberValue = this.stringSerializer.deserialize(permissionIdQName, reader, context);
        // A nil value is refused rather than stored, so every returned instance has a non-null
        // permissionId.
        if (memberValue == null) {
          throw new DeserializationException("literal.unexpectedNull");
        }
        instance.setPermissionId((String)memberValue);
        
        reader.nextElementContent();
        
        elementName = reader.getName();
        if (reader.getState() == 1)
        {
          if (elementName.equals(localeQName))
          {
            memberValue = this.stringSerializer.deserialize(localeQName, reader, context);
            if (memberValue == null) {
              throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setLocale((String)memberValue);
            
            reader.nextElementContent();
            // State 2 is the end-element state, so a third child after locale makes this check
            // throw instead of being skipped.
            XMLReaderUtil.verifyReaderState(reader, 2);
            return instance;
          }
          throw new DeserializationException("literal.unexpectedElementName", new java.lang.Object[] { localeQName, reader.getName() });
        }
        throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
      }
      throw new DeserializationException("literal.unexpectedElementName", new java.lang.Object[] { permissionIdQName, reader.getName() });
    }
    throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
  }
  





  public void doSerializeAttributes(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    IFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct instance = (IFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct)obj;
  }
  
  public void doSerialize(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    IFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct instance = (IFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct)obj;
    // Each member is checked just before it is written, so a null locale throws after permissionId
    // has already gone to the writer.
    if (instance.getPermissionId() == null) {
      throw new SerializationException("literal.unexpectedNull");
    }
    this.stringSerializer.serialize(instance.getPermissionId(), permissionIdQName, null, writer, context);
    if (instance.getLocale() == null) {
      throw new SerializationException("literal.unexpectedNull");
    }
    this.stringSerializer.serialize(instance.getLocale(), localeQName, null, writer, context);
  }
}
