/*
 * Loads and shows the detail record for one Jyyx passed in the launching Intent. search() sends a
 * "getJcyxxx" request built from that object's jch and ssyy values on an HttpThread. The
 * UpdateView callback stores the first parsed Jyyxxq and calls show(), which copies its fields
 * into the layout's text views.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.vallarel.healthyhaining.bean.Jyyx;
import com.vallarel.healthyhaining.bean.Jyyxxq;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.TextViewUtil;

import java.util.List;

public class CheckImageDetailActivity extends Activity {
	/**
	 * Intent extra key. The caller must put a serializable Jyyx under it, because search() calls
	 * methods on jyyx with no null check.
	 */
	public static final String JCYX = "jcyx";// 检查影像的传值键
	Jyyx jyyx;
	Jyyxxq jyyxxq; // 检查影像详情
	private UpdateView update = new UpdateView() {

		@Override
		public void update(Object object) {
			// Assumes the parsed list has at least one element, since get(0) throws on an empty
			// list before show() is reached.
			jyyxxq = ((List<Jyyxxq>) object).get(0);
			show();
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_check_image_detail_new);
		ActivityManager.addActivity(this);
		CommonViewSettingUtil.settingCommonHeadMain(this, "检查影像-影像");
		// Must run before search(), which reads jch and ssyy from this object.
		jyyx = (Jyyx) getIntent().getSerializableExtra(JCYX);
		search();
	}

	/**
	 * 检查影像详情接口
	 */
	private void search() {
		AllRequest request = new AllRequest();
		request.addMethod("getJcyxxx");
		request.addData("jch", jyyx.getJch());
		request.addData("ssyy", jyyx.getSsyy());
		AllParse parse = new AllParse(Jyyxxq.class);
		// The error string resource goes to HttpThread with the parser and callback, and the
		// parsed result comes back through update.
		new HttpThread(parse, request, update, this, R.string.error_message).start();
	}

	/**
	 * 显示检验影像详情接口的数据
	 */
	private void show() {
		// A null first element leaves every text view as the layout defined it.
		if (null != jyyxxq) {
			TextViewUtil.setText(this, R.id.line1, jyyxxq.getJch());
			TextViewUtil.setText(this, R.id.line2, jyyxxq.getBgrq());
			TextViewUtil.setText(this, R.id.line3, jyyxxq.getJcbw());
			TextViewUtil.setText(this, R.id.line4, jyyxxq.getSj());
			TextViewUtil.setText(this, R.id.line5, jyyxxq.getYx());
			TextViewUtil.setText(this, R.id.line6, jyyxxq.getJcbw());
			TextViewUtil.setText(this, R.id.detail_title, jyyxxq.getSsyymc());
		}
	}
}
