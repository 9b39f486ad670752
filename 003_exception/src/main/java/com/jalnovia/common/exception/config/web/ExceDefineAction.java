/*
 * Handles the exception-definition grid: a paged query, a save for add or modify, and a delete,
 * each going through the exception services. The query counts matching rows first, lets
 * WebContainer turn the request's paging and that total into start and end indices, then fetches
 * that page and prints it as JSON. Save and delete wrap their service call and always reply with
 * retVal Y or N and retMsg.
 */
package com.jalnovia.common.exception.config.web;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.common.exception.config.helpers.WebContainer;
import com.jalnovia.common.exception.config.ivalues.IBOExceDefineInfoValue;
import com.jalnovia.common.exception.config.service.interfaces.IExceConfigSV;
import com.jalnovia.common.exception.config.service.interfaces.IExceQrySV;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExceDefineAction extends BaseAction {
    private static final transient Log log = LogFactory.getLog(ExceDefineAction.class);

    /**
     * 异常定义信息查询（分页）
     */
    public void queryExceDefineInfos(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String classCode = request.getParameter("classCode");
        long moduleId = HttpUtil.getAsLong(request,"moduleId");
        String exceCode = request.getParameter("exceCode");
        String exceName = request.getParameter("exceName");
        String state = request.getParameter("state");

        IExceQrySV exceQrySV = (IExceQrySV)ServiceFactory.getService(IExceQrySV.class);
        // The count must come first because WebContainer needs the total to compute the page
        // window; both queries take the same five filters, so the total matches the rows being
        // paged.
        int total = exceQrySV.queryExceDefineInfoCount(exceCode, moduleId, classCode, exceName, state);
        WebContainer result = new WebContainer(request, total);
        // The start and end indices from result bound the second query, so only one page of rows
        // is loaded.
        IBOExceDefineInfoValue[] exceDefineInfos = exceQrySV.queryExceDefineInfos(exceCode, moduleId, classCode, exceName, state, result.getStartIndex(), result.getEndIndex());
        for (IBOExceDefineInfoValue exceDefineInfo : exceDefineInfos) {
            result.putResultBO(exceDefineInfo);
        }
        result.printJsonToResponse(response);
    }

    /**
     * 异常定义信息（新增、修改）
     */
    public void saveExceDefine(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Form fields carry a leading underscore; operType is passed through unchanged, and the
        // service decides from it which kind of save to run.
        int operType = HttpUtil.getAsInt(request,"operType");
        String classCode = request.getParameter("_classCode");
        long moduleId = HttpUtil.getAsLong(request,"_moduleId");
        String exceCode = request.getParameter("_exceCode");
        String exceName = request.getParameter("_exceName");
        String state = request.getParameter("_state");
        long schemeId = HttpUtil.getAsLong(request,"_schemeId");
        String exceReason = request.getParameter("_exceReason");
        String retVal = "Y";
        String retMsg = "";
        try{
            IExceConfigSV exceConfigSV = (IExceConfigSV)ServiceFactory.getService(IExceConfigSV.class);
            exceConfigSV.saveExceDefine(operType, moduleId, classCode, exceCode, exceName, exceReason, schemeId, state);
        }
        catch(Exception e){
            retVal = "N";
            // retMsg is the raw exception message, not URL-encoded as in ExceClazzRegisterAction,
            // and it is null when the exception has no message.
            retMsg = e.getMessage();
            log.error("异常定义新增/修改失败：", e);
        }
        finally{
            // The finally block writes the reply for both outcomes, so the page always receives
            // retVal and retMsg.
            Map result = new HashMap();
            result.put("retVal",retVal);
            result.put("retMsg",retMsg);
            WebContainer.printResultToResponse(response, result);
        }
    }

    /**
     * 根据异常编码删除异常定义
     */
    public void deleteExceDefine(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The whole exceCodes parameter string is handed to the service in one call; this action
        // does not split or check it.
        String exceCodes = request.getParameter("exceCodes");
        String retVal = "Y";
        String retMsg = "";
        try{
            IExceConfigSV exceConfigSV = (IExceConfigSV)ServiceFactory.getService(IExceConfigSV.class);
            exceConfigSV.deleteExceDefine(exceCodes);
        }
        catch(Exception e){
            // A failed delete replies N and logs the exception along with the fixed
            // deletion-failure prefix.
            retVal = "N";
            retMsg = e.getMessage();
            log.error("异常定义删除失败：", e);
        }
        finally{
            Map result = new HashMap();
            result.put("retVal",retVal);
            result.put("retMsg",retMsg);
            WebContainer.printResultToResponse(response, result);
        }
    }
}
