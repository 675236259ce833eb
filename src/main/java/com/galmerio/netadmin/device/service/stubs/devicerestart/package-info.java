/**
 * Qualifies this package's elements with the agent data-contract namespace unless a class
 * overrides it.
 */
@XmlSchema(namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", elementFormDefault = XmlNsForm.QUALIFIED)
package com.galmerio.netadmin.device.service.stubs.devicerestart;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
