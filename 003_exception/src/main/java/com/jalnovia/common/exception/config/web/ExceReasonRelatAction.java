/*
 * Serves the exception-reason relation screens over HTTP with three handlers: one pages a filtered
 * query, one saves a record and one deletes records. The query handler asks IExceQrySV for the
 * total count first. It then builds a WebContainer from the request and that count, fetches only
 * the row window the container computes, and writes it as JSON. The save and delete handlers call
 * IExceConfigSV inside try/finally, so a JSON map with retVal "Y" or "N" and a retMsg is written
 * whether or not the service call throws.
 */
package com.jalnovia.common.exception.config.web;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.common.exception.config.helpers.WebContainer;
import com.jalnovia.common.exception.config.ivalues.IBOExceReasonRelatValue;
import com.jalnovia.common.exception.config.service.interfaces.IExceConfigSV;
import com.jalnovia.common.exception.config.service.interfaces.IExceQrySV;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * (异常原因关系控制器)
 *
 */
public class ExceReasonRelatAction extends BaseAction {

	private static final transient Log log = LogFactory.getLog(ExceReasonRelatAction.class);

	public void queryReasonRelats(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String exceCode = request.getParameter("exceCode");
		String channelId = request.getParameter("channelId");
		String busiCode = request.getParameter("busiCode");
		String servCode = request.getParameter("servCode");
		String state = request.getParameter("state");
		IExceQrySV exceQrySV = (IExceQrySV) ServiceFactory
				.getService(IExceQrySV.class);
		// The count has to come before the page because WebContainer needs the total to work out
		// the start and end indexes. The count and the page query take the same filter arguments,
		// and they must stay identical or the reported total will not match the rows.
		int count = exceQrySV.queryExceReasonRelatCount(-1, exceCode, channelId, busiCode, servCode, state);
		WebContainer result = new WebContainer(request, count);
		IBOExceReasonRelatValue[] values = exceQrySV.queryExceReasonRelats(-1, exceCode, channelId, busiCode, servCode, state, result.getStartIndex(), result.getEndIndex());
		// A null array from the service gives an empty page instead of a NullPointerException.
		if (values != null) {
			for (IBOExceReasonRelatValue value : values) {
				result.putResultBO(value);
			}
		}
		result.printJsonToResponse(response);
	}

	public void saveReasonRelat(HttpServletRequest request, 
			HttpServletResponse response) throws Exception {
		String retVal = "Y";
		String retMsg = "";
		// relatId is passed to the service unchanged, and saveReasonRelat decides whether the
		// record is inserted or updated.
		long relatId = HttpUtil.getAsLong(request,  "form_RELAT_ID");
		String exceCode = request.getParameter( "form_EXCE_CODE");
		String channelId = request.getParameter("form_CHANNEL_ID");
		String busiCode = request.getParameter("form_BUSI_CODE");
		String servCode = request.getParameter("form_SERV_CODE");
		String exceReason = request.getParameter("form_EXCE_REASON");
		String state = request.getParameter("form_STATE");
		IExceConfigSV exceConfigSV = (IExceConfigSV)ServiceFactory.getService(IExceConfigSV.class);
		try {
			exceConfigSV.saveReasonRelat(relatId, exceCode, channelId, busiCode, servCode, exceReason, state);
		} catch (Exception e) {
			retVal = "N";
			// Here retMsg is the raw exception message, not URL-encoded as in ExceSchemeAction,
			// and it is null when the exception carries no message.
			retMsg = e.getMessage();
			log.error("异常原因关系新增/修改失败：", e);
		} finally {
			// The reply is written in finally, and the exception is logged and not rethrown. The
			// caller therefore always gets a normal response and must check retVal to detect
			// failure.
			Map result = new HashMap();
			result.put("retVal", retVal);
			result.put("retMsg", retMsg);
			WebContainer.printResultToResponse(response, result);
		}
	}
	
	public void deleteReasonRelat(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// All ids arrive as one string, and any splitting is left to deleteReasonRelat.
		String relatIds = HttpUtil.getAsString(request, "relatIds");
		String retVal = "Y";
		String retMsg = "";
		try {
			// The service lookup sits inside the try, unlike in saveReasonRelat, so a failure to
			// obtain the service is also reported as retVal "N".
			IExceConfigSV exceConfigSV = (IExceConfigSV)ServiceFactory.getService(IExceConfigSV.class);
			exceConfigSV.deleteReasonRelat(relatIds);
		} catch (Exception e) {
			retVal = "N";
			retMsg = e.getMessage();
			log.error("异常原因关系删除失败：", e);
		} finally {
			Map result = new HashMap();
			result.put("retVal", retVal);
			result.put("retMsg", retMsg);
			WebContainer.printResultToResponse(response, result);
		}
	}

}
