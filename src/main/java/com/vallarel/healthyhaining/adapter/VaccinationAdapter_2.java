/*
 * Backs a list view with Myyy rows, showing ymmc, yyrq and mzmc in the vaccination item layout and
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
import com.vallarel.healthyhaining.bean.Myyy;

import java.util.List;

public class VaccinationAdapter_2 extends BaseAdapter {
	private LayoutInflater mInflater = null;
	/**
	 * Must be non-null, because it is read by reference on each call.
	 */
	List<Myyy> data;

	public VaccinationAdapter_2(Context context, List<Myyy> data) {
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
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.listview_item_vaccination_1, null);
			holder.mYMMC = (TextView) convertView.findViewById(R.id.ymmc);
			// The view found by jzrq receives yyrq, and the view named name receives mzmc. The
			// vaccination_1 layout must keep the ymmc, jzrq and name ids.
			holder.mYYRQ = (TextView) convertView.findViewById(R.id.jzrq);
			holder.mMZMC = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// ymmc is shown bare, while the other two lines get a fixed label, so a null field reads
		// as null after its label.
		holder.mYMMC.setText(data.get(position).getYmmc());
		holder.mYYRQ.setText("预约日期 : " + data.get(position).getYyrq());
		holder.mMZMC.setText("接种门诊 : " + data.get(position).getMzmc());
		return convertView;
	}

	class ViewHolder {
		public TextView mYMMC, mYYRQ, mMZMC;
	}
}
