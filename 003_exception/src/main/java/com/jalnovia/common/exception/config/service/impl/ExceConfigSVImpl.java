/*
 * Builds id/text/children tree maps of exception modules and exception classes, and saves or
 * logically deletes exception reason relations, schemes and definitions. Tree building runs one
 * top-level query, then recurses with one further query per node to find its children, so a tree
 * of N nodes costs up to N+1 queries. Each save fills a record and passes it to the manager
 * service; the record is either loaded through the query service or DAO, or newly created. Each
 * delete takes a comma-separated list of keys, sets the state of each record found to "D" and
 * saves it. Services are looked up through ServiceFactory inside each method, and no fields are
 * shared between calls.
 */
package com.jalnovia.common.exception.config.service.impl;

import com.ai.appframe2.common.ServiceManager;
import com.ai.appframe2.common.SessionManager;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.common.exception.config.bo.BOExceDefineBean;
import com.jalnovia.common.exception.config.bo.BOExceReasonRelatBean;
import com.jalnovia.common.exception.config.bo.BOExceSchemeBean;
import com.jalnovia.common.exception.config.dao.interfaces.IExceQryDAO;
import com.jalnovia.common.exception.config.helpers.ArrayUtil;
import com.jalnovia.common.exception.config.helpers.StringUtils;
import com.jalnovia.common.exception.config.ivalues.IBOExceClassInfoValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceDefineValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceModuleValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceReasonRelatValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceSchemeValue;
import com.jalnovia.common.exception.config.service.interfaces.IExceConfigSV;
import com.jalnovia.common.exception.config.service.interfaces.IExceManagerSV;
import com.jalnovia.common.exception.config.service.interfaces.IExceQrySV;

import java.util.HashMap;
import java.util.Map;

