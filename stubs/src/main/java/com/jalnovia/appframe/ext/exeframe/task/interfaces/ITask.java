package com.jalnovia.appframe.ext.exeframe.task.interfaces;

/**
 * Stand-in for the outside task framework's task contract: the host calls doTask with the id of
 * the task run and reads back its result text.
 */
public interface ITask {

	String doTask(long id) throws Exception;
}
