/*
 * Builds the request parameters for each server call of a game SDK and hands them to
 * WebApi.startThreadRequest together with an action constant, the caller's ApiRequestListener and
 * the caller's sign. The calls cover init, update, SMS, register, login, balance, payment, logout,
 * password reset, role report, and the third-party init, login, pay, callback and account report.
 * One shared instance from get() holds a DeviceInfo, which is built from the Context of the first
 * call that finds it missing. Most methods fill a common set of fields, then session values read
 * from AppConfig at call time, then their own arguments. Each method returns the ApiAsyncTask that
 * WebApi gives back.
 */
package com.zaldevo.sdk;

import android.content.Context;

import com.zaldevo.config.AppConfig;
import com.zaldevo.config.WebApi;
import com.zaldevo.http.ApiAsyncTask;
import com.zaldevo.http.ApiRequestListener;
import com.zaldevo.utils.DeviceInfo;

import java.util.HashMap;

/**
 * 接口存取类
 */
public class WZSDK {
  /**
   * Created on the first call to get() and then reused, so deviceInfo below is shared by every
   * caller.
   */
  private static WZSDK instance;
  /**
   * Sent as the "device" field by every method except startFusionVerBack, always as the string
   * "1".
   */
  private static int DEVICE = 1;
  /**
   * Null until a request method runs, and never reset afterwards. Every method fills it from its
   * own Context only when it is still null, so later calls keep the DeviceInfo built from the
   * first Context.
   */
  DeviceInfo deviceInfo;

  /**
   * The constructor is private so that instances come only from get().
   */
  private WZSDK() {

  }

  /**
   * Makes the instance on the first call and returns the same object on every later call.
   */
  public static WZSDK get() {
    if (null == instance)
      instance = new WZSDK();
    return instance;
  }
  /*
   * 公共接口
   */

  /**
   * 目的 SDK初始化接口
   */
  public ApiAsyncTask startInit(final Context context, final int appid, final String timestamp,
    final String sign, final ApiRequestListener listener) {
    // The null check keeps one DeviceInfo for the object's lifetime, so the Context passed here is
    // used only on the first call.
    if (this.deviceInfo == null)
      this.deviceInfo = new DeviceInfo(context);
    final HashMap<String, Object> p = new HashMap<String, Object>();
    // Every value is turned into a String by appending "". For example, appid 1001 becomes "1001",
    // and a null String argument becomes the text "null", not an absent value.
    p.put("appid", appid + "");
    p.put("ver", timestamp + "");
    p.put("device", DEVICE + "");
    // Device-derived fields are read from DeviceInfo on every call and are not cached in this
    // class.
    p.put("udid", deviceInfo.getUuid() + "");
    p.put("imei", deviceInfo.getImei() + "");
    p.put("screen", deviceInfo.getDeviceScreen() + "");
    p.put("serial", deviceInfo.getSerialId() + "");
    p.put("mobile", deviceInfo.getNativePhoneNumber() + "");
    p.put("systeminfo", deviceInfo.getSystemInfo() + "");
    // The current time in milliseconds, written as a decimal string. Two calls in the same
    // millisecond get the same requestid.
    p.put("requestid", System.currentTimeMillis() + "");
    p.put("sysversion", deviceInfo.getSystemVer() + "");
    // The SDK version is a fixed literal repeated in most methods. It is not read from
    // configuration.
    p.put("sdkversion", "1.0");
    p.put("pkversion", deviceInfo.getAppVersion() + "");
    p.put("model", deviceInfo.getModel() + "");
    p.put("imsi", deviceInfo.getImsi() + "");
    p.put("mac", deviceInfo.getMac() + "");
    // The idfa, idfv and ua fields are always sent empty, and iscrack is always sent as "1".
    p.put("idfa", "");
    p.put("idfv", "");
    p.put("iscrack", "1");
    p.put("ua", "");
    // The filled map, the action constant and the caller's sign go to WebApi unchanged. This class
    // adds no signing of its own.
    return WebApi.startThreadRequest(WebApi.ACTION_INIT, listener, p, sign);
  }

