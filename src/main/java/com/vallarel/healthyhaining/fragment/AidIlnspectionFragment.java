/*
 * Shows a list of medical record entries under a header row, inside a list that sits in a
 * ViewPager, and resizes that pager to fit the list. The record list and the pager come in through
 * the constructor, and onCreateView builds the adapter from them. changeHeight and
 * changeHeightToMeasured must only be called after onCreateView, because both read mListView,
 * which is only set there, and both write the pager's layout height.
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

/**
 * Lint's fragment check is silenced because the only constructor takes the record list and the
 * pager.
 */
@SuppressLint("ValidFragment")
public class AidIlnspectionFragment extends Fragment {
	ListviewForScrollview mListView;
	MedicalRecordDetailAdapter medicalRecordDetailAdapter;
	List<MedicalRecordInfo> data;

	ViewPager viewPager;

	public AidIlnspectionFragment(List<MedicalRecordInfo> data, ViewPager viewPager) {
		this.data = data;
		this.viewPager = viewPager;
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_inspection, container, false);
		initView(rootView);

		medicalRecordDetailAdapter = new MedicalRecordDetailAdapter(getActivity(), data);

		// The header is added before setAdapter because older ListView versions reject header
		// views added after an adapter is set.
		mListView.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.head_view, null));
		ListviewWrapper.addFooter(mListView, medicalRecordDetailAdapter);
		mListView.setAdapter(medicalRecordDetailAdapter);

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
		// Layout heights are in pixels, so a returned height of 600 gives the pager 650.
		params.height = height + 50;
		viewPager.setLayoutParams(params);
		System.out.println("1:" + height);
	}

	/**
	 * 调整高度
	 */
	public void changeHeightToMeasured() {
		int height = ViewUtil.setListViewHeightBasedOnChildren(mListView);
		ViewGroup.LayoutParams params = viewPager.getLayoutParams();
		// This uses the list's measured height with no margin. The value returned into height is
		// only logged.
		params.height = mListView.getMeasuredHeight();
		viewPager.setLayoutParams(params);
		System.out.println("1:" + height);
	}
}
