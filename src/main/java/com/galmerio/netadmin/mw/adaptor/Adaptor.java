package com.galmerio.netadmin.mw.adaptor;

/**
 * This is the interface definition for all data receiving adaptors.
 */
public abstract class Adaptor
{
	/** The adaptors associated name. */
    protected String adaptorName = null;
	/** Indicates if it is allowed to use the close method */
    private boolean allowClose = true;
	/** Indicates the validity of the given instance. */
    protected boolean validInstance = true;

    public String getAdaptorName()
    {
        return adaptorName;
    }

    /**
     * Closes the connected resource.
     * Marks the instance as invalid if closing is allowed.
     */
    public void close()
    {
		// Pooled instances have closing disabled, so close() leaves them valid and the factory's
		// pool can hand them out again.
		if(allowClose)
		validInstance = false;
    }

	/**
	 * Indicates if the instantiated class is valid.
	 * @return true if it is valid else false.
	*/
	public boolean isValid()
	{
		return validInstance;
	}

	/**
	 * Allow the instance to be closed.
	 * @param	acl	The allow close value.
	 */
	final void setAllowClose(boolean acl)
	{
		// Package-private and final, so only code in this package can mark an instance
		// non-closeable, and subclasses cannot change that.
		allowClose = acl;
	}

	/**
	 * Get the allow close.
	 */
	public boolean getAllowClose()
	{
		return allowClose;
	}
}
