/*
 * Holds the parameters attached to an exception in two maps, one for system parameters and one for
 * business parameters, together with the ThrowableInfo it belongs to. Typed put overloads route a
 * value by ParamType into one map, and putAll unpacks a raw Map into those overloads. Lookup by
 * parameter code goes through a DefaultParamHandleImpl built over this context, while busiGet and
 * systemGet read one map directly. getAll and the *GetAll methods return the live maps, and
 * ThrowableBean keeps those same references, so changes made through any of them are shared.
 */
package com.jalnovia.common.exception.core;

import com.ai.appframe2.web.json.JsonUtil;
import com.jalnovia.common.exception.core.helpers.DataUtil;
import com.jalnovia.common.exception.core.param.IParamHandle;
import com.jalnovia.common.exception.core.param.impl.DefaultParamHandleImpl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 异常上下文环境
 * 
 *
 */
public class ThrowableContext {
    /**
     * info is fixed at construction, and getThrowableInfo exposes it to parameter handlers.
     */
    private final ThrowableInfo info;

    /**
     * Filled only through the system and putAll paths, which store Strings and boxed primitives
     * keyed by parameter name.
     */
    private Map<String, Object> systemParams = new HashMap<String, Object>();

    private Map<String, Object> busiParams = new HashMap<String, Object>();

    private IParamHandle paramHandle;

    public ThrowableContext(ThrowableInfo info) {
        super();
        this.info = info;
        // info and both maps are assigned before this line, so the handle receives a context whose
        // fields are already set.
        this.paramHandle = new DefaultParamHandleImpl(this);
    }

    /**
     * Only SYSTEM (2) and BUSI (3) store anything. Any other type, including GLOBAL (1), is
     * silently dropped, and the same rule holds for every put overload below.
     */
    public void put(int paramType, String key, boolean value) {
        if (paramType == CoreConst.ParamType.SYSTEM) {
            this.systemPut(key, value);
        } else if (paramType == CoreConst.ParamType.BUSI) {
            this.busiPut(key, value);
        }
    }

    public void put(int paramType, String key, short value) {
        if (paramType == CoreConst.ParamType.SYSTEM) {
            this.systemPut(key, value);
        } else if (paramType == CoreConst.ParamType.BUSI) {
            this.busiPut(key, value);
        }
    }

    public void put(int paramType, String key, int value) {
        if (paramType == CoreConst.ParamType.SYSTEM) {
            this.systemPut(key, value);
        } else if (paramType == CoreConst.ParamType.BUSI) {
            this.busiPut(key, value);
        }
    }

    public void put(int paramType, String key, long value) {
        if (paramType == CoreConst.ParamType.SYSTEM) {
            this.systemPut(key, value);
        } else if (paramType == CoreConst.ParamType.BUSI) {
            this.busiPut(key, value);
        }
    }

    public void put(int paramType, String key, float value) {
        if (paramType == CoreConst.ParamType.SYSTEM) {
            this.systemPut(key, value);
        } else if (paramType == CoreConst.ParamType.BUSI) {
            this.busiPut(key, value);
        }
    }

    public void put(int paramType, String key, double value) {
        if (paramType == CoreConst.ParamType.SYSTEM) {
            this.systemPut(key, value);
        } else if (paramType == CoreConst.ParamType.BUSI) {
            this.busiPut(key, value);
        }
    }

    public void put(int paramType, String key, String value) {
        if (paramType == CoreConst.ParamType.SYSTEM) {
            this.systemPut(key, value);
        } else if (paramType == CoreConst.ParamType.BUSI) {
            this.busiPut(key, value);
        }
    }

    /**
     * Primitives are autoboxed, so a later get returns a Boolean, Short, Integer and so on, and a
     * repeated key replaces the earlier value.
     */
    public void systemPut(String key, boolean value) {
        this.systemParams.put(key, value);
    }

    public void systemPut(String key, short value) {
        this.systemParams.put(key, value);
    }

    public void systemPut(String key, int value) {
        this.systemParams.put(key, value);
    }

    public void systemPut(String key, long value) {
        this.systemParams.put(key, value);
    }

    public void systemPut(String key, float value) {
        this.systemParams.put(key, value);
    }

    public void systemPut(String key, double value) {
        this.systemParams.put(key, value);
    }

    public void systemPut(String key, String value) {
        this.systemParams.put(key, value);
    }

    public void busiPut(String key, boolean value) {
        this.busiParams.put(key, value);
    }

    public void busiPut(String key, short value) {
        this.busiParams.put(key, value);
    }

    public void busiPut(String key, int value) {
        this.busiParams.put(key, value);
    }

    public void busiPut(String key, long value) {
        this.busiParams.put(key, value);
    }

    public void busiPut(String key, float value) {
        this.busiParams.put(key, value);
    }

    public void busiPut(String key, double value) {
        this.busiParams.put(key, value);
    }

    public void busiPut(String key, String value) {
        this.busiParams.put(key, value);
    }

