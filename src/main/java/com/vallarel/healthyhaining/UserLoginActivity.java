/*
 * Signs a user in and then fetches the accounts bound to that user. login validates both fields
 * and sends userLogin on an HttpThread. In updateView the codes 106 and -1 produce toasts;
 * otherwise the parsed UserLogin goes to UserControl and the typed credentials go to
 * SharePreference. An account status of 0 closes the screen with result 10. Any other status calls
 * searchBindUser, and requestBindUser then either registers a role and closes when nothing is
 * bound, or saves the bind list and closes with result 11.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.vallarel.healthyhaining.bean.Bindlist;
import com.vallarel.healthyhaining.bean.UserLogin;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.permission.PermissionConfig;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.EditUtil;
import com.vallarel.util.SharePreference;
import com.vallarel.util.UserControl;

import java.util.List;

/**
 * 用户登录界面
 * 
 */
public class UserLoginActivity extends Activity {
	private EditText usernameEditText, passwordEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
		ActivityManager.addActivity(this);
		usernameEditText = (EditText) findViewById(R.id.username);
		passwordEditText = (EditText) findViewById(R.id.password);
		CommonViewSettingUtil.settingCommonHead(this, "登录");

	}

	public void login(View view) {
		if (EditUtil.usernameVerify(usernameEditText, this)
				&& EditUtil.passwordVerify(passwordEditText, this)) {
			AllRequest request = new AllRequest();
			request.addMethod("userLogin");
			// The request sends trimmed values, but the untrimmed field text is what gets saved to
			// preferences after a successful login.
			request.addData("username", usernameEditText.getText().toString()
					.trim());
			request.addData("password", passwordEditText.getText().toString()
					.trim());
			AllParse parse = new AllParse(UserLogin.class);
			new HttpThread(parse, request, updateView,
					UserLoginActivity.this, R.string.error_login).start();
		}
	}
	
	public void searchBindUser(String username) {
		AllRequest request = new AllRequest();
		request.addMethod("bindlist");
		request.addData("username", username);
		AllParse parse = new AllParse(Bindlist.class);
		// Unlike login, this uses the constructor that takes no context and no error message id.
		new HttpThread(parse, request, requestBindUser).start();
	}

	UpdateView updateView = new UpdateView() {

		@Override
		public void update(Object data) {
			// Error replies are matched by their string form, so both an Integer 106 and a String
			// "106" take this branch.
			if (data.toString().equals("106")) {
				Toast.makeText(getApplicationContext(), "用户名或密码错误",
						Toast.LENGTH_SHORT).show();
			}else if(data.toString().equals("-1")){
				Toast.makeText(getApplicationContext(), "传入参数错误",
						Toast.LENGTH_SHORT).show();
			}else {
				List<UserLogin> totalInformation = (List<UserLogin>) data;
				UserControl.login(totalInformation.get(0).getUsername(),
						totalInformation.get(0).getAstatus(),
						totalInformation.get(0).getCellphone(),
						UserLoginActivity.this);
				new SharePreference(UserLoginActivity.this).saveValueForString(
						"user_name",
						usernameEditText.getText().toString());
				new SharePreference(UserLoginActivity.this).saveValueForString(
						"user_password",
						passwordEditText.getText().toString());
				// A status of 0 skips the bind lookup and returns result code 10 to the caller.
				if (totalInformation.get(0).getAstatus()==0) {
					setResult(10);
					finish();
				} else{
					searchBindUser(totalInformation.get(0).getUsername());
				}
			}
		}
	};
	
	
	UpdateView requestBindUser = new UpdateView() {

		@Override
		public void update(Object data) {
			// A zero closes the screen without calling setResult, so the caller receives the
			// default canceled result. Integers other than zero fall through and leave the screen
			// open.
			if(data instanceof Integer && ((Integer)data) == 0){
				Toast.makeText(UserLoginActivity.this, "当前未绑定任何用户", Toast.LENGTH_SHORT).show();
				PermissionConfig.registerRole(PermissionConfig.LOGIN_USER_REGACTIVE);
				UserLoginActivity.this.finish();
			}else if(data instanceof List){
				UserControl.setBindList((List<Bindlist>) data,UserLoginActivity.this);
				setResult(11);
				finish();
			}
		}
	};

	public void forget(View view) {
		ActivityAccessManager.accessActivityForResult(this,
				ForgetPassword.class,13);
	}

	public void register(View view) {
		ActivityAccessManager.accessActivity(this, RegisterActivity.class);
	}
}
