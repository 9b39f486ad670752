/*
 * Wraps one match rule record in the appframe2 DataContainer, with MATCH_TYPE stored as an Integer
 * and MATCH_ID as a Long. Each property has init, set, Null-set, get and InitialValue accessors.
 * Init methods write through initProperty, set methods write through set, getters read through
 * get, and InitialValue getters read through getOldObj. The object type is resolved once at class
 * load and is fixed for every instance.
 */
package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.common.exception.config.ivalues.IBOExceMatchValue;

public class BOExceMatchBean extends DataContainer implements
        DataContainerInterface, IBOExceMatchValue {
    /**
     * Name given to the object type factory in the static block.
     */
    private static String m_boName = "com.jalnovia.common.exception.config.bo.BOExceMatch";

    /**
     * Property keys shared by the five accessors of each property.
     */
    public static final String S_MatchId = "MATCH_ID";

    public static final String S_State = "STATE";

    public static final String S_Remarks = "REMARKS";

    public static final String S_ExceCode = "EXCE_CODE";

    public static final String S_MatchValue = "MATCH_VALUE";

    public static final String S_ExceClassCode = "EXCE_CLASS_CODE";

    public static final String S_MatchType = "MATCH_TYPE";

    public static ObjectType S_TYPE = null;

    static {
        try {
            // Runs once at class initialisation; the constructor relies on S_TYPE having been set
            // here.
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(
                    m_boName);
        } catch (Exception e) {
            // Rethrowing from the static initialiser makes the class fail to load, so no bean is
            // ever built with a null type.
            throw new RuntimeException(e);
        }
    }

    /**
     * Every instance receives the same shared S_TYPE.
     */
    public BOExceMatchBean() throws AIException {
        super(S_TYPE);
    }

    public static ObjectType getObjectTypeStatic() throws AIException {
        return S_TYPE;
    }

    /**
     * Always throws, so the type chosen by the constructor stays fixed.
     */
    public void setObjectType(ObjectType value) throws AIException {
        throw new AIException("Cannot reset ObjectType");
    }

    /**
     * MATCH_ID takes a primitive long and is boxed into a Long before it is stored.
     */
    public void initMatchId(long value) {
        this.initProperty(S_MatchId, new Long(value));
    }

    public void setMatchId(long value) {
        set(S_MatchId, new Long(value));
    }

    /**
     * The only way to clear MATCH_ID, since setMatchId cannot take null.
     */
    public void setMatchIdNull() {
        set(S_MatchId, null);
    }

    /**
     * Returns a primitive, so a cleared MATCH_ID comes back as whatever DataType.getAsLong gives
     * for null.
     */
    public long getMatchId() {
        return DataType.getAsLong(get(S_MatchId));
    }

    public long getMatchIdInitialValue() {
        return DataType.getAsLong(getOldObj(S_MatchId));
    }

    public void initState(String value) {
        this.initProperty(S_State, value);
    }

    public void setState(String value) {
        set(S_State, value);
    }

    public void setStateNull() {
        set(S_State, null);
    }

    public String getState() {
        return DataType.getAsString(get(S_State));
    }

    public String getStateInitialValue() {
        return DataType.getAsString(getOldObj(S_State));
    }

    public void initRemarks(String value) {
        this.initProperty(S_Remarks, value);
    }

    public void setRemarks(String value) {
        set(S_Remarks, value);
    }

    public void setRemarksNull() {
        set(S_Remarks, null);
    }

    public String getRemarks() {
        return DataType.getAsString(get(S_Remarks));
    }

    public String getRemarksInitialValue() {
        return DataType.getAsString(getOldObj(S_Remarks));
    }

    public void initExceCode(String value) {
        this.initProperty(S_ExceCode, value);
    }

    public void setExceCode(String value) {
        set(S_ExceCode, value);
    }

    public void setExceCodeNull() {
        set(S_ExceCode, null);
    }

    public String getExceCode() {
        return DataType.getAsString(get(S_ExceCode));
    }

    public String getExceCodeInitialValue() {
        return DataType.getAsString(getOldObj(S_ExceCode));
    }

    /**
     * A String key, so setMatchValue(null) and setMatchValueNull pass the same null to set.
     */
    public void initMatchValue(String value) {
        this.initProperty(S_MatchValue, value);
    }

    public void setMatchValue(String value) {
        set(S_MatchValue, value);
    }

    public void setMatchValueNull() {
        set(S_MatchValue, null);
    }

    public String getMatchValue() {
        return DataType.getAsString(get(S_MatchValue));
    }

    public String getMatchValueInitialValue() {
        return DataType.getAsString(getOldObj(S_MatchValue));
    }

    public void initExceClassCode(String value) {
        this.initProperty(S_ExceClassCode, value);
    }

    public void setExceClassCode(String value) {
        set(S_ExceClassCode, value);
    }

    public void setExceClassCodeNull() {
        set(S_ExceClassCode, null);
    }

    public String getExceClassCode() {
        return DataType.getAsString(get(S_ExceClassCode));
    }

    public String getExceClassCodeInitialValue() {
        return DataType.getAsString(getOldObj(S_ExceClassCode));
    }

    /**
     * MATCH_TYPE is the only int property in this class and is boxed into an Integer.
     */
    public void initMatchType(int value) {
        this.initProperty(S_MatchType, new Integer(value));
    }

    public void setMatchType(int value) {
        set(S_MatchType, new Integer(value));
    }

    public void setMatchTypeNull() {
        set(S_MatchType, null);
    }

    /**
     * Converts through DataType.getAsInt; a null entry yields whatever that conversion returns.
     */
    public int getMatchType() {
        return DataType.getAsInt(get(S_MatchType));
    }

    /**
     * Same conversion as getMatchType, but reads the key through getOldObj.
     */
    public int getMatchTypeInitialValue() {
        return DataType.getAsInt(getOldObj(S_MatchType));
    }
}
