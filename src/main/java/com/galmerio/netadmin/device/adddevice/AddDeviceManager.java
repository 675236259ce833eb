package com.galmerio.netadmin.device.adddevice;

import com.galmerio.netadmin.device.adddevice.vo.AddDeviceData;
import com.galmerio.netadmin.device.discovery.snmp.SNMPDiscovery;
import com.galmerio.netadmin.framework.delegate.NetworkDelegate;
import com.galmerio.netadmin.framework.model.Network;
import com.galmerio.netadmin.framework.model.NetworkParam;
import com.galmerio.netadmin.mw.mo.DiscoveryData;
import com.galmerio.netadmin.util.Inet4AddressUtil;
import com.galmerio.netadmin.util.Inet6AddressUtil;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>Controls adding a device into the system.</p>
 *
 */
public class AddDeviceManager {

    private static final Log LOG = LogFactory.getLog("AddDeviceManager");
    
	/**
	 * Both collaborators are injected through the setters and must be set before any add method
	 * runs, because the parameter provider calls networkDelegate in its constructor.
	 */
	private NetworkDelegate networkDelegate;
	private SNMPDiscovery snmpDiscovery;

	public void setNetworkDelegate(NetworkDelegate networkDelegate) {
		this.networkDelegate = networkDelegate;
	}

	public void setSnmpDiscovery(SNMPDiscovery snmpDiscovery) {
		this.snmpDiscovery = snmpDiscovery;
	}
	

    public AddDeviceManager() {
        LOG.info("Created ...");
    }
    
    /**
     * Splits a network's stored parameters into one map for SNMP v1/v2c and one for SNMPv3. Both
     * maps get the shared entries (login, ssl, retry, timeout, network id). If the network has no
     * parameter collection, both maps stay empty and neither has a version key, so addDevice
     * returns an empty collection.
     */
    private static final class SNMPParamsProvider{
    	private Hashtable SNMPv3Params;
    	private Hashtable SNMPv12Params = new Hashtable<String,Object>();
    	private Hashtable commonParams;
    	
    	private boolean isBothVersions;

