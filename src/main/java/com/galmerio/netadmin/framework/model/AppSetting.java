/*
 * Maps one stored setting row, keyed by a database-generated number, with its type and name as
 * required text columns and the value as free text.
 */
package com.galmerio.netadmin.framework.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entity for fwk_app_setting: one setting value by type (general, maintenance, security, ...)
 * and name.
 */
@Entity
@Table(name = "fwk_app_setting")
public class AppSetting extends EntityBase {

	/**
	 * Assigned by the database on insert through an identity column, so it is null on a new,
	 * unsaved object.
	 */
	@Id
	@Column(name = "id", nullable = false)
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	@Column(name = "setting_type", nullable = false)
	private String type;

	/**
	 * Both type and name are non-null columns and must be set before the row is stored.
	 */
	@Column(name = "setting_name", nullable = false)
	private String name;

	/**
	 * Kept as text whatever the setting is; callers convert it.
	 */
	@Column(name = "setting_value")
	private String value;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
