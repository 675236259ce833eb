/*
 * Maps a row of fwk_module to an installed-module record with descriptive string columns, an
 * install timestamp and three child sets: MO groups, alert dictionaries and report dictionaries.
 * Each set is the inverse side of a module field on the child, so the add methods set that field
 * before adding, and the stored link follows the child's field, not the set. Getters return
 * read-only views, so the add methods are the way to grow a set held here. Persist, merge and
 * refresh cascade to children, but removal does not.
 */
package com.galmerio.netadmin.framework.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "fwk_module")
public class Module extends EntityBase {

	@Id
    @Column(name="module_id", nullable=false)
	private String id;
	
    @Column(name="name")
	private String name;

    @Column(name="version")
	private String version;

    @Column(name="provider")
	private String provider;

    @Column(name="installed_time")
    @Temporal(TemporalType.TIMESTAMP)
	private Date installedTime;

    @Column(name="managed")
	private String managed;

    @Column(name="main_page")
	private String mainPage;

    /**
     * The permission prefix.
     */
    @Column(name="permission_prefix")
	private String permissionPrefix;

    /**
     * The action servlet class.
     */
    @Column(name="action_servlet")
	private String actionServlet;

	/**
	 * Inverse of MoGroup.module: adding to this set alone writes nothing, and since REMOVE is not
	 * cascaded, deleting a module leaves its groups in place.
	 */
	@OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REFRESH}, 
			fetch = FetchType.LAZY, mappedBy = "module")
	private Set<MoGroup> moGroups;

	@OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REFRESH}, 
			fetch = FetchType.LAZY, mappedBy = "module")
	private Set<AlertDict> alertDicts;

	@OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REFRESH}, 
			fetch = FetchType.LAZY, mappedBy = "module")
	private Set<ReportDict> reportDicts;

	public Module() {
		// Names the three collection fields for EntityBase, then starts each set empty so the add
		// methods never meet a null set on a new instance.
		super(new String[]{"moGroups", "alertDicts", "reportDicts"});
		this.moGroups = new HashSet<MoGroup>();
		this.alertDicts = new HashSet<AlertDict>();
		this.reportDicts = new HashSet<ReportDict>();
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

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public Date getInstalledTime() {
		return installedTime;
	}

	public void setInstalledTime(Date installedTime) {
		this.installedTime = installedTime;
	}

	public String getManaged() {
		return managed;
	}

	public void setManaged(String managed) {
		this.managed = managed;
	}

	public String getMainPage() {
		return mainPage;
	}

	public void setMainPage(String mainPage) {
		this.mainPage = mainPage;
	}

	public String getPermissionPrefix() {
		return permissionPrefix;
	}

	public void setPermissionPrefix(String permissionPrefix) {
		this.permissionPrefix = permissionPrefix;
	}

	public String getActionServlet() {
		return actionServlet;
	}
	
	public void setActionServlet(String actionServlet) {
		this.actionServlet = actionServlet;
	}

	public Set<MoGroup> getMoGroups() {
		// Read-only view over the live set: later adds show through it, while add or remove on the
		// view throws UnsupportedOperationException.
		return Collections.unmodifiableSet(moGroups);
	}

	/**
	 * Stores the given set itself; addMoGroup adds into it, so passing null or an unmodifiable set
	 * makes later adds fail.
	 */
	public void setMoGroups(Set<MoGroup> moGroups) {
		this.moGroups = moGroups;
	}

	public void addMoGroup(MoGroup moGroup) {
		if (moGroup == null) {
			throw new IllegalArgumentException("The MoGroup cannot be null.");
		}

		// Setting the owning side is what gives the stored group its group_module_id; a group
		// equal to one already present still gets this module but is not added twice.
		moGroup.setModule(this);
		this.moGroups.add(moGroup);
	}

	public Set<AlertDict> getAlertDicts() {
		return Collections.unmodifiableSet(alertDicts);
	}

	public void setAlertDicts(Set<AlertDict> alertDicts) {
		this.alertDicts = alertDicts;
	}

	public void addAlertDict(AlertDict alertDict) {
		if (alertDict == null) {
			throw new IllegalArgumentException("The AlertDict cannot be null.");
		}

		alertDict.setModule(this);
		this.alertDicts.add(alertDict);
	}

	public Set<ReportDict> getReportDicts() {
		return Collections.unmodifiableSet(reportDicts);
	}

	public void setReportDicts(Set<ReportDict> reportDicts) {
		this.reportDicts = reportDicts;
	}

	public void addReportDict(ReportDict reportDict) {
		// Same steps as addMoGroup, but the null check throws without a message.
		if (reportDict == null) throw new IllegalArgumentException();
		reportDict.setModule(this);
		this.reportDicts.add(reportDict);
	}
}
