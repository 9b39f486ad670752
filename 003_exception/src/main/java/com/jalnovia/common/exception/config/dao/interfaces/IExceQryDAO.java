/*
 * Offers one query method per configuration row type and returns the row interfaces as arrays.
 * Each method's parameters are the filters it accepts. Three queries (definition infos, reason
 * relations and schemes) take a start and end row pair and have a count method with the same
 * filters minus paging. A caller can then report the total next to one page, as WebContainer's
 * {"total", "rows"} answer expects.
 */
package com.jalnovia.common.exception.config.dao.interfaces;

import com.jalnovia.common.exception.config.ivalues.IBOExceAttrSelectionValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceAttrValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceClassInfoValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceClassValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceDefineInfoValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceDefineValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceMatchValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceModuleValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceParamValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceReasonRelatValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceSchemeValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceTypeValue;
import com.jalnovia.common.exception.config.ivalues.IQBOExceAttrSelectionValue;

/**
 * Reads the exception configuration rows through the BO engines; the filters and what counts as
 * an unset one are those of ExceQryDAOImpl.
 */
public interface IExceQryDAO {
    
    /**
     * Types are filtered by code and state only.
     */
    public IBOExceTypeValue[] queryExceTypes(String typeCode,String state) throws Exception;
    
    public IBOExceClassValue[] queryExceClasses(String classCode,String typeCode,String exceClass,String parentCode,String state) throws Exception;

    /**
     * Takes the same filters as queryExceClasses but returns the richer info rows that carry the
     * class's default definition and type.
     */
    public IBOExceClassInfoValue[] queryExceClassInfos(String classCode,String typeCode,String exceClass,String parentCode,String state) throws Exception;
    
    /**
     * moduleId is a primitive long here, so a caller cannot pass null and must use a value the
     * implementation treats as unset.
     */
    public IBOExceDefineValue[] queryExceDefines(String exceCode,long moduleId,String classCode,String exceName,String state) throws Exception;

    /**
     * start and end bound the rows returned; the matching count comes from
     * queryExceDefineInfoCount with the same five filters.
     */
    public IBOExceDefineInfoValue[] queryExceDefineInfos(String exceCode,long moduleId,String classCode,String exceName,String state,int start,int end) throws Exception;
    
    public int queryExceDefineInfoCount(String exceCode,long moduleId,String classCode,String exceName,String state) throws Exception;
    
    public IBOExceModuleValue[] queryExceModules(long moduleId,int moduleType,long parentId) throws Exception;
    
    /**
     * Match rules can be narrowed by class, match type, exception code and state together.
     */
    public IBOExceMatchValue[] queryExceMatchs(String classCode,int matchType,String exceCode,String state) throws Exception;
    
    /**
     * isExtends is an int here but a long in queryQBOExceAttrSelections, so each call takes its
     * own primitive type.
     */
    public IBOExceAttrValue[] queryExceAttrs(long attrId,String attrCode,int isExtends) throws Exception;
    
    public IBOExceAttrSelectionValue[] queryExceAttrSelections(long attrRelatId,String exceClassCode,String exceAttrCode,String state) throws Exception;
    
    /**
     * Reason relations are keyed by exception code plus channel, business and service codes; start
     * and end select one page of the result.
     */
    public IBOExceReasonRelatValue[] queryExceReasonRelats(long relatId,String exceCode,String channelId,String busiCode,String servCode,String state,int start,int end) throws Exception;
    
    public int queryExceReasonRelatCount(long relatId,String exceCode,String channelId,String busiCode,String servCode, String state) throws Exception;
    
    /**
     * Schemes are paged like reason relations, and queryExceSchemeCount gives the total for the
     * same filters.
     */
    public IBOExceSchemeValue[] queryExceSchemes(long schemeId,String schemeName,int schemeType,String state,int start,int end) throws Exception;
    
    public int queryExceSchemeCount(long schemeId,String schemeName,int schemeType,String state) throws Exception;
    
    public IBOExceParamValue[] queryExceParams(long paramId,String paramCode,int paramType,String state) throws Exception;
    
    /**
     * Returns attribute selections joined with their attribute rows, so name and default value can
     * be filtered alongside the class code.
     */
    public IQBOExceAttrSelectionValue[] queryQBOExceAttrSelections(long attrRelatId, String exceClazzCode, long exceAttrId, String exceAttrCode, String exceAttrName, String defaultAttrValue, long isExtends) throws Exception;
}
