/*
 * Backs a list view with Ordinary rows, showing ysmc and ysdm in the same item layout and view ids
 * that the department adapter uses.
 */
package com.vallarel.healthyhaining.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.bean.Ordinary;
import com.vallarel.util.TextViewUtil;

import java.util.List;

public class AppointmentsOrdinaryAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	/**
	 * Must be non-null, because it is read by reference on every getCount and getView.
	 */
	List<Ordinary> data;

	public AppointmentsOrdinaryAdapter(Context context, List<Ordinary> data) {
		mInflater = LayoutInflater.from(context);
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the Ordinary itself, so click handlers can cast getItem back to Ordinary.
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a fresh department item row and ignores convertView.
		convertView = mInflater.inflate(R.layout.activity_appointments_department_item, null);
		TextViewUtil.setText(convertView, R.id.appointments_expert_item_name, data.get(position).getYsmc());
		TextViewUtil.setText(convertView, R.id.appointments_expert_item_id, data.get(position).getYsdm());
		return convertView;
	}
}
