/*
 * Abstract base for the parameters of one certificate operation: it keeps the certificate type,
 * leaves getCertificateSubject to each subclass, and bases equality only on the runtime class and
 * the certificate type.
 */
package com.galmerio.netadmin.device.certificate.impl;

import com.galmerio.netadmin.device.certificate.interfaces.ICertificateSetupService;

/**
 * OperationParameters class that contains list of application parameters
 * 
 */

public abstract class OperationParameters {
	
	/** Returns certificate subject 
	 * @return certificate subject */
	public abstract String getCertificateSubject();
	
	/** Certificate type for setting */
	private ICertificateSetupService.Certificate certificateType;	
	
	/** OperationParameters constructor. 
	 * @param certificateType - certificate type for setting*/
	public OperationParameters(ICertificateSetupService.Certificate certificateType) {
		this.certificateType = certificateType;
	}

	public ICertificateSetupService.Certificate getCertificateType() {
		return certificateType;
	}

	public void setCertificateType(ICertificateSetupService.Certificate certificateType) {
		this.certificateType = certificateType;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((certificateType == null) ? 0 : certificateType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Runtime classes are compared, so objects of two different subclasses are never equal,
		// even when their certificate types match.
		if (getClass() != obj.getClass())
			return false;
		OperationParameters other = (OperationParameters) obj;
		// This is a reference comparison, and no subclass field takes part in it.
		if (certificateType != other.certificateType)
			return false;
		return true;
	}
}
