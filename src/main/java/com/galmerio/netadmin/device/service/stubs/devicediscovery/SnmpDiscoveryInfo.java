package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Parameters for one discovery run, sent by both start_device_discovery and its Advanced variant.
 * propOrder must name every mapped field, and it fixes this alphabetical element order on the
 * wire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SnmpDiscoveryInfo", propOrder = {
        "address",
        "encryption",
        "hash",
        "netmask",
        "networkId",
        "port",
        "rangeEnd",
        "rangeStart",
        "readCommunity",
        "retry",
        "securityLevel",
        "snmpVersion",
        "timeout",
        "userName",
        "userPassword",
        "writeCommunity"
})
public class SnmpDiscoveryInfo {

    // Address and Netmask are required but nillable. A null value is still written, as a nil
    // element, so the element is always present in the output.
    @XmlElement(name = "Address", required = true, nillable = true)
    protected String address;
    // Encryption and Hash are plain strings here, unlike the PrivProtocol and AuthProtocol fields
    // on SnmpTarget, so no value check happens when reading or writing them.
    @XmlElement(name = "Encryption", nillable = true)
    protected String encryption;
    @XmlElement(name = "Hash", nillable = true)
    protected String hash;
    @XmlElement(name = "Netmask", required = true, nillable = true)
    protected String netmask;
    @XmlElement(name = "NetworkId", nillable = true)
    protected String networkId;
    // Port, Retry, SnmpVersion and Timeout are primitive ints. They are always written and default
    // to 0 when never set, so an unset port or timeout goes out as 0.
    @XmlElement(name = "Port")
    protected int port;
    // RangeStart and RangeEnd are independent strings. Nothing here checks that both are set or
    // that the start precedes the end.
    @XmlElement(name = "RangeEnd", nillable = true)
    protected String rangeEnd;
    @XmlElement(name = "RangeStart", nillable = true)
    protected String rangeStart;
    // Community strings and the user password are sent as plain element text. Null ones are
    // written as nil elements.
    @XmlElement(name = "ReadCommunity", nillable = true)
    protected String readCommunity;
    @XmlElement(name = "Retry")
    protected int retry;
    // SecurityLevel is the only boxed number in this class, so it alone can be left out by setting
    // null. It is an integer here, not the SecLevel enum that SnmpTarget uses.
    @XmlElement(name = "SecurityLevel")
    protected Integer securityLevel;
    // SnmpVersion is an int, not the ProtocolVersion enum. Nothing in this class converts between
    // the two.
    @XmlElement(name = "SnmpVersion")
    protected int snmpVersion;
    @XmlElement(name = "Timeout")
    protected int timeout;
    @XmlElement(name = "UserName", nillable = true)
    protected String userName;
    @XmlElement(name = "UserPassword", nillable = true)
    protected String userPassword;
    @XmlElement(name = "WriteCommunity", nillable = true)
    protected String writeCommunity;

    /**
     * @return possible object is {@link String }
     */
    public String getAddress() {
        return address;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setAddress(String value) {
        this.address = value;
    }

    /**
     * @return possible object is {@link String }
     */
    public String getEncryption() {
        return encryption;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setEncryption(String value) {
        this.encryption = value;
    }

    /**
     * @return possible object is {@link String }
     */
    public String getHash() {
        return hash;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setHash(String value) {
        this.hash = value;
    }

    /**
     * @return possible object is {@link String }
     */
    public String getNetmask() {
        return netmask;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setNetmask(String value) {
        this.netmask = value;
    }

    /**
     * @return possible object is {@link String }
     */
    public String getNetworkId() {
        return networkId;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setNetworkId(String value) {
        this.networkId = value;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int value) {
        this.port = value;
    }

    /**
     * @return possible object is {@link String }
     */
    public String getRangeEnd() {
        return rangeEnd;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setRangeEnd(String value) {
        this.rangeEnd = value;
    }

    /**
     * @return possible object is {@link String }
     */
    public String getRangeStart() {
        return rangeStart;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setRangeStart(String value) {
        this.rangeStart = value;
    }

    /**
     * @return possible object is {@link String }
     */
    public String getReadCommunity() {
        return readCommunity;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setReadCommunity(String value) {
        this.readCommunity = value;
    }

    public int getRetry() {
        return retry;
    }

    public void setRetry(int value) {
        this.retry = value;
    }

    /**
     * @return possible object is {@link Integer }
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    /**
     * @param value allowed object is {@link Integer }
     */
    public void setSecurityLevel(Integer value) {
        this.securityLevel = value;
    }

    public int getSnmpVersion() {
        return snmpVersion;
    }

    public void setSnmpVersion(int value) {
        this.snmpVersion = value;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int value) {
        this.timeout = value;
    }

    /**
     * @return possible object is {@link String }
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setUserName(String value) {
        this.userName = value;
    }

    /**
     * @return possible object is {@link String }
     */
    public String getUserPassword() {
        return userPassword;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setUserPassword(String value) {
        this.userPassword = value;
    }

    /**
     * @return possible object is {@link String }
     */
    public String getWriteCommunity() {
        return writeCommunity;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setWriteCommunity(String value) {
        this.writeCommunity = value;
    }

}
