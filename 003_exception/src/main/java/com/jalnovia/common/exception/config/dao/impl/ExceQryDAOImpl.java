/*
 * Builds filtered queries over the exception configuration tables and passes them to the matching
 * BO engine classes, which return value arrays or row counts. Each method starts its condition at
 * "1=1" so every optional filter can be added with " and ". Each filter pairs a column literal
 * with a named placeholder, and the map stores the bind value under that placeholder name. String
 * filters are added when StringUtils.isNotEmpty accepts them, while numeric filters use a
 * threshold that differs from method to method. Several methods drop rows in state "D" when no
 * state is given, and each paged list has a count method that builds the same condition.
 */
package com.jalnovia.common.exception.config.dao.impl;

import com.jalnovia.common.exception.config.bo.BOExceAttrEngine;
import com.jalnovia.common.exception.config.bo.BOExceAttrSelectionEngine;
import com.jalnovia.common.exception.config.bo.BOExceClassEngine;
import com.jalnovia.common.exception.config.bo.BOExceClassInfoEngine;
import com.jalnovia.common.exception.config.bo.BOExceDefineEngine;
import com.jalnovia.common.exception.config.bo.BOExceDefineInfoEngine;
import com.jalnovia.common.exception.config.bo.BOExceMatchEngine;
import com.jalnovia.common.exception.config.bo.BOExceModuleEngine;
import com.jalnovia.common.exception.config.bo.BOExceParamEngine;
import com.jalnovia.common.exception.config.bo.BOExceReasonRelatEngine;
import com.jalnovia.common.exception.config.bo.BOExceSchemeEngine;
import com.jalnovia.common.exception.config.bo.BOExceTypeEngine;
import com.jalnovia.common.exception.config.bo.QBOExceAttrSelectionEngine;
import com.jalnovia.common.exception.config.dao.interfaces.IExceQryDAO;
import com.jalnovia.common.exception.config.helpers.StringUtils;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields, so calls share no state: every method builds a fresh StringBuilder and parameter
 * map, runs one engine call and returns its result directly.
 */
public class ExceQryDAOImpl implements IExceQryDAO {

    /**
     * Every type filter is optional, so passing two empty codes lists all types in priority order.
     */
    @Override
    public IBOExceTypeValue[] queryExceTypes(String pTypeCode, String pState) throws Exception {
        // Starting at "1=1" gives every optional filter a valid left side for " and ", so no
        // filter has to check whether it is the first; with no filters set the condition matches
        // every row.
        StringBuilder sbud = new StringBuilder("1=1");
        // Map keys must equal the placeholder names after the colon in the condition, such as
        // "typeCode" for :typeCode; a key that does not match leaves that placeholder unbound.
        Map param = new HashMap();
        if (StringUtils.isNotEmpty(pTypeCode) == true) {
            // Only the fixed column name and placeholder go into the text, while the caller's
            // value travels in the map, so the condition string depends only on which filters are
            // present.
            sbud.append(" and ").append("EXCE_TYPE_CODE").append(" = :typeCode ");
            param.put("typeCode", pTypeCode);
        }
        if (StringUtils.isNotEmpty(pState) == true) {
            sbud.append(" and ").append("STATE").append(" = :state ");
            param.put("state", pState);
        }
        // The order clause must be appended after all filters, because an " and ..." added after
        // it would no longer be part of the condition. For example, typeCode "T1" with an empty
        // state gives "1=1 and EXCE_TYPE_CODE = :typeCode  order by MATCH_PRIORITY" with the map
        // {typeCode=T1}.
        sbud.append(" order by ").append("MATCH_PRIORITY");
        return BOExceTypeEngine.getBeans(sbud.toString(), param);
    }