  /**
   * 目的 更新游戏版本
   */
  public ApiAsyncTask startUpdateApp(final Context context, final int appid, final String timestamp,
    final String sign, final ApiRequestListener listener) {
    // Besides the common fields, this request sends the session id and token held in AppConfig
    // when it is called.
    if (this.deviceInfo == null)
      this.deviceInfo = new DeviceInfo(context);
    final HashMap<String, Object> p = new HashMap<String, Object>();
    p.put("appid", appid + "");
    p.put("ver", timestamp + "");
    p.put("device", DEVICE + "");
    p.put("sdkversion", "1.0");
    p.put("pkversion", deviceInfo.getAppVersion() + "");
    p.put("requestid", System.currentTimeMillis() + "");
    p.put("sessid", AppConfig.Sessid + "");
    // Unlike the other fields, Token is stored without appending "", so a null token stays null in
    // the map rather than becoming "null".
    p.put("token", AppConfig.Token);
    return WebApi.startThreadRequest(WebApi.ACTION_UPDATE, listener, p, sign);
  }

  /**
   * 目的 发送短信
   */
  public ApiAsyncTask startRequestSMS(final Context context, final int appid, final String timestamp,
    final String sign, final String mobile, final String type, final ApiRequestListener listener) {
    // The caller's mobile and type arguments are added after the common and session fields.
    if (this.deviceInfo == null)
      this.deviceInfo = new DeviceInfo(context);
    final HashMap<String, Object> p = new HashMap<String, Object>();
    p.put("appid", appid + "");
    p.put("ver", timestamp + "");
    p.put("device", DEVICE + "");
    p.put("udid", deviceInfo.getUuid() + "");
    p.put("sdkversion", "1.0");
    p.put("pkversion", deviceInfo.getAppVersion() + "");
    p.put("requestid", System.currentTimeMillis() + "");
    p.put("sessid", AppConfig.Sessid + "");
    p.put("token", AppConfig.Token + "");
    p.put("mobile", mobile + "");
    p.put("type", type + "");
    // The SMS action carries the mobile number and type given by the caller.
    return WebApi.startThreadRequest(WebApi.ACTION_SMS, listener, p, sign);
  }

  /**
   * 目的 用户注册
   */
  public ApiAsyncTask startRegister(final Context context, final int appid, final String timestamp,
    final String sign, final String uname, final String password, final String verifycode, final String visitor,
    final ApiRequestListener listener) {
    // After the common and session fields, this sends uname, password, verifycode and visitor
    // exactly as passed, each turned into a String.
    if (this.deviceInfo == null)
      this.deviceInfo = new DeviceInfo(context);
    final HashMap<String, Object> p = new HashMap<String, Object>();
    p.put("appid", appid + "");
    p.put("ver", timestamp + "");
    p.put("device", DEVICE + "");
    p.put("udid", deviceInfo.getUuid() + "");
    p.put("sdkversion", "1.0");
    p.put("pkversion", deviceInfo.getAppVersion() + "");
    p.put("requestid", System.currentTimeMillis() + "");
    p.put("sessid", AppConfig.Sessid + "");
    p.put("token", AppConfig.Token + "");
    p.put("uname", uname + "");
    p.put("password", password + "");
    p.put("verifycode", verifycode + "");
    p.put("visitor", visitor + "");
    return WebApi.startThreadRequest(WebApi.ACTION_REGISTER, listener, p, sign);
  }

  /**
   * 目的 用户登录
   */
  public ApiAsyncTask startLogon(final Context context, final int appid, final String timestamp, final String sign,
    final String uname, final String password, final ApiRequestListener listener) {
    // Sends the common fields, the AppConfig session values, and the given uname and password.
    if (this.deviceInfo == null)
      this.deviceInfo = new DeviceInfo(context);
    final HashMap<String, Object> p = new HashMap<String, Object>();
    p.put("appid", appid + "");
    p.put("ver", timestamp + "");
    p.put("device", DEVICE + "");
    p.put("udid", deviceInfo.getUuid() + "");
    p.put("sdkversion", "1.0");
    p.put("pkversion", deviceInfo.getAppVersion() + "");
    p.put("requestid", System.currentTimeMillis() + "");
    p.put("sessid", AppConfig.Sessid + "");
    p.put("token", AppConfig.Token + "");
    p.put("uname", uname + "");
    p.put("password", password + "");
    // The login request goes out under the logon action constant.
    return WebApi.startThreadRequest(WebApi.ACTION_LOGON, listener, p, sign);
  }

