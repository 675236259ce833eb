package com.galmerio.netadmin.device.ui.bean;

import java.util.ArrayList;

public class TemplateBean {

    /**
     * Starts empty, so getColumns returns a list rather than null until setColumns(null).
     */
    private ArrayList columns = new ArrayList();

    /**
     * @return Returns the columns.
     */
    public ArrayList getColumns() {
        return columns;
    }

    /**
     * @param columns
     *            The columns to set.
     */
    public void setColumns(ArrayList columns) {
        this.columns = columns;
    }

}
