/*
 * Shows the details of one B-ultrasound exam report. The JcBC passed in the intent supplies the
 * examrequestid and ssyy for a getBCxx request. The first Jybcxq of the reply is stored, and show
 * writes its fields into eight text views in order.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.vallarel.healthyhaining.bean.JcBC;
import com.vallarel.healthyhaining.bean.Jybcxq;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.TextViewUtil;

import java.util.List;

public class CheckBcDetailActivity extends Activity {
	public static final String JCBC = "jcbc"; // 从上个页面传递而来
	JcBC jcBC; // 详情页面bean实体
	Jybcxq jybcxq;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_check_bc_detail);
		ActivityManager.addActivity(this);
		CommonViewSettingUtil.settingCommonHeadMain(this, "检查影像-B超");

		// search reads this object at once, so the activity needs the JCBC extra to be present.
		jcBC = (JcBC) this.getIntent().getSerializableExtra(JCBC);

		search();
	}

	private UpdateView update = new UpdateView() {
		@SuppressWarnings("unchecked")
		@Override
		public void update(Object data) {
			// Only the first list element is used; show runs on each reply.
			jybcxq = ((List<Jybcxq>) data).get(0);
			show();
		}
	};

	private void search() {
		// Both request keys, examrequestid and ssyy, come straight from the intent's JcBC.
		AllRequest request = new AllRequest();
		request.addMethod("getBCxx");
		request.addData("examrequestid", jcBC.getExamrequestid());
		request.addData("ssyy", jcBC.getSsyy());
		AllParse parse = new AllParse(Jybcxq.class);
		new HttpThread(parse, request, update, this, R.string.error_message)
				.start();
	}

	private void show() {
		// The null check leaves the text views untouched when no detail has been stored.
		if (jybcxq != null) {
			// line1 to line8 receive, in order, the request id, report date, exam name, part
			// detail, description, diagnosis, suggestion and hospital name.
			TextViewUtil.setText(this, R.id.line1, jybcxq.getExamrequestid());
			TextViewUtil.setText(this, R.id.line2, jybcxq.getReportdate());
			TextViewUtil.setText(this, R.id.line3, jybcxq.getExamname());
			TextViewUtil.setText(this, R.id.line4, jybcxq.getExampartdetail());
			TextViewUtil.setText(this, R.id.line5, jybcxq.getExamdescript());
			TextViewUtil.setText(this, R.id.line6, jybcxq.getExamdiagnosis());
			TextViewUtil.setText(this, R.id.line7, jybcxq.getSuggestion());
			TextViewUtil.setText(this, R.id.line8, jybcxq.getHosptname());
		}
	}

}
