package com.sonyericsson.capuchin.kit.taskmanager;

import com.sonyericsson.capuchin.FlashDataRequest;
import com.sonyericsson.capuchin.kit.helpers.DataRequestHelper;
import com.sonyericsson.capuchin.kit.logger.Factory;
import com.sonyericsson.capuchin.kit.logger.Logger;
import com.sonyericsson.capuchin.kit.reflection.ReflectME;
import com.sonyericsson.capuchin.kit.reflection.ReflectionFactory;

import java.util.Vector;

/**
 * The <code>Task</code> class allows creation of a <code>Task</code> object
 * out of given <code>FlashDataRequest</code>. In the meaning of the
 * <code>TaskManager</code> the tasks are the one that per each received
 * <code>FlashDataRequest</code>.
 * 
 * @see com.sonyericsson.capuchin.FlashDataRequest
 * @see com.sonyericsson.capuchin.kit.taskmanager.TaskManager
 */
public class Task implements Runnable {

	/*
	 * Variables initialization
	 */

	private int taskID;
	private FlashDataRequest flashDataRequest;
	/**
	 * run calls the listener without a null check, so addTaskListener must be called before the
	 * task runs.
	 */
	private ITaskListener taskListener = null;
	/**
	 * Set only when run catches an exception; otherwise it stays null.
	 */
	private String err = null;
	private Logger logger = Factory.getConsoleLogger();

	/**
	 * The <code>getErr</code> method allows getting of an error that may occur
	 * during the task execution.
	 * 
	 * @return a <code>String</code> object that represents the error that is
	 *         based on some exception occured.
	 */
	public String getErr() {
		return err;
	}

	/**
	 * The <code>setErr</code> method allows setting of an error that may occur
	 * during the task execution.
	 * 
	 * @param err
	 *            a <code>String</code> object that represents the error that is
	 *            based on some exception occured.
	 */
	public void setErr(String err) {
		this.err = err;
	}

	/**
	 * The constructor allows the creation of <code>Task</code> object by using
	 * the given <code>FlashDataRequest</code>.
	 * 
	 * @param givenFlashDataRequest -
	 *            <code>FlashDataRequest</code> from which the
	 *            <code>Task</code> to be creates.
	 * @param taskId -
	 *            the ID that should be bound to the <code>Task</code>. the ID
	 *            is provided from atomically updated integer that is used from
	 *            the <code>TaskManager</code>.
	 * 
	 */
	public Task(FlashDataRequest givenFlashDataRequest, int taskId) {
		// A null request leaves flashDataRequest null and the ID at 0. run then fails on getArgs
		// and reports TASK_INTERRUPTED.
		if (givenFlashDataRequest != null) {
			flashDataRequest = givenFlashDataRequest;
			taskID = taskId;
		}
	}

	/**
	 * The <code>getTaskID</code> method provides a public access to the
	 * identifier of the task.
	 * 
	 * @return the ID of the task as <code>int</code> value.
	 */
	public int getTaskID() {
		return taskID;
	}

	/**
	 * The <code>addTaskListener</code> allows to the <code>Task</code> creator
	 * to receive details regarding the task running progress be notified on
	 * events like started task, interrupted task and finished task.
	 * 
	 * @param listener -
	 *            The <code>ITaskListener</code> object that is used to
	 *            communicate back to the creator of this task.
	 */
	public void addTaskListener(ITaskListener listener) {
		taskListener = listener;
	}

	/**
	 * The method <code>removeTaskListener</code> removes the
	 * <code>ITaskListener</code> that was added using the
	 * <code>addTaskListener</code> method.
	 * Beware that calling this method will 
	 * result in not transmitting the data to the associated with this task
	 * creator about the state of the current at that time, and the state that
	 * it will be during its run.
	 * Calling of this method will require the job to be done again as it will be not completed
	 * and the result will not be received by the object that has created this
	 * task.
	 */
	public void removeTaskListener() {
		taskListener = null;
	}

