/*
 * Empty JAXB request wrapper for get_model_support_revision; the operation sends no arguments, so
 * the element is empty.
 */
package com.galmerio.netadmin.device.service.stubs.agentstatus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "get_model_support_revision")
public class GetModelSupportRevision {

}
