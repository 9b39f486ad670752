/*
 * Renders a Throwable as stack-trace text in the style of printStackTrace: a header line, its
 * frames, then each cause in turn. For each cause, the frames it shares with the tail of the
 * enclosing trace are collapsed into a "... n more" line. A null input returns an empty string.
 */
package com.jalnovia.common.exception.core.helpers;

/**
 * 功能：获取异常堆栈信息的工具类 
 */
public class ThrowableUtil {
	/**
	 * 获取堆栈信息，包括cause的信息。
	 * @param cause
	 * @return
	 */
	public static String getStackMsg(Throwable cause) {
		if (cause == null) {
			return "";
		}
		StringBuilder sbud = new StringBuilder(2000);
		sbud.append(cause.getClass().getName()).append(": ");
		sbud.append(cause.getMessage() == null ? "" : cause.getMessage()).append("\n");
		StackTraceElement[] trace = cause.getStackTrace();
		for(int i = 0; i< trace.length; i++){
			sbud.append("\tat ").append(trace[i]).append("\n");
		}
		Throwable ourCause = cause.getCause();
		while (ourCause != null) {
			//循环与主异常堆栈比对，排除重复信息
			StackTraceElement[] traceCause = ourCause.getStackTrace();
			int m = traceCause.length - 1;
			int n = trace.length - 1;
			// Compares frames from the end of both traces backwards while they are equal. For
			// example, with a cause of 5 frames, an enclosing trace of 8, and the last 3 frames
			// equal, m ends at 1 and framesInCommon is 3, so frames 0 and 1 are printed followed
			// by "... 3 more".
			while (m >= 0 && n >= 0 && traceCause[m].equals(trace[n])) {
				m--; n--;
			}
			//framesInCommon是重复的信息包括cause和trace两者
			int framesInCommon = traceCause.length - 1 - m;
			sbud.append("Caused by: ").append(ourCause.getClass().getName()).append(": ");
			sbud.append(ourCause.getMessage() == null ? "" : ourCause.getMessage()).append("\n");
			for(int i = 0; i <= m; i++ ){
				sbud.append("\tat ").append(traceCause[i]).append("\n");
			}
			if (framesInCommon != 0) {
				sbud.append("\t... ").append(framesInCommon).append(" more").append("\n");
			}
			//准备循环
			trace = traceCause;
			ourCause = ourCause.getCause();
		}
		return sbud.toString();
	}

}
