/*
 * Declares the write side of the exception configuration for five row types: business reasons,
 * handling schemes, definitions, classes and attribute selections. Each type has two overloads,
 * one for a single value and one for an array. The read side is IExceQryDAO.
 */
package com.jalnovia.common.exception.config.dao.interfaces;

import com.jalnovia.common.exception.config.ivalues.IBOExceAttrSelectionValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceClassValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceDefineValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceReasonRelatValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceSchemeValue;

/**
 * Saves exception configuration rows, singly or as arrays, through the BO engines.
 */
public interface IExceManagerDAO {

    public void save(IBOExceReasonRelatValue reasonRelat) throws Exception;

    /**
     * Overloads are chosen by static type, so an IBOExceReasonRelatValue[] argument binds here and
     * not to the single-value form.
     */
    public void save(IBOExceReasonRelatValue[] reasonRelats) throws Exception;

    public void save(IBOExceSchemeValue exceScheme) throws Exception;

    public void save(IBOExceSchemeValue[] exceSchemes) throws Exception;

    public void save(IBOExceDefineValue exceDefine) throws Exception;

    public void save(IBOExceDefineValue[] exceDefines) throws Exception;

    public void save(IBOExceClassValue exceClass) throws Exception;

    public void save(IBOExceClassValue[] exceClasses) throws Exception;

    public void save(IBOExceAttrSelectionValue attrSelection) throws Exception;

    public void save(IBOExceAttrSelectionValue[] attrSelections) throws Exception;
}
