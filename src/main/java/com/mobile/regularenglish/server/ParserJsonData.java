/*
 * Turns server JSON into model lists. parserAudio expects a top-level array of objects with name
 * and url. parserApp expects an object whose apps array holds id, name, link and icon. Every
 * string field passes through decode, so the server's values are URL-encoded UTF-8, and a
 * JSONException is printed rather than thrown.
 */
package com.mobile.regularenglish.server;

import android.content.Context;

import com.mobile.regularenglish.models.AppObj;
import com.mobile.regularenglish.models.AudioObj;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * Reads a lesson's audio and the app list from JSON whose strings are URL-encoded. Bad JSON gives
 * the items read before the fault.
 */
public class ParserJsonData {

	public ArrayList<AudioObj> parserAudio(Context context, String json) throws UnsupportedEncodingException {
		ArrayList<AudioObj> arr = new ArrayList<AudioObj>();
		try {
			JSONArray items = new JSONArray(json);
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				AudioObj obj = new AudioObj();
				obj.name = decode(item, "name");
				obj.url = decode(item, "url");
				arr.add(obj);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return arr;
	}

	public ArrayList<AppObj> parserApp(Context context, String json) throws UnsupportedEncodingException {
		ArrayList<AppObj> arr = new ArrayList<AppObj>();
		try {
			// A missing apps key, or a value that is not an array, throws here and gives an empty
			// list.
			JSONArray items = new JSONObject(json).getJSONArray("apps");
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				AppObj obj = new AppObj();
				// getInt also takes a numeric string such as "7"; other text throws and ends the
				// loop.
				obj.appID = item.getInt("id");
				obj.appName = decode(item, "name");
				obj.appLink = decode(item, "link");
				obj.appLinkIcon = decode(item, "icon");
				arr.add(obj);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return arr;
	}

	private String decode(JSONObject item, String key) throws JSONException, UnsupportedEncodingException {
		// getString turns a number or boolean into its text first; then '+' becomes a space, e.g.
		// "a+b%21" gives "a b!". A broken % escape throws IllegalArgumentException, which neither
		// caller catches.
		return URLDecoder.decode(item.getString(key), "UTF-8");
	}
}
