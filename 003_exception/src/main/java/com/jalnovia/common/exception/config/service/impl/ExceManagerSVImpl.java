/*
 * Passes exception reason relations, schemes, definitions, classes and attribute selections to the
 * manager DAO, singly or as arrays, looking the DAO up through ServiceFactory on every call.
 * Beyond plain delegation, the paired class/definition saves assign new codes before saving, but
 * only to pairs in which both records are new, linking each class to its definition. The
 * three-argument save writes a class, its attribute selections and its definitions in that order
 * without assigning codes. Every overload declares Exception and lets DAO failures propagate
 * unchanged.
 */
package com.jalnovia.common.exception.config.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.common.exception.config.bo.BOExceClassEngine;
import com.jalnovia.common.exception.config.bo.BOExceDefineEngine;
import com.jalnovia.common.exception.config.dao.interfaces.IExceManagerDAO;
import com.jalnovia.common.exception.config.helpers.ArrayUtil;
import com.jalnovia.common.exception.config.ivalues.IBOExceAttrSelectionValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceClassValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceDefineValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceReasonRelatValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceSchemeValue;
import com.jalnovia.common.exception.config.service.interfaces.IExceManagerSV;

public class ExceManagerSVImpl
  implements IExceManagerSV
{
  /**
   * The single-record and array overloads hold no state: each fetches the DAO per call and hands
   * it the argument as given, leaving null or empty input to the DAO.
   */
  public void save(IBOExceReasonRelatValue reasonRelat)
    throws Exception
  {
    IExceManagerDAO exceManagerDAO = (IExceManagerDAO)ServiceFactory.getService(IExceManagerDAO.class);
    exceManagerDAO.save(reasonRelat);
  }

  public void save(IBOExceReasonRelatValue[] reasonRelats)
    throws Exception
  {
    IExceManagerDAO exceManagerDAO = (IExceManagerDAO)ServiceFactory.getService(IExceManagerDAO.class);
    exceManagerDAO.save(reasonRelats);
  }

  public void save(IBOExceSchemeValue exceScheme)
    throws Exception
  {
    IExceManagerDAO exceManagerDAO = (IExceManagerDAO)ServiceFactory.getService(IExceManagerDAO.class);
    exceManagerDAO.save(exceScheme);
  }

  public void save(IBOExceSchemeValue[] exceSchemes)
    throws Exception
  {
    IExceManagerDAO exceManagerDAO = (IExceManagerDAO)ServiceFactory.getService(IExceManagerDAO.class);
    exceManagerDAO.save(exceSchemes);
  }

  public void save(IBOExceDefineValue exceDefine)
    throws Exception
  {
    IExceManagerDAO exceManagerDAO = (IExceManagerDAO)ServiceFactory.getService(IExceManagerDAO.class);
    exceManagerDAO.save(exceDefine);
  }

  public void save(IBOExceDefineValue[] exceDefines)
    throws Exception
  {
    IExceManagerDAO exceManagerDAO = (IExceManagerDAO)ServiceFactory.getService(IExceManagerDAO.class);
    exceManagerDAO.save(exceDefines);
  }

  public void save(IBOExceClassValue exceClass)
    throws Exception
  {
    IExceManagerDAO exceManagerDAO = (IExceManagerDAO)ServiceFactory.getService(IExceManagerDAO.class);
    exceManagerDAO.save(exceClass);
  }

  public void save(IBOExceClassValue[] exceClasses)
    throws Exception
  {
    IExceManagerDAO exceManagerDAO = (IExceManagerDAO)ServiceFactory.getService(IExceManagerDAO.class);
    exceManagerDAO.save(exceClasses);
  }

  public void save(IBOExceAttrSelectionValue attrSelection)
    throws Exception
  {
    IExceManagerDAO exceManagerDAO = (IExceManagerDAO)ServiceFactory.getService(IExceManagerDAO.class);
    exceManagerDAO.save(attrSelection);
  }

  public void save(IBOExceAttrSelectionValue[] attrSelections) throws Exception
  {
    IExceManagerDAO exceManagerDAO = (IExceManagerDAO)ServiceFactory.getService(IExceManagerDAO.class);
    exceManagerDAO.save(attrSelections);
  }

  public void save(IBOExceClassValue exceClassValue, IBOExceDefineValue exceDefineValue) throws Exception
  {
    // a new class/define pair gets freshly generated, cross-linked codes
    if ((exceClassValue.isNew()) && (exceDefineValue.isNew())) {
      // Example: if the class engine returns 42 and the definition engine returns 1001, the class
      // code becomes "E42" with default code "1001", and the definition gets code "1001" and class
      // code "E42".
      String exceClassCode = new StringBuilder("E").append(BOExceClassEngine.getNewId().longValue()).toString();
      String exceCode = String.valueOf(BOExceDefineEngine.getNewId().longValue());

      exceClassValue.setExceClassCode(exceClassCode);
      exceClassValue.setDefaultExceCode(exceCode);

      exceDefineValue.setExceCode(exceCode);
      exceDefineValue.setExceClassCode(exceClassCode);
    }
    // The class is saved before the definition. This step also runs for existing records, which
    // keep the codes they already hold.
    save(exceClassValue);
    save(exceDefineValue);
  }

  public void save(IBOExceClassValue[] exceClasses, IBOExceDefineValue[] exceDefines) throws Exception
  {
    // Codes are generated only when both arrays are non-empty and of equal length, pairing
    // elements by index. If either condition fails, no codes are assigned, yet both arrays are
    // still saved below.
    if ((!(ArrayUtil.isEmpty(exceClasses))) && 
      (!(ArrayUtil.isEmpty(exceDefines))) && 
      (exceClasses.length == exceDefines.length)) {
      for (int i = 0; i < exceDefines.length; ++i) {
        // A pair is skipped unless both its class and its definition are new, so a new definition
        // paired with an existing class keeps whatever codes it was given.
        if ((!(exceClasses[i].isNew())) || 
          (!(exceDefines[i].isNew())))
          continue;
        String exceClassCode = new StringBuilder("E")
        .append(BOExceClassEngine.getNewId().longValue()).toString();
        String exceCode = String.valueOf(BOExceDefineEngine.getNewId().longValue());

        exceClasses[i].setExceClassCode(exceClassCode);
        exceClasses[i].setDefaultExceCode(exceCode);

        exceDefines[i].setExceCode(exceCode);
        exceDefines[i].setExceClassCode(exceClassCode);
      }

    }

    // All classes are saved before any definition.
    save(exceClasses);
    save(exceDefines);
  }

  public void save(IBOExceClassValue exceClass, IBOExceAttrSelectionValue[] selectionValues, IBOExceDefineValue[] exceDefineValues) throws Exception
  {
    // No codes are generated here, so the class and definitions must already carry their codes;
    // the class is written first, then its selections, then the definitions.
    save(exceClass);

    save(selectionValues);

    save(exceDefineValues);
  }
}
