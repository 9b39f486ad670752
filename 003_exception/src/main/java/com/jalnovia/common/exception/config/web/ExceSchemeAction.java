/*
 * Serves the exception-handling scheme screens. The handlers provide a paged, filtered list, a
 * full list of schemes in state "U" for a selection box, and save and delete operations. Listing
 * uses the count-then-page pattern: the total comes from IExceQrySV, WebContainer derives the
 * index window, and that page is fetched and printed as JSON. Save and delete wrap IExceConfigSV
 * calls in try/finally, always reply with a retVal/retMsg map, and URL-encode any error message as
 * UTF-8 so the client must decode it.
 */
package com.jalnovia.common.exception.config.web;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.ai.appframe2.web.json.JsonUtil;
import com.jalnovia.common.exception.config.bo.BOExceSchemeBean;
import com.jalnovia.common.exception.config.helpers.StringUtils;
import com.jalnovia.common.exception.config.helpers.WebContainer;
import com.jalnovia.common.exception.config.ivalues.IBOExceSchemeValue;
import com.jalnovia.common.exception.config.service.interfaces.IExceConfigSV;
import com.jalnovia.common.exception.config.service.interfaces.IExceQrySV;

import java.io.PrintWriter;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 异常处理方案Action.
 *
 */
public class ExceSchemeAction extends BaseAction {

	private static final transient Log log = LogFactory.getLog(ExceSchemeAction.class);
	
	/**
	 * 获取异常处理流程列表
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void queryExceSchemes(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String schemeName = request.getParameter("schemeName");
		int schemeType = HttpUtil.getAsInt(request, "schemeType");
		if(StringUtils.isNotEmpty(schemeName)){
			// The client sends the name URL-encoded, so it is decoded as UTF-8 before filtering;
			// for example "a%20b" becomes "a b". Null or empty names skip decoding, which keeps
			// null away from URLDecoder.
			schemeName = URLDecoder.decode(schemeName, "UTF-8");
		}
		String state = request.getParameter("state");
		IExceQrySV exceQrySV = (IExceQrySV) ServiceFactory
				.getService(IExceQrySV.class);
		// The total must be known before the page query because WebContainer computes
		// getStartIndex and getEndIndex from it. Both calls must use the same filters.
		int total = exceQrySV.queryExceSchemeCount(
				-1,
				schemeName,
				schemeType, 
				state);
		WebContainer result = new WebContainer(request, total);
		IBOExceSchemeValue[] exceSchemes = exceQrySV.queryExceSchemes(
				-1,
				schemeName,
				schemeType, 
				state, 
				result.getStartIndex(),
				result.getEndIndex());
		for (IBOExceSchemeValue exceScheme : exceSchemes) {
			result.putResultBO(exceScheme);
		}
		result.printJsonToResponse(response);
	}
	
	/**
	 * 获取所有异常处理流程，有效状态的
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void queryAllExceSchemes(HttpServletRequest request,
            HttpServletResponse response)throws Exception{
	    IExceQrySV exceQrySV = (IExceQrySV) ServiceFactory
        .getService(IExceQrySV.class);
	    // The filters are fixed: no name, type -1 and state "U". The -1 values for both indexes
	    // are handed to the service as they are.
	    IBOExceSchemeValue[] exceSchemes = exceQrySV.queryExceSchemes(
	            -1,
	            null,
	            -1,
	            "U", 
	            -1,
	            -1);
	    // The schemes are copied into an array one slot longer. A placeholder with id 0 and the
	    // prompt label goes in the last slot, after every real scheme. For example, 3 schemes give
	    // a 4-element array with the placeholder at index 3.
	    IBOExceSchemeValue[] newExceSchemes = new IBOExceSchemeValue[exceSchemes.length+1];
	    IBOExceSchemeValue exceSchemeValue = new BOExceSchemeBean();
	    exceSchemeValue.setSchemeId(0L);
	    exceSchemeValue.setSchemeName("选择异常处理方案");
	    System.arraycopy(exceSchemes, 0, newExceSchemes, 0, exceSchemes.length);
	    newExceSchemes[exceSchemes.length]=exceSchemeValue;
	    
	    // The encoding must be set before getWriter, because the servlet API ignores
	    // setCharacterEncoding once the writer has been obtained, and the Chinese placeholder
	    // label would then be mis-encoded. This handler writes the JSON itself instead of going
	    // through WebContainer, and closing the writer ends the response.
	    response.setCharacterEncoding("UTF-8");
        PrintWriter pw = response.getWriter();
        pw.print(JsonUtil.getJsonFromList(newExceSchemes));
        pw.close();
	}
	
	/**
	 * 删除异常处理方案
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void deleteExceScheme(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// The ids arrive as one string and are passed to deleteExceScheme unsplit.
		String schemeIds = HttpUtil.getAsString(request, "schemeIds");
		String retVal="Y";
		String retMsg="";
		try{
			// The service lookup is inside the try, so a lookup failure is also reported as retVal
			// "N".
			IExceConfigSV exceConfigSV = (IExceConfigSV)ServiceFactory.getService(IExceConfigSV.class);
			exceConfigSV.deleteExceScheme(schemeIds);
		}catch(Exception e){
			retVal = "N";
			// A null message leaves retMsg empty.
			retMsg = e.getMessage() == null ? "" : URLEncoder.encode(e.getMessage(), "utf-8");
			log.error("异常处理方案删除失败", e);
		}finally{
			Map result = new HashMap();
			result.put("retVal",retVal);
			result.put("retMsg", retMsg);
			WebContainer.printResultToResponse(response, result);
		}
	}
	
	/**
	 * 保存异常处理方案
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void saveExceScheme(HttpServletRequest request, 
			HttpServletResponse response) throws Exception {
		// These parameters use an underscore prefix, so the client form must send fields named
		// _schemeId, _schemeName and so on.
		long schemeId = HttpUtil.getAsLong(request, "_schemeId");
		String schemeName = request.getParameter("_schemeName");
		String schemeClass = request.getParameter("_schemeClass");
		int schemeType = HttpUtil.getAsInt(request, "_schemeType");
		String state = request.getParameter("_state");
		String remarks = request.getParameter("_remarks");
		String retVal = "Y";
		String retMsg = "";
		try {
			IExceConfigSV exceConfigSV = (IExceConfigSV)ServiceFactory.getService(IExceConfigSV.class);
			exceConfigSV.saveExceScheme(schemeId, schemeName, schemeClass, schemeType, state, remarks);
		} catch (Exception e) {
			retVal = "N";
			// Same encoding rule as in delete: the client must URL-decode retMsg, and a null
			// exception message leaves it empty.
			retMsg = e.getMessage() == null ? "" : URLEncoder.encode(e.getMessage(), "utf-8");
			log.error("异常处理方案新增/修改失败", e);
		} finally {
			// The reply is always written from finally, and exceptions are only logged, never
			// rethrown, so failure reaches the client only through retVal.
			Map result = new HashMap();
			result.put("retVal", retVal);
			result.put("retMsg", retMsg);
			WebContainer.printResultToResponse(response, result);
		}
	}

}
