/*
 * Stand-in for the aggregator host: the channel's config as the host reads it, from the JSON text
 * that the host is given.
 */
package com.shjuhe.sdk.config;

import org.json.JSONException;
import org.json.JSONObject;

public class Configurationer {
    private static Configurationer channelConf;
    private final JSONObject conf;

    private Configurationer(JSONObject conf) {
        this.conf = conf;
    }

    public static void setChannelConf(String json) throws JSONException {
        channelConf = new Configurationer(new JSONObject(json));
    }

    public static Configurationer getChannelConf() {
        return channelConf;
    }

    public String getAppid() {
        return conf.optString("appid");
    }

    public String getAppkey() {
        return conf.optString("appkey");
    }

    /** Throws JSONException for a key that the config lacks. */
    public Object getValue(String key) throws JSONException {
        return conf.get(key);
    }
}
