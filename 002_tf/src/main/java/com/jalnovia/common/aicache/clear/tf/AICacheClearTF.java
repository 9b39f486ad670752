/*
 * Clears cached entries in Redis from a batch of cache-clear log records handed in by the
 * scheduler. init must run first: it reads the task parameters and, from the CLEAR-CENTER list,
 * either builds a per-centre catalog of config listeners or leaves it null so the XML-configured
 * listener is used. transform passes each record to dealLog. dealLog reloads the log row, finds
 * the clear rules for its business code, skips rules whose cache should not be cleared, and
 * evaluates each rule's key expression against the log's fields to build a versioned Redis key.
 * Keys are deleted at once, or gathered and deleted once at the end of the batch when DEL-SAME is
 * set, and a summary is written back into the record's REMARK.
 */
package com.jalnovia.common.aicache.clear.tf;

import com.ai.appframe2.complex.cache.CacheFactory;
import com.ai.appframe2.complex.center.CenterFactory;
import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.json.JsonUtil;
import com.jalnovia.appframe.ext.exeframe.cache.config.CacheConfig;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.expression.EvaluationContext;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.expression.Expression;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.expression.ExpressionParser;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.expression.spel.standard.SpelExpressionParser;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.expression.spel.support.StandardEvaluationContext;
import com.jalnovia.appframe.ext.exeframe.cache.util.RedisUtil;
import com.jalnovia.common.aicache.clear.log.ivalues.IBOCacheClearLogValue;
import com.jalnovia.common.aicache.clear.log.service.interfaces.ICacheClearLogSV;
import com.jalnovia.common.aicache.clear.rule.cache.CacheClearRuleCacheImpl;
import com.jalnovia.common.aicache.clear.rule.ivalues.IBOCacheClearRuleValue;
import com.jalnovia.common.aicache.clear.tf.catalog.CentersCatalog;
import com.jalnovia.common.aicache.clear.tf.listener.CacheConfigListener;
import com.jalnovia.common.aicache.clear.tf.listener.CacheConfigListener4XML;
import com.jalnovia.common.aicache.clear.tf.util.RedisClient;
import com.jalnovia.schedule.core.client.TaskDealParam;
import com.jalnovia.schedule.core.client.tf.AbstractTfTaskDeal;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import oracle.sql.TIMESTAMP;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 缓存清理TF - 按业务编码查找清理规则，计算缓存key后从redis中删除。
 */
public class AICacheClearTF extends AbstractTfTaskDeal {
    private static final Log logger = LogFactory.getLog(AICacheClearTF.class);
    /**
     * Used only on the XML-config path, where its system name plus "_DYNAMIC" names the Redis
     * target for deletes.
     */
    private static CacheConfig cacheConfig = CacheConfig.getInstance();//静态的

    private static final Map<String, IBOCacheClearRuleValue> BUSICODE_RULE_MAP = new ConcurrentHashMap<String, IBOCacheClearRuleValue>();//BUSICODE+规则

    private static final SimpleDateFormat YYYY_MM_DD_FORMAT = new SimpleDateFormat("yyyyMMdd");
    private static final SimpleDateFormat YYYY_MM_FORMAT = new SimpleDateFormat("yyyyMM");

    /**
     * Non-null means centre mode: each rule's system code picks a listener and deletes go through
     * RedisClient. Null means the XML listener and RedisUtil are used. Every branch in transform
     * and dealLog tests this field.
     */
    private static CentersCatalog centersCatalog = null;

    /**
     * When true, every record uses the rules stored under business code "0" instead of its own
     * BUSI_CODE.
     */
    private Boolean ignoreBusiCode = false;

    /**
     * When true, dealLog only gathers keys and transform deletes them after the batch, so a key
     * produced by several records or rules is deleted once.
     */
    private Boolean delSame = false;

