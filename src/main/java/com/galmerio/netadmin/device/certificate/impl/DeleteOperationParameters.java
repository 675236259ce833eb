/*
 * Holds the subject of the certificate to delete alongside the certificate type kept by
 * OperationParameters, with equality and hash codes over both.
 */
package com.galmerio.netadmin.device.certificate.impl;

import com.galmerio.netadmin.device.certificate.interfaces.ICertificateSetupService;

/**
 * Parameters of a certificate deletion: the subject of the certificate to delete.
 */
public class DeleteOperationParameters extends OperationParameters {

	private String certificateSubject;

	public DeleteOperationParameters(ICertificateSetupService.Certificate certificateType, String certificateSubject) {
		super(certificateType);
		this.certificateSubject = certificateSubject;
	}

	@Override
	public String getCertificateSubject() {
		return certificateSubject;
	}

	@Override
	public int hashCode() {
		// A null subject counts as 0, so a super hash of 7 gives 31 * 7 = 217; equal subjects give
		// equal hashes, which keeps this consistent with equals.
		return 31 * super.hashCode() + (certificateSubject == null ? 0 : certificateSubject.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (!super.equals(obj))
			return false;
		String other = ((DeleteOperationParameters) obj).certificateSubject;
		return certificateSubject == null ? other == null : certificateSubject.equals(other);
	}
}
