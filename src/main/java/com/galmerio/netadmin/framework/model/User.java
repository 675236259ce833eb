/*
 * Maps a user row with its eagerly loaded roles and adds transient login-state fields. Those
 * fields are filled while the user is being authenticated; one of them, loggedIn, is set by
 * RememberMeCookieUtils before the user goes into the session. A second set of getters at the end
 * exposes the same stored values under the UserValue names.
 */
package com.galmerio.netadmin.framework.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;
import com.galmerio.netadmin.framework.security.vo.UserValue;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * Entity for fwk_user. The roles are joined through fwk_user_role. The transient fields carry the
 * outcome of an authentication (the clear password typed, wrong user or password, locked,
 * delayed, logged in) and are never stored.
 */
@Entity
@Table(name = "fwk_user")
public class User extends EntityBase implements UserValue {

	/**
	 * The key, assigned by the caller and separate from the login name.
	 */
	@Id
	@Column(name = "user_id", nullable = false)
	private String id;

	/**
	 * Required; a user row cannot be stored without it.
	 */
	@Column(name = "login_name", nullable = false)
	private String loginName;

	@Column(name = "name")
	private String name;

	/**
	 * The stored password; the transient password field holds the clear text instead.
	 */
	@Column(name = "passwd")
	private String encryptedPassword;

	@Column(name = "user_type")
	private String type;

	@Column(name = "department")
	private String department;

	@Column(name = "company")
	private String company;

	@Column(name = "phone")
	private String phone;

	@Column(name = "cell_phone")
	private String cellPhone;

	@Column(name = "pager")
	private String pager;

	@Column(name = "email1")
	private String emailOne;

	@Column(name = "email2")
	private String emailTwo;

	/**
	 * Kept as text, not as a boolean.
	 */
	@Column(name = "disabled")
	private String disabled;

	@Column(name = "lang_preference")
	private String langPreference;

	/**
	 * TIMESTAMP keeps the time of day as well as the date, for both login times.
	 */
	@Column(name = "last_login_time")
	@Temporal(TemporalType.TIMESTAMP)
	private Date lastLoginTime;

	@Column(name = "previous_login_time")
	@Temporal(TemporalType.TIMESTAMP)
	private Date previousLoginTime;

	/**
	 * RememberMeCookieUtils saves only the random key part of the cookie token here and sets it to
	 * null on removal; the expiry is never stored.
	 */
	@Column(name = "remember_me_token")
	private String rememberMeToken;

	@Column(name = "password_reset_token")
	private String passwordResetToken;

	/**
	 * Eager and owning: roles come with every loaded user, and this set decides the rows in
	 * fwk_user_role on save.
	 */
	@ManyToMany(fetch = FetchType.EAGER)
	@JoinTable(name = "fwk_user_role", joinColumns = @JoinColumn(name = "user_id"),
			inverseJoinColumns = @JoinColumn(name = "role_id"))
	private Set<Role> roles = new HashSet<Role>();

	/**
	 * Transient, so it is never written, and it is empty on every user read from the database.
	 */
	@Transient
	private String password;

	@Transient
	private boolean wrongUserId;

	@Transient
	private boolean wrongPassword;

	@Transient
	private boolean locked;

	@Transient
	private boolean loginDelayed;

	@Transient
	private boolean informAdminLock;

	/**
	 * RememberMeCookieUtils sets this to true before it calls updateUser; being transient, it is
	 * not kept in the row.
	 */
	@Transient
	private boolean loggedIn;

	public User() {
		// "roles" must match the relation field's name if that field is renamed.
		super(new String[] {"roles"});
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEncryptedPassword() {
		return encryptedPassword;
	}

	public void setEncryptedPassword(String encryptedPassword) {
		this.encryptedPassword = encryptedPassword;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCellPhone() {
		return cellPhone;
	}

	public void setCellPhone(String cellPhone) {
		this.cellPhone = cellPhone;
	}

	public String getPager() {
		return pager;
	}

	public void setPager(String pager) {
		this.pager = pager;
	}

	public String getEmailOne() {
		return emailOne;
	}

	public void setEmailOne(String emailOne) {
		this.emailOne = emailOne;
	}

	public String getEmailTwo() {
		return emailTwo;
	}

	public void setEmailTwo(String emailTwo) {
		this.emailTwo = emailTwo;
	}

	public String getDisabled() {
		return disabled;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	public String getLangPreference() {
		return langPreference;
	}

	public void setLangPreference(String langPreference) {
		this.langPreference = langPreference;
	}

	public Date getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(Date lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public Date getPreviousLoginTime() {
		return previousLoginTime;
	}

	public void setPreviousLoginTime(Date previousLoginTime) {
		this.previousLoginTime = previousLoginTime;
	}

	public String getRememberMeToken() {
		return rememberMeToken;
	}

	public void setRememberMeToken(String rememberMeToken) {
		this.rememberMeToken = rememberMeToken;
	}

	public String getPasswordResetToken() {
		return passwordResetToken;
	}

	public void setPasswordResetToken(String passwordResetToken) {
		this.passwordResetToken = passwordResetToken;
	}

	public Set<Role> getRoles() {
		return roles;
	}

	public void setRoles(Set<Role> roles) {
		this.roles = roles;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public boolean isWrongUserId() {
		return wrongUserId;
	}

	public void setWrongUserId(boolean wrongUserId) {
		this.wrongUserId = wrongUserId;
	}

	public boolean isWrongPassword() {
		return wrongPassword;
	}

	public void setWrongPassword(boolean wrongPassword) {
		this.wrongPassword = wrongPassword;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isLoginDelayed() {
		return loginDelayed;
	}

	public void setLoginDelayed(boolean loginDelayed) {
		this.loginDelayed = loginDelayed;
	}

	public boolean isInformAdminLock() {
		return informAdminLock;
	}

	public void setInformAdminLock(boolean informAdminLock) {
		this.informAdminLock = informAdminLock;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	// The UserValue names of the properties above, as the security web service reads them.

	public String getUserId() {
		// The same value as getId.
		return id;
	}

	/**
	 * Returns the stored password, not the transient clear-text one.
	 */
	public String getPasswd() {
		return encryptedPassword;
	}

	/**
	 * The same value as getType.
	 */
	public String getUserType() {
		return type;
	}

	/**
	 * The same value as getEmailOne.
	 */
	public String getEmail1() {
		return emailOne;
	}

	/**
	 * The same value as getEmailTwo.
	 */
	public String getEmail2() {
		return emailTwo;
	}
}
