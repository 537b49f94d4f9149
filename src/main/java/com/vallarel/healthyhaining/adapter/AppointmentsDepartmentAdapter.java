/*
 * Backs a list view with Department rows, each showing ksmc and ksdm in a freshly inflated
 * department item layout.
 */
package com.vallarel.healthyhaining.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.bean.Department;
import com.vallarel.util.TextViewUtil;

import java.util.List;

public class AppointmentsDepartmentAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	/**
	 * Kept by reference and must not be null, since getCount calls size() on it.
	 */
	List<Department> data;

	public AppointmentsDepartmentAdapter(Activity activity, List<Department> data) {
		mInflater = LayoutInflater.from(activity);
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
		// Every call inflates a new row and ignores convertView, so no row view is reused.
		convertView = mInflater.inflate(R.layout.activity_appointments_department_item, null);
		// The department layout must define these appointments_expert_item ids, since both text
		// views are found by them.
		TextViewUtil.setText(convertView, R.id.appointments_expert_item_name, data.get(position).getKsmc());
		TextViewUtil.setText(convertView, R.id.appointments_expert_item_id, data.get(position).getKsdm());
		return convertView;
	}
}
