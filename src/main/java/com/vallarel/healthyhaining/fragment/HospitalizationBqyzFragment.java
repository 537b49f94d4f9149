/*
 * Shows a hospital stay's medication orders in pages loaded from the server. search() fetches page
 * 1 only once, and later pages load when the user scrolls to the bottom; the stay number comes
 * from the activity's HNZYH intent extra. Both paths send results to updateView, which creates the
 * adapter for the first page and appends to it afterwards. The footer view doubles as a loading
 * marker, and stopSeach ends paging for good.
 */
package com.vallarel.healthyhaining.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.adapter.HospitalizationBqyzAdapter;
import com.vallarel.healthyhaining.bean.HospitalizationMedicineInfo;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;

import java.util.List;

@SuppressLint("InflateParams")
public class HospitalizationBqyzFragment extends Fragment {

	/**
	 * page holds the last page requested, and it is incremented before each scroll-triggered
	 * request.
	 */
	int page = 1;
	ListView mListView;
	HospitalizationBqyzAdapter hospitalizationBqyzAdapter;

	/**
	 * First visible position from the last onScroll, used to keep the scroll position after the
	 * adapter is set again.
	 */
	int lastItem;
	View moreView;
	// 更新UI
	UpdateView updateView = new UpdateView() {
		@Override
		public void update(Object o) {
			// The result is compared by its string form, and "0" means no data, which also ends
			// paging. Any other value is cast to a list.
			if (o.toString().equals("0")) {
				Toast.makeText(getActivity(), "没有对应数据", Toast.LENGTH_SHORT).show();
				stopSeach = true;
				moreView.setVisibility(View.GONE);
			} else {
				List<HospitalizationMedicineInfo> hospitalizationMedicineInfos = (List<HospitalizationMedicineInfo>) o;
				if (hospitalizationBqyzAdapter == null) {
					hospitalizationBqyzAdapter = new HospitalizationBqyzAdapter(getActivity(),
							hospitalizationMedicineInfos);

				} else {
					hospitalizationBqyzAdapter.addData(hospitalizationMedicineInfos);

				}
				// Setting the adapter again jumps the list back to the top, so
				// setSelection(lastItem) returns it to where the user was.
				mListView.setAdapter(hospitalizationBqyzAdapter);
				mListView.setSelection(lastItem);

				System.out.println(hospitalizationMedicineInfos.size());

				// A page with fewer than 19 items is treated as the last one: 12 rows stop paging,
				// while 20 rows allow another load.
				if (hospitalizationMedicineInfos.size() < 19)
					stopSeach = true;

				moreView.setVisibility(View.GONE);

			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_hospitalization_bqyz, container, false);

		mListView = (ListView) rootView.findViewById(R.id.listView);
		moreView = getActivity().getLayoutInflater().inflate(R.layout.add_more, null);
		// The footer is added before setAdapter and then hidden, so it shows only while a page is
		// loading.
		mListView.addFooterView(moreView);
		moreView.setVisibility(View.GONE);

		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			// Paging is checked on scroll-state changes. getCount() includes the footer row, so
			// the last-position test passes once the footer's row is on screen.
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 拉动到最底部加载更多
				// The footer shows while a page is loading, so no second request starts then.
				if (!stopSeach && moreView.getVisibility() == View.GONE && mListView.getLastVisiblePosition() == mListView.getCount() - 1) {
					moreView.setVisibility(View.VISIBLE);

					page++;
					AllRequest allRequest = new AllRequest();
					allRequest.addMethod("getZyBqyz");
					allRequest.addData("hnzyh", getActivity().getIntent().getStringExtra("HNZYH"));
					allRequest.addData("page", String.valueOf(page));
					AllParse parse = new AllParse(HospitalizationMedicineInfo.class);
					new HttpThread(parse, allRequest, updateView).start();
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				lastItem = firstVisibleItem;
			}

		});

		return rootView;
	}

	boolean stopSeach;
	boolean hasSearched;

	public void search() {
		if (!hasSearched) {
			AllRequest allRequest = new AllRequest();
			allRequest.addMethod("getZyBqyz");
			allRequest.addData("hnzyh", getActivity().getIntent().getStringExtra("HNZYH"));
			allRequest.addData("page", String.valueOf(page));
			AllParse parse = new AllParse(HospitalizationMedicineInfo.class);
			new HttpThread(parse, allRequest, updateView, getActivity(), R.string.error_message).start();
			hasSearched = true;

		}
	}

}
