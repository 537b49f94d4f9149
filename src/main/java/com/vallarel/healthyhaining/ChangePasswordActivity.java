/*
 * Changes the password of the account whose username arrives in the intent. enter checks the old
 * password and that the new one was typed the same twice. It then sends the username, old password
 * and new password in an mdfPassword request. On success the new password is stored in shared
 * preferences under user_password and the screen closes.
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
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.EditUtil;
import com.vallarel.util.SharePreference;

public class ChangePasswordActivity extends Activity {
	/**
	 * Intent extra key for the username; if the caller leaves it out, username stays null.
	 */
	public static final String USER_NAME = "username";
	String username; // 用户名
	EditText password; // 原密码
	EditText newPassword; // 新密码
	EditText newPasswordAgain; // 确认新密码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_changepassword);
		CommonViewSettingUtil.settingCommonHead(this, "修改密码");
		username = this.getIntent().getStringExtra(USER_NAME);
		password = (EditText) findViewById(R.id.password);
		newPassword = (EditText) findViewById(R.id.new_password);
		newPasswordAgain = (EditText) findViewById(R.id.new_password_again);

	}

	public void enter(View v) {
		// Short-circuit &&: the check that the new password was typed the same twice runs only
		// after the old password passes its check.
		if (EditUtil.passwordVerify(password, ChangePasswordActivity.this,
				"原密码")
				&& EditUtil.twicePasswordVerify(newPassword, "新密码",
						newPasswordAgain, "确认新密码", ChangePasswordActivity.this)) {
			AllRequest request = new AllRequest();
			request.addMethod("mdfPassword");
			request.addData("username", username);
			// Values are trimmed before sending, so spaces typed at either end of a field are
			// dropped.
			request.addData("password", password.getText().toString().trim());
			request.addData("newpassword", newPassword.getText().toString()
					.trim());
			AllParse parse = new AllParse(FeedBack.class);
			new HttpThread(parse, request, updateView).start();
		}
	}

	UpdateView updateView = new UpdateView() {

		@Override
		public void update(Object data) {
			// "-1" means bad input and "108" a wrong account or password; anything else counts as
			// success.
			if (data.toString().equals("-1")) {
				Toast.makeText(ChangePasswordActivity.this.getApplicationContext(),
						"传入数据有错误", Toast.LENGTH_SHORT).show();
			} else if (data.toString().equals("108")) {
				Toast.makeText(ChangePasswordActivity.this.getApplicationContext(),
						"修改密码失败，账号或密码错误", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(ChangePasswordActivity.this.getApplicationContext(),
						"修改密码成功", Toast.LENGTH_SHORT).show();
				// The stored value is read again from the field and trimmed the same way as in the
				// request, so it matches what the server accepted.
				new SharePreference(ChangePasswordActivity.this).saveValueForString(
						"user_password", newPassword.getText().toString().trim());
				ChangePasswordActivity.this.finish();
			}
		}
	};

}
