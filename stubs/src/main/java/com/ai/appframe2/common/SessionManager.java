package com.ai.appframe2.common;

/**
 * Stand-in for the outside framework's session manager. There is no login here, so the operator
 * is always user 0 of organisation 0.
 */
public class SessionManager {

	private static final UserInfo USER = new UserInfo(0, 0);

	public static UserInfo getUser() {
		return USER;
	}
}
