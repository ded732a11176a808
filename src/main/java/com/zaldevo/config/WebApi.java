/*
 * Central list of the back end's endpoint URLs, each built from HOST, and a table marking every
 * one as a POST request. HOST and all URLs derived from it are fixed when the class loads, so
 * setting the system property afterwards has no effect. startThreadRequest is the single entry
 * that wraps one of these URLs in a WZApiTask, starts it and returns it.
 */
package com.zaldevo.config;

import com.zaldevo.http.ApiAsyncTask;
import com.zaldevo.http.ApiRequestListener;
import com.zaldevo.http.WZApiTask;

import java.util.HashMap;
import java.util.Map;

/**
 * HttpServer 接口配置信息
 * 
 */
public class WebApi {
	private static final String LOGTAG = "WebApi";

	/**
	 * The back end; the system property "zaldevo.host" points it elsewhere (a stand-in on 127.0.0.1).
	 */
	public static final String HOST = System.getProperty("zaldevo.host", "https://api.gameservice.example");
	
	/**
	 * sdk 信息上报接口
	 * 如：sdk 初始化的时候须要上报的信息
	 */
	public static final String ACTION_INIT = HOST + "/Api/Common/SdkInit";
	
	/**
	 * sdk 更新接口
	 */
	public static final String ACTION_UPDATE = HOST + "/Api/Common/SdkUpdate";
	
	/**
	 * 获取手机验证码接口
	 */
	public static final String ACTION_SMS = HOST + "/Api/Common/RequestSMS";

	/**
	 * 快速注册接口
	 */
	public static final String ACTION_REGISTER = HOST + "/Api/Common/Register";

	/**
	 * 普通登录
	 */
	public static final String ACTION_LOGON = HOST + "/Api/Common/Login";

	/**
	 * 请求支付模式
	 */
	public static final String ACTION_GETPAY = HOST + "/Api/Member/GetPay";

	/**
	 * 中心支付接口
	 */
	public static final String ACTION_CENTERTOPAY = HOST + "/Api/Member/CenterToPay";

	/**
	 * 注销接口
	 */
	public static final String ACTION_LOGINOUT = HOST + "/Api/Member/Loginout";

	/**
	 * 重置密码接口
	 */
	public static final String ACTION_RESETPWD = HOST + "/Api/Common/ResetPwd";

	/**
	 * 角色信息接口
	 */
	public static final String ACTION_ROLEINFO = HOST + "/Api/Rolemember/Roleinfo";
	
	/**
	 * 第三方sdk初始化接口
	 */
	
  public static final String ACTION_FUSIONINIT = HOST + "/Api/Common/FusionInit";
	
	
	/**
	 * 第三方sdk登陆的时候调用的接口
	 */
	
  public static final String ACTION_FUSIONLOGIN = HOST + "/Api/Common/FusionLogin";
	
  /**
   * 第三方sdk支付接口
   */
  public static final String ACTION_FUSIONPAY = HOST + "/Api/Member/FusionPay";
  
/**
 * 第三方sdk回调接口
 * **/
public static final String ACTION_FUSIONVERBACK = HOST + "/Api/PayBack/VerBack"; 

public static final String ACTION_THIRDINFO= HOST + "/Api/Member/ThirdInfo";

	/**
	 * Keys are the full URLs including HOST, so a lookup must use the identical string; the map is
	 * public and mutable, so any caller can change entries.
	 */
	public static Map<String, String> HttpTypeMap = new HashMap<String, String>();
	static {

		// Every endpoint is registered as "post"; a URL missing from this block has no entry, and
		// a HashMap lookup for it returns null.
		WebApi.HttpTypeMap.put(ACTION_INIT, "post");
		WebApi.HttpTypeMap.put(ACTION_UPDATE, "post");
		WebApi.HttpTypeMap.put(ACTION_SMS, "post");
		WebApi.HttpTypeMap.put(ACTION_REGISTER, "post");
		WebApi.HttpTypeMap.put(ACTION_LOGON, "post");
		WebApi.HttpTypeMap.put(ACTION_GETPAY, "post");
		WebApi.HttpTypeMap.put(ACTION_CENTERTOPAY, "post");
		WebApi.HttpTypeMap.put(ACTION_LOGINOUT, "post");
		WebApi.HttpTypeMap.put(ACTION_RESETPWD, "post");
		WebApi.HttpTypeMap.put(ACTION_ROLEINFO, "post");
		WebApi.HttpTypeMap.put(ACTION_FUSIONINIT, "post");
		WebApi.HttpTypeMap.put(ACTION_FUSIONLOGIN, "post");
		WebApi.HttpTypeMap.put(ACTION_FUSIONPAY, "post");
		WebApi.HttpTypeMap.put(ACTION_FUSIONVERBACK, "post");
		WebApi.HttpTypeMap.put(ACTION_THIRDINFO, "post");
	}

	/**
	 * 开启线程请求接口
	 */
	public static ApiAsyncTask startThreadRequest(String webApi,
			ApiRequestListener listener, HashMap<String, Object> params,String appKey) {
		// The task is started before it is returned, so the request may already be running or done
		// when the caller gets the reference.
		ApiAsyncTask apiTask = new WZApiTask(webApi, listener, params,appKey);
		apiTask.start();
		return apiTask;
	}
}
