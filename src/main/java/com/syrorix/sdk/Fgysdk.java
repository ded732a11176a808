/*
 * Connects the game to the back end through WZSDK. Every request's listener is a
 * MainThreadListener, so a reply is handled on the main looper before any dialog, toast or game
 * listener sees it. A reply is good only when its "result" is "1". Login fills AppConfig's
 * session, which payment then uses as its default uid. Login and payment report through dialogs
 * and ZaldeVo.handler messages 1 and 2, not through the ApiListenerInfo they receive.
 */
package com.syrorix.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zaldevo.common.ApiListenerInfo;
import com.zaldevo.common.ExitListener;
import com.zaldevo.common.InitListener;
import com.zaldevo.common.ZaldeVo;
import com.zaldevo.config.AppConfig;
import com.zaldevo.http.ApiRequestListener;
import com.zaldevo.model.LoginMessageinfo;
import com.zaldevo.model.PaymentInfo;
import com.zaldevo.push.PushService;
import com.zaldevo.sdk.WZSDK;
import com.zaldevo.utils.Seference;
import com.zaldevo.view.LoginDialog;
import com.zaldevo.view.ResultDialog;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * The SDK behind ZaldeVo: init, the login dialog, payment and exit against the back end.
 */
public class Fgysdk {
	private static Fgysdk instance;
	/**
	 * Tied to the main looper so that replies, which WZApiTask delivers on its own thread, can be
	 * moved to the UI thread.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Kept in a field so the later login reply can dismiss the dialog that sent it; each FgLogin
	 * call replaces it.
	 */
	private LoginDialog loginDialog;
	private ResultDialog resultDialog;

	private Fgysdk() {
	}

	public static Fgysdk getInstance(Context context) {
		if (instance == null) {
			instance = new Fgysdk();
		}
		return instance;
	}

	/**
	 * Hands the back end's reply to onReply on the main thread; on an error the reply is null and
	 * statusCode tells why.
	 */
	private abstract class MainThreadListener implements ApiRequestListener {
		@Override
		public void onSuccess(Object obj) {
			// The cast assumes the reply is the JSONObject that WZApiTask parses; status 0 here
			// means no error.
			post((JSONObject) obj, 0);
		}

		@Override
		public void onError(int statusCode) {
			post(null, statusCode);
		}

