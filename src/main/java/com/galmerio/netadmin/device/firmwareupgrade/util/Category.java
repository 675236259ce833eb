package com.galmerio.netadmin.device.firmwareupgrade.util;

/**
 * A firmware category of Firmwares.xml: the code searched for in a master file (e.g. VER_CTRL)
 * and the category name shown for it (e.g. System). Categories are the same when their codes are.
 */
public class Category {

    private String code ;
    private String name ;

    public String getCode() {
          return code;
    }
    public void setCode(String code) {
          this.code = code;
    }
    public String getName() {
          return name;
    }
    public void setName(String name) {
          this.name = name;
    }

    public boolean equals(Object o) {
          return (o instanceof Category) && String.valueOf(code).equals(String.valueOf(((Category) o).code));
    }

    public int hashCode() {
          return String.valueOf(code).hashCode();
    }
}
