/*
 * Contract over three related stores: modules, groups of managed objects tied to a module, and
 * single managed objects, with managed flags.
 */
package com.galmerio.netadmin.framework.delegate;

import com.galmerio.netadmin.framework.model.ManagedObject;
import com.galmerio.netadmin.framework.model.MoGroup;
import com.galmerio.netadmin.framework.model.Module;

import java.util.Collection;
import java.util.List;

public interface FrameworkDelegate {

	// Module
	void saveModule(Module module);
	Module getModuleById(String id);
	Collection getAllModules();

    // MoGroup
	void saveMoGroup(MoGroup moGroup);
	Collection getAllMoGroups();
	List<MoGroup> getMoGroupsByModuleId(String moduleId);
	MoGroup getMoGroupById(String moGroupId);
	/**
	 * Identifies the group by a url string, not by the group id that getMoGroupById takes.
	 */
	void removeMoGroup(String url);
	void setModuleManaged(String moduleId, boolean isManaged);

	// ManagedObject
	void saveManagedObject(ManagedObject mo);
	void setMoManaged(String id, boolean isManaged);
	ManagedObject getMoById(String id);

}