    	/**
    	 * Populate parameters for all versions of SNMP from the network parameters
    	 */
    	public SNMPParamsProvider(String networkId,Hashtable<String,Object> additionalParams,NetworkDelegate networkDelegate) {
    		SNMPv3Params = new Hashtable<String,Object>();
    		commonParams = new Hashtable<String,Object>();
    		
    		//Get Network parameters (v1,2,3)
    		Collection networkParams = networkDelegate.getNetworkParams(networkId);
    		
    		if(networkParams != null){
    			for(Iterator iterator=networkParams.iterator();iterator.hasNext();)
    			{
    				NetworkParam elem = (NetworkParam)iterator.next();
    				if (elem.getValue() == null)
    					continue;

    				// Add as common param
    				if (elem.getKey().getParamKey().equals(SNMPDiscovery.SSL)) {
    					commonParams.put(SNMPDiscovery.SSL, castParamValue (elem.getValue(), elem.getValueClass()));
    				}
    				else if (elem.getKey().getParamKey().equals(SNMPDiscovery.USER_LOGIN)) {
    					commonParams.put(SNMPDiscovery.USER_LOGIN, castParamValue(elem.getValue(),elem.getValueClass()));
    				}		
    				else if (elem.getKey().getParamKey().equals(SNMPDiscovery.USER_PASSWORD)) {
    					commonParams.put(SNMPDiscovery.USER_PASSWORD, castParamValue(elem.getValue(),elem.getValueClass()));
    				}
    				else if (elem.getKey().getParamKey().equals(SNMPDiscovery.AUTH_MODE_SWITCH)) {
    					commonParams.put(SNMPDiscovery.AUTH_MODE_SWITCH, castParamValue(elem.getValue(),elem.getValueClass()));
    				}

    				// The version value is matched by substring. "1,3" selects both versions. "1"
    				// or "3" selects one. Any other text, such as "2c", falls back to v1.
    				if (elem.getKey().getParamKey().equals(SNMPDiscovery.SNMP_VERSIONS)) {
    					String snmpVersions = elem.getValue();

						if (snmpVersions.indexOf("1") > -1 && snmpVersions.indexOf("3") > -1) {
							// both versions selected
							SNMPv12Params.put(SNMPDiscovery.SNMP_VERSIONS, ("1"));
							SNMPv3Params.put(SNMPDiscovery.SNMP_VERSIONS, ("3"));

							// isBothVersions is set only when one version value names both 1 and
							// 3. It is what makes addDevice try v1/v2c first and fall back to v3.
							isBothVersions = true;
						}
						else if (snmpVersions.indexOf("1") > -1) {
							// SNMP v1 selected
							SNMPv12Params.put(SNMPDiscovery.SNMP_VERSIONS, ("1"));
						}
						else if (snmpVersions.indexOf("3") > -1) {
							// SNMP v3 selected
							SNMPv3Params.put(SNMPDiscovery.SNMP_VERSIONS, ("3"));
						}
						else if (snmpVersions.indexOf("1") == -1 && snmpVersions.indexOf("3") == -1) {
							// No SNMP version specified : just use v1(same as v2c...)
							SNMPv12Params.put(SNMPDiscovery.SNMP_VERSIONS, ("1"));
						}
    				}

    				if (elem.getKey().getParamKey().equals(SNMPDiscovery.SNMP_RETRY)) {
    					commonParams.put(SNMPDiscovery.SNMP_RETRY, castParamValue (elem.getValue(), elem.getValueClass()));
    				}

    				if (elem.getKey().getParamKey().equals(SNMPDiscovery.SNMP_TIMEOUT)) {
    					commonParams.put(SNMPDiscovery.SNMP_TIMEOUT, castParamValue (elem.getValue(), elem.getValueClass()));
    				}

    				// SNMP v1, SNMP v2c specific
    				if (elem.getKey().getParamKey().equals(SNMPDiscovery.SNMP_READCOMM)) {
    					// if "additionalParams" contains a non-empty "snmp-discovery:snmp-readcomm",
    					// no need to get from NetworkParam
    					if (additionalParams.containsKey(SNMPDiscovery.SNMP_READCOMM)) {
    						String readComm = ((String)additionalParams.get(SNMPDiscovery.SNMP_READCOMM));
    						if (!readComm.isEmpty())
    							SNMPv12Params.put(SNMPDiscovery.SNMP_READCOMM, readComm);
    						else
    							SNMPv12Params.put(SNMPDiscovery.SNMP_READCOMM, castParamValue (elem.getValue(), elem.getValueClass()));
    					}
    					else
    						SNMPv12Params.put(SNMPDiscovery.SNMP_READCOMM, castParamValue (elem.getValue(), elem.getValueClass()));
    				}

    				if (elem.getKey().getParamKey().equals(SNMPDiscovery.SNMP_WRITECOMM)) {
    					SNMPv12Params.put(SNMPDiscovery.SNMP_WRITECOMM, castParamValue (elem.getValue(), elem.getValueClass()));
    				}

    				// SNMP v3 specific
    				if (elem.getKey().getParamKey().equals(SNMPDiscovery.SNMP_V3_USERNAME)) {
    					SNMPv3Params.put(SNMPDiscovery.SNMP_V3_USERNAME, castParamValue (elem.getValue(), elem.getValueClass()));
    				}

    				if (elem.getKey().getParamKey().equals(SNMPDiscovery.SNMP_V3_PASSWORD)) {
    					SNMPv3Params.put(SNMPDiscovery.SNMP_V3_PASSWORD, castParamValue (elem.getValue(), elem.getValueClass()));
    				}

    				if (elem.getKey().getParamKey().equals(SNMPDiscovery.SNMP_V3_SEC_LEVEL)) {
    					SNMPv3Params.put(SNMPDiscovery.SNMP_V3_SEC_LEVEL, castParamValue (elem.getValue(), elem.getValueClass()));
    				}

    				if (elem.getKey().getParamKey().equals(SNMPDiscovery.SNMP_V3_HASH)) {
    					SNMPv3Params.put(SNMPDiscovery.SNMP_V3_HASH, castParamValue (elem.getValue(), elem.getValueClass()));
    				}

    				if (elem.getKey().getParamKey().equals(SNMPDiscovery.SNMP_V3_ENCRYPTION)) {
    					SNMPv3Params.put(SNMPDiscovery.SNMP_V3_ENCRYPTION, castParamValue (elem.getValue(), elem.getValueClass()));
    				}
    			}

    			// The caller's non-empty read community is used also when the network stores none
    			String readComm = (String)additionalParams.get(SNMPDiscovery.SNMP_READCOMM);
    			if (readComm != null && !readComm.isEmpty())
    				SNMPv12Params.put(SNMPDiscovery.SNMP_READCOMM, readComm);

    			// If not having any SNMP version specified, use v1 as default.
				if (!SNMPv12Params.containsKey(SNMPDiscovery.SNMP_VERSIONS) && !SNMPv3Params.containsKey(SNMPDiscovery.SNMP_VERSIONS)) {
					// Reached only when the network has parameters but none names a version, so
					// v1/v2c becomes the default.
					SNMPv12Params.put(SNMPDiscovery.SNMP_VERSIONS, ("1"));
				}

				// Add common params to each params
				SNMPv12Params.putAll(commonParams);
				// The shared entries are copied after the loop, so they land in both maps
				// whichever order the parameters came in.
				SNMPv3Params.putAll(commonParams);
				// The network id is written last. It is present in both maps whenever the network
				// has a parameter collection.
				SNMPv12Params.put(SNMPDiscovery.SNMP_NETWORK_ID, networkId);
				SNMPv3Params.put(SNMPDiscovery.SNMP_NETWORK_ID, networkId);
			}   			
    	}

