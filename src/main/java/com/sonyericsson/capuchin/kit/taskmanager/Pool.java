package com.sonyericsson.capuchin.kit.taskmanager;

import java.util.Enumeration;
import java.util.Hashtable;

/**
* The <code>Pool</code> class allows tracking of the currently running <code>Thread</code>s.
* Uses a hashtable implementaton to save the currently running <code>Thread</code>s a they are
* tread with identifier the same as the <code>Task</code> ID that <code>Thread</code> is 
* currently runing.
*/
public class Pool {
	
	/*
	* Variables initialization
	* pool is the actual hasthable that represents the pool of currently
	* runnig <code>Thread</code>s the are added to it per each <code>Task</code>
	* is started.
	* observer is a <code>Counter</code> that is bound to the pool in a
	* consequence the number of added to the <code>Pool</code> <code>Thread</code>s 
	* and the actually running <code>Tasks</code>. 
	*/
	private Hashtable pool = new Hashtable();
	/**
	 * Stays null until addCounter is called. Until then threads are stored but nothing is counted.
	 */
	private Counter observer = null;
	
	/*
	* Constructor declaration.
	*/
	public Pool() {

	}

	/**
	 * The <code>addCounter</code> method takes care of adding a <code>Counter</code> object 
	 * to the current <code>Pool</code>. The <code>Counter</code> object is actually used to
	 * track the number of currently running threads and the number of threads that are in the pool
	 * that ensures that there is a definite match between the tasks currently running and
	 * the threads that are executing these tasks. This insures that a <code>Thread</code>s are added
	 * and removed at the same time when the <code>Task</code > that is assigned starts or finishes.
	 * @param counter a Counter object that is to be bounds to the current pool.
	 */
	public void addCounter(Counter counter) {
		// Replaces any counter that was bound before. Earlier counts are not carried over to the
		// new counter.
		observer = counter;
	}

	/**
	 * The <code>removeCounter</code> method allows the removal of the currently bound
	 * to the pool <code>Counter</code> details regarding the <code>Counter</code> added
	 * with this method  <code>addCounter(Counter counter)</code> refer to the respective method.
	 * @see #addCounter(Counter)
	 */
	public void removeCounter() {
		observer = null;
	}
	
	/**
	 * The <code>getCounter</code> method allows retrieving the <code>Counter</code> object
	 * bound to the <code>Pool</code> that is used on the same level to notify the 
	 * <code>TaskManager</code> object for the changes regarding the pool.
	 * @return The current <code>Counter</code> for the <code>Pool</code> if there is any
	 * else returns null pointer.
	 */
	public Counter getCounter() {
		return observer;
	}
	
	/**
	 * The <code>getObj</code> method retrieves the <code>Thread</code> object for a 
	 * given key or null if no such key is presented in the pool. 
	 * @param obj The key of the <code>Thread</code> that is being requested. As described
	 * all the threads are stored in the pool by id's and every id linked to an <code>Thread</code>
	 * with the same id that is currently executed.
	 * @return The Thread object for a given id or null if there is no
	 * a thread added for a given id.
	 */
	public synchronized Object getObj(Object obj) {
		// Keys are Integer task IDs. Hashtable compares keys with equals, so a new Integer with
		// the same value finds the entry.
		return pool.get(obj);
	}

	/**
	 * The <code>addObj</code> method adds <code>Thread</code> object for
	 * a given id (key). 
	 * @param key The key to the object to be added to the pool.
	 * @param obj The <code>Thread</code> object to be added to the pool with
	 * key the the key gibver as first paramenter for this method.
	 */
	public synchronized void addObj(Object key, Object obj) {
		// TaskManager gives every task a fresh ID, so each call normally adds one entry and one
		// count.
		pool.put(key, obj);
		if (observer != null)
			observer.incrementAddedElements();
	}

	/**
	 * The method <code>removeObj</code> removes an <code>Thread</code>
	 * currently queued for planning pending on the assigned <code>Tasks</code> 
	 * execution.
	 * @param o The key to the <code>Thread</code> to be removed from queued for
	 * execution <code>Thread</code>s.
	 * @return the <code>Object</code> of the <code>Thread</code> type that was removed
	 * or null pointer if there is no such key in the Pool.
	 */
	public synchronized Object removeObj(Object o) {
		Object obj = pool.remove(o);
		// The count drops only when an entry was really removed, so removing an absent key leaves
		// it unchanged.
		if (observer != null && obj != null)
			observer.decrementAddedElements();
		return obj;
	}
	
	/**
	 * The <code>elements</code> method provides currently all the <code>Thread</code>s
	 * planned for execution. 
	 * 
	 * @return the currently queued <code>Thread</code>s as <code>Enumeration</code>.
	 */
	public synchronized Enumeration elements() {
		// The lock covers only the creation of the enumeration, not the caller's iteration over
		// it.
		return pool.elements();
	}
	
	/**
	 * The <code>size</code> method provides number of <code>Thread</code>s
	 * currently waiting for execution.
	 * @return number of currently queued for execution <code>Thread</code>s
	 */
	public synchronized int size() {
		// This is the entry count from the table itself, independent of any bound counter.
		return pool.size();
	}
	
}
