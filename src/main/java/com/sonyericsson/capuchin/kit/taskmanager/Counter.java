package com.sonyericsson.capuchin.kit.taskmanager;

/**
 * The  <code>Counter</code> class provides a way to track the <code>Thread</code>s
 * that are  added/removed from the <code>Pool</code> of one instance of the <code>
 * TaskManager</code>. Used in combination with the <code>Pool</code> ensures that
 * there is always a <code>Thread</code> object added per each <code>Task</code> running.
 */
class Counter {
	/*
	 * Variables initialization
	 */
	protected int elements = 0;

	/*
	 * Constructor declaration.
	 */
	protected Counter() {

	};

	/**
	 * The <code>incrementAddedElements</code> method increases the
	 * current nubmer of elements or <code>Thread</code>s that were added
	 * to the <code>Pool</code> of the <code>TaskManager</code>.
	 */
	public synchronized void incrementAddedElements() {
		// Synchronized so that updates from the pool and reads from other threads see one
		// consistent count.
		elements++;
	}

	/**
	 * The <code>decrementAddedElements</code> method decreases the
	 * current nubmer of elements or <code>Thread</code>s that were added
	 * to the <code>Pool</code> of the <code>TaskManager</code>.
	 */
	public synchronized void decrementAddedElements() {
		// There is no floor at zero. Pool keeps the count from going negative by decrementing only
		// when a removal actually found an entry.
		elements--;
	}

	/**
	 * The <code>getElements</code> method provides the current nubmer of
	 * elements or <code>Thread</code>s that are presented at the time moment
	 * in the <code>Pool</code> of the <code>TaskManager</code>.
	 * @return The current number of elements within the <code>Pool</code>
	 * of the <code>TaskManager</code>.
	 */
	public synchronized int getElements() {
		return elements;
	}
}
