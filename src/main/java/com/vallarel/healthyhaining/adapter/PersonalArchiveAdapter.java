/*
 * Shows profile fields as name and value pairs, pairing names[i] with data[i], and the row count
 * is the length of data. Every call to getView inflates and fills a new row, so convertView is not
 * used.
 */
package com.vallarel.healthyhaining.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallarel.healthyhaining.R;

/**
 * 个人档案里的基本资料（名称与内容）
 * 
 */
public class PersonalArchiveAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	String[] data;
	String[] names;

	/**
	 * The names array must be at least as long as data, since getView indexes both with the same
	 * position.
	 */
	public PersonalArchiveAdapter(Context context, String[] name, String[] data) {
		mInflater = LayoutInflater.from(context);
		this.data = data;
		this.names = name;
	}

	@Override
	public int getCount() {
		return data.length;
	}

	@Override
	public Object getItem(int position) {
		return data[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Passing parent with false lets the parent supply the root's layout parameters without
		// adding the row to it; the list view attaches the row itself.
		View convertViews = mInflater.inflate(
				R.layout.listview_item_personal_archive_type2, parent, false);
		ViewHolder2 holder2 = new ViewHolder2();

		holder2.name = (TextView) convertViews.findViewById(R.id.title);
		holder2.value = (TextView) convertViews.findViewById(R.id.content);
		holder2.name.setText(names[position]);
		holder2.value.setText(data[position]);
		return convertViews;
	}

	class ViewHolder2 {
		public TextView name;
		public TextView value;
	}


}
