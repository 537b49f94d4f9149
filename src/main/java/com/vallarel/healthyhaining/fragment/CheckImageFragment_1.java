/*
 * Fetches the current user's imaging records by ID number on a background HTTP thread, shows them
 * in a list, and opens a detail screen for a tapped row. onCreateView finds the list and starts
 * the request. The update callback later either shows a not-found toast or binds the parsed list
 * and wires item clicks, so the list must exist before the callback runs.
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

import com.vallarel.healthyhaining.CheckImageDetailActivity;
import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.adapter.CheckImageAdapter_1;
import com.vallarel.healthyhaining.bean.Jyyx;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.util.ListviewWrapper;
import com.vallarel.util.UserControl;

import java.util.List;

public class CheckImageFragment_1 extends Fragment {

	ListView mListView;
	List<Jyyx> result;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_medicalrecord, container, false);

		mListView = (ListView) rootView.findViewById(R.id.medical_record_listview);

		// The request starts each time the view is created, so recreating the view fetches the
		// list again.
		searchCheckImage_1();

		return rootView;
	}

	private void searchCheckImage_1() {
		AllRequest allRequest = new AllRequest();
		allRequest.addMethod("getJcyxlb");
		allRequest.addData("sfzhm", UserControl.getCurrent().getSfzhm());
		AllParse parse = new AllParse(Jyyx.class);
		new HttpThread(parse, allRequest, update, getActivity(), "未查到您的影像信息").start();

	}

	private UpdateView update = new UpdateView() {

		@Override
		public void update(Object o) {
			// An Integer result gets the same not-found message that was passed to HttpThread. Any
			// other value is cast to List<Jyyx>.
			if (o instanceof Integer)
				Toast.makeText(getActivity(), "未查到您的影像信息", Toast.LENGTH_LONG).show();
			else {
				result = (List<Jyyx>) o;

				CheckImageAdapter_1 adapter = new CheckImageAdapter_1(getActivity(), result);

				ListviewWrapper.addFooter(mListView, adapter);
				mListView.setAdapter(adapter);
				mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// Rows are read from the list's own adapter rather than from result, and
						// that adapter's positions count any header or footer rows.
						Jyyx data = (Jyyx) parent.getAdapter().getItem(position);
						Bundle b = new Bundle();
						b.putSerializable(CheckImageDetailActivity.JCYX, data);
						ActivityAccessManager.accessActivity(getActivity(), CheckImageDetailActivity.class, b);
					}

				});

			}

		}
	};
}
