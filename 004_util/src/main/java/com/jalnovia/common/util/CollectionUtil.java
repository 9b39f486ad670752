package com.jalnovia.common.util;

import java.lang.reflect.Array;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CollectionUtil {

	/**
	 * The array is typed by its elements' class when they share one, so a call from generic code
	 * still gives a String[] for strings rather than an Object[].
	 */
	@SafeVarargs
	@SuppressWarnings("unchecked")
	public static <T> T[] array(T... eles) {
		// Returned as is when empty, when the first element is null, or when the array is already
		// typed.
		if (eles.length == 0 || eles[0] == null || eles.getClass().getComponentType() != Object.class) {
			return eles;
		}
		Class<?> type = eles[0].getClass();
		for (T ele : eles) {
			// Mixed classes, such as an Integer and a Long, keep the Object[].
			if (!type.isInstance(ele)) {
				return eles;
			}
		}
		T[] typed = (T[]) Array.newInstance(type, eles.length);
		System.arraycopy(eles, 0, typed, 0, eles.length);
		return typed;
	}

	@SafeVarargs
	public static <T> List<T> arrayListOf(T... eles) {
		// A copy, so unlike Arrays.asList it can grow and shrink.
		return new ArrayList<T>(Arrays.asList(eles));
	}

	public static boolean isEmpty(Object[] array) {
		return array == null || array.length == 0;
	}

	public static <T> List<T> newArrayList() {
		return new ArrayList<T>();
	}

	public static <T> List<T> toList(T[] array) {
		return arrayListOf(array);
	}

	/**
	 * An empty collection of the given type: the class itself when it can be created, otherwise
	 * a LinkedHashSet for sets and an ArrayList for any other collection interface.
	 */
	@SuppressWarnings("unchecked")
	public static Collection<Object> newCollection(Class<?> type) throws Exception {
		// A concrete class needs an accessible no-argument constructor, else newInstance throws.
		if (!type.isInterface() && !Modifier.isAbstract(type.getModifiers())) {
			return (Collection<Object>) type.newInstance();
		}
		if (Set.class.isAssignableFrom(type)) {
			return new LinkedHashSet<Object>();
		}
		return new ArrayList<Object>();
	}
}
