/*
 * Streams one file from the FirmwareUpgrade.FIRMWAREPATH directory as a binary download and
 * answers 404 for anything that is not a regular file inside that directory.
 */
package com.galmerio.netadmin.device.firmwareupgrade;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves the firmware files under FIRMWAREPATH at /npdm-web/firmwareservlet/<sub path>/<file>,
 * the URL the upgrade hands the agent to download them from (FmUtil.getKMNAfmServletAddr).
 */
public class FirmwareServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		File base = new File(FirmwareUpgrade.FIRMWAREPATH).getCanonicalFile();
		// Both paths are made canonical, so ".." steps and links are resolved before the prefix
		// test; a missing path info resolves to the base directory itself, which then fails
		// isFile.
		File file = new File(base, request.getPathInfo() == null ? "" : request.getPathInfo()).getCanonicalFile();
		// The trailing separator in the prefix keeps a sibling directory whose name merely starts
		// with the base name from passing.
		if (!file.isFile() || !file.getPath().startsWith(base.getPath() + File.separator)) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		response.setContentType("application/octet-stream");
		response.setContentLength((int) file.length());
		Files.copy(file.toPath(), response.getOutputStream());
	}
}
