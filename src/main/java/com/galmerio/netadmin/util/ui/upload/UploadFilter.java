/*
 * Passes any request that is not a multipart post on unchanged. A multipart post is parsed once
 * with Commons FileUpload into disk-backed items, before the chain runs, because the body stream
 * can be read only once. File parts go into request attributes, and form fields are collected into
 * a map. An anonymous request wrapper then serves that map as the parameters to the rest of the
 * chain.
 */
package com.galmerio.netadmin.util.ui.upload;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * Reads a multipart form post for the upload component: each file is put in the request's
 * attributes under its field name, the component's client id, where UploadRenderer finds it; the
 * other fields become the request's parameters.
 */
public class UploadFilter implements Filter {

	public void init(FilterConfig config) {
	}

	public void destroy() {
	}

	public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException, ServletException {
		HttpServletRequest request = (HttpServletRequest) req;
		if (!ServletFileUpload.isMultipartContent(request)) {
			chain.doFilter(req, res);
			return;
		}
		// Values of a repeated field keep the order their parts arrive in, so getParameter returns
		// the first of them.
		final Map<String, String[]> parameters = new HashMap<String, String[]>();
		try {
			for (Iterator it = new ServletFileUpload(new DiskFileItemFactory()).parseRequest(request).iterator(); it.hasNext();) {
				FileItem item = (FileItem) it.next();
				if (!item.isFormField()) {
					request.setAttribute(item.getFieldName(), item);
					continue;
				}
				String[] values = parameters.get(item.getFieldName());
				// The array grows by one for each value: a field sent twice, first a and then b,
				// ends as [a, b].
				String[] added = new String[values == null ? 1 : values.length + 1];
				if (values != null) {
					System.arraycopy(values, 0, added, 0, values.length);
				}
				// Field text is decoded as UTF-8, whatever encoding the request itself declares.
				added[added.length - 1] = item.getString("UTF-8");
				parameters.put(item.getFieldName(), added);
			}
		} catch (FileUploadException e) {
			// A malformed multipart body fails the request instead of reaching the chain without
			// parameters.
			throw new ServletException(e);
		}
		// Only the four parameter methods are overridden, and all of them read the map alone.
		// Parameters of the wrapped request, such as query-string ones, are not merged in.
		chain.doFilter(new HttpServletRequestWrapper(request) {
			public String getParameter(String name) {
				String[] values = parameters.get(name);
				return values == null ? null : values[0];
			}

			public Map getParameterMap() {
				return Collections.unmodifiableMap(parameters);
			}

			public java.util.Enumeration getParameterNames() {
				return Collections.enumeration(parameters.keySet());
			}

			public String[] getParameterValues(String name) {
				return parameters.get(name);
			}
		}, res);
	}
}
