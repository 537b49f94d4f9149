/*
 * Shows doctor entries with four text fields each, capped at a changeable number of rows. count
 * limits what getCount reports and showCount changes that limit. addData appends to the list, and
 * both methods refresh the view.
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
import com.vallarel.healthyhaining.bean.DoctorList;

import java.util.List;

public class DoctorAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	List<DoctorList> data;
	/**
	 * Row limit, 10 at the start.
	 */
	int count = 10;

	public DoctorAdapter(Context context, List<DoctorList> data) {
		mInflater = LayoutInflater.from(context);
		this.data = data;
	}

	@Override
	public int getCount() {
		// Reports the smaller of the limit and the list size: 25 entries with count 10 give 10
		// rows, while 4 entries give 4.
		return count > data.size() ? data.size() : count;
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
		// Views are reused through the holder kept in the tag, so all four fields are set again on
		// every call.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.listview_item_doctormuseum, null);
			holder.mHospital = (TextView) convertView.findViewById(R.id.hospital_name);
			holder.mXm = (TextView) convertView.findViewById(R.id.xm);
			holder.mZc = (TextView) convertView.findViewById(R.id.zc);
			holder.mZy = (TextView) convertView.findViewById(R.id.zy);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The hospital_name view is filled from getXb().
		holder.mHospital.setText(data.get(position).getXb());
		holder.mXm.setText(data.get(position).getXm());
		holder.mZc.setText(data.get(position).getZc());
		holder.mZy.setText(data.get(position).getZy());
		return convertView;
	}

	/**
	 * Appends to the list passed to the constructor, so that list grows too. Rows beyond count
	 * stay hidden until showCount raises the limit.
	 */
	public void addData(List<DoctorList> dataTemp) {
		data.addAll(dataTemp);
		notifyDataSetChanged();
	}

	public void showCount(int count) {
		this.count = count;
		notifyDataSetChanged();
	}

	class ViewHolder {
		public TextView mHospital, mXm, mZc, mZy;
	}
}
