/*
 * Maps one named parameter of a report definition in fwk_report_param: a string value and its
 * value class name, keyed by definition id plus parameter name.
 */
package com.galmerio.netadmin.framework.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "fwk_report_param")
public class ReportParam extends EntityBase {

	@Id
	@AttributeOverrides({
		// reportDictId shares report_dict_id with the reportDict join column below, and only this
		// key mapping may write it.
		@AttributeOverride(name="reportDictId", column=@Column(name="report_dict_id", nullable=false)), 
		@AttributeOverride(name="paramKey", column=@Column(name="param_key", nullable=false)) })
	private ReportParamKey key;
	
	@Column(name = "param_value")
	private String value;
	
	@Column(name = "param_value_class")
	private String valueClass;

	/**
	 * Read-only and lazy: changing reportDict on a loaded row does not move it, and no operation
	 * cascades to the definition from here.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "report_dict_id", updatable = false, insertable=false)
	private ReportDict reportDict;

	public ReportParam() {
		// Names reportDict for EntityBase.
		super(new String[]{"reportDict"});
	}
	
	public ReportParamKey getKey() {
		return key;
	}

	public void setKey(ReportParamKey key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValueClass() {
		return valueClass;
	}

	public void setValueClass(String valueClass) {
		this.valueClass = valueClass;
	}

	public ReportDict getReportDict() {
		return reportDict;
	}

	public void setReportDict(ReportDict reportDict) {
		this.reportDict = reportDict;
	}

}
