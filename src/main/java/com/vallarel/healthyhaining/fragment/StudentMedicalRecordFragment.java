/*
 * Lists the current user's student physical-exam records and opens a detail screen for a tapped
 * record. search sends one "getXstjTjjl" request per fragment instance, guarded by hasSearched.
 * The shared updateView callback either shows a toast when the result is "0" or creates or extends
 * the adapter with the returned list. The item-click listener reads rows from that same adapter,
 * so it depends on updateView having run first.
 */
package com.vallarel.healthyhaining.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.StudentMedicalRecordDetailActivity;
import com.vallarel.healthyhaining.adapter.StudentMedicalRecordAdapter;
import com.vallarel.healthyhaining.bean.StudentMedicalRecord;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.util.ListviewWrapper;
import com.vallarel.util.UserControl;

import java.util.List;

/**
 * 学生体检记录
 */
public class StudentMedicalRecordFragment extends Fragment {
	ListView mListView;
	StudentMedicalRecordAdapter studentMedicalRecordAdapter;
	/**
	 * Set once search has started a request and never reset, so later search calls on this
	 * instance do nothing.
	 */
	boolean hasSearched ;
	UpdateView updateView = new UpdateView() {

		@SuppressWarnings("unchecked")
		@Override
		public void update(Object data) {
			// A result whose string form is "0" means no records; any other result is cast to a
			// list of records.
			if (data.toString().equals("0")) {
					Toast.makeText(getActivity(), "没有体检记录", Toast.LENGTH_SHORT)
							.show();
			} else {
				List<StudentMedicalRecord> studentMedicalRecords = (List<StudentMedicalRecord>)data;
				// The first result creates the adapter; any later result is appended to the
				// existing adapter instead of replacing it.
				if (null == studentMedicalRecordAdapter) {
					studentMedicalRecordAdapter = new StudentMedicalRecordAdapter(
							getActivity(), studentMedicalRecords);
				} else {
					studentMedicalRecordAdapter
							.addData(studentMedicalRecords);
				}
				ListviewWrapper.addFooter(mListView, studentMedicalRecordAdapter);
				// The adapter is set again on every result, including when an existing adapter was
				// only extended.
				mListView.setAdapter(studentMedicalRecordAdapter);
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_studentmedicalrecord,
				container, false);
        mListView = (ListView)rootView.findViewById(R.id.student_medical_record_listview);
		mListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Passes the clicked row's TJBH and TJRQ to the detail screen. The clicked
						// position is used as the adapter index.
						Bundle bundle = new Bundle();
						bundle.putString(
								"TJBH",
								((StudentMedicalRecord) studentMedicalRecordAdapter
										.getItem(position)).getTjbh());

						bundle.putString(
								"TJRQ",
								((StudentMedicalRecord) studentMedicalRecordAdapter
										.getItem(position)).getTjrq());
						ActivityAccessManager.accessActivity(getActivity(),
								StudentMedicalRecordDetailActivity.class, bundle);
					}
				});
		return rootView;
	}

	public void search() {
		if (!hasSearched) {
				AllRequest request = new AllRequest();
				request.addMethod("getXstjTjjl");
				request.addData("sfzhm", UserControl.getCurrent().getSfzhm());
				AllParse parse = new AllParse(StudentMedicalRecord.class);
				new HttpThread(parse, request, updateView, getActivity(),
						R.string.error_message).start();
				// The flag is set as soon as the thread starts, not when the answer arrives, so a
				// failed request is not sent again by a later search call.
				hasSearched = true;
		}
	}
}
