package com.jalnovia.appframe.ext.exeframe.cache.ivalues;

/**
 * Stand-in for the outside cache framework's Redis server entry.
 */
public interface ICFG_CACHE_SERVERValue {

	String getServerIp();

	long getServerPort();

	String getRequirepass();

	String getBelongGroup();
}
