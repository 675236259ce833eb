/*
 * Serves three SOAP operations by dispatching each request to a target that implements
 * IDevicePropertiesWebService, then writing its result back as literal XML. Handling runs through
 * overridden hooks that share one value, the opcode stored on the request state.
 * peekFirstBodyElement sets that opcode from the first body element's name. readFirstBodyElement
 * uses it to deserialize the request struct into the request body. processingHook uses it to pick
 * an invoke method, which calls the target and sets the response body. The serializer fields used
 * along this path are filled by initialize, which the constructor runs once.
 */
package com.galmerio.netadmin.device.properties.ws;

import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer;
import com.sun.xml.rpc.encoding.soap.SOAPConstants;
import com.sun.xml.rpc.server.StreamingHandlerState;
import com.sun.xml.rpc.server.TieBase;
import com.sun.xml.rpc.soap.message.SOAPBlockInfo;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;
import com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException;
import com.sun.xml.rpc.streaming.XMLReader;

import java.lang.reflect.Method;

import javax.xml.namespace.QName;

/**
 * Server-side tie for the three service operations. The first body element name selects an opcode,
 * the request struct is read with the matching serializer, and the target's method is called with
 * its single String argument (getDevices has none).
 */
public class IDevicePropertiesWebService_Tie extends TieBase implements com.sun.xml.rpc.encoding.SerializerConstants {

  public IDevicePropertiesWebService_Tie() throws Exception {
    super(new DevicePropertiesWebService_SerializerRegistry().getRegistry());
    // initialize reads the inherited internalTypeMappingRegistry, which is only available once
    // super has received the registry, so this call must stay after super.
    this.initialize(internalTypeMappingRegistry);
  }

  private void invoke_getDevicesByIPAddress(StreamingHandlerState state) throws Exception{
    Object response = null;
    // The body value is either the request struct itself or a SOAPDeserializationState holding it.
    // The branch below unwraps both forms to the struct.
    Object parameter = state.getRequest().getBody().getValue();
    IDevicePropertiesWebService_getDevicesByIPAddress_RequestStruct param = null;
    
    if (parameter instanceof SOAPDeserializationState) {
      SOAPDeserializationState soapState = (SOAPDeserializationState)parameter;
      param = (IDevicePropertiesWebService_getDevicesByIPAddress_RequestStruct)soapState.getInstance();
    } else {
      param = (IDevicePropertiesWebService_getDevicesByIPAddress_RequestStruct)parameter;
    }

    try {
      
      // The target's return value becomes the devicelist of the response struct, and the struct's
      // ipaddress is passed through as the only argument.
      IDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct ret = new IDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct();
      ret.setDevicelist(
        ((IDevicePropertiesWebService)getTarget()).getDevicesByIPAddress(
          param.getIpaddress()
        )
      );
      
      response = ret;
      // The response element name is paired with the response struct serializer that initialize
      // fetched, and that serializer writes the struct's children under it.
      SOAPBlockInfo bodyBlock = 
        new SOAPBlockInfo(
          ns1_getDevicesByIPAddress_getDevicesByIPAddressResponse_QNAME
        );
      bodyBlock.setValue(response);
      bodyBlock.setSerializer(
        ns1_myIDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct_LiteralSerializer
      );
      state.getResponse().setBody(bodyBlock);
    } catch(javax.xml.rpc.soap.SOAPFaultException detail) {

      // Code, string, actor and detail are copied unchanged from the exception into the fault
      // body.
      SOAPFaultInfo sfi = new SOAPFaultInfo(
        detail.getFaultCode(),
        detail.getFaultString(),
        detail.getFaultActor(),
        detail.getDetail()
      );
      
      SOAPBlockInfo bodyBlock = 
        new SOAPBlockInfo(
          SOAPConstants.QNAME_SOAP_FAULT
        );
      bodyBlock.setValue(sfi);
      // The second flag is true exactly when the exception carries no detail element.
      bodyBlock.setSerializer(new SOAPFaultInfoSerializer(
          false, detail.getDetail() == null));
      state.getResponse().setBody(bodyBlock);
      // Setting the failure flag marks this response as a fault rather than a normal result.
      state.getResponse().setFailure(true);      
    }
        
  }
  
