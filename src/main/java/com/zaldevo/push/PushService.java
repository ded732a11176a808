/*
 * A started service that adds a button as an overlay through the window manager. It removes the
 * button when the button is tapped or when the service is destroyed. The static running field lets
 * showFloat and hideFloat reach the live button without binding; both do nothing when no service
 * runs.
 */
package com.zaldevo.push;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.zaldevo.common.ZaldeVo;
import com.zaldevo.config.AppConfig;
import com.zaldevo.sdk.Loginout;
import com.zaldevo.utils.Seference;

import java.util.HashMap;
import java.util.List;

/**
 * Runs while an account is logged in, and keeps the SDK's float button over the game. Tapping the
 * button logs the account out (message 3 to ZaldeVo.handler) and removes it.
 */
public class PushService extends Service implements View.OnClickListener {

	/**
	 * Set at the end of onCreate and cleared only in removeFloat, so it is non-null exactly while
	 * the button is attached.
	 */
	private static PushService running;
	private WindowManager windowManager;
	private Button floatButton;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		floatButton = new Button(this);
		floatButton.setText("注销");
		floatButton.setOnClickListener(this);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
						: WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		params.gravity = Gravity.LEFT | Gravity.TOP;
		// The button is attached even when AppConfig.isShow is false, only hidden, so showFloat
		// can still reveal it.
		floatButton.setVisibility(AppConfig.isShow ? View.VISIBLE : View.GONE);
		windowManager.addView(floatButton, params);
		running = this;
	}

	@Override
	public void onDestroy() {
		removeFloat();
		super.onDestroy();
	}

	public static void showFloat() {
		if (running != null) {
			running.floatButton.setVisibility(View.VISIBLE);
		}
	}

	public static void hideFloat() {
		if (running != null) {
			running.floatButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		List<HashMap<String, String>> accounts = new Seference(this).getContentList();
		// The message obj is the most recently logged-in account, or "" when none is saved.
		Loginout.logout(this, ZaldeVo.handler, 3, 3, accounts == null ? "" : accounts.get(0).get("account"));
		removeFloat();
		stopSelf();
	}

	private void removeFloat() {
		// This guard matters because onClick's stopSelf leads to onDestroy calling this again, and
		// without it the view would be removed twice.
		if (running == this) {
			windowManager.removeView(floatButton);
			running = null;
		}
	}
}
