/*
 * Switches between two check-image fragments held in a ViewPager, with two text tabs above it. The
 * pager and the tabs stay in step both ways. A tab click sets the page and recolours the tabs, and
 * a swipe reports the new page to MyOnPageChangeListener, which applies the same colours. The
 * selected tab is drawn green and the other grey.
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
import com.vallarel.healthyhaining.fragment.CheckImageFragment_1;
import com.vallarel.healthyhaining.fragment.CheckImageFragment_2_new;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckImageActivity extends FragmentActivity {

	TextView tag1, tag2; // 用户点击切换
	ViewPager contentPager;
	CheckImageFragment_1 fragment_1;
	CheckImageFragment_2_new fragment_2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_check_image);
		ActivityManager.addActivity(this);
		CommonViewSettingUtil.settingCommonHead(this, "检查影像");

		initView();
		initViewPager(0);

	}

	private void initView() {
		tag1 = (TextView) findViewById(R.id.checkimage_1);
		tag2 = (TextView) findViewById(R.id.checkimage_2);
		contentPager = (ViewPager) findViewById(R.id.checkimage_content);

	}

	/**
	 * 初始化viewPager
	 * 
	 * @param index
	 *            指定设置viewPager的位置
	 */
	public void initViewPager(int index) {
		// Each call creates new fragment instances and a new adapter, replacing the ones the
		// fields held before.
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragment_1 = new CheckImageFragment_1();
		fragment_2 = new CheckImageFragment_2_new();
		fragments.add(fragment_1);
		fragments.add(fragment_2);
		contentPager.setAdapter(new ContentFragmentPagerAdapter(
				getSupportFragmentManager(), fragments));
		contentPager.setOnPageChangeListener(new MyOnPageChangeListener());

		// A limit of 2 keeps both pages alive off-screen, so switching between them does not
		// rebuild a fragment.
		contentPager.setOffscreenPageLimit(2);
		// onCreate passes 0, so the first fragment shows at start.
		contentPager.setCurrentItem(index);

	}

	/**
	 * 每次点击，viewpager就进行切换 FragmentIndex = 0 切换到pagerIndex= 0 以此类推
	 */
	public void change(View v) {
		// Tab ids map to pages: checkimage_1 to page 0 and checkimage_2 to page 1; any other id
		// does nothing.
		switch (v.getId()) {

		case R.id.checkimage_1:
			contentPager.setCurrentItem(0);
			// Recolours right away; if onPageSelected also fires for the same page, it applies the
			// same colours.
			ColorChange(tag1, tag2);

			break;
		case R.id.checkimage_2:
			contentPager.setCurrentItem(1);
			ColorChange(tag2, tag1);
			break;
		default:
			break;
		}
	}

	/**
	 * Tag标签颜色切换
	 */
	public void ColorChange(TextView textView1, TextView textView2) {
		// The first argument is the selected tab and turns green (41, 166, 0); the second turns
		// grey (102, 102, 102).
		textView1.setTextColor(Color.rgb(41, 166, 0)); // 本代码 = 29A600
		textView2.setTextColor(Color.rgb(102, 102, 102));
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
			// Mirrors change, so a swipe recolours the tabs the same way a click does.
			switch (position) {
			case 0:
				ColorChange(tag1, tag2);
				break;
			case 1:
				ColorChange(tag2, tag1);
				break;
			default:
				break;
			}
		}
	}

}
