/*
 * Stand-in for the aggregator host: where the plug-in reports init, login and pay. It keeps and
 * prints each report, so that a run can read what the host was told.
 */
package com.shjuhe.sdk.manager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ChannelSdkManager {
    private static final ChannelSdkManager INSTANCE = new ChannelSdkManager();
    public final List<String> told = new ArrayList<String>();

    public static ChannelSdkManager getInstance() {
        return INSTANCE;
    }

    private void tell(String report) {
        told.add(report);
        System.out.println("host told: " + report);
    }

    public void onChannelInit(boolean success) {
        tell("init " + success);
    }

    public void onChannelLogined(int code, String msg, JSONObject data) {
        tell("login " + code + " " + msg);
    }

    public void onChannelPay(int code, String msg, JSONObject data) {
        tell("pay " + code + " " + msg);
    }
}
