/*
 * Hosts two fragments in a ViewPager, MedicalRecordFragment at page 0 and
 * StudentMedicalRecordFragment at page 1, with a text tab above each. Tapping a tab moves to its
 * page through change(). Every page selection, by tap or by swipe, passes through
 * MyOnPageChangeListener. The listener recolours the tabs and calls search() on the fragment
 * instances that initViewPager stored in the fields.
 */
package com.vallarel.healthyhaining;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.vallarel.healthyhaining.adapter.ContentFragmentPagerAdapter;
import com.vallarel.healthyhaining.fragment.MedicalRecordFragment;
import com.vallarel.healthyhaining.fragment.StudentMedicalRecordFragment;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的体检包括成人体检和儿童体检
 */
public class ExaminationActivity extends FragmentActivity {

	ViewPager contentPager;
	TextView adultTextView;
	TextView studenTextView;
	MedicalRecordFragment mMedicalRecordFragment;
	StudentMedicalRecordFragment mStudentMedicalRecordFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_examination);
		ActivityManager.addActivity(this);
		CommonViewSettingUtil.settingCommonHead(this, "我的体检");
		contentPager = (ViewPager) findViewById(R.id.examination_viewpager);
		adultTextView = (TextView) findViewById(R.id.medical_record);
		studenTextView = (TextView) findViewById(R.id.student_medical_record);
		initViewPager(0);
	}

	/**
	 * Click handler for both tabs. It sets the page and tab colours directly. When the page
	 * actually changes, onPageSelected runs too and also calls that fragment's search().
	 */
	public void change(View v) {
		switch (v.getId()) {
		case R.id.medical_record:
			contentPager.setCurrentItem(0);
			// rgb(41, 166, 0) marks the selected tab and rgb(102, 102, 102) marks the other one.
			adultTextView.setTextColor(Color.rgb(41, 166, 0));
			studenTextView.setTextColor(Color.rgb(102, 102, 102));
			break;
		case R.id.student_medical_record:
			contentPager.setCurrentItem(1);
			adultTextView.setTextColor(Color.rgb(102, 102, 102));
			studenTextView.setTextColor(Color.rgb(41, 166, 0));
			break;

		default:
			break;
		}
	}

	public void initViewPager(int i) {
		contentPager = (ViewPager) findViewById(R.id.examination_viewpager);
		// The order in this list fixes the page indices that change() and onPageSelected switch
		// on: 0 is the adult record fragment and 1 is the student one.
		List<Fragment> list = new ArrayList<Fragment>();// 把fragment页面加载到集合中
		mMedicalRecordFragment = new MedicalRecordFragment();
		mStudentMedicalRecordFragment = new StudentMedicalRecordFragment();
		list.add(mMedicalRecordFragment);
		list.add(mStudentMedicalRecordFragment);
		contentPager.setAdapter(new ContentFragmentPagerAdapter(
				getSupportFragmentManager(), list));
		contentPager.setOnPageChangeListener(new MyOnPageChangeListener());// 设置item的切换事件
		// i picks the starting page. onCreate passes 0.
		contentPager.setCurrentItem(i);// 初始化显示哪个fragment

	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			switch (position) {
			case 0:
				adultTextView.setTextColor(Color.rgb(41, 166, 0));
				studenTextView.setTextColor(Color.rgb(102, 102, 102));
				mMedicalRecordFragment.search();
				break;
			case 1:
				adultTextView.setTextColor(Color.rgb(102, 102, 102));
				studenTextView.setTextColor(Color.rgb(41, 166, 0));
				mStudentMedicalRecordFragment.search();
				break;
			default:
				break;
			}
		}
	}
}
