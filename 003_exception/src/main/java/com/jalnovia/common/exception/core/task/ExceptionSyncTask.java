/*
 * Pulls exception definitions from the subclass hook sync() and writes them to the database in one
 * batch save through IExceManagerSV. Each definition is looked up by its code in ExceCacheFactory.
 * Codes the cache lacks are saved as given. Codes it already holds are rebuilt into a new
 * BOExceDefineBean that carries only the fields with a usable value, so empty fields leave stored
 * data untouched. doTask returns "success" after the save, or "failed" when sync() yields nothing
 * or when an entry lacks a code or name.
 */
package com.jalnovia.common.exception.core.task;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.appframe.ext.exeframe.task.interfaces.ITask;
import com.jalnovia.common.exception.config.bean.ExceDefineBean;
import com.jalnovia.common.exception.config.bo.BOExceDefineBean;
import com.jalnovia.common.exception.config.cache.ExceCacheFactory;
import com.jalnovia.common.exception.config.ivalues.IBOExceDefineValue;
import com.jalnovia.common.exception.config.service.interfaces.IExceManagerSV;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 异常同步任务,将新的异常定义同步到数据库中 <br>
 * 缓存中不存在的异常定义直接新增,已存在的异常定义则更新非空的字段.
 */
public abstract class ExceptionSyncTask implements ITask {

	private static final Log log = LogFactory.getLog(ExceptionSyncTask.class);

	/**
	 * Any entry with an empty code or name ends the whole run before the save, so entries already
	 * gathered in dataList are dropped as well.
	 */
	public String doTask(long id) throws Exception {
		IBOExceDefineValue[] exceDefineValues = sync();
		if (exceDefineValues != null && exceDefineValues.length > 0) {
			List<IBOExceDefineValue> dataList = new ArrayList<IBOExceDefineValue>();
			int len = exceDefineValues.length;
			IBOExceDefineValue exceDefine = null;
			IBOExceDefineValue bo = null;
			String code = null;
			String name = null;
			ExceDefineBean  bean = null;
			// One timestamp is taken before the loop, so every updated definition in a run gets
			// the same done date.
			Timestamp doneDate = new Timestamp(new Date().getTime());
			for (int i = 0; i < len; i++) {
				exceDefine = exceDefineValues[i];
				code = exceDefine.getExceCode();
				name = exceDefine.getExceName();
				if (StringUtils.isEmpty(code) || StringUtils.isEmpty(name)) {
					if (log.isDebugEnabled()) {
						log.debug("[异常同步进程]" + "当前异常的异常编码以及异常名称为空,无法新增,结束同步进程!");
					}
					return "failed";
				}

				bean = ExceCacheFactory.getExceDefine(code);
				if(bean == null){//bean为null说明缓存里面不存在,这需要说明当前是个新异常,需要添加
					if (log.isInfoEnabled()) {
						log.info("[异常同步进程]" +"当前异常编码["+code+"],异常名称["+name+"]为新异常,需要同步");
					}
					dataList.add(exceDefine);
				}else {//反之就需要更新已有的异常定义
					if (log.isDebugEnabled()) {
						log.debug("[异常同步进程]" +"当前异常编码["+code+"],异常名称["+name+"]已经存在,准备更行!");
					}
					bo = new BOExceDefineBean();
					bo.setExceCode(exceDefine.getExceCode());
					bo.setStsToOld();
					// Numeric fields use different thresholds: a moduleId of 0 is still copied,
					// but schemeId must be above 0. A definition with schemeId 0 and an empty
					// reason therefore keeps its stored scheme and reason.
					if(exceDefine.getModuleId()>=0){
						bo.setModuleId(exceDefine.getModuleId());
					}
					if(StringUtils.isNotEmpty(exceDefine.getExceClassCode())){
						bo.setExceClassCode(exceDefine.getExceClassCode());
					}
					// The name was already checked as non-empty at the top of the loop, so this
					// branch always copies it.
					if(StringUtils.isNotEmpty(exceDefine.getExceName())){
						bo.setExceName(exceDefine.getExceName());
					}
					if(StringUtils.isNotEmpty(exceDefine.getExceReason())){
						bo.setExceReason(exceDefine.getExceReason());
					}
					if(exceDefine.getSchemeId()>0){
						bo.setSchemeId(exceDefine.getSchemeId());
					}
					if(StringUtils.isNotEmpty(exceDefine.getState())){
						bo.setState(exceDefine.getState());
					}
					if(StringUtils.isNotEmpty(exceDefine.getRemarks())){
						bo.setRemarks(exceDefine.getRemarks());
					}
					bo.setDoneDate(doneDate);
					dataList.add(bo);
				}
			}
			if(dataList!=null&&dataList.size()>0){
				IExceManagerSV exceManagerSV = (IExceManagerSV) ServiceFactory.getService(IExceManagerSV.class);
				exceManagerSV.save(dataList.toArray(new IBOExceDefineValue[0])); 
			}
			return "success";
		}
		return "failed";
	}

	/**
	 * 处理同步相关逻辑,返回需要同步到数据库中的 <br>
	 * 异常定义,由子类实现.
	 */
	protected abstract IBOExceDefineValue[] sync() throws Exception;

}
