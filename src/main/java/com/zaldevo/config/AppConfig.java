/*
 * Static state for the whole process: the app id and key sent with each request, and the session
 * that login sets and Loginout clears.
 */
package com.zaldevo.config;

import android.content.Context;

/**
 * The game's keys and the logged-in session, shared by the SDK.
 */
public class AppConfig {
	public static int appId;
	public static String appKey;
	public static String uid;
	public static String Sessid;
	public static String Token;
	/** Whether the float button shows while logged in. */
	public static boolean isShow = true;

	/**
	 * The id of the resource with this name and type in the app's package, 0 when there is none.
	 */
	public static int resourceId(Context context, String name, String type) {
		// The lookup happens at run time by name, so a renamed or missing resource gives 0 instead
		// of a compile error.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