    /**
     * Combines up to five optional equality filters with AND, and applies no ordering, so the
     * order of the returned rows is left to the engine.
     */
    @Override
    public IBOExceClassValue[] queryExceClasses(String pClassCode, String pTypeCode, String pExceClass, String pParentCode, String pState) throws Exception {
        StringBuilder sbud = new StringBuilder("1=1");
        Map param = new HashMap();
        if (StringUtils.isNotEmpty(pClassCode) == true) {
            sbud.append(" and ").append("EXCE_CLASS_CODE").append(" = :classCode ");
            param.put("classCode", pClassCode);
        }
        if (StringUtils.isNotEmpty(pTypeCode) == true) {
            sbud.append(" and ").append("EXCE_TYPE_CODE").append(" = :typeCode ");
            param.put("typeCode", pTypeCode);
        }
        if (StringUtils.isNotEmpty(pExceClass) == true) {
            sbud.append(" and ").append("EXCE_CLASS").append(" = :exceClass ");
            param.put("exceClass", pExceClass);
        }
        if (StringUtils.isNotEmpty(pParentCode) == true) {
            sbud.append(" and ").append("PARENT_CODE").append(" = :parentCode ");
            param.put("parentCode", pParentCode);
        }
        if (StringUtils.isNotEmpty(pState) == true) {
            sbud.append(" and ").append("STATE").append(" = :state ");
            param.put("state", pState);
        }
        return BOExceClassEngine.getBeans(sbud.toString(), param);
    }

    /**
     * Uses exactly the same five filters and placeholder names as queryExceClasses but queries
     * BOExceClassInfoEngine, so a filter change in one usually belongs in the other too.
     */
    @Override
    public IBOExceClassInfoValue[] queryExceClassInfos(String pClassCode, String pTypeCode, String pExceClass, String pParentCode, String pState) throws Exception {
        StringBuilder sbud = new StringBuilder("1=1");
        Map param = new HashMap();
        if (StringUtils.isNotEmpty(pClassCode) == true) {
            sbud.append(" and ").append("EXCE_CLASS_CODE").append(" = :classCode ");
            param.put("classCode", pClassCode);
        }
        if (StringUtils.isNotEmpty(pTypeCode) == true) {
            sbud.append(" and ").append("EXCE_TYPE_CODE").append(" = :typeCode ");
            param.put("typeCode", pTypeCode);
        }
        if (StringUtils.isNotEmpty(pExceClass) == true) {
            sbud.append(" and ").append("EXCE_CLASS").append(" = :exceClass ");
            param.put("exceClass", pExceClass);
        }
        if (StringUtils.isNotEmpty(pParentCode) == true) {
            sbud.append(" and ").append("PARENT_CODE").append(" = :parentCode ");
            param.put("parentCode", pParentCode);
        }
        if (StringUtils.isNotEmpty(pState) == true) {
            sbud.append(" and ").append("STATE").append(" = :state ");
            param.put("state", pState);
        }
        return BOExceClassInfoEngine.getBeans(sbud.toString(), param);
    }

    /**
     * Unlike the class queries, this method always adds a STATE condition, so the result never
     * covers every state when pState is empty.
     */
    @Override
    public IBOExceDefineValue[] queryExceDefines(String pExceCode, long pModuleId, String pClassCode, String pExceName, String pState) throws Exception {
        StringBuilder sbud = new StringBuilder("1=1");
        Map param = new HashMap();
        if (StringUtils.isNotEmpty(pExceCode) == true) {
            sbud.append(" and ").append("EXCE_CODE").append(" = :exceCode ");
            param.put("exceCode", pExceCode);
        }
        // A module id of 0 or any negative value means "any module"; only positive ids narrow the
        // query, so module 0 cannot be selected here.
        if (pModuleId > 0L) {
            sbud.append(" and ").append("MODULE_ID").append(" = :moduleId ");
            param.put("moduleId", pModuleId);
        }
        if (StringUtils.isNotEmpty(pClassCode) == true) {
            sbud.append(" and ").append("EXCE_CLASS_CODE").append(" = :classCode ");
            param.put("classCode", pClassCode);
        }
        if (StringUtils.isNotEmpty(pExceName) == true) {
            sbud.append(" and ").append("EXCE_NAME").append(" = :exceName ");
            param.put("exceName", pExceName);
        }
        if (StringUtils.isNotEmpty(pState) == true) {
            sbud.append(" and ").append("STATE").append(" = :state ");
            param.put("state", pState);
        } else {
            // without an explicit state, rows in state "D" are left out
            sbud.append(" and ").append("STATE").append(" != :state ");
            // The state key serves both branches: only one branch runs, so the != clause reuses
            // :state without clashing with an explicit state value.
            param.put("state", "D");
        }
        return BOExceDefineEngine.getBeans(sbud.toString(), param);
    }

