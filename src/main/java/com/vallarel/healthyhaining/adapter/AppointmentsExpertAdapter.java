/*
 * Backs a list view with Expert rows, filling the name, id and kind views with zjxm, zjdm and
 * zjjb.
 */
package com.vallarel.healthyhaining.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.bean.Expert;
import com.vallarel.util.TextViewUtil;

import java.util.List;

public class AppointmentsExpertAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	/**
	 * Kept by reference, so the caller's later changes show after notifyDataSetChanged. It must
	 * not be null.
	 */
	List<Expert> data;

	public AppointmentsExpertAdapter(Context context, List<Expert> data) {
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
		// Row ids are positions, not values taken from Expert.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on each call and convertView is not reused. With a null parent,
		// the root's layout attributes have no parent to apply to.
		convertView = mInflater.inflate(R.layout.activity_appointments_expert_item, null);
		TextViewUtil.setText(convertView, R.id.appointments_expert_item_name, data.get(position).getZjxm());
		TextViewUtil.setText(convertView, R.id.appointments_expert_item_id, data.get(position).getZjdm());
		TextViewUtil.setText(convertView, R.id.appointments_expert_item_kind, data.get(position).getZjjb());
		return convertView;
	}
}
