/*
 * Implements FrameworkDelegate as a pass-through over three DAOs: module calls go to ModuleDao,
 * group calls to MoGroupDao and managed-object calls to ManagedObjectDao. The class-level
 * @Transactional wraps each public method in its own Spring transaction, so a call such as
 * setModuleManaged commits or rolls back as one unit. No state is kept besides the injected DAOs.
 */
package com.galmerio.netadmin.framework.delegate;

import com.galmerio.netadmin.framework.dao.ManagedObjectDao;
import com.galmerio.netadmin.framework.dao.MoGroupDao;
import com.galmerio.netadmin.framework.dao.ModuleDao;
import com.galmerio.netadmin.framework.model.ManagedObject;
import com.galmerio.netadmin.framework.model.MoGroup;
import com.galmerio.netadmin.framework.model.Module;

import java.util.Collection;
import java.util.List;

import org.springframework.test.context.transaction.TransactionConfiguration;
import org.springframework.transaction.annotation.Transactional;

@TransactionConfiguration(transactionManager="transactionManager", defaultRollback=false)
@Transactional
public class FrameworkDelegateImpl implements FrameworkDelegate {

	/**
	 * Each DAO is set by its own setter; a method whose DAO was never set throws
	 * NullPointerException, while methods using the other DAOs still work.
	 */
	private ManagedObjectDao managedObjectDao;
	private ModuleDao moduleDao;
	private MoGroupDao moGroupDao;
	
	public void setManagedObjectDao(ManagedObjectDao managedObjectDao) {
		this.managedObjectDao = managedObjectDao;
	}

	public void setModuleDao(ModuleDao moduleDao) {
		this.moduleDao = moduleDao;
	}

	public void setMoGroupDao(MoGroupDao moGroupDao) {
		this.moGroupDao = moGroupDao;
	}

	public void saveModule(Module module) {
		moduleDao.saveModule(module);
	}

	public Module getModuleById(String id) {
		return moduleDao.getModuleById(id);
	}

	public Collection getAllModules() {
		return moduleDao.getAllModules();
	}

	public void saveMoGroup(MoGroup moGroup) {
		moGroupDao.saveMoGroup(moGroup);
	}

	public Collection getAllMoGroups() {
		return moGroupDao.getAllMoGroups();
	}
	
	public List<MoGroup> getMoGroupsByModuleId(String moduleId) {
		return moGroupDao.getMoGroupsByModuleId(moduleId);
	}

	public MoGroup getMoGroupById(String moGroupId) {
		return moGroupDao.getMoGroupById(moGroupId);
	}
	
	public void removeMoGroup(String url) {
		moGroupDao.removeMoGroup(url);
	}

	/**
	 * Handled by ModuleDao even though the interface lists it among the group methods.
	 */
	public void setModuleManaged(String moduleId, boolean isManaged) {
		moduleDao.setModuleManaged(moduleId, isManaged);
	}

	public void saveManagedObject(ManagedObject mo) {
		managedObjectDao.saveManagedObject(mo);
	}

	/**
	 * Only forwards the id and flag; whether an unknown id is ignored or fails is up to
	 * ManagedObjectDao.
	 */
	public void setMoManaged(String id, boolean isManaged) {
		managedObjectDao.setMoManaged(id, isManaged);
	}

	public ManagedObject getMoById(String id) {
		return managedObjectDao.getMoById(id);
	}

}
