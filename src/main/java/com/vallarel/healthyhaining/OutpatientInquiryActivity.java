/*
 * Shows the user's outpatient expense records as a paged list that loads more when scrolled to the
 * bottom. onCreate requests page 1 of getMzMzfy, the scroll listener requests each further page,
 * and every response goes through updateView, which creates or extends the adapter. The page
 * counter, the moreView footer's visibility and stopSeach are shared between the listener and
 * updateView: a visible footer means a load is in flight, and stopSeach ends paging once a page
 * comes back short. Tapping a row copies five fields of that record into a bundle for
 * OutpatientDetailActivity.
 */
package com.vallarel.healthyhaining;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.vallarel.healthyhaining.adapter.OutPatientAdapter;
import com.vallarel.healthyhaining.bean.OutpatientExpenses;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.UserControl;

import java.util.List;

public class OutpatientInquiryActivity extends Activity {
	/**
	 * Index of the first visible row, recorded on every scroll so updateView can restore the
	 * position after resetting the adapter.
	 */
	int lastItem;
	public ListView listView;
	OutPatientAdapter outPatientAdapter;
	View moreView;
	int page;
	/**
	 * Set once a page returns fewer than 10 records, which is treated as the last page.
	 */
	boolean stopSeach;
	
	@Override
	@SuppressLint("InflateParams")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_outpatientinquir);

		ActivityManager.addActivity(this);

		CommonViewSettingUtil.settingCommonHead(this, "我的门诊");

		listView = (ListView) findViewById(R.id.content);

		// update more config
		moreView = getLayoutInflater().inflate(R.layout.add_more, null);
		// The footer is added and then hidden, so it only shows while a further page is loading.
		listView.addFooterView(moreView);
		moreView.setVisibility(View.GONE);

		// Pages count from 1; the scroll listener increments the counter before each further
		// request.
		page = 1;

		AllRequest request = new AllRequest();
		request.addMethod("getMzMzfy");
		request.addData("sfzhm", UserControl.getCurrent()
				.getSfzhm());
		request.addData("page", String.valueOf(page));

		AllParse parse = new AllParse(OutpatientExpenses.class);
		new HttpThread(parse, request, updateView).start();

		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// All five values come from the record at the tapped position in
				// outPatientAdapter.
				Bundle bundle = new Bundle();
				bundle.putString("HNMZXH",
						((OutpatientExpenses) outPatientAdapter
								.getItem(position)).getHNMZXH());
				bundle.putString("SFRQ",
						((OutpatientExpenses) outPatientAdapter
								.getItem(position)).getSFRQ());
				bundle.putString("FPHM",
						((OutpatientExpenses) outPatientAdapter
								.getItem(position)).getFPHM());
				bundle.putString("YLJG",
						((OutpatientExpenses) outPatientAdapter
								.getItem(position)).getYLJG());
				bundle.putString("ZJJE",
						((OutpatientExpenses) outPatientAdapter
								.getItem(position)).getZJJE());
				ActivityAccessManager.accessActivity(
						OutpatientInquiryActivity.this,
						OutpatientDetailActivity.class, bundle);
			}

		});

		listView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 数据到底、没有暂停搜索且没有正在加载（底部视图隐藏）的前提下
				if (!stopSeach && moreView.getVisibility() == View.GONE
						&& listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
					// 大于十显示按钮
					moreView.setVisibility(View.VISIBLE);

					// 请求更多数据
					page++;
					// Reached only at the bottom, with paging not stopped and the footer hidden;
					// the footer is shown first, so a second scroll cannot send another request
					// until updateView hides it. After page 1, the first such scroll asks for page
					// 2.
					AllRequest request = new AllRequest();
					request.addMethod("getMzMzfy");
					request.addData("sfzhm",
							UserControl.getCurrent().getSfzhm());
					request.addData("page", String.valueOf(page));

					new HttpThread(new AllParse(
							OutpatientExpenses.class), request, updateView).start();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				lastItem = firstVisibleItem;
			}

		});
	}

	

	// 结果更新方法
	UpdateView updateView = new UpdateView() {

		@Override
		public void update(Object data) {
			List<OutpatientExpenses> outpatientExpenses = (List<OutpatientExpenses>) data;
			// The first response builds the adapter; later pages are appended with addData.
			if (outPatientAdapter == null) {
				outPatientAdapter = new OutPatientAdapter(
						OutpatientInquiryActivity.this, outpatientExpenses);
			} else {
				outPatientAdapter.addData(outpatientExpenses);
			}
			// Setting the adapter again moves the list back to the top, so setSelection(lastItem)
			// restores the row that was first visible.
			listView.setAdapter(outPatientAdapter);
			listView.setSelection(lastItem);
			// Example: a page of 10 records keeps paging on, while 7 records, or an empty list,
			// set stopSeach and no further page is requested.
			if (outpatientExpenses.size() < 10) {
				stopSeach = true;
			}
			// Hiding the footer re-enables the bottom-of-list check in the scroll listener.
			moreView.setVisibility(View.GONE);
		}

	};
	
	

}
