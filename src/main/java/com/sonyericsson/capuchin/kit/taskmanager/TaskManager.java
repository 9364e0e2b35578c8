package com.sonyericsson.capuchin.kit.taskmanager;

import com.sonyericsson.capuchin.FlashDataRequest;
import com.sonyericsson.capuchin.FlashDataRequestListener;
import com.sonyericsson.capuchin.kit.helpers.DataRequestHelper;
import com.sonyericsson.capuchin.kit.logger.Factory;
import com.sonyericsson.capuchin.kit.logger.Logger;

import java.util.Enumeration;

/**
 * The <code>TaskManager</code> is toplevel infrastructure class that maintains
 * the threaded execution of the java methods that are associated to the
 * <code>FlashDataRequest</code> that are dispatched by Flash side using
 * <code>FlashPlayer</code> and <code>FlashImage</code> objects.
 */
public final class TaskManager implements FlashDataRequestListener,
		ITaskListener, ITaskManagerEvents {

	/*
	 * Variables initialization
	 */
	private ITaskQueue taskQueue;
	/**
	 * Changed only under the TaskManager lock: counted up in executeNextTask and down in
	 * taskStateChanged.
	 */
	private int threadsLaunched;

	/**
	 * At most two tasks run at once. Further requests wait in the queue until a running task
	 * finishes.
	 */
	private final int MAX_LAUNCHED = 2;
	private Pool threadPool;
	/**
	 * Created eagerly when the class loads, so getInstance always returns the same object.
	 */
	private static final TaskManager taskManager = new TaskManager();
	/**
	 * Read and incremented only inside createTask, which runs under the eventHandler lock, so IDs
	 * come out in sequence.
	 */
	private int taskCounter = 0;
	private Logger logger = Factory.getConsoleLogger();

	/**
	 * The private constructor. Initializes the private members.
	 */
	private TaskManager() {
		threadsLaunched = 0;
		threadPool = new Pool();
		// The queue is the shared TaskVector singleton.
		taskQueue = TaskVector.getInstance();
	}

	/**
	 * The method <code>addPoolCounter</code> consumes a <code>Counter</code>
	 * object and initializes the private member of <code>Pool</code>.
	 * Initialization of this private member allows to track the
	 * <code>Thread</code> objects and the added/removed numbers of them to the
	 * <code>Pool</code> object.
	 * 
	 * @param counter
	 *            The <code>Counter</code> object that will count the <code>
	 *            Thread</code>s adds.
	 */
	protected void addPoolCounter(Counter counter) {
		this.threadPool.addCounter(counter);
	}

	/**
	 * The method <code>getInstance</code> returns the only instance of the
	 * <code>TaskManager</code> in the current context. Added for a possibility
	 * to ensure that there is only one instance across the whole project.
	 * 
	 * @return - the only instance of the <code>TaskManager</code> currently
	 *         working.
	 */
	public static TaskManager getInstance() {

		return taskManager;
	}

	/**
	 * The method <code>createTask</code> starts the <code>Task</code> creation.
	 * This is done by having every received <code>FlashDataRequest</code> that
	 * represents the java method call to be encapsulated into <code>Task</code>
	 * .
	 * 
	 * @param flashDataRequest -
	 *            The object of <code>FlashDataRequest</code> type that will be
	 *            processed by created <code>Task</code>.
	 */
	private void createTask(FlashDataRequest flashDataRequest) {

		if (flashDataRequest != null) {
			// The ID is taken before the increment, so the first task gets 0 and the next gets 1.
			Task newTask = new Task(flashDataRequest, this.taskCounter++);
			newTask.addTaskListener(this);
			// The task is only queued here; eventHandler decides whether it starts now.
			taskQueue.enqeue(newTask);

		}
	}


	/**
	 * The <code>cancelTask</code> methods takes care of removal of a
	 * <code>Task</code> object from the Queued <code>Task</code>s. it ensures a
	 * case for canceling Task should it has already started its execution or it
	 * is still yet to be started. If the <code>Task</code> exists in the pool
	 * the <code>interrupt</code> method is called on the respective
	 * <code>Thread</code> object otherwise the provided <code>Task</code> is
	 * removed from the tasks queue to be executed.
	 * 
	 * @param requestID -
	 *            The unique identifier that is used for the task.
	 * 
	 */
	private void cancelTask(int requestID) {
		// The pool stores the threads under Integer keys
		Thread thread = (Thread) threadPool.getObj(new Integer(requestID));
		// Interrupting only sets the thread's interrupt flag. It stops the task only if the
		// invoked code reacts to it.
		if (thread != null)
			thread.interrupt();
		else
			taskQueue.deqeue(taskQueue.getPosition(requestID));
	}

	/**
	 * The method <code>cancelAll</code> allows canceling all the currently
	 * queued, processed or to be processed <code>Task</code>s by the
	 * <code>TaskManager</code>. It ensures that all the threads in the
	 * <code>Pool</code> are <code>interrupted</code> and all the
	 * <code>Task</code>s are removed from the queue. It holds the lock of the
	 * <code>TaskManager</code>, so a task that ends meanwhile starts no queued one.
	 */
	public synchronized void cancelAll() {
		Enumeration eNum = threadPool.elements();
		while (eNum.hasMoreElements()) {
			((Thread) eNum.nextElement()).interrupt();
		}

		// Only queued tasks are cleared here. Running threads were already interrupted above.
		if (!taskQueue.isEmpty())
			taskQueue.removeAll();
	}

	/**
	 * The <code>executeNextTask</code> methods starts the execution of the
	 * <code>Task</code> objects. Uses a parameter <code>MAX_LAUNCHED</code> to
	 * control the number of concurrently running <code>Task</code>s. As
	 * every task is encapsulated into a <code>Thread</code> object and queued
	 * into <code>Pool</code> the methos starts execution of those how are
	 * pending to be started.
	 */
	private void executeNextTask() {

		// The check for max number of threads launched and execution
		// of the new thread are done under the lock of the synchronized
		// eventHandler
		if (getThreadsLaunched() < MAX_LAUNCHED && !taskQueue.isEmpty()) {

			// Always takes the oldest queued task, so tasks start in the order they were
			// requested.
			Task taskToRun = taskQueue.deqeue(0);
			// The thread is named after the task ID, for example task 7 runs in thread "7".
			Thread thread = new Thread(taskToRun, "" + taskToRun.getTaskID());
			// Registered before start, so the entry already exists when the task's TASK_FINISHED
			// removes it.
			threadPool.addObj(new Integer(taskToRun.getTaskID()), thread);
			threadsLaunched++;
			thread.start();

		}
	}

	/**
	 * The method <code>onCancelDataRequest</code> allows calling of the
	 * <code>cancelTask</code> method using other identifier which will
	 * be provided from somewhere else. The event triggering based on the
	 * identifier and not based on <code>Task</code> is resposible for increasing the
	 * flexibility at further stages of the application development. 
	 *
	 * @param requestID The ID of the requested data to be canceled.
	 */
	public void onCancelDataRequest(int requestID) {

				// Routed through eventHandler so that cancelling is serialized with creating and
				// launching tasks.
				eventHandler(TM_CANCEL_TASK, new Integer(requestID));

	}

	/**
	 * The <code>dataRequested</code> method is the entry point from
	 * <code>FlashImage</code>
	 * 
	 * @param flashDataRequest -
	 *            The <code>FlashDataRequest</code> object which has requested
	 *            from AS.
	 * 
	 */

	public void dataRequested(FlashDataRequest flashDataRequest) {
		// Runs on the caller's thread. The request is queued, and it starts at once only if a slot
		// is free.
		eventHandler(TM_CREATE_TASK, flashDataRequest);

	}

	/**
	 * The <code>taskStateChanged</code> method is involved on each occasion
	 * which implies creating a <code>Task</code> object. It allows tracking of
	 * task events - <code>TASK_STARTED</code>, <code>TASK_INTERRUPTED</code>
	 * and <code>TASK_FINISHED</code>.
	 * 
	 * 'state' is the state of thread.. which may be
	 * TASK_STARTED/TASK_INTERRUPTED/TASK_FINISHED
	 * 
	 * @param source
	 *            is the <code>Task</code> whose state has changed.
	 */
	public synchronized void taskStateChanged(int state, Object source) {
		Task task = null;

		// A null source is logged at level 4 and rethrown to the calling task thread.
		if (source != null)
			task = (Task) source;
		else {
			logger.addLog(4, "Unexpected exception occured!!!");
			throw new RuntimeException("Unexpected Exception!!!");
		}

		switch (state) {
		case TASK_STARTED:
			// Already counted by executeNextTask, when it started the thread.
			break;
		case TASK_INTERRUPTED:
			// Sends the error response for the failed request. The slot and pool entry are
			// released later, when TASK_FINISHED arrives.
			DataRequestHelper.prepareResponse(task.getFlashDataRequest(), null,
					task.getErr());
			// Logging the canceled task
			logger.addLog(2, "task: " + task.getTaskID()
					+ "interrupted." + "Error: " + task.getErr());

			break;
		case TASK_FINISHED:
			// Each finish frees a slot and immediately tries to start the next queued task. The
			// nested call to the synchronized eventHandler works because Java monitors are
			// reentrant.
			threadsLaunched--;
			threadPool.removeObj(new Integer(task.getTaskID()));
			eventHandler(TM_EXECUTE_NEXT_TASK, null);
			break;
		}
	}

	/**
	 * The method <code>getThreadsLaunched</code> provides the number of
	 * launched threads~(or runnung tasks).
	 * 
	 * @return the module currently running <code>Thread</code>s in the
	 *         <code>TaskManager</code>
	 */
	public synchronized int getThreadsLaunched() {
		return threadsLaunched;
	}

	/**
	 * The method <code>eventHandler</code> handles the different occasions when
	 * the <code>TaskManager</code> should react following possible events:
	 * 
	 * TM_CREATE_TASK = 0; TM_EXECUTE_NEXT_TASK = 1; TM_CANCEL_TASK = 2; The
	 * name of the events are self explanatory.
	 * 
	 * @param event
	 *            - The event that should be handled.
	 * @param source
	 *            - A generic <code>Object</code> type that can be casted
	 *            into <code>FlashDataRequest</code>.
	 */
	protected synchronized void eventHandler(int event, Object source) {

		// Any exception, such as a ClassCastException from a source of the wrong type, is logged
		// at level 4 and not rethrown.
		try {
			switch (event) {
			case TM_CREATE_TASK:
				createTask((FlashDataRequest) source);
				// executeNextTask repeats this check, together with the check that the queue is
				// not empty.
				if (MAX_LAUNCHED > getThreadsLaunched())
					executeNextTask();
				break;
			case TM_EXECUTE_NEXT_TASK:
				executeNextTask();
				break;
			case TM_CANCEL_TASK:
				// The source must be an Integer holding the request ID.
				cancelTask(((Integer) source).intValue());
				break;
			}
		}
		// In this case some error with the received data (object)

		catch (Exception e) {
			logger.addLog(4, e.getMessage());
		}
	}
}
