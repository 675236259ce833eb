/*
 * Converts the getRoles request struct to and from literal XML carrying one unqualified string
 * child, locale. initialize fetches the string serializer from the registry and must run before
 * either direction, since doSerialize writes the child through it and doDeserialize reads it back
 * through it.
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

public class IFrameworkSecurityWebService_getRoles_RequestStruct_LiteralSerializer
  extends LiteralObjectSerializerBase
  implements Initializable
{
  /**
   * Unqualified name; a locale element in any namespace does not match.
   */
  private static final QName localeQName = new QName("", "locale");
  private static final QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
  /**
   * Null until initialize assigns it from the registry.
   */
  private CombinedSerializer stringSerializer;
  
  public IFrameworkSecurityWebService_getRoles_RequestStruct_LiteralSerializer(QName type, String encodingStyle)
  {
    this(type, encodingStyle, false);
  }
  
  public IFrameworkSecurityWebService_getRoles_RequestStruct_LiteralSerializer(QName type, String encodingStyle, boolean encodeType)
  {
    super(type, true, encodingStyle, encodeType);
  }
  
  public void initialize(InternalTypeMappingRegistry registry) throws Exception
  {
    this.stringSerializer = ((CombinedSerializer)registry.getSerializer("", String.class, stringTypeQName));
  }
  
  /**
   * Needs the reader on the struct's start tag. For <locale>fr</locale> followed by the closing
   * tag it returns locale "fr"; an empty struct throws expectedElementName and a differently named
   * child throws unexpectedElementName.
   */
  public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    IFrameworkSecurityWebService_getRoles_RequestStruct instance = new IFrameworkSecurityWebService_getRoles_RequestStruct();
    
    java.lang.Object memberValue = null;
    
    reader.nextElementContent();
    
    QName elementName = reader.getName();
    if (reader.getState() == 1)
    {
      if (elementName.equals(localeQName))
      {
        memberValue = this.stringSerializer.deserialize(localeQName, reader, context);
        // Nil content is refused, so the returned struct always has a locale.
        if (memberValue == null) {
          throw new DeserializationException("literal.unexpectedNull");
        }
        instance.setLocale((String)memberValue);
        
        reader.nextElementContent();
        // The struct must end right after locale; a second child makes this check throw.
        XMLReaderUtil.verifyReaderState(reader, 2);
        return instance;
      }
      throw new DeserializationException("literal.unexpectedElementName", new java.lang.Object[] { localeQName, reader.getName() });
    }
    throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
  }
  





  public void doSerializeAttributes(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    IFrameworkSecurityWebService_getRoles_RequestStruct instance = (IFrameworkSecurityWebService_getRoles_RequestStruct)obj;
  }
  
  public void doSerialize(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    IFrameworkSecurityWebService_getRoles_RequestStruct instance = (IFrameworkSecurityWebService_getRoles_RequestStruct)obj;
    // A null locale throws before anything is written.
    if (instance.getLocale() == null) {
      throw new SerializationException("literal.unexpectedNull");
    }
    this.stringSerializer.serialize(instance.getLocale(), localeQName, null, writer, context);
  }
}
