package com.ai.appframe2.common;

import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the outside framework's object type factory: the metadata of a BO name is the
 * classpath resource of that name with ".properties" appended (dots as folders), holding the keys
 * table, key, sequence and columns (comma separated).
 */
public class ObjectTypeFactory {

	public ObjectType getInstance(String boName) throws Exception {
		String resource = boName.replace('.', '/') + ".properties";
		InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource);
		if (in == null) {
			throw new AIException("No BO metadata resource " + resource);
		}
		Properties p = new Properties();
		try {
			p.load(in);
		} finally {
			in.close();
		}
		return new ObjectType(p.getProperty("table"), p.getProperty("key"), p.getProperty("sequence"),
				p.getProperty("columns").split(","));
	}
}
