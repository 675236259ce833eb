package com.galmerio.netadmin.device.properties.oemcolor;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element of OemColor.xml: the list of model elements, each with its name and oemcolor.
 */
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "" )
@XmlRootElement( name = "root" )
public class Root {

    @XmlElement( name = "model" )
    protected List<Model> model;

    /**
     * The live list, never null; entries added to it are marshalled.
     */
    public List<Model> getModel() {
        if ( model == null ) {
            model = new ArrayList<Model>();
        }
        return this.model;
    }

}
