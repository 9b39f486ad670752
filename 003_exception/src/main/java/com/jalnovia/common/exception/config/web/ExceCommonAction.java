/*
 * Two JSON endpoints that read tree parameters from the request, ask IExceConfigSV to build the
 * tree, and print the returned array of maps as a UTF-8 JSON list.
 */
package com.jalnovia.common.exception.config.web;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.ai.appframe2.web.json.JsonUtil;
import com.jalnovia.common.exception.config.service.interfaces.IExceConfigSV;

import java.io.PrintWriter;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ExceCommonAction extends BaseAction {

   public void builderModuleTree(HttpServletRequest request, HttpServletResponse response) throws Exception {
      int moduleType = HttpUtil.getAsInt(request,"moduleType");
      long moduleId = HttpUtil.getAsLong(request,"moduleId");
      IExceConfigSV exceptionSV = (IExceConfigSV) ServiceFactory.getService(IExceConfigSV.class);
      // Each Map is one tree node built by the service; this action only serialises the array.
      Map[] retMap = exceptionSV.builderModuleTree(moduleType,moduleId);
      response.setCharacterEncoding("UTF-8");
      PrintWriter pw = response.getWriter();
      pw.print(JsonUtil.getJsonFromList(retMap));
      pw.close();
   }

   public void builderClassTree(HttpServletRequest request, HttpServletResponse response) throws Exception {
      // getParameter returns null when classCode is absent, and that null is passed to the service
      // unchanged.
      String classCode = request.getParameter("classCode");
      IExceConfigSV exceptionSV = (IExceConfigSV) ServiceFactory.getService(IExceConfigSV.class);
      // Neither method catches exceptions, so a service failure reaches the framework without a
      // JSON reply.
      Map[] retMap = exceptionSV.builderClassTree(classCode);
      response.setCharacterEncoding("UTF-8");
      PrintWriter pw = response.getWriter();
      pw.print(JsonUtil.getJsonFromList(retMap));
      pw.close();
   }
}
