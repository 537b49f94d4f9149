/*
 * Shows the bound accounts held in UserControl and removes one after the user confirms a dialog.
 * Tapping a row stores that row's sfzhm and position in fields. The dialog's confirm button then
 * sends a bindcancel request with that sfzhm. The reply handler removes the entry at the stored
 * position and refreshes the list. The adapter is rebuilt from UserControl.getBinds() in each
 * onResume.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.vallarel.healthyhaining.adapter.BindUserDeleteAdapter;
import com.vallarel.healthyhaining.bean.Bindlist;
import com.vallarel.healthyhaining.bean.FeedBack;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.UserControl;

public class BindUserDeleteActivity extends Activity {
	/**
	 * Stays null until a row is tapped; the confirm listener sends nothing while it is null.
	 */
	String sfzhm; // 要删除的身份证号
	BindUserDeleteAdapter adapter;
	ListView listView;
	/**
	 * Position of the tapped row, used after a successful reply to remove that same entry from
	 * UserControl.
	 */
	int pos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_bind_user_delete);
		CommonViewSettingUtil.settingCommonHead(this, "账号删除");
		listView = (ListView) findViewById(R.id.bind_user_delete_listview);
		listView.setOnItemClickListener(selectClickListener);

	}

	AdapterView.OnItemClickListener selectClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			AlertDialog.Builder builder = new AlertDialog.Builder(BindUserDeleteActivity.this);
			builder.setTitle("删除");
			// 设置button内容及点击事件
			builder.setPositiveButton("确定", listener);
			builder.setNegativeButton("取消", null);
			// 设置Dialog的图标
			builder.setIcon(android.R.drawable.ic_dialog_info);
			builder.setMessage("确定要删除此绑定账户吗?");
			builder.show();
			// These fields are set right after show() returns, which is before the user can press
			// a dialog button, so the confirm listener reads the tapped row's values.
			sfzhm = ((Bindlist) adapter.getItem(position)).getSfzhm();
			pos = position;
		}
	};
	/**
	 * 弹出框确认按钮监听
	 */
	DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (sfzhm != null) {
				// The request carries only the sfzhm; the reply is parsed as FeedBack and handled
				// by updateView.
				AllRequest request = new AllRequest();
				request.addMethod("bindcancel");
				request.addData("sfzhm", sfzhm);
				AllParse parse = new AllParse(FeedBack.class);
				new HttpThread(parse, request, updateView).start();
			}

		}
	};

	UpdateView updateView = new UpdateView() {

		@Override
		public void update(Object data) {
			// "-1" means bad input and "119" means the sfzhm is not a bound user; any other reply
			// counts as success.
			if (data.toString().equals("-1")) {
				Toast.makeText(BindUserDeleteActivity.this.getApplicationContext(),
						"传入数据有错误", Toast.LENGTH_SHORT).show();
			} else if (data.toString().equals("119")) {
				Toast.makeText(BindUserDeleteActivity.this.getApplicationContext(),
						"取消用户绑定失败，请检查身份证号码是否属于绑定用户", Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(BindUserDeleteActivity.this.getApplicationContext(),
						"取消用户绑定成功", Toast.LENGTH_SHORT).show();

				// Removes the tapped patient from UserControl's binds (the adapter's list) and updates current and role.
				UserControl.delete(pos, BindUserDeleteActivity.this);
				// Redraws the rows in place; no new adapter is needed for the removal to show.
				adapter.notifyDataSetChanged();
			}
		}
	};

	public void back(View v) {
		this.finish();
	}

	@Override
	protected void onResume() {
		// Rebuilding on each resume picks up binds changed while this screen was hidden.
		adapter = new BindUserDeleteAdapter(this, UserControl.getBinds());
		listView.setAdapter(adapter);
		super.onResume();
	}

}
