/*
 * Lists the accounts bound to the logged-in user and lets the user select one, add a new binding
 * or go to deletion. onResume reloads the list from the server each time the screen shows, so
 * changes made on the add or delete screens appear on return. The reply updates UserControl's bind
 * list, and the adapter is rebuilt from UserControl.getBinds().
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.vallarel.healthyhaining.adapter.BindUserAdapter;
import com.vallarel.healthyhaining.bean.Bindlist;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.permission.PermissionConfig;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.UserControl;

import java.util.List;

public class BindUserActivity extends Activity {
	ListView content;
	BindUserAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_bind_user);
		ActivityManager.addActivity(this);
		CommonViewSettingUtil.settingCommonHead(this, "用户管理");

		content = (ListView) findViewById(R.id.bind_user_listview);
		content.setOnItemClickListener(selectClickListener);

	}

	AdapterView.OnItemClickListener selectClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The last row opens BindNewUserActivity; tapping any other row changes the selection
			// in the adapter.
			if (position == adapter.getCount() - 1) {
				ActivityAccessManager.accessActivity(BindUserActivity.this,
						BindNewUserActivity.class);
			} else {
				adapter.changeSelect(position);
			}
		}
	};

	public void back(View v) {
		finish();
	}

	public void delete(View v) {
		ActivityAccessManager.accessActivity(this,
				BindUserDeleteActivity.class);

	}

	@Override
	protected void onResume() {
		// Running the query here rather than in onCreate refreshes the list each time the user
		// returns to this screen.
		searchBindUser(UserControl.getUserName());
		super.onResume();
	}

	public void searchBindUser(String username) {
		AllRequest request = new AllRequest();
		request.addMethod("bindlist");
		request.addData("username", username);
		AllParse parse = new AllParse(Bindlist.class);
		new HttpThread(parse, request, requestBindUser, this).start();
	}

	UpdateView requestBindUser = new UpdateView() {
		@SuppressWarnings("unchecked")
		@Override
		public void update(Object data) {
			// An Integer 0 reply registers the LOGIN_USER_REGACTIVE role instead of updating the
			// list; any other reply is cast to a Bindlist list and stored in UserControl.
			if (data instanceof Integer && 0 == (Integer) data) {
				PermissionConfig
						.registerRole(PermissionConfig.LOGIN_USER_REGACTIVE);
			} else {
				UserControl.updateBindList((List<Bindlist>) data,
						BindUserActivity.this);
			}
			// The adapter is rebuilt in both branches, so after each reply the list shows
			// UserControl's current binds.
			adapter = new BindUserAdapter(BindUserActivity.this,
					UserControl.getBinds());
			content.setAdapter(adapter);
		}
	};

}
