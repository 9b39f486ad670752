/*
 * Serves the exception-class maintenance page. The read handlers fetch exception classes, types,
 * modules and attributes through IExceQrySV and write them as JSON. The save handlers read form
 * parameters, load or build value beans, change them and pass them to IExceManagerSV. getChildNode
 * feeds a tree that expands on demand: each node carries its class code as id, and that id sent
 * back returns the node's children. The dropdown handlers append one placeholder row after the
 * queried rows. Save handlers answer with retVal Y or N and a URL-encoded retMsg, written in a
 * finally block once the try block has been entered.
 */
package com.jalnovia.common.exception.config.web;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.ai.appframe2.web.json.JsonUtil;
import com.jalnovia.common.exception.config.bo.BOExceAttrBean;
import com.jalnovia.common.exception.config.bo.BOExceAttrSelectionBean;
import com.jalnovia.common.exception.config.bo.BOExceClassBean;
import com.jalnovia.common.exception.config.bo.BOExceDefineBean;
import com.jalnovia.common.exception.config.bo.BOExceModuleBean;
import com.jalnovia.common.exception.config.bo.BOExceTypeBean;
import com.jalnovia.common.exception.config.helpers.ArrayUtil;
import com.jalnovia.common.exception.config.helpers.StringUtils;
import com.jalnovia.common.exception.config.helpers.WebContainer;
import com.jalnovia.common.exception.config.ivalues.IBOExceAttrSelectionValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceAttrValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceClassInfoValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceClassValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceDefineValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceModuleValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceTypeValue;
import com.jalnovia.common.exception.config.ivalues.IQBOExceAttrSelectionValue;
import com.jalnovia.common.exception.config.service.interfaces.IExceManagerSV;
import com.jalnovia.common.exception.config.service.interfaces.IExceQrySV;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExceClazzRegisterAction extends BaseAction {
   /**
    * Shared logger; the handlers that catch an exception log it here instead of rethrowing it.
    */
   private static final transient Log log = LogFactory.getLog(ExceClazzRegisterAction.class);

   /**
    * 该方法为查询异常类信息提供数据源,当id为空且未指定异常类时，默认查询根节点
    * Method getChildNode.
    *
    * @param request HttpServletRequest
    * @param response HttpServletResponse
    * @throws Exception
    */
   public void getChildNode(HttpServletRequest request, HttpServletResponse response) throws Exception {
      // id is the parent code of the node being expanded: when empty, the root or a searched class
      // is queried, otherwise id selects that node's children.
      String id = HttpUtil.getAsString(request, "id");
      String exceClazz = HttpUtil.getAsString(request, "EXCE_CLASS");
      String exceClazzCode = HttpUtil.getAsString(request, "EXCE_CLASS_CODE");

      IExceQrySV exceQrySV = (IExceQrySV)ServiceFactory.getService(IExceQrySV.class);
      IBOExceClassInfoValue[] exceClasses = null;
      //id:表示父级目录的编码
      if(StringUtils.isEmptyString(id)){

         if(StringUtils.isEmptyString(exceClazzCode)&&StringUtils.isEmptyString(exceClazz)){
            // With no id, code or class name, the query falls back to this fixed root code, so the
            // request returns the top of the tree.
            exceClazzCode = "E000000000";
         }
         // A search by code or class name returns the matching classes as top-level nodes,
         // filtered to state U.
         exceClasses = exceQrySV.queryExceClassInfos(exceClazzCode, null, exceClazz, null, "U");
      }else{//为构建子节点
         // The parent code goes in the fourth argument, so this returns the direct children of the
         // expanded node.
         exceClasses = exceQrySV.queryExceClassInfos(null,null,null,id,"U");
      }

      JsonArray jsonArray = new JsonArray();
      // A null or empty result leaves the array empty, so the reply is [] rather than an error.
      if (!ArrayUtil.isEmpty(exceClasses)) {
            Gson gson = null;
            String jsonStr = null;
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = null;
            Map map = new HashMap();
            for (int i = 0; i < exceClasses.length; i++) {
               // The row's properties become the node body; id and text are both set to the class
               // code, and state closed shows the node as expandable, so expanding it sends this
               // code back as id.
               map = exceClasses[i].getProperties();
               map.put("id", exceClasses[i].getExceClassCode());//node的id值
               map.put("state","closed");
               map.put("text",exceClasses[i].getExceClassCode());
               gson = new Gson();
               // Serialising the map to a string and parsing it back yields a JsonElement that the
               // JsonArray accepts.
               jsonStr = gson.toJson(map);
               jsonElement = jsonParser.parse(jsonStr);
               jsonArray.add(jsonElement);
            }
      }
      response.setCharacterEncoding("UTF-8");
      PrintWriter pw = response.getWriter();
      pw.print(jsonArray.toString());
      pw.close();
   }


   public void getExceType(HttpServletRequest request, HttpServletResponse response) throws Exception {
      try {
         //获取所有的异常类型
         IExceQrySV exceQrySV = (IExceQrySV) ServiceFactory.getService(IExceQrySV.class);
         IBOExceTypeValue[] queriedExceTypes = exceQrySV.queryExceTypes(null, "U");
         // The copy is one slot longer so the placeholder fits at the end: for 3 queried types the
         // array has 4 slots and the placeholder sits at index 3.
         IBOExceTypeValue[] exceTypes = new IBOExceTypeValue[queriedExceTypes.length+1];
         System.arraycopy(queriedExceTypes, 0, exceTypes, 0, queriedExceTypes.length);
         IBOExceTypeValue exceTypeValue = new BOExceTypeBean();
         // The placeholder has an empty type code and prompt text asking the user to choose an
         // exception type.
         exceTypeValue.setExceTypeCode("");
         exceTypeValue.setExceTypeName("请选择异常类型");
         exceTypes[exceTypes.length-1] = exceTypeValue;
         //将数据信息存入页面当中
         String jsonStr = JsonUtil.getJsonFromList(exceTypes);
         response.setCharacterEncoding("utf-8");
         PrintWriter pw = response.getWriter();
         pw.print(jsonStr);
         pw.close();
      }catch (Exception e){
         // Failures are only logged, and this method writes nothing to the response in that case.
         log.error(e.getMessage(),e);
      }
   }

   public void getModuleInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
      try {
         //获取所有的归属模块
         IExceQrySV exceQrySV = (IExceQrySV) ServiceFactory.getService(IExceQrySV.class);
         IBOExceModuleValue[] queriedExceModules = exceQrySV.queryExceModules(-1L,1,-1L);
         // Same placeholder pattern as getExceType; here the prompt row is marked by module id -1
         // instead of an empty code.
         IBOExceModuleValue[] exceModules = new IBOExceModuleValue[queriedExceModules.length+1];
         System.arraycopy(queriedExceModules, 0, exceModules, 0, queriedExceModules.length);
         IBOExceModuleValue exceModuleValue = new BOExceModuleBean();
         exceModuleValue.setModuleId(-1L);
         exceModuleValue.setModuldName("请选择归属模块");
         exceModules[exceModules.length-1] = exceModuleValue;
         //将数据信息存入页面当中
         String jsonStr = JsonUtil.getJsonFromList(exceModules);
         response.setCharacterEncoding("utf-8");
         PrintWriter pw = response.getWriter();
         pw.print(jsonStr);
         pw.close();
      }catch (Exception e){
         log.error(e.getMessage(),e);
      }
   }

   public void saveExceClass(HttpServletRequest request, HttpServletResponse response) throws Exception {
      // opt equal to del deletes; any other value, including a missing one, runs the save path.
      String opt = request.getParameter("opt");
      String retVal = "Y";
      String retMsg = "";

      // Both services are fetched before the try block, so a lookup failure propagates without the
      // Y/N reply.
      IExceQrySV qrySV = (IExceQrySV)ServiceFactory.getService(IExceQrySV.class);
      IExceManagerSV managerSV = (IExceManagerSV) ServiceFactory.getService(IExceManagerSV.class);
      try{
         //根据opt参数，判断当前是删除操作还是保存操作
         if ("del".equals(opt)) {
            //delete
            String exceClazzCode = request.getParameter("EXCE_CLASS_CODE");
            // Classes whose parent is this code are looked up (the same fourth argument
            // getChildNode uses); any child blocks the delete, and the error text reaches the page
            // as retMsg.
            IBOExceClassValue[] childrenClasses = qrySV.queryExceClasses(null, null, null, exceClazzCode, "U");
            if(!ArrayUtil.isEmpty(childrenClasses)){
               throw new Exception("存在子节点不能删除");
            }

            // If no class has this code, nothing is changed and the reply is still Y.
            IBOExceClassValue[] exceClasses = qrySV.queryExceClasses(exceClazzCode, null, null, null, "U");
            if(exceClasses!=null&&exceClasses.length>0){
               // Deletion is logical: the class, its exception definitions and its attribute
               // selections are all set to state D and written in one save call.
               exceClasses[0].setState("D");

               IBOExceDefineValue[] exceDefineValues = qrySV.queryExceDefines(null, -1L, exceClazzCode, null, "U");
               if(!ArrayUtil.isEmpty(exceDefineValues)){
                  for(IBOExceDefineValue exceDefine:exceDefineValues){
                     exceDefine.setState("D");
                  }
               }

               //查询当前的异常类所对应的异常属性
               IBOExceAttrSelectionValue[] selectionValues = qrySV.queryExceAttrSelections(-1L,exceClazzCode,null, "U");
               if(!ArrayUtil.isEmpty(selectionValues)){
                  for(int i=0;i<selectionValues.length;i++){
                     selectionValues[i].setState("D");
                  }
               }
               // selectionValues and exceDefineValues are passed exactly as the queries returned
               // them, even when null or empty.
               managerSV.save(exceClasses[0],selectionValues,exceDefineValues);
            }
         } else {
            //save
            String exceClazzCode = request.getParameter("EXCE_CLASS_CODE");
            String parentCode = request.getParameter("PARENT_CODE");
            String remarks = request.getParameter("REMARKS");
            String exceReason = request.getParameter("EXCE_REASON");
            String exceTypeCode = request.getParameter("EXCE_TYPE_CODE");
            String exceClazz = request.getParameter("EXCE_CLASS");
            String exceName = request.getParameter("EXCE_NAME");
            // MODULE_ID is parsed before a branch is chosen, so a missing or non-numeric value
            // makes Long.parseLong throw NumberFormatException and fails every save with reply N.
            long moduleId = Long.parseLong(request.getParameter("MODULE_ID"));

            // A non-empty class code means updating an existing class; otherwise a non-empty
            // parent code means inserting under that parent; with both empty nothing is saved and
            // the reply is still Y.
            if(!StringUtils.isEmptyString(exceClazzCode)){
               //save更新
               IBOExceClassValue[] exceClasses = qrySV.queryExceClasses(exceClazzCode, null, null, null, "U");
               if(ArrayUtil.isEmpty(exceClasses)){
                  throw new Exception("找不到EXCE_CLASS_CODE对应数据");
               }
               exceClasses[0].setRemarks(remarks);
               exceClasses[0].setExceTypeCode(exceTypeCode);
               exceClasses[0].setExceClass(exceClazz);

               // The definition edited is the one whose code equals the class's default exception
               // code, so name, reason and module are stored on that definition, not on the class.
               IBOExceDefineValue[] exceDefines = qrySV.queryExceDefines(exceClasses[0].getDefaultExceCode(),-1L,null,null, "U");
               if(ArrayUtil.isEmpty(exceDefines)){
                  throw new Exception("找不到DEFAULT_EXCE_CODE对应数据");
               }
               exceDefines[0].setExceName(exceName);
               exceDefines[0].setExceReason(exceReason);
               exceDefines[0].setModuleId(moduleId);
               // Class and definition arrays go to the manager in one call, after both lookups
               // have succeeded.
               managerSV.save(exceClasses, exceDefines);
            }else if(!StringUtils.isEmptyString(parentCode)){
               //save新增
               IBOExceClassValue exceClassValue = new BOExceClassBean();
               IBOExceDefineValue exceDefineValue = new BOExceDefineBean();
               //new into exceClass
               exceClassValue.setExceClass(exceClazz);
               exceClassValue.setExceClassCode(exceClazzCode);
               exceClassValue.setExceTypeCode(exceTypeCode);
               exceClassValue.setParentCode(parentCode);
               exceClassValue.setRemarks(remarks);
               exceClassValue.setState("U");
               //new into exceDefine
               exceDefineValue.setExceName(exceName);
               exceDefineValue.setExceReason(exceReason);
               exceDefineValue.setModuleId(moduleId);
               exceDefineValue.setState("U");

               managerSV.save(exceClassValue, exceDefineValue);
            }
         }

      }catch(Exception e){
         // Any failure, including the validation exceptions thrown above, turns the reply into N.
         retVal = "N";
         // A null exception message leaves retMsg empty.
         retMsg = e.getMessage() == null ? "" : URLEncoder.encode(e.getMessage(), "utf-8");
         log.error(e.getMessage(), e);
      }finally{
         // The finally block writes {retVal, retMsg} for both outcomes; retMsg is URL-encoded
         // UTF-8 text.
         Map result = new HashMap();
         result.put("retVal",retVal);
         result.put("retMsg",retMsg);
         WebContainer.printResultToResponse(response, result);
      }
   }

   public void saveAttr(HttpServletRequest request, HttpServletResponse response) throws Exception {
      String opt = request.getParameter("opt");
      String retVal = "Y";
      String retMsg = "";

      IExceQrySV qrySV = (IExceQrySV)ServiceFactory.getService(IExceQrySV.class);
      IExceManagerSV managerSV = (IExceManagerSV) ServiceFactory.getService(IExceManagerSV.class);
      try{
         // Deleting needs only ATTR_RELAT_ID; a missing or non-numeric value fails in
         // Long.parseLong and the reply is N.
         if ("del".equals(opt)) {
            //delete
            String attrRelatId = request.getParameter("ATTR_RELAT_ID");
            IBOExceAttrSelectionValue[] attrSelections = qrySV.queryExceAttrSelections(Long.parseLong(attrRelatId), null, null, "U");
            if(ArrayUtil.isNotEmpty(attrSelections)){
               // Only the first matching attribute selection is set to state D.
               attrSelections[0].setState("D");
               managerSV.save(attrSelections);
            }else{
               throw  new Exception("根据ATTR_RELAT_ID未找到要删除的属性");
            }
         } else {
            //save
            String exceClazzCode = request.getParameter("ATTR_EXCE_CLASS_CODE");
            String attrRelatId = request.getParameter("ATTR_RELAT_ID");
            String exceAttrValue = request.getParameter("EXCE_ATTR_VALUE");
            String exceAttrCode = request.getParameter("EXCE_ATTR_CODE");
            String remarks = request.getParameter("ATTR_REMARKS");

            // The update path applies when only ATTR_RELAT_ID is given; the first match gets its
            // attribute code, value and remarks overwritten.
            if(StringUtils.isEmptyString(exceClazzCode)&&StringUtils.isNotEmpty(attrRelatId)){
               //update
               IBOExceAttrSelectionValue[] attrSelections = qrySV.queryExceAttrSelections(Long.parseLong(attrRelatId), null,null, "U");
               if(!ArrayUtil.isEmpty(attrSelections)){
                  attrSelections[0].setExceAttrCode(exceAttrCode);
                  attrSelections[0].setExceAttrValue(exceAttrValue);
                  attrSelections[0].setRemarks(remarks);
                  managerSV.save(attrSelections);
               }else{
                  throw new Exception("找不到ATTR_RELAT_ID对应的要修改的数据");
               }
            }
            // The insert path applies when only the class code is given. The two checks are
            // separate ifs, so a request with both or neither parameter saves nothing and still
            // replies Y.
            if(StringUtils.isNotEmpty(exceClazzCode)&&StringUtils.isEmptyString(attrRelatId)){
               //new
               IBOExceAttrSelectionValue[] attrSelections = qrySV.queryExceAttrSelections(-1L, exceClazzCode, exceAttrCode, "U");
               if(ArrayUtil.isNotEmpty(attrSelections)){
                  throw new Exception("异常类已有该属性");
               }else {
                  IBOExceAttrSelectionValue attrSelection = new BOExceAttrSelectionBean();
                  attrSelection.setExceClassCode(exceClazzCode);
                  attrSelection.setExceAttrCode(exceAttrCode);
                  attrSelection.setExceAttrValue(exceAttrValue);
                  attrSelection.setState("U");
                  attrSelection.setRemarks(remarks);

                  managerSV.save(attrSelection);
               }
            }
         }
      }catch (Exception e){
         retVal = "N";
         // The message is URL-encoded in UTF-8, as in saveExceClass, so the page receives it in
         // the same form from both handlers.
         retMsg = e.getMessage() == null ? "" : URLEncoder.encode(e.getMessage(), "utf-8");
         log.error(e.getMessage(), e);
      }finally {
         Map result = new HashMap();
         result.put("retVal",retVal);
         result.put("retMsg",retMsg);
         WebContainer.printResultToResponse(response, result);
      }
   }

   public void getExceAttrList(HttpServletRequest request, HttpServletResponse response) throws Exception {
      IExceQrySV qrySV = (IExceQrySV)ServiceFactory.getService(IExceQrySV.class);
      // There is no try block here, so a query failure propagates to the caller instead of being
      // logged.
      IBOExceAttrValue[] queriedExceAttrs = qrySV.queryExceAttrs(-1L,null, -1);
      // Same placeholder pattern as getExceType: the extra last slot holds a prompt row with an
      // empty attribute code.
      IBOExceAttrValue[] exceAttrs = new IBOExceAttrValue[queriedExceAttrs.length+1];
      System.arraycopy(queriedExceAttrs, 0, exceAttrs, 0, queriedExceAttrs.length);
      IBOExceAttrValue exceAttr = new BOExceAttrBean();
      exceAttr.setExceAttrCode("");
      exceAttr.setExceAttrName("请选择异常属性");
      exceAttrs[exceAttrs.length-1] = exceAttr;

      response.setCharacterEncoding("utf-8");
      PrintWriter pw = response.getWriter();
      pw.print(JsonUtil.getJsonFromList(exceAttrs));
      pw.close();
   }

   public void getSelectionInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
      // Without a class code the body is an empty string, not an empty JSON array.
      String exceClazzCode = request.getParameter("EXCE_CLASS_CODE");
      String jsonStr = "";
      try {
         if(StringUtils.isNotEmpty(exceClazzCode)){
            IExceQrySV qrySV = (IExceQrySV) ServiceFactory.getService(IExceQrySV.class);
            // All selections of the class are queried and serialised as one JSON list.
            IQBOExceAttrSelectionValue[] values = qrySV.queryQBOExceAttrSelections(-1L, exceClazzCode, -1L, null, null, null,-1L);
            jsonStr = JsonUtil.getJsonFromList(values);
         }
         response.setCharacterEncoding("utf-8");
         PrintWriter pw = response.getWriter();
         pw.print(jsonStr);
         pw.close();
      }catch (Exception e){
         log.error(e.getMessage(),e);
      }
   }
}
