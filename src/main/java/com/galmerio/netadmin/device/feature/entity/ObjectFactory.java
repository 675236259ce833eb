package com.galmerio.netadmin.device.feature.entity;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.galmerio.netadmin.device.feature.entity
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.galmerio.netadmin.device.feature.entity
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create a new {@link Entity } instance.
     * 
     * @return
     *     the {@link Entity }
     */
    public Entity createEntity() {
        // No defaults are set. Type and name stay null until assigned, although the schema
        // requires both.
        return new Entity();
    }

    /**
     * Create a new {@link com.galmerio.netadmin.device.feature.entity.ModelList} instance.
     * 
     * @return
     *     the {@link com.galmerio.netadmin.device.feature.entity.ModelList}
     */
    public ModelList createModelList() {
        // The new root starts with no entities. Its list is created on the first getEntity call.
        return new ModelList();
    }

}
