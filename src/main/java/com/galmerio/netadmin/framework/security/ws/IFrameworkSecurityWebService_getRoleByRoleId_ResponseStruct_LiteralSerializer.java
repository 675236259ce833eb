/*
 * Converts the getRoleByRoleId response struct to and from literal XML with one role child
 * element. initialize must be called first to look up the serializer registered for Role under the
 * types-namespace role type; both directions delegate the child's contents to it and only enforce
 * the element's name, presence and non-null value.
 */
package com.galmerio.netadmin.framework.security.ws;

import com.galmerio.netadmin.framework.security.ws.types.Role;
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

public class IFrameworkSecurityWebService_getRoleByRoleId_ResponseStruct_LiteralSerializer
  extends LiteralObjectSerializerBase
  implements Initializable
{
  private static final QName roleQName = new QName("", "role");
  /**
   * Serves only as the registry key for Role; on the wire the element is the unqualified name
   * role.
   */
  private static final QName roleTypeQName = new QName("http://ws.security.framework.netadmin.galmerio.com/types", "role");
  private CombinedSerializer roleSerializer;
  
  public IFrameworkSecurityWebService_getRoleByRoleId_ResponseStruct_LiteralSerializer(QName type, String encodingStyle)
  {
    this(type, encodingStyle, false);
  }
  
  public IFrameworkSecurityWebService_getRoleByRoleId_ResponseStruct_LiteralSerializer(QName type, String encodingStyle, boolean encodeType)
  {
    super(type, true, encodingStyle, encodeType);
  }
  
  public void initialize(InternalTypeMappingRegistry registry) throws Exception
  {
    this.roleSerializer = ((CombinedSerializer)registry.getSerializer("", Role.class, roleTypeQName));
  }
  
  /**
   * Accepts exactly one role child between the struct's start and end tags. A struct with a
   * differently named first child throws unexpectedElementName listing role as expected; a role
   * followed by another child fails at verifyReaderState.
   */
  public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    IFrameworkSecurityWebService_getRoleByRoleId_ResponseStruct instance = new IFrameworkSecurityWebService_getRoleByRoleId_ResponseStruct();
    
    java.lang.Object memberValue = null;
    
    reader.nextElementContent();
    
    QName elementName = reader.getName();
    if (reader.getState() == 1)
    {
      if (elementName.equals(roleQName))
      {
        // The Role serializer parses the child's fields; a null result throws, so the returned
        // struct always carries a role.
        memberValue = this.roleSerializer.deserialize(roleQName, reader, context);
        if (memberValue == null) {
          throw new DeserializationException("literal.unexpectedNull");
        }
        instance.setRole((Role)memberValue);
        
        reader.nextElementContent();
        XMLReaderUtil.verifyReaderState(reader, 2);
        return instance;
      }
      throw new DeserializationException("literal.unexpectedElementName", new java.lang.Object[] { roleQName, reader.getName() });
    }
    throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
  }
  





  public void doSerializeAttributes(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    IFrameworkSecurityWebService_getRoleByRoleId_ResponseStruct instance = (IFrameworkSecurityWebService_getRoleByRoleId_ResponseStruct)obj;
  }
  
  public void doSerialize(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    IFrameworkSecurityWebService_getRoleByRoleId_ResponseStruct instance = (IFrameworkSecurityWebService_getRoleByRoleId_ResponseStruct)obj;
    // Refusing a null role before writing keeps the output in the shape doDeserialize requires.
    if (instance.getRole() == null) {
      throw new SerializationException("literal.unexpectedNull");
    }
    this.roleSerializer.serialize(instance.getRole(), roleQName, null, writer, context);
  }
}
