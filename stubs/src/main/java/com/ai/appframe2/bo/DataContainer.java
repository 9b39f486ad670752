package com.ai.appframe2.bo;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataStructInterface;
import com.ai.appframe2.common.ObjectType;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the outside framework's row bean base class: current and initial column values,
 * the columns set since the row was loaded, and the status new, old or deleted that DataStore.save
 * turns into an INSERT, UPDATE or DELETE.
 */
public class DataContainer implements DataContainerInterface, DataStructInterface {

	private final ObjectType objectType;
	private final Map<String, Object> values = new HashMap<String, Object>();
	private final Map<String, Object> oldValues = new HashMap<String, Object>();
	private final Set<String> changed = new LinkedHashSet<String>();
	private boolean isNew = true;
	private boolean deleted = false;

	public DataContainer(ObjectType objectType) {
		this.objectType = objectType;
	}

	public ObjectType getObjectType() {
		return objectType;
	}

	/**
	 * Sets the initial and the current value without marking the column changed.
	 */
	public void initProperty(String name, Object value) {
		oldValues.put(name, value);
		values.put(name, value);
	}

	public void set(String name, Object value) {
		values.put(name, value);
		changed.add(name);
	}

	public Object get(String name) {
		return values.get(name);
	}

	public Object getOldObj(String name) {
		return oldValues.get(name);
	}

	public void delete() {
		deleted = true;
	}

	public boolean isNew() {
		return isNew;
	}

	public boolean isDeleted() {
		return deleted;
	}

	/**
	 * Makes the bean a stored row: the current values become the initial ones and only columns
	 * set afterwards count as changed.
	 */
	public void setStsToOld() {
		isNew = false;
		oldValues.clear();
		oldValues.putAll(values);
		changed.clear();
	}

	public Set<String> getChangedNames() {
		return changed;
	}

	/**
	 * A copy of the current column values, free for the caller to change.
	 */
	public Map getProperties() {
		return new HashMap<String, Object>(values);
	}
}
