/*
 * Builds the configuration part of a backup archive. The constructor reads backup-options.xml and
 * stores every config element under the key "FWK". start then zips each listed file under a unique
 * entry name and zips each dirfull directory through BackupDirectory. Last, it writes
 * backup-index.xml, which maps entry names back to their paths relative to netadminFolder. start
 * needs the options the constructor has already read.
 */
package com.galmerio.netadmin.framework.db;

import com.galmerio.netadmin.framework.core.KMLogFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

public class BackupConf {
    /**
     * Used both as the default location and as the value that start leaves out of the index.
     */
    private String DEFAULT_LOCATION = "plugins";

    private String netadminFolder;

    /**
     * Maps a plugin key to a Vector of its config Elements in document order; findBackups only
     * ever fills "FWK".
     */
    private HashMap pluginBackupMap;

    private SAXBuilder builder;

    private KMLogFile logBackup;

    private static final String CONFIG_ELEMENT = "config";

    private static final String CONF_FOLDER = "/conf/";

    private static final String BACKUP_OPTIONS_XML = "backup-options.xml";

    public BackupConf(String netadminFolder, KMLogFile logBackup) throws Exception {
        this.netadminFolder = netadminFolder;
        pluginBackupMap = new HashMap();
        this.logBackup = logBackup;
        // Options are read at construction, so a missing options file makes the constructor throw.
        findBackups();
    }

    /**
     * This method reads the backup config file and puts all the configurations to Hashmap
     */
    private void findBackups() throws Exception {
        if (builder == null) {
            builder = new SAXBuilder();
        }

        try {
            // The classpath copy at /conf/backup-options.xml is tried first, before the working
            // directory.
            InputStream input = BackupConf.class.getResourceAsStream(CONF_FOLDER + BACKUP_OPTIONS_XML);
            if (input == null) {
                String optionsFilePath = "";
                try {
                    // With working directory /opt/n this yields /opt/n//conf//backup-options.xml,
                    // since CONF_FOLDER already carries slashes.
                    optionsFilePath = new File(".").getCanonicalPath() + File.separator + CONF_FOLDER + File.separator + BACKUP_OPTIONS_XML;
                    input = new FileInputStream(optionsFilePath);
                } catch (Exception ex) {
                    // The failure is only reported here; input stays null, so the check below
                    // throws.
                    logBackup.error("Reading options from " + optionsFilePath + " error:" + ex.getMessage() + '\n' + ex);
                    System.out.println("Error occurred while doing backup: Reading options - " + ex.getMessage());
                }
            }
            if (input == null) {
                throw new Exception("Can't find embedded " + BACKUP_OPTIONS_XML);
            }

            logBackup.info("Reading options from embedded " + BACKUP_OPTIONS_XML);

            SAXBuilder builder = new SAXBuilder();
            Document indexDoc;
            try {
                indexDoc = builder.build(input);
            } finally {
                // The stream is closed whether or not parsing succeeds.
                input.close();
            }
            Element root = indexDoc.getRootElement();
            List<Element> configs = root.getChildren(CONFIG_ELEMENT);
            for (Element config : configs) {
                addBackupElement("FWK", config);
            }
        } catch (JDOMException ex) {
            logBackup.error("Reading options JDOM error: " + ex.getMessage() + '\n' + ex);
        }
    }// end of findBackups

    /**
     * This method adds backup element into vector
     */
    private void addBackupElement(String plugin, Element config) {
        Vector backupEleList;
        // The Vector is created on the first config seen for a key.
        if (pluginBackupMap.containsKey(plugin)) {
            backupEleList = (Vector) pluginBackupMap.get(plugin);
        } else {
            backupEleList = new Vector();
            pluginBackupMap.put(plugin, backupEleList);
        }
        backupEleList.addElement(config);
    }// end of addBackupElement

    /**
     * This method finds backup files
     */
    private HashMap findBackupFiles(String plugin, Vector backupElements) {
        // Keys are paths relative to netadminFolder and values are locations; a repeated file
        // keeps the location of its last config.
        HashMap fileMap = new HashMap();

        for (int i = 0; i < backupElements.size(); i++) {
            Element config = (Element) backupElements.elementAt(i);
            String locationName = DEFAULT_LOCATION; //default location
            if (config.getAttribute("location") != null)
                locationName = config.getAttributeValue("location");
            // "file" wins when both attributes are present; configs with neither, such as
            // dirfull-only ones, add nothing here.
            if (config.getAttribute("file") != null)
                fileMap.put(config.getAttributeValue("file"), locationName);
            else if (config.getAttribute("dir") != null) {
                String dirPath = netadminFolder + File.separator + config.getAttributeValue("dir");
                File dirFile = new File(dirPath);
                // Only one level is listed and subdirectories are skipped. For example, dir="conf"
                // holding a.xml and sub/ adds just conf + separator + a.xml. A missing directory
                // adds nothing.
                if (dirFile.isDirectory()) {
                    File[] files = dirFile.listFiles();
                    for (int j = 0; j < files.length; j++) {
                        String filePath = config.getAttributeValue("dir") + File.separator + files[j].getName();
                        if (!files[j].isDirectory()) {
                            fileMap.put(filePath, locationName);
                        }
                    }
                }
            }
        }
        return fileMap;
    }// end of findBackupFiles

