/*
 * Stand-in for the aggregator host: the listeners that the plug-in's other results (logout) go
 * to. It keeps and prints each result, so that a run can read what the host was told.
 */
package com.shjuhe.sdk.wrapper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ChannelListenerContainer {
    private static final ChannelListenerContainer INSTANCE = new ChannelListenerContainer();
    public final List<String> told = new ArrayList<String>();

    public static ChannelListenerContainer getInstance() {
        return INSTANCE;
    }

    public void onResult(int code, String msg, JSONObject data) {
        told.add(code + " " + msg);
        System.out.println("host told: result " + code + " " + msg);
    }
}