		/**
		 * Converts a stored string to the type named by its value class. A class name other than
		 * the six listed returns the string unchanged. A null className throws
		 * NullPointerException. Text that does not parse as a number throws NumberFormatException
		 * out of the constructor. Boolean yields true only for "true", ignoring case, so any other
		 * text becomes false.
		 */
		private Object castParamValue(String value, String className) {
			if (value == null)
				value = "";
			
			if (className.equals(String.class.getName()))
				return (new String(value));
			
			if (className.equals(Boolean.class.getName()))
				return (new Boolean(value));
			
			if (className.equals(Integer.class.getName()))
				return (new Integer(value));
			
			if (className.equals(Long.class.getName()))
				return (new Long(value));
			
			if (className.equals(Float.class.getName()))
				return (new Float(value));
			
			if (className.equals(Double.class.getName()))
				return (new Double(value));
			
			return (value);
		}

		public Hashtable getSNMPv3Params() {
			return SNMPv3Params;
		}

		public Hashtable getSNMPv12Params() {
			return SNMPv12Params;
		}

		public Hashtable getCommonParams() {
			return commonParams;
		}
		
		public boolean isBothVersions() {
			return isBothVersions;
		}
    }



    /**
     * Discover new device by IP address range.
     * @param ipAddressRange String, ip address range, where addresses are separated by dash,
     *          e.g. "1.1.1.1-1.1.1.10"
     * @param networkId ID of the network.
     * @param additionalParams set of creadentials for SNMP v1(v2c) device communications
     * @return Collection of AddedDevice items.
     */
    public Collection<AddDeviceData> addDevicesByAddressRange(String ipAddressRange, String networkId, Hashtable<String, Object> additionalParams) {
        LOG.info("addDevicesByAddressRange: starting ...");
        
        Hashtable commonParams = new Hashtable<String,Object>();
        
        String[] parts = ipAddressRange.split("-");
        String fromAddress = parts[0];
        String toAddress = parts[1];

        commonParams.put(SNMPDiscovery.SNMP_RANGE_START, fromAddress);
        commonParams.put(SNMPDiscovery.SNMP_RANGE_END, toAddress);
        commonParams.put("snmp-discovery:needUpdateDmo","true");
        
       Collection<AddDeviceData> result = addDevice(networkId, additionalParams, commonParams);

       for (AddDeviceData device : result) {
    	   if (device.getAddress() == null || "".equals(device.getAddress()))
    		   device.setAddress(ipAddressRange);
       }
        
       return result;
    }
    
    
    /**
     * Discover new device by hostName/FQDN .
     * @param hostName String, hostname(host name/FQDN)
     * @param networkID ID of the network.
     * @param additionalParams set of creadentials for SNMP v1(v2c) device communications
     * @return Collection of AddedDevice items.
     */    
    public Collection<AddDeviceData> addDeviceByHostName(String hostName,String networkID, Hashtable<String, Object> additionalParams){        
    	LOG.info("addDeviceByHostName: starting ...");
    	Hashtable commonParams = new Hashtable<String,Object>();
    	commonParams.put("address", hostName);
    	commonParams.put(SNMPDiscovery.SNMP_NETWORK_ADDRESS, hostName);  
        commonParams.put("snmp-discovery:needUpdateDmo","true");
        // Only the host name path passes the entered name on under this key.
        commonParams.put("ENTERED_HOSTNAME", hostName);
        
        Collection<AddDeviceData> result = addDevice(networkID, additionalParams, commonParams);
        
        for (AddDeviceData device : result) {
        	// Every returned entry shows the host name as entered, replacing any address the
        	// discovery reported. The IP path only fills blanks.
        	device.setAddress(hostName);
        }
        return result;
    } 
    
    
    /**
     * Discover new device by IP address .
     * @param ipAddress IP address
     * @param networkID ID of the network.
     * @param additionalParams set of creadentials for SNMP v1(v2c) device communications
     * @return Collection of AddedDevice items.
     */    
    public Collection<AddDeviceData> addDeviceByIPAddress(String ipAddress,String networkID, Hashtable<String, Object> additionalParams){        
    	LOG.info("addDeviceByIPAddress: starting ...");
    	Hashtable commonParams = new Hashtable<String,Object>();
    	commonParams.put("address", ipAddress);
    	commonParams.put(SNMPDiscovery.SNMP_NETWORK_ADDRESS, ipAddress);        
        commonParams.put("snmp-discovery:needUpdateDmo","true");

        Collection<AddDeviceData> result = addDevice(networkID, additionalParams, commonParams);
        
        for (AddDeviceData device : result) {
        	if (device.getAddress() == null || "".equals(device.getAddress()))
        		device.setAddress(ipAddress);
        }
        return result;
    }    
    
