/*
 * Binds the empty root element retrieve_device_certificateResponse; it has no fields, so
 * unmarshalling it yields an object with no data.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "retrieve_device_certificateResponse")
public class RetrieveDeviceCertificateResponse 
{

}