  /**
   * 目的 获取用户平台币
   */
  public ApiAsyncTask startGetPay(Context context, int appid, String timestamp, String sign, ApiRequestListener listener) {
    // Sends only the common fields and the AppConfig session values. It takes no request-specific
    // arguments.
    if (this.deviceInfo == null)
      this.deviceInfo = new DeviceInfo(context);
    final HashMap<String, Object> p = new HashMap<String, Object>();
    p.put("appid", appid + "");
    p.put("ver", timestamp + "");
    p.put("device", DEVICE + "");
    p.put("udid", deviceInfo.getUuid() + "");
    p.put("sdkversion", "1.0");
    p.put("pkversion", deviceInfo.getAppVersion() + "");
    p.put("requestid", System.currentTimeMillis() + "");
    p.put("sessid", AppConfig.Sessid + "");
    p.put("token", AppConfig.Token + "");
    return WebApi.startThreadRequest(WebApi.ACTION_GETPAY, listener, p, sign);
  }

  /**
   * 目的 中心支付下单
   */
  public ApiAsyncTask startCenterToPay(Context context, int appid, String timestamp, String sign, String uid,
    String amount, String paytarget, String paychar, String pwd, String billno, String extrainfo, String subject,
    String serverid, String istest, String rolename, String rolelevel, String roleid, ApiRequestListener listener) {
    // After the common and session fields, it adds the order, role and server arguments one by
    // one. A null among them is sent as "null".
    if (this.deviceInfo == null)
      this.deviceInfo = new DeviceInfo(context);
    final HashMap<String, Object> p = new HashMap<String, Object>();
    p.put("appid", appid + "");
    p.put("ver", timestamp + "");
    p.put("device", DEVICE + "");
    p.put("udid", deviceInfo.getUuid() + "");
    p.put("sdkversion", "1.0");
    p.put("pkversion", deviceInfo.getAppVersion() + "");
    p.put("requestid", System.currentTimeMillis() + "");
    p.put("sessid", AppConfig.Sessid + "");
    p.put("token", AppConfig.Token + "");
    // The payment fields follow in argument order, from uid through roleid.
    p.put("uid", uid + "");
    p.put("amount", amount + "");
    p.put("paytarget", paytarget + "");
    p.put("paychar", paychar + "");
    p.put("pwd", pwd + "");
    p.put("billno", billno + "");
    p.put("extrainfo", extrainfo + "");
    p.put("subject", subject + "");
    p.put("serverid", serverid + "");
    p.put("istest", istest + "");
    p.put("rolename", rolename + "");
    p.put("rolelevel", rolelevel + "");
    p.put("roleid", roleid + "");
    return WebApi.startThreadRequest(WebApi.ACTION_CENTERTOPAY, listener, p, sign);
  }

  /**
   * 目的 SDK注销登录
   */
  public ApiAsyncTask startLoginout(Context context, int appid, String timestamp, String sign, ApiRequestListener listener) {
    // Builds the same field set as startGetPay but sends it under the logout action.
    if (this.deviceInfo == null)
      this.deviceInfo = new DeviceInfo(context);
    final HashMap<String, Object> p = new HashMap<String, Object>();
    p.put("appid", appid + "");
    p.put("ver", timestamp + "");
    p.put("device", DEVICE + "");
    p.put("udid", deviceInfo.getUuid() + "");
    p.put("sdkversion", "1.0");
    p.put("pkversion", deviceInfo.getAppVersion() + "");
    p.put("requestid", System.currentTimeMillis() + "");
    p.put("sessid", AppConfig.Sessid + "");
    p.put("token", AppConfig.Token + "");
    return WebApi.startThreadRequest(WebApi.ACTION_LOGINOUT, listener, p, sign);
  }

  /**
   * 目的 用户忘记密码
   */
  public ApiAsyncTask startResetPwd(Context context, int appid, String timestamp, String sign, String mobile,
    String verifycode, ApiRequestListener listener) {
    // Sends the common and session fields plus the mobile and verifycode given by the caller.
    if (this.deviceInfo == null)
      this.deviceInfo = new DeviceInfo(context);
    final HashMap<String, Object> p = new HashMap<String, Object>();
    p.put("appid", appid + "");
    p.put("ver", timestamp + "");
    p.put("device", DEVICE + "");
    p.put("udid", deviceInfo.getUuid() + "");
    p.put("sdkversion", "1.0");
    p.put("pkversion", deviceInfo.getAppVersion() + "");
    p.put("requestid", System.currentTimeMillis() + "");
    p.put("sessid", AppConfig.Sessid + "");
    p.put("token", AppConfig.Token + "");
    p.put("mobile", mobile + "");
    p.put("verifycode", verifycode + "");
    return WebApi.startThreadRequest(WebApi.ACTION_RESETPWD, listener, p, sign);
  }

