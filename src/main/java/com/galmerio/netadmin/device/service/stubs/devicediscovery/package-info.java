/**
 * Sets the default XML namespace for this package's JAXB bindings and makes local elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", elementFormDefault = XmlNsForm.QUALIFIED)
package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
