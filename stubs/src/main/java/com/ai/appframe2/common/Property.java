package com.ai.appframe2.common;

/**
 * Stand-in for the outside framework's column metadata of an object type: the column name.
 */
public class Property {

	private final String name;

	public Property(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
