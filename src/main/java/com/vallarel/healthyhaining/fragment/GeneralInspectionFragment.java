/*
 * Lists medical record entries under a header row and sizes the enclosing ViewPager to the list.
 * It is set up the same way as AidIlnspectionFragment, but it resizes on every resume and uses a
 * margin of 100 instead of 50.
 */
package com.vallarel.healthyhaining.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.adapter.MedicalRecordDetailAdapter;
import com.vallarel.healthyhaining.bean.MedicalRecordInfo;
import com.vallarel.util.ListviewForScrollview;
import com.vallarel.util.ListviewWrapper;
import com.vallarel.util.ViewUtil;

import java.util.List;

@SuppressLint("ValidFragment")
public class GeneralInspectionFragment extends Fragment {
	public ListviewForScrollview mListView;
	MedicalRecordDetailAdapter medicalRecordDetailAdapter;
	List<MedicalRecordInfo> data;

	ViewPager viewPager;

	public GeneralInspectionFragment(List<MedicalRecordInfo> data, ViewPager viewPager) {
		this.data = data;
		this.viewPager = viewPager;
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_inspection, container, false);
		initView(rootView);

		medicalRecordDetailAdapter = new MedicalRecordDetailAdapter(getActivity(), data);

		// data must be non-null here, because its size is read before binding.
		System.out.println("--->" + data.size());
		mListView.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.head_view, null));
		ListviewWrapper.addFooter(mListView, medicalRecordDetailAdapter);
		mListView.setAdapter(medicalRecordDetailAdapter);

		medicalRecordDetailAdapter.notifyDataSetChanged();

		return rootView;
	}

	private void initView(View rootView) {
		mListView = (ListviewForScrollview) rootView.findViewById(R.id.listView);
	}

	/**
	 * 调整高度
	 */
	public void changeHeight() {
		int height = ViewUtil.setListViewHeightBasedOnChildren(mListView);
		ViewGroup.LayoutParams params = viewPager.getLayoutParams();
		// A returned height of 600 sets the pager to 700 pixels.
		params.height = height + 100;
		viewPager.setLayoutParams(params);
		System.out.println("1:" + height);
	}

	/**
	 * 调整高度
	 */
	public void changeHeightToMeasured() {
		ViewGroup.LayoutParams params = viewPager.getLayoutParams();
		// No measuring is done first, so this takes the height from the list's last measure pass,
		// which is 0 if the list has not been measured yet.
		params.height = mListView.getMeasuredHeight();
		viewPager.setLayoutParams(params);
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume comes after onCreateView, so mListView is set when the height is adjusted.
		changeHeight();
	}
}
