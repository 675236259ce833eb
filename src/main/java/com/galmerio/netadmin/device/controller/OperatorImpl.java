package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.mw.adaptor.Adaptor;
import com.galmerio.netadmin.mw.adaptor.Target;

/**
 * Implements the base methods that every operator should implement.
 */
public class OperatorImpl implements Operator, DeviceProperty {
    /**
     * Indicate something is too big for an SNMP message.
     */
    public static final int SNMP_TOO_BIG = 0x02030001;

    /**
     * Indicate something is no such name for an SNMP message.
     */
    public static final int SNMP_NO_SUCH_NAME = 0x02030002;

    /**
     * Indicate something is a bad value for an SNMP message.
     */
    public static final int SNMP_BAD_VALUE = 0x02034003;

    /**
     * Indicate something is read only for an SNMP message.
     */
    public static final int SNMP_READ_ONLY = 0x02030004;

    /**
     * Indicate something is a general error for an SNMP message.
     */
    public static final int SNMP_GEN_ERR = 0x02030005;

    private static final String WRITABLE = "rw";
    /**
     * Invalid Value error message
     */
    public static final String INVALID_VALUE = "Invalid value";
    
    /**
     * The device model name.
     */
    protected String modelName = null;

    /**
     * The logic type.
     */
    protected int logicType = -1;
    protected int propID;

    /**
     * The adaptor object that provides connection service.
     */
    protected Adaptor adaptor = null;

    /**
     * The target.
     */
    protected Target target = null;

    /**
     * An adaptor context object that encapsulates the connecotr.
     */
    protected AdaptorContext context = null;

    protected boolean isValid = true;
    
    protected boolean isWritable = false;

    public OperatorImpl() {
        super();
    }

    /**
     * Initializes a property operator.
     * @param modelName the device model name in which the requested
     * property is defined.
     * @param propID the property ID.
     * @return an operator result codes indicating the status of
     * the operation.
     *
     * @see com.galmerio.netadmin.device.controller.Operator#init(String, int)
     */
    public int init(String modelName, int propID) {

        // clear resets the connection fields so one operator can be initialized again. It does not
        // touch isValid or isWritable.
        this.clear();
        this.modelName = modelName;
        ModelHandler handler = ModelHandler.getModelHandler();
        logicType = handler.getLogicType(propID, modelName);
        String attribute = handler.getLogicAttribute(propID, modelName);
        // Set before the type checks, so a property can be flagged writable even when init fails.
        // Only the exact "rw" attribute makes it writable, and "na" leaves it unchanged.
        if(WRITABLE.equals(attribute))isWritable = true;
        
        // -1 means the property is not defined, even after the GENERIC fallback.
        if (logicType == -1) {
            isValid = false;
            return Operator.OP_INVALID_PARAMETER;
        }
        // 0 means the property is defined but has access "na".
        if (logicType == 0) {
            isValid = false;
            return Operator.OP_NOT_SUPPORTED;
        }
        return Operator.OP_NO_ERROR;
    }
    
    /**
     * @param  idparam identification parameter
     * @return RequestResult
     * 
     * @see com.galmerio.netadmin.device.controller.Operator#getProperty(Object)
     */
    public RequestResult getProperty(Object idparam) {
        /* return null, to be overridden in a child */
        return null;
    }

    /*
     * @see com.galmerio.netadmin.device.controller.Operator#setProperty(Object,
     *      Object)
     */
    public RequestResult setProperty(Object idparam, Object obj) {
        /* return null, to be overridden in a child */
        return null;
    }

    /**
     * Sets the target to operator.
     * @param target the target of the operator.
     */
    public void setTarget(Target target) {
        // A null target marks the operator invalid and keeps any earlier target.
        if (target == null) {
            // set to null is ok, with isValid function to check null
            isValid = false;
        } else {
            this.target = target;
        }
    }

    /**
     * Returns a list of acceptable adaptor types.
     * @return a list of adaptor types.
     *
     * @see com.galmerio.netadmin.device.controller.Operator#getAdaptorType()
     */
    public String[] getAdaptorType() {
        // The base class accepts no adaptor type.
        return new String[0];
    }

    /**
     * Set the adaptor.
     * @param adaptor.
     * @see com.galmerio.netadmin.device.controller.Operator#setAdaptor
     */
    public void setAdaptor(Adaptor adaptor) {
        this.adaptor = adaptor;
        // The adaptor is kept even when no context can be created. Only validity records that
        // failure.
        context = AdaptorContext.create(adaptor);
        if (context == null) {
            isValid = false;
        }
    }

    /*
     * Clean up the object for multiple initialization.
     */
    protected void clear() {
        modelName = null;
        // Reset to 0, not to the field's initial -1.
        logicType = 0;
        this.adaptor = null;
        this.target = null;
        this.context = null;
    }

    protected boolean isValid() {
        return isValid;
    }
    
    public void setPropertyID(int propID) {
    }
}