    /** 
     * Do discover to acquire MOID(device database ID)
     * @param networkID String, ID of the network
     * @param additionalParams Hashtable, set of creadentials for SNMP v1(v2c) device communications
     * @param commonParams Hashtable, common parameters
     */
	private Collection<AddDeviceData> addDevice(String networkID, Hashtable<String,Object> additionalParams,
			Hashtable commonParams) {
        // Caller entries are merged after the network parameters, so a caller value replaces a
        // stored value under the same key.
        LOG.info("addDevicebyAddress: starting ...");
        
        SNMPParamsProvider paramsProvider = new SNMPParamsProvider(networkID,additionalParams,networkDelegate);
        Hashtable SNMPv3Params = paramsProvider.getSNMPv3Params();
        Hashtable SNMPv12Params = paramsProvider.getSNMPv12Params();
        
        boolean isbothVersions = paramsProvider.isBothVersions();

        // Both maps get the address or range entries, so a fallback to v3 probes the same target.
        SNMPv12Params.putAll(commonParams);
        SNMPv3Params.putAll(commonParams);

        Collection<AddDeviceData> result = new HashSet<AddDeviceData>();

        	// Tries v1/v2c first and switches to v3 only when the first entry is NotConnected.
        	// Because the result is a HashSet, with several devices any one entry decides, and the
        	// v1/v2c results are then replaced, not merged.
        	if (isbothVersions){
        		result = getDeviceData(SNMPv12Params);        		

        		AddDeviceData first = getFirst(result);
        		if ( first != null){
        			if(first.getResult() == AddDeviceData.AddResult.NotConnected)
        				result = getDeviceData(SNMPv3Params);    //try SNMPv3
        		}
        	}
        	else if (SNMPv12Params.containsKey(SNMPDiscovery.SNMP_VERSIONS)) //only SNMPv1,2c
        		result = getDeviceData(SNMPv12Params);
        	else if (SNMPv3Params.containsKey(SNMPDiscovery.SNMP_VERSIONS)) //only SNMPv3
        		result = getDeviceData(SNMPv3Params);
        	
		return result;
	}

    /**
     * Returns null for a null or empty collection.
     */
    private <T> T getFirst(Collection<T> collection) {
    	if(collection == null || collection.isEmpty()) return null;
    	Iterator<T> it = collection.iterator();
    	if(it.hasNext()) return it.next();
    	return null;
    }
    
