package com.ai.appframe2.common;

import java.sql.Timestamp;

/**
 * Stand-in for the outside framework's service manager: the object type factory and the
 * operation time (the current time).
 */
public class ServiceManager {

	private static final ObjectTypeFactory OBJECT_TYPE_FACTORY = new ObjectTypeFactory();

	public static ObjectTypeFactory getObjectTypeFactory() {
		return OBJECT_TYPE_FACTORY;
	}

	public static Timestamp getOpDateTime() {
		return new Timestamp(System.currentTimeMillis());
	}
}
