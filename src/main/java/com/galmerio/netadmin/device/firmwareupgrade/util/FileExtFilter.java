package com.galmerio.netadmin.device.firmwareupgrade.util;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the file names with the given extension (e.g. "bin"), in any case; an empty extension
 * accepts every name.
 */
public class FileExtFilter implements FilenameFilter {

	private String ext;

	public FileExtFilter(String ext) {
		this.ext = (ext == null) ? "" : ext;
	}

	public boolean accept(File dir, String name) {
		return ext.length() == 0 || name.toUpperCase().endsWith(("." + ext).toUpperCase());
	}
}