    /**
     * Each discovered item becomes one entry. A null item gives NotConnected with no address. An
     * empty MOID gives NotConnected but keeps the reported address. Codes 1 and 2 give
     * AlreadyExisting. The WasUnmanaged index gives WasUnmanaged. Any other code gives Success.
     */
    private Collection<AddDeviceData> getDeviceData(Hashtable<String,Object> param) {
        Collection<AddDeviceData> result = new HashSet<AddDeviceData>();
        String moid = "";

        try {
            // discoverDevice gives null when no device answered: that is one null item
            Collection<DiscoveryData> discovered = snmpDiscovery.discoverDevice(param);
            for (DiscoveryData data : discovered != null ? discovered : Collections.<DiscoveryData>singleton(null)){
            	AddDeviceData addDeviceData = new AddDeviceData();

            	if (data == null)
            		addDeviceData.setResult(AddDeviceData.AddResult.NotConnected);
            	else {
            		moid = data.getMOID();
            		if("".equals(moid))
            			addDeviceData.setResult(AddDeviceData.AddResult.NotConnected);
            		else {
            			addDeviceData.setMOID(moid);
            			int code = data.getDiscoveryCode();
            			// discovery codes 1 and 2 mean the device is already known
            			if(code == 1 || code == 2)
                			addDeviceData.setResult(AddDeviceData.AddResult.AlreadyExisting);
            			else if (code == AddDeviceData.AddResult.WasUnmanaged.getIndex())
                			addDeviceData.setResult(AddDeviceData.AddResult.WasUnmanaged);
            			else
            				addDeviceData.setResult(AddDeviceData.AddResult.Success);
            		}
            		addDeviceData.setAddress(data.getAddress());
            	}
            	result.add(addDeviceData);
            }
        }
        catch (Exception ex) {
        	LOG.error("addDevicebyAddress: ConnectException: ", ex);
        	
        	AddDeviceData addDeviceData = new AddDeviceData();
    		addDeviceData.setResult(AddDeviceData.AddResult.NotConnected);
    		result.add(addDeviceData);
        }
        
        return result;    	
    }
    
    
    /**
     * Returns true when the address is accepted. A name with neither ':' nor '.' is accepted
     * without lookup. An IPv6 address is accepted. An IPv4 address is accepted only if it falls
     * inside a managed network. An unresolvable name returns false.
     */
    boolean isAnyAddress(String address){
    	boolean isAny = false;
    	
        //Check if the address is the hostname (FQDN) or IPAddress
       if (address.indexOf(":") == -1 && address.indexOf(".") == -1) 
       {
          // Seems to be a hostname, accept it.
          isAny = true;
       } 
       else    
       {  
          InetAddress inet = null;
          try {
        	  inet = InetAddress.getByName(address);
          } catch (UnknownHostException e) {
          }

          if (inet instanceof Inet4Address){  
        	  
        	  String bitdev[] = new String[5];    //save each portion of device address    ex) aa , bb , cc ,dd
        	  int ibitdev[] = new int[5];         //convert address device as integer 
        	  
        	  //GET IP Address of Network, Check if the Device IP Address is in range
              //start
              address = inet.getHostAddress() + ".";
        	  for(int i=0; i<4; i++)
              {
            	 bitdev[i] = address.substring(0,address.indexOf('.'));
                 ibitdev[i] = Integer.parseInt(bitdev[i]);
                 if(i<3) address = address.substring(address.indexOf('.')+1);
              }
              
              ArrayList<Network> list = null;
          	  // getAllNetworks must return an ArrayList, or the cast throws ClassCastException.
          	  // Each network is removed from that list as it is checked, so the list is left
          	  // emptied.
          	  list = (ArrayList<Network>) networkDelegate.getAllNetworks();
          	  Network obj;
          	
          	  String netAddress = null, netmask = null, ipAddf=null, ipAddl=null;
          	  while (list!= null && !list.isEmpty())  {
                   obj = list.remove(0);
                   netAddress = obj.getAddress();
                   netmask = obj.getNetmask();
                  
                   try{
                      Inet4AddressUtil net =new Inet4AddressUtil(netAddress, netmask);
                      
                      ipAddf = net.getFirstIP() + ".";
                      ipAddl = net.getLastIP() + ".";
                      
                      String bitf[] = new String[5];
                      String bitl[] = new String[5];
                      int ibitf[] = new int[5];
                      int ibitl[] = new int[5];
       	
                     //start comparing First - Last IP with Device IP 
       	
                     int noPass = 0;                  //check if comparing with first or last digit valid
                     
                     for(int i=0; i<4; i++){
                    		
                        bitf[i] = ipAddf.substring(0,ipAddf.indexOf('.'));
                        ibitf[i] = Integer.parseInt(bitf[i]);
                        if(i<3) ipAddf = ipAddf.substring(ipAddf.indexOf('.')+1);
                      
                        bitl[i] = ipAddl.substring(0,ipAddl.indexOf('.'));
                        ibitl[i] = Integer.parseInt(bitl[i]);
                        if(i<3) ipAddl = ipAddl.substring(ipAddl.indexOf('.')+1);
                      
                        if(ibitf[i] != ibitl[i])                   //check
                        {
                           if(ibitdev[i] > ibitf[i] && ibitdev[i] < ibitl[i]){
                              isAny = true;
                           }else if(ibitdev[i] == ibitf[i]){
                              noPass = 1;                       //check the right digit
                           }else if(ibitdev[i] == ibitl[i]){
                              noPass = 2;                       //check the left digit
                           }else break;
                        }else if(ibitdev[i] != ibitf[i]) break;
                      
                        if(noPass==1)
                        {
                           if(ibitdev[i] > ibitf[i]) isAny = true;
                           else if(ibitdev[i] == ibitf[i])
                           {
                              if(i==3) isAny = true;
                           }
                        }
                     
                        if(noPass==2)
                        {
                           if(ibitdev[i] < ibitl[i]) isAny = true;
                           else if(ibitdev[i] == ibitl[i])
                           {
                              if(i==3) isAny = true;
                           }
                        }
                     
                     }
                     // isAny is never reset, so once one network matches, the scan stops there.
                     if(isAny) break;   //device address lies in this network
                  }catch(Exception e){
                       LOG.error("problem in finding IP Range for Network Address:"+ netAddress,e);
                  }
           }   	
       }else if(inet instanceof Inet6Address)
       {
      	 isAny = true;
       }
      }	    	
      return isAny;
    }
    
