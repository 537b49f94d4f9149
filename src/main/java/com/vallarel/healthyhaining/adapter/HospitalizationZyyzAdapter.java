/*
 * Backs a list view with HospitalizationInfo rows, showing YLJG, CYZD and CYRQ on three labelled
 * lines and recycling rows through a ViewHolder.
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
import com.vallarel.healthyhaining.bean.HospitalizationInfo;

import java.util.List;

public class HospitalizationZyyzAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	/**
	 * Read by reference on each call, so it must be non-null.
	 */
	List<HospitalizationInfo> data;

	public HospitalizationZyyzAdapter(Context context, List<HospitalizationInfo> data) {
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
		// Only a new row is inflated and searched for its views. A recycled row brings its holder
		// back through getTag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.listview_item_hospitalization_zyyz, null);
			holder.mYLJG = (TextView) convertView.findViewById(R.id.YLJG);
			holder.mCYZD = (TextView) convertView.findViewById(R.id.CYZD);
			holder.mCYRQ = (TextView) convertView.findViewById(R.id.CYRQ);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each label is followed by two spaces and the raw value, so a null value appears as null.
		holder.mYLJG.setText("医疗机构：  " + data.get(position).getYLJG());
		holder.mCYZD.setText("出院诊断：  " + data.get(position).getCYZD());
		holder.mCYRQ.setText("出院日期：  " + data.get(position).getCYRQ());
		return convertView;
	}

	/**
	 * Caches the three TextViews of one row.
	 */
	class ViewHolder {
		public TextView mYLJG, mCYZD, mCYRQ;
	}
}
