/*
 * Collects a username, a phone number and the password twice, checks them with EditUtil, then
 * sends a register request. updateView maps the server's reply code to a toast. On "100" it logs
 * the user in with status 0 and opens RegactiveActivity with the username and phone so the account
 * can be activated.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.vallarel.healthyhaining.bean.FeedBack;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.EditUtil;
import com.vallarel.util.UserControl;

public class RegisterActivity extends Activity {
	String username;
	String password;
	String phone;
	String passwordAgain;

	EditText mUsername;
	EditText mPassword;
	EditText mPasswordAgain;
	EditText mPhone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_register);
		
		ActivityManager.addActivity(this);

		CommonViewSettingUtil.settingCommonHead(this, "注册");

		mUsername = (EditText) findViewById(R.id.username);
		mPassword = (EditText) findViewById(R.id.password);
		mPasswordAgain = (EditText) findViewById(R.id.password_again);
		mPhone = (EditText) findViewById(R.id.phone);
	}

	/*
	 * 
	 *注册
	 */
	public void register(View v) {
		// Trimmed values are stored in fields before the checks because updateView later reads
		// username and phone from them.
		username = mUsername.getText().toString().trim();
		password = mPassword.getText().toString().trim();
		phone = mPhone.getText().toString().trim();
		passwordAgain = mPasswordAgain.getText().toString().trim();
		
		// 验证数据是否正确
		if (EditUtil.usernameVerifyAndLimit(mUsername, this)
				&& EditUtil.phoneVerify(mPhone, this)
				&& EditUtil.twicePasswordVerify(mPassword, mPasswordAgain, this)) {
			// The checks short-circuit in order, so a bad username skips the phone and password
			// checks.
			AllRequest request = new AllRequest();
			request.addMethod("register");
			request.addData("username", username);
			// The trimmed password field is what gets sent.
			request.addData("password", password);
			request.addData("cellphone", phone);
			
			AllParse allParse = new AllParse(FeedBack.class);
			new HttpThread(allParse, request, updateView,
					this, R.string.error_register).start();
		}

	}

	UpdateView updateView = new UpdateView() {

		@Override
		public void update(Object data) {

			// The reply is handled as text: -1, 103, 122, 129 and 100 each show their own toast,
			// and any other value shows nothing.
			if (data.toString().equals("-1")) {
				Toast.makeText(getApplicationContext(), "传入数据有错误",
						Toast.LENGTH_SHORT).show();
			} else if (data.toString().equals("103")) {
				Toast.makeText(getApplicationContext(), "该用户名已被注册",
						Toast.LENGTH_SHORT).show();
			} else if (data.toString().equals("122")) {
				Toast.makeText(getApplicationContext(), "该手机号已被注册",
						Toast.LENGTH_SHORT).show();
			} else if (data.toString().equals("129")) {
				Toast.makeText(getApplicationContext(), "注册时用户名只能使用英文及数字",
						Toast.LENGTH_SHORT).show();
			} else if(data.toString().equals("100")){
				Toast.makeText(getApplicationContext(), "注册成功",
						Toast.LENGTH_SHORT).show();
				// The user is logged in with status 0; RegactiveActivity sets status 1 once
				// activation succeeds.
				UserControl.login(username, 0, phone, RegisterActivity.this);
				Bundle bundle = new Bundle();
				// RegactiveActivity reads only "username" from its intent; phone is passed as
				// well.
				bundle.putString("username", username);
				bundle.putString("phone", phone);
				ActivityAccessManager.accessActivity(RegisterActivity.this,
						RegactiveActivity.class, bundle);
			}
		}

	};

}
