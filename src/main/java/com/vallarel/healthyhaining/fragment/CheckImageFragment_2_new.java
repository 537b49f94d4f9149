/*
 * Requests the current user's lab test list by ID number on a background HTTP thread, binds the
 * result to a list, and starts a detail activity for the tapped entry. The request is sent from
 * onCreateView right after the list is found. The update callback that receives the result relies
 * on that list reference.
 */
package com.vallarel.healthyhaining.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.vallarel.healthyhaining.MicroScopeDetailActivity;
import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.adapter.MicroScopeAdapter;
import com.vallarel.healthyhaining.bean.Jylb;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.util.ListviewWrapper;
import com.vallarel.util.UserControl;

import java.util.List;

public class CheckImageFragment_2_new extends Fragment {

	ListView mListView;
	List<Jylb> result;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_medicalrecord, container, false);

		mListView = (ListView) rootView.findViewById(R.id.medical_record_listview);

		// A fresh request is made every time the view is created, and the stored result is not
		// reused.
		search();
		return rootView;
	}

	/**
	 * 查询检验列表
	 */
	private void search() {
		AllRequest allRequest = new AllRequest();
		allRequest.addMethod("getJylb");
		allRequest.addData("sfzhm", UserControl.getCurrent().getSfzhm());
		AllParse parse = new AllParse(Jylb.class);
		new HttpThread(parse, allRequest, update, getActivity(), "未查到您的检验信息").start();
	}

	private UpdateView update = new UpdateView() {

		@Override
		public void update(Object o) {
			// An Integer means the lookup produced no list and shows the not-found toast. The list
			// is bound only in the other branch, so nothing is shown on this path.
			if (o instanceof Integer)
				Toast.makeText(getActivity(), "未查到您的检验信息", Toast.LENGTH_LONG).show();
			else {
				result = (List<Jylb>) o;

				MicroScopeAdapter adapter = new MicroScopeAdapter(getActivity(), result);

				ListviewWrapper.addFooter(mListView, adapter);
				mListView.setAdapter(adapter);
				mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						Jylb jy = (Jylb) parent.getAdapter().getItem(position);
						Bundle b = new Bundle();
						// The entry goes to MicroScopeDetailActivity as a Serializable under its
						// JYLB key.
						b.putSerializable(MicroScopeDetailActivity.JYLB, jy);

						ActivityAccessManager.accessActivity(getActivity(), MicroScopeDetailActivity.class, b);

					}
				});
			}

		}
	};

}