    /**
     * Text containing any character other than digits and '.' counts as a host name and is
     * accepted. All-digit text is checked against each network's first and last address, as in
     * isAnyAddress.
     */
    boolean IsAnyNetwork(String address){
   	  boolean isAny = false;    	
    
         String ipform = "0123456789.";       //ip address formatter
         int i, addresstype=0;                //check the format if it has correct letters for IP Address
       
         for(i=0; i<address.length(); i++)
         {
            if((ipform.indexOf(address.charAt(i))==-1)){
               addresstype = 1;
               break;
            }
         }
       
         if(addresstype==0)                   //check if it has to continue checking
         {
            // this Device address's block [aa] . [bb] . [cc] . [dd]
            String bitdev[] = new String[5];    //save each portion of device address    ex) aa , bb , cc ,dd
      	    int ibitdev[] = new int[5];         //convert address device as integer 
      	
            //GET IP Address of Network, Check if the Device IP Address is in range
            //start
      	    address = address + ".";
            for(i=0; i<4; i++)
            {
               bitdev[i] = address.substring(0,address.indexOf('.'));
               ibitdev[i] = Integer.parseInt(bitdev[i]);
               if(i<3) address = address.substring(address.indexOf('.')+1);
            }
         	
            ArrayList<Network> list = null;
            // The same ArrayList requirement applies, and the networks are removed from the list
            // as they are checked.
            list = (ArrayList<Network>) networkDelegate.getAllNetworks();
       	  
            Network obj;
            String netAddress = null, netmask = null, ipAddf=null, ipAddl=null;    //first and last IP address
            while (list!= null && !list.isEmpty())  {
               obj = list.remove(0);
               netAddress = obj.getAddress();
               netmask = obj.getNetmask();
         	  
               try{
                  Inet4AddressUtil net =new Inet4AddressUtil(netAddress, netmask);
                  
                  ipAddf = net.getFirstIP() + ".";
                  ipAddl = net.getLastIP() + ".";
                  
                  String bitf[] = new String[5];      //first IP address to form like (aa,bb,cc,dd)
                  String bitl[] = new String[5];      //last IP address
                  int ibitf[] = new int[5];
                  int ibitl[] = new int[5];
         	
                  //start comparing First - Last IP with Device IP 
         	
                  int noPass = 0;                  //check if comparing with first or last digit valid
               
                  for(i=0; i<4; i++){
         		
                     bitf[i] = ipAddf.substring(0,ipAddf.indexOf('.'));
                     ibitf[i] = Integer.parseInt(bitf[i]);
                     if(i<3) ipAddf = ipAddf.substring(ipAddf.indexOf('.')+1);
                  
                     bitl[i] = ipAddl.substring(0,ipAddl.indexOf('.'));
                     ibitl[i] = Integer.parseInt(bitl[i]);
                     if(i<3) ipAddl = ipAddl.substring(ipAddl.indexOf('.')+1);
                  
                     if(ibitf[i] != ibitl[i])                   //check
                     {
                        if(ibitdev[i] > ibitf[i] && ibitdev[i] < ibitl[i]){
                           isAny = true;
                        }else if(ibitdev[i] == ibitf[i]){
                           noPass = 1;                       //check the right digit
                        }else if(ibitdev[i] == ibitl[i]){
                           noPass = 2;                       //check the left digit
                     }else break;
                  }else if(ibitdev[i] != ibitf[i]) break;
                  
                  if(noPass==1)
                  {
                     if(ibitdev[i] > ibitf[i]) isAny = true;
                     else if(ibitdev[i] == ibitf[i])
                     {
                        if(i==3) isAny = true;
                     }
                  }
                 
                  if(noPass==2)
                  {
                     if(ibitdev[i] < ibitl[i]) isAny = true;
                     else if(ibitdev[i] == ibitl[i])
                     {
                        if(i==3) isAny = true;
                     }
                  }
                
                  }
                  if(isAny) break;   //device address lies in this network
               }catch(Exception e){
                   LOG.error("problem in finding IP Range for Network Address:"+ netAddress,e);
               	
               }
            }
         }else isAny = true;         					//end of checking if address is hostname 

         return isAny;
    }
    
