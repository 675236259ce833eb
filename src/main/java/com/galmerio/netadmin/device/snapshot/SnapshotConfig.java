/*
 * Holds the snapshot settings read from the counter-snapshot configuration: worker thread and
 * retry counts, and lists of formats, extensions, delimiters and columns, each with an index of
 * its default entry. The default setters store only that index, and the matching getters resolve
 * it against the list on every call. Each list must therefore be set, and long enough, before its
 * default getter runs, or the lookup throws. Lists and the map are stored and returned by
 * reference, so editing a returned list changes what later default lookups return.
 */
package com.galmerio.netadmin.device.snapshot;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SnapshotConfig implements Serializable {
    
    private static final long       serialVersionUID = 8406189643997293156L;

    private int                     numberOfThread;
    private int                     numberOfRetry;
    /**
     * An index into formatList, not a format value; getDefaultFormat resolves it. The other
     * default ints follow the same rule for their own lists: defaultCsvDelimiter 1 with
     * delimiterList [",", "\t"] yields a tab.
     */
    private int                     defaultFormat;
    private int                     defaultFileExtension;
    private int                     defaultErrorExtension;
    private int                     defaultTempExtension;
    private int                     defaultCsvDelimiter;
    
    private List<String>            formatList;
    private List<String>            fileExtensionList;
    private List<String>            errorExtensionList;
    private List<String>            tempExtensionList;
    private List<String>            delimiterList;
    private List<String>            columnList;
    /**
     * Maps a column name to its nonzero operator id; columns parsed without an operator id have no
     * entry.
     */
    private Map<String, Integer>    operatorMap;
    private String[]                localizedColumns;
    
    

    public List<String> getColumnList() {
        return columnList;
    }

    public void setColumnList(List<String> columnList) {
        this.columnList = columnList;
    }

    public String[] getLocalizedColumns() {
        return localizedColumns;
    }

    public void setLocalizedColumns(String[] localizedColumns) {
        this.localizedColumns = localizedColumns;
    }

    /**
     * Returns the delimiter string, not the index. A null delimiterList throws
     * NullPointerException, and an index past its end throws IndexOutOfBoundsException.
     */
    public String getDefaultCsvDelimiter() {
        return delimiterList.get(this.defaultCsvDelimiter);
    }

    /**
     * Stores the index without checking it; a bad index only fails when getDefaultCsvDelimiter
     * runs.
     */
    public void setDefaultCsvDelimiter(int index) {
        this.defaultCsvDelimiter = index;
    }

    /**
     * Same lookup against errorExtensionList; SnapshotManager appends the result to error file
     * names.
     */
    public String getDefaultErrorExtension() {
        return errorExtensionList.get(this.defaultErrorExtension);
    }

    public void setDefaultErrorExtension(int index) {
        this.defaultErrorExtension = index;
    }

    public String getDefaultFileExtension() {
        return fileExtensionList.get(this.defaultFileExtension);
    }

    public void setDefaultFileExtension(int index) {
        this.defaultFileExtension = index;
    }

    public String getDefaultTempExtension() {
        return tempExtensionList.get(this.defaultTempExtension);
    }

    public void setDefaultTempExtension(int index) {
        this.defaultTempExtension = index;
    }

    public String getDefaultFormat() {
        return formatList.get(this.defaultFormat);
    }

    public void setDefaultFormat(int index) {
        this.defaultFormat = index;
    }

    public List<String> getDelimiterList() {
        return delimiterList;
    }

    public void setDelimiterList(List<String> delimiterList) {
        this.delimiterList = delimiterList;
    }

    public List<String> getErrorExtensionList() {
        return errorExtensionList;
    }

    public void setErrorExtensionList(List<String> errorExtensionList) {
        this.errorExtensionList = errorExtensionList;
    }

    public List<String> getFileExtensionList() {
        return fileExtensionList;
    }

    public void setFileExtensionList(List<String> fileExtensionList) {
        this.fileExtensionList = fileExtensionList;
    }

    public List<String> getTempExtensionList() {
        return tempExtensionList;
    }

    public void setTempExtensionList(List<String> tempExtensionList) {
        this.tempExtensionList = tempExtensionList;
    }

    public List<String> getFormatList() {
        return formatList;
    }

    public void setFormatList(List<String> formatList) {
        this.formatList = formatList;
    }

    public int getNumberOfRetry() {
        return numberOfRetry;
    }

    public void setNumberOfRetry(int numberOfRetry) {
        this.numberOfRetry = numberOfRetry;
    }

    public int getNumberOfThread() {
        return numberOfThread;
    }

    public void setNumberOfThread(int numberOfThread) {
        this.numberOfThread = numberOfThread;
    }

    public Map<String, Integer> getOperatorMap() {
        return operatorMap;
    }

    public void setOperatorMap(Map<String, Integer> operatorMap) {
        this.operatorMap = operatorMap;
    }
    

}
