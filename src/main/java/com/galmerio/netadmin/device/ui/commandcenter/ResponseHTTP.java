package com.galmerio.netadmin.device.ui.commandcenter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ResponseHTTP {

	private static final Log logger = LogFactory
			.getLog(ResponseHTTP.class);

	/** Value to insert to page <cod>HEAD</cod>. */
	private static final String META_PRAGMA =
		"<meta http-equiv=\"Pragma\" content=\"no-cache\">";
	/** Value to insert to page <cod>HEAD</cod>. */
	private static final String META_CACHE_CONTROL =
		"<meta http-equiv=\"Cache-Control\" content=\"no-cache\">";
	/** Value to insert to page <cod>HEAD</cod>. */
	private static final String META_EXPIRES =
		"<meta http-equiv=\"Expires\" content=\"0\">";
	/** New line tag. */
	private static final String CODE_NEW_LINE = "\r\n";

	/**
	 * Holds the status line first, then each header in arrival order, then any cache headers that
	 * were missing; getBytes writes them in this order.
	 */
	private List<String> listHeader = new ArrayList<String>();
	private StringBuilder content = new StringBuilder();
	/**
	 * Stays -1 when the status line is absent or cannot be parsed.
	 */
	int responseCode = -1;
	String host;
	String location;
	String contentType;
	int contentLength = -1;
	/** If the body is sent with chunked transfer encoding. */
	boolean isChunked = false;
	/** If HTML page has top <code>HEAD</code> block. */
	boolean isHeadFound = false;
	private ByteArrayInputStream responseInputStream = null;
	/**
	 * As a field it keeps what an earlier getBytes call wrote, and by then the input stream is
	 * already consumed.
	 */
	private ByteArrayOutputStream responseOutputStream = new ByteArrayOutputStream();

	public ResponseHTTP(byte[] responseArray) {
		responseInputStream = new ByteArrayInputStream(responseArray);
		parsingHeader();
	}

	private void parsingHeader() {
		String data = null;
		int pos = -1;
		boolean isFoundCacheControl = false;
		boolean isFoundPragma = false;
		boolean isFoundExpires = false;

		data = UtilityHTTP.readLine(responseInputStream);
		if (data != null) {
			// Response code..
			pos = data.indexOf(" "); // 'HTTP/1.1 200 OK'
			// For 'HTTP/1.1 200 OK' the first space is at 8 and the next at 12, giving '200'. A
			// status line with no reason phrase has no second space and leaves the code at -1. The
			// line is stored either way.
			if (data.toLowerCase().startsWith("http") && pos >= 0	&& data.indexOf(" ", pos + 1) >= 0) {
				String responseCodeText = data.substring(pos + 1, data.indexOf(" ", pos + 1));
				try {
					responseCode = Integer.parseInt(responseCodeText);
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
				}
			}
			listHeader.add(data);
		}

		// Stops at the blank line that ends the headers or at end of stream; the blank line is not
		// stored, since getBytes writes its own separator.
		while ((data = UtilityHTTP.readLine(responseInputStream)) != null
				&& data.length() != 0) {
			// Names are matched anywhere in the line and in any case, so a line such as
			// 'Content-Location: x' also matches here.
			pos = data.toLowerCase().indexOf("location:");
			if (pos >= 0) {
				location = data.substring(pos + 9).trim();
			}

			pos = data.toLowerCase().indexOf("host:");
			if (pos >= 0) {
				host = data.substring(pos + 5).trim();
			}

			pos = data.toLowerCase().indexOf("content-length:");
			if (pos >= 0) {
				// A non-numeric value throws NumberFormatException out of the constructor.
				contentLength = Integer.parseInt(data.substring(pos + 15).trim());
			}

			pos = data.toLowerCase().indexOf("content-type:");
			if (pos >= 0) {
				// Stored lowercased with any parameters. Only a "text/html" type, with or without
				// parameters and not chunked, takes the rewriting path in getBytes.
				contentType = data.substring(pos + 13).trim().toLowerCase();
			}

			pos = data.toLowerCase().indexOf("transfer-encoding:");
			if (pos >= 0 && data.toLowerCase().indexOf("chunked", pos) >= 0) {
				isChunked = true;
			}

			// Each check runs on the possibly replaced line, and the header's original value is
			// dropped in favour of the fixed no-cache value.
			pos = data.toLowerCase().indexOf("cache-control:");
			if (pos >= 0) {
				data = "Cache-Control: no-cache";
				isFoundCacheControl = true;
			}

			pos = data.toLowerCase().indexOf("pragma:");
			if (pos >= 0) {
				data = "Pragma: no-cache";
				isFoundPragma = true;
			}

			pos = data.toLowerCase().indexOf("expires:");
			if (pos >= 0) {
				data = "Expires: Thu, 01 Jan 1970 00:00:00 GMT";
				isFoundExpires = true;
			}

			listHeader.add(data);
		}

		// Cache headers the response lacked are appended after all received headers.
		if (!isFoundCacheControl) {
			listHeader.add("Cache-Control: no-cache");
		}
		if (!isFoundPragma) {
			listHeader.add("Pragma: no-cache");
		}
		if (!isFoundExpires) {
			listHeader.add("Expires: Thu, 01 Jan 1970 00:00:00 GMT");
		}
	}

	public byte[] getBytes() {
		String data = null;
		int pos = -1;

		// Only a non-chunked HTML body is rewritten; everything else is copied unchanged.
		if (contentType != null && contentType.startsWith("text/html") && !isChunked) {

			while ((data = UtilityHTTP.readLine(responseInputStream)) != null) {
				// Check if 'HEAD' found in current line.
				if (!isHeadFound) {
					// Matches only the exact tag '<head>' in any case, so a head tag with
					// attributes is not found. After the first match the check stops and pos is
					// reset, so the tags are added once.
					pos = data.toLowerCase().indexOf("<head>");
				}

				// Bufferize entire page.
				content.append(data).append(CODE_NEW_LINE);

				// Add header to page if '<HEAD>' found.
				if (pos >= 0) {
					// The meta tags go on their own lines right after the whole line holding the
					// tag.
					content.append(META_PRAGMA).append(CODE_NEW_LINE)
						.append(META_CACHE_CONTROL).append(CODE_NEW_LINE)
						.append(META_EXPIRES).append(CODE_NEW_LINE);
					isHeadFound = true;
					pos = -1;
				}
			}

			// The page was read as ISO-8859-1, so encoding it back the same way gives its bytes.
			byte[] body = content.toString().getBytes(StandardCharsets.ISO_8859_1);
			// Each line is re-ended with CRLF, so the body length can differ from the received
			// one. Content-Length is rewritten to the new byte count, but none is added if the
			// response had none.
			for (String headLine : listHeader) {
				// Update content length.
				pos = headLine.toLowerCase().indexOf("content-length:");
				if (pos >= 0) {
					headLine = "Content-Length: " + body.length;
				}

				responseOutputStream.write(headLine.getBytes(), 0, headLine.length());
				responseOutputStream.write(CODE_NEW_LINE.getBytes(), 0, CODE_NEW_LINE.length());
			}

			// Write 'CR & LF' as separator.
			responseOutputStream.write(CODE_NEW_LINE.getBytes(), 0, CODE_NEW_LINE.length());

			// Write content to End Point.
			responseOutputStream.write(body, 0, body.length);
		} else {

			for (String headLine : listHeader) {
				responseOutputStream.write(headLine.getBytes(), 0, headLine.length());
				responseOutputStream.write(CODE_NEW_LINE.getBytes(), 0, CODE_NEW_LINE.length());
			}

			// Write 'CR & LF' as separator.
			responseOutputStream.write(CODE_NEW_LINE.getBytes(), 0, CODE_NEW_LINE.length());
			try {
				byte[] buf = new byte[4096];
				int bytesIn = 0;
				// Copies the remaining body in 4096-byte blocks until read returns -1 at the end
				// of the array.
				while ( (bytesIn = responseInputStream.read(buf)) >= 0)
				{
					responseOutputStream.write(buf, 0, bytesIn);
				}
			} catch (IOException e) {
				logger.error("parsingResponse(): ", e);
			}
		}

		try {
			responseOutputStream.flush();
		} catch (Exception e) {

		}
		byte[] responseArrayResult = responseOutputStream.toByteArray();
		int i = Array.getLength(responseArrayResult);
		byte[] result = new byte[i];
		System.arraycopy(responseArrayResult, 0, result, 0, i);

		return result;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public String getLocation() {
		return location;
	}
}
