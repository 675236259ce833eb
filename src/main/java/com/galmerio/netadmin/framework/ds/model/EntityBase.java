package com.galmerio.netadmin.framework.ds.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Common functionality that will be supported by all model pojos.
 * 
 *
 */
public abstract class EntityBase implements Serializable {
    /**
     * Thread safe list of fields to exclude from all implementors.
     */
    private List<String> excludeList = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Create the entity base.
     */
    public EntityBase() {
        // ensure an empty list
        this.excludeList.clear();

        // always exclude this list field itself
        excludeList.add("excludeList");
    }

    /**
     * Create the entity base with excluded fields.
     * 
     * @param modelExcludeList a list of fields to exclude from all overloaded methods
     */
    public EntityBase(String[] modelExcludeList) {
        // ensure an empty list
        this.excludeList.clear();

        // always exclude this list field itself
        this.excludeList.add("excludeList");

        // add the model exclusions
        this.excludeList.addAll(Arrays.asList(modelExcludeList));
    }

    /**
     * Returns the exclude list that will be treated as immutable.
     * 
     * @return the full list of fields excluded 
     */
    public final List<String> getExcludeList() {
        return Collections.unmodifiableList(excludeList);
    }
    
    /**
     * Determine if the passed object is equals to the target object.
     * 
     * @param other the other object to compare to
     * @return TRUE if objects are equals
     */
    @Override
	public boolean equals(Object other) {
        // check the same reference
        if (this == other) {
        	return true;
        }

        // check for null or other object
        if (other == null || getClass() != other.getClass()) {
        	return false;
        }
        
        return EqualsBuilder.reflectionEquals(this, other, this.excludeList);
    }

    /**
     * If overriding the <code>equals</code> method, also need to override the
     * hashCode().
     */
    @Override
    public int hashCode() {
    	return HashCodeBuilder.reflectionHashCode(this, this.excludeList);
    }

    @Override
    public String toString() {
        ReflectionToStringBuilder.setDefaultStyle(ToStringStyle.SHORT_PREFIX_STYLE);
        return ReflectionToStringBuilder.toStringExclude(this, this.excludeList);
    }
}
