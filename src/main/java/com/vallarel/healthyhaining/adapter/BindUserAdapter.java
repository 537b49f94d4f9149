/*
 * Lists bound users with a selection mark and adds one extra last row for creating a new binding.
 * Each row's text depends on the user's getBdzt() status. changeSelect reloads the list from
 * UserControl.getBinds(), has UserControl.changeSelect record the choice, warns about accounts
 * that are not yet active, and redraws the list. For status "0" it also opens a dialog that can
 * start BindNewUserActivity2.
 */
package com.vallarel.healthyhaining.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.vallarel.healthyhaining.BindNewUserActivity2;
import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.bean.Bindlist;
import com.vallarel.util.UserControl;

import java.util.List;

public class BindUserAdapter extends BaseAdapter {
	List<Bindlist> users;
	/**
	 * Index 0 is the unselected icon and index 1 the selected icon; isSelect() picks between them.
	 */
	private int[] images = { R.drawable.unselect, R.drawable.select };
	Context context;

	public BindUserAdapter(Context context, List<Bindlist> users) {
		this.users = users;
		this.context = context;
	}

	@Override
	public int getCount() {
		// There is one row more than there are users, because the last row is the add entry. With
		// a null list only that row remains, so the count is 1.
		return (users == null) ? 1 : users.size()+1;
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHolder holder;
		// Rows are recycled through the tag, so both branches below set the select icon's
		// visibility again.
		if (convertView == null) {
			holder = new viewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_bind_user_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.bind_user);
			holder.login = (ImageView) convertView.findViewById(R.id.bind_user_login);
			holder.select = (ImageView) convertView.findViewById(R.id.bind_user_select);
			convertView.setTag(holder);
		} else {
			holder = (viewHolder) convertView.getTag();
		}
		// The last position is the add row; e.g. with 3 users getCount() is 4 and position 3 is
		// the add row.
		if (position == getCount()-1) {
			holder.name.setText("新增绑定用户");
			holder.select.setVisibility(View.GONE);
			holder.login.setImageResource(R.drawable.shape_5);
		} else {
			// Status "0" appends (手机未激活), "1" shows the bare name, "2" appends (待审核) and "9"
			// appends (审核未通过).
			if(users.get(position).getBdzt().equals("0")){
				holder.name.setText(users.get(position).getXm()+"(手机未激活)");
			}else if(users.get(position).getBdzt().equals("1")){
				holder.name.setText(users.get(position).getXm());
			}else if(users.get(position).getBdzt().equals("2")){
				holder.name.setText(users.get(position).getXm()+"(待审核)");
			}else if(users.get(position).getBdzt().equals("9")){
				holder.name.setText(users.get(position).getXm()+"(审核未通过)");
			}

			holder.login.setImageResource(R.drawable.head_portrait_small);
			holder.select.setVisibility(View.VISIBLE);
			if (users.get(position).isSelect()) {
				holder.select.setImageResource(images[1]);
			} else {
				holder.select.setImageResource(images[0]);
			}
		}
		return convertView;
	}

	public void changeSelect(int position) {

		// Taps on the add row are ignored here.
		if (position != getCount()-1) {
			// The list is re-read from UserControl before indexing, so position refers to the
			// current bindings and the redraw below shows the updated selection flags.
			users = UserControl.getBinds();
			if(users.get(position).getBdzt().equals("0")){
				// All four listed statuses change the selection. Status "0" also opens the
				// activation dialog, while "2" and "9" show a toast.
				UserControl.changeSelect(position,context);
				// 提示激活
				dialog();
			}else if(users.get(position).getBdzt().equals("1")){
				UserControl.changeSelect(position,context);
			}else if(users.get(position).getBdzt().equals("2")){
				UserControl.changeSelect(position,context);
				Toast.makeText(context, "此账号正在审核中", Toast.LENGTH_LONG).show();
			}else if(users.get(position).getBdzt().equals("9")){
				UserControl.changeSelect(position,context);
				Toast.makeText(context, "此账号审核不通过", Toast.LENGTH_LONG).show();
			}
			notifyDataSetChanged();
		}
	}

	// 提示激活
	private void dialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setMessage("此账号尚未验证激活，请先进行激活！");
		dialog.setTitle("激活");
		// The activation button starts BindNewUserActivity2 from the adapter's context.
		dialog.setPositiveButton("激活", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent();
				intent.setClass(context, BindNewUserActivity2.class);
				context.startActivity(intent);
			}
		});

		dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		dialog.create().show();
	}

	class viewHolder {
		TextView name;
		ImageView login;
		ImageView select;
	}
}
