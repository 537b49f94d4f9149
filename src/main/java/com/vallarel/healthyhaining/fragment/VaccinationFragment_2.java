/*
 * Shows appointment records for the immunisation number held in VaccinationActivity.MYBH.
 * onCreateView only inflates the list. searchVaccination_2 must be called after that, and after
 * MYBH has been set, for example by VaccinationFragment_1. The callback casts the result to a list
 * of Myyy and shows it when it is not empty.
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
import com.vallarel.healthyhaining.VaccinationActivity;
import com.vallarel.healthyhaining.adapter.VaccinationAdapter_2;
import com.vallarel.healthyhaining.bean.Myyy;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;

import java.util.List;

/**
 * 预约记录
 */
public class VaccinationFragment_2 extends Fragment {

	ListView mListView;
	List<Myyy> result;
	private UpdateView update = new UpdateView() {

		@SuppressWarnings("unchecked")
		@Override
		public void update(Object data) {
			// The data is cast to a list with no type check; an empty list leaves the view without
			// an adapter.
			result = (List<Myyy>) data;
			if (result.size() > 0) {
				mListView
						.setAdapter(new VaccinationAdapter_2(getActivity(),
								result));
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_medicalrecord,
				container, false);
		mListView = (ListView) rootView
				.findViewById(R.id.medical_record_listview);
		return rootView;
	}

	public void searchVaccination_2() {
		// The missing adapter marks "not loaded yet": once a non-empty result is shown, later
		// calls send nothing, while an empty result lets the next call try again.
		if(mListView.getAdapter() == null){
			if(VaccinationActivity.MYBH.equals("")){
				Toast.makeText(getActivity(), "你的免疫编号不存在，请先设置", Toast.LENGTH_SHORT)
				.show();
			}else{
				AllRequest request = new AllRequest();
				request.addMethod("getJhmyYyjl");
				// The stored MYBH is the only request parameter; no user data from UserControl is
				// sent.
				request.addData("mybh", VaccinationActivity.MYBH);
				AllParse parse = new AllParse(Myyy.class);
				new HttpThread(parse, request, update, getActivity(),
						R.string.error_message).start();
			}
			
		}
	}
}
