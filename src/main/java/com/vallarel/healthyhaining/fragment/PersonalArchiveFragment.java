/*
 * Shows the current user's personal archive as a list of label and value rows. onCreateView only
 * inflates the layout and keeps the ListView, so showList must be called after it or mListView is
 * still null. showList reads the archive from UserControl, shows a toast when there is none, and
 * otherwise hands two matching arrays to the adapter.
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
import com.vallarel.healthyhaining.adapter.PersonalArchiveAdapter;
import com.vallarel.healthyhaining.bean.Jkda;
import com.vallarel.util.UserControl;

/**
 * 个人档案
 */
public class PersonalArchiveFragment extends Fragment{
	PersonalArchiveAdapter personalArchiveAdapter;
	ListView mListView;
	String[] titles=null , content =null;
	Jkda jkda ;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_personal_archive,
				container, false);
		mListView = (ListView)rootView.findViewById(R.id.personal_archive);
		return rootView;
	}
	
	public void showList(){
		jkda = UserControl.getPersonalArchive();
		if(jkda == null){
			Toast.makeText(getActivity(), "抱歉，未找到该用户相关档案", Toast.LENGTH_SHORT).show();
		}else{
			// name and datas are parallel: entry i of name labels entry i of datas, so both hold
			// 17 entries, and a new field must go in at the same position in each array.
			String [] name = new String[]{"医疗机构","街道 镇","社区 村","家庭地址",
					"工作单位","姓名","性别","出生日期","本人电话","移动电话","联系人","联系电话","责任医生",
					"责任护士","公卫医生","建档日期","修改日期"};
			String [] datas = new String[]{jkda.getYljg(),jkda.getJdmc(),jkda.getJwmc(),jkda.getJtdz(),
					jkda.getGzdw(),jkda.getXm(),jkda.getXb(),jkda.getCsrq(),jkda.getLxdh(),jkda.getMvdh(),
					jkda.getLxrxm(),jkda.getLxrdh(),jkda.getZrys(),jkda.getZrhs(),jkda.getGwys(),jkda.getJdrq(),
					jkda.getXgrq()	};
			// A new adapter is built on each showList call, replacing any list shown before.
			personalArchiveAdapter = new PersonalArchiveAdapter(this.getActivity(), name, datas);
			mListView.setDivider(null);
			mListView.setAdapter(personalArchiveAdapter);	
		}	
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
}
