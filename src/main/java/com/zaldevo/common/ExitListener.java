/*
 * Callback for the outcome of an exit flow: success or failure message.
 */
package com.zaldevo.common;

public interface ExitListener {
	void ExitSuccess(String msg);
	void fail(String msg);
}
