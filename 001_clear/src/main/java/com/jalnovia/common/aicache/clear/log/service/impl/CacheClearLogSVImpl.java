/*
 * Stores and cleans up cache-clear log records through a DAO obtained from ServiceFactory. Single
 * and batch saves first drop records whose key matches the last record this thread accepted in the
 * same second. They then pick a data center from the record's region, bill, user, account or
 * customer id when none is set, tag a bill-id bucket and Ext3, and save. A center set here is
 * emptied in finally, only by the call that set it. The two deleteBatchByBusiId methods fetch logs
 * that repeat a given log, delete each, and save it to history with a remark naming what it
 * repeated.
 */
package com.jalnovia.common.aicache.clear.log.service.impl;

import com.ai.appframe2.complex.center.CenterFactory;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.common.aicache.clear.log.bo.BOCacheClearLogBean;
import com.jalnovia.common.aicache.clear.log.dao.interfaces.ICacheClearLogDAO;
import com.jalnovia.common.aicache.clear.log.ivalues.IBOCacheClearLogValue;
import com.jalnovia.common.aicache.clear.log.service.interfaces.ICacheClearLogSV;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CacheClearLogSVImpl implements ICacheClearLogSV
{
    /**
     * Holds one key per thread, the last one accepted, so only back-to-back repeats are caught:
     * records A, B, A in the same second on one thread all pass, because B replaces A's key.
     */
    private static final ThreadLocal<String> lastValue = new ThreadLocal<String>();
    private final static Log logger = LogFactory.getLog(CacheClearLogSVImpl.class);
    
    /**
     * Returns true when the record's key equals this thread's stored key; otherwise it stores the
     * new key and returns false. Records with system code "RES" are never compared and never
     * replace the stored key.
     */
    private boolean isRepeat(IBOCacheClearLogValue logValue){
    	//资源系统的通知不做剔重
    	if("RES".equals(logValue.getSystemCode()))
    		return false;
    	
    	String billId; 
    	String doneCode;
    	// A null bill id or done code becomes an empty string, so a null and an empty value give
    	// the same key.
    	if(logValue.getBillId()==null)
    	     billId="";
    	else
    		 billId = logValue.getBillId();
    	
    	if(logValue.getDoneCode()==null)
    		doneCode = "";
    	else
    		doneCode = logValue.getDoneCode();
    	long userId = logValue.getUserId();
    	long acctId = logValue.getAcctId();
    	long custId = logValue.getCustId();
    	// Fields are joined with commas, so billId "13", userId 5 and billId "1", userId 35 stay
    	// apart. The seconds suffix limits matches to the same second.
    	String newValue = billId+","+userId+","+custId+","+acctId+","+doneCode+","+System.currentTimeMillis()/1000;
    	// Matching needs the same whole second: records at 1000.9 s and 1001.1 s get suffixes 1000
    	// and 1001 and are not repeats, though only 0.2 s apart.
    	if(newValue.equals(lastValue.get())){
    		return true;
    	}
    	else
    		lastValue.set(newValue);
    	return false;
    }
    @Override
	public BOCacheClearLogBean getBean(String id) throws Exception{
        ICacheClearLogDAO logDAO = (ICacheClearLogDAO) ServiceFactory.getService(ICacheClearLogDAO.class);
        return logDAO.getBean(id);		
	}

    @Override
	public void save(IBOCacheClearLogValue logValue) throws Exception
	{
        // A repeat returns before any center is set, so nothing is saved and nothing has to be
        // reset.
        if(this.isRepeat(logValue))
        	return;
		// Records whether this call set the center, so finally empties it only in that case and
		// leaves a caller's center alone.
		boolean clearCenter = false;
		try
		{
			// The first usable key wins, in order region, bill, user, account, customer. Zero
			// counts as absent for the numeric ids.
			if (!CenterFactory.isSetCenterInfo())
			{
				if (logValue.getRegionId() != null)
				{
					CenterFactory.setCenterInfoByTypeAndValue("RegionId", logValue.getRegionId());
				}
				else if (logValue.getBillId() != null)
				{
					CenterFactory.setCenterInfoByTypeAndValue("BillId", logValue.getBillId());
				}
				else if (logValue.getUserId() != 0)
				{
					CenterFactory.setCenterInfoByTypeAndValue("UserId", String.valueOf(logValue.getUserId()));
				}
				else if (logValue.getAcctId() != 0)
				{
					CenterFactory.setCenterInfoByTypeAndValue("AcctId", String.valueOf(logValue.getAcctId()));
				}
				else if(logValue.getCustId() != 0)
				{
					CenterFactory.setCenterInfoByTypeAndValue("CustId", String.valueOf(logValue.getCustId()));
				}
			    else
			    {
			    	logger.error("无法设置本中心，且原本也没有中心");
			    	// With no key the record is not saved. Finally still runs, but clearCenter is
			    	// false, so nothing is reset.
			    	return;
			    }
				clearCenter = true;
				logger.debug("设置中心成功，需要设置回原来的中心");
			}
			else
			{
				logger.debug("使用原来的中心，不要设置回来");
			}
			if (logValue.getBillId() != null)
			{
				// The remainder of hashCode() by 100 lies in -99..99, so abs gives a bucket in
				// 0..99. For example, a hash of -250 gives -50, then 50. Records without a bill id
				// get 100, outside that range.
				logValue.setBillIdIndex(Math.abs(logValue.getBillId().hashCode() % 100));
			}
			else
			{
				logValue.set(IBOCacheClearLogValue.S_BillIdIndex, 100);
			}
			logValue.setExt3("0");
			ICacheClearLogDAO logDAO = (ICacheClearLogDAO) ServiceFactory.getService(ICacheClearLogDAO.class);
			logDAO.save(logValue);
		}
		finally
		{
			if (clearCenter)
			{
				// Emptying, rather than restoring, matches the earlier state, because this only
				// runs when no center was set on entry.
				CenterFactory.setCenterInfoEmpty();
				logger.debug("设置回原来的中心");
			}
		}
	}
	@Override
	public void saveBatch(IBOCacheClearLogValue[] logValues) throws Exception
	{
		// A null or empty array returns before any center is touched.
		if(logValues == null || logValues.length == 0 )
			return;
		
		ArrayList<IBOCacheClearLogValue> needSave = new ArrayList<IBOCacheClearLogValue>();
		for (IBOCacheClearLogValue iboCacheClearLogValue : logValues)
		{
			if(iboCacheClearLogValue == null)
			    continue;
			// Ext3 and the bucket are written before the repeat check, so skipped repeats are also
			// modified, though not saved.
			iboCacheClearLogValue.setExt3("0");
			if (iboCacheClearLogValue.getBillId() != null)
			{
				iboCacheClearLogValue.setBillIdIndex(Math.abs(iboCacheClearLogValue.getBillId().hashCode() % 100));
			}
			else
			{
				iboCacheClearLogValue.set(IBOCacheClearLogValue.S_BillIdIndex, 100);
			}
			// Each element is compared with the last accepted key on this thread, which may come
			// from an earlier element or an earlier call.
			if(this.isRepeat(iboCacheClearLogValue))
			    continue;
			
			needSave.add(iboCacheClearLogValue);

		}
		

		boolean clearCenter = false;
		try
		{
			
			// 1.获取中心
			if (!CenterFactory.isSetCenterInfo())
			{
				// The center is chosen from the first element only, and every kept record is saved
				// under it.
				if (logValues[0].getRegionId() != null)
				{
					CenterFactory.setCenterInfoByTypeAndValue("RegionId", logValues[0].getRegionId());
				}
				else if (logValues[0].getBillId() != null)
				{
					CenterFactory.setCenterInfoByTypeAndValue("BillId", logValues[0].getBillId());
				}
				else if (logValues[0].getUserId() != 0)
				{
					CenterFactory.setCenterInfoByTypeAndValue("UserId", String.valueOf(logValues[0].getUserId()));
				}
				else if (logValues[0].getAcctId() != 0)
				{
					CenterFactory.setCenterInfoByTypeAndValue("AcctId", String.valueOf(logValues[0].getAcctId()));
				}
				else if(logValues[0].getCustId() != 0)
				{
					CenterFactory.setCenterInfoByTypeAndValue("CustId", String.valueOf(logValues[0].getCustId()));
				}
			    else
			    {
			    	logger.error("无法设置本中心，且原本也没有中心");
			    	return;
			    }
				clearCenter = true;
				logger.debug("设置中心成功，需要设置回原来的中心");
			}
			else
			{
				logger.debug("使用原来的中心，不要设置回来");
			}
		     ICacheClearLogDAO logDAO = (ICacheClearLogDAO) ServiceFactory.getService(ICacheClearLogDAO.class);
			 // If every element was null or a repeat, an empty array reaches the DAO.
			 logDAO.saveBatch(needSave.toArray(new IBOCacheClearLogValue[]{}));
		}
		finally
		{
			if (clearCenter)
			{
				CenterFactory.setCenterInfoEmpty();
				logger.debug("设置回原来的中心");
			}

		}

	}

    @Override
	public void saveToHis(IBOCacheClearLogValue logValue) throws Exception
	{
		 ICacheClearLogDAO logDAO = (ICacheClearLogDAO) ServiceFactory.getService(ICacheClearLogDAO.class);
		 logDAO.saveToHis(logValue);
	}

    @Override
	public void delete(IBOCacheClearLogValue logValue) throws Exception
	{
		// delete() is called on the value before the DAO save, so the save acts on the value's
		// deleted state.
		logValue.delete();
		 ICacheClearLogDAO logDAO = (ICacheClearLogDAO) ServiceFactory.getService(ICacheClearLogDAO.class);
		 logDAO.save(logValue);
	}

    @Override
    public void deleteBatchByBusiId(IBOCacheClearLogValue logValue,Integer mod_mode,Integer mod_value ) throws Exception{
    	ICacheClearLogDAO logDAO = (ICacheClearLogDAO) ServiceFactory.getService(ICacheClearLogDAO.class);
    	String idType = null;
    	Object id = null;
		//1.按主键类型取业务主键
    	switch(logValue.getPrimaryType())
		{
			case IBOCacheClearLogValue.PRIMARY_TYPE_BILL_ID:
			{
				idType="billId";
				id = logValue.getBillId();
				break;
			}
			case IBOCacheClearLogValue.PRIMARY_TYPE_USER_ID:
			{
				idType="userId";
				id = logValue.getUserId();
				break;
			}
			case IBOCacheClearLogValue.PRIMARY_TYPE_ACCT_ID:
			{
				idType = "acctId";
				id = logValue.getAcctId();
				break;
			}
			case IBOCacheClearLogValue.PRIMARY_TYPE_CUST_ID:
			{
				idType = "custId";
				id = logValue.getCustId();
				break;
			}
			default:
			    return;
		}
		// A null id, for example a bill-id log without a bill id, skips the lookup entirely.
		if(id != null){//只有有主键时才处理
			IBOCacheClearLogValue[] values = logDAO.getRepeatedLogByBusiId(logValue,mod_mode,mod_value);
			if(values != null && values.length>0){
				//2.删除并且保存到历史表
				for (IBOCacheClearLogValue value : values) {
					logDAO.delete(value);
					// The remark records mod_value as the shard, plus the busi code, the id type
					// and value, and the id of the log these copies repeat.
					value.setRemark("分片"+mod_value+",剔重busiId="+logValue.getBusiCode()+ "&"+ idType+"=" +id+"的日志 与logId="+logValue.getId()+"重复");
					logDAO.saveToHis(value);
				}
				
			}
		}
    }
    @Override
    public void deleteBatchByBusiId2(IBOCacheClearLogValue logValue,Integer mod_mode,Integer mod_value ) throws Exception{
    	ICacheClearLogDAO logDAO = (ICacheClearLogDAO) ServiceFactory.getService(ICacheClearLogDAO.class);
		//1.查询重复的日志
    	IBOCacheClearLogValue[] values = logDAO.getRepeatedLogByBusiId2(logValue,mod_mode,mod_value);
		if(values != null && values.length>0){
			// The remark is built once and shared by every deleted copy. Ids are read with raw
			// get, so unset ones are left out. For example, busi code X with only account 7 set
			// gives "剔重busiId=X&acctId=7&logId=…".
			StringBuilder sb = new StringBuilder();
            sb.append("剔重busiId="+logValue.getBusiCode());
            Object acctId = logValue.get(IBOCacheClearLogValue.S_AcctId);
			if(acctId != null)
				sb.append("&acctId="+acctId);
			Object billId = logValue.get(IBOCacheClearLogValue.S_BillId);
			if(billId != null)
				sb.append("&billId="+billId);
			Object custId = logValue.get(IBOCacheClearLogValue.S_CustId);
			if(custId != null)
				sb.append("&custId="+custId);
			Object userId = logValue.get(IBOCacheClearLogValue.S_UserId);
			if(userId != null)
				sb.append("&userId="+userId);
			sb.append("&logId="+logValue.getId());
			//2.删除并且保存到历史表
			for (IBOCacheClearLogValue value : values) {
				logDAO.delete(value);
				value.setRemark(sb.toString());
				logDAO.saveToHis(value);
			}
			
		}
		
    	
    }
    /**
     * 按传入的sql查询日志
     */
	@Override
	public IBOCacheClearLogValue[] getLogs(String sql) throws Exception
	{
		 ICacheClearLogDAO logDAO = (ICacheClearLogDAO) ServiceFactory.getService(ICacheClearLogDAO.class);
		 // The SQL string is passed to the DAO unchanged.
		 return logDAO.getLogs(sql);
	}


}
