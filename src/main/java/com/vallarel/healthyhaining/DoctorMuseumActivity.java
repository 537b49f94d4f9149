/*
 * Lists the doctors of one hospital and opens a detail screen for the tapped doctor. The
 * hospital's ssyy and name come from the Intent, and a "mygMyList" request fills a DoctorAdapter
 * with DoctorList items. Tapping a row copies that doctor's fields into a Bundle for
 * DoctorMuseumDetailActivity. Stopping a scroll with the last row visible raises count by 10 and
 * passes it to the adapter, so rows appear in steps of ten. Both listeners use doctorAdapter,
 * which is set only when the network callback runs.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.vallarel.healthyhaining.adapter.DoctorAdapter;
import com.vallarel.healthyhaining.bean.DoctorList;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;

import java.util.List;

/**
 * 医生列表界面
 * 
 */
public class DoctorMuseumActivity extends Activity {

	/**
	 * Intent extra keys. DoctorMuseumHospitalActivity puts the tapped hospital's ssyy and name
	 * under them.
	 */
	public static String SSYY = "ssyy";
	public static String HOSPITAL_NAME = "hospital_name";

	ListView mListView;
	List<DoctorList> doctorLists;
	DoctorAdapter doctorAdapter;
	/**
	 * Static, so every instance shares it and it holds the value from the most recent onCreate.
	 * The click handler reads it at tap time.
	 */
	static String hospitalName;

	/**
	 * Number of rows the adapter is asked to show. It starts at 10 and grows by 10 each time the
	 * bottom is reached: 10, 20, 30.
	 */
	int count = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_doctormuseum);
		ActivityManager.addActivity(this);
		CommonViewSettingUtil.settingCommonHeadMain(this, "医生列表");
		mListView = (ListView) findViewById(R.id.doctor_list);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Bundle bundle = new Bundle();
				// These keys must match the getStringExtra names that DoctorMuseumDetailActivity
				// reads.
				bundle.putString("HospitalName", hospitalName);
				bundle.putString("XM", ((DoctorList) doctorAdapter.getItem(position)).getXm());
				bundle.putString("XB", ((DoctorList) doctorAdapter.getItem(position)).getXb());
				bundle.putString("ZC", ((DoctorList) doctorAdapter.getItem(position)).getZc());
				bundle.putString("ZY", ((DoctorList) doctorAdapter.getItem(position)).getZy());
				bundle.putString("BZ", ((DoctorList) doctorAdapter.getItem(position)).getBz());
				bundle.putString("RQ", ((DoctorList) doctorAdapter.getItem(position)).getRq());
				bundle.putString("ID", ((DoctorList) doctorAdapter.getItem(position)).getId());
				bundle.putString("PHLINK", ((DoctorList) doctorAdapter.getItem(position))
						.getPhlink());
				ActivityAccessManager.accessActivity(DoctorMuseumActivity.this,
						DoctorMuseumDetailActivity.class, bundle);
			}
		});

		// 响应滑动到底部事件
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: // 滑动停止并且停止在末端
					// Fires only when the list comes to rest with its final item visible.
					// getCount() - 1 is the last position, so with 10 rows showing, position 9
					// must be on screen.
					if (view.getLastVisiblePosition() == view.getCount() - 1) {
						count += 10;
						doctorAdapter.showCount(count);
					}
					break;

				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});

		// 医生信息
		AllRequest doctoRequest = new AllRequest();
		// Any exception while reading extras or adding data is swallowed, and the request is sent
		// as built so far.
		try {
			doctoRequest.addMethod("mygMyList");
			doctoRequest.addData("ssyy", getIntent()
					.getStringExtra(SSYY));
			doctoRequest.addData("image", "");
			hospitalName = getIntent().getStringExtra(HOSPITAL_NAME);
		} catch (Exception e) {
		}
		AllParse parse = new AllParse(DoctorList.class);
		new HttpThread(parse, doctoRequest, doctorUpdateView, this).start();
	}

	/**
	 * Each response creates a new DoctorAdapter and attaches it. Later showCount calls from the
	 * scroll handler go to this instance.
	 */
	UpdateView doctorUpdateView = new UpdateView() {

		@Override
		public void update(Object object) {

			doctorLists = (List<DoctorList>) object;

			doctorAdapter = new DoctorAdapter(getApplicationContext(),
					doctorLists);
			mListView.setAdapter(doctorAdapter);

		}
	};

}
