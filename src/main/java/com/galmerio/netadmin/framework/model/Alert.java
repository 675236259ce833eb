/*
 * JPA entity for a row in fwk_alert, tied lazily to its AlertDict entry and to the notifications
 * raised for it. The notification link is owned by the alert field on Notification, so
 * addNotification sets that back-reference before adding to the local set. getNotifications hands
 * out a read-only view of that same set.
 */
package com.galmerio.netadmin.framework.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "fwk_alert")
public class Alert extends EntityBase {

	/**
	 * There is no generator, so the caller must assign the string id before persisting.
	 */
	@Id
	@Column(name = "alert_id", nullable = false)
	private String id;

	@Column(name = "alert_text")
	private String text;

	@Column(name = "alert_time")
	@Temporal(TemporalType.TIMESTAMP)
	private Date time;

	@Column(name = "mo_group_id")
	private String moGroupId;

	@Column(name = "source_mo_id")
	private String sourceMoId;
	
	@Column(name = "feature_index")
	private Integer featureIndex;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "alert_dict_id")
	private AlertDict alertDict;

	/**
	 * Persist, merge and refresh cascade to notifications, but removal does not, so deleting an
	 * alert does not delete its notification rows.
	 */
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REFRESH }, fetch = FetchType.LAZY, mappedBy = "alert")
	private Set<Notification> notifications = new HashSet<Notification>();

	public Alert() {
		super(new String[] { "alertDict", "notifications" });
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public String getMoGroupId() {
		return moGroupId;
	}

	public void setMoGroupId(String moGroupId) {
		this.moGroupId = moGroupId;
	}

	public String getSourceMoId() {
		return sourceMoId;
	}

	public void setSourceMoId(String sourceMoId) {
		this.sourceMoId = sourceMoId;
	}

	public AlertDict getAlertDict() {
		return alertDict;
	}

	public void setAlertDict(AlertDict alertDict) {
		this.alertDict = alertDict;
	}

	public Set<Notification> getNotifications() {
		// The view reflects later addNotification calls but throws UnsupportedOperationException
		// on add or remove, so callers must go through addNotification.
		return Collections.unmodifiableSet(notifications);
	}

	public void setNotifications(Set<Notification> notifications) {
		this.notifications = notifications;
	}

	public void addNotification(Notification notification) {
		// Null is rejected with IllegalArgumentException before any state changes.
		if (notification == null) {
			throw new IllegalArgumentException("The Notification cannot be null.");
		}

		notification.setAlert(this);
		notifications.add(notification);
	}
	public Integer getFeatureIndex() {
		return featureIndex;
	}

	public void setFeatureIndex(Integer featureIndex) {
		this.featureIndex = featureIndex;
	}

}
