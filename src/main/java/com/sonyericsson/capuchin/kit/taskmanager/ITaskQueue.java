package com.sonyericsson.capuchin.kit.taskmanager;

/**
 * The main purpose of the <code>ITaskQueque</code> interface is to provide a
 * possibility to add/remove a <code>Task</code> to/from some storage (can be an
 * array, vector and etc..) in the same time do not sepcify the way of storage
 * used by implementation of this interface.
 * 
 * @see com.sonyericsson.capuchin.kit.taskmanager.Task
 */

public interface ITaskQueue {

	/**
	 * The method <code>enqeue</code> takes care of adding of a
	 * <code>Task</code> object to the list of the tasks to be processed by the
	 * <code>TaskManager</code>.
	 * 
	 * @param givenTask
	 *            The task to be added to the queue.
	 */
	public void enqeue(Task givenTask);

	/**
	 * The method <code>deqeue</code> takes care of removal of a
	 * <code>Task</code> object from the list of the tasks to be processed by
	 * the <code>TaskManager</code>.
	 * 
	 * @param position
	 *            The position of the task in the queue.
	 * @return A given <code>Task</code> object that is removed from pending
	 *         tasks queue.
	 */
	public Task deqeue(int position);

	/**
	 * The method <code>getPosition</code> finds a queued <code>Task</code> by
	 * its identifier.
	 * 
	 * @param taskID
	 *            The identifier of the task.
	 * @return The position of the task in the queue, or -1 if it is not
	 *         queued.
	 */
	public int getPosition(int taskID);

	/**
	 * The method <code>isEmpty</code> provides the information if there are any
	 * pending tasks queued. Here task per each received
	 * <code>FlashDataRequest</code> is understood.
	 * 
	 * @return a boolean value if the queued tasks are present or not. True
	 *         being - no tasks are queued, and false that there are some tasks
	 *         queued.
	 */
	public boolean isEmpty();

	/**
	 * The method <code>removeAll</code> takes care of the removal of all
	 * <code>Task</code>s that are marked as pending.
	 */
	public void removeAll();
}
