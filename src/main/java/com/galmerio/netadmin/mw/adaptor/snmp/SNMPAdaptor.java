package com.galmerio.netadmin.mw.adaptor.snmp;

import com.galmerio.netadmin.mw.adaptor.Adaptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.CommunityTarget;
import org.snmp4j.MessageDispatcher;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.PDU;
import org.snmp4j.SNMP4JSettings;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.TransportMapping;
import org.snmp4j.UserTarget;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.event.ResponseListener;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.PduHandle;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;
import org.snmp4j.util.MultiThreadedMessageDispatcher;
import org.snmp4j.util.ThreadPool;

/**
 * SNMP Adaptor.
 */
public class SNMPAdaptor extends Adaptor
	implements CommandResponder, ResponseListener
{
		
	// used to store created sessions
	protected HashMap asyncSessions = null;
	
	// snmp objects to be used for all sync calls (made with sendGet, sendGetNext and sendSet methods)
	protected Snmp snmp = null;
	protected Snmp snmpv3 = null;
	
	// logger used by the classes implementing this abstract class
	protected final Log logger = LogFactory.getLog(getClass());
	
	/**
	 * Creates the adaptor and the snmp session used for synchronous calls.
	 */
	public SNMPAdaptor()
	{
	    adaptorName = "SNMP";
		// in order to use snmp4j extensions
		SNMP4JSettings.setExtensibilityEnabled(true);

		// create hashtable used to store incomplete requests
		asyncSessions = new HashMap(1);
		
		try
		{
		    DefaultUdpTransportMapping defaultTransport = new DefaultUdpTransportMapping();
			// 0xFFFF is 65535 bytes, the largest possible UDP datagram, so large responses are not
			// truncated on receive.
			defaultTransport.setReceiveBufferSize(0xFFFF);
			TransportMapping transport = defaultTransport;
			
			snmp = new Snmp(transport);
			// listen() must run before any synchronous send, or responses are never read. If this
			// block fails, snmp may remain null, and later v1 calls throw IOException.
			snmp.listen();
		}
		catch (Exception e)
		{
			logger.error("Error in SNMPAdaptor contructor: ", e);
		}
	}	

	/**
	 * Creates a get snmp request from the specified oid.
	 * 
	 * @param target The target (host) to which the request will be sent to.
	 * @param oid The oid to ask for with the get request.
	 * @return An SNMPData object containing the specified SNMPTarget and Response-PDU 
	 *         or none if the response is null or could not be retrieved.
	 * @throws IOException If an error occurs with socket communication.
	 */
	public SNMPData sendGet(SNMPTarget target, String oid)
	    throws IOException
    {
		// A null oid returns null without sending. The async variants return 0 for null input,
		// while asyncsend returns -1 for an unsupported version.
		if(oid == null)
			return null;
			
		// Define request PDU
		PDU pdu = new PDU();
		pdu.add(new VariableBinding(new OID(oid)));
		pdu.setType(PDU.GET);
		
		return syncsend(pdu, target, true);
	}
	
	/**
	 * Creates a get snmp request from the specified oid list.
	 * 
	 * @param target The target (host) to which the request will be sent to.
	 * @param oidlist An array of strings containing the oid list.
	 * @return An SNMPData object containing the specified SNMPTarget and Response-PDU 
	 *         or none if the response is null or could not be retrieved.
	 * @throws IOException If an error occurs with socket communication.
	 */
	public SNMPData sendGet(SNMPTarget target, String[] oidlist)
        throws IOException
    {
		if(oidlist == null)
			return null;
			
		// Define request PDU
		PDU pdu = new PDU();
		int len = oidlist.length;
		
		// create a VariableBinding for every oid passed and add it to the pdu
		VariableBinding[] vblist = new VariableBinding[len];  
		for (int i=0; i<len; i++)
		{
			vblist[i] = new VariableBinding(new OID(oidlist[i]));
		}
		
		// append all oids to pdu
		pdu.addAll(vblist);
		pdu.setType(PDU.GET);
		
		return syncsend(pdu, target, true);
	}

	/**
	 * Creates a get snmp request from the specified oid.
	 * Waits for a response from the specified host then notifies the specified 
	 * listener of the result.
	 * 
	 * @param target The target (host) to which the request will be sent to.
	 * @param oid The oid to ask for with the get request.
	 * @param listener The listener used to signal asynchonous events.
	 * @return An snmp session-id used for skipping this request.
	 * @throws IOException If an error occurs with socket communication.
	 */
	public int sendGet(SNMPTarget target, String oid, SNMPListener listener)
        throws IOException
    {
		if(oid == null || listener == null)
			return 0;
			
		// Define request PDU
		PDU pdu = new PDU();
		pdu.add(new VariableBinding(new OID(oid)));
		pdu.setType(PDU.GET);

		return asyncsend(pdu, target, listener, true);
	}
	
	/**
	 * Creates a get snmp request from the specified oid list.
	 * Waits for a response from the specified host then notifies the specified 
	 * listener of the result.
	 *
	 * @param target The target (host) to which the request will be sent to.
	 * @param oidlist An array of strings containing the oid list.
	 * @param listener The listener used to signal asynchonous events.
	 * @return An snmp session-id used for skipping this request.
	 * @throws IOException If an error occurs with socket communication.
	 */
	public int sendGet(SNMPTarget target, String[] oidlist, SNMPListener listener)
        throws IOException
    {
		if(oidlist == null || listener == null)
			return 0;
			
		// Define request PDU
		PDU pdu = new PDU();
		int len = oidlist.length;
		
		// create a VariableBinding for every oid passed and add it to the pdu
		VariableBinding[] vblist = new VariableBinding[len];  
		for (int i=0; i<len; i++)
		{
			vblist[i] = new VariableBinding(new OID(oidlist[i]));
		}
		
		pdu.addAll(vblist);	
		pdu.setType(PDU.GET);

		return asyncsend(pdu, target, listener, true);
	}

	/**
	 * Creates a get-next snmp request from the specified oid.
	 * 
	 * @param target The target (host) to which the request will be sent to.
	 * @param oid The oid to which the get-next operation will be performed to.
	 * @return An SNMPData object containing the specified SNMPTarget and Response-PDU 
	 *         or none if the response is null or could not be retrieved.
	 * @throws IOException If an error occurs with socket communication.
	 */
	public SNMPData sendGetNext(SNMPTarget target, String oid)
        throws IOException
    {
		if(oid == null)
			return null;
			
		// Define request PDU
		PDU pdu = new PDU();
		pdu.add(new VariableBinding(new OID(oid)));
		pdu.setType(PDU.GETNEXT);
		
		return syncsend(pdu, target, true);
	}
	
	/**
	 * Sends a set snmp request.
	 * 
	 * @param target The target (host) to which the request will be sent to.
	 * @param oid The oid of the variable to be set.
	 * @param value The value of the variable to be set.
	 * @return An SNMPData object containing the specified SNMPTarget and Response-PDU 
	 *         or none if the response is null or could not be retrieved.
	 * @throws IOException If an error occurs with socket communication.
	 */
	public SNMPData sendSet(SNMPTarget target, String oid, SNMPValue value)
        throws IOException
    {
		if(oid == null || value == null)
			return null;
			
		// Define request PDU
		PDU pdu = new PDU();
		pdu.add(new VariableBinding(new OID(oid), value.toVariable()));
		pdu.setType(PDU.SET);
		
		// false selects the write community for v1 and the read-write user for v3.
		return syncsend(pdu, target, false);
	}
	
	/**
	 * Creates a PDU and sends it synchronously.
	 * @param pdu The wrapper object containing an SNMPTarget object and a PDU 
	 *        object to be sent to the specified host.
	 * @return A copy of the response object received as response to the 
	 *         specified PDU.
	 */
	protected SNMPData syncsend(PDU pdu, SNMPTarget snmpTarget, 
	    boolean forGetting) throws IOException
    {
		SNMPData result = null;
		// Only versions 1 and 3 are handled. Any other version value yields null.
		if(snmpTarget.snmpVersion == 1)
			result = syncsend_v1(pdu, snmpTarget, forGetting);
		else if(snmpTarget.snmpVersion == 3)
			result = syncsend_v3(pdu, snmpTarget, forGetting);
		
		return result;
	}

	/**
	 * Creates a PDU and sends it asynchronously using the specifed listener
	 * to return the result later on. 
	 * @param pdu The wrapper object containing an SNMPTarget object and a PDU 
	 *        object to be sent to the specified host.
	 * @return The request id of the asynchronous request, or -1 for an
	 *         unsupported snmp version.
	 */
	protected int asyncsend(PDU pdu, SNMPTarget snmpTarget, 
	    SNMPListener listener, boolean forGetting) throws IOException
    {
		int result = -1;
		if(snmpTarget.snmpVersion == 1)
			result = asyncsend_v1(pdu, snmpTarget, listener, forGetting);
		else if(snmpTarget.snmpVersion == 3)
			result = asyncsend_v3(pdu, snmpTarget, listener, forGetting);
		
		return result;
	}
	
	/**
	 * Protected helper function which creates a PDU and sends it
     * synchronously using the specified pdu and target.
	 * 
	 * @param pdu The wrapper object containing an SNMPTarget object and a PDU 
	 *        object to be sent to the specified host.
	 * @return A copy of the response object received as response to the
	 *             specified PDU.
	 */
	protected SNMPData syncsend_v1(PDU pdu, SNMPTarget snmpTarget, 
	    boolean forGetting) throws IOException
    {
		// check if target is null
	    CommunityTarget communityTarget = getCommunityTarget(snmpTarget, forGetting);
		if(communityTarget == null)
			return null;
		
	    // send request
		SNMPData rdata = null;
		try
		{
			if (snmp == null)
				throw new IOException("Synchronous SNMP session is not available");
			ResponseEvent rEvent = snmp.send(pdu, communityTarget);
			// In SNMP4J a synchronous send reports a timeout as a null response, and that case
			// yields null here.
			if(rEvent != null && rEvent.getResponse() != null)
			{
				// Due to the fact that multiple ip addresses can be assigned
				// to one single agent, but only one can be configured as "snmpTarget",
				// we must set the IP-Address of the "snmpTarget" to the IP-Address
				// of the received data.
				// Otherwise several calls to the same agent but with a different 
				// IP-Address which is not set as snmpTarget-IP-Address will lead
				// to the result-set having never a 'unique' key = IP-Address,
				// what will lead to an incomplete result-set
				SNMPTarget target = (SNMPTarget) snmpTarget.clone();
				// The cast holds because the session uses a UDP transport.
				target.setAddress(((UdpAddress)rEvent.getPeerAddress())
				        .getInetAddress().getHostAddress());
				
				rdata = new SNMPData(target, rEvent.getResponse());
			}
			
			return rdata;
		}
		catch (IOException e)
		{
			logger.error("syncsend_v1(): Error sending sync message.", e);	
			throw e;
		}
	}

	/**
	 * Creates a community target which will be used for sending the data with SNMPv1.
	 * @param snmpTarget The SNMPTarget which should be used by this Adaptor class.
	 * @param useReadCommunity True for accessing the READ-Community and False for
	 * accessing the WRITE-Community.
	 * @return A CommunityTarget object.
	 */
	protected CommunityTarget getCommunityTarget(SNMPTarget snmpTarget, boolean useReadCommunity)
	{
	    if (snmpTarget == null)
	        return null;
	    
		// CommunityTarget represents community, address and snmp version
		CommunityTarget ctarget = new CommunityTarget();
		if(useReadCommunity)
			ctarget.setCommunity(new OctetString(snmpTarget.getReadCommunity()));
		else
			ctarget.setCommunity(new OctetString(snmpTarget.getWriteCommunity()));
		ctarget.setAddress(snmpTarget.getAddress());
		// The community target is always built for SNMPv1.
		ctarget.setVersion(SnmpConstants.version1);
		ctarget.setTimeout(snmpTarget.getTimeout());
		ctarget.setRetries(snmpTarget.getRetry());
	    return ctarget;
	}
	
	/**
	 * Protected helper function which creates a PDU and sends it
     * synchronously with SNMPv3 using the specified pdu and target.
	 * 
	 * @param pdu The wrapper object containing an SNMPTarget object and a PDU 
	 *        object to be sent to the specified host.
	 * @return A copy of the response object received as response to the 
	 *         specified PDU.
	 */
	protected SNMPData syncsend_v3(PDU pduGeneral, SNMPTarget snmpTarget, 
	    boolean forGetting) throws IOException
    {
		// create the SNMPv3 session on first use
		if(snmpv3 == null)
			createSNMPv3();
		if(snmpv3 == null)
			throw new IOException("SNMPv3 session could not be created");

		OctetString securityName = getSecurityName(snmpTarget, forGetting);
		UsmUser usmUser = createUsmUser(securityName, snmpTarget, forGetting);
		// only the user of the current request is registered
		snmpv3.getUSM().removeAllUsers();
		snmpv3.getUSM().addUser(securityName, null, usmUser);

		UserTarget target = createUserTarget(securityName, snmpTarget);
		
		// SNMPv3 requests must be ScopedPDUs, so the type and bindings are copied into one.
		PDU pduScoped = new ScopedPDU();
		pduScoped.setType(pduGeneral.getType());
		pduScoped.addAll(pduGeneral.toArray());
		
	    // send request
		ResponseEvent response = snmpv3.send(pduScoped, target);
		PDU responsePDU = response.getResponse();
		SNMPData rdata = null;  
		
		if(response != null && responsePDU != null) 
		{
		    Integer32 int32 = responsePDU.getRequestID();
		    // A response with a request ID of zero or less is logged as unsuccessful and yields
		    // null.
		    if (int32.getValue() > 0)
		    {
			    // Any type other than RESPONSE, such as a REPORT, yields null.
			    if (responsePDU.getType() != PDU.RESPONSE)
			    {            
			        logger.debug("syncsend_v3(): Response retrieved UNsuccessfully ");				   
				}
			    else
			    {
		            // Due to the fact that multiple ip addresses can be assigned
		            // to one single agent, but only one can be configured as "snmpTarget",
		            // we must set the IP-Address of the "snmpTarget" to the IP-Address
		            // of the received data.
		            // Otherwise several calls to the same agent but with a different 
		            // IP-Address which is not set as snmpTarget-IP-Address will lead
		            // to the result-set having never a 'unique' key = IP-Address,
		            // what will lead to an incomplete result-set
		            SNMPTarget retTarget = (SNMPTarget) snmpTarget.clone();
		            retTarget.setAddress(((UdpAddress)response.getPeerAddress()).
						     getInetAddress().getHostAddress());
						
					// SNMPv3 reports a missing variable as an exception value in its binding, not
					// as an error status. If any binding carries such an exception, the whole PDU
					// gets error status 128, so callers can check a single field.
					for(int i=0; i < responsePDU.size(); i++) 
					{
					    int syntax = responsePDU.get(i).getVariable().getSyntax();
						if((syntax == SMIConstants.EXCEPTION_END_OF_MIB_VIEW) || 
						        (syntax == SMIConstants.EXCEPTION_NO_SUCH_OBJECT) || 
								(syntax == SMIConstants.EXCEPTION_NO_SUCH_INSTANCE)) 
						{
						    responsePDU.setErrorStatus(128);
						}
					}	
					rdata = new SNMPData(retTarget, responsePDU);
				}
		    }
		    else 
		    {
		        logger.debug("syncsend_v3(): Response retrieved UNsuccessfully ");
			}
		}

		return rdata;
	}
	
	private void createSNMPv3() 
	{
		try
		{
		    DefaultUdpTransportMapping defaultTransport = new DefaultUdpTransportMapping();
			defaultTransport.setReceiveBufferSize(0xFFFF);
			snmpv3 = new Snmp(defaultTransport);
			MPv3 messageProcessingModel = (org.snmp4j.mp.MPv3) snmpv3.getMessageProcessingModel(SnmpConstants.version3);
			// The same generated engine ID is used for the USM and for the local engine, with
			// boots and time starting at 0.
			byte[] localEngineID = MPv3.createLocalEngineID();
			USM usm = new USM(SecurityProtocols.getInstance(), new OctetString(localEngineID), 0);
			// SecurityModels is a JVM-wide singleton, so this registration is shared by every Snmp
			// instance.
			SecurityModels.getInstance().addSecurityModel(usm);
			snmpv3.setLocalEngine(localEngineID, 0, 0);
			snmpv3.listen();
		}
		catch (IOException e)
		{
			logger.error("Exception caught while creating the SNMPv3 object.", e);
		}
	}
	
	/**
	 * The read flag selects the read-only user, otherwise the read-write user.
	 */
	private OctetString getSecurityName(SNMPTarget snmpTarget, boolean isRead)
	{
		OctetString result = null;
		if (isRead)
		{
			result = new OctetString(snmpTarget.getReadOnlyUser());
		}
		else
		{
			result = new OctetString(snmpTarget.getReadWriteUser());
		}
		return result;
	}
	
	/**
	 * The security level decides which credentials are set. With AUTH_PRIV, the same password
	 * serves as both the authentication and the privacy passphrase. A level outside the three
	 * cases returns null.
	 */
	private UsmUser createUsmUser(OctetString securityName, 
			SNMPTarget snmpTarget, boolean isRead)
	{
		UsmUser result = null;
		int securityLevel = snmpTarget.getSecurityLevel();
		
		if (isRead)
		{
			switch (securityLevel)
			{
				case SecurityLevel.NOAUTH_NOPRIV :
					result = new UsmUser(
							securityName,
							null , null, null, null);
					break;
				case SecurityLevel.AUTH_NOPRIV :
					// the password we need is allways for read...
					result = new UsmUser(
							securityName,
							snmpTarget.getAuthenticationProtocol(), 
							new OctetString(snmpTarget.getReadOnlyUserPassword()),
							null, null);
					break;
				case SecurityLevel.AUTH_PRIV :
					// the password we need is allways for read...
					result = new UsmUser(
							securityName,
							snmpTarget.getAuthenticationProtocol(), 
							new OctetString(snmpTarget.getReadOnlyUserPassword()), 
							snmpTarget.getPrivacyProtocol(),
							new OctetString(snmpTarget.getReadOnlyUserPassword()));
					break;
			}
		}
		else
		{
			switch (securityLevel)
			{
				case SecurityLevel.NOAUTH_NOPRIV :
					result = new UsmUser(
							securityName,
							null , null, null, null);
					break;
				case SecurityLevel.AUTH_NOPRIV :
					// the password we need is allways for read-write...
					result = new UsmUser(
							securityName,
							snmpTarget.getAuthenticationProtocol(), 
							new OctetString(snmpTarget.getReadWriteUserPassword()),
							null, null);
					break;
				case SecurityLevel.AUTH_PRIV :
					// the password we need is allways for read-write...
					result = new UsmUser(
							securityName,
							snmpTarget.getAuthenticationProtocol(), 
							new OctetString(snmpTarget.getReadWriteUserPassword()), 
							snmpTarget.getPrivacyProtocol(),
							new OctetString(snmpTarget.getReadWriteUserPassword()));
					break;
			}
		}
		
		return result;
	}
	
	private UserTarget createUserTarget(OctetString securityName, 
			SNMPTarget snmpTarget)
	{
		Address targetAddress = snmpTarget.getAddress();
		UserTarget target = new UserTarget();
		target.setAddress(targetAddress);
		target.setRetries(snmpTarget.getRetry());
		target.setTimeout(snmpTarget.getTimeout());
		target.setVersion(SnmpConstants.version3);
		target.setSecurityLevel(snmpTarget.securityLevel);
		target.setSecurityName(securityName);

		return target;
	}

	/**
	 * Creates an SNMPv3 user target with an empty security name and engine id.
	 * createUsmUser and createUserTarget provide the full functionality.
	 */
	protected UserTarget getUserTarget(SNMPTarget snmpTarget, boolean useReadCommunity)
	{
	    if (snmpTarget == null)
	        return null;
	    
	    
	    OctetString octStr = new OctetString();
	    byte[] authoritativeEngineID = new byte[0];
	    int securityLevel = 0;

	    // USM
		OctetString securityName = new OctetString(snmpTarget.getReadWriteUser());
		OID p = new OID("1.3.6.2.1.5.'hallo'.1");
		OID authenticationProtocol = p;
		OctetString authenticationPassphrase = new OctetString(snmpTarget.getReadWriteUserPassword());
	    p = new OID("1.3.6.2.1.5.'hallo'.1");
		OID privacyProtocol = p;
		OctetString privacyPassphrase = new OctetString(snmpTarget.getReadWriteUserPassword());
		UsmUser user = new UsmUser(securityName,authenticationProtocol,authenticationPassphrase,privacyProtocol,privacyPassphrase);
	    
	    // UserTarget is SNMPv3, need additional values
		//      authoritativeEngineID
		//      securityLevel
		//		securityName
	    return new UserTarget(snmpTarget.getAddress(), 
	            octStr, authoritativeEngineID, securityLevel);
	    
	}	
	
	/**
	 * Protected helper function which creates a PDU and sends it
     * asynchronously using the specified pdu, target and listener.
	 * 
	 * @param pdu The PDU object to be sent to the specified host.
	 * @return The sessionId for that asnychonous request. Can be used for canceling it.
	 */
	protected int asyncsend_v1(PDU pdu, SNMPTarget snmpTarget, 
	    SNMPListener listener, boolean forGetting) throws IOException
    {
		// check if ctarget is null
		CommunityTarget ctarget = getCommunityTarget(snmpTarget, forGetting);
		if(ctarget == null)
			return 0;
		ThreadPool tp = null;
		MultiThreadedMessageDispatcher mtmd = null;
		
		int reqid = 0;
		try
		{
			// create a multi-threaded message dispatcher for sending snmp
			// asynchronously on every command call
			// TRACE: all need to be instantiatied (also ThreadPool)
		    tp = ThreadPool.create("Asynchronous SNMP Adaptor Thread", 3);
			mtmd = new MultiThreadedMessageDispatcher(tp, new MessageDispatcherImpl());
			mtmd.addMessageProcessingModel(new MPv1());
			mtmd.addMessageProcessingModel(new MPv2c());
			mtmd.addMessageProcessingModel(new MPv3());
			// Registering this adaptor as command responder routes incoming responses to
			// processPdu.
			mtmd.addCommandResponder(this);

			DefaultUdpTransportMapping defaultTransport = new DefaultUdpTransportMapping();
			defaultTransport.setReceiveBufferSize(snmpTarget.getReceiveBufferSize());			
			TransportMapping transport = defaultTransport;
			
			mtmd.addTransportMapping(transport);
			
			// add listener to transport
			transport.addTransportListener(mtmd);
			
			// start listening for responses
			transport.listen();
			
			// The send and the map insert share the asyncSessions lock. A response handled on a
			// pool thread blocks in processPdu until the entry for its transaction ID has been
			// stored.
			synchronized(asyncSessions)
			{
				// send pdu and get reference handle
				PduHandle  reqHandle = mtmd.sendPdu(null, ctarget.getAddress(), 
				        ctarget.getVersion(), 1, 
						ctarget.getCommunity().getValue(), 1, pdu, true);
				// The transaction ID is the key for asyncSessions. processPdu looks sessions up by
				// the same ID taken from the incoming PduHandle.
				reqid = reqHandle.getTransactionID();
				
				// task that would be fired after timeout occurrs
				Timer stopSnmpTimer = new Timer();
				StopAsyncSession stopAsyncTask = new StopAsyncSession(mtmd, reqid, stopSnmpTimer, tp);
				
				// save session and task and listener
				Object[] obj = new Object[3];
				obj[0] = stopAsyncTask;
				obj[1] = listener;
				obj[2] = snmpTarget;
				asyncSessions.put(new Integer(reqid), obj);
				
				// schedule stop task
				stopSnmpTimer.schedule(stopAsyncTask, ctarget.getTimeout());
			}
			return reqid;
		}
		catch (IOException e)
		{
			logger.error("asyncsend(): Error sending async message. " + e);
			releaseAsyncResources(mtmd, tp);
			throw e;
		}
	}
	
	protected int asyncsend_v3(PDU pdu, SNMPTarget snmpTarget, 
	    SNMPListener listener, boolean forGetting)
        throws IOException
    {
		ThreadPool tp = null;
		MultiThreadedMessageDispatcher mtmd = null;
		int reqid = 0;
		try
		{
			// create a multi-threaded message dispatcher for sending snmp
			// asynchronously on every command call
			// TRACE: all need to be instantiatied (also ThreadPool)
		    tp = ThreadPool.create("Asynchronous SNMP Adaptor Thread", 3);
			mtmd = new MultiThreadedMessageDispatcher(tp, new MessageDispatcherImpl());
			mtmd.addMessageProcessingModel(new MPv1());
			mtmd.addMessageProcessingModel(new MPv2c());
			mtmd.addMessageProcessingModel(new MPv3());
			mtmd.addCommandResponder(this);

			DefaultUdpTransportMapping defaultTransport = new DefaultUdpTransportMapping();
			// The v3 path uses a fixed receive buffer, while the v1 path takes its size from the
			// target.
			defaultTransport.setReceiveBufferSize(262140);
			TransportMapping transport = defaultTransport;
			
			mtmd.addTransportMapping(transport);

			// register the USM security model and the user of this request
			USM usm = new USM(SecurityProtocols.getInstance(), new OctetString(MPv3.createLocalEngineID()), 0);
			SecurityModels.getInstance().addSecurityModel(usm);
			OctetString securityName = getSecurityName(snmpTarget, forGetting);
			UsmUser usmUser = createUsmUser(securityName, snmpTarget, forGetting);
			snmp.getUSM().addUser(securityName, usmUser);
			
			// add listener to transport
			transport.addTransportListener(mtmd);
			transport.listen();
			
			ScopedPDU pduScoped = new ScopedPDU();
			// The request is always sent as GET, whatever type the given pdu has.
			pduScoped.setType(PDU.GET);		
			pduScoped.addAll(pdu.toArray());
			
			int securityLevel = snmpTarget.getSecurityLevel();
			synchronized(asyncSessions)
			{
				// send pdu and get reference handle	
			    PduHandle reqHandle = mtmd.sendPdu(null, snmpTarget.getAddress(), 
			            SnmpConstants.version3, SnmpConstants.version3, securityName.getValue(), 
						securityLevel, pduScoped, true);
			    
				reqid = reqHandle.getTransactionID();
		
				// task that would be fired after timeout occurrs
				Timer stopSnmpTimer = new Timer();
				StopAsyncSession stopAsyncTask = new StopAsyncSession(mtmd, reqid, stopSnmpTimer, tp);
				
				// save session and task and listener
				Object[] obj = new Object[3];
				obj[0] = stopAsyncTask;
				obj[1] = listener;
				obj[2] = snmpTarget;
				asyncSessions.put(new Integer(reqid), obj);
				
				// schedule stop task
				stopSnmpTimer.schedule(stopAsyncTask, snmpTarget.getTimeout());
			}
		}
		catch (IOException e)
		{
			logger.error("asyncsend(): Error sending async message. " + e);
			releaseAsyncResources(mtmd, tp);
			throw e;
		}
		catch (Exception e)
		{
			logger.error("asyncsend(): Error sending async message. " + e);
			releaseAsyncResources(mtmd, tp);
			IOException ioe = new IOException("Error sending async message: " + e);
			ioe.initCause(e);
			throw ioe;
		}
		
		return reqid;
	}
	
	protected int asyncsend_v31(PDU pdu, SNMPTarget snmpTarget, 
	    SNMPListener listener, boolean forGetting) 
        throws IOException
    {
		USM usm = new USM(SecurityProtocols.getInstance(), new OctetString(MPv3.createLocalEngineID()), 0);
		SecurityModels.getInstance().addSecurityModel(usm);
		OctetString securityName = getSecurityName(snmpTarget, forGetting);
		UsmUser usmUser = createUsmUser(securityName, snmpTarget, forGetting);
		snmp.getUSM().addUser(securityName, usmUser);
		
		UserTarget target = createUserTarget(securityName, snmpTarget);
		
		PDU pduScoped = new ScopedPDU();
		pduScoped.setType(pdu.getType());
		pduScoped.addAll(pdu.toArray());
		
		snmp.send(pduScoped, target, null, this);
		
		return 0;
	}

	/**
	 * Closes the transports of the given dispatcher and cancels the given thread pool.
	 */
	private void releaseAsyncResources(MessageDispatcher md, ThreadPool tp)
	{
		if (md != null)
		{
			Iterator it = md.getTransportMappings().iterator();
			while (it.hasNext())
			{
				try
				{
					((TransportMapping)it.next()).close();
				}
				catch (IOException e)
				{
				}
			}
		}
		if (tp != null)
			tp.cancel();
	}

	/**
	 * Closes the snmp sessions used for synchronous calls, if closing is allowed.
	 * 
	 */
	public void close()
	{
		if (getAllowClose() == false)
			return;
				
		try 
		{
			if (snmpv3 != null)
			{
				snmpv3.close();
				snmpv3 = null;
			}
			snmp.close();
		} 
		catch (Exception e) 
		{
			logger.error("Error closing snmp session: ", e);
		}
	}
	
	/*
	 * Stops the asynchronous session with the specified request id by running
	 * its stop task immediately.
	 * */
	public void stopAsyncSession(int reqid)
	{
		// The task is fetched under the lock but run outside it. run() takes the lock itself and
		// removes the entry, and the listener and transports are handled without holding the map.
		StopAsyncSession stopAsyncTask = null;
		synchronized (asyncSessions)
		{
			// look up the stop task of the session
			Object[] obj = ((Object[])asyncSessions.get(new Integer(reqid)));
		    if (obj != null)
		        stopAsyncTask = (StopAsyncSession)obj[0];
		}
	    // An unknown or already stopped request ID does nothing.
	    if (stopAsyncTask != null)
	    	stopAsyncTask.run();
	}
	
	public void processPdu(CommandResponderEvent e) 
    {
        PDU responsePdu = e.getPDU(); 
        if (responsePdu == null) 
          return;       

        PduHandle pduHandle = e.getPduHandle();
        
        SNMPListener l = null;
        SNMPTarget t = null;
        
        synchronized (asyncSessions)
        {
		    
            // look up the session this response belongs to
			Object[] obj = ((Object[])asyncSessions.get(new Integer(pduHandle.getTransactionID())));
		    if (obj != null)
		    {
	            l = (SNMPListener)obj[1];
	            t = (SNMPTarget)obj[2];
		    }
		    
		    // should not happen, but after close() is called and still data is
		    // received, neither l nor t are initialized
		    if (l == null || t == null)
	        	return;
		    
	        logger.info("\nRECEIVED: " + e.getPeerAddress() + ", Address Net: " + t.getAddress() + 
	                    "\nSNMP version: " + t.getSnmpVersion() + ", SNMP level: " + t.getSecurityLevel());
        }
		    
        try
        {
			// The stored target is cloned for each response so that it is never changed. The clone
			// carries the address that actually answered, which keeps results from one agent with
			// several addresses apart.
			SNMPTarget target = (SNMPTarget) t.clone();
			target.setAddress(((UdpAddress)e.getPeerAddress()).getInetAddress().getHostAddress());
	        
	        SNMPData data = new SNMPData(target, responsePdu);
	        
	        // notify waiting thread
	        l.onSNMPResponse(data);
	        data = null;
	        // Marking the event processed tells the dispatcher that no other responder needs to
	        // handle it.
	        e.setProcessed(true);
        }
        catch (Exception exception)
        {
            // Exceptions thrown by the listener are caught and logged here as well.
            logger.error("Error instantiating SNMPTarget.", exception);
        }
    }

	/**
	 * Implementation of the ResponseListener interface.
	 * 
	 */
	public void onResponse(ResponseEvent event) 
    {
		// This callback serves sends made with this adaptor as ResponseListener. It only prints,
		// and a null response means the request timed out.
		PDU request = event.getRequest();
        PDU response = event.getResponse();
        if (response == null)
            System.out.println("Request "+request+" timed out");
        else
            System.out.println("Received response " + response+" on request "+request);
    }

	/**
	 * Timer task class used to cleanup incomplete tasks.
	 * Gets executed after a specified task timeout and closes the current active 
	 * transport.
	 */
	class StopAsyncSession extends TimerTask
	{
		/**
		 * One task exists per asynchronous request. It owns that request's dispatcher, timer and
		 * thread pool until it runs.
		 */
		protected MessageDispatcher md = null;
		protected Timer t = null;
		protected int reqid = -1;
		protected ThreadPool tp = null;
		
		public StopAsyncSession(MessageDispatcher md, int reqid, Timer t, ThreadPool tp)
		{
			this.md = md;
			this.reqid = reqid;
			this.t = t;
			this.tp = tp;
		}
		
		/**
		 * Both the timer and stopAsyncSession can run this task. Only the call that removes the
		 * session entry notifies the listener with onClose.
		 */
		public synchronized void run()
		{
			if (md == null)
				return;
		    try
			{
		    	SNMPListener l = null;
				
		    	// Remove the session; transport and timer are released below
				synchronized (asyncSessions)
				{
					// The entry is removed under the same lock processPdu uses for its lookup, so
					// any response arriving after this point finds no session and is dropped.
					Object[] obj = (Object[])asyncSessions.remove(new Integer(reqid));
					if (obj == null)
						return;
					l = (SNMPListener)obj[1];
				}
				
				// Notify the listener that the session is closed
				if (l != null)
					l.onClose(reqid);				
			}
			catch (Exception e)
			{
				logger.error("Exception was occured while ending async session. ", e);
			}
			finally
			{
				// Each async request owns its own dispatcher, UDP socket, thread pool and timer.
				// Closing them here ends that request only and stops any further responses to it.
				// Cancelling the pool and the timer lets their threads end. A Timer created with
				// new Timer() runs a non-daemon thread, which would otherwise stay alive.
				releaseAsyncResources(md, tp);
				t.cancel();
				md = null;
				tp = null;
				t = null;
			}
		}
	}
}