  /**
   * 目的 角色上报接口
   */
  public ApiAsyncTask startRoleinfo(Context context, int appid, String timestamp, String sign, String uid,
    String serverid, String servername, String roleid, String rolename, String rolelevel, ApiRequestListener listener) {
    // This request sends a smaller set than the others. It has no sdkversion, pkversion, requestid
    // or token, and it sends sessid from AppConfig plus the caller's uid and role fields.
    if (this.deviceInfo == null)
      this.deviceInfo = new DeviceInfo(context);
    final HashMap<String, Object> p = new HashMap<String, Object>();
    p.put("appid", appid + "");
    p.put("ver", timestamp + "");
    p.put("device", DEVICE + "");
    p.put("udid", deviceInfo.getUuid() + "");
    p.put("serverid", serverid + "");
    p.put("servername", servername + "");
    p.put("roleid", roleid + "");
    p.put("sessid", AppConfig.Sessid + "");
    p.put("uid", uid + "");
    // idfa is always sent empty here as well.
    p.put("idfa", "");
    p.put("rolename", rolename + "");
    p.put("rolelevel", rolelevel + "");
    return WebApi.startThreadRequest(WebApi.ACTION_ROLEINFO, listener, p, sign);
  }

  /**
   * 目的 第三方SDK初始化接口
   */
  public ApiAsyncTask startFusionInit(final Context context, final int appid, final String mark, final String sign,
    final ApiRequestListener listener) {
    // Builds the same fields as startInit, except that "ver" holds the mark argument instead of a
    // timestamp.
    if (this.deviceInfo == null)
      this.deviceInfo = new DeviceInfo(context);
    final HashMap<String, Object> p = new HashMap<String, Object>();
    p.put("appid", appid + "");
    // The mark argument is sent under the "ver" key.
    p.put("ver", mark + "");
    p.put("device", DEVICE + "");
    p.put("udid", deviceInfo.getUuid() + "");
    p.put("imei", deviceInfo.getImei() + "");
    p.put("screen", deviceInfo.getDeviceScreen() + "");
    p.put("serial", deviceInfo.getSerialId() + "");
    p.put("mobile", deviceInfo.getNativePhoneNumber() + "");
    p.put("systeminfo", deviceInfo.getSystemInfo() + "");
    p.put("requestid", System.currentTimeMillis() + "");
    p.put("sysversion", deviceInfo.getSystemVer() + "");
    p.put("sdkversion", "1.0");
    p.put("pkversion", deviceInfo.getAppVersion() + "");
    p.put("model", deviceInfo.getModel() + "");
    p.put("imsi", deviceInfo.getImsi() + "");
    p.put("mac", deviceInfo.getMac() + "");
    p.put("idfa", "");
    p.put("idfv", "");
    p.put("iscrack", "1");
    p.put("ua", "");
    // The field set is the same as startInit, but the request uses the third-party init action.
    return WebApi.startThreadRequest(WebApi.ACTION_FUSIONINIT, listener, p, sign);
  }

  /**
   * 目的 第三方sdk登录
   */
  public ApiAsyncTask startFusionLogin(final Context context, final int appid, final String mark, final String sign,
    final String verinfo, final ApiRequestListener listener) {
    // Sends the common and session fields plus verinfo. As in startFusionInit, "ver" is filled
    // from mark.
    if (this.deviceInfo == null)
      this.deviceInfo = new DeviceInfo(context);
    final HashMap<String, Object> p = new HashMap<String, Object>();
    p.put("appid", appid + "");
    p.put("ver", mark + "");
    p.put("device", DEVICE + "");
    p.put("udid", deviceInfo.getUuid() + "");
    p.put("sdkversion", "1.0");
    p.put("pkversion", deviceInfo.getAppVersion() + "");
    p.put("requestid", System.currentTimeMillis() + "");
    p.put("sessid", AppConfig.Sessid + "");
    p.put("token", AppConfig.Token + "");
    p.put("verinfo", verinfo + "");
    return WebApi.startThreadRequest(WebApi.ACTION_FUSIONLOGIN, listener, p, sign);
  }

