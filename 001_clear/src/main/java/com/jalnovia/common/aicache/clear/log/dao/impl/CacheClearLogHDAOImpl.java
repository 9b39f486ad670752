/*
 * Saves and deletes history rows of the cache clear log through BOCacheClearLogHEngine. save
 * builds a missing id by joining the system code and the engine's next id as text, so system code
 * "S1" and id 42 give "S142". saveBatch sends ids as they are, and delete marks the bean and then
 * saves it.
 */
package com.jalnovia.common.aicache.clear.log.dao.impl;

import com.jalnovia.common.aicache.clear.log.bo.BOCacheClearLogHEngine;
import com.jalnovia.common.aicache.clear.log.dao.interfaces.ICacheClearLogHDAO;
import com.jalnovia.common.aicache.clear.log.ivalues.IBOCacheClearLogHValue;

public class CacheClearLogHDAOImpl implements ICacheClearLogHDAO{


	@Override
	public void save(IBOCacheClearLogHValue bean)throws Exception {
		if(bean != null){
			if(bean.getId() == null){
				bean.setId(bean.getSystemCode() + BOCacheClearLogHEngine.getNewId());
			}
			
			BOCacheClearLogHEngine.save(bean);
		}
	}

	@Override
	public void saveBatch(IBOCacheClearLogHValue[] beans) throws Exception{
		if(beans == null || beans.length == 0){
			return;
		}
		
		BOCacheClearLogHEngine.saveBatch(beans);
	}
	
	public void delete(IBOCacheClearLogHValue bean) throws Exception{
		if(bean != null){
			bean.delete();
			BOCacheClearLogHEngine.save(bean);
		}
	}

}
