package com.galmerio.netadmin.device.firmwareupgrade.util;

/**
 * A model of a firmware entry of Firmwares.xml, with the certificate its firmware is signed with,
 * if any.
 */
public class Model {

    private String name ;
    private String certificate ;

    public String getName() {
          return name;
    }
    public void setName(String name) {
          this.name = name;
    }
    public String getCertificate() {
          return certificate;
    }
    public void setCertificate(String certificate) {
          this.certificate = certificate;
    }
}
