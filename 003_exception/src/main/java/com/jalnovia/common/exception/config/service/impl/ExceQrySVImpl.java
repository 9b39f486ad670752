/*
 * Serves lookups of exception configuration (types, classes, definitions, modules, matches,
 * attributes, attribute selections, reason relations, schemes and parameters) by forwarding each
 * call straight to IExceQryDAO. Every method fetches the DAO from the appframe ServiceFactory at
 * the moment of the call. It then hands its arguments over unchanged and returns the DAO's array
 * or count as is. The class has no fields, so calls share no state and need no particular order,
 * and the paged queries and their count partners are independent calls.
 */
package com.jalnovia.common.exception.config.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.common.exception.config.dao.interfaces.IExceQryDAO;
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
import com.jalnovia.common.exception.config.service.interfaces.IExceQrySV;

/**
 * Adds no logic of its own: no filtering, defaulting, caching or exception wrapping happens here,
 * so query behaviour is set entirely by the DAO implementation that ServiceFactory supplies.
 */
public class ExceQrySVImpl implements IExceQrySV {

    /*
     * (non-Javadoc)
     * 
     * @see com.jalnovia.common.exception.config.service.interfaces.IExceQrySV#queryExceTypes(java.lang.String, java.lang.String)
     */
    @Override
    public IBOExceTypeValue[] queryExceTypes(String typeCode, String state) throws Exception {
        // The DAO is looked up on every call rather than held in a field, and the cast assumes the
        // registered service implements IExceQryDAO; if it does not, a ClassCastException is
        // thrown here.
        IExceQryDAO exceQryDAO = (IExceQryDAO) ServiceFactory.getService(IExceQryDAO.class);
        // typeCode and state pass through unchanged, null included, so how a null or empty filter
        // is read is up to the DAO.
        return exceQryDAO.queryExceTypes(typeCode, state);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.jalnovia.common.exception.config.service.interfaces.IExceQrySV#queryExceClasses(java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public IBOExceClassValue[] queryExceClasses(String classCode, String typeCode, String exceClass, String parentCode,
            String state) throws Exception {
        // All five filters are forwarded in declaration order, and all are Strings, so swapping
        // two arguments still compiles and has to be checked by eye.
        IExceQryDAO exceQryDAO = (IExceQryDAO) ServiceFactory.getService(IExceQryDAO.class);
        return exceQryDAO.queryExceClasses(classCode, typeCode, exceClass, parentCode, state);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.jalnovia.common.exception.config.service.interfaces.IExceQrySV#queryExceClassInfos(java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public IBOExceClassInfoValue[] queryExceClassInfos(String classCode, String typeCode, String exceClass,
            String parentCode, String state) throws Exception {
        // Takes the same five filters as queryExceClasses, but the DAO returns
        // IBOExceClassInfoValue rows instead of IBOExceClassValue rows.
        IExceQryDAO exceQryDAO = (IExceQryDAO) ServiceFactory.getService(IExceQryDAO.class);
        return exceQryDAO.queryExceClassInfos(classCode, typeCode, exceClass, parentCode, state);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.jalnovia.common.exception.config.service.interfaces.IExceQrySV#queryExceDefines(java.lang.String,
     * long, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public IBOExceDefineValue[] queryExceDefines(String exceCode, long moduleId, String classCode, String exceName,
            String state) throws Exception {
        // moduleId is a primitive long, so callers cannot pass null for it; whatever value means
        // no module filter is decided by the DAO.
        IExceQryDAO exceQryDAO = (IExceQryDAO) ServiceFactory.getService(IExceQryDAO.class);
        return exceQryDAO.queryExceDefines(exceCode, moduleId, classCode, exceName, state);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.jalnovia.common.exception.config.service.interfaces.IExceQrySV#queryExceDefineInfos(java.lang.String,
     * long, java.lang.String, java.lang.String, java.lang.String, int, int)
     */
    @Override
    public IBOExceDefineInfoValue[] queryExceDefineInfos(String exceCode, long moduleId, String classCode,
            String exceName, String state, int start, int end) throws Exception {
        // start and end are passed as received with no range check, so start 20 and end 40 reach
        // the DAO as 20 and 40, and so would an end below start.
        IExceQryDAO exceQryDAO = (IExceQryDAO) ServiceFactory.getService(IExceQryDAO.class);
        return exceQryDAO.queryExceDefineInfos(exceCode, moduleId, classCode, exceName, state, start, end);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.jalnovia.common.exception.config.service.interfaces.IExceQrySV#queryExceDefineInfoCount(java.lang.String,
     * long, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public int queryExceDefineInfoCount(String exceCode, long moduleId, String classCode, String exceName, String state)
            throws Exception {
        // Takes the same five filters as queryExceDefineInfos without start and end, so a paged
        // view passes identical filter values to both calls to keep the total consistent with the
        // page.
        IExceQryDAO exceQryDAO = (IExceQryDAO) ServiceFactory.getService(IExceQryDAO.class);
        return exceQryDAO.queryExceDefineInfoCount(exceCode, moduleId, classCode, exceName, state);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.jalnovia.common.exception.config.service.interfaces.IExceQrySV#queryExceModules(long, int, long)
     */
    @Override
    public IBOExceModuleValue[] queryExceModules(long moduleId, int moduleType, long parentId) throws Exception {
        // All three filters are primitives (long, int, long), so none can be null, and the DAO
        // alone decides which values leave a filter unset.
        IExceQryDAO exceQryDAO = (IExceQryDAO) ServiceFactory.getService(IExceQryDAO.class);
        return exceQryDAO.queryExceModules(moduleId, moduleType, parentId);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.jalnovia.common.exception.config.service.interfaces.IExceQrySV#queryExceMatchs(java.lang.String, int,
     * java.lang.String, java.lang.String)
     */
    @Override
    public IBOExceMatchValue[] queryExceMatchs(String classCode, int matchType, String exceCode, String state)
            throws Exception {
        // matchType is an int while the other three filters are Strings, and all four are
        // forwarded unchanged.
        IExceQryDAO exceQryDAO = (IExceQryDAO) ServiceFactory.getService(IExceQryDAO.class);
        return exceQryDAO.queryExceMatchs(classCode, matchType, exceCode, state);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.jalnovia.common.exception.config.service.interfaces.IExceQrySV#queryExceAttrs(long,
     * java.lang.String, int)
     */
    @Override
    public IBOExceAttrValue[] queryExceAttrs(long attrId, String attrCode, int isExtends) throws Exception {
        // isExtends is an int here, whereas queryQBOExceAttrSelections takes its isExtends as a
        // long, and each reaches the DAO in the type declared.
        IExceQryDAO exceQryDAO = (IExceQryDAO) ServiceFactory.getService(IExceQryDAO.class);
        return exceQryDAO.queryExceAttrs(attrId, attrCode, isExtends);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.jalnovia.common.exception.config.service.interfaces.IExceQrySV#queryExceAttrSelections(long,
     * java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public IBOExceAttrSelectionValue[] queryExceAttrSelections(long attrRelatId, String classCode, String attrCode,
            String state) throws Exception {
        // The interface names the second parameter exceClassCode and this method names it
        // classCode; position, not name, binds it, and it goes to the DAO as the second argument.
        IExceQryDAO exceQryDAO = (IExceQryDAO) ServiceFactory.getService(IExceQryDAO.class);
        return exceQryDAO.queryExceAttrSelections(attrRelatId, classCode, attrCode, state);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.jalnovia.common.exception.config.service.interfaces.IExceQrySV#queryExceReasonRelats(long,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, int, int)
     */
    @Override
    public IBOExceReasonRelatValue[] queryExceReasonRelats(long relatId, String exceCode, String channelId,
            String busiCode, String servCode, String state, int start, int end) throws Exception {
        // The eight arguments go to the DAO in the order they arrive; relatId is the only numeric
        // filter, and start and end page the result without any check here.
        IExceQryDAO exceQryDAO = (IExceQryDAO) ServiceFactory.getService(IExceQryDAO.class);
        return exceQryDAO.queryExceReasonRelats(relatId, exceCode, channelId, busiCode, servCode, state, start, end);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.jalnovia.common.exception.config.service.interfaces.IExceQrySV#queryExceReasonRelatCount(long,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public int queryExceReasonRelatCount(long relatId, String exceCode, String channelId, String busiCode,
            String servCode, String state) throws Exception {
        // Mirrors queryExceReasonRelats without start and end, taking its six filters in the same
        // order.
        IExceQryDAO exceQryDAO = (IExceQryDAO) ServiceFactory.getService(IExceQryDAO.class);
        return exceQryDAO.queryExceReasonRelatCount(relatId, exceCode, channelId, busiCode, servCode, state);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.jalnovia.common.exception.config.service.interfaces.IExceQrySV#queryExceSchemes(long, java.lang.String,
     * int, java.lang.String, int, int)
     */
    @Override
    public IBOExceSchemeValue[] queryExceSchemes(long schemeId, String schemeName, int schemeType, String state,
            int start, int end) throws Exception {
        // schemeId and schemeType are primitives and schemeName and state are Strings, and start
        // and end are forwarded for the DAO to page with.
        IExceQryDAO exceQryDAO = (IExceQryDAO) ServiceFactory.getService(IExceQryDAO.class);
        return exceQryDAO.queryExceSchemes(schemeId, schemeName, schemeType, state, start, end);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.jalnovia.common.exception.config.service.interfaces.IExceQrySV#queryExceSchemeCount(long,
     * java.lang.String, int, java.lang.String)
     */
    @Override
    public int queryExceSchemeCount(long schemeId, String schemeName, int schemeType, String state) throws Exception {
        // Pairs with queryExceSchemes by taking its four filters without start and end.
        IExceQryDAO exceQryDAO = (IExceQryDAO) ServiceFactory.getService(IExceQryDAO.class);
        return exceQryDAO.queryExceSchemeCount(schemeId, schemeName, schemeType, state);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.jalnovia.common.exception.config.service.interfaces.IExceQrySV#queryExceParams(long,
     * java.lang.String, int, java.lang.String)
     */
    @Override
    public IBOExceParamValue[] queryExceParams(long paramId, String paramCode, int paramType, String state)
            throws Exception {
        // paramId, paramCode, paramType and state are forwarded in order with no defaulting.
        IExceQryDAO exceQryDAO = (IExceQryDAO) ServiceFactory.getService(IExceQryDAO.class);
        return exceQryDAO.queryExceParams(paramId, paramCode, paramType, state);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.jalnovia.common.exception.config.service.interfaces.IExceQrySV#queryQBOExceAttrSelections(long,
     * java.lang.String, long, java.lang.String, java.lang.String, java.lang.String, long)
     */
    @Override
    public IQBOExceAttrSelectionValue[] queryQBOExceAttrSelections(long attrRelatId, String exceClazzCode,
            long exceAttrId, String exceAttrCode, String exceAttrName, String defaultAttrValue, long isExtends)
            throws Exception {
        // All seven arguments, three of them long (attrRelatId, exceAttrId, isExtends), are
        // forwarded by position, and the IQBOExceAttrSelectionValue array comes straight from the
        // DAO.
        IExceQryDAO exceQryDAO = (IExceQryDAO) ServiceFactory.getService(IExceQryDAO.class);
        return exceQryDAO.queryQBOExceAttrSelections(attrRelatId, exceClazzCode, exceAttrId, exceAttrCode, exceAttrName,
                defaultAttrValue, isExtends);
    }

}
