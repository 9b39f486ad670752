/*
 * Compares two collections and closes Closeable objects, logging IOException instead of
 * propagating it. diff reports the elements found only in the old collection as toRemove and those
 * found only in the new one as toAdd. isEmpty treats null and empty collections alike.
 */
package com.jalnovia.common.aicache.clear.tf.util;

import com.ai.aif.csf.zookeeper.client.utils.CollectionUtils;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RouterUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(RouterUtils.class);

    private RouterUtils(){
    }

    public static Diffs diff(Collection oldCollect, Collection newCollect) {
        Collection toRemove = new ArrayList();
        Collection toAdd = new ArrayList();
        if (isEmpty(oldCollect) && isEmpty(newCollect)) {
            return new Diffs(toRemove, toAdd);
        }

        // When one side is empty, the other is copied whole, duplicates included; only the general
        // case below collapses duplicates.
        if (isEmpty(oldCollect)) {
            toAdd.addAll(newCollect);
            return new Diffs(toRemove, toAdd);
        }

        if (isEmpty(newCollect)) {
            toRemove.addAll(oldCollect);
            return new Diffs(toRemove, toAdd);
        }

        // -1: only in the old collection, 1: only in the new one, 0: in both
        Map<Object, Integer> sides = new HashMap();
        Iterator iterator = oldCollect.iterator();
        while (iterator.hasNext()) {
            Object oldKey = iterator.next();
            sides.put(oldKey, Integer.valueOf(-1));
        }
        iterator = newCollect.iterator();
        while (iterator.hasNext()) {
            Object newKey = iterator.next();
            Integer last = sides.get(newKey);
            // Old-only keys stay at -1, new-only keys become 1, and keys in both go to 0. A key
            // that newCollect repeats keeps the value its first occurrence gave it.
            if (last == null) {
                sides.put(newKey, Integer.valueOf(1));
            } else if (last.intValue() == -1) {
                sides.put(newKey, Integer.valueOf(0));
            }
        }
        // For example, old [a, b] and new [b, c] give a=-1, b=0, c=1, so toRemove is [a] and toAdd
        // is [c]. The order follows HashMap iteration rather than the inputs, and matching uses
        // equals and hashCode.
        iterator = sides.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Object,Integer> entry = (Map.Entry)iterator.next();
            Object key = entry.getKey();
            Integer value = entry.getValue();
            if (value.intValue() != 0)
                if (value.intValue() == -1)
                    toRemove.add(key);
                else if (value.intValue() == 1)
                    toAdd.add(key);
        }
        return new Diffs(toRemove, toAdd);
    }

    public static void clearCloseableMap(Map m) {
        if ((m == null) || (m.isEmpty())) {
            return;
        }
        // Each Closeable value is closed, and an IOException is logged so the remaining values
        // still get closed. Null and non-Closeable values are skipped, and the map is emptied at
        // the end. A runtime exception from close leaves the map uncleared.
        Set<Map.Entry> entries = m.entrySet();
        for (Map.Entry entry : entries) {
            Object value = entry.getValue();
            if (value != null) {
                if ((value instanceof Closeable))
                    try {
                        ((Closeable)value).close();
                    } catch (IOException e) {
                        LOGGER.error("关闭对象失败", e);
                    }
            }
        }

        m.clear();
    }

    public static boolean isEmpty(Collection collect) {
        return (collect == null) || (collect.isEmpty());
    }

    public static boolean isNotEmpty(Collection collect) {
        return !isEmpty(collect);
    }

    public static String makesureStartWith(String str, String prefix) {
        // A null string is returned unchanged. For example, str "a" with prefix "/" gives "/a",
        // while "/a" stays as it is.
        if (str != null && !str.startsWith(prefix)) {
            str = prefix + str;
        }
        return str;
    }

    public static void clearClosable(Closeable closeable) {
        // A null argument is ignored, and an IOException from close is logged rather than thrown.
        if (closeable != null)
            try {
                closeable.close();
            } catch (IOException e) {
                LOGGER.error("关闭对象失败", e);
            } finally {
               closeable = null;
            }
    }

    /**
     * Result of diff; when diff builds it, both collections are non-null.
     */
    public static class Diffs{
        public final Collection toRemove;
        public final Collection toAdd;

        public Diffs(Collection toRemove, Collection toAdd) {
            this.toRemove = toRemove;
            this.toAdd = toAdd;
        }

        /**
         * True when diff found at least one element to remove or to add.
         */
        public boolean shouldLog() {
            return (CollectionUtils.isNotEmpty(this.toRemove)) || (CollectionUtils.isNotEmpty(this.toAdd));
        }
    }
}