    @Override
    public void init(TaskDealParam param) throws Exception {
        super.init(param);

        // Expected to be a JSON array of centre names. A parse failure or a null catalog leaves
        // the task on the XML-config path.
        String centerStr = param.getTaskParam("CLEAR-CENTER");
        try {
            // Boolean.parseBoolean gives true only for "true" in any case. Any other text gives
            // false, and a missing parameter keeps the default.
            String str = param.getTaskParam("IGNORE-BUSICODE");
            if (str != null) {
                ignoreBusiCode = Boolean.parseBoolean(str);
            }
        } catch (Exception e) {
        }

        try {
            String str = param.getTaskParam("DEL-SAME");
            if (str != null) {
                delSame = Boolean.parseBoolean(str);
            }
        } catch (Exception e) {
        }


        try {
            List<String> centers = JsonUtil.getListFromJsArray(centerStr);
            centersCatalog = CentersCatalog.getInstance(centers);
            if (centersCatalog != null) {
                StringBuilder sb = new StringBuilder();
                // Builds text only for the log line. For example, ["A","B"] becomes ",A,B".
                for (String center : centers) {
                    sb.append("," + center);
                }
                logger.error("读取TF参数CLEAR-CENTER成功,中心监听使用zk配置," + sb);
            } else {
                logger.error("读取TF参数CLEAR-CENTER失败，中心监听使用读取配置文件方式");
            }
        } catch (Exception e) {
            logger.error("读取TF参数CLEAR-CENTER失败，中心监听使用读取配置文件方式");
        }
    }

    protected void transform(HashMap[] hashMaps) throws Exception {
        // Both collections stay empty unless delSame is set. mapKey groups keys by rule system
        // code in centre mode, and setKey holds them flat in XML mode.
        Map<String, Set<String>> mapKey = new HashMap<String, Set<String>>();
        Set<String> setKey = new HashSet<String>();
        for (HashMap record : hashMaps) {
            // Replaces the Oracle driver's TIMESTAMP with the java.sql.Timestamp from
            // timestampValue(), so the record holds the standard JDBC type.
            if (record.containsKey("CREATE_DATE") && (record.get("CREATE_DATE") instanceof TIMESTAMP)) {
                logger.error("createDate 强制类型转换： oracle.sql.TIMESTAMP -> java.sql.Timestamp");
                TIMESTAMP ts = (TIMESTAMP) record.get("CREATE_DATE");
                record.put("CREATE_DATE", ts.timestampValue());
            }
            if (record.containsKey("DEAL_DATE") && (record.get("DEAL_DATE") instanceof TIMESTAMP)) {
                logger.error("dealDate 强制类型转换： oracle.sql.TIMESTAMP -> java.sql.Timestamp");
                TIMESTAMP ts = (TIMESTAMP) record.get("DEAL_DATE");
                record.put("DEAL_DATE", ts.timestampValue());
            }
            // dealLog may write REMARK into the record and, in deferred mode, adds keys to mapKey
            // or setKey.
            dealLog(record, mapKey, setKey);
        }

        // Without delSame every key was already deleted inside dealLog, so nothing remains here.
        if (delSame) {  //统一删除去重后的key
            if (centersCatalog != null) {
                // The map key is the rule's system code, which tells RedisClient which centre's
                // Redis to target.
                for (String system : mapKey.keySet()) {
                    for (String key : mapKey.get(system)) {
                        logger.error("redis删除重复的key");
                        RedisClient.delKey(system, key);
                    }
                }
            } else {
                for (String key : setKey) {
                    RedisUtil.del(cacheConfig.getSystemName() + "_DYNAMIC", key);
                }
            }
        }
    }

