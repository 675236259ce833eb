/*
 * Holds one CSV column of a license mapping: its index as display text and as a number, and its
 * cells keyed by zero-based line number.
 */
package com.galmerio.netadmin.device.ui.bean.licensemapping;

import java.util.HashMap;

/**
 * @brief This class describes the information for current column that can be mapped
 */
public class LicenseMappingColumn {
    private int columnKey;
    private String displayedValue;
    /**
     * Maps line number to cell text. Lines too short to reach this column have no entry.
     */
    private HashMap<Integer, String> mappedValue;
    /**
     * LicenseMappingData sets this to the column index and uses it as the column's key in the
     * mapped item list.
     */
    private int mValue;

    public int getColumnKey() {
        return columnKey;
    }

    public String getDisplayedValue() {
        return displayedValue;
    }

    public HashMap<Integer, String> getMappedValue() {
        return mappedValue;
    }

    public int getmValue() {
        return mValue;
    }

    public void setColumnKey(int columnKey) {
        this.columnKey = columnKey;
    }

    public void setDisplayedValue(String displayedValue) {
        this.displayedValue = displayedValue;
    }

    public void setMappedValue(HashMap<Integer, String> mappedValue) {
        this.mappedValue = mappedValue;
    }

    public void setmValue(int mValue) {
        this.mValue = mValue;
    }
}
