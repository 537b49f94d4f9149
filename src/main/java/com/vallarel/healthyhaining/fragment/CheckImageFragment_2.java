/*
 * Loads the current user's ultrasound records by ID number through a background HTTP request,
 * lists them, and opens a detail screen when a row is tapped. onCreateView looks up the list and
 * sends the request. The update callback runs afterwards, so it depends on mListView already being
 * set; it either toasts the not-found message or installs the adapter and click handler.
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

import com.vallarel.healthyhaining.CheckBcDetailActivity;
import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.adapter.CheckImageAdapter_2;
import com.vallarel.healthyhaining.bean.JcBC;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.util.ListviewWrapper;
import com.vallarel.util.UserControl;

import java.util.List;

public class CheckImageFragment_2 extends Fragment {

	ListView mListView;
	List<JcBC> result;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_medicalrecord, container, false);

		mListView = (ListView) rootView.findViewById(R.id.medical_record_listview);

		// 查询B超列表
		searchCheckImage_2();
		return rootView;
	}

	/**
	 * 查询B超列表
	 */
	private void searchCheckImage_2() {
		AllRequest allRequest = new AllRequest();
		allRequest.addMethod("getBClb");
		allRequest.addData("sfzhm", UserControl.getCurrent().getSfzhm());
		AllParse parse = new AllParse(JcBC.class);
		new HttpThread(parse, allRequest, update, getActivity(), "未查到您的B超信息").start();
	}

	private UpdateView update = new UpdateView() {

		@Override
		public void update(Object o) {
			// An Integer result shows the same message given to HttpThread. Otherwise the value is
			// cast unchecked to List<JcBC>.
			if (o instanceof Integer)
				Toast.makeText(getActivity(), "未查到您的B超信息", Toast.LENGTH_LONG).show();
			else {
				result = (List<JcBC>) o;

				CheckImageAdapter_2 adapter = new CheckImageAdapter_2(getActivity(), result);

				// Footer handling runs before setAdapter, in the same order as in the other list
				// fragments.
				ListviewWrapper.addFooter(mListView, adapter);
				mListView.setAdapter(adapter);
				mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// The tapped item comes from parent.getAdapter(), so its position lines up
						// with the rows the list actually shows. It is passed on as a Serializable
						// under CheckBcDetailActivity.JCBC.
						JcBC jc = (JcBC) parent.getAdapter().getItem(position);
						Bundle b = new Bundle();
						b.putSerializable(CheckBcDetailActivity.JCBC, jc);
						ActivityAccessManager.accessActivity(getActivity(), CheckBcDetailActivity.class, b);
					}
				});
			}

		}
	};

}
