/*
 * Shows the Jyxq rows for one Jylb record passed in the launching intent under the "jylb" key.
 * onCreate reads that record, and search sends a getJyxx request with its mzhm and sampleno. The
 * parsed list reaches update, which wraps it in a MicroScopDetailAdapter with a footer.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.vallarel.healthyhaining.adapter.MicroScopDetailAdapter;
import com.vallarel.healthyhaining.bean.Jylb;
import com.vallarel.healthyhaining.bean.Jyxq;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.ListviewWrapper;

import java.util.List;

public class MicroScopeDetailActivity extends Activity {
	/**
	 * Same literal as the one onCreate reads and the one MicroScopeActivity writes when it opens
	 * this screen.
	 */
	public static final String JYLB = "jylb";
	ListView mListView;
	List<Jyxq> result;
	Jylb jylb;
	private UpdateView update = new UpdateView() {
		
		@Override
		public void update(Object data) {
			// There is no Integer check here, unlike MicroScopeActivity, so data is cast directly
			// to List<Jyxq>.
			result = (List<Jyxq>) data;
			MicroScopDetailAdapter adapter = new MicroScopDetailAdapter(MicroScopeDetailActivity.this, result);
			ListviewWrapper.addFooter(mListView, adapter);
			mListView.setAdapter(adapter);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_micro_scope_detail);
		
		ActivityManager.addActivity(this);
		
		CommonViewSettingUtil.settingCommonHeadMain(this, "详情");
		mListView = (ListView) findViewById(R.id.micro_scope_content);
		jylb = (Jylb) getIntent().getSerializableExtra("jylb");
		
		//发送http请求
		search();
	}
	
	private void search(){
		// With no record in the intent, no request is sent and the list stays empty.
		if(null != jylb){
			AllRequest request = new AllRequest();
			request.addMethod("getJyxx");
			request.addData("mzhm", jylb.getMzhm());
			request.addData("sampleno", jylb.getSampleno());
			//第一次进行数据的解析
			AllParse parse = new AllParse(Jyxq.class);
			// The error text is passed as a string resource id rather than a literal.
			new HttpThread(parse, request, update, this, R.string.error_message).start();
		}
	}
	
	

}
