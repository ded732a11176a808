/*
 * Sends the logout request. On a reply or an error alike, it clears AppConfig's uid, session and
 * token, then sends the caller's chosen message to the handler, which delivers it on the handler's
 * own thread.
 */
package com.zaldevo.sdk;

import android.content.Context;
import android.os.Handler;

import com.zaldevo.config.AppConfig;
import com.zaldevo.http.ApiRequestListener;

/**
 * Ends the session at the back end (Loginout request) and clears it here.
 */
public class Loginout {

	/**
	 * On exit: message 11 on the back end's reply, 20 on an error.
	 */
	public static void ExitLoginout(Context context, Handler handler) {
		// The obj is null, so these messages carry only their what code.
		logout(context, handler, 11, 20, null);
	}

	/**
	 * Sends the Loginout request; on its reply the session is cleared and message what (or
	 * errorWhat on an error) goes to the handler with obj.
	 */
	public static void logout(Context context, final Handler handler, final int what, final int errorWhat,
			final Object obj) {
		WZSDK.get().startLoginout(context, AppConfig.appId, System.currentTimeMillis() + "", AppConfig.appKey,
				new ApiRequestListener() {

					@Override
					public void onSuccess(Object reply) {
						// The session is also cleared on error, so a failed request still logs the
						// app out locally.
						clearSession();
						handler.obtainMessage(what, obj).sendToTarget();
					}

					@Override
					public void onError(int statusCode) {
						clearSession();
						handler.obtainMessage(errorWhat, obj).sendToTarget();
					}
				});
	}

	private static void clearSession() {
		AppConfig.uid = null;
		AppConfig.Sessid = null;
		AppConfig.Token = null;
	}
}
