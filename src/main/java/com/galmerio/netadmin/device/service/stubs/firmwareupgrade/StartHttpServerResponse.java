/*
 * Empty JAXB root element for the start_http_server reply; with no fields, unmarshalling it only
 * confirms that a reply arrived.
 */
package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "start_http_serverResponse")
public class StartHttpServerResponse {


}
