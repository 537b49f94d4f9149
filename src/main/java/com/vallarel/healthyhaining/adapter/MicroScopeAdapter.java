/*
 * Backs a list view with Jylb rows, showing jymd, bgrq and ssyymc on three labelled lines and
 * recycling rows through a ViewHolder.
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
import com.vallarel.healthyhaining.bean.Jylb;

import java.util.List;

public class MicroScopeAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	/**
	 * Held by reference and must be non-null, as getCount calls size() on it.
	 */
	List<Jylb> data;

	public MicroScopeAdapter(Context context, List<Jylb> data) {
		mInflater = LayoutInflater.from(context);
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are found once, when a row is first inflated, and later calls reuse the holder
		// stored in the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.listview_item_micro_scope, null);
			holder.mJymd = (TextView) convertView.findViewById(R.id.textView1);
			holder.mBgrq = (TextView) convertView.findViewById(R.id.textView2);
			holder.mSsyymc = (TextView) convertView.findViewById(R.id.textView3);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The label text is joined to the raw value, so a null field reads as null after the
		// label.
		holder.mJymd.setText("检验目的 : " + data.get(position).getJymd());
		holder.mBgrq.setText("报告日期 : " + data.get(position).getBgrq());
		holder.mSsyymc.setText("医疗机构 : " + data.get(position).getSsyymc());
		return convertView;
	}

	/**
	 * Caches one row's three TextViews.
	 */
	class ViewHolder {
		public TextView mJymd, mBgrq, mSsyymc;
	}
}
