package com.ai.appframe2.common;

import java.util.Map;

/**
 * Stand-in for the outside framework's row interface that the IBO*Value interfaces extend: the
 * members called through those interfaces.
 */
public interface DataStructInterface {

	Object get(String name);

	void set(String name, Object value);

	void delete();

	boolean isNew();

	void setStsToOld();

	Map getProperties();
}
