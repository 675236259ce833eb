/*
 * Checked exception declared by ReportDelegate operations; it carries a message, a wrapped cause,
 * or both.
 */
package com.galmerio.netadmin.framework.reporting.delegate;

public class ReportDelegateException extends Exception {

    private static final long serialVersionUID = -5808594460411564519L;

    public ReportDelegateException(String pMessage)
    {
            super(pMessage);
    }

    public ReportDelegateException(Exception exception)
    {
            super(exception);
    }

    public ReportDelegateException(String message, Exception exception)
    {
            super(message,exception);
    }

}
