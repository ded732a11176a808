/*
 * Writes text to zaldevo/userinfo.txt under the external storage root. It creates the folder first
 * and replaces any earlier content; a failed write is only logged.
 */
package com.zaldevo.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps the saved accounts in a file on external storage, so that they outlast the app's data.
 */
public class UserInfo {

	/**
	 * Writes the accounts text (account:password:uid#...) to the file; the account, password and
	 * uid that are not empty are written before it, one a line.
	 */
	public void saveUserInfo(String account, String password, String uid, String accounts) {
		StringBuilder text = new StringBuilder();
		for (String value : new String[] { account, password, uid }) {
			if (value != null && value.length() > 0) {
				// Null or empty values add no line; for example, account "a", an empty password,
				// uid "7" and accounts "x" give "a\n7\nx".
				text.append(value).append('\n');
			}
		}
		text.append(accounts);
		File file = new File(Environment.getExternalStorageDirectory(), "zaldevo/userinfo.txt");
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			out.write(text.toString().getBytes("UTF-8"));
			out.close();
		} catch (IOException e) {
			Log.w("UserInfo", "can't write " + file + ": " + e);
		}
	}
}
