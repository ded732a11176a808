/*
 * Stand-in for the aggregator host: the plug-in interface that the host loads a channel's plug-in
 * through. Only the methods that the plug-in writes are here.
 */
package com.shjuhe.sdk.plugin;

import android.content.Context;

import com.shjuhe.sdk.callback.ExitListener;
import com.shjuhe.sdk.callback.OnSplashFinishListener;
import com.shjuhe.sdk.callback.RealNameCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public interface PluginProtocol {
    void initApplication(Context application);

    void initActivity(Context activity);

    void login(Context activity);

    boolean isLogined();

    void accountSwitch(Context activity);

    void logout();

    void pay(JSONObject payInfo) throws JSONException;

    void uploadRole(Map info);

    void onDestory(Context activity);

    void passPayInfo(Map info);

    void onExit(ExitListener exitListener);

    void ownLogined(JSONObject resultFromLogin);

    HashMap<String, Object> getLoginExt();

    HashMap<String, Object> getPayExt();

    JSONObject getLoginData();

    JSONObject getPayData();

    HashMap<String, Object> getLoginResult();

    HashMap<String, Object> geyPayResult();

    void splashAction(Context context);

    void splashAction(Context context, OnSplashFinishListener listener);

    Map<String, Object> getIdentityInfo();

    boolean isSupportLogout();

    boolean isSupportLogoutCallback();

    void verifyRealName(RealNameCallBack callBack);

    void loginDataCallback(JSONObject jsonObject);
}
