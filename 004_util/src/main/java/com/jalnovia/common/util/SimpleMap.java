/*
 * A string-keyed LinkedHashMap with typed reads, chaining writers and values that can accumulate,
 * so iteration follows first insertion. Every typed getter funnels into getOrElse(key, Class,
 * default), which hands the raw value to Values.convert. The OrPut variants then store the
 * converted result back under the key. getList and getArray turn a stored string, scalar or
 * collection-like value into converted elements through Converters. add turns a single value into
 * a list on the second write to the same key, and the writers return this so calls can be chained.
 */
package com.jalnovia.common.util;

import com.jalnovia.common.util.converter.Converters;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SimpleMap extends LinkedHashMap<String, Object> {
	
	public SimpleMap() {
	}

	public SimpleMap(Map<String, Object> map) {
		putAll(map);
	}
	@SuppressWarnings("serial")
	public SimpleMap(String key, Object value) {
		put(key, value);
	}
	@SuppressWarnings("unchecked")
	public SimpleMap(Pair<String, ?>... pairs) {
		for (Pair<String, ?> pair : pairs) {
			put(pair.getKey(), pair.getValue());
		}
	}
	@SuppressWarnings("unchecked")
	public SimpleMap setOrRemove(String key, Object v) {
		if (null == v) {
			this.remove(key);
		} else {
			set(key, v);
		}
		return this;
	}

	public <T> T getOrElse(String key, T defaultValue) {
		return Values.defaultIfNull(get(key), defaultValue);
	}

	/**
	 * The result is always written back, even when the stored value and the default are both null,
	 * which leaves the key present with a null value.
	 */
	public <T> T getOrPut(String key, T defaultValue) {
		T value = getOrElse(key, defaultValue);
		put(key, value);
		return value;
	}

	/**
	 * Each typed group below follows one pattern: the plain getter passes a null default, OrElse
	 * converts through getOrElse, and OrPut also stores the converted value.
	 */
	public Integer getInt(String key) {
		return getIntOrElse(key, null);
	}

	public Integer getIntOrElse(String key, Integer defaultValue) {
		return getOrElse(key, Integer.class, defaultValue);
	}

	public Integer getIntOrPut(String key, Integer defaultValue) {
		return getOrPut(key, Integer.class, defaultValue);
	}

	public Float getFloat(String key) {
		return getFloatOrElse(key, null);
	}

	public Float getFloatOrElse(String key, Float defaultValue) {
		return getOrElse(key, Float.class, defaultValue);
	}

	public Float getFloatOrPut(String key, Float defaultValue) {
		return getOrPut(key, Float.class, defaultValue);
	}

	public Long getLong(String key) {
		return getLongOrElse(key, null);
	}

	public Long getLongOrElse(String key, Long defaultValue) {
		return getOrElse(key, Long.class, defaultValue);
	}

	public Long getLongOrPut(String key, Long defaultValue) {
		return getOrPut(key, Long.class, defaultValue);
	}

	public Double getDouble(String key) {
		return getDoubleOrElse(key, null);
	}

	public Double getDoubleOrElse(String key, Double defaultValue) {
		return getOrElse(key, Double.class, defaultValue);
	}

	public Double getDoubleOrPut(String key, Double defaultValue) {
		return getOrPut(key, Double.class, defaultValue);
	}

	public Boolean getBoolean(String key) {
		return getBooleanOrElse(key, null);
	}

	public Boolean getBooleanOrElse(String key, Boolean defaultValue) {
		return getOrElse(key, Boolean.class, defaultValue);
	}

	public Boolean getBooleanOrPut(String key, Boolean defaultValue) {
		return getOrPut(key, Boolean.class, defaultValue);
	}

	public String getString(String key) {
		return getStringOrElse(key, null);
	}

	public String getStringOrElse(String key, String defaultValue) {
		return getOrElse(key, String.class, defaultValue);
	}

	public String getStringOrPut(String key, String defaultValue) {
		return getOrPut(key, String.class, defaultValue);
	}

	public Date getDate(String key) {
		return getDateOrElse(key, null);
	}

	public Date getDateOrElse(String key, Date defaultValue) {
		return getOrElse(key, Date.class, defaultValue);
	}

	public Date getDateOrPut(String key, Date defaultValue) {
		return getOrPut(key, Date.class, defaultValue);
	}

	/**
	 * A missing, null or blank string returns null, while a name that matches no constant makes
	 * Enum.valueOf throw IllegalArgumentException.
	 */
	public <T extends Enum<T>> T getEnum(String key, Class<T> classOfEnum) {
		String s = getString(key);
		if (StringUtil.isBlank(s)) {
			return null;
		}
		return Enum.valueOf(classOfEnum, s);
	}
	
	/**
	 * The enum type comes from the first candidate. Returns false for no candidates and for an
	 * unknown name. A missing or blank value also gives false: getEnum returns null, v.equals
	 * throws, and the catch absorbs it.
	 */
	public Boolean isEnum(String key, Enum<?>...enums) {
		if(CollectionUtil.isEmpty(enums)){
			return false;
		}
		try{
			Enum<?> v = getEnum(key, enums[0].getClass());
			for(Enum<?> candidate : enums){
				if(v.equals(candidate)){
					return true;
				}
			}
			return false;
		}catch(Exception e){
			return false;
		}
	}
	
	public <T> T get(String key, Class<T> toType){
		return getOrElse(key, toType, null);
	}
	public <T> T getOrElse(String key, Class<T> toType, T defaultValue) {
		Object value = get(key);
		return Values.convert(value, toType, defaultValue);
	}
	
	/**
	 * Storing the converted value back means the raw value is replaced by its typed form after the
	 * first call.
	 */
	public <T> T getOrPut(String key, Class<T> toType, T defaultValue) {
		T value = getOrElse(key, toType, defaultValue);
		put(key, value);
		return value;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <T> List<T> getList(String key, Class<T> eleType) {
		Object v = get(key);
		if (null == v) {
			return new ArrayList<T>();
		}
		if (v instanceof CharSequence) {
			return CollectionUtil.arrayListOf(Converters.getInstance().convertTo(v, eleType));
		}
		int len = Values.length(v);
		final List<T> list = new ArrayList<T>(len);

		Values.each(v, new Each<Object>() {
			@Override
			public void invoke(int index, Object ele, int length) {
				list.add(Converters.getInstance().convertTo(ele, eleType));
			}
		});
		return list;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <T> T[] getArray(String key, Class<T> eleType) {
		Object v = get(key);
		if (null == v) {
			// Null gives a zero-length array of eleType rather than null.
			return (T[]) Array.newInstance(eleType, 0);
		}
		if (v instanceof CharSequence) {
			return CollectionUtil.array(Converters.getInstance().convertTo(v, eleType));
		}
		int len = Values.length(v);
		final Object arr = Array.newInstance(eleType, len);
		// The one-element array serves as a mutable counter, because the anonymous Each can only
		// capture effectively final locals.
		final int[] pos = { 0 };
		Values.each(v, new Each<Object>() {
			@Override
			public void invoke(int index, Object ele, int length) {
				Array.set(arr, pos[0]++, Converters.getInstance().convertTo(ele, eleType));
			}
		});
		return (T[]) arr;
	}
	
	@SuppressWarnings("unchecked")
	public SimpleMap add(String key, Object value) {
		Object existing = get(key);
		if (null == existing) {
			put(key, value);
		} else if (existing instanceof List) {
			((List) existing).add(value);
		} else {
			List<Object> list = new LinkedList<Object>();
			list.add(existing);
			list.add(value);
			put(key, list);
		}
		return this;
	}
	
	@SuppressWarnings("unchecked")
	public SimpleMap set(String key, Object value) {
		put(key, value);
		return this;
	}
	
	public void unset(String key) {
		remove(key);
	}
	
	public SimpleMap setAll(Map<String, Object>  map) {
		putAll(map);
		return this;
	}
	
}
