/*
 * Hosts two pages in a ViewPager, the outpatient expense fragment at index 0 and the prescription
 * fragment at index 1, under one header. Tapping either tab label calls change, which moves the
 * pager. When the page actually changes, MyOnPageChangeListener recolours the labels and asks the
 * matching fragment to search. The two fragment fields are created in initViewPager and called by
 * the listener, so initViewPager must run before any page change reaches it.
 */
package com.vallarel.healthyhaining;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.vallarel.healthyhaining.adapter.ContentFragmentPagerAdapter;
import com.vallarel.healthyhaining.fragment.OutpatientExpenseFragment;
import com.vallarel.healthyhaining.fragment.OutpatientPrescriptionFragment;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;

import java.util.ArrayList;
import java.util.List;

public class OutpatientDetailActivity extends FragmentActivity {
	ViewPager contentPager;
	OutpatientExpenseFragment outpatientExpenseFragment;
	OutpatientPrescriptionFragment outpatientPrescriptionFragment;
	TextView opeTextView;
	TextView oppTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_outpatientdetail);

		ActivityManager.addActivity(this);
		
		CommonViewSettingUtil.settingCommonHeadMain(this, "门诊详情");
		
		contentPager = (ViewPager) findViewById(R.id.outpatient_viewpager);
		opeTextView = (TextView) findViewById(R.id.outpatient_exp);
		oppTextView = (TextView) findViewById(R.id.outpatient_pre);
		
		// Index 0 opens on the expense page.
		initViewPager(0);
		

	}

	/**
	 * Takes the tapped label view; ids other than the two tab labels are ignored. rgb(41,166,0)
	 * marks the selected label and rgb(102,102,102) the other, the same pair onPageSelected uses.
	 */
	public void change(View v) {
		switch (v.getId()) {
		case R.id.outpatient_exp :
			contentPager.setCurrentItem(0);
			opeTextView.setTextColor(Color.rgb(41, 166, 0));
			oppTextView.setTextColor(Color.rgb(102, 102, 102));
			break;
		case R.id.outpatient_pre :
			contentPager.setCurrentItem(1);
			opeTextView.setTextColor(Color.rgb(102, 102, 102));
			oppTextView.setTextColor(Color.rgb(41, 166, 0));
			break;

		}
	}

	/*
	 * to initialize the viewpager
	 */
	public void initViewPager(int currentItem) {
		contentPager = (ViewPager) findViewById(R.id.outpatient_viewpager);
		// The order of this list fixes the page indices, expense at 0 and prescription at 1, which
		// both change and onPageSelected rely on.
		List<Fragment> fragments = new ArrayList<Fragment>();
		// prepare the fragments
		outpatientExpenseFragment = new OutpatientExpenseFragment();
		outpatientPrescriptionFragment = new OutpatientPrescriptionFragment();
		fragments.add(outpatientExpenseFragment);
		fragments.add(outpatientPrescriptionFragment);
		contentPager.setAdapter(new ContentFragmentPagerAdapter(
				getSupportFragmentManager(), fragments));
		// The listener is attached before setCurrentItem, so selections made after this point
		// reach it.
		contentPager.setOnPageChangeListener(new MyOnPageChangeListener());
		contentPager.setCurrentItem(currentItem);
	}

	public class MyOnPageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		/**
		 * Each selection re-runs search on the newly shown fragment, so returning to a page
		 * requests its data again.
		 */
		@Override
		public void onPageSelected(int position) {
			switch (position) {
			case 0:
				opeTextView.setTextColor(Color.rgb(41, 166, 0));
				oppTextView.setTextColor(Color.rgb(102, 102, 102));
				outpatientExpenseFragment.search();
				break;
			case 1:
				opeTextView.setTextColor(Color.rgb(102, 102, 102));
				oppTextView.setTextColor(Color.rgb(41, 166, 0));
				outpatientPrescriptionFragment.search();
				break;
			}
		}
	}

}
