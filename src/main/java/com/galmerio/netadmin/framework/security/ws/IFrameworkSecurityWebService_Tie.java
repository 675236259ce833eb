/*
 * Turns each incoming SOAP body element into a call on an IFrameworkSecurityWebService target and
 * writes the result back as a response block. A request passes through three overridden hooks in
 * order. peekFirstBodyElement maps the element name to an opcode stored on the request.
 * readFirstBodyElement uses that opcode to deserialize the element into a request struct held as
 * the request body. processingHook uses the same opcode to call the matching invoke method, which
 * builds the response body. The nine opcodes 0 to 8 are shared by every dispatch switch, by
 * getOpcodeForFirstBodyElementName and by the methodMap cache of reflected interface methods,
 * while the serializers are looked up once in the constructor and kept in instance fields.
 */
package com.galmerio.netadmin.framework.security.ws;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.encoding.soap.SOAPConstants;
import com.sun.xml.rpc.server.StreamingHandlerState;
import com.sun.xml.rpc.server.TieBase;
import com.sun.xml.rpc.soap.message.SOAPBlockInfo;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;
import com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException;
import com.sun.xml.rpc.streaming.XMLReader;

import java.lang.reflect.Method;

import javax.xml.namespace.QName;
import javax.xml.rpc.soap.SOAPFaultException;

/**
 * The protected overrides below are the per-request hooks, and the public ones answer lookups by
 * element name or opcode. Only a SOAPFaultException thrown by the target is turned into a SOAP
 * fault here; any other exception leaves the invoke methods through their throws clause.
 */
