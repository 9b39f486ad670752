package com.jalnovia.appframe.ext.exeframe.cache.svcache.zk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the outside cache framework's switch policy of one system, as JSON in ZooKeeper:
 * {"system": true|false, "caches": {"&lt;cacheName&gt;": true|false}}.
 */
public class Switches {

	private Boolean system;
	private Map caches = new HashMap();

	public Boolean getSystem() {
		return system;
	}

	public void setSystem(Boolean system) {
		this.system = system;
	}

	public Map getCaches() {
		return caches;
	}

	public void setCaches(Map caches) {
		this.caches = caches;
	}
}