    /**
     * This method is to start backup
     */
    public void start(ZipOutputStream zipOutput) throws Exception {
        Element root = new Element("backup");

        Set keys = pluginBackupMap.keySet();
        Iterator ite = keys.iterator();
        // The counter runs across all plugins, so entry names stay distinct even for same-named
        // files read in the same millisecond.
        int fileIndex = 1;
        String fileName;

        while (ite.hasNext()) {
            Object plugin = ite.next();
            Element pluginEle = new Element("plugin");
            pluginEle.setAttribute("name", plugin.toString());
            pluginEle.setAttribute("version", "3.0");

            Vector backupElements = (Vector) pluginBackupMap.get(plugin);
            HashMap backups = findBackupFiles(plugin.toString(), backupElements);

            Set backupsFiles = backups.keySet();
            Iterator backupIter = backupsFiles.iterator();

            while (backupIter.hasNext()) {
                String file = (String) backupIter.next();
                String location = (String) backups.get(file);
                File backupFile = new File(netadminFolder + File.separator + file);
                // Listed files that do not exist are skipped with no zip entry and no index
                // element.
                if (!backupFile.exists()) {
                    continue;
                }

                // For conf/x.xml at index 3 the entry becomes x.xml.<millis>.3.
                fileName = backupFile.getName() + '.' + System.currentTimeMillis() + '.' + fileIndex;
                fileIndex++;
                this.saveFileArchive(zipOutput, backupFile, fileName);

                Element configEle = new Element(CONFIG_ELEMENT);
                // dest keeps the relative path the file came from, and file names its zip entry.
                configEle.setAttribute("dest", file);
                configEle.setAttribute("file", fileName);
                // The comparison ignores case, so "Plugins" is left out too.
                if (!location.equalsIgnoreCase(DEFAULT_LOCATION))
                    configEle.setAttribute("location", location);
                pluginEle.addContent(configEle);
            }

            //backup full directories
            try {
                // Directory trees go in under root/<dir name>/ with no index element. An exception
                // skips the rest of this plugin's directories, but the plugin element is still
                // added.
                HashMap backupDirs = findBackupDirs(plugin.toString(), backupElements);

                for (Object dir2zip : backupDirs.keySet()) {
                    File fileDir = new File(netadminFolder + File.separator + dir2zip);
                    BackupDirectory backupDir = new BackupDirectory(zipOutput, fileDir);
                    backupDir.start();
                }
            } catch (Exception ex) {
                logBackup.error("BACKUP of Directory error: " + ex.getMessage() + '\n' + ex);
                System.out.println("BACKUP of Directory error: " + ex.getMessage());
            }

            root.addContent(pluginEle);
        }

        //generate backup-index.xml
        File indexFile = new File(System.getProperty("java.io.tmpdir") + File.separator + "backup-index.xml");
        // The index is written to the temp directory in ISO-8859-1 before it is copied into the
        // archive.
        Writer writer = new OutputStreamWriter(new FileOutputStream(indexFile), "ISO-8859-1");
        XMLOutputter ser = new XMLOutputter("  ", true, "ISO-8859-1");
        ser.output(new Document(root), writer);
        writer.flush();
        writer.close();

        // It is added after every file entry so it lists all of them.
        saveFileArchive(zipOutput, indexFile, indexFile.getName());
        builder = null;
    }// end of start

    /**
     * This method is to save file archive
     */
    private void saveFileArchive(ZipOutputStream zipOutput, File file, String fileName) throws IOException {
        // Each call writes one whole entry: 1024-byte chunks until read returns -1, then
        // closeEntry. The input is closed even if a write fails.
        ZipEntry entry = new ZipEntry(fileName);
        zipOutput.putNextEntry(entry);

        FileInputStream input = new FileInputStream(file);
        byte bytes[] = new byte[1024];

        int i = 0;
        try {
            while (true) {
                int j = input.read(bytes);
                if (j < 0) {
                    break;
                }
                zipOutput.write(bytes, 0, j);
                zipOutput.flush();
                i++;
            }
        } finally {
            input.close();
        }
        zipOutput.closeEntry();
    }// end of saveFileArchive

    /**
     * This method finds backup directory
     */
    private HashMap findBackupDirs(String plugin, Vector backupElements) {
        // Keys are dirfull values; the location is always the default and start never reads it.
        HashMap fileMap = new HashMap();

        for (int i = 0; i < backupElements.size(); i++) {
            Element config = (Element) backupElements.elementAt(i);
            String locationName = DEFAULT_LOCATION; //default location
            if (config.getAttribute("dirfull") != null)
                fileMap.put(config.getAttributeValue("dirfull"), locationName);
        }
        return fileMap;
    }// end of findBackupDirs
}//end of Class
