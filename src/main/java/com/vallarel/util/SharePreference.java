/*
 * Wraps one private preferences file and reads and writes int and string values by key. Every
 * write commits synchronously.
 */
package com.vallarel.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreference {
	private SharedPreferences preferences;

	public SharePreference(Context context) {
		preferences = context.getSharedPreferences("healthyhaining", Context.MODE_PRIVATE);
	}
	public void saveValueForInt(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}
	public int getValueForInt(String key) {
		// A missing key reads as 0.
		return preferences.getInt(key, 0);
	}
	public void saveValueForString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}
	public String getValueForString(String key) {
		// A missing key reads as an empty string unless the caller gives a default.
		return getValueForString(key, "");
	}
	public String getValueForString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}
}
