/*
 * Holds a registry of type-to-type converters keyed by Converter.key and turns values from one
 * class into another. convert first settles the cases that need no converter: null sources,
 * identical or compatible types, collections bound for arrays, and single elements bound for
 * arrays. Only after that does it look up a converter with find and wrap the converter's failures
 * in ConvertFailException. find tries the exact key first, then pairs drawn from
 * ReflectUtil.extractTypes, and stores any hit under the exact key, so the registry grows as
 * lookups succeed. The shared instance and each one from create start with the same set, filled by
 * init.
 */
package com.jalnovia.common.util.converter;

import com.jalnovia.common.util.ReflectUtil;
import com.jalnovia.common.util.Registrar;
import com.jalnovia.common.util.converter.impl.Array2Array;
import com.jalnovia.common.util.converter.impl.Array2Collection;
import com.jalnovia.common.util.converter.impl.Array2Object;
import com.jalnovia.common.util.converter.impl.Array2String;
import com.jalnovia.common.util.converter.impl.Boolean2Number;
import com.jalnovia.common.util.converter.impl.Boolean2String;
import com.jalnovia.common.util.converter.impl.Calendar2Datetime;
import com.jalnovia.common.util.converter.impl.Calendar2Long;
import com.jalnovia.common.util.converter.impl.Calendar2String;
import com.jalnovia.common.util.converter.impl.Calendar2Timestamp;
import com.jalnovia.common.util.converter.impl.Character2Number;
import com.jalnovia.common.util.converter.impl.Class2String;
import com.jalnovia.common.util.converter.impl.Collection2Collection;
import com.jalnovia.common.util.converter.impl.Collection2Object;
import com.jalnovia.common.util.converter.impl.Collection2String;
import com.jalnovia.common.util.converter.impl.Datetime2Calendar;
import com.jalnovia.common.util.converter.impl.Datetime2Long;
import com.jalnovia.common.util.converter.impl.Datetime2SqlDate;
import com.jalnovia.common.util.converter.impl.Datetime2SqlTime;
import com.jalnovia.common.util.converter.impl.Datetime2String;
import com.jalnovia.common.util.converter.impl.Datetime2Timpestamp;
import com.jalnovia.common.util.converter.impl.Enum2Number;
import com.jalnovia.common.util.converter.impl.Enum2String;
import com.jalnovia.common.util.converter.impl.File2String;
import com.jalnovia.common.util.converter.impl.Map2Array;
import com.jalnovia.common.util.converter.impl.Map2Collection;
import com.jalnovia.common.util.converter.impl.Map2Enum;
import com.jalnovia.common.util.converter.impl.Map2Object;
import com.jalnovia.common.util.converter.impl.Map2String;
import com.jalnovia.common.util.converter.impl.Number2Boolean;
import com.jalnovia.common.util.converter.impl.Number2Byte;
import com.jalnovia.common.util.converter.impl.Number2Calendar;
import com.jalnovia.common.util.converter.impl.Number2Char;
import com.jalnovia.common.util.converter.impl.Number2Character;
import com.jalnovia.common.util.converter.impl.Number2Datetime;
import com.jalnovia.common.util.converter.impl.Number2Double;
import com.jalnovia.common.util.converter.impl.Number2Enum;
import com.jalnovia.common.util.converter.impl.Number2Float;
import com.jalnovia.common.util.converter.impl.Number2Integer;
import com.jalnovia.common.util.converter.impl.Number2Long;
import com.jalnovia.common.util.converter.impl.Number2Short;
import com.jalnovia.common.util.converter.impl.Number2String;
import com.jalnovia.common.util.converter.impl.Number2Timestamp;
import com.jalnovia.common.util.converter.impl.Object2Class;
import com.jalnovia.common.util.converter.impl.Object2List;
import com.jalnovia.common.util.converter.impl.Object2String;
import com.jalnovia.common.util.converter.impl.SqlDate2String;
import com.jalnovia.common.util.converter.impl.SqlDate2Timestamp;
import com.jalnovia.common.util.converter.impl.SqlTime2String;
import com.jalnovia.common.util.converter.impl.SqlTime2Timestamp;
import com.jalnovia.common.util.converter.impl.String2Array;
import com.jalnovia.common.util.converter.impl.String2BigDecimal;
import com.jalnovia.common.util.converter.impl.String2Boolean;
import com.jalnovia.common.util.converter.impl.String2Calendar;
import com.jalnovia.common.util.converter.impl.String2Character;
import com.jalnovia.common.util.converter.impl.String2Class;
import com.jalnovia.common.util.converter.impl.String2Collection;
import com.jalnovia.common.util.converter.impl.String2Datetime;
import com.jalnovia.common.util.converter.impl.String2Double;
import com.jalnovia.common.util.converter.impl.String2Enum;
import com.jalnovia.common.util.converter.impl.String2File;
import com.jalnovia.common.util.converter.impl.String2Float;
import com.jalnovia.common.util.converter.impl.String2Integer;
import com.jalnovia.common.util.converter.impl.String2Long;
import com.jalnovia.common.util.converter.impl.String2Map;
import com.jalnovia.common.util.converter.impl.String2Object;
import com.jalnovia.common.util.converter.impl.String2Pattern;
import com.jalnovia.common.util.converter.impl.String2Set;
import com.jalnovia.common.util.converter.impl.String2Short;
import com.jalnovia.common.util.converter.impl.String2SqlDate;
import com.jalnovia.common.util.converter.impl.String2SqlTime;
import com.jalnovia.common.util.converter.impl.String2TimeZone;
import com.jalnovia.common.util.converter.impl.String2Timestamp;
import com.jalnovia.common.util.converter.impl.TimeZone2String;
import com.jalnovia.common.util.converter.impl.Timestamp2Calendar;
import com.jalnovia.common.util.converter.impl.Timestamp2Datetime;
import com.jalnovia.common.util.converter.impl.Timestamp2Long;
import com.jalnovia.common.util.converter.impl.Timestamp2SqlDate;
import com.jalnovia.common.util.converter.impl.Timestamp2SqlTime;
import com.jalnovia.common.util.converter.impl.Timestamp2String;
import com.jalnovia.common.util.log.Log;
import com.jalnovia.common.util.log.Logs;

