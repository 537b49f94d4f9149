/*
 * Shows one student's medical exam in detail. onCreate displays the exam number and date passed in
 * the Intent extras TJBH and TJRQ, then sends a getXstjTjxx request keyed by that number on an
 * HttpThread. The parsed list is handed back to updateView. It reads only the first record, pairs
 * 32 row titles with 32 field values by index, and fills a ListView through a SimpleAdapter.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.vallarel.healthyhaining.bean.StudentMedicalRecordDetails;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.ListviewWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudentMedicalRecordDetailActivity extends Activity {
	TextView mTJBH;
	TextView mTJRQ;
	TextView mJCJG;
	ListView mListView;
	/**
	 * Holds the parsed reply list, of which only element 0 is displayed.
	 */
	List<StudentMedicalRecordDetails> studentMedicalRecordDetails;
	/**
	 * Holds the row values, which updateView fills in the same order as titles.
	 */
	String[] content = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_studentmedicalrecorddetail);
		// Registers with ActivityManager so that a later finishAllActivity call can close this
		// screen as well.
		ActivityManager.addActivity(this);
		CommonViewSettingUtil.settingCommonHeadMain(this, "学生体检");

		mTJBH = (TextView) findViewById(R.id.TJBH);
		mTJRQ = (TextView) findViewById(R.id.TJRQ);
		mJCJG = (TextView) findViewById(R.id.JCJG);
		mListView = (ListView) findViewById(R.id.detail);

		mTJBH.setText("体检编号 : " + getIntent().getStringExtra("TJBH"));
		mTJRQ.setText("体检日期 : " + getIntent().getStringExtra("TJRQ"));

		AllRequest request = new AllRequest();
		request.addMethod("getXstjTjxx");
		// The server looks up the exam by the same TJBH extra that is shown on screen above.
		request.addData("tjbh", getIntent().getStringExtra("TJBH"));
		AllParse parse = new AllParse(StudentMedicalRecordDetails.class);
		new HttpThread(parse, request, updateView, this,
				R.string.error_message).start();

	}

	UpdateView updateView = new UpdateView() {

		@Override
		public void update(Object data) {
			// The data must be a non-empty List of StudentMedicalRecordDetails, because get(0)
			// throws IndexOutOfBoundsException on an empty list.
			studentMedicalRecordDetails = (List<StudentMedicalRecordDetails>) data;
			StudentMedicalRecordDetails studentMedicalRecordDetail = studentMedicalRecordDetails
					.get(0);
			// Titles and content line up by position: index 0 pairs the first title with getXfcxm,
			// and index 31 pairs the last title with getDhs.
			titles = new String[] { "需复查项目", "检查病名", "主检医生", "既往史", "地方病", "其他病",
					"身高/判别", "体重/判别", "营养：肥胖/消瘦", "肺活量", "血压：收缩压/舒张压", "脉搏",
					"心脏", "肺部", "肝脏", "脾脏", "视力", "沙眼", "结膜炎", "色觉", "龋齿", "牙周", "耳",
					"扁桃体", "鼻", "血型", "RH阴性", "血红蛋白：值/判别", "蛔虫卵", "结核菌素试验",
					"谷丙转氨酶", "胆红素" };
			content = new String[] { studentMedicalRecordDetail.getXfcxm(),
					studentMedicalRecordDetail.getJcbm(),
					studentMedicalRecordDetail.getZjys(),
					studentMedicalRecordDetail.getJws(),
					studentMedicalRecordDetail.getJwsdfb(),
					studentMedicalRecordDetail.getJwsqtb(),
					studentMedicalRecordDetail.getSgpj(),
					studentMedicalRecordDetail.getTzpj(),
					studentMedicalRecordDetail.getYx(),
					studentMedicalRecordDetail.getFhl(),
					studentMedicalRecordDetail.getXy(),
					studentMedicalRecordDetail.getMb(),
					studentMedicalRecordDetail.getXz(),
					studentMedicalRecordDetail.getFb(),
					studentMedicalRecordDetail.getGz(),
					studentMedicalRecordDetail.getPz(),
					studentMedicalRecordDetail.getSl(),
					studentMedicalRecordDetail.getSy(),
					studentMedicalRecordDetail.getJmy(),
					studentMedicalRecordDetail.getSj(),
					studentMedicalRecordDetail.getQc(),
					studentMedicalRecordDetail.getYz(),
					studentMedicalRecordDetail.getEr(),
					studentMedicalRecordDetail.getBtt(),
					studentMedicalRecordDetail.getBi(),
					studentMedicalRecordDetail.getXx(),
					studentMedicalRecordDetail.getRhyx(),
					studentMedicalRecordDetail.getXhdb(),
					studentMedicalRecordDetail.getHcl(),
					studentMedicalRecordDetail.getJhjs(),
					studentMedicalRecordDetail.getGbzam(),
					studentMedicalRecordDetail.getDhs(), };

			// The overall conclusion goes in its own TextView rather than in a list row.
			mJCJG.setText("检查结果 : " + studentMedicalRecordDetails.get(0).getJcjl());

			ArrayList<HashMap<String, Object>> mItem = new ArrayList<HashMap<String, Object>>();
			// The loop runs over titles.length, so content must hold at least as many entries;
			// both arrays hold 32 entries.
			for (int i = 0; i < titles.length; i++) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("titles", titles[i]);
				map.put("content", content[i]);
				mItem.add(map);
			}

			// The map keys titles and content are bound, in that order, to the row views title and
			// detail.
			SimpleAdapter adapter = new SimpleAdapter(
					getApplicationContext(),
					mItem,
					R.layout.listview_item_medicalrecorddetail,
					new String[] { "titles", "content" },
					new int[] { R.id.title, R.id.detail });
			ListviewWrapper.addFooter(mListView, adapter);
			mListView.setAdapter(adapter);
		}
	};
	/**
	 * Holds the row labels, which stay null until updateView assigns them when the reply arrives.
	 */
	String titles[] = null;

}