    /**
     * Paged variant of the define query that uses the same filters and the same "D" exclusion;
     * start and end are forwarded unchanged, and how the engine reads them decides the window
     * returned.
     */
    @Override
    public IBOExceDefineInfoValue[] queryExceDefineInfos(String pExceCode, long pModuleId, String pClassCode, String pExceName, String pState, int start, int end) throws Exception {
        StringBuilder sbud = new StringBuilder("1=1");
        Map param = new HashMap();
        if (StringUtils.isNotEmpty(pExceCode) == true) {
            sbud.append(" and ").append("EXCE_CODE").append(" = :exceCode ");
            param.put("exceCode", pExceCode);
        }
        if (pModuleId > 0L) {
            sbud.append(" and ").append("MODULE_ID").append(" = :moduleId ");
            param.put("moduleId", pModuleId);
        }
        if (StringUtils.isNotEmpty(pClassCode) == true) {
            sbud.append(" and ").append("EXCE_CLASS_CODE").append(" = :classCode ");
            param.put("classCode", pClassCode);
        }
        if (StringUtils.isNotEmpty(pExceName) == true) {
            sbud.append(" and ").append("EXCE_NAME").append(" = :exceName ");
            param.put("exceName", pExceName);
        }
        if (StringUtils.isNotEmpty(pState) == true) {
            sbud.append(" and ").append("STATE").append(" = :state ");
            param.put("state", pState);
        } else {
            sbud.append(" and ").append("STATE").append(" != :state ");
            param.put("state", "D");
        }
        // Uses the six-argument engine overload with null first and false last, the same call
        // shape as the other paged queries in this class.
        return BOExceDefineInfoEngine.getBeans(null, sbud.toString(), param, start, end, false);
    }

    /**
     * Must build the same condition as queryExceDefineInfos. If either method changes its filters,
     * the count no longer matches the rows the pages can return.
     */
    @Override
    public int queryExceDefineInfoCount(String pExceCode, long pModuleId, String pClassCode, String pExceName, String pState) throws Exception {
        StringBuilder sbud = new StringBuilder("1=1");
        Map param = new HashMap();
        if (StringUtils.isNotEmpty(pExceCode) == true) {
            sbud.append(" and ").append("EXCE_CODE").append(" = :exceCode ");
            param.put("exceCode", pExceCode);
        }
        if (pModuleId > 0L) {
            sbud.append(" and ").append("MODULE_ID").append(" = :moduleId ");
            param.put("moduleId", pModuleId);
        }
        if (StringUtils.isNotEmpty(pClassCode) == true) {
            sbud.append(" and ").append("EXCE_CLASS_CODE").append(" = :classCode ");
            param.put("classCode", pClassCode);
        }
        if (StringUtils.isNotEmpty(pExceName) == true) {
            sbud.append(" and ").append("EXCE_NAME").append(" = :exceName ");
            param.put("exceName", pExceName);
        }
        if (StringUtils.isNotEmpty(pState) == true) {
            sbud.append(" and ").append("STATE").append(" = :state ");
            param.put("state", pState);
        } else {
            sbud.append(" and ").append("STATE").append(" != :state ");
            param.put("state", "D");
        }
        return BOExceDefineInfoEngine.getBeansCount(sbud.toString(), param);
    }

