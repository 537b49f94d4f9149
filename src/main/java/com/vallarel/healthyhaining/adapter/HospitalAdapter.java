/*
 * Backs a list view with HospitalList rows showing yymc and ssyy, recycling rows through a
 * ViewHolder. Callers can append more rows with addData.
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
import com.vallarel.healthyhaining.bean.HospitalList;

import java.util.List;

public class HospitalAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	/**
	 * Grown in place by addData, so it must be non-null and modifiable, and the caller's list
	 * changes too.
	 */
	List<HospitalList> data;

	public HospitalAdapter(Context context, List<HospitalList> data) {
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
		// Views are inflated and cached only for a new row, and recycled rows reuse the holder
		// tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.listview_item_hospital, null);
			holder.mName = (TextView) convertView.findViewById(R.id.hospital_name);
			holder.mCode = (TextView) convertView.findViewById(R.id.hospital_code);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.mName.setText(data.get(position).getYymc());
		holder.mCode.setText(data.get(position).getSsyy());
		return convertView;
	}

	/**
	 * Appends to the same list, then notifies so the list view redraws; for example, 10 old rows
	 * plus 5 new ones show 15. An unmodifiable list throws on addAll.
	 */
	public void addData(List<HospitalList> dataTemp) {
		data.addAll(dataTemp);
		notifyDataSetChanged();
	}

	class ViewHolder {
		public TextView mName, mCode;
	}
}