  /**
   * 目的 第三方sdk充值
   */
  public ApiAsyncTask startFusionPay(final Context context, final int appid, final String mark, final String sign,
    final String verinfo, final String billno, final String amount, final String extrainfo, final String serverid,
    final String istest, final String rolename, final String rolelevel, final String roleid, final String acconuntid,
    final ApiRequestListener listener) {
    // Builds on the startFusionLogin fields with billno, amount, extrainfo, serverid, istest, role
    // fields and acconuntid, keeping the names as spelled.
    if (this.deviceInfo == null)
      this.deviceInfo = new DeviceInfo(context);
    final HashMap<String, Object> p = new HashMap<String, Object>();
    p.put("appid", appid + "");
    p.put("ver", mark + "");
    p.put("device", DEVICE + "");
    p.put("udid", deviceInfo.getUuid() + "");
    p.put("sdkversion", "1.0");
    p.put("pkversion", deviceInfo.getAppVersion() + "");
    p.put("requestid", System.currentTimeMillis() + "");
    p.put("sessid", AppConfig.Sessid + "");
    p.put("token", AppConfig.Token + "");
    p.put("verinfo", verinfo + "");
    p.put("billno", billno + "");
    p.put("amount", amount + "");
    p.put("extrainfo", extrainfo + "");
    p.put("serverid", serverid + "");
    p.put("istest", istest + "");
    p.put("rolename", rolename + "");
    p.put("rolelevel", rolelevel + "");
    p.put("roleid", roleid + "");
    // The key is spelled the same as the parameter, "acconuntid".
    p.put("acconuntid", acconuntid + "");
    return WebApi.startThreadRequest(WebApi.ACTION_FUSIONPAY, listener, p, sign);
  }

  /**
   * 目的 第三方sdk充值回调
   */
  public ApiAsyncTask startFusionVerBack(Context context, int appid, String timestamp, 
          String sign, String openId, String RefreshToken, String AccessToken, String paytoken, String pfKey, 
          String pf, String platform, String zoneId, String vermodule, String billno, ApiRequestListener listener) {
    // A DeviceInfo is made here if none exists, but this request sends no device-derived fields.
    if (this.deviceInfo == null)
      this.deviceInfo = new DeviceInfo(context);
    // The map holds appid, the caller's token and platform values, billno, and the timestamp under
    // "ver". It has no device, udid, sdkversion, requestid or AppConfig session fields, and the
    // keys keep their mixed case, such as "openId" and "RefreshToken".
    final HashMap<String, Object> p = new HashMap<String, Object>();
    p.put("appid", appid + "");
    p.put("openId", openId + "");
    p.put("RefreshToken", RefreshToken + "");
    p.put("AccessToken", AccessToken + "");
    p.put("paytoken", paytoken + "");
    p.put("pfKey", pfKey + "");
    p.put("pf", pf + "");
    p.put("ver", timestamp + "");
    p.put("platform", platform + "");
    p.put("zoneId", zoneId + "");
    p.put("vermodule", vermodule + "");
    p.put("billno", billno + "");

    return WebApi.startThreadRequest(WebApi.ACTION_FUSIONVERBACK, listener, p, sign);
  }

  /**
   * 目的 上报第三方账号信息
   */
  public ApiAsyncTask startCenterToThirdInfo(final Context context, final int appid,
    final String sign, final String openid, final String nickname, final String userid, final String platformid,
    final String ver, final ApiRequestListener listener) {
    // There is no timestamp parameter here. Instead the caller passes "ver" directly, and the
    // request adds sessid but no token from AppConfig.
    if (this.deviceInfo == null)
      this.deviceInfo = new DeviceInfo(context);
    final HashMap<String, Object> p = new HashMap<String, Object>();
    p.put("appid", appid + "");
    p.put("openid", openid + "");
    p.put("nickname", nickname + "");
    p.put("userid", userid + "");
    p.put("platformid", platformid + "");
    p.put("device", DEVICE + "");
    p.put("udid", deviceInfo.getUuid() + "");
    p.put("sdkversion", "1.0");
    p.put("pkversion", deviceInfo.getAppVersion() + "");
    p.put("requestid", System.currentTimeMillis() + "");
    p.put("sessid", AppConfig.Sessid + "");
    p.put("ver", ver + "");
    // Sends the third-party account details under the third-info action and returns the task
    // WebApi gives back.
    return WebApi.startThreadRequest(WebApi.ACTION_THIRDINFO, listener, p, sign);
  }
}
