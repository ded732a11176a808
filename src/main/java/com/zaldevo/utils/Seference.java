/*
 * Keeps the accounts as a single JSON array string under the "accounts" key in the private
 * "rs_accounts" preferences. saveAccount rewrites the whole array with the new entry at index 0
 * and drops any older entry for the same account, so index 0 is the most recent login.
 * getContentList reads the array back as maps.
 */
package com.zaldevo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The accounts saved on this device, the last one that logged in first.
 */
public class Seference {
	private static final String[] KEYS = { "account", "password", "uid" };
	private final SharedPreferences preferences;

	public Seference(Context context) {
		preferences = context.getSharedPreferences("rs_accounts", Context.MODE_PRIVATE);
	}

	/**
	 * Each saved account as a map with the keys account, password and uid; null when none is saved.
	 */
	public List<HashMap<String, String>> getContentList() {
		JSONArray saved = load();
		// An empty array yields null, not an empty list; so does stored text that cannot be
		// parsed, because load returns an empty array for it.
		if (saved.length() == 0) {
			return null;
		}
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < saved.length(); i++) {
			JSONObject account = saved.optJSONObject(i);
			HashMap<String, String> map = new HashMap<String, String>();
			for (String key : KEYS) {
				// A missing key reads as "", so every map has all three keys.
				map.put(key, account.optString(key));
			}
			list.add(map);
		}
		return list;
	}

	/**
	 * Saves the account as the last one that logged in, in place of its earlier entry.
	 */
	public void saveAccount(String account, String password, String uid) {
		JSONArray saved = load();
		JSONArray accounts = new JSONArray();
		try {
			accounts.put(new JSONObject().put("account", account).put("password", password).put("uid", uid));
		} catch (JSONException e) {
			return;
		}
		for (int i = 0; i < saved.length(); i++) {
			// Entries are matched on account alone; for example, saving lily over [rose, lily]
			// gives [lily, rose].
			if (!account.equals(saved.optJSONObject(i).optString("account"))) {
				accounts.put(saved.optJSONObject(i));
			}
		}
		preferences.edit().putString("accounts", accounts.toString()).apply();
	}

	private JSONArray load() {
		try {
			return new JSONArray(preferences.getString("accounts", "[]"));
		} catch (JSONException e) {
			return new JSONArray();
		}
	}
}