    /**
     * Module and parent ids use ">= 0", unlike the "> 0" checks elsewhere, so 0 is a real filter
     * value and a caller must pass a negative number to skip them. For example, (-1, 0, 0) yields
     * "1=1 and PARENT_ID = :parentId" with parentId=0, which filters on parent id 0.
     */
    @Override
    public IBOExceModuleValue[] queryExceModules(long pModuleId, int pModuleType, long pParentId) throws Exception {
        StringBuilder sbud = new StringBuilder("1=1");
        Map param = new HashMap();
        if (pModuleId >= 0L) {
            sbud.append(" and ").append("MODULE_ID").append(" = :moduleId ");
            param.put("moduleId", pModuleId);
        }
        // Module type filters only when positive, so a type of 0 means any type even though id 0
        // is matched.
        if (pModuleType > 0) {
            sbud.append(" and ").append("MODULE_TYPE").append(" = :moduleType ");
            param.put("moduleType", pModuleType);
        }
        if (pParentId >= 0L) {
            sbud.append(" and ").append("PARENT_ID").append(" = :parentId ");
            param.put("parentId", pParentId);
        }
        return BOExceModuleEngine.getBeans(sbud.toString(), param);
    }

    /**
     * Match type filters only when positive; state has no default here, so an empty pState returns
     * matches in every state, including "D".
     */
    @Override
    public IBOExceMatchValue[] queryExceMatchs(String pExceClassCode, int pMatchType, String pExceCode, String pState) throws Exception {
        StringBuilder sbud = new StringBuilder("1=1");
        Map param = new HashMap();
        if (StringUtils.isNotEmpty(pExceClassCode) == true) {
            sbud.append(" and ").append("EXCE_CLASS_CODE").append(" = :classCode ");
            param.put("classCode", pExceClassCode);
        }
        if (pMatchType > 0) {
            sbud.append(" and ").append("MATCH_TYPE").append(" = :matchType ");
            param.put("matchType", pMatchType);
        }
        if (StringUtils.isNotEmpty(pExceCode) == true) {
            sbud.append(" and ").append("EXCE_CODE").append(" = :exceCode ");
            param.put("exceCode", pExceCode);
        }
        if (StringUtils.isNotEmpty(pState) == true) {
            sbud.append(" and ").append("STATE").append(" = :state ");
            param.put("state", pState);
        }
        return BOExceMatchEngine.getBeans(sbud.toString(), param);
    }

    /**
     * Attribute ids filter only when positive, and codes only when isNotEmpty accepts them.
     */
    @Override
    public IBOExceAttrValue[] queryExceAttrs(long pExceAttrId, String pExceAttrCode, int pIsExtends) throws Exception {
        StringBuilder sbud = new StringBuilder("1=1");
        Map param = new HashMap();
        if (pExceAttrId > 0L) {
            sbud.append(" and ").append("EXCE_ATTR_ID").append(" = :attrId ");
            param.put("attrId", pExceAttrId);
        }
        if (StringUtils.isNotEmpty(pExceAttrCode) == true) {
            sbud.append(" and ").append("EXCE_ATTR_CODE").append(" = :attrCode ");
            param.put("attrCode", pExceAttrCode);
        }
        // The isExtends check is "> -1", so both 0 and 1 become filters and only -1 or lower skips
        // it. For example, pIsExtends 0 adds IS_EXTENDS = :isExtends with isExtends=0.
        if (pIsExtends > -1) {
            sbud.append(" and ").append("IS_EXTENDS").append(" = :isExtends ");
            param.put("isExtends", pIsExtends);
        }
        return BOExceAttrEngine.getBeans(sbud.toString(), param);
    }

