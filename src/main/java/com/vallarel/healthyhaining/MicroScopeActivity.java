/*
 * Lists the current user's Jylb records and opens a detail screen for the tapped one. onCreate
 * sets up the header and the ListView, then search sends a getJylb request keyed by the user's
 * sfzhm on an HttpThread. The result comes back through the update callback, which either shows a
 * no-results toast when handed an Integer or builds a MicroScopeAdapter over the parsed list and
 * wires up item clicks.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.vallarel.healthyhaining.adapter.MicroScopeAdapter;
import com.vallarel.healthyhaining.bean.Jylb;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.ListviewWrapper;
import com.vallarel.util.UserControl;

import java.util.List;

public class MicroScopeActivity extends Activity {

	ListView  mListView;
	List<Jylb> result;
	/**
	 * Anything other than an Integer is cast straight to List<Jylb>, so AllParse(Jylb.class) must
	 * deliver exactly that list type.
	 */
	private UpdateView update = new UpdateView() {
		
		@Override
		public void update(Object data) {
			if(data instanceof Integer){
				Toast.makeText(MicroScopeActivity.this, "未查到您的检验信息", Toast.LENGTH_LONG).show();
			}else{
				result = (List<Jylb>) data;
				MicroScopeAdapter adapter = new MicroScopeAdapter(MicroScopeActivity.this, result);
				ListviewWrapper.addFooter(mListView, adapter);
				mListView.setAdapter(adapter);
				mListView.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Reads the item through the ListView's own adapter, so the position
						// indexes the same data the view displays.
						Jylb jylb = (Jylb)parent.getAdapter().getItem(position);
						Bundle bundle = new Bundle();
						// The key must match the "jylb" that MicroScopeDetailActivity reads with
						// getSerializableExtra.
						bundle.putSerializable("jylb", jylb);
						ActivityAccessManager.accessActivity(MicroScopeActivity.this, 
								MicroScopeDetailActivity.class, bundle);
					}
					
				});
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_micro_scope);
		
		ActivityManager.addActivity(this);
		
		CommonViewSettingUtil.settingCommonHead(this, "检验结果");
		mListView = (ListView) findViewById(R.id.micro_scope_content);
		
		//发送http请求
		search();
	}
	
	private void search(){
		AllRequest request = new AllRequest();
		request.addMethod("getJylb");
		// The request depends on UserControl.getCurrent() returning the logged-in user.
		request.addData("sfzhm", UserControl.getCurrent().getSfzhm());
		//第一次进行数据的解析
		AllParse parse = new AllParse(Jylb.class);
		new HttpThread(parse, request, update, this, "未查到您的检验信息").start();
	}
	
	

}
