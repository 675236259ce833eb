package com.galmerio.netadmin.util.ui.tonner;

import java.io.Serializable;

/**
 * What ChartServlet draws for one toner bar: the background image path (relative to the web
 * application), the color id and the level in percent.
 */
public class ChartItem implements Serializable
{
    private String path;
    private String color;
    private int value;

    public ChartItem()
    {
    }

    public ChartItem(String path, String color, int value)
    {
        this.path = path;
        this.color = color;
        this.value = value;
    }

    public String getPath() { return path; }
    public String getColor() { return color; }
    public int getValue() { return value; }
}
