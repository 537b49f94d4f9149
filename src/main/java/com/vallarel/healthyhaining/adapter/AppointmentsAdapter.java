/*
 * Binds a list of HospitalList entries to list rows, showing two text fields per row and marking
 * one selected row. The caller moves the mark with activePoint and appends rows with addData, and
 * both refresh the list through notifyDataSetChanged.
 */
package com.vallarel.healthyhaining.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.bean.HospitalList;

import java.util.List;

public class AppointmentsAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	ViewHolder holder = null;
	List<HospitalList> data;
	TextView yymc, ssyy;
	private Context context;
	/**
	 * Index of the highlighted row. As an int field it starts at 0, so the first row is marked
	 * until activePoint is called.
	 */
	int selectid;

	public AppointmentsAdapter(Context context, List<HospitalList> data) {
		mInflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A fresh row is inflated on every call instead of reusing convertView, so a highlight
		// drawn on one row never carries over into another.
		holder = new ViewHolder();
		convertView = mInflater.inflate(R.layout.activity_appointments_listview_item1, null);
		holder.mLeft = (TextView) convertView.findViewById(R.id.appointment_item_left);
		holder.mYymc = (TextView) convertView.findViewById(R.id.appointment_item_name);
		holder.mSsyy = (TextView) convertView.findViewById(R.id.appointment_item_id);

		// 更新数据
		holder.mYymc.setText(data.get(position).getYymc());
		holder.mSsyy.setText(data.get(position).getSsyy());

		// Only the row whose position equals selectid shows the left marker and gets the
		// recoloured name background; e.g. after activePoint(2) only the third row is marked.
		if (position == selectid) {
			holder.mLeft.setVisibility(View.VISIBLE);
			holder.mYymc.setBackgroundColor(context.getResources().getColor(R.color.appointments_background));
		}
		return convertView;
	}

	public void activePoint(int id) {
		selectid = id;
		notifyDataSetChanged();
	}

	public void addData(List<HospitalList> dataTemp) {
		data.addAll(dataTemp);
		notifyDataSetChanged();
	}

	class ViewHolder {
		TextView mLeft, mYymc, mSsyy;
	}

}
