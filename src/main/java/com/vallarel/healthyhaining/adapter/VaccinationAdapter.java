/*
 * Lists vaccination records, one row per entry, each showing five plain values with no labels
 * added. The layout is inflated and its five text views cached in a ViewHolder only when no row is
 * offered for reuse. Each bind then overwrites all five texts, so nothing from an earlier record
 * stays on a recycled row.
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
import com.vallarel.healthyhaining.bean.Vaccination;

import java.util.List;

public class VaccinationAdapter extends BaseAdapter
{
	private LayoutInflater mInflater = null;
	/**
	 * Stored by reference and never changed here, so new entries appear only after the caller
	 * changes the list and the view is refreshed.
	 */
	List<Vaccination> data;

	public VaccinationAdapter(Context context, List<Vaccination> data) {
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
			convertView = mInflater.inflate(R.layout.listview_item_vaccination, null);

			holder.mYMMC = (TextView)convertView.findViewById(R.id.ymmc);
			holder.mJZRQ = (TextView)convertView.findViewById(R.id.jzrq);
			holder.mZCZL = (TextView)convertView.findViewById(R.id.zczl);
			holder.mZC = (TextView)convertView.findViewById(R.id.zc);
			holder.mJZYS = (TextView)convertView.findViewById(R.id.jzys);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Values are passed as they are, so each text view shows exactly the field's string with
		// no prefix.
		holder.mYMMC.setText(data.get(position).getYmmc());
		holder.mJZRQ.setText(data.get(position).getJzrq());
		holder.mZCZL.setText(data.get(position).getZczl());
		holder.mZC.setText(data.get(position).getZc());
		holder.mJZYS.setText(data.get(position).getJzys());
		return convertView;
	}
	
	class ViewHolder {
		public TextView mYMMC;//疫苗名称
		public TextView mJZRQ;//接种日期
		public TextView mZCZL;
		public TextView mZC;
		public TextView mJZYS;//接种医生
	}
	

}