import java.lang.reflect.Array;
import java.util.Collection;

public class Converters extends Registrar<String, Converter<?, ?>> {

    private static final Log LOG = Logs.get();

    /**
     * Shared instance returned by getInstance; converters that find caches into it are seen by
     * every user of it.
     */
    private static final Converters DEFAULT = new Converters();

    public static Converters getInstance() {
        return DEFAULT;
    }

    /**
     * Returns a separate registry, so lookups that find caches here do not touch the shared
     * instance.
     */
    public static Converters create() {
        return new Converters();
    }

    /**
     * Private, so instances come only from getInstance and create; init fills each one before use.
     */
    private Converters() {
        init();
    }

    /**
     * Returns src converted to toType and passes pattern on to the converter untouched. The checks
     * run in this order: null source, same or missing types, collection to array, single element
     * to array, same class name, assignable types, then a registered converter. For example, a
     * null src bound for int.class gives Integer 0, and bound for String.class gives null.
     */
    public <F,T> T convert(Object src, Class<F> fromType, Class<T> toType, String... pattern) throws ConvertFailException {
        // A null source never reaches a converter: primitive targets get their zero value, so a
        // caller unboxing the result cannot hit null, and every other target gets null.
        if(null == src) {
            if(toType.isPrimitive()) {
                if (toType == int.class)
                    return (T) Integer.valueOf(0);
                if (toType == long.class)
                    return (T) Long.valueOf(0L);
                if (toType == byte.class)
                    return (T) Byte.valueOf((byte)0);
                if (toType == short.class)
                    return(T) Short.valueOf((short)0);
                if (toType == float.class)
                    return(T) Float.valueOf(0.0f);
                if (toType == double.class)
                    return (T) Double.valueOf(0.0D);
                if (toType == boolean.class)
                    return (T) Boolean.FALSE;
                // The char default is a space, not the zero character.
                if (toType == char.class)
                    return (T) Character.valueOf(' ');
                // Of the primitive classes, only void.class is left here, so asking for void with
                // a null source fails.
                throw new IllegalArgumentException("Invalid toType:" + toType);
            }
            return null;
        }
        // A missing type leaves no conversion to choose, so src is returned unchanged with an
        // unchecked cast to T.
        if(fromType == toType || toType == null || fromType == null) {
            return (T)src;
        }
        // Non-null only when toType is an array class; both array shortcuts below depend on it.
        Class<?> componentType = toType.getComponentType();
        // A collection goes on as the array of its elements.
        if(null != componentType && src instanceof Collection) {
            // Example: a List of "a" and "b" bound for String[] becomes Object[] {"a","b"} and
            // re-enters convert with fromType Object[].class, where the later shortcuts and the
            // converter lookup apply.
            return convert(((Collection<?>) src).toArray(), Object[].class, toType, pattern);
        }
        // A single element, not an array, is wrapped into a one-slot array when the target's
        // component type accepts it; Strings are left to String2Array.
        if(null != componentType && fromType != String.class && !fromType.isArray() && componentType.isAssignableFrom(fromType)) {
            // Example: 5 with fromType Integer bound for Number[] gives a one-slot Number[]
            // holding 5; bound for int[] it falls through, because int.class is not assignable
            // from Integer.
            Object array = Array.newInstance(componentType, 1);
            Array.set(array, 0, src);
            return (T)array;
        }
        // fromType == toType was handled above, so this catches distinct Class objects with the
        // same name, such as one class loaded by two class loaders.
        if(fromType.getName().equals(toType.getName())) {
            return (T)src;
        }

        // An array whose elements fit the target array, such as String[] to Object[], is passed
        // through.
        if(toType.isAssignableFrom(fromType)){
            // The same test also hands back an instance of a subtype unchanged, for example an
            // ArrayList requested as a List.
            return (T)src;
        }

        // Reached only when no shortcut applied; a miss is reported as ConvertFailException rather
        // than as a null result.
        Converter<F, T> converter = find(fromType, toType);
        if (null == converter) {
            throw new ConvertFailException(String.format("Can not find converter for '%s'=>'%s' because:\n%s",
                    fromType.getName(), toType.getName(), "Fail to find matched converter"));
        }

        // A ConvertFailException from the converter passes through as it is. Any other exception
        // is wrapped with both type names, the source value and the cause's class and message. For
        // example, an IllegalStateException("x") while converting "abc" ends the message with
        // "{abc} because:\nIllegalStateException:x".
        try {
            return converter.convert((F) src, toType, pattern);
        } catch (ConvertFailException e) {
            throw e;
        }  catch (Exception e) {
            throw new ConvertFailException(String.format("Fail to convert from <%s> to <%s> for {%s} because:\n%s:%s",
                    fromType.getName(), toType.getName(), src, e.getClass().getSimpleName(), e.getMessage()), e);
        }
    }
    /**
     * Looks up a converter for the exact pair, falls back to related types, and returns null when
     * nothing fits.
     */
    private <F, T> Converter<F, T> find(Class<F> fromType, Class<T> toType) {
        String key = Converter.key(fromType, toType);
        Converter<F,T> converter = (Converter<F, T>) this.get(key);
        if (converter == null) { // then lookup from parent
            // The fallback walks the from-types in the outer loop and the to-types in the inner
            // loop, in the order ReflectUtil.extractTypes returns them, so the first matching pair
            // wins and earlier from-types take precedence.
            Class<?>[] fromTypes = ReflectUtil.extractTypes(fromType);
            Class<?>[] toTypes = ReflectUtil.extractTypes(toType);
            for (Class<?> ft : fromTypes) {
                for (Class<?> tt : toTypes) {
                    converter = (Converter<F, T>) this.get(Converter.key(ft, tt));
                    if (converter != null) {
                        // Stores the hit under the exact key, so the next lookup for this pair
                        // skips the nested search; this changes the registry of this instance
                        // only.
                        register(key, converter);
                        return converter;
                    }
                }
            }
        }
        return converter;
    }

