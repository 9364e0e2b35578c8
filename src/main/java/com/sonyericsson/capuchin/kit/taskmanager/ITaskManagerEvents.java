package com.sonyericsson.capuchin.kit.taskmanager;

/**
 * The <code>ITaskManagerEvents</code> interface provides the possible types of
 * events that may occur when <code>TaskManager</code> instance is triggered.
 * 
 * @see com.sonyericsson.capuchin.kit.taskmanager.TaskManager
 */
public interface ITaskManagerEvents {

	/*
	 * Constants declaration.
	 */

	public static short TM_CREATE_TASK = 0;
	/**
	 * eventHandler switches on these codes, so each value must stay distinct.
	 */
	public static short TM_EXECUTE_NEXT_TASK = 1;
	public static short TM_CANCEL_TASK = 2;
}
