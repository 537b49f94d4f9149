/*
 * Shows one health examination. The exam number and date come from the intent, and the exam items
 * are requested using the number and institution code. When the items arrive, updateView sorts
 * them by category code into three lists, requests the conclusion list, and builds a three-page
 * ViewPager with one fragment per list. The tab labels and the pager stay in step both ways.
 * Tapping a label (change) moves the pager and recolours the labels. Swiping fires onPageSelected,
 * which recolours the labels the same way and asks the shown fragment to re-measure its height.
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
import android.widget.Toast;

import com.vallarel.healthyhaining.adapter.ContentFragmentPagerAdapter;
import com.vallarel.healthyhaining.adapter.MedicalRecordResultAdapter;
import com.vallarel.healthyhaining.bean.MedicalRecordDetailResult;
import com.vallarel.healthyhaining.bean.MedicalRecordInfo;
import com.vallarel.healthyhaining.fragment.AidIlnspectionFragment;
import com.vallarel.healthyhaining.fragment.GeneralInspectionFragment;
import com.vallarel.healthyhaining.fragment.LaboratoryInspectionFragment;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.ListviewForScrollview;

import java.util.ArrayList;
import java.util.List;

public class MedicalRecordDetailActivity extends FragmentActivity{
	TextView mTJBH, mTJRQ, mJCJG, mGeneral, mLaboratory, mAid;
	ViewPager viewPager;
	List<MedicalRecordInfo> medicalRecordInfos;
	/**
	 * Filled only in updateView, before initViewPager passes them to the fragments; nothing in
	 * this class clears them.
	 */
	List<MedicalRecordInfo> generalList = new ArrayList<MedicalRecordInfo>();
	List<MedicalRecordInfo> laboratoryList = new ArrayList<MedicalRecordInfo>();
	List<MedicalRecordInfo> aidList = new ArrayList<MedicalRecordInfo>();
	GeneralInspectionFragment mGeneralInspectionFragment;
	LaboratoryInspectionFragment mLaboratoryInspectionFragment;
	AidIlnspectionFragment mAidIlnspectionFragment;
	boolean searchHasFinished;
	View view;
	ListviewForScrollview resultListView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The pages are made again from the answer below, so no saved fragment is restored.
		super.onCreate(null);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_medicalrecorddetail);
		ActivityManager.addActivity(this);
		CommonViewSettingUtil.settingCommonHeadMain(this,"健康体检");
		resultListView = (ListviewForScrollview) findViewById(R.id.result_listview);
		mTJBH = (TextView)findViewById(R.id.TJBH);
		mTJRQ = (TextView)findViewById(R.id.TJRQ);
		mJCJG = (TextView)findViewById(R.id.JCJG);
		mGeneral = (TextView)findViewById(R.id.general_inspection);
		mLaboratory = (TextView)findViewById(R.id.laboratory_inspection);
		mAid = (TextView)findViewById(R.id.aid_inspection);
		viewPager = (ViewPager)findViewById(R.id.viewpager);		
		// Keeps two pages on each side of the current one alive, so all three fragments stay built
		// while switching.
		viewPager.setOffscreenPageLimit(2);
		//赋值
		mTJBH.setText("体检编号 : "+getIntent().getStringExtra("TJBH"));
		mTJRQ.setText("体检日期 : "+getIntent().getStringExtra("TJRQ"));

		
		AllRequest medicalRecordDetailRequest = new AllRequest();
		medicalRecordDetailRequest.addMethod("getJktjTjxx");
		// Both requests identify the exam by "tjbh" and "tjjgdm" taken from the intent.
		medicalRecordDetailRequest.addData("tjbh", getIntent().getStringExtra("TJBH"));
		medicalRecordDetailRequest.addData("tjjgdm", getIntent().getStringExtra("TJJGDM"));
		AllParse MedicalRecordDetailParse = new AllParse(MedicalRecordInfo.class);
		new HttpThread(MedicalRecordDetailParse, medicalRecordDetailRequest, updateView, this).start();
		
	}
	/**
	 * The label's id picks page 0, 1 or 2. That label gets white text on green and the other two
	 * get grey on light grey; other ids do nothing.
	 */
	public void change(View v){
		switch (v.getId()) {
		case R.id.general_inspection:
			viewPager.setCurrentItem(0);
			mGeneral.setTextColor(Color.parseColor("#ffffff"));
			mGeneral.setBackgroundColor(Color.parseColor("#34c637"));
			mLaboratory.setTextColor(Color.parseColor("#666666"));
			mLaboratory.setBackgroundColor(Color.parseColor("#eeeeee"));
			mAid.setTextColor(Color.parseColor("#666666"));
			mAid.setBackgroundColor(Color.parseColor("#eeeeee"));
			break;
		case R.id.laboratory_inspection:
			viewPager.setCurrentItem(1);
			mLaboratory.setTextColor(Color.parseColor("#ffffff"));
			mLaboratory.setBackgroundColor(Color.parseColor("#34c637"));
			mGeneral.setTextColor(Color.parseColor("#666666"));
			mGeneral.setBackgroundColor(Color.parseColor("#eeeeee"));
			mAid.setTextColor(Color.parseColor("#666666"));
			mAid.setBackgroundColor(Color.parseColor("#eeeeee"));
			break;
		case R.id.aid_inspection:
			viewPager.setCurrentItem(2);
			mAid.setTextColor(Color.parseColor("#ffffff"));
			mAid.setBackgroundColor(Color.parseColor("#34c637"));
			mLaboratory.setTextColor(Color.parseColor("#666666"));
			mLaboratory.setBackgroundColor(Color.parseColor("#eeeeee"));
			mGeneral.setTextColor(Color.parseColor("#666666"));
			mGeneral.setBackgroundColor(Color.parseColor("#eeeeee"));
			break;
		default:
			break;
		}
	}

	UpdateView updateView = new UpdateView() {
		
		@SuppressWarnings("unchecked")
		
		@Override
		public void update(Object o) {
			// A reply whose text is "0" means no items and shows a toast; anything else is cast to
			// a list. Codes containing "A" go to general, otherwise codes containing "C" go to
			// laboratory, and the rest go to aid. For example, "A01" goes to general, "C02" to
			// laboratory and "B03" to aid. A code holding both letters counts as general because
			// "A" is tested first.
			if (!o.toString().equals("0")) {
					medicalRecordInfos = (List<MedicalRecordInfo>) o;
					System.out.println("总："+medicalRecordInfos.size());
					for(MedicalRecordInfo m : medicalRecordInfos){
						if (m.getTJXMFLDM().contains("A")) {
							generalList.add(m);
							
						}else if (m.getTJXMFLDM().contains("C")) {
							laboratoryList.add(m);
						}else {
							aidList.add(m);
						}
					}
					
					AllRequest resultRequest = new AllRequest();
					resultRequest.addMethod("getJktjTjjl");
					resultRequest.addData("tjbh", getIntent().getStringExtra("TJBH"));
					resultRequest.addData("tjjgdm", getIntent().getStringExtra("TJJGDM"));
					AllParse parse = new AllParse(MedicalRecordDetailResult.class);
					// The conclusion list is requested only after items arrive, and its reply goes
					// to resultUpdateView.
					new HttpThread(parse, resultRequest, resultUpdateView, getApplicationContext(), R.string.error_message).start();
				
			}else {
				Toast.makeText(getApplicationContext(), "没有健康体检信息", Toast.LENGTH_SHORT).show();
				
			}
			// Runs in both branches, so three fragments are built and page 0 is selected even when
			// every list is empty.
			initViewPager(0);

		}
	};
	UpdateView resultUpdateView = new UpdateView() {

		@SuppressWarnings("unchecked")
		@Override
		public void update(Object o) {
		
			// Non-list replies and empty lists leave the conclusion list view unchanged.
			if (o instanceof List) {
				List<MedicalRecordDetailResult> lists = (List<MedicalRecordDetailResult>) o;
				if (lists.size()>0) {
					MedicalRecordResultAdapter medicalRecordResultAdapter = new MedicalRecordResultAdapter(getApplicationContext(), lists);
					resultListView.setAdapter(medicalRecordResultAdapter);
				}
				
			}
		}
	};
	public void initViewPager(int item) {
		// Looks the pager up again and replaces its adapter and listener. Each call builds new
		// fragments, which receive the lists and the pager.
		viewPager = (ViewPager)findViewById(R.id.viewpager);
		List<Fragment> fragments = new ArrayList<Fragment>();
		mGeneralInspectionFragment = new GeneralInspectionFragment(generalList,viewPager);
		mLaboratoryInspectionFragment = new LaboratoryInspectionFragment(laboratoryList,viewPager);
		mAidIlnspectionFragment = new AidIlnspectionFragment(aidList,viewPager);
		fragments.add(mGeneralInspectionFragment);
		fragments.add(mLaboratoryInspectionFragment);
		fragments.add(mAidIlnspectionFragment);
		viewPager.setAdapter(new ContentFragmentPagerAdapter(getSupportFragmentManager(), fragments));
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		viewPager.setCurrentItem(item);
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
				mGeneral.setTextColor(Color.parseColor("#ffffff"));
				mGeneral.setBackgroundColor(Color.parseColor("#34c637"));
				mLaboratory.setTextColor(Color.parseColor("#666666"));
				mLaboratory.setBackgroundColor(Color.parseColor("#eeeeee"));
				mAid.setTextColor(Color.parseColor("#666666"));
				mAid.setBackgroundColor(Color.parseColor("#eeeeee"));
				// The fragment fields are set in initViewPager just before this listener is
				// attached, so they exist whenever a page is selected.
				mGeneralInspectionFragment.changeHeightToMeasured();
				break;
			case 1:
				mLaboratory.setTextColor(Color.parseColor("#ffffff"));
				mLaboratory.setBackgroundColor(Color.parseColor("#34c637"));
				mGeneral.setTextColor(Color.parseColor("#666666"));
				mGeneral.setBackgroundColor(Color.parseColor("#eeeeee"));
				mAid.setTextColor(Color.parseColor("#666666"));
				mAid.setBackgroundColor(Color.parseColor("#eeeeee"));
				mLaboratoryInspectionFragment.changeHeightToMeasured();
				break;
			case 2:
				mAid.setTextColor(Color.parseColor("#ffffff"));
				mAid.setBackgroundColor(Color.parseColor("#34c637"));
				mLaboratory.setTextColor(Color.parseColor("#666666"));
				mLaboratory.setBackgroundColor(Color.parseColor("#eeeeee"));
				mGeneral.setTextColor(Color.parseColor("#666666"));
				mGeneral.setBackgroundColor(Color.parseColor("#eeeeee"));
				mAidIlnspectionFragment.changeHeightToMeasured();
				break;


			default:
				break;
			}
		}
	}
	
}
