/*
 * Bridges the ZaldeVo SDK to the PluginProtocol interface, reporting results to ChannelSdkManager
 * and ChannelListenerContainer. initActivity must run first: it stores the activity, registers the
 * logout listener and starts ZaldeVo initialization, whose callback sets isInit. login(Context)
 * checks isInit; a successful ZaldeVo login fills uid, gametoken, sessid and time, which
 * getLoginData returns and pay sends as the uid. uploadRole stores the level that pay later sends
 * as the role level. Many protocol methods are empty or return false or null.
 */
package com.privevia.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.zaldevo.common.ApiListenerInfo;
import com.zaldevo.common.InitListener;
import com.zaldevo.common.ZaldeVo;
import com.zaldevo.common.UserApiListenerInfo;
import com.zaldevo.config.AppConfig;
import com.zaldevo.model.LoginMessageinfo;
import com.zaldevo.model.PaymentInfo;
import com.zaldevo.push.PushService;
import com.shjuhe.sdk.callback.ExitListener;
import com.shjuhe.sdk.callback.OnSplashFinishListener;
import com.shjuhe.sdk.callback.RealNameCallBack;
import com.shjuhe.sdk.config.Configurationer;
import com.shjuhe.sdk.manager.ChannelSdkManager;
import com.shjuhe.sdk.plugin.PluginProtocol;
import com.shjuhe.sdk.wrapper.ChannelListenerContainer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PriveViaPlugin implements PluginProtocol {

    /**
     * Set only by initActivity; pay, uploadRole, onExit and checkPermissions pass it to ZaldeVo or
     * ActivityCompat, so they expect initActivity to have run.
     */
    private Activity activity;
    /**
     * These four values are null until a ZaldeVo login success callback fills them, and a later
     * login overwrites them.
     */
    private String uid;
    private String gametoken;
    private String sessid;
    private String time;

    /**
     * Holds the level from the last uploadRole call, or "0" before any call, and pay sends it as
     * the role level.
     */
    private String level = "0";
    private boolean isInit = false; //sdk是否初始化


    public void initApplication(Context application) {

    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException before ZaldeVo is
     * touched.
     */
    public void initActivity(final Context context) {
        activity = (Activity) context;
        ZaldeVo.onCreate(activity);
        ZaldeVo.setUserListener(new UserApiListenerInfo(){
            @Override
            public void onLogout(Object obj) {
                super.onLogout(obj);
                // A logout raised by ZaldeVo is passed on as code 7 "logout".
                ChannelListenerContainer.getInstance().onResult(
                        7, "logout", null);
            }
        });

        // The appid from the channel config must be a decimal integer, or parseInt throws
        // NumberFormatException; isInit changes only when one of the callbacks below runs.
        ZaldeVo.initInterface(activity, Integer.parseInt(Configurationer.getChannelConf().getAppid()), Configurationer.getChannelConf().getAppkey(), new InitListener() {
            @Override
            public void fail(String msg) {
                isInit = false;
                ChannelSdkManager.getInstance().onChannelInit(false);
            }

            @Override
            public void Success(String msg) {
                isInit = true;
                ChannelSdkManager.getInstance().onChannelInit(true);
            }
        });
    }

    public void login(Context context) {
        // Login runs only after the init callback reported Success; before that, or after fail,
        // the manager gets code 2 "init failed" and ZaldeVo.login is never called.
        if (isInit) {
            login(context, 0);
        } else {
            ChannelSdkManager.getInstance().onChannelLogined(
                    2, "init failed",
                    null);
        }
    }

    /**
     * Calls ZaldeVo.login without checking isInit; only the one-argument overload applies that
     * check, and this overload never reads loginTipStatus.
     */
    public void login(Context context, int loginTipStatus) {

        ZaldeVo.login((Activity) context, Integer.parseInt(Configurationer.getChannelConf().getAppid()), Configurationer.getChannelConf().getAppkey(), new ApiListenerInfo(){
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                // A null result is reported as code 2 "login failed"; a non-null result is cast to
                // LoginMessageinfo.
                if (obj != null) {
                    LoginMessageinfo data = (LoginMessageinfo) obj;
                    uid = data.getUid();
                    gametoken = data.getGametoken();
                    sessid = data.getSessid();
                    time = data.getTime();
                    // The fields are stored before code 1 is reported, so a getLoginData call made
                    // while the manager handles this report already sees the new values.
                    ChannelSdkManager.getInstance().onChannelLogined(
                            1,
                            "login success", null);
                    // 显示悬浮框
                    if (AppConfig.isShow) {
                        PushService.showFloat();
                    }

                } else {
                    ChannelSdkManager.getInstance().onChannelLogined(
                            2,
                            "login failed", null);
                }
            }
        });
    }

    @Override
    public boolean isLogined() {
        // Returns false even after a successful login has stored a uid.
        return false;
    }

    public void accountSwitch(Context application) {

    }

    public void logout() {
    }

    /**
     * 支付接口
     */
    public void pay(JSONObject jsonObject) throws JSONException {
        // getString throws JSONException if any of amount, order, extend, product_name,
        // product_id, role_id or role_name is missing, and the same holds for server_id, so then
        // ZaldeVo.payment is never reached.
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setAppid(Integer.parseInt(Configurationer.getChannelConf().getAppid()));
        paymentInfo.setAppKey(Configurationer.getChannelConf().getAppkey());
        paymentInfo.setAgent("risheng");
        paymentInfo.setAmount(jsonObject.getString("amount"));
        paymentInfo.setBillno(jsonObject.getString("order"));
        paymentInfo.setExtrainfo(jsonObject.getString("extend"));
        paymentInfo.setSubject(jsonObject.getString("product_name"));
        paymentInfo.setIstest("");
        paymentInfo.setProductid(jsonObject.getString("product_id"));
        paymentInfo.setRoleid(jsonObject.getString("role_id"));
        paymentInfo.setRolename(jsonObject.getString("role_name"));
        // Uses the level from the last uploadRole, for example "12" after an upgrade report, or
        // "0" if none came.
        paymentInfo.setRolelevel(level);
        paymentInfo.setServerid(jsonObject.getString("server_id"));
        // The uid from the last successful login, or null if no login has succeeded.
        paymentInfo.setUid(uid);
        ZaldeVo.payment(activity, paymentInfo, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                // Only a non-null result is reported, and always as code 5 "pay unKnown", so this
                // callback never reports a definite payment outcome; a null result reports
                // nothing.
                if (obj != null) {
                    ChannelSdkManager.getInstance().onChannelPay(
                            5,
                            "pay unKnown", null);
                    Log.i("sdkiiiii", "充值界面关闭" + obj.toString());
                }
            }
        });

    }

    @Override
    public void uploadRole(Map info) {

        String type =safelyGet(info,"type","unknown");
        // The level is stored before the switch, so even a report whose type is not forwarded
        // still changes the level that pay sends. For example, {"type":"upgrade","level":"12"}
        // sets level to "12" and maps the type to "levelUp".
        level = safelyGet(info,"level","0");
        switch (type){
            case "create":
                type = "createRole";
                break;
            case "upgrade":
                type = "levelUp";
                break;
            case "start":
                type = "enterServer";
                break;
            // Types other than create, upgrade and start, including a missing type (which becomes
            // "unknown"), are not forwarded to ZaldeVo.
            default:
                return;
        }

        // Missing or empty entries fall back to the safelyGet defaults. The last argument is the
        // current Unix time in seconds, so 1700000000123 ms becomes "1700000000".
        ZaldeVo.setExtData(activity,
        type,
        safelyGet(info,"role_id","0"),
        safelyGet(info,"role_name","无"),
        level,
        safelyGet(info,"server_id","0"),
        safelyGet(info,"server_name","无"),
        safelyGet(info,"balancenum","0"),
        safelyGet(info,"vip","0"),
        safelyGet(info,"partyname","0"),
        safelyGet(info,"create_time","0"),
        String.valueOf(System.currentTimeMillis() / 1000L)
        );

    }

    @Override
    public void onDestory(Context context) {
        // The context must be an Activity for this cast.
        ZaldeVo.onDestroy((Activity) context);
    }

    @Override
    public void passPayInfo(Map info) {

    }

    @Override
    public void onExit(final ExitListener exitListener) {
        // The ZaldeVo fail callback maps to onCancel and ExitSuccess maps to onConfirm.
        ZaldeVo.exit(activity, new com.zaldevo.common.ExitListener() {
            @Override
            public void fail(String msg) {
                exitListener.onCancel();
            }

            @Override
            public void ExitSuccess(String msg) {
                exitListener.onConfirm();
            }
        });
    }

    @Override
    public void ownLogined(JSONObject resultFromLogin) {

    }

    @Override
    public HashMap<String, Object> getLoginExt() {
        HashMap<String, Object> ext = new HashMap<String, Object>();
        // If reading the config value throws JSONException, the stack trace is printed and an
        // empty map is returned.
        try {
            String channelSdkVersion = Configurationer.getChannelConf().getValue("channel_sdk_version").toString();
            ext.put("channel_sdk_version", channelSdkVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ext;
    }

    @Override
    public HashMap<String, Object> getPayExt() {
        HashMap<String, Object> ext = new HashMap<String, Object>();
        try {
            String channelSdkVersion = Configurationer.getChannelConf()
                    .getValue("channel_sdk_version").toString();
            ext.put("channel_sdk_version", channelSdkVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ext;
    }

    @Override
    public JSONObject getLoginData() {
        // Sends the stored login values under the keys uid, token, sessid and time, so a call
        // before any login sees null values.
        JSONObject info = new JSONObject();
        try {
            info.put("uid", uid);
            info.put("token", gametoken);
            info.put("sessid", sessid);
            info.put("time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    @Override
    public JSONObject getPayData() {
        // No pay data is kept here, so callers always receive null from this method and from the
        // result getters below.
        return null;
    }

    @Override
    public HashMap<String, Object> getLoginResult() {
        return null;
    }

    @Override
    public HashMap<String, Object> geyPayResult() {
        return null;
    }

    @Override
    public void splashAction(final Context context) {

    }

    @Override
    public Map<String, Object> getIdentityInfo() {
        return null;
    }

    @Override
    public boolean isSupportLogout() {
        // Both logout support flags report false, even though initActivity registers a ZaldeVo
        // logout listener that raises code 7.
        return false;
    }

    @Override
    public boolean isSupportLogoutCallback() {
        return false;
    }

    @Override
    public void verifyRealName(RealNameCallBack callBack) {

    }

    @Override
    public void loginDataCallback(JSONObject jsonObject) {

    }


    @Override
    public void splashAction(Context context, OnSplashFinishListener listener) {

    }


    /**
     * 安全返回数据，取不到或为空时返回默认值
     */
    private String safelyGet(Map info ,String key ,String defaultValue){
        // info.get runs inside the try, so a null map or an exception thrown by the map also
        // yields the default value.
        try {
            Object raw = info.get(key);
            if (raw != null) {
                // Any non-null value is turned into text, so Integer 5 becomes "5". An empty
                // result falls through to the default value below.
                String value = String.valueOf(raw);
                if (!value.equals("")){
                    return value;
                }
            }
        }catch (Exception e){
            return defaultValue;
        }
        return defaultValue;
    }


    /**
     * Runs only on API 23 or higher. It checks READ_PHONE_STATE only, but requests both
     * permissions, and it still requests them if the check throws. The answer comes back to the
     * activity with request code 1001.
     */
    public void  checkPermissions(){
        //申请读取手机状态和存储权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            try {
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(activity,new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },1001);
                }
            }catch (Exception e){
                ActivityCompat.requestPermissions(activity,new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },1001);
            }
        }
    }

}
