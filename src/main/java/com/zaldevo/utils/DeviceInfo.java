/*
 * Each getter reads one value from Settings, a system service or Build fields. The getters that
 * use TelephonyManager, WifiManager or the package manager catch failures, such as a missing
 * permission, and return "" instead of throwing.
 */
package com.zaldevo.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * The device facts that WZSDK reports. A value that can't be read (a permission the app lacks,
 * a service the device has not) is "".
 */
public class DeviceInfo {
	private final Context context;
	private final TelephonyManager telephony;

	public DeviceInfo(Context context) {
		// The application context is kept so that holding this object does not keep an activity
		// alive.
		this.context = context.getApplicationContext();
		// Looked up once; if it is null, the getters' catch turns the resulting exception into "".
		this.telephony = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public String getUuid() {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	public String getImei() {
		try {
			return orEmpty(telephony.getDeviceId());
		} catch (RuntimeException e) {
			return "";
		}
	}

	public String getImsi() {
		try {
			return orEmpty(telephony.getSubscriberId());
		} catch (RuntimeException e) {
			return "";
		}
	}

	public String getNativePhoneNumber() {
		try {
			return orEmpty(telephony.getLine1Number());
		} catch (RuntimeException e) {
			return "";
		}
	}

	public String getMac() {
		try {
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			return orEmpty(wifi.getConnectionInfo().getMacAddress());
		} catch (RuntimeException e) {
			return "";
		}
	}

	public String getDeviceScreen() {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Width then height in pixels; for example, 1080 by 1920 gives "1080*1920".
		return metrics.widthPixels + "*" + metrics.heightPixels;
	}

	public String getSerialId() {
		return orEmpty(Build.SERIAL);
	}

	public String getSystemInfo() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	public String getSystemVer() {
		return Build.VERSION.RELEASE;
	}

	public String getModel() {
		return Build.MODEL;
	}

	public String getAppVersion() {
		try {
			return orEmpty(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
		} catch (Exception e) {
			return "";
		}
	}

	private static String orEmpty(String value) {
		return value == null ? "" : value;
	}
}
