/*
 * Carries out one SNMP request per call and turns the reply into ContextData. sendMessage chooses
 * a single GET, a table walk or a SET from the message type and its index count. Each reply passes
 * through transact, which creates cxData once per call and decodes the first varbind into it,
 * keyed by the last OID component. Failures go through setError, which fills errObj and returns
 * null, so callers read errObj when the data is null.
 */
package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.mw.adaptor.Adaptor;
import com.galmerio.netadmin.mw.adaptor.Target;
import com.galmerio.netadmin.mw.adaptor.snmp.SNMPAdaptor;
import com.galmerio.netadmin.mw.adaptor.snmp.SNMPData;
import com.galmerio.netadmin.mw.adaptor.snmp.SNMPTarget;
import com.galmerio.netadmin.mw.adaptor.snmp.SNMPValue;

import java.io.IOException;

public class SNMPContext extends AdaptorContext
{
	private static final int LOCATION_NO_SNMPADAPTOR = 3;
	private static final char DOT = '.';

    private SNMPMessage snmpMessage;

	public ContextData sendMessage(Adaptor adaptor, Target target, AdaptorMessage message)
	{
		setSnmpMessage(message);
		SNMPTarget snt = (SNMPTarget)target;
		SNMPAdaptor sna = (SNMPAdaptor)adaptor;
		int[] idx = snmpMessage.getIndexArray();
		SNMPData ret = null;
		int error = 0;

		cxData = null;
		errObj = null;
		// GET reads and SET writes. Any other type falls through to the unsupported-type
		// error.
		switch (message.getType())
		{
		case AdaptorMessage.GET:
			// A message with indexes addresses one instance; with none, GET walks the whole table
			// under the key. Every path in this branch returns, so control never falls into SET.
			if (idx.length > 0)
			{
				try
				{
					ret = sna.sendGet(snt, snmpMessage.getOid());
					error = transact(ret);
					if (error == 0)
					{
						return cxData;
					}
					else
					{
						return setError(error);
					}
				}
				catch (IOException e)
				{
					return setError(Operator.OP_UNEXPECTED_RESPONSE);
				}
			}
			else
            {
				try
				{
					ret = sna.sendGetNext(snt, snmpMessage.getOid());
					boolean isFound = false;

					// Each getNext starts from the previous reply's OID, so rows accumulate in one
					// ContextData. The walk ends at the first OID outside the key prefix, which is
					// an unexpected response if no row came before it. A null reply ends the loop
					// and is reported as a timeout.
					while (ret != null)
					{
						if (snmpMessage.isOutofTable(ret.getOid(0)))
						{
							if (isFound)
							{
								return cxData;
							}
							else
							{
								return setError(Operator.OP_UNEXPECTED_RESPONSE);
							}
						}
						error = transact(ret);
						if (error != 0)
						{
							return setError(error);
						}
						ret = sna.sendGetNext(snt, ret.getOid(0));
						error = 0;
						isFound = true;
					}
				}
				catch (IOException e)
				{
					return setError(Operator.OP_UNEXPECTED_RESPONSE);
				}
				return setError(Operator.OP_TIMEOUT);
			}
		case AdaptorMessage.SET:
			if (idx.length > 0)
			{
				snmpMessage.getValue();
				// The flag comes from the message parameters. The reset is sent only after the
				// value set succeeds, using a fresh message whose key goes through the Mib lookup
				// with index 1.
				boolean resetRequired = snmpMessage.needsReset();
				try
				{
					ret = sna.sendSet(snt, snmpMessage.getOid(), snmpMessage.toSnmpValue());
					error = transact(ret);
                    if (error == 0)
                    {
                        if (resetRequired)
                        {
                            SNMPMessage resetRequest = (SNMPMessage)AdaptorMessage.create(sna);
                            resetRequest.setKey("prtGeneralReset");
                            resetRequest.addIndex(1);
                            ret = sna.sendSet(snt, resetRequest.getOid(), new SNMPValue(2, 5L));
                            if (ret == null)
                                return setError(Operator.OP_TIMEOUT);
                        }
                        // cxData holds the decoded reply of the first set, not of the reset.
                        return cxData;
                    }
                    else
                        return setError(error);

                }
                catch (IOException e)
				{
					return setError(Operator.OP_UNEXPECTED_RESPONSE);
				}
			}
			else
			{
				return setError(Operator.OP_INVALID_PARAMETER);
			}
        }
		// Unsupported message type
		return setError(Operator.OP_INVALID_PARAMETER);
	}

	private int transact(SNMPData data)
	{
		if (data == null)
		{
			// No ContextData is created for a missing reply, so a first GET that times out leaves
			// cxData null.
			return Operator.OP_TIMEOUT;
		}

		if (cxData == null)
		{
			cxData = new ContextData();
		}

		return setValue(data);
	}

	private int setValue(SNMPData data)
	{
		if (data.getErrorStatus() != 0)
		{
			return data.getErrorStatus();
		}

		SNMPValue vlu = data.toValue(0);
		int type = vlu.getType();
		String key = data.getOid(0);
		// The table index is the number after the last dot: an OID ending in .10.3 gives 3.
		int idx = Integer.parseInt(key.substring(key.lastIndexOf(DOT)+1, key.length()));
		int iValue;
		byte[] bArray = null;

		switch (type)
		{
		case 2:
		case 48:
		case 65:
		case 66:
		case 67:
		case 70:
		case 71:
			// Numeric values are narrowed to int by a cast, so values above Integer.MAX_VALUE
			// wrap.
			iValue = (int)vlu.getNum();
			cxData.addInt(iValue, idx);
			break;
		case 4:
		case 68:
			bArray = new byte[vlu.getOctetLen()];
			bArray = vlu.getOctet();
			cxData.addBytes(bArray, idx);
			break;
		case 5:
			bArray = new byte[0];
			cxData.addBytes(bArray, idx);
			break;
		case 6:
		{
			int len = vlu.getOidLen();
			int oidVal[] = new int[len];
			oidVal = vlu.getOid();
			// Appends every arc followed by a dot, then deletes the final dot: arcs 1, 3, 6 become
			// "1.3.6." and then "1.3.6".
			StringBuffer bf = new StringBuffer();

			for (int i = 0; i < len; i++)
			{
				bf.append(oidVal[i]);
				bf.append(DOT);
			}
			int x = bf.length();
			bf.deleteCharAt(x-1);
			cxData.addString(bf.toString(), idx);
			break;
		}
		// Other value types are skipped but still count as success.
		default:
			break;
		}

		return 0;
	}

	private void setSnmpMessage(AdaptorMessage message)
	{
		snmpMessage = (SNMPMessage)message;
	}

	private ContextData setError(int error)
	{
		errObj = new ErrorObject(error);
		// A location of 0 means the constructor left it unset. Only then are severity, location
		// and value filled in, and code 3 is also marked as an invalid parameter.
		if (errObj.getLocation() == 0)
		{
			errObj.setSeverity(ErrorObject.SEVERITY_LIGHT);
			errObj.setLocation(LOCATION_NO_SNMPADAPTOR);
			if (error == 3)
			{
				errObj.setType(ErrorObject.TYPE_INVALID_PARAM);
			}
			errObj.setValue(error);
		}
		return null;
	}
}
