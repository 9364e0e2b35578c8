package com.sonyericsson.capuchin.kit.taskmanager;

import java.util.Vector;

/**
 * The <code>TaskVector</code> class is realization of the interface that
 * provides the <code>Vector</code> as storage for <code>Task</code> objects.
 * 
 */
public class TaskVector implements ITaskQueue {

	/*
	 * Variables initialization
	 */

	private static final TaskVector taskVector = new TaskVector();

	/**
	 * Vector order is queue order: enqeue appends at the end and TaskManager dequeues from
	 * position 0.
	 */
	private Vector taskVect;

	/**
	 * The private constructor takes care of creating a new instance of a
	 * <code>Vector</code> or Initialization of one. This constructor is
	 * private because of the fact that a singleton pattern in thc class is to
	 * ensure there is no more then one instance of the.
	 */
	private TaskVector() {
		taskVect = new Vector();
	}

	/**
	 * The method <code>deqeue</code> returns the element at the given
	 * position in the queue. That <code>Task</code> element will be removed
	 * from the queue.
	 * 
	 * @return The <code>Task</code> at the given position in the queue.
	 */
	public synchronized Task deqeue(int element) {
		// An out-of-range position throws from elementAt before anything is removed. Reading and
		// removing happen under one lock.
		Task task = (Task) taskVect.elementAt(element);
		taskVect.removeElementAt(element);
		return task;

	}

	/**
	 * The method <code>getPosition</code> finds a queued <code>Task</code> by
	 * its identifier.
	 * 
	 * @return The position of the task in the queue, or -1 if it is not
	 *         queued.
	 */
	public synchronized int getPosition(int taskID) {
		for (int i = 0; i < taskVect.size(); i++) {
			if (((Task) taskVect.elementAt(i)).getTaskID() == taskID)
				return i;
		}
		return -1;
	}

	/**
	 * The method <code>enqueue</code> adds a given <code>Task</code> to
	 * existing tasks list.
	 * 
	 * @param givenTask -
	 *            the <code>Task</code> to be added to the list of pending
	 *            <code>Task</code>s.
	 */
	public synchronized void enqeue(Task givenTask) {
		// A null task is ignored silently.
		if (givenTask != null)
			taskVect.addElement(givenTask);
	}

	/**
	 * The method <code>getInstance</code> provides the instance of the
	 * <code>TaskVector</code> that is used to store the created
	 * <code>Task</code>s objects.
	 * 
	 * @return the Task Vector instance as <code>ITaskQueue</code> object.
	 */
	public static synchronized ITaskQueue getInstance() {
		// Always returns the same instance, which is created when the class loads.
		return taskVector;
	}

	/**
	 * The method <code>isEmpty</code> takes care about checking of the existing
	 * of the <code>Task</code> objects to be executed.
	 * 
	 * @return a <code>boolean</code> value with the following meaning:
	 *         <code>true</code> - no <code>Task</code>s are pending for
	 *         execution. <code>false</code> - there is at least one
	 *         <code>Task</code> pending for execution that is stored in the
	 *         Task Vector.
	 */
	public synchronized boolean isEmpty() {

		return taskVect.isEmpty();
	}

	/**
	 * The method <code>removeAll</code> removes all the <code>Task</code> that
	 * are planned but are not not yet executed.
	 */
	public synchronized void removeAll() {
		// Only pending tasks live in the vector. Tasks that are already running are not affected.
		taskVect.removeAllElements();
	}
}
