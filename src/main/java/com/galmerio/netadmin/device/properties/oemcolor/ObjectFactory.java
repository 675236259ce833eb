/*
 * JAXB registry that creates empty Model and Root instances for binding the OEM color XML.
 */
package com.galmerio.netadmin.device.properties.oemcolor;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public Model createModel() {
        return new Model();
    }

    public Root createRoot() {
        return new Root();
    }

}
