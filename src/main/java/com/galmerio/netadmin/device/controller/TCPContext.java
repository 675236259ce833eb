/*
 * Runs one TCP exchange per call. It points the adaptor at the target, connects, then reads,
 * writes, or writes and reads according to the message type. A successful read stores the reply
 * text as the only string of a new ContextData; errors go to errObj and leave the returned data
 * null. The connection is closed afterwards unless the message keeps the session.
 */
package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.mw.adaptor.Adaptor;
import com.galmerio.netadmin.mw.adaptor.Target;
import com.galmerio.netadmin.mw.adaptor.tcp.TCPAdaptor;
import com.galmerio.netadmin.mw.adaptor.tcp.TCPData;
import com.galmerio.netadmin.mw.adaptor.tcp.TCPTarget;

public class TCPContext extends AdaptorContext
{
	public ContextData sendMessage(Adaptor adaptor, Target target, AdaptorMessage message)
	{
		TCPTarget tt = (TCPTarget)target;
		TCPAdaptor ta = (TCPAdaptor)adaptor;
		TCPMessage tm = (TCPMessage)message;
		TCPData ret = null;

		cxData = null;
		errObj = null;

		ta.setTarget(tt);
		// A failed connect returns before any request, with cxData left cleared.
		if (ta.connect(tm.getKeepSession()) != 0)
		{
			errObj = new ErrorObject(Operator.OP_TIMEOUT);
			return cxData;
		}

		switch (message.getType())
		{
		case AdaptorMessage.GET:
			ret = ta.read();
		    if (ret == null)
			{
				setError(Operator.OP_TIMEOUT);
			}
		    else if (ret.getErrorStatus() != 0)
			{
				setError(ret.getErrorStatus());
			}
			else
			{
				setValue(ret);
			}
			break;
        case AdaptorMessage.SET:
			ret = ta.write((String)message.getValue());
			// A SET with no reply is not treated as an error, and a successful SET returns null
			// data.
			if (ret != null)
			{
			    if (ret.getErrorStatus() != 0)
				{
					setError(ret.getErrorStatus());
				}
			}
			break;
        case AdaptorMessage.INTERACTIVE:
            ret = ta.writeread((String)message.getValue());
			if (ret == null)
			{
				setError(Operator.OP_TIMEOUT);
			}
			else if (ret.getErrorStatus() != 0)
			{
                setError(ret.getErrorStatus());
			}
			else
			{
				setValue(ret);
			}
			break;
        default:
			setError(Operator.OP_INVALID_PARAMETER);
			break;
        }

		// A non-zero keepSession leaves the connection open for the next call.
		if (tm.getKeepSession() == 0)
		{
			ta.disconnect();
		}

		return cxData;
	}

	private void setError(int error)
	{
		errObj = new ErrorObject(error);
	}

	private void setValue(TCPData data)
	{
		String res = data.getData();

		cxData = new ContextData();
		cxData.addString(res);
	}
}
