/*
 * Stand-in for the aggregator host: the host's answer to the plug-in's exit dialog.
 */
package com.shjuhe.sdk.callback;

public interface ExitListener {
    void onConfirm();

    void onCancel();
}
