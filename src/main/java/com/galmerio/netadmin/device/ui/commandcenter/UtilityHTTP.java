package com.galmerio.netadmin.device.ui.commandcenter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reading of HTTP messages byte by byte, for the Command Center proxy.
 */
class UtilityHTTP {

	/**
	 * One line without its CR LF (or LF), read as ISO-8859-1; null at the end of the stream
	 * when nothing is left.
	 */
	static String readLine(InputStream is) {
		StringBuilder sb = new StringBuilder();
		try {
			int c;
			while ((c = is.read()) != -1) {
				if (c == '\n') {
					return sb.toString();
				}
				if (c != '\r') {
					sb.append((char) c);
				}
			}
		} catch (IOException e) {
			// the line ends where the stream failed
		}
		return sb.length() > 0 ? sb.toString() : null;
	}

	/**
	 * A whole HTTP response: its header up to the blank line, then Content-Length bytes of body,
	 * or the rest of the stream when the header gives no length.
	 */
	static byte[] httpStreamToArray(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int contentLength = -1;
		String line;
		while ((line = readLine(is)) != null) {
			out.write((line + "\r\n").getBytes("ISO-8859-1"));
			if (line.length() == 0) {
				break;
			}
			if (line.toLowerCase().startsWith("content-length:")) {
				contentLength = Integer.parseInt(line.substring(15).trim());
			}
		}
		byte[] buf = new byte[8192];
		int n;
		int left = contentLength;
		while ((contentLength < 0 || left > 0)
				&& (n = is.read(buf, 0, contentLength < 0 ? buf.length : Math.min(buf.length, left))) != -1) {
			out.write(buf, 0, n);
			left -= n;
		}
		return out.toByteArray();
	}
}
