/*
 * Base JPA entity for managed objects, stored in fwk_managed_object with JOINED inheritance, so
 * each subclass keeps its own columns in a separate table joined on the primary key. The
 * persistent fields describe the object, while oper, statusUpdateTime and key are transient and
 * exist only in memory. Subclasses can pass their own name list through the array constructor
 * instead of the default one.
 */
package com.galmerio.netadmin.framework.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "fwk_managed_object")
@Inheritance(strategy = InheritanceType.JOINED)
public class ManagedObject extends EntityBase {

	/**
	 * Passes the default names, including the transient fields and typeCode, to the EntityBase
	 * constructor.
	 */
	public ManagedObject() {
		super(new String[] { "agent", "oper", "statusUpdateTime" , "key", "typeCode" });
	}

	public ManagedObject(String[] exclude) {
		super(exclude);
	}

	/**
	 * Natural string key with no generator, so the caller sets it before persisting.
	 */
	@Id
	@Column(name = "mo_id", nullable = false)
	private String moId;

	@Column(name = "display_name")
	private String displayName;

	@Column(name = "mo_type")
	private String moType;

	@Column(name = "managed")
	private String managed;

	@Column(name = "status")
	private Integer status;

	// used only in transient state
	@Transient
	private String oper;

	// used only in transient state
	@Transient
	private Long statusUpdateTime;

	// used only in transient state
	@Transient
	private String key;

    /**
     * Final and unmapped, so it is never stored or changed, and getTypeCode as written here
     * returns "M".
     */
    @Transient
	private final String typeCode = "M";
	
	public String getMoId() {
		return this.moId;
	}

	public void setMoId(String moId) {
		this.moId = moId;
	}

	public String getDisplayName() {
		return this.displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getMoType() {
		return this.moType;
	}

	public void setMoType(String moType) {
		this.moType = moType;
	}

	public String getManaged() {
		return this.managed;
	}

	public void setManaged(String managed) {
		this.managed = managed;
	}

	public Integer getStatus() {
		return this.status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getOper() {
		return oper;
	}

	public void setOper(String oper) {
		this.oper = oper;
	}

	public Long getStatusUpdateTime() {
		return statusUpdateTime;
	}

	public void setStatusUpdateTime(Long statusUpdateTime) {
		this.statusUpdateTime = statusUpdateTime;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getTypeCode()
	{
    	return typeCode;
	}
}
