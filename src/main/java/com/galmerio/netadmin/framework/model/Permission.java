/*
 * Maps one permission row and exposes it under both its own getters and the PermissionValue
 * getters. The parent is kept as a plain id, and the roles are only read from the join table that
 * Role owns.
 */
package com.galmerio.netadmin.framework.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;
import com.galmerio.netadmin.framework.security.vo.PermissionValue;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

/**
 * Entity for fwk_permission; the roles holding it are the inverse side of Role.permissions.
 */
@Entity
@Table(name = "fwk_permission")
public class Permission extends EntityBase implements PermissionValue {

	/**
	 * Assigned by the caller, not generated.
	 */
	@Id
	@Column(name = "permission_id", nullable = false)
	private String id;

	@Column(name = "description")
	private String description;

	/**
	 * A plain string, not a relation, so the mapping neither loads nor checks the parent
	 * permission.
	 */
	@Column(name = "parent_permission_id")
	private String parentPermissionId;

	/**
	 * Inverse side: changes to this set alone are not written to fwk_role_permission; edit
	 * Role.permissions for that.
	 */
	@ManyToMany(fetch = FetchType.LAZY, mappedBy = "permissions")
	private Set<Role> roles = new HashSet<Role>();

	public Permission() {
		// "roles" must match the relation field's name if that field is renamed.
		super(new String[] {"roles"});
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getParentPermissionId() {
		return parentPermissionId;
	}

	public void setParentPermissionId(String parentPermissionId) {
		this.parentPermissionId = parentPermissionId;
	}

	public Set<Role> getRoles() {
		return roles;
	}

	public void setRoles(Set<Role> roles) {
		this.roles = roles;
	}

	// The PermissionValue names of the properties above, as the security web service reads them.

	public String getPermissionId() {
		// The same value as getId.
		return id;
	}
}