    /**
     * Keys that are not Strings are skipped. Values that are not String, Short, Integer, Long,
     * Float, Double or Boolean are also skipped.
     */
    public void putAll(int paramType, Map params) {
        if (params == null) {
            return;
        }
        Iterator iter = params.keySet().iterator();
        while (iter.hasNext()) {
            Object key = iter.next();
            if (!(key instanceof String)) {
                continue;
            }
            Object value = params.get(key);

            // Each remaining value is unboxed and passed to the matching put overload, so the
            // paramType routing rules apply. A null value matches no instanceof test and is
            // skipped. For example, {"A"->5, "B"->null, 7->"x"} stores only A=5.
            if (value instanceof String) {
                this.put(paramType, (String) key, (String) value);
            } else if (value instanceof Short) {
                this.put(paramType, (String) key, ((Short) value).shortValue());
            } else if (value instanceof Integer) {
                this.put(paramType, (String) key, ((Integer) value).intValue());
            } else if (value instanceof Long) {
                this.put(paramType, (String) key, ((Long) value).longValue());
            } else if (value instanceof Float) {
                this.put(paramType, (String) key, ((Float) value).floatValue());
            } else if (value instanceof Double) {
                this.put(paramType, (String) key, ((Double) value).doubleValue());
            } else if (value instanceof Boolean) {
                this.put(paramType, (String) key, ((Boolean) value).booleanValue());
            }
        }
    }

    public void systemPutAll(Map params) {
        if (params == null) {
            return;
        }
        this.putAll(CoreConst.ParamType.SYSTEM, params);
    }

    public void busiPutAll(Map params) {
        if (params == null) {
            return;
        }
        this.putAll(CoreConst.ParamType.BUSI, params);
    }

    /**
     * Returns the live map, not a copy, and returns null for any type other than 2 or 3.
     */
    public Map getAll(int paramType) {
        if (paramType == CoreConst.ParamType.SYSTEM) {
            return this.systemParams;
        } else if (paramType == CoreConst.ParamType.BUSI) {
            return this.busiParams;
        }
        return null;
    }

    public Map busiGetAll() {
        return this.busiParams;
    }

    public Map systemGetAll() {
        return this.systemParams;
    }

    /**
     * Unlike busiGet and systemGet, this resolves paramCode through the parameter handle, whose
     * lookup rules decide which map, if either, is consulted.
     */
    public Object get(String paramCode) {
        return paramHandle.get(paramCode);
    }

    public Object busiGet(String key) {
        return this.busiParams.get(key);
    }

    public Object systemGet(String key) {
        return this.systemParams.get(key);
    }

    /**
     * Each converter applies DataUtil to the handle's result. A missing parameter reaches DataUtil
     * as null, and the result is whatever DataUtil returns for null.
     */
    public boolean getAsBoolean(String paramCode) {
        return DataUtil.getAsBoolean(this.get(paramCode));
    }

    public short getAsShort(String paramCode) {
        return DataUtil.getAsShort(this.get(paramCode));
    }

    public int getAsInt(String paramCode) {
        return DataUtil.getAsInt(this.get(paramCode));
    }

    public long getAsLong(String paramCode) {
        return DataUtil.getAsLong(this.get(paramCode));
    }

    public float getAsFloat(String paramCode) {
        return DataUtil.getAsFloat(this.get(paramCode));
    }

    public double getAsDouble(String paramCode) {
        return DataUtil.getAsDouble(this.get(paramCode));
    }

    public String getAsString(String paramCode) {
        return DataUtil.getAsString(this.get(paramCode));
    }

    public boolean isEmpty() {
        // Returns true only when both maps are null or empty.
        if (this.isSystemEmpty() && this.isBusiEmpty()) {
            return true;
        }
        return false;
    }

    public boolean isSystemEmpty() {
        // Both fields start non-null and this class never reassigns them, so in practice only
        // isEmpty decides here.
        if (this.systemParams == null || this.systemParams.isEmpty()) {
            return true;
        }
        return false;
    }

    public boolean isBusiEmpty() {
        if (this.busiParams == null || this.busiParams.isEmpty()) {
            return true;
        }
        return false;
    }

    public ThrowableInfo getThrowableInfo() {
        return this.info;
    }

    @Override
    public String toString() {
        // The JSON has the shape {"SYSTEM_PARAM": {...}, "BUSI_PARAM": {...}}.
        Map context = new HashMap();
        context.put(CoreConst.ParamInfo.SYSTEM_PARAM, this.systemParams);
        context.put(CoreConst.ParamInfo.BUSI_PARAM, this.busiParams);
        try {
            return JsonUtil.getJsonFromMap(context);
        } catch (Exception e) {
            // If JsonUtil fails, the fallback uses Map.toString text in the same layout. For
            // example, one CHANNEL_ID of 1 and no business parameters gives
            // {SYSTEM_PARAM={CHANNEL_ID=1},BUSI_PARAM={}}.
            StringBuilder sbud = new StringBuilder();
            sbud.append(CoreConst.Symbol.LEFT_BRACES).append(CoreConst.ParamInfo.SYSTEM_PARAM).append(CoreConst.Symbol.EQUAL);
            sbud.append(this.systemParams).append(CoreConst.Symbol.COMMA);
            sbud.append(CoreConst.ParamInfo.BUSI_PARAM).append(CoreConst.Symbol.EQUAL).append(this.busiParams).append(CoreConst.Symbol.RIGHT_BRACES);
            return sbud.toString();
        }
    }
}
