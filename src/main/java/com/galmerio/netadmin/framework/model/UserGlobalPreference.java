/*
 * Maps one per-user preference row whose identity is an embedded user and preference-key pair. The
 * user relation is loaded lazily and only read, so the user_id column is written from the key
 * alone.
 */
package com.galmerio.netadmin.framework.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entity for fwk_user_global_preference: one named preference of a user. The user link is
 * read-only; key.userId decides the stored user_id.
 */
@Entity
@Table(name = "fwk_user_global_preference")
public class UserGlobalPreference extends EntityBase {

	/**
	 * An embedded composite key: both the user id and the preference key together identify the
	 * row.
	 */
	@Id
	private UserPreferenceKey key;

	/**
	 * Kept as text; callers convert it.
	 */
	@Column(name = "preference_value")
	private String preferenceValue;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "user_id", insertable = false, updatable = false)
	private User user;

	public UserGlobalPreference() {
		super(new String[] {"user"});
	}

	public UserPreferenceKey getKey() {
		return key;
	}

	public void setKey(UserPreferenceKey key) {
		this.key = key;
	}

	public String getPreferenceValue() {
		return preferenceValue;
	}

	public void setPreferenceValue(String preferenceValue) {
		this.preferenceValue = preferenceValue;
	}

	public User getUser() {
		return user;
	}

	/**
	 * Only the object in memory changes; to move a preference to another user, change the key's
	 * userId.
	 */
	public void setUser(User user) {
		this.user = user;
	}
}
