/*
 * Maps one row of fwk_mo_group to a group record holding a string id, name, type and tag fields,
 * plus a link to its owning Module. That link is the owning side of Module.moGroups, so
 * group_module_id is written from the module field here, and Module.addMoGroup sets this field
 * before adding the group to its own set. The parent group is kept only as plain text, not as a
 * mapped relation.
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

@Entity
@Table(name="fwk_mo_group")
public class MoGroup extends EntityBase {

	/**
	 * ManagedObject Group ID (PK)
	 */
	@Id
	@Column(name="mo_group_id", nullable=false)
	private String moGroupId;

	/**
	 * Group Name
	 */
	@Column(name="group_name", nullable=false)
	private String groupName;

	/**
	 * ManagedObject Type
	 */
	@Column(name="mo_type")
	private String moType;

	/**
	 * Managed Tag
	 */
	@Column(name="managed")
	private String managed;

	/**
	 * Parent Group
	 */
	@Column(name="parent_group")
	private String parentGroup;

	/**
	 * Loaded together with the group on every fetch; a null module leaves group_module_id null.
	 */
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="group_module_id")
	private Module module;

	/**
	 * MO group type.
	 */
	@Column(name="mo_group_type")
	private String moGroupType;

	public MoGroup() {
		// Hands EntityBase the name of the one relation field, module.
		super(new String[]{"module"});
	}
	
	public String getMoGroupId() {
		return moGroupId;
	}
	
	public void setMoGroupId(String moGroupId) {
		this.moGroupId = moGroupId;
	}
	
	public String getGroupName() {
		return groupName;
	}
	
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	
	public String getMoType() {
		return moType;
	}
	
	public void setMoType(String moType) {
		this.moType = moType;
	}
	
	public String getManaged() {
		return managed;
	}
	
	public void setManaged(String managed) {
		this.managed = managed;
	}
	
	public String getParentGroup() {
		return parentGroup;
	}
	
	/**
	 * Stores the text as given; nothing here checks that it names an existing group.
	 */
	public void setParentGroup(String parentGroup) {
		this.parentGroup = parentGroup;
	}
	
	public Module getModule() {
		return module;
	}
	
	public void setModule(Module module) {
		this.module = module;
	}

	public String getMoGroupType() {
		return moGroupType;
	}

	public void setMoGroupType(String moGroupType) {
		this.moGroupType = moGroupType;
	}
}
