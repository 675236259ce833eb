/*
 * Holds four strings describing one column item (an id type, an id, a name and a value), set
 * through the constructor or the setters and read back through the getters.
 */
package com.galmerio.netadmin.device.ui.bean;

public class MSColumnItem {
    private String idType;
    private String id;
    private String name;
    private String value;

    /**
     * Leaves all four fields null until a setter assigns them.
     */
    public MSColumnItem() {}

    public MSColumnItem( String idType, String id, String name, String value ) {
        this.idType = idType;
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public void setAll( MSColumnItem item ) {

    }

    public String getId() {
        return id;
    }

    public void setId(String newValue) {
        id = newValue;
    }

    public String getValue() {
        return value;

    }

    public void setValue(String newValue) {
        value = newValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String newValue) {
        name = newValue;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }
}
