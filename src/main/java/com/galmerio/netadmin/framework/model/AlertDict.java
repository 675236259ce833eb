/*
 * Maps one alert definition row. The module comes eagerly with each row through alert_module_id,
 * and the constructor passes the name of that relation to EntityBase.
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
 * Entity for fwk_alert_dict: an alert a module can raise, in its alert set, with its severity.
 */
@Entity
@Table(name = "fwk_alert_dict")
public class AlertDict extends EntityBase {

	/**
	 * The key is assigned by the caller, not generated, and must be set before the row is stored.
	 */
	@Id
	@Column(name = "alert_dict_id", nullable = false)
	private String id;

	@Column(name = "alert_name")
	private String name;

	@Column(name = "alert_set")
	private String set;

	/**
	 * A primitive int, so an unset severity is 0.
	 */
	@Column(name = "severity")
	private int severity;

	/**
	 * Loaded together with every AlertDict; a null module leaves alert_module_id null.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "alert_module_id")
	private Module module;

	/**
	 * "module" must match the relation field's name if that field is renamed.
	 */
	public AlertDict() {
		super(new String[] {"module"});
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

	public String getSet() {
		return set;
	}

	public void setSet(String set) {
		this.set = set;
	}

	public int getSeverity() {
		return severity;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}

	public Module getModule() {
		return module;
	}

	public void setModule(Module module) {
		this.module = module;
	}
}
