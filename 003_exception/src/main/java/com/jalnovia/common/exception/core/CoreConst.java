/*
 * Groups constants for the exception service: parameter scope codes, punctuation used to build
 * text, map keys for the system and business parameter sections, a default exception code and the
 * names of system parameters.
 */
package com.jalnovia.common.exception.core;

public interface CoreConst {

	/**
	 *
	 * @see 参数类型
	 *
	 */
	interface ParamType {
		/**
		 * ThrowableContext routes only SYSTEM (2) and BUSI (3) into its maps. Its put methods drop
		 * GLOBAL (1), and getAll returns null for it.
		 */
		int GLOBAL = 1;
		int SYSTEM = 2;
		int BUSI = 3;
	}

	interface Symbol {
		String COMMA = ",";

		String LEFT_BRACES = "{";

		String RIGHT_BRACES = "}";

		String EQUAL = "=";

		String UNDERLINE = "_";
	}

	interface ParamInfo {
		/**
		 * 系统参数前缀
		 */
        String SYSTEM_PARAM = "SYSTEM_PARAM";
		/**
		 * 业务参数前缀
		 */
        String BUSI_PARAM = "BUSI_PARAM";
	}

	/**
	 * 默认异常统一编码
	 *
	 */
	interface ExceCode {
        String DEFAULT = "99999";
	}

	interface SystemParam {
		/**
		 * 服务编码
		 */
		String CENSRV_CODE = "CENSRV_CODE";

		/**
		 * 接入渠道
		 */
		String CHANNEL_ID = "CHANNEL_ID";

		/**
		 *聚合服务接口编码
		 */
		String ABILITY_ID = "ABILITY_ID";
	}

}
