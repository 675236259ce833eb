/*
 * Turns raw CSV lines into per-column maps for the license mapping screen. The constructor calls
 * GetMappedColumnsContent, which splits every line with TryToSplitString, finds the widest line,
 * and builds one column per index that maps line number to cell text. Only columns with at least
 * one non-empty cell are kept, under their original index, so the keys can have gaps.
 */
package com.galmerio.netadmin.device.ui.bean.licensemapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @brief This class keeps the information for
 * mapping CSV lines to displayable view
 */
public class LicenseMappingData {

    /// original lines from CSV to be mapped
    private List<String> linesForMapping = null;

    /// the mapped items list
    private HashMap<Integer, LicenseMappingColumn> mappedItemList;

    public LicenseMappingData(List<String> linesForMapping) {
        this.linesForMapping = linesForMapping;
        this.mappedItemList = GetMappedColumnsContent(linesForMapping);
    }

    public List<String> getLinesForMapping() {
        return linesForMapping;
    }

    public void setLinesForMapping(List<String> linesForMapping) {
        this.linesForMapping = linesForMapping;
    }

    public HashMap<Integer, LicenseMappingColumn> getMappedItemList() {
        return mappedItemList;
    }

    public void setMappedItemList(HashMap<Integer, LicenseMappingColumn> mappedItemList) {
        this.mappedItemList = mappedItemList;
    }

    /**
     * Overwrites both fields, so calling it again replaces the earlier data. Each line is split
     * once to measure width and once more per column. Example: the lines "SN,KEY" and "A1" give
     * column 0 {0:"SN",1:"A1"} and column 1 {0:"KEY"}.
     */
    public HashMap<Integer, LicenseMappingColumn> GetMappedColumnsContent(List<String> lines) {
        linesForMapping = lines;
        String separator = ",";
        mappedItemList = new HashMap<>();

        //firstly, find the maximum number of columns in CSV file
        int maxLength = 0;
        for (String line : lines) {
            maxLength = Math.max(maxLength, TryToSplitString(line).size());
        }

        //fill in the list of items for mapping
        List<HashMap<Integer, String>> mappedLists = new ArrayList<HashMap<Integer, String>>(maxLength);
        for (int cnt = 0; cnt < maxLength; cnt++) {
            HashMap<Integer, String> mappedList = new HashMap<Integer, String>();
            int lnNumber = 0;
            for (String line : lines) {
                String quoteLine = line;
                List<String> split_strings = TryToSplitString(quoteLine);
                if (split_strings.size() > cnt) {
                    mappedList.put(lnNumber, split_strings.get(cnt));
                }
                lnNumber++;
            }
            mappedLists.add(mappedList);
        }

        //fill in the mapped view
        int ind = 0;
        for (HashMap<Integer, String> list : mappedLists) {
            LicenseMappingColumn mbi = new LicenseMappingColumn();
            StringBuilder strDisplayed = new StringBuilder();
            for (int index : list.keySet()) {
                String str = list.get(index);
                if ((str != null) && !str.isEmpty()) {
                    strDisplayed.append(str + separator);
                }
            }

            // The builder serves only as a non-empty check. A column whose cells are all empty is
            // left out and its index is skipped; for example, with every line shaped like ",KEY",
            // column 0 is dropped.
            if ((strDisplayed.toString() != null) && !(strDisplayed.toString().isEmpty())) {
                String columnName = String.valueOf(ind);
                mbi.setDisplayedValue(columnName);
                mbi.setMappedValue(list);
                mbi.setmValue(ind);
                mappedItemList.put(mbi.getmValue(), mbi);
            }
            ind++;            
        }
        return mappedItemList;
    }

    /**
     * Splits on commas, then rejoins quoted fields that contain commas and drops their outer
     * quotes. Example: "\"a,b\",c" splits into "\"a", "b\"" and "c"; the first piece opens a
     * quoted field, the second closes it, and the result is "a,b" and "c". String.split drops
     * trailing empty fields, so "a,," yields one field, and a quote that never closes leaves its
     * field out of the result.
     */
    private List<String> TryToSplitString(String line) {
        List<String> resp = new ArrayList<String>();
        boolean cont = false;
        String cs = "";
        String[] c = line.split(",");
        for (String x: c) {
            if (cont) {
                if (x.endsWith("\"")) {
                    cs = cs + "," + x.substring(0, x.length() - 1);
                    resp.add(cs);
                    cs = "";
                    cont = false;
                } else {
                    cs = cs + "," + x;
                }
            } else if (x.length() > 1 && x.startsWith("\"") && x.endsWith("\"")) {
                if (x.endsWith("\"\"") && !x.endsWith("\"\"\"") && !"\"\"".equals(x)) {
                    cont = true;
                    cs = x;
                } else {
                    // strip the surrounding quotes
                    resp.add(x.substring(1, x.length() - 1));
                }
            } else if (x.startsWith("\"") && (x.length() == 1 || !x.endsWith("\""))) {
                cont = true;
                cs = cs + x.substring(1);
            } else {
                 resp.add(x);
            }
        }
        return resp;
    }
}