    /**
     * Processes one log record. It returns early without a REMARK if the log row is not found, and
     * with an IGNORE remark if no rules match. Otherwise REMARK lists each rule as DO or IGNORE.
     */
    public void dealLog(HashMap record, Map<String, Set<String>> mapKey, Set<String> setKey) throws Exception {
        String regionId = getTaskDealParam().getRegionCode();
        // Region "0" leaves the centre context as it is. Any other code sets the centre context by
        // RegionId before the service lookup.
        if (!regionId.equals("0")) {
            CenterFactory.setCenterInfoByTypeAndValue("RegionId", regionId);
        }
        ICacheClearLogSV sv = (ICacheClearLogSV) ServiceFactory.getService(ICacheClearLogSV.class);
        // The ID column is cast to String, so the record must carry it as text.
        IBOCacheClearLogValue logValue = sv.getBean((String) record.get("ID"));
        if (logValue == null) {
            return;  //日志记录不存在，跳过
        }

        // String.valueOf turns a missing BUSI_CODE into the text "null", which is then used as the
        // rule lookup key.
        String busiCode = String.valueOf(record.get("BUSI_CODE"));
        logger.error("DEAL CLEAR_LOG:" + log2String(logValue));

        List<IBOCacheClearRuleValue> rules = null;
        if (ignoreBusiCode) {
            busiCode = "0";
        }
        rules = (List<IBOCacheClearRuleValue>) CacheFactory.get(CacheClearRuleCacheImpl.class, busiCode);
        // A record with no rules is marked "IGNORE:…" with the business code used, e.g. "0" when
        // ignoreBusiCode is on.
        if (rules == null || rules.isEmpty()) {
            logger.error("该日志没有对应的清理规则: id=" + logValue.getId() + ",BUSI_CODE:" + busiCode);
            record.put("REMARK", "IGNORE:该日志没有对应的清理规则:" + busiCode);
            return;
        }
        logger.info("找到规则 " + rules.size() + " 条");
        // Computed once per record and shared by all its rules. MONTH is the current month and
        // MONTH1 to MONTH5 go back one to five months, all as yyyyMM.
        String MONTH = getMonth(0);
        String MONTH1 = getMonth(-1);
        String MONTH2 = getMonth(-2);
        String MONTH3 = getMonth(-3);
        String MONTH4 = getMonth(-4);
        String MONTH5 = getMonth(-5);

        StringBuilder sb = new StringBuilder();
        for (IBOCacheClearRuleValue rule : rules) {
            String ruleString = rule2String(rule);
            logger.error("RULE:" + ruleString);

            // For example, system code "A" and prefix "p" give "A|p". This name is used both in
            // the not-clean check and as the start of the Redis key.
            String cacheName = rule.getSystemCode() + "|" + rule.getCachePrefix();
            String center = rule.getSystemCode();
            String noCleanReason = null;
            CacheConfigListener cacheConfigListener = null;
            if (centersCatalog != null) {
                cacheConfigListener = centersCatalog.getListenByCenter(center);
                // A rule whose centre has no listener is skipped without adding anything to
                // REMARK.
                if (cacheConfigListener == null) {
                    continue;
                }
                noCleanReason = cacheConfigListener.getNotCleanReason(cacheName, System.currentTimeMillis());
            } else {
                noCleanReason = CacheConfigListener4XML.getNotCleanReason(cacheName, System.currentTimeMillis());
            }
            // A non-null reason means the listener reports the cache should not be cleared at the
            // current time. The rule is recorded as ",IGNORE:<id>-<reason>".
            if (noCleanReason != null) {
                logger.error("规则对应的缓存无需清理: " + cacheName + ":" + noCleanReason);
                sb.append(",IGNORE:").append(rule.getId()).append("-").append(noCleanReason);
                continue;
            }

            // A fresh context per rule exposes the month strings and the log's fields as named
            // variables to the key expression. Numeric ids are passed through String.valueOf, so
            // expressions see them as strings.
            EvaluationContext context = new StandardEvaluationContext();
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
            try {
                // The expression must return a String, otherwise the cast throws. A null result,
                // or any failure while parsing or evaluating, skips only this rule, not the whole
                // record.
                ExpressionParser parser = new SpelExpressionParser();
                Expression exp = parser.parseExpression(rule.getKeyExpr());
                paramKey = (String) exp.getValue(context);
                if (paramKey == null) {
                    continue;
                }
            } catch (Exception e) {
                logger.error("计算表达式错误", e);
                continue;
            }

            String redisKey = null;
            // The key format is name|version|param. For example, cacheName "A|p", version "3" and
            // paramKey "k" give "A|p|3|k", so only entries of the version the listener reports are
            // targeted.
            if (centersCatalog == null) {
                redisKey = cacheName + "|" + CacheConfigListener4XML.getVersion(cacheName) + "|" + paramKey;
            } else {
                redisKey = cacheName + "|" + cacheConfigListener.getVersion(cacheName) + "|" + paramKey;
            }
            logger.info("应用规则清理缓存: " + redisKey + ", 规则:" + ruleString);
            // There are four cases: XML or centre mode, each with either an immediate delete or a
            // deferred, de-duplicated delete.
            if (centersCatalog == null) {
                if (delSame) {
                    setKey.add(redisKey);  //set去重，最后统一删除
                } else {
                    RedisUtil.del(cacheConfig.getSystemName() + "_DYNAMIC", redisKey);
                }
            } else {
                if (delSame) {
                    // Creates the set for a system code the first time one of its keys appears.
                    if (mapKey.get(rule.getSystemCode()) == null) {
                        mapKey.put(rule.getSystemCode(), new HashSet<String>());
                        mapKey.get(rule.getSystemCode()).add(redisKey);
                    } else {
                        mapKey.get(rule.getSystemCode()).add(redisKey);
                    }
                } else {
                    RedisClient.delKey(rule.getSystemCode(), redisKey);
                }
            }
            // Appended whether the key was deleted now or queued for transform.
            sb.append(",DO:" + rule.getId());
            logger.info("应用规则清理缓存成功，KEY: " + redisKey + ",规则: " + ruleString);
        }
        String remark = sb.toString();
        // Cuts the summary to its first 2000 characters. It always starts with a comma, e.g.
        // ",DO:1,IGNORE:2-reason".
        if (remark.length() > 2000) remark = remark.substring(0, 2000);
        record.put("REMARK", remark);
        logger.debug("处理工单成功:" + log2String(logValue));
    }


