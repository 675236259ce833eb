/*
 * Holds one event as a serializable bean: its id and type, the source object and group ids, the
 * value before and after the change, and an alert text and feature index that start null and may
 * be filled in later. No field is checked or derived here; each accessor only reads or replaces
 * its own field.
 */
package com.galmerio.netadmin.device.messaging.interfaces;

import java.io.Serializable;

/**
 * A device event: an object added, updated or deleted in the managed space (MessagingManager), or
 * an alert check (AlertEvent). Filters read it and may set the alert text and feature index.
 */
public class KMEvent implements Serializable {

    private String eventId;
    private String eventType;
    private String source;
    private String sourceMoId;
    private String groupMoid;
    /**
     * oldValue and newValue are typed Object, so serializing an event only succeeds when the
     * objects stored here are themselves serializable.
     */
    private Object oldValue;
    private Object newValue;
    private String alertText;
    /**
     * An Integer rather than an int, so null can mean that no feature index was set.
     */
    private Integer featureIndex;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceMoId() {
        return sourceMoId;
    }

    public void setSourceMoId(String sourceMoId) {
        this.sourceMoId = sourceMoId;
    }

    public String getGroupMoid() {
        return groupMoid;
    }

    public void setGroupMoid(String groupMoid) {
        this.groupMoid = groupMoid;
    }

    public Object getOldValue() {
        return oldValue;
    }

    public void setOldValue(Object oldValue) {
        this.oldValue = oldValue;
    }

    public Object getNewValue() {
        return newValue;
    }

    public void setNewValue(Object newValue) {
        this.newValue = newValue;
    }

    public String getAlertText() {
        return alertText;
    }

    public void setAlertText(String alertText) {
        this.alertText = alertText;
    }

    public Integer getFeatureIndex() {
        return featureIndex;
    }

    public void setFeatureIndex(Integer featureIndex) {
        this.featureIndex = featureIndex;
    }
}
