/*
 * Backs a list view with Bindlist rows, showing each xm. A null list is treated as empty, and rows
 * are recycled through a ViewHolder.
 */
package com.vallarel.healthyhaining.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.bean.Bindlist;

import java.util.List;

public class BindUserDeleteAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	List<Bindlist> users;

	public BindUserDeleteAdapter(Context context, List<Bindlist> users) {
		mInflater = LayoutInflater.from(context);
		this.users = users;
	}

	@Override
	public int getCount() {
		// With users null the count is 0, so getItem and getView are never asked for a row.
		return (users == null) ? 0 : users.size();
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
		ViewHolder holder;
		// On first use the row is inflated and its TextView is stored in a ViewHolder tag. A
		// recycled convertView reuses that tag and skips findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.listview_item_bindnewuser, null);
			holder.mName = (TextView) convertView.findViewById(R.id.bind_user);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.mName.setText(users.get(position).getXm());
		return convertView;
	}

	/**
	 * Tag object that caches the name view of one row.
	 */
	class ViewHolder {
		public TextView mName;
	}
}