  private void invoke_getDeviceByMoId(StreamingHandlerState state) throws Exception{
    Object response = null;
    // Same unwrapping as for getDevicesByIPAddress, but for the single moId field.
    Object parameter = state.getRequest().getBody().getValue();
    IDevicePropertiesWebService_getDeviceByMoId_RequestStruct param = null;
    
    if (parameter instanceof SOAPDeserializationState) {
      SOAPDeserializationState soapState = (SOAPDeserializationState)parameter;
      param = (IDevicePropertiesWebService_getDeviceByMoId_RequestStruct)soapState.getInstance();
    } else {
      param = (IDevicePropertiesWebService_getDeviceByMoId_RequestStruct)parameter;
    }

    try {
      
      IDevicePropertiesWebService_getDeviceByMoId_ResponseStruct ret = new IDevicePropertiesWebService_getDeviceByMoId_ResponseStruct();
      ret.setDevice(
        ((IDevicePropertiesWebService)getTarget()).getDeviceByMoId(
          param.getMoId()
        )
      );
      
      response = ret;
      // The response element and its serializer use the types namespace (ns2), while the request
      // element uses the ns1 namespace.
      SOAPBlockInfo bodyBlock = 
        new SOAPBlockInfo(
          ns2_getDeviceByMoId_getDeviceByMoIdResponse_QNAME
        );
      bodyBlock.setValue(response);
      bodyBlock.setSerializer(
        ns2_myIDevicePropertiesWebService_getDeviceByMoId_ResponseStruct_LiteralSerializer
      );
      state.getResponse().setBody(bodyBlock);
    } catch(javax.xml.rpc.soap.SOAPFaultException detail) {

      SOAPFaultInfo sfi = new SOAPFaultInfo(
        detail.getFaultCode(),
        detail.getFaultString(),
        detail.getFaultActor(),
        detail.getDetail()
      );
      
      SOAPBlockInfo bodyBlock = 
        new SOAPBlockInfo(
          SOAPConstants.QNAME_SOAP_FAULT
        );
      bodyBlock.setValue(sfi);
      bodyBlock.setSerializer(new SOAPFaultInfoSerializer(
          false, detail.getDetail() == null));
      state.getResponse().setBody(bodyBlock);
      state.getResponse().setFailure(true);      
    }
        
  }
  
