/*
 * Fetches the hospital list with a "mygYljgList" request and shows it in a HospitalAdapter.
 * Tapping a row opens DoctorMuseumActivity, passing that hospital's ssyy and yymc under the keys
 * DoctorMuseumActivity defines. The callback stores the parsed list in hospitalLists, and the
 * click handler indexes that list by row position.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.vallarel.healthyhaining.adapter.HospitalAdapter;
import com.vallarel.healthyhaining.bean.HospitalList;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;

import java.util.List;

/**
 * 医院列表界面
 * 
 */
public class DoctorMuseumHospitalActivity extends Activity {

	ListView mListView;
	List<HospitalList> hospitalLists;
	HospitalAdapter hospitalAdapter;
	static String hospitalName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_doctormuseum_hospital);
		ActivityManager.addActivity(this);
		CommonViewSettingUtil.settingCommonHead(this, "医院列表");
		mListView = (ListView) findViewById(R.id.doctor_list);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Bundle bundle = new Bundle();
				// The row position indexes straight into hospitalLists, which is the list from the
				// most recent callback.
				bundle.putString(DoctorMuseumActivity.SSYY,
						hospitalLists.get(position).getSsyy());
				bundle.putString(DoctorMuseumActivity.HOSPITAL_NAME,
						hospitalLists.get(position).getYymc());
				ActivityAccessManager.accessActivity(
						DoctorMuseumHospitalActivity.this,
						DoctorMuseumActivity.class, bundle);
			}
		});

		// 医院信息
		AllRequest hospitalRequest = new AllRequest();
		hospitalRequest.addMethod("mygYljgList");
		AllParse parse = new AllParse(HospitalList.class);
		new HttpThread(parse, hospitalRequest, hospitalUpdateView, this).start();
	}

	UpdateView hospitalUpdateView = new UpdateView() {

		@Override
		public void update(Object object) {

			hospitalLists = (List<HospitalList>) object;

			// The first response creates the adapter. Later responses are appended with addData,
			// and the adapter is set on the list view again each time.
			if (hospitalAdapter == null) {
				hospitalAdapter = new HospitalAdapter(getApplicationContext(),
						hospitalLists);
			} else {
				hospitalAdapter.addData(hospitalLists);
			}
			mListView.setAdapter(hospitalAdapter);

		}
	};
}
