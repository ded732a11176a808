/*
 * Callback reporting the outcome of SDK initialization as success or failure.
 */
package com.zaldevo.common;

public interface InitListener {
	void Success(String msg);
	void fail(String msg);
}
