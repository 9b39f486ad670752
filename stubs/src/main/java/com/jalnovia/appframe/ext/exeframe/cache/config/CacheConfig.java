package com.jalnovia.appframe.ext.exeframe.cache.config;

import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the outside cache framework's configuration, read from the classpath resource
 * aicache.properties: the system name (system.name), the ZooKeeper connect string (zk.address)
 * and the Redis router of each data type (router.&lt;dataType&gt;=host:port). A missing file
 * configures nothing.
 */
public class CacheConfig {

	private static final CacheConfig INSTANCE = new CacheConfig("aicache.properties");

	private final Properties settings = new Properties();

	private CacheConfig(String resource) {
		try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource)) {
			if (in != null) {
				settings.load(in);
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot read " + resource, e);
		}
	}

	public static CacheConfig getInstance() {
		return INSTANCE;
	}

	public String getSystemName() {
		return settings.getProperty("system.name");
	}

	public String getZkAddress() {
		return settings.getProperty("zk.address");
	}

	public boolean isZkConfigured() {
		return getZkAddress() != null && getZkAddress().trim().length() > 0;
	}

	/**
	 * host:port of the Redis that serves the data type, null when none is configured.
	 */
	public String getCacheRouter(String dataType) {
		return settings.getProperty("router." + dataType);
	}

	public boolean containsCacheRouter(String dataType) {
		return getCacheRouter(dataType) != null;
	}
}
