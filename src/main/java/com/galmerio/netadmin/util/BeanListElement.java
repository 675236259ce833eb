package com.galmerio.netadmin.util;

import java.util.Map;

import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPFactory;

import org.apache.axis.description.FieldDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.utils.BeanPropertyDescriptor;

/**
 * Builds the unqualified list element that a literal web service answers with where its response
 * holds a list as a raw SOAPElement: one child named itemName per bean, holding one element per
 * field of the bean's Axis type description, in that order. A null field is left out.
 */
public class BeanListElement {

    public static SOAPElement create(String listName, String itemName, Object[] beans) throws Exception {
        SOAPElement list = SOAPFactory.newInstance().createElement(listName);
        for (int i = 0; i < beans.length; i++) {
            TypeDesc desc = TypeDesc.getTypeDescForClass(beans[i].getClass());
            Map properties = desc.getPropertyDescriptorMap();
            FieldDesc[] fields = desc.getFields();
            SOAPElement item = list.addChildElement(itemName);
            for (int j = 0; j < fields.length; j++) {
                Object value = ((BeanPropertyDescriptor) properties.get(fields[j].getFieldName())).get(beans[i]);
                if (value != null) {
                    item.addChildElement(fields[j].getXmlName().getLocalPart()).addTextNode(value.toString());
                }
            }
        }
        return list;
    }
}
