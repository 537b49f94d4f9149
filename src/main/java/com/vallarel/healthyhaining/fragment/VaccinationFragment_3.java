/*
 * Lists the free vaccination clinics returned by a "getJhmyJzmz" request. The request starts in
 * onCreateView, so each view creation fetches the list again. The callback casts the result to a
 * list of Mymz and fills the list only when it is not empty.
 */
package com.vallarel.healthyhaining.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.adapter.VaccinationAdapter_3;
import com.vallarel.healthyhaining.bean.Mymz;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;

import java.util.List;

/**
 * 免费预防接种门诊
 */
public class VaccinationFragment_3 extends Fragment {

	ListView mListView;
	List<Mymz> result;
	private UpdateView update = new UpdateView() {

		@SuppressWarnings("unchecked")
		@Override
		public void update(Object data) {
			// The data is cast to a list with no type check, so a non-list result fails here.
			result = (List<Mymz>) data;
			if (result.size() > 0) {
				mListView
						.setAdapter(new VaccinationAdapter_3(getActivity(),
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
		searchVaccination_3();
		return rootView;
	}

	private void searchVaccination_3() {
		// No parameters are added besides the method, so every user gets the same clinic list.
		AllRequest request = new AllRequest();
		request.addMethod("getJhmyJzmz");
		AllParse parse = new AllParse(Mymz.class);
		new HttpThread(parse, request, update, getActivity(),
				R.string.error_message).start();
	}
}
