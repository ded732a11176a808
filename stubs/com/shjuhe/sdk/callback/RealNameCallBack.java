/*
 * Stand-in for the aggregator host: told a real-name check's result (the plug-in makes none).
 */
package com.shjuhe.sdk.callback;

public interface RealNameCallBack {
}
