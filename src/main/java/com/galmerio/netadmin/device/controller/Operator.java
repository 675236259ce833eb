package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.mw.adaptor.Adaptor;
import com.galmerio.netadmin.mw.adaptor.Target;

/**
 *  The Interface Operator specifies the methods that every operator should implement.
 */
public interface Operator {
    /**
     * Indicates no error occurred during the operation.
     */
    public static final int OP_NO_ERROR = 0x00000000;

    /**
     * Indicates the requested operation is not supported.
     */
    public static final int OP_NOT_SUPPORTED = 0x02022004;

    /**
     * Indicates the operation is unable to complete because invalid parameters are encountered.
     */
    public static final int OP_INVALID_PARAMETER = 0x02024005;

    /**
     * Indicates the operation is unable to complete because the
     * device or the target is not initialized.
     */
    public static final int OP_NOT_INITIALIZED = 0x02020006;

    /**
     * Indicates the operation is unable to be authenticated with the provided account information.
     */
    public static final int OP_AUTHENTICATION_ERROR = 0x02028007;

    /**
     * Indicates the operation timed out before it finishes.
     */
    public static final int OP_TIMEOUT = 0x01021008;

    /**
     * Indicates the operation has returned with an unexpected response.
     */
    public static final int OP_UNEXPECTED_RESPONSE = 0x02020009;

    /**
     * Indicates a file was not found.
     */
    public static final int OP_FILE_NOT_FOUND = 0x0102000A;

    /**
     * Indicates the requested instance is not found.
     */
    public static final int OP_INSTANCE_NOT_FOUND = 0x0102000B;

    /**
     * Indicates the item is read-only property.
     */
    public static final int OP_READ_ONLY = 0x0202000C;

    /**
     * Initialize the operator object.
     * @param modelName the model name.
     * @param propId the property ID.
     * @return the result.
     */
    public int init(String modelName, int propId);

    /**
     * Retrieve a property object with specified keys and sub keys.
     * @param key the keys.
     * @return the result.
     */
    public RequestResult getProperty(Object key);

    /**
     * Set the value of a property.
     * @param key the keys.
     * @param val the value of the property.
     * @return the result.
     */
    public RequestResult setProperty(Object key, Object val);

    /**
     * Set the target.
     * @param target the target.
     */
    public void setTarget(Target target);

    /**
     * Returns the adaptor type.
     * @return the adaptor type.
     */
    public String[] getAdaptorType();

    /**
     * Set the adaptor.
     * @param adaptor the adaptor object.
     */
    public void setAdaptor(Adaptor adaptor);

    /**
     * Set the property Id.
     * @param propID the property Id
     */
    public void setPropertyID(int propID);
}
