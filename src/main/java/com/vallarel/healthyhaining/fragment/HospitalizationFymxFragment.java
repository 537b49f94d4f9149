/*
 * Shows one hospital stay's header fields, taken from the hosting activity's intent extras, above
 * a paged list of expense detail rows fetched with the "getZyFymx" method. onResume calls search,
 * which sends page 1 only once. After that, scrolling to the end of the list raises page and
 * requests the next page. Both requests deliver to the same updateView, which builds the adapter
 * or appends to it. The footer view and stopSeach are shared between the scroll listener and
 * updateView and decide whether another page may be requested.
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
import android.widget.TextView;
import android.widget.Toast;

import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.adapter.HoapitalizationFymxAdapter;
import com.vallarel.healthyhaining.bean.HospitalizationExpensesDetails;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;

import java.util.List;

@SuppressLint("InflateParams")
public class HospitalizationFymxFragment extends Fragment{

	/**
	 * Header labels, filled once in onCreateView from the intent extras and never updated by the
	 * responses.
	 */
	TextView mHNZYH,mJSRQ,mFYHJ,mYLJG;
	ListView mListView;
	View moreView;//底部视图 
	HoapitalizationFymxAdapter hoapitalizationFymxAdapter;
	/**
	 * hasSearched keeps onResume from resending the first page. stopSeach is set once a page comes
	 * back short or empty, and after that scrolling sends no more requests.
	 */
	boolean hasSearched,stopSeach;
	/**
	 * page is the number sent with the next request: the first request sends 1, and each
	 * scroll-triggered request raises it first, so the next sends 2. lastItem holds the first
	 * visible position reported by onScroll.
	 */
	int page = 1,lastItem;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView=inflater.inflate(R.layout.fragment_hospitalization_fymx,container,false);
		
		mHNZYH=(TextView) rootView.findViewById(R.id.HNZYH);
		mJSRQ=(TextView) rootView.findViewById(R.id.JSRQ);
		mYLJG=(TextView) rootView.findViewById(R.id.YLJG);
		mFYHJ=(TextView) rootView.findViewById(R.id.FYHJ);
		mListView=(ListView) rootView.findViewById(R.id.listView);
		
		//获取Activity传入的值
		mHNZYH.setText("住院号\t:\t"+getActivity().getIntent().getStringExtra("HNZYH"));
		mJSRQ.setText("结算日期\t:\t"+getActivity().getIntent().getStringExtra("JSRQ"));
		// The total gets only a currency-sign prefix, with no label, unlike the other three header
		// fields.
		mFYHJ.setText("￥"+getActivity().getIntent().getStringExtra("FYHJ"));
		mYLJG.setText("医疗机构\t:\t"+getActivity().getIntent().getStringExtra("YLJG"));
		
		// Inflated with no parent, which is why the class suppresses the InflateParams lint
		// warning.
		moreView=getActivity().getLayoutInflater().inflate(R.layout.add_more, null);
		
		// The footer is added while hidden and is shown only while a further page is loading.
		mListView.addFooterView(moreView);
		moreView.setVisibility(View.GONE);
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The footer shows while a page is loading, so no second request starts then.
				if (stopSeach || moreView.getVisibility() == View.VISIBLE) {
				
				}else {
					// getCount() includes the footer row, so this holds only when the list is
					// scrolled to its very end.
					if (mListView.getLastVisiblePosition() == mListView.getCount()-1) {
						 moreView.setVisibility(View.VISIBLE);
						 page++;
						AllRequest allRequest=new AllRequest();
						allRequest.addMethod("getZyFymx");
						allRequest.addData("hnzyh", getActivity().getIntent().getStringExtra("HNZYH"));
						allRequest.addData("page", String.valueOf(page));
						AllParse allParse=new AllParse(HospitalizationExpensesDetails.class);
						// Uses the three-argument HttpThread constructor, without the activity and
						// error-message resource that search passes.
						new HttpThread(allParse, allRequest, updateView).start();
					    	
					   }
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Records the first visible row so that update can scroll back to it after
				// setAdapter.
				lastItem = firstVisibleItem;
				
			}
		});
		return rootView;
	}
	UpdateView updateView=new UpdateView() {
		
		@SuppressWarnings("unchecked")
		@Override
		public void update(Object obj) {
			// A response of "0" means no rows and ends paging. Any other response is cast to the detail list.
			if (obj.toString().equals("0")) {
				Toast.makeText(getActivity(), "没有对应数据", Toast.LENGTH_SHORT).show();
				stopSeach=true;
				moreView.setVisibility(View.GONE);
			}else {
				List<HospitalizationExpensesDetails> list=(List<HospitalizationExpensesDetails>) obj;
				// The first response creates the adapter, and later pages are appended to it
				// through addData.
				if (hoapitalizationFymxAdapter==null) {
					hoapitalizationFymxAdapter=new HoapitalizationFymxAdapter(getActivity(), list);
				}else {
					hoapitalizationFymxAdapter.addData(list);
				}
				// setAdapter is called again on every page, which resets the scroll position, so
				// setSelection(lastItem) returns to the row that was first visible before the
				// load.
				mListView.setAdapter(hoapitalizationFymxAdapter);
				mListView.setSelection(lastItem);      

				System.out.println(list.size());
				// A page of fewer than 19 rows is taken as the last one. For example, 12 rows sets
				// stopSeach, while 19 or more leaves scroll paging on.
				if (list.size()<19) {
					stopSeach=true;
				}
				
				// Hiding the footer lets onScrollStateChanged start the next request again.
				moreView.setVisibility(View.GONE);
				
			}
		}
	};
	/**
	 * Sends the current page, which is 1 on the first call; hasSearched makes later calls do
	 * nothing.
	 */
	public void search(){
		if (!hasSearched) {
			AllRequest allRequest=new AllRequest();
			allRequest.addMethod("getZyFymx");
			allRequest.addData("hnzyh", getActivity().getIntent().getStringExtra("HNZYH"));
			allRequest.addData("page", String.valueOf(page));
			AllParse allParse=new AllParse(HospitalizationExpensesDetails.class);
			new HttpThread(allParse, allRequest, updateView,getActivity(),R.string.error_message).start();
			hasSearched=true;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, but only the first call reaches the network.
		search();
	}
}