    /**
     * Check if device belongs to one of the managed networks
     * @param address String, IP or host address
     * @return boolean, true if device does not relate to any of existing networks
     */
    private boolean checkDeviceIsOrphan (String address) {
        // Get all managed networks
    	
    	ArrayList<Network> list = null;
    	list = (ArrayList<Network>) networkDelegate.getAllNetworks();
    	
    	// With no managed networks, every address is an orphan.
    	if (list == null || list.isEmpty())
    		return true;

        // Check specified address against each network's address and mask. Use utilities.
    	Network network = null;
        InetAddress inet = null;
        try {
        	inet = InetAddress.getByName(address);
            // A host name is swapped for its resolved literal so it can be compared with network
            // addresses. An unresolvable name leaves inet null, and the method returns true.
            address = inet.getHostAddress();
        }
        catch (UnknownHostException e) {
        }
        
        if (inet instanceof Inet4Address) {
        	for (Iterator it = list.iterator(); it.hasNext(); ) {
            	network = (Network)it.next();
            	// The first network that contains the address ends the search with false.
            	boolean isBelong = Inet4AddressUtil.belongNetwork(address, network.getAddress(), network.getNetmask()); 
            	if (isBelong)         		
    				return (false);
    		}
        }
        else if (inet instanceof Inet6Address) {
        	for (Iterator it = list.iterator(); it.hasNext(); ) {
            	network = (Network)it.next();
                Inet6AddressUtil util = new Inet6AddressUtil(network.getAddress(),network.getNetmask());

                boolean result = util.isAddressInNetwork (inet);
                if (result)
                	return (false);
            	}
        }

        // The address does not belong to any of managed networks
    	return (true);
    }

    /**
     * Get the network where device is discovered
     * @param address String, IP or host address
     * @return Network, found network
     */
    private Network getDeviceNetwork(String address){
    	return networkDelegate.getNetwork(address);
    }
    
}
