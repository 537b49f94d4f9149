/*
 * Hosts three vaccination pages in a ViewPager, with tab labels and a field for binding an
 * immunization number. The static MYBH holds that number and is reset to empty on each onCreate.
 * update() reads MYBH to either offer the input or show the number read-only. Submitting sends
 * setJhmyMybh. The update callback then either shows a toast for an error code or returns to page
 * 0 and hands the Myxx list to the first fragment.
 */
package com.vallarel.healthyhaining;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.vallarel.healthyhaining.adapter.ContentFragmentPagerAdapter;
import com.vallarel.healthyhaining.bean.Myxx;
import com.vallarel.healthyhaining.fragment.VaccinationFragment_1;
import com.vallarel.healthyhaining.fragment.VaccinationFragment_2;
import com.vallarel.healthyhaining.fragment.VaccinationFragment_3;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.EditUtil;
import com.vallarel.util.UserControl;

import java.util.ArrayList;
import java.util.List;

/*
 * 免疫预防界面
 * */
public class VaccinationActivity extends FragmentActivity {
	TextView tag1, tag2, tag3;
	EditText no;
	Button submit;
	/**
	 * Being static, this value outlives the activity instance until the next onCreate clears it.
	 */
	public static String MYBH = "";
	ViewPager contentPager;
	VaccinationFragment_1 fragment_1;
	VaccinationFragment_2 fragment_2;
	VaccinationFragment_3 fragment_3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_vaccination);
		CommonViewSettingUtil.settingCommonHead(this, "计划免疫");
		initView();
		MYBH = "";
		initViewPager(0);
	}

	private void initView() {
		this.tag1 = (TextView) findViewById(R.id.vaccination_1);
		this.tag2 = (TextView) findViewById(R.id.vaccination_2);
		this.tag3 = (TextView) findViewById(R.id.vaccination_3);
		this.no = (EditText) findViewById(R.id.vaccination_no);
		this.submit = (Button) findViewById(R.id.vaccination_submit);
		this.contentPager = (ViewPager) findViewById(R.id.vaccination_content);
	}

	/**
	 * Creates fresh fragments on every call and replaces the fields; only the first fragment gets
	 * a reference back to this activity.
	 */
	public void initViewPager(int i) {
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragment_1 = new VaccinationFragment_1();
		fragment_2 = new VaccinationFragment_2();
		fragment_3 = new VaccinationFragment_3();
		fragment_1.setActivity(this);
		fragments.add(fragment_1);
		fragments.add(fragment_2);
		fragments.add(fragment_3);
		contentPager.setAdapter(new ContentFragmentPagerAdapter(
				getSupportFragmentManager(), fragments));
		contentPager.setOnPageChangeListener(new MyOnPageChangeListener());
		// A limit of 3 covers both neighbours of any of the three pages, so no page is destroyed
		// when swiping.
		contentPager.setOffscreenPageLimit(3);
		contentPager.setCurrentItem(i);
	}

	public void update() {
		// For example, with MYBH set to "A1" the field reads 编号：A1, is disabled, and the submit
		// button is gone.
		if (MYBH.equals("")) {
			no.setHint("请设置免疫编号");
			no.setEnabled(true);
			submit.setVisibility(View.VISIBLE);
		} else {
			no.setText("编号：" + MYBH);
			no.setEnabled(false);
			submit.setVisibility(View.GONE);
		}
	}

	public void submit(View view) {
		// The request goes out only when CheckEmpty returns true for the number field.
		if (EditUtil.CheckEmpty(no, this, "免疫编号不能为空"))
			setVaccinate();

	}

	/**
	 * 绑定编号请求
	 */
	private void setVaccinate() {
		AllRequest request = new AllRequest();
		request.addMethod("setJhmyMybh");
		// The identity number and name come from UserControl.getCurrent(), so a current member
		// must be set before submitting.
		request.addData("sfzhm", UserControl.getCurrent().getSfzhm());
		request.addData("username", UserControl.getUserName());
		request.addData("xm", UserControl.getCurrent().getXm());
		request.addData("mybh", no.getText().toString().trim());

		AllParse parse = new AllParse(Myxx.class);
		new HttpThread(parse, request, update,
				VaccinationActivity.this, R.string.error_message).start();
	}

	public void change(View view) {
		// Calling setCurrentItem on a different page also fires onPageSelected, so tapping the
		// second tab triggers the second fragment's search too.
		switch (view.getId()) {
		case R.id.vaccination_1:
			contentPager.setCurrentItem(0);
			ColorChange(tag1, tag2, tag3);
			break;
		case R.id.vaccination_2:
			contentPager.setCurrentItem(1);
			ColorChange(tag2, tag1, tag3);
			break;
		case R.id.vaccination_3:
			contentPager.setCurrentItem(2);
			ColorChange(tag3, tag2, tag1);
			break;
		}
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
				ColorChange(tag1, tag2, tag3);
				break;
			case 1:
				ColorChange(tag2, tag1, tag3);
				// This runs on every selection of page 1, so returning to that page repeats the
				// search.
				fragment_2.searchVaccination_2();
				break;
			case 2:
				ColorChange(tag3, tag2, tag1);
				break;
			default:
				break;
			}
		}

	}

	/**
	 * The first argument gets the highlight green and the other two the same grey, so the order of
	 * the last two does not matter.
	 */
	public void ColorChange(TextView textView1, TextView textView2, TextView textView3) {
		textView1.setTextColor(Color.rgb(41, 166, 0));
		textView2.setTextColor(Color.rgb(102, 102, 102));
		textView3.setTextColor(Color.rgb(102, 102, 102));
	}
	
	UpdateView update = new UpdateView() {
 
		@Override
		public void update(Object data) {
			// Codes 124 and 125 show the same failure toast and 126 shows a no-record toast; any
			// other Integer shows nothing.
			if(data instanceof Integer){
				switch((Integer)data){
				case 125:
					Toast.makeText(VaccinationActivity.this, "绑定免疫编号失败", Toast.LENGTH_SHORT).show();
					break;
				case 126:
					Toast.makeText(VaccinationActivity.this, "未找到该儿童接种记录", Toast.LENGTH_SHORT).show();
					break;
				case 124:
					Toast.makeText(VaccinationActivity.this, "绑定免疫编号失败", Toast.LENGTH_SHORT).show();
					break;
				
				}
			}else{
				// A successful bind jumps back to page 0 so that the first fragment's refreshed
				// list is visible.
				contentPager.setCurrentItem(0);
				ColorChange(tag1, tag2, tag3);
				fragment_1.update((List<Myxx>) data);
			}
		}
	};
}
