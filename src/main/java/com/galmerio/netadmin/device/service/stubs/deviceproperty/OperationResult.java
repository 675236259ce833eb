/*
 * Maps the service's outcome codes to Java constants. The XML text of each constant is exactly its
 * name.
 */
package com.galmerio.netadmin.device.service.stubs.deviceproperty;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "OperationResult", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent")
@XmlEnum
public enum OperationResult {

    OK,
    INCORRECT_DEVICE,
    DEVICE_NOT_CONNECTED,
    GENERAL_ERROR;

    public String value() {
        // Without @XmlEnumValue, name() is the wire text, so OK serialises as "OK".
        return name();
    }

    public static OperationResult fromValue(String v) {
        // valueOf is case-sensitive: "ok" throws IllegalArgumentException and null throws
        // NullPointerException.
        return valueOf(v);
    }

}
