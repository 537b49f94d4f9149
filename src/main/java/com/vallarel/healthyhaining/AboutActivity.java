/*
 * Shows the about screen. It hides the window title, sets the shared header text, and fills the
 * version label with the version name CheckVersion returns for this app's package.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.vallarel.system.CheckVersion;
import com.vallarel.util.CommonViewSettingUtil;

/**
 * 关于界面
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 关闭标题
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because the framework rejects
		// title features once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about);

		CommonViewSettingUtil.settingCommonHead(this, "关于健康海宁");
		TextView textView = (TextView) findViewById(R.id.about_app_version);
		CheckVersion version = new CheckVersion(this);
		textView.setText("版本:" + version.getVersionName("com.vallarel.healthyhaining"));

	}

}
