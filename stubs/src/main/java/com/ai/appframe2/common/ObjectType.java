package com.ai.appframe2.common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the outside framework's BO metadata: the table a bean is stored in, its key
 * column, the sequence its new ids come from and its columns, in resource order.
 */
public class ObjectType {

	private final String tableName;
	private final String primaryKey;
	private final String sequence;
	private final Map<String, Property> properties = new LinkedHashMap<String, Property>();

	public ObjectType(String tableName, String primaryKey, String sequence, String[] columns) {
		this.tableName = tableName;
		this.primaryKey = primaryKey;
		this.sequence = sequence;
		for (String column : columns) {
			properties.put(column.trim(), new Property(column.trim()));
		}
	}

	public String getTableName() {
		return tableName;
	}

	public String getPrimaryKey() {
		return primaryKey;
	}

	public String getSequence() {
		return sequence;
	}

	public Map<String, Property> getProperties() {
		return properties;
	}
}
