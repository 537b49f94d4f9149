/*
 * First step of password recovery. After EditUtil.usernameVerify accepts the typed username,
 * next() sends it trimmed in a "fvcoderegen" request. The callback shows a toast for an Integer
 * result of -1. Otherwise it takes the first Fvcoderegen and passes its username, cellphone and
 * fvcode in a Bundle to ForgetPasswordStep2. It then finishes this screen.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.vallarel.healthyhaining.bean.Fvcoderegen;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.EditUtil;

import java.util.List;

/**
 * 忘记密码第一步 验证用户名
 * 
 */
public class ForgetPassword extends Activity {

	EditText mUsername;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_forgetpassword);
		ActivityManager.addActivity(this);
		mUsername = (EditText) findViewById(R.id.username);
		CommonViewSettingUtil.settingCommonHead(this, "忘记密码");
	}

	public void next(View v) {
		// When verification fails, no request is sent.
		if (EditUtil.usernameVerify(mUsername, this)) {
			AllRequest request = new AllRequest();
			request.addMethod("fvcoderegen");
			request.addData("username", mUsername.getText()
					.toString().trim());
			AllParse parse = new AllParse(Fvcoderegen.class);
			// R.string.error_forget goes to HttpThread together with the parser and callback.
			new HttpThread(parse, request, updateView, this,
					R.string.error_forget).start();
		}
	}

	UpdateView updateView = new UpdateView() {

		@Override
		public void update(Object object) {

			// The callback can receive an Integer instead of a list. Only -1 produces a message,
			// and any other Integer value is ignored.
			if (object instanceof Integer) {
				if ((Integer) object == -1) {
					Toast.makeText(ForgetPassword.this, "该用户名不存在或输入错误",
							Toast.LENGTH_SHORT).show();
				}
			} else {

				// Assumes the parsed list is non-empty, since get(0) throws on an empty list.
				Fvcoderegen fvcoderegen = ((List<Fvcoderegen>) object).get(0);
				Bundle bundle = new Bundle();
				bundle.putString("forget_username", fvcoderegen.getUsername());
				bundle.putString("forget_cellphone", fvcoderegen.getCellphone());
				bundle.putString("forget_code", fvcoderegen.getFvcode());
				ActivityAccessManager.accessActivity(ForgetPassword.this,
						ForgetPasswordStep2.class, bundle);
				// Removes this screen from the back stack, so pressing back in step 2 skips past
				// it.
				finish();
			}
		}
	};

}
