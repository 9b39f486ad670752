package com.jalnovia.appframe.ext.exeframe.cache.svcache.zk;

/**
 * Stand-in for the outside cache framework's switch event, as JSON in ZooKeeper: switchValue "on"
 * or another value (optionally "value;condition"), a version in milliseconds, and switchType G
 * (all caches), S (one system) or I (one cache of one system).
 */
public class SwitchEventData {

	private String switchValue;
	private String switchCondition;
	private Long version;
	private String switchType;
	private String systemName;
	private String cacheName;

	public String getSwitchValue() {
		return switchValue;
	}

	public void setSwitchValue(String switchValue) {
		this.switchValue = switchValue;
	}

	public void setSwitchCondition(String switchCondition) {
		this.switchCondition = switchCondition;
	}

	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public String getSwitchType() {
		return switchType;
	}

	public void setSwitchType(String switchType) {
		this.switchType = switchType;
	}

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
}
