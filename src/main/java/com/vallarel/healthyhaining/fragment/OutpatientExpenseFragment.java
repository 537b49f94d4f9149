/*
 * Shows one outpatient visit's header fields, taken from the hosting activity's intent extras,
 * above its expense detail rows. The detail rows are fetched with the "getMzFymx" method, keyed by
 * the HNMZXH extra. onResume calls search, and hasSearched limits it to one request. The response
 * goes to expUpdateView, which fills the list.
 */
package com.vallarel.healthyhaining.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.adapter.OutPatientExpenseDetailAdapter;
import com.vallarel.healthyhaining.bean.OutpatientExpensesDetails;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.util.ListviewWrapper;

import java.util.List;

public class OutpatientExpenseFragment extends Fragment{

	TextView mHNMZXH,mSFRQ,mFPHM,mYLJG,mZJJE;
	ListView mListView;
	OutPatientExpenseDetailAdapter outPatientExpenseDetailAdapter;
	
	boolean hasSearched;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView=inflater.inflate(R.layout.fragment_outpatientdetail,container,false);
		
		// initView must run before the setText calls below, because it assigns the header fields.
		initView(rootView);
		
		//获取Activity传入的值
		mHNMZXH.setText("门诊序号\t:\t"+getActivity().getIntent().getStringExtra("HNMZXH"));
		mSFRQ.setText("收费日期\t:\t"+getActivity().getIntent().getStringExtra("SFRQ"));
		mFPHM.setText("发票号码\t:\t"+getActivity().getIntent().getStringExtra("FPHM"));
		mYLJG.setText("医疗机构\t:\t"+getActivity().getIntent().getStringExtra("YLJG"));
		// The amount gets only a currency-sign prefix, with no label.
		mZJJE.setText("￥"+getActivity().getIntent().getStringExtra("ZJJE"));
		return rootView;
	}
	
	private void initView(View view){
		mHNMZXH=(TextView) view.findViewById(R.id.HNMZXH);
		mSFRQ=(TextView) view.findViewById(R.id.SFRQ);
		mFPHM=(TextView) view.findViewById(R.id.FPHM);
		mYLJG=(TextView) view.findViewById(R.id.YLJG);
		mZJJE=(TextView) view.findViewById(R.id.ZJJE);
		mListView=(ListView) view.findViewById(R.id.outpatientdetail_listview);
	}
	
	public void search(){
		if (!hasSearched) {
			AllRequest allRequest=new AllRequest();
			allRequest.addMethod("getMzFymx");
			allRequest.addData("hnmzxh", getActivity().getIntent().getStringExtra("HNMZXH"));
			AllParse allParse=new AllParse(OutpatientExpensesDetails.class);
			new HttpThread(allParse, allRequest, expUpdateView,getActivity(),R.string.error_message).start();
			hasSearched=true;
		}
	}
	
	/**
	 * Casts every response directly to the detail list. The first response creates the adapter,
	 * and later ones are appended through addData.
	 */
	UpdateView expUpdateView=new UpdateView() {
		@SuppressWarnings("unchecked")
		@Override
		public void update(Object obj) {
			
				List<OutpatientExpensesDetails> outpatientExpensesDetails=(List<OutpatientExpensesDetails>) obj;
				if (outPatientExpenseDetailAdapter==null) {
					outPatientExpenseDetailAdapter=new OutPatientExpenseDetailAdapter(getActivity(), outpatientExpensesDetails);
				}else {
					outPatientExpenseDetailAdapter.addData(outpatientExpensesDetails);
				}
				// The ListviewWrapper footer is applied before setAdapter, matching the order used
				// in the other list fragments.
				ListviewWrapper.addFooter(mListView, outPatientExpenseDetailAdapter);
				mListView.setAdapter(outPatientExpenseDetailAdapter);
			
		}
	};
	
	@Override
	public void onResume() {
		// Calls search before super.onResume; because of hasSearched, only the first resume sends
		// a request.
		search();
		super.onResume();
	}
}