    /**
     * Formats a rule for log lines only.
     */
    private static String rule2String(IBOCacheClearRuleValue value) {
        StringBuilder sb = new StringBuilder();
        sb.append("id=").append(value.getId())
                .append(",systemCode=").append(value.getSystemCode())
                .append(",busiCode=").append(value.getBusiCode())
                .append(",keyExpr=").append(value.getKeyExpr());
        return sb.toString();
    }

    /**
     * Formats a log row for log lines only.
     */
    private static String log2String(IBOCacheClearLogValue value) {
        StringBuilder sb = new StringBuilder();
        sb.append("id=").append(value.getId())
                .append(",systemCode=").append(value.getSystemCode())
                .append(",busiCode=").append(value.getBusiCode())
                .append(",billId=").append(value.getBillId())
                .append(",userId=").append(value.getUserId())
                .append(",acctId=").append(value.getAcctId())
                .append(",custId=").append(value.getCustId())
                .append(",regionId=").append(value.getRegionId())
                .append(",createDate=").append(value.getCreateDate());
        return sb.toString();
    }

    /**
     * Returns the month offset by monthOffset from now, formatted as yyyyMM. For example, -1 in
     * January 2024 gives "202312". The shared SimpleDateFormat is not thread-safe, so calls from
     * concurrent threads can produce garbled text.
     */
    private static String getMonth(int monthOffset) {
        Calendar c = Calendar.getInstance();
        Date referenceDate = new Date();
        // With offset 0 the Calendar already holds the current time, so the setTime and add calls
        // are skipped.
        if (monthOffset != 0) {
            c.setTime(referenceDate);
            c.add(Calendar.MONTH, monthOffset);
        }
        return YYYY_MM_FORMAT.format(c.getTime());
    }
}
