package com.jalnovia.appframe.ext.exeframe.cache.bo;

import com.jalnovia.appframe.ext.exeframe.cache.ivalues.ICFG_CACHE_SERVERValue;

/**
 * Stand-in for the outside cache framework's Redis server entry bean: address and password of
 * one server; the project sets no group, so it has none.
 */
public class CFG_CACHE_SERVERBean implements ICFG_CACHE_SERVERValue {

	private String serverIp;
	private long serverPort;
	private String requirepass;

	public String getServerIp() {
		return serverIp;
	}

	public void setServerIp(String serverIp) {
		this.serverIp = serverIp;
	}

	public long getServerPort() {
		return serverPort;
	}

	public void setServerPort(long serverPort) {
		this.serverPort = serverPort;
	}

	public String getRequirepass() {
		return requirepass;
	}

	public void setRequirepass(String requirepass) {
		this.requirepass = requirepass;
	}

	public String getBelongGroup() {
		return null;
	}
}
