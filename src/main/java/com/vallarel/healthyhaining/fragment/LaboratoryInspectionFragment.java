/*
 * Lists a given set of MedicalRecordInfo items under a header view, and resizes a ViewPager passed
 * in from outside to fit that list. The data and pager come through the constructor, and both
 * resize methods depend on onCreateView having already set mListView.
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
public class LaboratoryInspectionFragment extends Fragment{
	
	
	ListviewForScrollview mListView;
	MedicalRecordDetailAdapter medicalRecordDetailAdapter;
	List<MedicalRecordInfo> data;
	ViewPager viewPager;

	/**
	 * This non-default constructor is why ValidFragment is suppressed. The list and pager are kept
	 * as passed and used in onCreateView and the resize methods.
	 */
	public LaboratoryInspectionFragment(List<MedicalRecordInfo>data,ViewPager viewPager) {
		this.data=data;
		this.viewPager=viewPager;
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView=inflater.inflate(R.layout.fragment_inspection,container,false);
		
		initView(rootView);
		
		medicalRecordDetailAdapter=new MedicalRecordDetailAdapter(getActivity(), data);
		// The header and the ListviewWrapper footer are both added before setAdapter.
		mListView.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.head_view, null));
		ListviewWrapper.addFooter(mListView, medicalRecordDetailAdapter);
		mListView.setAdapter(medicalRecordDetailAdapter);
		
		
		return rootView;
	}
	
	private void initView(View view){
		mListView=(ListviewForScrollview) view.findViewById(R.id.listView);
	}
	
	public void changeHeight(){
	
		// The pager's height becomes the value returned by
		// ViewUtil.setListViewHeightBasedOnChildren for the list.
		int high=ViewUtil.setListViewHeightBasedOnChildren(mListView);
		
		ViewGroup.LayoutParams param=viewPager.getLayoutParams();
		param.height=high;
		viewPager.setLayoutParams(param);
		System.out.println("1:"+high);
	}
	
	public void changeHeightToMeasured(){
		
		// The helper is still called, but its result is only printed; the pager takes the list's
		// measured height instead.
		int high=ViewUtil.setListViewHeightBasedOnChildren(mListView);
		ViewGroup.LayoutParams param=viewPager.getLayoutParams();
		param.height=mListView.getMeasuredHeight();
		viewPager.setLayoutParams(param);
		System.out.println("1:"+high);
	}
	

	
	
	

}
