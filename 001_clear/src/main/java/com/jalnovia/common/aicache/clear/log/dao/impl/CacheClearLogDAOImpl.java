/*
 * Writes cache clear log rows through BOCacheClearLogEngine and finds rows that duplicate a given
 * log. Saves fill in a missing id from the engine before writing, and deletes mark the bean and
 * then save it. saveToHis copies a live bean into a new history bean by matching property names
 * taken from each class's S_TYPE metadata, then stamps it and saves it through the history engine.
 * The duplicate lookups build a where clause with named parameters, leave out the log's own id,
 * and keep only ids in one mod slice.
 */
package com.jalnovia.common.aicache.clear.log.dao.impl;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.Property;
import com.jalnovia.common.aicache.clear.log.bo.BOCacheClearLogBean;
import com.jalnovia.common.aicache.clear.log.bo.BOCacheClearLogEngine;
import com.jalnovia.common.aicache.clear.log.bo.BOCacheClearLogHBean;
import com.jalnovia.common.aicache.clear.log.bo.BOCacheClearLogHEngine;
import com.jalnovia.common.aicache.clear.log.dao.interfaces.ICacheClearLogDAO;
import com.jalnovia.common.aicache.clear.log.ivalues.IBOCacheClearLogValue;

import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CacheClearLogDAOImpl implements ICacheClearLogDAO {
	
	private static final Log logger = LogFactory.getLog(CacheClearLogDAOImpl.class);

	public BOCacheClearLogBean getBean(String primaryId) throws Exception {
		return BOCacheClearLogEngine.getBean(primaryId);
	}
	
	/**
	 * A null bean is ignored. A missing id is drawn from the engine and stored as a string before
	 * the save, so the caller can read it from the bean afterward.
	 */
	public void save(IBOCacheClearLogValue bean) throws Exception {
		if(bean != null){
			if(bean.getId() == null){
				bean.setId(String.valueOf(BOCacheClearLogEngine.getNewId()));
			}
			
			BOCacheClearLogEngine.save(bean);
		}
	}
	
	/**
	 * Ids are filled in for every element first, and then the whole array goes to the engine in
	 * one batch call. Each element is dereferenced, so the array must hold no null entries.
	 */
	public void saveBatch(IBOCacheClearLogValue[] beans) throws Exception{
		if(beans == null || beans.length == 0){
			return;
		}
		
		for(IBOCacheClearLogValue bean: beans){
			if(bean.getId() == null){
				bean.setId(String.valueOf(BOCacheClearLogEngine.getNewId()));
			}
		}
		
		BOCacheClearLogEngine.saveBatch(beans);
	}

	/**
	 * The bean is cast to BOCacheClearLogBean, so any other implementation throws
	 * ClassCastException. The copy runs before the two stamps, so TF_DATE gets the time of this
	 * call and EXT3 gets the busi code, replacing any copied value.
	 */
	@Override
	public void saveToHis(IBOCacheClearLogValue bean) throws Exception {
		BOCacheClearLogHBean hbean = new BOCacheClearLogHBean();
		
		//bean转为hbean
		copyPropertyToHis((BOCacheClearLogBean)bean, hbean);
		
		hbean.setTfDate(new Timestamp(System.currentTimeMillis()));
		hbean.setExt3(bean.getBusiCode());
		
		BOCacheClearLogHEngine.save(hbean);
	}

	/**
	 * bean.delete() only changes the bean, and the engine save that follows is what passes the
	 * deletion on. A null bean is ignored.
	 */
	@Override
	public void delete(IBOCacheClearLogValue bean) throws Exception{
		if(bean != null){
			bean.delete();
			BOCacheClearLogEngine.save(bean);
		}
	}
	
	/**
	 * 根据busi_code和主键类型匹配，把跟自己logValue重复的缓存都查询出来
	 * @param logValue 重复对象，一般是需要后续处理的日志
	 * @param mod_mode 拆分数，拆分数为1的时候查询所有数据
	 * @param mod_value 拆分模值
	 * @return 所有重复的busi_id对应的缓存记录，主键类型不支持或查询失败时返回null
	 * @throws Exception
	 */
	@Override
	public IBOCacheClearLogValue[] getRepeatedLogByBusiId(IBOCacheClearLogValue logValue, Integer mod_mode, Integer mod_value) throws Exception {
		StringBuffer whereSB = new StringBuffer();
		HashMap paramMap = new HashMap();
    	String logId = logValue.getId();
    	
    	whereSB.append(IBOCacheClearLogValue.S_BusiCode)
    	.append(" = :busiId");
    	paramMap.put("busiId", logValue.getBusiCode());
		
		// Only codes 1 to 4 map to a key column. Any other primary type, such as 5, returns null
		// before a query is made, which is the same result as a failed query.
		switch (logValue.getPrimaryType()) {
			case IBOCacheClearLogValue.PRIMARY_TYPE_BILL_ID:
				whereSB.append(" and ").append(IBOCacheClearLogValue.S_BillId).append("= :billId ");
				paramMap.put("billId", logValue.getBillId());
				break;
			case IBOCacheClearLogValue.PRIMARY_TYPE_USER_ID:
				whereSB.append(" and ").append(IBOCacheClearLogValue.S_UserId).append("= :userId ");
				paramMap.put("userId", logValue.getUserId());
				break;
			case IBOCacheClearLogValue.PRIMARY_TYPE_ACCT_ID:
				whereSB.append(" and ").append(IBOCacheClearLogValue.S_AcctId).append("= :acctId ");
				paramMap.put("acctId", logValue.getAcctId());
				break;
			case IBOCacheClearLogValue.PRIMARY_TYPE_CUST_ID:
				whereSB.append(" and ").append(IBOCacheClearLogValue.S_CustId).append("= :custId ");
				paramMap.put("custId", logValue.getCustId());
				break;
			default:
				return null;
		}
		
		// Rows must also share the log's primary type, so a row keyed by user id never matches one
		// keyed by acct id, even when the busi code is the same.
		whereSB.append(" and ")
    	.append(IBOCacheClearLogValue.S_PrimaryType)
    	.append("=:primaryType");
    	paramMap.put("primaryType", logValue.getPrimaryType());
		
    	// The log's own row is left out, and mod(ID, mod_mode) = mod_value keeps one slice of ids.
    	// With mod_mode 4 and mod_value 1, ids 1, 5 and 9 match; with mod_mode 1 and mod_value 0,
    	// every id matches.
    	whereSB
    	.append(" and ")
    	.append(IBOCacheClearLogValue.S_Id).append("!=:logId ")
    	.append(" and mod(").append(IBOCacheClearLogValue.S_Id).append(",")
    	.append(":mod_mode)=:mod_value");
    	
    	paramMap.put("logId", logId);
    	paramMap.put("mod_mode", mod_mode);
    	paramMap.put("mod_value", mod_value);
    	
    	IBOCacheClearLogValue[] cacheClearLogValues = null;
    	logger.error(paramMap);
    	// A failure is logged and turned into null. An empty result is returned as the engine
    	// gives it, unlike in getRepeatedLogByBusiId2.
    	try {
			cacheClearLogValues = BOCacheClearLogEngine.getBeans(whereSB.toString(), paramMap);
		} catch (Exception e) {
			logger.error("查询失败", e);
			return null;
		}
        	
    	return cacheClearLogValues;
	}
	
	/**
	 * 按busi_code查询与logValue重复的日志，logValue中为空的主键字段只匹配空值
	 * @param logValue 重复对象
	 * @param mod_mode 拆分数
	 * @param mod_value 拆分模值
	 * @return 重复的日志，查询失败或无结果时返回null
	 * @throws Exception
	 */
	@Override
	public IBOCacheClearLogValue[] getRepeatedLogByBusiId2(IBOCacheClearLogValue logValue, Integer mod_mode, Integer mod_value) throws Exception {
		StringBuffer whereSB = new StringBuffer();
		HashMap paramMap = new HashMap();
    	String logId = logValue.getId();
    	
    	whereSB.append(IBOCacheClearLogValue.S_BusiCode)
    	.append(" = :busiId");
    	paramMap.put("busiId", logValue.getBusiCode());
    	
    	// The null test uses get(column) because the typed getters return primitive long and
    	// cannot show a missing value. A key that is set matches rows with the same value or no
    	// value, and a missing key matches only rows with no value. For example, acct id 100 and
    	// no bill id give ACCT_ID = 100 or null, and BILL_ID is null.
    	if(logValue.get(IBOCacheClearLogValue.S_AcctId) != null){
    		whereSB.append(" and (").append(IBOCacheClearLogValue.S_AcctId).append(" = :acctId or ").append(IBOCacheClearLogValue.S_AcctId).append(" is null)");
			paramMap.put("acctId", logValue.getAcctId());
    	}else{
    		whereSB.append(" and ").append(IBOCacheClearLogValue.S_AcctId).append(" is null");
    	}
    	
    	if(logValue.get(IBOCacheClearLogValue.S_BillId) != null){
    		whereSB.append(" and (").append(IBOCacheClearLogValue.S_BillId).append(" = :billId or ").append(IBOCacheClearLogValue.S_BillId).append(" is null)");
			paramMap.put("billId", logValue.getBillId());
    	}else{
    		whereSB.append(" and ").append(IBOCacheClearLogValue.S_BillId).append(" is null");
    	}
    	
		if(logValue.get(IBOCacheClearLogValue.S_CustId) != null){
			whereSB.append(" and (").append(IBOCacheClearLogValue.S_CustId).append(" = :custId or ").append(IBOCacheClearLogValue.S_CustId).append(" is null)");
			paramMap.put("custId", logValue.getCustId());
		}else{
			whereSB.append(" and ").append(IBOCacheClearLogValue.S_CustId).append(" is null");
		}

		if(logValue.get(IBOCacheClearLogValue.S_UserId) != null){
			whereSB.append(" and (").append(IBOCacheClearLogValue.S_UserId).append(" = :userId or ").append(IBOCacheClearLogValue.S_UserId).append(" is null)");
			paramMap.put("userId", logValue.getUserId());
		}else{
			whereSB.append(" and ").append(IBOCacheClearLogValue.S_UserId).append(" is null");
		}
		
    	// This applies the same own-id exclusion and mod slicing as getRepeatedLogByBusiId, but
    	// primary type is not part of this condition.
    	whereSB
    	.append(" and ")
    	.append(IBOCacheClearLogValue.S_Id).append("!=:logId ")
    	.append(" and mod(").append(IBOCacheClearLogValue.S_Id).append(",")
    	.append(":mod_mode)=:mod_value");
    	
    	paramMap.put("logId", logId);
    	paramMap.put("mod_mode", mod_mode);
    	paramMap.put("mod_value", mod_value);

    	IBOCacheClearLogValue[] cacheClearLogValues = null;
    	// Failures are logged and reported as null, the same as finding no rows.
    	try {
			cacheClearLogValues = BOCacheClearLogEngine.getBeans(whereSB.toString(), paramMap);
		} catch (Exception e) {
			logger.error("查询失败", e);
			return null;
		}
		
		// An empty result becomes null, so null stands for no rows and for a failed query alike.
		if(cacheClearLogValues ==null || cacheClearLogValues.length<=0){
			return null;
		}
		else
			return cacheClearLogValues;
	}
	
	/**
	 * 按给定条件查询日志
	 * @param whereClause 查询条件
	 * @return 日志，查询失败或无结果时返回null
	 * @throws Exception
	 */
	@Override
	public IBOCacheClearLogValue[] getLogs(String whereClause) throws Exception {
    	// No parameters are bound, so whereClause must be a complete condition with no :name
    	// placeholders.
    	Map paramMap = new HashMap();
    	IBOCacheClearLogValue[] cacheClearLogValues = null;
    	try {
			cacheClearLogValues = BOCacheClearLogEngine.getBeans(whereClause, paramMap);
		} catch (Exception e) {
			logger.error("查询失败", e);
			return null;
		}
		
		if(cacheClearLogValues ==null || cacheClearLogValues.length<=0){
			return null;
		}
		else
			return cacheClearLogValues;
	}
	
	
	 /**
	  * Each property found in both metadata sets is copied by name, through get and set, and names
	  * found in only one set are skipped. If either class has no readable S_TYPE, nothing is
	  * copied and no error is raised.
	  */
	 public static void copyPropertyToHis(DataContainer boBeanFrom, DataContainer boBeanTo){
         ObjectType objectTypeFrom = getObjectType(boBeanFrom.getClass()); 
         ObjectType objectTypeTo = getObjectType(boBeanTo.getClass());
         if(objectTypeFrom == null || objectTypeTo == null){
                 return;
         }

         Collection<Property> propertysFrom = objectTypeFrom.getProperties().values();
         Collection<Property> propertysTo = objectTypeTo.getProperties().values();
         for(Property property : propertysFrom){
	                 String name = property.getName();
	                 for(Property propertyTo : propertysTo){
	                         if(propertyTo.getName().equals(property.getName())){
	                                 boBeanTo.set(name, boBeanFrom.get(name));
	                                 break;
	                         }
	                 }
         }
}
	 /**
	  * S_TYPE must be declared on the class itself, because getDeclaredField does not search
	  * superclasses.
	  */
	 private static <T> ObjectType getObjectType(Class<T> objectClass){
		 return (ObjectType)getStaticField(objectClass, "S_TYPE");
	}
	 
	 /**
	  * The static field is read reflectively with null as the instance. A null or empty name, a
	  * missing field or any access error returns null.
	  */
	 private static Object getStaticField(Class clazz,String fieldName){
		 if(fieldName != null && fieldName.length()!=0){
	         try{
	                 Field field = clazz.getDeclaredField(fieldName);
	                 field.setAccessible(true);
	                 return field.get(null);
	         }catch(Exception e){
	                 return null;
	         }
		 }
		 return null;
	 }
  
}
