package com.fenvino.buttonfootball;

/**
 * An asynchronous callback
 */
public interface IAsyncCallback {
	/**
	 * work to do
	 */
	public void workToDo();

	/**
	 * called when work is complete
	 */
	public void onComplete();

}
