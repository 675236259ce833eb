/*
 * JPA entity in fwk_alert_subscription linking one user to one MoGroup, with an alert set string,
 * a notification method code and a reply-to value. Both links load eagerly.
 */
package com.galmerio.netadmin.framework.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "fwk_alert_subscription")
public class AlertSubscription extends EntityBase {

	/**
	 * Passes the names "moGroup", "alertDict" and "user" to the EntityBase constructor.
	 */
	public AlertSubscription() {
		super(new String[] { "moGroup", "alertDict", "user" });
	}

	/**
	 * The database assigns it on insert, so it is null on a new subscription until persisted.
	 */
	@Id
	@Column(name = "id", nullable = false)
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/**
	 * This join column and the user one are declared non-null, so a subscription needs both a
	 * group and a user before it is saved.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "mo_group_id", nullable = false)
	private MoGroup moGroup;

	@Column(name = "alert_set")
	private String alertSet;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "user_id", nullable = false)
	private User user;

	/**
	 * Stored as a plain integer code; this class does no mapping to names.
	 */
	@Column(name = "notification_method")
	private Integer notificationMethod;

	@Column(name = "reply_to")
	private String replyTo;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public MoGroup getMoGroup() {
		return moGroup;
	}

	public void setMoGroup(MoGroup moGroup) {
		this.moGroup = moGroup;
	}

	public String getAlertSet() {
		return alertSet;
	}

	public void setAlertSet(String alertSet) {
		this.alertSet = alertSet;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public Integer getNotificationMethod() {
		return notificationMethod;
	}

	public void setNotificationMethod(Integer notificationMethod) {
		this.notificationMethod = notificationMethod;
	}

	public String getReplyTo() {
		return replyTo;
	}

	public void setReplyTo(String replyTo) {
		this.replyTo = replyTo;
	}
}
