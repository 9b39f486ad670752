/*
 * Drives the clear-log and clear-rule services over the tables that clear.sql sets up, printing
 * the tables after each step. Log beans come from log() and rule beans from rule(). Two logs are
 * saved one at a time and two in a batch. One log is read back by ID, and logs are deleted through
 * the service. Rules are then saved and one is deleted. The final dump reads the history table
 * straight from DataStore, because it has no service here.
 */
package com.jalnovia.example;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.bo.DataStore;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.common.aicache.clear.log.bo.BOCacheClearLogBean;
import com.jalnovia.common.aicache.clear.log.bo.BOCacheClearLogHBean;
import com.jalnovia.common.aicache.clear.log.ivalues.IBOCacheClearLogValue;
import com.jalnovia.common.aicache.clear.log.service.interfaces.ICacheClearLogSV;
import com.jalnovia.common.aicache.clear.rule.bo.BOCacheClearRuleBean;
import com.jalnovia.common.aicache.clear.rule.service.interfaces.ICacheClearRuleSV;

import java.sql.Timestamp;
import java.util.HashMap;

/**
 * Start of 001_clear: creates the schema, runs the clear-log and clear-rule services on a few rows
 * and prints what the database then holds.
 */
public class ClearExample {

	public static void main(String[] args) throws Exception {
		// The script runs first because every later service call reads or writes its tables.
		DataStore.runScript("clear.sql");
		ICacheClearLogSV logSV = (ICacheClearLogSV) ServiceFactory.getService(ICacheClearLogSV.class);

		// The first two logs name the same bill for the same business, so each duplicates the other.
		BOCacheClearLogBean first = log("CRM", "CHANGE_PLAN", "D1", IBOCacheClearLogValue.PRIMARY_TYPE_BILL_ID);
		first.setBillId("13800000001");
		BOCacheClearLogBean second = log("CRM", "CHANGE_PLAN", "D2", IBOCacheClearLogValue.PRIMARY_TYPE_BILL_ID);
		second.setBillId("13800000001");
		BOCacheClearLogBean third = log("CRM", "OPEN_ACCT", "D3", IBOCacheClearLogValue.PRIMARY_TYPE_ACCT_ID);
		third.setAcctId(5001);
		BOCacheClearLogBean fourth = log("BILL", "PAY", "D4", IBOCacheClearLogValue.PRIMARY_TYPE_USER_ID);
		fourth.setUserId(7001);
		// These saves must give each bean its ID, because getBean below looks rows up by
		// first.getId() and fourth.getId().
		logSV.save(first);
		logSV.save(second);
		logSV.saveBatch(new IBOCacheClearLogValue[] { third, fourth });
		// "1 = 1" matches every row, so this prints the whole table in ID order.
		print("saved logs", logSV.getLogs("1 = 1 order by ID"));

		BOCacheClearLogBean read = logSV.getBean(first.getId());
		print("getBean(" + first.getId() + ")", new IBOCacheClearLogValue[] { read });

		// Acts on the bean read back from the store rather than on first. The next two prints show
		// the table afterwards, in full and for OPEN_ACCT only.
		logSV.deleteBatchByBusiId(read, 1, 0);
		print("logs after deleteBatchByBusiId", logSV.getLogs("1 = 1 order by ID"));
		// With no order by, rows come in whatever order the store returns them.
		print("logs of business OPEN_ACCT", logSV.getLogs("BUSI_CODE = 'OPEN_ACCT'"));

		// Deletes through a fresh getBean rather than through the fourth bean that saveBatch
		// stored.
		logSV.delete(logSV.getBean(fourth.getId()));
		print("logs after delete of log " + fourth.getId(), logSV.getLogs("1 = 1 order by ID"));

		ICacheClearRuleSV ruleSV = (ICacheClearRuleSV) ServiceFactory.getService(ICacheClearRuleSV.class);
		// Only this rule is kept in a variable, because it is deleted and its ID printed below.
		// The OPEN_ACCT rule stays saved.
		BOCacheClearRuleBean planRule = rule("CHANGE_PLAN", "PLAN", "#billId");
		ruleSV.save(planRule);
		ruleSV.save(rule("OPEN_ACCT", "ACCT", "#acctId + '_' + #MONTH"));
		print("rules", ruleSV.getAllClearRule());
		ruleSV.delete(planRule);
		print("rules after delete of rule " + planRule.getId(), ruleSV.getAllClearRule());

		System.out.println("-- the database now holds --");
		print("CACHE_CLEAR_LOG", logSV.getLogs("1 = 1 order by ID"));
		// The history table is read with DataStore.getBeans. The parameter map is empty because
		// the condition uses no parameters.
		print("CACHE_CLEAR_LOG_H", DataStore.getBeans(BOCacheClearLogHBean.class, "1 = 1 order by ID", new HashMap()));
		print("CACHE_CLEAR_RULE", ruleSV.getAllClearRule());
	}

	/**
	 * Gives an unsaved log with the shared columns and the current time as create date. The caller
	 * sets the one key column that primaryType names: bill, account or user id.
	 */
	private static BOCacheClearLogBean log(String systemCode, String busiCode, String doneCode, int primaryType)
			throws Exception {
		BOCacheClearLogBean bean = new BOCacheClearLogBean();
		bean.setSystemCode(systemCode);
		bean.setBusiCode(busiCode);
		bean.setDoneCode(doneCode);
		bean.setPrimaryType(primaryType);
		bean.setCreateDate(new Timestamp(System.currentTimeMillis()));
		return bean;
	}

	/**
	 * Package-visible so ClearTFExample builds the same rules. Every rule gets system CRM and
	 * state "U", and keyExpr is stored as given.
	 */
	static BOCacheClearRuleBean rule(String busiCode, String cachePrefix, String keyExpr) throws Exception {
		BOCacheClearRuleBean bean = new BOCacheClearRuleBean();
		bean.setSystemCode("CRM");
		bean.setBusiCode(busiCode);
		bean.setCachePrefix(cachePrefix);
		bean.setKeyExpr(keyExpr);
		bean.setState("U");
		return bean;
	}

	/**
	 * Prints each row as its non-null columns, in the order of its metadata.
	 */
	private static void print(String what, Object[] rows) {
		// A null array prints " none" and the loop's null check skips it. An empty array prints
		// only the heading.
		System.out.println(what + ":" + (rows == null ? " none" : ""));
		for (int i = 0; rows != null && i < rows.length; i++) {
			// Every element must be a DataContainer, or the cast throws ClassCastException.
			DataContainer row = (DataContainer) rows[i];
			StringBuilder sb = new StringBuilder();
			for (String column : row.getObjectType().getProperties().keySet()) {
				if (row.get(column) != null) {
					// Null columns are left out. The first kept column gets two spaces and later
					// ones a comma, so ID=1 and BUSI_CODE=PAY print as "  ID=1, BUSI_CODE=PAY".
					sb.append(sb.length() == 0 ? "  " : ", ").append(column).append('=').append(row.get(column));
				}
			}
			// A row whose columns are all null prints an empty line.
			System.out.println(sb);
		}
	}
}
