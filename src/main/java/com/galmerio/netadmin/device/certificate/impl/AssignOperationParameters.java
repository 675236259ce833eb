/*
 * Carries the subject and protocol set of an assignment alongside the certificate type kept by
 * OperationParameters, with equality and hash codes over all three, so two assignments with the
 * same values compare equal.
 */
package com.galmerio.netadmin.device.certificate.impl;

import com.galmerio.netadmin.device.certificate.interfaces.ICertificateSetupService;

import java.util.EnumSet;

/**
 * Parameters of a certificate assignment: the subject of an installed certificate and the
 * protocols it is bound to.
 */
public class AssignOperationParameters extends OperationParameters {

	private String certificateSubject;

	private EnumSet<ICertificateSetupService.Protocol> protocols;

	public AssignOperationParameters(ICertificateSetupService.Certificate certificateType, String certificateSubject,
			EnumSet<ICertificateSetupService.Protocol> protocols) {
		super(certificateType);
		this.certificateSubject = certificateSubject;
		this.protocols = protocols;
	}

	@Override
	public String getCertificateSubject() {
		return certificateSubject;
	}

	public EnumSet<ICertificateSetupService.Protocol> getProtocols() {
		return protocols;
	}

	@Override
	public int hashCode() {
		// Combines super, then subject, then protocols, each step multiplied by 31, with a null
		// counting as 0; for a super hash of 1 and both fields null this gives 31 * (31 * 1 + 0) +
		// 0 = 961.
		return 31 * (31 * super.hashCode() + (certificateSubject == null ? 0 : certificateSubject.hashCode()))
				+ (protocols == null ? 0 : protocols.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (!super.equals(obj))
			return false;
		// The cast is reached only after super.equals has accepted obj.
		AssignOperationParameters other = (AssignOperationParameters) obj;
		return (certificateSubject == null ? other.certificateSubject == null : certificateSubject.equals(other.certificateSubject))
				&& (protocols == null ? other.protocols == null : protocols.equals(other.protocols));
	}
}