	/**
	 * The method <code>run</code> represents the body of the <code>Task</code>.
	 * Here the Reflection API framework is used to call the method that is
	 * associated with the encapsulated by this <code>Task</code> object .
	 * Calling of this method should be handled with care as when the data is
	 * ready <code>prepareResponse</code> method of <code>DataRequestHelper</code>
	 * should either dispatch back to the FlashPlyer the data or to log any error that
	 * may occur during the object creation and task body execution.
	 */
	public void run() {
		/*
		 * Task started
		 */

		confirmTaskRun();
		// Declared outside the try block so the variables stay in scope for the whole method.
		String classNameAPI = null;
		Object createdObject = null;
		Vector argumentsVector = null;
		try {

			String[] params = flashDataRequest.getArgs();
			// Getting the class whose method should be invoked
			Class runClass = DataRequestHelper.getClass(params);
			// The class name chooses the reflection wrapper that is looked up below.
			classNameAPI = runClass.getName();
			// Getting the method arguments if there are any
			argumentsVector = DataRequestHelper.getArgs(flashDataRequest,
					params, classNameAPI);

			// The name of the method
			String methodName = DataRequestHelper.getMethodName(params);

			// Preparing the vector for the transformation into array that
			// represents the arguments of the method to be invoked
			Object[] argumentsArray = new Object[argumentsVector.size()];

			/*
			 * Copies the vector elements into the array
			 */
			argumentsVector.copyInto(argumentsArray);


			// The actual place where the Reflection API is used to invoke the
			// requested method
			ReflectME reflectME = ReflectionFactory.getReflection(classNameAPI);

			// Turning a missing wrapper into an exception routes it through the same catch block,
			// error response and interrupt notice.
			if (reflectME == null)
				throw new NullPointerException();

			createdObject = reflectME.invoke(methodName, null, argumentsArray);
			// Handing the result back to the flash data request
			DataRequestHelper.prepareResponse(flashDataRequest, createdObject,
					null);

		} catch (Exception e) {
			// getMessage can be null, in which case the log shows "null".
			logger.addLog(2, "Exception in Task.run()"
					+ e.getMessage());
			// Forwarding the error which comes from some object
			setErr(e.getMessage());

			// Notifying the task listener who is the creator of this task
			// That this task is interrupted by some exception
			taskListener.taskStateChanged(ITaskListener.TASK_INTERRUPTED, this);

			// The return still runs the finally block, so the listener receives TASK_FINISHED
			// right after TASK_INTERRUPTED.
			return;
		} finally {
			// This runs on success and on failure. TaskManager depends on it to release the slot,
			// drop the thread from the pool and start the next task.
			confirmTaskStop();
		}
	}

	/**
	 * The method <code>confirmTaskRun</code> notifies the object that created
	 * that a particular task is started.
	 */
	private void confirmTaskRun() {
		// Sent from the task's own thread before any work begins.
		taskListener.taskStateChanged(ITaskListener.TASK_STARTED, this);

	}

	/**
	 * The method <code>confirmTaskStop</code> notifies the object that created
	 * that a particular task is finished.
	 */
	private void confirmTaskStop() {
		taskListener.taskStateChanged(ITaskListener.TASK_FINISHED, this);

	}

	/**
	 * The method <code>getFlashDataRequest</code> allows to the creator of the
	 * <code>Task</code> object to receive the <code>FlashDataRequest</code>
	 * on which this <code>Task</code> was initially created. That will allow to
	 * create new instance of <code>Task</code> or to pass the
	 * <code>FlashDataRequest</code> to some one that will know how to handle it.
	 * 
	 * @return the <code>FlashDataRequest</code> on which this
	 *         <code>Task</code> is based on.
	 */
	public FlashDataRequest getFlashDataRequest() {
		return flashDataRequest;
	}
}
