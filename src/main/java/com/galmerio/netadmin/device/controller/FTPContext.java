/*
 * Uploads through an FTP adaptor. It connects to the target, calls put with the first two strings
 * of the message's vector, and disconnects in a finally block. Every path returns null; failures
 * go into errObj instead: an invalid-parameter code for a null or empty vector, otherwise any
 * result other than success, with authentication failures marked by type.
 */
package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.mw.adaptor.Adaptor;
import com.galmerio.netadmin.mw.adaptor.Target;
import com.galmerio.netadmin.mw.adaptor.ftp.FTPAdaptor;
import com.galmerio.netadmin.mw.adaptor.ftp.FTPData;
import com.galmerio.netadmin.mw.adaptor.ftp.FTPTarget;

import java.util.Vector;

/**
 * FTP Context class to communicate FTPTarget and FTPMessage
 * 
 */
public class FTPContext extends AdaptorContext {

	public ContextData sendMessage(Adaptor adaptor, Target target,
			AdaptorMessage message) {

		// The casts require an FTPTarget and an FTPAdaptor; other kinds throw ClassCastException.
		FTPTarget adaptorTarget = (FTPTarget) target;
		FTPAdaptor ftpadaptor = (FTPAdaptor) adaptor;
		int result;

		ftpadaptor.setTarget(adaptorTarget);
		ftpadaptor.connect();
		try {
		// drop data from message into ftpserver
		Vector value = (Vector) message.getValue();
		if (value == null) {
			errObj = new ErrorObject(
					Operator.OP_INVALID_PARAMETER);
			return null;
		}
		if (value.size() == 0){
			errObj = new ErrorObject(
					Operator.OP_INVALID_PARAMETER);
				return null;

		}
		if (value.size() == 1) {
			// A single entry gets an empty second string, so put always receives two arguments.
			value.addElement("");
		}

		result = ftpadaptor.put((String) value.get(0), (String) value.get(1));

		if (result != FTPData.FTP_SUCCESS) {
			errObj = new ErrorObject(result);
			// FTP_AUTHENTICATIONERROR is given TYPE_AUTHENTICATION. Other non-zero results keep whatever type
			// their code carries.
			if (result == FTPData.FTP_AUTHENTICATIONERROR) {
				errObj.setType(ErrorObject.TYPE_AUTHENTICATION);
			}
		}

		} finally {
			ftpadaptor.disconnect();
		}
		return null;
	}

}
