/*
 * Forwards host activity lifecycle events to ZaldeVo, always passing the activity given to the
 * constructor. onResume also shows the floating window again when AppConfig.isShow is set.
 * Callbacks that are not forwarded are left empty, including the overridden startActivity and
 * startActivityForResult methods, so calls that reach them here do nothing.
 */
package com.privevia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.zaldevo.common.ZaldeVo;
import com.zaldevo.config.AppConfig;
import com.zaldevo.push.PushService;
import com.shjuhe.sdk.plugin.IPluginActivity;

public class PriveViaPluginActivity extends IPluginActivity {

	private Activity activity;

	/**
	 * This activity is the one passed to every ZaldeVo lifecycle call below.
	 */
	public PriveViaPluginActivity(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	public void onCreate() {

	}

	public void onStart() {
		ZaldeVo.onStart(activity);
	}

	public void onRestart() {
		ZaldeVo.onRestart(activity);
	}

	/**
	 * The floating window is shown again on each resume while AppConfig.isShow is set, matching
	 * the check made after a successful login.
	 */
	public void onResume() {
		ZaldeVo.onResume(activity);
		if (AppConfig.isShow) {
			PushService.showFloat();
		}

	}

	public void onPause() {
		ZaldeVo.onPause(activity);
	}

	public void onStop() {
		ZaldeVo.onStop(activity);
	}

	/**
	 * ZaldeVo.onDestroy is called from PriveViaPlugin.onDestory, not here.
	 */
	public void onDestroy() {
	}

	public void finish() {

	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// The request and result codes are passed to ZaldeVo unchanged, together with the stored
		// activity.
		ZaldeVo.onActivityResult(activity, requestCode, resultCode, intent);
	}

	public void onNewIntent(Intent intent) {
		ZaldeVo.onNewIntent(intent);
	}

	public void onConfigurationChanged(Configuration configuration) {

	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {

	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode,
			Bundle options) {

	}

	@Override
	public void startActivity(Intent intent) {

	}

	@Override
	public void startActivity(Intent intent, Bundle options) {

	}

}
