package com.galmerio.netadmin.framework.db.restore;

import com.galmerio.netadmin.framework.db.ProgressSetter;
import com.galmerio.netadmin.framework.db.RestoreBox;
import com.galmerio.netadmin.framework.db.restore.tasks.RestoreTask;

import java.util.LinkedList;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Element;

/**
 * Represents a set of actions (RestoreTask instances) grouped by a common key
 *
 */
public class RestoreComponent {
	/** The name of an attribute used to define the key of the component */
	private static final String NAME_ATTRIBUTE = "name";
	/** The component key used when the element has no name attribute */
	private static final String ALL_COMPONENTS_KEY = "{COMMON}";

	/** The key associated with the set of tasks */
	private final String name;
	/** The collection of tasks grouped by the same key */
	private List<RestoreTask> tasks = new LinkedList<RestoreTask>();

	/**
	 * Constructs the RestoreComponent instance
	 * @param name the key associated with the set of tasks*/
	public RestoreComponent(String name) {
		this.name = name;
	}

	/**
	 * @return the key associated with the set of tasks*/
	public String getName() {
		return name;
	}

	/**
	 * Runs the set of contained tasks*/
	public void run(RestoreParams params) throws RestoreException {
		for (RestoreTask task : tasks){
			// Progress is reported only when a RestoreBox instance exists, and is raised by 1 per
			// task before that task runs. The task runs either way.
			if (RestoreBox.getInstance() != null){
            	RestoreBox.getInstance().setRestoreStep(ProgressSetter.RestoreStatus.TASK, task.getTaskName());
            	RestoreBox.getInstance().increaseProgressPercent(1);
            }
			task.run(params);
		}
	}

	/** 
	 * Creates the new RestoreComponent instance from the corresponding XML element
	 * @param component the XML element with the RestoreComponent definition
	 * @return the new RestoreComponent instance */
	public static RestoreComponent parse(Element component) throws RestoreException {
		RestoreComponent result;
		Attribute nameAttribute = component.getAttribute(NAME_ATTRIBUTE);
		// An empty name attribute counts as a missing one, so both give the common key "{COMMON}".
		if (nameAttribute == null || nameAttribute.getValue().length() == 0) {
			result = new RestoreComponent(ALL_COMPONENTS_KEY);
		} else {
			result = new RestoreComponent(nameAttribute.getValue());
		}

		List<Element> children = component.getChildren();
		for (Element child : children){
			// Children whose parse returns null are skipped. The rest keep document order, which
			// is the order run executes them in.
			RestoreTask task = RestoreTask.parse(child);
			if (task != null)
				result.tasks.add(task);
		}

		return result;
	}
}
