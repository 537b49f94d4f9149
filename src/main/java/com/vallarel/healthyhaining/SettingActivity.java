/*
 * Shows the settings screen under a common header and handles four button clicks: checking the app
 * version, opening the about and help screens, and exiting the app.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.system.CheckVersion;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.SharePreference;

/**
 * 更多与设置的界面
 * 
 */
public class SettingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because Android rejects window feature requests
		// once the content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting);
		CommonViewSettingUtil.settingCommonHead(this, "设置");
	}

	public void update(View view) {
		new CheckVersion(this).check();
	}

	public void about(View view) {
		ActivityAccessManager.accessActivity(this, AboutActivity.class);
	}

	public void help(View view) {
		ActivityAccessManager.accessActivity(this, HelpActivity.class);
	}

	/**
	 * Closes the tracked activities, stores 0 under the status preference key, and then ends the
	 * process outright.
	 */
	public void exit(View view) {
		ActivityManager.finishAllActivity();
		new SharePreference(this).saveValueForInt("status", 0);
		System.exit(0);

	}

}
