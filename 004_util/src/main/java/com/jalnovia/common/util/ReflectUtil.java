package com.jalnovia.common.util;

import java.util.LinkedHashSet;
import java.util.Set;

public class ReflectUtil {

	private static final Class<?>[][] PRIMITIVES = { { boolean.class, Boolean.class }, { byte.class, Byte.class },
			{ char.class, Character.class }, { short.class, Short.class }, { int.class, Integer.class },
			{ long.class, Long.class }, { float.class, Float.class }, { double.class, Double.class } };

	/**
	 * The types a value of this type can be handled as, nearest first: the type, the wrapper of a
	 * primitive, each superclass followed by its interfaces, Object[] for an array of objects, and
	 * Object last. Integer gives Integer, Number, Comparable, Serializable, Object.
	 */
	public static Class<?>[] extractTypes(Class<?> type) {
		Set<Class<?>> types = new LinkedHashSet<Class<?>>();
		// A primitive keeps itself first: int gives int, Integer, Number, Comparable,
		// Serializable, Object.
		types.add(type);
		for (Class<?>[] pair : PRIMITIVES) {
			if (pair[0] == type) {
				type = pair[1];
			}
		}
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			// The LinkedHashSet keeps first-seen order and drops an interface reached twice.
			addWithInterfaces(c, types);
		}
		// String[] gains Object[], int[] does not; either also gets Cloneable and Serializable
		// from the loop.
		if (type.isArray() && !type.getComponentType().isPrimitive()) {
			types.add(Object[].class);
		}
		types.add(Object.class);
		return types.toArray(new Class<?>[types.size()]);
	}

	private static void addWithInterfaces(Class<?> type, Set<Class<?>> types) {
		types.add(type);
		for (Class<?> i : type.getInterfaces()) {
			addWithInterfaces(i, types);
		}
	}
}
