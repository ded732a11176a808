/*
 * Static facade a host game calls for SDK init, login, payment, activity lifecycle, role reporting
 * and exit, forwarding nearly every call to the Fgysdk instance for the given context. Login and
 * payment first write the app id and key into AppConfig and keep the caller's listener in
 * apiListenerInfo. The shared handler later delivers results to that listener, to userlistenerinfo
 * and to mExitListener by message code. These are static fields, so each new login, payment or
 * exit call replaces the listener used by the one before.
 */
package com.zaldevo.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.syrorix.sdk.Fgysdk;
import com.zaldevo.config.AppConfig;
import com.zaldevo.http.ApiAsyncTask;
import com.zaldevo.http.ApiRequestListener;
import com.zaldevo.model.PaymentInfo;
import com.zaldevo.push.PushService;
import com.zaldevo.sdk.Loginout;
import com.zaldevo.sdk.WZSDK;
import com.zaldevo.utils.Seference;
import com.zaldevo.utils.UserInfo;
import com.zaldevo.utils.Utils;
import com.zaldevo.view.Exitdialog;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class ZaldeVo {
	/**
	 * Receives results for handler codes 1 and 2, and is overwritten by every login and payment
	 * call.
	 */
	public static ApiListenerInfo apiListenerInfo;
	/**
	 * Set only by setUserListener; handler code 3 delivers logout events to it.
	 */
	public static UserApiListenerInfo userlistenerinfo;
	public static boolean isShow =true;
	/**
	 * Holds the most recent role report task; each getRoleinfo call replaces it.
	 */
	private static ApiAsyncTask		RoleinfoTask;
	private static Exitdialog exitdialog;
	/**
	 * Assigned by Myexit before its dialog shows, so handler codes 11 and 20 have a target.
	 */
	private static ExitListener mExitListener;
	public static boolean    iswelcom=true;
	public static Timer      timer;
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that initializes this class, so
	 * ZaldeVo must first be touched on a thread with a Looper, normally the main thread. An
	 * exception from any listener, including a null one, is swallowed by the outer catch.
	 */
	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		try {
		switch (msg.what) {
		case 1:
			apiListenerInfo.onSuccess(msg.obj);
			break;
		// Same delivery as code 1, but a failure is caught locally.
		case 2:
			try {
				apiListenerInfo.onSuccess(msg.obj);
			} catch (Exception e) {
			}
			break;
		case 3:
			try {
				userlistenerinfo.onLogout(msg.obj);
			} catch (Exception e) {
			}
			break;
		// Codes 11 and 20 both report a successful exit with "exit"; if Myexit was never called,
		// the null listener throws and the outer catch drops the message.
		case 11:
			mExitListener.ExitSuccess("exit");
			break;
		case 20:
			mExitListener.ExitSuccess("exit");
			break;
		default:
			break;
		}
		} catch (Exception e) {
		}
		}
	};
	
	public static void initInterface(Context context, final int appid, String appkey, final InitListener listener) {
		try {
			AppConfig.appId= appid;
			AppConfig.appKey = appkey;
			// The returned agent value is discarded here; getRoleinfo fetches it again when it
			// needs it.
			Utils.getAgent(context);
			
			// If this or an earlier step throws, the trace is printed and the listener is not
			// notified from this method.
			Fgysdk.getInstance(context).FgInit(context, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void login(Activity activity, int appid, String appkey, ApiListenerInfo listener) {
		try {
			AppConfig.appId= appid;
			AppConfig.appKey = appkey;
			// Stored before the SDK call so the handler can route this login's results; exceptions
			// here are swallowed without logging.
			apiListenerInfo = listener;
			Fgysdk.getInstance(activity).FgLogin(activity, listener);
		} catch (Exception e) {
		}
	}

	public static void payment(Activity activity, PaymentInfo payInfo, ApiListenerInfo listener) {
		try {
			// Unlike login, the app id and key come from the payment object, so its values
			// overwrite the configuration used by later requests.
			AppConfig.appId= payInfo.getAppid();
			AppConfig.appKey = payInfo.getAppKey();
			apiListenerInfo = listener;
			Fgysdk.getInstance(activity).FgPay(activity, payInfo, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onCreate(Activity activity) {
		Log.i("rs", "onCreate");
		Fgysdk.getInstance(activity).onCreate(activity);
	}

	public static void onStop(Activity activity) {
		Log.i("rs", "onstop");
		Fgysdk.getInstance(activity).onStop(activity);
	}

	public static void onDestroy(Activity activity) {
		Log.i("rs", "onDestroy");
		Fgysdk.getInstance(activity).onDestroy(activity);
	}

	public static void onResume(Activity activity) {
		Log.i("rs", "onResume");
		// The floating view is shown only when AppConfig.isShow is set, while onPause hides it
		// unconditionally.
		if (AppConfig.isShow) {
			PushService.showFloat();
		}
		
		Fgysdk.getInstance(activity).onResume(activity);
	}

	public static void onPause(Activity activity) {
		Log.i("rs", "onPause");
		PushService.hideFloat();
		Fgysdk.getInstance(activity).onPause(activity);
	}

	public static void onStart(Activity activity) {
		Log.i("rs", "onStart");
		Fgysdk.getInstance(activity).onStart(activity);
	}

	public static void onRestart(Activity activity) {
		Log.i("rs", "onRestart");
		Fgysdk.getInstance(activity).onRestart(activity);
	}

	public static void onNewIntent(Intent intent) {
		Log.i("rs", "onNewIntent");
		Fgysdk.onNewIntent(intent);
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i("rs", "onActivityResult");
		Fgysdk.getInstance(activity).onActivityResult(activity, requestCode, resultCode, data);
	}
	
	
	/**
	 * 用户登录注销监听
	 * @param listener
	 */
	public static void setUserListener(UserApiListenerInfo listener){
		userlistenerinfo=listener;
	}
	
	/**
	 * 保存用户账号信息
	 */
	public static void saveUserToSd(Context c){
		List<HashMap<String, String>> contentList;
		Seference sf= new Seference(c);
		UserInfo userInfo = new UserInfo();
		contentList =sf.getContentList();
		String  saveStr ="";
		// A null list saves nothing and an empty list saves an empty string; each entry adds
		// account, password and uid joined by colons and closed by '#', giving "a:p:1#b:q:2#" for
		// two entries.
		if(contentList !=null){
			for (int i = 0; i < contentList.size(); i++) {
				String tempUser = contentList.get(i).get("account");
				String tempPwd = contentList.get(i).get("password");
				String tempUid = contentList.get(i).get("uid");
				saveStr +=  tempUser + ":" + tempPwd + ":"+tempUid+"#";
			}
			userInfo.saveUserInfo("","","",saveStr);
		}

	}
	
	
	public static void setExtData(Context context,String scene_Id, String roleId, String roleName, String roleLevel, String zoneId, String zoneName, String balance,String Vip, 
			String partyName, String roleCTime, String roleLevelMTime) {
		// The role report runs first and swallows its own errors, so the Fgysdk call below still
		// runs.
		getRoleinfo( context, scene_Id, roleId, roleName, roleLevel, zoneId, zoneName, balance,Vip,partyName, roleCTime, roleLevelMTime);
		Fgysdk.getInstance(context).setExtData(context,scene_Id, roleId, roleName, roleLevel, zoneId, zoneName, balance,Vip, partyName, roleCTime, roleLevelMTime);
		Log.i("rs", "额外信息"+"场景"+scene_Id+"角色id"+roleId+"角色名"+roleName+"角色等级"+roleLevel+"服务器id"+zoneId+"服务器名"+zoneName+"游戏币余额"+balance+"帮派partyName"+"创建时间"+roleCTime+"升级时间"+roleLevelMTime);
	}

	/**
	 * Only logs; no setup happens here.
	 */
	public static void applicationInit(Context context) {
		Log.i("rs", "applicationInit");
	}
	
	/**
	 * Delegates to Fgysdk's exit and leaves mExitListener untouched, so handler exit codes never
	 * reach this listener.
	 */
	public static void exit(Activity activity,ExitListener exitlistener){
		Fgysdk.getInstance(activity).exit(activity, exitlistener);
	}
	
	/**
	 * The exit button ends the session through Loginout with the shared handler, and cancel
	 * reports fail("fail"); both close the dialog. Buttons are told apart by resource ids looked
	 * up by name at click time.
	 */
	public static void Myexit(final Activity activity,final ExitListener exitlistener){
		Log.i("rs", "---exit--");
		mExitListener = exitlistener;
		exitdialog = new Exitdialog(activity,AppConfig.resourceId(activity,"rs_MyDialog", "style"),
				new Exitdialog.Exitdialoglistener() {
					
					@Override
					public void onClick(View v) {
						if (v.getId()==AppConfig.resourceId(activity,"dialog_exit", "id")) {
							Loginout.ExitLoginout(activity,  ZaldeVo.handler);
							// Reads the static field at click time, which still holds this dialog
							// unless Myexit was called again in between.
							exitdialog.dismiss();
							
						}else if (v.getId()==AppConfig.resourceId(activity,"dialog_cancel", "id")) {
							exitlistener.fail("fail");
							exitdialog.dismiss();
						}
						
					}
				});	
		exitdialog.show();
	}

	/**
	 * Reports the role through WZSDK using AppConfig's app id, key and uid plus the agent; scene,
	 * balance, Vip, party and time arguments are not sent. Both callbacks are empty, so the
	 * outcome and any exception are dropped.
	 */
	private static void getRoleinfo(Context context,String scene_Id, String roleId, String roleName, String roleLevel, String zoneId, String zoneName,
			String balance, String Vip,String partyName, String roleCTime, String roleLevelMTime) {
		try {
			String ver_id = Utils.getAgent(context);
			RoleinfoTask = WZSDK.get().
					startRoleinfo(context,AppConfig.appId,
							   ver_id, 
							   AppConfig.appKey, 
							   AppConfig.uid, 
							   zoneId, 
							   zoneName, 
							   roleId, 
							   roleName,
							   roleLevel,
								new ApiRequestListener() {

									@Override
									public void onSuccess(Object obj) {
									}
									@Override
									public void onError(int statusCode) {

									}
								});
		} catch (Exception e) {
		}

	}

}
