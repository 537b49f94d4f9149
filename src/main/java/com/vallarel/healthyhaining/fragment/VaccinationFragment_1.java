/*
 * Loads the current user's immunisation entries and copies the first entry's MYBH into the static
 * VaccinationActivity.MYBH for other screens. onCreateView inflates the list and at once starts a
 * "getJhmyMybh" request with the user's ID number and user name. The callback, or the public
 * update method given data from elsewhere, stores MYBH, notifies the activity if setActivity
 * supplied one, and fills the list.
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
import com.vallarel.healthyhaining.adapter.VaccinationAdapter_1;
import com.vallarel.healthyhaining.bean.Myxx;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.util.UserControl;

import java.util.List;

/**
 * 免疫信息
 */
public class VaccinationFragment_1 extends Fragment {
	VaccinationActivity activity;
	ListView mListView;
	List<Myxx> result;
	private UpdateView update = new UpdateView() {
		@SuppressWarnings("unchecked")
		@Override
		public void update(Object data) {
			// An Integer result means the immunisation number does not exist; a toast is shown and
			// the activity is still notified.
			if (data instanceof Integer) {
				Toast.makeText(getActivity(), "你的免疫编号不存在，请先设置", Toast.LENGTH_SHORT)
						.show();
				if (activity != null) {
					activity.update();
				}
			} else if (data instanceof List<?>) {
				result = (List<Myxx>) data;
				// An empty list changes nothing: MYBH, the list and the activity all stay as they
				// were.
				if (result.size() > 0) {
					// MYBH comes from the first entry only, and it is stored before
					// activity.update() so the activity sees the new value.
					VaccinationActivity.MYBH = result.get(0).getMYBH();
					if (activity != null) {
						activity.update();
					}
					mListView

					.setAdapter(new VaccinationAdapter_1(getActivity(), result));
				}
			}

		}
	};

	public void setActivity(VaccinationActivity activity) {
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_medicalrecord,
				container, false);
		mListView = (ListView) rootView
				.findViewById(R.id.medical_record_listview);
		// The request starts from onCreateView, so each recreation of the view sends a new
		// request.
		searchVaccination_1();
		return rootView;
	}

	public void update(List<Myxx> d) {
		// Calls made before onCreateView has set mListView are ignored, as are null and empty
		// lists.
		if (mListView != null) {
			if(d != null && d.size() > 0){
				VaccinationActivity.MYBH = d.get(0).getMYBH();
				if (activity != null) {
					activity.update();
				}
				mListView.setAdapter(new VaccinationAdapter_1(getActivity(),
						d));
			}
		}
	}

	private void searchVaccination_1() {
		AllRequest request = new AllRequest();
		request.addMethod("getJhmyMybh");
		request.addData("sfzhm", UserControl.getCurrent().getSfzhm());
		request.addData("username", UserControl.getUserName());
		AllParse parse = new AllParse(Myxx.class);
		new HttpThread(parse, request, update, getActivity(),
				R.string.error_message).start();
	}
}
