package com.jalnovia.common.aicache.clear.rule.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * Cache clear rule Value Object
 * 
 */
public  interface IBOCacheClearRuleValue extends DataStructInterface {

    /**
     * Column names used to build query conditions; S_State and S_SystemCode appear in the DAO's
     * where clauses, so renaming them changes those queries.
     */
    public static final String S_CreateDate  = "CREATE_DATE";
    /**
     * Matched exactly against the center code in getRuleByCenter.
     */
    public static final String S_SystemCode  = "SYSTEM_CODE";
    public static final String S_KeyExpr     = "KEY_EXPR";
    public static final String S_ModifyDate  = "MODIFY_DATE";
    /**
     * Rows read by the DAO queries always have "U" here, as both queries filter on it.
     */
    public static final String S_State       = "STATE";
    public static final String S_BusiCode    = "BUSI_CODE";
    /**
     * A value of zero or below marks a rule that save will assign a new id to.
     */
    public static final String S_Id          = "ID";
    public static final String S_Remark      = "REMARK";
    public static final String S_CachePrefix = "CACHE_PREFIX";
    public static final String S_SourceSystem = "SOURCE_SYSTEM"; 

    /**
     * 获取创建时间
     * 字段 : CREATE_DATE
     */
    public Timestamp getCreateDate();

    /**
     * 获取所属系统编码
     * 字段 : SYSTEM_CODE
     */
    public String getSystemCode();

    /**
     * 获取key的表达式
     * 字段 : KEY_EXPR
     */
    public String getKeyExpr();

    /**
     * 获取修改时间
     * 字段 : MODIFY_DATE
     */
    public Timestamp getModifyDate();

    /**
     * 获取状态
     * 字段 : STATE
     */
    public String getState();

    /**
     * 获取业务编码
     * 字段 : BUSI_CODE
     */
    public String getBusiCode();

    /**
     * 获取规则ID号
     * 字段 : ID
     */
    public long   getId();

    /**
     * 获取备注
     * 字段 : REMARK
     */
    public String getRemark();

    /**
     * 获取缓存前缀
     * 字段 : CACHE_PREFIX
     */
    public String getCachePrefix();
    
    /*
     * 获取源系统域
     * 字段 : SOURCE_SYSTEM
     */
    public String getSourceSystem();

    /**
     * 设置创建时间
     * 字段 : CREATE_DATE
     */
    public void   setCreateDate(Timestamp createDate);
	
    /**
     * 设置所属系统编码
     * 字段 : SYSTEM_CODE
     */
    public void   setSystemCode(String systemCode);
	
    /**
     * 设置key的表达式
     * 字段 : KEY_EXPR
     */
    public void   setKeyExpr(String keyExpr);
	
    /**
     * 设置修改时间
     * 字段 : MODIFY_DATE
     */
    public void   setModifyDate(Timestamp modifyDate);
	
    /**
     * 设置状态
     * 字段 : STATE
     */
    public void   setState(String state);
	
    /**
     * 设置业务编码
     * 字段 : BUSI_CODE
     */
    public void   setBusiCode(String busiCode);
	
    /**
     * 设置规则ID号
     * 字段 : ID
     */
    public void   setId(long id);
	
    /**
     * 设置备注
     * 字段 : REMARK
     */
    public void   setRemark(String remark);
	
    /**
     * 设置缓存前缀
     * 字段 : CACHE_PREFIX
     */
    public void   setCachePrefix(String cachePrefix);
	
    /*
     * 设置源系统域
     * 字段 : SOURCE_SYSTEM
     */
    public void   setSourceSystem(String sourceSystem);
}