  /**
   * The devices go in the getDevicesByIPAddress response struct, whose devicelist has the same form.
   */
  private void invoke_getDevices(StreamingHandlerState state) throws Exception{
    try {
      IDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct ret = new IDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct();
      ret.setDevicelist(((IDevicePropertiesWebService)getTarget()).getDevices());
      // Only the outer element name differs from the getDevicesByIPAddress response; the same
      // serializer writes the devicelist children.
      SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_getDevices_getDevicesResponse_QNAME);
      bodyBlock.setValue(ret);
      bodyBlock.setSerializer(ns1_myIDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct_LiteralSerializer);
      state.getResponse().setBody(bodyBlock);
    } catch(javax.xml.rpc.soap.SOAPFaultException detail) {
      SOAPFaultInfo sfi = new SOAPFaultInfo(detail.getFaultCode(), detail.getFaultString(), detail.getFaultActor(), detail.getDetail());
      SOAPBlockInfo bodyBlock = new SOAPBlockInfo(SOAPConstants.QNAME_SOAP_FAULT);
      bodyBlock.setValue(sfi);
      bodyBlock.setSerializer(new SOAPFaultInfoSerializer(false, detail.getDetail() == null));
      state.getResponse().setBody(bodyBlock);
      state.getResponse().setFailure(true);
    }
  }

  /**
   * The element is only examined here, not consumed, so readFirstBodyElement still starts on it.
   * The names are tested in order, and an unmatched name is reported in the exception text.
   */
  protected void peekFirstBodyElement(XMLReader reader, SOAPDeserializationContext dCtxt, StreamingHandlerState state) throws Exception{
      if (reader.getName().equals(ns1_getDevicesByIPAddress_getDevicesByIPAddress_QNAME)) {
        state.getRequest().setOperationCode(getDevicesByIPAddress_OPCODE);
      } else
      if (reader.getName().equals(ns1_getDeviceByMoId_getDeviceByMoId_QNAME)) {
        state.getRequest().setOperationCode(getDeviceByMoId_OPCODE);
      } else
      if (reader.getName().equals(ns1_getDevices_getDevices_QNAME)) {
        state.getRequest().setOperationCode(getDevices_OPCODE);
      } else {        
        throw new SOAPProtocolViolationException("soap.operation.unrecognized", reader.getName().toString());
      }    
  }

  protected void readFirstBodyElement(XMLReader reader, SOAPDeserializationContext dCtxt, StreamingHandlerState state) throws Exception {
    
    switch(state.getRequest().getOperationCode()) {
      case getDevicesByIPAddress_OPCODE:
        deserialize_getDevicesByIPAddress(reader, dCtxt, state);
        break;
      case getDeviceByMoId_OPCODE:
        deserialize_getDeviceByMoId(reader, dCtxt, state);
        break;
      case getDevices_OPCODE:
        // the request element holds nothing to read
        reader.skipElement();
        // The body block gets a name but no value, and invoke_getDevices never reads the request
        // body.
        state.getRequest().setBody(new SOAPBlockInfo(ns1_getDevices_getDevices_QNAME));
        break;
      default:
        // This is only reachable when the stored opcode is not one of the three set by
        // peekFirstBodyElement.
        throw new SOAPProtocolViolationException("soap.operation.unrecognized", Integer.toString(state.getRequest().getOperationCode()));
    }
    
  }  
  
  private void deserialize_getDevicesByIPAddress(XMLReader reader, SOAPDeserializationContext dCtxt, StreamingHandlerState state) throws Exception{
    // The literal serializer consumes the whole request element, including its ipaddress child,
    // and returns the struct or a deserialization state.
    Object param = ns1_myIDevicePropertiesWebService_getDevicesByIPAddress_RequestStruct_LiteralSerializer.deserialize(ns1_getDevicesByIPAddress_getDevicesByIPAddress_QNAME, reader, dCtxt);
    SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_getDevicesByIPAddress_getDevicesByIPAddress_QNAME);
    bodyBlock.setValue(param);
    // The value is stored as returned, and invoke_getDevicesByIPAddress unwraps a deserialization
    // state if it finds one.
    state.getRequest().setBody(bodyBlock);
  }  
  
  private void deserialize_getDeviceByMoId(XMLReader reader, SOAPDeserializationContext dCtxt, StreamingHandlerState state) throws Exception{
    // Reads the whole getDeviceByMoId element, including its moId child, with the request
    // serializer set up by initialize.
    Object param = ns1_myIDevicePropertiesWebService_getDeviceByMoId_RequestStruct_LiteralSerializer.deserialize(ns1_getDeviceByMoId_getDeviceByMoId_QNAME, reader, dCtxt);
    SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_getDeviceByMoId_getDeviceByMoId_QNAME);
    bodyBlock.setValue(param);
    state.getRequest().setBody(bodyBlock);
  }  
  
  /**
   * Runs after readFirstBodyElement has filled the request body, since the invoke methods read
   * their parameters from that body.
   */
  protected void processingHook(StreamingHandlerState state) throws Exception {
      switch(state.getRequest().getOperationCode()) {
          case getDevicesByIPAddress_OPCODE:
            invoke_getDevicesByIPAddress(state);
            break;
          case getDeviceByMoId_OPCODE:
            invoke_getDeviceByMoId(state);
            break;
          case getDevices_OPCODE:
            invoke_getDevices(state);
            break;
          default:
            throw new SOAPProtocolViolationException("soap.operation.unrecognized", Integer.toString(state.getRequest().getOperationCode()));
      }
  }

  protected String getDefaultEnvelopeEncodingStyle() {
    return null;
  }

  public String getImplicitEnvelopeEncodingStyle() {
    // The empty string matches the encoding style passed to every registry lookup in initialize.
    return "";
  }

  /**
   * Maps a body element name to the same opcodes that peekFirstBodyElement uses. For example,
   * getDeviceByMoId gives 1, null gives -1 (which getMethodForOpcode turns into null), and any
   * other name is left to the superclass.
   */
  public int getOpcodeForFirstBodyElementName(javax.xml.namespace.QName name) {
    if (name == null)
      return -1;
    
    if (name.equals(ns1_getDevicesByIPAddress_getDevicesByIPAddress_QNAME)) {
      return getDevicesByIPAddress_OPCODE;
    }
    
    if (name.equals(ns1_getDeviceByMoId_getDeviceByMoId_QNAME)) {
      return getDeviceByMoId_OPCODE;
    }
    
    if (name.equals(ns1_getDevices_getDevices_QNAME)) {
      return getDevices_OPCODE;
    }
    
    return super.getOpcodeForFirstBodyElementName(name);
    
  }
  
  /**
   * getDevicesByIPAddress and getDeviceByMoId take one String, getDevices none. An opcode with no
   * case returns null.
   */
  private java.lang.reflect.Method internalGetMethodForOpcode(int opcode) throws ClassNotFoundException, NoSuchMethodException {
    Method method = null;
    switch(opcode) {
      case getDevicesByIPAddress_OPCODE:
        Class[] params_getDevicesByIPAddress = { java.lang.String.class};
        method = IDevicePropertiesWebService.class.getMethod("getDevicesByIPAddress", params_getDevicesByIPAddress);
        break;
      case getDeviceByMoId_OPCODE:
        Class[] params_getDeviceByMoId = { java.lang.String.class};
        method = IDevicePropertiesWebService.class.getMethod("getDeviceByMoId", params_getDeviceByMoId);
        break;
      case getDevices_OPCODE:
        method = IDevicePropertiesWebService.class.getMethod("getDevices", new Class[0]);
        break;
    }
    return method;
  }

  /**
   * One slot per opcode, indexed by its value (0 to 2). A new operation needs a larger array and
   * new bounds in getMethodForOpcode.
   */
  private java.lang.reflect.Method[] methodMap = new java.lang.reflect.Method[3];
  
  public java.lang.reflect.Method getMethodForOpcode(int opcode) throws ClassNotFoundException, NoSuchMethodException {
    // Out-of-range opcodes return null before the array is indexed. For example, -1 or 3 would
    // otherwise throw ArrayIndexOutOfBoundsException.
    if (opcode <= -1) return null;
    if (opcode >= 3) return null;
    // The first call for an opcode resolves the Method through reflection, and later calls return
    // the cached instance.
    if (methodMap[opcode] == null)
      methodMap[opcode] = internalGetMethodForOpcode(opcode);
    
    return methodMap[opcode];
  }
  
 
  protected String[] getNamespaceDeclarations() {
    // The array is a flat list of prefix and URI pairs; here ns0 is bound to the types namespace.
    return myNamespace_declarations;
  }

  public QName[] getUnderstoodHeaders() {
    // The array is empty, so this tie declares no header blocks as understood.
    return understoodHeaderNames;
  }

 
  /**
   * Every lookup uses encoding style "" and pairs a Java struct class with its schema type QName.
   * These four fields must be set before any request is read or answered.
   */
  private void initialize(InternalTypeMappingRegistry registry) throws Exception {
    ns1_myIDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
        "", 
        com.galmerio.netadmin.device.properties.ws.IDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct.class, 
        ns1_getDevicesByIPAddressResponse_TYPE_QNAME);
    ns2_myIDevicePropertiesWebService_getDeviceByMoId_ResponseStruct_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
        "", 
        com.galmerio.netadmin.device.properties.ws.IDevicePropertiesWebService_getDeviceByMoId_ResponseStruct.class, 
        ns2_getDeviceByMoIdResponse_TYPE_QNAME);
    ns1_myIDevicePropertiesWebService_getDevicesByIPAddress_RequestStruct_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
        "", 
        com.galmerio.netadmin.device.properties.ws.IDevicePropertiesWebService_getDevicesByIPAddress_RequestStruct.class, 
        ns1_getDevicesByIPAddress_TYPE_QNAME);
    ns1_myIDevicePropertiesWebService_getDeviceByMoId_RequestStruct_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
        "", 
        com.galmerio.netadmin.device.properties.ws.IDevicePropertiesWebService_getDeviceByMoId_RequestStruct.class, 
        ns1_getDeviceByMoId_TYPE_QNAME);
  }

  private static final QName portName = new QName("http://ws.properties.device.netadmin.galmerio.com", "DevicePropertiesWebService");
  /**
   * Opcodes double as indices into methodMap, so they must stay 0 to 2 in step with its length.
   */
  private static final int getDevicesByIPAddress_OPCODE = 0;
  private static final int getDeviceByMoId_OPCODE = 1;
  private static final int getDevices_OPCODE = 2;
  /**
   * Element QNames are matched against incoming body elements and name the outgoing ones. The
   * _TYPE_ QNames with the same local names are used only for the serializer lookups in
   * initialize.
   */
  private static final QName ns1_getDevices_getDevices_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "getDevices");
  private static final QName ns1_getDevices_getDevicesResponse_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "getDevicesResponse");
  private static final QName ns1_getDevicesByIPAddress_getDevicesByIPAddress_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "getDevicesByIPAddress");
  private static final QName ns1_getDevicesByIPAddress_TYPE_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "getDevicesByIPAddress");
  private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myIDevicePropertiesWebService_getDevicesByIPAddress_RequestStruct_LiteralSerializer;
  private static final QName ns1_getDevicesByIPAddress_getDevicesByIPAddressResponse_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "getDevicesByIPAddressResponse");
  private static final QName ns1_getDevicesByIPAddressResponse_TYPE_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "getDevicesByIPAddressResponse");
  private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myIDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct_LiteralSerializer;
  private static final QName ns1_getDeviceByMoId_getDeviceByMoId_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "getDeviceByMoId");
  private static final QName ns1_getDeviceByMoId_TYPE_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "getDeviceByMoId");
  private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myIDevicePropertiesWebService_getDeviceByMoId_RequestStruct_LiteralSerializer;
  private static final QName ns2_getDeviceByMoId_getDeviceByMoIdResponse_QNAME = new QName("http://ws.properties.device.netadmin.galmerio.com/types", "getDeviceByMoIdResponse");
  private static final QName ns2_getDeviceByMoIdResponse_TYPE_QNAME = new QName("http://ws.properties.device.netadmin.galmerio.com/types", "getDeviceByMoIdResponse");
  private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myIDevicePropertiesWebService_getDeviceByMoId_ResponseStruct_LiteralSerializer;
  /**
   * Each entry pair is a prefix followed by its namespace URI.
   */
  private static final String[] myNamespace_declarations = {"ns0", "http://ws.properties.device.netadmin.galmerio.com/types", 
  };
  private static final QName[] understoodHeaderNames = new QName[] {
  };
}
