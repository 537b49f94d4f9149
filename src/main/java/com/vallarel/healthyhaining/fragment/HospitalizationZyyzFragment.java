/*
 * Fetches the current user's hospitalization records with the "getZyZyyz" method, keyed by the ID
 * number from UserControl.getCurrent(), and lists them. Nothing in this class calls search, so a
 * caller must invoke it after onCreateView, because updateView writes to mListView. hasSearched
 * limits it to one request.
 */
package com.vallarel.healthyhaining.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.adapter.HospitalizationZyyzAdapter;
import com.vallarel.healthyhaining.bean.HospitalizationInfo;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.util.UserControl;

import java.util.List;

public class HospitalizationZyyzFragment extends Fragment{

	ListView mListView;
	HospitalizationZyyzAdapter hospitalizationZyyzAdapter;
	boolean hasSearched;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView=inflater.inflate(R.layout.fragment_hospitalization_zyyz,container,false);
		
		mListView=(ListView) rootView.findViewById(R.id.listView);
		
		return rootView;
	}
	
	
	public void search(){
		if (!hasSearched) {
			AllRequest allRequest=new AllRequest();
			allRequest.addMethod("getZyZyyz");
			allRequest.addData("sfzhm", UserControl.getCurrent().getSfzhm());
			AllParse allParse=new AllParse(HospitalizationInfo.class);
			new HttpThread(allParse, allRequest, updateView,getActivity(),R.string.error_message).start();
			hasSearched=true;
		}
	}
	
	/**
	 * A response of "0" only shows a toast. Any other response is cast to the record list and
	 * wrapped in a new adapter, which replaces the old one instead of appending to it.
	 */
	UpdateView updateView=new UpdateView() {

		@SuppressWarnings("unchecked")
		@Override
		public void update(Object obj) {

			if (obj.toString().equals("0")) {
				Toast.makeText(getActivity(), "没有既往史记录", Toast.LENGTH_SHORT).show();
			}else {
				List<HospitalizationInfo> list=(List<HospitalizationInfo>) obj;
				hospitalizationZyyzAdapter=new HospitalizationZyyzAdapter(getActivity(), list);
				mListView.setAdapter(hospitalizationZyyzAdapter);
			}
		
		}
	};

}
