/*
 * Converts the getPermissionByPermissionId response struct to and from literal XML holding a
 * single permission child element. initialize must run first to fetch from the registry the
 * serializer registered for Permission under the types-namespace type name. doSerialize and
 * doDeserialize hand the child's content to that serializer and themselves check only its element
 * name, presence and non-null value.
 */
package com.galmerio.netadmin.framework.security.ws;

import com.galmerio.netadmin.framework.security.ws.types.Permission;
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

public class IFrameworkSecurityWebService_getPermissionByPermissionId_ResponseStruct_LiteralSerializer
  extends LiteralObjectSerializerBase
  implements Initializable
{
  private static final QName permissionQName = new QName("", "permission");
  /**
   * Used only for the registry lookup; the element itself is written and matched under the
   * unqualified name permission.
   */
  private static final QName permissionTypeQName = new QName("http://ws.security.framework.netadmin.galmerio.com/types", "permission");
  private CombinedSerializer permissionSerializer;
  
  public IFrameworkSecurityWebService_getPermissionByPermissionId_ResponseStruct_LiteralSerializer(QName type, String encodingStyle)
  {
    this(type, encodingStyle, false);
  }
  
  public IFrameworkSecurityWebService_getPermissionByPermissionId_ResponseStruct_LiteralSerializer(QName type, String encodingStyle, boolean encodeType)
  {
    super(type, true, encodingStyle, encodeType);
  }
  
  public void initialize(InternalTypeMappingRegistry registry) throws Exception
  {
    this.permissionSerializer = ((CombinedSerializer)registry.getSerializer("", Permission.class, permissionTypeQName));
  }
  
  /**
   * Reads exactly one permission child after the struct's start tag, then requires the struct's
   * end tag. A body whose first child has another name throws unexpectedElementName naming
   * permission as expected; a permission followed by any further element fails at
   * verifyReaderState.
   */
  public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    IFrameworkSecurityWebService_getPermissionByPermissionId_ResponseStruct instance = new IFrameworkSecurityWebService_getPermissionByPermissionId_ResponseStruct();
    
    java.lang.Object memberValue = null;
    
    reader.nextElementContent();
    
    QName elementName = reader.getName();
    if (reader.getState() == 1)
    {
      if (elementName.equals(permissionQName))
      {
        // Parsing the child's own fields is left to the registered Permission serializer; a null
        // result is refused, so the returned struct always carries a permission.
        memberValue = this.permissionSerializer.deserialize(permissionQName, reader, context);
        if (memberValue == null) {
          throw new DeserializationException("literal.unexpectedNull");
        }
        instance.setPermission((Permission)memberValue);
        
        reader.nextElementContent();
        XMLReaderUtil.verifyReaderState(reader, 2);
        return instance;
      }
      throw new DeserializationException("literal.unexpectedElementName", new java.lang.Object[] { permissionQName, reader.getName() });
    }
    throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
  }
  





  public void doSerializeAttributes(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    IFrameworkSecurityWebService_getPermissionByPermissionId_ResponseStruct instance = (IFrameworkSecurityWebService_getPermissionByPermissionId_ResponseStruct)obj;
  }
  
  public void doSerialize(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    IFrameworkSecurityWebService_getPermissionByPermissionId_ResponseStruct instance = (IFrameworkSecurityWebService_getPermissionByPermissionId_ResponseStruct)obj;
    // A missing permission throws here before anything is written, keeping the output in the shape
    // doDeserialize accepts.
    if (instance.getPermission() == null) {
      throw new SerializationException("literal.unexpectedNull");
    }
    this.permissionSerializer.serialize(instance.getPermission(), permissionQName, null, writer, context);
  }
}