		/**
		 * Posting keeps replies in arrival order and lets onReply touch views, which the request
		 * thread must not do.
		 */
		private void post(final JSONObject reply, final int statusCode) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					onReply(reply, statusCode);
				}
			});
		}

		abstract void onReply(JSONObject reply, int statusCode);
	}

	/**
	 * A missing result field reads as "" and so counts as a failure, the same as a missing reply.
	 */
	private static boolean isGood(JSONObject reply) {
		return reply != null && "1".equals(reply.optString("result"));
	}

	/**
	 * With a reply, this is its msg text ("" when absent); without one, for example, statusCode -1
	 * gives "网络错误(-1)".
	 */
	private static String message(JSONObject reply, int statusCode) {
		return reply != null ? reply.optString("msg") : "网络错误(" + statusCode + ")";
	}

	private static String timestamp() {
		return System.currentTimeMillis() / 1000 + "";
	}

	public void FgInit(Context context, final InitListener listener) {
		WZSDK.get().startInit(context, AppConfig.appId, timestamp(), AppConfig.appKey, new MainThreadListener() {
			@Override
			void onReply(JSONObject reply, int statusCode) {
				if (isGood(reply)) {
					listener.Success(message(reply, statusCode));
				} else {
					listener.fail(message(reply, statusCode));
				}
			}
		});
	}

	/**
	 * Shows the login dialog, filled with the last saved account; a good login saves the account,
	 * starts the float and sends the LoginMessageinfo as ZaldeVo.handler's message 1.
	 */
	public void FgLogin(final Activity activity, ApiListenerInfo listener) {
		// getContentList returns null rather than an empty list, hence the check; otherwise index
		// 0 is the account that logged in last.
		List<HashMap<String, String>> saved = new Seference(activity).getContentList();
		HashMap<String, String> last = saved == null ? new HashMap<String, String>() : saved.get(0);
		loginDialog = new LoginDialog(activity, AppConfig.resourceId(activity, "rs_MyDialog", "style"),
				last.get("account"), last.get("password"), new LoginDialog.LoginListener() {
					@Override
					public void onLogin(final String account, final String password) {
						WZSDK.get().startLogon(activity, AppConfig.appId, timestamp(), AppConfig.appKey, account,
								password, new MainThreadListener() {
									@Override
									void onReply(JSONObject reply, int statusCode) {
										// A refused login only shows a toast and leaves the dialog
										// open, so the user can try again.
										if (!isGood(reply)) {
											Toast.makeText(activity, message(reply, statusCode), Toast.LENGTH_SHORT).show();
											return;
										}
										LoginMessageinfo info = new LoginMessageinfo();
										info.setResult(reply.optString("result"));
										info.setMsg(reply.optString("msg"));
										info.setGametoken(reply.optString("gametoken"));
										info.setTime(reply.optString("time"));
										info.setUid(reply.optString("uid"));
										info.setSessid(reply.optString("sessid"));
										// The session goes into AppConfig first, so FgPay's
										// default uid and the saved account read the new values.
										AppConfig.uid = info.getUid();
										AppConfig.Sessid = info.getSessid();
										AppConfig.Token = info.getGametoken();
										// Saving moves this account to the front, so the next
										// FgLogin pre-fills it.
										new Seference(activity).saveAccount(account, password, info.getUid());
										ZaldeVo.saveUserToSd(activity);
										activity.startService(new Intent(activity, PushService.class));
										loginDialog.dismiss();
										// Sent last, after the dialog is dismissed, so the game's
										// handler runs with the session already in place.
										ZaldeVo.handler.obtainMessage(1, info).sendToTarget();
									}
								});
					}
				});
		loginDialog.show();
	}

	/**
	 * Places the order and shows the back end's answer; closing it sends the answer as
	 * ZaldeVo.handler's message 2.
	 */
	public void FgPay(final Activity activity, PaymentInfo payInfo, ApiListenerInfo listener) {
		// A null or empty uid on the order falls back to the logged-in one.
		String uid = TextUtils.isEmpty(payInfo.getUid()) ? AppConfig.uid : payInfo.getUid();
		WZSDK.get().startCenterToPay(activity, AppConfig.appId, timestamp(), AppConfig.appKey, uid,
				payInfo.getAmount(), "", "", "", payInfo.getBillno(), payInfo.getExtrainfo(), payInfo.getSubject(),
				payInfo.getServerid(), payInfo.getIstest(), payInfo.getRolename(), payInfo.getRolelevel(),
				payInfo.getRoleid(), new MainThreadListener() {
					@Override
					void onReply(JSONObject reply, int statusCode) {
						// Final so that the click can pass the same text on; without a reply it is
						// the network-error text.
						final String msg = message(reply, statusCode);
						resultDialog = new ResultDialog(activity, AppConfig.resourceId(activity, "rs_MyDialog", "style"),
								msg, new ResultDialog.ResultListener() {
									@Override
									public void onClick(View v) {
										resultDialog.dismiss();
										ZaldeVo.handler.obtainMessage(2, msg).sendToTarget();
									}
								});
						resultDialog.show();
					}
				});
	}

	public void exit(Activity activity, ExitListener listener) {
		ZaldeVo.Myexit(activity, listener);
	}

	/** The role reaches the back end through ZaldeVo; the SDK keeps nothing of it. */
	public void setExtData(Context context, String scene_Id, String roleId, String roleName, String roleLevel,
			String zoneId, String zoneName, String balance, String Vip, String partyName, String roleCTime,
			String roleLevelMTime) {
	}

	public void onCreate(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	/** The game is gone: its float goes with it. */
	public void onDestroy(Activity activity) {
		// Stopping the service runs PushService.onDestroy, which removes the float button.
		activity.stopService(new Intent(activity, PushService.class));
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onStart(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}

	public static void onNewIntent(Intent intent) {
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}
}
