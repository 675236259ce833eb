/*
 * An empty JAXB wrapper for import_root_certificateResponse, carrying no children because
 * importRootCertificate returns void.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "import_root_certificateResponse")
public class ImportRootCertificateResponse {


}
