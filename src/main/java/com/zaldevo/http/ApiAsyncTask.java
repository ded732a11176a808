package com.zaldevo.http;

/**
 * A request to the back end, run on its own thread.
 */
public abstract class ApiAsyncTask extends Thread {
}
