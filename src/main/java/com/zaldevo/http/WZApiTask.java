/*
 * Makes one HTTP request on its own thread. It builds a URL-encoded form from the sign and the
 * non-null params. The form goes out as a query string or as a POST body, depending on the url's
 * entry in WebApi.HttpTypeMap. A 200 reply is parsed as JSON. The listener gets exactly one call:
 * onSuccess with the JSONObject, or onError with a status code.
 */
package com.zaldevo.http;

import android.util.Log;

import com.zaldevo.config.WebApi;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the params and the sign as a form to the url, with the method that WebApi.HttpTypeMap
 * gives it, and hands the reply's JSON to the listener.
 */
public class WZApiTask extends ApiAsyncTask {
	private static final String LOGTAG = "WZApiTask";
	/**
	 * Milliseconds, used for both the connect timeout and the read timeout.
	 */
	private static final int TIMEOUT = 15000;

	private final String url;
	private final ApiRequestListener listener;
	private final HashMap<String, Object> params;
	private final String sign;

	public WZApiTask(String url, ApiRequestListener listener, HashMap<String, Object> params, String sign) {
		this.url = url;
		this.listener = listener;
		this.params = params;
		this.sign = sign;
	}

	@Override
	public void run() {
		JSONObject reply = null;
		// Stays -1 when the request fails before any status has been read.
		int statusCode = -1;
		try {
			// The sign always comes first and a null sign is sent as empty; for example, the sign
			// "a b" gives "sign=a+b".
			StringBuilder form = new StringBuilder("sign=").append(URLEncoder.encode(sign == null ? "" : sign, "UTF-8"));
			for (Map.Entry<String, Object> param : params.entrySet()) {
				// Params with a null value are left out of the form entirely instead of being sent
				// empty.
				if (param.getValue() != null) {
					form.append('&').append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(param.getValue().toString(), "UTF-8"));
				}
			}
			// Any url whose entry is not "get", including a url that is not in the map, is posted.
			boolean get = "get".equals(WebApi.HttpTypeMap.get(url));
			HttpURLConnection conn = (HttpURLConnection) new URL(get ? url + "?" + form : url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			if (!get) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(form.toString().getBytes("UTF-8"));
				out.close();
			}
			statusCode = conn.getResponseCode();
			// Only a 200 reply is parsed; any other status, such as 500, leaves reply null and
			// reaches onError as that number.
			if (statusCode == HttpURLConnection.HTTP_OK) {
				reply = new JSONObject(read(conn.getInputStream()));
			}
			conn.disconnect();
		} catch (IOException e) {
			Log.w(LOGTAG, url + ": " + e);
			// -1 means a connection or I/O failure; -2, set below, means the body was not valid
			// JSON.
			statusCode = -1;
		} catch (JSONException e) {
			Log.w(LOGTAG, url + ": the reply is not JSON: " + e);
			statusCode = -2;
		}
		// The call comes after the try, so the listener runs once and outside the exception
		// handlers.
		if (reply != null) {
			listener.onSuccess(reply);
		} else {
			listener.onError(statusCode);
		}
	}

	/**
	 * The whole stream is read into memory and decoded once, so a multibyte UTF-8 character split
	 * across two reads stays intact.
	 */
	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			text.write(buffer, 0, n);
		}
		in.close();
		return text.toString("UTF-8");
	}
}