    /**
     * Attribute selections are filtered by relation id, class code, attribute code and state; with
     * pState empty no STATE clause is added, so rows in state "D" are returned as well.
     */
    @Override
    public IBOExceAttrSelectionValue[] queryExceAttrSelections(long pAttrRelatId, String pClassCode, String pAttrCode, String pState) throws Exception {
        StringBuilder sbud = new StringBuilder("1=1");
        Map param = new HashMap();
        if (pAttrRelatId > 0L) {
            sbud.append(" and ").append("ATTR_RELAT_ID").append(" = :attrRelatId ");
            param.put("attrRelatId", pAttrRelatId);
        }
        if (StringUtils.isNotEmpty(pClassCode) == true) {
            sbud.append(" and ").append("EXCE_CLASS_CODE").append(" = :classCode ");
            param.put("classCode", pClassCode);
        }
        if (StringUtils.isNotEmpty(pAttrCode) == true) {
            sbud.append(" and ").append("EXCE_ATTR_CODE").append(" = :attrCode ");
            param.put("attrCode", pAttrCode);
        }
        if (StringUtils.isNotEmpty(pState) == true) {
            sbud.append(" and ").append("STATE").append(" = :state ");
            param.put("state", pState);
        }
        return BOExceAttrSelectionEngine.getBeans(sbud.toString(), param);
    }

    /**
     * Paged reason-relation query: the relation id filters only when positive, and channel,
     * business and service codes are compared as strings. Without a state, rows in state "D" are
     * excluded as in the define queries.
     */
    @Override
    public IBOExceReasonRelatValue[] queryExceReasonRelats(long pRelatId, String pExceCode, String pChannelId, String pBusiCode, String pServCode, String pState, int start, int end) throws Exception {
        StringBuilder sbud = new StringBuilder("1=1");
        Map param = new HashMap();
        if (pRelatId > 0L) {
            sbud.append(" and ").append("RELAT_ID").append(" = :relatId ");
            param.put("relatId", pRelatId);
        }
        if (StringUtils.isNotEmpty(pExceCode) == true) {
            sbud.append(" and ").append("EXCE_CODE").append(" = :exceCode ");
            param.put("exceCode", pExceCode);
        }
        if (StringUtils.isNotEmpty(pChannelId) == true) {
            sbud.append(" and ").append("CHANNEL_ID").append(" = :channelId ");
            param.put("channelId", pChannelId);
        }
        if (StringUtils.isNotEmpty(pBusiCode) == true) {
            sbud.append(" and ").append("BUSI_CODE").append(" = :busiCode ");
            param.put("busiCode", pBusiCode);
        }
        if (StringUtils.isNotEmpty(pServCode) == true) {
            sbud.append(" and ").append("SERV_CODE").append(" = :servCode ");
            param.put("servCode", pServCode);
        }
        if (StringUtils.isNotEmpty(pState) == true) {
            sbud.append(" and ").append("STATE").append(" = :state ");
            param.put("state", pState);
        } else {
            sbud.append(" and ").append("STATE").append(" != :state ");
            param.put("state", "D");
        }
        // Same paged engine call shape as queryExceDefineInfos; start and end pass through
        // untouched.
        return BOExceReasonRelatEngine.getBeans(null, sbud.toString(), param, start, end, false);
    }

