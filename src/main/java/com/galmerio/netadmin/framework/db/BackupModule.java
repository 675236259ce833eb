package com.galmerio.netadmin.framework.db;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.ResultSet;
import java.util.zip.ZipOutputStream;

import ml.jdbc.DBUser;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * Records the installed module ids as backup-module.xml inside the archive.
 */
public class BackupModule {
    private DBUser brDbu;

    public BackupModule(DBUser brDbu) {
        this.brDbu = brDbu;
    }

    /**
     * Writes the installed modules as backup-module.xml into the archive.
     *
     * @param zipOutput the archive to write to
     * @throws Exception on database or file errors
     */
    public void start(ZipOutputStream zipOutput) throws Exception {
        Element root = new Element("modules");

        //get module info from database
        ResultSet modules = brDbu.executeQuery("SELECT module_id FROM fwk_module");
        while (modules.next()) {
            Element moduleEle = new Element("module");
            moduleEle.setAttribute("name", modules.getString(1));
            root.addContent(moduleEle);
        }

        //gen the backup-module.xml
        File indexFile = new File(System.getProperty("java.io.tmpdir") + File.separator + "backup-module.xml");
        Writer writer = new OutputStreamWriter(new FileOutputStream(indexFile), "ISO-8859-1");
        XMLOutputter ser = new XMLOutputter("  ", true, "ISO-8859-1");
        ser.output(new Document(root), writer);
        writer.flush();
        writer.close();

        KdbManager.saveFileArchive(zipOutput, indexFile);
    }//end of start
}
