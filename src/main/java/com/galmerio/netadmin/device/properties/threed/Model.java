/*
 * Plain holder for seven model properties, filled either all at once through the seven-argument
 * constructor or one by one through setters; no method checks or derives a value.
 */
package com.galmerio.netadmin.device.properties.threed;

public class Model
{
    private String name;
    private String series;
    private String dataFile;
    /**
     * Declared as Integer, so an unset color is null, and unboxing it into an int would throw
     * NullPointerException.
     */
    private Integer color;
    private String configTool;
    private String tonerA;
    private String tonerU;

    // Constructor
    public Model() {}

    /**
     * Stores each argument as given, including nulls; the no-argument constructor leaves every
     * field null.
     */
    public Model(String name, String series, String dataFile, Integer color,
            String configTool, String tonerA, String tonerU)
    {
        this.name = name;
        this.series = series;
        this.dataFile = dataFile;
        this.color = color;
        this.configTool = configTool;
        this.tonerA = tonerA;
        this.tonerU = tonerU;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getSeries()
    {
        return series;
    }

    public void setSeries(String series)
    {
        this.series = series;
    }

    public String getDataFile()
    {
        return dataFile;
    }

    public void setDataFile(String dataFile)
    {
        this.dataFile = dataFile;
    }

    public Integer getColor()
    {
        return color;
    }

    public void setColor(Integer color)
    {
        this.color = color;
    }

    public String getConfigTool()
    {
        return configTool;
    }

    public void setConfigTool(String configTool)
    {
        this.configTool = configTool;
    }

    public String getTonerA()
    {
        return tonerA;
    }

    public void setTonerA(String tonerA)
    {
        this.tonerA = tonerA;
    }

    public String getTonerU()
    {
        return tonerU;
    }

    public void setTonerU(String tonerU)
    {
        this.tonerU = tonerU;
    }

}