public class ExceConfigSVImpl
  implements IExceConfigSV
{
  /**
   * Returns one root map per module found by the first query, each filled in recursively; when
   * that query finds nothing the result is an empty array rather than null.
   */
  public Map[] builderModuleTree(int moduleType, long moduleId)
    throws Exception
  {
    IExceQrySV exceQrySV = (IExceQrySV)ServiceFactory.getService(IExceQrySV.class);
    IBOExceModuleValue[] exceModules = exceQrySV.queryExceModules(moduleId, moduleType, -1L);

    Map[] retMap = new Map[exceModules.length];
    for (int i = 0; i < exceModules.length; ++i)
    {
      retMap[i] = new HashMap();
      builderChildModuleTree(retMap[i], moduleType, exceModules[i]);
    }

    return retMap;
  }

  /**
   * Same shape as builderModuleTree, but the roots are the exception classes matched by classCode
   * with the filter value "U", and each root's descendants are nested under its "children" key.
   */
  public Map[] builderClassTree(String classCode)
    throws Exception
  {
    IExceQrySV exceQrySV = (IExceQrySV)ServiceFactory.getService(IExceQrySV.class);
    IBOExceClassInfoValue[] exceClassInfos = exceQrySV.queryExceClassInfos(classCode, null, null, null, "U");

    Map[] retMap = new Map[exceClassInfos.length];
    for (int i = 0; i < exceClassInfos.length; ++i)
    {
      retMap[i] = new HashMap();
      builderChildClassTree(retMap[i], exceClassInfos[i]);
    }

    return retMap;
  }

  private void builderChildClassTree(Map parentMap, IBOExceClassInfoValue exceClassInfo) throws Exception {
    if (exceClassInfo == null) {
      return;
    }
    // Each node gets "id" from the class code and "text" from the name; a leaf never gets a
    // "children" key, so readers of the map must treat a missing key as no children.
    parentMap.put("id", exceClassInfo.getExceClassCode());
    parentMap.put("text", exceClassInfo.getExceName());

    IExceQrySV exceQrySV = (IExceQrySV)ServiceFactory.getService(IExceQrySV.class);
    // Children are fetched by passing this class's code as the fourth argument, with the same "U"
    // filter used for the roots. Recursion stops only where this query returns nothing, so it
    // relies on the stored hierarchy having no cycles.
    IBOExceClassInfoValue[] exceClassInfos = exceQrySV.queryExceClassInfos(null, null, null, exceClassInfo.getExceClassCode(), "U");

    if (ArrayUtil.isEmpty(exceClassInfos)) {
      return;
    }
    Map[] childMaps = new Map[exceClassInfos.length];
    // The array is attached before it is filled; the map holds the same array reference, so the
    // recursive calls below populate what the parent exposes.
    parentMap.put("children", childMaps);

    for (int i = 0; i < exceClassInfos.length; ++i) {
      childMaps[i] = new HashMap();
      builderChildClassTree(childMaps[i], exceClassInfos[i]);
    }
  }

  public void builderChildModuleTree(Map parentMap, int moduleType, IBOExceModuleValue exceModule)
    throws Exception
  {
    if (exceModule == null) {
      return;
    }
    // Module nodes use the module id as "id" and the module name as "text". The same moduleType is
    // passed down unchanged, so every level is queried with one type.
    parentMap.put("id", exceModule.getModuleId());
    parentMap.put("text", exceModule.getModuldName());

    IExceQrySV exceQrySV = (IExceQrySV)ServiceFactory.getService(IExceQrySV.class);
    // Passing -1 first and this module's id third selects its children; as with classes, an empty
    // result ends the recursion at a leaf.
    IBOExceModuleValue[] exceModules = exceQrySV.queryExceModules(-1L, moduleType, exceModule.getModuleId());
    if (ArrayUtil.isEmpty(exceModules)) {
      return;
    }
    Map[] childMaps = new Map[exceModules.length];
    parentMap.put("children", childMaps);
    for (int i = 0; i < exceModules.length; ++i) {
      childMaps[i] = new HashMap();
      builderChildModuleTree(childMaps[i], moduleType, exceModules[i]);
    }
  }

  public void saveReasonRelat(long relatId, String exceCode, String channelId, String busiCode, String servCode, String exceReason, String state)
    throws Exception
  {
    // A positive relatId edits the existing relation and any other value creates a new one. In
    // both cases every business field is overwritten from the arguments.
    IBOExceReasonRelatValue reasonRelat = null;
    IExceQrySV exceQrySV = (IExceQrySV)ServiceFactory.getService(IExceQrySV.class);
    if (relatId > 0L) {
      IBOExceReasonRelatValue[] reasonRelats = exceQrySV.queryExceReasonRelats(relatId, null, null, null, null, null, -1, -1);

      // Editing a record that does not exist fails with an exception, whereas saveExceScheme and
      // saveExceDefine return silently in that case.
      if (!(ArrayUtil.isNotEmpty(reasonRelats)))
        throw new Exception("修改的数据不存在！");
      reasonRelat = reasonRelats[0];
    }
    else {
      reasonRelat = new BOExceReasonRelatBean();
    }

    reasonRelat.setExceReason(exceReason);
    reasonRelat.setServCode(servCode);
    reasonRelat.setBusiCode(busiCode);
    reasonRelat.setChannelId(channelId);
    reasonRelat.setExceCode(exceCode);
    // The done date comes from the server operation time, and the operator and org come from the
    // session user, so this call needs a user in the current session.
    reasonRelat.setDoneDate(ServiceManager.getOpDateTime());
    reasonRelat.setState(state);
    reasonRelat.setOpId(SessionManager.getUser().getID());
    reasonRelat.setOrgId(SessionManager.getUser().getOrgId());

    IExceManagerSV exceManagerSV = (IExceManagerSV)ServiceFactory.getService(IExceManagerSV.class);
    exceManagerSV.save(reasonRelat);
  }

  public void deleteReasonRelat(String relatIds) throws Exception {
    // Takes ids such as "3,7,12". Each entry is parsed with Long.parseLong, so an entry with
    // spaces or non-digits, such as "3, 7", throws NumberFormatException. The loop then stops with
    // the earlier entries already passed to save.
    if (StringUtils.isEmptyString(relatIds))
      return;
    String[] relatIdArr = relatIds.split(",");
    IBOExceReasonRelatValue[] reasonRelats = null;

    IExceQrySV exceQrySV = (IExceQrySV)ServiceFactory.getService(IExceQrySV.class);
    IExceManagerSV exceManagerSV = (IExceManagerSV)ServiceFactory.getService(IExceManagerSV.class);
    for (String relatId : relatIdArr) {
      reasonRelats = exceQrySV.queryExceReasonRelats(Long.parseLong(relatId), 
        null, 
        null, 
        null, 
        null, 
        null, -1, -1);

      // An id with no matching record is skipped without error; when several records match, only
      // the first is changed.
      if (!(ArrayUtil.isNotEmpty(reasonRelats)))
        continue;
      // logical delete: mark the record's state as "D"
      reasonRelats[0].setState("D");
      exceManagerSV.save(reasonRelats[0]);
    }
  }

  public void deleteExceScheme(String schemeIds)
    throws Exception
  {
    // Same comma-separated logical delete as deleteReasonRelat, applied to schemes: every entry
    // must parse as a long, and ids with no match are skipped.
    if (StringUtils.isEmptyString(schemeIds))
      return;
    String[] schemeIdArr = schemeIds.split(",");

    IExceQrySV exceQrySV = (IExceQrySV)ServiceFactory.getService(IExceQrySV.class);
    IExceManagerSV exceManagerSV = (IExceManagerSV)ServiceFactory.getService(IExceManagerSV.class);
    IBOExceSchemeValue[] exceSchemes = null;
    for (String schemeId : schemeIdArr) {
      exceSchemes = exceQrySV.queryExceSchemes(Long.parseLong(schemeId), 
        null, 
        -1, 
        null, -1, -1);

      if (!(ArrayUtil.isNotEmpty(exceSchemes)))
        continue;
      exceSchemes[0].setState("D");
      exceManagerSV.save(exceSchemes[0]);
    }
  }

  public void saveExceScheme(long schemeId, String schemeName, String schemeClass, int schemeType, String state, String remarks)
    throws Exception
  {
    IBOExceSchemeValue exceScheme = null;
    // A positive schemeId means edit. The record is loaded through the DAO rather than the query
    // service, and if it is not found the method returns without saving or raising an error.
    if (schemeId > 0L) {
      IExceQryDAO exceQryDAO = (IExceQryDAO)ServiceFactory.getService(IExceQryDAO.class);

      IBOExceSchemeValue[] exceSchemes = exceQryDAO.queryExceSchemes(schemeId, null, -1, null, -1, -1);

      if (!(ArrayUtil.isNotEmpty(exceSchemes))) {
        return;
      }
      exceScheme = exceSchemes[0];
    }
    else {
      exceScheme = new BOExceSchemeBean();
    }

    exceScheme.setSchemeId(schemeId);
    exceScheme.setSchemeName(schemeName);
    exceScheme.setSchemeClass(schemeClass);
    exceScheme.setSchemeType(schemeType);
    exceScheme.setState(state);
    exceScheme.setRemarks(remarks);

    IExceManagerSV exceManagerSV = (IExceManagerSV)ServiceFactory.getService(IExceManagerSV.class);
    exceManagerSV.save(exceScheme);
  }

  public void saveExceDefine(int operType, long moduleId, String classCode, String exceCode, String exceName, String exceReason, long schemeId, String state)
    throws Exception
  {
    IBOExceDefineValue exceDefine = null;
    // operType 1 creates a new definition. Any other value edits the definition looked up by
    // exceCode, and a code with no match returns silently; for example, operType 2 with an unknown
    // code saves nothing.
    if (operType == 1) {
      exceDefine = new BOExceDefineBean();
    }
    else {
      IExceQryDAO exceQryDAO = (IExceQryDAO)ServiceFactory.getService(IExceQryDAO.class);
      IBOExceDefineValue[] exceDefines = exceQryDAO.queryExceDefines(exceCode, -1L, null, null, null);

      if (!(ArrayUtil.isNotEmpty(exceDefines)))
        return;
      exceDefine = exceDefines[0];
    }

    exceDefine.setExceCode(exceCode);
    exceDefine.setExceClassCode(classCode);
    exceDefine.setExceName(exceName);
    exceDefine.setExceReason(exceReason);
    exceDefine.setModuleId(moduleId);
    exceDefine.setSchemeId(schemeId);
    exceDefine.setState(state);
    // As in saveReasonRelat, the done date, operator and org are restamped from server time and
    // the session user on every save.
    exceDefine.setDoneDate(ServiceManager.getOpDateTime());
    exceDefine.setOpId(SessionManager.getUser().getID());
    exceDefine.setOrgId(SessionManager.getUser().getOrgId());

    IExceManagerSV exceManagerSV = (IExceManagerSV)ServiceFactory.getService(IExceManagerSV.class);
    exceManagerSV.save(exceDefine);
  }

  public void deleteExceDefine(String exceCodes)
    throws Exception
  {
    // Codes are used as strings, so unlike the id-based deletes no entry can fail to parse.
    // "A01,B02" marks the first definition found for each code as "D" and skips codes with no
    // match.
    if (StringUtils.isEmptyString(exceCodes))
      return;
    String[] exceCodeArr = exceCodes.split(",");
    IBOExceDefineValue[] exceDefines = null;
    IExceQrySV exceQrySV = (IExceQrySV)ServiceFactory.getService(IExceQrySV.class);
    IExceManagerSV exceManagerSV = (IExceManagerSV)ServiceFactory.getService(IExceManagerSV.class);
    for (String exceCode : exceCodeArr) {
      exceDefines = exceQrySV.queryExceDefines(exceCode, 
        -1L, 
        null, 
        null, 
        null);

      if (!(ArrayUtil.isNotEmpty(exceDefines)))
        continue;
      exceDefines[0].setState("D");
      exceManagerSV.save(exceDefines[0]);
    }
  }
}
