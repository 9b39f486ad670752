/*
 * Static per-thread key/value store: set and get touch only the calling thread's map, so values
 * never cross threads. get casts unchecked, so a wrong T fails at the caller.
 */
package com.jalnovia.common.util;

import java.util.HashMap;
import java.util.Map;

public class ThreadLocalUtil {
    
    // each thread gets its own map on first access
    private static ThreadLocal<Map<Object, Object>> local = new ThreadLocal<Map<Object, Object>>() {
        @Override
        protected Map<Object, Object> initialValue() {
            return new HashMap<Object, Object>();
        }
    };
    
    public static void set(Object key , Object value){
        local.get().put(key, value);
    }
    
    public static <T> T get(Object key){
        return (T)local.get().get(key);
    }
}
