/*
 * The constructor walks from the concrete class up the chain of generic superclasses to Converter,
 * resolving F and T through the type arguments given at each level. The resolved pair gives
 * getRegistryKey, built by key as from=>to, so a Registrar can file the converter under the types
 * it handles. Subclasses implement convert, which also receives the requested target class.
 */
package com.jalnovia.common.util.converter;

import com.jalnovia.common.util.Registrar;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Converts values of type F to type T. The pair is read from the type arguments the subclass
 * gives, through any generic base between them, and makes the key it is registered under.
 */
public abstract class Converter<F, T> implements Registrar.Applicant<String> {

	private final Class<?> fromType;
	private final Class<?> toType;

	protected Converter() {
		// getClass is the concrete subclass, so resolution starts below any generic base class in
		// between.
		Class<?>[] types = resolveTypes(getClass());
		this.fromType = types[0];
		this.toType = types[1];
	}

	public abstract T convert(F src, Class<?> toType, String... args) throws ConvertFailException;

	public static String key(Class<?> from, Class<?> to) {
		// Full class names keep the key distinct per pair; Object[] to Object[] gives
		// [Ljava.lang.Object;=>[Ljava.lang.Object;.
		return from.getName() + "=>" + to.getName();
	}

	@Override
	public String getRegistryKey() {
		return key(fromType, toType);
	}

	/**
	 * Climbs one superclass at a time and records what each generic class's type variables stand
	 * for at that level.
	 */
	private static Class<?>[] resolveTypes(Class<?> type) {
		Map<TypeVariable<?>, Type> bound = new HashMap<TypeVariable<?>, Type>();
		Type current = type;
		while (true) {
			Class<?> raw;
			if (current instanceof ParameterizedType) {
				ParameterizedType pt = (ParameterizedType) current;
				raw = (Class<?>) pt.getRawType();
				TypeVariable<?>[] vars = raw.getTypeParameters();
				Type[] args = pt.getActualTypeArguments();
				for (int i = 0; i < vars.length; i++) {
					// An argument that is itself a variable of the class below takes that
					// variable's binding: under B extends A<Integer> with A<X> extends
					// Converter<X, String>, X binds to Integer first, then F to Integer and T to
					// String.
					bound.put(vars[i], args[i] instanceof TypeVariable ? bound.get(args[i]) : args[i]);
				}
			} else {
				// A plain class binds nothing, and its generic superclass is examined next.
				raw = (Class<?>) current;
			}
			if (raw == Converter.class) {
				TypeVariable<?>[] vars = raw.getTypeParameters();
				// A subclass that extends Converter raw leaves both bindings null, and toClass
				// then throws.
				return new Class<?>[] { toClass(bound.get(vars[0])), toClass(bound.get(vars[1])) };
			}
			current = raw.getGenericSuperclass();
		}
	}

	private static Class<?> toClass(Type type) {
		if (type instanceof ParameterizedType) {
			// A parameterized type such as List<String> becomes its raw class, List.
			return (Class<?>) ((ParameterizedType) type).getRawType();
		}
		if (type instanceof GenericArrayType) {
			// A generic array such as List<String>[] becomes the class of an empty List[] array.
			return Array.newInstance(toClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
		}
		if (type instanceof Class) {
			return (Class<?>) type;
		}
		// Reached when a type variable was left open or nothing was bound.
		throw new IllegalStateException("Converter types must be given by the subclass: " + type);
	}
}
