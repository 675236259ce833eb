/*
 * Maps one role row with two many-to-many relations, both loaded lazily. The permissions side owns
 * its join table; the users side only mirrors User.roles. Its id and name are also exposed under
 * the RoleValue getter names.
 */
package com.galmerio.netadmin.framework.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;
import com.galmerio.netadmin.framework.security.vo.RoleValue;

import java.math.BigInteger;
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

/**
 * Entity for fwk_role; its permissions are joined through fwk_role_permission, its users are the
 * inverse side of User.roles.
 */
@Entity
@Table(name = "fwk_role")
public class Role extends EntityBase implements RoleValue {

	/**
	 * Assigned by the caller, not generated.
	 */
	@Id
	@Column(name = "role_id", nullable = false)
	private String id;

	@Column(name = "role_name")
	private String name;

	/**
	 * An ordering value stored as an arbitrary-size integer; it may be null.
	 */
	@Column(name = "sorting")
	private BigInteger sorting;

	/**
	 * Inverse side: adding a user here alone writes nothing to fwk_user_role; change User.roles
	 * instead.
	 */
	@ManyToMany(fetch = FetchType.LAZY, mappedBy = "roles")
	private Set<User> users = new HashSet<User>();

	/**
	 * Owning side: the contents of this set decide the rows in fwk_role_permission when the role
	 * is saved.
	 */
	@ManyToMany(fetch = FetchType.LAZY)
	@JoinTable(name = "fwk_role_permission", joinColumns = @JoinColumn(name = "role_id"),
			inverseJoinColumns = @JoinColumn(name = "permission_id"))
	private Set<Permission> permissions = new HashSet<Permission>();

	public Role() {
		// Both names must match the relation fields if those fields are renamed.
		super(new String[] {"users", "permissions"});
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BigInteger getSorting() {
		return sorting;
	}

	public void setSorting(BigInteger sorting) {
		this.sorting = sorting;
	}

	public Set<User> getUsers() {
		return users;
	}

	public void setUsers(Set<User> users) {
		this.users = users;
	}

	public Set<Permission> getPermissions() {
		return permissions;
	}

	public void setPermissions(Set<Permission> permissions) {
		this.permissions = permissions;
	}

	// The RoleValue names of the properties above, as the security web service reads them.

	public String getRoleId() {
		// The same value as getId.
		return id;
	}

	/**
	 * The same value as getName.
	 */
	public String getRoleName() {
		return name;
	}
}
