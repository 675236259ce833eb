/*
 * Converts the getRoleByRoleId request struct to and from literal XML made of two unqualified
 * string children, roleId followed by locale. The string serializer fetched in initialize does the
 * work for both members, so initialize has to be called before any serialize or deserialize call.
 * Both directions enforce the same order and reject null members, which keeps written output
 * readable by doDeserialize.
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

public class IFrameworkSecurityWebService_getRoleByRoleId_RequestStruct_LiteralSerializer
  extends LiteralObjectSerializerBase
  implements Initializable
{
  /**
   * Empty namespace URI: a roleId element carrying a namespace prefix does not match and is
   * rejected.
   */
  private static final QName roleIdQName = new QName("", "roleId");
  private static final QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
  /**
   * Shared by both members; null until initialize assigns it.
   */
  private CombinedSerializer stringSerializer;
  private static final QName localeQName = new QName("", "locale");
  
  public IFrameworkSecurityWebService_getRoleByRoleId_RequestStruct_LiteralSerializer(QName type, String encodingStyle)
  {
    this(type, encodingStyle, false);
  }
  
  public IFrameworkSecurityWebService_getRoleByRoleId_RequestStruct_LiteralSerializer(QName type, String encodingStyle, boolean encodeType)
  {
    super(type, true, encodingStyle, encodeType);
  }
  
  public void initialize(InternalTypeMappingRegistry registry) throws Exception
  {
    this.stringSerializer = ((CombinedSerializer)registry.getSerializer("", String.class, stringTypeQName));
  }
  
  /**
   * Walks the children strictly in the order roleId, locale, then the struct's end tag. For
   * <roleId>admin</roleId><locale>de</locale> it returns roleId "admin" and locale "de"; a body
   * holding only roleId fails at the second state check with expectedElementName because the
   * reader is on the closing tag.
   */
  public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    IFrameworkSecurityWebService_getRoleByRoleId_RequestStruct instance = new IFrameworkSecurityWebService_getRoleByRoleId_RequestStruct();
    
    java.lang.Object memberValue = null;
    
    reader.nextElementContent();
    
    QName elementName = reader.getName();
    // Only a start tag (state 1) can hold the first member; an empty struct lands on the final
    // throw.
    if (reader.getState() == 1)
    {
      if (elementName.equals(roleIdQName))
      {
        memberValue = this.stringSerializer.deserialize(roleIdQName, reader, context);
        // Nil content is an error, so the returned struct never has a null roleId.
        if (memberValue == null) {
          throw new DeserializationException("literal.unexpectedNull");
        }
        instance.setRoleId((String)memberValue);
        
        reader.nextElementContent();
        
        elementName = reader.getName();
        // Second position must also be a start tag; reaching the struct's end here means locale
        // was left out.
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
            // After locale the reader must be on an end tag (state 2), so any extra trailing child
            // is an error.
            XMLReaderUtil.verifyReaderState(reader, 2);
            return instance;
          }
          throw new DeserializationException("literal.unexpectedElementName", new java.lang.Object[] { localeQName, reader.getName() });
        }
        throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
      }
      throw new DeserializationException("literal.unexpectedElementName", new java.lang.Object[] { roleIdQName, reader.getName() });
    }
    throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
  }
  





  public void doSerializeAttributes(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    IFrameworkSecurityWebService_getRoleByRoleId_RequestStruct instance = (IFrameworkSecurityWebService_getRoleByRoleId_RequestStruct)obj;
  }
  
  public void doSerialize(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    IFrameworkSecurityWebService_getRoleByRoleId_RequestStruct instance = (IFrameworkSecurityWebService_getRoleByRoleId_RequestStruct)obj;
    // Checks run member by member, so a null locale throws only after roleId has already been
    // written.
    if (instance.getRoleId() == null) {
      throw new SerializationException("literal.unexpectedNull");
    }
    this.stringSerializer.serialize(instance.getRoleId(), roleIdQName, null, writer, context);
    if (instance.getLocale() == null) {
      throw new SerializationException("literal.unexpectedNull");
    }
    this.stringSerializer.serialize(instance.getLocale(), localeQName, null, writer, context);
  }
}
