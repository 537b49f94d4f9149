/*
 * Shows the signed-in account as a three-row list built from UserControl: the user name, the
 * activation state and a change-password prompt. Tapping the third row opens the password change
 * screen with the user name. The buttons log out and restart at MainActivity, go back, or open
 * BindUserActivity.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.vallarel.healthyhaining.adapter.UserCenterAdapter;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.UserControl;

/**
 * 用户中心界面
 * 
 */
public class UserCenterActivity extends Activity {
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ActivityManager.addActivity(this);
		setContentView(R.layout.activity_user_center);
		CommonViewSettingUtil.settingCommonHead(this, "账户信息");
		initListInfo();
	}

	private void initListInfo() {
		listView = (ListView) findViewById(R.id.user_center_listview);
		String title[] = { "用户名", "状态","密码"};
		String content[] = new String[3];
		content[0] = UserControl.getUserName();
		// A status of 1 shows as activated; any other value shows as not activated.
		content[1] = UserControl.getStatus() == 1 ? "已激活" : "未激活";
		content[2] = "点击修改密码";
		listView.setAdapter(new UserCenterAdapter(this, title, content));
		
		listView.setOnItemClickListener(itemClickListener);
	}
	
	 AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Position 2 is the password row built in initListInfo, and taps on the other rows
				// are ignored.
				if(position==2){
					Bundle bundle = new Bundle();
					bundle.putString("username", UserControl.getUserName());
					ActivityAccessManager.accessActivity(UserCenterActivity.this, ChangePasswordActivity.class,bundle);
				}
			}
			
		};

	public void exit(View view) {
		UserControl.exit(this);
		// Logs out and closes the tracked activities, then starts MainActivity from the
		// application context.
		ActivityManager.finishAllActivity();
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(intent);
	}
	
	public void back(View view){
		finish();
	}

	public void change(View view) {
		ActivityAccessManager.accessActivity(this, BindUserActivity.class);
	}
}
