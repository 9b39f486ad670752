/*
 * Declares save operations for exception configuration value objects. Reason relations, schemes,
 * definitions, classes and attribute selections each get a single and an array overload, and three
 * more overloads take classes together with definitions and attribute selections in one call.
 */
package com.jalnovia.common.exception.config.service.interfaces;

import com.jalnovia.common.exception.config.ivalues.IBOExceAttrSelectionValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceClassValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceDefineValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceReasonRelatValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceSchemeValue;

public interface IExceManagerSV {

    /**
     * Every method is named save, so the overload is chosen at compile time from the static
     * argument types; a bare null argument matches several overloads and does not compile without
     * a cast.
     */
    public void save(IBOExceReasonRelatValue reasonRelat) throws Exception;

    public void save(IBOExceReasonRelatValue[] reasonRelats) throws Exception;

    public void save(IBOExceSchemeValue exceScheme) throws Exception;

    public void save(IBOExceSchemeValue[] exceSchemes) throws Exception;

    public void save(IBOExceDefineValue exceDefine) throws Exception;

    public void save(IBOExceDefineValue[] exceDefines) throws Exception;

    public void save(IBOExceClassValue exceClass) throws Exception;

    public void save(IBOExceClassValue[] exceClasses) throws Exception;

    public void save(IBOExceAttrSelectionValue attrSelection) throws Exception;

    public void save(IBOExceAttrSelectionValue[] attrSelections) throws Exception;
    
    public void save(IBOExceClassValue[] exceClassValues,IBOExceDefineValue[] exceDefineValues) throws Exception;
    
    public void save(IBOExceClassValue exceClassValue,IBOExceDefineValue exceDefineValue) throws Exception;
    
    /**
     * Takes one class along with arrays of attribute selections and definitions, so all three
     * kinds of value can be passed through a single call.
     */
    public void save(IBOExceClassValue exceClassValue,IBOExceAttrSelectionValue[] exceAttrSelectionValues,IBOExceDefineValue[] exceDefineValues) throws Exception;

}
