/*
 * A static helper that reads the channel id from the app's manifest meta-data.
 */
package com.zaldevo.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class Utils {

	/**
	 * The channel id: the "agent" meta-data of the app's manifest, "" when it has none.
	 */
	public static String getAgent(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// A non-string value, such as a number, is returned as its toString text; an unknown
			// package falls through to "".
			if (info.metaData != null && info.metaData.get("agent") != null) {
				return info.metaData.get("agent").toString();
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return "";
	}
}
