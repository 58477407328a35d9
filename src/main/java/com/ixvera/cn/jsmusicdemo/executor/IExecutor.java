/*
 * Task contract: prepare, execute, then report a typed result or an exception.
 */
package com.ixvera.cn.jsmusicdemo.executor;

public interface IExecutor<T> {
	public void onPrepare();
	public void execute();
	public void onExecuteSuccess(T result);
	public void onExecuteFail(Exception e);
}
