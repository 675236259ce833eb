/*
 * Embeddable pair of user id and preference key that identifies one preference row; both columns
 * are required.
 */
package com.galmerio.netadmin.framework.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of UserGlobalPreference: the user and the preference's name.
 */
@Embeddable
public class UserPreferenceKey extends EntityBase {

	@Column(name = "user_id", nullable = false)
	private String userId;

	@Column(name = "preference_key", nullable = false)
	private String preferenceKey;

	/**
	 * JPA needs this no-argument constructor to create the key when it reads a row.
	 */
	public UserPreferenceKey() {
	}

	/**
	 * Sets both parts at once; neither may be null when the key is stored.
	 */
	public UserPreferenceKey(String userId, String preferenceKey) {
		this.userId = userId;
		this.preferenceKey = preferenceKey;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPreferenceKey() {
		return preferenceKey;
	}

	public void setPreferenceKey(String preferenceKey) {
		this.preferenceKey = preferenceKey;
	}
}
