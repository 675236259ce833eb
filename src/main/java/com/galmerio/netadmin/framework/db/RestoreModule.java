/*
 * Checks that the modules listed in the backup-module.xml entry of a backup zip are exactly the
 * module_id rows of the fwk_module table, queried through the given DBUser, returning true only on
 * an exact match.
 */
package com.galmerio.netadmin.framework.db;

import java.sql.ResultSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import ml.jdbc.DBUser;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class RestoreModule {

	private DBUser brDbu;

	private SAXBuilder builder;

	public RestoreModule(DBUser brDbu) {
		this.brDbu = brDbu;
	}

	public boolean start(ZipFile zipFile) throws Exception {
		ZipEntry moduleEntry = zipFile.getEntry("backup-module.xml");
		if (builder == null) {
			builder = new SAXBuilder();
			// the backup archive is external input: do not resolve external entities
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}
		Document moduleDoc = builder.build(zipFile.getInputStream(moduleEntry));
		Element root = moduleDoc.getRootElement();
		List moduleList = root.getChildren("module");
		Vector<String> moduleNames = new Vector<String>();
		Iterator ite = moduleList.iterator();
		while (ite.hasNext()) {
			Element moduleEle = (Element) ite.next();
			moduleNames.addElement(moduleEle.getAttributeValue("name"));
		}
		// Each row removes one matching name from the list; a row absent from the list returns
		// false at once.
		ResultSet modules = brDbu.executeQuery("SELECT module_id FROM fwk_module");
		while (modules.next()) {
			String module = modules.getString(1);
			if (!moduleNames.contains(module)) {
				return false;
			} else {
				moduleNames.removeElement(module);
			}
		}
		// Names left over are modules in the backup but not in the table, e.g. backup {a, b}
		// against table {a} leaves b and gives false.
		if (moduleNames.size() > 0) {
			return false;
		} else {
			return true;
		}
	}

}
