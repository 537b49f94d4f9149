/*
 * Shows one outpatient visit's diagnoses and prescription details through two chained requests,
 * both keyed by the HNMZXH intent extra. search sends "getMzMzzd", and its callback, updateView,
 * fills the header fields. That callback then sends "getMzMzcf", whose callback, mingxi, fills the
 * list. Nothing in this class calls search, so a caller must invoke it after onCreateView.
 * hasSearched limits it to one call.
 */
package com.vallarel.healthyhaining.fragment;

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
import com.vallarel.healthyhaining.adapter.OutpatientPrescriptionDetailAdapter;
import com.vallarel.healthyhaining.bean.OutpatientPrescription;
import com.vallarel.healthyhaining.bean.OutpatientPrescriptionDetails;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.util.ListviewWrapper;

import java.util.List;

public class OutpatientPrescriptionFragment extends Fragment {

	TextView mHNMZXH,mZDMC,mYLJG;
	ListView mListView;
	OutpatientPrescriptionDetailAdapter outpatientPrescriptionDetailAdapter;
	boolean hasSearched;
	/**
	 * Sent only with the diagnosis request and never changed here, so that request always asks for
	 * page 1.
	 */
	int page=1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_outpatientprescription,container, false);

		initView(rootView);
		return rootView;
	}
	
	private void initView(View view){
		mHNMZXH=(TextView) view.findViewById(R.id.HNMZXH);
		mZDMC=(TextView) view.findViewById(R.id.ZDMC);
		mYLJG=(TextView) view.findViewById(R.id.YLJG);
		mListView=(ListView) view.findViewById(R.id.content);
		
		// Both listener methods are empty, so scrolling triggers no further requests.
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
	}
	
	public void search(){
		if (!hasSearched) {
			AllRequest allRequest=new AllRequest();
			allRequest.addMethod("getMzMzzd");
			allRequest.addData("hnmzxh", getActivity().getIntent().getStringExtra("HNMZXH"));
			allRequest.addData("page", String.valueOf(page));
			AllParse allParse=new AllParse(OutpatientPrescription.class);
			new HttpThread(allParse, allRequest, updateView,getActivity(),R.string.error_message).start();
			hasSearched=true;
		}
	}
	
	UpdateView updateView=new UpdateView() {
		
		@SuppressWarnings("unchecked")
		@Override
		public void update(Object obj) {
			if (obj.toString().equals("0")) {
				Toast.makeText(getActivity(), "没有诊断数据", Toast.LENGTH_SHORT).show();
			}else {
				List<OutpatientPrescription> list=(List<OutpatientPrescription>) obj;
				// The first row sets all three header fields, and each later row appends one more
				// diagnosis line. For example, with 3 rows, the diagnosis field ends up with 3
				// lines, and the visit number and institution come from row 0.
				if (list!=null && list.size()>0) {
					for (int i = 0; i < list.size(); i++) {
						if (i==0) {
							mHNMZXH.setText("门诊序号 : "+list.get(i).getHnmzxh());
							mZDMC.setText("诊断名称 : "+list.get(i).getZdmc());
							mYLJG.setText("医疗机构 : "+list.get(i).getYljg());
						}else {
							mZDMC.setText(mZDMC.getText()+"\n诊断名称 : "+list.get(i).getZdmc());
						}
					}
				}
			}
			
			// Runs after both branches, so the prescription request is sent even when the
			// diagnosis response was "0".
			AllRequest allRequest=new AllRequest();
			allRequest.addMethod("getMzMzcf");
			allRequest.addData("hnmzxh", getActivity().getIntent().getStringExtra("HNMZXH"));
			// The detail request always sends the literal page "0", not the page field.
			allRequest.addData("page", String.valueOf(0));
			AllParse allParse=new AllParse(OutpatientPrescriptionDetails.class);
			new HttpThread(allParse, allRequest, mingxi,getActivity(),R.string.error_message).start();
			
		}
	};
	UpdateView mingxi=new UpdateView() {
		
		@SuppressWarnings("unchecked")
		@Override
		public void update(Object obj) {
			// A response of "0" only shows a toast. Otherwise, the first list creates the adapter
			// and any later one is appended.
			if (obj.toString().equals("0")) {
				Toast.makeText(getActivity(), "未查到处方明细信息", Toast.LENGTH_SHORT).show();
			}else {
				List<OutpatientPrescriptionDetails> list=(List<OutpatientPrescriptionDetails>) obj;
				if (outpatientPrescriptionDetailAdapter==null) {
					outpatientPrescriptionDetailAdapter=new OutpatientPrescriptionDetailAdapter(getActivity(), list);
				}else {
					outpatientPrescriptionDetailAdapter.addData(list);
				}
				
				// The ListviewWrapper footer is applied before setAdapter, as in the other list
				// fragments.
				ListviewWrapper.addFooter(mListView, outpatientPrescriptionDetailAdapter);
				mListView.setAdapter(outpatientPrescriptionDetailAdapter);
				
			}
		}
	};

}
