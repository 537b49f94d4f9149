/*
 * Lists the current user's health-check records, fetched with the "getJktjTjlb" method and keyed
 * by the ID number from UserControl.getCurrent(). onResume calls search, and hasSearched limits it
 * to one request. Tapping a row copies four fields of that record into a Bundle and opens
 * MedicalRecordDetailActivity through ActivityAccessManager.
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

import com.vallarel.healthyhaining.MedicalRecordDetailActivity;
import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.adapter.MedicalRecordAdapter;
import com.vallarel.healthyhaining.bean.MedicalRecord;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.util.ListviewWrapper;
import com.vallarel.util.UserControl;

import java.util.List;

public class MedicalRecordFragment extends Fragment {

	ListView mListView;
	boolean hasSearched;
	MedicalRecordAdapter mMedicalRecordAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_medicalrecord,
				container, false);

		mListView = (ListView) rootView
				.findViewById(R.id.medical_record_listview);
		// Rows exist only after the first response has set mMedicalRecordAdapter, so a tap cannot
		// reach the adapter before it exists.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The tapped position is used directly as the adapter index.
				Bundle bundle = new Bundle();
				// Each key is filled from the record at the tapped position, so TJBH, TJRQ, TJJGDM
				// and TJLBMC all describe the same record.
				bundle.putString(
						"TJBH",
						((MedicalRecord) mMedicalRecordAdapter.getItem(position))
								.getTjbh());
				bundle.putString(
						"TJRQ",
						((MedicalRecord) mMedicalRecordAdapter.getItem(position))
								.getZjrq());
				bundle.putString(
						"TJJGDM",
						((MedicalRecord) mMedicalRecordAdapter.getItem(position))
								.getTjjgdm());
				bundle.putString(
						"TJLBMC",
						((MedicalRecord) mMedicalRecordAdapter.getItem(position))
								.getTjlbmc());
				ActivityAccessManager.accessActivity(getActivity(),
						MedicalRecordDetailActivity.class, bundle);
			}

		});
		return rootView;
	}

	public void search() {
		if (!hasSearched) {
			AllRequest allRequest = new AllRequest();
			allRequest.addMethod("getJktjTjlb");
			allRequest.addData("sfzhm", UserControl.getCurrent().getSfzhm());
			AllParse allParse = new AllParse(MedicalRecord.class);
			new HttpThread(allParse, allRequest,
					updateView, getActivity(), R.string.error_message).start();
			hasSearched = true;
		}
	}

	UpdateView updateView = new UpdateView() {

		@SuppressWarnings("unchecked")
		@Override
		public void update(Object obj) {

			// A response of "0" means there are no records: it shows a toast and leaves the list
			// untouched.
			if (obj.toString().equals("0")) {
				Toast.makeText(getActivity(), "没有体检记录", Toast.LENGTH_SHORT)
						.show();
			} else {
			List<MedicalRecord> list = (List<MedicalRecord>) obj;
			// The first response creates the adapter, and any later one is appended through
			// addData.
			if (mMedicalRecordAdapter == null) {
				mMedicalRecordAdapter = new MedicalRecordAdapter(
						getActivity(), list);
			} else {
				mMedicalRecordAdapter.addData(list);
			}
			// The ListviewWrapper footer is applied before setAdapter on every response.
			ListviewWrapper.addFooter(mListView, mMedicalRecordAdapter);
			mListView.setAdapter(mMedicalRecordAdapter);

			}
		}
	};

	@Override
	public void onResume() {
		// Calls search before super.onResume; because of hasSearched, only the first resume sends
		// a request.
		search();
		super.onResume();
	}

}
