/*
 * Processes cache-clear log records for a scheduled task and turns each one into deletions of
 * cache keys. transform converts Oracle timestamp columns, drops the error fields, and passes each
 * record to dealLog. dealLog loads clear rules by business code and filters each rule through a
 * center listener or the XML config. It then evaluates the rule's key expression into a key and
 * deletes it. init must run first, because it sets the static center catalog that picks the mode,
 * and the outcome of each record is written back into its REMARK entry.
 */
package com.jalnovia.common.aicache.clear.tf;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.Property;
import com.ai.appframe2.complex.cache.CacheFactory;
import com.ai.appframe2.complex.center.CenterFactory;
import com.ai.appframe2.web.json.JsonUtil;
import com.jalnovia.appframe.ext.exeframe.cache.config.CacheConfig;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.expression.EvaluationContext;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.expression.Expression;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.expression.ExpressionParser;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.expression.spel.standard.SpelExpressionParser;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.expression.spel.support.StandardEvaluationContext;
import com.jalnovia.appframe.ext.exeframe.cache.util.RedisUtil;
import com.jalnovia.common.aicache.clear.log.bo.BOCacheClearLogBean;
import com.jalnovia.common.aicache.clear.log.ivalues.IBOCacheClearLogValue;
import com.jalnovia.common.aicache.clear.rule.cache.CacheClearRuleCacheImpl;
import com.jalnovia.common.aicache.clear.rule.ivalues.IBOCacheClearRuleValue;
import com.jalnovia.common.aicache.clear.tf.catalog.CentersCatalog;
import com.jalnovia.common.aicache.clear.tf.listener.CacheConfigListener;
import com.jalnovia.common.aicache.clear.tf.listener.CacheConfigListener4XML;
import com.jalnovia.common.aicache.clear.tf.util.RedisClient;
import com.jalnovia.schedule.core.client.TaskDealParam;
import com.jalnovia.schedule.core.client.tf.AbstractTfTaskDeal;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.sql.TIMESTAMP;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AICacheClearErrTF extends AbstractTfTaskDeal {

	private static final Log logger = LogFactory.getLog(AICacheClearErrTF.class);
	/**
	 * Used only in XML mode, where its system name plus "_DYNAMIC" names the group the key is
	 * deleted from.
	 */
	private static CacheConfig cacheConfig = CacheConfig.getInstance();

	private static final Map<String, IBOCacheClearRuleValue> BUSICODE_RULE_MAP = new ConcurrentHashMap<String, IBOCacheClearRuleValue>();

	private static final SimpleDateFormat YYYY_MM_DD_FORMAT = new SimpleDateFormat("yyyyMMdd");
	/**
	 * Formats months as six digits (year then month) for the MONTH variables.
	 */
	private static final SimpleDateFormat YYYY_MM_FORMAT = new SimpleDateFormat("yyyyMM");
	
	/** 中心监听工厂类 */
	private static CentersCatalog centersCatalog = null;
	
	/**
	 * When true, every log looks up rules under busi code "0" instead of its own BUSI_CODE.
	 */
	private Boolean ignoreBusiCode = false;
	
	/**
	 * Reads CLEAR-CENTER as a JSON array of centers; a non-null catalog switches dealLog to
	 * per-center listeners and per-center deletion. The catalog is static, so the last init call
	 * decides the mode for all instances.
	 */
	@Override
	public void init(TaskDealParam param) throws Exception {
		super.init(param);
		
		String centerStr = param.getTaskParam("CLEAR-CENTER");
		
		try{
			// If reading this parameter throws, the flag keeps its current value, which starts as
			// false.
			String str = param.getTaskParam("IGNORE-BUSICODE");
			if( str != null ){
				ignoreBusiCode = Boolean.parseBoolean(str);
			}
		}catch (Exception e) { }
		
		// If parsing fails, centersCatalog is not reassigned (null on a first init), so the XML
		// listener mode is used.
		try{
			List<String> centers = JsonUtil.getListFromJsArray(centerStr);
			
			centersCatalog = CentersCatalog.getInstance(centers);

			if( centersCatalog != null ){
				// Builds a comma-prefixed list for the log message, e.g. centers A and B give
				// ",A,B".
				StringBuilder sb = new StringBuilder();
				for( String center:centers ){
					sb.append(","+center);
				}
				logger.error("读取TF参数CLEAR-CENTER成功,中心监听使用zk配置,"+sb);
			}else{
				logger.error("读取TF参数CLEAR-CENTER失败，中心监听使用读取配置文件方式");
			}
		}catch(Exception e){
			logger.error("读取TF参数CLEAR-CENTER失败，中心监听使用读取配置文件方式");
		}
		
	}

	protected void transform(HashMap[] hashMaps) throws Exception {
		for (HashMap record : hashMaps) {
			//Timestamp oracle.sql.TIMESTAMP 实际类型无法匹配
			if(record.containsKey("CREATE_DATE") && record.get("CREATE_DATE") instanceof TIMESTAMP){
				logger.error("createDate 强制类型转换： oracle.sql.TIMESTAMP -> java.sql.Timestamp");
				TIMESTAMP ts = (TIMESTAMP)record.get("CREATE_DATE");
				record.put("CREATE_DATE", ts.timestampValue());
			}
			
			//Timestamp oracle.sql.TIMESTAMP 实际类型无法匹配
			if(record.containsKey("DEAL_DATE") && record.get("DEAL_DATE") instanceof TIMESTAMP){
				logger.error("dealDate 强制类型转换： oracle.sql.TIMESTAMP -> java.sql.Timestamp");
				TIMESTAMP ts = (TIMESTAMP)record.get("DEAL_DATE");
				record.put("DEAL_DATE", ts.timestampValue());
			}
			
			// The record is processed without its previous error fields.
			record.remove("ERR_DATE");
			record.remove("ERR_MSG");
			
			// dealLog writes its REMARK back into this same map.
			dealLog(record);
		}
	}

	
	/**
	 * Fills a log bean from the record and fetches rules from the CacheFactory cache. For each
	 * rule it either skips, records an IGNORE entry, or deletes a computed key and records a DO
	 * entry. All outcomes are joined into REMARK.
	 */
	public void dealLog(HashMap record) throws Exception {
		// Region "0" leaves the center info unset.
		String regionId = getTaskDealParam().getRegionCode();
		if (!regionId.equals("0"))
			CenterFactory.setCenterInfoByTypeAndValue("RegionId", regionId);

		BOCacheClearLogBean logValue = new BOCacheClearLogBean();

		copyProperties(logValue, record);
		// A missing BUSI_CODE becomes the string "null" and is looked up as such.
		String busiCode = String.valueOf(record.get("BUSI_CODE"));
		logger.error("DEAL CLEAR_LOG:" + log2String(logValue));

		List<IBOCacheClearRuleValue> rules = null;
		
		if(ignoreBusiCode){
			busiCode = "0";
		}
		
		//使用缓存获取
		rules = (List<IBOCacheClearRuleValue>) CacheFactory.get(CacheClearRuleCacheImpl.class, busiCode);
		// With no rules, REMARK gets an IGNORE message and nothing is deleted.
		if (rules == null || rules.isEmpty()) {
			logger.error("该日志没有对应的清理规则: id=" + logValue.getId() + ",BUSI_CODE:" + busiCode);
			record.put("REMARK", "IGNORE:该日志没有对应的清理规则:" + busiCode);
			return;
		} else {
			logger.info("找到规则 " + rules.size() + " 条");
		}

		//参数准备
		String MONTH = getMonth(0);
		// The six months, current through five months back, are computed once per record, so every
		// rule sees the same values.
		String MONTH1 = getMonth(-1);
		String MONTH2 = getMonth(-2);
		String MONTH3 = getMonth(-3);
		String MONTH4 = getMonth(-4);
		String MONTH5 = getMonth(-5);
		
		StringBuilder sb = new StringBuilder();
		
		for (IBOCacheClearRuleValue rule : rules) {
			String ruleString = rule2String(rule);
			logger.error("RULE:" + ruleString);
			
			String cacheName;

			// The cache name joins system code and prefix, e.g. "S" and "P" give "S|P"; it is also
			// the key into the listener's config.
			cacheName = rule.getSystemCode()+"|"+rule.getCachePrefix();
			
			String center = rule.getSystemCode();
			
			String noCleanReason = null;
			CacheConfigListener cacheConfigListener = null;
			
			//对不需要的缓存进行过滤 
			if( centersCatalog != null ){
				// In catalog mode, a rule whose center has no listener is skipped with no REMARK
				// entry.
				cacheConfigListener = centersCatalog.getListenByCenter(center);
				//如果没有监听，就不处理
				if(cacheConfigListener == null){
					continue;
				}
				// The current time is passed in, so the reason may depend on when the record is
				// processed.
				noCleanReason = cacheConfigListener.getNotCleanReason(cacheName, System.currentTimeMillis());
			}else{
				noCleanReason = CacheConfigListener4XML.getNotCleanReason(cacheName, System.currentTimeMillis());
			}
			
			// A reason adds ",IGNORE:<ruleId>-<reason>" to the remark and skips deletion.
			if( noCleanReason != null ){
				logger.error("规则对应的缓存无需清理: "+cacheName+":"+noCleanReason);
				sb.append(",IGNORE:").append(rule.getId()).append("-").append(noCleanReason);
				continue;
			}
			
			//进行规则运算

			EvaluationContext context = new StandardEvaluationContext();
			// These variables are what a rule's key expression can reference.
			context.setVariable("MONTH", MONTH);
			context.setVariable("MONTH1", MONTH1);
			context.setVariable("MONTH2", MONTH2);
			context.setVariable("MONTH3", MONTH3);
			context.setVariable("MONTH4", MONTH4);
			context.setVariable("MONTH5", MONTH5);
			context.setVariable("billId", logValue.getBillId());
			context.setVariable("userId", String.valueOf(logValue.getUserId()));
			context.setVariable("acctId", String.valueOf(logValue.getAcctId()));
			context.setVariable("custId", String.valueOf(logValue.getCustId()));
			context.setVariable("oldBillId", logValue.getOldBillId());
			context.setVariable("oldUserId", String.valueOf(logValue.getOldUserId()));
			context.setVariable("oldAcctId", String.valueOf(logValue.getOldAcctId()));
			context.setVariable("oldCustId", String.valueOf(logValue.getOldCustId()));
			context.setVariable("regionId", logValue.getRegionId());
			context.setVariable("systemCode", logValue.getSystemCode());
			context.setVariable("ext1", logValue.getExt1());
			context.setVariable("ext2", logValue.getExt2());
			context.setVariable("ext3", logValue.getExt3());
			
			String paramKey = null;
			try{
				// A null result or a parse or evaluation error skips the rule without deleting
				// anything and without a REMARK entry.
				ExpressionParser parser = new SpelExpressionParser();
				Expression exp = parser.parseExpression(rule.getKeyExpr());
				// A non-String result fails this cast and is handled like an evaluation error.
				paramKey = (String) exp.getValue(context);
				if (paramKey == null){
					//继续循环
					continue;
				}
			}catch(Exception e){
				logger.error("计算表达式错误", e);
				continue;
			}
			
			// The key is cacheName|version|paramKey, e.g. "S|P", version 3 and "123" give
			// "S|P|3|123".
			String redisKey = null;
			if (centersCatalog == null) {
				redisKey = cacheName + "|"+CacheConfigListener4XML.getVersion(cacheName) + "|" + paramKey;
			} else {
				// Non-null here, since catalog mode skipped rules whose listener was null.
				redisKey = cacheName + "|"+ cacheConfigListener.getVersion(cacheName) + "|" + paramKey;
			}

			
			logger.info("应用规则清理缓存: "+ redisKey + ", 规则:"+ruleString);
			// Deletion follows the same mode as the version lookup, by config system name or by
			// the rule's system code.
			if(centersCatalog == null ){
				RedisUtil.del(cacheConfig.getSystemName() + "_DYNAMIC", redisKey);
			}else{
				RedisClient.delKey(rule.getSystemCode(), redisKey);
			}
			
			sb.append(",DO:"+rule.getId());
			
			logger.info("应用规则清理缓存成功，KEY: " + redisKey+",规则: "+ruleString);
		}
		
		String remark = sb.toString();
		// The remark begins with a comma and is cut to its first 2000 characters.
		if(remark.length()>2000){
			remark = remark.substring(0, 2000);
		}
		record.put("REMARK",remark);
		logger.debug("处理工单成功:" + log2String(logValue));
	}
	

	
	/**
	 * Builds a text form of the rule for log lines only.
	 */
	private static String rule2String(IBOCacheClearRuleValue value) {
		StringBuilder sb = new StringBuilder();
		sb.append("id=").append(value.getId());
		sb.append(",systemCode=").append(value.getSystemCode());
		sb.append(",busiCode=").append(value.getBusiCode());
		sb.append(",keyExpr=").append(value.getKeyExpr());
		return sb.toString();
	}

	private static String log2String(IBOCacheClearLogValue value) {
		StringBuilder sb = new StringBuilder();
		sb.append("id=").append(value.getId());
		sb.append(",systemCode=").append(value.getSystemCode());
		sb.append(",busiCode=").append(value.getBusiCode());
		sb.append(",billId=").append(value.getBillId());
		sb.append(",userId=").append(value.getUserId());
		sb.append(",acctId=").append(value.getAcctId());
		sb.append(",custId=").append(value.getCustId());
		sb.append(",regionId=").append(value.getRegionId());
		sb.append(",createDate=").append(value.getCreateDate());
		return sb.toString();
	}
	
	/**
	 * Returns the yyyyMM month shifted by monthOffset from now. Calendar.add rolls the year, so
	 * offset -1 in January gives December of the previous year.
	 */
	private static String getMonth(int monthOffset){
		Calendar c = Calendar.getInstance();
		Date referenceDate = new Date();
		// For monthOffset == 0, the calendar from getInstance already holds the current time.
		if (monthOffset != 0) {
			c.setTime(referenceDate);
			c.add(Calendar.MONTH, monthOffset);
		}
		return YYYY_MM_FORMAT.format(c.getTime());
	}

	/**
	 * Gets the bean's property list from its static S_TYPE and sets each property from the record
	 * entry of the same name. Absent keys set null, and a class without S_TYPE leaves the bean
	 * unfilled.
	 */
	private static void copyProperties(DataContainer boBean, Map<String, Object> record) {
		ObjectType objectType = getObjectType(boBean.getClass());
		if (objectType == null) {
			return;
		}
		Collection<Property> propertys = objectType.getProperties().values();
		for (Property property : propertys) {
			String name = property.getName();
			boBean.set(name, record.get(name));
		}
	}
	
	private static <T> ObjectType getObjectType(Class<T> clazz) {
		return (ObjectType) getStaticField(clazz, "S_TYPE");
	}
	
	/**
	 * Reads a static field by reflection and returns null for an empty name or on any exception,
	 * such as a missing field.
	 */
	private static Object getStaticField(Class clazz, String property) {
		if (property == null || property.length() == 0) {
			return null;
		}

		try {
			Field f = clazz.getDeclaredField(property);
			f.setAccessible(true); //必须把这个设成true 
			return f.get(null);
		} catch (Exception e) {
			return null;
		}
	}
}
