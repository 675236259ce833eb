/*
 * Forms the request element retrieve_device_certificate as a JAXB-bound root type, carrying the
 * session and CA connection settings, verification and renewal options, the revocation check type,
 * proxy credentials and the certificate subject fields. The type is anonymous, so it belongs to
 * the element and takes the package namespace; JAXB binds the fields directly and writes them in
 * propOrder, with element names equal to the field names. Getters and setters only store and
 * return values; the class checks nothing and sets no defaults.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "operationSessionID", "installationArea", "caServerAddress", "caChallengePassword", "verifyServerCert", "isServerCertEmpty", "verifyDeviceCert", "isDeviceCertEmpty", "timeout", "autoRenew", "isAutoRenewEmpty", "renewalPeriod", "autoCertVerLevel", "checkInterval", "revoceType", "isRevocTypeEmpty", "proxyUsername", "proxyPassword", "countryCode", "state", "localName", "orgName", "orgUnName", "commonName", "email", "keyLength", "subjAltName" })
@XmlRootElement(name = "retrieve_device_certificate")
public class RetrieveDeviceCertificate
{

	// Fields marked nillable are written as xsi:nil elements when null; the unmarked fields are
	// dropped from the XML when null.
	@XmlElement (nillable = true) 
	protected String operationSessionID;
	
	@XmlElement (nillable = true) 
	protected String installationArea;
	
	@XmlElement (nillable = true) 
	protected String caServerAddress;
	
	// The challenge password is held as a plain String and written as given under the element name
	// caChallengePassword.
	@XmlElement (nillable = true) 
	protected String caChallengePassword;
	
	// Boxed types are used so null can stand apart from false or 0; a null here leaves the element
	// out rather than sending false.
	protected Boolean verifyServerCert;
	
	// The is...Empty flags are separate fields; nothing in this class ties them to
	// verifyServerCert, verifyDeviceCert, autoRenew or revoceType, so the caller sets each pair.
	protected Boolean isServerCertEmpty;
	
	protected Boolean verifyDeviceCert;
	
	protected Boolean isDeviceCertEmpty;
	
	// No unit or range is enforced for the Integer fields; any value, negative included, is
	// written as given.
	protected Integer timeout;
	
	protected Boolean autoRenew;
	
	protected Boolean isAutoRenewEmpty;
	
	protected Integer renewalPeriod;
	
	protected Integer autoCertVerLevel;
	
	protected Integer checkInterval;
	
    // @XmlSchemaType types the element as xs:string in the schema; the value written is the
    // constant name, OCSP or CRL.
    @XmlSchemaType (name = "string")
	protected SCEPREVOCATIONCHECKTYPE revoceType;
	
	protected Boolean isRevocTypeEmpty;
	
	@XmlElement (nillable = true) 
	protected String proxyUsername;
	
	@XmlElement (nillable = true) 
	protected String proxyPassword;
	
	// The subject fields from countryCode to email are plain strings with no format check; for
	// example a three-letter countryCode is written unchanged.
	@XmlElement (nillable = true) 
	protected String countryCode;
	
	@XmlElement (nillable = true) 
	protected String state;
	
	@XmlElement (nillable = true) 
	protected String localName;
	
	@XmlElement (nillable = true) 
	protected String orgName;
	
	@XmlElement (nillable = true) 
	protected String orgUnName;
	
	@XmlElement (nillable = true) 
	protected String commonName;
	
	@XmlElement (nillable = true) 
	protected String email;
	
    // The value is written as the string form of the enum constant; a null leaves the element out
    // since no nillable is set.
    @XmlSchemaType (name = "string")
	protected CREATESELFCERTIFICATEKEYLENGTHTYPE keyLength;
	
    // Written as FQDN or EMAIL; null leaves the element out.
    @XmlSchemaType (name = "string")
	protected SUBJECTALTERNATIVENAMETYPE subjAltName;

	public String getOperationSessionID() 
	{
        return operationSessionID;
    }
	
    public void setOperationSessionID(String value) 
    {
        this.operationSessionID = value;
    }
	
    public String getInstallationArea() 
	{
        return installationArea;
    }
	
    public void setInstallationArea(String value) 
    {
        this.installationArea = value;
    }

    public String getCaServerAddress()
    {
        return caServerAddress;
    }

    public void setCaServerAddress(String value)
    {
        this.caServerAddress = value;
    }
    
    public String getCaChallengePassword()
    {
        return caChallengePassword;
    }

    public void setCaChallengePassword(String value)
    {
        this.caChallengePassword = value;
    }

    // Returns the boxed value, which is null when the element was absent; unboxing it directly
    // throws NullPointerException.
    public Boolean isVerifyServerCert() 
    {
        return verifyServerCert;
    }
    
    public void setVerifyServerCert(Boolean value) 
    {
        this.verifyServerCert = value;
    }
    
    public Boolean isIsServerCertEmpty() 
    {
        return isServerCertEmpty;
    }
    
    public void setIsServerCertEmpty(Boolean value) 
    {
        this.isServerCertEmpty = value;
    }
    
    public Boolean isVerifyDeviceCert() 
    {
        return verifyDeviceCert;
    }
    
    public void setVerifyDeviceCert(Boolean value) 
    {
        this.verifyDeviceCert = value;
    }

    public Boolean isIsDeviceCertEmpty() 
    {
        return isDeviceCertEmpty;
    }
    
    public void setIsDeviceCertEmpty(Boolean value) 
    {
        this.isDeviceCertEmpty = value;
    }
    
    public Integer getTimeout()
    {
        return timeout;
    }

    public void setTimeout(Integer value)
    {
        this.timeout = value;
    }

    public Boolean isAutoRenew() 
    {
        return autoRenew;
    }
    
    public void setAutoRenew(Boolean value) 
    {
        this.autoRenew = value;
    }
    
    public Boolean isIsAutoRenewEmpty() 
    {
        return isAutoRenewEmpty;
    }
    
    public void setIsAutoRenewEmpty(Boolean value) 
    {
        this.isAutoRenewEmpty = value;
    }

    public Integer getRenewalPeriod()
    {
        return renewalPeriod;
    }

    public void setRenewalPeriod(Integer value)
    {
        this.renewalPeriod = value;
    }
    
    public Integer getAutoCertVerLevel()
    {
        return autoCertVerLevel;
    }

    public void setAutoCertVerLevel(Integer value)
    {
        this.autoCertVerLevel = value;
    }
    
    // checkInterval, like renewalPeriod and autoCertVerLevel, stays null until set and is then
    // omitted from the XML.
    public Integer getCheckInterval()
    {
    	return checkInterval;
    }

    public void setCheckInterval(Integer value)
    {
        this.checkInterval = value;
    }

    // The getter and setter keep the field's spelling revoceType, which also fixes the XML element
    // name.
    public SCEPREVOCATIONCHECKTYPE getRevoceType() 
    {
        return revoceType;
    }
    
    public void setRevoceType(SCEPREVOCATIONCHECKTYPE value) 
    {
        this.revoceType = value;
    }
    
    public Boolean isIsRevocTypeEmpty() 
    {
        return isRevocTypeEmpty;
    }
    
    public void setIsRevocTypeEmpty(Boolean value) 
    {
        this.isRevocTypeEmpty = value;
    }

    public String getProxyUsername() 
    {
        return proxyUsername;
    }

    public void setProxyUsername(String value) 
    {
        this.proxyUsername = value;
    }

    public String getProxyPassword()
    {
        return proxyPassword;
    }

    public void setProxyPassword(String value)
    {
        this.proxyPassword = value;
    }
    
    public String getCountryCode() 
    {
        return countryCode;
    }
    
    public void setCountryCode(String value) 
    {
        this.countryCode = value;
    }

    public String getState()
    {
        return state;
    }

    public void setState(String value) 
    {
        this.state = value;
    }
    
    public String getLocalName() 
    {
        return localName;
    }
    
    public void setLocalName(String value) 
    {
        this.localName = value;
    }
    
    public String getOrgName()
    {
        return orgName;
    }

    public void setOrgName(String value)
    {
        this.orgName = value;
    }
    
    public String getOrgUnName()
    {
        return orgUnName;
    }

    public void setOrgUnName(String value)
    {
        this.orgUnName = value;
    }
    
    public String getCommonName()
    {
        return commonName;
    }

    public void setCommonName(String value)
    {
        this.commonName = value;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String value) 
    {
        this.email = value;
    }
    
    public CREATESELFCERTIFICATEKEYLENGTHTYPE getKeyLength() 
    {
        return keyLength;
    }
    
    public void setKeyLength(CREATESELFCERTIFICATEKEYLENGTHTYPE value) 
    {
        this.keyLength = value;
    }
    
    // Returns the stored enum or null; with null the subjAltName element is not written.
    public SUBJECTALTERNATIVENAMETYPE getSubjAltName() 
    {
        return subjAltName;
    }
    
    public void setSubjAltName(SUBJECTALTERNATIVENAMETYPE value) 
    {
        this.subjAltName = value;
    }
}
