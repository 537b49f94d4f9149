/*
 * Shows the user's personal health archive as label and value rows. onCreateView only finds the
 * list, and nothing is bound until showList is called. showList must come after the view exists,
 * because it sets mListView's adapter.
 */
package com.vallarel.healthyhaining.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.adapter.PersonalArchiveAdapter;
import com.vallarel.healthyhaining.bean.Jkda;
import com.vallarel.util.UserControl;

public class FamilyArchiveFragment extends Fragment {
	ListView mListView;

	String[] titles = null;

	String[] content = null;

	PersonalArchiveAdapter personalArchiveAdapter;

	Jkda jkda;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_personal_archive, container, false);

		mListView = (ListView) rootView.findViewById(R.id.personal_archive);

		return rootView;
	}

	public void showList() {
		jkda = UserControl.getPersonalArchive();
		// With no archive stored, showList leaves the list as it is.
		if (jkda != null) {
			// Labels and values pair by index, twelve of each, so adding a field means adding to
			// both arrays at the same position.
			String[] name = new String[] { "民族", "血型", "文化程度", "职业", "婚姻状况", "过敏物质", "药物过敏史", "暴露史", "饮食习惯",
					"吸烟状况", "饮酒频率", "锻炼频率" };
			String[] datas = new String[] { jkda.getMz(), jkda.getXx(), jkda.getWhcd(), jkda.getZy(), jkda.getHyzk(),
					jkda.getGmwz(), jkda.getYwgms(), jkda.getBls(), jkda.getYsxg(), jkda.getXyzk(), jkda.getYjpl(),
					jkda.getDlpl() };

			personalArchiveAdapter = new PersonalArchiveAdapter(getActivity(), name, datas);
			mListView.setDivider(null);
			mListView.setAdapter(personalArchiveAdapter);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
