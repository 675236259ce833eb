package com.galmerio.netadmin.framework.db;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Adds every regular file under a directory tree to a zip under root/<directory name>/<relative
 * path>.
 */
public class BackupDirectory {
    //the root folder of zip file
    private static String NAME_DIR_ROOT = "root";
    private ZipOutputStream zipOutput = null;
    private File dirBase = null;

    public BackupDirectory(ZipOutputStream zipOutput, File fileDir) {
        this.zipOutput = zipOutput;
        this.dirBase = fileDir;
    }

    public void start() throws IOException {
        saveDirArchive(dirBase.getAbsolutePath());
    }

    /**
     * zip the directory
     *
     * @param dir2zip the directory to zip
     */
    private void saveDirArchive(String dir2zip) throws IOException {
        byte[] readBuffer = new byte[2156];
        int bytesIn = 0;
        // A file that cannot be read or whose entry cannot be written ends the walk with its
        // IOException to the caller; if dir2zip is not a directory, list returns null and that
        // ends this level quietly.
        try {
            File zipDir = new File(dir2zip);
            String[] dirList = zipDir.list();
            for (int i = 0; i < dirList.length; i++) {
                File f = new File(zipDir, dirList[i]);
                // Subdirectories are walked recursively; empty ones add no entry.
                if (f.isDirectory()) {
                    String filePath = f.getPath();
                    saveDirArchive(filePath);
                    //loop for the dir
                    continue;
                }
                FileInputStream fis = new FileInputStream(f);
                try {
                    // With base C:\n\data, file C:\n\data\a\b.txt becomes entry root/data/a/b.txt.
                    String filePath = NAME_DIR_ROOT + "/" + dirBase.getName() + "/" + f.getAbsolutePath().substring(dirBase.getAbsolutePath().length() + 1).replace(File.separatorChar, '/');
                    ZipEntry anEntry = new ZipEntry(filePath);// place the zip entry in the ZipOutputStream object
                    zipOutput.putNextEntry(anEntry);// now write the content of the file to the ZipOutputStream
                    while ((bytesIn = fis.read(readBuffer)) != -1) {
                        zipOutput.write(readBuffer, 0, bytesIn);
                        zipOutput.flush();
                    }
                } finally {
                    fis.close();
                }
            }
        } catch (Exception e) {
            if (e instanceof IOException) {
                throw (IOException) e;
            }
        }
    }//end of saveDirArchive
}
