/*
 * Stand-in for the aggregator host: told when a plug-in's splash ends (the plug-in shows none).
 */
package com.shjuhe.sdk.callback;

public interface OnSplashFinishListener {
}
