/*
 * Activates a newly registered account with an SMS verification code. onCreate asks the server for
 * a code through regvcoderegen; requestCode takes the returned vcode and sends it to the user's
 * cell phone through ShortMessageRequest, and shortMessage reports the SMS outcome. A TimeCount on
 * the resend button keeps it disabled for a countdown, started on create and restarted after each
 * successful SMS. activeUser submits the typed code with regactive, and updateView handles the
 * reply, marking the user active and opening MainActivity on success.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.vallarel.healthyhaining.bean.FeedBack;
import com.vallarel.healthyhaining.bean.Regvcoderegen;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.parse.SmsParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.healthyhaining.request.ShortMessageRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.EditUtil;
import com.vallarel.util.TimeCount;
import com.vallarel.util.UserControl;

import java.util.List;

public class RegactiveActivity extends Activity {
	String username;
	EditText mVcode;
	Button timeButton;
	TimeCount timeCount;

	/**
	 * Passed to TimeCount together with AVAILABLE_TIME as the step and total length; 180000 is 180
	 * steps of 1000.
	 */
	private final int TIME_PERIOD = 1000;
	private final int AVAILABLE_TIME = 180000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_regactive);

		ActivityManager.addActivity(this);

		CommonViewSettingUtil.settingCommonHead(this, "激活用户");

		// RegisterActivity puts the username under this same key when it opens this screen.
		username = getIntent().getStringExtra("username");
		mVcode = (EditText) findViewById(R.id.vcode);
		timeButton = (Button) findViewById(R.id.getvcode);

		// 发送获取验证码的命令
		AllRequest request = new AllRequest();
		request.addMethod("regvcoderegen");
		request.addData("username", username);

		AllParse parse = new AllParse(Regvcoderegen.class);
		new HttpThread(parse, request, requestCode).start();

		setTime();

	}

	/*
	 * 重设button
	 */
	public void setTime() {
		// The one TimeCount is reused, and cancel followed by start restarts its countdown.
		timeButton.setEnabled(false);
		if (timeCount == null)
			timeCount = new TimeCount(AVAILABLE_TIME, TIME_PERIOD, timeButton);
		timeCount.cancel();
		timeCount.start();
	}

	UpdateView requestCode = new UpdateView() {

		@Override
		public void update(Object data) {
			// Only the first parsed Regvcoderegen is used, and its vcode goes to
			// UserControl.getCellPhone(), not to a number typed on this screen.
			Regvcoderegen result = ((List<Regvcoderegen>) data).get(0);
			ShortMessageRequest mShortMessageRequest = new ShortMessageRequest(
					UserControl.getCellPhone(), result.getVcode());
			new HttpThread(new SmsParse(), mShortMessageRequest, shortMessage)
					.start();
		}

	};

	UpdateView shortMessage = new UpdateView() {

		@Override
		public void update(Object data) {
			FeedBack feedBack = (FeedBack) data;
			// A code of -1 means the SMS failed; any other code counts as sent and restarts the
			// countdown.
			if (feedBack.getCode() == -1) {
				Toast.makeText(getApplicationContext(), "短信发送失败请重试",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getApplicationContext(), "短信发送成功",
						Toast.LENGTH_SHORT).show();
				setTime();
			}
		}

	};

	public void exit(View view) {
		ActivityManager.finishAllActivity();
		UserControl.exit(this);
		startActivity(new Intent(getApplicationContext(), MainActivity.class));
	}

	UpdateView updateView = new UpdateView() {

		@Override
		public void update(Object data) {
			// The reply is compared as text: "-1" means bad input, "101" a wrong code, and
			// anything else counts as success.
			if (data.toString().equals("-1")) {
				Toast.makeText(RegactiveActivity.this, "传入信息错误",
						Toast.LENGTH_SHORT).show();
			} else if (data.toString().equals("101")) {
				Toast.makeText(RegactiveActivity.this, "验证码错误，账号激活失败",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(RegactiveActivity.this, "账号激活成功",
						Toast.LENGTH_SHORT).show();
				Bundle bundle = new Bundle();
				bundle.putInt("a", 5);
				//更改状态
				UserControl.setStatus(1);
				// Other screens are closed before MainActivity is opened with "a" set to 5.
				ActivityManager.finishAllActivity();
				ActivityAccessManager.accessActivity(RegactiveActivity.this,
						MainActivity.class, bundle);
			}
		}

	};

	/*
	 * 
	 * 重新获取验证码
	 */
	public void findCode(View v) {
		//发送验证码
		AllRequest request = new AllRequest();
		// Repeats onCreate's request and goes through the same SMS chain, but the countdown
		// restarts only if the SMS reports success.
		request.addMethod("regvcoderegen");
		request.addData("username", username);
		
		AllParse parse = new AllParse(Regvcoderegen.class);
		new HttpThread(parse, request, requestCode).start();
	}

	/*
	 * 
	 * 用户激活
	 */
	public void activeUser(View v) {
		// Sends only when EditUtil.codeVerify accepts the field, and the code is trimmed before it
		// is sent.
		if (EditUtil.codeVerify(mVcode, this)) {
			//发送激活账号的命令
			AllRequest request = new AllRequest();
			request.addMethod("regactive");
			request.addData("username", username);
			request.addData("vcode", mVcode.getText().toString().trim());
			
			AllParse parse = new AllParse(RegactiveActivity.class);
			new HttpThread(parse, request, updateView).start();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// setTime in onCreate always creates timeCount, so it is set here and the countdown stops
		// with the screen.
		timeCount.cancel();
		super.onDestroy();
	}

}
