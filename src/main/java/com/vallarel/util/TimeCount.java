/*
 * Countdown that shows the remaining seconds on a button, then restores the button's label and
 * enables it when it finishes.
 */
package com.vallarel.util;

import android.os.CountDownTimer;
import android.widget.Button;

public class TimeCount extends CountDownTimer {
	private Button button;
	private CharSequence text;

	public TimeCount(long millisInFuture, long countDownInterval, Button button) {
		super(millisInFuture, countDownInterval);
		this.button = button;
		// The label is captured at construction, so that is the text onFinish puts back.
		this.text = button.getText();
	}
	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division: 59999 ms remaining shows 59.
		button.setText(millisUntilFinished / 1000 + "秒后重新获取");
	}
	@Override
	public void onFinish() {
		button.setText(text);
		button.setEnabled(true);
	}
}
