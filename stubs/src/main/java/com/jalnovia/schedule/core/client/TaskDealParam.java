package com.jalnovia.schedule.core.client;

import java.util.Map;

/**
 * Stand-in for the scheduler's task settings handed to a task: its parameters by name and the
 * region code it runs for ("0" for none).
 */
public class TaskDealParam {

	private final String regionCode;
	private final Map<String, String> taskParams;

	public TaskDealParam(String regionCode, Map<String, String> taskParams) {
		this.regionCode = regionCode;
		this.taskParams = taskParams;
	}

	/**
	 * The parameter's value, null when the task has none of that name.
	 */
	public String getTaskParam(String name) {
		return taskParams.get(name);
	}

	public String getRegionCode() {
		return regionCode;
	}
}