    /**
     * Count twin of queryExceReasonRelats. Every filter and the "D" default must stay identical,
     * or paging totals drift from the rows actually returned.
     */
    @Override
    public int queryExceReasonRelatCount(long pRelatId, String pExceCode, String pChannelId, String pBusiCode, String pServCode, String pState) throws Exception {
        StringBuilder sbud = new StringBuilder("1=1");
        Map param = new HashMap();
        if (pRelatId > 0L) {
            sbud.append(" and ").append("RELAT_ID").append(" = :relatId ");
            param.put("relatId", pRelatId);
        }
        if (StringUtils.isNotEmpty(pExceCode) == true) {
            sbud.append(" and ").append("EXCE_CODE").append(" = :exceCode ");
            param.put("exceCode", pExceCode);
        }
        if (StringUtils.isNotEmpty(pChannelId) == true) {
            sbud.append(" and ").append("CHANNEL_ID").append(" = :channelId ");
            param.put("channelId", pChannelId);
        }
        if (StringUtils.isNotEmpty(pBusiCode) == true) {
            sbud.append(" and ").append("BUSI_CODE").append(" = :busiCode ");
            param.put("busiCode", pBusiCode);
        }
        if (StringUtils.isNotEmpty(pServCode) == true) {
            sbud.append(" and ").append("SERV_CODE").append(" = :servCode ");
            param.put("servCode", pServCode);
        }
        if (StringUtils.isNotEmpty(pState) == true) {
            sbud.append(" and ").append("STATE").append(" = :state ");
            param.put("state", pState);
        } else {
            sbud.append(" and ").append("STATE").append(" != :state ");
            param.put("state", "D");
        }
        // Uses the five-argument filter set of the paged method; only the paging bounds are
        // absent.
        return BOExceReasonRelatEngine.getBeansCount(sbud.toString(), param);
    }

    /**
     * Paged scheme query: the id and type filter only when positive, the name uses an exact
     * equality match rather than a pattern, and an empty state excludes "D".
     */
    @Override
    public IBOExceSchemeValue[] queryExceSchemes(long pSchemeId, String pSchemeName, int pSchemeType, String pState, int start, int end) throws Exception {
        StringBuilder sbud = new StringBuilder("1=1");
        Map param = new HashMap();
        if (pSchemeId > 0L) {
            sbud.append(" and ").append("SCHEME_ID").append(" = :schemeId ");
            param.put("schemeId", pSchemeId);
        }
        if (StringUtils.isNotEmpty(pSchemeName) == true) {
            sbud.append(" and ").append("SCHEME_NAME").append(" = :schemeName ");
            param.put("schemeName", pSchemeName);
        }
        if (pSchemeType > 0) {
            sbud.append(" and ").append("SCHEME_TYPE").append(" = :schemeType ");
            param.put("schemeType", pSchemeType);
        }
        if (StringUtils.isNotEmpty(pState) == true) {
            sbud.append(" and ").append("STATE").append(" = :state ");
            param.put("state", pState);
        } else {
            sbud.append(" and ").append("STATE").append(" != :state ");
            param.put("state", "D");
        }
        // The result window comes from start and end exactly as passed by the caller, with no
        // checks or adjustment here.
        return BOExceSchemeEngine.getBeans(null, sbud.toString(), param, start, end, false);
    }

    /**
     * Count twin of queryExceSchemes. It must mirror that method's filters so a page count
     * computed from it lines up with the pages returned.
     */
    @Override
    public int queryExceSchemeCount(long pSchemeId, String pSchemeName, int pSchemeType, String pState) throws Exception {
        StringBuilder sbud = new StringBuilder("1=1");
        Map param = new HashMap();
        if (pSchemeId > 0L) {
            sbud.append(" and ").append("SCHEME_ID").append(" = :schemeId ");
            param.put("schemeId", pSchemeId);
        }
        if (StringUtils.isNotEmpty(pSchemeName) == true) {
            sbud.append(" and ").append("SCHEME_NAME").append(" = :schemeName ");
            param.put("schemeName", pSchemeName);
        }
        if (pSchemeType > 0) {
            sbud.append(" and ").append("SCHEME_TYPE").append(" = :schemeType ");
            param.put("schemeType", pSchemeType);
        }
        if (StringUtils.isNotEmpty(pState) == true) {
            sbud.append(" and ").append("STATE").append(" = :state ");
            param.put("state", pState);
        } else {
            sbud.append(" and ").append("STATE").append(" != :state ");
            param.put("state", "D");
        }
        return BOExceSchemeEngine.getBeansCount(sbud.toString(), param);
    }

