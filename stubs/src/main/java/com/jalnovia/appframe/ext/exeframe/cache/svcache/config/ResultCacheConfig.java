package com.jalnovia.appframe.ext.exeframe.cache.svcache.config;

import com.jalnovia.appframe.ext.exeframe.cache.svcache.expression.Expression;

/**
 * Stand-in for the outside cache framework's config of one cached service method, as held in
 * ZooKeeper (a JSON array of these under /aicache/dynamic/&lt;system&gt;/cache/&lt;cacheName&gt;);
 * version is a time in milliseconds.
 */
public class ResultCacheConfig {

	private String systemName;
	private String cacheName;
	private String configKey;
	private boolean enable = true;
	private long version;
	private String interfaceName;
	private String methodName;
	private String argTypes;
	private String keyExp;
	private String conditionExp;
	private Expression expression;
	private Expression condition;

	public String getSystemName() {
		return systemName;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	public String getCacheName() {
		return cacheName;
	}

	public void setCacheName(String cacheName) {
		this.cacheName = cacheName;
	}

	public String getConfigKey() {
		return configKey;
	}

	public void setConfigKey(String configKey) {
		this.configKey = configKey;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public String getArgTypes() {
		return argTypes;
	}

	public void setArgTypes(String argTypes) {
		this.argTypes = argTypes;
	}

	public String getKeyExp() {
		return keyExp;
	}

	public void setKeyExp(String keyExp) {
		this.keyExp = keyExp;
	}

	public String getConditionExp() {
		return conditionExp;
	}

	public void setConditionExp(String conditionExp) {
		this.conditionExp = conditionExp;
	}

	public void setExpression(Expression expression) {
		this.expression = expression;
	}

	public void setCondition(Expression condition) {
		this.condition = condition;
	}

	public String toString() {
		return systemName + "|" + cacheName + "(" + configKey + ", enable=" + enable + ", version=" + version + ")";
	}
}
