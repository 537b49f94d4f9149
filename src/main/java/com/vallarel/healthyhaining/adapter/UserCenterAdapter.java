/*
 * Shows two parallel string arrays as rows: the label comes from names and the value from data at
 * the same index. Rows are recycled through a ViewHolder.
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

public class UserCenterAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	String[] names;
	String[] data;

	public UserCenterAdapter(Context context, String[] names, String[] data) {
		mInflater = LayoutInflater.from(context);
		this.names = names;
		this.data = data;
	}

	@Override
	public int getCount() {
		// The row count comes from data alone, so names needs at least as many entries. With 5
		// data entries and 4 names, row 4 throws ArrayIndexOutOfBoundsException.
		return data.length;
	}

	@Override
	public Object getItem(int position) {
		// getItem returns the value string, not the label.
		return data[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are found once per new row, and recycled rows reuse the cached holder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.listview_usercenter, null);
			holder.mName = (TextView) convertView.findViewById(R.id.usercenter_name);
			holder.mContent = (TextView) convertView.findViewById(R.id.usercenter_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.mName.setText(names[position]);
		holder.mContent.setText(data[position]);
		return convertView;
	}

	class ViewHolder {
		public TextView mName, mContent;
	}
}
