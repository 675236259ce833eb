/*
 * Maps one row of npdm_device_group_criteria, which holds a property name, an operator and a value
 * belonging to one device group. The group can be reached as a lazily loaded DeviceGroup, but the
 * row's mo_group_id comes only from moGroupId, which must be set before the criteria is saved.
 */
package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * Entity for npdm_device_group_criteria: one criterion (property, operator, value) of a device
 * group. The group link is read-only; moGroupId decides the stored mo_group_id.
 */
@Entity
@Table(name = "npdm_device_group_criteria")
public class DeviceGroupCriteria extends EntityBase {

	/**
	 * Hibernate's "uuid" generator fills id with a generated string when a new criteria is
	 * persisted, so callers need not assign it.
	 */
	@Id
	@Column(name = "criteria_id", nullable = false)
	@GeneratedValue(generator = "uuid")
	@GenericGenerator(name = "uuid", strategy = "uuid")
	private String id;

	@Column(name = "mo_group_id", nullable = false)
	private String moGroupId;

	@Column(name = "property_name")
	private String propertyName;

	@Column(name = "operator")
	private String operator;

	@Column(name = "property_value")
	private String propertyValue;

	/**
	 * This field shares mo_group_id with moGroupId but is neither inserted nor updated through it,
	 * so changing deviceGroup alone never moves the criteria to another group; a merge or refresh
	 * of the criteria cascades to its group.
	 */
	@ManyToOne(cascade = {CascadeType.MERGE, CascadeType.REFRESH}, fetch = FetchType.LAZY)
	@JoinColumn(name = "mo_group_id", insertable = false, updatable = false)
	private DeviceGroup deviceGroup;

	public DeviceGroupCriteria() {
		super(new String[] {"deviceGroup"});
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMoGroupId() {
		return moGroupId;
	}

	public void setMoGroupId(String moGroupId) {
		this.moGroupId = moGroupId;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getPropertyValue() {
		return propertyValue;
	}

	public void setPropertyValue(String propertyValue) {
		this.propertyValue = propertyValue;
	}

	public DeviceGroup getDeviceGroup() {
		return deviceGroup;
	}

	public void setDeviceGroup(DeviceGroup deviceGroup) {
		this.deviceGroup = deviceGroup;
	}
}
