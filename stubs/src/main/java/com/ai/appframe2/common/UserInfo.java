package com.ai.appframe2.common;

/**
 * Stand-in for the outside framework's logged-in operator: operator id and organisation id.
 */
public class UserInfo {

	private final long id;
	private final long orgId;

	public UserInfo(long id, long orgId) {
		this.id = id;
		this.orgId = orgId;
	}

	public long getID() {
		return id;
	}

	public long getOrgId() {
		return orgId;
	}
}