    /**
     * Takes fromType from the runtime class of src; a null src gives a null fromType, and convert
     * returns from its null branch before it uses that type.
     */
    public <T> T convertTo(Object src, Class<T> toType) throws ConvertFailException {
    	return convert(src, src==null?null:(Class<Object>)src.getClass(), toType);
    }
    
    /**
     * Never throws ConvertFailException, because on failure it falls back to String.valueOf; a
     * null src returns null, not "null", since convert handles null before any converter runs.
     */
    public String convertToString(Object src) {
    	try {
			return convertTo(src, String.class);
		} catch (ConvertFailException e) {
			return String.valueOf(src);
		}
    }

    /**
     * Fills the registry with the built-in converters; the constructor calls it, so every instance
     * starts with this set before its first lookup.
     */
    private void init() {
        this.register(new Array2Array());
        this.register(new Array2Collection());
        this.register(new Array2Object());
        this.register(new Array2String());
        this.register(new Boolean2Number());
        this.register(new Boolean2String());
        this.register(new Calendar2Datetime());
        this.register(new Calendar2Long());
        this.register(new Calendar2String());
        this.register(new Calendar2Timestamp());
        this.register(new Character2Number());
        this.register(new Class2String());
        this.register(new Collection2Collection());
        this.register(new Collection2Object());
        this.register(new Collection2String());
        this.register(new Datetime2Calendar());
        this.register(new Datetime2Long());
        this.register(new Datetime2SqlDate());
        this.register(new Datetime2SqlTime());
        this.register(new Datetime2String());
        this.register(new Datetime2Timpestamp());
        this.register(new Enum2Number());
        this.register(new Enum2String());
        this.register(new File2String());
        this.register(new Map2Array());
        this.register(new Map2Object());
        this.register(new Map2Collection());
        this.register(new Map2Enum());
        this.register(new Map2String());
        this.register(new Number2Boolean());
        this.register(new Number2Byte());
        this.register(new Number2Calendar());
        this.register(new Number2Char());
        this.register(new Number2Character());
        this.register(new Number2Datetime());
        this.register(new Number2Double());
        this.register(new Number2Enum());
        this.register(new Number2Float());

        this.register(new Number2Integer());

        this.register(new Number2Long());
        this.register(new Number2Short());
        this.register(new Number2String());
        this.register(new Number2Timestamp());
        this.register(new Object2Class());
        this.register(new Object2List());
        this.register(new Object2String());
        this.register(new SqlDate2String());
        this.register(new SqlDate2Timestamp());
        this.register(new SqlTime2String());
        this.register(new SqlTime2Timestamp());
        this.register(new String2Array());
        this.register(new String2BigDecimal());
        this.register(new String2Boolean());
        this.register(new String2Calendar());
        this.register(new String2Character());
        this.register(new String2Class());
        this.register(new String2Collection());
        this.register(new String2Datetime());
        this.register(new String2Double());
        this.register(new String2Enum());
        this.register(new String2File());
        this.register(new String2Float());
        this.register(new String2Integer());
        this.register(new String2Long());
        this.register(new String2Map());
        this.register(new String2Object());
        this.register(new String2Pattern());
        this.register(new String2Set());
        this.register(new String2Short());
        this.register(new String2SqlDate());
        this.register(new String2SqlTime());
        this.register(new String2TimeZone());
        this.register(new String2Timestamp());
        this.register(new TimeZone2String());
        this.register(new Timestamp2Calendar());
        this.register(new Timestamp2Datetime());
        this.register(new Timestamp2Long());
        this.register(new Timestamp2SqlDate());
        this.register(new Timestamp2SqlTime());
        this.register(new Timestamp2String());
    }
}
