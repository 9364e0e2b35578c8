package com.sonyericsson.capuchin.kit.taskmanager;

/**
 * The <code>ITaskListener</code> interface provides possibility to
 * communicate the task state changing back to the object that created the
 * <code>Task</code> object. By using the <code>ITaskListenter</code> the creator of the
 * <code>Task</code> object is able to get information about certain events
 * regirding the task like - started, interrupted , finished.  <code>Task</code>.
 *  @see com.sonyericsson.capuchin.kit.taskmanager.Task
 *  @see com.sonyericsson.capuchin.kit.taskmanager.TaskManager
 */
public interface ITaskListener {

	 /*
	 * Constants declaration
	 */
	public static short TASK_STARTED = 10;
	/**
	 * TaskManager switches on these constants. A failing task reports TASK_INTERRUPTED and then
	 * TASK_FINISHED, because run's finally block still executes after the catch returns.
	 */
	public static short TASK_INTERRUPTED = 11;
	public static short TASK_FINISHED = 12;
	/**
	 * The method <code>taskStateChanged</code> provides a possibility to create an object
	 * that is able to notify the object that creates the <code>Task</code> every time a there is an
	 * event rising when a <code>Task</code> is started/interrupted/finished.
	 * @param state the state of thread that can be one of followed <br>
	 * <code>
	 * TASK_STARTED</code>  <code>TASK_INTERRUPTED</code>  <code>TASK_FINISHED</code>
	 * 
	 * @param o <code>Object</code> that represents the data may be relevant to
	 * specific state when task is started/interrupted/finished.
	 */
	public void taskStateChanged(int state, Object o);
}
