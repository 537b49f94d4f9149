/*
 * Handles the second step of activating a bound user: it gets a verification SMS sent to the
 * user's phone, then sends the code the user types to the server. When the starting intent carries
 * both a phone and a code, the SMS request goes out at once. Otherwise findCode first asks the
 * server for them, and requestCode passes the reply on to the SMS request. Each network call runs
 * on an HttpThread, and an UpdateView callback handles its result. A sent SMS starts a countdown
 * on the resend button, which onDestroy cancels; a successful activation updates the user's status
 * and permissions and finishes the tracked activities.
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

public class BindNewUserActivity2 extends Activity {
	/**
	 * Intent extra keys a caller uses to pass a phone number and an already fetched code.
	 */
	public static final String CELLPHONE = "cellphone";
	public static final String VCODE = "vcode";
	private EditText mVcode; // 验证码
	private Button timeButton; // 获取验证码
	/**
	 * Countdown step and total: 1 * 1000 = 1000 ms per tick and 3 * 60 * 1000 = 180000 ms overall,
	 * both handed to TimeCount in setTime.
	 */
	private final int TIME_PERIOD = 1 * 1000;
	private final int AVAILABLE_TIME = 3 * 60 * 1000; // 3分钟
	// the time_period and available time
	private String vCode;
	/**
	 * Phone number the SMS goes to; it comes from the intent, or requestCode replaces it with the
	 * server's reply.
	 */
	private String cellPhone;
	/**
	 * Set only by setTime, so it is null until a send succeeds; timeCountIsStart guards the cancel
	 * in onDestroy.
	 */
	private TimeCount timeCount;
	/**
	 * 计时类是否已经开始计时
	 */
	boolean timeCountIsStart;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_bindnewuseractivity2);
		ActivityManager.addActivity(this);
		CommonViewSettingUtil.settingCommonHead(this, "绑定用户激活");

		mVcode = (EditText) findViewById(R.id.vcode);
		timeButton = (Button) findViewById(R.id.getvcode);

		// Both extras must be non-null and non-empty to skip the server lookup; a phone with an
		// empty code, for example, still goes through findCode.
		vCode = this.getIntent().getStringExtra(VCODE);
		cellPhone = this.getIntent().getStringExtra(CELLPHONE);
		// 如果上一个页面已经获取到验证码 就不在请求网络
		if (vCode != null && cellPhone != null && !("").equals(vCode)
				&& !("").equals(cellPhone)) {
			ShortMessageRequest mShortMessageRequest = new ShortMessageRequest(
					cellPhone, vCode);
			new HttpThread(new SmsParse(), mShortMessageRequest, shortMessage)
					.start();
		} else {
			// Passing null as the View works because findCode never reads its argument.
			findCode(null);
		}
	}

	/**
	 * 请求激活码
	 */
	UpdateView requestCode = new UpdateView() {
		@SuppressWarnings("unchecked")
		@Override
		public void update(Object data) {
			// Only the first element of the parsed list is used; its phone replaces cellPhone and
			// its code goes into the SMS request.
			Regvcoderegen regvcoderegen = ((List<Regvcoderegen>) data).get(0);
			System.out.println(regvcoderegen.getUsername());
			cellPhone = regvcoderegen.getCellphone();
			ShortMessageRequest mShortMessageRequest = new ShortMessageRequest(
					cellPhone, regvcoderegen.getVcode());
			// 获取短信
			new HttpThread(new SmsParse(), mShortMessageRequest, shortMessage)
					.start();
		}
	};

	UpdateView shortMessage = new UpdateView() {
		@Override
		public void update(Object data) {
			FeedBack feedBack = (FeedBack) data;
			// A code of -1 means the SMS failed; any other code counts as success and locks the
			// button by starting the countdown.
			if (feedBack.getCode() == -1) {
				Toast.makeText(BindNewUserActivity2.this.getApplicationContext(),
						"短信发送失败请重试", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(BindNewUserActivity2.this.getApplicationContext(),
						"短信发送成功", Toast.LENGTH_SHORT).show();
				setTime();
			}
		}
	};

	public void setTime() {
		// The button stays disabled while the countdown runs; TimeCount receives the button, so
		// any re-enabling happens there.
		timeButton.setEnabled(false);
		timeCount = new TimeCount(AVAILABLE_TIME, TIME_PERIOD, timeButton);
		timeCount.start();
		timeCountIsStart = true;
	}

	/**
	 * Finishes every activity registered with ActivityManager, then opens MainActivity.
	 */
	public void exit(View v) {
		ActivityManager.finishAllActivity();
		startActivity(new Intent(getApplicationContext(), MainActivity.class));
	}

	/**
	 * Asks for the phone and code of the current user, identified by sfzhm, username and xm; the
	 * reply goes to requestCode, which then sends the SMS.
	 */
	public void findCode(View v) {
		AllRequest request = new AllRequest();
		request.addMethod("bind4vcoderegen");
		request.addData("sfzhm", UserControl.getCurrent().getSfzhm());
		request.addData("username", UserControl.getUserName());
		request.addData("xm", UserControl.getCurrent().getXm());
		System.out.println(UserControl.getCurrent().getSfzhm());
		AllParse parse = new AllParse(Regvcoderegen.class);
		new HttpThread(parse, request, requestCode).start();
	}

	public void activeUser(View v) {
		// Sends only when EditUtil accepts the typed code; the trimmed code goes out with the
		// username and sfzhm.
		if (EditUtil.codeVerify(mVcode, BindNewUserActivity2.this)) {
			AllRequest request = new AllRequest();
			request.addMethod("bind4active");
			request.addData("username", UserControl.getUserName());
			request.addData("vcode", mVcode.getText().toString().trim());
			request.addData("sfzhm", UserControl.getCurrent().getSfzhm());
			AllParse parse = new AllParse(RegactiveActivity.class);
			new HttpThread(parse, request, updateView, this, R.string.wait)
					.start();
		}
	}

	UpdateView updateView = new UpdateView() {

		@Override
		public void update(Object data) {
			// Replies are compared as strings: "-1" means bad input, "117" a wrong code, and
			// anything else success.
			if (data.toString().equals("-1")) {
				Toast.makeText(BindNewUserActivity2.this, "传入信息错误", Toast.LENGTH_SHORT)
						.show();
			} else if (data.toString().equals("117")) {
				Toast.makeText(BindNewUserActivity2.this, "账号激活失败，验证码错误",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(BindNewUserActivity2.this, "绑定用户激活成功", Toast.LENGTH_SHORT)
						.show();
				// On success the status and the bdzt flag are set to 1 and permissions are
				// recomputed before MainActivity is accessed and the tracked activities are
				// finished.
				UserControl.setStatus(1);
				UserControl.getCurrent().setBdzt("1");
				UserControl.autoSetPermission(BindNewUserActivity2.this);
				ActivityAccessManager.accessActivity(BindNewUserActivity2.this,
						MainActivity.class);
				ActivityManager.finishAllActivity();
			}
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Cancels only when a countdown was started, since timeCount is null before the first
		// successful send.
		if (timeCountIsStart) {
			timeCount.cancel();
			timeCountIsStart = false;
		}
		super.onDestroy();
	}
}
