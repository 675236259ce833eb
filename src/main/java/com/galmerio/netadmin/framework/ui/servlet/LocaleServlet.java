package com.galmerio.netadmin.framework.ui.servlet;

import com.galmerio.netadmin.util.ui.ActionDefine;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Locale;
import java.util.MissingResourceException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Translation for all modules: cmd=translate (or translate_other), module_id, level, language,
 * key. Each module's resource bundles are an init parameter named by the module id, a comma
 * separated list; the first is searched, then up to level more of them. The answer is the
 * string, in UTF-8; when no searched bundle has the key, the key itself.
 */
public class LocaleServlet extends HttpServlet implements ActionDefine {

	private static final long serialVersionUID = 1L;

	private static final Log LOG = LogFactory.getLog(LocaleServlet.class);

	@Override
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String cmd = request.getParameter(CMD);
		if (!CMD_TRANSLATE.equalsIgnoreCase(cmd) && !CMD_TRANSLATE_OTHER.equalsIgnoreCase(cmd)) {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Unknown command: " + cmd);
			return;
		}
		String key = request.getParameter(PARAM_KEY);
		if (key == null || key.length() == 0) {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Parameter key must be passed");
			return;
		}
		// "ja_JP" names language and country, "en" the language alone
		Locale locale = Locale.getDefault();
		String language = request.getParameter(PARAM_LANGUAGE);
		if (language != null && language.length() > 0) {
			String[] parts = language.split("_");
			locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(language);
		}
		String levelParam = request.getParameter(PARAM_LEVEL);
		int level = levelParam == null || levelParam.length() == 0 ? 0 : Integer.parseInt(levelParam);

		String result = translate(request.getParameter(ATTR_MODULE_ID), level, key, locale);

		response.setContentType("text/plain");
		response.setCharacterEncoding("UTF-8");
		PrintWriter out = response.getWriter();
		out.println(result == null ? key : result);
		out.flush();
	}

	@Override
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doGet(request, response);
	}

	private String translate(String moduleId, int level, String key, Locale locale) {
		String bundles = moduleId == null ? null : getInitParameter(moduleId);
		if (bundles == null) {
			LOG.error("translate: no bundles for module " + moduleId);
			return null;
		}
		String[] names = bundles.split(",");
		for (int n = 0; n < names.length && n <= level; n++) {
			try {
				String result = LocalizeString.getString(names[n].trim(), key, locale, LocalizeString.getClassLoader());
				if (result != null) {
					return result;
				}
			} catch (MissingResourceException ex) {
				LOG.error("translate: no such bundle: " + names[n].trim());
			}
		}
		return null;
	}
}
