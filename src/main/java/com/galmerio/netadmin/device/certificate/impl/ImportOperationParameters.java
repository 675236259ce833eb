package com.galmerio.netadmin.device.certificate.impl;

import com.galmerio.netadmin.device.certificate.interfaces.ICertificateSetupService;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Parameters of a certificate import: the certificate file, its password and the protocols it is
 * bound to. Equal parameters share one device list in the operation map.
 */
public class ImportOperationParameters extends OperationParameters {

	private byte[] certificateFile;

	private String password;

	private EnumSet<ICertificateSetupService.Protocol> protocols;

	public ImportOperationParameters(ICertificateSetupService.Certificate certificateType, byte[] certificateFile,
			String password, EnumSet<ICertificateSetupService.Protocol> protocols) {
		super(certificateType);
		this.certificateFile = certificateFile;
		this.password = password;
		this.protocols = protocols;
	}

	/** An import names no subject: the device reads it from the file. */
	@Override
	public String getCertificateSubject() {
		return null;
	}

	public byte[] getCertificateFile() {
		return certificateFile;
	}

	public String getPassword() {
		return password;
	}

	public EnumSet<ICertificateSetupService.Protocol> getProtocols() {
		return protocols;
	}

	@Override
	public int hashCode() {
		return 31 * (31 * (31 * super.hashCode() + Arrays.hashCode(certificateFile))
				+ (password == null ? 0 : password.hashCode())) + (protocols == null ? 0 : protocols.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (!super.equals(obj))
			return false;
		ImportOperationParameters other = (ImportOperationParameters) obj;
		return Arrays.equals(certificateFile, other.certificateFile)
				&& (password == null ? other.password == null : password.equals(other.password))
				&& (protocols == null ? other.protocols == null : protocols.equals(other.protocols));
	}
}
