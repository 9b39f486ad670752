package com.jalnovia.common.exception.core.custom.code;

import com.jalnovia.common.exception.config.bean.ExceMatchBean;
import com.jalnovia.common.exception.config.cache.ExceCacheFactory;
import com.jalnovia.common.exception.config.helpers.StringUtils;
import com.jalnovia.common.exception.core.InnerException;
import com.jalnovia.common.exception.core.custom.ICodeSelection;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 基于消息模式的异常编码获取类
 */
public abstract class AbstractCodeSelectionImpl implements ICodeSelection {
	private static final transient Log log = LogFactory.getLog(AbstractCodeSelectionImpl.class);
	/**
	 * Compiled patterns are shared by all subclasses and keyed by the pattern text; entries are
	 * never removed.
	 */
	private static final Map<String, Pattern> patterns = new ConcurrentHashMap<String, Pattern>();

	public abstract String getMatchObj(Throwable t);

	/**
	 * 先根据异常通过getMatchObj获取匹配参数，再根据ExceMatchBean的匹配方式获取编码
	 */
	public String getCode(String classCode, Throwable t) {
		// An empty or null match value ends the lookup with no code, so no rule is tried.
		String matchObj = getMatchObj(t);
		if (log.isDebugEnabled()) {
			log.debug("异常编码匹配取值获取匹配值为：" + matchObj);
		}
		if (StringUtils.isEmptyString(matchObj)) {
			return null;
		}
		ExceMatchBean[] exceMatchs = null;
		try {
			exceMatchs = ExceCacheFactory.getExceMatch(classCode);
		} catch (Exception e) {
			InnerException.throwSelf("异常定义匹配缓存数据获取失败：", e);
		}
		// A class code with no match rules gives no code.
		if (exceMatchs == null) {
			return null;
		}
		boolean matched = false;
		// Rules are tried in the order the cache returns them, and the first one that matches
		// wins. A rule with an unknown match type keeps the previous matched value, which is always
		// false here because a true one returns at once.
		for (ExceMatchBean exceMatch : exceMatchs) {
			// 匹配方式：1-相等，2-正则，3-包含
			if (exceMatch.getMatchType() == 1) {
				matched = this.exceMatchByEquals(matchObj, exceMatch.getMatchValue());
			} else if (exceMatch.getMatchType() == 2) {
				matched = this.exceMatchByRegex(matchObj, exceMatch.getMatchValue());
			} else if (exceMatch.getMatchType() == 3) {
				matched = this.exceMatchByContains(matchObj, exceMatch.getMatchValue());
			}
			if (log.isDebugEnabled()) {
				log.debug("匹配值【" + exceMatch.getMatchValue() + "】，匹配方式【" + exceMatch.getMatchType() + "】，匹配结果：" + matched);
			}
			if (matched) {
				return exceMatch.getExceCode();
			}
		}
		return null;
	}

	/**
	 * 包含判断
	 */
	private boolean exceMatchByContains(String matchObj, String matchValue) {
		return matchObj.contains(matchValue);
	}

	/**
	 * 正则表达式匹配判断
	 */
	private boolean exceMatchByRegex(String matchObj, String matchValue) {
		// Double-checked lookup: the concurrent map is read outside the lock, and a pattern is
		// compiled only once per text. An invalid pattern throws PatternSyntaxException.
		Pattern p = patterns.get(matchValue);
		if (p == null) {
			synchronized (patterns) {
				p = patterns.get(matchValue);
				if (p == null) {
					p = Pattern.compile(matchValue);
					patterns.put(matchValue, p);
				}
			}
		}
		// The whole message must match, not just part of it; for example, "timeout" does not match
		// "connect timeout" unless the pattern is ".*timeout".
		return p.matcher(matchObj).matches();
	}

	/**
	 * 相等判断
	 */
	private boolean exceMatchByEquals(String matchObj, String matchValue) {
		return matchObj.equals(matchValue);
	}

}
