package com.galmerio.netadmin.mw.adaptor.ftp;

/**
 * Holds the result of an FTP request.
 */
public class FTPData {

	/// Success Return Value
	public static final int FTP_SUCCESS	 	= 0;
	/// Defined generic FTP Failure
	public static final int FTP_UNKNOWNERROR	= 1;
	/// Defined AUTHENTICATION Failure
	public static final int FTP_AUTHENTICATIONERROR	= 2;

	/// Error Status is set to the last error that was received. Success is set to Success.
	protected int	  	errorStatus = 0;
	/// The string content is the response from the adaptor request.
    protected String    receivedData = null;

	/**
	 * Gets the Error of the last read.
	 * @return the Error Status of last FTP Get.
	 */
	public int getErrorStatus() {
	        // errorStatus starts at FTP_SUCCESS, so a new object reports success until an error is
	        // set.
	        return errorStatus;
	}

	/**
	 * Set the Error of the last get.
	 */
	public void setErrorStatus(int error)
	{
	        // Any int is accepted. FTPAdaptor.put produces only the three FTP_ constants.
	        errorStatus = error;
	}

	/**
	 * Gets the FTP data returned.
	 * @return the content.
	 */
	public String getData() 
	{
		return receivedData;
	}

	/**
	 * Sets the data.
	 * @param data	the data to set the content to.
	 */
	public void setData(String data)
	{
		receivedData = data;
	}

}
