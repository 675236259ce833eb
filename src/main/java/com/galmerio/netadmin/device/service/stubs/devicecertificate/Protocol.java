/*
 * Binds the protocol names used in the XML to enum constants, keeping the wire string in a field
 * so a constant's name may differ from what is sent.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Protocol", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent")
@XmlEnum
public enum Protocol
{
	@XmlEnumValue("OTHER_PROTOCOLS")
    OTHER_PROTOCOLS("OTHER_PROTOCOLS"),
	/**
	 * Here the constant name differs from the XML text: the XML carries IEEE8021X while the
	 * constant is IEEE_8021_X, and the IPSEC_RULE constants likewise gain an underscore before the
	 * digit.
	 */
	@XmlEnumValue("IEEE8021X")
    IEEE_8021_X("IEEE8021X"),
	@XmlEnumValue("DSM_SCAN")
    DSM_SCAN("DSM_SCAN"),
	@XmlEnumValue("THINPRINT")
    THINPRINT("THINPRINT"),
	@XmlEnumValue("HTTPS_IPP_OVER_SSL")
    HTTPS_IPP_OVER_SSL("HTTPS_IPP_OVER_SSL"),
	@XmlEnumValue("ENHANCED_WSD_OVER_SSL")
    ENHANCED_WSD_OVER_SSL("ENHANCED_WSD_OVER_SSL"),
	@XmlEnumValue("ESCL")
    ESCL("ESCL"),
	@XmlEnumValue("REST")
    REST("REST"),
	@XmlEnumValue("WI_FI")
    WI_FI("WI_FI"),
	@XmlEnumValue("ENHANCED_RFB_SSL")
    ENHANCED_RFB_SSL("ENHANCED_RFB_SSL"),
	@XmlEnumValue("RFB_SSL")
    RFB_SSL("RFB_SSL"),
	@XmlEnumValue("IPSEC_RULE1")
    IPSEC_RULE_1("IPSEC_RULE1"),
	@XmlEnumValue("IPSEC_RULE2")
    IPSEC_RULE_2("IPSEC_RULE2"),
	@XmlEnumValue("IPSEC_RULE3")
    IPSEC_RULE_3("IPSEC_RULE3"),
	@XmlEnumValue("IPSEC_RULE4")
    IPSEC_RULE_4("IPSEC_RULE4"),
	@XmlEnumValue("IPSEC_RULE5")
    IPSEC_RULE_5("IPSEC_RULE5"),
	@XmlEnumValue("IPSEC_RULE6")
    IPSEC_RULE_6("IPSEC_RULE6"),
	@XmlEnumValue("IPSEC_RULE7")
    IPSEC_RULE_7("IPSEC_RULE7"),
	@XmlEnumValue("IPSEC_RULE8")
    IPSEC_RULE_8("IPSEC_RULE8"),
	@XmlEnumValue("IPSEC_RULE9")
    IPSEC_RULE_9("IPSEC_RULE9"),
	@XmlEnumValue("IPSEC_RULE10")
    IPSEC_RULE_10("IPSEC_RULE10");
	private final String value;

    Protocol(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Finds the constant by its XML string, not its Java name, through a linear scan over
     * values(); for example fromValue("IPSEC_RULE10") returns IPSEC_RULE_10, while valueOf would
     * throw for that string.
     */
    public static Protocol fromValue(String v)
    {
        for (Protocol c : Protocol.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        // Reached for any string no constant carries, including null, since equals on a stored
        // value never matches null.
        throw new IllegalArgumentException(v);
    }
}
