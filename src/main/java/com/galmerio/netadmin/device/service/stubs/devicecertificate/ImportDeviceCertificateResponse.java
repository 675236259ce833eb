/*
 * An empty JAXB wrapper for import_device_certificateResponse; the operation returns void, so the
 * element has no children.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "import_device_certificateResponse")
public class ImportDeviceCertificateResponse {


}
