/*
 * Maps the empty download_cert_filesResponse reply element, which carries no data fields.
 */
package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty type name makes this an anonymous type bound to its root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "download_cert_filesResponse")
public class DownloadCertFilesResponse {
}
