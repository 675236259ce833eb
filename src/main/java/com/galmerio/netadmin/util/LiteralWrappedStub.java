/*
 * Base for Axis client stubs: a subclass builds its OperationDescs with operation, maps its bean
 * and array types with register, and calls invoke for each remote method. invoke requires an
 * endpoint, then gets a Call from createCall, which copies the settings cached on the Stub and, on
 * the stub's first call, registers the collected type mappings. It sends a SOAP 1.1 literal
 * request and converts the answer to the operation's return class, so registrations must be made
 * before the first invoke.
 */
package com.galmerio.netadmin.util;

import java.util.Enumeration;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.apache.axis.AxisEngine;
import org.apache.axis.AxisFault;
import org.apache.axis.NoEndPointException;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.DeserializerFactory;
import org.apache.axis.encoding.SerializerFactory;
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.soap.SOAPConstants;
import org.apache.axis.utils.JavaUtils;

/**
 * What the Axis client stubs of the two JAX-RPC services share. Both are document/literal wrapped:
 * a request is the operation's element in the XML Schema namespace holding unqualified string
 * arguments, as the servers' ties read them; an answer holds one unqualified bean, or a list
 * element with one unqualified item per bean.
 */
public abstract class LiteralWrappedStub extends Stub {
    protected static final String XSD_NS = "http://www.w3.org/2001/XMLSchema";

    /**
     * Namespace of every registered type and of each operation's return type; parameter types use
     * XSD_NS instead.
     */
    private final String typesNs;
    /**
     * These four vectors run in parallel: entry i of each describes one mapping, register appends
     * to all of them together and createCall reads them by index.
     */
    private Vector cachedSerClasses = new Vector();
    private Vector cachedSerQNames = new Vector();
    private Vector cachedSerFactories = new Vector();
    private Vector cachedDeserFactories = new Vector();

    protected LiteralWrappedStub(javax.xml.rpc.Service service, String typesNs) {
        this.typesNs = typesNs;
        // A null service gets a fresh Axis Service; a supplied one must itself be an Axis Service,
        // or the cast below throws ClassCastException.
        if (service == null) {
            super.service = new Service();
        } else {
            super.service = service;
        }
        ((Service) super.service).setTypeMappingVersion("1.2");
    }

    /**
     * One operation with string parameters and a return element named as its type in typesNs. A
     * list return holds one itemName element per entry.
     */
    protected static OperationDesc operation(String typesNs, String name, String[] params, String returnName, Class returnClass, String itemName) {
        OperationDesc oper = new OperationDesc();
        oper.setName(name);
        for (int i = 0; i < params.length; i++) {
            // Each name becomes an unqualified IN parameter of type xsd:string, so params {"a",
            // "b"} give a request with child elements a and b.
            oper.addParameter(new ParameterDesc(new QName("", params[i]), ParameterDesc.IN, new QName(XSD_NS, "string"), String.class, false, false));
        }
        oper.setReturnType(new QName(typesNs, returnName));
        oper.setReturnClass(returnClass);
        oper.setReturnQName(new QName("", returnName));
        // A null itemName means a single bean is returned; otherwise the list's entries are read
        // from unqualified itemName elements.
        if (itemName != null) {
            oper.getReturnParamDesc().setItemQName(new QName("", itemName));
        }
        oper.setStyle(Style.WRAPPED);
        oper.setUse(Use.LITERAL);
        return oper;
    }

    /**
     * Maps a bean class (itemName null) or an array of beans of type itemName to typeName.
     */
    protected void register(String typeName, Class cls, String itemName) {
        QName qName = new QName(typesNs, typeName);
        cachedSerQNames.add(qName);
        cachedSerClasses.add(cls);
        // A bean maps through Axis bean factories; an array maps through array factories whose
        // items are the type registered as typesNs:itemName.
        if (itemName == null) {
            cachedSerFactories.add(new BeanSerializerFactory(cls, qName));
            cachedDeserFactories.add(new BeanDeserializerFactory(cls, qName));
        } else {
            cachedSerFactories.add(new ArraySerializerFactory(new QName(typesNs, itemName), new QName("", itemName)));
            cachedDeserFactories.add(new ArrayDeserializerFactory(new QName(typesNs, itemName)));
        }
    }

    protected Call createCall() throws java.rmi.RemoteException {
        try {
            Call _call = super._createCall();
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            if (super.cachedUsername != null) {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                _call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null) {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            // Each stub property becomes a property of the Call; a non-String key ends in the
            // AxisFault below.
            Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            // Type mappings go only onto the first Call this stub creates; the lock keeps two
            // threads from both treating their call as first, and mappings registered after that
            // call are never applied by this loop.
            synchronized (this) {
                if (firstCall()) {
                    _call.setEncodingStyle(null);
                    for (int i = 0; i < cachedSerFactories.size(); ++i) {
                        _call.registerTypeMapping((Class) cachedSerClasses.get(i), (QName) cachedSerQNames.get(i),
                            (SerializerFactory) cachedSerFactories.get(i), (DeserializerFactory) cachedDeserFactories.get(i), false);
                    }
                }
            }
            return _call;
        }
        catch (Throwable _t) {
            // Any failure here, checked or not, reaches callers as an AxisFault, which is a
            // RemoteException.
            throw new AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Sends the operation with the arguments and answers its result as the operation's return class.
     */
    protected Object invoke(OperationDesc operation, Object[] args) throws java.rmi.RemoteException {
        // Without an endpoint no Call is built at all.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        Call _call = createCall();
        _call.setOperation(operation);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setEncodingStyle(null);
        // No xsi:type attributes and no multi-ref elements are written, since a literal message
        // carries neither.
        _call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
        _call.setProperty(AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        _call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new QName(XSD_NS, operation.getName()));

        setRequestHeaders(_call);
        setAttachments(_call);
        Object _resp = _call.invoke(args);
        // Axis can hand back a RemoteException as the result object; it is thrown rather than
        // returned.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) _resp;
        }
        extractAttachments(_call);
        Class resultClass = operation.getReturnClass();
        // A null or already matching result is returned as is; otherwise JavaUtils.convert adapts
        // it, for instance a deserialized list or Object array into the return class's array type.
        if (_resp == null || resultClass.isInstance(_resp)) {
            return _resp;
        }
        return JavaUtils.convert(_resp, resultClass);
    }
}