public class IFrameworkSecurityWebService_Tie extends TieBase
    implements SerializerConstants {

    /**
     * Construction needs a fresh FrameworkSecurityWebService_SerializerRegistry. Any failure there
     * or in initialize, such as a lookup whose result is not a CombinedSerializer, aborts
     * construction with that exception.
     */
    public IFrameworkSecurityWebService_Tie() throws Exception {

        // The registry built here is handed to TieBase; initialize is then given the inherited
        // internalTypeMappingRegistry field rather than a local variable.
        super(
            (new FrameworkSecurityWebService_SerializerRegistry())
                .getRegistry());

        // Must finish before any request is handled: until it does, every serializer field is
        // null, and both deserializing and responding depend on them.
        initialize(internalTypeMappingRegistry);

    }

    /**
     * Handles opcode 0. It reads the request struct that deserialize_getUserByUserId stored as the
     * request body, passes its userId to the target's getUserByUserId, and wraps the returned user
     * in a getUserByUserIdResponse block that becomes the response body.
     */
    private void invoke_getUserByUserId(StreamingHandlerState state)
        throws Exception {

        Object operationParameter = null;
        IFrameworkSecurityWebService_getUserByUserId_ResponseStruct responseObj;
        Object _responseObj;

        // This body is the block deserialize_getUserByUserId stored. processingHook reaches this
        // method only for opcode 0, so the value is that operation's request struct or a holder
        // for it.
        Object value = state.getRequest().getBody().getValue();
        IFrameworkSecurityWebService_getUserByUserId_RequestStruct requestStruct;

        // The body value may still be a SOAPDeserializationState holder instead of the struct
        // itself; then the struct is taken from getInstance(). Both branches cast to the same
        // request type, so any other value fails with ClassCastException before the target is
        // called.
        if (value instanceof SOAPDeserializationState) {
            requestStruct = (IFrameworkSecurityWebService_getUserByUserId_RequestStruct)
                ((SOAPDeserializationState) value).getInstance();
        } else {
            requestStruct = (IFrameworkSecurityWebService_getUserByUserId_RequestStruct)
                value;
        }

        // The try covers only the target call and the response building; the cast above sits
        // outside it, so a failed cast is never turned into a SOAP fault.
        try {
            responseObj = new IFrameworkSecurityWebService_getUserByUserId_ResponseStruct();
            // getTarget() is cast to IFrameworkSecurityWebService, so the tie works only with a
            // target implementing that interface. For example, a request carrying userId "u1"
            // leads to getUserByUserId("u1"), and the returned user is stored with setUser.
            responseObj.setUser(((IFrameworkSecurityWebService) getTarget())
                .getUserByUserId(
                    ((IFrameworkSecurityWebService_getUserByUserId_RequestStruct)
                        requestStruct).getUserId()));

            _responseObj = responseObj;
            SOAPBlockInfo blockInfo;

            // The response element is in the namespace that getNamespaceDeclarations binds to
            // prefix ns0, which differs from the namespace of the request element this operation
            // matched.
            blockInfo = new SOAPBlockInfo(
                ns1_getUserByUserId_getUserByUserIdResponse_QNAME);
            blockInfo.setValue(_responseObj);

            if (true) {
                // This serializer must fit the struct type set as the block's value. It was
                // fetched in initialize under the getUserByUserIdResponse type name.
                blockInfo.setSerializer(
                    ns1_myIFrameworkSecurityWebService_getUserByUserId_ResponseStruct_LiteralSerializer);
            }

            // Setting the response body is this method's only result; it returns nothing.
            state.getResponse().setBody(blockInfo);
        } catch (SOAPFaultException e) {
            // A SOAPFaultException from the target is copied field by field (code, string, actor,
            // detail) into a SOAPFaultInfo, so the fault becomes the response body instead of
            // leaving this method as an exception.
            SOAPFaultInfo soapFaultInfo = new SOAPFaultInfo(e.getFaultCode(),
                    e.getFaultString(), e.getFaultActor(), e.getDetail());
            // The fault block takes the standard SOAP Fault element name from SOAPConstants rather
            // than any operation-specific name.
            SOAPBlockInfo faultOpt = new SOAPBlockInfo(SOAPConstants.QNAME_SOAP_FAULT);
            faultOpt.setValue(soapFaultInfo);

            if (true) {
                // The second argument is true exactly when the exception carries no detail. For
                // example, a fault raised with a null detail passes true, and one with a detail
                // element passes false.
                faultOpt.setSerializer(new SOAPFaultInfoSerializer(false,
                        e.getDetail() == null));
            }

            // The target throws before the success block is stored, so this fault block is the
            // only body the response receives.
            state.getResponse().setBody(faultOpt);
            // The failure flag is set together with the fault body in every invoke method, so the
            // two always agree.
            state.getResponse().setFailure(true);
        }
    }

    /**
     * Handles opcode 1. The request's locale is the single argument to the target's getRoles, and
     * the list it returns is stored with setRolelist in a getRolesResponse block. Reading, casting
     * and fault handling follow invoke_getUserByUserId.
     */
    private void invoke_getRoles(StreamingHandlerState state)
        throws Exception {

        Object operationParameter = null;
        IFrameworkSecurityWebService_getRoles_ResponseStruct responseObj;
        Object _responseObj;

        Object value = state.getRequest().getBody().getValue();
        IFrameworkSecurityWebService_getRoles_RequestStruct requestStruct;

        // Same holder check as for opcode 0, here casting to the getRoles request struct.
        if (value instanceof SOAPDeserializationState) {
            requestStruct = (IFrameworkSecurityWebService_getRoles_RequestStruct)
                ((SOAPDeserializationState) value).getInstance();
        } else {
            requestStruct = (IFrameworkSecurityWebService_getRoles_RequestStruct)
                value;
        }

        try {
            responseObj = new IFrameworkSecurityWebService_getRoles_ResponseStruct();
            // getRoles takes only the locale. internalGetMethodForOpcode reflects the same
            // one-String signature for opcode 1, so changing one means changing the other.
            responseObj.setRolelist(((IFrameworkSecurityWebService) getTarget())
                .getRoles(
                    ((IFrameworkSecurityWebService_getRoles_RequestStruct)
                        requestStruct).getLocale()));

            _responseObj = responseObj;
            SOAPBlockInfo blockInfo;

            // Unlike the getUserByUserId response, this response element shares the namespace of
            // the request elements.
            blockInfo = new SOAPBlockInfo(ns2_getRoles_getRolesResponse_QNAME);
            blockInfo.setValue(_responseObj);

            if (true) {
                // Looked up under ns2_getRolesResponse_TYPE_QNAME, whose namespace and local name
                // equal those of the element QName used for the block.
                blockInfo.setSerializer(
                    ns2_myIFrameworkSecurityWebService_getRoles_ResponseStruct_LiteralSerializer);
            }

            state.getResponse().setBody(blockInfo);
        } catch (SOAPFaultException e) {
            // The fault conversion is the same as in invoke_getUserByUserId: code, string, actor
            // and detail are copied, and the response is marked as failed.
            SOAPFaultInfo soapFaultInfo = new SOAPFaultInfo(e.getFaultCode(),
                    e.getFaultString(), e.getFaultActor(), e.getDetail());
            SOAPBlockInfo faultOpt = new SOAPBlockInfo(SOAPConstants.QNAME_SOAP_FAULT);
            faultOpt.setValue(soapFaultInfo);

            if (true) {
                faultOpt.setSerializer(new SOAPFaultInfoSerializer(false,
                        e.getDetail() == null));
            }

            state.getResponse().setBody(faultOpt);
            state.getResponse().setFailure(true);
        }
    }

    /**
     * Handles opcode 2. It passes parentPermissionId and then locale to getPermissionsByParnetId
     * and stores the returned list with setPermissionlist. The opcode constant and element name
     * begin with a capital G while the interface method begins lowercase, so each spelling must be
     * kept where it is used.
     */
    private void invoke_GetPermissionsByParnetId(StreamingHandlerState state)
        throws Exception {

        Object operationParameter = null;
        IFrameworkSecurityWebService_GetPermissionsByParnetId_ResponseStruct responseObj;
        Object _responseObj;

        Object value = state.getRequest().getBody().getValue();
        IFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct requestStruct;

        if (value instanceof SOAPDeserializationState) {
            requestStruct = (IFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct)
                ((SOAPDeserializationState) value).getInstance();
        } else {
            requestStruct = (IFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct)
                value;
        }

        try {
            responseObj = new IFrameworkSecurityWebService_GetPermissionsByParnetId_ResponseStruct();
            // The argument order is parent permission id first, then locale, matching the
            // two-String signature reflected for opcode 2. For example, parent id "p1" with locale
            // "en" calls getPermissionsByParnetId("p1", "en").
            responseObj.setPermissionlist(((IFrameworkSecurityWebService) getTarget())
                .getPermissionsByParnetId(
                    ((IFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct)
                        requestStruct).getParentPermissionId(),
                    ((IFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct)
                        requestStruct).getLocale()));

            _responseObj = responseObj;
            SOAPBlockInfo blockInfo;

            // The response element name is the request element name with a Response suffix,
            // capital G included.
            blockInfo = new SOAPBlockInfo(ns2_GetPermissionsByParnetId_GetPermissionsByParnetIdResponse_QNAME);
            blockInfo.setValue(_responseObj);

            if (true) {
                blockInfo.setSerializer(
                    ns2_myIFrameworkSecurityWebService_GetPermissionsByParnetId_ResponseStruct_LiteralSerializer);
            }

            state.getResponse().setBody(blockInfo);
        } catch (SOAPFaultException e) {
            // Only a SOAPFaultException is caught; any other exception from
            // getPermissionsByParnetId propagates out of processingHook.
            SOAPFaultInfo soapFaultInfo = new SOAPFaultInfo(e.getFaultCode(),
                    e.getFaultString(), e.getFaultActor(), e.getDetail());
            SOAPBlockInfo faultOpt = new SOAPBlockInfo(SOAPConstants.QNAME_SOAP_FAULT);
            faultOpt.setValue(soapFaultInfo);

            if (true) {
                faultOpt.setSerializer(new SOAPFaultInfoSerializer(false,
                        e.getDetail() == null));
            }

            state.getResponse().setBody(faultOpt);
            state.getResponse().setFailure(true);
        }
    }

    /**
     * Handles opcode 3. It passes permissionId and then locale to getPermissionByPermissionId and
     * wraps the single permission it returns with setPermission.
     */
    private void invoke_getPermissionByPermissionId(StreamingHandlerState state)
        throws Exception {

        Object operationParameter = null;
        IFrameworkSecurityWebService_getPermissionByPermissionId_ResponseStruct responseObj;
        Object _responseObj;

        Object value = state.getRequest().getBody().getValue();
        IFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct requestStruct;

        if (value instanceof SOAPDeserializationState) {
            requestStruct = (IFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct)
                ((SOAPDeserializationState) value).getInstance();
        } else {
            requestStruct = (IFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct)
                value;
        }

        try {
            responseObj = new IFrameworkSecurityWebService_getPermissionByPermissionId_ResponseStruct();
            // The struct is cast once for each getter. Both values come from the same request
            // object, permissionId first.
            responseObj.setPermission(((IFrameworkSecurityWebService) getTarget())
                .getPermissionByPermissionId(
                    ((IFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct)
                        requestStruct).getPermissionId(),
                    ((IFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct)
                        requestStruct).getLocale()));

            _responseObj = responseObj;
            SOAPBlockInfo blockInfo;

            // This response element is in the namespace bound to prefix ns1 by
            // getNamespaceDeclarations, not the one used for the getUserByUserId response.
            blockInfo = new SOAPBlockInfo(ns3_getPermissionByPermissionId_getPermissionByPermissionIdResponse_QNAME);
            blockInfo.setValue(_responseObj);

            if (true) {
                // The ns3 serializer was looked up in initialize under the response type name in
                // that same namespace.
                blockInfo.setSerializer(
                    ns3_myIFrameworkSecurityWebService_getPermissionByPermissionId_ResponseStruct_LiteralSerializer);
            }

            state.getResponse().setBody(blockInfo);
        } catch (SOAPFaultException e) {
            SOAPFaultInfo soapFaultInfo = new SOAPFaultInfo(e.getFaultCode(),
                    e.getFaultString(), e.getFaultActor(), e.getDetail());
            SOAPBlockInfo faultOpt = new SOAPBlockInfo(SOAPConstants.QNAME_SOAP_FAULT);
            faultOpt.setValue(soapFaultInfo);

            if (true) {
                faultOpt.setSerializer(new SOAPFaultInfoSerializer(false,
                        e.getDetail() == null));
            }

            state.getResponse().setBody(faultOpt);
            state.getResponse().setFailure(true);
        }
    }

    /**
     * Handles opcode 4. It passes roleId and then locale to getRoleByRoleId and stores the single
     * role with setRole. The response sits in the same namespace as the
     * getPermissionByPermissionId response.
     */
    private void invoke_getRoleByRoleId(StreamingHandlerState state)
        throws Exception {

        Object operationParameter = null;
        IFrameworkSecurityWebService_getRoleByRoleId_ResponseStruct responseObj;
        Object _responseObj;

        Object value = state.getRequest().getBody().getValue();
        IFrameworkSecurityWebService_getRoleByRoleId_RequestStruct requestStruct;

        if (value instanceof SOAPDeserializationState) {
            requestStruct = (IFrameworkSecurityWebService_getRoleByRoleId_RequestStruct)
                ((SOAPDeserializationState) value).getInstance();
        } else {
            requestStruct = (IFrameworkSecurityWebService_getRoleByRoleId_RequestStruct)
                value;
        }

        try {
            responseObj = new IFrameworkSecurityWebService_getRoleByRoleId_ResponseStruct();
            // For example, roleId "r7" with locale "en" calls getRoleByRoleId("r7", "en"), and the
            // returned role is the only field set on the response struct.
            responseObj.setRole(((IFrameworkSecurityWebService) getTarget())
                .getRoleByRoleId(
                    ((IFrameworkSecurityWebService_getRoleByRoleId_RequestStruct)
                        requestStruct).getRoleId(),
                    ((IFrameworkSecurityWebService_getRoleByRoleId_RequestStruct)
                        requestStruct).getLocale()));

            _responseObj = responseObj;
            SOAPBlockInfo blockInfo;

            // Uses the ns3 response QName, so the element is written in the namespace bound to
            // prefix ns1.
            blockInfo = new SOAPBlockInfo(ns3_getRoleByRoleId_getRoleByRoleIdResponse_QNAME);
            blockInfo.setValue(_responseObj);

            if (true) {
                blockInfo.setSerializer(
                    ns3_myIFrameworkSecurityWebService_getRoleByRoleId_ResponseStruct_LiteralSerializer);
            }

            state.getResponse().setBody(blockInfo);
        } catch (SOAPFaultException e) {
            SOAPFaultInfo soapFaultInfo = new SOAPFaultInfo(e.getFaultCode(),
                    e.getFaultString(), e.getFaultActor(), e.getDetail());
            SOAPBlockInfo faultOpt = new SOAPBlockInfo(SOAPConstants.QNAME_SOAP_FAULT);
            faultOpt.setValue(soapFaultInfo);

            if (true) {
                faultOpt.setSerializer(new SOAPFaultInfoSerializer(false,
                        e.getDetail() == null));
            }

            state.getResponse().setBody(faultOpt);
            state.getResponse().setFailure(true);
        }
    }

    /**
     * Handles opcode 5. It passes userId and then locale to getRolesByUserId and stores the
     * returned list with setRolelist. The setter has the same name as the one on the getRoles
     * response, but the struct type is different.
     */
    private void invoke_GetRolesByUserId(StreamingHandlerState state)
        throws Exception {

        Object operationParameter = null;
        IFrameworkSecurityWebService_GetRolesByUserId_ResponseStruct responseObj;
        Object _responseObj;

        Object value = state.getRequest().getBody().getValue();
        IFrameworkSecurityWebService_GetRolesByUserId_RequestStruct requestStruct;

        if (value instanceof SOAPDeserializationState) {
            requestStruct = (IFrameworkSecurityWebService_GetRolesByUserId_RequestStruct)
                ((SOAPDeserializationState) value).getInstance();
        } else {
            requestStruct = (IFrameworkSecurityWebService_GetRolesByUserId_RequestStruct)
                value;
        }

        try {
            responseObj = new IFrameworkSecurityWebService_GetRolesByUserId_ResponseStruct();
            // The target method's Java name starts lowercase, unlike the opcode and element names
            // used everywhere else for this operation.
            responseObj.setRolelist(((IFrameworkSecurityWebService) getTarget())
                .getRolesByUserId(
                    ((IFrameworkSecurityWebService_GetRolesByUserId_RequestStruct)
                        requestStruct).getUserId(),
                    ((IFrameworkSecurityWebService_GetRolesByUserId_RequestStruct)
                        requestStruct).getLocale()));

            _responseObj = responseObj;
            SOAPBlockInfo blockInfo;

            // The response element and the serializer set below both use the
            // GetRolesByUserIdResponse name, so the serializer and the element refer to one
            // response type.
            blockInfo = new SOAPBlockInfo(ns2_GetRolesByUserId_GetRolesByUserIdResponse_QNAME);
            blockInfo.setValue(_responseObj);

            if (true) {
                blockInfo.setSerializer(
                    ns2_myIFrameworkSecurityWebService_GetRolesByUserId_ResponseStruct_LiteralSerializer);
            }

            state.getResponse().setBody(blockInfo);
        } catch (SOAPFaultException e) {
            SOAPFaultInfo soapFaultInfo = new SOAPFaultInfo(e.getFaultCode(),
                    e.getFaultString(), e.getFaultActor(), e.getDetail());
            SOAPBlockInfo faultOpt = new SOAPBlockInfo(SOAPConstants.QNAME_SOAP_FAULT);
            faultOpt.setValue(soapFaultInfo);

            if (true) {
                faultOpt.setSerializer(new SOAPFaultInfoSerializer(false,
                        e.getDetail() == null));
            }

            state.getResponse().setBody(faultOpt);
            state.getResponse().setFailure(true);
        }
    }

    /**
     * Handles opcode 6. It passes roleId and then locale to getPermissionsByRoleId and stores the
     * returned list with setPermissionlist.
     */
    private void invoke_GetPermissionsByRoleId(StreamingHandlerState state)
        throws Exception {

        Object operationParameter = null;
        IFrameworkSecurityWebService_GetPermissionsByRoleId_ResponseStruct responseObj;
        Object _responseObj;

        Object value = state.getRequest().getBody().getValue();
        IFrameworkSecurityWebService_GetPermissionsByRoleId_RequestStruct requestStruct;

        if (value instanceof SOAPDeserializationState) {
            requestStruct = (IFrameworkSecurityWebService_GetPermissionsByRoleId_RequestStruct)
                ((SOAPDeserializationState) value).getInstance();
        } else {
            requestStruct = (IFrameworkSecurityWebService_GetPermissionsByRoleId_RequestStruct)
                value;
        }

        try {
            responseObj = new IFrameworkSecurityWebService_GetPermissionsByRoleId_ResponseStruct();
            // For example, roleId "admin" with locale "de" becomes getPermissionsByRoleId("admin",
            // "de"). Opcode 2 fills the same setter name on a different struct type.
            responseObj.setPermissionlist(((IFrameworkSecurityWebService) getTarget())
                .getPermissionsByRoleId(
                    ((IFrameworkSecurityWebService_GetPermissionsByRoleId_RequestStruct)
                        requestStruct).getRoleId(),
                    ((IFrameworkSecurityWebService_GetPermissionsByRoleId_RequestStruct)
                        requestStruct).getLocale()));

            _responseObj = responseObj;
            SOAPBlockInfo blockInfo;

            // The response element name keeps the capitalised spelling of its request element,
            // like the other two operations whose names start with Get.
            blockInfo = new SOAPBlockInfo(ns2_GetPermissionsByRoleId_GetPermissionsByRoleIdResponse_QNAME);
            blockInfo.setValue(_responseObj);

            if (true) {
                blockInfo.setSerializer(
                    ns2_myIFrameworkSecurityWebService_GetPermissionsByRoleId_ResponseStruct_LiteralSerializer);
            }

            state.getResponse().setBody(blockInfo);
        } catch (SOAPFaultException e) {
            SOAPFaultInfo soapFaultInfo = new SOAPFaultInfo(e.getFaultCode(),
                    e.getFaultString(), e.getFaultActor(), e.getDetail());
            SOAPBlockInfo faultOpt = new SOAPBlockInfo(SOAPConstants.QNAME_SOAP_FAULT);
            faultOpt.setValue(soapFaultInfo);

            if (true) {
                faultOpt.setSerializer(new SOAPFaultInfoSerializer(false,
                        e.getDetail() == null));
            }

            state.getResponse().setBody(faultOpt);
            state.getResponse().setFailure(true);
        }
    }

    /**
     * Handles opcode 7. It passes only roleId, with no locale, to getUsersByRoleId and stores the
     * returned list with setUserlist. Its response struct type and serializer are reused by
     * invoke_getUsers.
     */
    private void invoke_getUsersByRoleId(StreamingHandlerState state)
        throws Exception {

        Object operationParameter = null;
        IFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct responseObj;
        Object _responseObj;

        Object value = state.getRequest().getBody().getValue();
        IFrameworkSecurityWebService_getUsersByRoleId_RequestStruct requestStruct;

        if (value instanceof SOAPDeserializationState) {
            requestStruct = (IFrameworkSecurityWebService_getUsersByRoleId_RequestStruct)
                ((SOAPDeserializationState) value).getInstance();
        } else {
            requestStruct = (IFrameworkSecurityWebService_getUsersByRoleId_RequestStruct)
                value;
        }

        try {
            responseObj = new IFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct();
            // One argument, matching the single-String signature reflected for opcode 7.
            responseObj.setUserlist(((IFrameworkSecurityWebService) getTarget())
                .getUsersByRoleId(
                    ((IFrameworkSecurityWebService_getUsersByRoleId_RequestStruct)
                        requestStruct).getRoleId()));

            _responseObj = responseObj;
            SOAPBlockInfo blockInfo;

            // invoke_getUsers builds the same struct type but names its block getUsersResponse
            // instead of this element.
            blockInfo = new SOAPBlockInfo(ns2_getUsersByRoleId_getUsersByRoleIdResponse_QNAME);
            blockInfo.setValue(_responseObj);

            if (true) {
                // This serializer field is also read by invoke_getUsers, so replacing or retyping
                // it changes both responses.
                blockInfo.setSerializer(
                    ns2_myIFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct_LiteralSerializer);
            }

            state.getResponse().setBody(blockInfo);
        } catch (SOAPFaultException e) {
            SOAPFaultInfo soapFaultInfo = new SOAPFaultInfo(e.getFaultCode(),
                    e.getFaultString(), e.getFaultActor(), e.getDetail());
            SOAPBlockInfo faultOpt = new SOAPBlockInfo(SOAPConstants.QNAME_SOAP_FAULT);
            faultOpt.setValue(soapFaultInfo);

            if (true) {
                faultOpt.setSerializer(new SOAPFaultInfoSerializer(false,
                        e.getDetail() == null));
            }

            state.getResponse().setBody(faultOpt);
            state.getResponse().setFailure(true);
        }
    }

    /**
     * Runs opcode 8, with no argument. The users go in the getUsersByRoleId response struct, whose
     * userlist has the same form. Only a SOAPFaultException becomes a fault.
     */
    private void invoke_getUsers(StreamingHandlerState state)
        throws Exception {

        try {
            IFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct responseObj = new IFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct();
            // getUsers takes no argument. The request body that readFirstBodyElement sets for
            // opcode 8 carries no value and is never read here.
            responseObj.setUserlist(((IFrameworkSecurityWebService) getTarget()).getUsers());

            // The element name belongs to getUsers, while the value and the serializer belong to
            // the getUsersByRoleId response. The element name and the content type therefore come
            // from different operations.
            SOAPBlockInfo blockInfo = new SOAPBlockInfo(ns2_getUsers_getUsersResponse_QNAME);
            blockInfo.setValue(responseObj);
            blockInfo.setSerializer(
                ns2_myIFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct_LiteralSerializer);
            state.getResponse().setBody(blockInfo);
        } catch (SOAPFaultException e) {
            // The same fault conversion as in the other invoke methods, written without their
            // temporaries and without the constant conditions.
            SOAPFaultInfo soapFaultInfo = new SOAPFaultInfo(e.getFaultCode(),
                    e.getFaultString(), e.getFaultActor(), e.getDetail());
            SOAPBlockInfo faultOpt = new SOAPBlockInfo(SOAPConstants.QNAME_SOAP_FAULT);
            faultOpt.setValue(soapFaultInfo);
            faultOpt.setSerializer(new SOAPFaultInfoSerializer(false,
                    e.getDetail() == null));
            state.getResponse().setBody(faultOpt);
            state.getResponse().setFailure(true);
        }
    }

    /**
     * Runs first for each request. It maps the body's first element name to an opcode and stores
     * it on the request, where readFirstBodyElement and processingHook read it back. This method
     * does not advance the reader. For example, an element named GetRolesByUserId in the request
     * namespace sets opcode 5.
     */
    protected void peekFirstBodyElement(XMLReader bodyReader,
        SOAPDeserializationContext context, StreamingHandlerState state)
        throws Exception {
        // Each test compares namespace and local name through QName.equals, so an element with a
        // matching local name in another namespace falls through to the error. The nine names are
        // distinct, so the order of the tests does not change the result.
        if (bodyReader.getName().equals(ns2_getUserByUserId_getUserByUserId_QNAME)) {
            // call to getUserByUserId
            state.getRequest().setOperationCode(getUserByUserId_OPCODE);
        } else if (bodyReader.getName().equals(ns2_getRoles_getRoles_QNAME)) {
            // call to getRoles
            state.getRequest().setOperationCode(getRoles_OPCODE);
        } else if (bodyReader.getName().equals(ns2_GetPermissionsByParnetId_GetPermissionsByParnetId_QNAME)) {
            // call to GetPermissionsByParnetId
            state.getRequest().setOperationCode(GetPermissionsByParnetId_OPCODE);
        } else if (bodyReader.getName().equals(ns2_getPermissionByPermissionId_getPermissionByPermissionId_QNAME)) {
            // call to getPermissionByPermissionId
            state.getRequest().setOperationCode(getPermissionByPermissionId_OPCODE);
        } else if (bodyReader.getName().equals(ns2_getRoleByRoleId_getRoleByRoleId_QNAME)) {
            // call to getRoleByRoleId
            state.getRequest().setOperationCode(getRoleByRoleId_OPCODE);
        } else if (bodyReader.getName().equals(ns2_GetRolesByUserId_GetRolesByUserId_QNAME)) {
            // call to GetRolesByUserId
            state.getRequest().setOperationCode(GetRolesByUserId_OPCODE);
        } else if (bodyReader.getName().equals(ns2_GetPermissionsByRoleId_GetPermissionsByRoleId_QNAME)) {
            // call to GetPermissionsByRoleId
            state.getRequest().setOperationCode(GetPermissionsByRoleId_OPCODE);
        } else if (bodyReader.getName().equals(ns2_getUsersByRoleId_getUsersByRoleId_QNAME)) {
            // call to getUsersByRoleId
            state.getRequest().setOperationCode(getUsersByRoleId_OPCODE);
        } else if (bodyReader.getName().equals(ns2_getUsers_getUsers_QNAME)) {
            // call to getUsers
            state.getRequest().setOperationCode(getUsers_OPCODE);
        } else {
            // An unknown element stops the request here, before any deserializing, with the
            // element's QName text as the message argument.
            throw new SOAPProtocolViolationException("soap.operation.unrecognized",
                bodyReader.getName().toString());
        }
    }

    /**
     * The second step. It uses the opcode stored by peekFirstBodyElement to pick the deserializer
     * for the body's first element. Each branch leaves a SOAPBlockInfo as the request body for
     * processingHook's invoke methods.
     */
    protected void readFirstBodyElement(XMLReader bodyReader,
        SOAPDeserializationContext context, StreamingHandlerState state)
        throws Exception {
        // The opcode is read back from the request, so peekFirstBodyElement must already have run
        // for this request.
        int opcode = state.getRequest().getOperationCode();

        switch (opcode) {
        case getUserByUserId_OPCODE:
            deserialize_getUserByUserId(bodyReader, context, state);

            break;

        case getRoles_OPCODE:
            deserialize_getRoles(bodyReader, context, state);

            break;

        case GetPermissionsByParnetId_OPCODE:
            deserialize_GetPermissionsByParnetId(bodyReader, context, state);

            break;

        case getPermissionByPermissionId_OPCODE:
            deserialize_getPermissionByPermissionId(bodyReader, context, state);

            break;

        case getRoleByRoleId_OPCODE:
            deserialize_getRoleByRoleId(bodyReader, context, state);

            break;

        case GetRolesByUserId_OPCODE:
            deserialize_GetRolesByUserId(bodyReader, context, state);

            break;

        case GetPermissionsByRoleId_OPCODE:
            deserialize_GetPermissionsByRoleId(bodyReader, context, state);

            break;

        case getUsersByRoleId_OPCODE:
            deserialize_getUsersByRoleId(bodyReader, context, state);

            break;

        case getUsers_OPCODE:
            // the request element holds nothing to read
            bodyReader.skipElement();
            // The block is named but holds no value. invoke_getUsers never reads it, yet a body is
            // still set, as it is for every other opcode.
            state.getRequest().setBody(new SOAPBlockInfo(ns2_getUsers_getUsers_QNAME));

            break;

        // Reached only if the stored opcode is outside 0 to 8; the message argument is the number
        // itself.
        default:
            throw new SOAPProtocolViolationException("soap.operation.unrecognized",
                Integer.toString(opcode));
        }
    }

    /**
     * Reads the getUserByUserId element with its request serializer and stores the result as the
     * request body, in a block named after the same element. The stored value may be a
     * SOAPDeserializationState rather than the struct; invoke_getUserByUserId handles both.
     */
    private void deserialize_getUserByUserId(XMLReader bodyReader,
        SOAPDeserializationContext context, StreamingHandlerState state)
        throws Exception {

        // The QName passed to deserialize is the element name that peekFirstBodyElement matched
        // for opcode 0.
        Object bodyObject = ns2_myIFrameworkSecurityWebService_getUserByUserId_RequestStruct_LiteralSerializer
            .deserialize(ns2_getUserByUserId_getUserByUserId_QNAME,
                bodyReader, context);

        // The block is labelled with the request element name, not a response name. Response names
        // appear only in the invoke methods.
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns2_getUserByUserId_getUserByUserId_QNAME);
        bodyBlock.setValue(bodyObject);
        state.getRequest().setBody(bodyBlock);
    }

    /**
     * Same steps as deserialize_getUserByUserId, for the getRoles element and its request struct.
     */
    private void deserialize_getRoles(XMLReader bodyReader,
        SOAPDeserializationContext context, StreamingHandlerState state)
        throws Exception {

        // The serializer was fetched in initialize under ns2_getRoles_TYPE_QNAME, whose namespace
        // and local name equal those of this element QName.
        Object bodyObject = ns2_myIFrameworkSecurityWebService_getRoles_RequestStruct_LiteralSerializer
            .deserialize(ns2_getRoles_getRoles_QNAME, bodyReader, context);

        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns2_getRoles_getRoles_QNAME);
        bodyBlock.setValue(bodyObject);
        state.getRequest().setBody(bodyBlock);
    }

    /**
     * Same steps for the GetPermissionsByParnetId element. The capitalised element name is used
     * both for deserializing and for labelling the block.
     */
    private void deserialize_GetPermissionsByParnetId(XMLReader bodyReader,
        SOAPDeserializationContext context, StreamingHandlerState state)
        throws Exception {

        // Reads the struct whose parentPermissionId and locale getters
        // invoke_GetPermissionsByParnetId calls.
        Object bodyObject = ns2_myIFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct_LiteralSerializer
            .deserialize(ns2_GetPermissionsByParnetId_GetPermissionsByParnetId_QNAME,
                bodyReader, context);

        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns2_GetPermissionsByParnetId_GetPermissionsByParnetId_QNAME);
        bodyBlock.setValue(bodyObject);
        state.getRequest().setBody(bodyBlock);
    }

    /**
     * Same steps for the getPermissionByPermissionId element. The request element is in the shared
     * request namespace, although its response is in the ns1-prefixed namespace.
     */
    private void deserialize_getPermissionByPermissionId(XMLReader bodyReader,
        SOAPDeserializationContext context, StreamingHandlerState state)
        throws Exception {

        // Yields the struct that supplies permissionId and locale to
        // invoke_getPermissionByPermissionId.
        Object bodyObject = ns2_myIFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct_LiteralSerializer
            .deserialize(ns2_getPermissionByPermissionId_getPermissionByPermissionId_QNAME,
                bodyReader, context);

        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns2_getPermissionByPermissionId_getPermissionByPermissionId_QNAME);
        bodyBlock.setValue(bodyObject);
        state.getRequest().setBody(bodyBlock);
    }

    /**
     * Same steps for the getRoleByRoleId element, feeding invoke_getRoleByRoleId.
     */
    private void deserialize_getRoleByRoleId(XMLReader bodyReader,
        SOAPDeserializationContext context, StreamingHandlerState state)
        throws Exception {

        // Reads roleId and locale into the request struct for opcode 4.
        Object bodyObject = ns2_myIFrameworkSecurityWebService_getRoleByRoleId_RequestStruct_LiteralSerializer
            .deserialize(ns2_getRoleByRoleId_getRoleByRoleId_QNAME,
                bodyReader, context);

        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns2_getRoleByRoleId_getRoleByRoleId_QNAME);
        bodyBlock.setValue(bodyObject);
        state.getRequest().setBody(bodyBlock);
    }

    /**
     * Same steps for the GetRolesByUserId element, feeding invoke_GetRolesByUserId.
     */
    private void deserialize_GetRolesByUserId(XMLReader bodyReader,
        SOAPDeserializationContext context, StreamingHandlerState state)
        throws Exception {

        // Produces the struct that supplies userId and locale to getRolesByUserId.
        Object bodyObject = ns2_myIFrameworkSecurityWebService_GetRolesByUserId_RequestStruct_LiteralSerializer
            .deserialize(ns2_GetRolesByUserId_GetRolesByUserId_QNAME,
                bodyReader, context);

        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns2_GetRolesByUserId_GetRolesByUserId_QNAME);
        bodyBlock.setValue(bodyObject);
        state.getRequest().setBody(bodyBlock);
    }

    /**
     * Same steps for the GetPermissionsByRoleId element, feeding invoke_GetPermissionsByRoleId.
     */
    private void deserialize_GetPermissionsByRoleId(XMLReader bodyReader,
        SOAPDeserializationContext context, StreamingHandlerState state)
        throws Exception {

        // Produces the struct that supplies roleId and locale to getPermissionsByRoleId.
        Object bodyObject = ns2_myIFrameworkSecurityWebService_GetPermissionsByRoleId_RequestStruct_LiteralSerializer
            .deserialize(ns2_GetPermissionsByRoleId_GetPermissionsByRoleId_QNAME,
                bodyReader, context);

        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns2_GetPermissionsByRoleId_GetPermissionsByRoleId_QNAME);
        bodyBlock.setValue(bodyObject);
        state.getRequest().setBody(bodyBlock);
    }

    /**
     * Same steps for the getUsersByRoleId element, whose struct carries only a roleId.
     */
    private void deserialize_getUsersByRoleId(XMLReader bodyReader,
        SOAPDeserializationContext context, StreamingHandlerState state)
        throws Exception {

        // The request serializer for opcode 7. The response serializer for the same operation is
        // the one shared with getUsers.
        Object bodyObject = ns2_myIFrameworkSecurityWebService_getUsersByRoleId_RequestStruct_LiteralSerializer
            .deserialize(ns2_getUsersByRoleId_getUsersByRoleId_QNAME,
                bodyReader, context);

        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns2_getUsersByRoleId_getUsersByRoleId_QNAME);
        bodyBlock.setValue(bodyObject);
        state.getRequest().setBody(bodyBlock);
    }

    /**
     * The third step. It dispatches on the opcode stored by peekFirstBodyElement to the invoke
     * method that calls the target and sets the response body. For example, opcode 7 runs
     * invoke_getUsersByRoleId.
     */
    protected void processingHook(StreamingHandlerState state)
        throws Exception {
        // The case list must match readFirstBodyElement's. Each invoke method expects the body
        // that its own deserializer left.
        switch (state.getRequest().getOperationCode()) {
        case getUserByUserId_OPCODE:
            invoke_getUserByUserId(state);

            break;

        case getRoles_OPCODE:
            invoke_getRoles(state);

            break;

        case GetPermissionsByParnetId_OPCODE:
            invoke_GetPermissionsByParnetId(state);

            break;

        case getPermissionByPermissionId_OPCODE:
            invoke_getPermissionByPermissionId(state);

            break;

        case getRoleByRoleId_OPCODE:
            invoke_getRoleByRoleId(state);

            break;

        case GetRolesByUserId_OPCODE:
            invoke_GetRolesByUserId(state);

            break;

        case GetPermissionsByRoleId_OPCODE:
            invoke_GetPermissionsByRoleId(state);

            break;

        case getUsersByRoleId_OPCODE:
            invoke_getUsersByRoleId(state);

            break;

        case getUsers_OPCODE:
            invoke_getUsers(state);

            break;

        // As in readFirstBodyElement, an opcode outside 0 to 8 is rejected, with its number as the
        // message argument.
        default:
            throw new SOAPProtocolViolationException("soap.operation.unrecognized",
                Integer.toString(state.getRequest().getOperationCode()));
        }
    }

    /**
     * Returns null, so this tie declares no default envelope encoding style.
     */
    protected String getDefaultEnvelopeEncodingStyle() {
        return null;
    }

    /**
     * Unlike the hook above, this one is public and returns a non-null String.
     */
    public String getImplicitEnvelopeEncodingStyle() {
        return "";
    }

    /**
     * A null name yields -1, which lies outside methodMap's index range 0..8. Names not listed
     * here are passed to TieBase.
     */
    public int getOpcodeForFirstBodyElementName(QName firstBodyElementName) {
        if (firstBodyElementName == null) {
            return -1;
        }

        // These nine tests repeat peekFirstBodyElement's table. A new or renamed element must be
        // added in both places so that the two always give the same opcode.
        if (firstBodyElementName.equals(ns2_getUserByUserId_getUserByUserId_QNAME)) {
            return getUserByUserId_OPCODE;
        }

        if (firstBodyElementName.equals(ns2_getRoles_getRoles_QNAME)) {
            return getRoles_OPCODE;
        }

        if (firstBodyElementName.equals(ns2_GetPermissionsByParnetId_GetPermissionsByParnetId_QNAME)) {
            return GetPermissionsByParnetId_OPCODE;
        }

        if (firstBodyElementName.equals(ns2_getPermissionByPermissionId_getPermissionByPermissionId_QNAME)) {
            return getPermissionByPermissionId_OPCODE;
        }

        if (firstBodyElementName.equals(ns2_getRoleByRoleId_getRoleByRoleId_QNAME)) {
            return getRoleByRoleId_OPCODE;
        }

        if (firstBodyElementName.equals(ns2_GetRolesByUserId_GetRolesByUserId_QNAME)) {
            return GetRolesByUserId_OPCODE;
        }

        if (firstBodyElementName.equals(ns2_GetPermissionsByRoleId_GetPermissionsByRoleId_QNAME)) {
            return GetPermissionsByRoleId_OPCODE;
        }

        if (firstBodyElementName.equals(ns2_getUsersByRoleId_getUsersByRoleId_QNAME)) {
            return getUsersByRoleId_OPCODE;
        }

        if (firstBodyElementName.equals(ns2_getUsers_getUsers_QNAME)) {
            return getUsers_OPCODE;
        }

        // Unlike peekFirstBodyElement, this method does not reject an unknown name; it hands the
        // name to TieBase's own mapping.
        return super.getOpcodeForFirstBodyElementName(firstBodyElementName);
    }

    /**
     * Looks up the interface method for an opcode by name and parameter types through reflection.
     * The strings are the interface's Java names, which for opcodes 2, 5 and 6 start lowercase
     * although their element names start with a capital. An opcode with no case leaves the method
     * null.
     */
    private Method internalGetMethodForOpcode(int opcode)
        throws ClassNotFoundException, NoSuchMethodException {

        Method method = null;

        switch (opcode) {
        case getUserByUserId_OPCODE: {
            // The parameter lists must match the interface exactly, or getMethod throws
            // NoSuchMethodException. Opcodes 0, 1 and 7 take one String, opcodes 2 to 6 take two,
            // and opcode 8 takes none.
            Class[] parms = { String.class };
            method = IFrameworkSecurityWebService.class.getMethod("getUserByUserId",
                    parms);

            break;
        }

        case getRoles_OPCODE: {
            Class[] parms = { String.class };
            method = IFrameworkSecurityWebService.class.getMethod("getRoles",
                    parms);

            break;
        }

        case GetPermissionsByParnetId_OPCODE: {
            Class[] parms = { String.class, String.class };
            method = IFrameworkSecurityWebService.class.getMethod("getPermissionsByParnetId",
                    parms);

            break;
        }

        case getPermissionByPermissionId_OPCODE: {
            Class[] parms = { String.class, String.class };
            method = IFrameworkSecurityWebService.class.getMethod("getPermissionByPermissionId",
                    parms);

            break;
        }

        case getRoleByRoleId_OPCODE: {
            Class[] parms = { String.class, String.class };
            method = IFrameworkSecurityWebService.class.getMethod("getRoleByRoleId",
                    parms);

            break;
        }

        case GetRolesByUserId_OPCODE: {
            Class[] parms = { String.class, String.class };
            method = IFrameworkSecurityWebService.class.getMethod("getRolesByUserId",
                    parms);

            break;
        }

        case GetPermissionsByRoleId_OPCODE: {
            Class[] parms = { String.class, String.class };
            method = IFrameworkSecurityWebService.class.getMethod("getPermissionsByRoleId",
                    parms);

            break;
        }

        case getUsersByRoleId_OPCODE: {
            Class[] parms = { String.class };
            method = IFrameworkSecurityWebService.class.getMethod("getUsersByRoleId",
                    parms);

            break;
        }

        case getUsers_OPCODE: {
            // Looked up with an empty parameter array, matching invoke_getUsers, which calls
            // getUsers with no arguments.
            method = IFrameworkSecurityWebService.class.getMethod("getUsers",
                    new Class[0]);

            break;
        }
        }

        // Null when no case matched. getMethodForOpcode only calls this method for 0 to 8, each of
        // which has a case.
        return method;
    }

    /**
     * One slot per opcode. The length 9 must equal the number of opcodes and the upper bound
     * checked in getMethodForOpcode.
     */
    private Method[] methodMap = new Method[9];

    /**
     * Returns the cached interface Method for an opcode and fills the cache on first use. For
     * example, the first call with 3 reflects getPermissionByPermissionId(String, String) and
     * stores it in slot 3; later calls return that slot without reflecting again.
     */
    public Method getMethodForOpcode(int opcode)
        throws ClassNotFoundException, NoSuchMethodException {

        // Only 0..8 index methodMap. The -1 returned for a null name, and any larger value, return
        // null without a lookup.
        if ((opcode > -1) && (opcode < 9)) {
            // A failed lookup throws before the store, so the slot stays null and the next call
            // tries again. Concurrent first calls may each reflect the method, and each stores an
            // equal result.
            if (methodMap[opcode] == null) {
                methodMap[opcode] = internalGetMethodForOpcode(opcode);
            }

            return methodMap[opcode];
        } else {
            return null;
        }
    }

    /**
     * Entries alternate prefix and namespace: ns0 and its namespace, then ns1 and its namespace,
     * four strings in all. These are the prefixes written in messages; the ns1, ns2 and ns3 tags
     * in field names are Java identifiers only.
     */
    protected String[] getNamespaceDeclarations() {
        return myNamespace_declarations;
    }

    /**
     * Returns the shared static array, which is empty, so no header names are reported as
     * understood.
     */
    public QName[] getUnderstoodHeaders() {
        return understoodHeaderNames;
    }

    /**
     * Fills the sixteen serializer fields, one request and one response serializer for each of
     * opcodes 0 to 7. getUsers has none of its own. Each lookup uses the struct class together
     * with its TYPE QName.
     */
    private void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        // The order of these lookups does not matter. Each field is assigned once here and read
        // only while a request is handled; a result that is not a CombinedSerializer fails the
        // cast and so the constructor.
        ns2_myIFrameworkSecurityWebService_GetPermissionsByParnetId_ResponseStruct_LiteralSerializer = (CombinedSerializer) registry
            .getSerializer("",
                IFrameworkSecurityWebService_GetPermissionsByParnetId_ResponseStruct.class,
                ns2_GetPermissionsByParnetIdResponse_TYPE_QNAME);

        ns2_myIFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct_LiteralSerializer = (CombinedSerializer) registry
            .getSerializer("",
                IFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct.class,
                ns2_getPermissionByPermissionId_TYPE_QNAME);

        ns2_myIFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct_LiteralSerializer = (CombinedSerializer) registry
            .getSerializer("",
                IFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct.class,
                ns2_getUsersByRoleIdResponse_TYPE_QNAME);

        ns2_myIFrameworkSecurityWebService_GetPermissionsByRoleId_ResponseStruct_LiteralSerializer = (CombinedSerializer) registry
            .getSerializer("",
                IFrameworkSecurityWebService_GetPermissionsByRoleId_ResponseStruct.class,
                ns2_GetPermissionsByRoleIdResponse_TYPE_QNAME);

        ns2_myIFrameworkSecurityWebService_GetRolesByUserId_RequestStruct_LiteralSerializer = (CombinedSerializer) registry
            .getSerializer("",
                IFrameworkSecurityWebService_GetRolesByUserId_RequestStruct.class,
                ns2_GetRolesByUserId_TYPE_QNAME);

        // The only lookup in the ns1 namespace. Its type name matches the response element used by
        // invoke_getUserByUserId.
        ns1_myIFrameworkSecurityWebService_getUserByUserId_ResponseStruct_LiteralSerializer = (CombinedSerializer) registry
            .getSerializer("",
                IFrameworkSecurityWebService_getUserByUserId_ResponseStruct.class,
                ns1_getUserByUserIdResponse_TYPE_QNAME);

        ns2_myIFrameworkSecurityWebService_getRoles_RequestStruct_LiteralSerializer = (CombinedSerializer) registry
            .getSerializer("",
                IFrameworkSecurityWebService_getRoles_RequestStruct.class,
                ns2_getRoles_TYPE_QNAME);

        ns2_myIFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct_LiteralSerializer = (CombinedSerializer) registry
            .getSerializer("",
                IFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct.class,
                ns2_GetPermissionsByParnetId_TYPE_QNAME);

        ns2_myIFrameworkSecurityWebService_getRoles_ResponseStruct_LiteralSerializer = (CombinedSerializer) registry
            .getSerializer("",
                IFrameworkSecurityWebService_getRoles_ResponseStruct.class,
                ns2_getRolesResponse_TYPE_QNAME);

        ns2_myIFrameworkSecurityWebService_getUserByUserId_RequestStruct_LiteralSerializer = (CombinedSerializer) registry
            .getSerializer("",
                IFrameworkSecurityWebService_getUserByUserId_RequestStruct.class,
                ns2_getUserByUserId_TYPE_QNAME);

        ns2_myIFrameworkSecurityWebService_getUsersByRoleId_RequestStruct_LiteralSerializer = (CombinedSerializer) registry
            .getSerializer("",
                IFrameworkSecurityWebService_getUsersByRoleId_RequestStruct.class,
                ns2_getUsersByRoleId_TYPE_QNAME);

        ns2_myIFrameworkSecurityWebService_GetRolesByUserId_ResponseStruct_LiteralSerializer = (CombinedSerializer) registry
            .getSerializer("",
                IFrameworkSecurityWebService_GetRolesByUserId_ResponseStruct.class,
                ns2_GetRolesByUserIdResponse_TYPE_QNAME);

        // One of the two ns3 lookups. Both response types sit in the namespace bound to prefix
        // ns1.
        ns3_myIFrameworkSecurityWebService_getPermissionByPermissionId_ResponseStruct_LiteralSerializer = (CombinedSerializer) registry
            .getSerializer("",
                IFrameworkSecurityWebService_getPermissionByPermissionId_ResponseStruct.class,
                ns3_getPermissionByPermissionIdResponse_TYPE_QNAME);

        ns2_myIFrameworkSecurityWebService_getRoleByRoleId_RequestStruct_LiteralSerializer = (CombinedSerializer) registry
            .getSerializer("",
                IFrameworkSecurityWebService_getRoleByRoleId_RequestStruct.class,
                ns2_getRoleByRoleId_TYPE_QNAME);

        ns2_myIFrameworkSecurityWebService_GetPermissionsByRoleId_RequestStruct_LiteralSerializer = (CombinedSerializer) registry
            .getSerializer("",
                IFrameworkSecurityWebService_GetPermissionsByRoleId_RequestStruct.class,
                ns2_GetPermissionsByRoleId_TYPE_QNAME);

        ns3_myIFrameworkSecurityWebService_getRoleByRoleId_ResponseStruct_LiteralSerializer = (CombinedSerializer) registry
            .getSerializer("",
                IFrameworkSecurityWebService_getRoleByRoleId_ResponseStruct.class,
                ns3_getRoleByRoleIdResponse_TYPE_QNAME);
    }

    private static final QName portName = new QName(
            "http://ws.security.framework.netadmin.galmerio.com",
            "FrameworkSecurityWebService");

    /**
     * Opcodes double as indices into methodMap, so they must stay dense from 0 to 8. Adding an
     * operation means adding a case in every dispatch method and growing methodMap.
     */
    private static final int getUserByUserId_OPCODE = 0;

    private static final int getRoles_OPCODE = 1;

    private static final int GetPermissionsByParnetId_OPCODE = 2;

    private static final int getPermissionByPermissionId_OPCODE = 3;

    private static final int getRoleByRoleId_OPCODE = 4;

    private static final int GetRolesByUserId_OPCODE = 5;

    private static final int GetPermissionsByRoleId_OPCODE = 6;

    private static final int getUsersByRoleId_OPCODE = 7;

    /**
     * The highest opcode. methodMap's length of 9 and the upper bound of 9 in getMethodForOpcode
     * are this value plus one.
     */
    private static final int getUsers_OPCODE = 8;

    /**
     * Request element names share one namespace. Each has a TYPE twin with the same namespace and
     * local name: the element QName is used for matching and deserializing, the TYPE QName for the
     * registry lookup.
     */
    private static final QName ns2_getUserByUserId_getUserByUserId_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "getUserByUserId");

    /**
     * Used only in initialize to find the request serializer for opcode 0.
     */
    private static final QName ns2_getUserByUserId_TYPE_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "getUserByUserId");

    /**
     * Filled by initialize and read by deserialize_getUserByUserId.
     */
    private CombinedSerializer ns2_myIFrameworkSecurityWebService_getUserByUserId_RequestStruct_LiteralSerializer;

    /**
     * The response element for opcode 0 is in the namespace bound to prefix ns0 by
     * getNamespaceDeclarations.
     */
    private static final QName ns1_getUserByUserId_getUserByUserIdResponse_QNAME = new QName(
            "http://ws.security.framework.netadmin.galmerio.com/types",
            "getUserByUserIdResponse");

    private static final QName ns1_getUserByUserIdResponse_TYPE_QNAME = new QName(
            "http://ws.security.framework.netadmin.galmerio.com/types",
            "getUserByUserIdResponse");

    /**
     * Filled by initialize and read by invoke_getUserByUserId.
     */
    private CombinedSerializer ns1_myIFrameworkSecurityWebService_getUserByUserId_ResponseStruct_LiteralSerializer;

    /**
     * Matched in peekFirstBodyElement and getOpcodeForFirstBodyElementName to select opcode 1.
     */
    private static final QName ns2_getRoles_getRoles_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "getRoles");

    private static final QName ns2_getRoles_TYPE_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "getRoles");

    /**
     * Read by deserialize_getRoles.
     */
    private CombinedSerializer ns2_myIFrameworkSecurityWebService_getRoles_RequestStruct_LiteralSerializer;

    /**
     * The response element for opcode 1, in the shared request namespace.
     */
    private static final QName ns2_getRoles_getRolesResponse_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "getRolesResponse");

    private static final QName ns2_getRolesResponse_TYPE_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "getRolesResponse");

    /**
     * Read by invoke_getRoles.
     */
    private CombinedSerializer ns2_myIFrameworkSecurityWebService_getRoles_ResponseStruct_LiteralSerializer;

    /**
     * The element name is capitalised, so a request using a lowercase first letter would not match
     * it.
     */
    private static final QName ns2_GetPermissionsByParnetId_GetPermissionsByParnetId_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "GetPermissionsByParnetId");

    private static final QName ns2_GetPermissionsByParnetId_TYPE_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "GetPermissionsByParnetId");

    /**
     * Read by deserialize_GetPermissionsByParnetId.
     */
    private CombinedSerializer ns2_myIFrameworkSecurityWebService_GetPermissionsByParnetId_RequestStruct_LiteralSerializer;

    /**
     * The response element for opcode 2.
     */
    private static final QName ns2_GetPermissionsByParnetId_GetPermissionsByParnetIdResponse_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema",
            "GetPermissionsByParnetIdResponse");

    private static final QName ns2_GetPermissionsByParnetIdResponse_TYPE_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema",
            "GetPermissionsByParnetIdResponse");

    /**
     * Read by invoke_GetPermissionsByParnetId.
     */
    private CombinedSerializer ns2_myIFrameworkSecurityWebService_GetPermissionsByParnetId_ResponseStruct_LiteralSerializer;

    /**
     * Matched to select opcode 3.
     */
    private static final QName ns2_getPermissionByPermissionId_getPermissionByPermissionId_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "getPermissionByPermissionId");

    private static final QName ns2_getPermissionByPermissionId_TYPE_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "getPermissionByPermissionId");

    /**
     * Read by deserialize_getPermissionByPermissionId.
     */
    private CombinedSerializer ns2_myIFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct_LiteralSerializer;

    /**
     * The ns3 response names are in the namespace bound to prefix ns1, which differs from the one
     * used for the opcode 0 response.
     */
    private static final QName ns3_getPermissionByPermissionId_getPermissionByPermissionIdResponse_QNAME = new QName(
            "http://ws.framework.netadmin.galmerio.com/types",
            "getPermissionByPermissionIdResponse");

    private static final QName ns3_getPermissionByPermissionIdResponse_TYPE_QNAME = new QName(
            "http://ws.framework.netadmin.galmerio.com/types",
            "getPermissionByPermissionIdResponse");

    /**
     * Read by invoke_getPermissionByPermissionId.
     */
    private CombinedSerializer ns3_myIFrameworkSecurityWebService_getPermissionByPermissionId_ResponseStruct_LiteralSerializer;

    /**
     * Matched to select opcode 4.
     */
    private static final QName ns2_getRoleByRoleId_getRoleByRoleId_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "getRoleByRoleId");

    private static final QName ns2_getRoleByRoleId_TYPE_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "getRoleByRoleId");

    /**
     * Read by deserialize_getRoleByRoleId.
     */
    private CombinedSerializer ns2_myIFrameworkSecurityWebService_getRoleByRoleId_RequestStruct_LiteralSerializer;

    /**
     * The response element for opcode 4, in the same namespace as the opcode 3 response.
     */
    private static final QName ns3_getRoleByRoleId_getRoleByRoleIdResponse_QNAME = new QName(
            "http://ws.framework.netadmin.galmerio.com/types",
            "getRoleByRoleIdResponse");

    private static final QName ns3_getRoleByRoleIdResponse_TYPE_QNAME = new QName(
            "http://ws.framework.netadmin.galmerio.com/types",
            "getRoleByRoleIdResponse");

    /**
     * Read by invoke_getRoleByRoleId.
     */
    private CombinedSerializer ns3_myIFrameworkSecurityWebService_getRoleByRoleId_ResponseStruct_LiteralSerializer;

    /**
     * Matched to select opcode 5.
     */
    private static final QName ns2_GetRolesByUserId_GetRolesByUserId_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "GetRolesByUserId");

    private static final QName ns2_GetRolesByUserId_TYPE_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "GetRolesByUserId");

    /**
     * Read by deserialize_GetRolesByUserId.
     */
    private CombinedSerializer ns2_myIFrameworkSecurityWebService_GetRolesByUserId_RequestStruct_LiteralSerializer;

    /**
     * The response element for opcode 5.
     */
    private static final QName ns2_GetRolesByUserId_GetRolesByUserIdResponse_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "GetRolesByUserIdResponse");

    private static final QName ns2_GetRolesByUserIdResponse_TYPE_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "GetRolesByUserIdResponse");

    /**
     * Read by invoke_GetRolesByUserId.
     */
    private CombinedSerializer ns2_myIFrameworkSecurityWebService_GetRolesByUserId_ResponseStruct_LiteralSerializer;

    /**
     * Matched to select opcode 6.
     */
    private static final QName ns2_GetPermissionsByRoleId_GetPermissionsByRoleId_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "GetPermissionsByRoleId");

    private static final QName ns2_GetPermissionsByRoleId_TYPE_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "GetPermissionsByRoleId");

    /**
     * Read by deserialize_GetPermissionsByRoleId.
     */
    private CombinedSerializer ns2_myIFrameworkSecurityWebService_GetPermissionsByRoleId_RequestStruct_LiteralSerializer;

    /**
     * The response element for opcode 6.
     */
    private static final QName ns2_GetPermissionsByRoleId_GetPermissionsByRoleIdResponse_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema",
            "GetPermissionsByRoleIdResponse");

    private static final QName ns2_GetPermissionsByRoleIdResponse_TYPE_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema",
            "GetPermissionsByRoleIdResponse");

    /**
     * Read by invoke_GetPermissionsByRoleId.
     */
    private CombinedSerializer ns2_myIFrameworkSecurityWebService_GetPermissionsByRoleId_ResponseStruct_LiteralSerializer;

    /**
     * Matched to select opcode 7.
     */
    private static final QName ns2_getUsersByRoleId_getUsersByRoleId_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "getUsersByRoleId");

    private static final QName ns2_getUsersByRoleId_TYPE_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "getUsersByRoleId");

    /**
     * Read by deserialize_getUsersByRoleId.
     */
    private CombinedSerializer ns2_myIFrameworkSecurityWebService_getUsersByRoleId_RequestStruct_LiteralSerializer;

    /**
     * The response element for opcode 7 only; getUsers writes its own name with the same content.
     */
    private static final QName ns2_getUsersByRoleId_getUsersByRoleIdResponse_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "getUsersByRoleIdResponse");

    private static final QName ns2_getUsersByRoleIdResponse_TYPE_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "getUsersByRoleIdResponse");

    /**
     * Read by both invoke_getUsersByRoleId and invoke_getUsers.
     */
    private CombinedSerializer ns2_myIFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct_LiteralSerializer;

    /**
     * getUsers has no TYPE name and no request serializer: its element is only matched and then
     * skipped in readFirstBodyElement.
     */
    private static final QName ns2_getUsers_getUsers_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "getUsers");

    /**
     * Has no serializer of its own; invoke_getUsers pairs this name with the getUsersByRoleId
     * response serializer.
     */
    private static final QName ns2_getUsers_getUsersResponse_QNAME = new QName(
            "http://www.w3.org/2001/XMLSchema", "getUsersResponse");

    /**
     * Pairs of prefix and namespace, in that order, returned as they are by
     * getNamespaceDeclarations.
     */
    private static final String[] myNamespace_declarations = {
            "ns0", "http://ws.security.framework.netadmin.galmerio.com/types",
            "ns1", "http://ws.framework.netadmin.galmerio.com/types"
        };

    /**
     * Empty, so no header QName is listed for this tie.
     */
    private static final QName[] understoodHeaderNames = new QName[] {
        };
}
