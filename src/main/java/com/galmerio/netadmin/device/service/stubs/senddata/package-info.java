/**
 * Puts elements of this package in the NetAdmin.Agent data-contract namespace, qualified, unless a
 * mapping names another namespace.
 */
@XmlSchema(namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", elementFormDefault = XmlNsForm.QUALIFIED)
package com.galmerio.netadmin.device.service.stubs.senddata;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
