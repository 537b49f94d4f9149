/*
 * Second step of password recovery. On creation it reads the user name, phone and code from the
 * launching intent, sends one text message at once, and starts the countdown that keeps the resend
 * button disabled. Pressing resend asks the server for a regenerated code, and the requestCode
 * callback then sends a new text to the phone and code the server returns. Submitting runs the
 * EditUtil checks on the code field and both password fields before posting the new password.
 * shortMessage reports each send result, and updateView closes the screen when the change
 * succeeds.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.vallarel.healthyhaining.bean.FeedBack;
import com.vallarel.healthyhaining.bean.FmdfPassword;
import com.vallarel.healthyhaining.bean.Fvcoderegen;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.parse.SmsParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.healthyhaining.request.ShortMessageRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.EditUtil;
import com.vallarel.util.TimeCount;

import java.util.List;

/**
 * 忘记密码第二步
 */
public class ForgetPasswordStep2 extends Activity {

    /**
     * Intent extra keys a caller must fill before starting this activity. FORGET_PHONE and
     * FORGET_CODE feed the first text message, and FORGET_USER_NAME is sent with both server
     * requests made here.
     */
    public static final String FORGET_USER_NAME = "forget_username";
    public static final String FORGET_PHONE = "forget_cellphone";
    public static final String FORGET_CODE = "forget_code";
    String username;
    String code;
    EditText mVcode, mPasswprd, mPassword2;
    private Button mGetVcode;
    private TimeCount time;
    /**
     * Passed to TimeCount with the resend button as a total of 60000 ms in 1000 ms steps, which
     * works out to 60 steps per cooldown.
     */
    private final int TIME_PERIOD = 1000;
    private final int AVAILABLE_TIME = 60000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_forgetpassword_step2);

        ActivityManager.addActivity(this);

        username = getIntent().getStringExtra(FORGET_USER_NAME);
        code = getIntent().getStringExtra(FORGET_CODE);

        CommonViewSettingUtil
                .settingCommonHead(this, "找回密码");
        mVcode = (EditText) findViewById(R.id.vcode);
        mPasswprd = (EditText) findViewById(R.id.password);
        mPassword2 = (EditText) findViewById(R.id.password2);
        mGetVcode = (Button) findViewById(R.id.get_vcode);
        // 界面加载就发一次短信
        ShortMessageRequest mShortMessageRequest = new ShortMessageRequest(getIntent()
                .getStringExtra(FORGET_PHONE), getIntent().getStringExtra(FORGET_CODE));
        // The result goes to shortMessage, which only toasts success or failure; no retry happens
        // here.
        new HttpThread(new SmsParse(), mShortMessageRequest, shortMessage).start();

        // Started right after the first send, so the resend button is already disabled while that
        // first message is in flight.
        setTime();
    }

    /**
     * Disables the resend button and creates the TimeCount only on the first call, then reuses it.
     * Cancelling before start makes each call restart the same timer from the full 60000 ms
     * instead of stacking timers.
     */
    public void setTime() {
        mGetVcode.setEnabled(false);
        if (time == null)
            time = new TimeCount(AVAILABLE_TIME, TIME_PERIOD, mGetVcode);
        time.cancel();
        time.start();
    }

    /**
     * Restarts the cooldown, then asks the server through the "fvcoderegen" method for a new code
     * for the stored user name. The text message itself is sent later, in requestCode, once that
     * reply arrives.
     */
    public void requstCode(View v) {

        setTime();
        AllRequest request = new AllRequest();
        request.addMethod("fvcoderegen");
        request.addData("username", username);
        AllParse parse = new AllParse(Fvcoderegen.class);
        new HttpThread(parse, request, requestCode).start();
    }

    /**
     * Reads the trimmed code and first password before validating. If either EditUtil check
     * returns false, it returns without sending anything. The second password field is only passed
     * to twicePasswordVerify and is never sent.
     */
    public void enter(View v) {
        String fvCode = mVcode.getText().toString().trim();
        String fvPass = mPasswprd.getText().toString().trim();

        if (!EditUtil.codeVerify(mVcode, this)) {
            return;
        }
        if (!EditUtil.twicePasswordVerify(mPasswprd, mPassword2, this)) {
            return;
        }
        AllRequest request = new AllRequest();
        request.addMethod("fmdfPassword");
        request.addData("username", username);
        request.addData("fvcode", fvCode);
        request.addData("newpassword", fvPass);
        AllParse parse = new AllParse(FmdfPassword.class);
        new HttpThread(parse, request, updateView).start();

    }

    /**
     * Callback for every text-message send. A FeedBack code of -1 is reported as failure, and any
     * other code, including other negative values, is shown as success.
     */
    UpdateView shortMessage = new UpdateView() {

        @Override
        public void update(Object data) {
            FeedBack feedBack = (FeedBack) data;
            if (feedBack.getCode() == -1) {
                Toast.makeText(getApplicationContext(),
                        "短信发送失败请重试", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(),
                        "短信发送成功", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Takes the first Fvcoderegen from the parsed list and restarts the cooldown. It then sends
     * the text to the cellphone and code the server returned, not to the values from the intent.
     */
    UpdateView requestCode = new UpdateView() {

        @Override
        public void update(Object data) {
            // 重新获取验证码成功后，重发短信
            Fvcoderegen result = (Fvcoderegen) ((List) data).get(0);
            System.out.println(result.getUsername());
            setTime();
            ShortMessageRequest mShortMessageRequest = new ShortMessageRequest(
                    result.getCellphone(), result.getFvcode());
            SmsParse smsParse = new SmsParse();
            new HttpThread(smsParse, mShortMessageRequest, shortMessage).start();
        }
    };

    /**
     * Only a response whose text equals "107" counts as success and finishes the activity. Any
     * other response keeps the screen open with the fields intact, so the user can correct the
     * code or password.
     */
    UpdateView updateView = new UpdateView() {

        @Override
        public void update(Object data) {
            if (data.toString().equals("107")) {
                Toast.makeText(getApplicationContext(), "密码修改成功,请用新密码登录",
                        Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(ForgetPasswordStep2.this, "修改密码失败，账号或验证码错误",
                        Toast.LENGTH_SHORT).show();
            }
        }
    };
}
