/*
 * Supplies fixed parameter key names for the business code, channel id and service code, each a
 * constant string.
 */
package com.jalnovia.common.exception.core.helpers.impl;

import com.jalnovia.common.exception.core.helpers.SystemParam;

public class SystemParamImpl implements SystemParam {

	@Override
	public String getBusiCode() {
		return "ABILITY_ID";
	}

	@Override
	public String getChannelId() {
		return "CHANNEL_ID";
	}

	@Override
	public String getServCode() {
		return "CENSRV_CODE";
	}

}
