/*
 * The callback for one back-end request; WZApiTask calls exactly one of its two methods for each
 * run.
 */
package com.zaldevo.http;

/**
 * Receives the back end's reply to one request, on the request's own thread.
 */
public interface ApiRequestListener {
	void onSuccess(Object obj);

	/** statusCode is the HTTP status, or negative when no reply could be read. */
	void onError(int statusCode);
}