    /**
     * Parameter id and type filter only when positive; like queryExceParams' neighbours without
     * paging, an empty state adds no STATE clause, so "D" rows appear.
     */
    @Override
    public IBOExceParamValue[] queryExceParams(long pParamId, String pParamCode, int pParamType, String pState) throws Exception {
        StringBuilder sbud = new StringBuilder("1=1");
        Map param = new HashMap();
        if (pParamId > 0L) {
            sbud.append(" and ").append("EXCE_PARAM_ID").append(" = :paramId ");
            param.put("paramId", pParamId);
        }
        if (StringUtils.isNotEmpty(pParamCode) == true) {
            sbud.append(" and ").append("PARAM_CODE").append(" = :paramCode ");
            param.put("paramCode", pParamCode);
        }
        if (pParamType > 0) {
            sbud.append(" and ").append("PARAM_TYPE").append(" = :paramType ");
            param.put("paramType", pParamType);
        }
        if (StringUtils.isNotEmpty(pState) == true) {
            sbud.append(" and ").append("STATE").append(" = :state ");
            param.put("state", pState);
        }
        return BOExceParamEngine.getBeans(sbud.toString(), param);
    }

    /**
     * Queries the combined attribute-selection view through QBOExceAttrSelectionEngine. Every
     * argument is an optional equality filter, and an empty or non-positive argument leaves its
     * column unconstrained.
     */
    @Override
    public IQBOExceAttrSelectionValue[] queryQBOExceAttrSelections(long pattrRelatId, String pexceClazzCode, long pexceAttrId, String pexceAttrCode, String pexceAttrName, String pdefaultAttrValue, long pisExtends) throws Exception {
        StringBuilder sbud = new StringBuilder("1=1");
        Map param = new HashMap();
        if (pattrRelatId > 0L) {
            sbud.append(" and ").append("ATTR_RELAT_ID").append(" = :attrRelatId ");
            param.put("attrRelatId", pattrRelatId);
        }
        if (StringUtils.isNotEmpty(pexceClazzCode) == true) {
            // The placeholder name differs from queryExceAttrSelections' :classCode; names only
            // have to match within this one condition and map.
            sbud.append(" and ").append("EXCE_CLASS_CODE").append(" = :exceClazzCode ");
            param.put("exceClazzCode", pexceClazzCode);
        }
        if (pexceAttrId > 0L) {
            sbud.append(" and ").append("EXCE_ATTR_ID").append(" = :exceAttrId ");
            param.put("exceAttrId", pexceAttrId);
        }
        if (StringUtils.isNotEmpty(pexceAttrCode) == true) {
            sbud.append(" and ").append("EXCE_ATTR_CODE").append(" = :exceAttrCode ");
            param.put("exceAttrCode", pexceAttrCode);
        }
        // Attribute name and default value are compared with exact equality, so partial text finds
        // nothing.
        if (StringUtils.isNotEmpty(pexceAttrName) == true) {
            sbud.append(" and ").append("EXCE_ATTR_NAME").append(" = :exceAttrName ");
            param.put("exceAttrName", pexceAttrName);
        }
        if (StringUtils.isNotEmpty(pdefaultAttrValue) == true) {
            sbud.append(" and ").append("DEFAULT_ATTR_VALUE").append(" = :defaultAttrValue ");
            param.put("defaultAttrValue", pdefaultAttrValue);
        }
        // Here isExtends is a long and filters only when positive, unlike queryExceAttrs' "> -1",
        // so IS_EXTENDS = 0 cannot be requested through this method; passing 0 returns both
        // values.
        if (pisExtends > 0L) {
            sbud.append(" and ").append("IS_EXTENDS").append(" = :isExtends ");
            param.put("isExtends", pisExtends);
        }
        // All filters are optional and there is no state clause, so with every argument empty or
        // non-positive the condition stays "1=1" and every row of the view is returned.
        return QBOExceAttrSelectionEngine.getBeans(sbud.toString(), param);
    }
}
