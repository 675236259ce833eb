/*
 * JPA entity for a row in fwk_agent, holding address, port, timeout, version data, remote login
 * details and the networks the agent owns. Status is kept as an enum constant's name in a string
 * column; getStatus converts it back, and isConnected derives from the same string. Callers pass
 * and receive the plain remote password, while the field holds DESCrypto output for non-empty
 * values. addNetwork keeps both sides of the agent-network link in step.
 */
package com.galmerio.netadmin.framework.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;
import com.galmerio.netadmin.framework.security.DESCrypto;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "fwk_agent")
public class Agent extends EntityBase
{
    private static final long serialVersionUID = -5537726468523225865L;

    /**
     * IDENTITY generation means the database assigns it on insert, so it is null on a new Agent
     * until persisted.
     */
    @Id
    @Column(name = "id", nullable = false)
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    
    @Column(name = "agent_name", nullable = false)
    private String name;
    
    @Column(name = "agent_address")
    private String address;

    @Column(name = "agent_address_for_sorting")
    private String address_for_sorting;

    /**
     * Holds an AGENT_STATUS name such as "CONNECTED", not the numeric index.
     */
    @Column(name = "agent_status")
    private String status;

    @Column(name = "agent_port")
    private Integer port;    
    
    @Column(name = "agent_timeout")
    private Integer timeout;
    
    @Column(name = "agent_version")
    private String agentVersion;
    
    @Column(name = "agent_model_support_version")
    private Integer modelSupportVersion;
    
    @Column(name = "agent_local")
    private Boolean local;
    
    @Column(name = "remote_userlogin")
    private String remoteUserLogin;

    @Column(name = "remote_password")
    private String remotePassword;

    @Column(name = "remote_domain")
    private String remoteDomain;

    @Column(name = "proxy_enabled")
    private Boolean proxyEnabled;
    
    /**
     * Joined through the agent_id column and loaded eagerly. Only REFRESH and MERGE cascade, so
     * persisting a new Agent does not persist new networks in the set, and removing the agent does
     * not delete them.
     */
    @OneToMany(cascade= {CascadeType.REFRESH, CascadeType.MERGE}, fetch=FetchType.EAGER)
    @JoinColumn(name = "agent_id")
    private Set<Network> networks = new HashSet<Network>();
    
    /**
     * Data Field: not from Database.
     */
    @Transient
    private Boolean connected = true;

    public enum AGENT_STATUS {
        /** Connected successfully. */
        CONNECTED(0),
        /** Could not be connected. */
        NOT_CONNECTED(1),
        /** Need upgrade for the agent. */
        NEED_UPGRADE(2),
        /** Uninitialized state. */
        UNKNOWN(3),
        /** user authentication failed. */
        AUTHENTICATION(4);
       
        AGENT_STATUS(int dbVal) {
            this.index = dbVal;            
        }
        int index = -1;
        /**
         * Returns the index as text; for example, NEED_UPGRADE gives "2". The constructor always
         * replaces the initial -1.
         */
        public String getIndex() {
            return "" + index;
        }
    }

    /**
     * Passes the names "networks" and "available" to the EntityBase constructor.
     */
    public Agent() {
		super(new String[] { "networks", "available" });
	}

    /** Accessors */

	public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_for_sorting() {
        return address_for_sorting;
    }

    public void setAddress_for_sorting(String address_for_sorting) {
        this.address_for_sorting = address_for_sorting;
    }

    /**
     * A null column maps to UNKNOWN. Any other text must exactly match a constant name, or valueOf
     * throws IllegalArgumentException; lowercase "connected", for instance, fails.
     */
    public AGENT_STATUS getStatus() {
        if(status == null)
        {
            return AGENT_STATUS.UNKNOWN;
        }
        return AGENT_STATUS.valueOf(status);        
    }    

    /**
     * Stores status.name(); a null argument throws NullPointerException.
     */
    public void setStatus(AGENT_STATUS status) {
        this.status = status.name();        
    }
    
    public Integer getPort() {
        return port;
    }
    public void setPort(Integer port) {
        this.port = port;
    }
    public Integer getTimeout() {
        return timeout;
    }
    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }
    
    public Integer getModelSupportVersion() {
        return modelSupportVersion;
	}

    public void setModelSupportVersion(Integer version) {
        this.modelSupportVersion = version;
	}

    public Boolean isLocal() {
        return local;
    }
    public void setLocal(Boolean local) {
        this.local = local;
    }    
    
    public Set<Network> getNetworks() {
        return networks;
    }

    public void setNetworks(Set<Network> networks) {
        this.networks = networks;
    }

    /**
     * Rejects null before any change, then points the network at this agent before adding it, so
     * the network's agent reference and this set agree.
     */
    public void addNetwork(Network network) {
		if (network == null) {
			throw new IllegalArgumentException("The Network cannot be null.");
		}

        network.setAgent(this);
        networks.add(network);
    }
    /**
     * Helper Method: determines whether the Agent is connected from its
     * stored status.
     */
    public Boolean isConnected() {
        // Reads only the stored status string, not the connected field. Null or empty gives false,
        // "CONNECTED" gives true, and any other value such as "UNKNOWN" gives false.
        boolean result = true;
        
        if(status == null || status.isEmpty()) {
            result = false;
        }
        else if(status.equals(AGENT_STATUS.CONNECTED.name())) {
            result = true;
        }
        else {
            result = false;
        }
            
        return result;
    }

    /**
     * Sets only the transient flag; it is not persisted, and isConnected does not read it.
     */
    public void setConnected(Boolean connected){
        this.connected = connected;
    }
    public String getAgentVersion() {
        return agentVersion;
    }

    public void setAgentVersion(String agentVersion) {
        this.agentVersion = agentVersion;
    }

    public String getRemoteUserLogin() {
        return remoteUserLogin;
    }

    public void setRemoteUserLogin(String remoteUserLogin) {
        this.remoteUserLogin = remoteUserLogin;
    }

    /**
     * Null and the empty string are returned as stored, without calling DESCrypto.
     */
    public String getRemotePassword() {		
        if (remotePassword != null && remotePassword.length() > 0) {
            return DESCrypto.decrypt(remotePassword);
        }
        return remotePassword;
    }

    /**
     * Null and empty input are stored unchanged, so the getter returns exactly those values.
     */
    public void setRemotePassword(String remotePassword) {
        String pwd = remotePassword;
        if (remotePassword != null && remotePassword.length() > 0) {
            pwd = DESCrypto.encrypt(remotePassword);
        }
        this.remotePassword = pwd;
    }
    public String getRemoteDomain() {
        return remoteDomain;
    }

    public void setRemoteDomain(String remoteDomain) {
        this.remoteDomain = remoteDomain;
    }

    public Boolean getProxyEnabled() {
        return proxyEnabled;
    }

    public void setProxyEnabled(Boolean proxyEnabled) {
        this.proxyEnabled = proxyEnabled;
    }
}
